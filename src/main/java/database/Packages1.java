/*
 * Holds a package entry with an int pk_id and the text values name, description, price, image and
 * qty, matching Packages without the discount field. It is Serializable, so an instance can be
 * written with Java serialization.
 */
package database;

import java.io.Serializable;

/**
 * This class does not extend Packages, so a Packages1 cannot be passed where a Packages is
 * expected. Converting one to the other means copying the six fields.
 */
public class Packages1 implements Serializable
{

    public Packages1() {
    }

    int pk_id;
    String pk_name,pk_desc,pk_price,pk_image,qty;

    /**
     * After pk_id, the five Strings must come in the order name, description, price, image, qty,
     * because the compiler cannot tell them apart.
     */
    public Packages1(int pk_id, String pk_name, String pk_desc, String pk_price, String pk_image, String qty)
    {
        this.pk_id = pk_id;
        this.pk_name = pk_name;
        this.pk_desc = pk_desc;
        this.pk_price = pk_price;
        this.pk_image = pk_image;
        this.qty = qty;

    }

    public int getPk_id() {
        return pk_id;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }

    public String getPk_name() {
        return pk_name;
    }

    public void setPk_name(String pk_name) {
        this.pk_name = pk_name;
    }

    public String getPk_desc() {
        return pk_desc;
    }

    public void setPk_desc(String pk_desc) {
        this.pk_desc = pk_desc;
    }

    public String getPk_price() {
        return pk_price;
    }

    public void setPk_price(String pk_price) {
        this.pk_price = pk_price;
    }

    public String getPk_image() {
        return pk_image;
    }

    public void setPk_image(String pk_image) {
        this.pk_image = pk_image;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}

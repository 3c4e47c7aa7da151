/*
 * Describes one package offer: an int pk_id and the text values name, description, price, image,
 * qty and discount. It implements Serializable, so instances can go through Java serialization.
 * Packages1 has the same shape without the discount field.
 */
package database;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the JVM derives one from the class. Changing its fields
 * therefore breaks reading objects that were serialized before the change.
 */
public class Packages implements Serializable
{
    public Packages() {
    }

    int pk_id;
    /**
     * Price and discount are both text, and nothing here combines them. Any price after discount
     * has to be parsed and computed by the caller.
     */
    String pk_name,pk_desc,pk_price,pk_image,qty,discount;

    public Packages(int pk_id, String pk_name, String pk_desc, String pk_price, String pk_image, String qty, String discount)
    {
         this.pk_id = pk_id;
        this.pk_name = pk_name;
        this.pk_desc = pk_desc;
        this.pk_price = pk_price;
        this.pk_image = pk_image;
        this.qty = qty;
        this.discount = discount;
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

    public String getdiscount() {
        return discount;
    }

    public void setdiscount(String discount) {
        this.discount = discount;
    }
}

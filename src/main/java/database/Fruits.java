/*
 * Describes one fruit item: an int id and six String values for name, description, price, image,
 * unit and quantity. They are filled by the seven-argument constructor or by the setters. The
 * class implements Serializable, so instances can be written with Java serialization or passed
 * where a Serializable is required.
 */
package database;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and earlier serialized forms will then fail to
 * read.
 */
public class Fruits implements Serializable {

    public Fruits() {
    }

    int fruit_id;
    /**
     * Price and qty are text, so a caller multiplying them must parse both; "40" and "3" give 120
     * only after Integer.parseInt.
     */
    String fruit_name, fruit_desc, fruit_prize, fruit_img, fruit_unit,qty;

    public Fruits(int fruit_id, String fruit_name, String fruit_desc,
                  String fruit_prize, String fruit_img, String fruit_unit,String qty) {
        this.fruit_id = fruit_id;
        this.fruit_name = fruit_name;
        this.fruit_desc = fruit_desc;
        this.fruit_prize = fruit_prize;
        this.fruit_img = fruit_img;
        this.fruit_unit = fruit_unit;
        this.qty = qty;
    }

    public int getFruit_id() {
        return fruit_id;
    }

    public void setFruit_id(int fruit_id) {
        this.fruit_id = fruit_id;
    }

    public String getFruit_name() {
        return fruit_name;
    }

    public void setFruit_name(String fruit_name) {
        this.fruit_name = fruit_name;
    }

    public String getFruit_desc() {
        return fruit_desc;
    }

    public void setFruit_desc(String fruit_desc) {
        this.fruit_desc = fruit_desc;
    }

    public String getFruit_prize() {
        return fruit_prize;
    }

    public void setFruit_prize(String fruit_prize) {
        this.fruit_prize = fruit_prize;
    }

    public String getFruit_img() {
        return fruit_img;
    }

    public void setFruit_img(String fruit_img) {
        this.fruit_img = fruit_img;
    }

    public String getFruit_unit() {
        return fruit_unit;
    }

    public void setFruit_unit(String fruit_unit) {
        this.fruit_unit = fruit_unit;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}

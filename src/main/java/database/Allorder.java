/*
 * Holds one order line as an int id plus five strings, built either all at once through the full
 * constructor or field by field through the setters.
 */
package database;

public class Allorder {


    /**
     * Defaults to 0 when the empty constructor is used and setid is never called.
     */
    int id;
    /**
     * Quantity and rate are text, so a line total has to be computed by parsing both.
     */
    String order_id,product_title,product_quantity,product_rate,status;

    public Allorder(int id, String order_id, String product_title, String product_quantity, String product_rate, String status) {
        this.id = id;
        this.order_id = order_id;
        this.product_title = product_title;
        this.product_quantity = product_quantity;
        this.product_rate = product_rate;
        this.status = status;
    }

    public Allorder() {
    }

    /**
     * The reader for id is named id() rather than getid(), unlike every other reader in this
     * class.
     */
    public int id() {
        return id;
    }

    public void setid(int id) {
        this.id = id;
    }
    public String getorder_id() {
        return order_id;
    }

    public void setorder_id(String order_id) {
        this.order_id = order_id;
    }
    public String getproduct_title() {
        return product_title;
    }

    public void setproduct_title(String product_title) {
        this.product_title = product_title;
    }
    public String getproduct_quantity() {
        return product_quantity;
    }

    public void setproduct_quantity(String product_quantity) {
        this.product_quantity = product_quantity;
    }
    public String getproduct_rate() {
        return product_rate;
    }

    public void setproduct_rate(String product_rate) {
        this.product_rate = product_rate;
    }
    public String getstatus() {
        return status;
    }

    public void setstatus(String status) {
        this.status = status;
    }
}

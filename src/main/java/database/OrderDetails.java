/*
 * Holds one line of an order: its own int o_id, an int order_id and item_id, and the text values
 * rate, quantity and name.
 */
package database;

public class OrderDetails {
    int o_id, order_id, item_id;
    /**
     * Rate and quantity are kept as text, so the caller must compute any line total after parsing
     * them. For example, rate "12.5" and quantity "4" give 50.0 with Double.parseDouble, while a
     * null or non-numeric value throws.
     */
    String rate, quantity, name;

    public OrderDetails() {
    }

    /**
     * The first three parameters are ints in the order o_id, order_id, item_id, so mixing them up
     * compiles silently.
     */
    public OrderDetails(int o_id, int order_id, int item_id, String rate, String quantity, String name) {
        this.o_id = o_id;
        this.order_id = order_id;
        this.item_id = item_id;
        this.rate = rate;
        this.quantity = quantity;
        this.name = name;
    }

    public int geto_id() {
        return o_id;
    }

    public void seto_id(int o_id) {
        this.o_id = o_id;
    }
    public int getorder_id() {
        return order_id;
    }

    public void setorder_id(int order_id) {
        this.order_id = order_id;
    }
    public int getitem_id() {
        return item_id;
    }

    public void setitem_id(int item_id) {
        this.item_id = item_id;
    }
    public String getrate() {
        return rate;
    }

    public void setrate(String rate) {
        this.rate = rate;
    }
    public String getquantity() {
        return quantity;
    }

    public void setquantity(String quantity) {
        this.quantity = quantity;
    }
    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }
}

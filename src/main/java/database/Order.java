/*
 * Holds one order header: an int order_id plus the text values deler_id, godown_id, deler_to and
 * date. They are set together by the constructor or through the lowercase-named setters.
 */
package database;

public class Order
{
    int order_id;
    String deler_id,godown_id,deler_to,date;

    public Order(){
    }

    /**
     * After order_id come four Strings in the order deler_id, godown_id, deler_to, date, so a swap
     * among them compiles. The empty constructor leaves order_id at 0 and the rest null.
     */
    public Order(int order_id, String deler_id, String godown_id, String deler_to, String date) {
        this.order_id = order_id;
        this.deler_id = deler_id;
        this.godown_id = godown_id;
        this.deler_to = deler_to;
        this.date = date;
    }

    public int getorder_id() {
        return order_id;
    }

    public void setorder_id(int order_id) {
        this.order_id = order_id;
    }
    public String getdeler_id() {
        return deler_id;
    }

    public void setdeler_id(String deler_id) {
        this.deler_id = deler_id;
    }
    public String getgodown_id() {
        return godown_id;
    }

    public void setgodown_id(String godown_id) {
        this.godown_id = godown_id;
    }
    public String getdeler_to() {
        return deler_to;
    }

    public void setdeler_to(String deler_to) {
        this.deler_to = deler_to;
    }
    public String getdate() {
        return date;
    }

    public void setdate(String date) {
        this.date = date;
    }
}

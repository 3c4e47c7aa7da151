/*
 * Holds one order header as an int id and seven strings, filled by the eight-argument constructor
 * or by the setters.
 */
package database;

public class Dealerorder {

    int id;
    /**
     * vat and discount are text, so any tax or discount arithmetic has to parse them first, and
     * nothing here says whether they hold rates or amounts.
     */
    String order_id,cust_id,report_title,status,date,vat,discount;

    /**
     * cust_id links the header to a customer only by matching text; no Account or other object is
     * held.
     */
    public Dealerorder(int id, String order_id, String cust_id, String report_title, String status, String date, String vat, String discount) {
        this.id = id;
        this.order_id = order_id;
        this.cust_id = cust_id;
        this.report_title = report_title;
        this.status = status;
        this.date = date;
        this.vat = vat;
        this.discount = discount;
    }

    /**
     * An empty instance has id 0 and null strings.
     */
    public Dealerorder() {
    }

    public int getid() {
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
    public String getcust_id() {
        return cust_id;
    }

    public void setcust_id(String cust_id) {
        this.cust_id = cust_id;
    }
    public String getreport_title() {
        return report_title;
    }

    public void setreport_title(String report_title) {
        this.report_title = report_title;
    }
    public String getstatus() {
        return status;
    }

    public void setstatus(String status) {
        this.status = status;
    }
    public String getdate() {
        return date;
    }

    public void setdate(String date) {
        this.date = date;
    }
    public String getvat() {
        return vat;
    }

    public void setvat(String vat) {
        this.vat = vat;
    }
    public String getdiscount() {
        return discount;
    }

    public void setdiscount(String discount) {
        this.discount = discount;
    }
}

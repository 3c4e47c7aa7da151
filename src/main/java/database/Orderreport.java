/*
 * Holds one row of an order listing as six text values: ord_id, cust_name, cust_id, ord_date,
 * ord_status and total. Every value, including the id and total, is a String passed through
 * unchanged. Sorting or summing these rows therefore needs the caller to convert them first, since
 * compared as text "10" sorts before "9".
 */
package database;

public class Orderreport {
    String ord_id, cust_name, cust_id, ord_date, ord_status,total;

    public Orderreport() {
    }

    /**
     * cust_name comes before cust_id here. All six parameters are Strings, so a wrong order is not
     * caught by the compiler.
     */
    public Orderreport(String ord_id, String cust_name, String cust_id, String ord_date, String ord_status,String total) {
        this.ord_id = ord_id;
        this.cust_name = cust_name;
        this.cust_id = cust_id;
        this.ord_date = ord_date;
        this.ord_status = ord_status;
        this.total = total;
    }

    public String getord_id() {
        return ord_id;
    }

    public void setord_id(String ord_id) {
        this.ord_id = ord_id;
    }

    public String getcust_name() {
        return cust_name;
    }

    public void setcust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getcust_id() {
        return cust_id;
    }

    public void setcust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getord_date() {
        return ord_date;
    }

    public void setord_date(String ord_date) {
        this.ord_date = ord_date;
    }

    public String getord_status() {
        return ord_status;
    }

    public void setord_status(String ord_status) {
        this.ord_status = ord_status;
    }

    public String gettotal() {
        return total;
    }

    public void settotal(String total) {
        this.total = total;
    }
}

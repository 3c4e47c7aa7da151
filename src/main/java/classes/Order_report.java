package classes;

/**
 * One order of the customer order report: ord_id, customer_name, cust_id, ord_date, ord_status
 * and total (text).
 */
public class Order_report {

    int ord_id;
    String customer_name, cust_id, ord_date, ord_status, total;

    public Order_report(int ord_id, String customer_name, String cust_id, String ord_date, String ord_status, String total) {
        this.ord_id = ord_id;
        this.customer_name = customer_name;
        this.cust_id = cust_id;
        this.ord_date = ord_date;
        this.ord_status = ord_status;
        this.total = total;
    }

    public String getOrd_date() {
        return ord_date;
    }

    public String getOrd_status() {
        return ord_status;
    }

    public String getTotal() {
        return total;
    }
}

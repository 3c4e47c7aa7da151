package database;

/**
 * One order of the my-orders list: position, orderid (the report title shown), date, total (the
 * sender, "Employee" or a dealer name), status and action (the ord_id the details screen loads).
 */
public class MyOrder {

    int id;
    String orderid, date, total, status, action;

    public MyOrder(int id, String orderid, String date, String total, String status, String action) {
        this.id = id;
        this.orderid = orderid;
        this.date = date;
        this.total = total;
        this.status = status;
        this.action = action;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getDate() {
        return date;
    }

    public String getTotal() {
        return total;
    }

    public String getStatus() {
        return status;
    }

    public String getAction() {
        return action;
    }
}

package classes;

/**
 * One order of the new order list: position, ord_id, cust_name, report_title, ord_date and
 * ord_emp_staus ("1" or another value).
 */
public class NewOrder {

    int id;
    String ord_id, cust_name, report_title, ord_date, ord_emp_staus;

    public NewOrder(int id, String ord_id, String cust_name, String report_title, String ord_date, String ord_emp_staus) {
        this.id = id;
        this.ord_id = ord_id;
        this.cust_name = cust_name;
        this.report_title = report_title;
        this.ord_date = ord_date;
        this.ord_emp_staus = ord_emp_staus;
    }

    public String getOrd_id() {
        return ord_id;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getOrd_date() {
        return ord_date;
    }

    public String getOrd_emp_staus() {
        return ord_emp_staus;
    }
}

/*
 * Holds one past customer payment as an int id and five text fields, all set in the constructor
 * and read back through getters.
 */
package classes;

/**
 * One old payment of a customer. getOld_payment_customer returns the pay id given first.
 */
public class Old_payment_customer {

    int old_payment_customer;
    String cust_name, emp_id, amt, pay_date, pay_status;

    public Old_payment_customer(int old_payment_customer, String cust_name, String emp_id, String amt, String pay_date, String pay_status) {
        this.old_payment_customer = old_payment_customer;
        this.cust_name = cust_name;
        this.emp_id = emp_id;
        this.amt = amt;
        this.pay_date = pay_date;
        this.pay_status = pay_status;
    }

    /**
     * This is the int passed as the first constructor argument.
     */
    public int getOld_payment_customer() {
        return old_payment_customer;
    }

    /**
     * The amount stays text, so any caller that totals payments has to parse it itself.
     */
    public String getAmt() {
        return amt;
    }

    public String getPay_date() {
        return pay_date;
    }

    public String getPay_status() {
        return pay_status;
    }
}

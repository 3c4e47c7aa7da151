package database;

/**
 * One row of the Customer table (customer_id, customer_name), both Strings.
 */
public class Customer {

    String customer_id,customer_name;

    public Customer() {
    }

    public String getcustomer_id() {
        return customer_id;
    }

    public void setcustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
    public String getcustomer_name() {
        return customer_name;
    }

    public void setcustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }
}

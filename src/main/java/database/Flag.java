/*
 * Stores three text values, cust_id, flag_name and flag_total. A constructor sets all three, and
 * each has its own lowercase-named getter and setter.
 */
package database;

public class Flag
{
    /**
     * flag_total is a String, so a caller that sums totals across Flag objects has to parse each
     * one first.
     */
    String cust_id,flag_name,flag_total;

    public Flag()
    {

    }
    public Flag(String cust_id, String flag_name, String flag_total) {
        this.cust_id = cust_id;
        this.flag_name = flag_name;
        this.flag_total = flag_total;
    }

    public String getcust_id() {
        return cust_id;
    }

    public void setcust_id(String cust_id) {
        this.cust_id = cust_id;
    }
    public String getflag_name() {
        return flag_name;
    }

    public void setflag_name(String flag_name) {
        this.flag_name = flag_name;
    }
    public String getflag_total() {
        return flag_total;
    }

    public void setflag_total(String flag_total) {
        this.flag_total = flag_total;
    }


}

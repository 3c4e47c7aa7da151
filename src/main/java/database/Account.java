/*
 * Carries one customer account row as eight strings, with a constructor that fills every field and
 * a get/set pair for each. The column list at the end of the file gives the same order the full
 * constructor expects.
 */
package database;

public class Account {

    /**
     * All amounts are kept as text, so any sum or comparison needs the caller to parse them first.
     * The fields are package-private, so other classes in this package can read them without the
     * getters.
     */
    String cust_id,flag_total,cust_name,trans_amount,totalbilling,paid,closingamount,openingamount;

    /**
     * All eight parameters are Strings, so passing two in the wrong order still compiles. Follow
     * the order of the field list.
     */
    public Account(String cust_id, String flag_total, String cust_name, String trans_amount, String totalbilling, String paid, String closingamount, String openingamount) {
        this.cust_id = cust_id;
        this.flag_total = flag_total;
        this.cust_name = cust_name;
        this.trans_amount = trans_amount;
        this.totalbilling = totalbilling;
        this.paid = paid;
        this.closingamount = closingamount;
        this.openingamount = openingamount;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public Account() {
    }

    public String getcust_id() {
        return cust_id;
    }

    public void setcust_id(String cust_id) {
        this.cust_id = cust_id;
    }
    public String getflag_total() {
        return flag_total;
    }

    public void setflag_total(String flag_total) {
        this.flag_total = flag_total;
    }
    public String getcust_name() {
        return cust_name;
    }

    public void setcust_name(String cust_name) {
        this.cust_name = cust_name;
    }
    public String gettrans_amount() {
        return trans_amount;
    }

    public void settrans_amount(String trans_amount) {
        this.trans_amount = trans_amount;
    }
    public String gettotalbilling() {
        return totalbilling;
    }

    public void settotalbilling(String totalbilling) {
        this.totalbilling = totalbilling;
    }
    public String getpaid() {
        return paid;
    }

    public void setpaid(String paid) {
        this.paid = paid;
    }
    public String getclosingamount() {
        return closingamount;
    }

    public void setclosingamount(String closingamount) {
        this.closingamount = closingamount;
    }
    public String getopeningamount() {
        return openingamount;
    }

    public void setopeningamount(String openingamount) {
        this.openingamount = openingamount;
    }
}

/*
cust_id    flag_total    cust_name    trans_amount    totalbilling    paid    closingamount    openingamount*/

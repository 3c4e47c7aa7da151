/*
 * Holds one payment record as an int identifier and twenty-one strings, filled either by the
 * 22-argument constructor or by the setters. Every amount, date and number value is text, so
 * callers parse it themselves. The block comment lists the columns in an order that differs from
 * the constructor's, so code building a Cash must follow the parameter list, not that comment.
 */
package database;

public class Cash {
    /* pay_id  Cust_id emp_id  amt pay_date  pay_by  bank_name
       branch_name account_no  status  rtgs  nft deposite_location
       nft_rtgs_on thirdparty  cheque_no  pay_remark
       company_name  receiptno  company_bank_name cheque_date  pay_collect_by
*/

    int pay_id;
    /**
     * Declaration order here is the order in which the full constructor takes its string
     * arguments, from Cust_id through pay_collect_by. Here receiptno, company_bank_name and
     * cheque_date sit after nft, not near the end as in the column comment above.
     */
    String Cust_id, emp_id, amt,pay_date, pay_by, bank_name, branch_name,account_no, status, rtgs, nft,company_bank_name,cheque_date,receiptno,deposite_location, nft_rtgs_on, thirdparty, cheque_no, pay_remark, company_name,pay_collect_by;

    /**
     * With twenty-one adjacent String parameters, a swapped pair such as bank_name and branch_name
     * compiles without complaint and only shows up as wrong data. The parameter cust_id differs in
     * case from the field Cust_id, so the assignment without this still sets the field.
     */
    public Cash(int pay_id, String cust_id, String emp_id, String amt, String pay_date, String pay_by, String bank_name, String branch_name, String account_no, String status, String rtgs, String nft, String company_bank_name, String cheque_date, String receiptno, String deposite_location, String nft_rtgs_on, String thirdparty, String cheque_no, String pay_remark, String company_name, String pay_collect_by) {
        this.pay_id = pay_id;
        Cust_id = cust_id;
        this.emp_id = emp_id;
        this.amt = amt;
        this.pay_date = pay_date;
        this.pay_by = pay_by;
        this.bank_name = bank_name;
        this.branch_name = branch_name;
        this.account_no = account_no;
        this.status = status;
        this.rtgs = rtgs;
        this.nft = nft;
        this.company_bank_name = company_bank_name;
        this.cheque_date = cheque_date;
        this.receiptno = receiptno;
        this.deposite_location = deposite_location;
        this.nft_rtgs_on = nft_rtgs_on;
        this.thirdparty = thirdparty;
        this.cheque_no = cheque_no;
        this.pay_remark = pay_remark;
        this.company_name = company_name;
        this.pay_collect_by = pay_collect_by;
    }

    /**
     * Leaves pay_id at 0 and every string field null until setters run.
     */
    public Cash() {
    }

    /**
     * pay_id is the one numeric field in the class. An unset value reads as 0 rather than null, so
     * callers cannot tell a missing id from an id of 0.
     */
    public int getpay_id() {
        return pay_id;
    }

    public void setpay_id(int pay_id) {
        this.pay_id = pay_id;
    }

    /**
     * The getter and setter for this field keep its capital C, while all the others in this class
     * use lowercase names after get or set.
     */
    public String getCust_id() {
        return Cust_id;
    }

    public void setCust_id(String cust_id) {
        Cust_id = cust_id;
    }

    public String getemp_id() {
        return emp_id;
    }

    public void setemp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    /**
     * Returns the amount exactly as stored; no parsing or formatting happens here.
     */
    public String getamt() {
        return amt;
    }

    public void setamt(String amt) {
        this.amt = amt;
    }

    /**
     * Dates come back as whatever text was stored, with no format enforced.
     */
    public String getpay_date() {
        return pay_date;
    }

    public void setpay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public String getpay_by() {
        return pay_by;
    }

    public void setpay_by(String pay_by) {
        this.pay_by = pay_by;
    }

    public String getbank_name() {
        return bank_name;
    }

    public void setbank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getbranch_name() {
        return branch_name;
    }

    public void setbranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getaccount_no() {
        return account_no;
    }

    public void setaccount_no(String account_no) {
        this.account_no = account_no;
    }

    public String getstatus() {
        return status;
    }

    public void setstatus(String status) {
        this.status = status;
    }

    public String getrtgs() {
        return rtgs;
    }

    public void setrtgs(String rtgs) {
        this.rtgs = rtgs;
    }

    public String getnft() {
        return nft;
    }

    public void setnft(String nft) {
        this.nft = nft;
    }

    public String getcompany_bank_name() {
        return company_bank_name;
    }

    public void setcompany_bank_name(String company_bank_name) {
        this.company_bank_name = company_bank_name;
    }

    public String getcheque_date() {
        return cheque_date;
    }

    public void setcheque_date(String cheque_date) {
        this.cheque_date = cheque_date;
    }

    public String getreceiptno() {
        return receiptno;
    }

    public void setreceiptno(String receiptno) {
        this.receiptno = receiptno;
    }

    public String getdeposite_location() {
        return deposite_location;
    }

    public void setdeposite_location(String deposite_location) {
        this.deposite_location = deposite_location;
    }

    public String getnft_rtgs_on() {
        return nft_rtgs_on;
    }

    public void setnft_rtgs_on(String nft_rtgs_on) {
        this.nft_rtgs_on = nft_rtgs_on;
    }

    public String getthirdparty() {
        return thirdparty;
    }

    public void setthirdparty(String thirdparty) {
        this.thirdparty = thirdparty;
    }

    public String getcheque_no() {
        return cheque_no;
    }

    public void setcheque_no(String cheque_no) {
        this.cheque_no = cheque_no;
    }

    public String getpay_remark() {
        return pay_remark;
    }

    public void setpay_remark(String pay_remark) {
        this.pay_remark = pay_remark;
    }

    public String getcompany_name() {
        return company_name;
    }

    public void setcompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getpay_collect_by() {
        return pay_collect_by;
    }

    public void setpay_collect_by(String pay_collect_by) {
        this.pay_collect_by = pay_collect_by;
    }
}

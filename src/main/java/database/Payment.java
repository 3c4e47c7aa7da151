/*
 * Holds one payment record: an int id and thirteen text values, among them payid, customer and
 * company names, amount, paydate, payby, empid, the bank, branch and account number, and status.
 * The constructor fills all fourteen fields at once. Lowercase-named getters and setters reach
 * each field alone, and nothing is checked or converted.
 */
package database;

public class Payment {
    int id;
    /**
     * The fields are declared in a different order from the constructor's parameters, so this line
     * is no guide to argument order.
     */
    String payid, customerid,customername,companyname, paydate,amount,payby,remark, empid, bankname, branchname,accountno,status;

    public Payment() {

    }

    /**
     * The argument order is id, payid, customerid, companyname, customername, empid, amount,
     * paydate, remark, payby, bankname, branchname, accountno, status. Unlike the field list,
     * companyname comes before customername and amount before paydate. Every argument after id is
     * a String, so passing them in field order compiles but stores, for example, the customer name
     * in companyname.
     */
    public Payment(int id, String payid, String customerid, String companyname,String customername, String empid, String amount, String paydate, String remark, String payby,
                   String bankname, String branchname, String accountno, String status)
    {
        this.id = id;
        this.payid = payid;
        this.customerid = customerid;
        this.companyname = companyname;
        this.customername = customername;
        this.empid = empid;
        this.amount = amount;
        this.paydate = paydate;
        this.remark = remark;
        this.payby = payby;
        this.bankname = bankname;
        this.branchname = branchname;
        this.accountno = accountno;
        this.status = status;
    }

    public int getid() {
        return id;
    }

    public void setid(int id) {
        this.id = id;
    }
    public String getpayid() {
        return payid;
    }

    public void setpayid(String payid) {
        this.payid = payid;
    }

    public String getempid() {
        return empid;
    }

    public void setempid(String empid) {
        this.empid = empid;
    }

    public String getcustomerid() {
        return customerid;
    }

    public void setcustomerid(String customerid) {
        this.customerid = customerid;
    }
    public String getcustomername() {
        return customername;
    }

    public void setcustomername(String customername) {
        this.customername = customername;
    }

    /**
     * The amount stays text, so totals across payments require parsing; "250" and "100.50" give
     * 350.5 only after Double.parseDouble.
     */
    public String getamount() {
        return amount;
    }

    public void setamount(String amount) {
        this.amount = amount;
    }

    public String getcompanyname() {
        return companyname;
    }

    public void setcompanyname(String companyname) {
        this.companyname = companyname;
    }
    public String getpaydate() {
        return paydate;
    }

    public void setpaydate(String paydate) {
        this.paydate = paydate;
    }
    public String getpayby() {
        return payby;
}

    public void setpayby(String payby) {
        this.payby = payby;
    }
    public String getbankname() {
        return bankname;
    }

    public void setbankname(String bankname) {
        this.bankname = bankname;
    }
    public String getbranchname() {
        return branchname;
    }

    public void setbranchname(String branchname) {
        this.branchname = branchname;
    }
    public String getaccountno() {
        return accountno;

    }
    public void setaccountno(String accountno) {
        this.accountno = accountno;
}
    public String getremark() {
        return remark;

    }
    public void setremark(String remark) {
        this.remark = remark;
    }
    public String getstatus() {
        return status;

    }
    public void setstatus(String status) {
        this.status = status;
    }

}

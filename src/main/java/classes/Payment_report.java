package classes;

/**
 * One row of the customer payment report. id is the row number offline and the credit note
 * online; the amounts are text.
 */
public class Payment_report {

    int id;
    String customer_name, transit_Amount, total_Billing, paid, closing_amount, opening_balance;

    public Payment_report(int id, String customer_name, String transit_Amount, String total_Billing, String paid, String closing_amount, String opening_balance) {
        this.id = id;
        this.customer_name = customer_name;
        this.transit_Amount = transit_Amount;
        this.total_Billing = total_Billing;
        this.paid = paid;
        this.closing_amount = closing_amount;
        this.opening_balance = opening_balance;
    }

    public int getId() {
        return id;
    }

    public String getTransit_Amount() {
        return transit_Amount;
    }

    public String getTotal_Billing() {
        return total_Billing;
    }

    public String getPaid() {
        return paid;
    }

    public String getClosing_amount() {
        return closing_amount;
    }

    public String getOpening_balance() {
        return opening_balance;
    }
}

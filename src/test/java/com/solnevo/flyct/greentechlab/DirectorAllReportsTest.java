/*
 * Logs in as the director and checks the all-orders, all-payments and all-expenses screens, first
 * unfiltered and then through their date or status filters. Expected counts and totals are mostly
 * queried from Db, so they follow the seed data, while the filtered results are fixed strings. The
 * dashboard d stays open for the whole test, so each report is reached by clicking its tile on it
 * again. The second test inserts a payment with paise to check that a fractional amount reaches
 * the list, the total and the search.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import org.junit.Test;

import stubserver.Db;
import org.robolectric.shadows.ShadowDialog;

public class DirectorAllReportsTest extends DirectorTestBase {

    @Test
    public void allOrdersPaymentsAndExpensesWithTheirDateAndStatusFilters() throws Exception {
        Director_Dashbord_Activity d = dashboard();
        click(d, R.id.img_Orderreport);
        Director_All_Order orders = next(Director_All_Order.class);
        // rows(...) ends every row's text with a newline, so split gives one entry per shown
        // order, and list[0] is the top row.
        String[] list = rows(orders, R.id.mixlistview).split("\n");
        assertEquals(Db.value("SELECT COUNT(*) FROM orders WHERE ord_type = 'order'"), String.valueOf(list.length));
        assertEquals("Order No: 3 2024-07-15 Dealer: Sai Fertilizers Employee: Ramesh Shinde Amount: 2280.00 Pending"
                + " View Order", list[0]);

        click(orders, R.id.Linear_Filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        // pickDate takes a 1-based month and subtracts one for the picker, so 6 is June.
        pickDate(filter.findViewById(R.id.Edt_Fromdate), 2024, 6, 1);
        pickDate(filter.findViewById(R.id.Edt_Todate), 2024, 6, 30);
        filter.findViewById(R.id.Btn_Search).performClick();
        // Waiting on the first row's prefix shows that the filtered reload has replaced the
        // earlier rows.
        waitUntil("the orders of June", () -> rows(orders, R.id.mixlistview).startsWith("Order No: 1 2024-06-10"));
        assertEquals(1, rows(orders, R.id.mixlistview).split("\n").length);

        click(d, R.id.img_Paymentreport);
        Director_All_Payment payments = next(Director_All_Payment.class);
        // The sum is cast to INT because the label shows a whole total without decimals, as with
        // "20000" below.
        String total = "Total Payment: " + Db.value("SELECT CAST(SUM(amt) AS INT) FROM payment");
        waitUntil("every payment", () -> text(payments.findViewById(R.id.tv_tamount)).equals(total));

        click(payments, R.id.Linear_Filter);
        filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.Edt_Status).performClick();
        // Received is chosen in the dialog that the status field opens, and the two matching
        // payments add up to 12000 + 8000 = 20000.
        chooseInDialog("Received");
        filter.findViewById(R.id.Btn_Search).performClick();
        waitUntil("the received payments", () -> text(payments.findViewById(R.id.tv_tamount))
                .equals("Total Payment: 20000"));
        // The rows come newest first, and rows(...) ends each one with a newline, including the
        // last.
        assertEquals("2 2024-07-15 Received Dealer: Shree Krishi Kendra Employee: Ganesh Kale Pay By: cheque"
                + " Amount: 12000\n1 2024-02-10 Received Dealer: Shree Krishi Kendra Employee: Ganesh Kale Pay By: cash"
                + " Amount: 8000\n", rows(payments, R.id.mixlistview));
    
        click(d, R.id.img_Expensesreport);
        Director_All_Expences expenses = next(Director_All_Expences.class);
        String all = Db.value("SELECT SUM(CAST(ex_total AS INT)) FROM ptr_expence");
        // This screen formats its total as the number, two spaces, then "Rs.".
        waitUntil("everyone's expenses", () -> text(expenses.findViewById(R.id.ed_total)).equals(all + "  Rs."));
        pickDate(expenses.findViewById(R.id.ed_fdate), 2024, 6, 4);
        pickDate(expenses.findViewById(R.id.ed_tdate), 2024, 6, 30);
        click(expenses, R.id.img_search);
        // Each expense is joined to its daily report, so the date range applies to the report's
        // date and not to the expense row.
        String june = Db.value("SELECT SUM(CAST(x.ex_total AS INT)) FROM ptr_expence x"
                + " JOIN dwr d ON d.dwr_id = x.fk_dwr_id"
                + " WHERE d.dwr_date BETWEEN '2024-06-04' AND '2024-06-30'");
        waitUntil("June's expenses", () -> text(expenses.findViewById(R.id.ed_total)).equals(june + "  Rs."));
    }

    @Test
    public void aPaymentWithPaiseIsListedAndCountedInTheTotal() throws Exception {
        // One extra payment of 500.50 takes the total from the seeded payments up to 45500.50.
        Db.insert("INSERT INTO payment (cust_id, emp_id, mseting_id, pay_by, amt, pay_date, comp_name, status)"
                + " VALUES (3, 6, 2, 'cash', 500.50, '2024-09-05', 'Green Tech Lab', 'Pending')");
        Director_Dashbord_Activity d = dashboard();
        click(d, R.id.img_Paymentreport);
        Director_All_Payment payments = next(Director_All_Payment.class);
        waitUntil("every payment", () -> text(payments.findViewById(R.id.tv_tamount)).equals("Total Payment: 45500.50"));
        String[] list = rows(payments, R.id.mixlistview).split("\n");
        assertEquals(Db.value("SELECT COUNT(*) FROM payment"), String.valueOf(list.length));
        assertEquals("5 2024-09-05 Pending Dealer: Jay Kisan Traders Employee: Mahesh More Pay By: cash Amount: 500.50",
                list[0]);

        // The search recomputes the total over the shown rows only, and "Jay" matches only the
        // inserted payment.
        type(payments, R.id.Edt_Search, "Jay");
        assertEquals("Total Payment: 500.50", text(payments.findViewById(R.id.tv_tamount)));
        type(payments, R.id.Edt_Search, "");
        assertEquals("Total Payment: 45500.50", text(payments.findViewById(R.id.tv_tamount)));
        // Clearing the search brings back as many rows as were listed before.
        assertEquals(list.length, rows(payments, R.id.mixlistview).split("\n").length);
    }
}

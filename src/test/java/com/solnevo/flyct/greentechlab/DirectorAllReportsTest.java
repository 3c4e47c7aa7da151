package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DirectorAllReportsTest extends DirectorTestBase {

    @Test
    public void allOrdersPaymentsAndExpensesWithTheirDateAndStatusFilters() throws Exception {
        Director_Dashbord_Activity d = dashboard();
        click(d, R.id.img_Orderreport);
        Director_All_Order orders = next(Director_All_Order.class);
        String[] all = rows(orders, R.id.mixlistview).split("\n");
        assertEquals(3, all.length);
        assertEquals("Order No: 3 2024-07-15 Dealer: Sai Fertilizers Employee: Ramesh Shinde Amount: 2280.00 Pending"
                + " View Order", all[0]);

        click(orders, R.id.Linear_Filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        pickDate(filter.findViewById(R.id.Edt_Fromdate), 2024, 6, 1);
        pickDate(filter.findViewById(R.id.Edt_Todate), 2024, 6, 30);
        filter.findViewById(R.id.Btn_Search).performClick();
        waitUntil("the orders of June", () -> rows(orders, R.id.mixlistview).startsWith("Order No: 1 2024-06-10"));
        assertEquals(1, rows(orders, R.id.mixlistview).split("\n").length);

        click(d, R.id.img_Paymentreport);
        Director_All_Payment payments = next(Director_All_Payment.class);
        assertEquals(4, rows(payments, R.id.mixlistview).split("\n").length);
        assertEquals("Total Payment: 45000", ((TextView) payments.findViewById(R.id.tv_tamount)).getText().toString());

        click(payments, R.id.Linear_Filter);
        filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.Edt_Status).performClick();
        chooseInDialog("Received");
        filter.findViewById(R.id.Btn_Search).performClick();
        waitUntil("the received payments", () -> ((TextView) payments.findViewById(R.id.tv_tamount)).getText()
                .toString().equals("Total Payment: 20000"));
        assertEquals("2 2024-07-15 Received Dealer: Shree Krishi Kendra Employee: Ganesh Kale Pay By: cheque"
                + " Amount: 12000\n1 2024-02-10 Received Dealer: Shree Krishi Kendra Employee: Ganesh Kale Pay By: cash"
                + " Amount: 8000\n", rows(payments, R.id.mixlistview));
    
        click(d, R.id.img_Expensesreport);
        Director_All_Expences expenses = next(Director_All_Expences.class);
        waitUntil("everyone's expenses", () -> text(expenses.findViewById(R.id.ed_total)).equals("2060  Rs."));
        pickDate(expenses.findViewById(R.id.ed_fdate), 2024, 6, 4);
        pickDate(expenses.findViewById(R.id.ed_tdate), 2024, 6, 30);
        click(expenses, R.id.img_search);
        waitUntil("the expenses of 4 to 30 June", () -> text(expenses.findViewById(R.id.ed_total)).equals("1300  Rs."));
        assertEquals("800  Rs.", text(expenses.findViewById(R.id.ed_fuel)));
    }
}

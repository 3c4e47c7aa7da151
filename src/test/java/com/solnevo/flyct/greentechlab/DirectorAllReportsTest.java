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
        assertEquals("3 2024-07-15 Pending Employee: Ramesh Shinde Dealer: Sai Fertilizers Amount: 2280.00 View Order\n"
                + "2 2024-07-02 Pending Employee: Ganesh Kale Dealer: Patil Agro Agencies Amount: 1200.00 View Order\n"
                + "1 2024-06-10 Dispatch Employee: Ganesh Kale Dealer: Shree Krishi Kendra Amount: 5150.00 View Order\n",
                rows(orders, R.id.mixlistview));

        click(orders, R.id.Linear_Filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        pickDate(filter.findViewById(R.id.Edt_Fromdate), 2024, 6, 1);
        pickDate(filter.findViewById(R.id.Edt_Todate), 2024, 6, 30);
        filter.findViewById(R.id.Btn_Search).performClick();
        waitUntil("the orders of June", () -> rows(orders, R.id.mixlistview).startsWith("1 2024-06-10 Dispatch"));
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
        assertEquals("2 2024-07-15 Received Dealer: Shree Krishi Kendra Employee: Ganesh Kale Pay By: cheque Amount: 12000\n"
                + "1 2024-02-10 Received Dealer: Shree Krishi Kendra Employee: Ganesh Kale Pay By: cash Amount: 8000\n",
                rows(payments, R.id.mixlistview));
    
        click(d, R.id.img_Expensesreport);
        Director_All_Expences expenses = next(Director_All_Expences.class);
        waitUntil("everyone's expenses", () -> text(expenses.findViewById(R.id.ed_total)).equals("2060  Rs."));
        pickDate(expenses.findViewById(R.id.ed_fdate), 2024, 6, 4);
        pickDate(expenses.findViewById(R.id.ed_tdate), 2024, 6, 30);
        click(expenses, R.id.img_search);
        waitUntil("the expenses from 4 to 30 June", () -> text(expenses.findViewById(R.id.ed_total)).equals("1300  Rs."));
        assertEquals("800  Rs.", text(expenses.findViewById(R.id.ed_fuel)));
    }
}

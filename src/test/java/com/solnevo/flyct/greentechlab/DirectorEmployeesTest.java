/*
 * Opens the employees report from the director dashboard and switches it to field assistants. From
 * the first row it drills into the profile, orders, payments, expenses and dealers, checking each
 * one against the seed data. The second test drops the expense table while the expenses screen is
 * open, to check that a failed search toasts. The home activity stays open, so each drill-in
 * inflates its first row again.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class DirectorEmployeesTest extends DirectorTestBase {

    @Test
    public void employeesByLevelWithTheirFiguresAndEachDrillIn() throws Exception {
        Director_Dashbord_Activity d = dashboard();
        click(d, R.id.img_Employrrreport);
        Director_Home_Activity home = next(Director_Home_Activity.class);
        // Before any switch the list shows the default level, which here starts with an A.M.
        assertTrue(rows(home, R.id.mixlistview).startsWith("Suresh Pawar(A.M.) Call Order 0 Payment 0 Rs."));

        click(home, R.id.l1_electricity);
        // Tapping l1_electricity reloads the list, and the wait watches for a field assistant to
        // appear.
        waitUntil("the field assistants", () -> rows(home, R.id.mixlistview).contains("Ganesh Kale(F.A.)"));
        assertEquals("Ganesh Kale(F.A.) Call Order 2 Payment 25000 Rs. Expenses 1010 Rs. Dealer 2 Details Location\n"
                + "Mahesh More(F.A.) Call Order 0 Payment 0 Rs. Expenses 0 Rs. Dealer 1 Details Location\n",
                rows(home, R.id.mixlistview));

        firstRow(home, R.id.mixlistview).performClick();
        // The profile dialog may show before its fields are filled, so the wait checks that the
        // view exists and also what it says.
        waitUntil("the employee's profile", () -> ShadowDialog.getLatestDialog().findViewById(R.id.et_user) != null
                && text(ShadowDialog.getLatestDialog().findViewById(R.id.et_user)).equals("fa1"));

        inFirstRow(home, R.id.mixlistview, R.id.Linear_Order).performClick();
        Director_Employee_Order orders = next(Director_Employee_Order.class);
        assertEquals("2 2024-07-02 Pending Employee: Ganesh Kale Dealer: Patil Agro Agencies View Order\n"
                + "1 2024-06-10 Dispatch Employee: Ganesh Kale Dealer: Shree Krishi Kendra View Order\n",
                rows(orders, R.id.mixlistview));

        inFirstRow(home, R.id.mixlistview, R.id.Linear_Payment).performClick();
        Director_Employee_Payment payments = next(Director_Employee_Payment.class);
        assertTrue(rows(payments, R.id.mixlistview).startsWith("3 2024-09-02 Pending Pay By: cash"
                + " Dealer: Shree Krishi Kendra Employee: Ganesh Kale View\n"));
        // txt_vieworder opens a details dialog whose amount is filled only after loading, hence
        // the wait.
        inFirstRow(payments, R.id.mixlistview, R.id.txt_vieworder).performClick();
        waitUntil("the payment's details", () -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().findViewById(R.id.txtamount)).equals("5000"));

        inFirstRow(home, R.id.mixlistview, R.id.txt_expenses).performClick();
        Director_Employee_Expences expenses = next(Director_Employee_Expences.class);
        // This screen formats totals as the number, three spaces, then "Rs" without a dot, unlike
        // the all-expenses screen.
        waitUntil("the expenses", () -> text(expenses.findViewById(R.id.ed_total)).equals("1010   Rs"));
        assertEquals("500   Rs", text(expenses.findViewById(R.id.ed_lodging)));

        inFirstRow(home, R.id.mixlistview, R.id.txt_dealer).performClick();
        Director_Employeewise_Customerlist dealers = next(Director_Employeewise_Customerlist.class);
        assertEquals("Patil Agro Agencies Order View Payment View\nShree Krishi Kendra Order View Payment View\n",
                rows(dealers, R.id.listView));
    }

    @Test
    public void aSearchOfAnEmployeesExpensesThatFailsSaysSo() throws Exception {
        click(dashboard(), R.id.img_Employrrreport);
        Director_Home_Activity home = next(Director_Home_Activity.class);
        click(home, R.id.l1_electricity);
        waitUntil("the field assistants", () -> rows(home, R.id.mixlistview).contains("Ganesh Kale(F.A.)"));
        inFirstRow(home, R.id.mixlistview, R.id.txt_expenses).performClick();
        Director_Employee_Expences expenses = next(Director_Employee_Expences.class);
        waitUntil("the expenses", () -> text(expenses.findViewById(R.id.ed_total)).equals("1010   Rs"));
        // The table is dropped after the first load succeeds, so only the later search fails.
        Db.update("DROP TABLE ptr_expence");
        click(expenses, R.id.img_search);
        waitUntil("the message", () -> "Unable to load expenses...!".equals(ShadowToast.getTextOfLatestToast()));
    }
}

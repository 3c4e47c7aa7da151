/*
 * Reads three screens and compares them with fixed expected texts from the stubserver data: the
 * salary slip list as so1, the expense bill table as fa1, and the target figures as asm1. Several
 * rows are compared as one trimmed string of their texts, so the spacing inside the expected
 * strings matters. The expense bill test first checks the unfiltered table, then narrows it with a
 * date search.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Salary slips, the monthly target against what was achieved, and the expense bill. */
public class LeaveSalaryTest extends TourTestBase {

    @Test
    public void anEmployeeOpensTheSalarySlips() throws Exception {
        clickRow(startAs("so1").listView, "Salary Slip");
        ListView slips = (ListView) next(Employee_Salary_Slip.class).findViewById(R.id.lv_orderlist);
        // Twelve slips are expected, one per list row.
        assertEquals(12, slips.getAdapter().getCount());
        assertEquals("1 January 2017 2015", texts(slips.getAdapter().getView(0, null, slips)).trim());
    }

    @Test
    public void aFieldAssistantSeesTheExpenseBillOfADateRange() throws Exception {
        drawerEntry(startAs("fa1"), "Expenses Bill");
        Expenses_Bill bill = next(Expenses_Bill.class);
        TableLayout rows = (TableLayout) bill.findViewById(R.id.t1);
        // Before any search, the table shows three rows; the date search below narrows them to
        // two.
        waitUntil("the expenses", () -> rows.getChildCount() == 3);

        click(bill, R.id.Edt_Fromdate);
        // Months are zero-based, so month 5 is the sixth month, as the wait's label says.
        pickDate(2024, 5, 5);
        click(bill, R.id.Edt_Todate);
        pickDate(2024, 5, 30);
        click(bill, R.id.Btn_Search);
        waitUntil("the expenses from 5 to 30 June", () -> rows.getChildCount() == 2);
        // The first row is the header. The second is the one expense in range, and its total of
        // 250 is 120 + 120 + 10 from its non-zero columns.
        assertEquals("1 Date Bus Fare Rail Fare Jeep/Bike Fuel Lodging D.A. Postage Other Total", texts(rows.getChildAt(0)).trim());
        assertEquals("1 2024-06-10 0 0 120 0 0 120 0 10 250", texts(rows.getChildAt(1)).trim());
        TableLayout total = (TableLayout) bill.findViewById(R.id.t2);
        // After the search, the totals table holds a single row, so the first load's totals row is
        // not kept beside it.
        assertEquals("one totals row, the second range's", 1, total.getChildCount());
        assertEquals("Total", ((TextView) ((android.view.ViewGroup) total.getChildAt(total.getChildCount() - 1)).getChildAt(0)).getText().toString());
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anAreaManagerComparesASalesOfficersTargetWithTheAchievement() throws Exception {
        clickRow(startAs("asm1").listView, "Target");
        Employee_Target target = next(Employee_Target.class);
        // Waits until the latest dialog has closed, which the test takes as the team having loaded
        // before the pickers are used.
        waitUntil("the team", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(target, R.id.ed_employee);
        chooseInDialog("2024");
        click(target, R.id.Edt_Employee);
        chooseInDialog("Ramesh Shinde");
        click(target, R.id.ed_employee1);
        chooseInDialog("July");

        // The wait keys on the target text, and the other figures are read right after it. An
        // achieved 3100 against a target of 6200 gives the 50.00 % checked below.
        waitUntil("the figures", () -> shown(target, R.id.Txt_Sales_Traget).equals("6200.00 Kg/Ltr"));
        assertEquals("3100.00 Kg/Ltr", shown(target, R.id.Txt_Total_Sale));
        assertEquals("50.00 %", shown(target, R.id.Txt_Completetarget));
        assertEquals("80.00 %", shown(target, R.id.Txt_Recovery_In_per));
        assertEquals("65.00 %", shown(target, R.id.Txt_Actual_Performance_In_per));
        assertEquals("100.00 %", shown(target, R.id.Txt_Time_Complete_per));

        click(target, R.id.Img_Target);
        ListView managers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The manager list lives in a dialog opened by the image and fills asynchronously, so the
        // test waits for its single row.
        waitUntil("the managers", () -> managers.getAdapter() != null && managers.getAdapter().getCount() == 1);
        assertEquals("GRAND-1 Suresh Pawar 75.00", texts(managers.getAdapter().getView(0, null, managers)).trim());
    }
}

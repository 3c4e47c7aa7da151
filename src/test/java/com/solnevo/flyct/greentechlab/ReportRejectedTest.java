/*
 * Follows a rejected day back to its author. The path runs through the list of rejected days with
 * the senior's remark and the edit screen that loads the day's expenses. It then goes through the
 * confirmation popup showing the new total and ends at the rows the backend Db holds afterwards.
 * One test runs as fa1 on a day already rejected, one as so1 rejecting a day that fa1 then fixes,
 * and one as so1 correcting a rejected day of his own. Each edit waits for the loaded amounts
 * before changing one, because they arrive after the screen opens.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

public class ReportRejectedTest extends ReportTestBase {

    @Test
    public void aFieldAssistantCorrectsTheExpensesOfARejectedDayAndSendsItBack() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Rejected Report");
        click(next(Reject_Field_Assistance_Report.class), R.id.Btn_Reject);
        Field_Assistance_Rejected_List rejected = next(Field_Assistance_Rejected_List.class);
        ListView list = (ListView) rejected.findViewById(R.id.listView);
        waitForRows(list, 1);
        // The row's txt_empname view carries the day's date, 2024-06-03, not a name.
        assertEquals("2024-06-03", ((TextView) row(list, 0).findViewById(R.id.txt_empname)).getText().toString());
        row(list, 0).findViewById(R.id.btn_remark).performClick();
        // The remark button shows the senior's reason for the rejection in a dialog.
        assertEquals("Lodging bill missing", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.txt_soremark)).getText().toString());
        row(list, 0).findViewById(R.id.btn_view).performClick();

        Emp_Edit_Rejected_Report edit = next(Emp_Edit_Rejected_Report.class);
        EditText lodging = (EditText) edit.findViewById(R.id.ed_lodging);
        // Waiting for lodging to read 500 ensures the day's expenses have loaded before the field
        // is changed.
        waitUntil("the expenses", () -> "500".equals(lodging.getText().toString()));
        lodging.setText("300");
        click(edit, R.id.btn_exp_submit);
        // Submitting first shows a confirmation popup with the recomputed total: lodging 300 gives
        // 560, so the other amounts sum to 260.
        assertEquals("Total Expenses : Rs.560.0/-", popupText());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        // Closing the confirmation sends the update, and the success popup appears only after the
        // server answers.
        waitForPopup("Your Expenses Updated....!!!");

        Map<String, Object> expenses = Db.row("SELECT * FROM ptr_expence WHERE fk_dwr_id = 2");
        // The backend holds the amounts as strings: 300 for lodging and 560 for the total.
        assertEquals("300", expenses.get("ex_loadg"));
        assertEquals("560", expenses.get("ex_total"));
        // Sending the corrected day back sets its report_verify status to "0".
        assertEquals("0", Db.value("SELECT report_verify_status FROM report_verify WHERE report_verify_id = 4"));
    }

    @Test
    public void aBikeDayRejectedBySo1KeepsItsOtherAmountsWhenFa1FixesOne() throws Exception {
        // so1 first rejects fa1's newest day, 2024-06-10, so that fa1 has a second rejected day to
        // fix.
        Activity_Home home = startAs("so1");
        Employee_View_Report check = checkNewestDay(home);
        waitUntil("the expenses", () -> "250".equals(((EditText) check.findViewById(R.id.ed_total)).getText().toString()));
        click(check, R.id.btn_reject);
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.etsearch)).setText("DA is 150 on a visit day");
        remark.findViewById(R.id.btnsearch).performClick();
        waitForPopup("Expences Record Is Rejected....!!!");

        home = logInAs(home, "fa1");
        clickRow(home.listView, "Rejected Report");
        click(next(Reject_Field_Assistance_Report.class), R.id.Btn_Reject);
        ListView list = (ListView) next(Field_Assistance_Rejected_List.class).findViewById(R.id.listView);
        // With the new rejection fa1 has two rejected days, and the newer one, 2024-06-10, is in
        // row 0.
        waitForRows(list, 2);
        assertEquals("2024-06-10", ((TextView) row(list, 0).findViewById(R.id.txt_empname)).getText().toString());
        row(list, 0).findViewById(R.id.btn_view).performClick();
        Emp_Edit_Rejected_Report edit = next(Emp_Edit_Rejected_Report.class);
        EditText other = (EditText) edit.findViewById(R.id.ed_other);
        // Other 10 and jeep 120 are the amounts the day was sent with; only DA is changed, to 150.
        waitUntil("the expenses", () -> "10".equals(other.getText().toString()));
        assertEquals("120", ((EditText) edit.findViewById(R.id.ed_jeep)).getText().toString());
        ((EditText) edit.findViewById(R.id.ed_da)).setText("150");
        click(edit, R.id.btn_exp_submit);
        // The new total of 280, together with ex_j_b_km still at 120, shows that the amounts not
        // edited were sent back as loaded.
        assertEquals("Total Expenses : Rs.280.0/-", popupText());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        waitForPopup("Your Expenses Updated....!!!");
        Map<String, Object> expenses = Db.row("SELECT * FROM ptr_expence WHERE fk_dwr_id = 1");
        assertEquals("120", expenses.get("ex_j_b_km"));
        assertEquals("280", expenses.get("ex_total"));

        // The expenses bill then lists the corrected day with its new total.
        clickDrawer(home, "Expenses Bill");
        TableLayout bill = (TableLayout) next(Expenses_Bill.class).findViewById(R.id.t1);
        // Three table children are expected; the third holds 2024-06-10, with the date in its
        // second cell and the total in its last.
        waitUntil("the days in the bill", () -> bill.getChildCount() == 3);
        ViewGroup day = (ViewGroup) bill.getChildAt(2);
        assertEquals("2024-06-10", ((TextView) day.getChildAt(1)).getText().toString());
        assertEquals("280", ((TextView) day.getChildAt(day.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void aLonePointTypedIntoAnExpenseOfARejectedDayCountsAsNothing() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Rejected Report");
        click(next(Reject_Field_Assistance_Report.class), R.id.Btn_Reject);
        ListView list = (ListView) next(Field_Assistance_Rejected_List.class).findViewById(R.id.listView);
        waitForRows(list, 1);
        row(list, 0).findViewById(R.id.btn_view).performClick();
        Emp_Edit_Rejected_Report edit = next(Emp_Edit_Rejected_Report.class);
        EditText lodging = (EditText) edit.findViewById(R.id.ed_lodging);
        waitUntil("the expenses", () -> "500".equals(lodging.getText().toString()));
        // From the first test the other amounts sum to 260 (560 − 300); a lone point leaves
        // exactly 260.0, so it counts as zero.
        lodging.setText(".");
        assertEquals("260.0", ((EditText) edit.findViewById(R.id.ed_total)).getText().toString());
    }

    @Test
    public void aSalesOfficerCorrectsTheExpensesOfHisRejectedDayAndSendsItBack() throws Exception {
        Activity_Home home = startAs("so1");
        clickRow(home.listView, "Check Report");
        // A sales officer reaches his own rejected days through Check Report rather than a
        // Rejected Report entry.
        click(next(Check_Report.class), R.id.Btn_rejectreport);
        Sales_Officers_Rejected_Report rejected = next(Sales_Officers_Rejected_Report.class);
        ListView list = (ListView) rejected.findViewById(R.id.listView);
        waitForRows(list, 1);
        row(list, 0).findViewById(R.id.btn_view).performClick();

        Edit_Saleofficers_Rejected_List edit = next(Edit_Saleofficers_Rejected_List.class);
        EditText fuel = (EditText) edit.findViewById(R.id.ed_fuel);
        waitUntil("the expenses", () -> "800".equals(fuel.getText().toString()));
        fuel.setText("600");
        click(edit, R.id.btn_exp_submit);
        // Fuel 600 gives a total of 850, so the amounts other than fuel sum to 250.
        assertEquals("Total Expenses : Rs.850.0/-", popupText());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        waitForPopup("Your Expenses Updated....!!!");

        assertEquals("850", Db.value("SELECT ex_total FROM ptr_expence WHERE fk_dwr_id = 3"));
        // As for fa1, sending the day back sets its report_verify status to "0".
        assertEquals("0", Db.value("SELECT report_verify_status FROM report_verify WHERE report_verify_id = 7"));
    }
}

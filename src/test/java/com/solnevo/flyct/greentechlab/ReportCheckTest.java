/*
 * Drives the report-checking screens end to end as a supervising account and checks both what the
 * screens show and what is stored in the report_verify table. Each test starts from startAs with
 * an account key and moves between activities with next. It acts through click, row and
 * performClick. It uses waitForRows or waitUntil because lists and totals fill in after loading.
 * Each rejection is checked twice: by the popup text through waitForPopup, and by reading the
 * stored row back through Db.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

public class ReportCheckTest extends ReportTestBase {

    @Test
    public void aSalesOfficerOpensAFieldAssistantsPendingDayAndRejectsItWithARemark() throws Exception {
        Activity_Home home = startAs("so1");
        clickRow(home.listView, "Check Report");
        click(next(Check_Report.class), R.id.Btn_viewreport);
        Ptr_Employee_List team = next(Ptr_Employee_List.class);
        ListView people = (ListView) team.findViewById(R.id.listView);
        waitForRows(people, 2);
        View fa1 = row(people, 0);
        assertEquals("Ganesh Kale", ((TextView) fa1.findViewById(R.id.txt_empname)).getText().toString());
        assertEquals("Pending", ((TextView) fa1.findViewById(R.id.Txt_Status)).getText().toString());
        fa1.findViewById(R.id.btn_view).performClick();

        View_Employee_Ptr_Report days = next(View_Employee_Ptr_Report.class);
        ListView list = (ListView) days.findViewById(R.id.listView);
        waitForRows(list, 2);
        row(list, 0).findViewById(R.id.Btn_view).performClick();
        Employee_View_Report day = next(Employee_View_Report.class);
        // The expense total fills in after loading, so the test waits for 250 before checking that
        // the reject button is shown for this pending day.
        waitUntil("the expenses", () -> "250".equals(((EditText) day.findViewById(R.id.ed_total)).getText().toString()));
        assertEquals(View.VISIBLE, day.findViewById(R.id.btn_reject).getVisibility());

        click(day, R.id.btn_reject);
        // Reject opens a remark dialog that reuses the etsearch and btnsearch ids; the text typed
        // there is what must land in report_verify_remark.
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.etsearch)).setText("DA claimed twice");
        remark.findViewById(R.id.btnsearch).performClick();
        waitForPopup("Expences Record Is Rejected....!!!");

        // The assertions compare against strings, so the stored status is expected as the text "2"
        // and the remark as exactly what was typed.
        Map<String, Object> check = Db.row("SELECT * FROM report_verify WHERE fk_dwr_id = 1 AND et_id = 4");
        assertEquals("2", check.get("report_verify_status"));
        assertEquals("DA claimed twice", check.get("report_verify_remark"));
    }

    @Test
    public void aDayRowRecycledForTheNextDayShowsAndOpensThatDay() throws Exception {
        ListView days = firstMembersDays(startAs("so1"));
        waitForRows(days, 2);
        // Passing row 0 as the convert view for position 1 makes the adapter rebind a reused row;
        // the date shown must switch to the second day instead of keeping the first day's value.
        View recycled = days.getAdapter().getView(1, row(days, 0), days);
        assertEquals("2024-06-03", ((TextView) recycled.findViewById(R.id.txtdate)).getText().toString());
        recycled.findViewById(R.id.Btn_view).performClick();
        Employee_View_Report day = next(Employee_View_Report.class);
        // The opened day must carry the second day's ids in its extras, which shows the recycled
        // button's click listener was rebound as well.
        assertEquals("2", day.getIntent().getStringExtra("dwrid"));
        assertEquals("4", day.getIntent().getStringExtra("Verify_Id"));
    }

    @Test
    public void aLonePointTypedIntoAnExpenseOfTheCheckedDayCountsAsNothing() throws Exception {
        Employee_View_Report day = checkNewestDay(startAs("so1"));
        EditText total = (EditText) day.findViewById(R.id.ed_total);
        waitUntil("the expenses", () -> "250".equals(total.getText().toString()));
        // Typing a lone "." into the DA field must be read as zero rather than failing to parse:
        // the total drops from 250 to 130.0, so the DA had contributed 120 and now adds nothing.
        type(day, R.id.ed_da, ".");
        assertEquals("130.0", total.getText().toString());
    }

    @Test
    public void theMarketingManagerRejectsAnAreaManagersDayFromTheListOfReportDates() throws Exception {
        Activity_Home home = startAs("amm1");
        clickRow(home.listView, "GM Report");
        click(next(Gm_Ptr_Report.class), R.id.Btn_viewreport);
        Ptr_Gm_Employee_List managers = next(Ptr_Gm_Employee_List.class);
        ListView people = (ListView) managers.findViewById(R.id.listView);
        waitForRows(people, 1);
        people.performItemClick(row(people, 0), 0, 0);

        Date_List dates = next(Date_List.class);
        ListView list = (ListView) dates.findViewById(R.id.listView);
        waitForRows(list, 1);
        assertEquals("2024-06-07", ((TextView) row(list, 0).findViewById(R.id.txt_date)).getText().toString());
        row(list, 0).findViewById(R.id.btn_view).performClick();
        Ptr_Datewise_Record record = next(Ptr_Datewise_Record.class);
        ListView dealers = (ListView) record.findViewById(R.id.lv_view_dealer);
        waitForRows(dealers, 1);

        // The reject button is clicked on the date list's row even though the datewise record
        // screen is now in front; this test still holds the Date_List list view.
        row(list, 0).findViewById(R.id.btn_reject).performClick();
        waitForPopup("Report Are Rejected...!!!!");
        assertEquals("2", Db.value("SELECT report_verify_status FROM report_verify WHERE fk_dwr_id = 4 AND et_id = 2"));
    }
}

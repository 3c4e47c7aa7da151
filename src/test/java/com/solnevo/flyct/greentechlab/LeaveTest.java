/*
 * Walks leave applications through applying, viewing, editing, accepting, rejecting and
 * resubmitting, each step as a stored user (fa1, so1 or amm1). Each step checks the screens and
 * the leave_table rows in the stubserver database by reason or by id. The helpers yes, remark and
 * openLeave act on the latest dialog or the given list, so each must be called right after the tap
 * that opens what it works on.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

public class LeaveTest extends TourTestBase {

    /**
     * Presses the positive button of the latest appcompat dialog, then idles the main looper so
     * the work that click posts runs before the caller continues.
     */
    private static void yes() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFieldAssistantAppliesForLeaveSeesTheLeaveCountAndTheHolidays() throws Exception {
        clickRow(startAs("fa1").listView, "Leave");
        Activity_Leave_Record menu = next(Activity_Leave_Record.class);
        click(menu, R.id.Btn_add_leave_application);
        Activity_Leave_Tab leave = next(Activity_Leave_Tab.class);
        click(leave, R.id.ed_period_from);
        // The picker's months are zero-based, so month 9 is stored as the tenth month, as the row
        // assertions below expect.
        pickDate(2024, 9, 14);
        click(leave, R.id.ed_period_to);
        pickDate(2024, 9, 16);
        type(leave, R.id.ed_reason, "Village festival");
        click(leave, R.id.btn_add);
        yes();
        waitUntil("the answer", () -> "Leave application Submited.".equals(popupText()));
        // The new leave's id is not known, so its server row is found by its reason text.
        Map<String, Object> row = Db.row("SELECT * FROM leave_table WHERE lt_reason = 'Village festival'");
        assertEquals("2024-10-14", row.get("lt_from_date"));
        assertEquals("2024-10-16", row.get("lt_to_date"));
        // 5 is the employee id expected for fa1's application.
        assertEquals("5", row.get("fk_et_id"));
        // Closing the success popup leaves the leave menu held in menu, which is tapped again
        // below.
        closePopup();

        click(menu, R.id.Btn_add_leave_application);
        Activity_Leave_Tab again = next(Activity_Leave_Tab.class);
        click(again, R.id.tv_view);
        ListView leaves = (ListView) again.findViewById(R.id.lv_view_leave);
        // The view tab fills asynchronously; the wait looks up the new leave's row by its date
        // range text.
        waitUntil("the leaves", () -> row(leaves, "2024-10-14 To 2024-10-16") != null);
        // The 14th to the 16th inclusive gives the 3 days shown; the double space is part of the
        // row's joined text.
        assertEquals("1 2024-10-14 To 2024-10-16  3 Pending", texts(row(leaves, "2024-10-14")).trim());
        // The list holds three leaves, the new one among them.
        assertEquals(3, leaves.getAdapter().getCount());

        click(menu, R.id.Btn_Holiday_List);
        // The holiday list also opens as an Activity_Leave_Tab screen, but its rows sit in a list
        // with another id.
        ListView holidays = (ListView) next(Activity_Leave_Tab.class).findViewById(R.id.listView);
        waitUntil("the holidays", () -> holidays.getAdapter() != null);
        assertEquals(3, holidays.getAdapter().getCount());
        assertEquals("1 2024-08-15 Independence Day", texts(holidays.getAdapter().getView(0, null, holidays)).trim());
    }

    /**
     * Types a remark into the latest dialog's text field and presses its button; accept and reject
     * both take their remark this way.
     */
    private static void remark(String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etsearch)).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsearch).performClick();
    }

    /** From the check list, the leave of the employee that starts on that day. */
    private static Employee_View_Leave_Report openLeave(Activity list, String employee, String from) throws Exception {
        // The first list chooses the employee; the second chooses, in that employee's report, the
        // leave whose row contains the start date.
        clickInRow((ListView) list.findViewById(R.id.listView), employee, R.id.btn_view);
        clickInRow((ListView) next(View_Employee_Leave_Report.class).findViewById(R.id.listView), from, R.id.Btn_view);
        return next(Employee_View_Leave_Report.class);
    }

    @Test
    public void aSalesOfficerEditsAndAcceptsALeaveApplication() throws Exception {
        clickRow(startAs("so1").listView, "Leave");
        click(next(Activity_Leave_Record.class), R.id.Btn_Check_Leave_Application);
        Employee_View_Leave_Report leave = openLeave(next(Check_Leave_Report_Employee_List.class), "Ganesh Kale", "2024-09-02");
        clickInRow((ListView) leave.findViewById(R.id.listdealer), "2024-09-04", R.id.BUTTON_Edt);
        Edit_Leave_Application edit = next(Edit_Leave_Application.class);
        waitUntil("the dates", () -> ((TextView) edit.findViewById(R.id.ed_period_to)).getText().toString().equals("2024-09-04"));
        click(edit, R.id.ed_period_to);
        // Month 8 is the ninth month, so the end date moves back one day, to the stored value
        // checked below.
        pickDate(2024, 8, 3);
        click(edit, R.id.btn_add);
        // The first popup after saving is closed before the test waits for the update message.
        closePopup();
        waitUntil("the update", () -> "Leave Application Updated Successfully....!!!".equals(popupText()));
        assertEquals("2024-09-03", Db.value("SELECT lt_to_date FROM leave_table WHERE lt_id = 1"));
        closePopup();

        // After the update, the test opens the same leave again from the employee list so it can
        // be accepted.
        Employee_View_Leave_Report again = openLeave(next(Check_Leave_Report_Employee_List.class), "Ganesh Kale", "2024-09-02");
        click(again, R.id.btn_Accept);
        remark("Enjoy the wedding");
        waitUntil("the answer", () -> "Expences Record Is Accepted Sucessfully....!!".equals(popupText()));
        Map<String, Object> row = Db.row("SELECT * FROM leave_table WHERE lt_id = 1");
        // Accepting sets so_status to 1 and stores the typed remark in so_remark.
        assertEquals("1", row.get("so_status"));
        assertEquals("Enjoy the wedding", row.get("so_remark"));
    }

    @Test
    public void theGmListsTheAreaManagersAndRejectsOnesLeave() throws Exception {
        Activity_Home home = startAs("amm1");
        clickRow(home.listView, "Leave Report");
        ListView managers = (ListView) next(Gm_Leave_Report.class).findViewById(R.id.mixlistview);
        waitUntil("the area managers", () -> row(managers, "Suresh Pawar") != null);
        // tv_count is found through the list's root view because it lies outside the list rows.
        assertEquals("(1)", ((TextView) managers.getRootView().findViewById(R.id.tv_count)).getText().toString());
        clickInRow(managers, "Suresh Pawar", R.id.Btn_view);
        ListView his = (ListView) next(View_Employee_Leave_Report.class).findViewById(R.id.listView);
        waitUntil("his leave", () -> row(his, "2024-09-16") != null);

        // The home screen from the start is tapped again, so the report screen opens without
        // starting the app anew.
        clickRow(home.listView, "GM Report");
        click(next(Gm_Ptr_Report.class), R.id.Btn_Check_Leave_Application);
        Employee_View_Leave_Report leave = openLeave(next(Gm_Leave_Employee_List.class), "Suresh Pawar", "2024-09-16");
        click(leave, R.id.btn_reject);
        remark("Quarter end, not now");
        waitUntil("the answer", () -> "Leave Application Is Rejected....!!!".equals(popupText()));
        Map<String, Object> row = Db.row("SELECT * FROM leave_table WHERE lt_id = 4");
        // Rejecting lt_id 4 from this path sets am_status to 2 and stores the remark in gm_remark.
        assertEquals("2", row.get("am_status"));
        assertEquals("Quarter end, not now", row.get("gm_remark"));
    }

    @Test
    public void aFieldAssistantChangesAndResendsARejectedLeave() throws Exception {
        clickRow(startAs("fa1").listView, "Leave");
        click(next(Activity_Leave_Record.class), R.id.Btn_reject_leave_application);
        clickInRow((ListView) next(Rejected_Leave_Application_List.class).findViewById(R.id.listView), "2024-08-12", R.id.btn_view);
        ListView dates = (ListView) next(View_Rejected_Leave_Application.class).findViewById(R.id.listdealer);
        clickInRow(dates, "2024-08-12", R.id.BUTTON_Edt);
        Edit_Leave_Application1 edit = next(Edit_Leave_Application1.class);
        // The edit screen fills its dates asynchronously, so the dates are picked only after the
        // from date shows text.
        waitUntil("the dates", () -> ((TextView) edit.findViewById(R.id.ed_period_from)).getText().length() > 0);
        click(edit, R.id.ed_period_from);
        // Month 8 is the ninth month, so the new range starts on the 23rd, and the rejected list
        // below is searched for that start date.
        pickDate(2024, 8, 23);
        click(edit, R.id.ed_period_to);
        pickDate(2024, 8, 24);
        click(edit, R.id.btn_add);
        closePopup();
        waitUntil("the update", () -> "Leave Application Updated Successfully....!!!".equals(popupText()));
        closePopup();

        // Finding a row with the new start date shows the edit was saved before the leave is
        // resubmitted.
        clickInRow((ListView) next(Rejected_Leave_Application_List.class).findViewById(R.id.listView), "2024-09-23", R.id.btn_view);
        View_Rejected_Leave_Application rejected = next(View_Rejected_Leave_Application.class);
        click(rejected, R.id.btn_Submit);
        waitUntil("the answer", () -> "Leave Application Is Submitted....!!!".equals(popupText()));
        Map<String, Object> row = Db.row("SELECT * FROM leave_table WHERE lt_id = 2");
        // After resubmission, lt_id 2 holds the new dates and so_status goes back to 0.
        assertEquals("2024-09-23 2024-09-24 0", row.get("lt_from_date") + " " + row.get("lt_to_date") + " " + row.get("so_status"));
    }
}

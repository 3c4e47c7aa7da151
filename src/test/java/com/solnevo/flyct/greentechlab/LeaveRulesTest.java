/*
 * Checks the validation messages of the leave form and the expense bill, plus the toast shown when
 * leave checking opens with no active network. leaveForm walks from fa1's home through the leave
 * menu to a new leave form, and each leave test starts from it. The tests only read dialogs,
 * toasts and one server count; none of them submits a complete leave.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** The checks behind leave applications and the expense bill. */
public class LeaveRulesTest extends TourTestBase {

    private static Activity_Leave_Tab leaveForm() throws Exception {
        clickRow(startAs("fa1").listView, "Leave");
        click(next(Activity_Leave_Record.class), R.id.Btn_add_leave_application);
        return next(Activity_Leave_Tab.class);
    }

    @Test
    public void aLeaveApplicationNeedsItsDatesAndAReason() throws Exception {
        Activity_Leave_Tab leave = leaveForm();
        click(leave, R.id.btn_add);
        // With nothing filled in, the start date is the first check reported.
        assertEquals("Please Enter Leave Start Date.", popupText());
        click(leave, R.id.ed_period_from);
        pickDate(2024, 9, 14);
        click(leave, R.id.ed_period_to);
        pickDate(2024, 9, 16);
        // Once both dates are picked, the refusal moves on to the reason, so a forward three-day
        // range passes the date checks.
        click(leave, R.id.btn_add);
        assertEquals("Please give Proper Reason.", popupText());
    }

    @Test
    public void closingTheMissingDateMessageKeepsTheLeaveForm() throws Exception {
        Activity_Leave_Tab leave = leaveForm();
        click(leave, R.id.btn_add);
        Dialog message = popup("Please Enter Leave Start Date.");
        // The popup's own close view dismisses only the message; the leave form behind it must
        // stay open.
        message.findViewById(R.id.close).performClick();
        assertFalse(message.isShowing());
        assertFalse("the leave screen was closed", leave.isFinishing());
    }

    @Test
    public void aLeaveThatEndsBeforeItStartsIsRefused() throws Exception {
        Activity_Leave_Tab leave = leaveForm();
        click(leave, R.id.ed_period_from);
        pickDate(2024, 9, 16);
        click(leave, R.id.ed_period_to);
        pickDate(2024, 9, 14);
        type(leave, R.id.ed_reason, "Village festival");
        click(leave, R.id.btn_add);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the confirmation's yes button posts before the
        // test waits for the answer.
        shadowOf(Looper.getMainLooper()).idle();
        // For an end date before the start date, the test expects the network message here. It
        // then checks that no leave with this reason reached the server.
        waitUntil("the answer", () -> "Please check your network connection.".equals(popupText()));
        assertEquals("0", Db.value("SELECT COUNT(*) FROM leave_table WHERE lt_reason = 'Village festival'"));
    }

    @Test
    public void checkingLeaveOfflineShowsTheCodesMessage() throws Exception {
        Activity_Home home = startAs("so1");
        // Clearing the active network info makes the app see no connection before the leave
        // screens open.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        clickRow(home.listView, "Leave");
        click(next(Activity_Leave_Record.class), R.id.Btn_Check_Leave_Application);
        next(Check_Leave_Report_Employee_List.class);
        // The expected toast text keeps its trailing space.
        assertEquals("Please Turn On Your Internet Connection...! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExpenseBillNeedsBothDates() throws Exception {
        drawerEntry(startAs("fa1"), "Expenses Bill");
        Expenses_Bill bill = next(Expenses_Bill.class);
        click(bill, R.id.Edt_Fromdate);
        pickDate(2024, 5, 5);
        // Only the from date was picked, so the search is refused with the missing to-date
        // message.
        click(bill, R.id.Btn_Search);
        assertEquals("Please Select To Date..!!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

public class LeaveTest extends TourTestBase {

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
        pickDate(2024, 9, 14);
        click(leave, R.id.ed_period_to);
        pickDate(2024, 9, 16);
        type(leave, R.id.ed_reason, "Village festival");
        click(leave, R.id.btn_add);
        yes();
        waitUntil("the answer", () -> "Leave application Submited.".equals(popupText()));
        Map<String, Object> row = Db.row("SELECT * FROM leave_table WHERE lt_reason = 'Village festival'");
        assertEquals("2024-10-14", row.get("lt_from_date"));
        assertEquals("2024-10-16", row.get("lt_to_date"));
        assertEquals("5", row.get("fk_et_id"));
        closePopup();

        click(menu, R.id.Btn_add_leave_application);
        Activity_Leave_Tab again = next(Activity_Leave_Tab.class);
        click(again, R.id.tv_view);
        ListView leaves = (ListView) again.findViewById(R.id.lv_view_leave);
        waitUntil("the leaves", () -> row(leaves, "2024-10-14 To 2024-10-16") != null);
        assertEquals("1 2024-10-14 To 2024-10-16  3 Pending", texts(row(leaves, "2024-10-14")).trim());
        assertEquals(3, leaves.getAdapter().getCount());

        click(menu, R.id.Btn_Holiday_List);
        ListView holidays = (ListView) next(Activity_Leave_Tab.class).findViewById(R.id.listView);
        waitUntil("the holidays", () -> holidays.getAdapter() != null);
        assertEquals(3, holidays.getAdapter().getCount());
        assertEquals("1 2024-08-15 Independence Day", texts(holidays.getAdapter().getView(0, null, holidays)).trim());
    }
}

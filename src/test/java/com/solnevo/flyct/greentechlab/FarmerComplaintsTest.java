/*
 * Drives the director's complaint screens end to end: the tests log in through the login screen or
 * start as a named user, wait for the complaint list to load, and check the first row and the
 * detail dialog its view button opens. The complaints come from the Db helper, which the tests
 * also edit beforehand to force a failed load or a solved complaint. latestComplaint expects
 * exactly two complaints, so any change to the seeded complaint rows breaks all three tests.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class FarmerComplaintsTest extends FarmerTesting {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits for the complaint list and returns its first (latest) row, once both rows are made as the list shows them. */
    private static View latestComplaint(Activity screen) throws Exception {
        ListView list = (ListView) screen.findViewById(R.id.mixlistview);
        // The adapter is set only once loading ends, so the null check must come before getCount;
        // waiting for a count of exactly two also fails the test if rows are added or lost.
        waitUntil("the complaints", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        list.getAdapter().getView(1, null, list);
        return first;
    }

    /** Logs in as the director and opens the complaints from the dashboard. */
    private static Director_All_Complents directorsComplaints() throws Exception {
        Activity login = startApp();
        click(login, R.id.radiocustomer1);
        type(login, R.id.editTextUserName, "insta");
        type(login, R.id.editTextPassword, "<director-password>");
        click(login, R.id.buttonLogin);
        click(next(Director_Dashbord_Activity.class), R.id.img_complents);
        return next(Director_All_Complents.class);
    }

    @Test
    public void theDirectorReadsTheComplaintsFromTheDashboard() throws Exception {
        View row = latestComplaint(directorsComplaints());
        assertEquals("Late dispatch", text(row, R.id.txt_heading));
        assertEquals("Sai Fertilizers", text(row, R.id.txt_dealername1));
        assertEquals("Ramesh Shinde", text(row, R.id.txt_employeename));
        assertEquals("2024-07-13,16:05:00", text(row, R.id.txt_date));
        assertEquals("Pending", text(row, R.id.txt_status));
        row.findViewById(R.id.txt_vieworder).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Description: The order of 2 July reached on 12 July.",
                ((TextView) details.findViewById(R.id.txt_desc)).getText().toString());
    }

    @Test
    public void theDirectorIsToldWhenTheComplaintsCannotBeLoaded() throws Exception {
        // Dropping the table before the screen opens makes the complaint query fail; the toast is
        // polled with waitUntil because it appears only once the failed load has been handled.
        Db.update("DROP TABLE complaint");
        directorsComplaints();
        waitUntil("the message", () -> "Unable to load complaints...!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theComplaintsEntryOfTheHomeListShowsTheComplaintsReport() throws Exception {
        // The update runs before the app starts, so the report loads complaint 2 as solved; since
        // the first row must read Solved, that complaint has to be the one listed first.
        Db.update("UPDATE complaint SET com_status = 'Solved', com_solve_date = '2024-07-20' WHERE com_id = 2");
        Activity_Home home = startAs("dir1");
        clickRow((ListView) home.findViewById(R.id.listView), "Complaints");

        View row = latestComplaint(next(Director_All_Complaints_Report.class));
        assertEquals("Solved", text(row, R.id.txt_status));
        row.findViewById(R.id.txt_vieworder).performClick();
        assertEquals("Solve on: 2024-07-20",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_solve)).getText().toString());
    }
}

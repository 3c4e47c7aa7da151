/*
 * Covers a field assistant's follow-up screen, which lists dealer and farmer visits due for
 * follow-up and lets one be marked visited. Marking goes through a confirm popup whose close
 * button accepts it, and a second popup then reports the dealer as added. The first test checks
 * the followup_status stored in ptr_dealer. The second adds a dealer due on a later date, searches
 * that date, and checks that the figures copied into the local empReport table come from the
 * searched row.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import database.SqlDbHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

public class ReportFollowupTest extends ReportTestBase {

    @Test
    public void aFieldAssistantSeesTodaysFollowUpsAndMarksADealerVisited() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Follow Up");
        Activity_Followup followups = next(Activity_Followup.class);
        ListView dealers = (ListView) followups.findViewById(R.id.lv_view_dealer);
        ListView farmers = (ListView) followups.findViewById(R.id.lv_view_farmer);
        waitForRows(dealers, 1);
        assertEquals(1, farmers.getAdapter().getCount());
        // In a dealer row, the tv_cnt_no view holds the dealer name, and that is what the test
        // reads.
        assertEquals("Shree Krishi Kendra", ((TextView) row(dealers, 0).findViewById(R.id.tv_cnt_no)).getText().toString());

        row(dealers, 0).findViewById(R.id.tv_visit_dealer).performClick();
        assertEquals("Do you visited this record ?", popupText());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        waitForPopup("Dealer Data Is Added.");
        assertEquals("1", Db.value("SELECT followup_status FROM ptr_dealer WHERE ptr_did = 1"));
    }

    @Test
    public void aDealerVisitedAfterADateSearchKeepsItsOwnFigures() throws Exception {
        // This extra dealer visit, due 2030-01-15, is inserted before the app starts and is
        // reached through the date search below.
        Db.insert("INSERT INTO ptr_dealer (fk_dwr_id, ptr_dname, ptr_dmob, ptr_dcolle, ptr_dis, ptr_taluka, ptr_place,"
                + " ptr_dorder, ptr_dsupply, ptr_nf, ptr_ddate) VALUES (2, 'Ganesh Agro', '9700000009', '5000', '1', '1',"
                + " 'Uruli', '9000', '7000', 'Need FollowUp', '2030-01-15')");
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Follow Up");
        Activity_Followup followups = next(Activity_Followup.class);
        ListView dealers = (ListView) followups.findViewById(R.id.lv_view_dealer);
        waitForRows(dealers, 1);
        click(followups, R.id.ed_date);
        pickDate(2030, 1, 15);
        click(followups, R.id.img_search);
        waitUntil("the searched dealer", () -> "Ganesh Agro".equals(
                ((TextView) row(dealers, 0).findViewById(R.id.tv_cnt_no)).getText().toString()));

        row(dealers, 0).findViewById(R.id.tv_visit_dealer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        waitForPopup("Dealer Data Is Added.");
        Cursor visit = new SqlDbHelper(followups).getReadableDatabase()
                .rawQuery("SELECT custname, collection, custorder FROM empReport", null);
        visit.moveToFirst();
        // Collection 5000 and order 9000 are the inserted row's values, so the local record must
        // be built from the searched dealer, not from the row shown before the search.
        assertEquals("Ganesh Agro 5000 9000", visit.getString(0) + " " + visit.getString(1) + " " + visit.getString(2));
    }
}

package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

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
        assertEquals("Shree Krishi Kendra", ((TextView) row(dealers, 0).findViewById(R.id.tv_cnt_no)).getText().toString());

        row(dealers, 0).findViewById(R.id.tv_visit_dealer).performClick();
        assertEquals("Do you visited this record ?", popupText());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        waitForPopup("Dealer Data Is Added.");
        assertEquals("1", Db.value("SELECT followup_status FROM ptr_dealer WHERE ptr_did = 1"));
    }
}

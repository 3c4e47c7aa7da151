/*
 * Checks a field assistant's farmer visit flow: filling the farmer form with picker choices,
 * editing the acreage of the saved visit, and submitting the day under a picked report date. The
 * stored ptr_farmer row, joined to its dwr row, must show the edited acreage and ids for the
 * picked crop and taluka. It must also keep the follow-up date separate from the report date.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ListView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

public class ReportFarmerVisitTest extends ReportTestBase {

    @Test
    public void aFieldAssistantAddsAFarmerVisitEditsItAndSendsTheDay() throws Exception {
        Activity_Home home = startAs("fa1");
        storeOfflineLists("fa1");
        clickRow(home.listView, "Farmer Report");
        click(next(Farmer_Report.class), R.id.btn_farmer_report);
        Activity_Report form = next(Activity_Report.class);
        type(form, R.id.ed_farmer_name, "Balu Jadhav");
        type(form, R.id.ed_farmer_no, "9600000042");
        click(form, R.id.ed_farmer_dist);
        choose("Nashik");
        click(form, R.id.ed_farmer_tal);
        choose("Niphad");
        type(form, R.id.ed_farmer_place, "Pimpalgaon");
        click(form, R.id.ed_farmer_crop);
        choose("Onion");
        type(form, R.id.ed_farmer_acarage, "2");
        click(form, R.id.ed_farmer_nf);
        choose("Need FollowUp");
        click(form, R.id.ed_farmer_date);
        pickDate(2024, 6, 25);
        type(form, R.id.ed_farmer_remark, "Thrips on onion");
        click(form, R.id.btn_farmer_add);

        Farmer_Report list = next(Farmer_Report.class);
        ListView rows = (ListView) list.findViewById(R.id.lv_farmer_report);
        assertEquals(1, rows.getAdapter().getCount());
        row(rows, 0).findViewById(R.id.Btn_Edit).performClick();
        Edit_Farmer_Report edit = next(Edit_Farmer_Report.class);
        type(edit, R.id.ed_farmer_acarage, "2.5");
        click(edit, R.id.Btn_update);
        // This update confirmation is a platform AlertDialog, so it is fetched with
        // ShadowAlertDialog, unlike the support AlertDialog cast in the dealer flow.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        list = next(Farmer_Report.class);
        click(list, R.id.btn_farmer_submit_report);
        Dialog day = ShadowDialog.getLatestDialog();
        day.findViewById(R.id.etsearch).performClick();
        pickDate(2024, 6, 12);
        day.findViewById(R.id.btnsearch).performClick();
        waitForPopup("Farmer Report Submited Successfully...");

        Map<String, Object> visit = Db.row("SELECT p.*, d.dwr_date FROM ptr_farmer p JOIN dwr d ON d.dwr_id = p.fk_dwr_id"
                + " WHERE d.fk_et_id = 5 AND p.ptr_fname = 'Balu Jadhav'");
        assertEquals("2024-06-12", visit.get("dwr_date"));
        // Acreage 2, edited to 2.5, is stored as the text "2.5", so the edit reached the row that
        // was submitted.
        assertEquals("2.5", visit.get("ptr_ace"));
        assertEquals("3", visit.get("ptr_crop"));
        assertEquals("3", visit.get("ptr_taluka"));
        // The follow-up date picked as 2024, 6, 25 is stored as 2024-06-25, while the day itself
        // carries 2024-06-12 from the submit dialog.
        assertEquals("2024-06-25", visit.get("ptr_fdate"));
    }
}

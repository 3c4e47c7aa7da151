/*
 * Exercises a field assistant's dealer visit flow: filling the daily report form, attaching a
 * camera photo and a GPS position, editing the saved visit, and submitting the day.
 * storeOfflineLists runs before the form opens, so the district, taluka, follow-up and dealer
 * pickers have choices. The first test follows the visit into the ptr_dealer and dwr tables and
 * checks that the edited values, the location and the submit date were stored. The second checks
 * that switching an edit to an existing dealer replaces both the shown name and the shown number.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

public class ReportDealerVisitTest extends ReportTestBase {

    @Test
    public void aFieldAssistantAddsADealerVisitWithPhotoAndPlaceEditsItAndSendsTheDay() throws Exception {
        Activity_Home home = startAs("fa1");
        storeOfflineLists("fa1");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.58);
        here.setLongitude(73.98);
        // The last known GPS fix is seeded before the form opens, so the position the form reads
        // is 18.58, 73.98, and the stored lat is checked against it.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        clickRow(home.listView, "Daily Report");
        click(next(Activity_PTR.class), R.id.img_daily_report);
        Activity_Report form = next(Activity_Report.class);
        type(form, R.id.ed_emp_name, "Kisan Seva Kendra");
        type(form, R.id.ed_emp_no, "9811122233");
        click(form, R.id.ed_emp_dist);
        choose("Pune");
        click(form, R.id.ed_emp_tal);
        choose("Haveli");
        type(form, R.id.ed_emp_place, "Kesnand");
        type(form, R.id.ed_emp_order, "30000");
        type(form, R.id.ed_emp_supply, "20000");
        type(form, R.id.ed_emp_collection, "10000");
        click(form, R.id.follow_up_status);
        choose("Need FollowUp");
        click(form, R.id.ed_emp_date);
        pickDate(2024, 6, 20);
        type(form, R.id.ed_emp_remark, "Asked for a price list");
        click(form, R.id.Btn_Select_Image);
        // No camera runs; the test takes the intent the form started for a result and answers it
        // with an 8 by 8 bitmap under the data extra, the way a camera thumbnail arrives.
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, photo);
        click(form, R.id.btn_emp_add);

        Employee_Report list = next(Employee_Report.class);
        ListView rows = (ListView) list.findViewById(R.id.lv_emp_report);
        assertEquals(1, rows.getAdapter().getCount());
        row(rows, 0).findViewById(R.id.Btn_Edit).performClick();
        Edit_Dealer_Report edit = next(Edit_Dealer_Report.class);
        assertEquals("Kisan Seva Kendra", ((android.widget.EditText) edit.findViewById(R.id.ed_emp_name)).getText().toString());
        // Collection changes from 10000 to 12000 and the follow-up date from 2024-06-20 to
        // 2024-10-05, so the stored row can tell edited values from first ones.
        type(edit, R.id.ed_emp_collection, "12000");
        click(edit, R.id.ed_emp_date);
        pickDate(2024, 10, 5);
        click(edit, R.id.Btn_update);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        list = next(Employee_Report.class);
        click(list, R.id.btn_emp_submit_report);
        // Submitting asks for the report date in a dialog: etsearch opens a date picker and
        // btnsearch sends. The picked 2024-06-12 becomes the dwr date, apart from the visit's
        // follow-up date.
        Dialog day = ShadowDialog.getLatestDialog();
        day.findViewById(R.id.etsearch).performClick();
        pickDate(2024, 6, 12);
        day.findViewById(R.id.btnsearch).performClick();
        waitForPopup("Dealer Report Submited Successfully...");

        Map<String, Object> visit = Db.row("SELECT p.*, d.dwr_date FROM ptr_dealer p JOIN dwr d ON d.dwr_id = p.fk_dwr_id"
                + " WHERE d.fk_et_id = 5 AND p.ptr_dname = 'Kisan Seva Kendra'");
        assertEquals("2024-06-12", visit.get("dwr_date"));
        assertEquals("12000", visit.get("ptr_dcolle"));
        // District and taluka are stored as ids, not as the picked names, so Pune and Haveli are
        // expected as "1".
        assertEquals("1", visit.get("ptr_dis"));
        assertEquals("1", visit.get("ptr_taluka"));
        assertEquals("Kesnand", visit.get("ptr_place"));
        assertEquals("2024-10-05", visit.get("ptr_ddate"));
        assertEquals("18.58", visit.get("lat"));
        // Only the suffix is checked, because the test does not fix the stored photo name.
        assertTrue(visit.get("dealer_photo").toString().endsWith(".jpg"));
    }

    @Test
    public void anEditedVisitKeepsTheOldDealerPickedFromTheList() throws Exception {
        Activity_Home home = startAs("fa1");
        storeOfflineLists("fa1");
        Employee_Report list = addDealerVisit(home, "Kisan Seva Kendra");
        row((ListView) list.findViewById(R.id.lv_emp_report), 0).findViewById(R.id.Btn_Edit).performClick();
        Edit_Dealer_Report edit = next(Edit_Dealer_Report.class);
        // Choosing the old-dealer radio button switches the name field to a picker over the stored
        // dealers.
        click(edit, R.id.radioolddealer);
        click(edit, R.id.ed_emp_name1);
        choose("Patil Agro Agencies");
        click(edit, R.id.Btn_update);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        list = next(Employee_Report.class);
        View visit = row((ListView) list.findViewById(R.id.lv_emp_report), 0);
        assertEquals("Patil Agro Agencies", ((TextView) visit.findViewById(R.id.tv_name)).getText().toString());
        // The number shown comes from the picked dealer, not from the visit typed earlier, so both
        // the name and the phone number must change.
        assertEquals("9700000002", ((TextView) visit.findViewById(R.id.tv_cnt_no)).getText().toString());
    }
}

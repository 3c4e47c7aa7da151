/*
 * Exercises the field demonstration part of a field employee's daily report: entries are filled on
 * Activity_Demonstration, listed with view all, edited on Edit_Demostration, submitted, and read
 * back on Activity_View_Demonstration. Each test signs in as fa1 and first copies the district,
 * taluka, place and crop lookups into the app's local database, because the form's pickers choose
 * from those. After an edit is confirmed, the app comes back to a new Activity_Demonstration, so
 * the tests fetch it again with next before clicking on.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class FarmerDemonstrationTest extends FarmerTesting {

    private static Activity_PTR dailyReport() throws Exception {
        Activity_Home home = startAs("fa1");
        // This must run before the report screens open, or the district, taluka, place and crop
        // pickers would have no entries for choose to find.
        storeOfflineLookups();
        clickRow((ListView) home.findViewById(R.id.listView), "Daily Report");
        return next(Activity_PTR.class);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Adds Balu Thorat's demonstration (Pune, Haveli, Wagholi, Grapes) on the form and returns the form. */
    private static Activity_Demonstration addDemonstration(Activity_PTR ptr) throws Exception {
        click(ptr, R.id.img_field_demostration);
        Activity_Demonstration demo = next(Activity_Demonstration.class);
        // Months passed to pickDate count from zero, so the app shows 7 here as one higher, which
        // the viewer check below relies on.
        pickDate(demo, R.id.ed_period_from, 2024, 7, 5);
        pickDate(demo, R.id.ed_period_to, 2024, 7, 20);
        type(demo, R.id.ed_far_name, "Balu Thorat");
        type(demo, R.id.ed_contact, "9600000011");
        // The picks go district, then taluka, then place, because each list depends on the one
        // before; opening taluka first only gives a toast.
        click(demo, R.id.ed_dist);
        choose("Pune");
        click(demo, R.id.ed_tal);
        choose("Haveli");
        click(demo, R.id.ed_place);
        choose("Wagholi");
        click(demo, R.id.ed_crop);
        choose("Grapes");
        type(demo, R.id.ed_product_used, "Green Grow");
        type(demo, R.id.ed_qty_used, "2 ltr");
        type(demo, R.id.ed_stage, "Flowering");
        type(demo, R.id.ed_remark, "Even flowering");
        click(demo, R.id.btn_demo_add);
        closePopup("Report Genrated.");
        return demo;
    }

    @Test
    public void aFieldDemonstrationIsAddedEditedSubmittedAndViewed() throws Exception {
        Activity_PTR ptr = dailyReport();
        Activity_Demonstration demo = addDemonstration(ptr);

        click(demo, R.id.btn_demo_viewall);
        ListView list = (ListView) demo.findViewById(R.id.lv_demo_report);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Balu Thorat", text(row, R.id.tv_name));
        row.findViewById(R.id.Btn_Edit).performClick();
        Edit_Demostration edit = next(Edit_Demostration.class);
        assertEquals("Wagholi", ((TextView) edit.findViewById(R.id.ed_place)).getText().toString());
        type(edit, R.id.ed_stage, "Fruit set");
        click(edit, R.id.btn_update);
        // Confirming the update leaves the edit screen and brings up a new Activity_Demonstration,
        // hence the fresh next call rather than reusing demo.
        closePopup("Do you want to Update this record ?");

        demo = next(Activity_Demonstration.class);
        click(demo, R.id.btn_demo_viewall);
        click(demo, R.id.btn_submit_demo);
        closePopup("Field Demonstration Program Submited Successfully...");
        // The detail row keeps 1 in each of the district, taluka, place and crop columns rather
        // than the picked labels, plus the stage as edited; the || operator joins them with
        // spaces.
        assertEquals("1 1 1 1 Fruit set", Db.value("SELECT d.fdd_dis || ' ' || d.fdd_taluka || ' ' || d.fdd_place || ' '"
                + " || d.fdd_crop || ' ' || d.fdd_stage FROM field_demonstration f"
                + " JOIN field_demonstration_detail d ON d.fk_fd_id = f.fd_id WHERE f.fk_et_id = 5"));

        click(ptr, R.id.img_view_field_demostration);
        Activity_View_Demonstration view = next(Activity_View_Demonstration.class);
        ListView reports = (ListView) view.findViewById(R.id.lv_view_demo);
        waitUntil("the demonstration reports", () -> reports.getAdapter() != null && reports.getAdapter().getCount() == 1);
        // The from-date was picked as month 7, day 5; it comes back with the month raised by one
        // and unpadded, but with the day padded to two digits.
        assertEquals("2024-8-05", text(reports.getAdapter().getView(0, null, reports), R.id.tv_name));
        // Clicking the report loads its farmers into the second list, and clicking a farmer opens
        // a dialog; text needs a View, hence the dialog's decor view.
        reports.performItemClick(null, 0, 0);
        ListView farmers = (ListView) view.findViewById(R.id.lv_detail_promo);
        waitUntil("the farmers of the report", () -> farmers.getAdapter() != null && farmers.getAdapter().getCount() == 1);
        farmers.performItemClick(null, 0, 0);
        View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Balu Thorat", text(shown, R.id.tv_number));
        assertEquals("Pune", text(shown, R.id.tv_order));
        assertEquals("Wagholi", text(shown, R.id.tv_collection));
        assertEquals("Grapes", text(shown, R.id.tv_nf));
        assertEquals("Fruit set", text(shown, R.id.tv_last));
    }

    @Test
    public void aDemonstrationNeedsItsFieldsInOrderAndATalukaNeedsADistrict() throws Exception {
        // Checks the validation order: the taluka picker refuses to open before a district is set,
        // then add asks for the farmer name after the dates and for the district after the name.
        click(dailyReport(), R.id.img_field_demostration);
        Activity_Demonstration demo = next(Activity_Demonstration.class);
        click(demo, R.id.ed_tal);
        assertEquals("First Select District...!!!", ShadowToast.getTextOfLatestToast());
        pickDate(demo, R.id.ed_period_from, 2024, 7, 5);
        pickDate(demo, R.id.ed_period_to, 2024, 7, 20);
        click(demo, R.id.btn_demo_add);
        closePopup("Please Select Farmer Name.");
        type(demo, R.id.ed_far_name, "Balu Thorat");
        type(demo, R.id.ed_contact, "9600000011");
        click(demo, R.id.btn_demo_add);
        closePopup("Please Enter District.");
        click(demo, R.id.btn_demo_viewall);
        closePopup("No Record Found.!");
        assertEquals(View.VISIBLE, demo.findViewById(R.id.ll_demonstration).getVisibility());
    }

    @Test
    public void afterViewAllTheFormStillOffersTheDistrictsAndCrops() throws Exception {
        click(dailyReport(), R.id.img_field_demostration);
        Activity_Demonstration demo = next(Activity_Demonstration.class);
        // Picks made after an empty view all must still find their entries; the test checks this
        // through the labels written into the two fields.
        click(demo, R.id.btn_demo_viewall);
        closePopup("No Record Found.!");
        click(demo, R.id.ed_dist);
        choose("Pune");
        click(demo, R.id.ed_crop);
        choose("Grapes");
        assertEquals("Pune Grapes", ((TextView) demo.findViewById(R.id.ed_dist)).getText() + " "
                + ((TextView) demo.findViewById(R.id.ed_crop)).getText());
    }

    @Test
    public void dismissingTheDistrictPickerKeepsTheTalukaAndPlaceOfTheEditedDemonstration() throws Exception {
        Activity_Demonstration demo = addDemonstration(dailyReport());
        click(demo, R.id.btn_demo_viewall);
        ListView list = (ListView) demo.findViewById(R.id.lv_demo_report);
        list.getAdapter().getView(0, null, list).findViewById(R.id.Btn_Edit).performClick();
        Edit_Demostration edit = next(Edit_Demostration.class);
        click(edit, R.id.ed_dist);
        // Cancelling the district picker without a choice must leave the taluka and place already
        // set; they are checked on screen, then again after the update is saved and the edit
        // screen reopened.
        ShadowDialog.getLatestDialog().cancel();
        assertEquals("Haveli Wagholi", text(edit.getWindow().getDecorView(), R.id.ed_tal) + " "
                + text(edit.getWindow().getDecorView(), R.id.ed_place));
        click(edit, R.id.btn_update);
        closePopup("Do you want to Update this record ?");

        demo = next(Activity_Demonstration.class);
        click(demo, R.id.btn_demo_viewall);
        list = (ListView) demo.findViewById(R.id.lv_demo_report);
        list.getAdapter().getView(0, null, list).findViewById(R.id.Btn_Edit).performClick();
        edit = next(Edit_Demostration.class);
        assertEquals("Haveli Wagholi", text(edit.getWindow().getDecorView(), R.id.ed_tal) + " "
                + text(edit.getWindow().getDecorView(), R.id.ed_place));
    }
}

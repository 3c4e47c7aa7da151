/*
 * Drives the water analysis screen as user so1 reaches it from the home list through the check
 * report screen, and checks both what the stubserver database stores and what the app shows. The
 * first test submits a complete request, confirms it, reopens the screen, and then reads the new
 * list row and its detail dialog. The second test submits incomplete forms and checks which
 * validation message comes first. The helpers must run in order: checkReport first, then
 * waterAnalysis on the screen it returns.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

public class FarmerWaterAnalysisTest extends FarmerTesting {

    /**
     * Taps the water analysis button on the given check report screen. It then waits until both
     * the farmer name field and the list exist, because callers use either one as soon as this
     * returns.
     */
    private static Water_Analysis waterAnalysis(Check_Report check) throws Exception {
        click(check, R.id.Btn_Wateranalysis);
        Water_Analysis water = next(Water_Analysis.class);
        waitUntil("both tabs", () -> water.findViewById(R.id.Edt_Fname) != null && water.findViewById(R.id.listView) != null);
        return water;
    }

    private static Check_Report checkReport() throws Exception {
        Activity_Home home = startAs("so1");
        clickRow((ListView) home.findViewById(R.id.listView), "Check Report");
        return next(Check_Report.class);
    }

    /**
     * Reads the message of the most recent alert Robolectric recorded, so an alert left from an
     * earlier step can still match until a newer one appears.
     */
    private static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aWaterAnalysisRequestIsSentAndListedWithItsDetails() throws Exception {
        Check_Report check = checkReport();
        Water_Analysis water = waterAnalysis(check);
        ((TabLayout) water.findViewById(R.id.tab_layout)).getTabAt(1).select();
        type(water, R.id.Edt_Fname, "Dattatray Jagtap");
        type(water, R.id.Edt_Faddress, "Near temple, Wagholi");
        type(water, R.id.Edt_Ftaluka, "Haveli");
        type(water, R.id.Edt_Fdistrict, "Pune");
        type(water, R.id.Edt_FState, "Maharashtra");
        type(water, R.id.Edt_Fpincode, "412207");
        type(water, R.id.Edt_Fmobile, "9600000031");
        // The picker's month is zero-based, so month 10 here shows as the eleventh month in the
        // detail dialog checked below.
        pickDate(water, R.id.Edt_Samplingdate, 2024, 10, 4);
        type(water, R.id.Edt_Fsamplingqty, "1 litre");
        click(water, R.id.Edt_Fwatersource);
        choose("Borewell/कूपनलिका");
        click(water, R.id.Edt_Division_Office);
        choose("Pune");
        type(water, R.id.Edt_Headquator, "Pune");
        click(water, R.id.btn_add);
        waitUntil("the answer", () -> alertMessage().equals("Water Analysis Report Are Submitted..!!!"));
        // Pressing OK and then idling the main looper lets the work that the button posts run
        // before isFinishing is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, water.isFinishing());

        // Reopening from the same check report screen gives a second water analysis screen. Its
        // list fills asynchronously, so the test waits for exactly one row.
        ListView list = (ListView) waterAnalysis(check).findViewById(R.id.listView);
        waitUntil("the request in the list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Dattatray Jagtap", ((TextView) row.findViewById(R.id.txt_holiday_srid)).getText().toString());
        // The second text is compared with whatever number the server stored for this mobile, so
        // the test does not depend on how that number is made.
        assertEquals(Db.value("SELECT wa_farmer_bno FROM water_analysis WHERE wa_farmer_mobile_no = '9600000031'"),
                ((TextView) row.findViewById(R.id.txt_holiday_reason)).getText().toString());
        // The list was loaded before these two test results existed, so if the detail dialog shows
        // them, it read them after this update.
        Db.update("UPDATE water_analysis SET wa_farmer_test_appearance = 'Clear', wa_farmer_electrical_conductivity = '0.62'"
                + " WHERE wa_farmer_mobile_no = '9600000031'");
        row.performClick();
        waitUntil("the details", () -> ShadowDialog.getLatestDialog().findViewById(R.id.Tv_Waterresource) != null);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Borewell/कूपनलिका", ((TextView) details.findViewById(R.id.Tv_Waterresource)).getText().toString());
        assertEquals("412207", ((TextView) details.findViewById(R.id.Tv_Pincode)).getText().toString());
        assertEquals("2024-11-04", ((TextView) details.findViewById(R.id.Tv_Samplingdate)).getText().toString());
        assertEquals("Clear", ((TextView) details.findViewById(R.id.Tv_test_appearance)).getText().toString());
        assertEquals("0.62", ((TextView) details.findViewById(R.id.Tv_elecund)).getText().toString());
    }

    @Test
    public void aRequestNeedsTheFarmerFirstAndTheWaterSourceLast() throws Exception {
        Water_Analysis water = waterAnalysis(checkReport());
        click(water, R.id.btn_add);
        // With every field empty, the farmer name is the first check reported; the leading space
        // belongs to the expected message.
        assertEquals(" Enter farmer name.", alertMessage());
        type(water, R.id.Edt_Fname, "Dattatray Jagtap");
        type(water, R.id.Edt_Faddress, "Near temple, Wagholi");
        type(water, R.id.Edt_Ftaluka, "Haveli");
        type(water, R.id.Edt_Fdistrict, "Pune");
        type(water, R.id.Edt_FState, "Maharashtra");
        type(water, R.id.Edt_Fpincode, "412207");
        type(water, R.id.Edt_Fmobile, "9600000031");
        type(water, R.id.Edt_Fsamplingqty, "1 litre");
        click(water, R.id.btn_add);
        // The sampling date, division office and headquarters are still empty, yet the message
        // names the water source, so no check on those fields comes before it.
        assertEquals(" Enter Water Source.", alertMessage());
        // Expects a single row in the server table after both refused taps.
        assertEquals("1", Db.value("SELECT COUNT(*) FROM water_analysis"));
    }
}

/*
 * Checks that the tour plan and route screens refuse incomplete input or a missing network with a
 * popup or toast, and that nothing reaches the database then.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** The checks the tour plan and route screens make before they send anything. */
public class TourRulesTest extends TourTestBase {

    /**
     * The missing date is reported first, then the missing district. Opening the taluka choice
     * before a district gives a toast instead of a dialog.
     */
    @Test
    public void aProjectedTourPointNeedsADateADistrictFirstAndAPurpose() throws Exception {
        clickRow(startAs("fa1").listView, "Daily Report");
        click(next(Activity_PTR.class), R.id.img_project_tour);
        Activity_Projected_Tour tour = next(Activity_Projected_Tour.class);

        click(tour, R.id.btn_tour_add);
        assertEquals("Please Select Date.", popupText());
        click(tour, R.id.ed_date);
        pickDate(2024, 8, 12);
        type(tour, R.id.ed_purpose, "Dealer meeting");
        click(tour, R.id.btn_tour_add);
        assertEquals("Please Select District.", popupText());
        click(tour, R.id.ed_emp_tal);
        assertEquals("First Select District...!!!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Accept opens the remark dialog; an empty remark gives a toast. With a remark but no network,
     * nothing is sent and am_status of plan 3 stays "0".
     */
    @Test
    public void aSeniorsDecisionNeedsARemarkAndTheNetwork() throws Exception {
        clickRow(startAs("asm1").listView, "Check Report");
        click(next(Check_Report.class), R.id.Btn_Check_Tour_Report);
        clickInRow((ListView) next(Check_Tour_Report_Employeelist.class).findViewById(R.id.listView), "Ramesh Shinde", R.id.btn_view);
        clickInRow((ListView) next(View_Employee_Tour_Report.class).findViewById(R.id.listView), "2024-08-03", R.id.Btn_view);
        View_Tour_Report_Details plan = next(View_Tour_Report_Details.class);

        click(plan, R.id.Btn_Accept);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsearch).performClick();
        assertEquals("Enter Remark First..!!!", ShadowToast.getTextOfLatestToast());

        // Clearing the active network info makes the screen see no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etsearch)).setText("Fine");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsearch).performClick();
        assertEquals("Please Turn On Your Internet Connection...! ", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Db.value("SELECT am_status FROM project_tour WHERE pt_id = 3"));
    }

    /**
     * Add with an empty route field gives a toast, and the table keeps its single route.
     */
    @Test
    public void todaysRouteNeedsText() throws Exception {
        clickRow(startAs("fa1").listView, "Route");
        Activity_Route route = next(Activity_Route.class);
        click(route, R.id.btn_add);
        assertEquals("Please Enter Route.", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Db.value("SELECT COUNT(*) FROM employee_today_root"));
    }
}

/*
 * Drives the tour-plan screens end to end under Robolectric and then checks the rows the backend
 * database holds. A field assistant's flows are covered: entering, viewing, fixing, deleting and
 * resending projected tour points. So are an area manager's: rejecting a sales officer's plan and
 * correcting one of its points. Each test logs in as a role ("fa1" or "asm1"), taps through the
 * home list, and takes each screen in turn with next(...). Tests that pick a district, taluka or
 * place first store them with storeOfflinePlaces. Answers arrive asynchronously, so each check
 * waits with waitUntil for a popup text or a list adapter before it reads the database.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class TourPlanTest extends TourTestBase {

    /** The districts, talukas and places as the drawer's offline data download stores them. */
    private static void storeOfflinePlaces() {
        // Wagholi gets id 1 and Loni Kalbhor id 2 under taluka Haveli, district Pune. These are
        // the ids later asserted in ptd_place, for example "2" after Loni Kalbhor is chosen and
        // "1" after Wagholi.
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        db.insertDistrict("1", "1", "Pune");
        db.insertTaluka("1", "1", "Haveli");
        db.insertPlace("1", "1", "Wagholi");
        db.insertPlace("1", "2", "Loni Kalbhor");
        db.close();
    }

    /**
     * One point is added to the screen's list, shown once with View All, then sent with Submit;
     * the point's date, place id and purpose must reach project_tour_details.
     */
    @Test
    public void aFieldAssistantSubmitsAProjectedTour() throws Exception {
        storeOfflinePlaces();
        clickRow(startAs("fa1").listView, "Daily Report");
        Activity_PTR ptr = next(Activity_PTR.class);
        click(ptr, R.id.img_project_tour);
        Activity_Projected_Tour tour = next(Activity_Projected_Tour.class);

        click(tour, R.id.ed_date);
        // pickDate counts months from 0, so month 8 is September and the stored date is
        // "2024-09-12".
        pickDate(2024, 8, 12);
        click(tour, R.id.ed_emp_dist);
        chooseInDialog("Pune");
        click(tour, R.id.ed_emp_tal);
        chooseInDialog("Haveli");
        click(tour, R.id.ed_emp_place);
        chooseInDialog("Loni Kalbhor");
        type(tour, R.id.ed_purpose, "Dealer meeting");
        click(tour, R.id.btn_tour_add);
        // Adding a point answers with a popup that must be closed before View All can be tapped.
        closePopup();
        click(tour, R.id.btn_tour_viewall);
        // View All lists exactly the one point added, so nothing is sent twice.
        assertEquals(1, ((ListView) tour.findViewById(R.id.lv_tour_report)).getAdapter().getCount());
        click(tour, R.id.btn__submit_tour);

        waitUntil("the answer", () -> "Projected Tour program Submited Successfully...".equals(popupText()));
        // The highest ptd_id among the points of plans with fk_et_id 5 is the point just
        // submitted, so any earlier points of the same plans do not match.
        Map<String, Object> point = Db.row("SELECT d.* FROM project_tour_details d JOIN project_tour t ON t.pt_id = d.fk_pt_id"
                + " WHERE t.fk_et_id = 5 ORDER BY d.ptd_id DESC");
        assertEquals("2024-09-12", point.get("ptd_date"));
        // ptd_place holds the place's id ("2" for Loni Kalbhor), not its name.
        assertEquals("2", point.get("ptd_place"));
        assertEquals("Dealer meeting", point.get("ptd_purpose"));
    }

    /**
     * Builds the row view afresh (no view to reuse) and reads the text of the TextView with that
     * id; a missing id or another view type throws.
     */
    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Two plans are listed, the rejected one first. Tapping the second loads its points into the
     * same screen. The first row's view button opens a separate details screen with its own list.
     */
    @Test
    public void aFieldAssistantViewsOwnTourPlansAndTheirPoints() throws Exception {
        clickRow(startAs("fa1").listView, "Daily Report");
        click(next(Activity_PTR.class), R.id.img_view_tour);
        Activity_View_Tour view = next(Activity_View_Tour.class);
        ListView plans = (ListView) view.findViewById(R.id.lv_view_tour);
        waitUntil("the plans", () -> plans.getAdapter() != null);
        assertEquals(2, plans.getAdapter().getCount());
        assertEquals("Rejected", rowText(plans, 0, R.id.tv_status));
        assertEquals("Pending", rowText(plans, 1, R.id.tv_status));

        // A null view is enough, since only the position (1, the pending plan) and id select the
        // plan.
        plans.performItemClick(null, 1, 1);
        ListView points = (ListView) view.findViewById(R.id.lv_detail_tour);
        waitUntil("the points", () -> points.getAdapter() != null);
        assertEquals("Wagholi", rowText(points, 0, R.id.tv_cnt_no));
        // tv_collection of the second point carries its purpose text.
        assertEquals("Crop demo", rowText(points, 1, R.id.tv_collection));

        // Only the tv_view of row 0, the rejected plan, is tapped, so the details show that plan's
        // point Supe.
        plans.getAdapter().getView(0, null, plans).findViewById(R.id.tv_view).performClick();
        Tour_Report_Details details = next(Tour_Report_Details.class);
        ListView detailList = (ListView) details.findViewById(R.id.lv_detail_tour);
        waitUntil("the details", () -> detailList.getAdapter() != null);
        assertEquals("Supe", rowText(detailList, 0, R.id.tv_cnt_no));
    }

    /** From the area manager's Check Report menu to the Sales Officer's plan of 2024-08-03. */
    private static View_Tour_Report_Details salesOfficersPlan(Check_Report check) throws Exception {
        // Check Tour Report, then the team member's view button, then the plan's view button, each
        // screen taken with next in that order.
        click(check, R.id.Btn_Check_Tour_Report);
        Check_Tour_Report_Employeelist team = next(Check_Tour_Report_Employeelist.class);
        clickInRow((ListView) team.findViewById(R.id.listView), "Ramesh Shinde", R.id.btn_view);
        View_Employee_Tour_Report plans = next(View_Employee_Tour_Report.class);
        clickInRow((ListView) plans.findViewById(R.id.listView), "2024-08-03", R.id.Btn_view);
        return next(View_Tour_Report_Details.class);
    }

    @Test
    public void anAreaManagerRejectsASalesOfficersTourPlan() throws Exception {
        clickRow(startAs("asm1").listView, "Check Report");
        Check_Report check = next(Check_Report.class);
        View_Tour_Report_Details plan = salesOfficersPlan(check);
        ListView points = (ListView) plan.findViewById(R.id.listdealer);
        // Waiting for exactly one point makes sure the plan's points have loaded before the
        // decision is taken.
        waitUntil("the points", () -> points.getAdapter() != null && points.getAdapter().getCount() == 1);

        // Reject opens a dialog: etsearch takes the remark and btnsearch sends it.
        click(plan, R.id.Btn_Reject);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etsearch)).setText("Cover Niphad too");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsearch).performClick();

        waitUntil("the answer", () -> "Tour Report Rejected....!!!".equals(popupText()));
        Map<String, Object> row = Db.row("SELECT * FROM project_tour WHERE pt_id = 3");
        // A rejection stores am_status "2" with the remark; the rules test shows the same column
        // left at "0" when nothing is sent.
        assertEquals("2", row.get("am_status"));
        assertEquals("Cover Niphad too", row.get("am_remark"));

        // The team list is opened again from the same Check_Report so the plans are loaded anew
        // and show the rejection mark.
        closePopup();
        click(check, R.id.Btn_Check_Tour_Report);
        clickInRow((ListView) next(Check_Tour_Report_Employeelist.class).findViewById(R.id.listView), "Ramesh Shinde", R.id.btn_view);
        ListView again = (ListView) next(View_Employee_Tour_Report.class).findViewById(R.id.listView);
        waitUntil("the plans", () -> row(again, "2024-08-03") != null);
        assertEquals(View.VISIBLE, row(again, "2024-08-03").findViewById(R.id.Img_amrejectchecked).getVisibility());
    }

    @Test
    public void anAreaManagerCorrectsAPointOfASalesOfficersTourPlan() throws Exception {
        Edit_Rejected_Tour_Report1 edit = pointInHaveli();
        click(edit, R.id.ed_emp_place);
        chooseInDialog("Wagholi");
        type(edit, R.id.ed_purpose, "Dealer review at Wagholi");
        click(edit, R.id.Butt_update);
        waitUntil("the update", () -> "Tour Report Updated Successfully....!!!".equals(popupText()));
        Map<String, Object> point = Db.row("SELECT * FROM project_tour_details WHERE ptd_id = 5");
        // Joining place and purpose lets one assertion check both columns, "1" plus the typed
        // purpose.
        assertEquals("1 Dealer review at Wagholi", point.get("ptd_place") + " " + point.get("ptd_purpose"));
    }

    @Test
    public void anAreaManagerCannotUpdateAPointWithANewTalukaButNoPlace() throws Exception {
        Edit_Rejected_Tour_Report1 edit = pointInHaveli();
        type(edit, R.id.ed_purpose, "Dealer review at Haveli");
        click(edit, R.id.Butt_update);
        assertEquals("First Select Place...!!!", ShadowToast.getTextOfLatestToast());
        Map<String, Object> point = Db.row("SELECT * FROM project_tour_details WHERE ptd_id = 5");
        assertEquals("4 Dealer review", point.get("ptd_place") + " " + point.get("ptd_purpose"));
    }

    /** An area manager's edit of the sales officer's point of 2024-08-09, with Pune and Haveli picked again. */
    private static Edit_Rejected_Tour_Report1 pointInHaveli() throws Exception {
        // The district and taluka dialogs read the stored places, so they are stored before the
        // edit screen opens.
        storeOfflinePlaces();
        clickRow(startAs("asm1").listView, "Check Report");
        View_Tour_Report_Details plan = salesOfficersPlan(next(Check_Report.class));
        // Btn_action2 of the 2024-08-09 point opens the area manager's edit screen.
        clickInRow((ListView) plan.findViewById(R.id.listdealer), "2024-08-09", R.id.Btn_action2);
        Edit_Rejected_Tour_Report1 edit = next(Edit_Rejected_Tour_Report1.class);
        // Waiting for the loaded purpose keeps the load from overwriting what a test types next.
        waitUntil("the point", () -> "Dealer review".equals(((TextView) edit.findViewById(R.id.ed_purpose)).getText().toString()));
        click(edit, R.id.ed_emp_dist);
        chooseInDialog("Pune");
        click(edit, R.id.ed_emp_tal);
        chooseInDialog("Haveli");
        return edit;
    }

    /**
     * Opens the rejected plan of 2024-08-02 from the rejected-report menu and waits for its
     * points; called again later to see what is left.
     */
    private static ListView rejectedPoints(Activity rejectedMenu) throws Exception {
        click(rejectedMenu, R.id.Btn_Reject_Tour_Report);
        Rejected_Tour_Report_Employeelist rejected = next(Rejected_Tour_Report_Employeelist.class);
        clickInRow((ListView) rejected.findViewById(R.id.listView), "2024-08-02", R.id.btn_view);
        ListView points = (ListView) next(View_Rejected_Tour_Report.class).findViewById(R.id.listdealer);
        waitUntil("the points", () -> points.getAdapter() != null);
        return points;
    }

    /**
     * The rejected plan has two points, Supe and Pimpalgaon. Supe is moved to Wagholi, Pimpalgaon
     * is deleted, and the one point left is resent. This leaves so_status of plan 2 at "0".
     */
    @Test
    public void aFieldAssistantFixesAndResendsARejectedTourPlan() throws Exception {
        storeOfflinePlaces();
        clickRow(startAs("fa1").listView, "Rejected Report");
        Activity rejectedMenu = next(Reject_Field_Assistance_Report.class);

        clickInRow(rejectedPoints(rejectedMenu), "Supe", R.id.Btn_edt);
        Edit_Rejected_Tour_Report edit = next(Edit_Rejected_Tour_Report.class);
        // Waiting for the loaded place, Supe, means the point's data is in before the fields are
        // changed.
        waitUntil("the point", () -> "Supe".equals(((TextView) edit.findViewById(R.id.ed_emp_place)).getText().toString()));
        click(edit, R.id.ed_emp_dist);
        chooseInDialog("Pune");
        click(edit, R.id.ed_emp_tal);
        chooseInDialog("Haveli");
        click(edit, R.id.ed_emp_place);
        chooseInDialog("Wagholi");
        type(edit, R.id.ed_purpose, "Farmer visit at Wagholi");
        click(edit, R.id.Butt_update);
        waitUntil("the update", () -> "Tour Report Updated Successfully....!!!".equals(popupText()));
        assertEquals("1", Db.value("SELECT ptd_place FROM project_tour_details WHERE ptd_id = 3"));
        assertEquals("Farmer visit at Wagholi", Db.value("SELECT ptd_purpose FROM project_tour_details WHERE ptd_id = 3"));
        // Closing the update's popup returns to the plan list of the rejected reports.
        closePopup();

        Rejected_Tour_Report_Employeelist rejected = next(Rejected_Tour_Report_Employeelist.class);
        clickInRow((ListView) rejected.findViewById(R.id.listView), "2024-08-02", R.id.btn_view);
        ListView points = (ListView) next(View_Rejected_Tour_Report.class).findViewById(R.id.listdealer);
        // Btn_action1 asks first; closePopup answers Yes, and the delete's own popup follows.
        clickInRow(points, "Pimpalgaon", R.id.Btn_action1);
        closePopup();
        waitUntil("the delete", () -> "Tour Report Is Deleted Sucessfully....!!!!".equals(popupText()));
        // Db.row gives null here because the deleted point's row is gone.
        assertEquals(null, Db.row("SELECT * FROM project_tour_details WHERE ptd_id = 4"));
        closePopup();
        // Closing the delete's popup leads to a Check_Report screen, taken here so the next screen
        // looked for is the right one.
        next(Check_Report.class);

        // The same menu is used again; only the edited Supe point remains.
        ListView left = rejectedPoints(rejectedMenu);
        assertEquals(1, left.getAdapter().getCount());
        // Submit sits on the rejected-plan screen, which is the context of the list that
        // rejectedPoints returned.
        click((Activity) left.getContext(), R.id.Btton_submit);
        closePopup();
        waitUntil("the answer", () -> "Report Is Submitted Successfully....!!!".equals(popupText()));
        assertEquals("0", Db.value("SELECT so_status FROM project_tour WHERE pt_id = 2"));
    }

    /**
     * A second taluka, Baramati (whose place is Supe), is stored next to Haveli. The place dialog
     * first offers Supe, the places of the point's taluka. The taluka dialog offers Haveli from
     * the loaded district, and then the place dialog offers Haveli's Wagholi, stored as id 1.
     */
    @Test
    public void theTalukaAndPlaceOfARejectedPointOfferTheLoadedDistrictsTalukasAndTheTalukasPlaces() throws Exception {
        storeOfflinePlaces();
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        db.insertTaluka("1", "2", "Baramati");
        db.insertPlace("2", "3", "Supe");
        db.close();
        clickRow(startAs("fa1").listView, "Rejected Report");
        clickInRow(rejectedPoints(next(Reject_Field_Assistance_Report.class)), "Supe", R.id.Btn_edt);
        Edit_Rejected_Tour_Report edit = next(Edit_Rejected_Tour_Report.class);
        waitUntil("the point", () -> "Supe".equals(((TextView) edit.findViewById(R.id.ed_emp_place)).getText().toString()));
        click(edit, R.id.ed_emp_place);
        chooseInDialog("Supe");
        click(edit, R.id.ed_emp_tal);
        chooseInDialog("Haveli");
        click(edit, R.id.ed_emp_place);
        chooseInDialog("Wagholi");
        click(edit, R.id.Butt_update);
        waitUntil("the update", () -> "Tour Report Updated Successfully....!!!".equals(popupText()));
        assertEquals("1", Db.value("SELECT ptd_place FROM project_tour_details WHERE ptd_id = 3"));
    }
}

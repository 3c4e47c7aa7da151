/*
 * Drives the field assistant's own daily-report screens from start to finish. Each test logs in as
 * fa1, walks the Daily Report menu to the list of sent days and opens one in View_Employee_Report.
 * The second test first files a new day (two dealer visits, then the expenses form). It then reads
 * that day back as fa1 and, after logging in again, as sales officer so1. ReportTestBase supplies
 * the navigation, row building and polling waits, which are needed because these screens load
 * their data after they open.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReportOwnReportsTest extends ReportTestBase {

    @Test
    public void aFieldAssistantOpensASentDayFromTheDailyReportMenuAndSeesItsVisitsAndExpenses() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Daily Report");
        click(next(Activity_PTR.class), R.id.img_view_daily_report);
        Activity_View_Daily_Report days = next(Activity_View_Daily_Report.class);
        ListView list = (ListView) days.findViewById(R.id.listView);
        // Waits for two rows because the list fills only after the server replies; row 0 is the
        // newest day, as the date assertion confirms.
        waitForRows(list, 2);
        View newest = row(list, 0);
        assertEquals("2024-06-10", ((TextView) newest.findViewById(R.id.txtdate)).getText().toString());
        newest.findViewById(R.id.txtdate).performClick();

        View_Employee_Report day = next(View_Employee_Report.class);
        // The total is polled rather than read at once, since the expenses arrive after the screen
        // opens; the other fields are checked only once it matches.
        waitUntil("the expenses", () -> "250".equals(text(day, R.id.ed_total)));
        assertEquals("Wagholi", text(day, R.id.ed_placevisited));
        assertEquals("120", text(day, R.id.ed_jeep));
        // A sent day viewed by its own author hides the update button, so the screen is read-only
        // here.
        assertEquals(View.GONE, day.findViewById(R.id.btn_update).getVisibility());
        click(day, R.id.tv_employee);
        ListView dealers = (ListView) day.findViewById(R.id.listdealer);
        waitForRows(dealers, 1);
        // Clicking the dealer row opens a dialog, and the latest dialog is the one that holds the
        // dealer's name.
        dealers.performItemClick(row(dealers, 0), 0, 0);
        assertEquals("Shree Krishi Kendra", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_dealer_name)).getText().toString());
        click(day, R.id.tv_farmer);
        ListView farmers = (ListView) day.findViewById(R.id.listfarmer);
        waitForRows(farmers, 1);
    }

    @Test
    public void aFieldAssistantFilesADaysVisitsAndExpensesWhichHeAndHisSalesOfficerOpen() throws Exception {
        Activity_Home home = startAs("fa1");
        storeOfflineLists("fa1");
        addDealerVisit(home, "Kisan Seva Kendra");
        // Two visits are added so the submitted day carries more than one dealer; the second call
        // returns the visit list whose submit button opens the date dialog.
        Dialog submit = openSubmitDialog(addDealerVisit(home, "Jai Kisan Agro"), R.id.btn_emp_submit_report);
        submit.findViewById(R.id.etsearch).performClick();
        pickDate(2024, 6, 12);
        submit.findViewById(R.id.btnsearch).performClick();
        waitForPopup("Dealer Report Submited Successfully...");
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        Activity_Report form = next(Activity_Report.class);
        click(form, R.id.tv_expenses);
        click(form, R.id.ed_exp_date);
        pickDate(2024, 6, 12);
        form.findViewById(R.id.radiobike).performClick();
        type(form, R.id.ed_startplace, "Wagholi");
        type(form, R.id.ed_startkm, "1500");
        type(form, R.id.ed_endkm, "1540");
        type(form, R.id.ed_da, "120");
        type(form, R.id.ed_other, "15");
        click(form, R.id.btn_exp_submit);
        // Submitting without an end place must be refused with a toast before anything is sent;
        // the end place is then typed and the submit retried.
        assertEquals("Please Enter End Place.", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_endplace, "Kesnand");
        // Typing recomputes the total live, so it can be asserted before submitting; start 1500
        // and end 1540 km give the 40.0 total km checked when the day is read back.
        assertEquals("255.0", text(form, R.id.ed_total));
        click(form, R.id.btn_exp_submit);
        waitUntil("the expenses sent", form::isFinishing);

        clickRow(home.listView, "Daily Report");
        click(next(Activity_PTR.class), R.id.img_view_daily_report);
        ListView days = (ListView) next(Activity_View_Daily_Report.class).findViewById(R.id.listView);
        // The new day 2024-06-12 makes three sent days and, being the newest, sorts into row 0.
        waitForRows(days, 3);
        assertEquals("2024-06-12", ((TextView) row(days, 0).findViewById(R.id.txtdate)).getText().toString());
        row(days, 0).findViewById(R.id.txtdate).performClick();
        View_Employee_Report day = next(View_Employee_Report.class);
        waitUntil("the expenses", () -> "255".equals(text(day, R.id.ed_total)));
        assertEquals("120.0", text(day, R.id.ed_jeep));
        assertEquals("40.0", text(day, R.id.ed_totalkm));
        assertTrue(((RadioButton) day.findViewById(R.id.radiobike)).isChecked());

        // Logging in again as so1 checks the same day from the senior's side, where checkNewestDay
        // opens fa1's newest day.
        Employee_View_Report check = checkNewestDay(logInAs(home, "so1"));
        waitUntil("the expenses", () -> "255".equals(text(check, R.id.ed_total)));
        assertEquals("Kesnand", text(check, R.id.ed_endplace));
        assertEquals("120.0", text(check, R.id.ed_jeep));
    }

    @Test
    public void aLonePointTypedIntoAnExpenseOfHisDayCountsAsNothing() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Daily Report");
        click(next(Activity_PTR.class), R.id.img_view_daily_report);
        ListView days = (ListView) next(Activity_View_Daily_Report.class).findViewById(R.id.listView);
        waitForRows(days, 2);
        row(days, 0).findViewById(R.id.txtdate).performClick();
        View_Employee_Report day = next(View_Employee_Report.class);
        waitUntil("the expenses", () -> "250".equals(text(day, R.id.ed_total)));
        // The total drops from 250 to 240, so the lone point is read as zero in place of the 10
        // the field held, and the total still updates.
        type(day, R.id.ed_other, ".");
        assertEquals("240.0", text(day, R.id.ed_total));
    }

    /**
     * Reads an EditText's text; callers pass only ids of EditText fields, so a cast failure points
     * to a wrong id.
     */
    private static String text(android.app.Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }
}

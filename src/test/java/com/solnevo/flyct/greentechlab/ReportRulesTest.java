/*
 * Checks the cases in which the daily report is refused. The visit forms name the first missing
 * required field in a toast, and the server refuses a day that a senior has already handled.
 * Without a network the day is not sent at all. In the refused cases the tests also confirm that
 * nothing reached the backend Db and that the refused visit stays in the phone's waiting list.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class ReportRulesTest extends ReportTestBase {

    @Test
    public void theVisitFormsNameTheMissingRequiredField() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Daily Report");
        click(next(Activity_PTR.class), R.id.img_daily_report);
        Activity_Report form = next(Activity_Report.class);
        click(form, R.id.btn_emp_add);
        // Each click is followed by filling only the field just named, so the toasts show the
        // order in which the form checks: dealer name, then contact, then taluka.
        assertEquals("Please Enter Dealer Name.", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_emp_name, "Kisan Seva Kendra");
        click(form, R.id.btn_emp_add);
        assertEquals("Please Enter Contact.", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_emp_no, "9811100000");
        click(form, R.id.btn_emp_add);
        assertEquals("Please Enter Taluka.", ShadowToast.getTextOfLatestToast());
        // The farmer tab has its own add button, and it checks the farmer name first.
        click(form, R.id.tv_farmer);
        click(form, R.id.btn_farmer_add);
        assertEquals("Please Enter Farmer Name.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDayASeniorHasCheckedIsRefusedAndTheVisitsStayOnThePhone() throws Exception {
        Activity_Home home = startAs("fa1");
        storeOfflineLists("fa1");
        Employee_Report list = addDealerVisit(home, "Kisan Seva Kendra");
        Dialog day = openSubmitDialog(list, R.id.btn_emp_submit_report);
        day.findViewById(R.id.btnsearch).performClick();
        // Submitting without a date gives a toast before anything is sent.
        assertEquals("First Select Date...!!!!", ShadowToast.getTextOfLatestToast());
        day.findViewById(R.id.etsearch).performClick();
        // 2024-06-03 is a day already rejected by a senior in the other tests, so the server
        // refuses a new report for it.
        pickDate(2024, 6, 3);
        day.findViewById(R.id.btnsearch).performClick();
        waitForPopup("Can Not submit daily report on date.");

        // The dealer never reaches the server and the visit never leaves the phone: the waiting
        // list still holds its one entry.
        assertNull(Db.row("SELECT * FROM ptr_dealer WHERE ptr_dname = 'Kisan Seva Kendra'"));
        assertEquals(1, ((ListView) list.findViewById(R.id.lv_emp_report)).getAdapter().getCount());
    }

    @Test
    public void offlineTheDayIsNotSent() throws Exception {
        Activity_Home home = startAs("fa1");
        storeOfflineLists("fa1");
        Employee_Report list = addDealerVisit(home, "Kisan Seva Kendra");
        // A null active network makes the app see no connection; it is set after the visit is
        // added so only the submit is affected.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Dialog day = openSubmitDialog(list, R.id.btn_emp_submit_report);
        day.findViewById(R.id.etsearch).performClick();
        pickDate(2024, 6, 12);
        day.findViewById(R.id.btnsearch).performClick();

        assertEquals("Please Turn On Your Internet Connection...! ", ShadowToast.getTextOfLatestToast());
        // No dwr row for the picked date shows that nothing was sent.
        assertNull(Db.row("SELECT * FROM dwr WHERE dwr_date = '2024-06-12'"));
    }
}

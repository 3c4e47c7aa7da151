/*
 * Signs in as amm1, opens the GM Report menu and checks its daily, tour and leave buttons. Each
 * one lists team members, and a row's View button starts the matching report screen with the
 * employee's id in the "Empid" extra. The menu activity stays open, so each button is clicked on
 * it in turn. openedByView returns the started class for each assert to compare.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

public class DirectorGmMenuTest extends DirectorTestBase {

    @Test
    public void theGmChecksTheDailyTourAndLeaveReportsOfTheTeam() throws Exception {
        Activity_Home home = startAs("amm1");
        clickRow((ListView) home.findViewById(R.id.listView), "GM Report");
        Gm_Ptr_Report menu = next(Gm_Ptr_Report.class);

        click(menu, R.id.Btn_viewreport);
        Ptr_Gm_Employee_List daily = next(Ptr_Gm_Employee_List.class);
        assertEquals("1 Suresh Pawar View\n", rows(daily, R.id.listView));
        click(daily, R.id.tv_farmer);
        // tv_farmer switches the list to sales officers, so the View button then passes id 4
        // instead of 3.
        waitUntil("the sales officers", () -> rows(daily, R.id.listView).equals("1 Ramesh Shinde View\n"));
        assertEquals(View_Employee_Ptr_Report.class, openedByView(daily, "4"));

        click(menu, R.id.Btn_viewtourreport);
        Ptr_Tour_Gm_Employee_List tour = next(Ptr_Tour_Gm_Employee_List.class);
        assertEquals("1 Suresh Pawar View\n", rows(tour, R.id.listView));
        assertEquals(View_Employee_Tour_Report.class, openedByView(tour, "3"));

        click(menu, R.id.Btn_Check_Leave_Application);
        Gm_Leave_Employee_List leave = next(Gm_Leave_Employee_List.class);
        assertEquals("1 Suresh Pawar View\n", rows(leave, R.id.listView));
        assertEquals(View_Employee_Leave_Report.class, openedByView(leave, "3"));
    }

    /** Taps the first row's View button and returns the screen it starts (with the employee's id). */
    private static Class<?> openedByView(Activity a, String empId) throws Exception {
        ListView list = (ListView) a.findViewById(R.id.listView);
        // A fresh first row is inflated, so the click reaches its btn_view listener without the
        // list being laid out.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_view).performClick();
        // getNextStartedActivity consumes the intent, so a later call sees only the next start.
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(empId, i.getStringExtra("Empid"));
        // Class.forName turns the started component's name back into a Class to compare with the
        // expected screen.
        return Class.forName(i.getComponent().getClassName());
    }
}

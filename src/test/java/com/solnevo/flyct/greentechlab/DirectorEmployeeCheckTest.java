/*
 * Signs in as dir1, opens the Employee Report entry and checks its two buttons. One lists every
 * employee with their figures; the other opens the director employee report, whose list can be
 * switched to sales officers. Both lists are read through rows(...).
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

public class DirectorEmployeeCheckTest extends DirectorTestBase {

    @Test
    public void theDirectorChecksEmployeesCompanyWise() throws Exception {
        Activity_Home home = startAs("dir1");
        clickRow((ListView) home.findViewById(R.id.listView), "Employee Report");
        Employee_Check_Report check = next(Employee_Check_Report.class);

        click(check, R.id.Btn_inovative_life_science);
        All_Employee_List all = next(All_Employee_List.class);
        String everyone = rows(all, R.id.mixlistview);
        // Passing the rows as the message prints the whole list when the count is wrong.
        assertEquals(everyone, 5, everyone.split("\n").length);
        assertTrue(everyone, everyone.startsWith("Anil Deshmukh Call Order 0 Payment 0 Rs. Expenses 0 Rs. Dealer 0"));
        assertTrue(everyone, everyone.contains("Ramesh Shinde(S.O.) Call Order 1 Payment 20000 Rs. Expenses 1050 Rs."));

        click(check, R.id.Btn_asean_agritechnilogies);
        Director_Employee_Report report = next(Director_Employee_Report.class);
        assertTrue(rows(report, R.id.mixlistview).startsWith("Anil Deshmukh Call Order 0"));
        click(report, R.id.l1_dth);
        // Tapping l1_dth reloads the list, so the test waits until the first row has changed to a
        // sales officer.
        waitUntil("the sales officers", () -> rows(report, R.id.mixlistview).startsWith("Ramesh Shinde(S.O.) Call"));
    }
}

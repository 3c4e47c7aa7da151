/*
 * Walks the dealer listings reached from the home screen. One test follows an area manager from a
 * team member to that member's dealers and then to one dealer's profile. The other covers a
 * marketing manager's report over all dealers. Rows are found by position with row and read
 * through the local text helper, with waits where content arrives after loading.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class ReportDealerListTest extends ReportTestBase {

    @Test
    public void anAreaManagerOpensTheDealersOfATeamMemberAndADealersProfile() throws Exception {
        Activity_Home home = startAs("asm1");
        clickRow(home.listView, "My Team");
        Activity_Employee_Details team = next(Activity_Employee_Details.class);
        ListView people = (ListView) team.findViewById(R.id.lv_view_dealer);
        waitForRows(people, 3);
        assertEquals("Ganesh Kale", text(row(people, 1), R.id.tv_name));
        // Row 1, not row 0, is the member whose dealers are opened; that row's image button,
        // rather than the row itself, leads to the dealer list.
        row(people, 1).findViewById(R.id.img_dealer).performClick();

        Activity_Dealer_List dealers = next(Activity_Dealer_List.class);
        ListView list = (ListView) dealers.findViewById(R.id.lv_view_dealer);
        waitForRows(list, 2);
        assertEquals("Patil Agro Agencies", text(row(list, 0), R.id.tv_name));
        row(list, 1).findViewById(R.id.img_info).performClick();

        Activity profile = next(Activity_Customer_Profile.class);
        // Profile fields fill in after loading, so the name is awaited before the number and
        // credit limit are read.
        waitUntil("the profile", () -> "Shree Krishi Kendra".equals(text(profile.getWindow().getDecorView(), R.id.txtname)));
        assertEquals("9700000001", text(profile.getWindow().getDecorView(), R.id.txtnumber));
        assertEquals("200000", text(profile.getWindow().getDecorView(), R.id.txtcreaditlimit));
    }

    @Test
    public void theMarketingManagersDealerReportCountsAllDealers() throws Exception {
        Activity_Home home = startAs("amm1");
        clickRow(home.listView, "Dealer Report");
        Dierctor_AllDealer_Report report = next(Dierctor_AllDealer_Report.class);
        // The count label is shown in brackets, so five dealers appear as "(5)" and must match the
        // adapter's five rows.
        waitUntil("the count", () -> "(5)".equals(text(report.getWindow().getDecorView(), R.id.tv_count)));
        ListView list = (ListView) report.findViewById(R.id.mixlistview);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Jay Kisan Traders", text(row(list, 0), R.id.Txt_Employeename));
    }

    /**
     * Reads the text of the view with the given id under v; a view that is not a TextView throws
     * ClassCastException.
     */
    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}

/*
 * Tests the drawer's Setting and Logout entries. Choosing a year stores its id in the drawer
 * fragment, and the holiday list opened next shows only that year's holidays, which shows the
 * choice is sent on. Logout leaves a live login form, closes home and empties the local user and
 * cached tables.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import database.SQLiteAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The drawer's year setting (master_seting.php), which the next screens send, and logout. */
public class StartDrawerTest extends AppTestBase {

    @Test
    public void anEmployeeChoosesTheYearFromTheDrawer() throws Exception {
        Activity_Home home = startAs("fa1");
        clickDrawer(home, "Setting");
        AlertDialog ask = alert("Do you want to change Year ?");
        // Waiting for both years before confirming means the list dialog that follows can show
        // them.
        waitUntil("the years", () -> home.drawerFragment.Msetting_Year_List.size() == 2);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The year list opens after the confirm button is pressed, so the test waits for a dialog
        // other than the question.
        waitUntil("the year list", () -> ShadowAlertDialog.getLatestAlertDialog() != ask);
        AlertDialog years = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Year", shadowOf(years).getTitle().toString());
        assertEquals("2023-2024", years.getListView().getAdapter().getItem(0));
        shadowOf(years).clickOnItem(0);
        // Choosing item 0, "2023-2024", stores the setting id "1" in the drawer fragment.
        assertEquals("1", home.drawerFragment.Setting_Id);

        // the next screen sends the chosen year: its one holiday, not the latest year's three
        clickRow(home.listView, "Leave");
        click(next(Activity_Leave_Record.class), R.id.Btn_Holiday_List);
        ListView holidays = (ListView) next(Activity_Leave_Tab.class).findViewById(R.id.listView);
        waitUntil("the holidays", () -> holidays.getAdapter() != null);
        // Only one holiday belongs to the chosen year.
        assertEquals(1, holidays.getAdapter().getCount());
    }

    @Test
    public void logoutClearsTheStoredUserAndCachedTablesAndShowsTheLogin() throws Exception {
        Activity_Home home = startAs("fa1");
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        // A row is stored in each cached table, so zero counts after logout show the tables were
        // cleared rather than empty from the start.
        db.insertDistrict("1", "1", "Pune");
        db.insertTaluka("1", "1", "Haveli");
        db.insertPlace("1", "1", "Wagholi");
        db.insertDealer("1", "Shree Krishi Kendra", "9700000001");
        db.insertCrop("1", "Grapes");
        db.close();

        clickDrawer(home, "Logout");
        Activity_Login login = next(Activity_Login.class);
        assertFalse("the login form stays", login.isFinishing());
        assertTrue("home is closed", home.isFinishing());
        db.openToRead();
        // The six counts are summed so that one assertion covers the user table and all five
        // cached tables.
        assertEquals(0, db.Get_Total_User() + db.Get_Total_District() + db.Get_Total_Taluka() + db.Get_Total_Place()
                + db.Get_Total_Delear() + db.Get_Total_Crop());
        db.close();
    }

    @Test
    public void anEmployeeWithTheLongMenuLogsOutFromItsLastEntry() throws Exception {
        // fa2 gets the longer menu, where Logout is the last entry, so this checks that Logout
        // still works from the end of that list.
        Activity_Home home = startAs("fa2");
        clickDrawer(home, "Logout");
        next(Activity_Login.class);
        assertTrue("home is closed", home.isFinishing());
    }
}

/*
 * Checks, for each stored user, which entries the home screen's list holds, how many items its
 * drawer shows, and that tapping an entry opens its screen. The first user comes through startAs.
 * The others come through homeOf, which replaces the stored employee and builds a fresh home
 * screen, so each check sees one employee only.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Activity_Home: the entries and drawer menu each stored employee's designation and report status get. */
public class HomeTest extends AppTestBase {

    @Test
    public void theHubOffersEachDesignationItsEntriesAndAnEntryOpensItsScreen() throws Exception {
        Activity_Home home = startAs("fa1");
        // The number is the drawer's item count, not the entry count. The labels only need to be
        // present, in any order, among other entries.
        assertEntries(home, 6, "Daily Report", "Rejected Report");
        assertEntries(home, 6, "Leave", "Dealer Stock");
        assertNoEntries(home, "Check Report", "My Team", "GM Report", "Employee Report");
        clickRow(home.listView, "Leave");
        next(Activity_Leave_Record.class);

        // fa2 sees Rejected Report without Daily Report and gets a twelve-item drawer, unlike
        // fa1's six.
        Activity_Home reportStatusZero = homeOf("fa2");
        assertEntries(reportStatusZero, 12, "Rejected Report");
        assertNoEntries(reportStatusZero, "Daily Report");
        Activity_Home salesOfficer = homeOf("so1");
        assertEntries(salesOfficer, 6, "Check Report");
        assertNoEntries(salesOfficer, "Rejected Report", "My Team");
        assertEntries(homeOf("asm1"), 6, "Check Report", "My Team", "Today's Orders");
        Activity_Home gm = homeOf("amm1");
        assertEntries(gm, 1, "GM Report", "Leave Report", "Employee Report");
        assertNoEntries(gm, "Daily Report", "Leave");
        Activity_Home director = homeOf("dir1");
        assertEntries(director, 1, "Employee Report", "Product Report");
        assertNoEntries(director, "GM Report", "Daily Report");
    }

    /** The hub as the app opens it for this employee alone. */
    private static Activity_Home homeOf(String userName) {
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        // Deleting the stored user first keeps the previous employee's row from deciding what the
        // new home screen shows.
        db.deleteUser();
        db.close();
        storeEmployee(userName);
        // setup() drives the activity through create, start and resume, so the entry list and the
        // drawer are built by the time this returns.
        return Robolectric.buildActivity(Activity_Home.class).setup().get();
    }

    private static void assertEntries(Activity_Home home, int drawerItems, String... labels) {
        assertEquals(drawerItems, ((RecyclerView) home.findViewById(R.id.drawerListView)).getAdapter().getItemCount());
        List<String> missing = new ArrayList<>(Arrays.asList(labels));
        // removeAll leaves only the labels absent from Entry_Name_List. Comparing with an empty
        // list makes a failure print exactly those labels.
        missing.removeAll(home.Entry_Name_List);
        assertEquals("entries missing", new ArrayList<String>(), missing);
    }

    private static void assertNoEntries(Activity_Home home, String... labels) {
        List<String> shown = new ArrayList<>(Arrays.asList(labels));
        // retainAll keeps only the forbidden labels that do appear, so a failure names each one
        // shown.
        shown.retainAll(home.Entry_Name_List);
        assertEquals("entries shown", new ArrayList<String>(), shown);
    }
}

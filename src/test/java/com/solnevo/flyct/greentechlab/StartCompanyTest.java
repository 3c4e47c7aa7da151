/*
 * Tests the company information screens and the manager's team screens. The farmer tests register
 * a new farmer at login to reach the dashboard, then open the company profile from Contact Us. The
 * employee tests log in with startAs and pick entries from the home list. The offline variants
 * clear the active network before a screen opens: the screens then fall back to a toast and, for
 * bank details, to the copy kept in the local SQLite database. The manager tests log in as asm1
 * and follow one team member into their profile and dealer list.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The company's profile and bank details, a manager's team with their profiles and dealers, the manager screens. */
public class StartCompanyTest extends AppTestBase {

    @Test
    public void aFarmerOpensTheCompanyProfileFromContactUs() throws Exception {
        Farmer_Panel_Dashboard dashboard = farmerDashboard();
        click(dashboard, R.id.img_contact_us);
        Activity_About about = next(Activity_About.class);
        // The profile arrives after the screen opens, so the name is polled, and the other fields
        // are read only once it matches.
        waitUntil("the company profile", () -> text(about, R.id.txtcomp_name).equals("Green Tech Lab"));
        assertEquals("020-5550100", text(about, R.id.txt_phon));
        assertEquals("Healthy soil, healthy crops", text(about, R.id.txt_tag));
    }

    @Test
    public void offlineTheCompanyProfileSaysSo() throws Exception {
        Farmer_Panel_Dashboard dashboard = farmerDashboard();
        offline();
        click(dashboard, R.id.img_contact_us);
        next(Activity_About.class);
        // Offline, the About screen still opens but shows only a toast.
        assertEquals("Please Check Internet Connection!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmployeeSeesTheCompanyBankDetails() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow((ListView) home.findViewById(R.id.listView), "Company Bank Details");
        Activity_Company_details bank = next(Activity_Company_details.class);
        // startsWith allows more text to follow the branch name in the same view.
        waitUntil("the bank", () -> text(bank, R.id.txtbankname).startsWith("State Bank, Market Yard branch"));
    }

    @Test
    public void offlineTheBankDetailsComeFromTheDownloadedCopy() throws Exception {
        Activity_Home home = startAs("fa1");
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        // The local bank copy is written before going offline and differs from the server's
        // branch, so the assertion shows which source was used.
        db.insertbank("1", "State Bank, Chakan");
        db.close();
        offline();
        clickRow((ListView) home.findViewById(R.id.listView), "Company Bank Details");
        Activity_Company_details bank = next(Activity_Company_details.class);
        assertEquals("Please Check Internet Connection!!!", ShadowToast.getTextOfLatestToast());
        // The screen shows the stored copy even though the toast reports no connection.
        assertEquals("State Bank, Chakan", text(bank, R.id.txtbankname));
    }

    @Test
    public void aManagerSeesTheTeamAnEmployeesProfileAndDealers() throws Exception {
        Activity_Home home = startAs("asm1");
        clickRow((ListView) home.findViewById(R.id.listView), "My Team");
        Activity_Employee_Details team = next(Activity_Employee_Details.class);
        ListView list = (ListView) team.findViewById(R.id.lv_view_dealer);
        // asm1's team list holds three rows, and row 1 is fa1.
        waitUntil("the team", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // The row view is taken from the adapter so that its buttons can be clicked directly.
        View fa1 = list.getAdapter().getView(1, null, list);
        assertEquals("Ganesh Kale", ((TextView) fa1.findViewById(R.id.tv_name)).getText().toString());
        // The info button opens the member's profile; the same row's dealer button is clicked
        // afterwards, once the profile has been checked.
        fa1.findViewById(R.id.img_info).performClick();
        Activity_Emp_Profile profile = next(Activity_Emp_Profile.class);
        waitUntil("the profile", () -> text(profile, R.id.Txt_fullname).equals("Ganesh Kale"));
        assertEquals("FA", text(profile, R.id.Txt_desination));
        assertEquals("fa1", text(profile, R.id.Txt_username));

        fa1.findViewById(R.id.img_dealer).performClick();
        Activity_Dealer_List dealers = next(Activity_Dealer_List.class);
        ListView dealerList = (ListView) dealers.findViewById(R.id.lv_view_dealer);
        // fa1 has two dealers, and row 1 is the one checked.
        waitUntil("the dealers", () -> dealerList.getAdapter() != null && dealerList.getAdapter().getCount() == 2);
        View row = dealerList.getAdapter().getView(1, null, dealerList);
        assertEquals("Shree Krishi Kendra", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theAreaAndTerritoryManagerScreensOpenWithTheirToolbar() throws Exception {
        Activity_Home home = startAs("asm1");
        ListView entries = (ListView) home.findViewById(R.id.listView);
        clickRow(entries, "Area Manager");
        Activity_Area_Manager area = next(Activity_Area_Manager.class);
        // A non-null support action bar shows that each screen set up its toolbar.
        assertNotNull(area.getSupportActionBar());
        clickRow(entries, "Territory Manager");
        Activity_Teritory_Manager territory = next(Activity_Teritory_Manager.class);
        assertNotNull(territory.getSupportActionBar());
    }

    /** A farmer registers at the login screen and reaches the farmer dashboard. */
    private static Farmer_Panel_Dashboard farmerDashboard() throws Exception {
        // Starting without a stored user lands on the login form, where the farmer radio button
        // switches to the registration fields.
        Activity login = startApp();
        click(login, R.id.radiofarmer);
        type(login, R.id.editTextFarmerName, "Raju Jadhav");
        type(login, R.id.editTextFarmerphone, "9811122233");
        type(login, R.id.editTextFarmerlocation, "Supe");
        click(login, R.id.buttonSubmit);
        // The registration success popup must be closed before the dashboard opens.
        popup("Record Inserted Successfully!").findViewById(R.id.close).performClick();
        return next(Farmer_Panel_Dashboard.class);
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static String text(Activity a, int id) {
        // Reads any TextView's text, EditText fields included.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the app with Robolectric from a signed-in user's home screen into the alerts, offers,
 * schemes and price-list screens, and checks what each one shows against the stub server's
 * database. Each test starts the app, taps a home-list row by its label, then waits for the list
 * adapter to fill, because the screens load their data asynchronously. Some tests change the stub
 * database first, by deleting rows or dropping a table, to reach the empty path and the failure
 * path and to tell their two messages apart. The private helpers at the end wrap the open-entry,
 * wait-for-rows and read-text steps.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import config.ProjectConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** Company alerts, offers, schemes and the price list, from the home screen. */
public class CatalogTest extends AppTestBase {

    @Test
    public void anEmployeeReadsTheAlertsAndOpensAnAlertsImage() throws Exception {
        // The test waits for exactly two rows, and reading row 0 as the newest alert relies on the
        // adapter's order.
        ListView list = listOf(open("fa1", "New Alert", Notification_Activity.class), R.id.listView1, 2);
        // Passing a null convertView makes the adapter inflate and bind a fresh row, so the texts
        // can be read without the list ever being laid out.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Dealer meet at Nashik on 15 October", text(newest, R.id.txtnotice));
        assertEquals("2024-10-01", text(newest, R.id.txt_date));

        newest.findViewById(R.id.img_notify).performClick();
        // peekNextStartedActivity reads the intent without consuming it, so next(...) on the
        // following line can still take the same start.
        Intent shown = shadowOf(app()).peekNextStartedActivity();
        ImageView image = (ImageView) next(Activity_View_Image.class).findViewById(R.id.Img);
        assertEquals("https://backend.example/images/alert2.png", shown.getStringExtra("Image"));
        // The drawable appears only after the image at the URL has loaded, so the test polls for
        // it instead of checking at once.
        waitUntil("the alert's image", () -> image.getDrawable() != null);
    }

    @Test
    public void withoutAlertsTheScreenSaysNoRecordAndCloses() throws Exception {
        // An empty table gives the server no rows to return, which leads to the "No Record" popup
        // and not to the error message.
        Db.update("DELETE FROM alert");
        Activity alerts = open("fa1", "New Alert", Notification_Activity.class);
        popup("No Record Found.!").findViewById(R.id.close).performClick();
        // Closing the popup is expected to finish the alerts screen itself.
        assertEquals(true, alerts.isFinishing());
    }

    @Test
    public void whenTheAlertsCannotBeLoadedTheScreenSaysSoNotThatThereAreNone() throws Exception {
        // Dropping the table makes the load fail, so the message must differ from the empty-list
        // one in the test above.
        Db.update("DROP TABLE alert");
        open("fa1", "New Alert", Notification_Activity.class);
        popup("Unable to load alerts. Please check your connection and try again.");
    }

    @Test
    public void aDealerSeesTheOffers() throws Exception {
        // The user is set up with storeDealer before startApp here, instead of through startAs as
        // open() does.
        storeDealer("dealer1");
        clickRow((ListView) startApp().findViewById(R.id.listView), "New Offers");
        ListView list = listOf(next(Offer_Activity.class), R.id.listView1, 2);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("One case of Bio Shield free with 10 cases", text(newest, R.id.txtnotice));
        // ActivOfferTab is a static field that the offers path sets to "YES", so it is checked
        // after the screen has opened.
        assertEquals("YES", ProjectConfig.ActivOfferTab);
    }

    @Test
    public void anEmployeeOpensASchemeFromTheSchemeList() throws Exception {
        ListView list = listOf(open("fa1", "Schemes", Scheme_List.class), R.id.lv_orderlist, 2);
        // Row 1, not row 0, holds the scheme under test, so the adapter's row order matters here.
        View rabi = list.getAdapter().getView(1, null, list);
        assertEquals("Rabi cash discount", text(rabi, R.id.Txt_Name));
        assertEquals("2025-01-31", text(rabi, R.id.Txt_Enddate));

        // The click goes to the inflated row view, so the row's own click listener must start
        // View_Scheme.
        rabi.performClick();
        View_Scheme scheme = next(View_Scheme.class);
        assertEquals("Rabi cash discount", ((TextView) scheme.findViewById(R.id.Txt_Schemename)).getText().toString());
    }

    @Test
    public void withoutSchemesTheListSaysItIsEmpty() throws Exception {
        Db.update("DELETE FROM scheme");
        open("fa1", "Schemes", Scheme_List.class);
        // With no schemes the screen shows an alert dialog, not a popup, so alert(...) is used to
        // check the text.
        alert("Scheme List Is Empty...!!!");
    }

    @Test
    public void thePriceListNarrowsToAProductAndPacking() throws Exception {
        Activity_ShowPrice prices = open("fa1", "Price List", Activity_ShowPrice.class);
        ListView list = listOf(prices, R.id.mixlistview, 4);
        // Product_Name_List feeds the product dialog and fills separately from the list, so it
        // must hold three names before the field is tapped.
        waitUntil("the products", () -> prices.Product_Name_List.size() == 3);

        click(prices, R.id.edtproductname);
        chooseInDialog("Green Grow");
        // Choosing a product both fills Packing_Name_List and narrows the list to that product's
        // two rows, and both must hold before the packing field is tapped.
        waitUntil("its packings", () -> prices.Packing_Name_List.size() == 2 && list.getAdapter().getCount() == 2);
        click(prices, R.id.edtpacking);
        chooseInDialog("1 ltr");
        // Product and packing together leave one price row.
        waitUntil("the price", () -> list.getAdapter().getCount() == 1);

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Green Grow", text(row, R.id.TextView02));
        assertEquals("1 ltr", text(row, R.id.TextView03));
        // TextView04 and TextView07 hold two different prices of the row, each shown with two
        // decimals.
        assertEquals("300.00", text(row, R.id.TextView04));
        assertEquals("380.00", text(row, R.id.TextView07));
    }

    @Test
    public void thePackingNeedsAProductAndOfflineThePriceListSaysSo() throws Exception {
        Activity_Home home = startAs("fa1");
        ListView entries = (ListView) home.findViewById(R.id.listView);
        clickRow(entries, "Price List");
        click(next(Activity_ShowPrice.class), R.id.edtpacking);
        // Tapping packing before any product only toasts, and no choice dialog opens.
        assertEquals("please First Select Product", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the connectivity check sees no connection, so the second
        // visit to the price list toasts instead of loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        clickRow(entries, "Price List");
        next(Activity_ShowPrice.class);
        assertEquals("Please Check Internet Connection!!!", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the app as the user and opens the home screen's entry. */
    private static <T extends Activity> T open(String user, String entry, Class<T> screen) throws Exception {
        // Each call starts a fresh app as the given user, so no screens are carried over from an
        // earlier call.
        Activity_Home home = startAs(user);
        clickRow((ListView) home.findViewById(R.id.listView), entry);
        return next(screen);
    }

    private static ListView listOf(Activity a, int id, int rows) throws Exception {
        ListView list = (ListView) a.findViewById(id);
        // The adapter stays null until data arrives, so it is checked before counting, and the
        // exact count makes extra rows fail too.
        waitUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    private static String text(View row, int id) {
        // Fails with a ClassCastException when the id is not a text view, and with a
        // NullPointerException when the row lacks that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

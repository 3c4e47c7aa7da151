/*
 * Drives the order screens through Robolectric and checks what each one refuses: a missing dealer,
 * godown, product or quantity, a customer left unchosen, an unpicked dispatch godown, a second
 * verification, and work tried with no network. Each test starts from startAs with a role string
 * and moves between activities with next. It then reads toast or dialog text, the stub server's
 * tables through Db, and local SQLite counts through stored. Where a refusal is tested, the test
 * also expects zero new rows in the stub orders table and in the local store. The two private
 * helpers put one packing in the cart and read a local count.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** The rules and error paths the order jobs rest on: required choices, refused requests, no connection. */
public class OrderRulesTest extends AppTestBase {

    @Test
    public void anOrderNeedsADealerAndAGodownWhetherPlacedOrStoredOffline() throws Exception {
        Activity_Productdetails details = packingInCart(startAs("fa1"));
        click(details, R.id.imageView_search);
        Activity_ConfirmOrder confirm = next(Activity_ConfirmOrder.class);
        // Both bottom bars are pressed before a dealer is chosen, and each answers with its own
        // wording, so the two toasts are asserted separately.
        click(confirm, R.id.linearlayoutbottom);
        assertEquals("Select Dealer", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.linearlayoutbottom1);
        assertEquals("Please Select Dealer Name...!!!", ShadowToast.getTextOfLatestToast());

        // The dealer dialog is opened only once two customers sit in local SQLite, so its list
        // holds the row clicked next.
        waitUntil("the dealers", () -> stored(SQLiteAdapter::Get_Total_Customer) == 2);
        click(confirm, R.id.editTextoutlet);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.Dealer_List), "Shree Krishi Kendra");
        click(confirm, R.id.linearlayoutbottom);
        assertEquals("Please Select Godown", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.linearlayoutbottom1);
        assertEquals("Please Select Godown...!!!", ShadowToast.getTextOfLatestToast());
        // Joins two counts into one string: stub orders rows from ord_id 100 up, and local SQLite
        // orders. "0 0" means the order was neither placed nor stored offline.
        assertEquals("0 0", Db.value("SELECT COUNT(*) FROM orders WHERE ord_id >= 100") + " " + stored(SQLiteAdapter::Get_Total_Order));
    }

    @Test
    public void theCartCountOpensTheOrderConfirmation() throws Exception {
        // The only check is that next finds Activity_ConfirmOrder started after the cart count is
        // tapped.
        click(packingInCart(startAs("fa1")), R.id.texttotalcount);
        next(Activity_ConfirmOrder.class);
    }

    @Test
    public void theQuickOrderAsksForEachChoiceInTurn() throws Exception {
        Activity_Home home = startAs("fa1");
        // Each press comes before the choice it needs, so each toast names the first missing
        // field, in the order dealer, godown, product, then quantity.
        clickRow((ListView) home.findViewById(R.id.listView), "New Order");
        New_Order order = next(New_Order.class);
        // Tapping the product field before a dealer is picked is refused with a toast.
        click(order, R.id.edtproductname);
        assertEquals("Please Select Dealer First...!!!", ShadowToast.getTextOfLatestToast());
        click(order, R.id.btnadd);
        assertEquals("please Select Product", ShadowToast.getTextOfLatestToast());
        click(order, R.id.linearlayoutbottom);
        assertEquals("Select Dealer Name", ShadowToast.getTextOfLatestToast());
        pick(order, R.id.Edt_Dealer, "Shree Krishi Kendra");
        click(order, R.id.linearlayoutbottom);
        assertEquals("Select Godown", ShadowToast.getTextOfLatestToast());
        pick(order, R.id.editTextgodown, "Pune Godown");
        click(order, R.id.linearlayoutbottom);
        assertEquals("Select Product", ShadowToast.getTextOfLatestToast());
        // Product and packing are now set but no quantity, so the add button stops at the
        // quantity.
        pick(order, R.id.edtproductname, "Green Grow");
        pick(order, R.id.edtpacking, "1 ltr");
        click(order, R.id.btnadd);
        assertEquals("please Enter Product Quantity", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCartConfirmedWithoutChoosingACustomerIsRefused() throws Exception {
        // An "so1" session puts a packing in the cart, then returns home through the app icon and
        // opens the confirm list from there.
        click(packingInCart(startAs("so1")), R.id.imageView_appicon);
        clickRow((ListView) next(Activity_Home.class).findViewById(R.id.listView), "Confirm Order");
        click(next(Activity_MyConfirmOrder.class), R.id.linearlayoutbottom);
        // This refusal comes as the app's popup, not a toast. The asserts after it expect no stub
        // order and the cart item still stored locally.
        popup("Select Customer.");
        assertEquals("0", Db.value("SELECT COUNT(*) FROM orders WHERE ord_id >= 100"));
        assertEquals(1, stored(SQLiteAdapter::Get_Total_Cart));
    }

    @Test
    public void theDispatchGodownMustBeChosen() throws Exception {
        Activity_Home home = startAs("asm1");
        clickRow((ListView) home.findViewById(R.id.listView), "New Orders");
        // The list is waited on until it holds two rows, before its first row is used.
        ListView orders = (ListView) next(Activity_New_order.class).findViewById(R.id.mixlistview);
        waitUntil("the new orders", () -> orders.getCount() == 2);
        // A fresh row view is built from the adapter and its TextView04 is clicked, which must
        // open Activity_SetGodawon.
        orders.getAdapter().getView(0, null, orders).findViewById(R.id.TextView04).performClick();
        click(next(Activity_SetGodawon.class), R.id.btn_set_godown);
        assertEquals("Please Select Godown...!!!", ShadowToast.getTextOfLatestToast());
        // Order 2 in the stub database keeps a null fk_dg_id, so no godown was written.
        assertEquals(null, Db.value("SELECT fk_dg_id FROM orders WHERE ord_id = 2"));
    }

    @Test
    public void anOrderVerifiedMeanwhileCannotBeVerifiedAgain() throws Exception {
        Activity_Home home = startAs("asm1");
        clickRow((ListView) home.findViewById(R.id.listView), "Today's Orders");
        ListView orders = (ListView) next(Activity_Todays_Order.class).findViewById(R.id.lv_orderlist);
        // getAdapter can be null until the list loads, hence the null check before getCount.
        waitUntil("the orders to verify", () -> orders.getAdapter() != null && orders.getCount() == 2);
        // The stub's order 3 is marked verified after the list has loaded, so the screen still
        // offers it. Clicking the second row and confirming with yes must end in the refusal
        // toast.
        Db.update("UPDATE orders SET ord_verify = '1' WHERE ord_id = 3");
        orders.getAdapter().getView(1, null, orders).findViewById(R.id.img_dealer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitUntil("the refusal", () -> "Can not Verify Order...".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutAConnectionOfflineOrdersAreNotSyncedNorDataDownloadedAndAnOrderCanBeDeleted() throws Exception {
        Activity_Home home = startAs("fa1");
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        db.insertCustomer("1", "Shree Krishi Kendra");
        db.insertGodown("1", "Pune Godown");
        // insertOrder returns a long row id, narrowed to int so the order detail below is linked
        // to it.
        int order = (int) db.insertOrder("1", "1", "Main Road, Wagholi", "05-08-2024");
        db.insertOrderDetails(order, 2, "380.00", "3", "1 ltr(Green Grow)");
        db.close();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app is expected to refuse both the sync and the
        // download. Nothing restores the network in this test.
        shadowOf(cm).setActiveNetworkInfo(null);

        clickRow((ListView) home.findViewById(R.id.listView), "Offline Orders");
        ListView orders = (ListView) next(Offline_Take_Order_Activity.class).findViewById(R.id.listView);
        orders.getAdapter().getView(0, null, orders).findViewById(R.id.Btn_Syn).performClick();
        assertEquals("No internet connection Order is not submitted.", ShadowToast.getTextOfLatestToast());
        // The offline order stays in local SQLite and nothing reaches the stub server.
        assertEquals(1, stored(SQLiteAdapter::Get_Total_Order));
        assertEquals("0", Db.value("SELECT COUNT(*) FROM orders WHERE ord_id >= 100"));

        clickDrawer(home, "Download Offline Data");
        click(next(Offline_Database_Activity.class), R.id.Btn_Downloadofflinedatabase);
        assertEquals("No Internet Connection Offline data is not downloaded...! ", ShadowToast.getTextOfLatestToast());

        // The row view built before the download is reused for delete. After it, the offline
        // orders screen is expected again, empty, and the local count drops to zero.
        orders.getAdapter().getView(0, null, orders).findViewById(R.id.Btn_delete).performClick();
        assertEquals(0, ((ListView) next(Offline_Take_Order_Activity.class).findViewById(R.id.listView)).getCount());
        assertEquals(0, stored(SQLiteAdapter::Get_Total_Order));
    }

    @Test
    public void anOfflineDownloadTheServerFailsIsNotReportedAsStored() throws Exception {
        Activity_Home home = startAs("fa1");
        // Dropping order_product on the stub database makes the server side of the download fail.
        // The app must then show the incomplete popup instead of a success.
        Db.update("DROP TABLE order_product CASCADE");
        clickDrawer(home, "Download Offline Data");
        click(next(Offline_Database_Activity.class), R.id.Btn_Downloadofflinedatabase);
        popup("Offline data is not downloaded completely...!!!");
    }

    @Test
    public void anOfflineOrderWhoseDealerIsNoLongerStoredLeavesTheNextOrdersDealerInPlace() throws Exception {
        Activity_Home home = startAs("fa1");
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        db.insertCustomer("1", "Shree Krishi Kendra");
        db.insertGodown("1", "Pune Godown");
        // Dealer 9 has no stored customer row, while dealer 1 does. The second listed order must
        // still show dealer 1's name.
        db.insertOrder("9", "1", "Main Road, Wagholi", "05-08-2024");
        db.insertOrder("1", "1", "Main Road, Wagholi", "06-08-2024");
        db.close();
        clickRow((ListView) home.findViewById(R.id.listView), "Offline Orders");
        ListView orders = (ListView) next(Offline_Take_Order_Activity.class).findViewById(R.id.listView);
        TextView dealer = (TextView) orders.getAdapter().getView(1, null, orders).findViewById(R.id.Txt_delarname);
        assertEquals("Shree Krishi Kendra", dealer.getText().toString());
    }

    /** Products, company 1, Green Grow's packings: one "250 ml" in the cart; returns the packings screen. */
    private static Activity_Productdetails packingInCart(Activity_Home home) throws Exception {
        Activity_Productdetails details = firstProductsPackings(home);
        GridView packings = (GridView) details.findViewById(R.id.gridView);
        // The plus on the grid's first cell adds one of that packing to the cart.
        packings.getAdapter().getView(0, null, packings).findViewById(R.id.imageViewplus).performClick();
        return details;
    }

    /** A count the app's own SQLite tables give. */
    private static int stored(java.util.function.Function<SQLiteAdapter, Integer> count) {
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToRead();
        try {
            // The adapter is closed in finally, so a failing count still releases it before the
            // exception reaches the test.
            return count.apply(db);
        } finally {
            db.close();
        }
    }
}

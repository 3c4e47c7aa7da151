/*
 * Runs the product and order jobs end to end against the stubserver database and the app's own
 * SQLite store. The jobs cover browsing products and descriptions, filling the cart from list rows
 * and packing grids, placing orders online and offline, syncing offline orders, reading a dealer's
 * orders, and asm1's order history, order processing and verification. Each test starts the app as
 * a stored user and walks the screens. It then checks results on screen, in the app's tables
 * through stored and cartQty, and in the server's orders through placedOrder, which looks only at
 * order ids from 100 up. Most lists fill asynchronously, so a list is read only after a wait on
 * its count or adapter.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import database.SQLiteAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** The jobs of products and orders, one test each, as a user runs them from the app's start. */
public class OrderJobsTest extends AppTestBase {

    @Test
    public void browseACompanysProductsThenReadDetailsAndADescriptionInAChosenLanguage() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow((ListView) home.findViewById(R.id.listView), "Products");
        Product product = next(Product.class);
        click(product, R.id.Btn_inovative_life_science);
        Product_List list = next(Product_List.class);
        ListView products = (ListView) list.findViewById(R.id.mixlistview);
        waitUntil("the products", () -> products.getCount() > 0);
        // texts reads the title of every row, so this checks both the number of products and their
        // order.
        assertEquals("[Green Grow, Root Boost, Bio Shield]", texts(products, R.id.txttitle).toString());
        ImageView picture = (ImageView) products.getAdapter().getView(0, null, products).findViewById(R.id.imageView1);
        // Picasso hands a finished picture over after a 200 ms delay on its own looper, which runs
        // only as Robolectric's clock moves, so the clock moves on while the test waits.
        waitUntil("the product's picture", () -> {
            // Each poll moves the clock 20 ms, so the 200 ms handover is reached within about ten
            // polls.
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            return loaded(picture);
        });

        products.getAdapter().getView(0, null, products).findViewById(R.id.imageView2).performClick();
        Activity_Productdetails details = next(Activity_Productdetails.class);
        GridView packings = (GridView) details.findViewById(R.id.gridView);
        // The first product has two packings.
        waitUntil("the packings", () -> packings.getCount() == 2);
        assertEquals("[250 ml(Green Grow), 1 ltr(Green Grow)]", texts(packings, R.id.TextView01).toString());

        products.getAdapter().getView(0, null, products).findViewById(R.id.txttitle).performClick();
        Activity_desc desc = next(Activity_desc.class);
        TextView name = (TextView) desc.findViewById(R.id.textView_productname);
        waitUntil("the description", () -> name.getText().toString().equals("Green Grow"));
        ImageView image = (ImageView) desc.findViewById(R.id.textView_productImage);
        waitUntil("the description's picture", () -> loaded(image));
        // The description table holds three rows both before and after the language change, so the
        // switch replaces its rows instead of appending to them.
        assertEquals(3, ((TableLayout) desc.findViewById(R.id.t1)).getChildCount());
        // The language picker is opened only once the list holds Marathi, so chooseInDialog can
        // find it.
        waitUntil("the languages", () -> desc.Language_Name_List.contains("Marathi"));
        click(desc, R.id.spin_language);
        chooseInDialog("Marathi");
        // The Marathi name is awaited, and the contents line is read only after it has arrived.
        waitUntil("the Marathi description", () -> name.getText().toString().equals("ग्रीन ग्रो"));
        assertEquals("नत्र, स्फुरद, पालाश", ((TextView) desc.findViewById(R.id.textView_productcontain)).getText().toString());
        assertEquals(3, ((TableLayout) desc.findViewById(R.id.t1)).getChildCount());
    }

    @Test
    public void addAProductToTheCartWithTheQuantityTypedInItsRow() throws Exception {
        ListView products = productList();
        View row = products.getAdapter().getView(0, null, products);
        ((EditText) row.findViewById(R.id.edt_total)).setText("4");
        // Typing 4 in the row's own field and tapping add puts exactly that quantity in the cart.
        row.findViewById(R.id.btnaddtocart).performClick();
        // The row item is read as a database.Packages; its pk_id is the key cartQty looks up.
        assertEquals("4", cartQty(((database.Packages) products.getAdapter().getItem(0)).getPk_id()));
    }

    @Test
    public void clearAProductsQuantityThenTapPlus() throws Exception {
        ListView products = productList();
        View row = products.getAdapter().getView(0, null, products);
        ((EditText) row.findViewById(R.id.edt_total)).setText("");
        row.findViewById(R.id.imageViewplus).performClick();
        // After the field is emptied, one tap of plus gives 1, as if counting up from zero.
        assertEquals("1", text(row, R.id.edt_total));
    }

    @Test
    public void putAPackingInTheCartAndPlaceTheOrderForADealerAndGodown() throws Exception {
        Activity_Home home = startAs("fa1");
        Activity_Productdetails details = firstProductsPackings(home);
        GridView packings = (GridView) details.findViewById(R.id.gridView);
        // Index 1 is the second packing. Tapping its quantity field opens a dialog where the
        // quantity is typed, and btn11 confirms it.
        packings.getAdapter().getView(1, null, packings).findViewById(R.id.edt_total).performClick();
        Dialog qty = ShadowDialog.getLatestDialog();
        ((EditText) qty.findViewById(R.id.editTextotp)).setText("3");
        qty.findViewById(R.id.btn11).performClick();

        // Going back from the details screen leads to the take-order screen in this flow.
        details.onBackPressed();
        Activity_Take_Order takeOrder = next(Activity_Take_Order.class);
        click(takeOrder, R.id.imageView_search);
        Activity_ConfirmOrder confirm = next(Activity_ConfirmOrder.class);
        // The confirm screen puts dealers and godowns in the app's tables, and the pickers are
        // opened only once two of each are stored.
        waitUntil("the dealers and godowns", () -> stored(SQLiteAdapter::Get_Total_Customer) == 2
                && stored(SQLiteAdapter::Get_Total_Godown) == 2);
        click(confirm, R.id.editTextoutlet);
        // The dealer picker is a list inside a dialog, so its row is tapped there, while the
        // godown is picked through chooseInDialog.
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.Dealer_List), "Shree Krishi Kendra");
        click(confirm, R.id.editTextgodown);
        chooseInDialog("Pune Godown");
        type(confirm, R.id.ed_deliverto, "Main Road, Wagholi");
        click(confirm, R.id.linearlayoutbottom);
        alert("Order Placed successfully...!!!");

        Map<String, Object> order = placedOrder(1);
        // Expected: employee 5, godown 1, the typed address, product detail 2 (the second
        // packing), quantity 3 and rate 380.00.
        assertEquals("5 1 Main Road, Wagholi 2 3 380.00", order.get("fk_et_id") + " " + order.get("fk_dg_id") + " "
                + order.get("deliver_to") + " " + order.get("fk_product_d_id") + " " + order.get("product_qty") + " "
                + order.get("product_rate"));
    }

    @Test
    public void aPackingQuantityWithTooManyDigitsAsksForTheQuantity() throws Exception {
        Activity_Productdetails details = firstProductsPackings(startAs("fa1"));
        GridView packings = (GridView) details.findViewById(R.id.gridView);
        packings.getAdapter().getView(1, null, packings).findViewById(R.id.edt_total).performClick();
        Dialog qty = ShadowDialog.getLatestDialog();
        ((EditText) qty.findViewById(R.id.editTextotp)).setText("99999999999");
        qty.findViewById(R.id.btn11).performClick();
        // An eleven-digit quantity is refused with a toast.
        assertEquals("Please Enter Qty", ShadowToast.getTextOfLatestToast());
        // -1 means product id 2, the second packing, never entered the cart.
        assertEquals("-1", cartQty(2));
    }

    @Test
    public void quickNewOrderWithDealerProductPackingAndGodownPickers() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow((ListView) home.findViewById(R.id.listView), "New Order");
        New_Order order = next(New_Order.class);
        pick(order, R.id.Edt_Dealer, "Patil Agro Agencies");
        pick(order, R.id.edtproductname, "Root Boost");
        pick(order, R.id.edtpacking, "500 ml");
        type(order, R.id.edtqty, "4");
        click(order, R.id.btnadd);
        pick(order, R.id.editTextgodown, "Nashik Godown");
        type(order, R.id.ed_deliverto, "Station Road, Loni Kalbhor");
        click(order, R.id.linearlayoutbottom);
        // This screen's success wording differs from the confirm screen's, and each flow's own
        // wording is matched exactly.
        alert("Order Placed Sucessfully....!!!");

        Map<String, Object> placed = placedOrder(2);
        // Customer 2 is the dealer picked here. Godown 2, product detail 3, quantity 4 and rate
        // 300.00 are expected.
        assertEquals("5 2 3 4 300.00", placed.get("fk_et_id") + " " + placed.get("fk_dg_id") + " "
                + placed.get("fk_product_d_id") + " " + placed.get("product_qty") + " " + placed.get("product_rate"));
    }

    @Test
    public void theNewOrderScreensCartPollEndsWhenTheScreenIsDestroyed() throws Exception {
        Activity_Home home = startAs("fa1");
        // Threads already running a New_Order nested run method are noted first, so only threads
        // started by this screen count.
        Set<Thread> earlier = cartPolls();
        clickRow((ListView) home.findViewById(R.id.listView), "New Order");
        waitUntil("a screen to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // The started intent is built into a controller by hand, so the test holds the activity's
        // lifecycle and can destroy it below.
        ActivityController<New_Order> order = Robolectric.buildActivity(New_Order.class, shadowOf(app()).getNextStartedActivity()).setup();
        // A thread missing from the earlier set shows that the poll has started.
        waitUntil("the cart poll", () -> !earlier.containsAll(cartPolls()));
        // After pause, stop and destroy, the wait passes only when every poll thread is again one
        // of the earlier ones.
        order.pause().stop().destroy();
        waitUntil("the cart poll to end", () -> earlier.containsAll(cartPolls()));
    }

    /** The threads that run New_Order's cart poll. */
    private static Set<Thread> cartPolls() {
        Set<Thread> polls = new HashSet<>();
        // Takes one snapshot of all live threads' stacks, so the result is true only for that
        // moment.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                // A thread counts when any frame of its stack is a method named run in a class
                // whose name starts with New_Order's name followed by a dollar sign, meaning a
                // class nested in it.
                if (frame.getClassName().startsWith(New_Order.class.getName() + "$") && frame.getMethodName().equals("run")) {
                    polls.add(thread.getKey());
                }
            }
        }
        return polls;
    }

    @Test
    public void confirmTheCartForAChosenCustomer() throws Exception {
        Activity_MyConfirmOrder confirm = twoOfTheFirstPackingToConfirm();
        ListView cart = (ListView) confirm.findViewById(R.id.mixlistview);
        assertEquals(1, cart.getCount());
        View line = cart.getAdapter().getView(0, null, cart);
        // One cart line of two packings: 944 is the line total, and 1113.92 adds 18 % GST to it
        // (944 × 1.18).
        assertEquals("18 % 944 1113.92", text(line, R.id.Txt_GST) + " " + text(line, R.id.TextViewTotal) + " "
                + text(line, R.id.TextViewGTotal));
        pick(confirm, R.id.editTextoutlet, "Sai Fertilizers");
        click(confirm, R.id.linearlayoutbottom);
        // Placing the order leads back to home, where the success popup is shown.
        next(Activity_Home.class);
        popup("Order Place Sucessfully.");

        Map<String, Object> placed = placedOrder(4);
        // so1 placed this order, so the employee id is 4 rather than fa1's 5, and godown is null
        // because this flow picks none.
        assertEquals("4 null 1 2 400.00", placed.get("fk_et_id") + " " + placed.get("fk_dg_id") + " "
                + placed.get("fk_product_d_id") + " " + placed.get("product_qty") + " " + placed.get("product_rate"));
    }

    @Test
    public void editACartLineFromTheConfirmOrderList() throws Exception {
        ListView cart = (ListView) twoOfTheFirstPackingToConfirm().findViewById(R.id.mixlistview);
        cart.getAdapter().getView(0, null, cart).findViewById(R.id.TextView07).performClick();
        // Searching from the dialog's content view lets text() find the views inside the dialog.
        View qty = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // TextView07 opens the quantity dialog, filled with the line's name and its quantity of 2.
        assertEquals("250 ml(Green Grow) 2", text(qty, R.id.Txt_Pname) + " " + text(qty, R.id.editTextotp));
    }

    @Test
    public void downloadDataForOfflineWorkThenClearIt() throws Exception {
        Activity_Home home = startAs("fa1");
        clickDrawer(home, "Download Offline Data");
        click(next(Offline_Database_Activity.class), R.id.Btn_Downloadofflinedatabase);
        popup("Store Offline Data Successfully...!!!");
        // The first download stores five product details, two godowns and two dealers in the app's
        // tables.
        assertEquals("5 products, 2 godowns, 2 dealers", stored(SQLiteAdapter::Get_Total_Product_Details) + " products, "
                + stored(SQLiteAdapter::Get_Total_Godown) + " godowns, " + stored(SQLiteAdapter::Get_Total_Customer) + " dealers");
        // Closing the popup leaves the offline screen, whose second button stores the dealer data
        // counted by Get_Total_Delear.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        click(next(Offline_Database_Activity.class), R.id.Btn_dealerdata);
        popup("Store Offline Data Successfully...!!!");
        assertEquals(2, stored(SQLiteAdapter::Get_Total_Delear));

        clickDrawer(home, "Clear Offline Data");
        click(next(Clear_Offline_Data.class), R.id.Btn_clear_offline_data);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The clear is confirmed with the positive button; only the dealer count is awaited before
        // the closing alert is checked.
        waitUntil("the dealer data cleared", () -> stored(SQLiteAdapter::Get_Total_Delear) == 0);
        alert("Offline data clear sucessfully....!!!!");
    }

    @Test
    public void takeAnOrderOfflineThenReviewAndSyncIt() throws Exception {
        Activity_Home home = startAs("fa1");
        clickDrawer(home, "Download Offline Data");
        // The offline data is downloaded while the network is still up, before the order steps
        // below.
        click(next(Offline_Database_Activity.class), R.id.Btn_Downloadofflinedatabase);
        popup("Store Offline Data Successfully...!!!");
        Activity_Productdetails details = firstProductsPackings(home);
        GridView packings = (GridView) details.findViewById(R.id.gridView);
        // One tap of plus on the second packing puts quantity 1 in the cart.
        packings.getAdapter().getView(1, null, packings).findViewById(R.id.imageViewplus).performClick();

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored for the sync; setting null makes
        // the app see no connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        click(details, R.id.imageView_search);
        Activity_ConfirmOrder confirm = next(Activity_ConfirmOrder.class);
        click(confirm, R.id.editTextoutlet);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.Dealer_List), "Patil Agro Agencies");
        click(confirm, R.id.editTextgodown);
        chooseInDialog("Nashik Godown");
        type(confirm, R.id.ed_deliverto, "Station Road, Loni Kalbhor");
        // linearlayoutbottom1 stores the order in the app's tables, where linearlayoutbottom
        // places it on the server.
        click(confirm, R.id.linearlayoutbottom1);
        popup("Order store sucessfully.");

        clickRow((ListView) home.findViewById(R.id.listView), "Offline Orders");
        ListView orders = (ListView) next(Offline_Take_Order_Activity.class).findViewById(R.id.listView);
        View row = orders.getAdapter().getView(0, null, orders);
        assertEquals("Patil Agro Agencies Nashik Godown", text(row, R.id.Txt_delarname) + " " + text(row, R.id.Txt_godownname));
        row.findViewById(R.id.Btn_Vieworder).performClick();
        ListView lines = (ListView) next(Offline_Vieworder.class).findViewById(R.id.mixlistview);
        View line = lines.getAdapter().getView(0, null, lines);
        assertEquals("1 ltr(Green Grow) 1 380.00", text(line, R.id.TextView02) + " " + text(line, R.id.TextView03)
                + " " + text(line, R.id.TextView05));

        shadowOf(cm).setActiveNetworkInfo(online);
        row.findViewById(R.id.Btn_Syn).performClick();
        popup("Order Place sucessfully.");
        // The sync runs with the network restored, and the zero count shows the local order table
        // was emptied by it.
        assertEquals(0, stored(SQLiteAdapter::Get_Total_Order));
        Map<String, Object> synced = placedOrder(2);
        // The synced order carries what was entered offline: customer 2, godown 2, the typed
        // address, product detail 2, quantity 1 at 380.00.
        assertEquals("5 2 Station Road, Loni Kalbhor 2 1 380.00", synced.get("fk_et_id") + " " + synced.get("fk_dg_id") + " "
                + synced.get("deliver_to") + " " + synced.get("fk_product_d_id") + " " + synced.get("product_qty") + " "
                + synced.get("product_rate"));
    }

    @Test
    public void aDealerStoresAnOrderOfflineWithItsDeliveryPlaceAndProduct() throws Exception {
        storeDealer("dealer4");
        // The stored dealer's app is started with startApp, and its first screen is used as the
        // home screen.
        Activity_Productdetails details = firstProductsPackings((Activity_Home) startApp());
        GridView packings = (GridView) details.findViewById(R.id.gridView);
        packings.getAdapter().getView(1, null, packings).findViewById(R.id.imageViewplus).performClick();
        click(details, R.id.imageView_search);
        Activity_ConfirmOrder confirm = next(Activity_ConfirmOrder.class);
        type(confirm, R.id.ed_deliverto, "Station Road, Loni Kalbhor");
        click(confirm, R.id.linearlayoutbottom1);
        popup("Order store sucessfully.");

        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToRead();
        // Reads the first stored order's delivery place and the first stored order line's name
        // from the app's own tables.
        String stored = db.retrieveAllOrder().get(0).getdeler_to() + " " + db.retrieveAllOrderDetails().get(0).getname();
        db.close();
        assertEquals("Station Road, Loni Kalbhor 1 ltr(Green Grow)", stored);
    }

    @Test
    public void aDealerReadsTheirOrdersAndAnOrdersLines() throws Exception {
        storeDealer("dealer4");
        clickDrawer(startApp(), "My Orders");
        ListView orders = (ListView) next(Activity_myallOrder.class).findViewById(R.id.mixlistview);
        // dealer4 has one order in the server data.
        waitUntil("the dealer's orders", () -> orders.getCount() == 1);
        View order = orders.getAdapter().getView(0, null, orders);
        assertEquals("ORD3 2024-07-15 Pending", text(order, R.id.TextView02) + " " + text(order, R.id.TextView03) + " "
                + text(order, R.id.TextView05));
        order.findViewById(R.id.TextView06).performClick();
        ListView lines = (ListView) next(Activity_MyOderDetails.class).findViewById(R.id.mixlistview);
        waitUntil("the order's lines", () -> lines.getCount() == 1);
        assertEquals("[1 ltr(Green Grow)]", texts(lines, R.id.TextView02).toString());
    }

    /** Opens the one order of dealer4 from the dealer's My Orders and returns its lines. */
    private static ListView dealer4sOrderLines() throws Exception {
        storeDealer("dealer4");
        clickDrawer(startApp(), "My Orders");
        ListView orders = (ListView) next(Activity_myallOrder.class).findViewById(R.id.mixlistview);
        waitUntil("the dealer's orders", () -> orders.getCount() == 1);
        orders.getAdapter().getView(0, null, orders).findViewById(R.id.TextView06).performClick();
        ListView lines = (ListView) next(Activity_MyOderDetails.class).findViewById(R.id.mixlistview);
        waitUntil("the order's lines", () -> lines.getCount() == 1);
        return lines;
    }

    @Test
    public void anOrderWithADecimalDiscountShowsItsLines() throws Exception {
        // A decimal discount is written into order 3 before it is opened; the test passes when its
        // line is still listed.
        Db.update("UPDATE orders SET discount = '2.5' WHERE ord_id = 3");
        assertEquals("[1 ltr(Green Grow)]", texts(dealer4sOrderLines(), R.id.TextView02).toString());
    }

    @Test
    public void anOrderLineWithoutADiscountCountsInTheOrdersTotal() throws Exception {
        Db.update("UPDATE order_product SET single_product_disscount = '' WHERE ord_pro_id = 4");
        ListView lines = dealer4sOrderLines();
        assertEquals("2690.40", text(lines.getAdapter().getView(0, null, lines), R.id.TextViewTotal12));
    }

    @Test
    public void aChosenDealersOrdersWithTheirLinesAndTheDealersOrderReport() throws Exception {
        Activity_Home home = startAs("asm1");
        clickRow((ListView) home.findViewById(R.id.listView), "Order History");
        Activity_Order_History history = next(Activity_Order_History.class);
        pick(history, R.id.ed_employee, "Ganesh Kale");
        ListView dealers = (ListView) history.findViewById(R.id.lv_dealerlist);
        waitUntil("the employee's dealers", () -> dealers.getAdapter() != null && dealers.getCount() == 2);
        // Index 1 is the picked employee's second dealer; its two icons open its orders and its
        // order report.
        View dealer = dealers.getAdapter().getView(1, null, dealers);
        assertEquals("Shree Krishi Kendra", text(dealer, R.id.tv_name));

        dealer.findViewById(R.id.img_info).performClick();
        ListView orders = (ListView) next(Activity_Customerwise_myallOrder.class).findViewById(R.id.mixlistview);
        waitUntil("the dealer's orders", () -> orders.getCount() == 1);
        View order = orders.getAdapter().getView(0, null, orders);
        assertEquals("ORD1 2024-06-10 Dispatch", text(order, R.id.TextView02) + " " + text(order, R.id.TextView03) + " "
                + text(order, R.id.TextView05));
        order.findViewById(R.id.TextView06).performClick();
        ListView lines = (ListView) next(Activity_MyOderDetails.class).findViewById(R.id.mixlistview);
        waitUntil("the order's lines", () -> lines.getCount() == 2);
        assertEquals("[250 ml(Green Grow), 1 kg(Bio Shield)]", texts(lines, R.id.TextView02).toString());

        dealer.findViewById(R.id.img_dealer).performClick();
        ListView report = (ListView) next(Activity_CustomerOrder_report.class).findViewById(R.id.mixlistview);
        waitUntil("the order report", () -> report.getCount() == 1);
        // The report's total is shown with one decimal and the Rs. suffix.
        assertEquals("5150.0 Rs.", text(report.getAdapter().getView(0, null, report), R.id.TextViewTotal));
    }

    @Test
    public void processANewOrderEditAndDeleteItsLinesThenSetTheDispatchGodown() throws Exception {
        // An extra line is added to order 2, so it has two lines: one to edit and one to delete.
        Db.insert("INSERT INTO order_product (fk_ord_id, fk_product_d_id, product_qty, product_rate) VALUES (2, 4, 2, 230)");
        Activity_Home home = startAs("asm1");
        clickRow((ListView) home.findViewById(R.id.listView), "New Orders");
        ListView orders = (ListView) next(Activity_New_order.class).findViewById(R.id.mixlistview);
        waitUntil("the new orders", () -> orders.getCount() == 2);
        View pending = orders.getAdapter().getView(0, null, orders);
        View withGodown = orders.getAdapter().getView(1, null, orders);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so TextView04 shows on the first
        // order's row and is hidden on the second's.
        assertEquals("Patil Agro Agencies 0 Sai Fertilizers 8", text(pending, R.id.TextView02) + " "
                + pending.findViewById(R.id.TextView04).getVisibility() + " " + text(withGodown, R.id.TextView02) + " "
                + withGodown.findViewById(R.id.TextView04).getVisibility());

        pending.findViewById(R.id.TextView04).performClick();
        ListView lines = (ListView) next(Activity_SetGodawon.class).findViewById(R.id.mixlistview);
        waitUntil("the order's lines", () -> lines.getCount() == 2);
        View line = lines.getAdapter().getView(0, null, lines);
        // TextView04 and TextView06 are tapped around typing 6 into TextView05; the saved quantity
        // is then read from order line id 3.
        line.findViewById(R.id.TextView04).performClick();
        ((TextView) line.findViewById(R.id.TextView05)).setText("6");
        line.findViewById(R.id.TextView06).performClick();
        ListView edited = (ListView) next(Activity_SetGodawon.class).findViewById(R.id.mixlistview);
        // Saving reopens the set-godown screen, whose list still holds both lines.
        waitUntil("the edited lines", () -> edited.getCount() == 2);
        assertEquals("6", Db.value("SELECT product_qty FROM order_product WHERE ord_pro_id = 3"));

        edited.getAdapter().getView(1, null, edited).findViewById(R.id.TextView07).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity_SetGodawon set = next(Activity_SetGodawon.class);
        // Deleting the second line after confirming leaves order 2 with one line.
        assertEquals("1", Db.value("SELECT COUNT(*) FROM order_product WHERE fk_ord_id = 2"));
        pick(set, R.id.editTextgodown, "Pune Godown");
        click(set, R.id.btn_set_godown);
        waitUntil("the godown set", () -> "Godown Set Successfully...!!!".equals(ShadowToast.getTextOfLatestToast()));
        // Setting Pune Godown stores godown id 1 on order 2.
        assertEquals("1", Db.value("SELECT fk_dg_id FROM orders WHERE ord_id = 2"));
    }

    @Test
    public void verifyTheTeamsPendingOrders() throws Exception {
        Activity_Home home = startAs("asm1");
        clickRow((ListView) home.findViewById(R.id.listView), "Today's Orders");
        ListView orders = (ListView) next(Activity_Todays_Order.class).findViewById(R.id.lv_orderlist);
        waitUntil("the orders to verify", () -> orders.getAdapter() != null);
        // The list shows the employees with orders to verify, in this order.
        assertEquals("[Ganesh Kale, Ramesh Shinde]", texts(orders, R.id.tv_name).toString());
        orders.getAdapter().getView(0, null, orders).findViewById(R.id.img_info).performClick();
        View order = next(Activity_MyOderDetails.class).findViewById(android.R.id.content);
        assertEquals("Pending Patil Agro Agencies", text(order, R.id.text4) + " " + text(order, R.id.text1));

        orders.getAdapter().getView(1, null, orders).findViewById(R.id.img_dealer).performClick();
        // The yes in the dialog verifies the second row's order. The reopened list keeps only the
        // first employee, and order 3's ord_verify becomes 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        ListView left = (ListView) next(Activity_Todays_Order.class).findViewById(R.id.lv_orderlist);
        waitUntil("the orders left", () -> left.getAdapter() != null);
        assertEquals("[Ganesh Kale]", texts(left, R.id.tv_name).toString());
        assertEquals("1", Db.value("SELECT ord_verify FROM orders WHERE ord_id = 3"));
    }

    /** A sales officer puts two of the first product's first packing in the cart and opens Confirm Order. */
    private static Activity_MyConfirmOrder twoOfTheFirstPackingToConfirm() throws Exception {
        Activity_Home home = startAs("so1");
        Activity_Productdetails details = firstProductsPackings(home);
        GridView packings = (GridView) details.findViewById(R.id.gridView);
        // Two taps of plus on the first packing give the quantity 2 seen later on Confirm Order.
        packings.getAdapter().getView(0, null, packings).findViewById(R.id.imageViewplus).performClick();
        packings.getAdapter().getView(0, null, packings).findViewById(R.id.imageViewplus).performClick();

        // The app icon returns home without placing an order, so the cart is then confirmed
        // through the Confirm Order entry.
        click(details, R.id.imageView_appicon);
        clickRow((ListView) next(Activity_Home.class).findViewById(R.id.listView), "Confirm Order");
        return next(Activity_MyConfirmOrder.class);
    }

    private static ListView productList() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow((ListView) home.findViewById(R.id.listView), "Products");
        click(next(Product.class), R.id.Btn_inovative_life_science);
        ListView products = (ListView) next(Product_List.class).findViewById(R.id.mixlistview);
        waitUntil("the products", () -> products.getCount() > 0);
        return products;
    }

    /** The line of the order placed in the test for the dealer cust_id (the seed's ids end below 100). */
    private static Map<String, Object> placedOrder(int custId) {
        // ord_id >= 100 keeps seeded orders out, so only the order placed during the test matches
        // for this customer.
        return Db.row("SELECT * FROM orders o JOIN order_product p ON p.fk_ord_id = o.ord_id"
                + " WHERE o.fk_cust_id = ? AND o.ord_id >= 100", custId);
    }

    /** Whether the image shows a picture loaded from its address, not one of the app's drawables (or none). */
    private static boolean loaded(ImageView image) {
        Drawable shown = image.getDrawable();
        // getCreatedFromResId is -1 when the drawable was not made from a resource, which is how a
        // loaded picture differs from an app drawable.
        return shown != null && shadowOf(shown).getCreatedFromResId() == -1;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The quantity of the product id in the app's cart ("-1": not in it). */
    private static String cartQty(int productId) {
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToRead();
        try {
            // The product id is passed as text with the cart type Mix; the finally block closes
            // the adapter even when the lookup throws.
            return db.qty_From_Cart("" + productId, "Mix");
        } finally {
            db.close();
        }
    }

    /** A count the app's own SQLite tables give. */
    private static int stored(Function<SQLiteAdapter, Integer> count) {
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToRead();
        try {
            // Any SQLiteAdapter count method can be passed as a method reference, such as
            // Get_Total_Godown, and the adapter is closed afterwards in every case.
            return count.apply(db);
        } finally {
            db.close();
        }
    }

    /** The text of the view id in each row of a list or grid. */
    private static List<String> texts(android.widget.AbsListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getView builds a row for every position, not just the visible ones, so rows off
            // screen are read too.
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }
}

/*
 * Runs the stock flows from login to saved rows. Field assistants transfer stock between dealers,
 * return a dealer's stock to a godown, order from available stock and count a dealer's stock; area
 * sale managers verify pending transfers and returns. Each test drives the screens with
 * AppTestBase helpers, then checks both the stub server's tables through Db and the lists that
 * show the result. Several static helpers here are shared with StockRulesTest. row and fragment
 * wait before reading, because lists and tabs fill in only after their screen has started.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import classes.StockReturnList;
import classes.Stock_Return;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

/** The stock jobs, each from the app's start. */
public class StockTest extends AppTestBase {

    /** Opens the Home entry with this label. */
    static void open(Activity_Home home, String label) {
        // Home entries are matched by their label text, so renaming an entry breaks every test
        // that opens it.
        clickRow((ListView) home.findViewById(R.id.listView), label);
    }

    /**
     * Waits until the activity's fragment manager holds a fragment of the type, then returns the
     * first match. Without the wait the stream could be empty, and get() would throw
     * NoSuchElementException.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) throws Exception {
        waitUntil("the " + type.getSimpleName() + " tab", () -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Used on list rows and forms, where the view to search is already at hand.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Starts from the window's decor view, so it searches everything the activity shows.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Waits until the list shows this many rows and returns the row at position. */
    static View row(AbsListView list, int count, int position) throws Exception {
        // Waiting for the exact count, not just a non-null adapter, avoids reading a row from a
        // list that is still empty or holds an earlier result. getView gets no convertView, so the
        // adapter builds a new view for that position.
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list.getAdapter().getView(position, null, list);
    }

    /** Fills a product line of a stock form (product, packing, quantity) and adds it to the cart list. */
    static void addLine(Activity a, String product, String packing, String qty) throws Exception {
        // On the return screen, a product pick made before a dealer is chosen is refused, so
        // callers pick their dealers first.
        pick(a, R.id.edtproductname, product);
        pick(a, R.id.edtpacking, packing);
        type(a, R.id.edtqty, qty);
        click(a, R.id.btnadd);
    }

    /** A stock order of this kind (transfer/return) that fa1 placed for Shree Krishi Kendra, not yet verified. */
    static String placed(String type) {
        // fa1 is employee 5 in every assertion on fk_et_id. A transfer gets to_cust_id 2 and no
        // godown, a return gets godown 1 and no target, and any other type leaves both null.
        // mseting_id is fixed at 2.
        long id = Db.insert("INSERT INTO orders (ord_type, fk_cust_id, to_cust_id, fk_dg_id, fk_et_id, mseting_id)"
                + " VALUES (?, 1, ?, ?, 5, 2)", type, type.equals("transfer") ? 2 : null, type.equals("return") ? 1 : null);
        // Adds one line of 3 units of packing 1 at rate 400. The id is returned as a string so it
        // can be compared with screen text and passed to Db queries.
        Db.insert("INSERT INTO order_product (fk_ord_id, fk_product_d_id, product_qty, product_rate) VALUES (?, 1, 3, 400)", id);
        return String.valueOf(id);
    }

    /** Verifies the only pending row of a verify screen and waits for the screen to come back empty. */
    static void verifyTheOnlyRow(Activity screen, String id) throws Exception {
        // Expects exactly one pending row, showing the given id and the name of the employee who
        // placed it. Confirming through the yes view of the latest dialog verifies it, after which
        // the same screen class starts again and reports the empty list in an alert.
        View pending = row((ListView) screen.findViewById(R.id.lv_orderlist), 1, 0);
        assertEquals(id, text(pending, R.id.tv_id));
        assertEquals("Ganesh Kale", text(pending, R.id.tv_name));
        pending.findViewById(R.id.img_dealer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        next(screen.getClass());
        alert("Order Verify List Is Empty...!!!");
    }

    @Test
    public void anAreaSaleManagerVerifiesPendingStockTransfersAndReturns() throws Exception {
        // Both orders are seeded before the manager logs in, so the pending lists load them. The
        // transfer details must show the two dealers joined by an arrow, text4 reading 0, and a
        // single packing line.
        String transfer = placed("transfer");
        String back = placed("return");
        Activity_Home home = startAs("asm1");
        open(home, "Pending Stock Transfers");
        Todays_Stock_Transfer transfers = next(Todays_Stock_Transfer.class);
        row((ListView) transfers.findViewById(R.id.lv_orderlist), 1, 0).findViewById(R.id.img_info).performClick();
        Activity_MyOderDetails2 details = next(Activity_MyOderDetails2.class);
        assertEquals("Shree Krishi Kendra ---> Patil Agro Agencies 0", text(details, R.id.text1) + " " + text(details, R.id.text4));
        waitUntil("the transferred packing", () -> details.listview_mix.getAdapter().getCount() == 1);
        // Transfer rows show their id with the Tfs Ord prefix, while return rows show the bare id.
        verifyTheOnlyRow(transfers, "Tfs Ord" + transfer);
        open(home, "Pending Stock Returns");
        verifyTheOnlyRow(next(Todays_Return_Order.class), back);
        // Both orders end with ord_verify '1' in the database, not just gone from the screens.
        assertEquals("1", Db.value("SELECT ord_verify FROM orders WHERE ord_id = ?", transfer));
        assertEquals("1", Db.value("SELECT ord_verify FROM orders WHERE ord_id = ?", back));
    }

    @Test
    public void whenThePendingTransfersCannotBeLoadedTheScreenSaysSoNotThatTheListIsEmpty() throws Exception {
        Activity_Home home = startAs("asm1");
        // Dropping the orders table, together with what depends on it, makes the list request
        // fail. The screen must then report the load failure in a popup instead of presenting an
        // empty list.
        Db.update("DROP TABLE orders CASCADE");
        open(home, "Pending Stock Transfers");
        next(Todays_Stock_Transfer.class);
        popup("Could not load the stock transfer list. Please try again.");
    }

    /**
     * Transfers 5 units of packing 2 from customer 1 to customer 2 under employee 5, with exactly
     * one line in the cart before submit. The new transfer then appears as the only row of the
     * list tab, and its details name the packing with its product in parentheses.
     */
    @Test
    public void aFieldAssistantTransfersStockBetweenTwoDealersAndSeesItInTheList() throws Exception {
        open(startAs("fa1"), "Stock Transfer");
        click(next(Stock.class), R.id.Btn_inovative_life_science);
        Activity_Available_Stock screen = next(Activity_Available_Stock.class);
        View form = fragment(screen, Stock_Transfer.class).getView();
        pick(screen, R.id.edtdealer1, "Shree Krishi Kendra");
        pick(screen, R.id.edtdealer2, "Patil Agro Agencies");
        addLine(screen, "Green Grow", "1 ltr", "5");
        assertEquals(1, ((ListView) form.findViewById(R.id.mixlistview)).getAdapter().getCount());
        form.findViewById(R.id.linearlayoutbottom).performClick();
        alert("Stock Transfered Sucessfully....!!!");

        Map<String, Object> row = Db.row("SELECT o.fk_cust_id, o.to_cust_id, o.fk_et_id, p.fk_product_d_id, p.product_qty"
                + " FROM orders o JOIN order_product p ON p.fk_ord_id = o.ord_id WHERE o.ord_type = 'transfer'");
        assertEquals("1", row.get("fk_cust_id"));
        assertEquals("2", row.get("to_cust_id"));
        assertEquals("5", row.get("fk_et_id"));
        // Packing id 2 is the 1 ltr packing chosen in addLine, the same id
        // theCartTakesThePackingsVat updates.
        assertEquals("2", row.get("fk_product_d_id"));
        assertEquals("5", row.get("product_qty"));

        View list = fragment(screen, Stock_Transfer_List.class).getView();
        list.findViewById(R.id.Linear_Cancel).performClick();
        View transfer = row((ListView) list.findViewById(R.id.mixlistview), 1, 0);
        assertEquals("Shree Krishi Kendra", text(transfer, R.id.txt_dealername1));
        transfer.performClick();
        Activity_MyOderDetails1 details = next(Activity_MyOderDetails1.class);
        assertEquals("Shree Krishi Kendra ---> Patil Agro Agencies", text(details, R.id.text1));
        waitUntil("the transferred packing", () -> details.listview_mix.getAdapter().getCount() == 1);
        assertEquals("1 ltr(Green Grow)", details.mixList.get(0).getPk_name());
    }

    /**
     * The available-stock path: row 0 of the three products opens its packings grid, and each plus
     * click on a packing adds one unit. The submit screen's cart is then checked and submitted
     * between two dealers. The saved order appears in the Available Stock Orders list with a count
     * of 2 for the packing.
     */
    @Test
    public void aFieldAssistantOrdersFromAvailableStockAndSeesTheOrder() throws Exception {
        open(startAs("fa1"), "Stock Transfer");
        click(next(Stock.class), R.id.Btn_inovative_life_science);
        View form = fragment(next(Activity_Available_Stock.class), Stock_Transfer.class).getView();
        row((ListView) form.findViewById(R.id.stocklistview), 3, 0).findViewById(R.id.imageView2).performClick();

        Activity_Stockdetails details = next(Activity_Stockdetails.class);
        assertEquals("Green Grow", text(details, R.id.text3));
        View packing = row((GridView) details.findViewById(R.id.gridView), 2, 1);
        packing.findViewById(R.id.imageViewplus).performClick();
        packing.findViewById(R.id.imageViewplus).performClick();
        click(details, R.id.linearlayoutbottom);

        Activity_Submit_Stock submit = next(Activity_Submit_Stock.class);
        View cart = row((ListView) submit.findViewById(R.id.mixlistview), 1, 0);
        // The GST, total and grand total texts are compared as one joined string, so a failure
        // shows all three at once.
        assertEquals("5 798 941.64", text(cart, R.id.Txt_GST) + " " + text(cart, R.id.TextViewTotal) + " "
                + text(cart, R.id.TextViewGTotal));
        pick(submit, R.id.editTextoutlet, "Shree Krishi Kendra");
        pick(submit, R.id.editTextoutlet1, "Patil Agro Agencies");
        click(submit, R.id.linearlayoutbottom);
        popup("Available Stock Submited.");

        // The success popup is closed through its close view, which brings back Activity_Home
        // before the order list is opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        open(next(Activity_Home.class), "Available Stock Orders");
        Activity_View_Stock orders = next(Activity_View_Stock.class);
        ListView list = (ListView) orders.findViewById(R.id.lv_view_stock);
        View order = row(list, 1, 0);
        assertEquals("Shree Krishi Kendra -> Patil Agro Agencies", text(order, R.id.tv_name));
        // Clicking the order row loads its lines into a second list on the same screen.
        list.performItemClick(order, 0, 0);
        View line = row((ListView) orders.findViewById(R.id.lv_detail_stock), 1, 0);
        assertEquals("1 ltr(Green Grow)", text(line, R.id.tv_name));
        assertEquals("2", text(line, R.id.tv_cnt_no));
    }

    /**
     * The cart's GST column follows the packing's vat value: vat 12 set on packing 2 before the
     * cart opens must show 12.
     */
    @Test
    public void theCartTakesThePackingsVat() throws Exception {
        Db.update("UPDATE product_packing SET vat = '12' WHERE product_d_id = 2");
        cartOfOnePacking("fa1");
        View cart = row((ListView) next(Activity_Submit_Stock.class).findViewById(R.id.mixlistview), 1, 0);
        assertEquals("12", text(cart, R.id.Txt_GST));
    }

    /** Puts one of Green Grow's 1 ltr packing in the stock transfer cart and opens the cart. */
    private static void cartOfOnePacking(String user) throws Exception {
        // Stops at the cart without submitting, so both callers can still read
        // Activity_Submit_Stock with next. The user is a parameter so that a manager can take the
        // same path.
        open(startAs(user), "Stock Transfer");
        click(next(Stock.class), R.id.Btn_inovative_life_science);
        View form = fragment(next(Activity_Available_Stock.class), Stock_Transfer.class).getView();
        row((ListView) form.findViewById(R.id.stocklistview), 3, 0).findViewById(R.id.imageView2).performClick();
        Activity_Stockdetails details = next(Activity_Stockdetails.class);
        row((GridView) details.findViewById(R.id.gridView), 2, 1).findViewById(R.id.imageViewplus).performClick();
        click(details, R.id.linearlayoutbottom);
    }

    /**
     * A manager picks the from employee and the to employee, then the dealers. The from employee's
     * dealers load into cust_namelist after the pick, so the test waits before choosing one. The
     * newest order under employee 3 must run from customer 1 to customer 3.
     */
    @Test
    public void anAreaSaleManagerTransfersBetweenTheDealersOfTwoEmployees() throws Exception {
        cartOfOnePacking("asm1");

        Activity_Submit_Stock submit = next(Activity_Submit_Stock.class);
        pick(submit, R.id.edt_fromemployee, "Ganesh Kale");
        waitUntil("Ganesh Kale's dealers", () -> submit.cust_namelist.contains("Shree Krishi Kendra"));
        pick(submit, R.id.edt_toemployee, "Mahesh More");
        pick(submit, R.id.editTextoutlet1, "Jay Kisan Traders");
        pick(submit, R.id.editTextoutlet, "Shree Krishi Kendra");
        click(submit, R.id.linearlayoutbottom);
        popup("Available Stock Submited.");
        Map<String, Object> row = Db.row("SELECT fk_cust_id, to_cust_id FROM orders WHERE fk_et_id = 3 ORDER BY ord_id DESC");
        assertEquals("1 3", row.get("fk_cust_id") + " " + row.get("to_cust_id"));
    }

    /**
     * Reopening the same product's packings must show what the cart already holds: packing 0 shows
     * 0, packing 1 shows the 2 added before, and one more plus brings it to 3 instead of
     * restarting at 1.
     */
    @Test
    public void theStockPackingsShowTheCartQuantityWhenOpenedAgain() throws Exception {
        open(startAs("fa1"), "Stock Transfer");
        click(next(Stock.class), R.id.Btn_inovative_life_science);
        View form = fragment(next(Activity_Available_Stock.class), Stock_Transfer.class).getView();
        View product = row((ListView) form.findViewById(R.id.stocklistview), 3, 0);
        product.findViewById(R.id.imageView2).performClick();
        View packing = row((GridView) next(Activity_Stockdetails.class).findViewById(R.id.gridView), 2, 1);
        packing.findViewById(R.id.imageViewplus).performClick();
        packing.findViewById(R.id.imageViewplus).performClick();

        // product is the row view captured earlier, clicked again to open a fresh details screen.
        product.findViewById(R.id.imageView2).performClick();
        GridView again = (GridView) next(Activity_Stockdetails.class).findViewById(R.id.gridView);
        assertEquals("0", text(row(again, 2, 0), R.id.edt_total));
        packing = row(again, 2, 1);
        assertEquals("2", text(packing, R.id.edt_total));
        packing.findViewById(R.id.imageViewplus).performClick();
        assertEquals("3", text(packing, R.id.edt_total));
    }

    /**
     * Returns 4 units of packing 3 from customer 2 to godown 2 under employee 5. The return list
     * then shows it as Pending, and its details name the packing with its product.
     */
    @Test
    public void aFieldAssistantReturnsADealersStockToAGodownAndSeesItInTheReturnList() throws Exception {
        open(startAs("fa1"), "Stock Return");
        click(next(Stock1.class), R.id.Btn_inovative_life_science);
        Activity_Available_Stock1 screen = next(Activity_Available_Stock1.class);
        View form = fragment(screen, Stock_Return.class).getView();
        pick(screen, R.id.Edt_Dealer, "Patil Agro Agencies");
        pick(screen, R.id.editTextgodown, "Nashik Godown");
        addLine(screen, "Root Boost", "500 ml", "4");
        form.findViewById(R.id.linearlayoutbottom).performClick();
        alert("Stock Returns Sucessfully....!!!");

        Map<String, Object> row = Db.row("SELECT o.fk_cust_id, o.fk_dg_id, o.fk_et_id, p.fk_product_d_id, p.product_qty"
                + " FROM orders o JOIN order_product p ON p.fk_ord_id = o.ord_id WHERE o.ord_type = 'return' AND o.fk_et_id = 5");
        assertEquals("2", row.get("fk_cust_id"));
        assertEquals("2", row.get("fk_dg_id"));
        assertEquals("5", row.get("fk_et_id"));
        assertEquals("3", row.get("fk_product_d_id"));
        assertEquals("4", row.get("product_qty"));

        View list = fragment(screen, StockReturnList.class).getView();
        list.findViewById(R.id.Linear_Cancel).performClick();
        View back = row((ListView) list.findViewById(R.id.mixlistview), 1, 0);
        assertEquals("Patil Agro Agencies", text(back, R.id.txt_dealername1));
        assertEquals("Pending", text(back, R.id.Txt_Status));
        back.performClick();
        Activity_MyOderDetails details = next(Activity_MyOderDetails.class);
        waitUntil("the returned packing", () -> details.listview_mix.getAdapter().getCount() == 1);
        assertEquals("500 ml(Root Boost)", details.mixList.get(0).getPk_name());
    }

    /**
     * The return screen also lists available stock. Its third product has a single packing; one
     * plus adds one unit of packing 4, and the submitted order is a return from customer 1 to
     * godown 1 with no target dealer.
     */
    @Test
    public void aFieldAssistantSubmitsADealersStockFromTheReturnScreen() throws Exception {
        open(startAs("fa1"), "Stock Return");
        click(next(Stock1.class), R.id.Btn_inovative_life_science);
        Activity_Available_Stock1 screen = next(Activity_Available_Stock1.class);
        row(screen.listview_mix, 3, 2).findViewById(R.id.txttitle).performClick();

        Activity_Stockdetails1 details = next(Activity_Stockdetails1.class);
        assertEquals("Bio Shield", text(details, R.id.text3));
        row((GridView) details.findViewById(R.id.gridView), 1, 0).findViewById(R.id.imageViewplus).performClick();
        click(details, R.id.linearlayoutbottom);

        Activity_Submit_Stock1 submit = next(Activity_Submit_Stock1.class);
        pick(submit, R.id.editTextoutlet, "Shree Krishi Kendra");
        click(submit, R.id.linearlayoutbottom);
        popup("Available Stock Submited.");
        Map<String, Object> row = Db.row("SELECT o.fk_cust_id, o.to_cust_id, o.fk_dg_id, p.fk_product_d_id, p.product_qty"
                + " FROM orders o JOIN order_product p ON p.fk_ord_id = o.ord_id WHERE o.ord_type = 'return' AND o.fk_et_id = 5");
        assertEquals("1", row.get("fk_cust_id"));
        assertEquals(null, row.get("to_cust_id"));
        assertEquals("1", row.get("fk_dg_id"));
        assertEquals("4", row.get("fk_product_d_id"));
        assertEquals("1", row.get("product_qty"));
    }

    /** The cells of a stock table row (TableLayout t1): product, packing, in case, in norms. */
    static String cells(TableLayout table, int row) {
        // The index counts every child of the table. Each cell must be a TextView, and EditText is
        // one, so typed counts are read as well. For a row holding a product, a packing, 3 and 7,
        // the result is product|packing|3|7, with no separator before the first cell.
        TableRow r = (TableRow) table.getChildAt(row);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < r.getChildCount(); i++) {
            sb.append(i == 0 ? "" : "|").append(((TextView) r.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    /**
     * Counts packing 2 for customer 1. The table must reach five rows before editing, and row 2
     * holds that packing with both counts at 0. Typing 3 and 7 into its two EditText cells and
     * confirming saves 3 as product_qty_case, and the history details show the same row as 3|7.
     */
    @Test
    public void aFieldAssistantCountsADealersStockAndSeesItInTheHistory() throws Exception {
        open(startAs("fa1"), "Dealer Stock");
        All_Stock dealers = next(All_Stock.class);
        View dealer = row((ListView) dealers.findViewById(R.id.mixlistview), 2, 1);
        assertEquals("Shree Krishi Kendra", text(dealer, R.id.Txt_delarname));
        dealer.findViewById(R.id.Linear_Payment).performClick();

        Update_Stock_List update = next(Update_Stock_List.class);
        assertEquals("Shree Krishi Kendra", text(update, R.id.Txt_Dealername));
        TableLayout table = (TableLayout) update.findViewById(R.id.t1);
        waitUntil("the dealer's packings", () -> table.getChildCount() == 5);
        assertEquals("Green Grow|1 ltr|0|0", cells(table, 2));
        TableRow line = (TableRow) table.getChildAt(2);
        ((EditText) line.getChildAt(2)).setText("3");
        ((EditText) line.getChildAt(3)).setText("7");
        click(update, R.id.Linear_Updatestock);
        // The update first asks for confirmation; pressing that dialog's positive button sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        alert("Stock Transfer Updated successfully...!!!");
        assertEquals("3", Db.value("SELECT x.product_qty_case FROM dealer_stock s JOIN dealer_stock_product x"
                + " ON x.fk_dst_id = s.dst_id WHERE s.fk_cust_id = 1 AND s.fk_et_id = 5 AND x.fk_product_d_id = 2"));

        // The success alert is dismissed before the dealer row captured earlier is used again to
        // open the history.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dealer.findViewById(R.id.Txt_History).performClick();
        Updated_Stock_History history = next(Updated_Stock_History.class);
        View count = row((ListView) history.findViewById(R.id.lv_orderlist), 1, 0);
        assertEquals("Shree Krishi Kendra", text(count, R.id.tv_name));
        count.findViewById(R.id.img_info).performClick();
        Show_Stock_History_Details details = next(Show_Stock_History_Details.class);
        TableLayout counted = (TableLayout) details.findViewById(R.id.t1);
        waitUntil("the counted packings", () -> counted.getChildCount() == 5);
        assertEquals("Green Grow|1 ltr|3|7", cells(counted, 2));
    }

    @Test
    public void theDealerStockListShowsHowManyDealersItHolds() throws Exception {
        open(startAs("fa1"), "Dealer Stock");
        All_Stock dealers = next(All_Stock.class);
        row((ListView) dealers.findViewById(R.id.mixlistview), 2, 0);
        // The count shown in parentheses must match the two dealer rows the list has just been
        // waited on for.
        assertEquals("(2)", text(dealers, R.id.tv_count));
    }
}

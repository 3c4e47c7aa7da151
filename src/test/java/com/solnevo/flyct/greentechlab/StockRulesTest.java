/*
 * Covers the refusals and edge cases of the stock screens whose normal flows StockTest drives,
 * reusing its static helpers to open a Home entry, find a fragment tab, wait for list rows and
 * read text. Transfer and return forms report missing choices with toasts in a fixed order. A
 * repeated dealer choice raises an alert, and a transfer verified in the meantime is refused. Two
 * tests cut the network by clearing Robolectric's active network info and check what the dealer
 * stock screens do without it.
 */
package com.solnevo.flyct.greentechlab;

import static com.solnevo.flyct.greentechlab.StockTest.fragment;
import static com.solnevo.flyct.greentechlab.StockTest.open;
import static com.solnevo.flyct.greentechlab.StockTest.row;
import static com.solnevo.flyct.greentechlab.StockTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import classes.Stock_Return;

import database.SQLiteAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** The rules the stock jobs rest on: required fields, refused requests, the offline path. */
public class StockRulesTest extends AppTestBase {

    /**
     * Reads only the most recent toast, so an assertion after a click that shows none would still
     * see the previous message.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The transfer form checks the from dealer, then the to dealer. Picking the same dealer twice
     * raises an alert at once, and btnadd with no product gives a toast. With two different
     * dealers and an empty cart, submit shows a popup, and the zero count proves no transfer order
     * was written.
     */
    @Test
    public void theTransferFormAsksForEachFieldAndAnEmptyTransferIsRefused() throws Exception {
        open(startAs("fa1"), "Stock Transfer");
        click(next(Stock.class), R.id.Btn_asean_agritechnilogies);
        Activity_Available_Stock screen = next(Activity_Available_Stock.class);
        View form = fragment(screen, Stock_Transfer.class).getView();
        View submit = form.findViewById(R.id.linearlayoutbottom);
        submit.performClick();
        assertEquals("Select From Dealer Name", toast());
        pick(screen, R.id.edtdealer1, "Shree Krishi Kendra");
        submit.performClick();
        assertEquals("Select To Dealer Name", toast());
        pick(screen, R.id.edtdealer2, "Shree Krishi Kendra");
        // The repeated dealer is refused as soon as the second picker is set, before any submit.
        alert("Dealer1 and Dealer2 must be different....!!!");
        form.findViewById(R.id.btnadd).performClick();
        assertEquals("please Select Product", toast());

        // A different second dealer removes the conflict, leaving the empty cart as the only
        // reason left to refuse.
        pick(screen, R.id.edtdealer2, "Patil Agro Agencies");
        submit.performClick();
        popup("Add at least one product to transfer, with its quantity.");
        assertEquals("0", Db.value("SELECT COUNT(*) FROM orders WHERE ord_type = 'transfer'"));
    }

    /**
     * After each refused pick, the previous valid pair must stay in force. The pickers go first to
     * customer 1, second to customer 2, then second to customer 1 (refused) and first to customer
     * 2 (refused), and the saved transfer must still run from 1 to 2.
     */
    @Test
    public void aRefusedDealerChoiceLeavesTheTransferBetweenTheDealersShown() throws Exception {
        open(startAs("fa1"), "Stock Transfer");
        click(next(Stock.class), R.id.Btn_inovative_life_science);
        Activity_Available_Stock screen = next(Activity_Available_Stock.class);
        pick(screen, R.id.edtdealer1, "Shree Krishi Kendra");
        pick(screen, R.id.edtdealer2, "Patil Agro Agencies");
        pick(screen, R.id.edtdealer2, "Shree Krishi Kendra");
        alert("Dealer1 and Dealer2 must be different....!!!").dismiss();
        pick(screen, R.id.edtdealer1, "Patil Agro Agencies");
        alert("Dealer1 and Dealer2 must be different....!!!").dismiss();
        StockTest.addLine(screen, "Green Grow", "1 ltr", "5");
        fragment(screen, Stock_Transfer.class).getView().findViewById(R.id.linearlayoutbottom).performClick();
        alert("Stock Transfered Sucessfully....!!!");
        // CONCAT puts both ids into one string, so from and to are checked together.
        assertEquals("1 2", Db.value("SELECT CONCAT(fk_cust_id, ' ', to_cust_id) FROM orders WHERE ord_type = 'transfer'"));
    }

    /**
     * On the return screen, picking a product before a dealer gives a toast. Submit then asks for
     * the dealer and the godown in turn, and the order layout with nothing added shows a popup.
     */
    @Test
    public void theReturnScreenAsksForDealerGodownAndProducts() throws Exception {
        open(startAs("fa1"), "Stock Return");
        click(next(Stock1.class), R.id.Btn_inovative_life_science);
        Activity_Available_Stock1 screen = next(Activity_Available_Stock1.class);
        View form = fragment(screen, Stock_Return.class).getView();
        form.findViewById(R.id.edtproductname).performClick();
        assertEquals("First Select Dealer Name...!!!", toast());
        View submit = form.findViewById(R.id.linearlayoutbottom);
        submit.performClick();
        assertEquals("Select Dealer Name", toast());
        pick(screen, R.id.Edt_Dealer, "Shree Krishi Kendra");
        submit.performClick();
        assertEquals("Select Godown", toast());
        // layoutorder is a field of the activity, clicked directly rather than found by view id.
        screen.layoutorder.performClick();
        popup("Please Select Product.");
    }

    /**
     * The pending row is loaded while the transfer is unverified. Marking it verified in the
     * database before confirming means the app's verify request must be refused with a toast
     * instead of verifying it a second time; the toast is waited for rather than read at once.
     */
    @Test
    public void aTransferVerifiedMeanwhileCannotBeVerifiedAgain() throws Exception {
        String transfer = StockTest.placed("transfer");
        open(startAs("asm1"), "Pending Stock Transfers");
        Todays_Stock_Transfer pending = next(Todays_Stock_Transfer.class);
        View row = row((ListView) pending.findViewById(R.id.lv_orderlist), 1, 0);
        Db.update("UPDATE orders SET ord_verify = '1' WHERE ord_id = ?", transfer);
        row.findViewById(R.id.img_dealer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitUntil("the refusal", () -> "Can not Verify Stock Transfer...".equals(toast()));
    }

    /**
     * A packing is written to the local SQLite store while the network is still up, and the
     * network is removed before Dealer Stock opens. The count form warns about the connection but
     * still lists that stored packing with its product and packing names.
     */
    @Test
    public void offlineTheStockCountFormListsTheDownloadedPackings() throws Exception {
        Activity_Home home = startAs("fa1");
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        db.insertProduct_Details(2, 1, "1 ltr", "12", "300.00", "380.00", "380.00", "Green Grow");
        db.close();
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(home, "Dealer Stock");
        All_Stock dealers = next(All_Stock.class);
        // Row 1 of the two dealer rows is opened through its Linear_Payment view.
        row((ListView) dealers.findViewById(R.id.mixlistview), 2, 1).findViewById(R.id.Linear_Payment).performClick();
        Update_Stock_List update = next(Update_Stock_List.class);
        assertEquals("Please Check Internet Connection!!!", toast());
        View packing = row((ListView) update.findViewById(R.id.mixlistview), 1, 0);
        assertEquals("Green Grow", text(packing, R.id.TextView02));
        assertEquals("1 ltr", text(packing, R.id.TextView03));
    }

    @Test
    public void offlineTheCountedStockScreenHasNoStockToUpdate() throws Exception {
        // Seeds a dealer count for customer 1 by employee 5 under the highest mseting_id, with no
        // product lines attached.
        Db.insert("INSERT INTO dealer_stock (fk_cust_id, fk_et_id, mseting_id) VALUES (1, 5, (SELECT MAX(mseting_id) FROM master_seting))");
        open(startAs("fa1"), "Dealer Stock");
        All_Stock dealers = next(All_Stock.class);
        row((ListView) dealers.findViewById(R.id.mixlistview), 2, 1).findViewById(R.id.Txt_History).performClick();
        View count = row((ListView) next(Updated_Stock_History.class).findViewById(R.id.lv_orderlist), 1, 0);
        // The network is cut only after the history list has shown the seeded count, so just the
        // details screen and its update button run offline; the update is refused with a toast.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        count.findViewById(R.id.img_info).performClick();
        click(next(Show_Stock_History_Details.class), R.id.Linear_Updatestock);
        assertEquals("No stock details to update", toast());
    }
}

package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

public class StockTest extends AppTestBase {

    /** Opens the Home entry with this label. */
    static void open(Activity_Home home, String label) {
        clickRow((ListView) home.findViewById(R.id.listView), label);
    }

    /** Picks the row with this label in the picker dialog the app shows last. */
    static void pick(String label) {
        clickRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), label);
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) throws Exception {
        waitUntil("the " + type.getSimpleName() + " tab", () -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError();
    }

    /** The text of the popup (layout popup / popup_window) the app shows last. */
    static String popup() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || d.findViewById(R.id.tv_popup) == null ? null : ((TextView) d.findViewById(R.id.tv_popup)).getText().toString();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aFieldAssistantTransfersStockBetweenTwoDealersAndSeesItInTheList() throws Exception {
        Activity_Home home = startAs("fa1");
        open(home, "Stock Transfer");
        click(next(Stock.class), R.id.Btn_inovative_life_science);
        Activity_Available_Stock screen = next(Activity_Available_Stock.class);
        Stock_Transfer form = fragment(screen, Stock_Transfer.class);
        waitUntil("dealers and products", () -> form.cust_namelist.size() == 2 && form.Product_Name_List.size() == 3);

        form.Edt_Fromdealer.performClick();
        pick("Shree Krishi Kendra");
        waitUntil("dealers again", () -> form.cust_namelist.size() == 2);
        form.Edt_Todealer.performClick();
        pick("Patil Agro Agencies");
        form.Edt_Productname.performClick();
        pick("Green Grow");
        waitUntil("packings", () -> form.Packing_Name_List.size() == 2);
        form.Edt_Packing.performClick();
        pick("1 ltr");
        form.Edt_Quantity.setText("5");
        form.Btn_Add.performClick();
        assertEquals(1, form.listview_mix.getAdapter().getCount());
        form.layoutorder.performClick();
        waitUntil("the answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Stock Transfered Sucessfully....!!!".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));

        Map<String, Object> row = Db.row("SELECT o.fk_cust_id, o.to_cust_id, o.fk_et_id, p.fk_product_d_id, p.product_qty"
                + " FROM orders o JOIN order_product p ON p.fk_ord_id = o.ord_id WHERE o.ord_type = 'transfer'");
        assertEquals("1", row.get("fk_cust_id"));
        assertEquals("2", row.get("to_cust_id"));
        assertEquals("5", row.get("fk_et_id"));
        assertEquals("2", row.get("fk_product_d_id"));
        assertEquals("5", row.get("product_qty"));

        Stock_Transfer_List list = fragment(screen, Stock_Transfer_List.class);
        list.Linear_Cancel.performClick();
        waitUntil("the transfer in the list", () -> list.listView.getAdapter().getCount() == 1);
        list.listView.getAdapter().getView(0, null, list.listView).performClick();
        Activity_MyOderDetails1 details = next(Activity_MyOderDetails1.class);
        assertEquals("Shree Krishi Kendra ---> Patil Agro Agencies", ((TextView) details.findViewById(R.id.text1)).getText().toString());
        waitUntil("the transferred packing", () -> details.listview_mix.getAdapter().getCount() == 1);
        assertEquals("1 ltr(Green Grow)", details.mixList.get(0).getPk_name());
    }

    @Test
    public void aFieldAssistantOrdersFromAvailableStockAndSeesTheOrder() throws Exception {
        Activity_Home home = startAs("fa1");
        open(home, "Stock Transfer");
        click(next(Stock.class), R.id.Btn_inovative_life_science);
        Stock_Transfer form = fragment(next(Activity_Available_Stock.class), Stock_Transfer.class);
        ListView stock = (ListView) form.getView().findViewById(R.id.stocklistview);
        waitUntil("the available stock", () -> stock.getAdapter().getCount() == 3);
        stock.getAdapter().getView(0, null, stock).findViewById(R.id.imageView2).performClick();

        Activity_Stockdetails details = next(Activity_Stockdetails.class);
        assertEquals("Green Grow", text(details, R.id.text3));
        waitUntil("the packings", () -> details.gridView.getAdapter().getCount() == 2);
        View packing = details.gridView.getAdapter().getView(1, null, details.gridView);
        packing.findViewById(R.id.imageViewplus).performClick();
        packing.findViewById(R.id.imageViewplus).performClick();
        click(details, R.id.linearlayoutbottom);

        Activity_Submit_Stock submit = next(Activity_Submit_Stock.class);
        assertEquals(1, submit.listview_mix.getAdapter().getCount());
        waitUntil("the dealers", () -> submit.cust_namelist.size() == 2);
        submit.editTextoutlet.performClick();
        pick("Shree Krishi Kendra");
        submit.editTextoutlet1.performClick();
        pick("Patil Agro Agencies");
        click(submit, R.id.linearlayoutbottom);
        waitUntil("the answer", () -> "Available Stock Submited.".equals(popup()));

        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        open(next(Activity_Home.class), "Available Stock Orders");
        Activity_View_Stock orders = next(Activity_View_Stock.class);
        ListView list = (ListView) orders.findViewById(R.id.lv_view_stock);
        waitUntil("the order", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Shree Krishi Kendra -> Patil Agro Agencies", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        list.performItemClick(row, 0, 0);
        ListView lines = (ListView) orders.findViewById(R.id.lv_detail_stock);
        waitUntil("the order's packings", () -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        View line = lines.getAdapter().getView(0, null, lines);
        assertEquals("1 ltr(Green Grow)", ((TextView) line.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) line.findViewById(R.id.tv_cnt_no)).getText().toString());
    }
}

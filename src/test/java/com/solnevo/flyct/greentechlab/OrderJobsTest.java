package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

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
        assertEquals("[Green Grow, Root Boost, Bio Shield]", texts(products, R.id.txttitle).toString());

        products.getAdapter().getView(0, null, products).findViewById(R.id.imageView2).performClick();
        Activity_Productdetails details = next(Activity_Productdetails.class);
        GridView packings = (GridView) details.findViewById(R.id.gridView);
        waitUntil("the packings", () -> packings.getCount() == 2);
        assertEquals("[250 ml(Green Grow), 1 ltr(Green Grow)]", texts(packings, R.id.TextView01).toString());

        products.getAdapter().getView(0, null, products).findViewById(R.id.txttitle).performClick();
        Activity_desc desc = next(Activity_desc.class);
        TextView name = (TextView) desc.findViewById(R.id.textView_productname);
        waitUntil("the description", () -> name.getText().toString().equals("Green Grow"));
        assertEquals(3, ((TableLayout) desc.findViewById(R.id.t1)).getChildCount());
        click(desc, R.id.spin_language);
        chooseInDialog("Marathi");
        waitUntil("the Marathi description", () -> name.getText().toString().equals("ग्रीन ग्रो"));
        assertEquals("नत्र, स्फुरद, पालाश", ((TextView) desc.findViewById(R.id.textView_productcontain)).getText().toString());
    }

    @Test
    public void putAPackingInTheCartAndPlaceTheOrderForADealerAndGodown() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow((ListView) home.findViewById(R.id.listView), "Products");
        click(next(Product.class), R.id.Btn_inovative_life_science);
        ListView products = (ListView) next(Product_List.class).findViewById(R.id.mixlistview);
        waitUntil("the products", () -> products.getCount() > 0);
        products.getAdapter().getView(0, null, products).findViewById(R.id.imageView2).performClick();
        Activity_Productdetails details = next(Activity_Productdetails.class);
        GridView packings = (GridView) details.findViewById(R.id.gridView);
        waitUntil("the packings", () -> packings.getCount() == 2);
        packings.getAdapter().getView(1, null, packings).findViewById(R.id.edt_total).performClick();
        Dialog qty = ShadowDialog.getLatestDialog();
        ((EditText) qty.findViewById(R.id.editTextotp)).setText("3");
        qty.findViewById(R.id.btn11).performClick();

        details.onBackPressed();
        Activity_Take_Order takeOrder = next(Activity_Take_Order.class);
        click(takeOrder, R.id.imageView_search);
        Activity_ConfirmOrder confirm = next(Activity_ConfirmOrder.class);
        waitUntil("the dealers and godowns", () -> stored(SQLiteAdapter::Get_Total_Customer) == 2
                && stored(SQLiteAdapter::Get_Total_Godown) == 2);
        click(confirm, R.id.editTextoutlet);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.Dealer_List), "Shree Krishi Kendra");
        click(confirm, R.id.editTextgodown);
        chooseInDialog("Pune Godown");
        type(confirm, R.id.ed_deliverto, "Main Road, Wagholi");
        click(confirm, R.id.linearlayoutbottom);
        waitUntil("the answer", () -> "Order Placed successfully...!!!".equals(alertMessage()));

        Map<String, Object> order = Db.row("SELECT * FROM orders o JOIN order_product p ON p.fk_ord_id = o.ord_id"
                + " WHERE o.fk_cust_id = 1 AND o.ord_id >= 100");
        assertEquals("5 1 Main Road, Wagholi 2 3 380.00", order.get("fk_et_id") + " " + order.get("fk_dg_id") + " "
                + order.get("deliver_to") + " " + order.get("fk_product_d_id") + " " + order.get("product_qty") + " "
                + order.get("product_rate"));
    }

    /** The message of the latest AlertDialog (a ProgressDialog is one too). */
    private static String alertMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** A count the app's own SQLite tables give. */
    private static int stored(Function<SQLiteAdapter, Integer> count) {
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToRead();
        try {
            return count.apply(db);
        } finally {
            db.close();
        }
    }

    /** The text of the view id in each row of a list or grid. */
    private static List<String> texts(android.widget.AbsListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }
}

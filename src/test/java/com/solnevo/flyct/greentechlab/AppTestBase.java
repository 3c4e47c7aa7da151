package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;
import stubserver.StubServer;

/**
 * Base of the app's tests: the backend stand-in runs in this JVM (127.0.0.1:80 and :443, reached through
 * src/test/hosts), is reset to its seed before each test, and the app is driven the way a user runs it,
 * from SplashActivity on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startBackend() {
        StubServer.start();
    }

    @Before
    public void resetBackend() {
        StubServer.reset();
    }

    /** The app reaches its backend over https only: a request in plain http fails the test. */
    @After
    public void noPlainHttpRequests() {
        assertEquals("asked over plain http", Collections.emptyList(), StubServer.plainRequests());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds: AsyncTasks and Volley answer from other threads. */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the app starts a screen, then creates and shows it as Android would. */
    protected static Activity next() throws Exception {
        waitUntil("a screen to start", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next started screen and checks that it is the expected one. */
    protected static <T extends Activity> T next(Class<T> type) throws Exception {
        Activity activity = next();
        if (!type.isInstance(activity)) {
            throw new AssertionError("expected " + type.getSimpleName() + " but the app opened " + activity.getClass().getSimpleName());
        }
        return type.cast(activity);
    }

    /**
     * Starts the app at SplashActivity with its permissions granted and follows it: to Activity_Login, and on to
     * the screen the login screen opens itself when a user is stored.
     */
    protected static Activity startApp() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity login = next(Activity_Login.class);
        return login.isFinishing() ? next() : login;
    }

    /** Starts the app as the stored employee (see {@link #storeEmployee}) and returns Activity_Home. */
    protected static Activity_Home startAs(String userName) throws Exception {
        storeEmployee(userName);
        return (Activity_Home) startApp();
    }

    /**
     * Stores the stand-in's employee with this user name as Activity_Login's LoginTask leaves a successful login:
     * one User row and the designation in SharedPreferences MyPrefs/DESIG.
     */
    protected static void storeEmployee(String userName) {
        Map<String, Object> e = Db.row("SELECT e.*, t.tname, t.tvalue, (SELECT MAX(mseting_id) FROM master_seting) AS mseting_id"
                + " FROM employee e LEFT JOIN tax t ON t.comp_id = e.et_comp_id WHERE e.user_name = ?", userName);
        if (e == null) {
            throw new AssertionError("no employee " + userName + " in the stand-in's seed");
        }
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        db.insertUser(1, null, s(e, "et_id"), s(e, "et_name"), s(e, "et_contact"), userName, s(e, "et_add"),
                s(e, "et_location"), s(e, "et_email"), s(e, "pass"), "employee", s(e, "et_designation"),
                s(e, "tname"), s(e, "tvalue"), s(e, "report_status"), s(e, "direct_bill"), s(e, "four_wheel"),
                s(e, "two_wheel"), s(e, "mseting_id"), s(e, "return_to_head_qua_da"), s(e, "out_of_head_qua_da"));
        db.close();
        app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("DESIG", s(e, "et_designation")).commit();
    }

    /**
     * Stores the stand-in's dealer with this user name as LoginTask's non-employee branch leaves it: the type is the
     * status it sent ("Director", the only one besides "employee"), no designation.
     */
    protected static void storeDealer(String userName) {
        Map<String, Object> c = Db.row("SELECT c.*, t.tname, t.tvalue FROM customer c"
                + " LEFT JOIN tax t ON t.tax_id = (SELECT MIN(tax_id) FROM tax) WHERE c.user_name = ?", userName);
        if (c == null) {
            throw new AssertionError("no dealer " + userName + " in the stand-in's seed");
        }
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        db.insertUser(1, s(c, "cust_id"), s(c, "fk_et_id"), s(c, "cust_name"), s(c, "cust_mob_no"), userName,
                s(c, "cust_addr"), s(c, "fk_et_id"), s(c, "cust_email"), s(c, "pass"), "Director", null,
                s(c, "tname"), s(c, "tvalue"), null, null, null, null, null, null, null);
        db.close();
    }

    private static String s(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v == null ? null : v.toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (!v.performClick()) {
            throw new AssertionError("nothing happens on a click of " + a.getResources().getResourceEntryName(id));
        }
    }

    /** Taps the row of a list whose text contains the label. */
    protected static void clickRow(AdapterView<?> list, String label) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (String.valueOf(adapter.getItem(i)).contains(label)) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Waits until an AlertDialog with this message shows and returns it. */
    protected static AlertDialog alert(String message) throws Exception {
        waitUntil("a dialog \"" + message + "\"", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits until a popup (popup / popup_window layout) with this text in tv_popup shows and returns it. */
    protected static Dialog popup(String message) throws Exception {
        waitUntil("a popup \"" + message + "\"", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView text = d == null ? null : (TextView) d.findViewById(R.id.tv_popup);
            return text != null && d.isShowing() && message.equals(text.getText().toString());
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the entry of the navigation drawer (AppNavigationDrawer's list) with this label. */
    protected static void clickDrawer(Activity a, String label) {
        ViewGroup list = (ViewGroup) a.findViewById(R.id.drawerListView);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.txtDrawerName)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + label);
    }

    /** Taps the row of the latest dialog's list (an AlertDialog's item list) whose text contains the label. */
    protected static void chooseInDialog(String label) {
        clickRow(dialogList(), label);
    }

    private static ListView dialogList() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
    }

    /**
     * Taps a field that opens a choice list (an AlertDialog) until the list, which the screen fills from the
     * stand-in, offers the label; then chooses it.
     */
    protected static void pick(Activity a, int field, String label) throws Exception {
        waitUntil(label + " in the list", () -> {
            click(a, field);
            ListAdapter items = dialogList().getAdapter();
            for (int i = 0; i < items.getCount(); i++) {
                if (String.valueOf(items.getItem(i)).contains(label)) {
                    return true;
                }
            }
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        chooseInDialog(label);
    }

    /** Products from Home, then the first product's details with its two packings. */
    protected static Activity_Productdetails firstProductsPackings(Activity_Home home) throws Exception {
        clickRow((ListView) home.findViewById(R.id.listView), "Products");
        click(next(Product.class), R.id.Btn_inovative_life_science);
        ListView products = (ListView) next(Product_List.class).findViewById(R.id.mixlistview);
        waitUntil("the products", () -> products.getCount() > 0);
        products.getAdapter().getView(0, null, products).findViewById(R.id.imageView2).performClick();
        Activity_Productdetails details = next(Activity_Productdetails.class);
        GridView packings = (GridView) details.findViewById(R.id.gridView);
        waitUntil("the packings", () -> packings.getCount() == 2);
        return details;
    }
}

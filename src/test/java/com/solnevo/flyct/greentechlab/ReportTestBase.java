package com.solnevo.flyct.greentechlab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;

import java.util.Map;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

/** What the tests of the daily reports share: the offline lists, list and date choices, popups. */
public abstract class ReportTestBase extends AppTestBase {

    /** Stores the districts, talukas, crops and the user's dealers as the offline download leaves them. */
    protected static void storeOfflineLists(String userName) {
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        for (Map<String, Object> d : Db.rows("SELECT * FROM district ORDER BY dt_id")) {
            db.insertDistrict(s(d, "fk_st_id"), s(d, "dt_id"), s(d, "dt_district"));
        }
        for (Map<String, Object> t : Db.rows("SELECT * FROM taluka ORDER BY tt_id")) {
            db.insertTaluka(s(t, "fk_dt_id"), s(t, "tt_id"), s(t, "tt_taluka"));
        }
        for (Map<String, Object> c : Db.rows("SELECT * FROM crop ORDER BY crop_id")) {
            db.insertCrop(s(c, "crop_id"), s(c, "crop_name"));
        }
        for (Map<String, Object> c : Db.rows("SELECT c.* FROM customer c JOIN employee e ON e.et_id = c.fk_et_id"
                + " WHERE e.user_name = ? ORDER BY c.cust_id", userName)) {
            db.insertDealer(s(c, "cust_id"), s(c, "cust_name"), s(c, "cust_mob_no"));
        }
        db.close();
    }

    private static String s(Map<String, Object> row, String key) {
        return String.valueOf(row.get(key));
    }

    /** Picks the entry with this label in the list dialog the app has just opened. */
    protected static void choose(String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (String.valueOf(items.getItem(i)).equals(label)) {
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no entry " + label + " to choose");
    }

    /** Sets the date picker the app has just opened to this day (month 1-12) and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the app's latest message popup (popup / popup_window layouts). */
    protected static String popupText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.tv_popup);
        return text == null ? "" : text.getText().toString();
    }

    /** Waits for a message popup with this text. */
    protected static void waitForPopup(String text) throws Exception {
        waitUntil("the message " + text, () -> text.equals(popupText()));
    }

    /** A row of a list as the list shows it (its adapter's view at the row's position). */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Waits until the list has at least this many rows. */
    protected static void waitForRows(ListView list, int rows) throws Exception {
        waitUntil(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() >= rows);
    }

    /**
     * From the home list: Daily Report, Add (Activity_Report) a dealer visit with just the required fields, and
     * the list of visits waiting on the phone (Employee_Report) that the app opens then.
     */
    protected static Employee_Report addDealerVisit(Activity_Home home, String dealer) throws Exception {
        clickRow(home.listView, "Daily Report");
        click(next(Activity_PTR.class), R.id.img_daily_report);
        Activity_Report form = next(Activity_Report.class);
        type(form, R.id.ed_emp_name, dealer);
        type(form, R.id.ed_emp_no, "9811100000");
        click(form, R.id.ed_emp_dist);
        choose("Pune");
        click(form, R.id.ed_emp_tal);
        choose("Haveli");
        type(form, R.id.ed_emp_place, "Kesnand");
        click(form, R.id.btn_emp_add);
        return next(Employee_Report.class);
    }

    /** Logs out from the drawer of home and in again as this user on the login form; returns the new home. */
    protected static Activity_Home logInAs(Activity_Home home, String userName) throws Exception {
        clickDrawer(home, "Logout");
        Activity login = next(Activity_Login.class);
        type(login, R.id.editTextUserName, userName);
        type(login, R.id.editTextPassword, userName + "pw");
        click(login, R.id.buttonLogin);
        alert("Login Successfully...!!!").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return next(Activity_Home.class);
    }

    /** From the home list: Check Report and the list of the days of the first of the team (fa1). */
    protected static ListView firstMembersDays(Activity_Home home) throws Exception {
        clickRow(home.listView, "Check Report");
        click(next(Check_Report.class), R.id.Btn_viewreport);
        ListView people = (ListView) next(Ptr_Employee_List.class).findViewById(R.id.listView);
        waitForRows(people, 1);
        row(people, 0).findViewById(R.id.btn_view).performClick();
        return (ListView) next(View_Employee_Ptr_Report.class).findViewById(R.id.listView);
    }

    /** From the home list: Check Report, the first of the team (fa1) and the newest of their days. */
    protected static Employee_View_Report checkNewestDay(Activity_Home home) throws Exception {
        ListView days = firstMembersDays(home);
        waitForRows(days, 1);
        row(days, 0).findViewById(R.id.Btn_view).performClick();
        return next(Employee_View_Report.class);
    }

    /** Opens the submit dialog of the visits waiting on the phone and returns it. */
    protected static Dialog openSubmitDialog(Activity list, int submitButton) {
        click(list, submitButton);
        return ShadowDialog.getLatestDialog();
    }
}

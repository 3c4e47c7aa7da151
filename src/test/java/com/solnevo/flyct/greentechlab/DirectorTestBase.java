package com.solnevo.flyct.greentechlab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** The director's way in: the Director radio on the login form with the user and password the code compares with. */
public abstract class DirectorTestBase extends AppTestBase {

    protected static Activity directorLogin(String user, String password) throws Exception {
        Activity login = startApp();
        click(login, R.id.radiocustomer1);
        type(login, R.id.editTextUserName, user);
        type(login, R.id.editTextPassword, password);
        click(login, R.id.buttonLogin);
        return login;
    }

    protected static Director_Dashbord_Activity dashboard() throws Exception {
        directorLogin("insta", "<director-password>");
        return next(Director_Dashbord_Activity.class);
    }

    /** Taps a date field and sets the date on the picker it opens, as a user does. */
    protected static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list's rows and returns its first row (a fresh row view, as the list would show it). */
    protected static View firstRow(Activity a, int listId) throws Exception {
        ListView list = (ListView) a.findViewById(listId);
        waitUntil("rows in the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list.getAdapter().getView(0, null, list);
    }

    protected static View inFirstRow(Activity a, int listId, int id) throws Exception {
        return firstRow(a, listId).findViewById(id);
    }

    /** Waits until the list shows rows and returns the texts of each row. */
    protected static String rows(Activity a, int listId) throws Exception {
        ListView list = (ListView) a.findViewById(listId);
        waitUntil("rows in the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(text(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return sb.toString();
    }

    /** The visible text of a view and its children, separated by spaces. */
    protected static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString().trim();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                String t = c.getVisibility() == View.VISIBLE ? text(c) : "";
                if (!t.isEmpty()) {
                    sb.append(t).append(' ');
                }
            }
        }
        return sb.toString().trim();
    }
}

package com.solnevo.flyct.greentechlab;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c.getVisibility() == View.VISIBLE) {
                    sb.append(text(c)).append(' ');
                }
            }
        }
        return sb.toString().trim();
    }
}

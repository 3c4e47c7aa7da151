package com.solnevo.flyct.greentechlab;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Steps of the tour and leave screens: their popups (popup_window), date pickers and rows with buttons. */
public abstract class TourTestBase extends AppTestBase {

    /** The message of the latest popup_window dialog ("" while another dialog is the latest). */
    protected static String popupText() {
        TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup);
        return text == null ? "" : text.getText().toString();
    }

    /** Taps the popup's close button (OK / Yes). */
    protected static void closePopup() {
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
    }

    /** Sets the date picker the screen opened (month from 0) and taps OK. */
    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All the texts a view shows, its children's included. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(' ').append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The first row of the list that shows the label, or null. */
    protected static View row(ListView list, String label) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(label)) {
                return row;
            }
        }
        return null;
    }

    /** Waits for a row of the list that shows the label, then taps its button. */
    protected static void clickInRow(ListView list, String label, int buttonId) throws Exception {
        waitUntil("a row " + label, () -> row(list, label) != null);
        row(list, label).findViewById(buttonId).performClick();
    }

    /** Taps the entry of the home screen's drawer that shows the name. */
    protected static void drawerEntry(Activity_Home home, String name) {
        RecyclerView drawer = (RecyclerView) home.findViewById(R.id.drawerListView);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (texts(drawer.getChildAt(i)).contains(name)) {
                drawer.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + name);
    }
}

package com.solnevo.flyct.greentechlab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import android.app.AlertDialog;
import android.widget.ListAdapter;

import database.SQLiteAdapter;

import java.util.Map;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

/** Steps the farmer-area tests share: the farmer's sign-in and the app's message popups (popup/popup_window). */
abstract class FarmerTesting extends AppTestBase {

    /** Signs in on the login screen as a farmer and follows the success message to the farmer dashboard. */
    static Farmer_Panel_Dashboard farmerLogin() throws Exception {
        Activity login = startApp();
        click(login, R.id.radiofarmer);
        type(login, R.id.editTextFarmerName, "Sunil Gaikwad");
        type(login, R.id.editTextFarmerphone, "9600000042");
        type(login, R.id.editTextFarmerlocation, "Pune");
        click(login, R.id.buttonSubmit);
        closePopup("Record Inserted Successfully!");
        return next(Farmer_Panel_Dashboard.class);
    }

    /** Waits for the app's message popup and returns its text. */
    static String popupText() throws Exception {
        waitUntil("a message popup", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_popup) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup)).getText().toString();
    }

    /** Checks the popup's message and presses its close (OK / Yes) button. */
    static void closePopup(String expected) throws Exception {
        String text = popupText();
        if (!text.equals(expected)) {
            throw new AssertionError("popup says \"" + text + "\", expected \"" + expected + "\"");
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
    }

    /** Taps a date field and picks the date (month from 0, as DatePicker counts) in the picker it opens. */
    static void pickDate(Activity a, int id, int year, int month, int day) {
        click(a, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry with this label in the choice list the app has just opened (district, taluka, ...). */
    static void choose(String label) {
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter entries = list.getListView().getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            if (label.equals(String.valueOf(entries.getItem(i)))) {
                shadowOf(list).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no entry " + label + " to choose");
    }

    /**
     * Stores the stand-in's districts, talukas, places and crops in the app's database as the offline data
     * download (Offline_Database_Activity) leaves them; the report screens pick from these.
     */
    static void storeOfflineLookups() {
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        for (Map<String, Object> r : Db.rows("SELECT fk_st_id, dt_id, dt_district FROM district ORDER BY dt_id")) {
            db.insertDistrict(s(r, "fk_st_id"), s(r, "dt_id"), s(r, "dt_district"));
        }
        for (Map<String, Object> r : Db.rows("SELECT fk_dt_id, tt_id, tt_taluka FROM taluka ORDER BY tt_id")) {
            db.insertTaluka(s(r, "fk_dt_id"), s(r, "tt_id"), s(r, "tt_taluka"));
        }
        for (Map<String, Object> r : Db.rows("SELECT fk_tt_id, pt_id, pt_place FROM place ORDER BY pt_id")) {
            db.insertPlace(s(r, "fk_tt_id"), s(r, "pt_id"), s(r, "pt_place"));
        }
        for (Map<String, Object> r : Db.rows("SELECT crop_id, crop_name FROM crop ORDER BY crop_id")) {
            db.insertCrop(s(r, "crop_id"), s(r, "crop_name"));
        }
        db.close();
    }

    private static String s(Map<String, Object> row, String key) {
        return (String) row.get(key);
    }
}

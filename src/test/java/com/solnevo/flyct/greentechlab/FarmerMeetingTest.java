/*
 * Tests the farmer meeting form reached from the Check Report screen of user so1: farmers are
 * added through a dialog, the place is picked from lookups copied into the local database, and a
 * photo comes either from a simulated camera or from a gallery provider declared here. A full
 * submission is checked against the meeting, photo and detail rows in Db. The other tests check
 * that submit asks in turn for the place, a photo and the farmers, and that a gallery picture
 * without a file path is refused.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class FarmerMeetingTest extends FarmerTesting {

    private static Add_Farmer_Meeting meetingForm() throws Exception {
        Activity_Home home = startAs("so1");
        storeOfflineLookups();
        clickRow((ListView) home.findViewById(R.id.listView), "Check Report");
        click(next(Check_Report.class), R.id.Btn_Farmermeeting);
        return next(Add_Farmer_Meeting.class);
    }

    private static void placeOfMeeting(Activity meeting) {
        // Picks are made field by field in this order, each choose answering the list that the
        // previous click opened.
        click(meeting, R.id.Edt_State);
        choose("Pune");
        click(meeting, R.id.Edt_District);
        choose("Haveli");
        click(meeting, R.id.Edt_Taluka);
        choose("Wagholi");
    }

    /** Takes the photo as the camera app does: writes it where the app asked, then answers RESULT_OK. */
    private static File takePhoto(Activity meeting) throws Exception {
        click(meeting, R.id.Btn_Browser);
        choose("Camera");
        // The camera intent the form started for a result is read back to learn, from its
        // EXTRA_OUTPUT Uri, where the app expects the picture.
        Intent camera = shadowOf(meeting).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The stream is closed before the result is delivered, so the app reads the whole 32 by 24
        // JPEG, whose length is later compared with the stored size.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data Intent, as a camera app that was given EXTRA_OUTPUT leaves
        // the picture in that file.
        shadowOf(meeting).receiveResult(camera, Activity.RESULT_OK, null);
        return photo;
    }

    @Test
    public void aFarmerMeetingWithItsFarmersAndPhotoIsSubmitted() throws Exception {
        Add_Farmer_Meeting meeting = meetingForm();
        click(meeting, R.id.Btn_Addfarmer);
        Dialog farmer = ShadowDialog.getLatestDialog();
        ((EditText) farmer.findViewById(R.id.Edt_FarmerName)).setText("Kisan Bhosale");
        ((EditText) farmer.findViewById(R.id.Edt_Contactno)).setText("9600000021");
        ((EditText) farmer.findViewById(R.id.Edt_Crop)).setText("Onion");
        ((EditText) farmer.findViewById(R.id.Edt_Acerage)).setText("3");
        ((EditText) farmer.findViewById(R.id.Edt_Farmerplace)).setText("Wagholi");
        // Adding a farmer brings up a new Add_Farmer_Meeting, so the reference is replaced before
        // the list and the remaining fields are used.
        farmer.findViewById(R.id.Btn_Add).performClick();
        meeting = next(Add_Farmer_Meeting.class);
        ListView farmers = (ListView) meeting.findViewById(R.id.listView);
        assertEquals("Kisan Bhosale", ((TextView) farmers.getAdapter().getView(0, null, farmers)
                .findViewById(R.id.Txt_Name)).getText().toString());

        placeOfMeeting(meeting);
        File photo = takePhoto(meeting);
        click(meeting, R.id.Btn_Submit);
        closePopup("Farmer Meeting Submitted sucessfully....");
        next(Check_Report.class);

        // The photo row is matched by rebuilding the stored path: uploads/farmer_meeting/, then
        // the photo id, an underscore and its name.
        Map<String, Object> stored = Db.row("SELECT m.*, p.fmp_size FROM farmer_meeting m"
                + " JOIN farmer_meeting_photo p ON m.fm_photo = CONCAT('uploads/farmer_meeting/', p.fmp_id, '_', p.fmp_name)");
        // The place columns read 1 each, following the employee column, in the order fk_et_id,
        // fk_dt_id, fk_tt_id, fk_pt_id.
        assertEquals("4 1 1 1", stored.get("fk_et_id") + " " + stored.get("fk_dt_id") + " " + stored.get("fk_tt_id")
                + " " + stored.get("fk_pt_id"));
        assertEquals(String.valueOf(photo.length()), stored.get("fmp_size"));
        assertTrue(((String) stored.get("fm_photo")).endsWith(photo.getName()));
        assertEquals("Kisan Bhosale 9600000021 Onion 3 Wagholi", Db.value("SELECT CONCAT_WS(' ', farmer_name, contact_no,"
                + " crop_name, acerage, farmer_place) FROM farmer_meeting_detail WHERE fk_fm_id = ?", stored.get("fm_id")));
    }

    @Test
    public void aMeetingNeedsItsPlaceAPhotoAndFarmers() throws Exception {
        Add_Farmer_Meeting meeting = meetingForm();
        click(meeting, R.id.Btn_Submit);
        assertEquals("First Select District..!!!!", ShadowToast.getTextOfLatestToast());
        click(meeting, R.id.Btn_Addfarmer);
        // An empty farmer dialog is refused by toast and remains the latest dialog, so it is
        // cancelled explicitly before going on.
        ShadowDialog.getLatestDialog().findViewById(R.id.Btn_Add).performClick();
        assertEquals("Please Enter Farmer Name", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.Btn_Cancel).performClick();

        placeOfMeeting(meeting);
        click(meeting, R.id.Btn_Submit);
        assertEquals("Please Capture Image.", ShadowToast.getTextOfLatestToast());
        takePhoto(meeting);
        click(meeting, R.id.Btn_Submit);
        assertEquals("Please Add Farmer List", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Db.value("SELECT COUNT(*) FROM farmer_meeting"));
    }

    /** A gallery app's provider that names no file path: its picture has a display name only. */
    public static class PhotosProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query with one row that holds only the display name, whatever Uri,
         * projection or selection is asked for, so no column gives a file path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor picture = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            picture.addRow(new Object[] {"IMG_0001.jpg"});
            return picture;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aGalleryPhotoWithoutAFilePathIsRefusedAndTheFormStays() throws Exception {
        // The provider is registered under the same authority as the Uri handed back below as the
        // gallery result.
        Robolectric.setupContentProvider(PhotosProvider.class, "photos.example");
        Add_Farmer_Meeting meeting = meetingForm();
        placeOfMeeting(meeting);
        click(meeting, R.id.Btn_Browser);
        choose("Gallery");
        Intent gallery = shadowOf(meeting).getNextStartedActivityForResult().intent;
        // The gallery result points at the provider's picture; the app reports it cannot read it,
        // and submit then still asks for an image, showing that no photo was kept.
        shadowOf(meeting).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://photos.example/picture/1")));
        assertEquals("Unable to read selected image", ShadowToast.getTextOfLatestToast());
        click(meeting, R.id.Btn_Submit);
        assertEquals("Please Capture Image.", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Records a farmer meeting and sends it as one report. The user picks a district, then a taluka,
 * then a place from chained dialogs filled from local SQLite tables, adds farmers to a local
 * farmer-meeting table, and attaches a photo from the camera or gallery. Submit checks each
 * selection, the photo and that at least one farmer is stored, then runs SubmitOrder. SubmitOrder
 * turns the stored farmers into a JSON array, uploads the photo as multipart, and posts the ids,
 * the upload reply and the array. Only an exact success reply clears the local farmer rows. The
 * selected ids, the photo list, fileUri and Emp_Id are fields written by the UI callbacks and read
 * later by the background task.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Farmer_Meeeting_Adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import config.Base64;
import config.MultipartUtility;

import database.District;
import database.Farmer_Meeting;
import database.Place;
import database.SQLiteAdapter;
import database.Taluka;
import database.User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One screen ties cascading location pickers, a local farmer list and a photo picker to a single
 * background submit; all state lives in instance fields, so a new instance starts with no
 * selections.
 */
public class Add_Farmer_Meeting extends AppCompatActivity {
    ImageView Img_Photo;
    Button Btn_Selectphoto;
    Button Btn_Submit;
    SQLiteAdapter dbhandle;
    SQLiteAdapter sqLiteAdapter;
    String Emp_Id;
    EditText Edt_District, Edt_Taluka, Edt_Place;
    TextView Btn_Addfarmer;
    /**
     * Ids of the chosen district, taluka and place, set only inside the dialog callbacks and sent
     * as district_id, taluka_id and place_id.
     */
    String sddistID, sdtalID, sdplaceID, sfdistID;
    TextView txt_name;
    /**
     * Subfolder of the public Pictures directory that receives camera shots; also used as the log
     * tag when the folder cannot be made.
     */
    private static final String IMAGE_DIRECTORY_NAME = "MeetingReport";
    /**
     * Matched in onActivityResult to tell a camera result apart from a gallery pick, which uses
     * the literal request code 2.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private Uri fileUri; // file url to store image/video
    public static final int MEDIA_TYPE_IMAGE = 1;
    private Bitmap bitmap;
    private ProgressDialog pDialog;
    /**
     * Parsed reply of the photo upload; the whole object is placed under fm_photo in the posted
     * report.
     */
    JSONObject jsObjData1;

    /**
     * Returns the Base64 text of the given bytes by delegating to config.Base64.encodeBytes.
     */
    public static String encodeImage(byte[] imageByteArray) {
        return Base64.encodeBytes(imageByteArray);
    }

    NetworkUtils networkUtils;
    ListView listView;
    Farmer_Meeeting_Adapter farmer_meeeting_adapter;


    /**
     * Farmer rows as JSON objects, rebuilt from an empty array at the start of every
     * doInBackground run so a retry never repeats earlier rows.
     */
    JSONArray jsonArrayMix = new JSONArray();
    JSONArray jsonArrayfruits = new JSONArray();
    JSONArray jsonArrayjuice = new JSONArray();
    JSONObject jsonObjectMix = new JSONObject();

    /**
     * Parallel lists: the id at index i belongs to the name at index i, and a dialog's "which"
     * position is used to read both.
     */
    ArrayList<String> dist_id_list = new ArrayList<>();
    ArrayList<String> dist_name_list = new ArrayList<>();
    ArrayList<String> tal_id_list = new ArrayList<>();
    ArrayList<String> tal_name_list = new ArrayList<>();
    ArrayList<String> place_id_list = new ArrayList<>();
    ArrayList<String> place_name_list = new ArrayList<>();

    /**
     * Six parallel lists, one entry per stored farmer in the same order, handed to the list
     * adapter; they are cleared and refilled in place on every reload.
     */
    ArrayList<String> Farmer_Id_list = new ArrayList<>();
    ArrayList<String> Farmer_Name_list = new ArrayList<>();
    ArrayList<String> Farmer_Mobileno_list = new ArrayList<>();
    ArrayList<String> Farmer_Crop_list = new ArrayList<>();
    ArrayList<String> Farmer_Acerage_list = new ArrayList<>();
    ArrayList<String> Farmer_Place_list = new ArrayList<>();

    /**
     * Holds the resolved file path of a gallery pick; doInBackground reuses it for the path of the
     * photo being uploaded.
     */
    String str_imageurl = "";
    ArrayList<String> fileurllist = new ArrayList<>();


    /**
     * Loads the employee id and the district list, wires the three picker fields, the add-farmer
     * dialog, the photo button and submit, and shows the farmers already stored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__farmer__meeting);

        // Two adapters on the same context: sqLiteAdapter serves the farmer-meeting table,
        // dbhandle the user, location and count queries; each is opened and closed around its own
        // reads.
        sqLiteAdapter = new SQLiteAdapter(this.getApplicationContext());
        dbhandle = new SQLiteAdapter(this.getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites Emp_Id, so with several user rows the last one's cust id wins; with
        // none, Emp_Id stays null.
        for (int i = 0; i < userdata.size(); i++) {
            Emp_Id = userdata.get(i).getCust_id();
            System.out.println("####Employee_Id==" + Emp_Id);
        }
        dbhandle.close();
        networkUtils = new NetworkUtils();
        Img_Photo = (ImageView) findViewById(R.id.Img_Photo);
        listView = (ListView) findViewById(R.id.listView);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Farmer Meeting");
        Btn_Selectphoto = (Button) findViewById(R.id.Btn_Browser);
        Btn_Submit = (Button) findViewById(R.id.Btn_Submit);
        Btn_Addfarmer = (TextView) findViewById(R.id.Btn_Addfarmer);
        SpannableString str = new SpannableString("Add Farmer");
        str.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_PARAGRAPH);
        Btn_Addfarmer.setText(str);
        // The fields are bound one level up in the layout: district to Edt_State, taluka to
        // Edt_District and place to Edt_Taluka.
        Edt_District = (EditText) findViewById(R.id.Edt_State);
        Edt_Taluka = (EditText) findViewById(R.id.Edt_District);
        Edt_Place = (EditText) findViewById(R.id.Edt_Taluka);
        // TYPE_NULL stops the soft keyboard, so these fields get text only from the selection
        // dialogs.
        Edt_Place.setInputType(InputType.TYPE_NULL);
        Edt_District.setInputType(InputType.TYPE_NULL);
        Edt_Taluka.setInputType(InputType.TYPE_NULL);

        // The district list is read once here; taluka and place lists are filled later by the
        // dialog callbacks.
        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();
        ArrayList<District> District_list = dbhandle.retrieveAllDistrict();
        System.out.println("####size" + District_list.size());
        for (int i = 0; i < District_list.size(); i++) {
            String dist_id = District_list.get(i).getDist_id();
            String dist_name = District_list.get(i).getDist_name();
            System.out.println("####customername" + dist_name);
            dist_id_list.add(dist_id);
            dist_name_list.add(dist_name);
        }
        dbhandle.close();

        // Choosing a district empties the taluka and place text, so a new district forces both to
        // be picked again before submit passes its checks.
        Edt_District.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Edt_Taluka.setText("");
                Edt_Place.setText("");
                // The adapter is built on every click, so it always shows the current contents of
                // the list.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                        R.layout.dorpdowntext, dist_name_list);

                new AlertDialog.Builder(Add_Farmer_Meeting.this)
                        .setTitle("Select District")
                        .setAdapter(adapter,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Edt_District.setText(dist_name_list
                                                .get(which));
                                        // "which" is the tapped row position; it indexes the id
                                        // list, kept in step with the name list at load time.
                                        sddistID = dist_id_list.get(which);

                                        dialog.dismiss();
                                        // Rebuilds the taluka lists for the chosen district; the
                                        // taluka dialog reads exactly these lists, so it must be
                                        // filled before that dialog opens.
                                        dbhandle.openToRead();
                                        tal_id_list.clear();
                                        tal_name_list.clear();
                                        System.out.println("####distid===" + sfdistID);
                                        ArrayList<Taluka> Customer_list = dbhandle.retrievePerticularTaluka(sddistID);
                                        System.out.println("####size" + Customer_list.size());
                                        for (int i = 0; i < Customer_list.size(); i++) {
                                            String tal_id = Customer_list.get(i).getTaluka_id();
                                            String tal_name = Customer_list.get(i).getTaluka_name();
                                            System.out.println("####customername" + tal_name);
                                            tal_id_list.add(tal_id);
                                            tal_name_list.add(tal_name);
                                        }
                                        dbhandle.close();

                                    }
                                }).create().show();
            }
        });

        // The taluka dialog opens only once the district field has text, since its list is filled
        // by the district callback.
        Edt_Taluka.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Place text is cleared before the district check, so even a rejected click
                // discards the previous place.
                Edt_Place.setText("");
                if (Edt_District.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(),
                            "First Select District...!!!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            getApplicationContext(), R.layout.dorpdowntext, tal_name_list);

                    new AlertDialog.Builder(Add_Farmer_Meeting.this)
                            .setTitle("Select Taluka")
                            .setAdapter(adapter,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            Edt_Taluka.setText(tal_name_list
                                                    .get(which));
                                            sdtalID = tal_id_list.get(which);

                                            dialog.dismiss();
                                            // Rebuilds the place lists for the chosen taluka so
                                            // the place dialog lists only that taluka's places.
                                            dbhandle.openToRead();
                                            place_id_list.clear();
                                            place_name_list.clear();
                                            System.out.println("####distid===" + sdtalID);
                                            ArrayList<Place> Customer_list = dbhandle.retrievePerticularPlace(sdtalID);
                                            System.out.println("####size" + Customer_list.size());
                                            for (int i = 0; i < Customer_list.size(); i++) {
                                                String tal_id = Customer_list.get(i).getPlace_id();
                                                String tal_name = Customer_list.get(i).getPlace_name();
                                                System.out.println("####customername" + tal_name);
                                                place_id_list.add(tal_id);
                                                place_name_list.add(tal_name);
                                            }
                                            dbhandle.close();

                                        }
                                    }).create().show();
                }
            }
        });

        // Works like the taluka picker one level down; it needs taluka text and stores the chosen
        // place id in sdplaceID.
        Edt_Place.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Edt_Taluka.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(),
                            "First Select Taluka...!!!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            getApplicationContext(), R.layout.dorpdowntext, place_name_list);

                    new AlertDialog.Builder(Add_Farmer_Meeting.this)
                            .setTitle("Select Place")
                            .setAdapter(adapter,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            Edt_Place.setText(place_name_list
                                                    .get(which));
                                            sdplaceID = place_id_list.get(which);

                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
            }
        });

        // Opens a form for one farmer; each confirmed entry becomes a row in the local
        // farmer-meeting table.
        Btn_Addfarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Add_Farmer_Meeting.this);
                dialog.setContentView(R.layout.addfarmer);
                dialog.setTitle("Farmer Details");
                final EditText Edt_FarmerName = (EditText) dialog.findViewById(R.id.Edt_FarmerName);
                final EditText Edt_Contactno = (EditText) dialog.findViewById(R.id.Edt_Contactno);
                final EditText Edt_Crop = (EditText) dialog.findViewById(R.id.Edt_Crop);
                final EditText Edt_Acerage = (EditText) dialog.findViewById(R.id.Edt_Acerage);
                final EditText Edt_Farmerplace = (EditText) dialog.findViewById(R.id.Edt_Farmerplace);
                Button Btn_Cancel = (Button) dialog.findViewById(R.id.Btn_Cancel);
                Button Btn_Add = (Button) dialog.findViewById(R.id.Btn_Add);
                dialog.show();
                Btn_Add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String Name = Edt_FarmerName.getText().toString();
                        String Contactno = Edt_Contactno.getText().toString();
                        String Crop = Edt_Crop.getText().toString();
                        String Acerage = Edt_Acerage.getText().toString();
                        String Farmerplace = Edt_Farmerplace.getText().toString();

                        // Fields are checked in form order and the first empty one is named in the
                        // toast; only emptiness is tested, so any non-empty text is stored.
                        if (!Name.equals("")) {
                            if (!Contactno.equals("")) {
                                if (!Crop.equals("")) {
                                    if (!Acerage.equals("")) {
                                        if (!Farmerplace.equals("")) {
                                            sqLiteAdapter.openToRead();
                                            sqLiteAdapter.insertFarmer_Meeting(Name, Contactno, Crop, Acerage, Farmerplace);
                                            sqLiteAdapter.close();
                                            // Finishing and restarting the activity rebuilds the
                                            // farmer list through onCreate, but the new instance
                                            // starts with no district, taluka, place or photo
                                            // chosen.
                                            finish();
                                            Intent intent = new Intent(Add_Farmer_Meeting.this, Add_Farmer_Meeting.class);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        } else {
                                            Toast.makeText(Add_Farmer_Meeting.this, "Please Enter Farmer Place", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(Add_Farmer_Meeting.this, "Please Enter Total Acerage", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(Add_Farmer_Meeting.this, "Please Enter Crop Name", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(Add_Farmer_Meeting.this, "Please Enter Farmer Contact No", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(Add_Farmer_Meeting.this, "Please Enter Farmer Name", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                Btn_Cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Fills the farmer list from the stored rows on every start, so farmers added before a
        // restart are shown again.
        sqLiteAdapter.openToRead();
        ArrayList<Farmer_Meeting> Customer_list = sqLiteAdapter.retrieveAllFarmer_Meeting();
        Farmer_Id_list.clear();
        Farmer_Name_list.clear();
        Farmer_Mobileno_list.clear();
        Farmer_Crop_list.clear();
        Farmer_Acerage_list.clear();
        Farmer_Place_list.clear();
        System.out.println("####size" + Customer_list.size());
        for (int i = 0; i < Customer_list.size(); i++) {
            String Id = Customer_list.get(i).getFarmer_Id();
            String Name = Customer_list.get(i).getFarmer_Name();
            String contact = Customer_list.get(i).getFarmer_Mobileno();
            String Crop = Customer_list.get(i).getCrop();
            String Acerage = Customer_list.get(i).getAcerage();
            String Place = Customer_list.get(i).getFarmer_Place();
            Farmer_Id_list.add(Id);
            Farmer_Name_list.add(Name);
            Farmer_Mobileno_list.add(contact);
            Farmer_Crop_list.add(Crop);
            Farmer_Acerage_list.add(Acerage);
            Farmer_Place_list.add(Place);
        }
        sqLiteAdapter.close();
        farmer_meeeting_adapter = new Farmer_Meeeting_Adapter(Add_Farmer_Meeting.this, Farmer_Id_list, Farmer_Name_list, Farmer_Mobileno_list, Farmer_Crop_list, Farmer_Acerage_list, Farmer_Place_list);
        listView.setAdapter(farmer_meeeting_adapter);
        Utility.setListViewHeightBasedOnChildren(listView);

        // Clearing first means a new pick replaces any earlier photo instead of adding to it.
        Btn_Selectphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileurllist.clear();
                selectProfileImage();
            }
        });

        // Checks in this order: district, taluka, place, photo, then the stored farmer count. For
        // example, with all three chosen and a photo but a count of 0, the toast asks for the
        // farmer list and no request is made.
        Btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbhandle.openToRead();
                // The count is read from the database, not from the on-screen list, so it matches
                // what doInBackground will send.
                int total=dbhandle.Get_Total_Farmermeeting();
                dbhandle.close();
                final String District = Edt_District.getText().toString();
                final String Taluka = Edt_Taluka.getText().toString();
                final String Place = Edt_Place.getText().toString();
                if (!District.equals("")) {
                    if (!Taluka.equals("")) {
                        if (!Place.equals("")) {
                            if (fileurllist.size() > 0) {
                                if (total > 0) {
                                    new SubmitOrder().execute();
                                } else {
                                    Toast.makeText(Add_Farmer_Meeting.this, "Please Add Farmer List", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(Add_Farmer_Meeting.this, "Please Capture Image.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(Add_Farmer_Meeting.this, "First Select Place..!!!!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(Add_Farmer_Meeting.this, "First Select Taluka..!!!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Add_Farmer_Meeting.this, "First Select District..!!!!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Same reload as in onCreate; the adapter is detached first and a new adapter is built over
     * the refilled lists.
     */
    public void add() {
        listView.setAdapter(null);
        sqLiteAdapter.openToRead();
        ArrayList<Farmer_Meeting> Customer_list = sqLiteAdapter.retrieveAllFarmer_Meeting();
        Farmer_Id_list.clear();
        Farmer_Name_list.clear();
        Farmer_Mobileno_list.clear();
        Farmer_Crop_list.clear();
        Farmer_Acerage_list.clear();
        Farmer_Place_list.clear();
        System.out.println("####size" + Customer_list.size());
        for (int i = 0; i < Customer_list.size(); i++) {
            String Id = Customer_list.get(i).getFarmer_Id();
            String Name = Customer_list.get(i).getFarmer_Name();
            String contact = Customer_list.get(i).getFarmer_Mobileno();
            String Crop = Customer_list.get(i).getCrop();
            String Acerage = Customer_list.get(i).getAcerage();
            String Place = Customer_list.get(i).getFarmer_Place();
            Farmer_Id_list.add(Id);
            Farmer_Name_list.add(Name);
            Farmer_Mobileno_list.add(contact);
            Farmer_Crop_list.add(Crop);
            Farmer_Acerage_list.add(Acerage);
            Farmer_Place_list.add(Place);
        }
        sqLiteAdapter.close();
        farmer_meeeting_adapter = new Farmer_Meeeting_Adapter(Add_Farmer_Meeting.this, Farmer_Id_list, Farmer_Name_list, Farmer_Mobileno_list, Farmer_Crop_list, Farmer_Acerage_list, Farmer_Place_list);
        listView.setAdapter(farmer_meeeting_adapter);
    }

    /**
     * Offers camera, gallery or cancel; the camera option first reserves a target file and stops
     * with a toast if none can be made.
     */
    private void selectProfileImage() {
        final CharSequence[] options = {"Camera", "Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Image");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (options[item].equals("Camera")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // start the image capture Intent
                    fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                    if (fileUri == null) {
                        Toast.makeText(Add_Farmer_Meeting.this, "Unable to create image file", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // EXTRA_OUTPUT makes the camera write the full image to the reserved file, so
                    // the result handler reads the image from fileUri rather than from the
                    // returned intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                }
                if (options[item].equals("Gallery")) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    // fileUri is replaced by the picked content URI when the gallery result
                    // arrives.
                    fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                    photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(photoPickerIntent, 2);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * The camera branch relies on fileUri from before the camera opened, which
     * onRestoreInstanceState puts back if the activity was recreated. The gallery branch resolves
     * the content URI to a file path before decoding it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // if the result is capturing Image
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                fileurllist.add(fileUri.toString());
                previewCapturedImage();
                Img_Photo.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 2) {
            // image picked from the gallery
            if (resultCode == RESULT_OK) {
                fileUri = data.getData();
                str_imageurl = getRealPathFromURI(fileUri);
                if (str_imageurl == null) {
                    Toast.makeText(Add_Farmer_Meeting.this, "Unable to read selected image", Toast.LENGTH_LONG).show();
                    return;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 8 decodes one pixel per 8 in each direction, e.g. a 4000x3000
                // photo becomes 500x375, 1/64 of the pixels, which is enough for the preview.
                options.inSampleSize = 8;
                bitmap = BitmapFactory.decodeFile((str_imageurl), options);
                Img_Photo.setImageBitmap(bitmap);
                // The resolved path, not the content URI, is stored so the upload can open it as a
                // File.
                fileurllist.add(str_imageurl.toString());
                Img_Photo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inserts the bitmap into the MediaStore image collection titled "Title" and returns the URI
     * parsed from the string the insert returns.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * This assumes the query returns a cursor. Returns null when it has no row or no DATA column.
     * Only the first row is read.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        String path = null;
        if (cursor.moveToFirst()) {
            // getColumnIndex returns -1 when the provider has no DATA column, which is why idx is
            // checked before reading.
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (idx >= 0) {
                path = cursor.getString(idx);
            }
        }
        cursor.close();
        return path;
    }

    /**
     * Decodes the camera file at a sample size of 8 from the file path held in fileUri; a null
     * fileUri ends in the NullPointerException catch and no preview.
     */
    private void previewCapturedImage() {
        try {
            Img_Photo.setVisibility(View.VISIBLE);

            BitmapFactory.Options options = new BitmapFactory.Options();

            // down sizing image as it throws OutOfMemory Exception for larger
            // images
            options.inSampleSize = 8;

            final Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);

            Img_Photo.setImageBitmap(bitmap);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creating file uri to store image/video
     */
    public Uri getOutputMediaFileUri(int type) {
        // A null file from getOutputMediaFile is passed on as a null URI, which the camera option
        // checks for.
        File mediaFile = getOutputMediaFile(type);
        return mediaFile == null ? null : Uri.fromFile(mediaFile);
    }

    /**
     * returning image / video
     */
    private static File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // A folder that cannot be created yields null, which reaches the user as the "Unable
            // to create image file" toast.
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
                        + IMAGE_DIRECTORY_NAME + " directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile;
        // Only MEDIA_TYPE_IMAGE yields a file; any other type returns null.
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * fileUri is the only record of where the camera was told to write, so it is saved for
     * activity recreation; the "file_uri" key must match the one read back on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        System.out.println("In on save");
        outState.putParcelable("file_uri", fileUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        System.out.println("In restore");
        fileUri = savedInstanceState.getParcelable("file_uri");
    }

    /**
     * True only when the text is not all letters and its length is 9 to 11. For example "98765432"
     * (8 characters) is false, "9876543210" (10) is true, "abcdefghij" is false, and "98765abcde"
     * passes because it is not entirely letters.
     */
    private boolean isValidMobile(String phone2) {
        boolean check = false;
        if (!Pattern.matches("[a-zA-Z]+", phone2)) {
            if (phone2.length() < 9 || phone2.length() > 11) {
                check = false;
            } else {
                check = true;
            }
        } else {
            check = false;
        }
        return check;
    }

    /**
     * Shows the message, and its close button leaves this screen for Check_Report; both submit
     * outcomes use it.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(Add_Farmer_Meeting.this);

        dialog.setTitle("Welcome");

        dialog.setContentView(R.layout.popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent i = new Intent(getApplicationContext(), Check_Report.class);
                startActivity(i);
                dialog.dismiss();

            }

        });

        dialog.show();
    }

    /**
     * Same popup as alertMessage, but closing it only dismisses the dialog and stays on this
     * screen.
     */
    void alertMessage1(String msg) {
        final Dialog dialog = new Dialog(Add_Farmer_Meeting.this);

        dialog.setTitle("Welcome");

        dialog.setContentView(R.layout.popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }

        });

        dialog.show();
    }

    /**
     * Shows a progress dialog, sends the photo and then the report off the UI thread, and decides
     * the outcome on the UI thread from the success field.
     */
    public class SubmitOrder extends AsyncTask<String, Void, Void> {
        /**
         * success stays empty whenever any step fails or returns early, and that steers
         * onPostExecute to the not-submitted branch.
         */
        String success = "", studId = "", status = "", statement = "";
        JSONObject sendData, data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Add_Farmer_Meeting.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable, so the user cannot act on the screen until onPostExecute dismisses
            // it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // mixitem moves forward with the loop counter, so farmer i is put at array index i, in
            // stored order.
            int mixitem = 0;
            jsonArrayMix = new JSONArray();
            jsonArrayfruits = new JSONArray();
            jsonArrayjuice = new JSONArray();

            try {
                sqLiteAdapter.openToRead();
                ArrayList<Farmer_Meeting> Customer_list = sqLiteAdapter.retrieveAllFarmer_Meeting();
                for (int i = 0; i < Customer_list.size(); i++) {

                    // The farmer id is read but not placed in the JSON; only name, contact, crop,
                    // acreage and place are sent.
                    Customer_list.get(i).getFarmer_Id();
                    String Name = Customer_list.get(i).getFarmer_Name();
                    String contact = Customer_list.get(i).getFarmer_Mobileno();
                    String Crop = Customer_list.get(i).getCrop();
                    String Acerage = Customer_list.get(i).getAcerage();
                    String Place = Customer_list.get(i).getFarmer_Place();


                    jsonObjectMix = new JSONObject();
                    try {
                        jsonObjectMix.put("farmer_name", Name);
                        jsonObjectMix.put("contact_no", contact);
                        jsonObjectMix.put("crop_name", Crop);
                        jsonObjectMix.put("acerage", Acerage);
                        jsonObjectMix.put("farmer_place", Place);
                        jsonArrayMix.put(mixitem, jsonObjectMix);
                    } catch (Exception ee) {
                        System.out.println("## ee:" + ee);
                    }
                    mixitem = mixitem + 1;

                }
                sqLiteAdapter.close();
            } catch (Exception e) {
                System.out.println("## e:" + e);
            }
            dbhandle.openToRead();
            dbhandle.getUSerTYPE();
            dbhandle.close();

            sendData = new JSONObject();

            try {
                sendData.put("result", "success");
                str_imageurl = fileurllist.get(0);
                str_imageurl = str_imageurl.replace("file://", "");
                System.out.println("## STR_IMAGEURL: " + str_imageurl);
                String charset = "UTF-8";
                File uploadFile1_image = new File(str_imageurl);
                System.out.println("## File: " + uploadFile1_image);
                // The photo upload and the report post go to the same endpoint, one after the
                // other.
                String requestURL = "https://backend.example/new_webservices/farmer_meeting_data.php";

                // upload the meeting photo first; the server reply is sent along with the form data
                jsObjData1 = null;
                try {
                    MultipartUtility multipart = new MultipartUtility(requestURL, charset);

                    multipart.addHeaderField("Content-Type", "multipart/form-data");

                    multipart.addFilePart("fm_photo", uploadFile1_image);

                    String response = multipart.finish();

                    System.out.println("## SERVER REPLIED:" + response);
                    // jsObjData1 is cleared before the upload and assigned only when the reply
                    // parses. If the upload throws first, it stays null and the report is not
                    // posted.
                    jsObjData1 = new JSONObject(response);

                    Log.i("## Responce Json", "##" + jsObjData1.toString());
                    // getString throws when "Sucess" is absent, and the catch below lets it pass.
                    // jsObjData1 has already been assigned by then, so the reply is still
                    // forwarded.
                    String strdata = jsObjData1.getString("Sucess");

                    Log.i("### strdata", "##" + strdata);


                } catch (Exception ex) {
                    System.out.println("## upload error:" + ex);
                    if (jsObjData1 == null) {
                        // Returning here skips the report post, so success stays empty and the
                        // user sees the not-submitted message with the local farmers kept.
                        return null;
                    }
                }

                // Values set by the UI thread are read here; the ids are those of the last
                // selection dialogs used.
                sendData.put("et_id", Emp_Id);
                sendData.put("district_id", sddistID);
                sendData.put("taluka_id", sdtalID);
                sendData.put("place_id", sdplaceID);
                sendData.put("fm_photo", jsObjData1);
                sendData.put("orderdata", jsonArrayMix);
            } catch (Exception e) {
            }
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // The whole report travels as one form field named "jsondata" holding the
                // serialized JSON.
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + nameValuePair.toString());
                System.out.println("## Area Sale Manager jsondata:" + sendData.toString());
                String strResponse = networkUtils.getNormalResponce("https://backend.example/new_webservices/farmer_meeting_data.php", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // The server's status is read under the key "Sucess" as spelled here; a reply
                // without it throws and leaves success empty.
                success = data.getString("Sucess");
                Log.i("##", "The value of success is" + success);
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (success.equals("One Record sucessfully insereted.")) {
                dbhandle.openToWrite();
                dbhandle.delete_Farmer_Meeting();
                dbhandle.close();
                alertMessage("Farmer Meeting Submitted sucessfully....");
            } else {
                alertMessage("Farmer Meeting Not Submitted...");
            }

        }

    }
}

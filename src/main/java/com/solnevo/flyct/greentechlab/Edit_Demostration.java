/*
 * Edits one saved demonstration record. The form is pre-filled from intent extras, each date field
 * opens a date picker, and district, taluka, place and crop each open a pick list built from
 * lookup tables read through SQLiteAdapter. Picks cascade: a district loads its talukas and clears
 * taluka and place, and a taluka loads its places and clears place. Each pick stores the chosen
 * row's id beside the shown name. Update asks for confirmation, then writes every form value and
 * stored id to the demonstration row through SqlDbHelper and opens Activity_Demonstration.
 */
package com.solnevo.flyct.greentechlab;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import database.Crop;
import database.Demonstration;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.Taluka;

import java.util.ArrayList;
import java.util.Calendar;

public class Edit_Demostration extends AppCompatActivity {
    /**
     * The write-side helper, used only in the confirm handler to open the database that receives
     * the update.
     */
    private SqlDbHelper mHelper;
    private SQLiteDatabase dataBase;

    private EditText ed_period_From, ed_period_To, ed_farmer_Name, ed_Contact, ed_Dist, ed_Tal, ed_Place, ed_Crop, ed_Product_used, ed_Qty_used, ed_Stage, ed_Remark;
    private Button btn_Update;

    private int mYear, mMonth, mDay, year, month,day;

    String fName, Period_from, Period_to, Contact, Dist, Tal, Place, Crop, Product, Qty, Stage, Remark;
    /**
     * The read-side adapter for the crop, district, taluka and place lookup tables. Each use opens
     * it for reading and closes it right after the rows are copied out.
     */
    SQLiteAdapter dbhandle;

    private boolean isUpdate = true;

    private ArrayList<Demonstration> ReportList = new ArrayList<>();
    /**
     * Id and name lists work in pairs: the same index in both refers to one lookup row, and that
     * is how a position picked in a dialog maps back to its id.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();
    ArrayList<String> crop_id_list = new ArrayList<String>();
    ArrayList<String> crop_name_list = new ArrayList<String>();

    String Record_Id, distID, distName, talID, talName, placeID, placeName, cropID, cropName, prodID, prodName;
    /**
     * Ids of the current picks, written with the update. They start as the ids passed in the
     * intent and change only when the user picks from a list or a parent pick clears them to an
     * empty string.
     */
    String sdistID, stalID, splaceID, scropID, sprodID;

    ImageView Img_Logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__demostration);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        // The logo starts Activity_Home on top of this screen without finishing it, so unsaved
        // edits are left behind in the back stack.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        ed_period_From = (EditText) findViewById(R.id.ed_period_from);
        ed_period_To = (EditText) findViewById(R.id.ed_period_to);
        ed_farmer_Name = (EditText) findViewById(R.id.ed_far_name);
        ed_Contact = (EditText) findViewById(R.id.ed_contact);
        ed_Dist = (EditText) findViewById(R.id.ed_dist);
        ed_Tal = (EditText) findViewById(R.id.ed_tal);
        ed_Place = (EditText) findViewById(R.id.ed_place);
        ed_Crop = (EditText) findViewById(R.id.ed_crop);
        ed_Product_used = (EditText) findViewById(R.id.ed_product_used);
        ed_Qty_used = (EditText) findViewById(R.id.ed_qty_used);
        ed_Stage = (EditText) findViewById(R.id.ed_stage);
        ed_Remark = (EditText) findViewById(R.id.ed_remark);

        btn_Update = (Button) findViewById(R.id.btn_update);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);

        final Intent intent = getIntent();

        // Concatenating with an empty string turns a missing extra into the text null, so each
        // field always shows some string even when the caller sent nothing for it.
        ed_period_From.setText("" + intent.getStringExtra("Demo_from_list"));
        ed_period_To.setText("" + intent.getStringExtra("Demo_periodto_list"));
        ed_farmer_Name.setText("" + intent.getStringExtra("Demo_farmer_list"));
        ed_Contact.setText("" + intent.getStringExtra("Demo_number_list"));
        ed_Dist.setText("" + intent.getStringExtra("dist_name_list"));
        ed_Tal.setText("" + intent.getStringExtra("tal_name_list"));
        ed_Place.setText("" + intent.getStringExtra("place_name_list"));
        ed_Crop.setText("" + intent.getStringExtra("crop_name_list"));
        ed_Product_used.setText("" + intent.getStringExtra("Demo_product_list"));
        ed_Qty_used.setText(""+ intent.getStringExtra("Demo_qtyused_list"));
        ed_Stage.setText("" + intent.getStringExtra("Demo_stage_list"));
        ed_Remark.setText("" + intent.getStringExtra("Demo_remark_list"));

        sdistID = intent.getStringExtra("dist_id_list");
        stalID = intent.getStringExtra("tal_id_list");
        splaceID = intent.getStringExtra("place_id_list");
        scropID = intent.getStringExtra("crop_id_list");
        // Record_Id is the _id value that selects the row the update writes to.
        Record_Id = intent.getStringExtra("Demo_id_list");

        // Crops and districts are loaded once here because they depend on no other pick. Talukas
        // and places are loaded only after their parent is picked on this screen.
        dbhandle.openToRead();

        crop_id_list.clear();
        crop_name_list.clear();
        // The crop id and name lists are refilled from the same rows in the same order, so their
        // indexes stay aligned.
        ArrayList<Crop> cropList = dbhandle.retrieveAllCrop();
        System.out.println("####size" + cropList.size());
        for (int i = 0; i < cropList.size(); i++) {
            String crop_id = cropList.get(i).getCrop_id();
            String crop_name = cropList.get(i).getCrop_name();
            System.out.println("####customername" + crop_name);
            crop_id_list.add(crop_id);
            crop_name_list.add(crop_name);
        }
        dbhandle.close();

        dbhandle.openToRead();

        dist_id_list.clear();
        dist_name_list.clear();
        // The district lists are filled the same way, one id and one name per row, keeping each
        // pair at a shared index.
        ArrayList<District> Customer_list1 = dbhandle.retrieveAllDistrict();
        System.out.println("####size" + Customer_list1.size());
        for (int i = 0; i < Customer_list1.size(); i++) {
            String dist_id = Customer_list1.get(i).getDist_id();
            String dist_name = Customer_list1.get(i).getDist_name();
            System.out.println("####customername" + dist_name);
            dist_id_list.add(dist_id);
            dist_name_list.add(dist_name);
        }
        dbhandle.close();

        ed_period_From.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, not on the date already shown in the field.
                final Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Edit_Demostration.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // Only the day is zero-padded; the month is written unpadded. Picking day
                        // 5 of the third month gives year-3-05, and day 12 of that month gives
                        // year-3-12.
                        if (day > 9) {
                            // DatePicker reports the month from zero, hence month + 1 in the text.
                            ed_period_From.setText(new StringBuilder().append(year).append("-").append(month + 1).append("-").append(day));
                        } else {
                            ed_period_From.setText(new StringBuilder().append(year).append("-").append(month + 1).append("-").append("0" + day));
                        }
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        ed_period_To.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Edit_Demostration.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // The same formatting as the start date, written to the end field; year,
                        // month and day are shared fields that both pickers overwrite.
                        if (day > 9) {
                            ed_period_To.setText(new StringBuilder().append(year).append("-").append(month + 1).append("-").append(day));
                        } else {
                            ed_period_To.setText(new StringBuilder().append(year).append("-").append(month + 1).append("-").append("0" + day));
                        }

                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        ed_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter wraps dist_name_list itself, so a dialog position is also the index
                // of the matching id in dist_id_list.
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, dist_name_list);

                new AlertDialog.Builder(Edit_Demostration.this)
                        .setTitle("Select District")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ed_Dist.setText(dist_name_list.get(which));
                                // The id is taken from the same index as the name shown, so the
                                // update stores a matching name and id pair.
                                sdistID = dist_id_list.get(which);
                                // A new district invalidates the old taluka and place, so their
                                // text and ids are cleared once the choice is made.
                                ed_Tal.setText("");
                                ed_Place.setText("");
                                stalID = "";
                                splaceID = "";
                                dialog.dismiss();

                                // Load the talukas of the chosen district
                                dbhandle.openToRead();
                                tal_id_list.clear();
                                tal_name_list.clear();
                                System.out.println("####distid===" + sdistID);
                                // Replaces the taluka lists with the rows of the chosen district
                                // only. Until a district is picked on this screen, these lists
                                // stay empty.
                                ArrayList<Taluka> talukaList = dbhandle.retrievePerticularTaluka(sdistID);
                                System.out.println("####size" + talukaList.size());
                                for (int i = 0; i < talukaList.size(); i++) {
                                    String tal_id = talukaList.get(i).getTaluka_id();
                                    String tal_name = talukaList.get(i).getTaluka_name();
                                    System.out.println("####customername" + tal_name);
                                    tal_id_list.add(tal_id);
                                    tal_name_list.add(tal_name);
                                }
                                dbhandle.close();
                            }
                        }).create().show();
            }
        });

        ed_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The check reads the shown text, so a district pre-filled from the intent passes
                // it. tal_name_list fills only after a district is picked here, so until then this
                // dialog lists nothing.
                if (ed_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
                } else {

                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, tal_name_list);

                    new AlertDialog.Builder(Edit_Demostration.this)
                            .setTitle("Select Taluka")
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ed_Tal.setText(tal_name_list.get(which));
                                    stalID = tal_id_list.get(which);
                                    // A new taluka invalidates the chosen place, so the place text
                                    // and id are cleared before the new places load.
                                    ed_Place.setText("");
                                    splaceID = "";
                                    dialog.dismiss();

                                    dbhandle.openToRead();
                                    place_id_list.clear();
                                    place_name_list.clear();
                                    System.out.println("####distid===" + stalID);
                                    // Loads only the places of the picked taluka, replacing any
                                    // earlier list, so a later place pick always belongs to the
                                    // current taluka.
                                    ArrayList<Place> placeList = dbhandle.retrievePerticularPlace(stalID);
                                    System.out.println("####size" + placeList.size());
                                    for (int i = 0; i < placeList.size(); i++) {
                                        String place_id = placeList.get(i).getPlace_id();
                                        String place_name = placeList.get(i).getPlace_name();
                                        System.out.println("####customername" + place_name);
                                        place_id_list.add(place_id);
                                        place_name_list.add(place_name);
                                    }
                                    dbhandle.close();
                                }
                            }).create().show();

                }
            }
        });

        ed_Place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same gating as for taluka applies: a pre-filled taluka passes, but
                // place_name_list fills only after a taluka is picked on this screen.
                if (ed_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select Taluka...!!!", Toast.LENGTH_LONG).show();
                } else {

                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, place_name_list);

                    new AlertDialog.Builder(Edit_Demostration.this)
                            .setTitle("Select Place")
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ed_Place.setText(place_name_list.get(which));
                                    // Storing the id from the same index keeps the place name and
                                    // place_id consistent in the update.
                                    splaceID = place_id_list.get(which);
                                    dialog.dismiss();

                                }
                            }).create().show();
                }
            }
        });

        ed_Crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Crops are not tied to any other pick, so this list is always available and needs
                // no gating.
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, crop_name_list);

                new AlertDialog.Builder(Edit_Demostration.this)
                        .setTitle("Select Crop")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ed_Crop.setText(crop_name_list.get(which));
                                // Only scropID changes here; a crop pick leaves the location ids
                                // alone.
                                scropID = crop_id_list.get(which);
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

        btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is written on this tap; the database changes only when the user confirms
                // in the dialog.
                Update_Demonstration("Do you want to Update this record ?");

            }
        });
    }

    /**
     * Shows a non-cancellable confirmation dialog built from the popup_window layout with msg as
     * its text. Its two buttons are relabelled Yes and No, and only Yes writes the record.
     */
    void Update_Demonstration(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        // With cancelable false, the back key and outside taps cannot close the dialog, so the
        // user must answer Yes or No.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);


        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("Yes");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The writable database is opened fresh on each confirmation and closed right
                // after the single update.
                dataBase = mHelper.getWritableDatabase();

                ContentValues values = new ContentValues();
                // Text columns take whatever the fields show, including a pre-filled null text
                // when an extra was missing.
                values.put("farmername", ed_farmer_Name.getText().toString());
                values.put("mobile", ed_Contact.getText().toString());
                values.put("remark", ed_Remark.getText().toString());
                values.put("periodfrom", ed_period_From.getText().toString());
                values.put("periodto", ed_period_To.getText().toString());

                values.put("farmerdist", ed_Dist.getText().toString());
                values.put("farmertal", ed_Tal.getText().toString());
                values.put("place", ed_Place.getText().toString());
                values.put("crop", ed_Crop.getText().toString());

                // The id columns take the stored ids. These may be empty strings after a parent
                // pick cleared them, or null when the intent carried no id.
                values.put("farmerdist_id", sdistID);
                values.put("farmertal_id", stalID);
                values.put("place_id", splaceID);
                values.put("crop_id", scropID);

                values.put("prodused", ed_Product_used.getText().toString());
                values.put("qtyused", ed_Qty_used.getText().toString());
                values.put("stage", ed_Stage.getText().toString());

                System.out.println("");

                // Updates only the row whose _id equals Record_Id. If no row matches, update
                // changes nothing and returns zero, and the code moves on the same way.
                dataBase.update("demonstration", values, "_id=?", new String[]{Record_Id});
                dataBase.close();

                // finish removes this screen, then a new Activity_Demonstration instance is
                // started. The dialog, which belongs to this activity, is dismissed last.
                finish();
                Intent i = new Intent(Edit_Demostration.this, Activity_Demonstration.class);
                startActivity(i);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No closes the dialog and leaves both the stored record and the form unchanged,
                // so the user can keep editing.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}

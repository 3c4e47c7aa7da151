/*
 * Collects field demonstration reports in a form, keeps them as rows of a local SQLite table, and
 * uploads them as one JSON batch. The district, taluka, place and crop pickers read parallel
 * id/name lists loaded from the local lookup database, and each pick stores the id found at the
 * same position as the shown name. A district must be picked before a taluka, and a taluka before
 * a place. Add validates the form and writes a row once its popup is closed, View reloads every
 * row into ReportList and the list view, and Submit_Reports sends whatever ReportList held at the
 * last View. A matching server reply leads to deleting every stored row, and a set of AsyncTasks
 * can also refill the lookup lists from web services.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Demonstration_Adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import config.JSONParser;

import database.Crop;
import database.Demonstration;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.Taluka;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The screen has two panels: the entry form alone, or the saved-report list together with its
 * submit bar. btn_View, btn_Add_Demo, NoRecordFound and Report_Submited each set all three layouts
 * together, so the panels never show at the same time through these handlers.
 */
public class Activity_Demonstration extends AppCompatActivity {

    private EditText ed_farmer_Name, ed_Contact, ed_Dist, ed_Tal, ed_Place, ed_Crop, ed_Product_used, ed_Qty_used, ed_Stage, ed_Remark, ed_period_From, ed_period_To;
    private Button btn_Add, btn_View, btn_Add_Demo, btn_Submit;
    private LinearLayout ll_Demonstration, ll_Demo_List, ll_btn_Submit;
    private ListView lv_Demo_report;
    Demonstration_Adapter adapter;
    private ProgressDialog pDialog;
    private SQLiteDatabase dataBase;
    private SqlDbHelper mHelper;
    private boolean isUpdate = true;
    /**
     * Today's date, read afresh each time a period picker opens, so each picker starts at the
     * current day.
     */
    private int mYear, mMonth, mDay;
    /**
     * The date last chosen in either period picker. Both pickers write these same fields before
     * formatting their own text.
     */
    private int month, year, day;
    NetworkUtils networkUtils;
    JSONObject JObj1 = null, JObj2 = null, JObj3 = null, JObj4 = null, JObj5 = null;
    ImageView Img_Logo;
    /**
     * USERID is read from the local user store in onCreate. emp_Id ends as the cust_id of the last
     * user row and is sent as et_id on submit.
     */
    String id, USERID, emp_Id;
    /**
     * Scratch values overwritten for each entry while the Get_* tasks parse a web service list.
     */
    String distName, distID, talName, talID, placeID, placeName, cropID, cropName, prodID, prodName;
    SQLiteAdapter dbhandle;
    /**
     * Rows loaded by displayDemoReports. Submit_Reports reads this list, so it reflects the table
     * as of the last View, not rows added after it.
     */
    private ArrayList<Demonstration> ReportList = new ArrayList<Demonstration>();
    /**
     * Column-wise copies of the saved rows for the list adapter, cleared and refilled on each
     * displayDemoReports.
     */
    ArrayList<String> Demo_id_list = new ArrayList<String>();
    ArrayList<String> Demo_number_list = new ArrayList<String>();
    ArrayList<String> Demo_remark_list = new ArrayList<String>();
    ArrayList<String> Demo_from_list = new ArrayList<String>();
    ArrayList<String> Demo_periodto_list = new ArrayList<String>();
    ArrayList<String> Demo_farmer_list = new ArrayList<String>();
    ArrayList<String> Demo_product_list = new ArrayList<String>();
    ArrayList<String> Demo_qtyused_list = new ArrayList<String>();
    ArrayList<String> Demo_stage_list = new ArrayList<String>();
    /**
     * Lookup lists come in id/name pairs kept at matching positions. A dialog's chosen position
     * indexes both, so picking the third district name takes dist_id_list.get(2) as its id.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();
    ArrayList<String> crop_id_list = new ArrayList<String>();
    ArrayList<String> crop_name_list = new ArrayList<String>();
    ArrayList<String> prod_id_list = new ArrayList<String>();
    ArrayList<String> prod_name_list = new ArrayList<String>();
    /**
     * Ids of the current district, taluka, place and crop picks, stored with each new row.
     * Submit_Reports also overwrites them while it walks ReportList.
     */
    String sdistID, stalID, splaceID, scropID, sprodID;
    /**
     * Trimmed form values captured by btn_Add. addFieldDemonstration reads them later, when the
     * confirmation popup is closed, which is why they are fields rather than locals.
     */
    String Period_from, Period_to, fName, Contact, Remark, Dist, Tal, Place, Crop, Product, Qty, Stage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__demonstration);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        ll_Demonstration = (LinearLayout) findViewById(R.id.ll_demonstration);
        ll_Demo_List = (LinearLayout) findViewById(R.id.ll_demo_list);
        ll_btn_Submit = (LinearLayout) findViewById(R.id.ll_btn_submit);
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
        btn_Add = (Button) findViewById(R.id.btn_demo_add);
        btn_View = (Button) findViewById(R.id.btn_demo_viewall);
        btn_Add_Demo = (Button) findViewById(R.id.btn_add_demo);
        btn_Submit = (Button) findViewById(R.id.btn_submit_demo);
        lv_Demo_report = (ListView) findViewById(R.id.lv_demo_report);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);

        // Each lookup opens the adapter for reading and closes it before the next lookup opens it
        // again.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        networkUtils = new NetworkUtils();

        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // With several stored users the loop leaves emp_Id at the last one's cust_id. With no
        // users, emp_Id stays null.
        for (int i = 0; i < userdata.size(); i++) {
            emp_Id = userdata.get(i).getCust_id();
        }
        dbhandle.close();

        dbhandle.openToRead();
        // Crop and district lists come from the local database once, at creation. Clearing first
        // keeps each id at the same index as its name.
        crop_id_list.clear();
        crop_name_list.clear();
        ArrayList<Crop> Customer_list = dbhandle.retrieveAllCrop();
        System.out.println("####size" + Customer_list.size());
        for (int i = 0; i < Customer_list.size(); i++) {
            String crop_id = Customer_list.get(i).getCrop_id();
            String crop_name = Customer_list.get(i).getCrop_name();
            System.out.println("####customername" + crop_name);
            crop_id_list.add(crop_id);
            crop_name_list.add(crop_name);
        }
        dbhandle.close();

        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();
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

        // Fetches the product list in the background. The task replaces prod_id_list and
        // prod_name_list from its worker thread.
        new Get_Product().execute();

        ed_period_From.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both period pickers open at today's date.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Activity_Demonstration.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int Year,
                                          int monthOfYear, int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // Only the day is zero-padded, and the 0-based month is shifted by one.
                        // For example, monthOfYear 2 with day 5 gives text ending in -3-05, while
                        // monthOfYear 10 with day 12 ends in -11-12; the month itself is never
                        // padded.
                        if (day > 9) {
                            ed_period_From.setText((year) + "-" + (month + 1) + "-" + (day));
                        } else {
                            ed_period_From.setText((year) + "-" + (month + 1) + "-" + "0" + (day));
                        }
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        ed_period_To.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Activity_Demonstration.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int Year,
                                          int monthOfYear, int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        if (day > 9) {
                            ed_period_To.setText((year) + "-" + (month + 1) + "-" + (day));
                        } else {
                            ed_period_To.setText((year) + "-" + (month + 1) + "-" + "0" + (day));
                        }
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        ed_Dist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opening the district picker clears the taluka and place text, since both depend
                // on the district. This happens even if the dialog is then dismissed without a
                // choice.
                ed_Tal.setText("");
                ed_Place.setText("");
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                        R.layout.dorpdowntext, dist_name_list);
                new AlertDialog.Builder(Activity_Demonstration.this)
                        .setTitle("Select District")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ed_Dist.setText(dist_name_list.get(which));
                                // The id is taken at the same position as the tapped name, relying
                                // on the two district lists staying aligned.
                                sdistID = dist_id_list.get(which);
                                dialog.dismiss();

                                // Load the talukas of the chosen district from the local database
                                dbhandle.openToRead();
                                tal_id_list.clear();
                                tal_name_list.clear();
                                System.out.println("####distid===" + sdistID);
                                // The taluka lists are rebuilt for this district only. The taluka
                                // picker shows whatever was last loaded here.
                                ArrayList<Taluka> Customer_list = dbhandle.retrievePerticularTaluka(sdistID);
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

        ed_Tal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the district text is checked, so the taluka picker depends on a district
                // having been chosen through the dialog that filled the taluka lists.
                if (ed_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
                } else {
                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.dorpdowntext, tal_name_list);
                    new AlertDialog.Builder(Activity_Demonstration.this)
                            .setTitle("Select Taluka")
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ed_Tal.setText(tal_name_list.get(which));
                                    stalID = tal_id_list.get(which);
                                    dialog.dismiss();

                                    // Load the places of the chosen taluka from the local database
                                    dbhandle.openToRead();
                                    place_id_list.clear();
                                    place_name_list.clear();
                                    System.out.println("####distid===" + stalID);
                                    // Loads only the places belonging to the chosen taluka,
                                    // replacing any list from an earlier pick.
                                    ArrayList<Place> Customer_list = dbhandle.retrievePerticularPlace(stalID);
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

        ed_Place.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The place picker refuses to open until a taluka is shown, because its list is
                // only filled after a taluka pick.
                if (ed_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select Taluka...!!!", Toast.LENGTH_LONG).show();
                } else {
                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.dorpdowntext, place_name_list);
                    new AlertDialog.Builder(Activity_Demonstration.this)
                            .setTitle("Select Place")
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ed_Place.setText(place_name_list.get(which));
                                    // The id is taken at the same position as the tapped place
                                    // name.
                                    splaceID = place_id_list.get(which);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });

        ed_Crop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Crop choices come from the lists filled in onCreate and do not depend on the
                // other picks.
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                        R.layout.dorpdowntext, crop_name_list);
                new AlertDialog.Builder(Activity_Demonstration.this)
                        .setTitle("Select Crop")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ed_Crop.setText(crop_name_list.get(which));
                                scropID = crop_id_list.get(which);
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

        btn_Add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Values are trimmed, so a field holding only spaces counts as empty in the checks
                // below.
                Period_from = ed_period_From.getText().toString().trim();
                Period_to = ed_period_To.getText().toString().trim();
                fName = ed_farmer_Name.getText().toString().trim();
                Contact = ed_Contact.getText().toString().trim();
                Dist = ed_Dist.getText().toString().trim();
                Tal = ed_Tal.getText().toString().trim();
                Place = ed_Place.getText().toString().trim();
                System.out.println("###place===" + Place);
                Crop = ed_Crop.getText().toString().trim();
                Product = ed_Product_used.getText().toString().trim();
                Qty = ed_Qty_used.getText().toString().trim();
                Stage = ed_Stage.getText().toString().trim();
                Remark = ed_Remark.getText().toString().trim();

                // Fields are checked in a fixed order, and only the first empty one is reported.
                // Only the shown text is checked, so the picked ids are whatever the dialogs last
                // set.
                if (Period_from.equals("")) {
                    alertMessage("Please Select Start Date.");
                } else if (Period_to.equals("")) {
                    alertMessage("Please Select End Date.");
                } else if (fName.equals("")) {
                    alertMessage("Please Select Farmer Name.");
                } else if (Contact.equals("")) {
                    alertMessage("Please Enter Contact.");
                } else if (Dist.equals("")) {
                    alertMessage("Please Enter District.");
                } else if (Tal.equals("")) {
                    alertMessage("Please Enter Taluka.");
                } else if (Place.equals("")) {
                    alertMessage("Please Enter Place.");
                } else if (Crop.equals("")) {
                    alertMessage("Please Enter Crop.");
                } else if (Product.equals("")) {
                    alertMessage("Please Enter Product Used.");
                } else if (Qty.equals("")) {
                    alertMessage("Please Enter Qty Used.");
                } else if (Stage.equals("")) {
                    alertMessage("Please Enter Stage.");
                } else if (Remark.equals("")) {
                    alertMessage("Please Enter Remark.");
                } else {
                    // Nothing is written yet. AddFieldDemo only shows a popup, and its close
                    // button performs the save.
                    AddFieldDemo("Report Genrated.");
                }
            }
        });

        btn_View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Switches to the list panel and reveals the submit bar before loading rows.
                ll_Demonstration.setVisibility(View.GONE);
                ll_Demo_List.setVisibility(View.VISIBLE);
                ll_btn_Submit.setVisibility(View.VISIBLE);
                displayDemoReports();
                // A count below 1 means the table had no rows. The popup's close button then
                // switches back to the form.
                if (lv_Demo_report.getAdapter().getCount() < 1) {
                    NoRecordFound("No Record Found.!");
                }
            }
        });

        btn_Add_Demo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Returns to the entry form and hides the list and its submit bar.
                ll_Demonstration.setVisibility(View.VISIBLE);
                ll_Demo_List.setVisibility(View.GONE);
                ll_btn_Submit.setVisibility(View.GONE);
            }
        });

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Submits ReportList as loaded by the latest View. Among these handlers, only
                // btn_View makes the submit bar visible.
                new Submit_Reports().execute();
            }
        });
    }

    /**
     * Message popup for an empty report list. Its close button also restores the form panel.
     */
    void NoRecordFound(String msg) {
        final Dialog dialog = new Dialog(Activity_Demonstration.this);
        dialog.setTitle("Welcome");
        // The popup cannot be cancelled, so only its close button dismisses it and resets the
        // panels.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // Closing the popup returns to the entry form
        dialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ll_Demonstration.setVisibility(View.VISIBLE);
                ll_Demo_List.setVisibility(View.GONE);
                ll_btn_Submit.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Plain message popup used for validation errors and failed uploads. Closing it leaves the
     * panels as they are.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(Activity_Demonstration.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirmation popup that saves the captured form values only when its close button is
     * pressed.
     */
    void AddFieldDemo(String msg) {
        final Dialog dialog = new Dialog(Activity_Demonstration.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // Closing the popup saves the report and clears the form
        dialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                addFieldDemonstration();
                // The period fields are not cleared, so the next report keeps the same start and
                // end dates.
                ed_farmer_Name.setText("");
                ed_Contact.setText("");
                ed_Dist.setText("");
                ed_Tal.setText("");
                ed_Place.setText("");
                ed_Crop.setText("");
                ed_Product_used.setText("");
                ed_Qty_used.setText("");
                ed_Stage.setText("");
                ed_Remark.setText("");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds ContentValues keyed by the demonstration table's column names from the captured form
     * values and the picked ids, then writes them through a writable handle.
     */
    private void addFieldDemonstration() {
        // A fresh writable handle is opened on each call and closed at the end of the method.
        dataBase = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("farmername", fName);
        values.put("mobile", Contact);
        values.put("remark", Remark);
        values.put("periodfrom", Period_from);
        values.put("periodto", Period_to);
        values.put("farmerdist", Dist);
        values.put("farmerdist_id", sdistID);
        values.put("farmertal", Tal);
        values.put("farmertal_id", stalID);
        values.put("place", Place);
        values.put("place_id", splaceID);
        values.put("crop", Crop);
        values.put("crop_id", scropID);
        values.put("prodused", Product);
        values.put("qtyused", Qty);
        values.put("stage", Stage);
        System.out.println("## fName " + fName);
        System.out.println("## Contact " + Contact);
        System.out.println("## Remark " + Remark);
        System.out.println("## Period_from " + Period_from);
        System.out.println("## Period_to " + Period_to);
        System.out.println("## Dist " + Dist);
        System.out.println("## Tal " + Tal);
        System.out.println("## Place " + Place);
        System.out.println("## Crop " + Crop);
        System.out.println("## Product " + Product);
        System.out.println("## Qty " + Qty);
        System.out.println("## Stage " + Stage);
        dataBase.insert("demonstration", null, values);
        if (isUpdate) dataBase.update("demonstration", values, "_id=" + id, null);
        else dataBase.insert("demonstration", null, values);
        dataBase.close();
    }

    /**
     * Reloads every saved row into ReportList, which Submit_Reports later reads. It also fills the
     * parallel column lists and hands them to a new Demonstration_Adapter.
     */
    public void displayDemoReports() {
        // A new list replaces the old one, so rows deleted since the last load are no longer
        // present.
        ReportList = new ArrayList<Demonstration>();
        dataBase = mHelper.getWritableDatabase();
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM demonstration", null);
        Demo_id_list.clear();
        Demo_number_list.clear();
        Demo_remark_list.clear();
        Demo_from_list.clear();
        Demo_periodto_list.clear();
        Demo_farmer_list.clear();
        Demo_product_list.clear();
        Demo_qtyused_list.clear();
        Demo_stage_list.clear();
        // These local lists shadow the lookup fields of the same names. The form's picker lists
        // keep their contents, while these carry each saved row's district, taluka, place and crop
        // values to the adapter.
        ArrayList<String> dist_id_list = new ArrayList<String>();
        ArrayList<String> dist_name_list = new ArrayList<String>();
        ArrayList<String> tal_id_list = new ArrayList<String>();
        ArrayList<String> tal_name_list = new ArrayList<String>();
        ArrayList<String> place_id_list = new ArrayList<String>();
        ArrayList<String> place_name_list = new ArrayList<String>();
        ArrayList<String> crop_id_list = new ArrayList<String>();
        ArrayList<String> crop_name_list = new ArrayList<String>();
        // The product lookup lists, unlike the other lookups, are the fields themselves and are
        // emptied here.
        prod_id_list.clear();
        prod_name_list.clear();
        // moveToFirst returns false on an empty table. The lists then stay empty and the adapter
        // is built with no rows.
        if (mCursor.moveToFirst()) {
            do {
                Demonstration report = new Demonstration();
                // These positional reads at 1 to 16 depend on the demonstration table's column
                // order. The list values below are read by column name instead.
                report.setFarmer(mCursor.getString(1));
                report.setCust_number(mCursor.getString(2));
                report.setRemark(mCursor.getString(3));
                report.setFrom(mCursor.getString(4));
                report.setPeriodto(mCursor.getString(5));
                report.setDist(mCursor.getString(6));
                report.setTal(mCursor.getString(7));
                report.setPlace(mCursor.getString(8));
                report.setCrop(mCursor.getString(9));
                report.setDist_id(mCursor.getString(10));
                report.setTal_id(mCursor.getString(11));
                report.setPlace_id(mCursor.getString(12));
                report.setCrop_id(mCursor.getString(13));
                report.setProductused(mCursor.getString(14));
                report.setQtyused(mCursor.getString(15));
                report.setStage(mCursor.getString(16));

                ReportList.add(report);
                // getColumnIndex looks each column up by name, so these reads follow the names
                // used in addFieldDemonstration.
                Demo_id_list.add(mCursor.getString(mCursor.getColumnIndex("_id")));
                Demo_number_list.add(mCursor.getString(mCursor.getColumnIndex("mobile")));
                Demo_remark_list.add(mCursor.getString(mCursor.getColumnIndex("remark")));
                Demo_from_list.add(mCursor.getString(mCursor.getColumnIndex("periodfrom")));
                Demo_periodto_list.add(mCursor.getString(mCursor.getColumnIndex("periodto")));
                Demo_farmer_list.add(mCursor.getString(mCursor.getColumnIndex("farmername")));
                Demo_product_list.add(mCursor.getString(mCursor.getColumnIndex("prodused")));
                Demo_qtyused_list.add(mCursor.getString(mCursor.getColumnIndex("qtyused")));
                Demo_stage_list.add(mCursor.getString(mCursor.getColumnIndex("stage")));
                dist_id_list.add(mCursor.getString(mCursor.getColumnIndex("farmerdist_id")));
                dist_name_list.add(mCursor.getString(mCursor.getColumnIndex("farmerdist")));
                tal_id_list.add(mCursor.getString(mCursor.getColumnIndex("farmertal_id")));
                tal_name_list.add(mCursor.getString(mCursor.getColumnIndex("farmertal")));
                place_id_list.add(mCursor.getString(mCursor.getColumnIndex("place_id")));
                place_name_list.add(mCursor.getString(mCursor.getColumnIndex("place")));
                crop_id_list.add(mCursor.getString(mCursor.getColumnIndex("crop_id")));
                crop_name_list.add(mCursor.getString(mCursor.getColumnIndex("crop")));
            } while (mCursor.moveToNext());
        }
        // The adapter takes the lists in this fixed order. Position n in every list belongs to the
        // same saved row.
        adapter = new Demonstration_Adapter(Activity_Demonstration.this, Demo_id_list, Demo_number_list, Demo_remark_list, Demo_from_list, Demo_periodto_list, Demo_farmer_list,
                Demo_product_list, Demo_qtyused_list, Demo_stage_list, dist_id_list, dist_name_list, tal_id_list, tal_name_list, place_id_list, place_name_list, crop_id_list, crop_name_list);
        lv_Demo_report.setAdapter(adapter);
        mCursor.close();
    }

    /**
     * Success popup shown after an upload is accepted. Closing it clears the local table and
     * returns to the form.
     */
    void Report_Submited(String msg) {
        final Dialog dialog = new Dialog(Activity_Demonstration.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // Closing the popup deletes the submitted reports and returns to the entry form
        dialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dataBase = mHelper.getWritableDatabase();
                // A null where clause deletes every row in the table, so all saved reports are
                // discarded once the upload succeeds.
                dataBase.delete("demonstration", null, null);
                dataBase.close();
                ll_Demonstration.setVisibility(View.VISIBLE);
                ll_Demo_List.setVisibility(View.GONE);
                ll_btn_Submit.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shared JSON holders. doInBackground builds its own nameValuePair list and replaces
     * jsonArrayReports on each run.
     */
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
    JSONArray jsonArrayReports = new JSONArray();
    JSONObject jsonObjectReport = new JSONObject();

    /**
     * Runs the upload off the main thread. onPreExecute shows the shared progress dialog,
     * doInBackground builds and sends the JSON, and onPostExecute picks the popup from the reply.
     */
    private class Submit_Reports extends AsyncTask<String, Void, Void> {
        JSONObject data, sendData;
        /**
         * Holds one report's values while its JSON object is built. These fields shadow the
         * activity's form fields of the same names.
         */
        String fName, Number, Remark, fromPeriod, toPeriod, Dist, Tal, Place, Crop, prodUsed, qtyUsed, Stage;
        String success = "";

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Demonstration.this);
            pDialog.setMessage("Please wait...");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            jsonArrayReports = new JSONArray();
            // mixReport advances with i, so report i is put at index i of the array.
            int mixReport = 0;
            for (int i = 0; i < ReportList.size(); i++) {
                Number = ReportList.get(i).getCust_number();
                Remark = ReportList.get(i).getRemark();
                Dist = ReportList.get(i).getDist();
                Tal = ReportList.get(i).getTal();
                fromPeriod = ReportList.get(i).getFrom();
                toPeriod = ReportList.get(i).getPeriodto();
                fName = ReportList.get(i).getFarmer();
                Place = ReportList.get(i).getPlace();
                Crop = ReportList.get(i).getCrop();
                prodUsed = ReportList.get(i).getProductused();
                qtyUsed = ReportList.get(i).getQtyused();
                Stage = ReportList.get(i).getStage();
                // These assignments write the activity's picked-id fields from the worker thread,
                // leaving them at the last report's ids.
                sdistID = ReportList.get(i).getDist_id();
                stalID = ReportList.get(i).getTal_id();
                splaceID = ReportList.get(i).getPlace_id();
                scropID = ReportList.get(i).getCrop_id();
                jsonObjectReport = new JSONObject();
                // If building a report throws, the exception is swallowed and mixReport still
                // advances, so the next report still lands at its own index.
                try {
                    jsonObjectReport.put("fdd_name", fName);
                    jsonObjectReport.put("fdd_contact", Number);
                    jsonObjectReport.put("fdd_remark", Remark);
                    jsonObjectReport.put("fdd_dis", sdistID);
                    jsonObjectReport.put("fdd_taluka", stalID);
                    jsonObjectReport.put("fd_fr_date", fromPeriod);
                    jsonObjectReport.put("fd_to_date", toPeriod);
                    jsonObjectReport.put("fdd_place", splaceID);
                    jsonObjectReport.put("fdd_crop", scropID);
                    jsonObjectReport.put("fdd_product_use", prodUsed);
                    jsonObjectReport.put("fdd_qty_use", qtyUsed);
                    jsonObjectReport.put("fdd_stage", Stage);
                    Log.i("## fName ", fName);
                    Log.i("## Number ", Number);
                    Log.i("## Remark ", Remark);
                    Log.i("## fromPeriod ", fromPeriod);
                    Log.i("## toPeriod ", toPeriod);
                    jsonArrayReports.put(mixReport, jsonObjectReport);
                } catch (Exception e) {
                }
                mixReport++;
            }
            // The envelope carries the employee id, the orderdata array, and top-level period
            // dates. The dates hold the values left by the loop, so with two reports they come
            // from the second one.
            sendData = new JSONObject();
            try {
                sendData.put("result", "success");
                sendData.put("et_id", emp_Id);
                sendData.put("fd_fr_date", fromPeriod);
                sendData.put("fd_to_date", toPeriod);
                sendData.put("orderdata", jsonArrayReports);
            } catch (Exception e) {
            }
            System.out.println("## jsondata:" + sendData.toString());

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // The whole JSON text travels as a single form field named jsondata.
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("", "##" + nameValuePair.toString());
            try {
                // The reply is parsed as JSON and its Sucess key is read. Any exception along the
                // way is only printed and leaves success as an empty string.
                String strResponse = networkUtils.getNormalResponce("https://reports.example/new_webservices/field_demonstration.php", nameValuePair);
                data = new JSONObject(strResponse);
                success = data.getString("Sucess");
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;

        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // Only this exact reply text counts as accepted. An empty success from a failed
            // request, or any other text, shows the network message and keeps the stored rows.
            if (success.equals("One Record sucessfully insereted.")) {
                Report_Submited("Field Demonstration Program Submited Successfully...");
            } else {
                alertMessage("Check your Network Connection...");
            }
        }
    }

    /**
     * Fetches the district list from a web service into new lists, replacing the ones filled from
     * the local database. It shows a non-cancellable progress dialog in the shared pDialog field
     * while running.
     */
    private class Get_District extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Activity_Demonstration.this, "", "Please Wait", true, false);
        }

        protected Void doInBackground(Void... params) {
            // The lists are replaced before the request, so a failed or partial fetch leaves them
            // empty or partly filled, since exceptions are swallowed below.
            dist_id_list = new ArrayList<String>();
            dist_name_list = new ArrayList<String>();
            JSONParser jsonparser = new JSONParser();
            try {
                JObj1 = jsonparser.getJSONFromUrl("https://catalog.example/web_services/district_list.php?");
                System.out.println("## hello");
                // Reads the district_table array and appends dt_id and dt_district at matching
                // positions.
                JSONArray resultdataarray = JObj1.getJSONArray("district_table");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    distID = data.getString("dt_id");
                    distName = data.getString("dt_district");

                    System.out.println("## distID " + distID);
                    System.out.println("## distName " + distName);
                    dist_id_list.add(distID);
                    dist_name_list.add(distName);
                }
            } catch (Exception e) {
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
        }
    }

    /**
     * Fetches the talukas for sdistID, so it is only meaningful after a district has been picked.
     * It replaces both taluka lists.
     */
    private class Get_Taluka extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Activity_Demonstration.this, "", "Please Wait", true, false);
        }

        protected Void doInBackground(Void... params) {
            tal_id_list = new ArrayList<String>();
            tal_name_list = new ArrayList<String>();
            JSONParser jsonparser = new JSONParser();
            try {
                // sdistID is appended to the query as is. If no district is picked, it is the text
                // null.
                JObj2 = jsonparser.getJSONFromUrl("https://catalog.example/web_services/taluka_list.php?dt_id=" + sdistID);
                System.out.println("## hello");
                JSONArray resultdataarray = JObj2.getJSONArray("taluka_table");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    talID = data.getString("tt_id");
                    talName = data.getString("tt_taluka");

                    System.out.println("## talID " + talID);
                    System.out.println("## talName " + talName);
                    tal_id_list.add(talID);
                    tal_name_list.add(talName);
                }
            } catch (Exception e) {
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
        }
    }

    /**
     * Fetches the places for stalID, the current taluka pick, into fresh place lists using the
     * pt_id and pt_place keys.
     */
    private class Get_Place extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Activity_Demonstration.this, "", "Please Wait", true, false);
        }

        protected Void doInBackground(Void... params) {
            place_id_list = new ArrayList<String>();
            place_name_list = new ArrayList<String>();
            JSONParser jsonparser = new JSONParser();
            try {
                // stalID is appended to the query as is, so a taluka must be picked first for a
                // meaningful request.
                JObj3 = jsonparser.getJSONFromUrl("https://catalog.example/web_services/place_list.php?tt_id=" + stalID);
                System.out.println("## hello");
                JSONArray resultdataarray = JObj3.getJSONArray("place_table");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    placeID = data.getString("pt_id");
                    placeName = data.getString("pt_place");

                    System.out.println("## placeID " + placeID);
                    System.out.println("## distName " + placeName);
                    place_id_list.add(placeID);
                    place_name_list.add(placeName);
                }
            } catch (Exception e) {
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
        }
    }

    /**
     * Fetches the crop list into fresh lists without any progress dialog. A failure leaves the
     * crop picker empty or partly filled.
     */
    private class Get_Crop extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... params) {
            crop_id_list = new ArrayList<String>();
            crop_name_list = new ArrayList<String>();
            JSONParser jsonparser = new JSONParser();
            try {
                JObj4 = jsonparser.getJSONFromUrl("https://catalog.example/web_services/crop_list.php?");
                System.out.println("## hello");
                JSONArray resultdataarray = JObj4.getJSONArray("crop_list");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    cropID = data.getString("crop_id");
                    cropName = data.getString("crop_name");

                    System.out.println("## crop_id " + cropID);
                    System.out.println("## crop_name " + cropName);
                    crop_id_list.add(cropID);
                    crop_name_list.add(cropName);
                }
            } catch (Exception e) {
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Fetches the product list into fresh lists without a progress dialog. This is the one
     * background task started in onCreate.
     */
    private class Get_Product extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... params) {
            prod_id_list = new ArrayList<String>();
            prod_name_list = new ArrayList<String>();
            JSONParser jsonparser = new JSONParser();
            try {
                JObj5 = jsonparser.getJSONFromUrl("https://catalog.example/web_services/product_list.php");
                System.out.println("## hello");
                JSONArray resultdataarray = JObj5.getJSONArray("product_master");
                System.out.println("## resultdataarray" + resultdataarray);
                // Each product_master entry adds its product_id and product_name at matching
                // positions, keeping the two lists index-aligned.
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    prodID = data.getString("product_id");
                    prodName = data.getString("product_name");

                    System.out.println("## product_id " + prodID);
                    System.out.println("## product_name " + prodName);
                    prod_id_list.add(prodID);
                    prod_name_list.add(prodName);
                }
            } catch (Exception e) {
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

}

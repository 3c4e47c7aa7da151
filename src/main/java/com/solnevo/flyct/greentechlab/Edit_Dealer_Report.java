/*
 * Edits one saved dealer visit report. The launching Intent supplies the row id and the current
 * field values, which fill the form, and the dealer photo is shown with Glide. State, district and
 * taluka are picked from dialogs whose lists come from local SQLite tables through SQLiteAdapter;
 * each pick loads the next level's list and clears the lower choices and ids. The old/new dealer
 * radio buttons switch between a picker of stored dealers and a typed name. A camera capture is
 * written to a JPEG, scaled down, rotated and kept as the new image URI. A confirmed update writes
 * every field to the matching empReport row, then the screen closes and Employee_Report opens.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Crop_Adapter;
import adapters.ReporttAdapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import config.CustomRequest;
import config.JSONParser;

import database.Dealer;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.State;
import database.Taluka;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Edit_Dealer_Report extends AppCompatActivity {

    /**
     * Ties the camera Intent started in selectProfileImage to the matching branch in
     * onActivityResult; any other request code is ignored there.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Passed to getOutputMediaFile, where only this value produces a file; any other type gives
     * null.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Subfolder under the public Pictures directory that receives captured photos; it is also the
     * log tag when that folder cannot be created.
     */
    private static final String IMAGE_DIRECTORY_NAME = "FieldReport";
    //radio button for user type
    RadioGroup radio_emp;
    /**
     * Read once in onCreate, before any click, so it holds whichever radio button the layout
     * checks at start.
     */
    int selectedId;
    RadioButton radio_olddealer;
    RadioButton radio_newdealer;
    SQLiteAdapter dbhelper;
    /**
     * Set just before the camera starts and read back in onActivityResult. It is saved in
     * onSaveInstanceState and restored in onCreate, so the result still finds its file if the
     * activity is recreated while the camera app runs.
     */
    private Uri fileUri;        // file url to store image/video
    /**
     * Id is the empReport row key used by the update. empimage starts as the Intent's image string
     * and is replaced by the file URI after a capture. state_id starts from the Intent and is
     * replaced by the State dialog.
     */
    String Id, Name, Place, Dist, Taluka, Number, Collection, Date, Nf, Supply, placeName, distName, talName, placeID, distID, talID, empDate, empOrder, empimage, empremark,state_name,state_id;
    String Dist_id, Taluka_id, Place_id, Emp_Id, emp_Id, id;
    String FinalTotal;
    TextView tv_Farmer, tv_Employee, tv_Expenses;
    Button btn_farmer_View, btn_farmer_New, btn_farmer_Add, Btn_update, btn_expenses_Submit,Btn_Select_Image;
    Button btn_emp_View, btn_emp_New, btn_emp_Add;
    LinearLayout ll_Farmer, ll_Expenses, ll_Employee;
    EditText Edt_searchcrop,ed_emp_Name1;
    Crop_Adapter crop_adapter;
    ReporttAdapter adapter;
    ListView listView;
    private ProgressDialog pDialog;
    JSONObject JObj = null;
    JSONObject JObj1 = null;
    JSONObject JObj2 = null;
    JSONObject JObj3 = null;
    JSONObject JObj4 = null;
    private Bitmap bitmap;
    //imagefileurl
    ArrayList<String> fileurllist = new ArrayList<String>();
    String str_imageurl ="";
    ImageView Img_Dealer;
    ImageView Img_Logo;
    String Result="";
    String scropID;
    Dialog dialog;
    NetworkUtils networkUtils;
    //Farmer Report
    String cropName, cropID;
    private EditText ed_farmer_Name, ed_farmer_Place, ed_farmer_Dist, ed_farmer_Tal, ed_farmer_Crop, ed_farmer_Acarage, ed_farmer_Remark, ed_farmer_Date, ed_farmer_No, ed_farmer_Rdate;
    private Spinner farmer_NF;
    private EditText ed_emp_Name, ed_emp_Place, ed_emp_Dist, ed_emp_Tal, ed_emp_remark, ed_emp_Date, ed_emp_No, ed_emp_Rdate;
    private Spinner emp_NF;
    EditText follow_up_status;
    private EditText ed_emp_Supply, ed_emp_Collection, ed_emp_Order,ed_emp_State;
    //expenses
    private EditText ed_exp_Rdate, ed_Busfair, ed_Railfair, ed_Jeep, ed_Fuel, ed_Lodging, ed_DA, ed_Postage, ed_Other, ed_Total;
    double Bus = 0.0, Rail = 0.0, Jeep = 0.0, Fuel = 0.0, Lodge = 0.0, DA = 0.0, Postage = 0.0, Other = 0.0, Total = 0.0;
    private boolean isUpdate = true;
    private int mYear, mMonth, mDay,year, month, day;
    //database
    private SqlDbHelper mHelper;
    private SQLiteDatabase dataBase;
    /**
     * Opened before and closed after each read of dealers, states, districts, talukas and places,
     * so no read keeps it open between clicks.
     */
    SQLiteAdapter dbhandle;
    // dealer name
    ArrayList<String> cust_concactlist = new ArrayList<String>();
    ArrayList<String> followup_status_list = new ArrayList<String>();
    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();
    /**
     * The id and name lists form one parallel pair per level; each dialog shows the name list and
     * takes the id at the same index, so both lists of a pair must be filled and cleared together.
     */
    ArrayList<String> state_id_list = new ArrayList<String>();
    ArrayList<String> state_name_list = new ArrayList<String>();
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();
    ArrayList<String> crop_id_list = new ArrayList<String>();
    ArrayList<String> crop_name_list = new ArrayList<String>();
    ArrayList<String> crop_id_list1 = new ArrayList<String>();
    ArrayList<String> crop_name_list1 = new ArrayList<String>();
    String Dealer_Contact_No;
    /**
     * The sd ids start from Intent extras, are replaced or cleared to "" by the location dialogs,
     * and are written as dist_id, tal_id and place_id.
     */
    String sdtalID,sdplaceID,sddistID;
    String sftalID,sfplaceID,sfdistID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__dealer__report);
        // On recreation the camera target URI is restored here, so onActivityResult can locate the
        // photo that was written while this screen was gone.
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("file_uri");
        }
        mHelper = new SqlDbHelper(this);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        radio_emp = (RadioGroup) findViewById(R.id.radiousertype);
        radio_olddealer = (RadioButton) findViewById(R.id.radioolddealer);
        radio_newdealer = (RadioButton) findViewById(R.id.radionewdealer);
        Img_Dealer = (ImageView)findViewById(R.id.Img_Dealer);
        selectedId = radio_emp.getCheckedRadioButtonId();
        Btn_Select_Image  = (Button)findViewById(R.id.Btn_Select_Image);
        Btn_update = (Button) findViewById(R.id.Btn_update);
        // Extras missing from the Intent read as null; these values only prefill the form and, for
        // Id, select the row that the update writes.
        Intent intent = getIntent();
        Id = intent.getStringExtra("uId");
        Name = intent.getStringExtra("empName");
        Number = intent.getStringExtra("empNumber");
        Collection = intent.getStringExtra("empCollection");
        Date = intent.getStringExtra("empRdate");
        Supply = intent.getStringExtra("empSupply");
        Nf = intent.getStringExtra("empNf");
        Dist = intent.getStringExtra("empDist");
        Taluka = intent.getStringExtra("empTal");
        Place = intent.getStringExtra("empPlace");
        sddistID = intent.getStringExtra("empDist_id");
        sdtalID = intent.getStringExtra("empTal_id");
        sdplaceID = intent.getStringExtra("empPlace_id");
        empOrder = intent.getStringExtra("empOrder");
        empDate = intent.getStringExtra("empDate");
        empremark = intent.getStringExtra("empremark");
        empimage = intent.getStringExtra("empimage");
        state_id = intent.getStringExtra("state_id");
        state_name = intent.getStringExtra("state_name");
        System.out.println("###empimage===" + empimage);
        // empimage may be the remote image string from the Intent or a local file URI after a
        // capture; a half-size thumbnail is shown first, and DiskCacheStrategy.ALL caches both the
        // source and the resized result.
        Glide.with(this)
                .load(empimage)
                .thumbnail(0.5F)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(Img_Dealer);
        //Select image click listener

        Btn_Select_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the picker opens so a capture never adds to an earlier entry.
                fileurllist.clear();
                selectProfileImage();
            }
        });
        follow_up_status = (EditText) findViewById(R.id.follow_up_status);
        // TYPE_NULL keeps the soft keyboard from opening, so the field works only as a trigger for
        // the selection dialog.
        follow_up_status.setInputType(InputType.TYPE_NULL);
        ed_emp_Rdate = (EditText) findViewById(R.id.ed_emp_rdate);
        ed_emp_Name = (EditText) findViewById(R.id.ed_emp_name);
        ed_emp_Name1 = (EditText) findViewById(R.id.ed_emp_name1);
        // Same picker-only behaviour as the follow-up field; the name is set only from the dealer
        // dialog.
        ed_emp_Name1.setInputType(InputType.TYPE_NULL);
        // The two fixed follow-up options; the chosen text is what the update stores in the nf
        // column.
        followup_status_list.add("Need FollowUp");
        followup_status_list.add("Not Interested");
        follow_up_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayAdapter<String> states_list = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, followup_status_list);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Edit_Dealer_Report.this);
                builderSingle.setTitle("Select Followup Status");
                builderSingle.setAdapter(states_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        follow_up_status.setText(followup_status_list.get(which));
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });
        // radio olddealer click listener
        radio_olddealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dealers are reloaded from SQLite on every click, and the three lists are cleared
                // first so repeated clicks do not duplicate entries.
                dbhandle.openToRead();
                cust_idlist.clear();
                cust_namelist.clear();
                cust_concactlist.clear();
                ArrayList<Dealer> Customer_list = dbhandle.retrieveAllDealer();
                System.out.println("####size" + Customer_list.size());
                for (int i = 0; i < Customer_list.size(); i++) {
                    String dealer_id = Customer_list.get(i).getDealer_id();
                    String dealer_name = Customer_list.get(i).getDealer_name();
                    String contact =  Customer_list.get(i).getContact();
                    System.out.println("####customername" + dealer_name);
                    cust_idlist.add(dealer_id);
                    cust_namelist.add(dealer_name);
                    cust_concactlist.add(contact);
                }
                dbhandle.close();
                // Swapping which name field is visible decides which name the update writes.
                ed_emp_Name1.setVisibility(View.VISIBLE);
                ed_emp_Name.setVisibility(View.GONE);
            }
        });
        // radio new dealer click listener
        radio_newdealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_emp_Name.setVisibility(View.VISIBLE);
                ed_emp_Name1.setVisibility(View.GONE);
                // A new dealer has no stored contact, so the number from a previous dealer pick is
                // cleared.
                ed_emp_No.setText("");
            }
        });
        ed_emp_Name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before the dialog opens so it does not cover the list.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed_emp_Name1.getWindowToken(), 0);
                // Shows cust_namelist as filled by the last old-dealer click; before such a click
                // it is empty and the dialog has no items.
                ArrayAdapter<String> states_list = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Edit_Dealer_Report.this);
                builderSingle.setTitle("Select Dealer");
                builderSingle.setAdapter(states_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_emp_Name1.setText(cust_namelist.get(which));
                        // The contact comes from the same index as the name, relying on the
                        // parallel dealer lists built in the old-dealer listener.
                        Dealer_Contact_No = cust_concactlist.get(which);
                        ed_emp_No.setText(cust_concactlist.get(which));
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });
        ed_emp_Dist = (EditText) findViewById(R.id.ed_emp_dist);
        ed_emp_State = (EditText) findViewById(R.id.ed_emp_state);
        ed_emp_Tal = (EditText) findViewById(R.id.ed_emp_tal);
        ed_emp_Place = (EditText) findViewById(R.id.ed_emp_place);
        ed_emp_No = (EditText) findViewById(R.id.ed_emp_no);
        ed_emp_Order = (EditText) findViewById(R.id.ed_emp_order);
        ed_emp_Supply = (EditText) findViewById(R.id.ed_emp_supply);
        ed_emp_Collection = (EditText) findViewById(R.id.ed_emp_collection);
        ed_emp_Date = (EditText) findViewById(R.id.ed_emp_date);
        ed_emp_remark = (EditText) findViewById(R.id.ed_emp_remark);
        // Prefills the form from the Intent extras; both date fields show empDate.
        ed_emp_State.setText(state_name);
        ed_emp_Rdate.setText(empDate);
        ed_emp_Order.setText(empOrder);
        ed_emp_Name.setText(Name);
        ed_emp_Dist.setText(Dist);
        ed_emp_Tal.setText(Taluka);
        ed_emp_Place.setText(Place);
        ed_emp_No.setText(Number);
        ed_emp_Supply.setText(Supply);
        ed_emp_Collection.setText(Collection);
        ed_emp_Date.setText(empDate);
        ed_emp_remark.setText(empremark);
        // Shows the saved follow-up value even if it is not one of the two fixed options.
        follow_up_status.setText(Nf);
        ed_emp_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, not on the date already in the field.
                final Calendar C = Calendar.getInstance();
                mYear = C.get(Calendar.YEAR);
                mMonth = C.get(Calendar.MONTH);
                mDay = C.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(Edit_Dealer_Report.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int Year, int monthOfYear,
                                                  int dayOfMonth) {
                                year = Year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // monthOfYear is zero-based, so one is added, and day and month
                                // below 10 get a leading zero; monthOfYear 2 with day 5 gives
                                // "Y-03-05", while monthOfYear 10 with day 12 gives "Y-11-12".
                                if (dayOfMonth < 10 && (monthOfYear + 1) < 10) {
                                    ed_emp_Date.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                } else if (dayOfMonth < 10) {
                                    ed_emp_Date.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                } else if ((monthOfYear + 1) < 10) {
                                    ed_emp_Date.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                } else {
                                    ed_emp_Date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });
        // state with SQLITE
        ed_emp_State.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // state_name_list is filled at the end of onCreate, which runs before any click
                // can reach this listener.
                ArrayAdapter<String> dist_list = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, state_name_list);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Edit_Dealer_Report.this);
                builderSingle.setTitle("Select State");
                builderSingle.setAdapter(dist_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_emp_State.setText(state_name_list.get(which));
                        state_id = state_id_list.get(which);
                        // The new state makes any district and taluka already chosen invalid, so
                        // their names and ids are cleared.
                        ed_emp_Tal.setText("");
                        ed_emp_Dist.setText("");
                        sddistID = "";
                        sdtalID = "";
                        sdplaceID = "";
                        dialog.dismiss();
                        // Districts are reloaded for the chosen state; the lists are cleared first
                        // so only that state's districts remain.
                        dbhandle.openToRead();
                        dist_id_list.clear();
                        dist_name_list.clear();
                        System.out.println("####distid===" + sddistID);
                        ArrayList<District> districtList = dbhandle.retrievePerticularDistrict(state_id);
                        System.out.println("####size" + districtList.size());
                        for (int i = 0; i < districtList.size(); i++) {
                            String dist_id = districtList.get(i).getDist_id();
                            String dist_name = districtList.get(i).getDist_name();
                            System.out.println("####customername" + dist_name);
                            dist_id_list.add(dist_id);
                            dist_name_list.add(dist_name);
                        }
                        dbhandle.close();
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });
        // dist with SQLITE

        ed_emp_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks only that state text is present. dist_name_list is filled only by the
                // State dialog, so it has entries only after a state has been picked on this
                // screen.
                if(ed_emp_State.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "First Select State...!!!", Toast.LENGTH_LONG).show();
                }
                else {
                    ArrayAdapter<String> dist_list = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, dist_name_list);
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(Edit_Dealer_Report.this);
                    builderSingle.setTitle("Select District");
                    builderSingle.setAdapter(dist_list, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ed_emp_Dist.setText(dist_name_list.get(which));
                            sddistID = dist_id_list.get(which);
                            // The new district makes the chosen taluka invalid.
                            ed_emp_Tal.setText("");
                            sdtalID = "";
                            sdplaceID = "";
                            dialog.dismiss();
                            // Talukas are reloaded for the chosen district id, replacing any
                            // earlier taluka list.
                            dbhandle.openToRead();
                            tal_id_list.clear();
                            tal_name_list.clear();
                            System.out.println("####distid===" + sddistID);
                            ArrayList<Taluka> talukaList = dbhandle.retrievePerticularTaluka(sddistID);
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
                    });
                    AlertDialog alertDialog = builderSingle.create();
                    alertDialog.show();
                }
            }
        });
        //  Taluka with SQLITE
        ed_emp_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires district text first; tal_name_list is filled only by the District
                // dialog, so it holds entries only after a district has been picked here.
                if(ed_emp_Dist.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
                }
                else {
                    ArrayAdapter<String> states_list = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, tal_name_list);
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(Edit_Dealer_Report.this);
                    builderSingle.setTitle("Select Taluka");
                    builderSingle.setAdapter(states_list, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ed_emp_Tal.setText(tal_name_list.get(which));
                            // sdtalID starts as the empTal_id extra and is replaced only here. The
                            // places loaded below go into place_id_list and place_name_list, and the
                            // place id of the old taluka is dropped.
                            sdtalID = tal_id_list.get(which);
                            sdplaceID = "";
                            dialog.dismiss();
                            dbhandle.openToRead();
                            place_id_list.clear();
                            place_name_list.clear();
                            System.out.println("####distid===" + sdtalID);
                            ArrayList<Place> placeList = dbhandle.retrievePerticularPlace(sdtalID);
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
                    });
                    AlertDialog alertDialog = builderSingle.create();
                    alertDialog.show();
                }
            }
        });
        // The update runs only after the user confirms it in the Yes/No dialog.
        Btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Update_Dealer_Report("Do you want to Update this record ?");
            }
        });
        // Runs once, at the end of onCreate, so the State dialog has its list before any click.
        dbhandle.openToRead();
        state_id_list.clear();
        state_name_list.clear();
        ArrayList<State> stateList = dbhandle.retrieveAllState();
        System.out.println("####size" + stateList.size());
        for (int i = 0; i < stateList.size(); i++) {
            // These locals shadow the state_id and state_name fields, so the values taken from the
            // Intent stay in the fields.
            String state_id = stateList.get(i).getState_Id();
            String state_name = stateList.get(i).getState_name();
            System.out.println("####customername" + state_name);
            state_id_list.add(state_id);
            state_name_list.add(state_name);
        }
        dbhandle.close();
    }
    /**
     * Shows msg in a Yes/No dialog. Only Yes writes the row; No closes the dialog without changing
     * anything.
     */
    void Update_Dealer_Report(String msg)
    {
        android.support.v7.app.AlertDialog.Builder myAlertDialog = new android.support.v7.app.AlertDialog.Builder(this);
        myAlertDialog.setMessage(""+msg);
        myAlertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1)
                    {
                        // A fresh writable handle is taken for each confirmed update and closed
                        // after the single update call.
                        dataBase =mHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        // This writes whichever name field is visible: the picked name for an old
                        // dealer, or the typed name otherwise.
                        values.put("custname", ed_emp_Name1.getVisibility() == View.VISIBLE ? ed_emp_Name1.getText().toString() : ed_emp_Name.getText().toString());
                        values.put("custphone", ed_emp_No.getText().toString());
                        values.put("collection", ed_emp_Collection.getText().toString());
                        values.put("reportdate", ed_emp_Date.getText().toString());
                        values.put("supply", ed_emp_Supply.getText().toString());
                        values.put("nf", follow_up_status.getText().toString());
                        values.put("custdist", ed_emp_Dist.getText().toString());
                        values.put("custtal", ed_emp_Tal.getText().toString());
                        values.put("custplace", ed_emp_Place.getText().toString());
                        // These ids may be "" after a higher-level pick cleared them, or null when
                        // the extra was absent; ContentValues stores null as SQL NULL.
                        values.put("dist_id", sddistID);
                        values.put("tal_id", sdtalID);
                        values.put("place_id", sdplaceID);
                        values.put("custorder", ed_emp_Order.getText().toString());
                        values.put("empremark", ed_emp_remark.getText().toString());
                        // Either the image string received from the Intent or the file URI of a
                        // new capture.
                        values.put("empimage", empimage);
                        values.put("state_id", state_id);
                        values.put("state_name", ed_emp_State.getText().toString());
                        System.out.println("");
                        // Updates only rows whose id column equals Id; no insert happens if no row
                        // matches.
                        dataBase.update("empReport", values, "id=?", new String[]{String.valueOf(Id)});
                        dataBase.close();
                        // The form is emptied before the screen closes.
                        ed_emp_Order.setText("");
                        ed_emp_Name.setText("");
                        ed_emp_State.setText("");
                        ed_emp_Dist.setText("");
                        ed_emp_Tal.setText("");
                        ed_emp_Place.setText("");
                        ed_emp_No.setText("");
                        ed_emp_Supply.setText("");
                        ed_emp_Collection.setText("");
                        ed_emp_Date.setText("");
                        ed_emp_remark.setText("");
                        // The form closes before Employee_Report starts, so going back from that
                        // screen does not return to this one.
                        finish();
                        Intent i = new Intent(Edit_Dealer_Report.this,Employee_Report.class);
                        startActivity(i);
                    }});
        myAlertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface arg0, int arg1)
                    {
                    }
                });
        myAlertDialog.show();
    }
    /**
     * Posts et_id to the customer list service through the shared Volley queue; the progress
     * dialog cannot be cancelled and is dismissed by whichever listener Volley calls.
     */
    private void makeJsonGETCustomer()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("et_id", emp_Id);
        //fetching server data using custom request
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://service-a.example/new_webservices/customer_list.php?",params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);
    }
    /**
     * On a network or server error the progress dialog is closed and the error is only logged; the
     * lists stay unchanged.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());

            }
        };
    }
    /**
     * On success each cust_details entry appends its cust_id and cust_name to the dealer lists
     * without clearing them. A missing key throws, which ends the loop and keeps the entries
     * already added.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                if(pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray data1 = response.getJSONArray("cust_details");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String cust_id = jobj.getString("cust_id");
                        String cust_name = jobj.getString("cust_name");
                        cust_idlist.add(cust_id);
                        cust_namelist.add(cust_name);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
            }
        };
    }

    /**
     * Offers Camera or Cancel. Camera passes a new file URI as EXTRA_OUTPUT, so the camera app
     * writes the full image to that file, and onActivityResult works from fileUri instead of the
     * result Intent.
     */
    private void selectProfileImage() {
        final CharSequence[] options = {"Camera", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Image");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Camera")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // start the image capture Intent
                    fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so a pending capture survives the activity being
        // recreated.
        outState.putParcelable("file_uri", fileUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // Only RESULT_OK is handled; a cancelled capture leaves the preview and empimage
            // unchanged.
            if (resultCode == RESULT_OK) {
                fileurllist.clear();
                fileurllist.add(fileUri.toString());
                previewCapturedImage();
                Img_Dealer.setVisibility(View.VISIBLE);
                // The new file URI replaces empimage, so the next update stores the local photo.
                empimage = fileurllist.get(0);

            }
        }

    }
    /**
     * Inserts the bitmap into the MediaStore image collection with the title "Title" and returns
     * the URI string it gives back, parsed into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries the content resolver for the URI, moves to the first row and returns its DATA
     * column, which holds the file path on disk.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }
    /**
     * Scales and rotates the captured photo through compressImage, writes the result over the same
     * file at JPEG quality 100 and shows it in Img_Dealer.
     */
    private void previewCapturedImage()
    {
        File imageFile = new File(fileUri.getPath());
        System.out.println("#####Imagepath=====");
        Uri imageURI = Uri.fromFile(imageFile);
        Bitmap compressedBitmap =  compressImage(imageURI);
        try
        {
            // The same path as the source, so the full camera image is replaced by the scaled,
            // rotated version.
            File compressedImageFile = new File(fileUri.getPath());
            FileOutputStream fos = new FileOutputStream(compressedImageFile);
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Img_Dealer.setImageBitmap(compressedBitmap);
            System.out.println("#####compressedBitmap==="+compressedBitmap);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * The first decode reads only the size. The target keeps the aspect ratio inside 768x1024:
     * 4000x3000 gives ratio 1.33, above 0.75, so the scale is 768/4000 = 0.192, giving 768x576;
     * 2000x4000 gives ratio 0.5, so 1024/4000 = 0.256, giving 512x1024; 3000x4000 matches 0.75 and
     * becomes 768x1024.
     */
    private Bitmap compressImage(Uri fileUri) {
        Bitmap scaledBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap localBitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float maxHeight = 1024.0F;
        float maxWidth = 768.0F;
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;
        if ((actualHeight > maxHeight) || (actualWidth > maxWidth)){
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }
        // For 4000x3000 with target 768x576 this gives 5, so the second decode produces about
        // 800x600, which is smaller in memory than the full image but still at least the target
        // size.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A 16 KB scratch buffer that the decoder uses while reading the file.
        options.inTempStorage = new byte[16 * 1024];
        try {
            localBitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
            // The empty ARGB_8888 target of the final size; if memory runs out the error is caught
            // and scaledBitmap stays null.
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        // options.outWidth and outHeight now hold the sampled size, so for 800x600 into 768x576
        // both ratios are 0.96.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The decoded bitmap is drawn so that its centre sits at the canvas centre, and the matrix
        // scales it about that point. For 800x600 the left edge is 384 - 400 = -16, which the 0.96
        // scale maps to 0, so the image fills 768x576.
        canvas.drawBitmap(localBitmap, middleX - localBitmap.getWidth() / 2, middleY - localBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        try {
            // EXIF is read from the original file, which previewCapturedImage overwrites only
            // after this method returns.
            ExifInterface exif = new ExifInterface(fileUri.getPath());

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            // Only the 90, 180 and 270 tags rotate; every other orientation leaves the matrix as
            // identity, so the copy below keeps the image as it is.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            // For 90 and 270 the width and height swap, so 768x576 becomes 576x768; any exception
            // here makes the method return null.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true); // rotating bitmap
        } catch (Exception e) {
            e.printStackTrace();
            scaledBitmap = null;
        }
        return scaledBitmap;
    }

    /**
     * Starts from the smaller of the rounded height and width ratios, so the decoded image stays
     * at least about the requested size, then raises the factor while the pixel count still
     * exceeds twice the requested area. An image within both limits keeps 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            if (heightRatio < widthRatio) {
                inSampleSize = heightRatio;
            } else {
                inSampleSize = widthRatio;
            }
        }

        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        // For 4000x3000 and 768x576: 12,000,000 / 25 = 480,000, below the cap of 884,736, so the
        // loop leaves 5 unchanged.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Creates Pictures/FieldReport if it is missing and returns null if that fails; otherwise
     * returns a not-yet-written file named IMG_ plus the timestamp plus .jpg.
     */
    private static File getOutputMediaFile(int type) {
        File mediaFile = null;
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
                        + IMAGE_DIRECTORY_NAME + " directory");
                return null;
            }
        }
        // The name changes only once per second, so two captures within the same second get the
        // same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        }
        return mediaFile;
    }
    //Get Place List
    private class Get_empPlace extends AsyncTask<Void, Void, Void> {
        /**
         * Get_empPlace loads the places for sdtalID from a remote JSON service into the place
         * lists while a progress dialog is shown; this field is shadowed by the loop variable of
         * the same name.
         */
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog goes into the shared pDialog field, and onPostExecute dismisses whatever
            // that field holds at the time.
            pDialog = ProgressDialog.show(Edit_Dealer_Report.this, "", "Please Wait", true, false);
        }
        @Override
        protected Void doInBackground(Void... params) {
            // New lists replace the fields on the background thread instead of clearing the old
            // ones, so earlier references keep their previous contents.
            place_id_list = new ArrayList<String>();
            place_name_list = new ArrayList<String>();
            JSONParser jsonparser = new JSONParser();

            try {
                //fetching data from server
                JObj3 = jsonparser.getJSONFromUrl("https://service-b.example/web_services/place_list.php?tt_id="+sdtalID);
                System.out.println("## hello");
                JSONArray resultdataarray = JObj3.getJSONArray("place_table");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    // placeID and placeName fields end up holding the last entry read.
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
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
        }
    }

    //Get Taluka list
    private class Get_empTaluka extends AsyncTask<Void, Void, Void> {
        /**
         * Get_empTaluka loads the talukas for sddistID from a remote JSON service into the taluka
         * lists; this field is shadowed by the loop variable.
         */
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shares pDialog with the other tasks and with makeJsonGETCustomer.
            pDialog = ProgressDialog.show(Edit_Dealer_Report.this, "", "Please Wait", true, false);
        }
        @Override
        protected Void doInBackground(Void... params) {
            // The taluka list fields are replaced by new, empty lists before the fetch starts.
            tal_id_list = new ArrayList<String>();
            tal_name_list = new ArrayList<String>();
            JSONParser jsonparser = new JSONParser();

            try {
                //fetching data from server
                JObj2 = jsonparser.getJSONFromUrl("https://service-b.example/web_services/taluka_list.php?dt_id="+sddistID);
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
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
        }
    }
    //Get District list
    private class Get_District extends AsyncTask<Void, Void, Void> {
        /**
         * Get_District loads the full district list, with no state filter, from a remote JSON
         * service into the district lists.
         */
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Edit_Dealer_Report.this, "", "Please Wait", true, false);
        }
        @Override
        protected Void doInBackground(Void... params) {
            // The district list fields are replaced by new, empty lists before the fetch starts.
            dist_id_list = new ArrayList<String>();
            dist_name_list = new ArrayList<String>();
            JSONParser jsonparser = new JSONParser();

            try {
                //fetching data from server
                JObj1 = jsonparser.getJSONFromUrl("https://service-b.example/web_services/district_list.php?");
                System.out.println("## hello");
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
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
        }
    }
}

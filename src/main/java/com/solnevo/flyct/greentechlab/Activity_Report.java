/*
 * Collects a dealer report, a farmer report or a day's expenses on one screen that shows one of
 * three forms at a time. onCreate loads states, crops, dealers and the user's rates from SQLite
 * once, then wires pickers whose callbacks set shared id fields, such as sdstateID, sfdistID and
 * scropID, which the Add buttons read later. The district and taluka lists are shared by both
 * report forms and are refilled from the database each time a picker opens. Dealer reports go into
 * empReport through SqlDbHelper, farmer reports through SQLiteAdapter.insertFarmerReport, and
 * expenses are posted by the Submit_Expenses task.
 */
package com.solnevo.flyct.greentechlab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import config.ProjectConfig;
import database.Crop;
import database.Dealer;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.State;
import database.Taluka;
import database.User;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Daily report entry. Status "2" opens the farmer form, any other Status ("1" from Activity_PTR
 * and Employee_Report, "3" from Check_Report) the dealer form. Each report is stored locally
 * (empReport / Farmerreport) and sent later from Employee_Report / Farmer_Report. The Expenses tab
 * sends the expenses of a day straight to ProjectConfig.EXPENSES_SUBMIT.
 */
public class Activity_Report extends AppCompatActivity {

    /**
     * Matched in onActivityResult, so only results of the camera request started by
     * Btn_Select_Image are handled there.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * A missing extra leaves this null, and showForm then shows the dealer form.
     */
    String Status;
    SQLiteAdapter dbhandle;
    private SqlDbHelper mHelper;
    TextView tv_Employee, tv_Farmer, tv_Expenses;
    LinearLayout ll_Employee, ll_Farmer, ll_Expenses;
    RadioGroup radio_Vehicle;
    RadioButton radio_olddealer, radio_newdealer, radio_Car, radio_Bustrain;
    ImageView Img_Dealer;
    Button Btn_Select_Image, btn_emp_Add, btn_emp_View, btn_farmer_Add, btn_farmer_View, btn_exp_Submit;
    EditText ed_emp_Name, ed_emp_Name1, ed_emp_No, ed_emp_State, ed_emp_Dist, ed_emp_Tal, ed_emp_Place, ed_emp_Order,
            ed_emp_Supply, ed_emp_Collection, follow_up_status, ed_emp_Date, ed_emp_remark;
    EditText ed_farmer_Name, ed_farmer_No, ed_farmer_State, ed_farmer_Dist, ed_farmer_Tal, ed_farmer_Place, ed_farmer_Crop,
            ed_farmer_Acarage, ed_farmer_Nf, ed_farmer_Date, ed_farmer_Remark;
    EditText ed_exp_Date, ed_exp_Startplace, ed_exp_Endplace, ed_exp_Startkm, ed_exp_Endkm, ed_exp_Totalkm, ed_exp_Bus,
            ed_exp_Rail, ed_exp_Jeep, ed_exp_Fuel, ed_exp_Lodging, ed_exp_DA, ed_exp_Postage, ed_exp_Other, ed_exp_Total,
            ed_exp_Remark;
    /**
     * Taken from the last stored user row. Direct_bill "no" turns on the computed fuel amounts;
     * Four_wheel and Two_wheel are per-km rates kept as text and parsed by number(). All stay null
     * if no user row exists.
     */
    String emp_Id, Direct_bill, Four_wheel, Two_wheel;
    /**
     * Stays empty until a photo is saved, and is stored in the report as it is.
     */
    String empimage = "";
    /**
     * Ids chosen in the dealer form's pickers, empty until picked. An empty sdstateID makes
     * loadDistrict list every district.
     */
    String sdstateID = "", sddistID = "", sdtalID = "";
    /**
     * The farmer form's own ids, kept apart from the dealer form's so the two forms never mix
     * their choices.
     */
    String sfstateID = "", sfdistID = "", sftalID = "", scropID = "";
    /**
     * One list of follow-up choices serves both the dealer form and the farmer form.
     */
    ArrayList<String> followup_status_list = new ArrayList<String>();
    /**
     * cust_namelist and cust_concactlist are parallel: index i holds the name and the contact of
     * the same dealer.
     */
    ArrayList<String> cust_namelist = new ArrayList<String>();
    ArrayList<String> cust_concactlist = new ArrayList<String>();
    ArrayList<String> state_id_list = new ArrayList<String>();
    ArrayList<String> state_name_list = new ArrayList<String>();
    /**
     * The district and taluka lists are shared by both forms and refilled each time a picker
     * opens, so their contents always belong to the picker opened last.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    /**
     * Parallel to crop_name_list, so the index picked in the crop dialog gives scropID.
     */
    ArrayList<String> crop_id_list = new ArrayList<String>();
    ArrayList<String> crop_name_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Daily Report");

        // Read before showForm(Status) below; the tabs later call showForm with their own fixed
        // codes.
        Status = getIntent().getStringExtra("Status");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);

        tv_Employee = (TextView) findViewById(R.id.tv_employee);
        tv_Farmer = (TextView) findViewById(R.id.tv_farmer);
        ll_Employee = (LinearLayout) findViewById(R.id.ll_employee);
        ll_Farmer = (LinearLayout) findViewById(R.id.ll_farmer);
        tv_Expenses = (TextView) findViewById(R.id.tv_expenses);
        ll_Expenses = (LinearLayout) findViewById(R.id.ll_expenses);
        radio_olddealer = (RadioButton) findViewById(R.id.radioolddealer);
        radio_newdealer = (RadioButton) findViewById(R.id.radionewdealer);
        Img_Dealer = (ImageView) findViewById(R.id.Img_Dealer);
        Btn_Select_Image = (Button) findViewById(R.id.Btn_Select_Image);
        btn_emp_Add = (Button) findViewById(R.id.btn_emp_add);
        btn_emp_View = (Button) findViewById(R.id.btn_emp_view);
        btn_farmer_Add = (Button) findViewById(R.id.btn_farmer_add);
        btn_farmer_View = (Button) findViewById(R.id.btn_farmer_view);
        ed_emp_Name = (EditText) findViewById(R.id.ed_emp_name);
        ed_emp_Name1 = (EditText) findViewById(R.id.ed_emp_name1);
        ed_emp_No = (EditText) findViewById(R.id.ed_emp_no);
        ed_emp_State = (EditText) findViewById(R.id.ed_emp_state);
        ed_emp_Dist = (EditText) findViewById(R.id.ed_emp_dist);
        ed_emp_Tal = (EditText) findViewById(R.id.ed_emp_tal);
        ed_emp_Place = (EditText) findViewById(R.id.ed_emp_place);
        ed_emp_Order = (EditText) findViewById(R.id.ed_emp_order);
        ed_emp_Supply = (EditText) findViewById(R.id.ed_emp_supply);
        ed_emp_Collection = (EditText) findViewById(R.id.ed_emp_collection);
        follow_up_status = (EditText) findViewById(R.id.follow_up_status);
        ed_emp_Date = (EditText) findViewById(R.id.ed_emp_date);
        ed_emp_remark = (EditText) findViewById(R.id.ed_emp_remark);
        ed_farmer_Name = (EditText) findViewById(R.id.ed_farmer_name);
        ed_farmer_No = (EditText) findViewById(R.id.ed_farmer_no);
        ed_farmer_State = (EditText) findViewById(R.id.ed_farmer_state);
        ed_farmer_Dist = (EditText) findViewById(R.id.ed_farmer_dist);
        ed_farmer_Tal = (EditText) findViewById(R.id.ed_farmer_tal);
        ed_farmer_Place = (EditText) findViewById(R.id.ed_farmer_place);
        ed_farmer_Crop = (EditText) findViewById(R.id.ed_farmer_crop);
        ed_farmer_Acarage = (EditText) findViewById(R.id.ed_farmer_acarage);
        ed_farmer_Nf = (EditText) findViewById(R.id.ed_farmer_nf);
        ed_farmer_Date = (EditText) findViewById(R.id.ed_farmer_date);
        ed_farmer_Remark = (EditText) findViewById(R.id.ed_farmer_remark);
        radio_Vehicle = (RadioGroup) findViewById(R.id.radiousertype1);
        radio_Car = (RadioButton) findViewById(R.id.radiojeep);
        radio_Bustrain = (RadioButton) findViewById(R.id.radiobustrain);
        btn_exp_Submit = (Button) findViewById(R.id.btn_exp_submit);
        ed_exp_Date = (EditText) findViewById(R.id.ed_exp_date);
        ed_exp_Startplace = (EditText) findViewById(R.id.ed_startplace);
        ed_exp_Endplace = (EditText) findViewById(R.id.ed_endplace);
        ed_exp_Startkm = (EditText) findViewById(R.id.ed_startkm);
        ed_exp_Endkm = (EditText) findViewById(R.id.ed_endkm);
        ed_exp_Totalkm = (EditText) findViewById(R.id.ed_totalkm);
        ed_exp_Bus = (EditText) findViewById(R.id.ed_busfair);
        ed_exp_Rail = (EditText) findViewById(R.id.ed_railfair);
        ed_exp_Jeep = (EditText) findViewById(R.id.ed_jeep);
        ed_exp_Fuel = (EditText) findViewById(R.id.ed_fuel);
        ed_exp_Lodging = (EditText) findViewById(R.id.ed_lodging);
        ed_exp_DA = (EditText) findViewById(R.id.ed_da);
        ed_exp_Postage = (EditText) findViewById(R.id.ed_postage);
        ed_exp_Other = (EditText) findViewById(R.id.ed_other);
        ed_exp_Total = (EditText) findViewById(R.id.ed_total);
        ed_exp_Remark = (EditText) findViewById(R.id.ed_exp_remark);

        // The two options are added before any click, and the list is never changed afterwards.
        followup_status_list.add("Need FollowUp");
        followup_status_list.add("Not Interested");

        // States, crops and the dealers for the old-dealer picker come from the offline tables; the
        // employee and the km rates for the expenses from the stored user.
        dbhandle.openToRead();
        // With no user rows, number(null) later fails inside its try and gives 0, and a null
        // Direct_bill leaves the fuel fields enabled.
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            emp_Id = userdata.get(i).getCust_id();
            Direct_bill = userdata.get(i).getDirect_bill();
            Four_wheel = userdata.get(i).getFour_wheel();
            Two_wheel = userdata.get(i).getTwo_wheel();
        }
        ArrayList<State> State_list = dbhandle.retrieveAllState();
        for (int i = 0; i < State_list.size(); i++) {
            state_id_list.add(State_list.get(i).getState_Id());
            state_name_list.add(State_list.get(i).getState_name());
        }
        ArrayList<Crop> Crop_list = dbhandle.retrieveAllCrop();
        for (int i = 0; i < Crop_list.size(); i++) {
            crop_id_list.add(Crop_list.get(i).getCrop_id());
            crop_name_list.add(Crop_list.get(i).getCrop_name());
        }
        ArrayList<Dealer> Dealer_list = dbhandle.retrieveAllDealer();
        for (int i = 0; i < Dealer_list.size(); i++) {
            cust_namelist.add(Dealer_list.get(i).getDealer_name());
            cust_concactlist.add(Dealer_list.get(i).getContact());
        }
        // All lookup lists are now in memory; the pickers after this point open the database again
        // only for districts and talukas.
        dbhandle.close();

        tv_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" here just means neither "2" nor "4", so showForm shows the dealer form.
                showForm("1");
            }
        });
        tv_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm("2");
            }
        });
        tv_Expenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm("4");
            }
        });
        // Chooses the first form shown from the intent; the tabs can switch forms afterwards.
        showForm(Status);

        radio_olddealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker field replaces the typed name. The picker writes the name into both
                // fields, so the Add check on ed_emp_Name still passes.
                ed_emp_Name1.setVisibility(View.VISIBLE);
                ed_emp_Name.setVisibility(View.GONE);
            }
        });
        radio_newdealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_emp_Name.setVisibility(View.VISIBLE);
                ed_emp_Name1.setVisibility(View.GONE);
                // Only the contact is cleared; a name picked earlier stays in ed_emp_Name until it
                // is typed over.
                ed_emp_No.setText("");
            }
        });
        ed_emp_Name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList(Activity_Report.this, "Select Dealer", cust_namelist, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_emp_Name1.setText(cust_namelist.get(which));
                        // Add reads only ed_emp_Name, so the picked name is copied there as well
                        // as into the visible picker field.
                        ed_emp_Name.setText(cust_namelist.get(which));
                        // which indexes both dealer lists, so the contact belongs to the picked
                        // name.
                        ed_emp_No.setText(cust_concactlist.get(which));
                    }
                });
            }
        });
        follow_up_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList(Activity_Report.this, "Select Followup Status", followup_status_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        follow_up_status.setText(followup_status_list.get(which));
                    }
                });
            }
        });
        ed_farmer_Nf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList(Activity_Report.this, "Select Followup Status", followup_status_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_farmer_Nf.setText(followup_status_list.get(which));
                    }
                });
            }
        });
        ed_farmer_Crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList(Activity_Report.this, "Select Crop", crop_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_farmer_Crop.setText(crop_name_list.get(which));
                        // The crop's text and id come from the same index, so the stored report
                        // names and links the same crop.
                        scropID = crop_id_list.get(which);
                    }
                });
            }
        });
        // Both report dates are set only through the picker, in the yyyy-MM-dd form that
        // setDatePicker writes.
        setDatePicker(this, ed_emp_Date);
        setDatePicker(this, ed_farmer_Date);

        // State -> district -> taluka pickers, once for each form.
        ed_emp_State.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(Activity_Report.this, "Select State", state_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_emp_State.setText(state_name_list.get(which));
                        // Only the district and taluka text is cleared; sddistID and sdtalID keep
                        // their earlier values until a new district or taluka is picked.
                        sdstateID = state_id_list.get(which);
                        ed_emp_Dist.setText("");
                        ed_emp_Tal.setText("");
                    }
                });
            }
        });
        ed_emp_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared lists are refilled before the dialog opens. With no state chosen,
                // sdstateID is empty and every district is offered.
                loadDistrict(dbhandle, sdstateID, dist_id_list, dist_name_list);
                showList(Activity_Report.this, "Select District", dist_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_emp_Dist.setText(dist_name_list.get(which));
                        sddistID = dist_id_list.get(which);
                        ed_emp_Tal.setText("");
                    }
                });
            }
        });
        ed_emp_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check looks at the district text, not at sddistID, so clearing the text by
                // picking a new state blocks the taluka picker again.
                if (ed_emp_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
                } else {
                    // Talukas are loaded for the district id picked last in this form.
                    loadTaluka(dbhandle, sddistID, tal_id_list, tal_name_list);
                    showList(Activity_Report.this, "Select Taluka", tal_name_list, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ed_emp_Tal.setText(tal_name_list.get(which));
                            sdtalID = tal_id_list.get(which);
                        }
                    });
                }
            }
        });
        ed_farmer_State.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(Activity_Report.this, "Select State", state_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_farmer_State.setText(state_name_list.get(which));
                        sfstateID = state_id_list.get(which);
                        ed_farmer_Dist.setText("");
                        ed_farmer_Tal.setText("");
                    }
                });
            }
        });
        ed_farmer_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same refill as the dealer form, but it uses the farmer form's state id, so each
                // form's district picker follows its own state.
                loadDistrict(dbhandle, sfstateID, dist_id_list, dist_name_list);
                showList(Activity_Report.this, "Select District", dist_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_farmer_Dist.setText(dist_name_list.get(which));
                        sfdistID = dist_id_list.get(which);
                        ed_farmer_Tal.setText("");
                    }
                });
            }
        });
        ed_farmer_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_farmer_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
                } else {
                    loadTaluka(dbhandle, sfdistID, tal_id_list, tal_name_list);
                    showList(Activity_Report.this, "Select Taluka", tal_name_list, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ed_farmer_Tal.setText(tal_name_list.get(which));
                            sftalID = tal_id_list.get(which);
                        }
                    });
                }
            }
        });

        Btn_Select_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera returns its result to onActivityResult under this request code.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
            }
        });

        btn_emp_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, and the first missing field shows its toast and stops the
                // save. Collection, order, supply, follow-up, report date and remark may be left
                // empty.
                if (ed_emp_Name.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Dealer Name.", Toast.LENGTH_SHORT).show();
                } else if (ed_emp_No.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Contact.", Toast.LENGTH_SHORT).show();
                } else if (ed_emp_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Taluka.", Toast.LENGTH_SHORT).show();
                } else if (ed_emp_Place.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Place.", Toast.LENGTH_SHORT).show();
                } else {
                    // May be null; lat and long are then stored as empty strings.
                    android.location.Location location = lastLocation();
                    // This report is written straight through SqlDbHelper, while the farmer report
                    // goes through SQLiteAdapter.insertFarmerReport.
                    SQLiteDatabase dataBase = mHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // rdate is the day the row is saved, in the same yyyy-MM-dd form; reportdate
                    // below is the date picked in the form and may be empty.
                    values.put("rdate", today());
                    values.put("custname", ed_emp_Name.getText().toString().trim());
                    values.put("custphone", ed_emp_No.getText().toString().trim());
                    values.put("collection", ed_emp_Collection.getText().toString());
                    values.put("custdist", ed_emp_Dist.getText().toString());
                    values.put("dist_id", sddistID);
                    values.put("custtal", ed_emp_Tal.getText().toString());
                    values.put("tal_id", sdtalID);
                    values.put("custplace", ed_emp_Place.getText().toString().trim());
                    // The place is typed, not picked, so no place id is stored.
                    values.put("place_id", "");
                    values.put("custorder", ed_emp_Order.getText().toString());
                    values.put("supply", ed_emp_Supply.getText().toString());
                    values.put("nf", follow_up_status.getText().toString());
                    values.put("reportdate", ed_emp_Date.getText().toString());
                    values.put("empremark", ed_emp_remark.getText().toString());
                    values.put("empimage", empimage);
                    values.put("lat", location == null ? "" : "" + location.getLatitude());
                    values.put("long", location == null ? "" : "" + location.getLongitude());
                    values.put("state_id", sdstateID);
                    values.put("state_name", ed_emp_State.getText().toString());
                    dataBase.insert("empReport", null, values);
                    dataBase.close();
                    Toast.makeText(getApplicationContext(), "Report Added...!!!", Toast.LENGTH_SHORT).show();
                    // This screen is closed before Employee_Report opens, so Back from that list
                    // does not return to the filled form.
                    finish();
                    startActivity(new Intent(Activity_Report.this, Employee_Report.class));
                }
            }
        });
        btn_emp_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent(Activity_Report.this, Employee_Report.class));
            }
        });

        btn_farmer_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the dealer form, the farmer form needs a crop but not a place.
                if (ed_farmer_Name.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Farmer Name.", Toast.LENGTH_SHORT).show();
                } else if (ed_farmer_No.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Contact.", Toast.LENGTH_SHORT).show();
                } else if (ed_farmer_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Taluka.", Toast.LENGTH_SHORT).show();
                } else if (ed_farmer_Crop.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Crop.", Toast.LENGTH_SHORT).show();
                } else {
                    android.location.Location location = lastLocation();
                    // insertFarmerReport is given a database opened for writing, and close follows
                    // right after it.
                    dbhandle.openToWrite();
                    // Every argument is a String, so only their order ties each value to its
                    // column; keep it in step with insertFarmerReport's parameters.
                    dbhandle.insertFarmerReport(ed_farmer_Name.getText().toString().trim(), ed_farmer_No.getText().toString().trim(),
                            ed_farmer_Remark.getText().toString(), ed_farmer_Dist.getText().toString(), sfdistID,
                            ed_farmer_Tal.getText().toString(), sftalID, ed_farmer_Place.getText().toString().trim(), "",
                            ed_farmer_Crop.getText().toString(), scropID, ed_farmer_Acarage.getText().toString(),
                            ed_farmer_Nf.getText().toString(), ed_farmer_Date.getText().toString(), "",
                            location == null ? "" : "" + location.getLatitude(),
                            location == null ? "" : "" + location.getLongitude(),
                            sfstateID, ed_farmer_State.getText().toString());
                    dbhandle.close();
                    Toast.makeText(getApplicationContext(), "Report Added...!!!", Toast.LENGTH_SHORT).show();
                    finish();
                    // Closing first works as in the dealer form, so Back from Farmer_Report skips
                    // this form.
                    startActivity(new Intent(Activity_Report.this, Farmer_Report.class));
                }
            }
        });
        btn_farmer_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent(Activity_Report.this, Farmer_Report.class));
            }
        });

        // The day's expenses. Without direct bill, the Car fuel (Four_wheel a km) or else the Bike amount
        // (Two_wheel a km) is worked out from the readings, as Emp_Edit_Rejected_Report does.
        setDatePicker(this, ed_exp_Date);
        // With Direct_bill "no" the fuel and jeep amounts are computed below, so the user cannot
        // edit them.
        ed_exp_Fuel.setEnabled(!"no".equals(Direct_bill));
        ed_exp_Jeep.setEnabled(!"no".equals(Direct_bill));
        final Runnable km = new Runnable() {
            @Override
            public void run() {
                // Both readings must be present. Otherwise the total km is 0, and with Direct_bill
                // "no" both amounts then become zero as well.
                boolean read = !ed_exp_Startkm.getText().toString().trim().equals("")
                        && !ed_exp_Endkm.getText().toString().trim().equals("");
                // An end reading below the start gives 0, not a negative total. Example: start
                // 1200 and end 1350 give "150.0", since "" + double keeps the decimal.
                double total_km = read ? Math.max(0, number(ed_exp_Endkm.getText().toString())
                        - number(ed_exp_Startkm.getText().toString())) : 0;
                ed_exp_Totalkm.setText("" + total_km);
                if ("no".equals(Direct_bill)) {
                    // Only one amount carries the cost. With total 150, Car and Four_wheel "3"
                    // give fuel "450.0" and jeep "0"; Bike and Two_wheel "2" give fuel "0" and
                    // jeep "300.0".
                    ed_exp_Fuel.setText(radio_Car.isChecked() ? "" + total_km * number(Four_wheel) : "0");
                    ed_exp_Jeep.setText(radio_Car.isChecked() ? "0" : "" + total_km * number(Two_wheel));
                }
            }
        };
        // Either reading changing reruns the whole calculation, and with it the amounts that
        // depend on it.
        ed_exp_Startkm.addTextChangedListener(afterChange(km));
        ed_exp_Endkm.addTextChangedListener(afterChange(km));
        radio_Vehicle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching vehicle moves the cost between the fuel and jeep fields without
                // touching the readings.
                km.run();
            }
        });
        // Fuel and jeep are in this list, so the text km.run sets also fires the total watcher and
        // the grand total follows the readings.
        final EditText[] amounts = {ed_exp_Bus, ed_exp_Rail, ed_exp_Jeep, ed_exp_Fuel, ed_exp_Lodging, ed_exp_DA,
                ed_exp_Postage, ed_exp_Other};
        TextWatcher total = afterChange(new Runnable() {
            @Override
            public void run() {
                // Empty or unreadable amounts count as 0. For example, bus 50, fuel 450 and DA 200
                // give "700.0".
                double sum = 0;
                for (EditText amount : amounts) {
                    sum += number(amount.getText().toString());
                }
                // ed_exp_Total is not in amounts, so writing it does not fire this watcher again.
                ed_exp_Total.setText("" + sum);
            }
        });
        for (EditText amount : amounts) {
            amount.addTextChangedListener(total);
        }
        btn_exp_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Readings are required only when Bus/Train is not checked, since that mode has no
                // km readings.
                if (ed_exp_Date.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Date.", Toast.LENGTH_SHORT).show();
                } else if (ed_exp_Startplace.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Start Place.", Toast.LENGTH_SHORT).show();
                } else if (ed_exp_Endplace.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter End Place.", Toast.LENGTH_SHORT).show();
                } else if (!radio_Bustrain.isChecked() && ed_exp_Startkm.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Start Reading.", Toast.LENGTH_SHORT).show();
                } else if (!radio_Bustrain.isChecked() && ed_exp_Endkm.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter End Reading.", Toast.LENGTH_SHORT).show();
                } else {
                    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
                    nameValuePair.add(new BasicNameValuePair("et_id", emp_Id));
                    nameValuePair.add(new BasicNameValuePair("ptr_date", ed_exp_Date.getText().toString()));
                    // v_type sends the label text of the checked vehicle button, not its id.
                    nameValuePair.add(new BasicNameValuePair("v_type",
                            ((RadioButton) findViewById(radio_Vehicle.getCheckedRadioButtonId())).getText().toString()));
                    // names and fields are parallel: each parameter name is paired with the field
                    // at the same index.
                    String[] names = {"ex_bus", "ex_rail", "ex_j_b_km", "ex_fuel", "ex_loadg", "ex_d_a", "ex_postage",
                            "ex_other", "ex_total", "ptr_start_place", "ptr_end_place", "ptr_start_reading",
                            "ptr_end_reading", "ptr_total_km", "ptr_remark"};
                    EditText[] fields = {ed_exp_Bus, ed_exp_Rail, ed_exp_Jeep, ed_exp_Fuel, ed_exp_Lodging, ed_exp_DA,
                            ed_exp_Postage, ed_exp_Other, ed_exp_Total, ed_exp_Startplace, ed_exp_Endplace,
                            ed_exp_Startkm, ed_exp_Endkm, ed_exp_Totalkm, ed_exp_Remark};
                    for (int i = 0; i < names.length; i++) {
                        // Values are sent trimmed, including the computed totals as they are
                        // shown, such as "150.0".
                        nameValuePair.add(new BasicNameValuePair(names[i], fields[i].getText().toString().trim()));
                    }
                    // The request runs off the main thread; this form stays open until the task's
                    // result says the expenses were stored.
                    new Submit_Expenses(nameValuePair).execute();
                }
            }
        });
    }

    /**
     * "2" shows the farmer form, "4" the day's expenses, anything else the dealer form.
     */
    void showForm(String status) {
        // Only "2" and "4" are recognised; null or any other code selects the dealer form.
        boolean farmer = "2".equals(status), expenses = "4".equals(status);
        // The dealer tab is highlighted whenever neither of the other two is, matching the
        // visibility rule below.
        tv_Employee.setBackgroundResource(farmer || expenses ? R.drawable.layouttop : R.drawable.layouttopselected);
        tv_Farmer.setBackgroundResource(farmer ? R.drawable.layouttopselected : R.drawable.layouttop);
        tv_Expenses.setBackgroundResource(expenses ? R.drawable.layouttopselected : R.drawable.layouttop);
        ll_Employee.setVisibility(farmer || expenses ? View.GONE : View.VISIBLE);
        ll_Farmer.setVisibility(farmer ? View.VISIBLE : View.GONE);
        ll_Expenses.setVisibility(expenses ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the day's expenses; closes the form once they are stored, otherwise tells why in a toast.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, String> {
        /**
         * The parameters are built in full before the task starts, and the task only reads them.
         */
        List<NameValuePair> nameValuePair;
        ProgressDialog pDialog;

        Submit_Expenses(List<NameValuePair> nameValuePair) {
            this.nameValuePair = nameValuePair;
        }

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            pDialog = ProgressDialog.show(Activity_Report.this, "Connecting Server...", "Please Wait", true, false);
        }

        @Override
        protected String doInBackground(Void... arg0) {
            try {
                // The reply must be a JSON object with a "Sucess" string; a missing key or a bad
                // reply throws and is caught below.
                return new JSONObject(new NetworkUtils().getNormalResponce(ProjectConfig.EXPENSES_SUBMIT, nameValuePair))
                        .getString("Sucess");
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Every failure, whether network, parse or missing key, gives an empty string,
                // which onPostExecute reports as a network problem.
                return "";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed first, so the dialog closes whatever the result is.
            pDialog.dismiss();
            // Only this exact server text counts as success and closes the form.
            if (result.equals("One Record sucessfully insereted.")) {
                Toast.makeText(getApplicationContext(), "Expenses Submited Successfully...", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // Only the server's date refusal is shown word for word; any other reply, an empty
                // one included, shows the network message.
                Toast.makeText(getApplicationContext(), result.equals("Can Not submit daily report on date.") ? result
                        : "Check your Network Connection...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** A watcher that runs the job after each change of the text. */
    static TextWatcher afterChange(final Runnable job) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the change is applied, so the job reads the new text. A job that sets
                // another watched field triggers that field's watcher in turn.
                job.run();
            }
        };
    }

    /** The amount in the text, 0 for an empty or unreadable one. */
    static double number(String text) {
        try {
            // Example: " 12.5 " gives 12.5. An empty string fails to parse, and null fails on
            // trim, so both give 0.
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A picker dialog over the list. Static, as the district, taluka and date helpers below, so that
     * Edit_Farmer_Report's form uses them too.
     */
    static void showList(Activity activity, String title, ArrayList<String> list, DialogInterface.OnClickListener listener) {
        // The adapter wraps the list passed in, so the dialog shows the contents it had when this
        // was called.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.dorpdowntext, list);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
        builderSingle.setTitle(title);
        // The listener's which is the position in this same list, which lets callers index the
        // parallel id list with it.
        builderSingle.setAdapter(adapter, listener);
        builderSingle.create().show();
    }

    /**
     * The districts of the chosen state, all districts while no state is chosen (the offline lists fill
     * districts and talukas but no states).
     */
    static void loadDistrict(SQLiteAdapter dbhandle, String state_id, ArrayList<String> dist_id_list,
                             ArrayList<String> dist_name_list) {
        // Both lists are cleared first, so opening the picker again replaces the entries instead
        // of adding to them.
        dist_id_list.clear();
        dist_name_list.clear();
        dbhandle.openToRead();
        // An empty state id selects every district. state_id must not be null, which the empty
        // defaults of the id fields ensure.
        ArrayList<District> list = state_id.equals("") ? dbhandle.retrieveAllDistrict()
                : dbhandle.retrievePerticularDistrict(state_id);
        for (int i = 0; i < list.size(); i++) {
            dist_id_list.add(list.get(i).getDist_id());
            dist_name_list.add(list.get(i).getDist_name());
        }
        dbhandle.close();
    }

    static void loadTaluka(SQLiteAdapter dbhandle, String dist_id, ArrayList<String> tal_id_list,
                           ArrayList<String> tal_name_list) {
        tal_id_list.clear();
        tal_name_list.clear();
        dbhandle.openToRead();
        // Unlike districts, talukas have no all-entries fallback; they are always looked up by
        // dist_id.
        ArrayList<Taluka> list = dbhandle.retrievePerticularTaluka(dist_id);
        for (int i = 0; i < list.size(); i++) {
            tal_id_list.add(list.get(i).getTaluka_id());
            tal_name_list.add(list.get(i).getTaluka_name());
        }
        dbhandle.close();
    }

    /**
     * Follows the same pattern as loadTaluka, one level down: it clears, refills and closes the
     * database.
     */
    static void loadPlace(SQLiteAdapter dbhandle, String tal_id, ArrayList<String> place_id_list,
                          ArrayList<String> place_name_list) {
        place_id_list.clear();
        place_name_list.clear();
        dbhandle.openToRead();
        ArrayList<Place> list = dbhandle.retrievePerticularPlace(tal_id);
        for (int i = 0; i < list.size(); i++) {
            place_id_list.add(list.get(i).getPlace_id());
            place_name_list.add(list.get(i).getPlace_name());
        }
        dbhandle.close();
    }

    static void setDatePicker(final Activity activity, final EditText field) {
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from 0, hence the +1. Year Y, month 2 and day 5 give
                        // "Y-03-05", the same pattern as today().
                        field.setText(String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    String today() {
        // Uses the same yyyy-MM-dd pattern as the picker, so rdate and the picked dates compare as
        // text in the same form.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Last known position for the report's lat/long; null when none is known or not permitted.
     */
    android.location.Location lastLocation() {
        // getLastKnownLocation throws SecurityException when location permission is missing, and
        // the catch turns that into null.
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // GPS is tried first; the network fix is used only when GPS has none.
            android.location.Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return location;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The camera's photo is kept as a file; its file:// address goes into the report's empimage,
     * which Employee_Report turns back into a path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled capture or a missing intent leave empimage unchanged.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            try {
                // Without EXTRA_OUTPUT the camera returns only a small thumbnail bitmap in the
                // "data" extra, and that thumbnail is what gets saved.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                // The app's own pictures directory is used, with the name stamped to the second;
                // two captures within the same second share a name.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 keeps the JPEG as close as possible to the returned thumbnail.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                // empimage is set only after the file is written and closed, so an exception
                // leaves the previous value.
                empimage = Uri.fromFile(file).toString();
                Img_Dealer.setImageBitmap(photo);
                Img_Dealer.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                System.out.println("Error in image " + e.toString());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes the screen without saving anything.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

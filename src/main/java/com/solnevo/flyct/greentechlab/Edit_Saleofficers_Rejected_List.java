/*
 * Edits a previously rejected expense report and sends it back to the server. onCreate reads the
 * user's designation, billing mode and per-km rates from the local SQLite store. It then starts
 * GetProfile, which fetches the report named by the "Id" intent extra and fills the form.
 * TextWatchers keep a running total of eight amount fields, and turn odometer readings into a
 * kilometre allowance that is written into the fuel or jeep field, which in turn updates the
 * total. The submit button copies every field into shared instance strings and asks for
 * confirmation in SubmitExpenses. Depending on Designation, Submit_Expenses or Submit_Expenses1
 * then posts them and reports the outcome through alertMessage or alertMessage11.
 */
package com.solnevo.flyct.greentechlab;

import adapters.ReporttAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import config.MultipartUtility;

import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Edit_Saleofficers_Rejected_List extends AppCompatActivity {
    /**
     * Used only by GetProfile to send the form-encoded request that loads the report.
     */
    NetworkUtils networkUtils;
    /**
     * Shared by all three AsyncTasks: each onPreExecute replaces it with a new non-cancelable
     * dialog, and the matching onPostExecute dismisses it.
     */
    private ProgressDialog pDialog;
    /**
     * Report id taken from the launching intent; every request sends it as the dwr_id field.
     */
    String Id;
    SQLiteAdapter dbhelper;
    LinearLayout Linear_Rail, Linear_Bike, Linear_Car, Linear_Bus;
    ImageView Img_Logo;
    private int mYear, mMonth, mDay;
    /**
     * Numeric values of the eight amount fields; every amount watcher sets Total to their sum,
     * using whichever values the other fields last left here.
     */
    double DA, Postage, Bus, Jeep, Fuel, Lodge, Rail, Other, Total;
    /**
     * Trimmed text of the amount fields; the submit click refreshes these just before the
     * background task sends them.
     */
    String exp_Bus, exp_Rail, exp_Jeep, exp_Fuel, exp_Lodge, exp_da, exp_post, exp_other, exp_total;
    /**
     * Values loaded from the server by GetProfile; Jeep1 also decides whether the fixed-rate km
     * watchers fill in an allowance or force it to "0".
     */
    String Bus1, Rail1, Jeep1, Fuel1, Lodge1, DA1, Postage1, Other1, Total1;
    /**
     * GetProfile writes these from the server, and the submit click overwrites them with the
     * current field text for sending.
     */
    String Str_startplace, Str_endplace, Str_remark, Str_startreading, Str_endreading, Str_totalkm;
    /**
     * Per-km rate used when Direct_bill is not "no"; for example 100 km becomes 2.10 × 100, about
     * 210, in the jeep field.
     */
    String Final_Cost = "2.10";
    /**
     * Per-km rates read from the stored user; when Direct_bill is "no", the km watchers parse them
     * as doubles, using the four-wheel rate for a car and the two-wheel rate otherwise.
     */
    String Two_wheel, Four_wheel;
    double startkm = 0;
    double endkm = 0;
    /**
     * Raw reading text, plus the difference between the readings as written by Double.toString
     * (for example "150.0").
     */
    String Exp_Endkm, Exp_Startkm, Final_Total_Km;
    RadioGroup radio_emp;
    /**
     * Text of the last computed Total; null until an amount watcher first runs, and shown in the
     * confirmation dialog.
     */
    String FinalTotal;
    /**
     * Vehicle type from the loaded report; it stays null when no row was read, and
     * GetProfile.onPostExecute treats null as a failed load.
     */
    String V_type;
    /**
     * Set by the submit tasks in the background and read in their onPostExecute to choose between
     * the success dialog and the error dialog.
     */
    String flag = "false";
    ListView listView;
    Dialog dialog;
    ReporttAdapter adapter;
    RadioButton radio_bike, radio_jeep, radio_vehicle,radiobustrain;
    RadioGroup radio_emp1;
    private Button btn_expenses_Submit;
    private EditText ed_Busfair, ed_Railfair, ed_Jeep, ed_Fuel, ed_Lodging, ed_DA, ed_Postage, ed_Other, ed_Total;
    EditText Edt_startplace, Edt_endplace, Edt_startreading, Edt_endreading, Edt_totalkm, Edt_remark;
    SQLiteAdapter dbhandle;
    String Result = "";
    ArrayList<String> dist_id_list = new ArrayList<>();
    ArrayList<String> dist_name_list = new ArrayList<>();
    ArrayList<String> tal_id_list = new ArrayList<>();
    ArrayList<String> tal_name_list = new ArrayList<>();
    ArrayList<String> place_id_list = new ArrayList<>();
    ArrayList<String> place_name_list = new ArrayList<>();
    ArrayList<String> crop_id_list = new ArrayList<>();
    ArrayList<String> crop_name_list = new ArrayList<>();
    ArrayList<String> crop_id_list1 = new ArrayList<>();
    ArrayList<String> crop_name_list1 = new ArrayList<>();
    private SQLiteDatabase dataBase;
    private SqlDbHelper mHelper;
    private int year;
    private boolean isUpdate = true;
    int selectedId1;
    /**
     * Copied from the stored user: Designation chooses the submit task, and Direct_bill chooses
     * which pair of km watchers is registered.
     */
    String Designation, Direct_bill, emp_Id;
    JSONObject JObj = null;
    JSONObject JObj1 = null;
    JSONObject JObj2 = null;
    JSONObject JObj3 = null;
    JSONObject JObj4 = null;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__saleofficers__rejected__list);

        // The toolbar acts as the action bar and shows the up arrow.
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());

        // Tapping the logo opens the home screen on top of this one; this activity is not
        // finished.
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        // The user table is read once; each pass overwrites the fields, so when several rows exist
        // the values of the last row win.
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            Designation = userdata.get(i).getDesignation();
            Direct_bill = userdata.get(i).getDirect_bill();
            Four_wheel = userdata.get(i).getFour_wheel();
            Two_wheel = userdata.get(i).getTwo_wheel();
            System.out.println("###Direct_bill==" + Direct_bill);
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();

        // Report id to load and later update; it is passed to both GetProfile and the submit
        // tasks.
        Id = getIntent().getStringExtra("Id");
        System.out.println("######Id==" + Id);
        // The task is started before the views are looked up. This is fine because onPostExecute
        // runs on the main thread after onCreate returns, when every view field and watcher below
        // is already in place.
        new GetProfile().execute();

        btn_expenses_Submit = (Button) findViewById(R.id.btn_exp_submit);
        ed_Busfair = (EditText) findViewById(R.id.ed_busfair);
        ed_Railfair = (EditText) findViewById(R.id.ed_railfair);
        ed_Jeep = (EditText) findViewById(R.id.ed_jeep);
        ed_Fuel = (EditText) findViewById(R.id.ed_fuel);
        ed_Lodging = (EditText) findViewById(R.id.ed_lodging);
        ed_DA = (EditText) findViewById(R.id.ed_da);
        ed_Postage = (EditText) findViewById(R.id.ed_postage);
        ed_Other = (EditText) findViewById(R.id.ed_other);
        ed_Total = (EditText) findViewById(R.id.ed_total);
        Edt_startplace = (EditText) findViewById(R.id.ed_startplace);
        Edt_endplace = (EditText) findViewById(R.id.ed_endplace);
        Edt_startreading = (EditText) findViewById(R.id.ed_startkm);
        Edt_endreading = (EditText) findViewById(R.id.ed_endkm);
        Edt_totalkm = (EditText) findViewById(R.id.ed_totalkm);
        Edt_remark = (EditText) findViewById(R.id.ed_exp_remark);
        Linear_Rail = (LinearLayout) findViewById(R.id.Linear_Rail);
        Linear_Bike = (LinearLayout) findViewById(R.id.Linear_Bike);
        Linear_Car = (LinearLayout) findViewById(R.id.Linear_Car);
        Linear_Bus = (LinearLayout) findViewById(R.id.Linear_Bus);

        radio_emp1 = (RadioGroup) findViewById(R.id.radiousertype1);
        radio_jeep = (RadioButton) findViewById(R.id.radiojeep);
        radio_bike = (RadioButton) findViewById(R.id.radiobike);
        radiobustrain = (RadioButton) findViewById(R.id.radiobustrain);
        // Radio id checked at start-up; the start-reading watcher in the Direct_bill "no" branch
        // keeps using this cached id, while the end-reading watcher re-reads it.
        selectedId1 = radio_emp1.getCheckedRadioButtonId();
        // Reads the starting text of each amount field so the numeric fields have values before
        // any watcher sums them; no total is computed here.
        exp_Bus = ed_Busfair.getText().toString().trim();
        exp_Rail = ed_Railfair.getText().toString().trim();
        exp_Jeep = ed_Jeep.getText().toString().trim();
        exp_Fuel = ed_Fuel.getText().toString().trim();
        exp_Lodge = ed_Lodging.getText().toString().trim();
        exp_da = ed_DA.getText().toString().trim();
        exp_post = ed_Postage.getText().toString().trim();
        exp_other = ed_Other.getText().toString().trim();
        exp_total = ed_Total.getText().toString().trim();
        // Double.parseDouble accepts surrounding whitespace and throws NumberFormatException on
        // empty or non-numeric text.
        Bus = Double.parseDouble(exp_Bus);
        Rail = Double.parseDouble(exp_Rail);
        Jeep = Double.parseDouble(exp_Jeep);
        Fuel = Double.parseDouble(exp_Fuel);
        Lodge = Double.parseDouble(exp_Lodge);
        DA = Double.parseDouble(exp_da);
        Postage = Double.parseDouble(exp_post);
        Other = Double.parseDouble(exp_other);

        // Shows only the expense section that fits the chosen travel mode. Every branch disables
        // the reading, total-km, fuel and jeep fields, so those values change only through setText
        // calls made by this class.
        radio_emp1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    // Car: only the car section is shown.
                    case R.id.radiojeep:
                        Linear_Bus.setVisibility(View.GONE);
                        Linear_Rail.setVisibility(View.GONE);
                        Linear_Bike.setVisibility(View.GONE);
                        Linear_Car.setVisibility(View.VISIBLE);
                        Edt_totalkm.setEnabled(false);
                        Edt_startreading.setEnabled(false);
                        Edt_endreading.setEnabled(false);
                        ed_Fuel.setEnabled(false);
                        ed_Jeep.setEnabled(false);

                        break;
                    // Bike: only the bike section is shown.
                    case R.id.radiobike:
                        Linear_Bus.setVisibility(View.GONE);
                        Linear_Rail.setVisibility(View.GONE);
                        Linear_Car.setVisibility(View.GONE);
                        Linear_Bike.setVisibility(View.VISIBLE);
                        Edt_totalkm.setEnabled(false);
                        Edt_startreading.setEnabled(false);
                        Edt_endreading.setEnabled(false);
                        ed_Fuel.setEnabled(false);
                        ed_Jeep.setEnabled(false);

                        break;
                    // Bus or train: the rail and bus sections are shown together.
                    case R.id.radiobustrain:
                        Linear_Car.setVisibility(View.GONE);
                        Linear_Bike.setVisibility(View.GONE);
                        Linear_Rail.setVisibility(View.VISIBLE);
                        Linear_Bus.setVisibility(View.VISIBLE);
                        Edt_totalkm.setEnabled(false);
                        Edt_startreading.setEnabled(false);
                        Edt_endreading.setEnabled(false);
                        ed_Fuel.setEnabled(false);
                        ed_Jeep.setEnabled(false);

                        break;
                }
            }
        });
        // Each amount field has a watcher of this form. It turns empty text into 0, parses
        // anything else with Activity_Report.number, and rewrites the total from all eight stored
        // amounts. For example, with Bus 100, Rail 50 and the rest 0, the total field shows
        // "150.0".
        ed_Busfair.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // ed_Total has no watcher of its own, so writing it here cannot re-trigger this or
                // any other summing watcher.
                exp_Bus = ed_Busfair.getText().toString().trim();
                if (exp_Bus.equals("")) {
                    Bus = 0 ;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Bus = Activity_Report.number(exp_Bus);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });
        // Rail fare watcher: same summing rule as the bus fare, applied to Rail.
        ed_Railfair.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_Rail = ed_Railfair.getText().toString().trim();
                if (exp_Rail.equals("")) {
                    Rail = 0 ;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Rail = Activity_Report.number(exp_Rail);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

        // Jeep field watcher: it also fires when a km watcher writes an allowance into ed_Jeep, so
        // the total follows the reading change.
        ed_Jeep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_Jeep = ed_Jeep.getText().toString().trim();
                if (exp_Jeep.equals("")) {
                    Jeep = 0 ;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Jeep = Activity_Report.number(exp_Jeep);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });
        // Billing mode "no": the readings are priced with the user's own per-vehicle rates. A
        // car's allowance goes into ed_Fuel; a bike or any other mode goes into ed_Jeep.
        if (Direct_bill.equals("no")) {
            Edt_endreading.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Looks up the currently checked radio button, so that the rate matches the
                    // vehicle shown.
                    selectedId1 = radio_emp1.getCheckedRadioButtonId();
                    radio_vehicle = (RadioButton) findViewById(selectedId1);
                    // The choice is made on the button's label text, not on its id.
                    if (radio_vehicle.getText().equals("Car")) {
                        Exp_Endkm = Edt_endreading.getText().toString().trim();
                        Exp_Startkm = Edt_startreading.getText().toString().trim();
                        // When the end reading is cleared, the total km shows "0.0" and the car
                        // allowance shows "0".
                        if (Exp_Endkm.equals("")) {
                            endkm = 0;
                            Final_Total_Km = Double.toString(endkm);
                            Edt_totalkm.setText("" + Final_Total_Km);
                            ed_Fuel.setText("0");
                        } else {
                            // The start reading is parsed on every pass, because the result
                            // depends on both fields.
                            endkm = Double.parseDouble(Exp_Endkm);
                            startkm = Double.parseDouble(Exp_Startkm);
                            Double Cost = Double.parseDouble(Four_wheel);
                            Double Tot = endkm - startkm;
                            Final_Total_Km = Double.toString(Tot);
                            // Example: start 1000, end 1150 and a four-wheel rate of "3" give 150
                            // km and a fuel amount of 3 × 150 = 450.0.
                            Double TOTAL = Cost * Tot;
                            // A lower end reading than start reading is treated as no travel: km
                            // and the amount both show "0", never a negative value.
                            if (Tot < 0) {
                                Edt_totalkm.setText("0");
                                ed_Fuel.setText("0");
                            } else {
                                Edt_totalkm.setText("" + Final_Total_Km);
                                ed_Fuel.setText("" + TOTAL);
                            }
                        }
                    } else if (radio_vehicle.getText().equals("Bike")) {
                        Exp_Endkm = Edt_endreading.getText().toString().trim();
                        Exp_Startkm = Edt_startreading.getText().toString().trim();
                        if (Exp_Endkm.equals("")) {
                            endkm = 0;
                            Final_Total_Km = Double.toString(endkm);
                            Edt_totalkm.setText("" + Final_Total_Km);
                            ed_Jeep.setText("0");
                        } else {
                            endkm = Double.parseDouble(Exp_Endkm);
                            startkm = Double.parseDouble(Exp_Startkm);
                            Double Cost = Double.parseDouble(Two_wheel);
                            Double Tot = endkm - startkm;
                            Final_Total_Km = Double.toString(Tot);
                            Double TOTAL = Cost * Tot;
                            if (Tot < 0) {
                                Edt_totalkm.setText("0");
                                ed_Jeep.setText("0");
                            } else {
                                Edt_totalkm.setText("" + Final_Total_Km);
                                ed_Jeep.setText("" + TOTAL);
                            }
                        }
                    } else {
                        Exp_Endkm = Edt_endreading.getText().toString().trim();
                        Exp_Startkm = Edt_startreading.getText().toString().trim();
                        if (Exp_Endkm.equals("")) {
                            endkm = 0;
                            Final_Total_Km = Double.toString(endkm);
                            Edt_totalkm.setText("" + Final_Total_Km);
                            ed_Jeep.setText("0");
                        } else {
                            endkm = Double.parseDouble(Exp_Endkm);
                            startkm = Double.parseDouble(Exp_Startkm);
                            Double Cost = Double.parseDouble(Two_wheel);
                            Double Tot = endkm - startkm;
                            Final_Total_Km = Double.toString(Tot);
                            Double TOTAL = Cost * Tot;
                            if (Tot < 0) {
                                Edt_totalkm.setText("0");
                                ed_Jeep.setText("0");
                            } else {
                                Edt_totalkm.setText("" + Final_Total_Km);
                                ed_Jeep.setText("" + TOTAL);
                            }
                        }
                    }
                }
            });
            // Mirror of the end-reading watcher, fired when the start reading changes. It has only
            // two branches: Car, or everything else at the two-wheel rate.
            Edt_startreading.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Uses selectedId1 as last stored by onCreate or by the end-reading watcher;
                    // it is not re-read here.
                    radio_vehicle = (RadioButton) findViewById(selectedId1);
                    if (radio_vehicle.getText().equals("Car")) {
                        Exp_Endkm = Edt_endreading.getText().toString().trim();
                        Exp_Startkm = Edt_startreading.getText().toString().trim();
                        // When the start reading is cleared, the total km shows "0.0" and the car
                        // allowance shows "0".
                        if (Exp_Startkm.equals("")) {
                            startkm = 0;
                            Final_Total_Km = Double.toString(startkm);
                            Edt_totalkm.setText("" + Final_Total_Km);
                            ed_Fuel.setText("0");
                        } else {
                            endkm = Double.parseDouble(Exp_Endkm);
                            startkm = Double.parseDouble(Exp_Startkm);
                            Double Cost = Double.parseDouble(Four_wheel);
                            Double Tot = endkm - startkm;
                            Final_Total_Km = Double.toString(Tot);
                            Double TOTAL = Cost * Tot;
                            if (Tot < 0) {
                                Edt_totalkm.setText("0");
                                ed_Fuel.setText("0");
                            } else {
                                Edt_totalkm.setText("" + Final_Total_Km);
                                ed_Fuel.setText("" + TOTAL);
                            }
                        }
                    } else {
                        Exp_Endkm = Edt_endreading.getText().toString().trim();
                        Exp_Startkm = Edt_startreading.getText().toString().trim();
                        if (Exp_Startkm.equals("")) {
                            startkm = 0;
                            Final_Total_Km = Double.toString(startkm);
                            Edt_totalkm.setText("" + Final_Total_Km);
                            ed_Jeep.setText("0");
                        } else {
                            endkm = Double.parseDouble(Exp_Endkm);
                            startkm = Double.parseDouble(Exp_Startkm);
                            Double Cost = Double.parseDouble(Two_wheel);
                            Double Tot = endkm - startkm;
                            Final_Total_Km = Double.toString(Tot);
                            Double TOTAL = Cost * Tot;
                            if (Tot < 0) {
                                Edt_totalkm.setText("0");
                                ed_Jeep.setText("0");
                            } else {
                                Edt_totalkm.setText("" + Final_Total_Km);
                                ed_Jeep.setText("" + TOTAL);
                            }
                        }
                    }
                }
            });

        }

        // Fuel field watcher: it also picks up the car allowance written by the km watchers.
        ed_Fuel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_Fuel = ed_Fuel.getText().toString().trim();
                if (exp_Fuel.equals("")) {
                    Fuel = 0 ;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Fuel = Activity_Report.number(exp_Fuel);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });
        // Lodging watcher: same summing rule, applied to Lodge.
        ed_Lodging.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_Lodge = ed_Lodging.getText().toString().trim();
                if (exp_Lodge.equals("")) {
                    Lodge = 0 ;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Lodge = Activity_Report.number(exp_Lodge);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });
        // DA watcher: same summing rule, applied to DA.
        ed_DA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_da = ed_DA.getText().toString().trim();
                if (exp_da.equals("")) {
                    DA = 0 ;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    DA = Activity_Report.number(exp_da);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });
        // Postage watcher: same summing rule, applied to Postage.
        ed_Postage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_post = ed_Postage.getText().toString().trim();
                if (exp_post.equals("")) {
                    Postage = 0 ;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Postage = Activity_Report.number(exp_post);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });
        // Any billing mode other than "no": the readings are priced with the fixed Final_Cost
        // rate, whatever the vehicle, and the result always goes into ed_Jeep.
        if (!Direct_bill.equals("no")) {
        Edt_endreading.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Exp_Endkm = Edt_endreading.getText().toString().trim();
                Exp_Startkm = Edt_startreading.getText().toString().trim();
                // When the end reading is cleared, the total km shows "0.0" and the jeep amount
                // shows "0".
                if (Exp_Endkm.equals("")) {
                    endkm = 0;
                    Final_Total_Km = Double.toString(endkm);
                    Edt_totalkm.setText("" + Final_Total_Km);
                    ed_Jeep.setText("0");
                } else {
                    endkm = Double.parseDouble(Exp_Endkm);
                    startkm = Double.parseDouble(Exp_Startkm);
                    // Final_Cost is the literal "2.10", so Cost is 2.1 on every pass.
                    Double Cost = Double.parseDouble(Final_Cost);
                    Double Tot = endkm - startkm;
                    Final_Total_Km = Double.toString(Tot);
                    Double TOTAL = Cost * Tot;
                    if (Tot < 0) {
                        Edt_totalkm.setText("0");
                        ed_Jeep.setText("0");
                    } else {
                        Edt_totalkm.setText("" + Final_Total_Km);
                        // The allowance is written only when the loaded report had a non-"0" jeep
                        // amount; otherwise the jeep field stays "0" even though the km figure is
                        // updated.
                        if (!Jeep1.equals("0")) {
                            ed_Jeep.setText("" + TOTAL);
                        }else {
                            ed_Jeep.setText("0");
                        }
                    }
                }

            }
        });
        // Counterpart fired when the start reading changes, with the same fixed rate and the same
        // Jeep1 gate.
        Edt_startreading.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Exp_Endkm = Edt_endreading.getText().toString().trim();
                Exp_Startkm = Edt_startreading.getText().toString().trim();
                // When the start reading is cleared, the total km shows "0.0" and the jeep amount
                // shows "0".
                if (Exp_Startkm.equals("")) {
                    startkm = 0;
                    Final_Total_Km = Double.toString(startkm);
                    Edt_totalkm.setText("" + Final_Total_Km);
                    ed_Jeep.setText("0");
                } else {
                    endkm = Double.parseDouble(Exp_Endkm);
                    startkm = Double.parseDouble(Exp_Startkm);
                    Double Cost = Double.parseDouble(Final_Cost);
                    Double Tot = endkm - startkm;
                    Final_Total_Km = Double.toString(Tot);
                    Double TOTAL = Cost * Tot;
                    if (Tot < 0) {
                        Edt_totalkm.setText("0");
                        ed_Jeep.setText("0");
                    } else {
                        Edt_totalkm.setText("" + Final_Total_Km);
                        // Same Jeep1 gate as the end-reading watcher: a report loaded with jeep
                        // "0" keeps a zero jeep amount.
                        if (!Jeep1.equals("0")) {
                            ed_Jeep.setText("" + TOTAL);
                        }else {
                            ed_Jeep.setText("0");
                        }

                    }
                }

            }
        });
        }
        // Other-expense watcher: the last of the eight summing watchers.
        ed_Other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_other = ed_Other.getText().toString().trim();
                if (exp_other.equals("")) {
                    Other = 0 ;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Other = Activity_Report.number(exp_other);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });
        // Collects the whole form into the shared fields that the background task reads, then
        // either asks for confirmation or refuses an empty total.
        btn_expenses_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the last computed sum back into the total field, so the total that is sent
                // matches FinalTotal and not the server's stored total.
                ed_Total.setText("" + FinalTotal);
                exp_Bus = ed_Busfair.getText().toString().trim();
                exp_Rail = ed_Railfair.getText().toString().trim();
                exp_Jeep = ed_Jeep.getText().toString().trim();
                exp_Fuel = ed_Fuel.getText().toString().trim();
                exp_Lodge = ed_Lodging.getText().toString().trim();
                exp_da = ed_DA.getText().toString().trim();
                exp_post = ed_Postage.getText().toString().trim();
                exp_other = ed_Other.getText().toString().trim();
                exp_total = ed_Total.getText().toString().trim();

                // The place, reading and remark fields are taken without trimming, unlike the
                // amounts above.
                Str_startplace = Edt_startplace.getText().toString();
                Str_endplace = Edt_endplace.getText().toString();
                Str_startreading = Edt_startreading.getText().toString();
                Str_endreading = Edt_endreading.getText().toString();
                Str_remark = Edt_remark.getText().toString();
                Str_totalkm = Edt_totalkm.getText().toString();
                // Both "0.0" (as written by Double.toString) and a plain "0" count as nothing
                // entered.
                if (exp_total.equals("0.0") || exp_total.equals("0")){
                    alertMessage11("Please enter fields.");
                }else {
                    SubmitExpenses("Total Expenses : Rs." +FinalTotal+ "/-");
                }
            }
        });
    }

    /**
     * Update task chosen for every designation other than "Area Sale Manager". It posts the form
     * to its own endpoint and sets flag from the reply.
     */
    private class Submit_Expenses1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new progress dialog is created and stored in the shared pDialog field, and is
            // non-cancelable until onPostExecute.
            pDialog = new ProgressDialog(Edit_Saleofficers_Rejected_List.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Passed to MultipartUtility as the encoding for the form parts.
            String charset = "UTF-8";
            try {
                String requestURL = "https://expenses.example/new_webservices/sale_officer/update_own_rejected_report.php";
                MultipartUtility multipart = new MultipartUtility(requestURL, charset);

                multipart.addHeaderField("Content-Type", "multipart/form-data");
                // Sends the eight amounts, the report id as dwr_id, and six trip fields.
                multipart.addFormField("ex_bus", exp_Bus);
                multipart.addFormField("ex_rail", exp_Rail);
                multipart.addFormField("ex_j_b_km", exp_Jeep);
                multipart.addFormField("ex_fuel", exp_Fuel);
                multipart.addFormField("ex_loadg", exp_Lodge);
                multipart.addFormField("ex_d_a", exp_da);
                multipart.addFormField("ex_postage", exp_post);
                multipart.addFormField("ex_other", exp_other);
                multipart.addFormField("dwr_id", Id);
                multipart.addFormField("ptr_start_place", Str_startplace);
                multipart.addFormField("ptr_end_place", Str_endplace);
                multipart.addFormField("ptr_start_reading", Str_startreading);
                multipart.addFormField("ptr_end_reading", Str_endreading);
                multipart.addFormField("ptr_total_km", Str_totalkm);
                multipart.addFormField("ptr_remark", Str_remark);

                // Sends the request and returns the server's reply as a string.
                String response = multipart.finish();
                System.out.println("## SERVER REPLIED:" + response);

                try {
                    JSONObject jsObjData = new JSONObject(response);
                    Log.i("## Responce Json", "##" + jsObjData.toString());
                    // The reply must be a JSON object with a "Sucess" key; a missing key or a
                    // non-JSON reply throws, and the catch below sets flag to "false".
                    Result = jsObjData.getString("Sucess");
                    Log.i("### strdata", "##" + Result);
                    // Only this exact message counts as success; any other message leaves flag
                    // unchanged.
                    if (Result.equals("One Record sucessfully insereted.")) {
                        flag = "true";
                    }

                } catch (Exception e) {
                    flag = "false";
                }
            } catch (IOException ex) {
                System.err.println(ex);
                flag = "false";
            }
            return null;
        }

        /**
         * Runs on the main thread, so the dialogs can be shown directly here.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // Success leads to the dialog that leaves this screen; any failure, including a server
            // message that is not success, shows the network-error text.
            if (flag.equals("true")) {
                alertMessage("Your Expenses Updated....!!!");
            } else {
                alertMessage11("Please check your network connection.");
            }
        }
    }

    /**
     * Update task for the "Area Sale Manager" designation. It sends the same fields and uses the
     * same success test as Submit_Expenses1, but posts to a different endpoint.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared pDialog with this task's own progress dialog.
            pDialog = new ProgressDialog(Edit_Saleofficers_Rejected_List.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            String charset = "UTF-8";
            try {
                String requestURL = "https://expenses.example/new_webservices/area_manager/own_rejected_update.php?";
                MultipartUtility multipart = new MultipartUtility(requestURL, charset);

                multipart.addHeaderField("Content-Type", "multipart/form-data");
                // Sends the same fifteen fields, under the same names, as Submit_Expenses1.
                multipart.addFormField("ex_bus", exp_Bus);
                multipart.addFormField("ex_rail", exp_Rail);
                multipart.addFormField("ex_j_b_km", exp_Jeep);
                multipart.addFormField("ex_fuel", exp_Fuel);
                multipart.addFormField("ex_loadg", exp_Lodge);
                multipart.addFormField("ex_d_a", exp_da);
                multipart.addFormField("ex_postage", exp_post);
                multipart.addFormField("ex_other", exp_other);
                multipart.addFormField("dwr_id", Id);
                multipart.addFormField("ptr_start_place", Str_startplace);
                multipart.addFormField("ptr_end_place", Str_endplace);
                multipart.addFormField("ptr_start_reading", Str_startreading);
                multipart.addFormField("ptr_end_reading", Str_endreading);
                multipart.addFormField("ptr_total_km", Str_totalkm);
                multipart.addFormField("ptr_remark", Str_remark);

                // Sends the request and returns the reply string for the JSON check below.
                String response = multipart.finish();
                System.out.println("## SERVER REPLIED:" + response);

                try {
                    JSONObject jsObjData = new JSONObject(response);
                    Log.i("## Responce Json", "##" + jsObjData.toString());
                    // Same reply contract as the other task: the "Sucess" key must hold the exact
                    // success message.
                    Result = jsObjData.getString("Sucess");
                    if (Result.equals("One Record sucessfully insereted.")) {
                        flag = "true";
                    }

                } catch (Exception e) {
                    flag = "false";
                }
            } catch (IOException ex) {
                System.err.println(ex);
                flag = "false";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // The outcome maps to the same two dialogs as in Submit_Expenses1.
            if (flag.equals("true")) {
                alertMessage("Your Expenses Updated....!!!");
            } else {
                alertMessage11("Please check your network connection.");
            }
        }
    }

    /**
     * Success dialog. It cannot be dismissed by back or by an outside tap, and its cancel button
     * is hidden, so the close button is the only way out. Close finishes this activity and opens
     * Check_Report.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(Edit_Saleofficers_Rejected_List.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks the activity to close, so the intent below still starts from
                // this context.
                finish();
                Intent intent = new Intent(Edit_Saleofficers_Rejected_List.this, Check_Report.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Message dialog for errors and for the empty-total check. Close only dismisses it, leaving
     * the form as it is for another try.
     */
    void alertMessage11(String msg) {
        final Dialog dialog = new Dialog(Edit_Saleofficers_Rejected_List.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);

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
     * Loads the rejected report by its id and copies it into the form. The response is parsed off
     * the main thread into instance fields; onPostExecute then writes them to the views, and every
     * setText fires the watchers registered in onCreate.
     */
    public class GetProfile extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data, sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a non-cancelable wait dialog while the report loads, using the shared pDialog
            // field.
            pDialog = new ProgressDialog(Edit_Saleofficers_Rejected_List.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // The report id is the only request parameter.
                nameValuePair.add(new BasicNameValuePair("dwr_id", Id));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePair.toString());
                // Passes the endpoint and the parameter list to NetworkUtils and gets the response
                // body back as a string.
                String strResponse = networkUtils.getNormalResponce("https://expenses.example/new_webservices/fa/view_ptr_expence.php?", nameValuePair);
                Log.i("##", "##" + strResponse);

                data = new JSONObject(strResponse);
                // The report rows sit under the "report_excen" array; when there are several rows,
                // each pass overwrites the fields, so the last row wins.
                JSONArray data1 = data.getJSONArray("report_excen");
                System.out.println("####Array====" + data1);
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    Bus1 = jobj.getString("ex_bus");
                    Rail1 = jobj.getString("ex_rail");
                    Jeep1 = jobj.getString("ex_j_b_km");
                    Fuel1 = jobj.getString("ex_fuel");
                    System.out.println("####Fuel1====" + Fuel1);
                    Lodge1 = jobj.getString("ex_loadg");
                    DA1 = jobj.getString("ex_d_a");
                    Postage1 = jobj.getString("ex_postage");
                    Other1 = jobj.getString("ex_other");
                    Total1 = jobj.getString("ex_total");

                    Str_startplace = jobj.getString("ptr_start_place");
                    Str_endplace = jobj.getString("ptr_end_place");

                    Str_startreading = jobj.getString("ptr_start_reading");
                    Str_endreading = jobj.getString("ptr_end_reading");
                    Str_totalkm = jobj.getString("ptr_total_km");
                    Str_remark = jobj.getString("ptr_remark");
                    // v_type is read last, so a row whose earlier keys are all present but v_type
                    // is missing leaves V_type null, and onPostExecute treats it as a failed load.
                    V_type = jobj.getString("v_type");

                }

            } catch (final Exception e) {
                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Only dismisses the dialog if it is still showing.
            if (pDialog.isShowing())
                pDialog.dismiss();

            // A null V_type means no row was read, so the form is left unfilled and the error
            // dialog is shown instead.
            if (V_type == null) {
                alertMessage11("Please check your network connection.");
                return;
            }
            // Each amount setText fires its summing watcher, so ed_Total is rewritten several
            // times before the server's total is written below.
            ed_Busfair.setText(Bus1);
            ed_Railfair.setText(Rail1);
            ed_Jeep.setText(Jeep1);
            ed_Fuel.setText(Fuel1);
            ed_Lodging.setText(Lodge1);
            ed_DA.setText(DA1);
            ed_Postage.setText(Postage1);
            ed_Other.setText(Other1);
            ed_Total.setText(Total1);

            Edt_startplace.setText(Str_startplace);
            Edt_endplace.setText(Str_endplace);
            // Setting the readings fires the km watchers, which may replace the fuel or jeep value
            // just loaded and so recompute the total again.
            Edt_startreading.setText(Str_startreading);
            Edt_endreading.setText(Str_endreading);
            Edt_totalkm.setText(Str_totalkm);
            Edt_remark.setText(Str_remark);

            // Checking a button fires the radio group listener, which shows the matching section.
            // Hiding the other buttons keeps the vehicle type fixed to the one loaded.
            if (V_type.equals("Bike")) {
                radio_bike.setChecked(true);
                radio_jeep.setVisibility(View.GONE);
                radiobustrain.setVisibility(View.GONE);
                // A bike report claims no fuel amount; the bike allowance stays in the jeep field.
                ed_Fuel.setText("0");
                Edt_totalkm.setEnabled(false);
                Edt_startreading.setEnabled(false);
                Edt_endreading.setEnabled(false);
                ed_Fuel.setEnabled(false);
                ed_Jeep.setEnabled(false);

            } else if (V_type.equals("Car")){
                ed_Jeep.setText("0");
                radio_jeep.setChecked(true);
                radio_bike.setVisibility(View.GONE);
                radiobustrain.setVisibility(View.GONE);
                Edt_totalkm.setEnabled(false);
                Edt_startreading.setEnabled(false);
                Edt_endreading.setEnabled(false);
                ed_Fuel.setEnabled(false);
                ed_Jeep.setEnabled(false);
            }
            else {
                radiobustrain.setChecked(true);
                radio_bike.setVisibility(View.GONE);
                radio_jeep.setVisibility(View.GONE);
                ed_Jeep.setText("0");
                ed_Fuel.setText("0");
                Edt_totalkm.setEnabled(false);
                Edt_startreading.setEnabled(false);
                Edt_endreading.setEnabled(false);
                ed_Fuel.setEnabled(false);
                ed_Jeep.setEnabled(false);
            }
        }
    }

    /**
     * Confirmation dialog that shows the computed total. Its cancel button is hidden and it cannot
     * be cancelled, so close is the only action, and close always submits. The designation chooses
     * which update task runs.
     */
    void SubmitExpenses(String msg) {
        // custom dialog
        final Dialog dialog = new Dialog(Edit_Saleofficers_Rejected_List.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact designation "Area Sale Manager" uses Submit_Expenses; every other
                // value, including a different spelling, uses Submit_Expenses1.
                if (Designation.equals("Area Sale Manager")) {
                    new Submit_Expenses().execute();
                }else {
                    new Submit_Expenses1().execute();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

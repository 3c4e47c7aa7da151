/*
 * Lets an employee reopen one rejected expense report, identified by the "Id" intent extra,
 * correct its amounts and trip readings, and send it again. onCreate reads designation, the
 * direct-bill flag and two per-km values from the stored user, wires the text watchers and starts
 * GetProfile, which fetches the report and fills the form after onCreate has returned. Each amount
 * watcher keeps a running double for its own category and rewrites the total field with the sum of
 * all eight. The km watchers write vehicle amounts into the fuel or jeep field, and that write
 * fires the field's own watcher, so the total follows. Submitting opens a confirmation dialog
 * whose accept button runs one of two upload tasks, chosen by designation, and each reports its
 * outcome through one of two alert dialogs.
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

import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Emp_Edit_Rejected_Report extends AppCompatActivity {
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    private EditText ed_Busfair, ed_Railfair, ed_Jeep, ed_Fuel, ed_Lodging, ed_DA, ed_Postage, ed_Other, ed_Total, Ed_startplace, Ed_endplace, Ed_startkm, Ed_endkm;
    EditText Ed_Total_Km, Edt_remark;
    /**
     * Performs the HTTP requests for all three background tasks; it is created before GetProfile
     * starts, so the load can use it.
     */
    NetworkUtils networkUtils;
    private Button btn_expenses_Submit;
    /**
     * Id is the report key taken from the launching intent and sent as dwr_id on both load and
     * submit. Four_wheel and Two_wheel come from the stored user and are parsed as doubles by the
     * km watchers, so they must hold numeric text by then.
     */
    String Id, Four_wheel, Two_wheel;
    /**
     * selectedId1 holds a checked radio id of the vehicle group. The end-km watcher refreshes it
     * on every edit, while the start-km watcher only reads the stored value.
     */
    int selectedId,selectedId1;
    /**
     * Holds the "Sucess" value of the last upload response. It starts empty, so the equals check
     * in onPostExecute still runs when the request fails and leaves it unset.
     */
    String Result = "";
    /**
     * Trimmed text of each amount field. Watchers overwrite these on edits, and the submit button
     * re-reads every one, so the upload tasks send exactly what the form showed at that moment.
     */
    String exp_Bus, exp_Rail, exp_Jeep, exp_Fuel, exp_Lodge, exp_da, exp_post, exp_other, exp_total;
    String Str_startplace, Str_endplace,Str_startreading, Str_endreading, Str_totalkm,Str_remark,V_type;
    /**
     * Raw strings from the fetched report, used to fill the form once. Jeep1 is read again later
     * by the direct-bill start-km watcher.
     */
    String Bus1, Rail1, Jeep1, Fuel1, Lodge1, DA1, Postage1, Other1, Total1;
    ImageView Img_Logo;
    SQLiteAdapter dbhelper;
    double startkm = 0.0;
    String FinalTotal;
    /**
     * Running amount per category. Each watcher updates only its own category and then re-adds all
     * eight, so each value is only as fresh as the last edit to its field.
     */
    double Total, Bus, Rail, Jeep, Fuel, Lodge, DA, Postage, Other;
    LinearLayout Linear_Rail, Linear_Bike, Linear_Car,Linear_Bus;
    RadioGroup radio_emp,radio_emp1;
    RadioButton radio_vehicle,radio_jeep,radio_bike,radiobustrain;
    /**
     * Designation picks the upload endpoint, Direct_bill picks which km watchers are installed,
     * and Final_Total_Km holds the last km difference as text.
     */
    String exp_Rdate, emp_Id,Designation,Direct_bill,Final_Total_Km;
    ReporttAdapter adapter;
    double endkm = 0.0;
    String Exp_Endkm, Exp_Startkm, id;

    private boolean isUpdate = true;

    private SQLiteDatabase dataBase;

    ListView listView;

    /* DB */
    private SqlDbHelper mHelper;

    /* Calender */

    Dialog dialog;
    private int mYear, mMonth, mDay;
    private int year;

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

    JSONObject JObj = null;
    JSONObject JObj1 = null;
    JSONObject JObj2 = null;
    JSONObject JObj3 = null;
    JSONObject JObj4 = null;
    /**
     * Parsed and multiplied by the km difference in the direct-bill start-km watcher, in place of
     * the per-user values used on the other path.
     */
    String Final_Cost="2.10";

    /**
     * Order matters here: user data is read first because the Direct_bill check further down
     * depends on it, and the views and watchers are all set up before onCreate returns, which
     * happens before GetProfile's onPostExecute fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp__edit__rejected__report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();

        // Each pass of the loop overwrites the same four fields, so only the last row returned by
        // retrieveAllUser takes effect. The adapter is closed before any view work starts.
        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        ArrayList<User> userdata = dbhelper.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            Designation = userdata.get(i).getDesignation();
            Direct_bill = userdata.get(i).getDirect_bill();
            Four_wheel = userdata.get(i).getFour_wheel();
            Two_wheel = userdata.get(i).getTwo_wheel();
            System.out.println("####Designation===" + Designation);
        }
        dbhelper.close();
        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        // Tapping the app logo opens Activity_Home and leaves this activity on the back stack.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Emp_Edit_Rejected_Report.this.getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        // The report id arrives as a string extra and is used unchanged as dwr_id in every
        // request.
        Intent intent1 = getIntent();
        Id = intent1.getStringExtra("Id");
        System.out.println("######Id=="+Id);
        // execute returns at once. onPostExecute is posted to the main thread and so runs after
        // onCreate finishes, by which point every view field and watcher below is in place.
        new GetProfile().execute();

        Linear_Rail = (LinearLayout) findViewById(R.id.Linear_Rail);
        Linear_Bike = (LinearLayout) findViewById(R.id.Linear_Bike);
        Linear_Car = (LinearLayout) findViewById(R.id.Linear_Car);
        Linear_Bus = (LinearLayout) findViewById(R.id.Linear_Bus);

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

        radio_emp1 = (RadioGroup) findViewById(R.id.radiousertype1);
        Ed_startplace = (EditText) findViewById(R.id.ed_startplace);
        Ed_endplace = (EditText) findViewById(R.id.ed_endplace);
        Ed_startkm = (EditText) findViewById(R.id.ed_startkm);
        Ed_endkm = (EditText) findViewById(R.id.ed_endkm);
        Edt_remark = (EditText)findViewById(R.id.ed_exp_remark);
        Ed_Total_Km = (EditText)findViewById(R.id.ed_totalkm);
        radio_jeep = (RadioButton)findViewById(R.id.radiojeep);
        radio_bike = (RadioButton)findViewById(R.id.radiobike);
        radiobustrain = (RadioButton)findViewById(R.id.radiobustrain);
        // Read before the report loads, so this reflects the layout's initial checked state until
        // the end-km watcher reads the group again.
        selectedId1 = radio_emp1.getCheckedRadioButtonId();

        // Snapshots of the fields as the layout first shows them; the parses below seed the
        // running doubles from these.
        exp_Bus = ed_Busfair.getText().toString().trim();
        exp_Rail = ed_Railfair.getText().toString().trim();
        exp_Jeep = ed_Jeep.getText().toString().trim();
        exp_Fuel = ed_Fuel.getText().toString().trim();
        exp_Lodge = ed_Lodging.getText().toString().trim();
        exp_da = ed_DA.getText().toString().trim();
        exp_post = ed_Postage.getText().toString().trim();
        exp_other = ed_Other.getText().toString().trim();
        exp_total = ed_Total.getText().toString().trim();

        Bus = Double.parseDouble(exp_Bus);
        Rail = Double.parseDouble(exp_Rail);
        Jeep = Double.parseDouble(exp_Jeep);
        Fuel = Double.parseDouble(exp_Fuel);
        Lodge = Double.parseDouble(exp_Lodge);
        DA = Double.parseDouble(exp_da);
        Postage = Double.parseDouble(exp_post);
        Other = Double.parseDouble(exp_other);



        // Every amount watcher uses the same pattern and only afterTextChanged does work. It also
        // fires when code calls setText, not only when the user types.
        ed_Busfair.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as zero, so clearing a field removes its share; other text
                // goes through Activity_Report.number. For example, Bus 100 with Rail 50 and the
                // rest 0 gives Total 150.0, and the total field shows "150.0".
                exp_Bus = ed_Busfair.getText().toString().trim();
                if (exp_Bus.equals("")) {
                    Bus = 0;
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

        // Shows only the section for the chosen vehicle. Every case disables the km fields and
        // both vehicle amount fields, so those fields change only through code, never through
        // typing. This listener also runs when onPostExecute calls setChecked.
        radio_emp1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radiojeep:
                        Linear_Bus.setVisibility(View.GONE);
                        Linear_Rail.setVisibility(View.GONE);
                        Linear_Bike.setVisibility(View.GONE);
                        Linear_Car.setVisibility(View.VISIBLE);
                        Ed_Total_Km.setEnabled(false);
                        Ed_startkm.setEnabled(false);
                        Ed_endkm.setEnabled(false);
                        ed_Fuel.setEnabled(false);
                        ed_Jeep.setEnabled(false);
                        break;
                    case R.id.radiobike:
                        Linear_Bus.setVisibility(View.GONE);
                        Linear_Rail.setVisibility(View.GONE);
                        Linear_Car.setVisibility(View.GONE);
                        Linear_Bike.setVisibility(View.VISIBLE);
                        Ed_Total_Km.setEnabled(false);
                        Ed_startkm.setEnabled(false);
                        Ed_endkm.setEnabled(false);
                        ed_Fuel.setEnabled(false);
                        ed_Jeep.setEnabled(false);
                        break;
                    // Bus/train is the only choice that shows two sections at once, the rail and
                    // bus rows.
                    case R.id.radiobustrain:
                        Linear_Car.setVisibility(View.GONE);
                        Linear_Bike.setVisibility(View.GONE);
                        Linear_Rail.setVisibility(View.VISIBLE);
                        Linear_Bus.setVisibility(View.VISIBLE);
                        Ed_Total_Km.setEnabled(false);
                        Ed_startkm.setEnabled(false);
                        Ed_endkm.setEnabled(false);
                        ed_Fuel.setEnabled(false);
                        ed_Jeep.setEnabled(false);
                        break;
                }
            }
        });

        ed_Railfair.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the bus watcher, for the rail amount.
                exp_Rail = ed_Railfair.getText().toString().trim();
                if (exp_Rail.equals("")) {
                    Rail = 0;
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
        // Besides user edits, this watcher fires whenever a km watcher writes a computed amount
        // here, so a reading change carries through to the total.
        ed_Jeep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty jeep field counts as zero; other text is converted by
                // Activity_Report.number and added into the total.
                exp_Jeep = ed_Jeep.getText().toString().trim();
                if (exp_Jeep.equals("")) {
                    Jeep = 0;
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
        // Fed by the Car branch of the end-km watcher, so a car's km amount reaches the total
        // through this watcher.
        ed_Fuel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty fuel field counts as zero; other text is converted and summed like the
                // other categories.
                exp_Fuel = ed_Fuel.getText().toString().trim();
                if (exp_Fuel.equals("")) {
                    Fuel = 0;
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
        // Same running-sum rule, for lodging.
        ed_Lodging.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                exp_Lodge = ed_Lodging.getText().toString().trim();
                if (exp_Lodge.equals("")) {
                    Lodge = 0;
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
        // Same running-sum rule, for the DA amount.
        ed_DA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                exp_da = ed_DA.getText().toString().trim();
                if (exp_da.equals("")) {
                    DA = 0;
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
        // Same running-sum rule, for postage.
        ed_Postage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                exp_post = ed_Postage.getText().toString().trim();
                if (exp_post.equals("")) {
                    Postage = 0;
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

        // Direct_bill selects the watcher set. The value "no" installs per-vehicle watchers on
        // both readings that use the per-user rates. Any other value installs only a start-reading
        // watcher that uses Final_Cost. Direct_bill must be non-null here because equals is called
        // on it.
        if (Direct_bill.equals("no")) {
            Ed_endkm.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Re-reads the checked button on each edit and then branches on its exact
                    // label text, "Car" or "Bike"; any other label falls through to the last
                    // branch.
                    selectedId1 = radio_emp1.getCheckedRadioButtonId();
                    radio_vehicle = (RadioButton) findViewById(selectedId1);

                    // Car branch: for example, start 1200, end 1250 and Four_wheel "5" give a
                    // difference of 50.0 and an amount of 250.0 in the fuel field. An end of 1100
                    // gives -100.0, and both the km field and the fuel field show "0".
                    if (radio_vehicle.getText().equals("Car")) {
                        Exp_Endkm = Ed_endkm.getText().toString().trim();
                        Exp_Startkm = Ed_startkm.getText().toString().trim();
                        // Clearing the end reading shows "0.0" km and zeroes the fuel amount,
                        // without reading the start field.
                        if (Exp_Endkm.equals("")) {
                            endkm = 0;
                            Final_Total_Km = Double.toString(endkm);
                            Ed_Total_Km.setText("" + Final_Total_Km);
                            ed_Fuel.setText("0");
                        } else {
                            // Both readings are parsed here, so the start field must hold a number
                            // whenever the end field is non-empty.
                            endkm = Double.parseDouble(Exp_Endkm);
                            startkm = Double.parseDouble(Exp_Startkm);
                            Double Cost = Double.parseDouble(Four_wheel);
                            Double Tot = endkm - startkm;
                            Final_Total_Km = Double.toString(Tot);
                            // The amount is computed before the sign check but used only when the
                            // difference is zero or more.
                            Double TOTAL = Cost * Tot;
                            if(Tot<0.0){
                                Ed_Total_Km.setText("0");
                                ed_Fuel.setText("0");
                            }
                            else {
                                Ed_Total_Km.setText("" + Final_Total_Km);
                                ed_Fuel.setText("" +TOTAL);
                            }
                        }
                    }
                    else if (radio_vehicle.getText().equals("Bike")) {
                        // Bike branch: the same calculation with Two_wheel as the multiplier,
                        // written into the jeep field rather than the fuel field.
                        Exp_Endkm = Ed_endkm.getText().toString().trim();
                        Exp_Startkm = Ed_startkm.getText().toString().trim();
                        if (Exp_Endkm.equals("")) {
                            endkm = 0;
                            Final_Total_Km = Double.toString(endkm);
                            Ed_Total_Km.setText("" + Final_Total_Km);
                            ed_Jeep.setText("0");
                        } else {
                            endkm = Double.parseDouble(Exp_Endkm);
                            startkm = Double.parseDouble(Exp_Startkm);
                            Double Cost = Double.parseDouble(Two_wheel);
                            Double Tot = endkm - startkm;
                            Final_Total_Km = Double.toString(Tot);
                            Double TOTAL = Cost * Tot;
                            if(Tot<0.0){
                                Ed_Total_Km.setText("0");
                                ed_Jeep.setText("0");
                            }
                            else {
                                Ed_Total_Km.setText("" + Final_Total_Km);
                                ed_Jeep.setText("" +TOTAL);
                            }
                        }
                    }
                    else  {
                        // Any label other than Car or Bike, such as bus/train, takes the Bike
                        // calculation, including Two_wheel and the jeep field.
                        Exp_Endkm = Ed_endkm.getText().toString().trim();
                        Exp_Startkm = Ed_startkm.getText().toString().trim();
                        if (Exp_Endkm.equals("")) {
                            endkm = 0;
                            Final_Total_Km = Double.toString(endkm);
                            Ed_Total_Km.setText("" + Final_Total_Km);
                            ed_Jeep.setText("0");
                        } else {
                            endkm = Double.parseDouble(Exp_Endkm);
                            startkm = Double.parseDouble(Exp_Startkm);
                            Double Cost = Double.parseDouble(Two_wheel);
                            Double Tot = endkm - startkm;
                            Final_Total_Km = Double.toString(Tot);
                            Double TOTAL = Cost * Tot;
                            if(Tot<0.0){
                                Ed_Total_Km.setText("0");
                                ed_Jeep.setText("0");
                            }
                            else {
                                Ed_Total_Km.setText("" + Final_Total_Km);
                                ed_Jeep.setText("" +TOTAL);
                            }
                        }
                    }
                }
            });

            // Recomputes the km difference when the start reading changes. An empty start shows
            // "0.0" km and writes "0" to the jeep field; otherwise both readings are parsed.
            Ed_startkm.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Looks the button up from the stored selectedId1 without calling
                    // getCheckedRadioButtonId again.
                    radio_vehicle = (RadioButton) findViewById(selectedId1);

                    // Car branch: it shows the km difference, or "0" when negative, and in both
                    // outcomes writes "0" to the jeep field, leaving the fuel field unchanged.
                    if (radio_vehicle.getText().equals("Car")) {
                        Exp_Endkm = Ed_endkm.getText().toString().trim();
                        Exp_Startkm = Ed_startkm.getText().toString().trim();
                        if (Exp_Startkm.equals("")) {
                            startkm = 0;
                            Final_Total_Km = Double.toString(startkm);
                            Ed_Total_Km.setText("" + Final_Total_Km);
                            ed_Jeep.setText("0");
                        } else {
                            endkm = Double.parseDouble(Exp_Endkm);
                            startkm = Double.parseDouble(Exp_Startkm);
                            Double Cost = Double.parseDouble(Two_wheel);
                            Double Tot = endkm - startkm;
                            Final_Total_Km = Double.toString(Tot);
                            Double TOTAL = Cost * Tot;
                            if(Tot<0.0){
                                Ed_Total_Km.setText("0");
                                ed_Jeep.setText("0");
                            }
                            else {
                                Ed_Total_Km.setText("" + Final_Total_Km);
                                ed_Jeep.setText("0");
                            }
                        }
                    }
                    else {
                        // Matches the Bike branch of the end-km watcher: Two_wheel times the
                        // difference goes into the jeep field, or 0 when the difference is
                        // negative.
                        Exp_Endkm = Ed_endkm.getText().toString().trim();
                        Exp_Startkm = Ed_startkm.getText().toString().trim();
                        if (Exp_Startkm.equals("")) {
                            startkm = 0;
                            Final_Total_Km = Double.toString(startkm);
                            Ed_Total_Km.setText("" + Final_Total_Km);
                            ed_Jeep.setText("0");
                        } else {
                            endkm = Double.parseDouble(Exp_Endkm);
                            startkm = Double.parseDouble(Exp_Startkm);
                            Double Cost = Double.parseDouble(Two_wheel);
                            Double Tot = endkm - startkm;
                            Final_Total_Km = Double.toString(Tot);
                            Double TOTAL = Cost * Tot;
                            if(Tot<0.0){
                                Ed_Total_Km.setText("0");
                                ed_Jeep.setText("0");
                            }
                            else {
                                Ed_Total_Km.setText("" + Final_Total_Km);
                                ed_Jeep.setText("" +TOTAL);
                            }
                        }
                    }
                }
            });
        } else {
        // Direct-bill path: only the start reading is watched, and the multiplier is the fixed
        // Final_Cost for every vehicle.
        Ed_startkm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Jeep1 is the jeep amount loaded from the report; it decides below whether a
                // computed amount may be shown at all.
                System.out.println("#####Jeep==="+Jeep1);
                Exp_Endkm = Ed_endkm.getText().toString().trim();
                Exp_Startkm = Ed_startkm.getText().toString().trim();
                if (Exp_Startkm.equals("")) {
                    startkm = 0;
                    Final_Total_Km = Double.toString(startkm);
                    Ed_Total_Km.setText(""+Final_Total_Km);
                    ed_Jeep.setText("0");
                } else {
                    // Both readings are parsed, so the end field must hold a number once the start
                    // field is non-empty. Example: start 100 and end 150 give 50.0 km and 50 ×
                    // 2.10 = 105.0.
                    endkm = Double.parseDouble(Exp_Endkm);
                    startkm = Double.parseDouble(Exp_Startkm);
                    Double Cost = Double.parseDouble(Final_Cost);
                    Double Tot = endkm - startkm;
                    Final_Total_Km = Double.toString(Tot);
                    Double TOTAL = Cost * Tot;
                    // A negative difference, for example end 90 with start 100, shows "0" in both
                    // fields instead of a negative amount.
                    if(Tot<0.0){
                        Ed_Total_Km.setText("0");
                        ed_Jeep.setText("0");
                    }
                    else {
                        Ed_Total_Km.setText("" + Final_Total_Km);
                        // A loaded jeep amount of exactly "0" pins the field at 0, so a report
                        // that had no such amount does not gain one from editing the readings.
                        if(!Jeep1.equals("0")) {
                            ed_Jeep.setText("" + TOTAL);
                        }
                        else  {
                            ed_Jeep.setText("0");
                        }
                    }
                }
            }
        });
        }

        // Same running-sum rule, for other expenses. This is the last amount watcher; the eight
        // together keep the total field in step with every category.
        ed_Other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                exp_other = ed_Other.getText().toString().trim();
                if (exp_other.equals("")) {
                    Other = 0;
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

        /* Submit Button */

        btn_expenses_Submit.setOnClickListener(new View.OnClickListener() {
            // Gathers the whole form into the string fields that the upload tasks send.
            @Override
            public void onClick(View v) {
                // Writes the total field from the last sum computed by a watcher, and the line
                // below reads it back, so the submitted total is that sum and not any hand-typed
                // text.
                ed_Total.setText("" + FinalTotal);

                // Place, reading and remark strings are taken untrimmed, unlike the amounts.
                exp_Bus = ed_Busfair.getText().toString().trim();
                exp_Rail = ed_Railfair.getText().toString().trim();
                exp_Jeep = ed_Jeep.getText().toString().trim();
                exp_Fuel = ed_Fuel.getText().toString().trim();
                exp_Lodge = ed_Lodging.getText().toString().trim();
                exp_da = ed_DA.getText().toString().trim();
                exp_post = ed_Postage.getText().toString().trim();
                exp_other = ed_Other.getText().toString().trim();
                exp_total = ed_Total.getText().toString().trim();
                Str_startplace = Ed_startplace.getText().toString();
                Str_endplace = Ed_endplace.getText().toString();
                Str_startreading = Ed_startkm.getText().toString();
                Str_endreading = Ed_endkm.getText().toString();
                Str_remark = Edt_remark.getText().toString();
                Str_totalkm = Ed_Total_Km.getText().toString();

                // Only an exact "0.0" or "0" total blocks submission with a notice; any other
                // text, such as "150.0", moves on to the confirmation.
                if (exp_total.equals("0.0")||exp_total.equals("0")) {
                    alertMessage11("Please enter fields.");
                }
                else {
                    // The message quotes FinalTotal, the same value just written into the total
                    // field.
                    SubmitExpenses("Total Expenses : Rs."+FinalTotal+"/-");


                }
            }
        });

    }

    /**
     * Confirmation popup with two buttons. The local dialog hides the field of the same name and
     * is the one the click handlers close.
     */
    void SubmitExpenses(String msg ) {
        Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);


        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);


        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exact "Field Assistant" designation goes to Submit_Expenses1; every other
                // value goes to Submit_Expenses. Both send the same set of fields.
                if(Designation.equals("Field Assistant")){
                    new Submit_Expenses1().execute();
                }
                else {
                    new Submit_Expenses().execute();
                }
                // The popup closes as soon as the task starts; the task's own progress dialog and
                // result alert take over from here.
                dialog.dismiss();
            }
        });

        // Cancel only closes the popup, so the form and its values stay as they were for another
        // try.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /* Alert Message */

    void alertMessage(String msg) {
        // Success alert: its button opens Reject_Field_Assistance_Report and then finishes this
        // activity, so going back does not return to the submitted form.
        Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);


        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);


        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The new screen starts before finish is called, so the user never sees this
                // activity's parent in between.
                Intent intent = new Intent(Emp_Edit_Rejected_Report.this, Reject_Field_Assistance_Report.class);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Plain notice dialog used for validation and failure messages. It only dismisses itself and
     * leaves the activity and form untouched.
     */
    void alertMessage11(String msg) {
        Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);


        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);


        // The shared popup layout also has a cancel button; it is hidden here because this notice
        // needs just one button.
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
     * Loads the report by dwr_id in the background and stores its values in the activity's string
     * fields. onPostExecute copies them into the form and sets the vehicle choice; every setText
     * there passes through the watchers above.
     */
    public class GetProfile extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data, sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pDialog is a single shared field; the upload tasks replace it with their own
            // progress dialog later.
            pDialog = new ProgressDialog(Emp_Edit_Rejected_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            // The only parameter is dwr_id, taken from the intent extra.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("dwr_id", Id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePair.toString());
                // Any failure in the request or the JSON parsing is caught below and only logged,
                // so the fields keep whatever values they had before.
                String strResponse = networkUtils.getNormalResponce("https://expenses.example/new_webservices/fa/view_ptr_expence.php?",
                        nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);

                // When the array holds several entries, the last one's values remain. When it is
                // empty, nothing is set and V_type stays null.
                JSONArray data1 = data.getJSONArray("report_excen");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    Bus1 = jobj.getString("ex_bus");
                    System.out.println("####BUS===="+Bus);
                    Rail1 = jobj.getString("ex_rail");
                    // ex_j_b_km fills both the jeep field and Jeep1, which the direct-bill watcher
                    // checks later.
                    Jeep1 = jobj.getString("ex_j_b_km");
                    System.out.println("####Jeep1===="+Jeep1);
                    Fuel1 = jobj.getString("ex_fuel");
                    Lodge1 = jobj.getString("ex_loadg");
                    DA1 = jobj.getString("ex_d_a");
                    Postage1 = jobj.getString("ex_postage");
                    Other1 = jobj.getString("ex_other");
                    Total1 = jobj.getString("ex_total");
                    Str_startplace = jobj.getString("ptr_start_place");
                    System.out.println("####Str_startplace===="+Str_startplace);
                    Str_endplace = jobj.getString("ptr_end_place");
                    Str_startreading = jobj.getString("ptr_start_reading");
                    Str_endreading = jobj.getString("ptr_end_reading");
                    Str_totalkm = jobj.getString("ptr_total_km");
                    Str_remark = jobj.getString("ptr_remark");
                    V_type = jobj.getString("v_type");
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The progress dialog is closed before either outcome, so it never stays on screen
            // after a failed load.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // A null V_type means no report entry was read, whatever the cause, so the form is
            // left unfilled and a notice is shown.
            if (V_type == null) {
                alertMessage11("Please check your network connection.");
                return;
            }
            // The readings first: their watchers work out km amounts, which the loaded amounts then replace.
            Ed_startkm.setText(Str_startreading);
            Ed_endkm.setText(Str_endreading);
            Ed_Total_Km.setText(Str_totalkm);
            ed_Busfair.setText(Bus1);
            ed_Railfair.setText(Rail1);
            ed_Jeep.setText(Jeep1);
            ed_Fuel.setText(Fuel1);
            ed_Lodging.setText(Lodge1);
            ed_DA.setText(DA1);
            ed_Postage.setText(Postage1);
            ed_Other.setText(Other1);
            // Each amount setText above has already rewritten the total field through its watcher;
            // this line replaces that sum with the total stored in the report.
            ed_Total.setText(Total1);
            Ed_startplace.setText(Str_startplace);
            Ed_endplace.setText(Str_endplace);
            Edt_remark.setText(Str_remark);

            // setChecked fires the group listener, which shows the matching section and disables
            // the km fields. The vehicle amount that does not apply is then set to "0", and its
            // watcher recomputes the total without it. For example, a loaded fuel amount of 200 on
            // a Bike report leaves the total.
            if (V_type.equals("Bike")) {
                radio_bike.setChecked(true);
                radio_jeep.setVisibility(View.GONE);
                radiobustrain.setVisibility(View.GONE);
                ed_Fuel.setText("0");
            }
            else if (V_type.equals("Car")) {
                ed_Jeep.setText("0");
                radio_jeep.setChecked(true);
                radio_bike.setVisibility(View.GONE);
                radiobustrain.setVisibility(View.GONE);
            }
            else {
                // Any other vehicle type, including bus/train, zeroes both the jeep and fuel
                // amounts and hides both other choices.
                radiobustrain.setChecked(true);
                radio_bike.setVisibility(View.GONE);
                radio_jeep.setVisibility(View.GONE);
                ed_Jeep.setText("0");
                ed_Fuel.setText("0");
            }
        }
    }
    /**
     * Upload for the Field Assistant designation. It posts the edited report, then shows the
     * success alert or a network notice depending on the response.
     */
    private class Submit_Expenses1 extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a non-cancelable, indeterminate progress dialog in the shared pDialog field,
            // which onPostExecute dismisses.
            pDialog = ProgressDialog.show(Emp_Edit_Rejected_Report.this, "Connecting Server...", "Please Wait",
                    true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // The values come from the strings re-read in the submit click handler, not from
                // the values GetProfile loaded.
                nameValuePair.add(new BasicNameValuePair("ex_bus", exp_Bus));
                nameValuePair.add(new BasicNameValuePair("ex_rail", exp_Rail));
                nameValuePair.add(new BasicNameValuePair("ex_j_b_km", exp_Jeep));
                nameValuePair.add(new BasicNameValuePair("ex_fuel", exp_Fuel));
                nameValuePair.add(new BasicNameValuePair("ex_loadg", exp_Lodge));
                nameValuePair.add(new BasicNameValuePair("ex_d_a", exp_da));
                nameValuePair.add(new BasicNameValuePair("ex_postage", exp_post));
                nameValuePair.add(new BasicNameValuePair("ex_other", exp_other));
                // dwr_id ties the update to the same report that was loaded.
                nameValuePair.add(new BasicNameValuePair("dwr_id", Id));
                nameValuePair.add(new BasicNameValuePair("ptr_start_place", Str_startplace));
                nameValuePair.add(new BasicNameValuePair("ptr_end_place", Str_endplace));
                nameValuePair.add(new BasicNameValuePair("ptr_start_reading", Str_startreading));
                nameValuePair.add(new BasicNameValuePair("ptr_end_reading", Str_endreading));
                nameValuePair.add(new BasicNameValuePair("ptr_total_km", Str_totalkm));
                nameValuePair.add(new BasicNameValuePair("ptr_remark", Str_remark));
            } catch (Exception e1) {
                e1.printStackTrace();
            }


            try {
                Log.i("", "##" + nameValuePair.toString());
                String strResponse = networkUtils.getNormalResponce("https://expenses.example/new_webservices/fa/update_ptr_expence.php?",
                        nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // A missing key or an invalid response throws, lands in the catch, and leaves
                // Result unchanged.
                Result = data.getString("Sucess");
                Log.i("##", "###" + Result);
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            // Only this exact response text counts as success; any other value, including an
            // unchanged empty Result, shows the network notice.
            if (Result.equals("One Record sucessfully insereted.")) {
                alertMessage("Your Expenses Updated....!!!");
            } else {
                alertMessage11("Please check your network connection.");
            }
        }
    }
    /**
     * Upload for every designation other than Field Assistant. It has the same parameter names as
     * Submit_Expenses1, but a different endpoint.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Emp_Edit_Rejected_Report.this, "Connecting Server...", "Please Wait",
                    true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                nameValuePair.add(new BasicNameValuePair("ex_bus", exp_Bus));
                nameValuePair.add(new BasicNameValuePair("ex_rail", exp_Rail));
                nameValuePair.add(new BasicNameValuePair("ex_j_b_km", exp_Jeep));
                nameValuePair.add(new BasicNameValuePair("ex_loadg", exp_Lodge));
                nameValuePair.add(new BasicNameValuePair("ex_fuel", exp_Fuel));
                nameValuePair.add(new BasicNameValuePair("ex_d_a", exp_da));
                nameValuePair.add(new BasicNameValuePair("ex_postage", exp_post));
                nameValuePair.add(new BasicNameValuePair("ex_other", exp_other));
                nameValuePair.add(new BasicNameValuePair("dwr_id", Id));
                nameValuePair.add(new BasicNameValuePair("ptr_start_place", Str_startplace));
                nameValuePair.add(new BasicNameValuePair("ptr_end_place", Str_endplace));
                nameValuePair.add(new BasicNameValuePair("ptr_start_reading", Str_startreading));
                nameValuePair.add(new BasicNameValuePair("ptr_end_reading", Str_endreading));
                nameValuePair.add(new BasicNameValuePair("ptr_total_km", Str_totalkm));
                nameValuePair.add(new BasicNameValuePair("ptr_remark", Str_remark));
            } catch (Exception e1) {
                e1.printStackTrace();
            }


            try {
                Log.i("", "##" + nameValuePair.toString());
                // Same request shape as the Field Assistant upload, sent to a different service
                // path.
                String strResponse = networkUtils.getNormalResponce("https://expenses.example/new_webservices/area_manager/own_rejected_update.php?",
                        nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // Reads the same "Sucess" key as the other upload task, so both share one success
                // check below.
                Result = data.getString("Sucess");
                Log.i("##", "###" + Result);
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            // Same exact-text success check as Submit_Expenses1; a match leads to the alert that
            // leaves this screen.
            if (Result.equals("One Record sucessfully insereted.")) {
                alertMessage("Your Expenses Updated....!!!");
            } else {
                alertMessage11("Please check your network connection.");
            }
        }
    }
}

/*
 * Shows one daily work report for review as three sections: dealer visits, farmer visits and a
 * travel expense form. Each section is filled by a POST request keyed by the report id from the
 * launching Intent and a setting id read from the local user table. Tapping a tab makes its
 * section the visible one and fetches that section's data again. Volley replies either refill
 * parallel string lists behind the list adapters and detail popups, or write straight into the
 * expense fields. Text watchers on the eight expense fields keep eight double fields and the
 * displayed total in step. Accept, reject and update post the reviewer's decision or edited
 * amounts, and a popup reports the server's answer.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Dealer_View_Adapter;
import adapters.Expences_View_Adapter;
import adapters.Farmer_View_Adapter;
import adapters.History_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in instance fields that the view listeners and the Volley callbacks read and
 * write. Volley delivers its callbacks on the main thread, so these fields are only touched from
 * one thread.
 */
public class View_Employee_Report extends AppCompatActivity {

    TextView tv_Employee, tv_Farmer, tv_Expenses,txt;
    LinearLayout ll_Employee, ll_Farmer, ll_Expenses,Linear_Car,Linear_Bike,Linear_Rail,Linear_Bus;
    Button Btn_Accept, Btn_Reject,Btn_Update;
    EditText ed_Busfair, ed_Railfair, ed_Jeep, ed_Fuel, ed_Lodging, ed_DA, ed_Postage, ed_Other, ed_Total,Edt_startplace,Edt_endplace;
    /**
     * Bus through Other hold the last parsed amount of each expense field, and Total is their sum.
     * Each watcher rewrites only its own component and then adds all eight together. A field that
     * has not changed since the last load still counts with its last value, which starts at 0.0.
     */
    String Flag = "0";
    double Bus = 0.0;
    double Rail = 0.0;
    double Jeep = 0.0;
    double Fuel = 0.0;
    double Lodge = 0.0;
    double DA = 0.0;
    double Postage = 0.0;
    double Other = 0.0;
    double Total = 0.0;
    /**
     * FinalTotal is Total rendered by Double.toString, so 320.5 becomes "320.5" and 1000 becomes
     * "1000.0". The watchers write it into ed_Total. The remaining strings hold Intent extras,
     * local user data and the remark typed in the accept or reject dialog.
     */
    String FinalTotal,Result="",
    Designation,Design,
    Remark,Verify_Id,dwrid,Status1,Status2,Update_Button_Status,Employee_Id,emp_id,M_Setting_Id;
    EditText Edt_startreading,Edt_endreading,Edt_totalkm,Edt_remark;
    RadioGroup radio_emp1;
    RadioButton radio_jeep, radio_bike,radiobustrain;
    /**
     * V_TYPE keeps the vehicle type from the last expense reply that parsed. A later reply with no
     * rows leaves it unchanged, and its layout is applied again. The exp_ strings are only scratch
     * copies of each field's trimmed text.
     */
    String V_TYPE,emp_Id,exp_Bus,exp_Rail,exp_da,exp_other,exp_post,exp_Lodge,exp_Fuel,exp_Jeep,exp_total;
    /**
     * The five History lists are parallel: index i in each list describes the same history row.
     * History() swaps in new lists before each fetch, and the history dialog hands whichever lists
     * are current to its adapter.
     */
    ArrayList<String> History_Exid_List = new ArrayList<>();
    ArrayList<String> History_Exsrno_List = new ArrayList<>();
    ArrayList<String> History_Exdate_List = new ArrayList<>();
    ArrayList<String> History_Exkm_List = new ArrayList<>();
    ArrayList<String> History_Examount_List = new ArrayList<>();

    /**
     * The dealer lists are parallel, one entry per row of the dealer reply, so a position in
     * List_Dealer indexes every one of them. The detail popup reads state and remark from here
     * even though the adapter does not receive them.
     */
    ArrayList<String> Dealer_Remark_List = new ArrayList<>();
    ArrayList<String> Dealer_Id_List = new ArrayList<>();
    ArrayList<String> Dealer_name_List = new ArrayList<>();
    ArrayList<String> Dealer_mobileno_List = new ArrayList<>();
    ArrayList<String> Dealer_order_List = new ArrayList<>();
    ArrayList<String> Dealer_supply_List = new ArrayList<>();
    ArrayList<String> Dealer_collection_List = new ArrayList<>();
    ArrayList<String> Dealer_nf_List = new ArrayList<>();
    ArrayList<String> Dealer_date_List = new ArrayList<>();
    ArrayList<String> Dealer_Time_List = new ArrayList<>();
    ArrayList<String> Dealer_place_List = new ArrayList<>();
    ArrayList<String> Dealer_taluka_List = new ArrayList<>();
    ArrayList<String> Dealer_district_List = new ArrayList<>();
    ArrayList<String> Dealer_state_List = new ArrayList<>();

    /**
     * The farmer lists are parallel in the same way, indexed by position in List_Farmer. Crop, ace
     * and the place fields feed both the adapter and the detail popup.
     */
    ArrayList<String> Farmer_Id_List = new ArrayList<>();
    ArrayList<String> Farmer_name_List = new ArrayList<>();
    ArrayList<String> Farmer_mobileno_List = new ArrayList<>();
    ArrayList<String> Farmer_crop_List = new ArrayList<>();
    ArrayList<String> Farmer_ace_List = new ArrayList<>();
    ArrayList<String> Farmer_nf_List = new ArrayList<>();
    ArrayList<String> Farmer_date_List = new ArrayList<>();
    ArrayList<String> Farmer_Time_List = new ArrayList<>();
    ArrayList<String> Farmer_place_List = new ArrayList<>();
    ArrayList<String> Farmer_taluka_List = new ArrayList<>();
    ArrayList<String> Farmer_district_List = new ArrayList<>();
    ArrayList<String> Farmer_state_List = new ArrayList<>();
    ArrayList<String> Farmer_remark_List = new ArrayList<>();
    ListView List_Dealer, List_Farmer,List_Expences,listView;
    Button Btn_Histry;
    Dealer_View_Adapter dealer_view_adapter;
    Farmer_View_Adapter farmer_view_adapter;
    Expences_View_Adapter expences_view_adapter;
    History_Adapter history_adapter;
    EditText etSearch;
    Button btn,Btn_ok;
    /**
     * One field shared by the remark dialogs and the dealer and farmer popups. Each open replaces
     * the reference, and the cancel and close handlers read the field when clicked, so they
     * dismiss whichever dialog was opened most recently.
     */
    Dialog dialog;
    SQLiteAdapter dbhandle;

    Button btnSubmit,btnCancel;
    NetworkUtils networkUtils;
    /**
     * pDialog holds only the latest progress dialog. Each request except History creates a new one
     * and stores it here. Every error listener, and every success listener except the history one,
     * dismisses whatever this field holds when the reply arrives.
     */
    private ProgressDialog pDialog;
    RadioGroup radio_emp;
    RadioButton radio_newdealer,radio_olddealer,radio_customer,radio_customer1;
    String id;
    RadioButton radiodirectbill;

    /**
     * Runs the setup in this order: read the Intent extras, load the local user, bind the views,
     * register the eight expense watchers and the click handlers, then fetch the expense section
     * once. The watchers must be registered before that fetch, because its reply fills the fields
     * through setText, and the watchers turn those values into the running total.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__employee__report);

        networkUtils    = new NetworkUtils();
        dbhandle        = new SQLiteAdapter(getApplicationContext());

        radio_emp1=(RadioGroup)findViewById(R.id.radiousertype1);
        radio_jeep=(RadioButton)findViewById(R.id.radiojeep);
        radio_bike=(RadioButton)findViewById(R.id.radiobike);
        radiobustrain=(RadioButton)findViewById(R.id.radiobustrain);

        Intent i=getIntent();
        // Verify_Id is sent only by accept and reject, as report_verify_id. dwrid keys the dealer,
        // farmer and expense fetches and the expense update.
        Verify_Id = i.getStringExtra("Verify_Id");
        System.out.println("####Verify_Id=="+Verify_Id);

        dwrid = i.getStringExtra("dwrid");
        System.out.println("####dwrid=="+dwrid);

        Status1 = i.getStringExtra("Dwr_status_list1");
        Status2 = i.getStringExtra("Dwr_status_list2");
        Design  = i.getStringExtra("Design");
        // Employee_Id comes from the Intent, not from the local user table. History() sends it as
        // et_id, so the history shown belongs to the employee whose report is open.
        Employee_Id  =i.getStringExtra("Employee_Id");
        // Update_Button_Status must be present in the Intent. The equals check further down calls
        // a method on it, so a missing extra leaves it null and onCreate throws there.
        Update_Button_Status =i.getStringExtra("Update_Button_Status");


        System.out.println("####dwer1=="+Status1);
        System.out.println("####dwer2=="+Status2);
        System.out.println("####Design=="+Design);
        System.out.println("####Employee_Id123=="+Employee_Id);

        // Every pass of the loop overwrites emp_id, Designation and M_Setting_Id, so with several
        // stored users the last row wins. With none, all three stay null, and the requests then
        // send a null mseting_id.
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int k = 0; k < userdata.size(); k++) {
            emp_id = userdata.get(k).getCust_id();
            System.out.println("####Employee_Id=="+emp_id);
            Designation=  userdata.get(k).getDesignation();
            M_Setting_Id=  userdata.get(k).getStatus_Id();
            System.out.println("####Designation==="+Designation);
        }
        dbhandle.close();


        Btn_Accept = (Button) findViewById(R.id.btn_Accept);
        Btn_Reject = (Button) findViewById(R.id.btn_reject);
        Btn_Update = (Button) findViewById(R.id.btn_update);
        Btn_Histry = (Button) findViewById(R.id.btn_history);
        Edt_startplace = (EditText) findViewById(R.id.ed_placevisited);
        Edt_endplace = (EditText) findViewById(R.id.ed_endplace);
        Edt_startreading = (EditText) findViewById(R.id.ed_startkm);
        Edt_endreading = (EditText) findViewById(R.id.ed_endkm);
        Edt_totalkm = (EditText) findViewById(R.id.ed_totalkm);
        Edt_remark = (EditText) findViewById(R.id.ed_exp_remark);

        Linear_Car= (LinearLayout)findViewById(R.id.Linear_Car);
        Linear_Rail= (LinearLayout)findViewById(R.id.Linear_Rail);
        Linear_Bike= (LinearLayout)findViewById(R.id.Linear_Bike);
        Linear_Bus= (LinearLayout)findViewById(R.id.Linear_Bus);
        ed_Busfair = (EditText) findViewById(R.id.ed_busfair);
        ed_Railfair = (EditText) findViewById(R.id.ed_railfair);
        ed_Jeep = (EditText) findViewById(R.id.ed_jeep);
        ed_Fuel = (EditText) findViewById(R.id.ed_fuel);
        ed_Lodging = (EditText) findViewById(R.id.ed_lodging);
        ed_DA = (EditText) findViewById(R.id.ed_da);
        ed_Postage = (EditText) findViewById(R.id.ed_postage);
        ed_Other = (EditText) findViewById(R.id.ed_other);
        ed_Total = (EditText) findViewById(R.id.ed_total);

        tv_Employee = (TextView) findViewById(R.id.tv_employee);
        tv_Farmer = (TextView) findViewById(R.id.tv_farmer);
        tv_Expenses = (TextView) findViewById(R.id.tv_expenses);

        ll_Employee = (LinearLayout) findViewById(R.id.ll_employee);
        ll_Farmer = (LinearLayout) findViewById(R.id.ll_farmer);
        ll_Expenses = (LinearLayout) findViewById(R.id.ll_expenses);

        // Each expense field recomputes the overall total when edited
        ed_Busfair.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Trims the bus fare text and turns an empty result into 0.0, so clearing the
                // field removes its amount from the total. The value returned by
                // Activity_Report.number goes into Bus. For example, with bus 150, lodging 500 and
                // DA 200, and the rest at 0.0, Total becomes 850.0 and ed_Total shows "850.0".
                exp_Bus = ed_Busfair.getText().toString().trim();

                if (exp_Bus.equals("")) {

                    Bus = 0.0;

                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;

                    FinalTotal = Double.toString(Total);
                    // ed_Total has no watcher of its own, so writing the sum here does not start
                    // another recalculation.
                    ed_Total.setText("" + FinalTotal);
                } else {

                    // Double.parseDouble accepts forms like "120", "120.50" or "1e3". Text it
                    // cannot read, such as "12a" or a lone ".", counts as 0.0.
                    Bus = Activity_Report.number(exp_Bus);

                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;

                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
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

                // The rail fare follows the bus fare rule. For example, if rail is typed as "75.5"
                // while bus is 150, the total reads "225.5". Clearing the field drops Rail to 0.0
                // and the total back to "150.0".
                exp_Rail = ed_Railfair.getText().toString().trim();

                if (exp_Rail.equals("")) {

                    Rail = 0.0;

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

        ed_Jeep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The jeep field is sent as ex_j_b_km, but it is summed like the fares. Typing
                // "12" after a total of 850.0 makes the total "862.0". Nothing here treats the
                // value as a distance.
                exp_Jeep = ed_Jeep.getText().toString().trim();

                if (exp_Jeep.equals("")) {

                    Jeep = 0.0;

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

        ed_Fuel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // For fuel, an empty field counts as 0.0. Any other text goes through
                // Activity_Report.number before the eight components are summed again.
                exp_Fuel = ed_Fuel.getText().toString().trim();

                if (exp_Fuel.equals("")) {

                    Fuel = 0.0;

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

        ed_Lodging.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Lodging follows the same pattern. For example, changing "500" to "450" lowers
                // the shown total by exactly 50 on the next edit event, because only Lodge changes
                // and the other seven keep their last values.
                exp_Lodge = ed_Lodging.getText().toString().trim();

                if (exp_Lodge.equals("")) {

                    Lodge = 0.0;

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

        ed_DA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The daily allowance field updates DA and then sums all eight components again.
                // Typing one digit at a time fires this once per keystroke, so "2", "20" and "200"
                // each rewrite the total in turn.
                exp_da = ed_DA.getText().toString().trim();

                if (exp_da.equals("")) {

                    DA = 0.0;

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

        ed_Postage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Postage uses the same empty-as-zero rule as the others before the total is
                // rewritten.
                exp_post = ed_Postage.getText().toString().trim();

                if (exp_post.equals("")) {

                    Postage = 0.0;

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

        ed_Other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This is the last of the eight watchers, and Other is the last term of the sum. A
                // new expense field needs its own watcher and its term added to all eight sum
                // lines, or the total will leave it out.
                exp_other = ed_Other.getText().toString().trim();

                if (exp_other.equals("")) {

                    Other = 0.0;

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
        // Accept and Reject start hidden whatever the Intent extras hold; only the Update button's
        // visibility depends on them.
        Btn_Accept.setVisibility(View.GONE);
        Btn_Reject.setVisibility(View.GONE);

        // "0" shows the Update button and any other value hides it. The comparison is exact, so
        // "00" or " 0" hides it.
        if (Update_Button_Status.equals("0")){
            Btn_Update.setVisibility(View.VISIBLE);
        }
            else {
            Btn_Update.setVisibility(View.GONE);
        }

        // The employee tab shows the dealer section, marks itself selected, and fetches the dealer
        // rows again on every tap.
        tv_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_Employee.setVisibility(View.VISIBLE);
                ll_Farmer.setVisibility(View.GONE);
                ll_Expenses.setVisibility(View.GONE);

                tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                tv_Expenses.setBackgroundResource(R.drawable.layouttop);

                // NetworkUtil reports connectivity as a string, and only this exact text blocks
                // the request. Any other status lets the fetch go ahead.
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    makeJsonGETCustomer();
                }

            }
        });

        // The farmer tab mirrors the employee tab, but shows the farmer section and fetches farmer
        // rows instead.
        tv_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_Employee.setVisibility(View.GONE);
                ll_Farmer.setVisibility(View.VISIBLE);
                ll_Expenses.setVisibility(View.GONE);

                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);
                tv_Expenses.setBackgroundResource(R.drawable.layouttop);

                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    makeJsonGETCustomer1();
                }

            }
        });

        // The expense tab fetches the expense row and the fuel history together. The vehicle reset
        // below runs at once, before either reply can arrive, so the reply to makeJsonGETCustomer2
        // decides the final layout from V_TYPE.
        tv_Expenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_Employee.setVisibility(View.GONE);
                ll_Farmer.setVisibility(View.GONE);
                ll_Expenses.setVisibility(View.VISIBLE);

                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                tv_Expenses.setBackgroundResource(R.drawable.layouttopselected);

                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    makeJsonGETCustomer2();
                    History();
                }
                // Sets the Car layout with the jeep option checked until the reply arrives. If the
                // reply brings no rows and V_TYPE is still null, this Car layout stays.
                Linear_Bus.setVisibility(View.GONE);
                Linear_Rail.setVisibility(View.GONE);
                Linear_Bike.setVisibility(View.GONE);
                Linear_Car.setVisibility(View.VISIBLE);
                radio_jeep.setChecked(true);

            }
        });

        // The list views are bound here, after the tab handlers are set. No reply can reach its
        // listener before onCreate returns, because Volley posts replies to the main thread this
        // method is running on.
        List_Dealer = (ListView) findViewById(R.id.listdealer);
        List_Farmer = (ListView) findViewById(R.id.listfarmer);

        Btn_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a full-screen translucent remark dialog without a title. Its views are
                // looked up from the dialog, not the activity, because they live in the add_remark
                // layout.
                dialog = new Dialog(View_Employee_Report.this,android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);

                etSearch        = (EditText) dialog.findViewById(R.id.etsearch);
                btnSubmit        = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel        = (Button) dialog.findViewById(R.id.btncancel);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The remark is not trimmed, so text made only of spaces counts as
                        // entered. It is kept in the Remark field, which Accept_Expences reads
                        // when it builds its request.
                        Remark = etSearch.getText().toString();
                        if (!Remark.equals("")) {
                            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                            } else {
                                // The remark dialog stays open after submit. The result popup
                                // appears over it, and a successful accept then finishes the whole
                                // activity.
                                Accept_Expences();
                            }
                            System.out.println("###Designation===="+Designation);
                        }
                        else {
                            Toast.makeText(getApplicationContext(), "Enter Remark First..!!!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.show();
            }
        });

        Btn_Reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The reject dialog uses the same layout and checks as accept. Its submit calls
                // Reject_Expences instead, which sends status "2".
                dialog = new Dialog(View_Employee_Report.this,android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);

                etSearch        = (EditText) dialog.findViewById(R.id.etsearch);
                btnSubmit        = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel        = (Button) dialog.findViewById(R.id.btncancel);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Remark = etSearch.getText().toString();
                        if (!Remark.equals("")) {
                            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                            } else {
                                Reject_Expences();
                            }
                            System.out.println("##@@@"+Designation);
                        }
                        else {
                            Toast.makeText(getApplicationContext(), "Enter Remark First..!!!", Toast.LENGTH_LONG).show();
                        }


                    }
                });
                dialog.show();
            }
        });

        // Fills the expense form once at start, so the fields hold server values before the
        // expense tab is ever tapped. The fuel history is fetched only when the expense tab is
        // tapped.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        } else {
            makeJsonGETCustomer2();
        }

        // Opens a detail popup for the tapped dealer row. The position indexes the parallel dealer
        // lists, and the parse loop keeps all of them the same length.
        List_Dealer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {

                AlertDialog.Builder builder = new AlertDialog.Builder(View_Employee_Report.this);
                builder.setView(R.layout.popup_daily_report);
                dialog = builder.create();
                // An AlertDialog built with setView(int) inflates that layout when it is first
                // shown. The findViewById calls below therefore have to follow this show().
                dialog.show();

                TextView tv_Name = (TextView) dialog.findViewById(R.id.tv_dealer_name);
                TextView tv_Number = (TextView) dialog.findViewById(R.id.tv_number);
                TextView tv_Order = (TextView) dialog.findViewById(R.id.tv_order);
                TextView tv_Supply = (TextView) dialog.findViewById(R.id.tv_supply);
                TextView tv_Collection = (TextView) dialog.findViewById(R.id.tv_collection);
                TextView tv_Dist = (TextView) dialog.findViewById(R.id.tv_dist);
                TextView tv_Tal = (TextView) dialog.findViewById(R.id.tv_tal);
                TextView tv_Place = (TextView) dialog.findViewById(R.id.tv_place);
                TextView tv_NF = (TextView) dialog.findViewById(R.id.tv_nf);
                TextView tv_Date = (TextView) dialog.findViewById(R.id.tv_date);
                TextView tv_remark = (TextView) dialog.findViewById(R.id.tv_remark);
                TextView tv_state = (TextView) dialog.findViewById(R.id.tv_state);
                // State and remark come from lists the adapter never receives, so the popup can
                // show more than the row does.
                tv_state.setText("" + Dealer_state_List.get(position));
                tv_Name.setText("" + Dealer_name_List.get(position));
                tv_Number.setText("" + Dealer_mobileno_List.get(position));
                tv_Order.setText("" + Dealer_order_List.get(position));
                tv_Supply.setText("" + Dealer_supply_List.get(position));
                tv_Collection.setText("" + Dealer_collection_List.get(position));
                tv_Dist.setText("" + Dealer_district_List.get(position));
                tv_Tal.setText("" + Dealer_taluka_List.get(position));
                tv_Place.setText("" + Dealer_place_List.get(position));
                tv_NF.setText("" + Dealer_nf_List.get(position));
                tv_Date.setText("" + Dealer_date_List.get(position));
                tv_remark.setText("" + Dealer_Remark_List.get(position));

                Button dialogButton = (Button) dialog.findViewById(R.id.close);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });

        // Opens the farmer detail popup. It reuses the dealer popup's view ids, with the crop
        // written into tv_supply and the ace value into tv_collection.
        List_Farmer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {

                AlertDialog.Builder builder = new AlertDialog.Builder(View_Employee_Report.this);
                builder.setView(R.layout.popup_farmer_report);
                dialog = builder.create();
                dialog.show();

                TextView tv_Name = (TextView) dialog.findViewById(R.id.tv_dealer_name);
                TextView tv_Number = (TextView) dialog.findViewById(R.id.tv_number);
                TextView tv_Order = (TextView) dialog.findViewById(R.id.tv_order);
                TextView tv_Supply = (TextView) dialog.findViewById(R.id.tv_supply);
                TextView tv_Collection = (TextView) dialog.findViewById(R.id.tv_collection);
                TextView tv_Dist = (TextView) dialog.findViewById(R.id.tv_dist);
                TextView tv_Tal = (TextView) dialog.findViewById(R.id.tv_tal);
                TextView tv_Place = (TextView) dialog.findViewById(R.id.tv_place);
                TextView tv_NF = (TextView) dialog.findViewById(R.id.tv_nf);
                TextView tv_Date = (TextView) dialog.findViewById(R.id.tv_date);
                TextView tv_state = (TextView) dialog.findViewById(R.id.tv_state);

                // The values are read by the same position as the row, from lists filled together
                // in one parse loop. tv_Order is looked up but left with whatever the layout
                // holds.
                tv_Name.setText("" + Farmer_name_List.get(position));
                tv_Number.setText("" + Farmer_mobileno_List.get(position));
                tv_Supply.setText("" + Farmer_crop_List.get(position));
                tv_Collection.setText("" + Farmer_ace_List.get(position));
                tv_state.setText("" + Farmer_state_List.get(position));
                tv_Dist.setText("" + Farmer_district_List.get(position));
                tv_Tal.setText("" + Farmer_taluka_List.get(position));
                tv_Place.setText("" + Farmer_place_List.get(position));
                tv_NF.setText("" + Farmer_nf_List.get(position));
                tv_Date.setText("" + Farmer_date_List.get(position));

                Button dialogButton = (Button) dialog.findViewById(R.id.close);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });

        // Sends the eight edited expense amounts after the same connectivity check as the tabs.
        // This button exists only when Update_Button_Status was "0".
        Btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    Update_Expences();
                }
                System.out.println("####Designation=="+Designation);
            }
        });

                // Shows the fuel history that History() loaded. A local Dialog hides the shared
                // dialog field, so the OK handler closes this popup and not a remark dialog.
                Btn_Histry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog = new Dialog(View_Employee_Report.this);
                        dialog.setContentView(R.layout.popup_history);
                        dialog.setTitle("Expences History");
                        txt = (TextView) dialog.findViewById(R.id.txt);
                        listView = (ListView) dialog.findViewById(R.id.listView);
                        Btn_ok = (Button) dialog.findViewById(R.id.Btn_ok);
                        // The adapter receives the history lists as they are at this moment. If
                        // the expense tab was never tapped, they are the empty lists created with
                        // the fields, and the popup shows no rows.
                        history_adapter = new History_Adapter(View_Employee_Report.this, History_Exid_List,History_Exsrno_List,
                                History_Exdate_List,History_Exkm_List,History_Examount_List);
                        listView.setAdapter(history_adapter);
                        Btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();

                    }
                });
            }

    /**
     * Loads the dealer visits for this report. The lists are replaced rather than cleared, so each
     * tab tap starts empty and repeated taps never duplicate rows.
     */
    private void makeJsonGETCustomer() {
        // The progress dialog cannot be cancelled, so it stays up until this request's success or
        // error listener dismisses it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Replaces every dealer list instead of clearing it. Rows from a second tap then never
        // join the first tap's rows, and the old adapter keeps its own old lists.
        Dealer_Id_List = new ArrayList<String>();
        Dealer_name_List = new ArrayList<String>();
        Dealer_mobileno_List = new ArrayList<String>();
        Dealer_order_List = new ArrayList<String>();
        Dealer_supply_List = new ArrayList<String>();
        Dealer_collection_List = new ArrayList<String>();
        Dealer_nf_List = new ArrayList<String>();
        Dealer_date_List = new ArrayList<String>();
        Dealer_place_List = new ArrayList<String>();
        Dealer_taluka_List = new ArrayList<String>();
        Dealer_district_List = new ArrayList<String>();
        Dealer_state_List = new ArrayList<String>();
        Dealer_Time_List = new ArrayList<String>();
        Dealer_Remark_List = new ArrayList<String>();

        Map<String, String> params = new HashMap<>();
        // The report id and the setting id from the local user table are the only parameters.
        // CustomRequest is given the map and the two listeners below.
        params.put("dwr_id", dwrid);
        params.put("mseting_id", M_Setting_Id);

        System.out.println("#####Dwr_Id===="+dwrid);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://reports.example/new_webservices/sale_officer/view_ptr_delear.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);
    }

    /**
     * On failure the progress dialog is dismissed and the error is logged. List_Dealer keeps its
     * previous adapter, so it still shows the rows of the last successful load, while the dealer
     * fields already point at the new empty lists.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // A reply without the ptr_delear array throws JSONException. It is caught
                    // below, and an adapter over empty lists is still installed, which empties the
                    // list view.
                    JSONArray data1 = response.getJSONArray("ptr_delear");
                    for (int i = 0; i < data1.length(); i++) {

                        // All fourteen keys are read before anything is appended, so a row missing
                        // a key adds nothing and the lists stay the same length. Rows after a
                        // failing one are skipped because the catch ends the loop, but earlier
                        // rows are kept.
                        JSONObject jobj = data1.getJSONObject(i);
                        String Id = jobj.getString("ptr_did");
                        String Name = jobj.getString("ptr_dname");
                        String Mobileno = jobj.getString("ptr_dmob");
                        String Order = jobj.getString("ptr_dorder");
                        String Supply = jobj.getString("ptr_dsupply");
                        String Collection = jobj.getString("ptr_dcolle");
                        String Nf = jobj.getString("ptr_nf");
                        String Date = jobj.getString("ptr_ddate");
                        String Time = jobj.getString("ptr_dtime");
                        String Place = jobj.getString("ptr_place");
                        String Taluka = jobj.getString("ptr_taluka");
                        String District = jobj.getString("ptr_dis");
                        String Remark = jobj.getString("remark");
                        String State = jobj.getString("fk_dstate_id");

                        Dealer_Id_List.add(Id);
                        Dealer_name_List.add(Name);
                        Dealer_mobileno_List.add(Mobileno);
                        Dealer_order_List.add(Order);
                        Dealer_supply_List.add(Supply);
                        Dealer_collection_List.add(Collection);
                        Dealer_nf_List.add(Nf);
                        Dealer_date_List.add(Date);
                        Dealer_Time_List.add(Time);
                        Dealer_place_List.add(Place);
                        Dealer_taluka_List.add(Taluka);
                        Dealer_district_List.add(District);
                        Dealer_state_List.add(State);
                        Dealer_Remark_List.add(Remark);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter is given twelve of the fourteen lists; state and remark are left
                // out. It is rebuilt after every reply, even a failed parse.
                dealer_view_adapter = new Dealer_View_Adapter(View_Employee_Report.this, Dealer_Id_List, Dealer_name_List, Dealer_mobileno_List, Dealer_order_List,
                        Dealer_supply_List, Dealer_collection_List, Dealer_nf_List, Dealer_date_List, Dealer_Time_List, Dealer_place_List,
                        Dealer_taluka_List, Dealer_district_List);
                List_Dealer.setAdapter(dealer_view_adapter);
            }
        };
    }

    /**
     * Loads the farmer rows in the same way as the dealer rows: new empty lists, then the same two
     * parameters sent to the farmer endpoint.
     */
    private void makeJsonGETCustomer1() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Farmer_Id_List = new ArrayList<String>();
        Farmer_name_List = new ArrayList<String>();
        Farmer_mobileno_List = new ArrayList<String>();
        Farmer_crop_List = new ArrayList<String>();
        Farmer_ace_List = new ArrayList<String>();
        Farmer_nf_List = new ArrayList<String>();
        Farmer_date_List = new ArrayList<String>();
        Farmer_Time_List = new ArrayList<String>();
        Farmer_place_List = new ArrayList<String>();
        Farmer_taluka_List = new ArrayList<String>();
        Farmer_district_List = new ArrayList<String>();
        Farmer_state_List = new ArrayList<String>();
        Farmer_remark_List = new ArrayList<String>();

        Map<String, String> params = new HashMap<>();
        params.put("dwr_id", dwrid);
        params.put("mseting_id", M_Setting_Id);

        System.out.println("#####123dwr_id==="+dwrid);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://reports.example/new_webservices/sale_officer/view_ptr_farmer.php?", params, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        requestQueue.add(jsObjRequest);
    }

    /**
     * On failure the progress dialog is dismissed and the error is logged. List_Farmer keeps
     * showing the rows of its previous adapter.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // The farmer rows come under the report_farmer key. A missing key or a missing
                    // field in any row ends parsing, and the catch below keeps the rows already
                    // added.
                    JSONArray data1 = response.getJSONArray("report_farmer");
                    for (int i = 0; i < data1.length(); i++) {

                        JSONObject jobj = data1.getJSONObject(i);
                        // Thirteen keys are read before the first append, which keeps the thirteen
                        // farmer lists the same length when a row is incomplete. The remark comes
                        // from ptr_r and the state from fk_fstate_id.
                        String Id = jobj.getString("ptr_did");
                        String Name = jobj.getString("ptr_fname");
                        String Mobileno = jobj.getString("ptr_mob");
                        String crop = jobj.getString("ptr_crop");
                        String ace = jobj.getString("ptr_ace");
                        String nf = jobj.getString("ptr_nf");
                        String date = jobj.getString("ptr_fdate");
                        String time = jobj.getString("ptr_ftime");
                        String Place = jobj.getString("ptr_place");
                        String Taluka = jobj.getString("ptr_taluka");
                        String District = jobj.getString("ptr_dis");
                        String Remark = jobj.getString("ptr_r");
                        String state = jobj.getString("fk_fstate_id");

                        Farmer_Id_List.add(Id);
                        Farmer_name_List.add(Name);
                        Farmer_mobileno_List.add(Mobileno);
                        Farmer_crop_List.add(crop);
                        Farmer_ace_List.add(ace);
                        Farmer_nf_List.add(nf);
                        Farmer_date_List.add(date);
                        Farmer_Time_List.add(time);
                        Farmer_place_List.add(Place);
                        Farmer_taluka_List.add(Taluka);
                        Farmer_district_List.add(District);
                        Farmer_state_List.add(state);
                        Farmer_remark_List.add(Remark);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter is given eleven lists; state and remark are not passed. It replaces
                // the previous adapter even when parsing stopped early.
                farmer_view_adapter = new Farmer_View_Adapter(View_Employee_Report.this, Farmer_Id_List, Farmer_name_List, Farmer_mobileno_List, Farmer_crop_List, Farmer_ace_List, Farmer_nf_List,
                        Farmer_date_List, Farmer_Time_List, Farmer_place_List, Farmer_taluka_List, Farmer_district_List);
                List_Farmer.setAdapter(farmer_view_adapter);
            }
        };
    }

    /**
     * Loads the single expense record. Unlike the dealer and farmer loads, no lists are reset,
     * because the reply is written straight into the form fields and into V_TYPE.
     */
    private void makeJsonGETCustomer2() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("dwr_id", dwrid);
        params.put("mseting_id", M_Setting_Id);

        System.out.println("#####DWRID===="+dwrid);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://reports.example/new_webservices/sale_officer/view_ptr_expence.php?", params, createRequestSuccessListenerCustomer2(), createRequestErrorListenerCustomer2());
        requestQueue.add(jsObjRequest);
    }

    /**
     * On failure the fields keep what they held and the layout is not changed. Only the progress
     * dialog is dismissed and the error logged.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // The expense reply uses the report_excen key, the same key the fuel history
                    // reply uses. The two come from different endpoints and are parsed by separate
                    // listeners.
                    JSONArray data1 = response.getJSONArray("report_excen");
                    for (int i = 0; i < data1.length(); i++) {

                        // With several rows each one overwrites the fields, so the last row is
                        // what stays on screen. V_TYPE is read after the fifteen other keys, so a
                        // missing key in a row stops parsing before that row's type or fields are
                        // applied.
                        JSONObject jobj = data1.getJSONObject(i);
                        String Busfair = jobj.getString("ex_bus");
                        String Railfair = jobj.getString("ex_rail");
                        String Jeep = jobj.getString("ex_j_b_km");
                        String Fuel = jobj.getString("ex_fuel");
                        String Lodging = jobj.getString("ex_loadg");
                        String DA = jobj.getString("ex_d_a");
                        String Postage = jobj.getString("ex_postage");
                        String Other = jobj.getString("ex_other");
                        String Total = jobj.getString("ex_total");
                        String startplace = jobj.getString("ptr_start_place");
                        String endplace = jobj.getString("ptr_end_place");
                        String startreading = jobj.getString("ptr_start_reading");
                        String endreading = jobj.getString("ptr_end_reading");
                        String totalkm = jobj.getString("ptr_total_km");
                        String remark = jobj.getString("ptr_remark");
                        V_TYPE = jobj.getString("v_type");

                        // Setting these eight fields fires their watchers, which parse the server
                        // values into Bus through Other and rewrite ed_Total. A value
                        // Double.parseDouble cannot read counts as 0.0.
                        ed_Busfair.setText(Busfair);
                        ed_Railfair.setText(Railfair);
                        ed_Jeep.setText(Jeep);
                        ed_Fuel.setText(Fuel);
                        ed_Lodging.setText(Lodging);
                        ed_DA.setText(DA);
                        ed_Postage.setText(Postage);
                        ed_Other.setText(Other);
                        // The server's total is written after the watchers have summed the eight
                        // fields, so the screen shows the server's figure until the next edit. For
                        // example, if the parts add up to 850 and the server sends "900", "900"
                        // shows until a field change makes it "850.0".
                        ed_Total.setText(Total);
                        Edt_startplace.setText(startplace);
                        Edt_endplace.setText(endplace);
                        Edt_startreading.setText(startreading);
                        Edt_endreading.setText(endreading);
                        Edt_totalkm.setText(totalkm);
                        Edt_remark.setText(remark);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());
                System.out.println("######Vehicle_Type====="+V_TYPE);
                // V_TYPE is null only while no expense row has parsed in this activity's life. In
                // that case the layout set before the request is left as it is.
                if (V_TYPE == null) {
                    return;
                }
                // Show only the expense section matching the reported vehicle type
                if (V_TYPE.equals("Bike")) {
                    radio_bike.setChecked(true);
                    radio_jeep.setVisibility(View.GONE);
                    radiobustrain.setVisibility(View.GONE);
                    Linear_Bus.setVisibility(View.GONE);
                    Linear_Rail.setVisibility(View.GONE);
                    Linear_Car.setVisibility(View.GONE);
                    Linear_Bike.setVisibility(View.VISIBLE);
                    // Bike and car trips keep the odometer fields editable; only the bus and rail
                    // branch disables them.
                    Edt_totalkm.setEnabled(true);
                    Edt_startreading.setEnabled(true);
                    Edt_endreading.setEnabled(true);
                }
                else if(V_TYPE.equals("Car")){

                    radio_jeep.setChecked(true);
                    radio_bike.setVisibility(View.GONE);
                    radiobustrain.setVisibility(View.GONE);
                    Linear_Bus.setVisibility(View.GONE);
                    Linear_Rail.setVisibility(View.GONE);
                    Linear_Bike.setVisibility(View.GONE);
                    Linear_Car.setVisibility(View.VISIBLE);
                    Edt_totalkm.setEnabled(true);
                    Edt_startreading.setEnabled(true);
                    Edt_endreading.setEnabled(true);

                }
                else {
                    radiobustrain.setChecked(true);
                    radio_jeep.setVisibility(View.GONE);
                    radio_bike.setVisibility(View.GONE);
                    Linear_Car.setVisibility(View.GONE);
                    Linear_Bike.setVisibility(View.GONE);
                    Linear_Rail.setVisibility(View.VISIBLE);
                    Linear_Bus.setVisibility(View.VISIBLE);
                    Edt_totalkm.setEnabled(false);
                    Edt_startreading.setEnabled(false);
                    Edt_endreading.setEnabled(false);
                }
            }
        };
    }

    /**
     * Posts the eight expense fields as typed, without the trimming the watchers apply, together
     * with the report id. The total, places, readings and remark on the form are not sent.
     */
    private void Update_Expences() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<>();

        params.put("dwr_id",dwrid);
        params.put("ex_bus",ed_Busfair.getText().toString());
        params.put("ex_rail",ed_Railfair.getText().toString());
        params.put("ex_j_b_km",ed_Jeep.getText().toString());
        params.put("ex_fuel",ed_Fuel.getText().toString());
        params.put("ex_loadg",ed_Lodging.getText().toString());
        params.put("ex_d_a",ed_DA.getText().toString());
        params.put("ex_postage",ed_Postage.getText().toString());
        params.put("ex_other",ed_Other.getText().toString());


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://reports.example/new_webservices/sale_officer/update_ptr_expence_rejected.php?", params, createRequestSuccessListener_update_expences(), createRequestErrorListener_update_expences());
        requestQueue.add(jsObjRequest);

    }

    /**
     * An update failure logs the error and dismisses the progress dialog, but shows no popup.
     */
    private Response.ErrorListener createRequestErrorListener_update_expences() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_update_expences() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());
                try {
                    // Success depends on the key "Sucess" and on this exact message text; any
                    // other text shows the failure popup. A reply without the key throws
                    // JSONException, which shows that the update status is unknown.
                    String result= response.getString("Sucess");
                    System.out.println("####updateresult=="+result);
                    // Only the exact message text counts as success. Visit_Report3 then leaves for
                    // the daily report list, while Visit_Report4 keeps the user here.
                    if (result.equals("One Record sucessfully insereted.")){
                        Visit_Report3("Expences Record Is Updated Sucessfully....!!!");
                    }
                    else {
                        Visit_Report4("Expences Record Is Not Updated ....!!!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Visit_Report4("Expences Record Update Status Is Unknown ....!!!");
                }
            }
        };
    }



    /**
     * Accepting sends verify status "1" with the remark and the verify id. Unlike reject, it does
     * not add mseting_id.
     */
    private void Accept_Expences() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<>();

        params.put("report_verify_status","1");
        params.put("report_verify_remark",Remark);
        params.put("report_verify_id",Verify_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://reports.example/new_webservices/sale_officer/sale_officer_verify_report.php?", params, createRequestSuccessListener_accept_report(), createRequestErrorListener_accept_report());
        requestQueue.add(jsObjRequest);

    }

    /**
     * A network or server error during accept logs the error and dismisses the progress dialog,
     * with no popup.
     */
    private Response.ErrorListener createRequestErrorListener_accept_report() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_accept_report() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());
                try {
                    // The status key holds "Verify" on success. Accept and reject share this
                    // check, and the same value means the request went through.
                    String result= response.getString("status");
                    System.out.println("####updateresult=="+result);
                    if (result.equals("Verify")){
                        Visit_Report("Expences Record Is Accepted Sucessfully....!!");
                    }
                    else {
                        Visit_Report1("Expences Record Is Not Accepted ....!!!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * Rejecting sends verify status "2", the remark, the verify id and the setting id to the same
     * verification endpoint that accept uses.
     */
    private void Reject_Expences() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<>();

        params.put("report_verify_status","2");
        params.put("report_verify_remark",Remark);
        params.put("report_verify_id",Verify_Id);
        params.put("mseting_id", M_Setting_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://reports.example/new_webservices/sale_officer/sale_officer_verify_report.php?", params,
                createRequestSuccessListener_reject_report(), createRequestErrorListener_reject_report());
        requestQueue.add(jsObjRequest);

    }

    /**
     * A reject failure logs the error and closes the progress dialog without telling the user.
     */
    private Response.ErrorListener createRequestErrorListener_reject_report() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_reject_report() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());
                try {
                    String result= response.getString("status");
                    System.out.println("####updateresult=="+result);
                    // A successful reject also comes back as "Verify". It then goes through
                    // Visit_Report, which closes this screen on OK.
                    if (result.equals("Verify")){
                        Visit_Report("Expences Record Is Rejected....!!!");
                    }
                    else {
                        Visit_Report1("Expences Record Is Not Rejected ....!!!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Shows a popup that cannot be cancelled, with only an OK button. OK finishes the activity and
     * then dismisses the dialog, so the reviewer returns to the screen below in the back stack.
     */
    void Visit_Report(String msg)
    {
        final Dialog dialog = new Dialog(View_Employee_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * This popup has the same look as Visit_Report, but OK only dismisses it. The activity stays
     * open, so the reviewer can try again.
     */
    void Visit_Report1(String msg)
    {
        final Dialog dialog = new Dialog(View_Employee_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Loads the fuel history for the report's employee. It shows no progress dialog of its own,
     * and the lists are replaced first so a repeated tap does not add duplicate rows.
     */
    private void History() {
        History_Exid_List = new ArrayList<String>();
        History_Exsrno_List = new ArrayList<String>();
        History_Exdate_List = new ArrayList<String>();
        History_Exkm_List = new ArrayList<String>();
        History_Examount_List = new ArrayList<String>();

        Map<String, String> params = new HashMap<>();
        // et_id uses the Intent's Employee_Id, not the emp_id read from the local user table.
        params.put("et_id", Employee_Id);
        params.put("mseting_id",M_Setting_Id);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://reports.example/new_webservices/fuel_history.php?", params, createRequestSuccessListenerCustomer_history(), createRequestErrorListenerCustomer_history());
        requestQueue.add(jsObjRequest);
    }

    /**
     * On failure this dismisses whatever pDialog holds, which after an expense tap is the expense
     * request's progress dialog if it is still showing.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer_history() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer_history() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A missing key stops the loop, and the rows already added stay. Nothing refreshes
                // an open history dialog; the rows show the next time it is opened.
                try {
                    JSONArray data1 = response.getJSONArray("report_excen");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String Id = jobj.getString("ex_id");
                        String date = jobj.getString("ex_tdate");
                        System.out.println("###date======"+date);
                        String km = jobj.getString("km");
                        String amount = jobj.getString("amount");

                        History_Exid_List.add(Id);
                        // The serial number is the row's 1-based position in this reply, so three
                        // rows get "1", "2" and "3", whatever their ex_id values are.
                        History_Exsrno_List.add("" + (i + 1));
                        History_Exdate_List.add(date);
                        History_Exkm_List.add(km);
                        History_Examount_List.add(amount);
                    }
                }
                catch (Exception e) {
                    System.out.println("Error in http connection "+e.toString());
                }
                Log.i("##", "##" + response.toString());

            }
        };
    }

    /**
     * Shown after a successful update. OK starts Activity_View_Daily_Report and finishes this
     * activity, the same route onBackPressed takes.
     */
    void Visit_Report3(String msg)
    {
        final Dialog dialog = new Dialog(View_Employee_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent intent = new Intent(View_Employee_Report.this,Activity_View_Daily_Report.class);
                startActivity(intent);
                finish();
            }
        });

        dialog.show();
    }


    /**
     * Back does not just pop this activity. It starts Activity_View_Daily_Report and then finishes
     * this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this,Activity_View_Daily_Report.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shown after a failed or unreadable update reply. OK only dismisses it, so the edited amounts
     * stay in the form for another try.
     */
    void Visit_Report4(String msg)
    {
        final Dialog dialog = new Dialog(View_Employee_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}

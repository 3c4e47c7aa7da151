/*
 * Shows one daily work report for review on an Android screen with three tab headers: dealer
 * visits, farmer visits and expenses. Each tab fetches its data with a Volley POST keyed on the
 * dwrid intent extra and the mseting id read from the local user table. Dealer and farmer
 * responses fill parallel string lists that back list adapters and detail popups. The expense
 * response fills an editable form whose eight amount fields keep a running total through text
 * watchers. A reviewer can resend the edited amounts, or accept or reject the report with a
 * remark, and a success dialog then returns to View_Employee_Ptr_Report with the employee id and
 * name. A single pDialog field holds the progress dialog of the latest request, and every listener
 * except the history success listener dismisses whichever dialog that field holds when its answer
 * arrives.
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
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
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
 * All screen state lives in fields because the anonymous click listeners, text watchers and Volley
 * callbacks created in onCreate and in the request methods read and write it long after those
 * methods have returned.
 */
public class Employee_View_Report extends AppCompatActivity
{
    ListView List_Dealer,List_Farmer,List_Expences;
    Dealer_View_Adapter dealer_view_adapter;
    Farmer_View_Adapter farmer_view_adapter;
    Expences_View_Adapter expences_view_adapter;
    /**
     * Tab content panels. Each tab click makes exactly one of these three visible and hides the
     * other two, so only one section shows at a time after any tab has been chosen.
     */
    LinearLayout ll_Employee,ll_Farmer,ll_Expenses;
    Button btn,btnSubmit,btnCancel,Btn_Histry,Btn_Accept,Btn_Reject,Btn_Update,Btn_ok;
    RadioButton radio_customer,radio_customer1,radio_olddealer,radio_newdealer,radiodirectbill,radio_jeep,radio_bike,radiobustrain;
    RadioGroup radio_emp,radio_emp1;
    EditText Edt_startplace,Edt_endplace,Edt_startreading,Edt_endreading,Edt_totalkm,Edt_remark;
    TextView tv_Employee,tv_Farmer,tv_Expenses;
    /**
     * Vehicle panels. The expense response shows the car panel, the bike panel, or the bus and
     * rail panels together, depending on the v_type value it returns.
     */
    LinearLayout Linear_Bus,Linear_Rail,Linear_Bike,Linear_Car;
    NetworkUtils networkUtils;
    Toolbar toolbar;
    /**
     * Five parallel lists filled by the history response, where index i in every list describes
     * the same history row. History() replaces all five with new lists before each request, so an
     * adapter built earlier by Btn_Histry keeps pointing at the old lists.
     */
    ArrayList<String> History_Exid_List = new ArrayList<String>();
    ArrayList<String> History_Exsrno_List = new ArrayList<String>();
    ArrayList<String> History_Exdate_List = new ArrayList<String>();
    ArrayList<String> History_Exkm_List = new ArrayList<String>();
    ArrayList<String> History_Examount_List = new ArrayList<String>();
    History_Adapter history_adapter;
    /**
     * Parallel dealer lists: index i in every list belongs to the i-th entry of the ptr_delear
     * array. The dealer item popup relies on this and reads all of them with the clicked position.
     * makeJsonGETCustomer swaps each one for a fresh list before every request.
     */
    ArrayList<String> Dealer_Remark_List= new ArrayList<>();
    ArrayList<String> Dealer_Id_List= new ArrayList<>();
    ArrayList<String> Dealer_name_List= new ArrayList<>();
    ArrayList<String> Dealer_mobileno_List= new ArrayList<>();
    ArrayList<String> Dealer_order_List= new ArrayList<>();
    ArrayList<String> Dealer_supply_List= new ArrayList<>();
    ArrayList<String> Dealer_collection_List= new ArrayList<>();
    ArrayList<String> Dealer_nf_List= new ArrayList<>();
    ArrayList<String> Dealer_date_List= new ArrayList<>();
    ArrayList<String> Dealer_Time_List= new ArrayList<>();
    ArrayList<String> Dealer_place_List= new ArrayList<>();
    ArrayList<String> Dealer_taluka_List= new ArrayList<>();
    ArrayList<String> Dealer_district_List= new ArrayList<>();
    ArrayList<String> Dealer_state_List= new ArrayList<>();

    /**
     * Parallel farmer lists indexed like the dealer lists. makeJsonGETCustomer1 refills them, and
     * the farmer item popup reads them by clicked position.
     */
    ArrayList<String> Farmer_Id_List= new ArrayList<>();
    ArrayList<String> Farmer_name_List= new ArrayList<>();
    ArrayList<String> Farmer_mobileno_List= new ArrayList<>();
    ArrayList<String> Farmer_crop_List= new ArrayList<>();
    ArrayList<String> Farmer_ace_List= new ArrayList<>();
    ArrayList<String> Farmer_nf_List= new ArrayList<>();
    ArrayList<String> Farmer_date_List= new ArrayList<>();
    ArrayList<String> Farmer_Time_List= new ArrayList<>();
    ArrayList<String> Farmer_place_List= new ArrayList<>();
    ArrayList<String> Farmer_taluka_List= new ArrayList<>();
    ArrayList<String> Farmer_state_List= new ArrayList<>();
    ArrayList<String> Farmer_district_List= new ArrayList<>();
    ArrayList<String> Farmer_remark_List= new ArrayList<>();
    /**
     * Shared progress dialog. Each request method overwrites this field with a new dialog, and the
     * listeners dismiss whatever the field holds when their response arrives, not necessarily the
     * dialog their own request opened.
     */
    private ProgressDialog pDialog;
    /**
     * The report and employee values come from intent extras in onCreate. emp_id, M_Setting_Id and
     * Designation come from the local user table. Remark is set by the accept and reject remark
     * dialogs before the matching request is sent.
     */
    String id,dwrid,emp_id,emp_Id,Designation,Employee_Id,Employee_Name,Design,
            Verify_Id,Remark,M_Setting_Id,Status1,Status2,V_TYPE;

    String Flag="0";
    /**
     * Reused by the remark dialogs and both list popups. Each new dialog replaces the previous one
     * here, and the close and cancel listeners dismiss whatever this field holds when they run.
     */
    Dialog dialog;
    TextView  txt;
    EditText etSearch;
    String Result = "";
    SQLiteAdapter dbhandle;
    EditText ed_Busfair,ed_Railfair,ed_Lodging,ed_Total,ed_Jeep,ed_Fuel,ed_DA,ed_Postage,ed_Other;
    String exp_Bus,exp_Rail,exp_Lodge,exp_da,exp_post,exp_other,exp_Jeep,exp_Fuel;
    ListView listView;
    /**
     * Last parsed value of each amount field, cached so that any one watcher can rebuild Total
     * without reparsing the other seven fields. Each value changes only when its own field's
     * watcher fires.
     */
    double Bus = 0.0000000000,Rail=0.000000000,Jeep=0.00000000,Fuel=0.00000,Lodge=0.0000000,DA=0.0000000,Postage=0.0000000,Other=0.00000,Total=0.0000000;
    /**
     * String form of Total as written into ed_Total. Double.toString always yields a decimal
     * point, so a total of 200 shows as 200.0.
     */
    String FinalTotal;
    String exp_total;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee__view__report);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // The home arrow enabled here is handled in onOptionsItemSelected, which only finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils =new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        radio_emp1=(RadioGroup) findViewById(R.id.radiousertype1);
        radio_jeep=(RadioButton) findViewById(R.id.radiojeep);
        radio_bike=(RadioButton) findViewById(R.id.radiobike);
        radiobustrain=(RadioButton) findViewById(R.id.radiobustrain);

        // None of these extras has a default value, so any extra the caller did not put stays null
        // and is later sent as null in the request parameters.
        Intent i=getIntent();
        Verify_Id=i.getStringExtra("Verify_Id");
        System.out.println("####Verify_Id=="+Verify_Id);

        dwrid=i.getStringExtra("dwrid");
        Status1=i.getStringExtra("Dwr_status_list1");
        Status2=i.getStringExtra("Dwr_status_list2");
        Design=i.getStringExtra("Design");
        Employee_Id=i.getStringExtra("Employee_Id");
        Employee_Name=i.getStringExtra("Employee_Name");

        System.out.println("####dwer1=="+Status1);
        System.out.println("####dwer2=="+Status2);
        System.out.println("####Design=="+Design);
        System.out.println("####Employee_Id123=="+Employee_Id);

        // The database is opened only for this read and closed right after the loop.
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Every stored user row overwrites the same three fields, so after the loop they hold the
        // last row's values. With an empty table they stay null.
        for (int k = 0; k < userdata.size(); k++)
        {

            emp_id=userdata.get(k).getCust_id();
            System.out.println("####Employee_Id=="+emp_id);
            M_Setting_Id=userdata.get(k).getStatus_Id();
            Designation=userdata.get(k).getDesignation();
            System.out.println("####Designation===" + Designation);

        }
        dbhandle.close();

        Btn_Accept=(Button)findViewById(R.id.btn_Accept);
        Btn_Reject=(Button)findViewById(R.id.btn_reject);
        Btn_Update=(Button)findViewById(R.id.btn_update);
        Btn_Histry=(Button)findViewById(R.id.btn_history);

        Edt_startplace=(EditText)findViewById(R.id.ed_placevisited);
        Edt_endplace=(EditText)findViewById(R.id.ed_endplace);
        Edt_startreading=(EditText)findViewById(R.id.ed_startkm);
        Edt_endreading=(EditText)findViewById(R.id.ed_endkm);
        Edt_totalkm=(EditText)findViewById(R.id.ed_totalkm);
        Edt_remark=(EditText)findViewById(R.id.ed_exp_remark);

        Linear_Car=(LinearLayout)findViewById(R.id.Linear_Car);
        Linear_Rail=(LinearLayout)findViewById(R.id.Linear_Rail);
        Linear_Bike=(LinearLayout)findViewById(R.id.Linear_Bike);
        Linear_Bus=(LinearLayout)findViewById(R.id.Linear_Bus);



        ed_Busfair=(EditText)findViewById(R.id.ed_busfair);
        ed_Railfair=(EditText)findViewById(R.id.ed_railfair);
        ed_Jeep=(EditText)findViewById(R.id.ed_jeep);
        ed_Fuel=(EditText)findViewById(R.id.ed_fuel);
        ed_Lodging=(EditText)findViewById(R.id.ed_lodging);
        ed_DA=(EditText)findViewById(R.id.ed_da);
        ed_Postage=(EditText)findViewById(R.id.ed_postage);
        ed_Other=(EditText)findViewById(R.id.ed_other);
        ed_Total=(EditText)findViewById(R.id.ed_total);


        tv_Employee=(TextView)findViewById(R.id.tv_employee);
        tv_Farmer=(TextView)findViewById(R.id.tv_farmer);
        tv_Expenses=(TextView)findViewById(R.id.tv_expenses);

        ll_Employee=(LinearLayout)findViewById(R.id.ll_employee);
        ll_Farmer=(LinearLayout)findViewById(R.id.ll_farmer);
        ll_Expenses=(LinearLayout)findViewById(R.id.ll_expenses);


        // Each of the eight amount fields gets a watcher of the same shape. Only afterTextChanged
        // does any work: it caches that field's parsed value and rewrites ed_Total as the sum of
        // all eight cached values.
        ed_Busfair.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The text is trimmed first, so a field holding only spaces counts as empty and
                // contributes 0.
                exp_Bus = ed_Busfair.getText().toString().trim();
                if(exp_Bus.equals(""))
                {
                    Bus=0.0000000;
                    // The sum reads the other seven cached doubles, not their fields. For example,
                    // Bus 120.0 and Rail 80.5 with the rest at 0.0 give Total 200.5, and ed_Total
                    // shows 200.5.
                    Total = Bus + Rail + Jeep+ Fuel + Lodge+ DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);

                }
                else
                {
                    // Activity_Report.number converts the non-empty text to the double used in the
                    // sum.
                    Bus = Activity_Report.number(exp_Bus);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

        // Same pattern for rail fare, which caches its value in Rail.
        ed_Railfair.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Clearing this field resets Rail to 0, so the total drops by the previous rail
                // amount.
                exp_Rail = ed_Railfair.getText().toString().trim();
                if(exp_Rail.equals(""))
                {
                    Rail=0.0000000;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else
                {
                    Rail = Activity_Report.number(exp_Rail);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

        // Same pattern for the jeep amount, which caches its value in Jeep.
        ed_Jeep.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                exp_Jeep = ed_Jeep.getText().toString().trim();
                if(exp_Jeep.equals(""))
                {
                    Jeep=0.0000000;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else
                {
                    Jeep = Activity_Report.number(exp_Jeep);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

        // Same pattern for fuel, which caches its value in Fuel.
        ed_Fuel.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                exp_Fuel = ed_Fuel.getText().toString().trim();
                if(exp_Fuel.equals(""))
                {
                    Fuel=0.0000000;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else
                {
                    Fuel = Activity_Report.number(exp_Fuel);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }

            }
        });

        // Same pattern for lodging, which caches its value in Lodge.
        ed_Lodging.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                exp_Lodge = ed_Lodging.getText().toString().trim();
                if(exp_Lodge.equals(""))
                {
                    Lodge=0.0000000;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else
                {
                    Lodge = Activity_Report.number(exp_Lodge);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }

            }
        });

        // Same pattern for the DA field, which caches its value in DA.
        ed_DA.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }
            @Override
            public void afterTextChanged(Editable s)
            {
                exp_da = ed_DA.getText().toString().trim();
                if(exp_da.equals(""))
                {
                    DA=0.0000000;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else
                {
                    DA = Activity_Report.number(exp_da);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }

            }
        });

        // Same pattern for postage, which caches its value in Postage.
        ed_Postage.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                exp_post = ed_Postage.getText().toString().trim();
                if(exp_post.equals(""))
                {
                    Postage=0.0000000;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else
                {
                    Postage = Activity_Report.number(exp_post);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }

            }
        });

        // Same pattern for other expenses, the last of the eight summed fields, which caches its
        // value in Other.
        ed_Other.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                exp_other = ed_Other.getText().toString().trim();
                if(exp_other.equals(""))
                {
                    Other=0.0000000;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else
                {
                    Other = Activity_Report.number(exp_other);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }

            }
        });


        // When the Design extra equals "0", the accept, reject and update buttons are hidden, so
        // the screen is read-only apart from the history popup. Any other value shows all three
        // buttons.
        if(Design.equals("0"))
        {
            Btn_Accept.setVisibility(View.GONE);
            Btn_Reject.setVisibility(View.GONE);
            Btn_Update.setVisibility(View.GONE);
        }
        else
        {
            Btn_Accept.setVisibility(View.VISIBLE);
            Btn_Reject.setVisibility(View.VISIBLE);
            Btn_Update.setVisibility(View.VISIBLE);

        }
        // Despite its name, this tab header shows the dealer panel and loads the dealer list
        // through makeJsonGETCustomer.
        tv_Employee.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ll_Employee.setVisibility(View.VISIBLE);
                ll_Farmer.setVisibility(View.GONE);
                ll_Expenses.setVisibility(View.GONE);

                tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                tv_Expenses.setBackgroundResource(R.drawable.layouttop);

                // Connectivity is detected by comparing the status text from NetworkUtil with an
                // exact message. Any other text lets the request go ahead.
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet"))
                {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    makeJsonGETCustomer();
                }
            }
        });
        // Farmer tab: shows the farmer panel and reloads the farmer lists through
        // makeJsonGETCustomer1 on every click.
        tv_Farmer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ll_Employee.setVisibility(View.GONE);
                ll_Farmer.setVisibility(View.VISIBLE);
                ll_Expenses.setVisibility(View.GONE);

                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);
                tv_Expenses.setBackgroundResource(R.drawable.layouttop);

                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet"))
                {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    makeJsonGETCustomer1();
                }

            }
        });

        // Expenses tab: reloads the expense form and the history lists.
        tv_Expenses.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ll_Employee.setVisibility(View.GONE);
                ll_Farmer.setVisibility(View.GONE);
                ll_Expenses.setVisibility(View.VISIBLE);

                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                tv_Expenses.setBackgroundResource(R.drawable.layouttopselected);
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet"))
                {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                }
                else
                {

                   // Both requests are queued together. History() opens no progress dialog of its
                   // own, so only the expense request's dialog is shown.
                   makeJsonGETCustomer2();
                    History();

                }
                // These resets run at once, before either response arrives. The expense success
                // listener later applies the vehicle layout from v_type on top of them.
                Linear_Bus.setVisibility(View.GONE);
                Linear_Rail.setVisibility(View.GONE);
                Linear_Bike.setVisibility(View.GONE);
                Linear_Car.setVisibility(View.VISIBLE);
                radio_jeep.setChecked(true);
            }
        });


        // The list views are looked up after the tab listeners are registered. This works because
        // those listeners reach the lists only inside asynchronous responses, which arrive after
        // onCreate returns.
        List_Dealer=(ListView)findViewById(R.id.listdealer);
        List_Farmer=(ListView)findViewById(R.id.listfarmer);


        // Accept opens a full-screen translucent remark dialog. Submitting a non-empty remark
        // sends Accept_Expences.
        Btn_Accept.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog = new Dialog(Employee_View_Report.this, android.R.style.Theme_Translucent);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);
                // etSearch, btnSubmit and btnCancel are fields, so each new remark dialog rebinds
                // them to its own views.
                etSearch = (EditText) dialog.findViewById(R.id.etsearch);

                btnSubmit = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button) dialog.findViewById(R.id.btncancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });


                btnSubmit.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The remark is read without trimming, so a remark of only spaces passes
                        // the empty check.
                        Remark = etSearch.getText().toString();
                        if (!Remark.equals(""))
                        {

                            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet"))
                            {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                            }
                            else
                                {
                                // The remark dialog is not dismissed here. The accept response
                                // shows its own dialog on top, and a success there leaves the
                                // screen.
                                Accept_Expences();
                                }



                            System.out.println("###Designation===="+Designation);
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(), "Enter Remark First..!!!", Toast.LENGTH_LONG).show();

                        }
                    }
                });

                dialog.show();
            }
        });

        // Reject uses the same remark dialog layout as Accept but sends Reject_Expences.
        Btn_Reject.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog = new Dialog(Employee_View_Report.this, android.R.style.Theme_Translucent);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);
                etSearch = (EditText) dialog.findViewById(R.id.etsearch);

                btnSubmit = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button) dialog.findViewById(R.id.btncancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });


                btnSubmit.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Stored in the Remark field because Reject_Expences reads it from there,
                        // not from a parameter.
                        Remark = etSearch.getText().toString();
                        if (!Remark.equals(""))
                        {

                            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet"))
                            {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                            }
                            else
                            {
                                Reject_Expences();
                            }
                            System.out.println("##@@@" + Designation);
                        } else {
                            Toast.makeText(getApplicationContext(), "Enter Remark First..!!!", Toast.LENGTH_LONG).show();

                        }


                    }
                });

                dialog.show();
            }
        });

        // On first show the expense form is loaded, though the expense panel is not made visible
        // here. The dealer and farmer lists stay empty until their tabs are clicked.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet"))
        {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

        }
        else {

            makeJsonGETCustomer2();
        }
        // Opens a detail popup for the tapped dealer. arg2 is the row position and indexes every
        // dealer list, so all lists must have the same length as the adapter.
        List_Dealer.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(Employee_View_Report.this);
                builder.setView(R.layout.popup_daily_report);

                // The dialog is shown before the lookups so that the layout passed to setView has
                // been inflated when findViewById searches it.
                dialog = builder.create();
                dialog.show();


                TextView tv_state=(TextView)dialog.findViewById(R.id.tv_state);
                TextView tv_Name=(TextView)dialog.findViewById(R.id.tv_dealer_name);
                TextView tv_Number=(TextView)dialog.findViewById(R.id.tv_number);
                TextView tv_Order=(TextView)dialog.findViewById(R.id.tv_order);
                TextView tv_Supply=(TextView)dialog.findViewById(R.id.tv_supply);
                TextView tv_Collection=(TextView)dialog.findViewById(R.id.tv_collection);
                TextView tv_Dist=(TextView)dialog.findViewById(R.id.tv_dist);
                TextView tv_Tal=(TextView)dialog.findViewById(R.id.tv_tal);
                TextView tv_Place=(TextView)dialog.findViewById(R.id.tv_place);
                TextView tv_NF=(TextView)dialog.findViewById(R.id.tv_nf);
                TextView tv_Date=(TextView)dialog.findViewById(R.id.tv_date);
                TextView tv_remark=(TextView)dialog.findViewById(R.id.tv_remark);

                tv_Name.setText("" + Dealer_name_List.get(arg2));
                tv_state.setText("" + Dealer_state_List.get(arg2));
                tv_Number.setText("" + Dealer_mobileno_List.get(arg2));
                tv_Order.setText("" + Dealer_order_List.get(arg2));
                tv_Supply.setText("" + Dealer_supply_List.get(arg2));
                tv_Collection.setText("" + Dealer_collection_List.get(arg2));
                tv_Dist.setText("" + Dealer_district_List.get(arg2));
                tv_Tal.setText("" + Dealer_taluka_List.get(arg2));
                tv_Place.setText("" + Dealer_place_List.get(arg2));
                tv_NF.setText("" + Dealer_nf_List.get(arg2));
                tv_Date.setText("" + Dealer_date_List.get(arg2));
                // The remark and state lists are not given to the adapter, but they are filled in
                // the same order, so the same index reaches them.
                tv_remark.setText("" + Dealer_Remark_List.get(arg2));

                Button dialogButton=(Button)dialog.findViewById(R.id.close);
                dialogButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();

                    }
                });
                dialog.show();

            }
        });

        // Farmer detail popup. It reuses view ids from a dealer-style layout and indexes the
        // farmer lists by the tapped position.
        List_Farmer.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {


                AlertDialog.Builder builder = new AlertDialog.Builder(Employee_View_Report.this);
                builder.setView(R.layout.popup_farmer_report);

                dialog = builder.create();
                dialog.show();


                TextView tv_state=(TextView)dialog.findViewById(R.id.tv_state);
                TextView tv_Name=(TextView)dialog.findViewById(R.id.tv_dealer_name);
                TextView tv_Number=(TextView)dialog.findViewById(R.id.tv_number);
                TextView tv_Order=(TextView)dialog.findViewById(R.id.tv_order);
                TextView tv_Supply=(TextView)dialog.findViewById(R.id.tv_supply);
                TextView tv_Collection=(TextView)dialog.findViewById(R.id.tv_collection);
                TextView tv_Dist=(TextView)dialog.findViewById(R.id.tv_dist);
                TextView tv_Tal=(TextView)dialog.findViewById(R.id.tv_tal);
                TextView tv_Place=(TextView)dialog.findViewById(R.id.tv_place);
                TextView tv_NF=(TextView)dialog.findViewById(R.id.tv_nf);
                TextView tv_Date=(TextView)dialog.findViewById(R.id.tv_date);


                tv_state.setText(""+ Farmer_state_List.get(arg2));
                tv_Name.setText(""+ Farmer_name_List.get(arg2));
                tv_Number.setText(""+ Farmer_mobileno_List.get(arg2));
                // The crop goes into the supply view and the ace value into the collection view.
                // The order view is looked up but never filled.
                tv_Supply.setText(""+ Farmer_crop_List.get(arg2));
                tv_Collection.setText(""+ Farmer_ace_List.get(arg2));
                tv_Dist.setText(""+Farmer_district_List.get(arg2));
                tv_Tal.setText(""+ Farmer_taluka_List.get(arg2));
                tv_Place.setText(""+ Farmer_place_List.get(arg2));
                tv_NF.setText(""+ Farmer_nf_List.get(arg2));
                tv_Date.setText(""+ Farmer_date_List.get(arg2));

                Button dialogButton=(Button)dialog.findViewById(R.id.close);
                dialogButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();

                    }
                });
                dialog.show();



            }
        });

        // Resends the current amount fields as they stand. Nothing is validated on the client
        // beyond the connectivity check.
        Btn_Update.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet"))
                {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    Update_Expences();

                }

                System.out.println("####Designation=="+Designation);
            }
        });

        Btn_Histry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This local dialog shadows the dialog field, so the OK button dismisses this
                // history popup only.
                final Dialog dialog = new Dialog(Employee_View_Report.this);
                dialog.setContentView(R.layout.popup_history);
                dialog.setTitle("Expences History");
                txt = (TextView) dialog.findViewById(R.id.txt);
                listView = (ListView) dialog.findViewById(R.id.listView);

                Btn_ok = (Button) dialog.findViewById(R.id.Btn_ok);

                // The adapter wraps whichever history lists are in the fields at click time. If
                // the history response has not arrived yet, or the expenses tab was never opened,
                // the popup shows no rows.
                history_adapter=new History_Adapter(Employee_View_Report.this,History_Exid_List,History_Exsrno_List,History_Exdate_List,History_Exkm_List,History_Examount_List);
                listView.setAdapter(history_adapter);

                Btn_ok.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        dialog.dismiss();

                    }
                });

                dialog.show();


            }
        });

    }
    /**
     * Loads dealer visits for this report. The lists are replaced before the request so a new
     * response never appends to the rows of an earlier one.
     */
    private void makeJsonGETCustomer()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Dealer_Id_List= new ArrayList<>();
        Dealer_name_List= new ArrayList<>();
        Dealer_mobileno_List= new ArrayList<>();
        Dealer_order_List= new ArrayList<>();
        Dealer_supply_List= new ArrayList<>();
        Dealer_collection_List= new ArrayList<>();
        Dealer_nf_List= new ArrayList<>();
        Dealer_date_List= new ArrayList<>();
        Dealer_place_List= new ArrayList<>();
        Dealer_taluka_List= new ArrayList<>();
        Dealer_district_List= new ArrayList<>();
        Dealer_state_List= new ArrayList<>();
        Dealer_Time_List= new ArrayList<>();
        Dealer_Remark_List= new ArrayList<>();
        // Every report request identifies the data by dwr_id and mseting_id. If the intent extra
        // or the user row is missing, these values are null.
        Map<String, String> params = new HashMap<String, String>();
        // Post Parameters
        params.put("dwr_id",  dwrid);
        params.put("mseting_id",  M_Setting_Id);
        System.out.println("#####Dwr_Id===="+dwrid);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        // CustomRequest posts the parameter map and hands the parsed JSON object to the success
        // listener, or a VolleyError to the error listener.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.service.example/new_webservices/sale_officer/view_ptr_delear.php?" ,params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        // Adding request to request queue
        requestQueue.add(jsObjRequest);


    }

    /**
     * Creates a new request error listener
     */
    private Response.ErrorListener createRequestErrorListenerCustomer()
    {
        // On failure the spinner is closed and the error is logged. The dealer list keeps whatever
        // adapter it had.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                // Print error message to console
                Log.i("##", "##" + error.toString());

            }

        };
    }


    /**
     * Creates a new request success listener
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                // Closes whatever dialog pDialog holds at this moment, which can belong to a later
                // request if tabs were clicked quickly.
                if (pDialog.isShowing())
                    pDialog.dismiss();


                try
                {

                    // A missing ptr_delear array or any missing key throws and jumps to the catch.
                    // Records parsed before the failure remain in the lists.
                    JSONArray data1 = response.getJSONArray("ptr_delear");

                    for (int i = 0; i < data1.length(); i++) {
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
                        // This local Remark shadows the field of the same name, so parsing never
                        // touches the remark typed for accept or reject.
                        String Remark = jobj.getString("remark");
                        String state = jobj.getString("fk_dstate_id");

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
                        Dealer_state_List.add(state);
                        Dealer_Remark_List.add(Remark);

                    }
                }
                catch(Exception e)
                {
                    // Dealer parsing failures also show a toast. The farmer, expense and history
                    // parsers only print the error.
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load dealer report...!", Toast.LENGTH_SHORT).show();

                }
                // Print result data to console
                Log.i("##", "##" + response.toString());

                // The adapter is rebuilt even after a parse failure, so the list shows the records
                // read so far, or nothing.
                dealer_view_adapter= new Dealer_View_Adapter(Employee_View_Report.this, Dealer_Id_List,
                        Dealer_name_List,Dealer_mobileno_List,Dealer_order_List,Dealer_supply_List,
                        Dealer_collection_List, Dealer_nf_List,Dealer_date_List,Dealer_Time_List,
                        Dealer_place_List,Dealer_taluka_List,Dealer_district_List);
                List_Dealer.setAdapter(dealer_view_adapter);



            }

        };
    }


    /**
     * Loads farmer visits with the same parameters as the dealer request, resetting the farmer
     * lists first so each response replaces the previous one.
     */
    private void makeJsonGETCustomer1()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Farmer_Id_List = new ArrayList<>();
        Farmer_name_List= new ArrayList<>();
        Farmer_mobileno_List= new ArrayList<>();
        Farmer_crop_List= new ArrayList<>();
        Farmer_ace_List= new ArrayList<>();
        Farmer_nf_List= new ArrayList<>();
        Farmer_date_List= new ArrayList<>();
        Farmer_Time_List= new ArrayList<>();
        Farmer_place_List= new ArrayList<>();
        Farmer_taluka_List= new ArrayList<>();
        Farmer_district_List= new ArrayList<>();
        Farmer_state_List= new ArrayList<>();
        Farmer_remark_List= new ArrayList<>();
        Map<String, String> params = new HashMap<String, String>();
        // Post Parameters
        params.put("dwr_id",  dwrid);
        params.put("mseting_id",  M_Setting_Id);

        System.out.println("#####123dwr_id===" + dwrid);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.service.example/new_webservices/sale_officer/view_ptr_farmer.php?" ,params,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        // Adding request to request queue
        requestQueue.add(jsObjRequest);


    }

    /**
     * Creates a new request error listener
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {

                // The spinner is closed on error, and the farmer list keeps its previous adapter.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                // Print error message to console
                Log.i("##", "##" + error.toString());

            }

        };
    }


    /**
     * Creates a new request success listener
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try
                {

                    // The farmer array comes back under report_farmer. The id key ptr_did is the
                    // same one the dealer rows use.
                    JSONArray data1 = response.getJSONArray("report_farmer");

                    for (int i = 0; i < data1.length(); i++)
                    {
                        JSONObject jobj = data1.getJSONObject(i);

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
                }
                catch(Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());

                }
                // Print result data to console
                Log.i("##", "##" + response.toString());

                farmer_view_adapter= new Farmer_View_Adapter(Employee_View_Report.this, Farmer_Id_List,
                        Farmer_name_List,Farmer_mobileno_List,Farmer_crop_List,Farmer_ace_List,
                        Farmer_nf_List,Farmer_date_List,Farmer_Time_List,Farmer_place_List,
                        Farmer_taluka_List,Farmer_district_List);
                // Set even when parsing failed part way, like the dealer list.
                List_Farmer.setAdapter(farmer_view_adapter);



            }

        };
    }


    /**
     * Loads the expense figures into the form. Nothing is reset first, because each response
     * overwrites the form fields directly.
     */
    private void makeJsonGETCustomer2()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        // Post Parameters
        params.put("dwr_id",  dwrid);
        params.put("mseting_id",  M_Setting_Id);

        System.out.println("#####DWRID===="+dwrid);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.service.example/new_webservices/sale_officer/view_ptr_expence.php?" ,params,
                createRequestSuccessListenerCustomer2(), createRequestErrorListenerCustomer2());
        // Adding request to request queue
        requestQueue.add(jsObjRequest);


    }

    /**
     * Creates a new request error listener
     */
    private Response.ErrorListener createRequestErrorListenerCustomer2()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                // Print error message to console
                Log.i("##", "##" + error.toString());

            }

        };
    }


    /**
     * Creates a new request success listener
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try
                {

                    // Every element of report_excen is written to the same fields, so with several
                    // elements the last one wins. With an empty array the form and V_TYPE keep
                    // their previous values.
                    JSONArray data1 = response.getJSONArray("report_excen");

                    for (int i = 0; i < data1.length(); i++)
                    {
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
                        // Stored in a field because the vehicle layout is chosen after the loop.
                        // With no record it stays at its earlier value, null on first load.
                        V_TYPE = jobj.getString("v_type");

                        // Each setText fires that field's watcher, which refreshes the cached
                        // double and rewrites ed_Total from the cached sum.
                        ed_Busfair.setText(Busfair);
                        ed_Railfair.setText(Railfair);
                        ed_Jeep.setText(Jeep);
                        ed_Fuel.setText(Fuel);
                        ed_Lodging.setText(Lodging);
                        ed_DA.setText(DA);
                        ed_Postage.setText(Postage);
                        ed_Other.setText(Other);
                        // The total is set after the eight amount fields, so the server's ex_total
                        // replaces the figure that the watchers just computed.
                        ed_Total.setText(Total);

                        Edt_startplace.setText(startplace);
                        Edt_endplace.setText(endplace);
                        Edt_startreading.setText(startreading);
                        Edt_endreading.setText(endreading);
                        Edt_totalkm.setText(totalkm);
                        Edt_remark.setText(remark);


                    }
                }
                catch(Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());

                }
                // Print result data to console
                Log.i("##", "##" + response.toString());

               // The comparison is exact and case-sensitive. Bike and Car each enable the odometer
               // fields. Any other value, including null, selects bus/train, shows both fare
               // panels and disables the start, end and total km fields.
               if("Bike".equals(V_TYPE))
                {
                    radio_bike.setChecked(true);
                    // The hidden radio options are not made visible again anywhere in this
                    // activity, so a later response with a different v_type leaves them hidden.
                    radio_jeep.setVisibility(View.GONE);
                    radiobustrain.setVisibility(View.GONE);
                    Linear_Bus.setVisibility(View.GONE);
                    Linear_Rail.setVisibility(View.GONE);
                    Linear_Car.setVisibility(View.GONE);
                    Linear_Bike.setVisibility(View.VISIBLE);

                    Edt_totalkm.setEnabled(true);
                    Edt_startreading.setEnabled(true);
                    Edt_endreading.setEnabled(true);

                }
                else if(("Car".equals(V_TYPE)))
                {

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
                else
                {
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
     * Posts the current text of the eight amount fields and of the total field, untrimmed, for
     * this dwr_id. The doubles cached by the watchers are not sent.
     */
    private void Update_Expences()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        // Post Parameters

        params.put("dwr_id",  dwrid);
        params.put("ex_bus",  ed_Busfair.getText().toString());
        params.put("ex_rail",  ed_Railfair.getText().toString());
        params.put("ex_j_b_km",  ed_Jeep.getText().toString());
        params.put("ex_fuel",  ed_Fuel.getText().toString());
        params.put("ex_loadg",  ed_Lodging.getText().toString());
        params.put("ex_d_a",  ed_DA.getText().toString());
        params.put("ex_postage",  ed_Postage.getText().toString());
        params.put("ex_other",  ed_Other.getText().toString());
        params.put("cdate",  ed_Total.getText().toString());

        System.out.println("###expences==" + dwrid);
        System.out.println("###expences==" + ed_Busfair.getText().toString());
        System.out.println("###expences==" + ed_Railfair.getText().toString());
        System.out.println("###expences==" + ed_Jeep.getText().toString());
        System.out.println("###expences==" + ed_Fuel.getText().toString());
        System.out.println("###expences==" + ed_Lodging.getText().toString());
        System.out.println("###expences==" +ed_DA.getText().toString());
        System.out.println("###expences==" + ed_Postage.getText().toString());
        System.out.println("###expences==" +ed_Other.getText().toString());

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        // The answer is handled by the listener pair below, which shows a result dialog only on
        // success or on a JSON problem.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.service.example/new_webservices/sale_officer/update_ptr_expence.php?" ,params,
                createRequestSuccessListener_update_expences(), createRequestErrorListener_update_expences());
        // Adding request to request queue
        requestQueue.add(jsObjRequest);


    }


    /**
     * Creates a new request error listener
     */
    private Response.ErrorListener createRequestErrorListener_update_expences()
    {
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Print error message to console
                Log.i("##", "##" + error.toString());

                // On a network error only the spinner closes, and no dialog tells the user the
                // update failed.
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }


    /**
     * Creates a new request success listener
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_update_expences()
    {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {

                // The dialog is closed before parsing, so a JSON error still leaves the screen
                // usable.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                // Print result data to console
                Log.i("##", "##" + response.toString());

                try
                {
                    String result = response.getString("Sucess");
                    System.out.println("####updateresult=="+result);

                    // Success is recognised only when the Sucess value matches this exact
                    // sentence. Any other text leads to the not-updated dialog.
                    if (result.equals("One Record sucessfully insereted."))
                    {
                        // Visit_Report3 leaves this screen when OK is pressed. Visit_Report4 only
                        // closes its dialog.
                        Visit_Report3("Expences Record Is Updated Sucessfully....!!!");
                    }

                    else
                    {
                        Visit_Report4("Expences Record Is Not Updated ....!!!");

                        }

                }catch(JSONException e){e.printStackTrace(); Visit_Report4("Expences Record Update Status Is Unknown ....!!!");}
                }

        };
    }
    /**
     * Accept and reject post to the same endpoint with the same keys and differ in the status
     * value: accept sends 1 and reject sends 2.
     */
    private void Accept_Expences()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        // Post Parameters

         params.put("report_verify_status" , "1" );
        // Remark is the text from the accept dialog, and Verify_Id is the intent extra.
        params.put("report_verify_remark" ,  Remark);
        params.put("report_verify_id" ,  Verify_Id);

        System.out.println("#####Remark====="+Remark);
        System.out.println("#####Remark====="+Verify_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.service.example/new_webservices/sale_officer/sale_officer_verify_report.php?" ,params,
                createRequestSuccessListener_accept_report(), createRequestErrorListener_accept_report());
        // Adding request to request queue
        requestQueue.add(jsObjRequest);


    }


    /**
     * Creates a new request error listener
     */
    private Response.ErrorListener createRequestErrorListener_accept_report()
    {
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Print error message to console
                Log.i("##", "##" + error.toString());

                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }


    /**
     * Creates a new request success listener
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_accept_report()
    {
        // Both accept and reject responses treat a status value of Verify as success.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                // Print result data to console
                Log.i("##", "##" + response.toString());

                try
                {
                    String result = response.getString("status");
                    System.out.println("####updateresult=="+result);

                    if (result.equals("Verify"))
                    {
                        // The success dialog navigates back to the report list, while the failure
                        // dialog leaves the user here.
                        Visit_Report("Expences Record Is Accepted Sucessfully....!!");
                    }

                    else
                    {
                        Visit_Report1("Expences Record Is Not Accepted ....!!!");

                        }

                }catch(JSONException e){e.printStackTrace();}
                }

        };

    }
    /**
     * Sends status 2 with the same remark and verify id, plus mseting_id, which the accept request
     * does not include.
     */
    private void Reject_Expences()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        // Post Parameters

        params.put("report_verify_status" , "2" );
        params.put("report_verify_remark" ,  Remark);
        params.put("report_verify_id" ,  Verify_Id);
        params.put("mseting_id" ,  M_Setting_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.service.example/new_webservices/sale_officer/sale_officer_verify_report.php?" ,params,
                createRequestSuccessListener_reject_report(), createRequestErrorListener_reject_report());
        // Adding request to request queue
        requestQueue.add(jsObjRequest);


    }


    /**
     * Creates a new request error listener
     */
    private Response.ErrorListener createRequestErrorListener_reject_report()
    {
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Print error message to console
                Log.i("##", "##" + error.toString());

                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }


    /**
     * Creates a new request success listener
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_reject_report()
    {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                // Print result data to console
                Log.i("##", "##" + response.toString());

                try
                {
                    // A missing status key only prints a stack trace, so no dialog appears in that
                    // case.
                    String result = response.getString("status");
                    System.out.println("####updateresult=="+result);

                    if (result.equals("Verify"))
                    {
                        Visit_Report("Expences Record Is Rejected....!!!");
                    }

                    else
                    {
                        Visit_Report1("Expences Record Is Not Rejected ....!!!");

                        }

                }catch(JSONException e){e.printStackTrace();}
            }


        };
    }

    /**
     * Non-cancelable result dialog whose only button navigates. It replaces this activity with
     * View_Employee_Ptr_Report, passing the employee id and name received in the intent.
     */
    void Visit_Report(String Msg)
    {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + Msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        // The shared popup layout has a second button that is hidden here, leaving OK as the only
        // way out.
        final Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(Employee_View_Report.this, View_Employee_Ptr_Report.class);
                i.putExtra("Empid", Employee_Id);
                i.putExtra("Empname", Employee_Name);
                startActivity(i);
                // finish is called before dismiss. The dialog is still dismissed explicitly so it
                // does not stay attached to the finishing activity.
                finish();
                dialog.dismiss();

            }
        });
        dialog.show();


    }
    /**
     * Same non-cancelable popup as Visit_Report, but OK only closes it, so the user stays on this
     * screen and can try again.
     */
    void Visit_Report1(String Msg)
    {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + Msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        final Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();

            }
        });
        dialog.show();


    }
    /**
     * Loads fuel history for the employee from the intent rather than for the report. It shows no
     * progress dialog and does not update any visible view; Btn_Histry reads the lists later.
     */
    private void History()
    {
        History_Exid_List = new ArrayList<>();
        History_Exsrno_List = new ArrayList<>();
        History_Exdate_List = new ArrayList<>();
        History_Exkm_List = new ArrayList<>();
        History_Examount_List = new ArrayList<>();

        Map<String, String> params = new HashMap<String, String>();

        // Keyed by the Employee_Id intent extra, unlike the report requests, which use dwrid.
        params.put("et_id",  Employee_Id);
        params.put("mseting_id",  M_Setting_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.service.example/new_webservices/fuel_history.php?", params,
                createRequestSuccessListenerCustomer_history(), createRequestErrorListenerCustomer_history());
        requestQueue.add(jsObjRequest);

    }

    /**
     * Creates a new request error listener
     */
    private Response.ErrorListener createRequestErrorListenerCustomer_history()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {

                // pDialog here is whatever the last request opened, typically the expense
                // request's dialog started just before History().
                if (pDialog.isShowing())
                    pDialog.dismiss();

                // Print error message to console
                Log.i("##", "##" + error.toString());

            }

        };
    }


    /**
     * Creates a new request success listener
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer_history()
    {
        // Fills the history lists without touching any adapter. A popup already open keeps the
        // lists it was built with.
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {

                try
                {

                    JSONArray data1 = response.getJSONArray("report_excen");

                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        String Id = jobj.getString("ex_id");
                        String date = jobj.getString("ex_tdate");
                        System.out.println("###date======"+date);
                        String km = jobj.getString("km");
                        String amount = jobj.getString("amount");

                        History_Exid_List.add(Id);
                        // The serial number is generated locally from the array position, starting
                        // at 1: the first record gets 1 and the third gets 3.
                        History_Exsrno_List.add("" + (i + 1));
                        History_Exdate_List.add(date);
                        History_Exkm_List.add(km);
                        History_Examount_List.add(amount);

                    }
                }
                catch(Exception e)
                {
                    // After a parse failure, the rows read so far remain and the rest are dropped.
                    System.out.println("Error in http connection " + e.toString());

                }
                // Print result data to console
                Log.i("##", "##" + response.toString());

            }

        };
    }
    /**
     * Result dialog for a successful update. It behaves like Visit_Report but dismisses before
     * starting the next activity.
     */
    void Visit_Report3(String Msg)
    {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + Msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        final Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();

                Intent i = new Intent(Employee_View_Report.this, View_Employee_Ptr_Report.class);
                i.putExtra("Empid", Employee_Id);
                i.putExtra("Empname", Employee_Name);
                startActivity(i);
                finish();

            }
        });
        dialog.show();


    }
    /**
     * Back does not simply pop this screen. It starts View_Employee_Ptr_Report again with the same
     * employee extras and finishes this activity.
     */
    @Override
    public void onBackPressed()
    {
        Intent i = new Intent(Employee_View_Report.this, View_Employee_Ptr_Report.class);
        i.putExtra("Empid", Employee_Id);
        i.putExtra("Empname", Employee_Name);
        startActivity(i);
        finish();
    }
    /**
     * Result dialog for a failed or unknown update. OK only closes it, leaving the edited figures
     * in place for another attempt.
     */
    void Visit_Report4(String Msg)
    {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + Msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        final Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();

            }
        });
        dialog.show();


    }
    /**
     * Only the toolbar home arrow is handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId()) {
            case android.R.id.home:


                // Home finishes the activity without starting View_Employee_Ptr_Report, unlike the
                // back button, so the user returns to whatever screen lies beneath in the task.
                finish();
                break;
            default:
                break;
        }


        // Reached for every item, including home after finish, so the base class still sees the
        // selection.
        return super.onOptionsItemSelected(menuItem);
    }
}

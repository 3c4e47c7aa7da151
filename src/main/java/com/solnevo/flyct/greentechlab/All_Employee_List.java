/*
 * Shows a searchable list of employees fetched from a web service. onCreate reads an employee id
 * and a setting id from the local SQLite user rows, wires four tab-like layouts whose clicks only
 * swap background highlights, and then starts General_Manager. That task shows a blocking progress
 * dialog, posts the two ids, parses the "employee_table" array into twelve parallel string lists
 * and, back on the UI thread, binds them to the ListView through a Director_Adaptor. The search
 * box then rebuilds the adapter on each edit: from the full lists when the text is empty, or from
 * the rows whose name starts with the typed text.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Adaptor;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class All_Employee_List extends AppCompatActivity {
    Toolbar toolbar;
    EditText Edt_Search;
    RelativeLayout r_mobile,r_mobile1,r_dth,r_electricity;
    LinearLayout mobile1,mobile,dth,electricity,Linear_Filter,Linear_Cancel;
    TextView tv_tittle,Count;
    String tDealer;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it is only non-null once the task
     * has started.
     */
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    /**
     * Both ids are set in onCreate from the stored user and read in doInBackground as request
     * parameters; with no stored user they stay null.
     */
    String Employee_Id;
    String M_Setting_Id;
    ListView listView;
    /**
     * Parallel lists: index i in each of these twelve lists describes the same employee, because
     * doInBackground appends one value to every list per JSON row in the same pass. The adapter
     * and the search filter both rely on this alignment.
     */
    ArrayList<String> Employee_Id_List = new ArrayList<String>();
    ArrayList<String> Employee_Name_List = new ArrayList<String>();
    ArrayList<String> Employee_Designation_List = new ArrayList<String>();
    ArrayList<String> Employee_Address_List = new ArrayList<String>();
    ArrayList<String> Employee_Email_List = new ArrayList<String>();
    ArrayList<String> Employee_Contact_List = new ArrayList<String>();
    ArrayList<String> Employee_Location_List = new ArrayList<String>();
    ArrayList<String> Employee_Headquator_List = new ArrayList<String>();
    ArrayList<String> Employee_order_List = new ArrayList<String>();
    ArrayList<String> Employee_payment_List = new ArrayList<String>();
    ArrayList<String> Employee_expences_List = new ArrayList<String>();
    ArrayList<String> Employee_dealer_List = new ArrayList<String>();


    /**
     * Filtered copies of seven of the full lists, rebuilt from empty on each search callback; they
     * hold only the rows whose name matches the typed prefix, in their original order.
     */
    ArrayList<String> Employee_Id_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<String>();
    ArrayList<String> Employee_order_List1 = new ArrayList<String>();
    ArrayList<String> Employee_payment_List1 = new ArrayList<String>();
    ArrayList<String> Employee_expences_List1 = new ArrayList<String>();
    ArrayList<String> Employee_dealer_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Contact_List1 = new ArrayList<String>();

    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    SQLiteAdapter sqLiteAdapter;
    /**
     * Never updated in place; each search change builds a new adapter and sets it on listView.
     */
    Director_Adaptor adapter;
    private Typeface tf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all__employee__list);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();

        dbhandle = new SQLiteAdapter(getApplicationContext());
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
        //open db
        dbhandle.openToRead();
        // Each pass overwrites both ids, so only the last user row's values survive; with an empty
        // result both fields keep their previous value, null on first creation.
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
            M_Setting_Id = userlist.get(i).getStatus_Id();
            System.out.println("###Employee_Id====" + Employee_Id);
        }
        // The database is closed right after this read; nothing later in the activity uses
        // dbhandle.
        dbhandle.close();

        Linear_Filter = (LinearLayout)findViewById(R.id.Linear_Filter);
        Linear_Cancel = (LinearLayout)findViewById(R.id.Linear_Cancel);
        // The filter and cancel bars and the count label are hidden, so this screen shows only the
        // title, search box and list.
        Linear_Cancel.setVisibility(View.GONE);
        Linear_Filter.setVisibility(View.GONE);

        listView = (ListView)findViewById(R.id.mixlistview);
        Edt_Search = (EditText)findViewById(R.id.Edt_Search);
        tv_tittle = (TextView)findViewById(R.id.tv_tittle);
        Count = (TextView)findViewById(R.id.tv_count);
        Count.setVisibility(View.GONE);
        tv_tittle.setText("Employee List");

        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);

        r_mobile = (RelativeLayout)findViewById(R.id.relativelayout_mobile);
        r_dth = (RelativeLayout)findViewById(R.id.relativelayout_dht);
        r_electricity = (RelativeLayout)findViewById(R.id.relativelayout_electricity);

        mobile1 = (LinearLayout)findViewById(R.id.l1_mobile1);
        // The four layouts act as a single-choice highlight: a click gives the clicked layout the
        // selected background and resets the other three, and no list data changes. This listener
        // uses mobile, dth and electricity, which are assigned further down; that works because a
        // click can only arrive after onCreate has returned.
        mobile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mobile1.setBackgroundResource(R.drawable.layouttopselected);
                mobile.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttop);
            }
        });

        mobile = (LinearLayout)findViewById(R.id.l1_mobile);
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mobile.setBackgroundResource(R.drawable. layouttopselected);
                mobile1.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttop);
            }
        });

        dth = (LinearLayout)findViewById(R.id.l1_dth);
        dth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mobile.setBackgroundResource(R.drawable.layouttop);
                mobile1.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttopselected);
                electricity.setBackgroundResource(R.drawable.layouttop);
            }
        });

        electricity = (LinearLayout)findViewById(R.id.l1_electricity);
        electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mobile.setBackgroundResource(R.drawable.layouttop);
                mobile1.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttopselected);
            }
        });
        // Started last, after listView and Edt_Search have been looked up, because onPostExecute
        // uses both.
        new All_Employee_List.General_Manager().execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this activity; the superclass handler is still called
            // afterwards.
            case android.R.id.home:
                finish();

                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the employee list off the UI thread; the String params passed to execute are ignored,
     * as the request uses the activity's id fields.
     */
    public class General_Manager extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot dismiss it or use the screen until onPostExecute
            // hides it.
            pDialog = new ProgressDialog(All_Employee_List.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Fresh lists on each run, so a repeated run does not append to earlier results and no
            // stale filter match survives.
            Employee_Id_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Employee_Designation_List = new ArrayList<String>();
            Employee_Address_List = new ArrayList<String>();
            Employee_Email_List = new ArrayList<String>();
            Employee_Contact_List = new ArrayList<String>();
            Employee_Location_List = new ArrayList<String>();
            Employee_Headquator_List = new ArrayList<String>();
            Employee_order_List = new ArrayList<String>();
            Employee_payment_List = new ArrayList<String>();
            Employee_expences_List = new ArrayList<String>();
            Employee_dealer_List = new ArrayList<String>();


            Employee_Id_List1 = new ArrayList<String>();
            Employee_Name_List1 = new ArrayList<String>();
            Employee_order_List1 = new ArrayList<String>();
            Employee_payment_List1 = new ArrayList<String>();
            Employee_expences_List1 = new ArrayList<String>();
            Employee_dealer_List1 = new ArrayList<String>();
            Employee_Contact_List1 = new ArrayList<String>();

            // The request carries only the two ids read from the local database in onCreate.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));

            try {

                String strResponse = networkUtils
                        .getNormalResponce(
                                "https://api.example/new_webservices/director/director_employee_list.php?",
                        nameValuePair);

                Log.i("##","#strResponse: "+strResponse);

                // Any failure in the request or in parsing the response as a JSON object jumps to
                // the catch below, leaving the lists empty.
                data = new JSONObject(strResponse);

                JSONArray Employeearray = data.getJSONArray("employee_table");

                System.out.println("####Employeearray=="+Employeearray);

                // All twelve fields are read with getString, which throws when a key is missing,
                // before any list is appended. A failing row therefore never leaves the lists
                // misaligned, and the rows before it are kept. Example: if the third of five rows
                // lacks "et_email", every list ends with two entries.
                for (int i1 = 0; i1 < Employeearray.length(); i1++) {
                    JSONObject jobj = Employeearray.getJSONObject(i1);
                    //employee
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");
                    String emp_design = jobj.getString("et_designation");
                    String emp_address = jobj.getString("et_add");
                    String emp_email = jobj.getString("et_email");
                    String emp_contact = jobj.getString("et_contact");
                    String emp_location = jobj.getString("et_location");
                    String emp_headquotor = jobj.getString("et_head_quar");
                    //summary
                    String emp_order = jobj.getString("total_order_count");
                    String emp_payment = jobj.getString("total_payment_count");
                    String emp_expences = jobj.getString("total_expance_count");
                    String emp_dealer = jobj.getString("num_dealer");

                    Log.i("#First#","#emp_name# "+emp_name);
                    Log.i("#First#","#emp_design# "+emp_design);

                    System.out.println("####design"+emp_design);

                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);
                    Employee_Designation_List.add(emp_design);
                    Employee_Address_List.add(emp_address);
                    Employee_Email_List.add(emp_email);
                    Employee_Contact_List.add(emp_contact);
                    Employee_Location_List.add(emp_location);
                    Employee_Headquator_List.add(emp_headquotor);
                    Employee_order_List.add(emp_order);
                    Employee_payment_List.add(emp_payment);
                    Employee_expences_List.add(emp_expences);
                    Employee_dealer_List.add(emp_dealer);

                }

            } catch (Exception e) {
                // The error is only printed; the task still returns normally and onPostExecute
                // shows whatever rows were parsed, possibly none.
                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground, so it can touch the dialog and views
            // directly.
            if (pDialog.isShowing())
                pDialog.dismiss();

            // First binding, with the full lists in server order.
            adapter = new Director_Adaptor(All_Employee_List.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                    Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,
                    Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
            listView.setAdapter(adapter);
            // Attached only after the data has loaded, so text typed before then does not filter
            // until the next edit.
            Edt_Search.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = "" + s;
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();

                    // Empty search text restores the full, unfiltered list.
                    if (!text.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            // The match is a case-insensitive prefix test on the name only: typing
                            // "ab" keeps "Abc" and "ABD" but drops "Cab".
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(text.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));

                            } else {
                                // Whatever this sets is replaced by the filtered adapter after the
                                // loop, so the list ends up showing only the matches.
                                adapter = new Director_Adaptor(All_Employee_List.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                        Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,
                                        Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // Designation, address, email, location and headquarters are taken from
                        // the matching rows too, so each row shows its own employee's details.
                        adapter = new Director_Adaptor(All_Employee_List.this,Employee_Id_List1,Employee_Name_List1,Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Designation_List, text),
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Address_List, text),Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Email_List, text),Employee_Contact_List1,
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Location_List, text),Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Headquator_List, text),
                                Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        // With no matching names, the id, name, contact and count lists are empty,
                        // so the list shows no rows.
                        listView.setAdapter(adapter);
                    } else {
                        // Clearing the box, for example by deleting the last character, shows
                        // every employee again.
                        adapter = new Director_Adaptor(All_Employee_List.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,
                                Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // s holds the text as it was before the change, so this pass filters on the
                    // previous text; onTextChanged runs after it and its adapter replaces the one
                    // set here.
                    String text = "" + s;
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();

                    if (!text.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(text.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));

                            } else {
                                adapter = new Director_Adaptor(All_Employee_List.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                        Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,
                                        Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // Set only until onTextChanged, which follows this callback for the same
                        // edit, builds and sets its own adapter.
                        adapter = new Director_Adaptor(All_Employee_List.this,Employee_Id_List1,Employee_Name_List1,Employee_Designation_List,Employee_Address_List,
                                Employee_Email_List,Employee_Contact_List1,Employee_Location_List,Employee_Headquator_List,
                                Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);
                    } else {
                        adapter = new Director_Adaptor(All_Employee_List.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,
                                Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }
}

/*
 * Lets a user pick an employee and then see that employee's customer list. onCreate reads the
 * stored user id and the last stored user's customer id, starts empDetails to load employee ids
 * and names, and makes the employee field open a chooser built from those names. Picking an entry
 * sets empId, saves the name under "Employee" in "MyPrefs", and starts getDealerList, which
 * fetches that employee's customers and binds them with serial numbers to the list view. Either
 * task failing hides the list and shows the error text. The parallel lists must stay in step,
 * since one position indexes both a name and its id.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Dealer_List_Adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Order_History extends AppCompatActivity {
    ImageView Img_Logo;
    private ListView lv_Dealerlist;
    private EditText ed_Employee;
    /**
     * dealerId and dealerName are scratch values overwritten for each parsed customer; the lists
     * hold the full result.
     */
    String dealerId;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    /**
     * Parallel with emp_name_list: the same index gives one employee's id and name.
     */
    ArrayList<String> emp_id_list = new ArrayList<String>();
    /**
     * Holds 1-based serial numbers that match dealer_id_list and dealer_name_list by index.
     */
    ArrayList<String> Sr_No_list = new ArrayList<String>();
    Dealer_List_Adapter dealer_Adapter;
    private TextView Error;
    ArrayList<String> emp_name_list = new ArrayList<String>();
    ArrayList<String> dealer_id_list = new ArrayList<String>();
    ArrayList<String> dealer_name_list = new ArrayList<String>();
    /**
     * Set to the chosen employee's id in the chooser, but empDetails also writes it for each
     * parsed row, so before any choice it holds the last listed employee's id.
     */
    String empId;
    String empName;
    String USERID;
    String dealerName;
    /**
     * Customer id of the last stored user row, sent as "et_id" when loading the employees.
     */
    String id;
    SQLiteAdapter dbhandle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        Error = (TextView) findViewById(R.id.tv_error);
        // The error text is set once here and made visible only when a task fails.
        Error.setText("Unable to load the list. Please try again.");
        ed_Employee = (EditText) findViewById(R.id.ed_employee);
        lv_Dealerlist = (ListView) findViewById(R.id.lv_dealerlist);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();

        // The database is closed and reopened between the user-id read and the user-row read.
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();

        }
        dbhandle.close();
        // Loads the employee lists as soon as the screen opens; the non-cancelable progress dialog
        // keeps the field from being used meanwhile.
        empDetails Details = new empDetails();
        Details.execute();
        // The chooser adapter is built on each tap from the current emp_name_list, which
        // empDetails replaces when it runs.
        ed_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each new tap clears any earlier error and shows the list again.
                Error.setVisibility(View.GONE);
                lv_Dealerlist.setVisibility(View.VISIBLE);
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        getApplicationContext(), R.layout.dorpdowntext, emp_name_list);
                AlertDialog dialog = new AlertDialog.Builder(
                        Activity_Order_History.this)
                        .setTitle("Select Employee")
                        .setAdapter(adapter,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {

                                        ed_Employee.setText(emp_name_list
                                                .get(which));

                                        // which is the tapped position, and the same index gives
                                        // the id; for example, position 2 picks the third name and
                                        // the third id.
                                        empId = emp_id_list.get(which);
                                        dialog.dismiss();
                                        // empId must be set before this task starts, because its
                                        // request reads empId.
                                        getDealerList NewOrder = new getDealerList();
                                        NewOrder.execute();
                                        SharedPreferences sp = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("Employee", "" + emp_name_list
                                                .get(which));
                                        // commit() writes the chosen name to storage before
                                        // returning.
                                        edit.commit();

                                    }
                                }).create();
                dialog.show();

            }
        });

    }

    /**
     * Loads the employees under the user: the request sends id as "et_id", and each item of the
     * "cust_details" array adds its et_id and et_name to the two lists in the same order.
     */
    public class empDetails extends AsyncTask<String, Void, Void> {
        boolean failed;
        JSONObject data;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Order_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            // New lists are made before the request, so a failed load leaves them empty or partly
            // filled and never holding a previous result.
            emp_id_list = new ArrayList<String>();
            emp_name_list = new ArrayList<String>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                nameValuePair.add(new BasicNameValuePair("et_id", id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {

                String strResponse = networkUtils.getNormalResponce(
                        "https://orders.example/new_webservices/area_manager/am_under_emp_list.php?",
                        nameValuePair);

                Log.i("##", "##" + strResponse);

                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("cust_details");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    empId = jobj.getString("et_id");

                    empName = jobj.getString("et_name");

                    emp_id_list.add(empId);
                    emp_name_list.add(empName);

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Always dismissed here, since the dialog cannot be cancelled by the user.
            pDialog.dismiss();
            if (failed) {
                Error.setVisibility(View.VISIBLE);
                lv_Dealerlist.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the customers of the chosen employee: empId is sent as "et_id", and each
     * "cust_details" item adds its cust_id, cust_name and serial number at the same index.
     */
    public class getDealerList extends AsyncTask<String, Void, Void> {
        boolean failed;
        JSONObject data;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Order_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            // Fresh lists for each choice, so the adapter built afterwards shows only this
            // employee's customers.
            dealer_id_list = new ArrayList<String>();
            dealer_name_list = new ArrayList<String>();
            Sr_No_list = new ArrayList<String>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                nameValuePair.add(new BasicNameValuePair("et_id", empId));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {

                String strResponse = networkUtils
                        .getNormalResponce(
                                "https://orders.example/new_webservices/area_manager/customer_list.php?",
                                nameValuePair);

                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("cust_details");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    dealerId = jobj.getString("cust_id");
                    dealerName = jobj.getString("cust_name");
                    dealer_id_list.add(dealerId);
                    dealer_name_list.add(dealerName);
                    // The serial is the 1-based position, so the first customer gets "1" and the
                    // third gets "3".
                    Sr_No_list.add("" + (i + 1));

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // The adapter is built even on failure, from whatever rows were parsed, before the
            // list is hidden.
            dealer_Adapter = new Dealer_List_Adapter(
                    Activity_Order_History.this, dealer_id_list,
                    dealer_name_list, Sr_No_list);
            lv_Dealerlist.setAdapter(dealer_Adapter);
            if (failed) {
                Error.setVisibility(View.VISIBLE);
                lv_Dealerlist.setVisibility(View.GONE);
            }

        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

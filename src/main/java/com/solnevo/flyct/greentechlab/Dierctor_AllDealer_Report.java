/*
 * Loads the director's view of all dealers from a web service and shows them in a list with a
 * total count. onCreate reads the login table, sets up the toolbar and views, then starts the
 * allComplents task. That task shows a blocking progress dialog, fetches and parses the JSON on a
 * worker thread into parallel per-dealer lists, then binds those lists to the ListView on the UI
 * thread. onDestroy cancels the task and dismisses the dialog, so the task's results never reach a
 * destroyed screen.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Alldealer_Adapter;
import adapters.Director_Customer_List_adapter;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Dierctor_AllDealer_Report extends AppCompatActivity {
    Toolbar toolbar;
    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;
    String Employee_Id;
    EditText Edt_Search;
    private ProgressDialog pDialog;
    Director_Alldealer_Adapter adapter;
    ArrayList<String> Order_Value_List = new ArrayList<>();
    ArrayList<String> Order_No_List = new ArrayList<>();
    TextView tv_tittle,Count;
    ListView listView;
    private Typeface tf;
   String tDealer;
    private allComplents task;

    JSONObject jobj = null;

    /**
     * Parallel lists: the entries at one index all describe the same dealer. The task replaces
     * each list with a new one on every run.
     */
    ArrayList<String> Customer_Id_List = new ArrayList<>();
    ArrayList<String> Customer_Name_List = new ArrayList<>();
    ArrayList<String> Customer_Address_List = new ArrayList<>();
    ArrayList<String> Customer_Mobileno_List = new ArrayList<>();
    ArrayList<String> Customer_Email_List = new ArrayList<>();
    ArrayList<String> Employee_Id_List = new ArrayList<>();
    ArrayList<String> Employee_Name_List = new ArrayList<>();
    ArrayList<String> Employee_Designation_List = new ArrayList<>();
    ArrayList<String> Customer_ct_List = new ArrayList<>();
    ArrayList<String> Customer_order_List = new ArrayList<>();
    ArrayList<String> Customer_payment_List = new ArrayList<>();
    ArrayList<String> Customer_Username_List = new ArrayList<>();
    ArrayList<String> Customer_Password_List = new ArrayList<>();
    ArrayList<String> Sr_no_List = new ArrayList<>();

    ArrayList<String> Customer_Id_List1 = new ArrayList<>();
    ArrayList<String> Customer_Name_List1 = new ArrayList<>();
    ArrayList<String> Customer_Mobileno_List1 = new ArrayList<>();
    ArrayList<String> Employee_Id_List1 = new ArrayList<>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<>();
    ArrayList<String> Customer_ct_List1 = new ArrayList<>();
    ArrayList<String> Customer_order_List1 = new ArrayList<>();
    ArrayList<String> Customer_payment_List1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dierctor__all_dealer__report);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();

        //get data from login table
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();

        ArrayList<User> userlist = dbhandle.retrieveAllUser();

        // When several rows exist, only the last row's cust_id is kept. When the table is empty,
        // Employee_Id stays null.
        for (int i = 0; i < userlist.size(); i++) {

            Employee_Id = userlist.get(i).getCust_id();
            System.out.println("######Employee_Id==" + Employee_Id);
        }
        // The database is only needed for the read above, so it is closed before the views are set
        // up.
        dbhandle.close();

        tf = Typeface.createFromAsset(getAssets(),"Calibri.ttf");

        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);

        Count = (TextView) findViewById(R.id.tv_count);

        tv_tittle.setText("Dealer List");


        tv_tittle.setTypeface(tf);
        Edt_Search.setTypeface(tf);

        // The task is kept in a field so that onDestroy can cancel it.
        task = new allComplents();
        task.execute();

    }

    @Override
    protected void onDestroy() {
        if (task != null) {
            // Passing false does not interrupt a request that is already running. A cancelled
            // AsyncTask runs onCancelled instead of onPostExecute, so the list and count are not
            // touched after the activity is gone.
            task.cancel(false);
        }
        // Dismissing the dialog here stops a dialog from outliving its window when the activity is
        // destroyed mid-load.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {


            // Handles the up arrow enabled in onCreate by closing this screen.
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs one fetch-and-display cycle. It writes the activity's list fields on the worker thread,
     * and onPostExecute reads them only after doInBackground has returned.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {

        String success;
        JSONObject data;
        /**
         * Starts false and is set only by the catch block, which makes the failure toast appear.
         */
        boolean failed;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Dierctor_AllDealer_Report.this);
            pDialog.setMessage("Please wait...");
            // The dialog cannot be dismissed by the user, so it blocks the screen until
            // onPostExecute or onDestroy closes it.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            // New lists are created on each run so that a repeated run does not append to earlier
            // results.
            Customer_Id_List1 = new ArrayList<>();
            Customer_Name_List1 = new ArrayList<>();
            Customer_Mobileno_List1 = new ArrayList<>();
            Employee_Id_List1 = new ArrayList<>();
            Employee_Name_List1 = new ArrayList<>();
            Customer_ct_List1 = new ArrayList<>();
            Customer_order_List1 = new ArrayList<>();
            Customer_payment_List1 = new ArrayList<>();
            Customer_Id_List = new ArrayList<>();
            Customer_Name_List = new ArrayList<>();
            Customer_Address_List = new ArrayList<>();
            Customer_Mobileno_List = new ArrayList<>();
            Customer_Email_List = new ArrayList<>();
            Employee_Id_List = new ArrayList<>();
            Employee_Name_List = new ArrayList<>();
            Employee_Designation_List = new ArrayList<>();
            Customer_ct_List = new ArrayList<>();
            Customer_Username_List = new ArrayList<>();
            Customer_Password_List = new ArrayList<>();
            Customer_order_List = new ArrayList<>();
            Customer_payment_List = new ArrayList<>();
            Sr_no_List = new ArrayList<>();

            String url = "https://api.example/new_webservices/gm_panel/director_view_all_dealer.php";

            try {

                String strResponse = networkUtils.getResponce(url);
                // the response carries dealer credentials, so only its size is logged
                Log.i("##", "#strResponse length: " + (strResponse == null ? 0 : strResponse.length()));
                // A null or non-JSON response makes this constructor throw. The catch below
                // handles it, leaving every list empty and tDealer null.
                data = new JSONObject(strResponse);

                // The total comes from the server's own field, not from the number of array
                // entries. A missing key throws and aborts parsing.
                tDealer = data.getString("Total_dealer");

                JSONArray custDetails;

                custDetails = data.getJSONArray("cust_details");

                for (int i = 0; i < custDetails.length(); i++) {

                    JSONObject jobj = custDetails.getJSONObject(i);

                    // All thirteen fields of an entry are read before anything is added. If the
                    // third entry lacks "pass", the loop stops and each list holds exactly two
                    // entries, still aligned by index.
                    String cust_id = jobj.getString("cust_id");
                    String cust_name = jobj.getString("cust_name");
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");
                    String emp_design = jobj.getString("et_designation");
                    String cust_address = jobj.getString("cust_addr");
                    String cust_mobileno = jobj.getString("cust_mob_no");
                    String cust_email = jobj.getString("cust_email");
                    String cust_ctid = jobj.getString("ct_id");
                    String cust_username = jobj.getString("user");
                    String cust_password = jobj.getString("pass");
                    String tot_order = jobj.getString("total_order_count");
                    String tot_payment = jobj.getString("total_payment_count");


                    // The serial number is 1-based: i = 0 gives "1".
                    Sr_no_List.add("" + (i + 1));
                    Customer_Id_List.add(cust_id);
                    Customer_Name_List.add(cust_name);
                    Customer_Address_List.add(cust_address);
                    Customer_Mobileno_List.add(cust_mobileno);
                    Customer_Email_List.add(cust_email);
                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);
                    Employee_Designation_List.add(emp_design);
                    Customer_ct_List.add(cust_ctid);
                    Customer_Username_List.add(cust_username);
                    Customer_Password_List.add(cust_password);
                    Customer_order_List.add(tot_order);
                    Customer_payment_List.add(tot_payment);

                }
            } catch (Exception e) {
                // After a failure, the lists keep whatever entries were added before the
                // exception.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is closed before the result is shown, whether the fetch succeeded or
            // failed.
            if (pDialog.isShowing()){
                pDialog.dismiss();}

            if (failed) {
                Toast.makeText(Dierctor_AllDealer_Report.this, "Unable to load dealer list", Toast.LENGTH_SHORT).show();
            }
            // tDealer is null when the request or parse failed before the total was read. In that
            // case the count label is left unchanged.
            if (tDealer != null) {
                Count.setText("("+tDealer+")");
            }
            // The adapter is bound even after a failure, so an empty or partial list is shown
            // instead of a stale one. The arguments are positional, so their order must match the
            // adapter's constructor.
            listView.setAdapter(new Director_Customer_List_adapter(Dierctor_AllDealer_Report.this, Sr_no_List, Customer_Id_List, Customer_Name_List,
                    Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Employee_Id_List, Customer_Password_List, Employee_Name_List));

        }
    }
}

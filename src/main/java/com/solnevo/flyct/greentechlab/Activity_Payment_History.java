/*
 * Lets the user pick an employee and then lists the dealers linked to that employee. onCreate
 * reads the user and customer ids from the local SQLite database, then starts empDetails, which
 * fetches the employees for that customer id into parallel id and name lists. Tapping the employee
 * field shows those names in a dialog. The choice sets empId, saves the name to the MyPrefs
 * preferences and starts getDealerList, which fetches that employee's dealers and binds them to
 * the ListView. Both background tasks share the progress dialog field and the list fields with the
 * UI thread.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Dealer_List_Adapter1;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.Toast;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Payment_History extends AppCompatActivity {

    private ListView lv_Dealerlist;
    private ProgressDialog pDialog;
    private TextView Error;
    /**
     * dealerId, dealerName and empName are scratch values overwritten for each JSON row. empId is
     * also overwritten by empDetails' loop, and later holds the employee picked in the dialog,
     * which getDealerList sends.
     */
    String USERID, dealerId, dealerName, empId, empName;
    SQLiteAdapter dbhandle;
    ImageView Img_Logo;
    private EditText ed_Employee;
    NetworkUtils networkUtils;
    /**
     * The lists are parallel: index i of emp_id_list and index i of emp_name_list describe the
     * same employee, so one dialog position can be used on both.
     */
    ArrayList<String> emp_id_list = new ArrayList<String>();
    ArrayList<String> emp_name_list = new ArrayList<String>();
    /**
     * The dealer lists are parallel in the same way and are handed together to
     * Dealer_List_Adapter1.
     */
    ArrayList<String> dealer_id_list = new ArrayList<String>();
    ArrayList<String> dealer_name_list = new ArrayList<String>();
    Dealer_List_Adapter1 dealer_Adapter;
    /**
     * Holds the cust_id of the last user row read in onCreate; empDetails sends it as et_id.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        // Tapping the logo starts Activity_Home without finishing this screen, so this screen
        // stays on the back stack.
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }
        });


        Error = (TextView) findViewById(R.id.tv_error);

        ed_Employee = (EditText) findViewById(R.id.ed_employee);
        lv_Dealerlist = (ListView) findViewById(R.id.lv_dealerlist);


        // Each database read is wrapped in openToRead and close, which is why the adapter is
        // reopened for the user table below.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();

        ArrayList<User> userdata = dbhandle.retrieveAllUser();

        // Only the last row's cust_id survives the loop. With user rows A then B, id ends as B's
        // id. With no rows, id stays null and that null is what empDetails adds as et_id.
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();
        }
        dbhandle.close();

        // The employee fetch starts right away. Its non-cancelable progress dialog stays up until
        // the task finishes, so the field below is normally tapped only after the lists are
        // filled.
        new empDetails().execute();
        ed_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Hiding the error text and showing the list prepares the screen for a new dealer
                // result.
                Error.setVisibility(View.GONE);
                lv_Dealerlist.setVisibility(View.VISIBLE);

                // The adapter is built on every tap from whatever list emp_name_list refers to at
                // that moment. This matters because empDetails replaces the field with a new list
                // rather than filling the old one.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        getApplicationContext(), R.layout.dorpdowntext,emp_name_list
                );

                AlertDialog alertDialog = new AlertDialog.Builder(Activity_Payment_History.this).setTitle("Select Employee")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // which is a position in emp_name_list. Because the lists are
                                // parallel, the same index picks the matching id from emp_id_list.
                                ed_Employee.setText(emp_name_list.get(which));
                                empId = emp_id_list.get(which);
                                dialog.dismiss();

                                // getDealerList reads empId on its background thread, so empId
                                // must be set before execute is called, as it is here.
                                new getDealerList().execute();


                                // The chosen name is stored under the key "Employee" in MyPrefs.
                                // commit writes it synchronously before returning.
                                SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();

                                editor.putString("Employee", ""+emp_name_list.get(which));
                                editor.commit();

                            }
                        }).create();
                alertDialog.show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The up arrow closes this screen, and the call still passes on to the superclass
            // afterwards.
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


    /**
     * Fetches the employees for the customer id into emp_id_list and emp_name_list, showing a
     * blocking progress dialog while it runs.
     */
    public class empDetails extends AsyncTask<String, Void, Void> {

        /**
         * Set only when the request or the JSON parsing throws. onPostExecute checks it on the UI
         * thread to decide whether to show the toast.
         */
        boolean failed;


        JSONObject data;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Each task's onPreExecute replaces the shared pDialog field, and onPostExecute
            // dismisses whichever dialog the field refers to at that time.
            pDialog = new ProgressDialog(Activity_Payment_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            // Fresh lists are created on each run, so running the task again does not append
            // duplicate rows. The fields are swapped on the background thread.
            emp_id_list = new ArrayList<String>();
            emp_name_list = new ArrayList<String>();

            List<NameValuePair> nameValuePair;

            nameValuePair = new ArrayList<NameValuePair>();


            try {
                nameValuePair.add(new BasicNameValuePair("et_id", id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }


            try {

                // The response must be a JSON object with a "cust_details" array whose rows each
                // carry et_id and et_name.
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/area_manager/am_under_emp_list.php?", nameValuePair);

                Log.i("##", "##" + strResponse);

                data = new JSONObject(strResponse);

                JSONArray data1 = data.getJSONArray("cust_details");

                // Each row is added to both lists in the same step, which keeps the indexes
                // aligned. A row missing either key throws, stops the loop, sets failed and keeps
                // only the rows parsed before it.
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);

                    // Because empId is overwritten on every row, it holds the last employee's id
                    // after this task until the user picks one in the dialog.
                    empId = jobj.getString("et_id");
                    empName = jobj.getString("et_name");

                    emp_id_list.add(empId);
                    emp_name_list.add(empName);
                }

            } catch (Exception e) {
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dialog is dismissed in every case. On failure, the lists keep any rows parsed
            // before the error, which may be none.
            pDialog.dismiss();
            if (failed) {
                Toast.makeText(Activity_Payment_History.this, "Unable to load employees. Please try again.", Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * Fetches the dealers for empId and binds them to lv_Dealerlist, using the same progress
     * dialog pattern as empDetails.
     */
    public class getDealerList extends AsyncTask<String, Void, Void> {

        boolean failed;


        JSONObject data;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_Payment_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            // The lists are replaced on each run, so each new employee choice starts from an empty
            // dealer list.
            dealer_id_list = new ArrayList<String>();
            dealer_name_list = new ArrayList<String>();


            List<NameValuePair> nameValuePair;

            nameValuePair = new ArrayList<NameValuePair>();


            try {
                nameValuePair.add(new BasicNameValuePair("et_id", empId));

            } catch (Exception e1) {
                e1.printStackTrace();
            }


            try {

                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/area_manager/customer_list.php?", nameValuePair);

                Log.i("##", "##" + strResponse);

                data = new JSONObject(strResponse);

                // Dealer rows come under the same "cust_details" key but use cust_id and
                // cust_name. A missing key ends the loop with failed set.
                JSONArray data1 = data.getJSONArray("cust_details");

                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);

                    dealerId = jobj.getString("cust_id");
                    dealerName = jobj.getString("cust_name");

                    dealer_id_list.add(dealerId);
                    dealer_name_list.add(dealerName);
                }

            } catch (Exception e) {
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();
            // A new adapter is built even when the fetch failed, so the list shows the partial or
            // empty result instead of the previous employee's dealers.
            dealer_Adapter = new Dealer_List_Adapter1(Activity_Payment_History.this, dealer_id_list, dealer_name_list);
            lv_Dealerlist.setAdapter(dealer_Adapter);
            if (failed) {
                Toast.makeText(Activity_Payment_History.this, "Unable to load dealers. Please try again.", Toast.LENGTH_LONG).show();
            }

        }

    }
}

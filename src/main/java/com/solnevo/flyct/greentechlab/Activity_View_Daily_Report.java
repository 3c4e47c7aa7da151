/*
 * Shows the signed-in employee's daily work reports together with the records of who checked them.
 * onCreate reads employee and setting ids from the local SQLite store. If the device reports a
 * connection, makeJsonGETDailyReports posts those ids through the shared Volley queue. The success
 * listener parses two independent arrays from the response, filling report rows into the Dwr_
 * lists and check records into the verify lists. It then passes all nine lists to
 * View_Daily_Expenses_Adapter. The error listener only dismisses the progress dialog and shows a
 * toast.
 */
package com.solnevo.flyct.greentechlab;

import adapters.View_Daily_Expenses_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Inner_Array;
import database.Outer_Array;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_View_Daily_Report extends AppCompatActivity {
    TextView txt_name,txt_employeename;
    String emp_id;
    String M_Setting_Id;
    ArrayList<Inner_Array> Inner_List;
    ArrayList<Outer_Array> Outer_List;
    private ProgressDialog pDialog;
    String USERID,Design;
    ImageView Img_Logo;
    View_Daily_Expenses_Adapter adapter;
    ListView listView;
    SQLiteAdapter dbhandle;
    JSONObject jobj = null;
    ArrayList<String> Employee_Remark_List=new ArrayList<>();

    /**
     * There are two groups of parallel lists. Dwr_id_list, Dwr_date_list and Dwr_time_list hold
     * one entry per report. The other six hold one entry per check record, with Dwr_id_list1
     * carrying that record's report id, so the two groups can differ in length.
     */
    ArrayList<String> Dwr_id_list = new ArrayList<>();
    ArrayList<String> Dwr_id_list1 = new ArrayList<>();
    ArrayList<String> Dwr_date_list = new ArrayList<>();
    ArrayList<String> Dwr_time_list = new ArrayList<>();

    ArrayList<String> Verify_id_list = new ArrayList<>();
    ArrayList<String> Emp_id_list = new ArrayList<>();
    ArrayList<String> Emp_name_list = new ArrayList<>();
    ArrayList<String> Verify_Status_list = new ArrayList<>();
    NetworkUtils networkUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__view__daily__report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_employeename = (TextView) findViewById(R.id.txt_employeename);
        txt_name.setText("Check Report");

        dbhandle = new SQLiteAdapter(getApplicationContext());

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        // Both ids come from the same user, the last one in the store, since each pass overwrites
        // them; with no stored users both stay null.
        dbhandle.openToRead();
        final ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();

        Inner_List = new ArrayList<>();

        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

            }
        });

        // Connectivity is judged by comparing NetworkUtil's status text to an exact string. When
        // not connected, only a toast is shown: no request is sent and no progress dialog appears,
        // so the list stays empty.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

        } else {
            makeJsonGETDailyReports();
        }
    }

    /**
     * Shows a non-cancelable progress dialog, replaces the result lists and queues a POST with
     * et_id and mseting_id. The call returns at once, and the listeners built below dismiss the
     * dialog when the request succeeds or fails.
     */
    private void makeJsonGETDailyReports() {
        System.out.println("###Design==" + Design + "");

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // These lists are replaced before the request so that entries from an earlier call are not
        // mixed into this one.
        Dwr_id_list = new ArrayList<>();
        Dwr_date_list = new ArrayList<>();
        Dwr_time_list = new ArrayList<>();

        Verify_id_list = new ArrayList<>();
        Emp_id_list = new ArrayList<>();
        Emp_name_list = new ArrayList<>();
        Verify_Status_list = new ArrayList<>();
        Employee_Remark_List=new ArrayList<>();



        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", emp_id);
        params.put("mseting_id", M_Setting_Id);
        System.out.println("###Login==" + emp_id + "");


        // The request is only queued here on the app-wide queue from AppController; results arrive
        // later in the success or error listener.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://portal.example/new_webservices/sale_officer/view_dwr_report.php?", params,
                createRequestSuccessListenerDailyReports(), createRequestErrorListenerDailyReports());
        requestQueue.add(jsObjRequest);
    }


    private Response.ErrorListener createRequestErrorListenerDailyReports() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Dismisses only while the dialog is still showing, and leaves the screen as it is
                // apart from the toast.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
                Toast.makeText(getApplicationContext(), "Unable to load report. Please try again.", Toast.LENGTH_SHORT).show();
            }

        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerDailyReports() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {
                    // Report rows are parsed in their own try block, so a missing or malformed
                    // ptr_delear array shows a toast but the check records below are still parsed.
                    // optString does not throw on a missing field, so only a bad array or bad item
                    // stops the loop early.
                    JSONArray data1 = response.getJSONArray("ptr_delear");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        String Id = jobj.optString("dwr_id");
                        String Date = jobj.optString("dwr_date");
                        String Time = jobj.optString("dwr_time");

                        Dwr_id_list.add(Id);
                        Dwr_date_list.add(Date);
                        Dwr_time_list.add(Time);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to read report data.", Toast.LENGTH_SHORT).show();
                }
                try {
                    // A failure in this block is only logged, with no toast, and the adapter below
                    // is still built from whatever was parsed.
                    JSONArray data2 = response.getJSONArray("check_person_array");
                    for (int i = 0; i < data2.length(); i++) {
                        JSONObject jobj1 = data2.getJSONObject(i);

                        String dwr_id = jobj1.optString("fk_dwr_id");
                        String verifyid = jobj1.optString("report_verify_id");
                        String empid = jobj1.optString("et_id");
                        String empname = jobj1.optString("et_name");
                        String verifystatus = jobj1.optString("report_verify_status");

                        String Employee_Remark=jobj1.optString("report_verify_remark");
                        Verify_id_list.add(verifyid);
                        Emp_id_list.add(empid);
                        Emp_name_list.add(empname);
                        Verify_Status_list.add(verifystatus);
                        Dwr_id_list1.add(dwr_id);
                        Employee_Remark_List.add(Employee_Remark);

                        System.out.println("######Name====" + empname + "");
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // The adapter is built after both parses whether or not they succeeded, so partial
                // results are shown. For example, if ptr_delear has 2 rows and check_person_array
                // has 3, the adapter receives three lists of length 2 and six of length 3.
                adapter = new View_Daily_Expenses_Adapter(Activity_View_Daily_Report.this, Dwr_id_list, Dwr_date_list,
                        Dwr_time_list, Verify_id_list, Emp_id_list, Emp_name_list, Verify_Status_list,
                        Dwr_id_list1,Employee_Remark_List);
                listView.setAdapter(adapter);


            }
        };
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and returns to the previous one.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}

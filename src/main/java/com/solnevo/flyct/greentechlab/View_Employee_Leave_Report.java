/*
 * Shows the leave records of one employee, identified by the "Empid", "Empname" and "Design"
 * intent extras. When connected, it posts the employee id as "et_id" through the shared Volley
 * request queue. The success listener parses "check_leave_table" into five parallel lists and
 * binds them, together with Design, to View_Employee_Leave_Report_Adapter. The error listener only
 * dismisses the progress dialog and logs. Both listeners run after makeJsonGETCustomer has
 * replaced the lists and shown the dialog.
 */
package com.solnevo.flyct.greentechlab;

import adapters.View_Employee_Leave_Report_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class View_Employee_Leave_Report extends AppCompatActivity {

    /**
     * Employee_Id comes from the intent and becomes the request's et_id. Design is only handed to
     * the adapter. emp_id and USERID are read from the local database.
     */
    String Employee_Id, Employee_Name, Design,USERID,emp_id;
    TextView txt_employeename, txt_name;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    ImageView Img_Logo;
    JSONObject jobj = null;
    ListView listView;
    View_Employee_Leave_Report_Adapter adapter;
    private ProgressDialog pDialog;

    /**
     * Parallel lists: the same index in each describes one leave record. am_status goes into list1
     * and so_status into list2.
     */
    ArrayList<String> Leave_id_list = new ArrayList<>();
    ArrayList<String> Leave_date_list = new ArrayList<>();
    ArrayList<String> Leave_reason_list = new ArrayList<>();
    ArrayList<String> Leave_status_list1 = new ArrayList<>();
    ArrayList<String> Leave_status_list2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__employee__leave__report);

        txt_employeename = (TextView) findViewById(R.id.txt_employeename);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Leave Report");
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
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            // Each pass overwrites emp_id, so the last user row's customer id remains.
            emp_id = userdata.get(i).getCust_id();

        }
        dbhandle.close();

        Intent i = getIntent();
        Employee_Id = i.getStringExtra("Empid");
        System.out.println("####Emp_ID===" + Employee_Id);
        Employee_Name = i.getStringExtra("Empname");
        Design = i.getStringExtra("Design");
        // If "Empname" was not supplied, string concatenation shows "Employee Name: null".
        txt_employeename.setText("Employee Name: " + Employee_Name);

        listView = (ListView) findViewById(R.id.listView);
        // Only this exact status text blocks the request. When it matches, no request is made and
        // the list never gets an adapter.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals(
                "Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        } else {
            makeJsonGETCustomer();
        }
    }

    private void makeJsonGETCustomer() {

        System.out.println("###Design==" + Design);

        // The dialog is shown before the request is queued, and both listeners dismiss it.
        pDialog = new ProgressDialog(View_Employee_Leave_Report.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Clear Array List
        Leave_id_list = new ArrayList<String>();
        // All five lists are replaced with new ones before each request, so a repeated call does
        // not append to rows from an earlier one.
        Leave_date_list = new ArrayList<String>();
        Leave_reason_list = new ArrayList<String>();
        Leave_status_list1 = new ArrayList<String>();
        Leave_status_list2 = new ArrayList<String>();

        // Post params to be sent to the server
        Map<String, String> params = new HashMap<String, String>();
        // Holds null if the "Empid" extra was missing.
        params.put("et_id", Employee_Id);

        // The request goes on the queue held by AppController. Volley delivers the listener
        // callbacks on the main thread, so they can touch views directly.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://app.example/new_webservices/leave_report/view_leave_report.php?", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);

    }

    /**
     * Creates a new response error listener
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The isShowing guard keeps the dismiss conditional on the dialog still being
                // visible.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // These codes are exexuted when an Error has occured
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Creates a new response listener
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {

        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // Each row's five values are read before any add, so a row that fails part-way
                // adds nothing and the lists keep equal lengths. Rows parsed before the error
                // remain.
                try {
                    JSONArray data1 = response.getJSONArray("check_leave_table");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        String Id = jobj.getString("lt_id");
                        String Date = jobj.getString("date");
                        String Reason = jobj.getString("lt_reason");
                        String Status1 = jobj.getString("am_status");
                        String Status2 = jobj.getString("so_status");

                        System.out.println("###status1==" + Status1);
                        System.out.println("###status2==" + Status2);

                        Leave_id_list.add(Id);
                        Leave_date_list.add(Date);
                        Leave_reason_list.add(Reason);
                       Leave_status_list1.add(Status1);
                       Leave_status_list2.add(Status2);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load leave report", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##" + response.toString());

                // Reached after both a clean parse and a parse error, so a partial result is still
                // listed beneath the error toast.
                adapter =
                        new View_Employee_Leave_Report_Adapter(
                                View_Employee_Leave_Report.this,
                                Design,
                                Leave_id_list,
                                Leave_date_list,
                                Leave_reason_list,
                                Leave_status_list1,
                                Leave_status_list2
                                );
                listView.setAdapter(adapter);
            }
        };
    }

}

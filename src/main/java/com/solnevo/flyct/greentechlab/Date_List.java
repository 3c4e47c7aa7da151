/*
 * Fetches and lists the report dates of one employee. onCreate takes the employee id from the
 * Intent and the setting id from the locally stored user, then posts both through makeJsonGETDate.
 * Volley calls one of the two listeners back on the main thread. The success listener fills five
 * parallel lists, one entry per returned record at the same index, and hands them to Date_Adapter.
 * The error listener closes the progress dialog and tells the user.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Date_Adapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;
import config.ProjectConfig;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The dates on which the employee in the "EmployeeId" extra sent a daily report. Each row of
 * Date_Adapter opens that date's record or accepts or rejects it.
 */
public class Date_List extends AppCompatActivity {

    /**
     * M_Setting_Id stays null when the local user table is empty.
     */
    String Employee_Id, M_Setting_Id;
    SQLiteAdapter dbhandle;
    ListView list;
    Date_Adapter adapter;
    private ProgressDialog pDialog;
    ArrayList<String> Ptr_Date_List = new ArrayList<>();
    /**
     * Parallel to Ptr_Date_List: index i of every list describes the same date record.
     */
    ArrayList<String> Ptr_Did_List = new ArrayList<>();
    /**
     * Holds the same employee id once per row, so the adapter can read it by position like the
     * other lists.
     */
    ArrayList<String> Ptr_Employeeid_list = new ArrayList<>();
    ArrayList<String> Ptr_Seniourverifystatus_list = new ArrayList<>();
    ArrayList<String> Ptr_Superseniourverifystatus_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date__list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Report Dates");

        Employee_Id = getIntent().getStringExtra("EmployeeId");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites M_Setting_Id, so with several stored users the last row's status id
        // is the one sent.
        for (int i = 0; i < userdata.size(); i++) {
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();
        list = (ListView) findViewById(R.id.listView);
        makeJsonGETDate();
    }

    private void makeJsonGETDate() {
        // The dialog cannot be cancelled, so it stays until one of the listeners dismisses it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("et_id", Employee_Id);
        params.put("mseting_id", M_Setting_Id);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Sent as a POST form with the keys et_id and mseting_id; the reply is parsed as a JSON
        // object.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, ProjectConfig.PTR_DATE, params,
                createRequestSuccessListenerDate(), createRequestErrorListenerDate());
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerDate() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The isShowing check avoids dismissing a dialog that is already gone.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
                Toast.makeText(Date_List.this, "Unable to load report dates. Please try again.",
                        Toast.LENGTH_LONG).show();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerDate() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Records come in the ptr_delear array. A missing key throws and ends the loop
                    // but keeps the rows already read; for example, a failure on the third record
                    // leaves two rows on screen.
                    JSONArray data1 = response.getJSONArray("ptr_delear");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        Ptr_Date_List.add(jobj.getString("ptr_tdate"));
                        Ptr_Did_List.add(jobj.getString("ptr_did"));
                        Ptr_Employeeid_list.add(Employee_Id);
                        Ptr_Seniourverifystatus_list.add(jobj.getString("senior_verify_status"));
                        Ptr_Superseniourverifystatus_list.add(jobj.getString("super_senior_verify_status"));
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter is set even when parsing failed, so an empty or partial list is
                // shown.
                adapter = new Date_Adapter(Date_List.this, Ptr_Date_List, Ptr_Did_List, Ptr_Employeeid_list,
                        Ptr_Seniourverifystatus_list, Ptr_Superseniourverifystatus_list);
                list.setAdapter(adapter);
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes this screen and returns to the one below it in the back
        // stack.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

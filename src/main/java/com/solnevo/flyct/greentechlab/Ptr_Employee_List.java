/*
 * Shows the employees linked to the signed-in user for a check report. onCreate reads the stored
 * user rows for emp_id and M_Setting_Id, hides the category bar, and when online calls
 * makeJsonGETCustomer. That method posts et_id and mseting_id through the shared Volley queue; its
 * success listener parses "cust_details" into parallel lists and sets a new Employee_ListAdaptor5
 * on the ListView. Two more request and listener pairs, with suffixes 1 and 2, follow the same
 * pattern against other endpoints with Design "1" and "2" and without the status field. The
 * listeners read the fields pDialog, Design and the lists when the response arrives, not when the
 * request is made.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Employee_ListAdaptor5;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Ptr_Employee_List extends AppCompatActivity {
    JSONObject jobj = null;
    InputStream inputStream;

    private ProgressDialog pDialog;
    NetworkUtils networkUtils;

    SQLiteAdapter dbhandle;
    TextView txt_name,tv_Employee,tv_Farmer,tv_Expenses;
    ListView list;
    String USERID;
    LinearLayout ll_category,ll_Employee,ll_Farmer;
    Employee_ListAdaptor5 adapter;
    /**
     * Parallel lists: index i in each of the four describes the same row; sr_id_list holds the
     * 1-based serial shown for that row.
     */
    ArrayList<String> Employee_Name_List=new ArrayList<String>();
    ArrayList<String> Employee_Id_List=new ArrayList<String>();
    ArrayList<String> sr_id_list=new ArrayList<String>();
    ArrayList<String> Employee_Checkingstatus_List=new ArrayList<String>();

    /**
     * Set to "0", "1" or "2" by whichever request method ran last, and read by the listener when
     * the adapter is built.
     */
    String Design,M_Setting_Id;
    String emp_id,Designation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptr__employee__list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name=(TextView) findViewById(R.id.txt_name);
        txt_name.setText("Check Report");

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // Each read opens and closes the database, so it is reopened before the user rows are read
        // below.
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        tv_Employee=(TextView)findViewById(R.id.tv_employee);
        tv_Farmer=(TextView)findViewById(R.id.tv_farmer);

        ll_Employee=(LinearLayout)findViewById(R.id.ll_employee);
        ll_category=(LinearLayout)findViewById(R.id.ll_category);
        ll_Farmer=(LinearLayout)findViewById(R.id.ll_farmer);

        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Later rows overwrite earlier ones, so the last stored user supplies emp_id, Designation
        // and M_Setting_Id.
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            System.out.println("####Employee_Id=="+ emp_id);
            Designation = userdata.get(i).getDesignation();
            System.out.println("####Designation==="+ Designation);
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();
        list = (ListView) findViewById(R.id.listView);

        networkUtils = new NetworkUtils();
        // The category bar is hidden for every path on this screen.
        ll_category.setVisibility(View.GONE);

        // Offline, only a toast appears and no adapter is ever set, so the list stays blank.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

        } else {
            makeJsonGETCustomer();
        }


    }

    private void makeJsonGETCustomer() {
        // Set before the request is sent, so the adapter created in the listener receives "0".
        Design="0";
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh lists on each call keep a repeated request from appending to rows from an earlier
        // response.
        Employee_Name_List=new ArrayList<String>();
        Employee_Id_List=new ArrayList<String>();
        sr_id_list=new ArrayList<String>();
        Employee_Checkingstatus_List=new ArrayList<String>();
        String url = "https://service.example/new_webservices/sale_officer/sale_officer_emp_list.php?";
        // Post params to be sent to the server
        Map<String, String> params = new HashMap();
        // Both values come from the last user row and are null if the table was empty.
        params.put("et_id", emp_id);
        params.put("mseting_id", M_Setting_Id);

        // Uses the application-wide queue from AppController, so the request outlives no local
        // queue object.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        // A POST with the params map; new listener objects are created for each request.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, url, params,
                this.createRequestSuccessListenerCustomer(), this.createRequestErrorListenerCustomer());

        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the dialog closes and the failure is only logged; the list keeps
                // whatever adapter it had.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // If the key or a row field is missing, the catch keeps the rows parsed so
                    // far, and an adapter is still built below, possibly empty.
                    JSONArray data1 = response.getJSONArray("cust_details");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String employee_id = jobj.getString("fk_et_id");
                        String employee_name = jobj.getString("et_name");
                        String status = jobj.getString("status");

                        System.out.println("###Employee_Name=="+ employee_name);
                        System.out.println("###Employee_id=="+employee_id);
                        // Serial number from the loop index, so the third row gets "3".
                        sr_id_list.add(""+(i+1));
                        Employee_Name_List.add(employee_name);
                        Employee_Id_List.add(employee_id);
                        Employee_Checkingstatus_List.add(status);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());

                // A new adapter replaces any earlier one on each successful response.
                adapter = new Employee_ListAdaptor5(Ptr_Employee_List.this, Design, sr_id_list,Employee_Name_List, Employee_Id_List,Employee_Checkingstatus_List );
                list.setAdapter(adapter);
            }
        };
    }

    private void makeJsonGETCustomer1() {
        // This path uses Design "1" for the adapter it builds.
        Design="1";
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Design = "1";
        // Only three lists are reset here; Employee_Checkingstatus_List keeps what an earlier call
        // left in it, and this path adds nothing to it.
        Employee_Name_List=new ArrayList<String>();
        Employee_Id_List=new ArrayList<String>();
        sr_id_list=new ArrayList<String>();
        // Different endpoint from makeJsonGETCustomer, but the same et_id and mseting_id
        // parameters.
        String url = "https://service.example/new_webservices/area_manager/am_under_emp_list.php?";
        // Post params to be sent to the server
        Map<String, String> params = new HashMap();
        params.put("et_id", emp_id);
        params.put("mseting_id", M_Setting_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, url, params,
                this.createRequestSuccessListenerCustomer1(), this.createRequestErrorListenerCustomer1());

        requestQueue.add(jsObjRequest);
    }

    /**
     * Same handling as the first error listener: close the dialog and log.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Parsed from the same "cust_details" key as the first listener.
                    JSONArray data1 = response.getJSONArray("cust_details");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        // Reads "et_id" here, where the first listener reads "fk_et_id"; no status
                        // is read.
                        String employee_id = jobj.getString("et_id");
                        String employee_name = jobj.getString("et_name");

                        System.out.println("###Employee_Name=="+ employee_name);
                        System.out.println("###Employee_id=="+employee_id);
                        sr_id_list.add(""+(i+1));
                        Employee_Name_List.add(employee_name);
                        Employee_Id_List.add(employee_id);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());

                // Passes the status list even though this path does not fill it.
                adapter = new Employee_ListAdaptor5(Ptr_Employee_List.this, Design, sr_id_list,Employee_Name_List, Employee_Id_List,Employee_Checkingstatus_List );
                list.setAdapter(adapter);
            }
        };
    }

    private void makeJsonGETCustomer2() {

        // This path uses Design "2" for the adapter it builds.
        Design="2";
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // As in makeJsonGETCustomer1, the status list is not reset here.
        Employee_Name_List=new ArrayList<String>();
        Employee_Id_List=new ArrayList<String>();
        sr_id_list=new ArrayList<String>();

        String url = "https://service.example/new_webservices/area_manager/all_fa_under_am.php?";
        // Post params to be sent to the server
        Map<String, String> params = new HashMap();
        params.put("et_id", emp_id);
        params.put("mseting_id", M_Setting_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, url, params,
                this.createRequestSuccessListenerCustomer2(), this.createRequestErrorListenerCustomer2());

        requestQueue.add(jsObjRequest);
    }

    /**
     * Same handling as the other error listeners.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray data1 = response.getJSONArray("cust_details");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        // Same fields as the Design "1" listener: "et_id" and "et_name" only.
                        String employee_id = jobj.getString("et_id");
                        String employee_name = jobj.getString("et_name");

                        System.out.println("###Employee_Name=="+ employee_name);
                        System.out.println("###Employee_id=="+employee_id);
                        sr_id_list.add(""+(i+1));
                        Employee_Name_List.add(employee_name);
                        Employee_Id_List.add(employee_id);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());

                // Built after the try block, so even a failed parse replaces the current adapter.
                adapter = new Employee_ListAdaptor5(Ptr_Employee_List.this, Design, sr_id_list,Employee_Name_List, Employee_Id_List,Employee_Checkingstatus_List );
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * The toolbar up arrow finishes this screen; other items go to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: //finish the activity
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}

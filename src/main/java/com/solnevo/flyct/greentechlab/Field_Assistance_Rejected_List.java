/*
 * Shows the rejected daily work reports for the employee saved on the device. On create, the
 * activity reads the user id, employee id and designation from the local SQLite store. If a
 * connection is reported, it posts the employee id to a web service through the shared Volley
 * queue. The success listener reads each element of the reply's "ptr_delear" array into nine
 * parallel lists and builds the list adapter from them. The request methods and their listeners
 * share the progress dialog field: a request shows it, and either outcome dismisses it.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Rejected_Reportlist_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

public class Field_Assistance_Rejected_List extends AppCompatActivity {
    ListView list;

    JSONObject jobj = null;

    TextView txt_name;

    InputStream inputStream;

    Rejected_Reportlist_Adapter adapter;

    SQLiteAdapter dbhandle;

    /**
     * Set in onCreate from the local store; emp_id and Designation come from the last user row
     * read, and emp_id stays null when the store has no users.
     */
    String USERID, emp_id, Designation;

    NetworkUtils networkUtils;

    private ProgressDialog pDialog;

    /**
     * The nine lists are parallel, so index i in each describes the same report and the adapter
     * reads row i from all of them; sr_id_list holds the 1-based row number as text.
     */
    ArrayList<String> sr_id_list = new ArrayList<String>();

    ArrayList<String> Dwr_Id_List = new ArrayList<String>();

    ArrayList<String> Dwr_Date_List = new ArrayList<String>();

    ArrayList<String> Dwr_Time_List = new ArrayList<String>();

    ArrayList<String> Dwr_Status_List = new ArrayList<String>();

    ArrayList<String> Dwr_Amstatus_List = new ArrayList<String>();

    ArrayList<String> Dwr_Sostatus_List = new ArrayList<String>();

    ArrayList<String> Dwr_Soremark_List = new ArrayList<String>();

    ArrayList<String> Dwr_amremark_List = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field__assistance__rejected__list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Check Report");

        // get data in local databse
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The store is opened and closed around each read; the user id comes from its own query
        // before the user rows are read.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // With several user rows, each pass overwrites emp_id and Designation, so the last row
        // wins; rows with ids A then B leave emp_id = B.
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);

            Designation = userdata.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();


        list = (ListView) findViewById(R.id.listView);
        // The listener body is empty, so tapping a row does nothing.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        networkUtils = new NetworkUtils();

        // makeJsonGETCustomer1 replaces this dialog with one built on the activity before showing
        // it, and the listeners dismiss that one.
        pDialog = new ProgressDialog(getApplicationContext());

        // The status string from NetworkUtil is compared with a fixed message; on a match only a
        // toast is shown and no request is sent, so the list stays without an adapter.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ",
                    Toast.LENGTH_SHORT).show();
        } else {
            makeJsonGETCustomer1();
        }
    }

    /**
     * Sends the same request as makeJsonGETCustomer1, but wires it to its own pair of listeners.
     */
    private void makeJsonGETCustomer() {

        // The dialog is not cancelable, so it stays on screen until one of the listeners dismisses
        // it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Each call starts from empty lists, so rows from an earlier load are not kept when the
        // success listener appends.
        sr_id_list = new ArrayList<String>();
        Dwr_Id_List = new ArrayList<String>();
        Dwr_Date_List = new ArrayList<String>();
        Dwr_Time_List = new ArrayList<String>();
        Dwr_Status_List = new ArrayList<String>();
        Dwr_Amstatus_List = new ArrayList<String>();
        Dwr_Sostatus_List = new ArrayList<String>();
        Dwr_Soremark_List = new ArrayList<String>();
        Dwr_amremark_List = new ArrayList<String>();

        Map<String, String> params = new HashMap<String, String>();
        // The employee id is the only parameter, sent as the et_id field of the POST.
        params.put("et_id", emp_id);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        // CustomRequest takes the params map and both listeners; a successful reply reaches the
        // success listener as a JSONObject, a failure reaches the error listener.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://service.example/new_webservices/fa/view_dwr_rejected_report.php?", params, createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());

        requestQueue.add(jsObjRequest);


    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The isShowing check avoids dismissing a dialog that is not on screen; the error
                // is only logged, so the list keeps whatever adapter it had.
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
                    // The reply must hold an array under "ptr_delear"; a missing key throws and
                    // jumps to the catch with no rows added.
                    JSONArray data1 = response.getJSONArray("ptr_delear");            //TO GET JSONARRAY BY TAKING PARTICULAR NAME
                    System.out.println("######arrayis==" + data1);

                    // All eight reads for an element happen before any list is appended to, so if
                    // getString throws for a missing key, that element adds nothing and the lists
                    // stay equal in length.
                    for (int i = 0; i < data1.length(); i++) {

                        JSONObject jobj = data1.getJSONObject(i);

                            String dwr_id = jobj.getString("dwr_id");
                            String dwr_date = jobj.getString("dwr_date");
                            String dwr_time = jobj.getString("dwr_time");
                            String dwr_status = jobj.getString("dwr_status");
                            String dwr_amstatus = jobj.getString("am_status");
                            String dwr_sostatus = jobj.getString("so_status");
                            String dwr_soremark = jobj.getString("so_remark");
                            String dwr_amremark = jobj.getString("am_remark");
                        System.out.println("####employeename==" + dwr_id);

                        // The row number is i + 1 as text; the third element gives "3".
                        sr_id_list.add("" + (i + 1));
                        Dwr_Id_List.add(dwr_id);
                        Dwr_Date_List.add(dwr_date);
                        Dwr_Time_List.add(dwr_time);
                        Dwr_Status_List.add(dwr_status);
                        Dwr_Amstatus_List.add(dwr_amstatus);
                        Dwr_Sostatus_List.add(dwr_sostatus);
                        Dwr_Soremark_List.add(dwr_soremark);
                        Dwr_amremark_List.add(dwr_amremark);
                    }
                } catch (Exception e) {
                    // Any parse failure is printed and swallowed; the listener still goes on to
                    // build the adapter from the rows collected so far, possibly none.
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());

                // The adapter is rebuilt from the current lists on every successful response, so
                // the screen shows exactly the rows parsed.
                adapter = new Rejected_Reportlist_Adapter(Field_Assistance_Rejected_List.this, sr_id_list, Dwr_Id_List, Dwr_Date_List, Dwr_Time_List, Dwr_Status_List,
                        Dwr_Amstatus_List, Dwr_Sostatus_List, Dwr_Soremark_List,Dwr_amremark_List);
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * Called from onCreate once the connectivity check passes; it fills the shared lists through
     * the listeners built below.
     */
    private void makeJsonGETCustomer1() {

        // A new dialog is made on each call, and the listeners dismiss whichever dialog the field
        // holds when the reply arrives.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Resetting the lists here means the success listener below appends into empty lists for
        // this load.
        sr_id_list = new ArrayList<String>();
        Dwr_Id_List = new ArrayList<String>();
        Dwr_Date_List = new ArrayList<String>();
        Dwr_Time_List = new ArrayList<String>();
        Dwr_Status_List = new ArrayList<String>();
        Dwr_Amstatus_List = new ArrayList<String>();
        Dwr_Sostatus_List = new ArrayList<String>();
        Dwr_Soremark_List = new ArrayList<String>();
        Dwr_amremark_List = new ArrayList<String>();

        Map<String, String> params = new HashMap<String, String>();
        // emp_id is read at call time, so onCreate must have loaded it from the store before this
        // method runs.
        params.put("et_id", emp_id);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://service.example/new_webservices/fa/view_dwr_rejected_report.php?", params, createRequestSuccessListenerCustomer1(),
                createRequestErrorListenerCustomer1());

        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Dismisses only if showing; on failure nothing is shown to the user beyond the
                // log entry.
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
                    // Same layout as the other listener: an array under "ptr_delear" whose
                    // elements each carry eight string fields.
                    JSONArray data1 = response.getJSONArray("ptr_delear");            //TO GET JSONARRAY BY TAKING PARTICULAR NAME

                    for (int i = 0; i < data1.length(); i++) {

                        JSONObject jobj = data1.getJSONObject(i);


                        // If any of these keys is absent, getString throws before the adds below,
                        // so earlier rows stay and the loop ends.
                        String Id = jobj.getString("dwr_id");
                        String Date = jobj.getString("dwr_date");
                        String Time = jobj.getString("dwr_time");
                        String Status = jobj.getString("dwr_status");
                        String Amstatus = jobj.getString("am_status");
                        String Sostatus = jobj.getString("so_status");
                        String Soremark = jobj.getString("so_remark");
                        String Amremark = jobj.getString("am_remark");

                        // The row number counts from 1 in array order, independent of dwr_id.
                        sr_id_list.add("" + (i + 1));
                        Dwr_Id_List.add(Id);
                        Dwr_Date_List.add(Date);
                        Dwr_Time_List.add(Time);
                        Dwr_Status_List.add(Status);
                        Dwr_Amstatus_List.add(Amstatus);
                        Dwr_Sostatus_List.add(Sostatus);
                        Dwr_Soremark_List.add(Soremark);
                        Dwr_amremark_List.add(Amremark);

                    }
                } catch (Exception e) {
                    // The exception is printed and the method continues, so a partial or empty
                    // list is still shown.
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());

                // The adapter receives the lists in a fixed order: row number, id, date, time,
                // status, the two status fields, then the two remark fields.
                adapter = new Rejected_Reportlist_Adapter(Field_Assistance_Rejected_List.this, sr_id_list, Dwr_Id_List, Dwr_Date_List, Dwr_Time_List, Dwr_Status_List, Dwr_Amstatus_List, Dwr_Sostatus_List, Dwr_Soremark_List,Dwr_amremark_List);
                list.setAdapter(adapter);
            }
        };
    }


    /**
     * Shows a popup that cannot be cancelled, with msg as its text; its only exit is the close
     * button.
     */
    void NoRecrdFound(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        // Concatenating with "" turns a null msg into the text "null" instead of throwing.
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup also finishes the activity.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

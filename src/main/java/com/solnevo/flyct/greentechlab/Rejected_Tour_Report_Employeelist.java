/*
 * Shows a list of tour reports fetched from a web service for the signed-in employee. onCreate
 * reads the employee id and designation from the local SQLite user table, then picks one of three
 * request methods by designation, provided the device reports an internet connection. Each request
 * method clears the shared parallel lists, shows a blocking progress dialog and posts the employee
 * id. Its paired listeners dismiss the dialog and, on success, fill the lists from the JSON array
 * and bind them to the ListView through one adapter. The lists, adapter and dialog are activity
 * fields that all three request paths overwrite.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Sales_Officers_Rejected_Report_Adapter1;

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

/**
 * Activity screen with no state of its own beyond the fields below; every network path ends by
 * rebuilding the adapter from the list fields.
 */
public class Rejected_Tour_Report_Employeelist extends AppCompatActivity {
    ListView list;
    NetworkUtils networkUtils;
    InputStream inputStream;
    SQLiteAdapter dbhandle;
    TextView txt_name;
    /**
     * Not used by the parsing loops, which each declare their own local jobj.
     */
    JSONObject jobj = null;
    /**
     * Filled in onCreate from the last user row; emp_id is sent as the request parameter and
     * Designation chooses the endpoint.
     */
    String emp_id, Designation;
    Sales_Officers_Rejected_Report_Adapter1 adapter;
    /**
     * Shared by all request methods and listeners; each request method assigns a new dialog before
     * showing it, and the listeners dismiss whichever dialog is current.
     */
    private ProgressDialog pDialog;
    String USERID;
    /**
     * One-based serial numbers for display, so the first record gets "1", the second "2".
     */
    ArrayList<String> sr_id_list = new ArrayList<>();
    /**
     * The lists from here to the last one are parallel: index i in each list belongs to the same
     * JSON record, and they grow together one record at a time.
     */
    ArrayList<String> Tour_Report_Id_List = new ArrayList<>();
    ArrayList<String> Tour_Report_Date_List = new ArrayList<>();
    ArrayList<String> Tour_Report_Status_List = new ArrayList<>();
    ArrayList<String> Tour_Report_Sostatus_List = new ArrayList<>();
    ArrayList<String> Tour_Report_Amstatus_List = new ArrayList<>();
    ArrayList<String> Tour_Report_Gmstatus_List = new ArrayList<>();
    ArrayList<String> Tour_Report_Gmremark_List = new ArrayList<>();
    ArrayList<String> Tour_Report_amremark_List = new ArrayList<>();
    ArrayList<String> Tour_Report_soremark_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide app_action_bar, txt_name and listView, which onCreate looks up
        // by id.
        setContentView(R.layout.activity_rejected__tour__report__employeelist);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        /* Get automatically generated back button to Action Bar and display it*/
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Rejected Tour Report");

        /* To Get User ID from Table*/
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites emp_id and Designation, so with several stored users the values of
        // the last row win; with two rows, the second row's id and designation are used.
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);
            Designation = userdata.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();

        // The adapter is attached only later, inside a success listener, so until a response
        // arrives the list shows nothing.
        list = (ListView) findViewById(R.id.listView);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long l) {
            }
        });
        networkUtils = new NetworkUtils();
        pDialog = new ProgressDialog(getApplicationContext());

        // Designation is matched as an exact, case-sensitive string; any other value starts no
        // request and leaves the list empty.
        if (Designation.equals("Area Sale Manager")) {
            // Connectivity is judged by comparing the status text from NetworkUtil, so this check
            // only works while that text matches exactly.
            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                }
            else if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
            }
            else {
                makeJsonGETCustomer2();
            }
        }
        else if (Designation.equals("Sales Officer")) {
            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
            }
            else {
                makeJsonGETCustomer1();
            }
        }
        else if (Designation.equals("Field Assistant")) {
            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
            }
            else {
                makeJsonGETCustomer();
            }
        }
        }
    /**
     * Starts the request used for the "Field Assistant" designation; the response is handled by
     * the listener pair created below.
     */
    private void makeJsonGETCustomer() {
        // Built on the activity rather than the application context, because a dialog needs a
        // window owned by an activity to be shown.
        pDialog = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the screen stays blocked until one of the two listeners dismisses the
        // dialog.
        pDialog.setCancelable(false);
        pDialog.show();
        // Fresh lists are assigned before every request so that a second request does not append
        // to rows from an earlier one.
        sr_id_list = new ArrayList<>();
        Tour_Report_Id_List = new ArrayList<>();
        Tour_Report_Date_List = new ArrayList<>();
        Tour_Report_Status_List = new ArrayList<>();
        Tour_Report_Sostatus_List = new ArrayList<>();

        Tour_Report_Amstatus_List = new ArrayList<>();
        Tour_Report_Gmstatus_List = new ArrayList<>();
        Tour_Report_Gmremark_List = new ArrayList<>();
        Tour_Report_amremark_List = new ArrayList<>();
        Tour_Report_soremark_List = new ArrayList<>();

        Map<String, String> params = new HashMap<String, String>();
        // The server receives the employee id under the key et_id; if no user row was read, emp_id
        // is null here.
        params.put("et_id", emp_id);

        // Uses the application-wide Volley queue, so the request outlives nothing on its own and
        // its callbacks run on the main thread.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Posts params to the endpoint and delivers the reply as a JSONObject to the success
        // listener or a VolleyError to the error listener.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/tour_report/fa_rejected_tour_report.php?", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);
    }

    /**
     * On a network or server error the dialog is closed and the error is only logged; the list
     * keeps whatever adapter it had, which on first load is none.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Turns the reply into list rows; the adapter is rebuilt after the try block whether parsing
     * succeeded or not.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissed first so the dialog closes even if parsing below throws.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // If the reply lacks a project_tour array, getJSONArray throws, no rows are
                    // added and the adapter is built from empty lists.
                    JSONArray data1 = response.getJSONArray("project_tour");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        // getString throws when a key is missing, which ends the loop at that
                        // record; all reads come before the adds, so a half-read record is never
                        // stored.
                        String Id = jobj.getString("pt_id");
                        String Date = jobj.getString("pt_date");
                        String Status = jobj.getString("pt_status");

                        String Amstatus = jobj.getString("am_status");
                        String Gmstatus = jobj.getString("gm_status");
                        String Sostatus = jobj.getString("so_status");
                        String Soremark = jobj.getString("so_remark");
                        String Amremark = jobj.getString("am_remark");
                        String Gmremark = jobj.getString("gm_remark");

                        // Example: with three records where the second lacks gm_remark, the first
                        // record is added with serial "1", the loop stops on the second, a toast
                        // appears and the adapter shows one row.
                        sr_id_list.add("" + (i + 1));
                        Tour_Report_Id_List.add(Id);
                        Tour_Report_Date_List.add(Date);
                        Tour_Report_Status_List.add(Status);

                        Tour_Report_Sostatus_List.add(Sostatus);
                        Tour_Report_Amstatus_List.add(Amstatus);
                        Tour_Report_Gmstatus_List.add(Gmstatus);
                        Tour_Report_Gmremark_List.add(Gmremark);
                        Tour_Report_amremark_List.add(Amremark);
                        Tour_Report_soremark_List.add(Soremark);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    // The toast is shown for any failure inside the loop or the array lookup, and
                    // records parsed before the failure are kept.
                    Toast.makeText(getApplicationContext(), "Some report details could not be loaded.", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##" + response.toString());
                // The adapter receives the ten lists in a fixed order; changing the order here
                // must match the adapter's constructor parameters.
                adapter = new Sales_Officers_Rejected_Report_Adapter1(Rejected_Tour_Report_Employeelist.this, sr_id_list,
                        Tour_Report_Id_List,
                        Tour_Report_Date_List,
                        Tour_Report_Status_List,
                        Tour_Report_Sostatus_List,
                        Tour_Report_Amstatus_List,
                        Tour_Report_Gmstatus_List,
                        Tour_Report_Gmremark_List,
                        Tour_Report_amremark_List,
                        Tour_Report_soremark_List);
                // Replacing the adapter is what refreshes the ListView; the lists are not changed
                // again after this point.
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * Same flow as makeJsonGETCustomer but used for the "Sales Officer" designation and posting to
     * a different endpoint.
     */
    private void makeJsonGETCustomer1() {
        pDialog = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Resets the shared lists so rows from any earlier response are not carried over.
        sr_id_list = new ArrayList<>();
        Tour_Report_Id_List = new ArrayList<>();
        Tour_Report_Date_List = new ArrayList<>();
        Tour_Report_Status_List = new ArrayList<>();
        Tour_Report_Sostatus_List = new ArrayList<>();

        Tour_Report_Amstatus_List = new ArrayList<>();
        Tour_Report_Gmstatus_List = new ArrayList<>();
        Tour_Report_Gmremark_List = new ArrayList<>();
        Tour_Report_amremark_List = new ArrayList<>();
        Tour_Report_soremark_List = new ArrayList<>();


        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", emp_id);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Only the endpoint and the listener pair differ from the other two request methods; the
        // parameter key is the same.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/tour_report/so_rejected_tour_report.php?", params,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        requestQueue.add(jsObjRequest);
    }

    /**
     * Closes the dialog and logs the error, leaving the list unchanged.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Parses the same project_tour record shape as the other success listeners, so a change to the
     * JSON keys has to be made in all three.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // A missing array makes this throw, which leads to the toast and an empty
                    // adapter.
                    JSONArray data1 = response.getJSONArray("project_tour");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String Id = jobj.getString("pt_id");
                        String Date = jobj.getString("pt_date");
                        String Status = jobj.getString("pt_status");

                        String Amstatus = jobj.getString("am_status");
                        String Gmstatus = jobj.getString("gm_status");
                        String Sostatus = jobj.getString("so_status");
                        String Soremark = jobj.getString("so_remark");
                        String Amremark = jobj.getString("am_remark");
                        String Gmremark = jobj.getString("gm_remark");

                        // Serial numbers restart at "1" for every response because i starts at
                        // zero.
                        sr_id_list.add("" + (i + 1));
                        Tour_Report_Id_List.add(Id);
                        Tour_Report_Date_List.add(Date);
                        Tour_Report_Status_List.add(Status);

                        Tour_Report_Sostatus_List.add(Sostatus);
                        Tour_Report_Amstatus_List.add(Amstatus);
                        Tour_Report_Gmstatus_List.add(Gmstatus);
                        Tour_Report_Gmremark_List.add(Gmremark);
                        Tour_Report_amremark_List.add(Amremark);
                        Tour_Report_soremark_List.add(Soremark);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Some report details could not be loaded.", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##" + response.toString());
                // Built even after a parse failure, so the list shows only the records read before
                // the failure.
                adapter = new Sales_Officers_Rejected_Report_Adapter1(Rejected_Tour_Report_Employeelist.this, sr_id_list,
                        Tour_Report_Id_List,
                        Tour_Report_Date_List,
                        Tour_Report_Status_List,
                        Tour_Report_Sostatus_List,
                        Tour_Report_Amstatus_List,
                        Tour_Report_Gmstatus_List,
                        Tour_Report_Gmremark_List,
                        Tour_Report_amremark_List,
                        Tour_Report_soremark_List);
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * Request used for the "Area Sale Manager" designation; it resets the lists, shows the dialog
     * and posts emp_id like the other two.
     */
    private void makeJsonGETCustomer2() {
        pDialog = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Reset before the request so this response's rows are the only ones bound.
        sr_id_list = new ArrayList<>();
        Tour_Report_Id_List = new ArrayList<>();
        Tour_Report_Date_List = new ArrayList<>();
        Tour_Report_Status_List = new ArrayList<>();
        Tour_Report_Sostatus_List = new ArrayList<>();

        Tour_Report_Amstatus_List = new ArrayList<>();
        Tour_Report_Gmstatus_List = new ArrayList<>();
        Tour_Report_Gmremark_List = new ArrayList<>();
        Tour_Report_amremark_List = new ArrayList<>();
        Tour_Report_soremark_List = new ArrayList<>();

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", emp_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Differs from the other request methods only in its endpoint and listeners.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/tour_report/am_rejected_tour_report.php?", params,
                createRequestSuccessListenerCustomer2(), createRequestErrorListenerCustomer2());
        requestQueue.add(jsObjRequest);
    }

    /**
     * Dismisses the dialog if it is still showing, then logs; no toast is shown for network
     * errors.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Same parsing rules as the other listeners: the loop stops at the first record missing any of
     * the nine keys.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // Throws if project_tour is absent, so the adapter below is then built from
                    // empty lists.
                    JSONArray data1 = response.getJSONArray("project_tour");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String Id = jobj.getString("pt_id");
                        String Date = jobj.getString("pt_date");
                        String Status = jobj.getString("pt_status");

                        String Amstatus = jobj.getString("am_status");
                        String Gmstatus = jobj.getString("gm_status");
                        String Sostatus = jobj.getString("so_status");
                        String Soremark = jobj.getString("so_remark");
                        String Amremark = jobj.getString("am_remark");
                        String Gmremark = jobj.getString("gm_remark");

                        // The serial list always has the same length as the other nine lists after
                        // this add.
                        sr_id_list.add("" + (i + 1));
                        Tour_Report_Id_List.add(Id);
                        Tour_Report_Date_List.add(Date);
                        Tour_Report_Status_List.add(Status);

                        Tour_Report_Sostatus_List.add(Sostatus);
                        Tour_Report_Amstatus_List.add(Amstatus);
                        Tour_Report_Gmstatus_List.add(Gmstatus);
                        Tour_Report_Gmremark_List.add(Gmremark);
                        Tour_Report_amremark_List.add(Amremark);
                        Tour_Report_soremark_List.add(Soremark);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Some report details could not be loaded.", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##" + response.toString());
                // Rebuilt from the current list fields; since the request method reset them, only
                // this reply's rows appear.
                adapter = new Sales_Officers_Rejected_Report_Adapter1(Rejected_Tour_Report_Employeelist.this, sr_id_list,
                        Tour_Report_Id_List,
                        Tour_Report_Date_List,
                        Tour_Report_Status_List,
                        Tour_Report_Sostatus_List,
                        Tour_Report_Amstatus_List,
                        Tour_Report_Gmstatus_List,
                        Tour_Report_Gmremark_List,
                        Tour_Report_amremark_List,
                        Tour_Report_soremark_List);
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * Shows a non-cancelable popup holding msg whose only way out is the close button, which also
     * ends the activity.
     */
    void NoRecrdFound(String msg) {

        // Uses the activity as the dialog's context, since the dialog must belong to this screen's
        // window.
        final Dialog dialog = new Dialog(Rejected_Tour_Report_Employeelist.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        // The popup_window layout must contain tv_popup and close, or the lookups below return
        // null.
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        // Prefixing an empty string turns a null msg into the text "null" instead of throwing.
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, finish the activity and close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is called before dismiss, so the activity starts closing while the dialog
                // is still dismissed in the same click.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

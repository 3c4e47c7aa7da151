/*
 * Shows the details of one leave application and lets the signed-in user accept or reject it with
 * a remark. onCreate reads the leave id and status flags from the launching Intent, takes the
 * user's designation from the local user table, and uses both to decide whether the Accept and
 * Reject buttons appear. It then posts the leave id to the server, and the success listener fills
 * three parallel lists that the adapter binds to the list view. Accept or Reject opens a remark
 * dialog whose submit picks one of three endpoints for that action by designation, and a "status"
 * of "Verify" in the reply shows a popup that closes the screen. Every request and listener shares
 * the pDialog field.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Employee_View_Leave_Report_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import org.json.JSONException;
import org.json.JSONObject;

public class Employee_View_Leave_Report extends AppCompatActivity {
    NetworkUtils networkUtils;
    /**
     * Opened only while onCreate reads the user rows, and closed before any network work starts.
     */
    SQLiteAdapter dbhandle;
    /**
     * Holds the id from the last user row read in onCreate; it is logged but not put into any
     * request here.
     */
    String emp_id;
    /**
     * These three lists run in parallel: index i of each holds the id, start date and end date of
     * the same leave entry. makeJsonGETCustomer swaps in fresh empty lists before each fetch.
     */
    ArrayList<String> Leave_Id_List = new ArrayList<>();
    ArrayList<String> Leave_from_List = new ArrayList<>();
    ArrayList<String> Leave_to_List = new ArrayList<>();
    /**
     * Shared by all requests. Each request method replaces it with a new progress dialog, so a
     * listener dismisses whichever dialog was created last.
     */
    private ProgressDialog pDialog;
    Employee_View_Leave_Report_Adapter dealer_view_adapter;
    ListView List_Dealer;
    TextView txt_name;
    /**
     * Design comes from the Intent extra "Design" and is only compared with "2" in the Area Sale
     * Manager branch of the button visibility rules.
     */
    String Design, Flag = "0";
    Button Btn_Accept,Btn_Reject;
    Button btnSubmit, btnCancel;
    /**
     * Reassigned on every Accept or Reject tap. Its cancel listener dismisses whatever dialog the
     * field holds at the moment of the click.
     */
    Dialog dialog;
    EditText etSearch;
    /**
     * leaveId comes from the "dwrid" extra and is sent as "lt_id" in every request. Designation
     * comes from the local user table and picks both button visibility and endpoint. Remark is
     * read when submit is pressed and sent as "so_remark". Status1 and Status2 come from Intent
     * extras and decide whether the buttons show.
     */
    String leaveId,Designation,Remark,Status1,Status2;

    /**
     * Setup runs in a fixed order: read the extras, read the local user, set button visibility,
     * attach the click handlers, then start the fetch only if the device reports a connection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee__view__leave__report);
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Leave Report");

        // All four extras are read as strings. The visibility checks below compare them with "0"
        // or "2", so the launching screen must send text values, not numbers.
        Intent i = getIntent();
        leaveId = i.getStringExtra("dwrid");
        Design=i.getStringExtra("Design");
        Status1=i.getStringExtra("Dwr_status_list1");
        Status2=i.getStringExtra("Dwr_status_list2");
        System.out.println("####dwer==" + leaveId);
        System.out.println("####dwer==" + Status1);
        System.out.println("####dwer==" + Status2);
        // The loop overwrites emp_id and Designation on every pass, so only the last row counts.
        // For example, with three stored users the third row's id and designation are kept.
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int k = 0; k < userdata.size(); k++) {
            emp_id = userdata.get(k).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);
            Designation = userdata.get(k).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        // The database is closed right after the read; nothing later in this screen touches it
        // again.
        dbhandle.close();

        Btn_Accept = (Button)findViewById(R.id.btn_Accept);
        Btn_Reject = (Button)findViewById(R.id.btn_reject);

        // Buttons appear only when the selected status is "0". Sales Officer checks Status2. Area
        // Sale Manager checks Status1 when Design is "2" and Status2 otherwise. Any other
        // designation checks Status1. Example: an Area Sale Manager with Design "1" and Status2
        // "0" sees both buttons.
        if(Designation.equals("Sales Officer")){
            if(Status2.equals("0")){
                Btn_Accept.setVisibility(View.VISIBLE);
                Btn_Reject.setVisibility(View.VISIBLE);
            }else{
                Btn_Accept.setVisibility(View.GONE);
                Btn_Reject.setVisibility(View.GONE);
            }
        }else if(Designation.equals("Area Sale Manager")){
            if(Design.equals("2")){
                if(Status1.equals("0")){
                    Btn_Accept.setVisibility(View.VISIBLE);
                    Btn_Reject.setVisibility(View.VISIBLE);
                }else{
                    Btn_Accept.setVisibility(View.GONE);
                    Btn_Reject.setVisibility(View.GONE);
                }
            }else{
                if(Status2.equals("0")){
                    Btn_Accept.setVisibility(View.VISIBLE);
                    Btn_Reject.setVisibility(View.VISIBLE);
                }else{
                    Btn_Accept.setVisibility(View.GONE);
                    Btn_Reject.setVisibility(View.GONE);
                }
            }

        }else{
            if(Status1.equals("0")){
                Btn_Accept.setVisibility(View.VISIBLE);
                Btn_Reject.setVisibility(View.VISIBLE);
            }else{
                Btn_Accept.setVisibility(View.GONE);
                Btn_Reject.setVisibility(View.GONE);
            }
        }
        // The list view has no adapter until the fetch's success or parse step creates one.
        List_Dealer = (ListView) findViewById(R.id.listdealer);
        // Every tap builds a new translucent, untitled remark dialog. The submit and cancel
        // listeners are attached to that new instance before it is shown.
        Btn_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Employee_View_Leave_Report.this, android.R.style.Theme_Translucent);
                // hide the title bar
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // Because the dialog is cancelable, back or an outside touch closes it without
                // sending anything.
                dialog.setCancelable(true);
                // The add_remark layout supplies etsearch, btnsearch and btncancel. These views
                // are looked up on the dialog, not on the activity.
                dialog.setContentView(R.layout.add_remark);
                etSearch = (EditText) dialog.findViewById(R.id.etsearch);
                btnSubmit = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button) dialog.findViewById(R.id.btncancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The remark is read at submit time, so the value the request sends is
                        // whatever the box holds when submit is pressed.
                        Remark = etSearch.getText().toString();
                        // Only an exactly empty string is blocked. A remark of a single space is
                        // sent as is.
                        if (Remark.equals("")) {
                            Toast.makeText(getApplicationContext(), "Enter Remark First..!!!", Toast.LENGTH_LONG).show();
                        } else {
                            // Accept routing works like this: Area Sale Manager calls
                            // Accept_Leave1, Asst.Marketing Manager calls Accept_Leave2, and every
                            // other designation calls Accept_Leave. Connectivity is judged by
                            // comparing NetworkUtil's status text with "Not connected to
                            // Internet".
                            if (Designation.equals("Area Sale Manager")) {
                                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                                } else {
                                    Accept_Leave1();
                                }
                                System.out.println("###Designation===="+Designation);


                            }else if (Designation.equals("Asst.Marketing Manager")) {
                                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                                } else {
                                    Accept_Leave2();
                                }
                                System.out.println("###Designation1===="+Designation);

                            }else {
                                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                                } else {
                                    Accept_Leave();
                                }

                            }
                        }
                    }
                });
                // Submit does not dismiss this dialog. After a "Verify" reply, the popup's OK
                // finishes the activity, which takes the dialog with it.
                dialog.show();
            }
        });

        // Reject works the same way as Accept, with the same remark rules. The matching handlers
        // are Reject_Leave1, Reject_Leave2 and Reject_Leave.
        Btn_Reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Employee_View_Leave_Report.this, android.R.style.Theme_Translucent);
                // hide the title bar
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);
                etSearch = (EditText) dialog.findViewById(R.id.etsearch);
                btnSubmit = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button) dialog.findViewById(R.id.btncancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This handler fills the shared Remark field, which the Reject_Leave
                        // methods read when they build their parameters.
                        Remark = etSearch.getText().toString();
                        if (Remark.equals("")) {
                            Toast.makeText(getApplicationContext(), "Enter Remark First..!!!", Toast.LENGTH_LONG).show();
                        } else {
                            // The designation strings must match exactly, including case and the
                            // dot in "Asst.Marketing Manager". Any other value falls through to
                            // Reject_Leave.
                            if (Designation.equals("Area Sale Manager")) {
                                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                                } else {
                                    Reject_Leave1();

                                }
                                System.out.println("##@@@"+Designation);

                            }else if (Designation.equals("Asst.Marketing Manager")) {
                                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                                } else {
                                    Reject_Leave2();

                                }
                                System.out.println("###Designation1===="+Designation);

                            }else {
                                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                                } else {
                                    Reject_Leave();

                                }

                            }
                        }
                    }
                });
                dialog.show();
            }
        });

        // The fetch starts only when a connection is reported. With no connection, a toast appears
        // and the list stays without an adapter.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

        } else {
            makeJsonGETCustomer();
        }

    }

    // Create POST request for the leave application details
    private void makeJsonGETCustomer() {
        // A non-cancelable progress dialog blocks the screen until one of the listeners dismisses
        // it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh lists mean a repeat fetch does not append to older entries. The adapter built in
        // the success listener receives these new instances.
        Leave_Id_List=new ArrayList<>();
        Leave_from_List=new ArrayList<>();
        Leave_to_List=new ArrayList<>();

        Map<String, String> params = new HashMap<String, String>();
        // The only parameter sent is the leave id from the Intent.
        params.put("lt_id", leaveId);

        // The request goes through the app-wide Volley queue and runs asynchronously. Its
        // listeners fire later on the main thread.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://hr-portal.example/new_webservices/" +"leave_report/"+"edit_leave_application_data.php?", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        requestQueue.add(jsObjRequest);

    }

    // Create the error listener
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        // On failure the progress dialog is dismissed, the error is logged and a toast is shown.
        // The list stays unbound.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // dismiss the dialog and log the error

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
                Toast.makeText(getApplicationContext(), "Unable to load leave data. Please try again...!", Toast.LENGTH_LONG).show();

            }
        };
    }

    // Create the request Success Listener for the leave application details
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        // The success path dismisses progress, collects each entry of "check_leave_table", then
        // binds the adapter.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // A missing key or a bad array stops parsing, but entries read before the failure
                // stay in the lists. If the second entry lacks "lt_to_date", only the first
                // entry's three values are added.
                try {
                    // Getting Array of leave entries
                    JSONArray data1 = response.getJSONArray("check_leave_table");

                    // looping through all leave entries
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        String Id = jobj.getString("lt_id");
                        String From_date = jobj.getString("lt_from_date");
                        String To_date = jobj.getString("lt_to_date");


                        // The three lists are appended together, so they stay equal in length and
                        // aligned by index.
                        Leave_Id_List.add(Id);
                        Leave_from_List.add(From_date);
                        Leave_to_List.add(To_date);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());
                // The adapter is created even after a parse error or an empty array, so the list
                // then shows only the entries collected so far, possibly none.
                dealer_view_adapter = new Employee_View_Leave_Report_Adapter(Employee_View_Leave_Report.this, Leave_Id_List,Leave_from_List,Leave_to_List);
                List_Dealer.setAdapter(dealer_view_adapter);
            }
        };
    }

    /**
     * This success popup cannot be cancelled and its second button is hidden, so OK is the only
     * exit. OK ends the activity.
     */
    void Visit_Report(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        // Prefixing with "" turns a null message into the text "null" instead of passing null to
        // setText.
        text.setText("" + msg);
        // set up button
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button Back = (Button) dialog.findViewById(R.id.cancel);
        Back.setVisibility(View.GONE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity is finished first and the popup is dismissed afterwards. Both run
                // in the same click, so the popup never remains over a closed screen.
                Employee_View_Leave_Report.this.finish();

                dialog.dismiss();

            }
        });

        // now that the dialog is set up, it's time to show it

        dialog.show();
    }

    /**
     * This popup uses the same layout, but OK only dismisses it and leaves the screen and its
     * remark dialog open so the user can try again.
     */
    void Visit_Report1(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        // set up button
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button Back = (Button) dialog.findViewById(R.id.cancel);
        Back.setVisibility(View.GONE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // now that the dialog is set up, it's time to show it

        dialog.show();

    }


    /**
     * Chosen for Asst.Marketing Manager. It posts the leave id and the remark, with the remark
     * under the key "so_remark" as in every accept and reject call.
     */
    private void Accept_Leave2()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();

        params.put("lt_id",leaveId);
        params.put("so_remark", Remark);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://hr-portal.example/new_webservices/" +"leave_report/"+"gm_accept_am_leave_application.php?", params,
                createRequestSuccessListener_accept_gm(), createRequestErrorListener_accept_gm());

        requestQueue.add(jsObjRequest);


    }
    // Create the error listener
    private Response.ErrorListener createRequestErrorListener_accept_gm() {
        // On a network error this listener only logs and dismisses progress. No message reaches
        // the user, and the remark dialog stays open.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // log the error and dismiss the dialog
                Log.i("##", "##" + error.toString());

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }
    // Create the request Success Listener for the POST request
    private Response.Listener<JSONObject> createRequestSuccessListener_accept_gm() {
        // A "status" of "Verify" shows the closing popup, and any other value shows the popup that
        // stays. If "status" is missing, the JSONException is printed and no popup appears.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + response.toString());
                try {

                    String result = response.getString("status");

                    System.out.println("####updateresult=="+result.toString());

                    if (result.equals("Verify")) {

                        Visit_Report("Expences Record Is Accepted Sucessfully....!!");


                    }else{

                        Visit_Report1("Expences Record Is Not Accepted ....!!!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * Used for any designation other than Area Sale Manager or Asst.Marketing Manager. Its
     * parameters match the other accept calls, and only the endpoint and listeners differ.
     */
    private void Accept_Leave()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();

        params.put("lt_id",leaveId);
        params.put("so_remark", Remark);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://hr-portal.example/new_webservices/" +"leave_report/"+"sale_officer_accept_fa_leave_application.php?", params,
                createRequestSuccessListener_so_accept(), createRequestErrorListener_so_accept());

        requestQueue.add(jsObjRequest);


    }
    // Create the error listener
    private Response.ErrorListener createRequestErrorListener_so_accept() {
        // Logs the failure and removes the progress dialog, leaving the remark dialog open for
        // another submit.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // log the error and dismiss the dialog
                Log.i("##", "##" + error.toString());

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }
    // Create the request Success Listener for the POST request
    private Response.Listener<JSONObject> createRequestSuccessListener_so_accept() {
        // Success needs "status" to equal "Verify" exactly. Other text, such as "verify" in lower
        // case, takes the popup that keeps the screen open.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + response.toString());
                try {

                    String result = response.getString("status");

                    System.out.println("####updateresult=="+result.toString());

                    if (result.equals("Verify")) {

                        Visit_Report("Expences Record Is Accepted Sucessfully....!!");


                    }else{

                        Visit_Report1("Expences Record Is Not Accepted ....!!!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * Used when the designation is Area Sale Manager. It posts the same two parameters to that
     * role's accept endpoint.
     */
    private void Accept_Leave1()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();

        params.put("lt_id",leaveId);
        params.put("so_remark", Remark);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://hr-portal.example/new_webservices/" +"leave_report/"+"am_accept_so_leave_application.php?", params,
                createRequestSuccessListener_am_accept(), createRequestErrorListener_am_accept());

        requestQueue.add(jsObjRequest);


    }
    // Create the error listener
    private Response.ErrorListener createRequestErrorListener_am_accept() {
        // Handles network or server failure for the Area Sale Manager accept by logging and
        // dismissing progress only.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // log the error and dismiss the dialog
                Log.i("##", "##" + error.toString());

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }
    // Create the request Success Listener for the POST request
    private Response.Listener<JSONObject> createRequestSuccessListener_am_accept() {
        // Uses the same "Verify" rule as the other accept listeners. A reply without "status" is
        // logged and shows no popup.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + response.toString());
                try {

                    String result = response.getString("status");

                    System.out.println("####updateresult=="+result.toString());

                    if (result.equals("Verify")) {

                        Visit_Report("Expences Record Is Accepted Sucessfully....!!");


                    }else{

                        Visit_Report1("Expences Record Is Not Accepted ....!!!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }



    /**
     * Reject path for designations other than the two named ones. It sends the leave id and remark
     * as "lt_id" and "so_remark".
     */
    private void Reject_Leave()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();

        params.put("lt_id",leaveId);
        params.put("so_remark", Remark);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://hr-portal.example/new_webservices/" +"leave_report/"+"sale_officer_reject_fa_leave_application.php?", params,
                createRequestSuccessListener_so_reject(), createRequestErrorListener_so_reject());

        requestQueue.add(jsObjRequest);


    }
    // Create the error listener
    private Response.ErrorListener createRequestErrorListener_so_reject() {
        // Dismisses progress only if it is still showing, which keeps a second callback or an
        // earlier dismissal harmless.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // log the error and dismiss the dialog
                Log.i("##", "##" + error.toString());

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }
    // Create the request Success Listener for the POST request
    private Response.Listener<JSONObject> createRequestSuccessListener_so_reject() {
        // "Verify" here means the rejection was recorded. The popup then finishes the activity,
        // and any other status keeps the screen open.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + response.toString());
                try {

                    String result = response.getString("status");

                    System.out.println("####updateresult=="+result.toString());

                    if (result.equals("Verify")) {

                        Visit_Report("Leave Application Record Is Rejected....!!!");


                    }else{

                        Visit_Report1("Leave Application Is Not Rejected ....!!!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }


    /**
     * Reject path for Area Sale Manager. The parameters are the same as the other reject calls,
     * sent to that role's endpoint.
     */
    private void Reject_Leave1()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();

        params.put("lt_id",leaveId);
        params.put("so_remark", Remark);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://hr-portal.example/new_webservices/" +"leave_report/"+"am_reject_so_leave_application.php?", params,
                createRequestSuccessListener_am_reject(), createRequestErrorListener_am_reject());

        requestQueue.add(jsObjRequest);


    }
    // Create the error listener
    private Response.ErrorListener createRequestErrorListener_am_reject() {
        // Logs and dismisses progress. The user gets no toast, so a failed reject looks the same
        // as a dismissed wait.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // log the error and dismiss the dialog
                Log.i("##", "##" + error.toString());

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }
    // Create the request Success Listener for the POST request
    private Response.Listener<JSONObject> createRequestSuccessListener_am_reject() {
        // Reads "status" and shows the closing popup only on "Verify". A JSON error prints a stack
        // trace and leaves the screen unchanged.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + response.toString());
                try {

                    String result = response.getString("status");

                    System.out.println("####updateresult=="+result.toString());

                    if (result.equals("Verify")) {

                        Visit_Report("Leave Application Record Is Rejected....!!!");


                    }else{

                        Visit_Report1("Leave Application Is Not Rejected ....!!!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }


    /**
     * Reject path for Asst.Marketing Manager. It posts the same leave id and remark pair as the
     * other handlers.
     */
    private void Reject_Leave2()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();

        params.put("lt_id",leaveId);
        params.put("so_remark", Remark);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://hr-portal.example/new_webservices/" +"leave_report/"+"gm_reject_am_leave_application.php?", params,
                createRequestSuccessListener_gm_reject(), createRequestErrorListener_gm_reject());

        requestQueue.add(jsObjRequest);


    }
    // Create the error listener
    private Response.ErrorListener createRequestErrorListener_gm_reject() {
        // As with the other reject errors, only logging and dismissing progress happen here.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // log the error and dismiss the dialog
                Log.i("##", "##" + error.toString());

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }
    // Create the request Success Listener for the POST request
    private Response.Listener<JSONObject> createRequestSuccessListener_gm_reject() {
        // Follows the same "Verify" rule as the other reject listeners. Only the popup text on
        // success differs slightly.
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + response.toString());
                try {

                    String result = response.getString("status");

                    System.out.println("####updateresult=="+result.toString());

                    if (result.equals("Verify")) {

                        Visit_Report("Leave Application Is Rejected....!!!");


                    }else{

                        Visit_Report1("Leave Application Is Not Rejected ....!!!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }


}

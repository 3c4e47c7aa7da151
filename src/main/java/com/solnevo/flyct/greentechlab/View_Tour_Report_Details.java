/*
 * Shows the detail rows of one tour report and lets the signed-in user accept or reject it with a
 * remark. onCreate reads the user's designation from the local SQLite user table and the report id
 * and status values from the launching Intent. It sets Accept/Reject visibility from those values,
 * then loads the rows with a POST whose listener fills five parallel lists for the adapter. Accept
 * or Reject opens a remark dialog whose Submit picks one of three request methods by designation.
 * Each request method has its own listener pair, and all of them share the pDialog and Remark
 * fields.
 */
package com.solnevo.flyct.greentechlab;

import adapters.View_Tour_Details_Adapter;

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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold view references, the role read from the database, values read from the Intent, and
 * five parallel lists that the detail adapter reads index by index.
 */
public class View_Tour_Report_Details extends AppCompatActivity {
    ListView listdealer;
    EditText etSearch;
    Button btnSubmit,btnCancel;
    Dialog dialog;
    TextView txt_name;
    TextView txt_employeename;

    JSONObject jobj = null;
    /**
     * One progress dialog shared by every request. Each request method replaces it with a new
     * instance before sending, and each listener dismisses whatever instance the field holds when
     * the callback runs.
     */
    private ProgressDialog pDialog;

SQLiteAdapter dbhandle;
NetworkUtils networkUtils;
    View_Tour_Details_Adapter adapter;

    /**
     * Report id from the Intent extra "Id". It is sent as pt_id both on the detail load and on
     * every accept or reject request.
     */
    String Tour_Id;
    String emp_id;
    /**
     * The five lists run in parallel, so index i in each describes the same row. Sr_No_list holds
     * 1-based serial numbers taken from the row's position in the reply, not from any server
     * field.
     */
    ArrayList<String> Sr_No_list = new ArrayList<>();
    ArrayList<String> Tour_id_list = new ArrayList<>();
    ArrayList<String> Tour_date_list = new ArrayList<>();
    ArrayList<String> Tour_place_list = new ArrayList<>();
    ArrayList<String> Tour_purpose_list = new ArrayList<>();

    ImageView Img_Logo;
    Button btn;
    /**
     * Designation comes from the local user table and decides both button visibility and which
     * endpoint accept or reject calls. Design comes from the Intent extra of the same name; for
     * two designations a value of "2" or "4" hides the buttons whatever the status says.
     */
    String Designation,Design;
    /**
     * Per-role status strings from the Intent. Each designation branch below reads only its own
     * one: Am_Status, So_Status or Gm_Status.
     */
    String Am_Status,Gm_Status,So_Status;
    Button Btn_Accept,Btn_Reject,Btn_Update;
    String USERID;
    String Employee_Id,Employee_Name;
    /**
     * Remark typed in the dialog, stored on each Submit before a request method runs. The request
     * methods read this field rather than taking a parameter, so it must be set first.
     */
    String Remark;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__tour__report__details);

        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_employeename=(TextView)findViewById(R.id.txt_employeename);

        txt_name.setText("Check Tour Report");

        dbhandle = new SQLiteAdapter(getApplicationContext());
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Btn_Accept=(Button)findViewById(R.id.Btn_Accept);
        Btn_Reject=(Button)findViewById(R.id.Btn_Reject);
        Btn_Update=(Button)findViewById(R.id.Btn_Update);

        // Tapping the logo starts Activity_Home. finish() is not called here, so this activity is
        // not ended by the tap.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        // The user id and the user rows are read under two separate open/close pairs on the same
        // adapter. Each read is bracketed by its own open and close.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        // Every row overwrites emp_id and Designation, so the values left at the end come from the
        // last row returned.
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            Designation=userdata.get(i).getDesignation();
            System.out.println("####Designation==="+Designation);
        }
        dbhandle.close();

        // The extras are compared as plain text with equals below. No numeric parsing is done, so
        // "1" and " 1" are different values.
        Intent i=getIntent();
        Tour_Id=i.getStringExtra("Id");
        Design=i.getStringExtra("Design");
        System.out.println("####status===="+Design);
        Am_Status=i.getStringExtra("Am_Status");
        Gm_Status=i.getStringExtra("Gm_Status");
        So_Status=i.getStringExtra("So_Status");

        // Accept/Reject stay hidden once this role's status is "1" or "2"
        if(Designation.equals("Area Sale Manager")) {
            // For an Area Sale Manager, Design "2" hides both buttons whatever Am_Status holds;
            // otherwise Am_Status decides. Example: Design "3" and Am_Status "0" fall through to
            // the VISIBLE branch.
            if(Design.equals("2")) {
                Btn_Accept.setVisibility(View.GONE);
                Btn_Reject.setVisibility(View.GONE);
            }
            else {
                if (Am_Status.equals("1") || Am_Status.equals("2")) {
                    Btn_Accept.setVisibility(View.GONE);
                    Btn_Reject.setVisibility(View.GONE);
                } else {
                    Btn_Accept.setVisibility(View.VISIBLE);
                    Btn_Reject.setVisibility(View.VISIBLE);
                }
            }
        }
        // A Sales Officer has no Design check, so only So_Status is consulted.
        if(Designation.equals("Sales Officer")) {
            if (So_Status.equals("1") || So_Status.equals("2")) {
                Btn_Accept.setVisibility(View.GONE);
                Btn_Reject.setVisibility(View.GONE);
            } else {
                Btn_Accept.setVisibility(View.VISIBLE);
                Btn_Reject.setVisibility(View.VISIBLE);
            }
        }
        // Same shape as the Area Sale Manager branch, but it tests Design against "4" and reads
        // Gm_Status. A designation matching none of the three strings leaves both buttons at the
        // visibility the layout declares.
        if(Designation.equals("Asst.Marketing Manager")) {
            if(Design.equals("4")) {
                Btn_Accept.setVisibility(View.GONE);
                Btn_Reject.setVisibility(View.GONE);
            }
            else {
                if (Gm_Status.equals("1") || Gm_Status.equals("2")) {
                    Btn_Accept.setVisibility(View.GONE);
                    Btn_Reject.setVisibility(View.GONE);
                } else {
                    Btn_Accept.setVisibility(View.VISIBLE);
                    Btn_Reject.setVisibility(View.VISIBLE);
                }
            }

        }


        listdealer = (ListView) findViewById(R.id.listdealer);
        // Connectivity is judged by comparing the helper's returned text with the exact string
        // "Not connected to Internet". Any other string counts as connected, and the detail rows
        // are requested.
        String networkStatus = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        if (networkStatus.equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        } else {
            makeJsonGETCustomer();
        }

        // Each tap builds a fresh remark dialog and reassigns the dialog, etSearch, btnSubmit and
        // btnCancel fields. The Submit handler therefore reads the EditText of the newest dialog.
        Btn_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(View_Tour_Report_Details.this,android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);
                etSearch = (EditText) dialog.findViewById(R.id.etsearch);
                btnSubmit = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button) dialog.findViewById(R.id.btncancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Remark = etSearch.getText().toString();
                        // Only an exactly empty remark is refused. A remark of spaces alone is not
                        // equal to "" and is sent.
                        if(!Remark.equals("")) {
                            // Designation picks the accept endpoint: Area Sale Manager goes to
                            // Accept_Tour1, Asst.Marketing Manager to Accept_Tour2, and any other
                            // value, Sales Officer included, to Accept_Tour.
                            if (Designation.equals("Area Sale Manager")) {

                                // Connectivity is checked again at submit time, so a connection
                                // dropped after the screen loaded still blocks the request. The
                                // remark dialog stays open in that case.
                                String networkStatus = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                                if (networkStatus.equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                                } else {
                                    Accept_Tour1();
                                }
                                System.out.println("###Designation===="+Designation);
                            } else if (Designation.equals("Asst.Marketing Manager")) {

                                String networkStatus = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                                if (networkStatus.equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                                } else {
                                    Accept_Tour2();
                                }
                                System.out.println("###Designation1===="+Designation);
                            } else {

                                String networkStatus = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                                if (networkStatus.equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                                } else {
                                    Accept_Tour();
                                }
                            }
                        }else{
                            Toast.makeText(getApplicationContext(),"Enter Remark First..!!!",Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.show();
            }
        });

        // Mirrors the Accept handler with the same remark dialog and empty-remark rule, but routes
        // to Reject_Tour1, Reject_Tour2 or Reject_Tour.
        Btn_Reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(View_Tour_Report_Details.this,android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);
                etSearch = (EditText) dialog.findViewById(R.id.etsearch);
                btnSubmit = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button) dialog.findViewById(R.id.btncancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Remark = etSearch.getText().toString();
                        if(!Remark.equals("")) {
                            // Same routing rule as accept: the two manager designations get their
                            // own endpoints, and every other designation uses Reject_Tour.
                            if (Designation.equals("Area Sale Manager")) {

                                String networkStatus = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                                if (networkStatus.equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                                } else {
                                    Reject_Tour1();
                                }
                                System.out.println("###Designation===="+Designation);
                            } else if (Designation.equals("Asst.Marketing Manager")) {

                                String networkStatus = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                                if (networkStatus.equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                                } else {
                                    Reject_Tour2();
                                }
                                System.out.println("###Designation1===="+Designation);
                            } else {

                                String networkStatus = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                                if (networkStatus.equals("Not connected to Internet")) {
                                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                                } else {
                                    Reject_Tour();
                                }
                            }
                        }else{
                            Toast.makeText(getApplicationContext(),"Enter Remark First..!!!",Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.show();
            }
        });
    }
    /**
     * Sends a POST carrying only pt_id and leaves the reply to the success listener. That listener
     * fills the lists and attaches the adapter.
     */
    private void makeJsonGETCustomer() {

        System.out.println("###Design=="+Design);

        // Not cancelable, so the screen is blocked until one of the two listeners dismisses it.
        pDialog = new ProgressDialog(View_Tour_Report_Details.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The lists are replaced with empty ones before sending. Rows from an earlier load are
        // therefore not carried into the next adapter.
        Tour_id_list = new ArrayList<>();
        Tour_date_list = new ArrayList<>();
        Tour_place_list = new ArrayList<>();
        Tour_purpose_list = new ArrayList<>();
        Sr_No_list = new ArrayList<>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("pt_id", Tour_Id);

        // Requests go to the app-wide Volley queue from AppController rather than to a queue
        // created for this activity.
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://backend.example/new_webservices/tour_report/projected_tour_report_detail.php?" , params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        queue.add(jsObjRequest);

    }

    /**
     * On failure it only dismisses the progress dialog and logs. No adapter is set, so the list
     * stays empty and the user gets no message.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##"+error.toString());
            }
        };
    }

    /**
     * Parses the reply into the parallel lists, then builds the adapter whether or not parsing
     * succeeded.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // Each element of project_tour_details must carry ptd_id, ptd_date, ptd_place
                    // and ptd_purpose, and getString throws on a missing key. All four reads come
                    // before the adds, so a bad element adds nothing and the lists stay the same
                    // length. Example: if element 2 of 3 lacks ptd_place, only row 1 is kept.
                    JSONArray data1 = response.getJSONArray("project_tour_details");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj1 = data1.getJSONObject(i);
                        String Id = jobj1.getString("ptd_id");
                        String Date = jobj1.getString("ptd_date");
                        String Place = jobj1.getString("ptd_place");
                        String Purpose = jobj1.getString("ptd_purpose");
                        // Serial is the position plus one, so the third element gets "3".
                        Sr_No_list.add(String.valueOf(i+1));
                        Tour_id_list.add(Id);
                        Tour_date_list.add(Date);
                        Tour_place_list.add(Place);
                        Tour_purpose_list.add(Purpose);
                        }
                }
                    catch (Exception e){
                        System.out.println("Error in http connection " + e.toString());
                    }

                Log.i("##", "##"+response.toString());

                // Runs after the try/catch in every case, so the adapter is built even on a parse
                // failure and shows the rows added so far.
                adapter = new View_Tour_Details_Adapter(View_Tour_Report_Details.this,Sr_No_list,Tour_id_list,Tour_date_list,Tour_place_list,Tour_purpose_list);
                listdealer.setAdapter(adapter);
            }
        };
    }

    /**
     * Default accept path, used for any designation other than the two manager roles. It posts
     * pt_id and so_remark; all six accept and reject methods send these same two keys and differ
     * only in endpoint and listener pair.
     */
    private void Accept_Tour() {
        pDialog = new ProgressDialog(View_Tour_Report_Details.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("pt_id", Tour_Id);
        params.put("so_remark", Remark);

        RequestQueue queue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://backend.example/new_webservices/tour_report/sale_officer_accept_fa_tour_report.php?", params, createRequestSuccessListener_so_accept(), createRequestErrorListener_so_accept());
        queue.add(jsObjRequest);
    }

    /**
     * Logs and dismisses the progress dialog, with no message for the user. The remark dialog is
     * still open, so Submit can be tapped again.
     */
    private Response.ErrorListener createRequestErrorListener_so_accept() {

        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i("##", "##"+error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    /**
     * Only a status of exactly "Verify" counts as success and goes to Visit_Report, whose OK
     * closes this screen. Any other value goes to Visit_Report1, whose OK leaves the user here.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_so_accept() {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##"+response.toString());
                try {
                    String result=response.getString("status");
                    System.out.println("####updateresult=="+result);
                    if(result.equals("Verify"))
                    {
                        Visit_Report("Tour Report Is Accepted Sucessfully....!!!");
                    }else{
                        Visit_Report1("Tour Report Is Not Accepted ....!!!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not read the server reply, please check the report status", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Area Sale Manager accept path. It sends the same pt_id and so_remark keys as Accept_Tour to
     * the area manager endpoint.
     */
    private void Accept_Tour1() {
        pDialog = new ProgressDialog(View_Tour_Report_Details.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("pt_id", Tour_Id);
        params.put("so_remark", Remark);

        RequestQueue queue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://backend.example/new_webservices/tour_report/area_manager_accept_so_tour_report.php", params, createRequestSuccessListener_am_accept(), createRequestErrorListener_am_accept());
        queue.add(jsObjRequest);
    }

    /**
     * Same handling as the default accept error listener: it logs, dismisses the progress dialog
     * and shows no message.
     */
    private Response.ErrorListener createRequestErrorListener_am_accept() {

        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i("##", "##"+error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    /**
     * Same "Verify" test as the default accept listener. Only the success text differs slightly.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_am_accept() {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##"+response.toString());
                try {
                    String result=response.getString("status");
                    System.out.println("####updateresult=="+result);
                    if(result.equals("Verify"))
                    {
                        Visit_Report("Tour Report Accepted Sucessfully....!!!");
                    }else{
                        Visit_Report1("Tour Report Is Not Accepted ....!!!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not read the server reply, please check the report status", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Asst.Marketing Manager accept path. It sends the same two keys to the endpoint paired with
     * the gm listeners.
     */
    private void Accept_Tour2() {
        pDialog = new ProgressDialog(View_Tour_Report_Details.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("pt_id", Tour_Id);
        params.put("so_remark", Remark);

        RequestQueue queue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://backend.example/new_webservices/tour_report/gm_accepted_area_manager_tour_report.php", params, createRequestSuccessListener_accept_gm(), createRequestErrorListener_accept_gm());
        queue.add(jsObjRequest);
    }

    /**
     * Logs and dismisses the shared progress dialog; the remark dialog stays open for a retry.
     */
    private Response.ErrorListener createRequestErrorListener_accept_gm() {

        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i("##", "##"+error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    /**
     * "Verify" leads to Visit_Report, which finishes the activity on OK. Any other status leads to
     * Visit_Report1, and a missing status to the toast.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_accept_gm() {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##"+response.toString());
                try {
                    String result=response.getString("status");
                    System.out.println("####updateresult=="+result);
                    if(result.equals("Verify"))
                    {
                        Visit_Report("Tour Report Is Accepted Sucessfully....!!!");
                    }else{
                        Visit_Report1("Tour Report Is Not Accepted ....!!!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not read the server reply, please check the report status", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Default reject path for designations other than the two manager roles. The pt_id and
     * so_remark keys match the accept requests.
     */
    private void Reject_Tour() {
        pDialog = new ProgressDialog(View_Tour_Report_Details.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("pt_id", Tour_Id);
        params.put("so_remark", Remark);

        RequestQueue queue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://backend.example/new_webservices/tour_report/sale_officer_reject_fa_tour_report.php?", params, createRequestSuccessListener_so_reject(), createRequestErrorListener_so_reject());
        queue.add(jsObjRequest);
    }

    /**
     * Logs and dismisses the shared progress dialog without telling the user.
     */
    private Response.ErrorListener createRequestErrorListener_so_reject() {

        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i("##", "##"+error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    /**
     * Same "Verify" rule as the accept listeners, with reject wording in both result dialogs.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_so_reject() {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##"+response.toString());
                try {
                    String result = response.getString("status");
                    System.out.println("####updateresult==" + result);
                    if (result.equals("Verify")) {
                        Visit_Report("Tour Report Is Rejected....!!!");
                    } else {
                        Visit_Report1("Tour Report Is Not Rejected ....!!!");
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not read the server reply, please check the report status", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Area Sale Manager reject path, sending the same two keys to the area manager reject
     * endpoint.
     */
    private void Reject_Tour1() {

        pDialog = new ProgressDialog(View_Tour_Report_Details.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("pt_id", Tour_Id);
        params.put("so_remark", Remark);

        RequestQueue queue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://backend.example/new_webservices/tour_report/area_manager_reject_so_tour_report.php?", params, createRequestSuccessListener_am_reject(), createRequestErrorListener_am_reject());
        queue.add(jsObjRequest);
    }

    /**
     * Logs and dismisses the progress dialog; the remark dialog remains for another try.
     */
    private Response.ErrorListener createRequestErrorListener_am_reject() {

        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i("##", "##"+error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    /**
     * "Verify" leads to the finishing dialog, and anything else to the dialog that keeps this
     * screen.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_am_reject() {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##"+response.toString());
                try {
                    String result = response.getString("status");
                    System.out.println("####updateresult==" + result);
                    if (result.equals("Verify")) {
                        Visit_Report("Tour Report Rejected....!!!");
                    } else {
                        Visit_Report1("Tour Report Is Not Rejected....!!!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not read the server reply, please check the report status", Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Asst.Marketing Manager reject path. It sends the same two keys to the endpoint paired with
     * the Reject_gm listeners.
     */
    private void Reject_Tour2() {

        pDialog = new ProgressDialog(View_Tour_Report_Details.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("pt_id", Tour_Id);
        params.put("so_remark", Remark);

        RequestQueue queue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://backend.example/new_webservices/tour_report/gm_reject_am_tour_report.php?", params, createRequestSuccessListener_Reject_gm(), createRequestErrorListener_Reject_gm());
        queue.add(jsObjRequest);
    }

    /**
     * Logs and dismisses the shared progress dialog, with no user-facing message.
     */
    private Response.ErrorListener createRequestErrorListener_Reject_gm() {

        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i("##", "##"+error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    /**
     * Same status handling as the other five success listeners: only an exact "Verify" closes the
     * screen.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_Reject_gm() {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##"+response.toString());
                try {
                    String result=response.getString("status");
                    System.out.println("####updateresult=="+result);
                    if(result.equals("Verify"))
                    {
                        Visit_Report("Tour Report Is Rejected....!!!");
                    }else{
                        Visit_Report1("Tour Report Is Not Rejected ....!!!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Could not read the server reply, please check the report status", Toast.LENGTH_LONG).show();
                }
            }
        };
    }


    /**
     * Success dialog. It is not cancelable and hides the Cancel button, so OK is the only way out.
     * OK calls finish() and then dismiss(), ending this activity as well as the dialog.
     */
    void Visit_Report(String msg)
    {
        final Dialog dialog=new Dialog(View_Tour_Report_Details.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        // to change dialog text
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        // Concatenating with "" makes a null msg display as the text "null" instead of being
        // passed to setText as null.
        text.setText(""+msg);
        // to change button text
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button Cancel= (Button) dialog.findViewById(R.id.cancel);
        Cancel.setVisibility(View.GONE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Failure dialog with the same layout and non-cancelable setup. Its OK only dismisses the
     * dialog, so the activity and the remark dialog stay open for another attempt.
     */
    void Visit_Report1(String msg)
    {
        final Dialog dialog=new Dialog(View_Tour_Report_Details.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        // to change dialog text
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);
        // to change button text
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button Cancel= (Button) dialog.findViewById(R.id.cancel);
        Cancel.setVisibility(View.GONE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}

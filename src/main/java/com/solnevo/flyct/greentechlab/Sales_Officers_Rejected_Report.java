/*
 * Fetches and lists rejected reports for the user stored in local SQLite. onCreate reads the user
 * id, then the employee id and designation, from the database. If a connection exists, it picks
 * one of two POST endpoints by designation: "Area Sale Manager" uses the gm endpoint and every
 * other value uses the sale_officer one. Each request builder resets the nine parallel lists,
 * shows a blocking progress dialog and queues a CustomRequest on the shared Volley queue. Its
 * success listener fills the lists from the "ptr_delear" array and binds a new adapter, while its
 * error listener only dismisses the dialog and logs.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Sales_Officers_Rejected_Report_Adapter;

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

public class Sales_Officers_Rejected_Report extends AppCompatActivity  {
    /**
     * Taken from the last user row in onCreate; its exact value decides which report endpoint is
     * called.
     */
    String Designation;
    TextView txt_name;
    ListView list;
    NetworkUtils networkUtils;
    String USERID;
    SQLiteAdapter dbhandle;
    /**
     * Sent to the server as the "et_id" request parameter by both request builders.
     */
    String emp_id;
    /**
     * Shared by each request builder and its listeners: the builder creates and shows it, and the
     * listener dismisses it only if it is still showing.
     */
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    InputStream inputStream;
    Sales_Officers_Rejected_Report_Adapter adapter;
    /**
     * Parallel lists where index k of each list describes the k-th report row, so every add must
     * happen in the same order across lists for the adapter to line rows up.
     */
    ArrayList<String> sr_id_list = new ArrayList<String>();
    ArrayList<String> Dwr_Id_List = new ArrayList<String>();
    ArrayList<String> Dwr_Date_List = new ArrayList<String>();
    ArrayList<String> Dwr_Time_List = new ArrayList<String>();
    ArrayList<String> Dwr_Status_List = new ArrayList<String>();
    ArrayList<String> Dwr_Amstatus_List = new ArrayList<String>();
    ArrayList<String> Dwr_Gmstatus_List = new ArrayList<String>();
    ArrayList<String> Dwr_Gmremark_List = new ArrayList<String>();
    ArrayList<String> Dwr_amremark_List = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales__officers__rejected__report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Check Report");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        // Each pass overwrites emp_id and Designation, so with several user rows the values from
        // the last row are kept.
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);
            Designation = userdata.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);

        }
        dbhandle.close();
        list= (ListView) findViewById(R.id.listView);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
            }
        });
        networkUtils = new NetworkUtils();
        // Each request builder replaces this with a dialog bound to the activity before showing
        // it; on the offline path this one is never shown.
        pDialog = new ProgressDialog(getApplicationContext());
        // The match is exact and case-sensitive, so any other spelling of the designation takes
        // the sale-officer branch.
        if(Designation.equals("Area Sale Manager")){
            // Offline detection compares against the exact text NetworkUtil returns; when offline
            // only a toast is shown and no request is made, so the list keeps no adapter.
            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
            } else {
                makeJsonGETCustomer2();
            }
        }
        else{
            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
            } else {
                makeJsonGETCustomer1();
            }
        }
    }
    /**
     * Builds the sale-officer request: resets state, posts et_id, and leaves parsing and binding
     * to the listeners created below.
     */
    private void makeJsonGETCustomer1() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Fresh lists are needed because the success listener only appends, so a repeated call
        // would otherwise add rows after stale ones.
        sr_id_list = new ArrayList<String>();
        Dwr_Id_List = new ArrayList<String>();
        Dwr_Date_List = new ArrayList<String>();
        Dwr_Time_List = new ArrayList<String>();
        Dwr_Status_List = new ArrayList<String>();
        Dwr_Amstatus_List = new ArrayList<String>();
        Dwr_Gmstatus_List = new ArrayList<String>();
        Dwr_Gmremark_List = new ArrayList<String>();
        Dwr_amremark_List = new ArrayList<String>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", emp_id);


        // Volley delivers both listener callbacks on the main thread, which lets them dismiss the
        // dialog and set the list adapter directly.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://service.example/new_webservices/sale_officer/view_dwr_rejected_report.php?", params,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());

        requestQueue.add(jsObjRequest);
    }
    /**
     * On a network or HTTP error the dialog closes and the error is logged, with no message to the
     * user and no adapter set.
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
     * Parses the response into the nine lists and binds them; a missing key or wrong type at any
     * level stops parsing.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // A response without the "ptr_delear" array throws here and goes to the catch
                    // below.
                    JSONArray data1 = response.getJSONArray("ptr_delear");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        // All eight fields are read before anything is added, so a row missing any
                        // field adds nothing and the lists stay the same length.
                        String Id = jobj.getString("dwr_id");
                        String Date = jobj.getString("dwr_date");
                        String Time = jobj.getString("dwr_time");
                        String Status = jobj.getString("dwr_status");
                        String Amstatus = jobj.getString("am_status");
                        String Gmstatus = jobj.getString("gm_status");
                        String Gmremark = jobj.getString("gm_remark");
                        String Amremark = jobj.getString("am_remark");
                        // The serial column counts from one: the first row gets "1", the fifth
                        // gets "5".
                        sr_id_list.add("" + (i + 1));
                        Dwr_Id_List.add(Id);
                        Dwr_Date_List.add(Date);
                        Dwr_Time_List.add(Time);
                        Dwr_Status_List.add(Status);
                        Dwr_Amstatus_List.add(Amstatus);
                        Dwr_Gmstatus_List.add(Gmstatus);
                        Dwr_Gmremark_List.add(Gmremark);
                        Dwr_amremark_List.add(Amremark);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load report, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.i("##", "##" + response.toString());
                // A new adapter is built from the current lists on every successful response; for
                // an empty array the list shows no rows.
                adapter = new Sales_Officers_Rejected_Report_Adapter(Sales_Officers_Rejected_Report.this, sr_id_list, Dwr_Id_List,
                        Dwr_Date_List, Dwr_Time_List, Dwr_Status_List,  Dwr_Amstatus_List,Dwr_Gmstatus_List,
                        Dwr_Gmremark_List,Dwr_amremark_List);
                list.setAdapter(adapter);
            }
        };
    }
    /**
     * Same flow as the sale-officer request but for the gm endpoint, whose listener reads fewer
     * fields per row.
     */
    private void makeJsonGETCustomer2() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        sr_id_list = new ArrayList<String>();
        Dwr_Id_List = new ArrayList<String>();
        Dwr_Date_List = new ArrayList<String>();
        Dwr_Time_List = new ArrayList<String>();
        Dwr_Status_List = new ArrayList<String>();
        Dwr_Amstatus_List = new ArrayList<String>();
        Dwr_Gmstatus_List = new ArrayList<String>();
        Dwr_Gmremark_List = new ArrayList<String>();
        Dwr_amremark_List = new ArrayList<String>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", emp_id);


        // Both builders use the same application-wide queue, so the request continues if the
        // activity is closed while waiting.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://service.example/new_webservices/gm/view_dwr_rejected_report_by_gm.php?", params,
                createRequestSuccessListenerCustomer2(), createRequestErrorListenerCustomer2());

        requestQueue.add(jsObjRequest);
    }
    /**
     * Same behaviour as the sale-officer error listener: dismiss the dialog if showing and log the
     * error.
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
     * Parses the gm report; am_status and am_remark are not read.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    JSONArray data1 = response.getJSONArray("ptr_delear");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        // Only six fields are read, so Dwr_Amstatus_List and Dwr_amremark_List
                        // stay empty while the other seven lists get one entry per row.
                        String Id = jobj.getString("dwr_id");
                        String Date = jobj.getString("dwr_date");
                        String Time = jobj.getString("dwr_time");
                        String Status = jobj.getString("dwr_status");
                        String Gmstatus = jobj.getString("gm_status");
                        String Gmremark = jobj.getString("gm_remark");
                        sr_id_list.add("" + (i + 1));
                        Dwr_Id_List.add(Id);
                        Dwr_Date_List.add(Date);
                        Dwr_Time_List.add(Time);
                        Dwr_Status_List.add(Status);
                        Dwr_Gmstatus_List.add(Gmstatus);
                        Dwr_Gmremark_List.add(Gmremark);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load report, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.i("##", "##" + response.toString());
                // The adapter receives the two empty lists in the same positions as in the
                // sale-officer path.
                adapter = new Sales_Officers_Rejected_Report_Adapter(Sales_Officers_Rejected_Report.this, sr_id_list, Dwr_Id_List,
                        Dwr_Date_List, Dwr_Time_List, Dwr_Status_List,  Dwr_Amstatus_List,Dwr_Gmstatus_List,
                        Dwr_Gmremark_List,Dwr_amremark_List);
                list.setAdapter(adapter);
            }
        };
    }
    /**
     * Shows msg in a non-cancelable popup whose close button ends the activity.
     */
    void NoRecrdFound(String msg){
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first and then dismissing closes both the activity and the popup in
                // the same click.
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}

/*
 * Loads the signed-in employee's rejected leave applications from a web service and shows them in
 * a list. onCreate reads the user id, employee id and designation from the local SQLite store,
 * then calls makeJsonGETCustomer1. That method shows a blocking progress dialog and posts et_id
 * through the shared Volley queue. The success listener fills nine parallel string lists, one
 * entry per returned record, and passes them to the adapter. The error listener only dismisses the
 * dialog and shows a toast.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Rejected_Leave_Application_List_Adapter;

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

import org.json.JSONArray;
import org.json.JSONObject;

public class Rejected_Leave_Application_List extends AppCompatActivity {
    Rejected_Leave_Application_List_Adapter adapter;
    InputStream inputStream;
    ListView list;
    String emp_id,USERID,Designation;
    JSONObject jobj = null;

    TextView txt_name;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    SQLiteAdapter dbhandle;

    /**
     * These nine lists are parallel: index i in each one describes the same leave record. Every
     * record must therefore add to all of them, or the adapter will pair values from different
     * rows.
     */
    ArrayList<String> sr_id_list = new ArrayList<>();
    ArrayList<String> Leave_Id_List = new ArrayList<>();
    ArrayList<String> Leave_fromdate_List = new ArrayList<>();
    ArrayList<String> Leave_todate_Time_List = new ArrayList<>();
    ArrayList<String> Leave_amstatus_List = new ArrayList<>();
    ArrayList<String> Leave_sostatus_List = new ArrayList<>();
    ArrayList<String> Leave_amremark_List = new ArrayList<>();
    ArrayList<String> Leave_soremark_List = new ArrayList<>();
    ArrayList<String> Leave_gmremark_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejected__leave__application__list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Leave Report");

        dbhandle = new SQLiteAdapter(getApplicationContext());

        // The database is opened and closed around each read, so each query sees a freshly opened
        // connection.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User>userdata=dbhandle.retrieveAllUser();
        // If several users are stored, emp_id and Designation end up holding the last user's
        // values. If none are stored, emp_id stays null when it is put into the request
        // parameters.
        for (int i = 0; i <userdata.size() ; i++) {

            emp_id = userdata.get(i).getCust_id();
            System.out.println("####Employee_Id=="+emp_id);


            Designation= userdata.get(i).getDesignation();
            System.out.println("####Designation==="+Designation);

        }

        dbhandle.close();

        list=(ListView)findViewById(R.id.listView);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

            }
        });

        networkUtils = new NetworkUtils();
        pDialog = new ProgressDialog(getApplicationContext());
        makeJsonGETCustomer1();
    }

    /**
     * Resets the row lists before each request so a repeated call does not append to the previous
     * rows. The response then arrives on the main thread in one of the two listeners below.
     */
    private void makeJsonGETCustomer1() {
        pDialog = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // New list objects are created rather than cleared, so an adapter built from the old lists
        // keeps its own data until a new adapter replaces it.
        sr_id_list = new ArrayList<>();
        Leave_Id_List = new ArrayList<>();
        Leave_fromdate_List = new ArrayList<>();
        Leave_todate_Time_List = new ArrayList<>();
        Leave_amstatus_List = new ArrayList<>();
        Leave_sostatus_List = new ArrayList<>();
        Leave_amremark_List = new ArrayList<>();
        Leave_soremark_List = new ArrayList<>();
        Leave_gmremark_List = new ArrayList<>();

        // Posting parameters to the rejected leave list url
        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", emp_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://app.example/new_webservices/leave_report/fa_rejected_leave_application.php", params, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        requestQueue.add(jsObjRequest);
    }

    /**
     * Dismisses the progress dialog opened in makeJsonGETCustomer1 and logs the error. No adapter
     * is set here, so a first load that fails leaves the list empty.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // hide the progress dialog
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + error.toString());
                Toast.makeText(getApplicationContext(), "Unable to load leave report. Please try again.", Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Parses the leave_table_reject_list array into the row lists and then binds a new adapter,
     * even if parsing stopped part way through.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // hide the progress dialog
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Parsing json object response
                    // response will be a json object

                    JSONArray data1 = response.getJSONArray("leave_table_reject_list");

                    // All eight fields are read before anything is added, so a missing key throws
                    // before any list grows. For example, if the third record lacks so_remark,
                    // getString throws, the first two complete rows stay in all nine lists, and
                    // two rows are shown along with the toast.
                    for (int i = 0; i < data1.length(); i++) {

                        JSONObject jobj = data1.getJSONObject(i);

                        String Id = jobj.getString("lt_id");
                        String Fromdate = jobj.getString("lt_from_date");
                        String Todate = jobj.getString("lt_to_date");
                        String amstatus = jobj.getString("am_status");
                        String sostatus = jobj.getString("so_status");
                        String amremark = jobj.getString("am_remark");
                        String Soremark = jobj.getString("so_remark");
                        String gmremark = jobj.getString("gm_remark");


                        // The serial number is 1-based text: the first record gets "1" and the
                        // fifth gets "5".
                        sr_id_list.add("" + (i + 1));
                        Leave_Id_List.add(Id);
                        Leave_fromdate_List.add(Fromdate);
                        Leave_todate_Time_List.add(Todate);
                        Leave_amstatus_List.add(amstatus);
                        Leave_sostatus_List.add(sostatus);
                        Leave_amremark_List.add(amremark);
                        Leave_soremark_List.add(Soremark);
                        Leave_gmremark_List.add(gmremark);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Some leave report data could not be read.", Toast.LENGTH_LONG).show();
                }
                Log.i("##", "##" + response.toString());

                // The adapter is built after the try block, so an empty array or a parse failure
                // still gives the list an adapter, with as many rows as were fully read.
                adapter = new Rejected_Leave_Application_List_Adapter(Rejected_Leave_Application_List.this, sr_id_list,Leave_Id_List,Leave_fromdate_List,Leave_todate_Time_List,Leave_amstatus_List,Leave_sostatus_List,Leave_amremark_List,Leave_soremark_List,Leave_gmremark_List);
                list.setAdapter(adapter);
            }
        };
    }
    /**
     * Shows a popup with msg that the user cannot dismiss by tapping outside it. Its close button
     * ends this screen as well as closing the popup.
     */
    void NoRecrdFound(String msg){

        final Dialog dialog = new Dialog(Rejected_Leave_Application_List.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished and the dialog is then dismissed explicitly, so the
                // dialog is not left showing on the finishing activity's window.
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}

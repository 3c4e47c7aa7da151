/*
 * Loads the from and to dates of one leave application, identified by the "dwrid" extra, and lets
 * the user resubmit it. onCreate reads the stored user's id and designation from SQLiteAdapter,
 * wires the submit button, then posts lt_id to the leave data service. The "check_leave_table"
 * array in the reply fills three parallel lists, which are shown through
 * Employee_View_Leave_Report_Adapter1. Submitting posts the same lt_id to the resubmit service,
 * and the reply picks one of two popups. Visit_Report closes this screen and opens
 * Rejected_Leave_Application_List, while Visit_Report1 only closes the popup. The load and
 * resubmit flows share the pDialog field.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Employee_View_Leave_Report_Adapter1;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class View_Rejected_Leave_Application extends AppCompatActivity {
    TextView txt_name;
    NetworkUtils networkUtils;
    String emp_id, Designation;
    ListView List_Dealer;
    private ProgressDialog pDialog;
    SQLiteAdapter dbhandle;
    Button Btn_Submit;
    Dialog dialog;
    String Flag = "0";
    String Status1, Status2;
    ArrayList<String> Leave_Id_List = new ArrayList<String>();
    ArrayList<String> Leave_from_List = new ArrayList<String>();
    ArrayList<String> Leave_to_List = new ArrayList<String>();
    Employee_View_Leave_Report_Adapter1 dealer_view_adapter;
    EditText etSearch;
    String leaveId, Remark;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__rejected__leave__application);
        networkUtils = new NetworkUtils();
        dbhandle=new SQLiteAdapter(getApplicationContext());
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Leave Report");
        // This id arrives under the key "dwrid" and is sent as lt_id by both the load and the
        // resubmit requests; it is null if the extra is absent.
        leaveId = getIntent().getStringExtra("dwrid");
        System.out.println("####dwer==" + leaveId);

        System.out.println("####dwer==" + Status1);
        System.out.println("####dwer==" + Status2);
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites both values, so they end as the last stored user's id and
        // designation, or null when no user is stored.
        for (int k = 0; k < userdata.size(); k++) {
            emp_id = userdata.get(k).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);
            Designation= userdata.get(k).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();
        Btn_Submit = (Button) findViewById(R.id.btn_Submit);
        List_Dealer = (ListView) findViewById(R.id.listdealer);

        // Submitting sends only leaveId, so it does not wait for or depend on the loaded list.
        Btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Submit_Rejected_Leave_Report();
            }
        });
        // No connectivity check comes before this call; an offline failure reaches the error
        // listener, which only logs.
        this.makeJsonGETCustomer();
    }
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // New lists on each load keep a repeated call from appending onto earlier rows.
        Leave_Id_List = new ArrayList<String>();
        Leave_from_List = new ArrayList<String>();
        Leave_to_List = new ArrayList<String>();


        Map<String, String> params = new HashMap<String, String>();

        params.put("lt_id", leaveId);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://api.service.example/new_webservices/leave_report/edit_leave_application_data.php?", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the dialog is closed and the error is logged; the list gets no adapter.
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
                    // Each row reads all three keys before adding to any list, so the lists stay
                    // equal in length. Any failure shows the Visit_Report1 popup, which leaves the
                    // user on this screen.
                    JSONArray data1 = response.getJSONArray("check_leave_table");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String Id = jobj.getString("lt_id");
                        String From_date = jobj.getString("lt_from_date");
                        String To_date = jobj.getString("lt_to_date");

                        Leave_Id_List.add(Id);
                        Leave_from_List.add(From_date);
                        Leave_to_List.add(To_date);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Visit_Report1("Unable To Load Leave Details ....!!!");
                }
                Log.i("##", "##" + response.toString());

                // The adapter is set even after a parse failure, showing whatever rows were read
                // before it, possibly none.
                dealer_view_adapter = new Employee_View_Leave_Report_Adapter1(View_Rejected_Leave_Application.this, Leave_Id_List, Leave_from_List,Leave_to_List);
                List_Dealer.setAdapter(dealer_view_adapter);

            }

        };
    }
    /**
     * Popup for a successful resubmit. setCancelable(false) and the hidden cancel button leave OK
     * as the only way out, and OK leaves this screen for the rejected leave list.
     */
    void Visit_Report(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");

        Button clise = (Button) dialog.findViewById(R.id.cancel);
        clise.setVisibility(View.GONE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish only marks this activity to close, so startActivity still runs; the list
                // screen then takes its place instead of stacking above it.
                finish();
                Intent intent = new Intent(View_Rejected_Leave_Application.this, Rejected_Leave_Application_List.class);
                startActivity(intent);

                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Uses the same popup layout as Visit_Report, but OK only dismisses it, so the user stays here
     * after a failure.
     */
    void Visit_Report1(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");

        Button clise = (Button) dialog.findViewById(R.id.cancel);
        clise.setVisibility(View.GONE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }





    /**
     * The resubmit request carries only lt_id; the response is handled by the _resubmit listeners
     * rather than the load listeners.
     */
    private void Submit_Rejected_Leave_Report() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();

        params.put("lt_id", leaveId);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://api.service.example/new_webservices/leave_report/submit_again_report.php?", params,
                createRequestSuccessListener_resubmit(), createRequestErrorListener_resubmit());
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListener_resubmit() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                // Unlike the load error listener, this one logs before dismissing the dialog; no
                // popup is shown, so a failed resubmit gives the user no message.
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_resubmit() {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());
                try {
                    // Only the exact, case-sensitive status "Verify" counts as success; any other
                    // value, such as "Failed", shows the not-submitted popup. A missing "status"
                    // key throws JSONException and shows the unable-to-confirm popup.
                    String result = response.getString("status");
                    System.out.println("####updateresult==" + result);
                    if (result.equals("Verify")) {


                        Visit_Report("Leave Application Is Submitted....!!!");
                    } else {

                        Visit_Report1("Leave Application Is Not Submitted ....!!!");

                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    Visit_Report1("Unable To Confirm Leave Application ....!!!");
                }
            }
        };
    }

}

/*
 * Lists new orders for the stored user. onCreate takes the customer id of the last stored user
 * row, then mix() binds an empty adapter and makeJsonGETOrders posts that id as "et_id" through
 * the shared Volley queue. The success listener parses the "report" array into NewOrder rows held
 * in Order_reportlist and adds them to the adapter; both listeners close the progress dialog
 * first. alertMessage shows a message dialog whose close button ends the activity.
 */
package com.solnevo.flyct.greentechlab;

import adapters.NewOrder_Adaptor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import classes.NewOrder;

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
import org.json.JSONObject;

public class Activity_New_order extends ActionBarActivity {

    ListView listview_mix;
    NewOrder_Adaptor selectMix_Adaptor;
    String flag = "";

    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    int selectid;
    Toolbar toolbar;
    /**
     * Customer id of the last stored user row, sent as "et_id"; it stays null when no user row
     * exists.
     */
    String Userid;
    SQLiteAdapter dbhandle;
    /**
     * Collects parsed rows before they are added to the adapter; created once in onCreate, so each
     * success response appends to the same list.
     */
    ArrayList<NewOrder> Order_reportlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_order);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listview_mix = (ListView) findViewById(R.id.mixlistview);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();

        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdata.size());
        // Each pass overwrites Userid, so the last row decides which id is sent.
        for (int i = 0; i < userdata.size(); i++) {
            Userid = userdata.get(i).getCust_id();
        }
        dbhandle.close();
        Order_reportlist = new ArrayList<NewOrder>();
        networkUtils = new NetworkUtils();
        // Called last because the request reads Userid and the success listener fills
        // Order_reportlist, both set just above.
        mix();
    }

    void mix() {

        // Starts empty; rows come only from the success listener via addToMix.
        selectMix_Adaptor = new NewOrder_Adaptor(
                this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();
        // The request is sent each time mix() runs, right after the adapter is attached.
        makeJsonGETOrders();

        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void addToMix(NewOrder item) {
        selectMix_Adaptor.add(item);
    }

    private void removefromMix(NewOrder item) {
        selectMix_Adaptor.remove(item);
    }


    /**
     * Shows a non-cancelable progress dialog, then queues a POST carrying the user id; the dialog
     * stays up until one of the two listeners runs.
     */
    private void makeJsonGETOrders() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", Userid);

        // Uses the request queue kept by AppController instead of creating one per call.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // The success listener is typed for a JSONObject response, and failures go to the error
        // listener.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://orders.example/new_webservices/new_order.php", params, createRequestSuccessListenerOrders(), createRequestErrorListenerOrders());
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerOrders() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only closes the dialog and logs the error; the list stays empty and the user
                // gets no message.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerOrders() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {

                    // Each item of "report" needs ord_id, cust_name, ord_date and ord_emp_staus; a
                    // missing key throws and goes to the catch.
                    JSONArray data1 = response.getJSONArray("report");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String ord_id = jobj.getString("ord_id");
                        String cust_name = jobj.getString("cust_name");
                        // No title is read from the response, so every row gets an empty report
                        // title.
                        String report_title = "";
                        String ord_date = jobj.getString("ord_date");
                        String ord_emp_staus = jobj.getString("ord_emp_staus");

                        // The loop index becomes the row's first value, counting from 0 in
                        // response order.
                        Order_reportlist.add(new NewOrder(i, ord_id, cust_name, report_title, ord_date, ord_emp_staus));


                    }

                } catch (Exception e) {
                    // Rows parsed before the exception remain in Order_reportlist and are still
                    // added below, after the toast.
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(Activity_New_order.this, "Unable to load all orders. Please try again.", Toast.LENGTH_LONG).show();
                }

                Log.i("##", "##" + response.toString());

                // Adds every row held in Order_reportlist; the list is not cleared between
                // responses.
                for (int j = 0; j < Order_reportlist.size(); j++) {
                    addToMix(Order_reportlist.get(j));

                }
            }
        };
    }

    /**
     * Shows msg in a non-cancelable dialog; its close button calls finish() and then dismisses the
     * dialog.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog
                .findViewById(R.id.tv_popup);
        // Concatenating with "" turns msg into text, so a null msg is shown as "null".
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}

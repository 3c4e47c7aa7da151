/*
 * Lists one customer's orders, fetched from the order report web service when online and from the
 * local order report table when offline. The customer id and name arrive as intent extras.
 * onCreate shows the name and calls mix, which attaches the adapter and picks the source. Both
 * paths build Order_report rows in Order_reportlist and then add every row to the adapter, which
 * refreshes the ListView.
 */
package com.solnevo.flyct.greentechlab;

import adapters.CustomerOrder_report_Adaptor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import classes.Order_report;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Orderreport;
import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_CustomerOrder_report extends ActionBarActivity {
    ListView listview_mix;
    CustomerOrder_report_Adaptor selectMix_Adaptor;

    private ProgressDialog pDialog;
    TextView text2_name, text3, text3address, texttype, txtTotal;
    int selectid;
    ImageView Img_Logo;
    NetworkUtils networkUtils;
    Toolbar toolbar;
    /**
     * Collects rows before they are added to the adapter. It is never cleared, so it holds
     * everything loaded since onCreate.
     */
    ArrayList<Order_report> Order_reportlist;
    String flag = "", custid = "", address = "", mobilenumber = "", name = "";
    SQLiteAdapter dbhandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_order_report);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        Intent i = getIntent();
        // The starting intent must carry extras with cust_id and cust_name, because getExtras()
        // returns null when an intent has none.
        custid = i.getExtras().getString("cust_id");
        name = i.getExtras().getString("cust_name");

        text3 = (TextView) findViewById(R.id.text3);
        text3.setText("Firm Name :" + name);
        System.out.println("Customer NAme " + text3);
        Order_reportlist = new ArrayList<Order_report>();
        networkUtils = new NetworkUtils();
        mix();
    }

    void mix() {
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        // Set to notify on change, so each add below refreshes the ListView without a separate
        // call.
        selectMix_Adaptor = new CustomerOrder_report_Adaptor(this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();
        // Offline is detected by matching the exact text NetworkUtil returns. Any other value
        // takes the web service path.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "No Internet Connection ...! ", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            // Reads only the rows stored for this custid.
            ArrayList<Orderreport> Product_list = dbhandle.retrieveOrderreport(custid);
            System.out.println("####size" + Product_list.size());
            for (int i = 0; i < Product_list.size(); i++) {
                String ord_id = Product_list.get(i).getord_id();
                String customer_name = Product_list.get(i).getcust_name();
                String cust_id = Product_list.get(i).getcust_id();
                String ord_date = Product_list.get(i).getord_date();
                String ord_status = Product_list.get(i).getord_status();
                String total = Product_list.get(i).gettotal();
                // ord_id must be numeric text: "42" gives 42, while "" makes Integer.parseInt
                // throw NumberFormatException, and nothing in this method catches it.
                Order_reportlist.add(new Order_report(Integer.parseInt(ord_id), customer_name, cust_id, ord_date, ord_status, total));
            }
            dbhandle.close();
            // Rows are added only after the database is closed, in the order the table returned
            // them.
            for (int j = 0; j < Order_reportlist.size(); j++) {
                addToMix(Order_reportlist.get(j));
            }
        } else {
            makeJsonGETCustomer();
        }
        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            }
        });
    }

    private void addToMix(Order_report item) {
        selectMix_Adaptor.add(item);
    }

    private void removefromMix(Order_report item) {
        selectMix_Adaptor.remove(item);
    }

    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(Activity_CustomerOrder_report.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // The customer id from the intent is the only parameter posted.
        params.put("cust_id", custid);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/order_report.php", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only closes the dialog and logs the error, so the list stays
                // empty.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {

                    // Rows parsed before a missing field or a non-numeric ord_id stay in
                    // Order_reportlist. The catch shows a toast, and the loop below still adds
                    // those rows. For example, if the third entry fails, the first two are shown.
                    JSONArray data1 = response.getJSONArray("report");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject data = data1.getJSONObject(i);
                        String ord_id = data.getString("ord_id");
                        String customer_name = data.getString("customer_name");
                        String cust_id = data.getString("cust_id");
                        String ord_date = data.getString("ord_date");
                        String ord_status = data.getString("ord_status");
                        String total = data.getString("total");
                        Order_reportlist.add(new Order_report(Integer.parseInt(ord_id), customer_name, cust_id, ord_date, ord_status, total));
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Could not read the order report", Toast.LENGTH_SHORT).show();
                }

                Log.i("##", "##" + response.toString());

                // Runs whether or not parsing succeeded, so a response without a report array
                // shows an empty list along with the toast.
                for (int j = 0; j < Order_reportlist.size(); j++) {
                    addToMix(Order_reportlist.get(j));
                }

            }
        };
    }

    /**
     * The back key cannot dismiss this popup, and its close button finishes the activity as well
     * as dismissing it, so acknowledging the message leaves this screen.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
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

/*
 * Shows a sales report built from a web service response. On creation the activity reads the
 * stored user rows, then posts a report request through the shared Volley queue while a
 * non-cancellable progress dialog blocks the screen. The success listener turns the returned
 * cust_details array into three parallel lists (product name, packing and total) and binds them to
 * the list view through Sales_Report_Adapter. The error listener only closes the dialog and logs,
 * so the list stays empty.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Sales_Report_Adapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ListView;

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

public class Director_Sales_Report extends AppCompatActivity {

    ListView list;

    SQLiteAdapter dbhelper;
    String emp_id;
    /**
     * These three lists are parallel: the adapter reads entry i of each as one report row, so they
     * must always grow together.
     */
    ArrayList<String> prod_name_list = new ArrayList<>();
    ArrayList<String> prod_packing_list = new ArrayList<>();
    ArrayList<String> prod_qty_list = new ArrayList<>();
    JSONObject jobj = null;
    Sales_Report_Adapter adapter;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();

        // Each pass overwrites emp_id, so it ends up holding the customer id of the last user row,
        // or stays null when the table has no rows.
        ArrayList<User> userdata = dbhelper.retrieveAllUser();

        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            Log.i("##EMPID", "" + emp_id);
        }
        dbhelper.close();

        list = (ListView) findViewById(R.id.lv_sales);
        // The request starts only after list is found, because the success listener calls
        // setAdapter on it.
        makeJsonGETSalesReport();
    }

    private void makeJsonGETSalesReport() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh lists for each request, so a repeated call never appends to rows from an earlier
        // response.
        prod_name_list = new ArrayList<>();
        prod_packing_list = new ArrayList<>();
        prod_qty_list = new ArrayList<>();

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id","63");

        // The app-wide queue from AppController sends params as a POST body, and the listeners
        // built below receive the reply.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://reports.example/new_webservices/director/director_product_packing_wise_report.php?", params,
                createRequestSuccessListenerSales(), createRequestErrorListenerSales());
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerSales() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The guard keeps dismiss from running on a dialog that is already closed.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerSales() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // A missing key or wrong type stops parsing at that element. Rows added before it
                // stay in the lists, and the adapter below is still set with them.
                try {
                    JSONArray data = response.getJSONArray("cust_details");

                    for (int j = 0; j < data.length(); j++) {
                        JSONObject jobj = data.getJSONObject(j);
                        String prod_Name = jobj.getString("product_name");

                        String prod_Packing = jobj.getString("packing");

                        String prod_Qty = jobj.getString("total");


                        prod_name_list.add(prod_Name);

                        prod_packing_list.add(prod_Packing);

                        prod_qty_list.add(prod_Qty);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());
                // This runs even after a parse failure, so an empty or partial report is shown
                // instead of none.
                adapter=new Sales_Report_Adapter(Director_Sales_Report.this,prod_name_list,prod_packing_list,prod_qty_list);
                list.setAdapter(adapter);

            }
        };
    }
}

/*
 * Loads the godown stock summary from the server and shows it in a list. onCreate reuses the
 * factory report layout, then makeJsonGETGodownReport posts an empty form. The success listener
 * copies each record's product name, packing and total into three parallel lists and binds them to
 * Godown_Report_Adapter. The error listener closes the dialog and logs the error.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Godown_Report_Adapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;
import config.ProjectConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Director tile "Godown stock": product, packing and quantity held in the godowns, as
 * Director_Factory_Report shows the factory stock.
 */
public class Director_Godown_Report extends AppCompatActivity {
    private ProgressDialog pDialog;
    ListView list;
    /**
     * The three lists share indices: position i in each list belongs to the same stock row.
     */
    ArrayList<String> prod_name_list = new ArrayList<>();
    ArrayList<String> prod_packing_list = new ArrayList<>();
    ArrayList<String> prod_qty_list = new ArrayList<>();
    Godown_Report_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the factory report, so the list is found under lv_sales here
        // too.
        setContentView(R.layout.director_factory_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Godown Stock");
        list = (ListView) findViewById(R.id.lv_sales);
        makeJsonGETGodownReport();
    }

    private void makeJsonGETGodownReport() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The form is empty: no user or setting id is sent with this request.
        Map<String, String> params = new HashMap<>();
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Volley runs the POST off the main thread and calls one of the two listeners back on it.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, ProjectConfig.DIRECTORGODOWNREPORT, params,
                createRequestSuccessListenerGodown(), createRequestErrorListenerGodown());
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerGodown() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure no adapter is set, so the list stays empty and the user only sees the
                // dialog close.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerGodown() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Stock rows come under the cust_details key. The total is read as a string
                    // and shown as given, with no arithmetic.
                    JSONArray data1 = response.getJSONArray("cust_details");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        prod_name_list.add(jobj.getString("product_name"));
                        prod_packing_list.add(jobj.getString("packing"));
                        prod_qty_list.add(jobj.getString("total"));
                    }
                } catch (Exception e) {
                    // A parse error keeps the rows already added, and the adapter below is still
                    // set with them.
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                adapter = new Godown_Report_Adapter(Director_Godown_Report.this, prod_name_list, prod_packing_list, prod_qty_list);
                list.setAdapter(adapter);
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up closes the report and returns to the previous screen.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

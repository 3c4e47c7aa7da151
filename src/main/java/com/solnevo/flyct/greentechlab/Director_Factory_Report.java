/*
 * Loads a factory report and lists each product's name, packing and total. onCreate reads the
 * locally stored users into emp_id, then sends one Volley POST. The success listener parses the
 * reply into three parallel lists and binds them through Godown_Report_Adapter. The error listener
 * only dismisses the progress dialog and logs.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Godown_Report_Adapter;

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

public class Director_Factory_Report extends AppCompatActivity
{
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    JSONObject jobj=null;
    ListView list;
    SQLiteAdapter dbhelper;
    String emp_id;
    ArrayList<String> prod_name_list=new ArrayList<>();
    ArrayList<String> prod_packing_list=new ArrayList<>();
    ArrayList<String> prod_qty_list=new ArrayList<>();
    Godown_Report_Adapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.director_factory_report);
        Toolbar toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhelper=new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        // After the loop, emp_id holds the cust_id of the last stored user, or stays null when no
        // user is stored; in this class it is only logged.
        ArrayList<User> userdata = dbhelper.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            Log.i("##EMPID", "" + emp_id);
        }
        // The database is closed before the request starts, since only the user rows were needed.
        dbhelper.close();
        list=(ListView)findViewById(R.id.lv_sales);
        makeJsonGETFactoryReport();

    }
    private void makeJsonGETFactoryReport() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh lists are made so the success listener appends the reply to empty lists.
        prod_name_list=new ArrayList<>();
        prod_packing_list=new ArrayList<>();
        prod_qty_list=new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        // The request sends this literal et_id value; emp_id from onCreate is not used here.
        params.put("et_id","63");

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://service.example/new_webservices/director/director_factory_report.php", params,createRequestSuccessListenerFactoryReport(), createRequestErrorListenerFactoryReport());
        requestQueue.add(jsObjRequest);
    }
    private Response.ErrorListener createRequestErrorListenerFactoryReport()
    {
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // No adapter is set on failure, so the list stays empty.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListenerFactoryReport() {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                //Parse the JSON Response
                try
                {
                    // A missing key throws out of the loop; rows parsed before it stay in the
                    // lists and are still shown.
                    JSONArray data1 = response.getJSONArray("cust_details");
                    for(int i=0;i<data1.length();i++)
                    {
                        JSONObject jobj = data1.getJSONObject(i);
                        String prod_Name=jobj.getString("product_name");
                        String prod_Packing=jobj.getString("packing");
                        String prod_Qty=jobj.getString("total");

                        prod_name_list.add(prod_Name);
                        prod_packing_list.add(prod_Packing);
                        prod_qty_list.add(prod_Qty);
                    }

                }
                catch (Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());
                }
                // The response is logged whether or not parsing succeeded, and the adapter is then
                // set with whatever rows were parsed, possibly none.
                Log.i("##", "##" + response.toString());
                // Adapter arguments are positional: name, packing, total, each index-aligned with
                // the others.
                adapter=new Godown_Report_Adapter(Director_Factory_Report.this,prod_name_list,prod_packing_list,prod_qty_list);
                list.setAdapter(adapter);
            }
        };
    }
}

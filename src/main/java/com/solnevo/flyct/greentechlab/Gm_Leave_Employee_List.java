/*
 * Shows the employees under the signed-in GM in one of two tabs, and reloads the list each time a
 * tab is tapped. The GM's id comes from the local user table. makeJsonGETEmployee posts that id to
 * the tab's endpoint and records the tab's Design code. The success listener builds serial
 * numbers, names and ids in parallel lists, reading each id under the key the tab passed. It then
 * binds the lists, with that Design, to GM_Employee_ListAdaptor.
 */
package com.solnevo.flyct.greentechlab;

import adapters.GM_Employee_ListAdaptor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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
import org.json.JSONObject;

/**
 * GM's employee list for leave applications, in two tabs like Ptr_Tour_Gm_Employee_List: area
 * managers (Design "3") and sales officers (Design "4"). Each row's View button opens
 * View_Employee_Leave_Report through GM_Employee_ListAdaptor.
 */
public class Gm_Leave_Employee_List extends AppCompatActivity {

    SQLiteAdapter dbhandle;
    TextView tv_Employee, tv_Farmer;
    /**
     * Design is read when the reply arrives, so it holds the code of the most recent request.
     */
    String Design, emp_id;
    private ProgressDialog pDialog;
    ArrayList<String> Employee_Name_List = new ArrayList<>();
    ArrayList<String> Employee_Id_List = new ArrayList<>();
    /**
     * Serial numbers starting at one, stored as strings and shown beside each name.
     */
    ArrayList<String> sr_id_list = new ArrayList<String>();
    ListView list;
    GM_Employee_ListAdaptor adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm__leave__employee__list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Leave Report");

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            // The last stored user's id is the one sent; with no stored user it stays null.
            emp_id = userdata.get(i).getCust_id();
        }
        dbhandle.close();

        tv_Employee = (TextView) findViewById(R.id.tv_employee);
        tv_Farmer = (TextView) findViewById(R.id.tv_farmer);
        list = (ListView) findViewById(R.id.listView);

        tv_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped tab gets the highlighted background and the other tab the plain one,
                // before loading starts.
                tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                // Area managers arrive with their id under fk_et_id.
                makeJsonGETEmployee("3", "https://api.example/new_webservices/gm/area_manager_emp_list.php?", "fk_et_id");
            }
        });
        tv_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);
                // Sales officers arrive with their id under et_id.
                makeJsonGETEmployee("4", "https://api.example/new_webservices/gm/all_so_under_gm.php?", "et_id");
            }
        });
        // The first tab loads when the screen opens; neither tab background is changed here.
        makeJsonGETEmployee("3", "https://api.example/new_webservices/gm/area_manager_emp_list.php?", "fk_et_id");
    }

    /**
     * Loads one tab's employees; idKey is the key the endpoint names the employee id with.
     */
    private void makeJsonGETEmployee(String design, String url, final String idKey) {
        Design = design;
        pDialog = new ProgressDialog(Gm_Leave_Employee_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // New lists are created rather than cleared, so one tab's rows never add to the other
        // tab's and the old adapter keeps its own data.
        Employee_Name_List = new ArrayList<String>();
        Employee_Id_List = new ArrayList<String>();
        sr_id_list = new ArrayList<String>();

        Map<String, String> params = new HashMap<>();
        params.put("et_id", emp_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, url, params,
                createRequestSuccessListenerEmployee(idKey), createRequestErrorListenerEmployee());
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerEmployee() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerEmployee(final String idKey) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray data1 = response.getJSONArray("cust_details");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String employee_id = jobj.getString(idKey);
                        String employee_name = jobj.getString("et_name");
                        // The serial is the position plus one: the first record gets "1" and the
                        // third gets "3".
                        sr_id_list.add("" + (i + 1));
                        Employee_Name_List.add(employee_name);
                        Employee_Id_List.add(employee_id);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // Set even after a parse error, so the rows read before the failure still show.
                adapter = new GM_Employee_ListAdaptor(Gm_Leave_Employee_List.this, Design, sr_id_list, Employee_Name_List, Employee_Id_List);
                list.setAdapter(adapter);
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

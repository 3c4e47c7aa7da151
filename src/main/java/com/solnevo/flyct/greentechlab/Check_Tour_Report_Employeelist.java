/*
 * Shows a list of employees for tour reports and opens Date_List for the tapped row, passing that
 * row's id as the "EmployeeId" extra. onCreate reads the stored user's id and designation from the
 * local SQLite store and uses the designation to pick an endpoint. An Area Sale Manager sees a
 * two-tab bar whose tabs reload the list from the two area_manager endpoints; any other
 * designation gets the sale_officer list with the tab bar hidden. Each loader swaps in fresh name,
 * id and serial lists, shows a blocking progress dialog and queues a POST CustomRequest. Its
 * listener fills the lists from "cust_details" and binds a new Employee_ListAdaptor1.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Employee_ListAdaptor1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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

public class Check_Tour_Report_Employeelist extends AppCompatActivity {

    JSONObject jobj = null;

    /**
     * Parallel lists filled index by index, so entry i of the names, ids and serials describes the
     * same row. Each loader replaces all three with new empty lists before its request, and the
     * row click handler reads the id list field at tap time.
     */
    ArrayList<String> Employee_Name_List = new ArrayList<>();
    ArrayList<String> Employee_Id_List = new ArrayList<>();

    /**
     * Row numbers counting from 1, kept as strings: a three-row response gives "1", "2", "3".
     */
    ArrayList<String> sr_id_list = new ArrayList<>();

    /**
     * Design records which loader filled the lists ("0" for sale_officer, "1" and "2" for the two
     * area_manager endpoints) and is passed to the adapter. emp_id and Designation come from the
     * local user rows.
     */
    String Design,emp_id,Designation,USERID;

    ListView list;
    private ProgressDialog pDialog;
    Employee_ListAdaptor1 adapter;

    InputStream inputStream;
    NetworkUtils networkUtils;

    TextView txt_name,tv_Employee,tv_Farmer,tv_Expenses;
    LinearLayout ll_Employee,ll_Farmer,ll_category;
    SQLiteAdapter dbhandle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check__tour__report__employeelist);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Tour Report");

        // The handle is opened only for this read and closed straight after, then reopened below
        // for the user rows.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        tv_Employee = (TextView) findViewById(R.id.tv_employee);
        tv_Farmer = (TextView) findViewById(R.id.tv_farmer);

        ll_Employee = (LinearLayout) findViewById(R.id.ll_employee);
        ll_category = (LinearLayout) findViewById(R.id.ll_category);
        ll_Farmer = (LinearLayout) findViewById(R.id.ll_farmer);

        // The employee tab marks itself selected and reloads through makeJsonGETEmployees1, the
        // same call an Area Sale Manager gets at start-up.
        tv_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);

                // Being offline is judged only by an exact match on this NetworkUtil status
                // string. Any other string counts as connected.
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                        Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                    } else {
                        makeJsonGETEmployees1();
                    }
                }
            }
        });


        // The farmer tab marks itself selected and loads from the all_fa_under_am endpoint, tagged
        // with Design "2".
        tv_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);

                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    makeJsonGETEmployees2();

                }

            }
        });


        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();

        // Each row overwrites emp_id and Designation, so with several stored users the last row's
        // values are the ones used.
        for(int i=0;i<userdata.size();i++){
            emp_id = userdata.get(i).getCust_id();
            System.out.println("####Employee_Id=="+emp_id);
            Designation = userdata.get(i).getDesignation();
            System.out.println("####Designation==="+Designation);
        }
        dbhandle.close();
        list=(ListView)findViewById(R.id.listView);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Ignores taps whose position has no entry in the current id list. This happens,
                // for example, after a loader has swapped in an empty list and its response has
                // not yet arrived.
                if (position >= Employee_Id_List.size()) return;
                Intent i = new Intent(Check_Tour_Report_Employeelist.this, Date_List.class);
                i.putExtra("EmployeeId", Employee_Id_List.get(position));
                startActivity(i);

            }
        });

        networkUtils = new NetworkUtils();

        // Only the exact designation "Area Sale Manager" keeps the employee/farmer tab bar. Every
        // other value hides it.
        if (Designation.equals("Area Sale Manager")) {

        } else {
            ll_category.setVisibility(View.GONE);
        }

        // The first load follows the same designation split: the team list (Design "1") for an
        // Area Sale Manager, otherwise the sale_officer list (Design "0").
        if (Designation.equals("Area Sale Manager")) {
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    makeJsonGETEmployees1();
                }
            } else {
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    makeJsonGETEmployees();
                }
            }
        }

    /**
     * Loads the sale_officer list for emp_id with Design "0". Replacing the lists before queuing
     * makes the listener append into fresh lists, so rows from an earlier load are not mixed in.
     * The dialog cannot be cancelled by the user and is closed only by this request's listeners.
     */
    private void makeJsonGETEmployees() {

        Design = "0";
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Employee_Name_List = new ArrayList<String>();
        Employee_Id_List = new ArrayList<String>();
        sr_id_list = new ArrayList<String>();

        Map<String, String> params = new HashMap<>();
        // Every loader sends this same single parameter, the stored user's id under the key et_id.
        params.put("et_id", emp_id);

        // Requests go through the application-wide queue held by AppController rather than a queue
        // per screen.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();


        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.fieldapp.example/new_webservices/sale_officer/sale_officer_emp_list.php?", params, createRequestSuccessListenerEmployees(), createRequestErrorListenerEmployees());

        requestQueue.add(jsObjRequest);
    }

    /**
     * On a network or server error the dialog is closed and the error only logged. No toast is
     * shown and the list view keeps whatever adapter it already had.
     */
    private Response.ErrorListener createRequestErrorListenerEmployees() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Parses cust_details into the three lists, then binds a new adapter whether parsing finished
     * or stopped part-way.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerEmployees() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    // A missing cust_details key, or a row without fk_et_id or et_name, throws
                    // into the catch below. Rows read before the failure stay in the lists.
                    JSONArray custDetails = response.getJSONArray("cust_details");

                    for(int i=0; i< custDetails.length();i++)
                    {


                        JSONObject jobj =  custDetails.getJSONObject(i);
                        // This endpoint names the id field fk_et_id, while the two area_manager
                        // endpoints use et_id.
                        String employee_id = jobj.getString("fk_et_id");
                        String employee_name = jobj.getString("et_name");
                        System.out.println("###Employee_Name=="+employee_name);
                        System.out.println("###Employee_id=="+employee_id);

                        // The serial is the position counted from 1: the third row (i = 2) gets
                        // "3".
                        sr_id_list.add(""+(i+1));
                        Employee_Name_List.add(employee_name);
                        Employee_Id_List.add(employee_id);
                    }

                }
                catch (Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load list", Toast.LENGTH_SHORT).show();
                }

                Log.i("##","##"+response.toString());

                // Placed after the try/catch so the list refreshes on success and on a parse
                // failure alike. An empty cust_details array binds empty lists.
                adapter = new Employee_ListAdaptor1(Check_Tour_Report_Employeelist.this, Design, sr_id_list, Employee_Name_List, Employee_Id_List);
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * Loads the area_manager team list with Design "1". It is called at start-up for an Area Sale
     * Manager and by the employee tab.
     */
    private void makeJsonGETEmployees1() {

        Design = "1";
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Design = "1";
        Employee_Name_List = new ArrayList<String>();
        Employee_Id_List = new ArrayList<String>();
        sr_id_list = new ArrayList<String>();

        Map<String, String> params = new HashMap<>();
        params.put("et_id", emp_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();


        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.fieldapp.example/new_webservices/area_manager/am_under_emp_list.php?", params, createRequestSuccessListenerEmployees1(), createRequestErrorListenerEmployees1());

        requestQueue.add(jsObjRequest);


    }

    /**
     * Handles errors the same way as the sale_officer error listener: it closes the dialog and
     * logs, leaving the list as it was.
     */
    private Response.ErrorListener createRequestErrorListenerEmployees1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Parses the same way as the sale_officer listener, except that the id is read from et_id. A
     * partly parsed response is still bound.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerEmployees1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    JSONArray custDetails = response.getJSONArray("cust_details");

                    for(int i=0; i< custDetails.length();i++)
                    {


                        JSONObject jobj =  custDetails.getJSONObject(i);
                        String employee_id = jobj.getString("et_id");
                        String employee_name = jobj.getString("et_name");
                        System.out.println("###Employee_Name=="+employee_name);
                        System.out.println("###Employee_id=="+employee_id);

                        sr_id_list.add(""+(i+1));
                        Employee_Name_List.add(employee_name);
                        Employee_Id_List.add(employee_id);
                    }

                }
                catch (Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load list", Toast.LENGTH_SHORT).show();
                }

                Log.i("##","##"+response.toString());
                adapter = new Employee_ListAdaptor1(Check_Tour_Report_Employeelist.this, Design, sr_id_list, Employee_Name_List, Employee_Id_List);
                list.setAdapter(adapter);


            }
        };
    }


    /**
     * Loads the list from all_fa_under_am with Design "2". It is reached only from the farmer tab.
     */
    private void makeJsonGETEmployees2() {

        Design = "2";
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Employee_Name_List = new ArrayList<String>();
        Employee_Id_List = new ArrayList<String>();
        sr_id_list = new ArrayList<String>();

        Map<String, String> params = new HashMap<>();
        // The same et_id parameter is sent here, so this endpoint is also scoped by the stored
        // user's id.
        params.put("et_id", emp_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();


        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.fieldapp.example/new_webservices/area_manager/all_fa_under_am.php?", params, createRequestSuccessListenerEmployees2(), createRequestErrorListenerEmployees2());

        requestQueue.add(jsObjRequest);


    }

    private Response.ErrorListener createRequestErrorListenerEmployees2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Reads the same cust_details shape as the employee-tab listener, et_id and et_name per row,
     * and tags the adapter with Design "2".
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerEmployees2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    JSONArray custDetails = response.getJSONArray("cust_details");

                    for(int i=0; i< custDetails.length();i++)
                    {


                        JSONObject jobj =  custDetails.getJSONObject(i);
                        String employee_id = jobj.getString("et_id");
                        String employee_name = jobj.getString("et_name");
                        System.out.println("###Employee_Name=="+employee_name);
                        System.out.println("###Employee_id=="+employee_id);

                        sr_id_list.add(""+(i+1));
                        Employee_Name_List.add(employee_name);
                        Employee_Id_List.add(employee_id);
                    }

                }
                catch (Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load list", Toast.LENGTH_SHORT).show();
                }

                Log.i("##","##"+response.toString());
                adapter = new Employee_ListAdaptor1(Check_Tour_Report_Employeelist.this, Design, sr_id_list, Employee_Name_List, Employee_Id_List);
                list.setAdapter(adapter);


            }
        };
    }

}

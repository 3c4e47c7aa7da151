/*
 * Lists employees from one of two server endpoints, chosen by two tab-like text views, and opens
 * Date_List for the tapped employee. The flow matches the sibling screen, but rows are bound
 * through Employee_ListAdaptor2. onCreate takes emp_id from the local user table, wires the tabs
 * and list, and then loads the first tab. Each load resets three parallel lists, shows a blocking
 * dialog and queues a POST carrying emp_id. The success listener fills the lists from
 * cust_details, and the error listener leaves them empty; both dismiss the dialog and bind a fresh
 * adapter with the current Design value.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Employee_ListAdaptor2;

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

public class Ptr_Tour_Gm_Employee_List extends AppCompatActivity
{

    TextView txt_name;
    SQLiteAdapter dbhandle;
    String USERID;

    TextView tv_Employee,tv_Farmer,tv_Expenses;
    LinearLayout ll_Employee,ll_Farmer,ll_category;

    /**
     * emp_id, copied from the local user table in onCreate, is sent as et_id by both loads. Design
     * is overwritten by each load call and read later by whichever listener runs.
     */
    String Design,emp_id,Designation;

    InputStream inputStream;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    JSONObject jobj = null;
    /**
     * These are parallel lists kept in step by index: serial number, name and id for the same row.
     * Loads swap in new instances, so an adapter already bound still holds the previous lists.
     */
    ArrayList<String> Employee_Name_List=new ArrayList<>();
    ArrayList<String> Employee_Id_List=new ArrayList<>();
    ArrayList<String> sr_id_list=new ArrayList<String>();
    ListView list;
    Employee_ListAdaptor2 adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptr__tour__gm__employee__list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Check Report");

        dbhandle = new SQLiteAdapter(getApplicationContext());

        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        tv_Employee=(TextView)findViewById(R.id.tv_employee);
        tv_Farmer=(TextView)findViewById(R.id.tv_farmer);

        ll_Employee=(LinearLayout)findViewById(R.id.ll_employee);
        ll_category=(LinearLayout)findViewById(R.id.ll_category);
        ll_Farmer=(LinearLayout)findViewById(R.id.ll_farmer);


        // Tapping a tab marks it with the selected background, resets the other tab's background,
        // and fetches that tab's employees.
        tv_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                makeJsonGETCustomer1();

            }
        });
        tv_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);
                makeJsonGETCustomer2();

            }
        });

        // The loop keeps overwriting emp_id and Designation, so the last user row wins; if the
        // table has no rows they remain null. It has to finish before the load at the end of
        // onCreate, which puts emp_id into the request.
        dbhandle.openToRead();
        ArrayList<User> userdata=dbhandle.retrieveAllUser();
        for(int i=0; i<userdata.size();i++){
            emp_id=userdata.get(i).getCust_id();
            System.out.println("####Employee_Id=="+emp_id);
            Designation=userdata.get(i).getDesignation();
            System.out.println("####Designation==="+Designation);

        }
        dbhandle.close();



        list=(ListView)findViewById(R.id.listView);
        // The tapped position is used to index Employee_Id_List. After a load binds its adapter,
        // that list is the one the adapter shows, so the third row passes the id at index 2 to
        // Date_List under the EmployeeId key.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent(Ptr_Tour_Gm_Employee_List.this,Date_List.class);
                i.putExtra("EmployeeId",Employee_Id_List.get(position));
                startActivity(i);

            }
        });
        // Loading the first tab here fills the screen on open; the tab backgrounds are left as the
        // layout sets them.
        networkUtils = new NetworkUtils();
        makeJsonGETCustomer1();
    }

    /**
     * First-tab load: sets Design to "3", shows a dialog the user cannot cancel, starts empty
     * lists, and queues a POST whose only parameter is et_id = emp_id. Completion is reported
     * through the Customer1 listeners.
     */
    private void makeJsonGETCustomer1() {
        Design="3";

        pDialog = new ProgressDialog(Ptr_Tour_Gm_Employee_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Starting from new lists keeps rows from piling up when the same tab is loaded
        // repeatedly.
        Employee_Name_List=new ArrayList<String>();
        Employee_Id_List=new ArrayList<String>();

        sr_id_list=new ArrayList<String>();




        Map<String, String> params = new HashMap<>();

        params.put("et_id", emp_id);

        // Queuing returns immediately, so the lists stay empty until a listener runs on the
        // response.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://api.example/new_webservices/gm/area_manager_emp_list.php?", params,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());

        requestQueue.add(jsObjRequest);
    }

    /**
     * A failed request still closes the dialog and binds an adapter over the emptied lists, which
     * clears any rows left from the other tab.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
                adapter=new Employee_ListAdaptor2(Ptr_Tour_Gm_Employee_List.this,Design,sr_id_list,Employee_Name_List,Employee_Id_List);
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * Walks cust_details and, per element, adds the 1-based index, et_name and fk_et_id to the
     * three lists together. For three elements, sr_id_list becomes ["1","2","3"]. If the array or
     * a field is missing, the caught exception stops the loop, rows added before it remain, and
     * the adapter is still bound.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try
                {

                    JSONArray data1 = response.getJSONArray("cust_details");
                    for (int i = 0; i < data1.length(); i++)
                    {
                        JSONObject jobj = data1.getJSONObject(i);

                        String employee_id = jobj.getString("fk_et_id");
                        String employee_name = jobj.getString("et_name");

                        System.out.println("###Employee_Name=="+employee_name);
                        System.out.println("###Employee_id=="+employee_id);
                        // The serial column comes from the loop counter, not from the data, so it
                        // numbers rows 1 to n in response order.
                        sr_id_list.add(""+(i+1));
                        Employee_Name_List.add(employee_name);
                        Employee_Id_List.add(employee_id);


                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                adapter=new Employee_ListAdaptor2(Ptr_Tour_Gm_Employee_List.this,Design,sr_id_list,Employee_Name_List,Employee_Id_List);
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * Second-tab load: same steps as the first, but with Design set to "4", the other endpoint,
     * and the Customer2 listeners.
     */
    private void makeJsonGETCustomer2()
    {
        Design="4";

        pDialog = new ProgressDialog(Ptr_Tour_Gm_Employee_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Employee_Name_List=new ArrayList<String>();
        Employee_Id_List=new ArrayList<String>();

        sr_id_list=new ArrayList<String>();




        Map<String, String> params = new HashMap<>();

        params.put("et_id", emp_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://api.example/new_webservices/gm/all_so_under_gm.php?", params,
                createRequestSuccessListenerCustomer2(), createRequestErrorListenerCustomer2());

        requestQueue.add(jsObjRequest);
    }

    /**
     * Mirrors the first tab's error path: dialog dismissed, empty lists bound, the previous rows
     * gone.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
                adapter=new Employee_ListAdaptor2(Ptr_Tour_Gm_Employee_List.this,Design,sr_id_list,Employee_Name_List,Employee_Id_List);
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * Same parsing as the first tab, except that the id comes from et_id rather than fk_et_id. The
     * same partial-fill behaviour applies when parsing throws.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try
                {

                    JSONArray data1 = response.getJSONArray("cust_details");
                    for (int i = 0; i < data1.length(); i++)
                    {
                        JSONObject jobj = data1.getJSONObject(i);

                        String employee_id = jobj.getString("et_id");
                        String employee_name = jobj.getString("et_name");

                        System.out.println("###Employee_Name=="+employee_name);
                        System.out.println("###Employee_id=="+employee_id);
                        sr_id_list.add(""+(i+1));
                        Employee_Name_List.add(employee_name);
                        Employee_Id_List.add(employee_id);


                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                adapter=new Employee_ListAdaptor2(Ptr_Tour_Gm_Employee_List.this,Design,sr_id_list,Employee_Name_List,Employee_Id_List);
                list.setAdapter(adapter);
            }
        };
    }
}

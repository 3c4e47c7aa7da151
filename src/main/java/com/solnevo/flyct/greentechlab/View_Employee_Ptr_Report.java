/*
 * Shows a list of report entries for one employee chosen by the calling screen. onCreate reads the
 * logged-in user's id and setting id from the local SQLite store and takes the target employee's
 * id and name from the Intent. If the device reports a connection, it posts all three to a report
 * web service through the shared Volley queue. The success listener fills index-aligned string
 * lists from the ptr_delear and check_person_array arrays in the reply and hands them to
 * View_Emp_Ptr_Adapter for the ListView. A progress dialog is shown before the request and
 * dismissed by whichever listener runs.
 */
package com.solnevo.flyct.greentechlab;

import adapters.View_Emp_Ptr_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Inner_Array;
import database.Outer_Array;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class View_Employee_Ptr_Report extends AppCompatActivity {

    Toolbar toolbar;
    SQLiteAdapter dbhandle;
    TextView txt_name,txt_employeename;
    ListView listView;
    ImageView Img_Logo;
    /**
     * emp_id and M_Setting_Id come from the stored user row and are sent as fk_login_id and
     * mseting_id.
     */
    String Status,emp_id;
    /**
     * Employee_Id and Employee_Name are the target employee's id and name from the Intent, not the
     * logged-in user's.
     */
    String Employee_Id;
    String Employee_Name,M_Setting_Id;
    ArrayList<Inner_Array> Inner_List;
    ArrayList<Outer_Array> Outer_List;
    String USERID,Design;
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    NetworkUtils networkUtils;
    /**
     * Index i of Dwr_id_list, Dwr_date_list, Dwr_time_list and Check_Status_list describes the
     * same element of ptr_delear.
     */
    ArrayList<String> Dwr_id_list = new ArrayList<String>();
    ArrayList<String> Check_Status_list = new ArrayList<String>();
    /**
     * Holds fk_dwr_id for each check_person_array row, index-aligned with Verify_id_list,
     * Emp_id_list, Emp_name_list and Verify_Status_list.
     */
    ArrayList<String> Dwr_id_list1 = new ArrayList<String>();
    ArrayList<String> Dwr_date_list = new ArrayList<String>();
    ArrayList<String> Dwr_time_list = new ArrayList<String>();
    ArrayList<String> Verify_id_list = new ArrayList<String>();
    ArrayList<String> Emp_id_list = new ArrayList<String>();
    ArrayList<String> Emp_name_list = new ArrayList<String>();
    ArrayList<String> Verify_Status_list = new ArrayList<String>();
    /**
     * The lists ending in 3 receive only those check-person rows whose fk_dwr_id matched a report
     * id.
     */
    ArrayList<String> Verify_id_list3 = new ArrayList<String>();
    ArrayList<String> Emp_id_list3 = new ArrayList<String>();
    ArrayList<String> Emp_name_list3 = new ArrayList<String>();
    ArrayList<String> Verify_Status_list3 = new ArrayList<String>();
    View_Emp_Ptr_Adapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__employee__ptr__report);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // The up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_employeename = (TextView) findViewById(R.id.txt_employeename);
        txt_name.setText("Check Report");


        dbhandle = new SQLiteAdapter(getApplicationContext());

        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        // Tapping the logo starts Activity_Home without finishing this activity.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // When there are several user rows, the last one's values remain. With no rows, emp_id and
        // M_Setting_Id stay null.
        for (int i=0;i<userdata.size();i++)
        {
            emp_id =userdata.get(i).getCust_id();
            M_Setting_Id  =userdata.get(i).getStatus_Id();
        }
        dbhandle.close();
        Inner_List = new ArrayList<>();

        // getStringExtra returns null when the caller did not put "Empid" or "Empname".
        Intent i = getIntent();
        Employee_Id = i.getStringExtra("Empid");
        System.out.println("####Emp_ID==="+Employee_Id);
        Employee_Name = i.getStringExtra("Empname");
        txt_employeename.setText("Employee Name: "+Employee_Name);

        listView = (ListView) findViewById(R.id.listView);
        // Row taps are received but do nothing here.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });

        // Only this exact status string counts as offline. In that case no request is sent and the
        // list stays without an adapter.
        String strStatus =  NetworkUtil.getConnectivityStatusString(getApplicationContext());
        if(strStatus.equals("Not connected to Internet")){
            Toast.makeText(getApplicationContext(),"Please Turn On Your Internet Connection...! ",Toast.LENGTH_SHORT).show();
        }else {
            makeJsonGETCustomer();
        }
    }
    /**
     * Shows a non-cancelable dialog, starts fresh report lists and queues a POST. The reply
     * arrives later on the main thread through the two listeners below.
     */
    private void makeJsonGETCustomer() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The report lists and the four check-person value lists are replaced so a repeat request
        // does not append to earlier results. Dwr_id_list1 is not among them.
        Dwr_id_list = new ArrayList<String>();
        Dwr_date_list = new ArrayList<String>();
        Dwr_time_list = new ArrayList<String>();
        Verify_id_list = new ArrayList<String>();
        Emp_id_list = new ArrayList<String>();
        Emp_name_list = new ArrayList<String>();
        Verify_Status_list = new ArrayList<String>();
        Check_Status_list = new ArrayList<String>();

        // et_id carries the target employee, and fk_login_id carries the logged-in user.
        Map<String, String> params = new HashMap<>();
        params.put("et_id",Employee_Id);
        params.put("fk_login_id",emp_id);
        params.put("mseting_id",M_Setting_Id);

        System.out.println("###Login=="+emp_id);
        System.out.println("###Login1=="+Employee_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        // CustomRequest sends params as the POST body and delivers the reply to the listeners as a
        // JSONObject.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://reports.example/new_webservices/sale_officer/view_dwr_report.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);
    }
    /**
     * On failure the dialog is closed, the error is logged and a toast shown; no adapter is set.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Guarded so a dialog that is already closed is not dismissed again.
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
                Toast.makeText(getApplicationContext(),"Unable to load report. Please try again.",Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * The two arrays are parsed in separate try blocks, so a missing or malformed ptr_delear does
     * not stop check_person_array from loading. Rows added before an exception stay in the lists.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // For example, if ptr_delear has two elements, each of the four report lists
                    // gets entries at index 0 and 1.
                    JSONArray data1 = response.getJSONArray("ptr_delear");
                    for (int i = 0; i < data1.length(); i++)
                    {
                        JSONObject jobj = data1.getJSONObject(i);
                            String Id = jobj.getString("dwr_id");
                            String Date = jobj.getString("dwr_date");
                            String Time = jobj.getString("dwr_time");
                            // getString throws if any of these keys is missing, which ends this
                            // loop and skips the remaining elements.
                            String status = jobj.getString("report_view_update_status");

                            Dwr_id_list.add(Id);
                            Dwr_date_list.add(Date);
                            Dwr_time_list.add(Time);
                            Check_Status_list.add(status);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(),"Report data could not be loaded completely.",Toast.LENGTH_SHORT).show();
                }
                try {
                    // Each check-person row names the report it belongs to through fk_dwr_id.
                    JSONArray data2 = response.getJSONArray("check_person_array");
                    for (int i = 0; i < data2.length(); i++)
                    {
                        JSONObject jobj1 = data2.getJSONObject(i);
                        String dwr_id1 = jobj1.getString("fk_dwr_id");
                        String verifyid = jobj1.getString("report_verify_id");
                        String empid = jobj1.getString("et_id");
                        String empname = jobj1.getString("et_name");
                        String verifystatus = jobj1.getString("report_verify_status");

                        Verify_id_list.add(verifyid);
                        Emp_id_list.add(empid);
                        Emp_name_list.add(empname);
                        Verify_Status_list.add(verifystatus);
                        Dwr_id_list1.add(dwr_id1);
                        System.out.println("######Name===="+empname);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(),"Report data could not be loaded completely.",Toast.LENGTH_SHORT).show();
                }

                // For each check-person row j, report ids are scanned from index j onward, and
                // each equal id copies row j into the lists ending in 3. With Dwr_id_list1 =
                // ["7","9"] and Dwr_id_list = ["5","7","9"], j=0 scans k=0..2 and matches at k=1;
                // j=1 scans k=1..2 and matches at k=2. Both rows are copied.
                if(Dwr_id_list1.size()>0)
                {
                    Verify_id_list3.clear();
                    Emp_id_list3.clear();
                    Emp_name_list3.clear();
                    Verify_Status_list3.clear();

                    for(int j=0;j<Dwr_id_list1.size();j++)
                    {
                        for(int k=j;k<Dwr_id_list.size();k++)
                        {
                            if(Dwr_id_list1.get(j).equals(Dwr_id_list.get(k)))
                            {
                                Verify_id_list3.add(Verify_id_list.get(j));
                                Emp_id_list3.add(Emp_id_list.get(j));
                                Emp_name_list3.add(Emp_name_list.get(j));
                                Verify_Status_list3.add(Verify_Status_list.get(j));
                            }
                        }
                    }
                }

                // The adapter receives the full check-person lists and Dwr_id_list1 rather than
                // the matched lists. It is built even after a parse error, so a partial or empty
                // list can be shown.
                adapter = new View_Emp_Ptr_Adapter(View_Employee_Ptr_Report.this,Dwr_id_list,Dwr_date_list,Dwr_time_list,Verify_id_list,Emp_id_list,Emp_name_list,Verify_Status_list,Dwr_id_list1,Employee_Id,Employee_Name,Check_Status_list);
                listView.setAdapter(adapter);


            }
        };
    }

    /**
     * The home (up) item closes this screen; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        return(super.onOptionsItemSelected(item));
    }
}

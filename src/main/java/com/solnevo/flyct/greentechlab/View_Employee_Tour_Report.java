/*
 * Shows the tour report entries for one employee, whose id, name and designation arrive through
 * the launching Intent. When the device reports a connection, onCreate posts the employee id to
 * the tour report service. The success listener parses the "project_tour" array into parallel
 * string lists, one element per tour, and hands them with the designation to View_Emp_Ptr_Adapter1
 * for the ListView. The progress dialog opened before the request is dismissed by whichever
 * listener runs.
 */
package com.solnevo.flyct.greentechlab;

import adapters.View_Emp_Ptr_Adapter1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class View_Employee_Tour_Report extends AppCompatActivity {
    String Employee_Id,Employee_Name;
    TextView txt_name, txt_employeename;
    ImageView Img_Logo;
    ListView listView;
    NetworkUtils networkUtils;
    JSONObject jobj = null;
    /**
     * These lists are parallel: index i in each one describes the same tour row, so rows must be
     * appended to all of them together.
     */
    ArrayList<String> Tour_id_list=new ArrayList<String>();
    ArrayList<String> Tour_date_list=new ArrayList<String>();
    ArrayList<String> Tour_status_list=new ArrayList<String>();
    ArrayList<String>  Tour_am_status_list=new ArrayList<String>();
    ArrayList<String> Tour_gm_status_list=new ArrayList<String>();
    ArrayList<String> Tour_so_status_list=new ArrayList<String>();
    ArrayList<String> Tour_am_remark_list=new ArrayList<String>();
    ArrayList<String>  Tour_so_remark_list=new ArrayList<String>();
    View_Emp_Ptr_Adapter1 adapter;
    private ProgressDialog pDialog;
    String USERID,emp_id,Design;
    SQLiteAdapter dbhandle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__employee__tour__report);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_employeename=(TextView)findViewById(R.id.txt_employeename);
        txt_name.setText("Check Tour Report");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the logo starts Activity_Home without finishing this screen, so the back
                // button returns here.
                Intent i = new Intent(View_Employee_Tour_Report.this.getApplicationContext(), Activity_Home.class);
                View_Employee_Tour_Report.this.startActivity(i);
            }
        });
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites emp_id, so it ends holding the last stored user's id, or stays null
        // when the user table is empty.
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
        }
        dbhandle.close();
        Intent i = getIntent();
        // The extras keys "Empid", "Empname" and "Design" must be set by the launching screen; a
        // missing extra gives null, and the label then reads "Employee Name: null".
        Employee_Id=i.getStringExtra("Empid");
        System.out.println("####Emp_ID==="+Employee_Id);
        Employee_Name=i.getStringExtra("Empname");
        Design=i.getStringExtra("Design");
        System.out.println("####Emp_ID==="+Employee_Id);
        txt_employeename.setText("Employee Name: "+Employee_Name);
        listView=(ListView)findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // The test matches the exact string NetworkUtil returns when offline; in that case only a
        // toast appears, no request is sent and the list gets no adapter.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        } else {
            makeJsonGETCustomer();
        }
    }


    private void makeJsonGETCustomer() {
        System.out.println("###Design=="+Design);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // New lists on each call keep a repeated load from appending onto earlier rows; the
        // adapter built in the success listener receives these new instances.
        Tour_id_list = new ArrayList<String>();
        Tour_date_list = new ArrayList<String>();
        Tour_status_list = new ArrayList<String>();
        Tour_am_status_list = new ArrayList<String>();
        Tour_so_status_list = new ArrayList<String>();
        Tour_am_remark_list = new ArrayList<String>();
        Tour_so_remark_list = new ArrayList<String>();
        Tour_gm_status_list=new ArrayList<String>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", Employee_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://api.service.example/new_webservices/tour_report/project_tour_report.php?", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the dialog is closed and the error is only logged, so the list keeps no
                // adapter and shows nothing.
                if(pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    // All six keys of a row are read before anything is added, so a missing key
                    // throws before that row is appended and the lists stay the same length. A
                    // missing "project_tour" array throws before any row is read.
                    JSONArray data1 = response.getJSONArray("project_tour");
                    System.out.println("####TourReco==="+data1);
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String Id = jobj.getString("pt_id");
                        String Date=jobj.getString("pt_date");
                        String Status=jobj.getString("pt_status");
                        String Am_status=jobj.getString("am_status");
                        String So_status=jobj.getString("so_status");
                        String Gm_Status=jobj.getString("gm_status");

                        Tour_id_list.add(Id);
                        Tour_date_list.add(Date);
                        Tour_status_list.add(Status);
                        Tour_am_status_list.add(Am_status);
                        Tour_so_status_list.add(So_status);
                        Tour_gm_status_list.add(Gm_Status);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load the complete tour report", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##" + response.toString());

                // The adapter is built even after a parse failure, so it shows the rows parsed
                // before the exception. For example, if the third of three rows lacks gm_status,
                // two rows appear along with the toast.
                adapter = new View_Emp_Ptr_Adapter1(View_Employee_Tour_Report.this,Design,Tour_id_list,Tour_date_list,Tour_status_list,Tour_am_status_list,Tour_so_status_list,Tour_am_remark_list,Tour_so_remark_list,Tour_gm_status_list);

                listView.setAdapter(adapter);

            }

        };
    }
}

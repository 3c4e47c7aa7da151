/*
 * Lists route entries for one employee. onCreate reads the setting id from the local SQLite store,
 * takes the target employee id from the Intent and starts General_Manager. That AsyncTask posts
 * both values to a route web service on a background thread and fills three index-aligned lists
 * from employee_table. Back on the UI thread, it either shows an alert whose Ok closes the screen,
 * on failure or when there are no rows, or binds the lists to View_Employee_Route_Adapter.
 */
package com.solnevo.flyct.greentechlab;

import adapters.View_Employee_Route_Adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class View_Employee_Route extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Employee_Id is the logged-in user's id from the stored row. Emp_Id is the target employee
     * from the Intent; only Emp_Id and M_Setting_Id are sent.
     */
    String Employee_Id,M_Setting_Id,Emp_Id;
    TextView tv_tittle;
    ListView listView;
    private ProgressDialog pDialog;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    /**
     * Index i of the three lists describes the same employee_table row.
     */
    ArrayList<String> Route_Id_List = new ArrayList<>();
    ArrayList<String> Route_Date_List = new ArrayList<>();
    ArrayList<String> Route_Data_List = new ArrayList<>();
    View_Employee_Route_Adapter view_employee_route_adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__employee__route);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_tittle = (TextView)findViewById(R.id.tv_tittle);
        tv_tittle.setText("View Route");

        // Must exist before the task runs, because doInBackground calls it.
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        // When there are several user rows, the last one's values remain. With no rows, both stay
        // null.
        for (int i=0;i<userlist.size();i++)
        {
            Employee_Id = userlist.get(i).getCust_id();
            M_Setting_Id = userlist.get(i).getStatus_Id();

            System.out.println("###Employee_Id===="+Employee_Id);
        }

        dbhandle.close();

        // Null when the caller did not put "Employee_Id".
        Emp_Id = getIntent().getStringExtra("Employee_Id");

        System.out.println("###Emp_Id====="+Emp_Id);

        listView = (ListView) findViewById(R.id.mixlistview);

        // Started after listView is assigned, because onPostExecute sets the adapter on it.
        new View_Employee_Route.General_Manager().execute();

    }

    /**
     * Shows the message with an Ok button that finishes the activity. It is used both for a failed
     * load and for an empty result.
     */
    void alertMessage25(String msg) {

        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage(""+msg);
        myAlertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

              finish();
            }
        });
        myAlertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        return(super.onOptionsItemSelected(item));
    }

    /**
     * failed is written in doInBackground and read in onPostExecute; AsyncTask runs these in that
     * order, so the flag is visible to the UI thread.
     */
    public class General_Manager extends AsyncTask<String, Void, Void>
    {
        String success;
        JSONObject data;
        boolean failed;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(View_Employee_Route.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            // Cleared so a second run of the task does not append to earlier rows.
            Route_Id_List.clear();
            Route_Date_List.clear();
            Route_Data_List.clear();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id",Emp_Id));
            nameValuePair.add(new BasicNameValuePair("mseting_id",M_Setting_Id));
            try {
                // A blocking network call, which is allowed here because doInBackground runs off
                // the main thread.
                String strResponse = networkUtils.getNormalResponce("https://reports.example/new_webservices/director/employee_list_root.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);

                // A non-JSON reply or a missing key throws, which sets failed. Rows parsed before
                // the throw stay, but failed is checked first afterwards.
                JSONArray data1 = data.getJSONArray("employee_table");
                System.out.println("####Employeearray=="+data1);
                for (int i=0;i<data1.length();i++)
                {
                    JSONObject jobj = data1.getJSONObject(i);

                    String Id = jobj.getString("employee_today_root_id");
                    String Date = jobj.getString("employee_today_root_date");
                    String Data = jobj.getString("employee_today_root_data");

                    Route_Id_List.add(Id);
                    Route_Date_List.add(Date);
                    Route_Data_List.add(Data);
                }

            }catch (Exception e){
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
            {
                pDialog.dismiss();
            }
            System.out.println("######Size of list===="+Route_Date_List.size());
            if (failed)
            {
                alertMessage25("Unable to load routes. Please try again.");
            }else if (Route_Date_List.size()==0)
            {
                alertMessage25("No Route Are Avaliable...!!!");
            }else
            {
                view_employee_route_adapter = new View_Employee_Route_Adapter(View_Employee_Route.this,Route_Id_List,Route_Date_List,Route_Data_List);
                listView.setAdapter(view_employee_route_adapter);
            }

        }
    }
}

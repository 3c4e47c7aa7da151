/*
 * Lists the employees that belong to the signed-in user. onCreate takes the customer id of the
 * last locally stored User row and starts the inner empDetails task. That task posts the id as
 * "et_id" to the am_under_emp_list endpoint and collects each returned employee's id and name into
 * two lists. When the task ends, the lists are handed to Emp_Details_Adapter for the ListView. The
 * lists and the progress dialog are activity fields that the task fills in and reads back.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Emp_Details_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Employee_Details extends AppCompatActivity {

    ImageView Img_Logo;
    String empId,empName,id  ;
    /**
     * Parallel lists: position i in emp_id_list and position i in emp_name_list describe the same
     * employee, so both must always grow together.
     */
    ArrayList<String> emp_id_list = new ArrayList<String>();
    ArrayList<String> emp_name_list = new ArrayList<String>();

    private ListView lv_Emp;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;
    Emp_Details_Adapter emp_Adapter;
    String USERID;
    JSONObject JObj1 = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__employee__details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();

        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(intent);
            }
        });

        lv_Emp = (ListView)findViewById(R.id.lv_view_dealer);

        //---------- logged-in user id --------------------
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        // The second read fetches every stored user. The loop keeps the last row's customer id in
        // id, which is the value sent to the server. If there are no rows, id stays null.
        dbhandle.openToRead();

        ArrayList<User> userdata = dbhandle.retrieveAllUser();

        for (int i=0 ; i < userdata.size();i++)
        {
            id = userdata.get(i).getCust_id();
        }
        dbhandle.close();
        //--------------------------------------------------------------
        //-- get list of employees under this user -----------
        new empDetails().execute();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    //emp details
    public class empDetails extends AsyncTask<String, Void, Void> {
        JSONObject sendData;
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Employee_Details.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // The lists are replaced at the start of each run, so a repeated run does not append
            // to old results.
            emp_id_list = new ArrayList<>();
            emp_name_list = new ArrayList<>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // Adding user id here
                nameValuePair.add(new BasicNameValuePair("et_id",id));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String s = networkUtils.getNormalResponce("https://backend.example/new_webservices/area_manager/am_under_emp_list.php?", nameValuePair);
                Log.i("##", "##" + s);

                 data = new JSONObject(s);
                // Parse the JSON response
                JSONArray data1 = data.getJSONArray("cust_details");
                // Each element of "cust_details" adds one id and one name, which keeps the lists
                // aligned. A missing key throws part way through, leaving only the entries added
                // before it.
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);

                    empId = jobj.getString("et_id");
                    empName = jobj.getString("et_name");

                    emp_id_list.add(empId);
                    emp_name_list.add(empName);
                }
            } catch (Exception e) {
                // Failures are only printed; the list then shows whatever was collected, possibly
                // nothing, with no message to the user.
                System.out.println("Error in http connection "
                        + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // A new adapter is built from the lists after every run, so the ListView always shows
            // the latest result set.
            emp_Adapter = new Emp_Details_Adapter(Activity_Employee_Details.this,emp_id_list, emp_name_list);
            lv_Emp.setAdapter(emp_Adapter);
    }

}
}

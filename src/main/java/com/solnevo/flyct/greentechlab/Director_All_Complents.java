/*
 * Fetches every complaint from the director endpoint and shows them in a list. onCreate sets up
 * the toolbar and list view, then starts allComplents. That task shows a blocking progress dialog
 * and parses the JSON reply on a background thread into twelve parallel string lists owned by the
 * activity. Back on the UI thread it hands all twelve lists to the adapter, and position i in
 * every list belongs to the same complaint. onDestroy closes the dialog if the activity goes away
 * while a load is still running.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Allcomplents_Adapter;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_All_Complents extends AppCompatActivity {

    /**
     * Created in onCreate before the task starts, because doInBackground uses it for the request.
     */
    NetworkUtils networkUtils;
    /**
     * Stays null until the task's onPreExecute runs, which is why onDestroy checks for null before
     * dismissing.
     */
    private ProgressDialog pDialog;
    JSONObject jobj=null;

    /**
     * One list per complaint field; doInBackground replaces all twelve with fresh lists before
     * each load, and the adapter receives them in this field order.
     */
    ArrayList<String> Comp_Id_List=new ArrayList<>();
    ArrayList<String> Cust_Id_List=new ArrayList<>();
    ArrayList<String> Cust_Name_List=new ArrayList<>();
    ArrayList<String> Emp_Name_List=new ArrayList<>();
    ArrayList<String> Comp_abt_List=new ArrayList<>();
    ArrayList<String> Comp_heading_List=new ArrayList<>();
    ArrayList<String> Comp_desc_List=new ArrayList<>();
    ArrayList<String> Comp_date_List=new ArrayList<>();
    ArrayList<String> Comp_time_List=new ArrayList<>();
    ArrayList<String> Comp_solve_List=new ArrayList<>();
    ArrayList<String> Comp_Status_List=new ArrayList<>();
    ArrayList<String> Comp_img_List=new ArrayList<>();



    Director_Allcomplents_Adapter adapter;
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_all_complents);
        Toolbar toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose click reaches the android.R.id.home case in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        networkUtils=new NetworkUtils();
        listView = (ListView) findViewById(R.id.mixlistview);
        // Runs once per onCreate, so a recreated activity fetches the list again.
        new allComplents().execute();






    }


    /**
     * Loads the complaints off the UI thread; its only results are the twelve activity lists and
     * the failed flag.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {

        JSONObject data;
        String success;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Complents.this);
            pDialog.setMessage("Please wait...");
            // The user cannot dismiss the dialog, so the screen stays blocked until onPostExecute
            // or onDestroy closes it.
            pDialog.setCancelable(false);
            pDialog.show();


        }


        @Override
        protected Void doInBackground(String... param) {
            // New lists on every run keep a repeated load from appending to rows left by an
            // earlier one.
            Comp_Id_List=new ArrayList<String>();
            Cust_Id_List=new ArrayList<String>();
            Cust_Name_List=new ArrayList<String>();
            Emp_Name_List=new ArrayList<String>();
            Comp_abt_List=new ArrayList<String>();
            Comp_heading_List=new ArrayList<String>();
            Comp_desc_List=new ArrayList<String>();
            Comp_date_List=new ArrayList<String>();
            Comp_time_List=new ArrayList<String>();
            Comp_solve_List=new ArrayList<String>();
            Comp_Status_List=new ArrayList<String>();
            Comp_img_List=new ArrayList<String>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {

                // Requests the full complaint set with no parameters.
                String strResponse = networkUtils.getResponce("https://backend.example/new_webservices/director/view_complaints.php");
                Log.i("##", "#strResponse#: " + strResponse);

                data = new JSONObject(strResponse);

                // Expects a top-level object holding a "report" array; a missing key or wrong type
                // throws JSONException, which the catch below turns into failed.
                JSONArray data1 = data.getJSONArray("report");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj=data1.getJSONObject(i);
                    String Comp_id=jobj.getString("com_id");
                    String Cust_id=jobj.getString("cust_id");
                    String Comp_name=jobj.getString("cust_name");
                    String Emp_name=jobj.getString("emp_name");
                    String Comp_about=jobj.getString("com_about");
                    String Comp_heading=jobj.getString("com_heading");
                    String Comp_desc=jobj.getString("com_desc");
                    String Comp_date=jobj.getString("com_date");
                    String Comp_time=jobj.getString("com_time");
                    String Comp_solve_date=jobj.getString("com_solve_date");
                    String Comp_status=jobj.getString("com_status");
                    String Comp_img=jobj.getString("com_img");

                    // The adds run only after all twelve reads of a row succeed, so a row missing
                    // any field adds nothing and the lists stay the same length; rows parsed
                    // earlier are kept.
                    Comp_Id_List.add(Comp_id);
                    Cust_Id_List.add(Cust_id);
                    Cust_Name_List.add(Comp_name);
                    Emp_Name_List.add(Emp_name);
                    Comp_abt_List.add(Comp_about);
                    Comp_heading_List.add(Comp_heading);
                    Comp_desc_List.add(Comp_desc);
                    Comp_date_List.add(Comp_date);
                    Comp_time_List.add(Comp_time);
                    Comp_solve_List.add(Comp_solve_date);
                    Comp_Status_List.add(Comp_status);
                    Comp_img_List.add(Comp_img);


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Read later in onPostExecute on the UI thread, where AsyncTask makes the
                // background write visible.
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (pDialog.isShowing())
                pDialog.dismiss();

            if (failed) {
                Toast.makeText(Director_All_Complents.this, "Unable to load complaints...!", Toast.LENGTH_LONG).show();
            }
            // The adapter is built even after a failure, using whatever rows were parsed before
            // the error, so the list may be partial or empty.
            adapter=new Director_Allcomplents_Adapter(Director_All_Complents.this,Comp_Id_List,Cust_Id_List,Cust_Name_List,Emp_Name_List,Comp_abt_List,Comp_heading_List,
                    Comp_desc_List,Comp_date_List,Comp_time_List,Comp_solve_List,Comp_Status_List,Comp_img_List);
            listView.setAdapter(adapter);





        }

    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps a showing dialog from outliving its destroyed window.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){

            case android.R.id.home:
                // Up returns to the previous screen; the event still goes on to the superclass.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}

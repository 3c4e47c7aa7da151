/*
 * Loads the scheme list from the server in an AsyncTask and shows it in a ListView. onCreate reads
 * the user data from SQLite and starts an orderDetails task. The task shows a progress dialog,
 * fetches and parses "bank_table" into five parallel lists on a background thread, and then binds
 * a Scheme_Adapter on the main thread. A load failure or an empty list then shows a dialog whose
 * button ends the activity. onDestroy cancels the task and closes the progress dialog.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Scheme_Adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Scheme_List extends AppCompatActivity {
    ImageView Img_Logo;
    TextView txt_name;
    private ListView lv_Dealerlist;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    Scheme_Adapter dealer_Adapter;
    ArrayList<String> Scheme_Id_List = new ArrayList<String>();
    ArrayList<String> Scheme_Name_List = new ArrayList<String>();
    ArrayList<String> Advancedpayment_Slab_List = new ArrayList<String>();
    ArrayList<String> Scheme_Start_Date = new ArrayList<String>();
    ArrayList<String> Scheme_End_List = new ArrayList<String>();
    ArrayList<String> Scheme_Image_List = new ArrayList<String>();
    String empName;
    SQLiteAdapter dbhandle;
    String id, USERID;
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    orderDetails task;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme__list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Scheme List");
        // The home screen is started on top of this one; this activity is not finished.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }
        });
        lv_Dealerlist = (ListView) findViewById(R.id.lv_orderlist);


        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites id, so the last user row's value is kept.
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();
            System.out.println("####Employee_id"+id);
        }
        dbhandle.close();

        // An AsyncTask can only be executed once, so each onCreate creates a new task.
        task = new orderDetails();
        task.execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the background work, and a cancelled AsyncTask does not call
        // onPostExecute, so no dialog is shown after the activity is gone.
        if (task != null) {
            task.cancel(true);
        }
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }
    /**
     * loadFailed is set in doInBackground and read in onPostExecute, which runs only after
     * doInBackground returns.
     */
    public class orderDetails extends AsyncTask<String,Void,Void> {
        JSONObject data;
        JSONObject sendData;
        boolean loadFailed;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Scheme_List.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // The lists are replaced on the background thread; onPostExecute reads them on the
            // main thread after the work ends.
            Scheme_Id_List = new ArrayList<String>();
            Scheme_Name_List = new ArrayList<String>();
            Scheme_Start_Date = new ArrayList<String>();
            Scheme_End_List = new ArrayList<String>();
            Scheme_Image_List = new ArrayList<String>();

            try{
                // Any exception from the fetch, the JSON parse or a missing field sets loadFailed;
                // rows added before the failure stay in the lists.
                String strResponse = networkUtils.getResponce("https://service.example/new_webservices/scheme_services/scheme_list.php?");
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1=data.getJSONArray("bank_table");
                for (int i=0; i<data1.length();i++){
                    JSONObject jobj=data1.getJSONObject(i);
                    // All five fields are read before any add, so a row that fails adds nothing
                    // and the lists stay aligned.
                    String scheme_id=jobj.getString("scheme_id");
                    String scheme_name=jobj.getString("scheme_name");
                    String start_date=jobj.getString("scheme_start_date");
                    String end_date=jobj.getString("scheme_end_date");
                    String scheme_img=jobj.getString("scheme_img");

                    Scheme_Id_List.add(scheme_id);
                    Scheme_Name_List.add(scheme_name);
                    Scheme_Start_Date.add(start_date);
                    Scheme_End_List.add(end_date);
                    Scheme_Image_List.add(scheme_img);

                }

            } catch(Exception e){
                System.out.println("Error in http connection "+e.toString());
                loadFailed = true;
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void result){
            super.onPostExecute(result);
            // The progress dialog closes whether the load succeeded or failed.
            pDialog.dismiss();
            // The adapter is bound even after a failure, so rows parsed before the error appear
            // behind the failure popup.
            dealer_Adapter = new Scheme_Adapter(Scheme_List.this, Scheme_Id_List, Scheme_Name_List,

                    Scheme_Start_Date, Scheme_End_List, Scheme_Image_List);
            lv_Dealerlist.setAdapter(dealer_Adapter);
            // Failure is checked first, so a failed load with zero rows shows the failure popup
            // rather than the empty-list alert.
            if (loadFailed)
            {
                NoRecrdFound("Unable to load scheme list. Please try again.");
            }
            else if (Scheme_Id_List.size()==0)
            {
                alert1();
            }
        }

    }
    /**
     * Shows msg in a non-cancelable popup with a single Ok button that ends the activity.
     */
    void NoRecrdFound(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button btnCancel=(Button)dialog.findViewById(R.id.cancel);
        // The cancel button is hidden, so Ok is the only way to close the popup.
        btnCancel.setVisibility(View.GONE);
        dialogButton.setText("Ok");
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Tells the user the list is empty and ends the activity on ok; this dialog is cancelable by
     * default, so Back closes it without finishing the activity.
     */
    private void alert1() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage("Scheme List Is Empty...!!!");
        myAlertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                finish();
            }
        });

        myAlertDialog.show();

    }
}

/*
 * Shows a list of stock entries fetched from a web service for the user stored on the device.
 * onCreate reads the user id and a setting id from the local SQLite user table, then starts the
 * orderDetails task. That task posts both ids, parses the "dealer_stock_table" array into three
 * parallel lists of id, firm name and date, and binds them to the ListView through
 * Updated_Stock_History_Adapter. After loading, a toast reports a failure, and an alert whose OK
 * button closes the screen reports an empty result.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Updated_Stock_History_Adapter;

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
import android.widget.Toast;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Updated_Stock_History extends AppCompatActivity {

    private ProgressDialog pDialog;
    private ListView lv_Dealerlist;
    /**
     * id and M_Setting_Id are set in onCreate before the task starts and are read on the
     * background thread as request parameters.
     */
    String id, empId, USERID, M_Setting_Id, empName, orderdate, orderstatus, Dealername, Order_Verify_Id;
    TextView txt_name;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    ImageView Img_Logo;
    Updated_Stock_History_Adapter dealer_Adapter;
    /**
     * The three lists are parallel, so index i in each describes the same response row. They are
     * filled in doInBackground and only read in onPostExecute, which runs after it.
     */
    ArrayList<String> Dealer_Id_List = new ArrayList<>();
    ArrayList<String> Dealer_Name_List = new ArrayList<>();
    ArrayList<String> Dealer_Date_List = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updated__stock__history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Enabling the up arrow makes a toolbar tap arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Stock History");

        // The logo opens the home screen on top without finishing this activity.
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(intent);
            }
        });
        lv_Dealerlist = (ListView) findViewById(R.id.lv_orderlist);
        dbhandle = new SQLiteAdapter(getApplicationContext());

        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        // Each pass overwrites id and M_Setting_Id, so the last user row wins. With two rows, the
        // second row's values are sent. With no rows, both stay null and are sent as null
        // parameter values.
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
            System.out.println("####Employee_id" + id);
        }
        dbhandle.close();


        // The task must start after the loop above, since doInBackground reads the ids it sets.
        new orderDetails().execute();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // finish closes this screen, and the super call still runs afterwards.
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
    // ------------Popup For No Record Founds----------

    void NoRecrdFound(String msg) {

        final Dialog dialog = new Dialog(Updated_Stock_History.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button Cancel = (Button) dialog.findViewById(R.id.cancel);
        Cancel.setVisibility(View.GONE);
        // if button is clicked, close the custom dialog
        dialogButton.setText("Ok");
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //------------------Check When List is Empty----------------
    private void alert1() {
        // Shown only when a successful load returned no rows. OK finishes the activity, returning
        // the user to the previous screen.
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(Updated_Stock_History.this);
        myAlertDialog.setMessage("List Is Empty...!!!");
        myAlertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                finish();
            }
        });
        myAlertDialog.show();
    }

    public class orderDetails extends AsyncTask<String, Void, Void> {

        JSONObject sendData, data;
        /**
         * Set on the background thread by any exception during request or parsing, and read in
         * onPostExecute to choose between the error toast and the empty-list alert.
         */
        boolean loadFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in the activity field so onPostExecute can dismiss it. Because it
            // is not cancelable, the screen stays blocked until the task finishes.
            pDialog = new ProgressDialog(Updated_Stock_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair(
                        "fk_et_id", id));
                nameValuePair.add(new BasicNameValuePair(
                        "mseting_id", M_Setting_Id));
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                String strResponse = networkUtils.getNormalResponce(
                        "https://app.example/new_webservices/dealer_available_stock_list.php?",

                        nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);

                // A missing array key or row field throws into the catch below and sets
                // loadFailed. Rows parsed before the failure stay in the lists.
                JSONArray data1 = data.getJSONArray("dealer_stock_table");
                System.out.println("####Array======" + data1);
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);

                    String Id = jobj.getString("dst_id");
                    String Name = jobj.getString("firm_name");
                    String Date = jobj.getString("dst_date");

                    // All three values are read before any add, so a row that fails part-way adds
                    // nothing and the lists keep equal lengths.
                    Dealer_Id_List.add(Id);
                    Dealer_Name_List.add(Name);
                    Dealer_Date_List.add(Date);

                    System.out.println("####Array1======" + Id);
                    System.out.println("####Array2======" + Name);
                    System.out.println("####Array3======" + Date);

                }
            }

            catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                loadFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // The adapter is built even after a failure, so any rows parsed before the error are
            // still shown.
            dealer_Adapter =new Updated_Stock_History_Adapter(Updated_Stock_History.this,
                    Dealer_Id_List,
                    Dealer_Name_List,
                    Dealer_Date_List);

            lv_Dealerlist.setAdapter(dealer_Adapter);
            // Failure takes precedence: a failed load with zero rows shows only the toast, not the
            // empty alert.
            if(loadFailed){
                Toast.makeText(Updated_Stock_History.this,
                        "Unable to load stock history. Please try again.",
                        Toast.LENGTH_LONG).show();
            } else if(Dealer_Id_List.size()==0){
                alert1();
            }
        }

    }
}

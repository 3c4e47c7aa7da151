/*
 * Shows the pending stock transfers for the signed-in user and closes itself when there is nothing
 * to show. onCreate sets up the toolbar and logo, reads the local SQLite user table to pick the id
 * sent to the server, then starts orderDetails. That task shows a blocking progress dialog and
 * fetches the "report" JSON array on a background thread into seven parallel string lists. Back on
 * the UI thread it binds those lists to Todays_Stocktransfer_Adapter. A failed request opens a
 * popup and an empty result opens an alert, and the Ok button of each finishes the screen.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Todays_Stocktransfer_Adapter;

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
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Todays_Stock_Transfer extends AppCompatActivity {

    /**
     * Created in orderDetails.onPreExecute and dismissed in its onPostExecute, so each run of the
     * task gets its own dialog.
     */
    private ProgressDialog pDialog;
    private ListView lv_Dealerlist;

    /**
     * id is filled from the user table in onCreate and becomes the et_id parameter of the server
     * request.
     */
    String id,USERID, Order_Verify_Id, orderdate, orderstatus, Dealername;
    Todays_Stocktransfer_Adapter dealer_Adapter;
    SQLiteAdapter dbhandle;
    String empName, empId;
    ImageView Img_Logo;
    TextView txt_name;
    NetworkUtils networkUtils;


     /**
      * Parallel lists, where index i of every list describes the same transfer row; they are
      * handed together to the adapter, so they must stay the same length.
      */
     ArrayList<String> Order_Verifyid_List = new ArrayList<>();
     ArrayList<String> Order_Id_List = new ArrayList<>();
     ArrayList<String> From_Dealername_List = new ArrayList<>();
     ArrayList<String> To_Dealername_List = new ArrayList<>();
     ArrayList<String> Employee_Name_List = new ArrayList<>();
     ArrayList<String> Order_Date_List = new ArrayList<>();
     ArrayList<String> Order_Status_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays__stock__transfer);


        Toolbar actionBar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(actionBar);
        // With up enabled, the toolbar's back arrow arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();



        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);

            txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Verify Stock Transfer");

        // Opens the home screen on top of this one without finishing it, so Back returns here.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });



        lv_Dealerlist = (ListView) findViewById(R.id.lv_orderlist);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        // Each read is bracketed by openToRead and close, and the database is opened again for the
        // second query.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();

        dbhandle.close();

        dbhandle.openToRead();

        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites id, so with several stored users the last row's cust_id is sent;
        // with none, id stays null.
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();
            System.out.println("####Employee_id" + id);

        }
        dbhandle.close();

        // Started last so that id and lv_Dealerlist are already set when the task reads them.
        new orderDetails().execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the screen; the call still falls through to super, whose return value is
                // passed back.
                this.finish();
                break;


            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }




    /**
     * Non-cancelable popup with only an Ok button (the cancel button is hidden); Ok closes both
     * the dialog and the activity.
     */
    void NoRecrdFound(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button btnCancel = (Button) dialog.findViewById(R.id.cancel);
        btnCancel.setVisibility(View.GONE);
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

    /**
     * Shown when the request succeeded but returned no rows; Ok finishes the activity.
     */
    private void alert1() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage("Order Verify List Is Empty...!!!");
        myAlertDialog.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Todays_Stock_Transfer.this.finish();

                    }
                });

        myAlertDialog.show();
    }



    /**
     * Runs as doInBackground, then onPostExecute on the UI thread, which reads failed and the
     * lists that the worker filled.
     */
    public class orderDetails extends AsyncTask<String, Void, Void> {
        JSONObject data, sendData;
        /**
         * Set when any exception is thrown while fetching or parsing, and checked in onPostExecute
         * to pick which dialog to show.
         */
        boolean failed;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Todays_Stock_Transfer.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Fresh lists on every run, so a second run does not append to the previous rows; the
            // UI touches them only after doInBackground returns.
            Order_Verifyid_List = new ArrayList<String>();
            Order_Id_List = new ArrayList<String>();
            From_Dealername_List = new ArrayList<String>();
            To_Dealername_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Order_Date_List = new ArrayList<String>();
            Order_Status_List = new ArrayList<String>();



            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("et_id", id));
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {

                // The response must be a JSON object holding a "report" array, or the JSONObject
                // constructor or getJSONArray throws and failed is set.
                String strResponse = networkUtils.getNormalResponce("https://api.app.example/new_webservices/area_manager/transfer_pending_order.php?", nameValuePair);
                Log.i("##", "##" + strResponse);

                data = new JSONObject(strResponse);


                // For example, a report array with two objects leaves every list with size 2, in
                // server order.
                JSONArray data1 = data.getJSONArray("report");
                for (int i1 = 0; i1 < data1.length(); i1++) {
                    JSONObject jobj = data1.getJSONObject(i1);
                    // getString throws if any key is missing, which ends the loop; rows added
                    // before that stay in the lists and failed becomes true.
                    String Verifyid = jobj.getString("verify_transfer_order_id");
                    String orderid = jobj.getString("ord_id");
                    String from_dealername = jobj.getString("cust_name_form");
                    String to_dealername = jobj.getString("cust_name_to");
                    String empname = jobj.getString("et_name");
                    String date = jobj.getString("ord_date");
                    String status = jobj.getString("ord_emp_staus");

                    Order_Verifyid_List.add(Verifyid);
                    Order_Id_List.add(orderid);
                    From_Dealername_List.add(from_dealername);
                    To_Dealername_List.add(to_dealername);
                    Employee_Name_List.add(empname);
                    Order_Date_List.add(date);
                    Order_Status_List.add(status);

                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;

            }
            return null;


        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            // The adapter is built even after a failure, so any rows parsed before the error are
            // still listed behind the popup.
            dealer_Adapter = new Todays_Stocktransfer_Adapter(Todays_Stock_Transfer.this, Order_Verifyid_List, Order_Id_List, From_Dealername_List,
                    To_Dealername_List, Employee_Name_List, Order_Date_List, Order_Status_List);
            lv_Dealerlist.setAdapter(dealer_Adapter);

            // Failure is checked first, so an error with zero rows shows the error popup rather
            // than the empty-list alert.
            if (failed) {
                NoRecrdFound("Could not load the stock transfer list. Please try again.");
            } else if(Employee_Name_List.size() == 0)

            {
                alert1();

            }

        }


    }

}

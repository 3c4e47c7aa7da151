/*
 * Lists pending return orders for the signed-in user, fetched from a web service and shown in a
 * ListView. onCreate sets up the toolbar and logo, reads the local user table to pick the id sent
 * to the server, and then runs the orderDetails task. That task shows a blocking progress dialog
 * and fills six parallel string lists from the JSON "report" array on a background thread. Back on
 * the main thread, it binds the lists to a Todays_Return_Adapter. A failed load shows a message
 * dialog and an empty result shows an alert; closing either one ends the screen.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Todays_Return_Adapter;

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

public class Todays_Return_Order extends AppCompatActivity {
    TextView txt_name;
    ImageView Img_Logo;
    String Order_Verify_Id;
    private ProgressDialog pDialog;

    private ListView lv_Dealerlist;
    SQLiteAdapter dbhandle;
    String USERID;
    NetworkUtils networkUtils;
    Todays_Return_Adapter dealer_Adapter;

    /**
     * Six parallel lists: index n in each list describes the same order, and the adapter reads
     * them side by side.
     */
    ArrayList<String> Order_Verifyid_List = new ArrayList<String>();
    ArrayList<String> Order_Id_List = new ArrayList<String>();
    ArrayList<String> Dealer_Name_List = new ArrayList<String>();
    ArrayList<String> Employee_Name_List = new ArrayList<String>();
    ArrayList<String> Order_Date_List = new ArrayList<String>();
    ArrayList<String> Order_Status_List = new ArrayList<String>();
    /**
     * Of these, only id is assigned; it becomes the et_id request parameter.
     */
    String id,Dealername,empId,empName,orderdate,orderstatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays__return__order);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Verify Return Stock");
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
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
        // id ends up as the customer id of the last user row. With no rows it stays null when the
        // request is built.
        for (int i = 0; i < userdata.size(); i++) {

            id = userdata.get(i).getCust_id();
            System.out.println("####Employee_id" + id);

        }
        dbhandle.close();
        // The task is started only after id is set, because doInBackground reads it when building
        // the request.
        new orderDetails().execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // After finish for the home arrow, the event still goes to the superclass, and its result
        // is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows a dialog that cannot be cancelled, with only its OK button visible. OK finishes the
     * activity and then dismisses the dialog, so the user cannot stay on the screen after the
     * message.
     */
    void NoRecrdFound(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button Btn_cancel = (Button) dialog.findViewById(R.id.cancel);
        Btn_cancel.setVisibility(View.GONE);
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


    // alert shown when the order verify list is empty; ok closes the screen
    private void alert1() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage("Order Verify List Is Empty...!!!");
        myAlertDialog.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                    }
                });

        myAlertDialog.show();

    }

    /**
     * Loads the list in three AsyncTask phases: progress dialog on the main thread, network call
     * and parsing off it, then binding and the failure or empty check back on the main thread.
     * loadFailed carries the outcome from the background phase to onPostExecute.
     */
    public class orderDetails extends AsyncTask<String, Void, Void> {
        JSONObject data;
        JSONObject sendData;
        boolean loadFailed = false;

        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = new ProgressDialog(Todays_Return_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();


        }

        protected Void doInBackground(String... arg0) {
            // Fresh lists are created on each run, so a repeated run never appends to an earlier
            // result; the fields are replaced with new objects rather than cleared.
            Order_Verifyid_List = new ArrayList<String>();
            Order_Id_List = new ArrayList<>();
            Dealer_Name_List = new ArrayList<>();
            Employee_Name_List = new ArrayList<>();
            Order_Date_List = new ArrayList<>();
            Order_Status_List = new ArrayList<>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                nameValuePair.add(new BasicNameValuePair("et_id", id));


            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {

                // Any exception from here on lands in the catch below and sets loadFailed. That
                // includes a failed network call, a reply that is not JSON, a missing report
                // array, or a missing key.
                String strResponse = networkUtils.getNormalResponce("https://orders.example/new_webservices/area_manager/pending_return_order.php?", nameValuePair);
                Log.i("##", "##" + strResponse);

                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("report");
                for (int i1 = 0; i1 < data1.length(); i1++) {
                    JSONObject jobj = data1.getJSONObject(i1);

                    // All six values are read before any list is added to. A missing key in item k
                    // therefore stops the loop with exactly k entries in every list, so the lists
                    // stay equal in length.
                    String Verifyid = jobj.getString("order_verify_id");
                    String orderid = jobj.getString("ord_id");
                    String dealername = jobj.getString("cust_name");
                    String empname = jobj.getString("et_name");
                    String date = jobj.getString("ord_date");
                    String status = jobj.getString("ord_emp_staus");

                    Order_Verifyid_List.add(Verifyid);
                    Order_Id_List.add(orderid);
                    Dealer_Name_List.add(dealername);
                    Employee_Name_List.add(empname);
                    Order_Date_List.add(date);
                    Order_Status_List.add(status);

                }
            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
                loadFailed = true;
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter is bound even after a failure; in that case it shows whatever rows were
            // parsed before the error.
            pDialog.dismiss();
            dealer_Adapter = new Todays_Return_Adapter(Todays_Return_Order.this, Order_Verifyid_List, Order_Id_List, Dealer_Name_List, Employee_Name_List, Order_Date_List, Order_Status_List);
            lv_Dealerlist.setAdapter(dealer_Adapter);
            // Failure takes priority over emptiness: a failed load with zero rows shows the retry
            // message, not the empty-list alert. The size check uses Employee_Name_List, which
            // always has the same length as the other five lists.
            if (loadFailed) {
                NoRecrdFound("Could not load the return order list. Please try again.");
            } else if (Employee_Name_List.size() == 0) {
                alert1();
            }

        }

    }
}

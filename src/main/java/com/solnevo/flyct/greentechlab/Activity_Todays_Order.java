/*
 * Lists pending orders for the stored employee so they can be verified. onCreate reads the user id
 * and customer id from SQLite, then starts orderDetails. orderDetails fetches the report on a
 * worker thread and fills parallel lists, one entry per order. onPostExecute then either binds
 * those lists to an Emporder_List_Adapter or shows a dialog whose button closes this screen.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Emporder_List_Adapter;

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

public class Activity_Todays_Order extends AppCompatActivity {

    TextView txt_name;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;
    Emporder_List_Adapter dealer_Adapter;
    /**
     * USERID comes from getUSerID, while id, the stored cust id, is the value sent to the service.
     */
    String USERID,id;
    /**
     * These lists run in parallel: index i in each one describes the same report entry.
     */
    ArrayList<String> ord_id_list = new ArrayList<String>();
    ArrayList<String> emp_name_list = new ArrayList<String>();
    ArrayList<String> dealer_name_list = new ArrayList<String>();
    ArrayList<String> emp_orderno_list = new ArrayList<String>();
    ArrayList<String> emp_orderdate_list = new ArrayList<String>();
    ArrayList<String> emp_orderstatus_list = new ArrayList<String>();
    ArrayList<String> order_verifyid_list = new ArrayList<String>();

    /**
     * Scratch fields, overwritten for every report entry while parsing.
     */
    String ordId,empName,orderdate,orderstatus,Dealername,Order_Verify_Id;
    private ListView lv_Dealerlist;
    ImageView Img_Logo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_order);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name = (TextView)findViewById(R.id.txt_name);
        txt_name.setText("Verify Pending Order");

        networkUtils = new NetworkUtils();
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Activity_Todays_Order.this.getApplicationContext(),Activity_Home.class);
                startActivity(intent);
            }
        });

        lv_Dealerlist = (ListView)findViewById(R.id.lv_orderlist);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID=dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata=dbhandle.retrieveAllUser();
        // id ends as the cust id of the last stored user, and stays null when there are no users.
        for (int i=0;i<userdata.size();i++){
           id= userdata.get(i).getCust_id();
            System.out.println("####Employee_id"+id);
        }dbhandle.close();
        // The fetch starts each time the screen is created.
        new orderDetails().execute();

}
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Used when loading fails: the cancel button is hidden, and pressing Ok closes this screen as
     * well as the dialog.
     */
    void NoRecrdFound(String msg) {
        final Dialog dialog = new Dialog(Activity_Todays_Order.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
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
     * Shown when the report is empty, and pressing ok closes this screen.
     */
    private void alert1() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage("Order Verify List Is Empty...!!!");
        myAlertDialog.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        finish();
                    }

                });

        myAlertDialog.show();

    }

    public class orderDetails extends AsyncTask<String, Void, Void> {

        JSONObject sendData;
        JSONObject data;
        boolean loadFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Todays_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Fresh lists on every run, so a repeated run does not append to earlier rows and the
            // adapter receives the new instances.
            dealer_name_list = new ArrayList<String>();

            ord_id_list = new ArrayList<String>();
            emp_name_list = new ArrayList<String>();
            emp_orderno_list = new ArrayList<String>();
            emp_orderdate_list = new ArrayList<String>();
            emp_orderstatus_list = new ArrayList<String>();
            order_verifyid_list = new ArrayList<String>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // id may be null here when no user is stored.
                nameValuePair.add(new BasicNameValuePair("et_id", id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {


                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/area_manager/new_order.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // A missing "report" key throws, sets loadFailed and skips the list entirely.
                JSONArray reportArray = data.getJSONArray("report");

                for (int i = 0; i < reportArray.length(); i++) {

                    JSONObject jobj = reportArray.getJSONObject(i);
                    // Each of the six keys is required; a missing key throws before that entry's
                    // adds, so every list keeps the same length.
                    ordId = jobj.getString("ord_id");
                    empName = jobj.getString("et_name");
                    orderdate=jobj.getString("ord_date");
                    orderstatus = jobj.getString("ord_emp_staus");
                    Dealername = jobj.getString("cust_name");
                    Order_Verify_Id=jobj.getString("order_verify_id");

                    // The adds happen only after all six reads succeed; if a third entry lacks
                    // cust_name, every list still holds two entries.
                    ord_id_list.add(ordId);
                    emp_name_list.add(empName);
                    emp_orderdate_list.add(orderdate);
                    emp_orderstatus_list.add(orderstatus);
                    dealer_name_list.add(Dealername);
                    order_verifyid_list.add(Order_Verify_Id);
                }


            } catch (Exception e) {
                loadFailed = true;
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed on both paths, before the failure check.
            pDialog.dismiss();
            // On failure, any partly filled lists are not shown because this returns early.
            if (loadFailed) {
                NoRecrdFound("Unable to load orders. Please try again.");
                return;
            }
            // The argument order must match the adapter's constructor: ids, employee names, dates,
            // statuses, dealer names, verify ids.
            dealer_Adapter = new Emporder_List_Adapter(Activity_Todays_Order.this, ord_id_list, emp_name_list, emp_orderdate_list, emp_orderstatus_list,dealer_name_list,order_verifyid_list);
            lv_Dealerlist.setAdapter(dealer_Adapter);

            // An empty report still sets an empty adapter, then asks the user to leave the screen.
            if (emp_name_list.size()==0){
                alert1();

            }
        }

    }

}

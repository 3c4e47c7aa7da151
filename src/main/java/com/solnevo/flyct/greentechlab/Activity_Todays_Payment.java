/*
 * Shows the signed-in employee's pending payments for verification. onCreate reads a customer id
 * from the local SQLite store and starts the orderDetails task, which posts that id to the payment
 * web service in the background. The task fills pay id, employee name and verification id lists
 * from each report entry. onPostExecute hands these lists to the list adapter, and when the
 * request failed or returned no names it opens a modal popup whose Ok button closes the screen.
 * The lists and the id are activity fields shared by onCreate, the task's background thread and
 * its UI-thread callbacks.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Emppayment_List_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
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

public class Activity_Todays_Payment extends AppCompatActivity {
    private ListView lv_Dealerlist;
    private ProgressDialog pDialog;
    Emppayment_List_Adapter dealer_Adapter;
    /**
     * The three lists are parallel: index i in each belongs to the same report entry, so they are
     * appended together and the adapter receives them side by side.
     */
    ArrayList<String> pay_id_list = new ArrayList<>();
    ArrayList<String> emp_name_list = new ArrayList<>();
    ArrayList<String> payment_verified_list= new ArrayList<>();

    TextView txt_name;
    ImageView Img_Logo;
    NetworkUtils networkUtils;
     String verifiedid;
    String payId, empName, dealerId, dealerName;

    SQLiteAdapter dbhandle;
    String USERID,id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_payment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        // Turns on the toolbar's up arrow, which arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Verify Pending Payment");
        networkUtils=new NetworkUtils();

        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(intent);

            }
        });

        lv_Dealerlist = (ListView) findViewById(R.id.lv_orderlist);

        dbhandle = new SQLiteAdapter(this.getApplicationContext());

        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        // Each pass of the loop overwrites id, so id ends as the customer id of the last stored
        // user; with no stored users it stays null.
        dbhandle.openToRead();
        final ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();
        }
        dbhandle.close();

        // The task starts only after id is set, because doInBackground reads it when it builds the
        // request.
        new orderDetails().execute();
    }



    /**
     * onPreExecute shows a non-cancelable progress dialog, and doInBackground fetches and parses
     * the response off the UI thread. onPostExecute then dismisses the dialog and fills the list.
     * failed is set only in the background catch and read afterwards in onPostExecute.
     */
    public class orderDetails extends AsyncTask<String, Void, Void> {
        JSONObject sendData;
        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Todays_Payment.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // The pay id and name lists are replaced before parsing so this run's entries are not
            // appended to an earlier run's.
            pay_id_list = new ArrayList<>();
            emp_name_list = new ArrayList<>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("et_id", id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {

                String strResponse = networkUtils.getNormalResponce("https://portal.example/new_webservices/area_manager/new_payment.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                // The response must be a JSON object holding a report array, and every entry needs
                // pay_id, et_name and payment_verify_id. Any parse error or missing key jumps to
                // the catch, which sets failed, and entries added before that point stay in the
                // lists.
                data=new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("report");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);

                    payId = jobj.getString("pay_id");
                    empName = jobj.getString("et_name");
                    verifiedid=jobj.getString("payment_verify_id");


                    pay_id_list.add(payId);
                    emp_name_list.add(empName);
                    payment_verified_list.add(verifiedid);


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
           // The adapter is set even when the request failed, so any entries parsed before an
           // error still appear behind the popup.
           dealer_Adapter = new Emppayment_List_Adapter(Activity_Todays_Payment.this, pay_id_list, emp_name_list, payment_verified_list);
            lv_Dealerlist.setAdapter(dealer_Adapter);
            // A failure takes precedence over the empty check; an empty report array leaves
            // emp_name_list at size 0 and shows the empty message instead.
            if(failed) {
                NoRecrdFound("Unable to load payments. Please try again.");
            } else if(emp_name_list.size() ==0) {
                NoRecrdFound("Order Verify List Is Empty...!!!");
            }
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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

    /**
     * Shows a non-cancelable popup with msg and a single Ok button, since the cancel button is
     * hidden. Ok finishes this activity and dismisses the dialog, so after an error or an empty
     * result the user leaves the screen.
     */
    void NoRecrdFound(String msg){
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancel_Button = (Button) dialog.findViewById(R.id.cancel);
        cancel_Button.setVisibility(View.GONE);
        dialogButton.setText("Ok");
        // if button is clicked, close the screen and the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}

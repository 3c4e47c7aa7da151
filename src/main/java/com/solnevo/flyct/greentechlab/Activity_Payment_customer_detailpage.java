/*
 * Shows the details of one payment, identified by the PayId extra. onCreate reads the user and
 * setting ids from the local SQLite user table, binds nine text views, then chooses a data source
 * from the connectivity status string. When offline, it fills the views from locally stored
 * payment rows. When online, makeJsonGETCustomer posts pay_id and mseting_id through the shared
 * Volley queue, and the success listener fills the same views from the "payment_details" array. On
 * both paths, bank, branch and account fall back to "-" when reading them throws, and each later
 * row overwrites the earlier ones.
 */
package com.solnevo.flyct.greentechlab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Payment;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Payment_customer_detailpage extends ActionBarActivity {

    TextView txtname, txtamount, txtcompname, txt_paydate, txtpayby, txtbankname, txtbranchname, txtaccountnumber, txtremark;
    ImageView Img_Logo;

    SQLiteAdapter dbhandle;
    Toolbar toolbar;
    private ProgressDialog pDialog;
    /**
     * PayId comes from the launching intent. M_Setting_Id is the status id of the last user row
     * and is sent to the server as mseting_id.
     */
    String PayId, M_Setting_Id, USERID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_customer_detailpage);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        dbhandle = new SQLiteAdapter(getApplicationContext());

        Intent intent = getIntent();
        // getExtras() returns null when the intent carries no extras, and this line then throws.
        // Callers must therefore put "PayId" in the intent.
        PayId = intent.getExtras().getString("PayId");
        System.out.println("#####payid:" + PayId);


        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }
        });

        dbhandle.openToRead();
        // USERID is first read through getUSerID and then overwritten in the loop below with
        // cust_id.
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();

        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdata.size());

        // The loop keeps the last row's values. With two user rows, both USERID and M_Setting_Id
        // come from the second row. With none, M_Setting_Id stays null.
        for (int i = 0; i < userdata.size(); i++) {
            USERID = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();

        txtname = (TextView) findViewById(R.id.txtname);
        txtamount = (TextView) findViewById(R.id.txtamount);
        txtcompname = (TextView) findViewById(R.id.txtcompname);
        txt_paydate = (TextView) findViewById(R.id.txt_paydate);
        txtpayby = (TextView) findViewById(R.id.txtpayby);
        txtbankname = (TextView) findViewById(R.id.txtbankname);
        txtbranchname = (TextView) findViewById(R.id.txtbranchname);
        txtaccountnumber = (TextView) findViewById(R.id.txtaccountnumber);
        txtremark = (TextView) findViewById(R.id.txtremark);


        // Only the exact string "Not connected to Internet" selects the offline path; any other
        // status string is treated as connected.
        String state = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        if (state.equals("Not connected to Internet")) {

            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();

            // Offline: show the payment stored in the local database
            dbhandle.openToRead();
            // Returns the stored rows for this PayId. If there are none, the loop does not run and
            // the views keep their layout text.
            ArrayList<Payment> Product_list = dbhandle.retrievePayment(PayId);
            System.out.println("####size" + Product_list.size());

            // Every row writes to the same nine views, so the last row in the list is the one left
            // on screen.
            for (int i = 0; i < Product_list.size(); i++) {

                String cust_name = Product_list.get(i).getcustomername();
                String amt = Product_list.get(i).getamount();
                String pay_date = Product_list.get(i).getpaydate();
                String pay_by = Product_list.get(i).getpayby();
                String remark = Product_list.get(i).getremark();
                String company = Product_list.get(i).getcompanyname();


                // "-" is kept only when the getter throws. If the getter returns a value,
                // including null, that value replaces the dash.
                String bank_name = "-";
                try {
                    bank_name = Product_list.get(i).getbankname();

                } catch (Exception e) {

                }

                String branch_name = "-";
                try {
                    branch_name = Product_list.get(i).getbranchname();

                } catch (Exception e) {

                }

                String acc_no = "-";
                try {
                    acc_no = Product_list.get(i).getaccountno();

                } catch (Exception e) {

                }

                txtname.setText(cust_name);
                txtamount.setText(amt);
                txtcompname.setText(company);
                txt_paydate.setText(pay_date);
                txtpayby.setText(pay_by);
                txtbankname.setText(bank_name);
                txtbranchname.setText(branch_name);
                txtaccountnumber.setText(acc_no);
                txtremark.setText(remark);


            }
            // The database stays open for the whole loop and is closed only once every row has
            // been read.
            dbhandle.close();
        } else {
            // The online path is asynchronous: onCreate returns right away and the views fill in
            // later from the success listener.
            makeJsonGETCustomer();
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


    private void makeJsonGETCustomer() {

        // The non-cancelable dialog blocks the screen until one of the two listeners below
        // dismisses it.
        pDialog = new ProgressDialog(Activity_Payment_customer_detailpage.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Both values go as POST parameters. M_Setting_Id is null here if the user table had no
        // rows.
        Map<String, String> params = new HashMap<String, String>();

        params.put("pay_id", PayId);
        params.put("mseting_id", M_Setting_Id);

        // The request goes on the application-wide Volley queue, and its outcome reaches exactly
        // one of the two listeners built below.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://service.example/new_webservices/old_payment_customer_detail.php", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);

    }

    /* ERROR LISTENER */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        // On a network or server error, the dialog is dismissed, the error is logged and a toast
        // is shown. The text views keep whatever the layout set.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
                Toast.makeText(getApplicationContext(), "Unable to load payment details. Please try again.", Toast.LENGTH_SHORT).show();
            }
        };
    }


    /**
     * Builds the listener that fills the text views from the server's JSON reply on success.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {

        return new Response.Listener<JSONObject>() {

            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // If "payment_details" is missing or a required key is absent, the exception skips
                // the remaining rows. The views keep whatever earlier rows set, and the error is
                // only printed.
                try {

                    JSONArray data1 = response.getJSONArray("payment_details");

                    String cust_name, amt, pay_date, pay_by, remark, company, bank_name, branch_name, acc_no;


                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        // cust_name, amt, pay_date, pay_by, pay_remark and comp_name are required;
                        // a missing one throws to the outer catch.
                        cust_name = jobj.getString("cust_name");
                        amt = jobj.getString("amt");
                        pay_date = jobj.getString("pay_date");
                        pay_by = jobj.getString("pay_by");
                        remark = jobj.getString("pay_remark");
                        company = jobj.getString("comp_name");

                        // The bank, branch and account keys are optional. Each is read in its own
                        // try block, so a missing one leaves "-" and does not stop the row.
                        bank_name = "-";
                        try {
                            bank_name = jobj.getString("bank_name");

                        } catch (Exception e) {

                        }

                        branch_name = "-";
                        try {
                            branch_name = jobj.getString("branch_name");

                        } catch (Exception e) {

                        }

                        acc_no = "-";
                        try {
                            acc_no = jobj.getString("acc_no");

                        } catch (Exception e) {

                        }

                        // As in the offline path, every row overwrites the same views, so the last
                        // row in the array is what remains shown.
                        txtname.setText(cust_name);
                        txtamount.setText(amt);
                        txtcompname.setText(company);
                        txt_paydate.setText(pay_date);
                        txtpayby.setText(pay_by);
                        txtbankname.setText(bank_name);
                        txtbranchname.setText(branch_name);
                        txtaccountnumber.setText(acc_no);
                        txtremark.setText(remark);

                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // The raw reply is logged after the parsing attempt, whether or not the parsing
                // succeeded.
                Log.i("##", "##" + response.toString());
            }


        };
    }

}

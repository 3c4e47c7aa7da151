/*
 * Shows one customer's past payments in a list. When the device reports no internet connection,
 * the rows come from the local SQLite copy; otherwise they come from a web service. onCreate reads
 * the signed-in user's ids from the database and the customer id and name from the launching
 * intent, then mix() attaches the adapter and picks the source. Both paths fill Order_reportlist
 * first and then copy each entry into the adapter in the same order. A row's position therefore
 * equals its index in Order_reportlist, which the row click handler relies on to find the payment
 * id it forwards to the detail screen.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Customerall_old_Payment_report_Adaptor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import classes.Old_payment_customer;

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

public class Activity_Customerall_old_Payment extends ActionBarActivity {

    ListView listview_mix;
    String emp_id;
    TextView text2_name,texttype;

    Customerall_old_Payment_report_Adaptor selectMix_Adaptor;
    Toolbar toolbar;
    ImageView Img_Logo;

    String M_Setting_Id;
    /**
     * Backing list for the rows; entries are only appended here and are added to the adapter in
     * this same order.
     */
    ArrayList<Old_payment_customer> Order_reportlist;
    /**
     * Row count as text, set after a server response.
     */
    String Listsize = "0";
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    /**
     * Customer names from the last server response; cleared before each request.
     */
    ArrayList<String> List_Size = new ArrayList<String>();
    TextView text3;
    TextView text3address;
    TextView txtTotal;
    /**
     * Stays empty, so the type label below shows a single space.
     */
    String flag = "";
    String custid = "";
    String address = "";
    String mobilenumber = "";
    String name = "";
    SQLiteAdapter dbhandle;
    int selectid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_all_old_payment_report);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);

            }
        });


        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();

        ArrayList<User> userdata =  dbhandle.retrieveAllUser();

        // Only the last user row's values survive the loop; with no rows, emp_id and M_Setting_Id
        // stay null.
        for (int i = 0; i < userdata.size(); i++) {

            emp_id = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();

        }

        dbhandle.close();

        Intent i = getIntent();
        // The caller must supply "cust_id" and "cust_name" extras; custid keys both the local
        // query and the server request.
        custid = i.getExtras().getString("cust_id");
        name = i.getExtras().getString("cust_name");

        text3 = (TextView) findViewById(R.id.text3);
        text3.setText("Dealer Name : " + name);

        Order_reportlist = new ArrayList<Old_payment_customer>();
        networkUtils = new NetworkUtils();

        text2_name = (TextView) findViewById(R.id.text2);
        text2_name.setText("Welcome: " + name);

        texttype = (TextView) findViewById(R.id.text4);
        texttype.setText(" " + flag);

        txtTotal = (TextView) findViewById(R.id.text13);

        // Runs after custid and M_Setting_Id are set above, since both data paths read them.
        mix();

    }


    void mix() {

        listview_mix = (ListView) findViewById(R.id.mixlistview);
        selectMix_Adaptor = new Customerall_old_Payment_report_Adaptor(Activity_Customerall_old_Payment.this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        // With notify-on-change on, each later add() refreshes the list view without an explicit
        // notify call.
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();


        // Offline: load payments from the local database
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            ArrayList<Payment> Product_list = dbhandle.retrievePayment(custid);

            System.out.println("####size" + Product_list.size());
            for (int i = 0; i < Product_list.size(); i++) {

                String pay_id = Product_list.get(i).getpayid();
                String cust_name = Product_list.get(i).getcustomername();
                System.out.println("###payid" + cust_name );
                String emp_id = Product_list.get(i).getempid();
                String amt = Product_list.get(i).getamount();
                String pay_date = Product_list.get(i).getpaydate();
                String Status = Product_list.get(i).getstatus();

                // parseInt needs pay_id to be a decimal integer string, e.g. "42" gives 42; other
                // text throws NumberFormatException, which nothing here catches.
                Order_reportlist.add(new Old_payment_customer(Integer.parseInt(pay_id), cust_name, emp_id, amt, pay_date, Status));


            }

            dbhandle.close();
            // Copies the rows into the adapter after the database is closed, keeping order so
            // position i matches Order_reportlist index i.
            for (int j = 0; j < Order_reportlist.size(); j++) {
                addToMix(Order_reportlist.get(j));


            }


        } else {

            makeJsonGETCustomer();

        }

        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Intent i = new Intent(getApplicationContext(), Activity_Payment_customer_detailpage.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The clicked position indexes Order_reportlist directly, and the payment id is
                // sent as text under "PayId", e.g. id 42 becomes "42".
                i.putExtra("PayId", "" + Order_reportlist.get(arg2).getOld_payment_customer());
                startActivity(i);
            }
        });

    }


    /**
     * Appends one row; because notify-on-change is on, the view refreshes on each add.
     */
    private void addToMix(Old_payment_customer item) {
        System.out.println("######Listsize123=======" + Order_reportlist.size());
        selectMix_Adaptor.add(item);

    }

    private void removefromMix(Old_payment_customer item) {
        selectMix_Adaptor.remove(item);
    }


    /**
     * Posts the customer id and setting id as form parameters through the app-wide Volley queue.
     * The user can't dismiss the progress dialog; only one of the two listeners closes it.
     */
    private void makeJsonGETCustomer() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();

        params.put("cust_id", custid);
        params.put("mseting_id", M_Setting_Id);
        List_Size.clear();
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();


        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/old_payment_customer.php",
                params, this.createRequestSuccessListenerCustomer(),
                this.createRequestErrorListenerCustomer());

        requestQueue.add(jsObjRequest);

    }

    /**
     * Network failures land here; the dialog is closed and the error logged, and no rows are
     * added.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {

                if (pDialog.isShowing()) pDialog.dismiss();
                Log.i("##", "##" + error.toString());


            }
        };
    }

    /**
     * Volley delivers this on the main thread, so the listener can update the adapter directly.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) pDialog.dismiss();
                try {

                    // Expects a "payment_details" array; a missing key, a missing field or a
                    // non-numeric pay_id jumps to the catch.
                    JSONArray data1 = response.getJSONArray("payment_details");

                    for (int i = 0; i < data1.length(); i++) {

                        JSONObject jobj = data1.getJSONObject(i);

                        String pay_id = jobj.getString("pay_id");
                        String cust_name = jobj.getString("cust_name");

                        List_Size.add(cust_name);

                        String emp_id = jobj.getString("emp_id");
                        String amt = jobj.getString("amt");
                        String pay_date = jobj.getString("pay_date");
                        String Status = jobj.getString("status");


                        Order_reportlist.add(new Old_payment_customer(Integer.parseInt(pay_id), cust_name, emp_id, amt, pay_date, Status));
                    }


                } catch (Exception e) {
                    // Rows parsed before the failure stay in Order_reportlist and are still shown
                    // below. For example, if the third of five entries fails, two rows appear
                    // alongside the toast.
                    Log.e("##", "##" + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load all payment details", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##" + response.toString());

                // For example, five parsed entries give "5".
                Listsize = "" + Order_reportlist.size();

                System.out.println("####sizeoflist===" + Listsize);

                for (int j = 0; j < Order_reportlist.size(); j++) {
                    addToMix(Order_reportlist.get(j));


                }


            }
        };
    }


}

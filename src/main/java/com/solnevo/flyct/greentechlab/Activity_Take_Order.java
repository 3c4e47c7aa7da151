/*
 * Shows a company's products as a new-order screen and sends the user to order confirmation once
 * the local cart holds items. onCreate reads the stored customer id from SQLite and wires the
 * logo, cart icon, cart count and bottom bar. It then starts a background loop that refreshes the
 * cart count every second and, unless the network status says there is no connection, runs
 * allProduct. allProduct clears the shared mixList, fetches and parses products off the UI thread,
 * then copies them into the TakeOrder adapter on the UI thread. Each cart tap re-reads
 * Get_Total_Cart and opens Activity_ConfirmOrder only when it is above zero, otherwise it shows
 * the empty-cart dialog.
 */
package com.solnevo.flyct.greentechlab;

import adapters.TakeOrder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Take_Order extends ActionBarActivity {

    LinearLayout layoutorder;
    ImageView Img_Logo,cartimage;

    TextView texttotalcount,txt_name;
    ListView listview_mix;
    Toolbar toolbar;
    NetworkUtils networkUtils;
    TakeOrder takeOrder_adapter;

    private ProgressDialog pDialog;
    SQLiteAdapter dbhandle;
    /**
     * Built when the activity object is constructed on the main thread, so runnables posted to it
     * run on the UI thread.
     */
    Handler mHandler = new Handler();
    String Company_Id;
    /**
     * custid stays "" unless a stored user has a non-null cust id, and the cart count's click
     * handler treats "" as not logged in.
     */
    String custid="", address="", mobilenumber="", name="";
    /**
     * Filled by allProduct on its worker thread and read back in onPostExecute on the UI thread.
     */
    ArrayList<Packages> mixList = new ArrayList<Packages>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__take__order);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The cart count opens the cart only for a stored user, as in Activity_Productdetails.
        dbhandle.openToRead();
        // Keeps the last non-null cust id, so users with ids null and "12" leave custid as "12".
        for (User user : dbhandle.retrieveAllUser())
            if (user.getCust_id() != null)
                custid = user.getCust_id();
        dbhandle.close();

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("New Order");

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(Activity_Take_Order.this.getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        // Null when the intent carries no "Comp_Id" extra, in which case allProduct sends "1".
        Company_Id = getIntent().getStringExtra("Comp_Id");
        System.out.println("####Company_id==="+Company_Id);

        listview_mix = (ListView) findViewById(R.id.mixlistview);
        networkUtils = new NetworkUtils();
        cartimage = (ImageView)findViewById(R.id.imageView_search);
        cartimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read fresh on each tap, with the database opened and closed around
                // the single query.
                dbhandle.openToRead();
                int totalcart = dbhandle.Get_Total_Cart();
                dbhandle.close();

                if(totalcart>0) {
                    Intent i = new Intent(Activity_Take_Order.this.getApplicationContext(), Activity_ConfirmOrder.class);
                    startActivity(i);
                }else {
                    alert();
                }
            }
        });
        texttotalcount = (TextView)findViewById(R.id.texttotalcount);
        texttotalcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this entry point checks for a customer id; without one it closes this
                // screen and opens login instead of the cart.
                if(custid.equals("")){
                    finish();
                    Intent intent=new Intent(Activity_Take_Order.this.getApplicationContext(),Activity_Login.class);
                    startActivity(intent);
                }else {
                    dbhandle.openToRead();
                    int totalcart = dbhandle.Get_Total_Cart();
                    dbhandle.close();

                    if (totalcart > 0) {
                        Intent i = new Intent(Activity_Take_Order.this.getApplicationContext(), Activity_ConfirmOrder.class);
                        startActivity(i);
                    } else {
                        alert();
                    }
                }
            }
        });

        // refresh the cart count once a second
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(1000);
                        // The worker only sleeps; the database read and setText are posted to
                        // mHandler because views may only be changed on the UI thread.
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                dbhandle.openToRead();
                                int totalcart = dbhandle.Get_Total_Cart();
                                dbhandle.close();
                                texttotalcount.setText(totalcart + "");
                            }
                        });
                    } catch (Exception e) {}
                }
            }
        }).start();

        // Shows 0 until the first tick, about one second after onCreate.
        texttotalcount.setText("0");
        layoutorder=(LinearLayout)findViewById(R.id.linearlayoutbottom);
        layoutorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbhandle.openToRead();
                int totalcart = dbhandle.Get_Total_Cart();
                dbhandle.close();

                if(totalcart>0) {
                    Intent i = new Intent(Activity_Take_Order.this.getApplicationContext(), Activity_ConfirmOrder.class);
                    startActivity(i);
                }else {
                    alert();
                }
            }
        });

        // The adapter starts empty, and rows appear only when allProduct's onPostExecute adds
        // them.
        takeOrder_adapter = new TakeOrder(this, R.layout.notification_row);
        listview_mix.setAdapter(takeOrder_adapter);
        takeOrder_adapter.setNotifyOnChange(true);
        takeOrder_adapter.notifyDataSetChanged();

        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());

        // The status is matched against this exact text from NetworkUtil, and any other value runs
        // the fetch; when offline the list stays empty and the toast is the only feedback.
        if(status.equals("Not connected to Internet")){
            Toast.makeText(getApplicationContext(),"Please Check Internet Connection!!!",Toast.LENGTH_SHORT).show();

        }else {
            new allProduct().execute();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow closes this activity and returns to whatever launched it.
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
     * The dialog cannot be cancelled by back or an outside tap, so only its two buttons close it,
     * and both just dismiss it.
     */
    void alertMessage(String msg) {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a worker
     * thread, so only the outer two touch views.
     */
    public class allProduct extends AsyncTask<String, Void, Void> {

        String success;
        JSONObject data;
        boolean failed = false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Emptying mixList first means onPostExecute adds only this run's products to the
            // adapter.
            mixList.clear();
            pDialog = new ProgressDialog(Activity_Take_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
                // Without a company id from the intent, company "1" is requested.
                nameValuePair.add(new BasicNameValuePair("c_id", Company_Id != null ? Company_Id : "1"));
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/product_list.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // A missing "product_master" key throws, so failed is set and no rows are added.
                JSONArray jsArr = data.getJSONArray("product_master");
                for (int i = 0; i < jsArr.length(); i++) {
                    JSONObject obj = jsArr.getJSONObject(i);
                    // A missing field throws and ends the loop, but earlier items stay in mixList;
                    // if item 2 lacks product_desc, items 0 and 1 are still added and the failure
                    // toast is shown.
                    int product_id=obj.getInt("product_id");

                    String product_name=obj.getString("product_name");
                    System.out.println("####productname"+product_name);
                    String product_desc=obj.getString("product_desc");
                    String product_img=obj.getString("product_img");
                    String product_insert_date=obj.getString("product_insert_date");

                    String description="";

                    // Each entry gets an empty description and the fixed values "0" and "" as its
                    // last two arguments.
                    mixList.add(new Packages(product_id,product_name,product_desc,description,product_img,"0",""));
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
            // The dialog is dismissed only if it is still showing.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (failed) {
                Toast.makeText(getApplicationContext(), "Unable to load products. Please try again.", Toast.LENGTH_SHORT).show();
            }

            // Rows are added here rather than in doInBackground so the adapter is changed on the
            // UI thread, and setNotifyOnChange(true) redraws the list after each add.
            for(int j=0;j<mixList.size();j++){
                addToallproduct(mixList.get(j));
            }
        }
    }

    private void addToallproduct(Packages item)
    { takeOrder_adapter.add(item); }

    /**
     * All three cart entry points show this when the count is 0; the button has an empty handler,
     * so it only closes the dialog and the user stays on the product list.
     */
    private void alert() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage("Oop's... your cart is empty");
        myAlertDialog.setPositiveButton("Start New Order",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which)
                    {

                    }
                });
        myAlertDialog.show();
    }
}

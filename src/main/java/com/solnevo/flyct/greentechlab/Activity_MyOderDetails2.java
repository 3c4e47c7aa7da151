/*
 * Shows the item lines of one transfer order whose id, date, status and dealer names arrive as
 * Intent extras. onCreate fills the header views, reads the stored user rows and the "firm"
 * preference, then calls mix(), which binds an empty adapter to the list and picks a data source.
 * When the connectivity check reports no Internet, items come from the local order table for that
 * id. Otherwise the GetAll_Order task posts the id to the web service and parses its "report"
 * array. Both paths collect Packages into mixList and then add each one to the adapter.
 */
package com.solnevo.flyct.greentechlab;

import adapters.My_Order_Details_Adaptor1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import database.Allorder;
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

public class Activity_MyOderDetails2 extends AppCompatActivity {
    Toolbar toolbar;
    ListView listview_mix;
    /**
     * Holds the item rows before they go into the adapter; the offline path appends to the list
     * created here, while GetAll_Order replaces it with a new list in its background step.
     */
    ArrayList<Packages> mixList = new ArrayList<Packages>();
    Handler mHandler = new Handler();
    My_Order_Details_Adaptor1 selectMix_Adaptor;
    String flag = "";
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    ImageView Img_Logo;
    TextView txtTotal;
    TextView dealerName;
    TextView ordNumber;
    TextView ordDate;
    TextView ordStatus;
    TextView texttype;
    TextView texttotalcount;
    TextView text2_name;
    TextView text3address;
    /**
     * custid, address, mobilenumber and name are filled from the last stored user row in onCreate;
     * name is then overwritten by the "firm" preference.
     */
    String custid = "";
    String address = "";
    String mobilenumber = "";
    String name = "";
    int height;
    int width;
    /**
     * Order id from the "id" extra, used both as the key for the local item lookup and as the
     * "ord_id" request parameter.
     */
    String co_id;
    String ordnumber;
    String orddate;
    String ordstatus;
    String Customer_Name;
    String From_Dealer_Name;
    String To_Dealer_Name;
    LinearLayout layoutorder;
    String Total_Discount;
    /**
     * GST and Discount are overwritten for each row of the response, so after parsing they hold
     * the values of the last row only.
     */
    String GST;
    String Discount;
    SQLiteAdapter dbhandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__my_oder_details3);


        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });


        Intent intent = getIntent();
        // getExtras() must be non-null here, so the activity has to be started with its extras, at
        // least "id".
        co_id = intent.getExtras().getString("id");
        System.out.println("#####Order_id===" + co_id);

        // The same "id" extra doubles as the displayed order number.
        ordnumber = intent.getExtras().getString("id");
        orddate = intent.getExtras().getString("date");
        ordstatus = intent.getExtras().getString("status");
        Customer_Name = intent.getStringExtra("cust_name");
        From_Dealer_Name = intent.getExtras().getString("From_Dealer_Name");
        To_Dealer_Name = intent.getExtras().getString("To_Dealer_Name");

        System.out.println("## Dealer Name:" + ordnumber);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The database is opened for reading just before the query and closed right after; mix()
        // reopens it the same way for the offline lookup.
        dbhandle.openToRead();

        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdata.size());
        // Each pass overwrites the four fields, so with several stored users the last one wins,
        // and with none they keep their empty defaults.
        for (int i = 0; i < userdata.size(); i++) {
            custid = userdata.get(i).getCust_id();
            mobilenumber = userdata.get(i).getCust_contact();
            address = userdata.get(i).getCust_addr();
            name = userdata.get(i).getCust_name();

            System.out.println("## custid:" + custid);
        }
        dbhandle.close();
        networkUtils = new NetworkUtils();


        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        name = prefs.getString("firm", "");

        dealerName = (TextView) findViewById(R.id.text1);
        // For example, From "A" and To "B" show as "A ---> B"; a missing extra is concatenated as
        // the text "null".
        dealerName.setText(From_Dealer_Name + " ---> " + To_Dealer_Name);

        ordNumber = (TextView) findViewById(R.id.text2);
        ordNumber.setText(ordnumber);
        ordDate = (TextView) findViewById(R.id.text3);
        ordDate.setText(orddate);
        ordStatus = (TextView) findViewById(R.id.text4);
        ordStatus.setText(ordstatus);
        txtTotal = (TextView) findViewById(R.id.text13);

        // Runs last because the offline path reuses dbhandle and the views must already be bound.
        mix();

    }


    void mix() {

        listview_mix = (ListView) findViewById(R.id.mixlistview);
        // The adapter starts empty; every row arrives later through addToMix.
        selectMix_Adaptor = new My_Order_Details_Adaptor1(Activity_MyOderDetails2.this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        // With notify-on-change enabled, each add() refreshes the list, so rows appear as they are
        // added.
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();
        // Offline: show the order items stored locally instead of fetching them
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();

            dbhandle.openToRead();
            // Items stored locally for this order id; an empty result leaves the list blank after
            // the toast.
            ArrayList<Allorder> Product_list = dbhandle.retrieveAllorder(co_id);
            System.out.println("####size" + Product_list.size());
            for (int i = 0; i < Product_list.size(); i++) {
                String product_title = Product_list.get(i).getproduct_title();
                System.out.println("## product_title1:" + product_title);

                String product_rate = Product_list.get(i).getproduct_rate();
                System.out.println("## product_title2:" + product_title);
                String product_qty = Product_list.get(i).getproduct_quantity();
                System.out.println("## product_title3:" + product_title);


                // Offline rows pass "Mix" as the third argument and an empty fifth argument, where
                // the online path passes "1" and the row's ord_gst value.
                mixList.add(new Packages(i, product_title, "Mix", product_rate, "", product_qty, ""));

            }
            dbhandle.close();
            System.out.println("## mixList:" + mixList);

            // Rows are copied into the adapter only after the database has been closed.
            for (int j = 0; j < mixList.size(); j++) {
                addToMix(mixList.get(j));

            }

        } else {
            // An AsyncTask instance can run only once, so a new one is created for each load.
            GetAll_Order all_order = new GetAll_Order();
            all_order.execute();

        }

        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Fetches the order lines off the main thread: onPreExecute shows a non-cancelable dialog,
     * doInBackground builds mixList from the response, and onPostExecute, back on the UI thread,
     * closes the dialog and feeds the rows to the adapter.
     */
    public class GetAll_Order extends AsyncTask<String, Void, Void> {
        JSONObject data;
        JSONObject sendData;
        String success = "";
        String studId = "";
        String status = "";
        /**
         * Set when the request or the JSON parsing throws; onPostExecute reads it to show the
         * error toast.
         */
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_MyOderDetails2.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            // Starts from a fresh list so only this response's rows are passed to the adapter
            // afterwards.
            mixList = new ArrayList<Packages>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                nameValuePair.add(new BasicNameValuePair("ord_id", co_id));

                System.out.println("####orderid===" + co_id);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                Log.i("", "##" + nameValuePair.toString());
                // The returned string must parse as a JSON object with a "report" array; any
                // failure here or in the loop jumps to the catch.
                String strResponse = networkUtils.getNormalResponce("https://orders.example/new_webservices/view_transfer_order_details.php?", nameValuePair);
                data = new JSONObject(strResponse);
                System.out.println("######Totaldiscount=====" + Total_Discount);
                JSONArray data1 = data.getJSONArray("report");
                // For example, a report of two rows yields Packages with indexes 0 and 1, each
                // carrying its title, rate, GST and quantity.
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    String product_title = jobj.getString("product_title");
                    String product_qty = jobj.getString("product_qty");
                    String product_rate = jobj.getString("product_rate");
                    GST = jobj.getString("ord_gst");
                    Discount = jobj.getString("single_product_disscount");

                    mixList.add(new Packages(i, product_title, "1", product_rate, GST, product_qty, ""));
                }
            } catch (Exception e) {
                // Rows parsed before the exception stay in mixList and are still shown, alongside
                // the error toast.
                System.out.println("Error in http connection " + e.toString());
                failed = true;

            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dialog is closed before the adapter is touched, whether or not the load failed.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (failed) {
                Toast.makeText(getApplicationContext(), "Unable to load order details. Please try again.", Toast.LENGTH_SHORT).show();
            }

            System.out.println("## mixList:" + mixList);
            // Runs on the UI thread, where the adapter and its list view may be changed.
            for (int j = 0; j < mixList.size(); j++) {
                addToMix(mixList.get(j));

            }
        }
    }


    /**
     * The single entry point both load paths use to push a row into the list view's adapter.
     */
    private void addToMix(Packages Packages) {
        selectMix_Adaptor.add(Packages);
    }

    /**
     * Hides the soft keyboard for the view that currently has focus in the given activity;
     * getCurrentFocus() must return a view so its window token can be read.
     */
    public static void hidekeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
}

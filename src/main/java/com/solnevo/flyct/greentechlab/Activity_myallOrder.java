/*
 * Lists the signed-in customer's orders. onCreate takes the customer fields from the last stored
 * user row and calls mix, which binds an empty adapter to the list view and starts GetAll_Order.
 * That task shows a blocking progress dialog and posts cust_id to the myorder endpoint on a
 * background thread. It parses the report array into MyOrder items, then on the UI thread adds
 * them to the adapter and shows a toast if anything failed. onDestroy dismisses the dialog if the
 * activity goes away while it is still showing.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Myall_Order_Adaptor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import database.MyOrder;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_myallOrder extends ActionBarActivity {
    ArrayList<MyOrder> MyOrderList = new ArrayList<>();
    Myall_Order_Adaptor myall_order_adaptor;
    ListView listview_mix;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    /**
     * These default to empty strings, so with no stored user the request sends an empty cust_id.
     */
    String custid="",address="",mobilenumber="",name="";
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myall_order);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:"+userdata.size());
        // Each row overwrites the fields, so the last stored user wins.
        for (int i = 0; i < userdata.size(); i++) {
            custid = userdata.get(i).getCust_id();
            mobilenumber = userdata.get(i).getCust_contact();
            address = userdata.get(i).getCust_addr();
            name = userdata.get(i).getCust_name();
            System.out.println("## custid:"+custid);
        }
        dbhandle.close();
        networkUtils = new NetworkUtils();
        mix();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here avoids a leaked window when the activity is destroyed while the task is
        // still running.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    void mix() {
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        myall_order_adaptor = new Myall_Order_Adaptor(this, R.layout.notification_row);
        listview_mix.setAdapter(myall_order_adaptor);
        // With notifyOnChange set, each add made from onPostExecute refreshes the list.
        myall_order_adaptor.setNotifyOnChange(true);
        myall_order_adaptor.notifyDataSetChanged();
        new GetAll_Order().execute();
        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

            }
        });

    }
    private void addToMix(MyOrder item) {
        myall_order_adaptor.add(item);
    }
    /**
     * Callers need a focused view: getCurrentFocus() returns null when nothing has focus, and the
     * chained call then throws.
     */
    public static void hidekeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                .getWindowToken(), 0);
    }

    public class GetAll_Order extends AsyncTask<String, Void, Void> {
        String success = "";
        JSONObject sendData;
        JSONObject data;
        String studId = "";
        /**
         * Set to "error" by doInBackground on any failure and read in onPostExecute to decide
         * whether to show the toast.
         */
        String status = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_myallOrder.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // A fresh list each run; onPostExecute reads it only after doInBackground returns, an
            // order AsyncTask guarantees.
            MyOrderList = new ArrayList<>();
            List<NameValuePair> nameValuePair = new ArrayList<>();
            try {
                nameValuePair.add(new BasicNameValuePair("cust_id", custid));

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePair.toString());
                String strResponse = networkUtils.getNormalResponce("https://api.farmstore.example/new_webservices/myorder.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                // A failure from here on (network, unparsable JSON, missing key) skips the
                // remaining reports, but orders already parsed stay in MyOrderList and are still
                // shown alongside the error toast.
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("report");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    String reportTitle = jobj.getString("report_title");
                    String order_id = jobj.getString("ord_id");
                    String co_status = jobj.getString("ord_status");
                    String co_date = jobj.getString("ord_date");
                    String who_send = "";
                    // The loop index becomes the item's first field, so items are numbered 0, 1, 2
                    // in response order; who_send is always empty.
                    MyOrderList.add(new MyOrder(i,"" + reportTitle, "" + co_date, who_send , co_status,order_id));
                }

            }catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                status = "error";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            System.out.println("## status:"+status);
            if ("error".equals(status)) {
                Toast.makeText(getApplicationContext(), "Unable to load orders. Please try again.", Toast.LENGTH_LONG).show();
            }

            // Items are added one at a time after the dialog is gone; an empty report leaves the
            // list empty with no toast.
            for(int j=0;j<MyOrderList.size();j++) {
                    addToMix(MyOrderList.get(j));

            }

        }
    }

}

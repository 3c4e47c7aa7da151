/*
 * Shows a list of alerts fetched from a web service. onCreate sets up the toolbar and logo, starts
 * the allNotification task and then attaches a shared static adapter to the list. The task refills
 * mixList off the main thread, and onPostExecute copies each entry into the adapter. It shows a
 * popup when the adapter is still empty afterwards, and closing that popup finishes the activity.
 * A static main-looper Handler lets other code post work to the UI thread through runOnUI.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Notification_Adaptor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import classes.myAllNotification;

import database.SQLiteAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Notification_Activity extends ActionBarActivity {

    NetworkUtils networkUtils;
    ListView listView1;
    /**
     * Static, so it outlives this instance; each onCreate replaces it with a new adapter bound to
     * the new activity.
     */
    public static Notification_Adaptor NotificationAdapter;
    ImageView Img_Logo;
    SQLiteAdapter dbhelper;
    /**
     * Filled by the task and read in onPostExecute; it is never bound to the list directly, only
     * copied into the adapter entry by entry.
     */
    ArrayList<myAllNotification> mixList = new ArrayList<myAllNotification>();
    private ProgressDialog pDialog;


    public static Handler   UIHandler;

    static
    {
        // Bound to the main looper when the class loads, so posted runnables run on the UI thread
        // whichever thread calls runOnUI.
        UIHandler = new Handler(Looper.getMainLooper());
        System.out.println("in Ui Handler");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Img_Logo =(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }

        });

        listView1 =(ListView)findViewById(R.id.listView1);
        networkUtils = new NetworkUtils();
        // The task starts before the adapter exists, but onPostExecute runs on the main thread
        // after onCreate returns, so NotificationAdapter is set by the time entries are added.
        new allNotification().execute();
        NotificationAdapter = new Notification_Adaptor(Notification_Activity.this, R.layout.notification_row);
        listView1.setAdapter(NotificationAdapter);
        // With notify-on-change on, each add made in onPostExecute refreshes the list by itself.
        NotificationAdapter.setNotifyOnChange(true);
        NotificationAdapter.notifyDataSetChanged();
    }

    public class allNotification extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;
        /**
         * False by default; set only in the catch block, and used to pick the popup message.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground starts, which then swaps in a fresh
            // list anyway.
            mixList.clear();
            pDialog = new ProgressDialog(Notification_Activity.this);
            pDialog.setMessage("Please wait...");
            // Not cancellable, so the user waits until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... params) {
            // Any network or JSON exception ends the loop, is logged and marks the fetch as failed. Entries parsed
            // before it stay in the list and are still shown.
            mixList = new ArrayList<myAllNotification>();
            try {
                String strResponse= networkUtils.getResponce("https://backend.example/new_webservices/comp_alert.php?");
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray jsArr = data.getJSONArray("alert");
                for (int i = 0; i < jsArr.length(); i++) {
                    JSONObject obj = jsArr.getJSONObject(i);
                    // getInt reads ca_id as an int and widens it to long; a missing or non-numeric
                    // value throws and ends the loop.
                    long ca_Id = obj.getInt("ca_id");
                    String Notification = obj.getString("ca_desc");
                    String alertDate=obj.getString("ca_date");
                    String image=obj.getString("ca_img");
                    System.out.println("Notification = "+Notification);
                    mixList.add(new myAllNotification(ca_Id, Notification,alertDate,image));
                } } catch (Exception e) {
                failed = true;
                System.out.println("Error in http connection " + e.toString());  }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing()) pDialog.dismiss();
            // Entries are added in response order, so the list shows alerts in the order the
            // service sent them.
            for (int j = 0; j < mixList.size(); j++) {
                addToallproduct(mixList.get(j));
            }
            // This checks the adapter, not mixList. An empty response or a failed fetch both lead
            // to the popup, with a different message for a failed fetch.
            if (listView1.getAdapter().getCount() < 1) alertMessage(failed ? "Unable to load alerts. Please check your connection and try again." : "No Record Found.!");
        }
    }
    void alertMessage(String msg)
    {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        // Back and outside touches do not close it; the close button is the only way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity as well as closing the popup, so an empty or failed result
                // leaves this screen once acknowledged.
                finish();
                dialog.dismiss(); }    });
        dialog.show();

    }

    private void addToallproduct(myAllNotification Packages1) {
        NotificationAdapter.add(Packages1);
    }

    /**
     * Callable from any thread; the runnable is queued on the main looper and runs later, not
     * inline.
     */
    public static void runOnUI(Runnable runnable) {
        UIHandler.post(runnable);
    }
}

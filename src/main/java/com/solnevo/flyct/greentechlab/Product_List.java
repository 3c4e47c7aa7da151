/*
 * Shows a list of products, either from the local product table when the device is offline or from
 * a web service when it is online. onCreate reads the stored user rows for M_Setting_Id, takes
 * Company_Id from the launching intent and binds an AllProduct_Adaptor to the ListView. It then
 * either copies local rows into mixList, or starts the allProduct task, which rebuilds mixList in
 * the background from the "product_master" JSON array. In both paths the items reach the adapter
 * only through addToallproduct, on the UI thread.
 */
package com.solnevo.flyct.greentechlab;

import adapters.AllProduct_Adaptor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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

public class Product_List extends ActionBarActivity {

    ListView listview_mix;
    SQLiteAdapter dbhandle;
    ImageView Img_Logo;
    String custid="";
    String address="";
    String mobilenumber="";
    String name="";
    /**
     * Staging list shared by both loading paths and by the task's threads; its items are copied
     * into the adapter one by one after loading.
     */
    ArrayList<Packages> mixList = new ArrayList<Packages>();
    NetworkUtils networkUtils;
    AllProduct_Adaptor allProduct_adaptor;
    private ProgressDialog pDialog;
    ImageView cartimage;
    /**
     * Filled from the last stored user row; both stay null when the user table is empty.
     */
    String emp_id,M_Setting_Id;
    String lang_ID,Company_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product__list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites emp_id and M_Setting_Id, so with two user rows the values come from
        // index 1.
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();
        // Null when the intent carries no "Comp_Id" extra; it is later sent as the c_id parameter.
        Company_Id = getIntent().getStringExtra("Comp_Id");
        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens Activity_Home on top of this screen instead of finishing it, so Back
                // returns here.
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        networkUtils = new NetworkUtils();
        allProduct_adaptor = new AllProduct_Adaptor(this, R.layout.notification_row);
        listview_mix.setAdapter(allProduct_adaptor);
        // With notify-on-change set, each later add through addToallproduct refreshes the ListView
        // without a separate notify call.
        allProduct_adaptor.setNotifyOnChange(true);
        allProduct_adaptor.notifyDataSetChanged();

        // Offline: fill the list from the local product table
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            mixList.clear();
            mixList = new ArrayList<Packages>();
            dbhandle.openToRead();
            ArrayList<database.Product> Product_list = dbhandle.retrieveAllProduct();
            System.out.println("####size"+Product_list.size());
            for (int i = 0; i < Product_list.size(); i++) {
                int packages_id = Product_list.get(i).getproduct_id();
                String packages_name = Product_list.get(i).getproduct_name();
                System.out.println("####productname"+packages_name);
                String packages_disc = Product_list.get(i).getproduct_discription();
                System.out.println("####desc"+ packages_disc);
                String packages_media = Product_list.get(i).getproduct_img();
                System.out.println("####img"+ packages_media);
                // Local rows get "0" as the fourth argument, while the network path passes ""
                // there.
                mixList.add(new Packages(packages_id, packages_name, packages_disc, "0", packages_media, "0", ""));
            }
            dbhandle.close();

            // Items become visible only when this loop copies them into the adapter.
            for (int i = 0; i < mixList.size(); i++) {
                System.out.println("####list1" + String.valueOf(mixList.get(i)));
                addToallproduct(mixList.get(i));
            }
        } else {
            // Online path: the list stays empty until the task's onPostExecute runs.
            new allProduct().execute();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Toolbar up arrow closes this screen; other items fall through to the default
            // handling.
            case android.R.id.home: //finish the activity
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Single entry point for adding rows to the adapter; both loading paths call it from the UI
     * thread.
     */
    private void addToallproduct(Packages list) {
        allProduct_adaptor.add(list);
    }

    /**
     * onPreExecute shows a non-cancelable dialog, doInBackground fills a new mixList, and
     * onPostExecute dismisses the dialog and pushes each item into the adapter.
     */
    public class allProduct extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;
        /**
         * Set by any exception in the request or the parsing; items parsed before the error stay
         * in mixList and are still shown.
         */
        boolean failed;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mixList.clear();
            pDialog = new ProgressDialog(Product_List.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... param) {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            // mseting_id is null when no user row was read.
            nameValuePair.add((new BasicNameValuePair("c_id", Company_Id)));
            nameValuePair.add((new BasicNameValuePair("mseting_id", M_Setting_Id)));

            // The background thread assigns a fresh list here, and onPostExecute later reads this
            // same field.
            mixList = new ArrayList<Packages>();
            try {
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/product_list.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                Log.i("##", "#lang_ID :- #" + lang_ID);

                data = new JSONObject(strResponse);
                // Throws if the key is missing, which sets failed and leaves mixList empty.
                JSONArray jsArr = data.getJSONArray("product_master");
                for (int i = 0; i < jsArr.length(); i++) {
                    JSONObject obj = jsArr.getJSONObject(i);
                    // getInt throws on a missing or non-numeric id, which stops the loop and skips
                    // the remaining records.
                    int packages_id = obj.getInt("product_id");
                    String packages_name = obj.getString("product_name");
                    String packages_disc = obj.getString("product_desc");
                    String packages_media = obj.getString("product_img");
                    String packages_media_videolink = "";
                    // The value is discarded, but the call still throws for a record without
                    // "product_insert_date", which ends parsing at that record.
                    obj.getString("product_insert_date");
                    Log.i("###", "#Product_name :- " + packages_name);
                    mixList.add(new Packages(packages_id, packages_name, packages_disc, packages_media_videolink, packages_media, "0", ""));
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
            // Dismissed before the rows are added, whether or not the task failed.
            if (pDialog.isShowing())
                pDialog.dismiss();
            if (failed)
                Toast.makeText(getApplicationContext(), "Unable to load products, please try again", Toast.LENGTH_SHORT).show();
            for (int i = 0; i < mixList.size(); i++) {
                addToallproduct(mixList.get(i));
            }
        }
    }

}

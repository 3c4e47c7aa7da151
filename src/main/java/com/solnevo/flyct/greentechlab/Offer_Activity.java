/*
 * Fetches offers from a web service and shows them in a list. onCreate sets a shared flag in
 * ProjectConfig, sets up the toolbar and logo, and starts the allNotification task. The task
 * parses the JSON "offer" array into four parallel string lists. onPostExecute then builds an
 * OfferAdapter1 over those lists. A failed fetch shows a short toast but still binds whatever was
 * parsed before the failure.
 */
package com.solnevo.flyct.greentechlab;

import adapters.OfferAdapter1;
import adapters.Offer_Adaptor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import classes.MyOffer;

import config.ProjectConfig;

import database.SQLiteAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Offer_Activity extends ActionBarActivity {

    NetworkUtils networkUtils;
    ImageView Img_Logo;
    ImageView back_button;
    private ProgressDialog pDialog;
    MyOffer myOffer;
    SQLiteAdapter dbhelper;
    public static Offer_Adaptor OfferAdapter;
    ListView listView1;
    Toolbar toolbar;

    /**
     * The four lists are parallel: index i of each holds one field of the same offer, since all
     * four are appended together in the loop.
     */
    ArrayList<String> co_id_list = new ArrayList<String>();
    ArrayList<String> co_offer_list = new ArrayList<String>();
    ArrayList<String> co_date_list = new ArrayList<String>();
    ArrayList<String> co_image_list = new ArrayList<String>();
    OfferAdapter1 offer_adaptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_offer);
        // Global flag set to "YES" each time this screen is created; nothing here resets it.
        ProjectConfig.ActivOfferTab="YES";
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();

        Img_Logo =(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        listView1 = (ListView) findViewById(R.id.listView1);
        // The lists are fields and are not cleared, so they hold only what this one task appends.
        new allNotification().execute();
    }

    public class allNotification extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;
        /**
         * False by default; set only in the catch block, and it decides whether the toast appears.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Offer_Activity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... params) {
            try {
                String strResponse= networkUtils.getResponce("https://backend.example/new_webservices/comp_offer.php");
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // If the response is not JSON or has no "offer" key, the exception skips the loop
                // and the lists stay empty.
                JSONArray jsArr = data.getJSONArray("offer");
                for (int i = 0; i < jsArr.length(); i++) {
                    JSONObject obj = jsArr.getJSONObject(i);
                    String Co_id = obj.getString("co_id");
                    String Co_offer = obj.getString("co_offer");
                    String Cc_date = obj.getString("cc_date");
                    String Image = obj.getString("co_image");
                    System.out.println("#####offer1=="+Co_id);
                    System.out.println("#####offer2=="+Co_offer);
                    System.out.println("#####offer3=="+Cc_date);
                    System.out.println("#####offer4=="+Image);
                    // All four fields are read before any is added, so an entry missing a key
                    // throws before touching the lists and they stay equal in length.
                    co_id_list.add(Co_id);
                    co_offer_list.add(Co_offer);
                    co_date_list.add(Cc_date);
                    co_image_list.add(Image);
                } } catch (Exception e) {
                failed = true;
                System.out.println("Error in http connection " + e.toString());  }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) pDialog.dismiss();
            // Built even when the fetch failed, so entries parsed before the failure still show;
            // an empty result just shows no rows.
            offer_adaptor = new OfferAdapter1(Offer_Activity.this,co_id_list,co_offer_list,co_date_list,co_image_list);
            listView1.setAdapter(offer_adaptor);
            // A successful but empty response gets no message, only an empty list.
            if (failed) {
                Toast.makeText(Offer_Activity.this, "Unable to load offers", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

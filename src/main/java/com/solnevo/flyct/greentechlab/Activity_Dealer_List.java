/*
 * Shows the dealers linked to an employee id received through the launching intent. onCreate reads
 * the id and starts a background task. The task posts the id to a web service and parses the
 * returned customers into two parallel lists of ids and names. On completion it hands both lists
 * to the list adapter. The adapter is built even when the request fails, so the list then shows
 * whatever was parsed before the failure.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Dealer_Details_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Dealer_List extends AppCompatActivity{

    ImageView Img_Logo;
    NetworkUtils networkUtils;
    /**
     * dealerId and dealerName end up holding the last parsed dealer; the lists below hold all of
     * them.
     */
    String dealerId,dealerName,empID;
    JSONObject JObj1 = null;
    /**
     * Parallel lists: index i in both refers to the same dealer.
     */
    ArrayList<String> dealer_id_list = new ArrayList<String>();
    ArrayList<String> dealer_name_list = new ArrayList<String>();
    private ProgressDialog pDialog;
    Dealer_Details_Adapter dealer_Adapter ;
    SQLiteAdapter dbhandle;
    String USERID;

    private ListView lv_Dealer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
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

        Intent intent = getIntent();
        // The caller must supply the "EMP_ID" extra; it is the only request parameter.
        empID = intent.getExtras().getString("EMP_ID");

        networkUtils = new NetworkUtils();


        lv_Dealer = (ListView) findViewById(R.id.lv_view_dealer);


        new dealerDetails().execute();

    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // This is the toolbar up arrow enabled in onCreate; tapping it closes this screen.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public class dealerDetails extends AsyncTask<String, Void, Void> {



        JSONObject data, sendData;
        /**
         * Set when fetching or parsing throws, so onPostExecute can warn after showing the partial
         * list.
         */
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Dealer_List.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();


        }

        @Override
        protected Void doInBackground(String... params) {

            // Fresh lists on each run, so a repeated run doesn't append duplicates to earlier
            // results.
            dealer_id_list = new ArrayList<String>();
            dealer_name_list = new ArrayList<String>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {

                // The employee id is sent under the key "et_id".
                nameValuePair.add(new BasicNameValuePair("et_id", empID));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            String strResponse = "";

            try {

                String get_dealer = "https://api.example/new_webservices/area_manager/customer_list.php?";

                strResponse = networkUtils.getNormalResponce(get_dealer, nameValuePair);

                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("cust_details");

                for (int i = 0; i < data1.length(); i++){

                    JSONObject jobj = data1.getJSONObject(i);

                    dealerId = jobj.getString("cust_id");
                    dealerName =jobj.getString("cust_name");

                    // Both lists are appended together so they stay the same length and aligned;
                    // for example, the second entry lands at index 1 in both.
                    dealer_id_list.add(dealerId);
                    dealer_name_list.add(dealerName);

                }


            } catch (Exception e) {
                // Entries parsed before the failing one stay in both lists.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();


            // Built on the main thread after the background work, even on failure, so an empty or
            // partial list is shown.
            dealer_Adapter = new Dealer_Details_Adapter(Activity_Dealer_List.this, dealer_id_list, dealer_name_list);
            lv_Dealer.setAdapter(dealer_Adapter);
            if (failed) {
                Toast.makeText(Activity_Dealer_List.this, "Unable to load dealer list", Toast.LENGTH_LONG).show();
            }



        }
    }

}

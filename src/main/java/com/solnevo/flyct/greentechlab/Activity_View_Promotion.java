/*
 * Shows the field promotions of the customer stored in the local database and, when one is tapped,
 * the scheme rows of that promotion. onCreate reads the customer id from SQLite and starts
 * View_Promo_Reports, which fetches the promotion list over HTTP, parses the JSON into four
 * parallel lists and binds them to the upper list view. A tap hides the date layout, shows the
 * detail layout, stores the tapped promotion's id in promo_ID and starts View_Promo_Data. That
 * task fills five parallel lists the same way for the lower list view. Both tasks share the
 * pDialog field and the activity's list fields, and each run replaces its lists rather than
 * appending to them.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Data_Promotion_Adapter;
import adapters.View_Promotion_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_View_Promotion extends AppCompatActivity {

    private LinearLayout ll_Date,ll_Detail;
    private ListView lv_View_promo,lv_Data_promo;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    String id,USERID,pFrom,pTo,pDate,pID;
    ImageView Img_Logo;
    View_Promotion_Adapter adapter;
    Data_Promotion_Adapter data_adapter;


    //    all data of tittle
    String promo_ID,promo_From,promo_To,promo_Date;
    /**
     * The four header lists are parallel: index i of each holds the id, from date, to date and
     * date of the same promotion, so they are always filled together and stay the same length.
     */
    ArrayList<String> promo_id_list = new ArrayList<String>();
    ArrayList<String> promo_from_list = new ArrayList<String>();
    ArrayList<String> promo_to_list = new ArrayList<String>();
    ArrayList<String> promo_date_list = new ArrayList<String>();


    //    all data of details
    String data_ID,data_Scheme,data_Target,data_Achieve,data_Remark;
    /**
     * The five detail lists are parallel in the same way: one entry per detail row, all added in
     * one loop pass and handed together to the detail adapter.
     */
    ArrayList<String> detail_id_list = new ArrayList<String>();
    ArrayList<String> detail_scheme_list = new ArrayList<String>();
    ArrayList<String> detail_target_list = new ArrayList<String>();
    ArrayList<String> detail_achieve_list = new ArrayList<String>();
    ArrayList<String> detail_remark_list = new ArrayList<String>();



    JSONObject JObj1 = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__view__promotion);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });


        lv_View_promo = (ListView) findViewById(R.id.lv_view_promo);
        lv_Data_promo = (ListView) findViewById(R.id.lv_detail_promo);
        ll_Date = (LinearLayout)findViewById(R.id.date_list);
        ll_Detail = (LinearLayout)findViewById(R.id.detail_list);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        networkUtils = new NetworkUtils();

        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each user row overwrites id, so with several rows the last row's customer id is sent;
        // with no rows, id stays null.
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();
        }
        dbhandle.close();
        // Started only after id is set, because the task's background work reads id when it builds
        // the request.
        new View_Promo_Reports().execute();

        lv_View_promo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ll_Date.setVisibility(View.GONE);
                ll_Detail.setVisibility(View.VISIBLE);
                // promo_ID must be set before the task starts, since View_Promo_Data reads it on
                // its background thread; position indexes promo_id_list, the same list instance
                // that was given to the header adapter.
                promo_ID = promo_id_list.get(position);
                new View_Promo_Data().execute();
            }
        });
    }

    /**
     * Shows a non-cancelable popup with msg; its close button finishes the activity as well as
     * dismissing the dialog, so closing the popup also leaves this screen.
     */
    void alertMessage(String msg)
    {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Loads the detail rows of the promotion whose id is in promo_ID and binds them to the lower
     * list view.
     */
    public class View_Promo_Data extends AsyncTask<String,Void,Void>
    {
        JSONObject sendData,data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Assigns the shared pDialog field; onPostExecute dismisses whatever dialog the field
            // holds at that moment, so the two tasks rely on not overlapping.
            pDialog = new ProgressDialog(Activity_View_Promotion.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // New lists are created on each run, so tapping a second promotion shows only its own
            // rows instead of appending them to the first one's.
            detail_id_list = new ArrayList<String>();
            detail_scheme_list = new ArrayList<String>();
            detail_target_list = new ArrayList<String>();
            detail_achieve_list = new ArrayList<String>();
            detail_remark_list = new ArrayList<String>();


            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try
            {
                nameValuePair.add(new BasicNameValuePair("fp_id",promo_ID));
            }
            catch (Exception e2)
            {
                e2.printStackTrace();
            }

            try
            {
                // Only fp_id is sent; the body must parse as a JSON object whose
                // field_promotion_detail array holds one object per scheme row.
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/view_field_promotion_data.php?", nameValuePair);
                Log.i("##","##"+strResponse);
                data = new JSONObject(strResponse);

                JSONArray data1 = data.getJSONArray("field_promotion_detail");
                for(int i =0; i < data1.length(); i++)
                {
                    JSONObject jobj = data1.getJSONObject(i);

                    // getString throws if a key is missing, so a row lacking, for example,
                    // fpd_remark ends the loop at that row and goes to the catch.
                    data_ID = jobj.getString("fpd_id");
                    data_Scheme = jobj.getString("fpd_name_scheme");
                    data_Target = jobj.getString("fpd_target");
                    data_Achieve = jobj.getString("fpd_achiv");
                    data_Remark = jobj.getString("fpd_remark");


                    Log.d("demo", "" + data_ID);
                    System.out.println("## name " + data_Scheme);
                    System.out.println("## number " + data_Target);
                    System.out.println("## place " + data_Achieve);
                    System.out.println("## crop " + data_Remark);

                    detail_id_list.add(data_ID);
                    detail_scheme_list.add(data_Scheme);
                    detail_target_list.add(data_Target);
                    detail_achieve_list.add(data_Achieve);
                    detail_remark_list.add(data_Remark);

                }
            }
            catch(Exception e1)
            {
                Log.e("##", "##", e1);
                // Any failure, network or parse, leaves success non-null; rows added before it
                // stay in the lists, so if the third element fails, the first two are still shown.
                success = e1.toString();
            }
            return null;
        }
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            pDialog.dismiss();

            // The adapter is rebuilt on every run, failed ones included, so an empty or partial
            // result replaces the previous promotion's details before the toast appears.
            data_adapter = new Data_Promotion_Adapter(Activity_View_Promotion.this, detail_id_list, detail_scheme_list, detail_target_list, detail_achieve_list, detail_remark_list);
            lv_Data_promo.setAdapter(data_adapter);
            if (success != null)
                Toast.makeText(Activity_View_Promotion.this, "Unable to load data", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Loads the promotion headers for the customer id read in onCreate and binds them to the upper
     * list view; onCreate starts it once.
     */
    public class View_Promo_Reports extends AsyncTask<String,Void,Void>
    {
        JSONObject sendData,data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_View_Promotion.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Replacing the lists keeps tap positions aligned with the rows of this response only.
            promo_id_list = new ArrayList<String>();
            promo_from_list = new ArrayList<String>();
            promo_to_list = new ArrayList<String>();
            promo_date_list = new ArrayList<String>();


            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try
            {
                nameValuePair.add(new BasicNameValuePair("et_id",id));
            }
            catch (Exception e2)
            {
                e2.printStackTrace();
            }

            try
            {
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/view_field_promotion.php?", nameValuePair);
                Log.i("##","##"+strResponse);
                data = new JSONObject(strResponse);

                JSONArray data1 = data.getJSONArray("field_promotion");
                for(int i =0; i < data1.length(); i++)
                {
                    JSONObject jobj = data1.getJSONObject(i);

                    // promo_ID is overwritten on each row, so after the loop it holds the last
                    // promotion's id until a tap sets it again.
                    promo_ID = jobj.getString("fp_id");
                    promo_From = jobj.getString("fp_fr_date");
                    promo_To = jobj.getString("fp_to_date");
                    promo_Date = jobj.getString("fp_tdate");


                    Log.d("demo", "" + promo_ID);
                    System.out.println("## name " + promo_ID);
                    System.out.println("## number " + promo_From);
                    System.out.println("## place " + promo_To);
                    System.out.println("## crop " + promo_Date);

                    promo_id_list.add(promo_ID);
                    promo_from_list.add(promo_From);
                    promo_to_list.add(promo_To);
                    promo_date_list.add(promo_Date);
                }
            }
            catch(Exception e1)
            {
                Log.e("##", "##", e1);
                // Stores the exception text; afterwards only whether success is non-null is
                // checked.
                success = e1.toString();
            }
            return null;
        }
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            pDialog.dismiss();

            // The header adapter receives the same promo_id_list instance that the click handler
            // indexes by tapped position.
            adapter = new View_Promotion_Adapter(Activity_View_Promotion.this, promo_id_list, promo_from_list, promo_to_list, promo_date_list);
            lv_View_promo.setAdapter(adapter);
            if (success != null)
                Toast.makeText(Activity_View_Promotion.this, "Unable to load data", Toast.LENGTH_SHORT).show();
        }

    }
}

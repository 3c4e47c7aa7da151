/*
 * Shows a user's field demonstrations in two steps. On launch it reads a customer id from the
 * local SQLite database and loads that customer's demonstrations from a web service into the first
 * list. Tapping a demonstration hides that list, shows the detail list and loads the entries for
 * the chosen demonstration id. Tapping an entry copies that row's values out of twelve parallel
 * lists into fields and shows them in a popup. Both background tasks share one progress dialog
 * field, and they pass results to the UI thread only through activity fields that doInBackground
 * replaces and onPostExecute reads.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Data_Demonstration_Adapter;
import adapters.View_Demonstration_Adapter;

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

public class Activity_View_Demonstration extends AppCompatActivity {
    /**
     * Opened before each read and closed right after, so no connection stays open between steps.
     */
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    JSONObject JObj1 = null;
    private LinearLayout ll_Date,ll_Detail;
    private ProgressDialog pDialog;
    private ListView lv_View_demo,lv_Data_demo;
    /**
     * demo_ID is written both by the list-parsing loop and by the row click handler; the click
     * handler's value is the one View_Demo_Data sends. The d-prefixed fields hold the tapped
     * detail row for ViewDemoReport.
     */
    String USERID,id,demo_ID,demo_From,demo_To,demo_Date,data_ID,data_Name,data_Number,
            data_Place,data_Crop,data_prodUsed,data_qtyUsed,data_stage,data_Remark,data_Dist,data_Tal,data_nPlace,
            dID,dName,dNumber,dPlace,dCrop,dPUsed,dQUsed,dStage,dRemark,dDist,dTal,dnPlace;
    ImageView Img_Logo;
    /**
     * Parallel lists: index i in each refers to the same demonstration, matching position i in
     * lv_View_demo.
     */
    ArrayList<String> demo_id_list = new ArrayList<>();
    ArrayList<String> demo_from_list = new ArrayList<>();
    ArrayList<String> demo_to_list = new ArrayList<>();
    ArrayList<String> demo_date_list = new ArrayList<>();

    /**
     * Parallel lists for the detail rows: each parsed entry appends one value to every list, so
     * one index picks the same row in all twelve.
     */
    ArrayList<String> detail_id_list = new ArrayList<>();
    ArrayList<String> detail_name_list = new ArrayList<>();
    ArrayList<String> detail_number_list = new ArrayList<>();
    ArrayList<String> detail_place_list = new ArrayList<>();
    ArrayList<String> detail_crop_list = new ArrayList<>();
    ArrayList<String> detail_pused_list = new ArrayList<>();
    ArrayList<String> detail_qused_list = new ArrayList<>();
    ArrayList<String> detail_stage_list = new ArrayList<>();
    ArrayList<String> detail_remark_list = new ArrayList<>();
    ArrayList<String> detail_dist_list = new ArrayList<>();
    ArrayList<String> detail_tal_list = new ArrayList<>();
    ArrayList<String> detail_nplace_list = new ArrayList<>();
    View_Demonstration_Adapter adapter;
    Data_Demonstration_Adapter data_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity__view__demonstration);
        Toolbar toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lv_View_demo=(ListView)findViewById(R.id.lv_view_demo);
        lv_Data_demo=(ListView)findViewById(R.id.lv_detail_promo);
        ll_Date=(LinearLayout)findViewById(R.id.date_list);
        ll_Detail=(LinearLayout)findViewById(R.id.detail_list);
        dbhandle=new SQLiteAdapter(getApplicationContext());
        networkUtils=new NetworkUtils();
        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });
        dbhandle.openToRead();
        USERID=dbhandle.getUSerID();
        dbhandle.close();
        // The loop keeps only the last user's customer id; if the table has no users, id stays
        // null when the first request is built.
        dbhandle.openToRead();
        ArrayList<User> userdata=dbhandle.retrieveAllUser();
        for(int i=0;i<userdata.size();i++){
            id =userdata.get(i).getCust_id();

        }
        dbhandle.close();
        // Starts the first fetch; the click listeners below are registered while it runs, and the
        // list has no rows until onPostExecute sets the adapter.
        new View_Demo_Reports().execute();
        lv_View_demo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Switches to the detail layout at once, before the second fetch returns.
                ll_Date.setVisibility(View.GONE);
                ll_Detail.setVisibility(View.VISIBLE);
                demo_ID = demo_id_list.get(i);
                new View_Demo_Data().execute();
            }
        });
        lv_Data_demo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Copies row i from every detail list, which relies on all twelve lists having the
                // same length and order.
                dID = detail_id_list.get(i);
                dName = detail_name_list.get(i);
                dNumber = detail_number_list.get(i);
                dPlace = detail_place_list.get(i);
                dCrop = detail_crop_list.get(i);
                dPUsed = detail_pused_list.get(i);
                dQUsed = detail_qused_list.get(i);
                dStage = detail_stage_list.get(i);
                dRemark = detail_remark_list.get(i);
                dDist = detail_dist_list.get(i);
                dTal = detail_tal_list.get(i);
                dnPlace = detail_nplace_list.get(i);
                // ViewDemoReport reads the fields just assigned rather than its argument, so they
                // must be set first.
                ViewDemoReport("");

            }
        });
    }
    void alertMessage(String msg){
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
                // finish() ends this activity, so closing this popup returns to the previous
                // screen.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Builds a non-cancelable popup from the d-prefixed fields; only the close button dismisses
     * it. The view ids do not match the values they receive (for example, tv_dealer_name shows
     * dID), so change the layout and this mapping together.
     */
    void ViewDemoReport(String msg){
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_demo_report);
        TextView tv_ID= (TextView) dialog.findViewById(R.id.tv_dealer_name);
        TextView tv_Name= (TextView) dialog.findViewById(R.id.tv_number);
        TextView tv_Number= (TextView) dialog.findViewById(R.id.tv_total);
        TextView tv_Dist= (TextView) dialog.findViewById(R.id.tv_order);
        TextView tv_Tal= (TextView) dialog.findViewById(R.id.tv_supply);
        TextView tv_Place= (TextView) dialog.findViewById(R.id.tv_collection);
        TextView tv_Crop= (TextView) dialog.findViewById(R.id.tv_nf);
        TextView tv_Product= (TextView) dialog.findViewById(R.id.tv_date);
        TextView tv_Qty= (TextView) dialog.findViewById(R.id.tv_other);
        TextView tv_Stage= (TextView) dialog.findViewById(R.id.tv_last);
        TextView tv_Remark= (TextView) dialog.findViewById(R.id.tv_last1);
        // String concatenation turns a null field into the text "null" rather than throwing.
        tv_ID.setText(""+dID);
        tv_Name.setText(""+dName);
        tv_Number.setText(""+dNumber);
        tv_Dist.setText(""+dDist);
        tv_Tal.setText(""+dTal);
        tv_Place.setText(""+dPlace);
        tv_Crop.setText(""+dCrop);
        tv_Product.setText(""+dPUsed);
        tv_Qty.setText(""+dQUsed);
        tv_Stage.setText(""+dStage);
        tv_Remark.setText(""+dRemark);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing progress dialog so it is not left attached to a destroyed
        // window while a task is running.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Loads the demonstration list for the customer id. success stays null unless parsing or the
     * request throws, and onPostExecute treats any non-null value as failure.
     */
    public class View_Demo_Reports extends AsyncTask<String,Void,Void> {
        String success;
        JSONObject sendData,data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared pDialog field; if both tasks overlapped, the first dialog would
            // no longer be reachable through it.
            pDialog = new ProgressDialog(Activity_View_Demonstration.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Fresh lists are assigned on the background thread, and the adapter built in
            // onPostExecute receives these new references. The old adapter keeps its old lists
            // until then.
            demo_id_list = new ArrayList<>();
            demo_from_list = new ArrayList<>();
            demo_to_list = new ArrayList<>();
            demo_date_list = new ArrayList<>();
            List<NameValuePair> nameValuePair = new ArrayList<>();
            try {
                nameValuePair.add(new BasicNameValuePair("et_id",id ));

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                // The customer id is sent as et_id; the response is expected to be a JSON object
                // holding a field_demonstration array.
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/view_field_demonstration.php?",nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // getJSONArray throws if the key is missing, which ends up in the catch below with
                // every list still empty.
                JSONArray data1 = data.getJSONArray("field_demonstration");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                        // getString throws when an item lacks a field, so parsing stops at that
                        // item; items already appended stay in the lists.
                        demo_ID = jobj.getString("fd_id");
                        demo_From = jobj.getString("fd_fr_date");
                        demo_To = jobj.getString("fd_to_date");
                        demo_Date = jobj.getString("fd_tdate");

                    Log.d("demo", "" + demo_ID);

                    System.out.println("## name " + demo_ID);
                    System.out.println("## demo_From " + demo_From);
                    System.out.println("## demo_To " + demo_To);
                    System.out.println("## crop " + demo_Date);


                    // All four lists are appended together after every field has been read, so
                    // they keep equal length even when a later item fails.
                    demo_id_list.add(demo_ID);
                    demo_from_list.add(demo_From);
                    demo_to_list.add(demo_To);
                    demo_date_list.add(demo_Date);
                }
            } catch (Exception e) {
                Log.e("##", "Loading demonstrations failed", e);
                success = "failed";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            // The adapter is built even after a failure, with whatever entries were parsed,
            // possibly none.
            if (success != null) {
                Toast.makeText(Activity_View_Demonstration.this, "Unable to load data, please try again", Toast.LENGTH_SHORT).show();
            }
            adapter = new View_Demonstration_Adapter(Activity_View_Demonstration.this,demo_id_list,demo_from_list,demo_to_list,demo_date_list);
            lv_View_demo.setAdapter(adapter);

        }
    }

    /**
     * Loads the detail entries for the demonstration chosen in lv_View_demo, using the demo_ID
     * that the click handler set before starting this task.
     */
    public class View_Demo_Data extends AsyncTask<String,Void,Void> {
        String success;
        JSONObject sendData,data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_View_Demonstration.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Clears the previous demonstration's rows so that a second selection does not mix
            // entries from two demonstrations.
            detail_id_list = new ArrayList<>();
            detail_name_list = new ArrayList<>();
            detail_number_list = new ArrayList<>();
            detail_place_list = new ArrayList<>();
            detail_crop_list = new ArrayList<>();
            detail_pused_list = new ArrayList<>();
            detail_qused_list = new ArrayList<>();
            detail_stage_list = new ArrayList<>();
            detail_remark_list = new ArrayList<>();
            detail_dist_list = new ArrayList<>();
            detail_tal_list = new ArrayList<>();
            detail_nplace_list = new ArrayList<>();
            List<NameValuePair> nameValuePair = new ArrayList<>();
            try {
                // demo_ID is sent as fd_id; the response must hold a field_demonstration_detail
                // array.
                nameValuePair.add(new BasicNameValuePair("fd_id",demo_ID ));

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/view_field_demonstration_data.php?",nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("field_demonstration_detail");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    // optString returns an empty string for a missing key instead of throwing, so
                    // an incomplete entry is still listed. This differs from the first task, which
                    // stops at the first missing field.
                    data_ID = jobj.optString("fdd_id");
                    data_Name = jobj.optString("fdd_name");
                    data_Number = jobj.optString("fdd_contact");
                    data_Place = jobj.optString("fdd_place");
                    data_Crop = jobj.optString("fdd_crop");
                    data_prodUsed = jobj.optString("fdd_product_use");
                    data_qtyUsed = jobj.optString("fdd_qty_use");
                    data_stage = jobj.optString("fdd_stage");
                    data_Remark = jobj.optString("fdd_remark");
                    data_Dist = jobj.optString("ptr_dis");
                    data_Tal = jobj.optString("ptr_taluka");
                    // Reads fdd_place again, so data_Place and data_nPlace always hold the same
                    // value.
                    data_nPlace = jobj.optString("fdd_place");

                    Log.d("demo", "" + data_ID);

                    System.out.println("## name " + data_Name);
                    System.out.println("## number " + data_Number);
                    System.out.println("## place " + data_Place);
                    System.out.println("## crop " + data_Remark);


                    // Every list gets one value per entry, in the same order, keeping the index
                    // alignment the detail click handler depends on.
                    detail_id_list.add(data_ID);
                    detail_name_list.add(data_Name);
                    detail_number_list.add(data_Number);
                    detail_place_list.add(data_Place);
                    detail_crop_list.add(data_Crop);
                    detail_pused_list.add(data_prodUsed);
                    detail_qused_list.add(data_qtyUsed);
                    detail_stage_list.add(data_stage);
                    detail_remark_list.add(data_Remark);
                    detail_dist_list.add(data_Dist);
                    detail_tal_list.add(data_Tal);
                    detail_nplace_list.add(data_nPlace);
                }
            } catch (Exception e) {
                Log.e("##", "Loading demonstration details failed", e);
                // A missing array or unparsable response leaves the lists empty or partly filled,
                // and onPostExecute still shows them after the toast.
                success = "failed";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            if (success != null) {
                Toast.makeText(Activity_View_Demonstration.this, "Unable to load data, please try again", Toast.LENGTH_SHORT).show();
            }
           // The adapter receives only five of the twelve lists; the rest are read only by the row
           // click handler for the popup.
           data_adapter = new Data_Demonstration_Adapter(Activity_View_Demonstration.this,detail_id_list,detail_name_list,detail_number_list,detail_nplace_list,detail_remark_list);
            lv_Data_demo.setAdapter(data_adapter);

        }
    }
}

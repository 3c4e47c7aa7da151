/*
 * Lists a user's project tours and then the day-by-day details of a chosen tour, both fetched from
 * a web service. onCreate takes the customer id from the local SQLite user table and starts
 * View_Tour_Reports, which fills five parallel lists, including 1-based serial numbers, and binds
 * them to the tour list view. Tapping a tour stores its pt_id in tour_ID, swaps the date layout
 * for the detail layout, and starts View_Tour_Detail, which fills the five detail lists and binds
 * them to the detail list view. Tapping a detail row copies that row's values into tID, tDate,
 * tPlace and tPurpose. The app logo opens Activity_Home.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Detail_Tour_Adapter;
import adapters.View_Tour_Adapter;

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

public class Activity_View_Tour extends AppCompatActivity {
    /**
     * USERID is read but only id is sent, as et_id; id holds the cust_id of the last stored user
     * row.
     */
    String USERID, id;
    /**
     * Tour-level lists, aligned by index: entry i of each describes the same tour, and list-view
     * positions index them directly.
     */
    ArrayList<String> Sr_no_list = new ArrayList<String>();
    ArrayList<String> tour_id_list = new ArrayList<String>();
    ArrayList<String> tour_date_list = new ArrayList<String>();
    ArrayList<String> tour_remark_list = new ArrayList<String>();
    ArrayList<String> tour_status_list = new ArrayList<String>();
    /**
     * Detail-level lists, aligned the same way; View_Tour_Detail recreates all five before each
     * load.
     */
    ArrayList<String> detail_id_list = new ArrayList<String>();
    ArrayList<String> detail_srno_list = new ArrayList<String>();
    ArrayList<String> detail_date_list = new ArrayList<String>();
    ArrayList<String> detail_place_list = new ArrayList<String>();
    ArrayList<String> detail_purpose_list = new ArrayList<String>();
    /**
     * tour_ID is written by the report parse loop and again by a tap on a tour, and the detail
     * task reads the tapped value.
     */
    String tour_ID, tour_Date,detail_Id,detail_NDate,detail_Place,detail_Purpose;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    JSONObject JObj1 = null;
    View_Tour_Adapter tAdapter;
    Detail_Tour_Adapter dAdapter;
    ImageView Img_Logo;
    private LinearLayout ll_Date, ll_Detail;
    private ListView lv_View_tour, lv_Data_tour;
    /**
     * Set from the tapped detail row; nothing else in this class reads them.
     */
    String tDate, tID, tPlace, tPurpose;
    /**
     * Shared by both tasks; each onPreExecute overwrites it, and onPostExecute dismisses the
     * dialog stored most recently.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity___view__tour);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lv_View_tour = (ListView) findViewById(R.id.lv_view_tour);
        lv_Data_tour = (ListView) findViewById(R.id.lv_detail_tour);
        ll_Date =(LinearLayout)findViewById(R.id.date_list);
        ll_Detail = (LinearLayout)findViewById(R.id.detail_list);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        networkUtils = new NetworkUtils();
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Activity_Home over this screen; this activity is not finished.
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        // The handle is opened and closed around each read rather than kept open.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites id, so with two users it ends as the second user's cust_id; with
        // none it stays null.
        for (int i = 0; i<userdata.size();i++){
            id = userdata.get(i).getCust_id();
        }
        dbhandle.close();

        new View_Tour_Reports().execute();

        lv_View_tour.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hide the date layout and show the detail layout before the detail request
                // starts.
                ll_Date.setVisibility(View.GONE);
                ll_Detail.setVisibility(View.VISIBLE);
                // Position indexes tour_id_list; tapping row 0 sends the first tour's pt_id.
                tour_ID = tour_id_list.get(position);
                System.out.println("####tour_id====" + tour_ID);
                new View_Tour_Detail().execute();
            }
        });
        lv_Data_tour.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All four reads use one position because the detail lists are filled together in
                // one loop.
                tID = detail_id_list.get(position);
                tDate = detail_date_list.get(position);
                tPlace = detail_place_list.get(position);
                tPurpose = detail_purpose_list.get(position);
            }
        });
    }

    /**
     * Shows a non-cancelable popup with msg whose close button finishes the activity and dismisses
     * the dialog.
     */
    void alertMessage(String msg){
        final Dialog dialog = new Dialog(Activity_View_Tour.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, close the custom dialog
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
     * Loads the detail rows for the tour in tour_ID; params is ignored.
     */
    public class View_Tour_Detail extends AsyncTask<String, Void, Void> {
        JSONObject sendData, data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_View_Tour.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            // Fresh lists replace the fields, so a second tour tap does not append to the first
            // tour's rows.
            detail_srno_list = new ArrayList<String>();
            detail_id_list = new ArrayList<String>();
            detail_date_list = new ArrayList<String>();
            detail_place_list = new ArrayList<String>();
            detail_purpose_list = new ArrayList<String>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // tour_ID must already hold the tapped tour's id; the click handler sets it before
                // executing this task.
                nameValuePair.add(new BasicNameValuePair("pt_id", tour_ID));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/view_project_tour_detail.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // Expects
                // {"project_tour_details":[{"ptd_id","ptd_date","ptd_place","ptd_purpose"},...]}.
                // On failure a message is shown, and the list shows whatever was parsed,
                // possibly nothing.
                JSONArray data1 = data.getJSONArray("project_tour_details");
                for (int j = 0; j < data1.length(); j++) {
                    JSONObject jobj = data1.getJSONObject(j);

                    detail_Id = jobj.getString("ptd_id");
                    detail_NDate = jobj.getString("ptd_date");
                    detail_Place = jobj.getString("ptd_place");
                    detail_Purpose = jobj.getString("ptd_purpose");

                    Log.d("demo", "" + detail_Id);
                    System.out.println("## name " + detail_Id);
                    System.out.println("## number " + detail_NDate);
                    System.out.println("## place " + detail_Place);
                    System.out.println("## crop " + detail_Purpose );

                    // Serial numbers are 1-based strings from the loop index: j = 0 gives "1", j =
                    // 4 gives "5".
                    detail_srno_list.add("" + (j + 1));
                    detail_id_list.add(detail_Id);
                    detail_date_list.add(detail_NDate);
                    detail_place_list.add(detail_Place);
                    detail_purpose_list.add(detail_Purpose);

                }
            } catch (Exception e) {
                Log.e("##", "tour detail load failed", e);
                // success is set only on failure; otherwise it stays null and no toast is shown.
                success = "0";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            if ("0".equals(success)) {
                Toast.makeText(Activity_View_Tour.this, "Could not load tour details.", Toast.LENGTH_LONG).show();
            }
            // The adapter receives all five lists, so they must be the same length, which the
            // single parse loop ensures.
            dAdapter = new Detail_Tour_Adapter(Activity_View_Tour.this, detail_srno_list, detail_id_list, detail_date_list, detail_place_list, detail_purpose_list);
            lv_Data_tour.setAdapter(dAdapter);


        }

    }

    /**
     * Loads the tours for the id read in onCreate.
     */
    public class View_Tour_Reports extends AsyncTask<String, Void, Void> {
        JSONObject sendData, data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_View_Tour.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            // Four of the five tour lists are recreated; Sr_no_list is only added to.
            tour_id_list = new ArrayList<String>();
            tour_date_list = new ArrayList<String>();
            tour_remark_list = new ArrayList<String>();
            tour_status_list = new ArrayList<String>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // id is sent as et_id and may be null if no user row was stored.
                nameValuePair.add(new BasicNameValuePair("et_id", id));
                System.out.println("###customerid:=" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/view_project_tour.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // Expects {"project_tour":[{"pt_id","pt_date","remark","status"},...]}. Any
                // exception ends parsing and a message is shown.
                JSONArray data1 = data.getJSONArray("project_tour");
                for (int j = 0; j < data1.length(); j++) {
                    JSONObject jobj = data1.getJSONObject(j);

                    // Writes the shared tour_ID field, so after parsing it holds the last tour's
                    // pt_id until a row is tapped.
                    tour_ID = jobj.getString("pt_id");
                    tour_Date = jobj.getString("pt_date");
                    String Remark = jobj.getString("remark");
                    String Status = jobj.getString("status");
                    Log.d("demo", "" + tour_ID);
                    System.out.println("## tour_ID " + tour_ID);
                    System.out.println("## tour_Date " + tour_Date);

                    // Serials count from 1 per row parsed: the third tour (j = 2) gets "3".
                    Sr_no_list.add("" + (j + 1));
                    tour_id_list.add(tour_ID);
                    tour_date_list.add(tour_Date);
                    tour_remark_list.add(Remark);
                    tour_status_list.add(Status);
                }
            } catch (Exception e) {
                Log.e("##", "tour list load failed", e);
                // Rows parsed before the exception stay in the lists and are still shown under the
                // toast.
                success = "0";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            if ("0".equals(success)) {
                Toast.makeText(Activity_View_Tour.this, "Could not load tours.", Toast.LENGTH_LONG).show();
            }
            // Binds serial, id, date, remark and status lists; a tap on row i later reads
            // tour_id_list at i.
            tAdapter = new View_Tour_Adapter(Activity_View_Tour.this, Sr_no_list, tour_id_list, tour_date_list, tour_remark_list, tour_status_list);
            lv_View_tour.setAdapter(tAdapter);


        }

    }
}

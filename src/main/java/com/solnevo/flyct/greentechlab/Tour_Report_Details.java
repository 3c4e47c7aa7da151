/*
 * Shows the detail rows of one project tour whose id arrives in the "Tour_id" intent extra.
 * onCreate reads that id and starts View_Tour_Detail. The task fetches the tour's detail JSON
 * through JSONParser with the id in the query string, fills parallel lists of serial number, id,
 * date, place and purpose, and binds them to Detail_Tour_Adapter. View_Tour_Detail1 builds the
 * same lists through networkUtils, sending pt_id as a name-value pair; only View_Tour_Detail is
 * started from onCreate. Both tasks share the activity's pDialog, which onDestroy dismisses if it
 * is still showing.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Detail_Tour_Adapter;
import adapters.View_Tour_Adapter;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import config.JSONParser;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Tour_Report_Details extends AppCompatActivity {

    /**
     * Parallel lists, where index i of each belongs to the same detail row; detail_srno_list holds
     * the 1-based row number as a string.
     */
    ArrayList<String> detail_srno_list = new ArrayList<String>();
    ArrayList<String> tour_id_list = new ArrayList<String>();
    ArrayList<String> tour_date_list = new ArrayList<String>();
    ArrayList<String> tour_remark_list = new ArrayList<String>();
    ArrayList<String> tour_status_list = new ArrayList<String>();
    ArrayList<String> detail_id_list = new ArrayList<String>();
    ArrayList<String> detail_date_list = new ArrayList<String>();
    ArrayList<String> detail_place_list = new ArrayList<String>();
    ArrayList<String> detail_purpose_list = new ArrayList<String>();
    View_Tour_Adapter tAdapter;
    Detail_Tour_Adapter dAdapter;
    private ListView lv_View_tour;
    private LinearLayout ll_Date, ll_Detail;
    private ListView lv_Data_tour;

    /**
     * Holds the whole parsed response from View_Tour_Detail's request.
     */
    JSONObject JObj1 = null;

    String detail_Id, detail_NDate, detail_Place, detail_Purpose;
    NetworkUtils networkUtils;
    String id;

    ImageView Img_Logo;


    private ProgressDialog pDialog;

    String tour_ID;
    String tour_Date, tPurpose, tPlace, tDate, tID;

    SQLiteAdapter dbhandle;
    String USERID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour__report__details);

        // getStringExtra returns null when the extra is absent, and that value is used as is in
        // the request.
        tour_ID = getIntent().getStringExtra("Tour_id");
        System.out.println("#####Tour_id====" + tour_ID);


        lv_Data_tour = (ListView) findViewById(R.id.lv_detail_tour);

        // Started after lv_Data_tour is looked up, because onPostExecute sets that list's adapter.
        new View_Tour_Detail().execute();

    }

    @Override
    protected void onDestroy() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    private class View_Tour_Detail extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and not cancelable, so the user waits until onPostExecute dismisses
            // it.
            pDialog = ProgressDialog.show(Tour_Report_Details.this, "", "Please Wait",
                    true, false);
        }

        @Override
        protected Void doInBackground(Void... args) {

            detail_id_list = new ArrayList<String>();
            detail_date_list = new ArrayList<String>();
            detail_place_list = new ArrayList<String>();
            detail_purpose_list = new ArrayList<String>();


            JSONParser jsonparser = new JSONParser();

            try {

                // The tour id is appended to the query string; the reply must contain a
                // "project_tour_details" array, or getJSONArray throws.
                JObj1 = jsonparser
                        .getJSONFromUrl("https://search.app.example/web_services1/view_project_tour_detail.php?pt_id=" + tour_ID);
                System.out.println("## hello");
                JSONArray resultdataarray = JObj1
                        .getJSONArray("project_tour_details");
                System.out.println("## resultdataarray" + resultdataarray);

                // For example, three detail objects produce serial numbers "1", "2" and "3" beside
                // their ids, dates, places and purposes.
                for (int k = 0; k < resultdataarray.length(); k++) {
                    // This local data hides the task's data field for the rest of the loop body.
                    JSONObject data = resultdataarray.getJSONObject(k);
                    detail_Id = data.getString("ptd_id");
                    detail_NDate = data.getString("ptd_date");
                    detail_Place = data.getString("ptd_place");
                    detail_Purpose = data.getString("ptd_purpose");


                    Log.d("demo", "" + detail_Id);

                    System.out.println("## name " + detail_Id);
                    System.out.println("## number " + detail_NDate);

                    System.out.println("## place " + detail_Place);
                    System.out.println("## crop " + detail_Purpose);

                    detail_id_list.add(detail_Id);
                    detail_date_list.add(detail_NDate);
                    detail_place_list.add(detail_Place);
                    detail_purpose_list.add(detail_Purpose);


                    // Built from k + 1 so numbering starts at 1, not 0.
                    detail_srno_list.add("" + (k + 1));

                }
            } catch (Exception e) {
                // Any exception, whether from the network or a missing key, stops the loop; rows
                // already added stay in the lists.
                Log.e("Tour_Report_Details", "Loading tour details failed", e);
                failed = true;
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Guarded with isShowing because onDestroy may already have dismissed the dialog.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // The adapter is set even on failure, so rows parsed before the error are still shown,
            // followed by the toast.
            dAdapter = new Detail_Tour_Adapter(Tour_Report_Details.this, detail_srno_list, detail_id_list, detail_date_list, detail_place_list, detail_purpose_list);
            lv_Data_tour.setAdapter(dAdapter);
            if (failed) {
                Toast.makeText(Tour_Report_Details.this, "Unable to load tour details", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Fills the same five lists as View_Tour_Detail but requests them through
     * networkUtils.getNormalResponce, passing pt_id as a parameter instead of in the URL.
     */
    public class View_Tour_Detail1 extends AsyncTask<String, Void, Void> {
        JSONObject data, sendData;
        String success;
        boolean failed;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Tour_Report_Details.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // All five lists, including the serial numbers, are replaced so that a rerun starts
            // numbering from 1 again.
            detail_srno_list = new ArrayList<String>();
            detail_id_list = new ArrayList<String>();
            detail_date_list = new ArrayList<String>();
            detail_place_list = new ArrayList<String>();
            detail_purpose_list = new ArrayList<String>();


            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // Pairs the tour id with the pt_id key; the list is passed to the request below.
                nameValuePair.add(new BasicNameValuePair("pt_id", tour_ID));
                System.out.println("####ID====" + tour_ID);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {

                String strResponse = networkUtils.getNormalResponce("https://api.app.example/new_webservices/view_project_tour_detail.php?", nameValuePair);

                Log.i("##", "##" + strResponse);

                // The response text must parse as a JSON object, or the exception sets failed and
                // the lists stay as filled so far.
                data = new JSONObject(strResponse);


                JSONArray data1 = data.getJSONArray("project_tour_details");
                System.out.println("#####Array=====" + data1);
                for (int i1 = 0; i1 < data1.length(); i1++) {
                    JSONObject data2 = data1.getJSONObject(i1);

                    detail_Id = data2.getString("ptd_id");
                    detail_NDate = data2.getString("ptd_date");
                    detail_Place = data2.getString("ptd_place");
                    detail_Purpose = data2.getString("ptd_purpose");


                    Log.d("demo", "" + detail_Id);

                    System.out.println("## name " + detail_Id);
                    System.out.println("## number " + detail_NDate);

                    System.out.println("## place " + detail_Place);
                    System.out.println("## crop " + detail_Purpose);

                    detail_id_list.add(detail_Id);
                    detail_date_list.add(detail_NDate);
                    detail_place_list.add(detail_Place);
                    detail_purpose_list.add(detail_Purpose);


                    // i1 + 1 keeps the serial numbers 1-based and aligned with the other lists'
                    // indexes.
                    detail_srno_list.add("" + (i1 + 1));

                }

            } catch (Exception e) {
                Log.e("Tour_Report_Details", "Loading tour details failed", e);
                failed = true;
            }
            return null;


        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Reached after doInBackground whether or not it threw, so the dialog is dismissed
            // here if it is still showing.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // Built after the dialog is dismissed, whether or not parsing succeeded, so partial
            // results still reach the list.
            dAdapter = new Detail_Tour_Adapter(Tour_Report_Details.this, detail_srno_list, detail_id_list, detail_date_list, detail_place_list, detail_purpose_list);
            lv_Data_tour.setAdapter(dAdapter);
            // The toast only reports the failure; rows parsed before the error remain visible.
            if (failed) {
                Toast.makeText(Tour_Report_Details.this, "Unable to load tour details", Toast.LENGTH_SHORT).show();
            }


        }


    }
}

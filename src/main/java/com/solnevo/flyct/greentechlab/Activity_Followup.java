/*
 * Shows dealer and farmer followups for one date as two lists, fetched as JSON from a web service
 * using the customer id kept in the local SQLite store. On creation it reads that id, wires a date
 * picker and a search button, and starts a load for today's date; each search starts a new load
 * for the picked date. Each load is an AsyncTask whose background step fills parallel string lists
 * held in activity fields, one entry per JSON record. Its post-execute step wraps those lists in
 * the two adapters and attaches them to the list views. Both tasks share the progress dialog field
 * and the list fields, so each post-execute step shows whatever lists the fields hold when it
 * runs.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Dealer_Followup_Adapter;
import adapters.Farmer_Followup_Adapter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import config.JSONParser;

import database.SQLiteAdapter;
import database.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Followup extends AppCompatActivity {
    /**
     * id is the customer id sent in every request, and Date is the picked date used only by the
     * search task.
     */
    String id, USERID, Date;
    SQLiteAdapter dbhandle;

    private Button Btn_Search;
    private AlertDialog dialog;
    private EditText ed_Date;
    private ProgressDialog pDialog;

    //Dealer
    String dealer_id, dealer_Name, dealer_Number;
    /**
     * Parallel dealer lists: index k in each of them describes the same dealer record, so every
     * list must grow by exactly one entry per record.
     */
    ArrayList<String> dealer_id_list = new ArrayList<String>();
    ArrayList<String> dealer_name_list = new ArrayList<String>();
    ArrayList<String> dealer_number_list = new ArrayList<String>();
    ArrayList<String> dealer_order_list = new ArrayList<String>();
    ArrayList<String> dealer_supply_list = new ArrayList<String>();
    ArrayList<String> dealer_collection_list = new ArrayList<String>();
    ArrayList<String> dealer_district_list = new ArrayList<String>();
    ArrayList<String> dealer_taluka_list = new ArrayList<String>();
    ArrayList<String> dealer_place_list = new ArrayList<String>();
    ArrayList<String> dealer_nf_list = new ArrayList<String>();
    ArrayList<String> dealer_date_list = new ArrayList<String>();
    ArrayList<String> dealer_district_id_list = new ArrayList<String>();
    ArrayList<String> dealer_taluka_id_list = new ArrayList<String>();
    ArrayList<String> dealer_place_id_list = new ArrayList<String>();

    //Farmer
    String farmer_id, farmer_Name, farmer_Number;
    /**
     * Parallel farmer lists, kept index-aligned in the same way, with one entry per farmer record
     * in each.
     */
    ArrayList<String> farmer_id_list = new ArrayList<String>();
    ArrayList<String> farmer_name_list = new ArrayList<String>();
    ArrayList<String> farmer_district_list = new ArrayList<String>();
    ArrayList<String> farmer_taluka_list = new ArrayList<String>();
    ArrayList<String> farmer_place_list = new ArrayList<String>();
    ArrayList<String> farmer_crop_list = new ArrayList<String>();
    ArrayList<String> farmer_ace_list = new ArrayList<String>();
    ArrayList<String> farmer_nf_list = new ArrayList<String>();
    ArrayList<String> farmer_date_list = new ArrayList<String>();
    ArrayList<String> farmer_remark_list = new ArrayList<String>();
    ArrayList<String> farmer_number_list = new ArrayList<String>();
    ArrayList<String> farmer_district_id_list = new ArrayList<String>();
    ArrayList<String> farmer_taluka_id_list = new ArrayList<String>();
    ArrayList<String> farmer_place_id_list = new ArrayList<String>();
    ArrayList<String> farmer_crop_id_list = new ArrayList<String>();



    private ListView lv_View_dealer, lv_View_farmer;
    /**
     * Holds the most recent parsed response; both tasks overwrite it on every load.
     */
    JSONObject JObj1 = null;

    /**
     * Today's date, computed once in onCreate; only the startup load sends it.
     */
    String formattedDate;
    /**
     * Captured at creation; the date listener declares its own local Calendar, which shadows this
     * one.
     */
    Calendar c;
    Dealer_Followup_Adapter dealer_adapter;
    Farmer_Followup_Adapter farmer_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followup);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        c = Calendar.getInstance();

        // The pattern pads month and day to two digits, so a day of 5 is written as 05.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        formattedDate = df.format(c.getTime());
        System.out.println("#####currentdate===" + formattedDate);

        ed_Date = (EditText) findViewById(R.id.ed_date);
        Btn_Search = (Button) findViewById(R.id.img_search);

        lv_View_dealer = (ListView) findViewById(R.id.lv_view_dealer);
        lv_View_farmer = (ListView) findViewById(R.id.lv_view_farmer);


        // The date field opens a picker instead of taking typed text; the picked value is what the
        // search button reads.
        ed_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                // Seeds the picker from a fresh Calendar on every open, so it starts at the
                // current date rather than at the last pick.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(Activity_Followup.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year, int monthOfYear,
                                                  int dayOfMonth) {
                                // Display Selected date in textbox

                                year = Year;
                                month = monthOfYear;
                                day = dayOfMonth;

                                // DatePicker months are zero-based, hence month + 1. A day below
                                // 10 gets a leading zero: dayOfMonth 5 becomes 05, while 12 is
                                // appended as is.
                                if (day > 9)
                                    ed_Date.setText(new StringBuilder().append(year).append("-")
                                            .append((month + 1)).append("-").append(day));
                                else
                                    ed_Date.setText(new StringBuilder().append(year).append("-")
                                            .append((month + 1)).append("-").append(("0" + day)));
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });


        // USERID and id are read in two separate open/close sessions on the same adapter.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites id, so id ends as the last user's customer id. With no rows it
        // stays null, and string concatenation then writes the text null into the request URL.
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();

            System.out.println("###emp_Id==" + id);
        }
        dbhandle.close();

        Btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty date field blocks the search and shows a hint instead.
                if (ed_Date.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "First Select Date...!!",
                            Toast.LENGTH_LONG).show();

                } else {

                    // The search task's background step reads this field, so it must be assigned
                    // before execute() is called.
                    Date = ed_Date.getText().toString();

                    new View_Todays_Followup1().execute();

                }

            }
        });

        // Starts the startup load with formattedDate, independent of whatever the date field
        // holds.
        new View_Todays_Followup().execute();

    }

    /**
     * Instance fields, declared after onCreate, that the anonymous listeners assign: mYear, mMonth
     * and mDay seed the picker, and year, month and day keep the last pick.
     */
    private int mYear, mMonth, mDay, year, month, day;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Loads followups for the date picked in the field. It runs when the search button is pressed.
     */
    private class View_Todays_Followup1 extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        /**
         * Set in doInBackground when any exception is caught, and read in onPostExecute to decide
         * whether to show the error toast.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            // The last argument makes the dialog non-cancelable, so only onPostExecute can dismiss
            // it. The dialog goes into the shared pDialog field.
            super.onPreExecute();
            // Showing progress dialog
            pDialog = ProgressDialog.show(Activity_Followup.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Fresh lists are assigned instead of clearing the old ones. The list objects held by
            // the current adapters are therefore never modified from this background thread.
            dealer_id_list = new ArrayList<String>();
            dealer_name_list = new ArrayList<String>();
            dealer_number_list = new ArrayList<String>();
            dealer_order_list = new ArrayList<String>();
            dealer_supply_list = new ArrayList<String>();
            dealer_collection_list = new ArrayList<String>();
            dealer_district_list = new ArrayList<String>();
            dealer_taluka_list = new ArrayList<String>();
            dealer_place_list = new ArrayList<String>();
            dealer_nf_list = new ArrayList<String>();
            dealer_date_list = new ArrayList<String>();
            dealer_district_id_list = new ArrayList<String>();
            dealer_taluka_id_list = new ArrayList<String>();
            dealer_place_id_list = new ArrayList<String>();

            farmer_id_list = new ArrayList<String>();
            farmer_name_list = new ArrayList<String>();
            farmer_number_list  = new ArrayList<String>();
            farmer_district_list = new ArrayList<String>();
            farmer_taluka_list = new ArrayList<String>();
            farmer_place_list = new ArrayList<String>();
            farmer_crop_list = new ArrayList<String>();
            farmer_ace_list = new ArrayList<String>();
            farmer_nf_list = new ArrayList<String>();
            farmer_date_list = new ArrayList<String>();
            farmer_remark_list = new ArrayList<String>();
            farmer_district_id_list = new ArrayList<String>();
            farmer_taluka_id_list = new ArrayList<String>();
            farmer_place_id_list = new ArrayList<String>();
            farmer_crop_id_list = new ArrayList<String>();


            JSONParser jsonparser = new JSONParser();

            try {

                // The query carries the customer id and the picked date. Any network or parse
                // failure from here on ends up in the catch below.
                JObj1 = jsonparser.getJSONFromUrl("https://api.example/web_services/today_tomarrow_folloup.php?et_id="+id+"&tdate="+Date);
                System.out.println("## hello");

                // getJSONArray throws if the key is missing. Because both arrays are read inside
                // one try, a missing dealer array also skips the farmer array.
                JSONArray resultdataarray = JObj1
                        .getJSONArray("today_follow_dealer");
                System.out.println("## resultdataarray" + resultdataarray);
                // All getString reads for a record happen before any add, so a missing key throws
                // before that record touches a list, and the lists keep equal lengths.
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);

                    String did = "";
                    String dname="";
                    String dnumber="";
                    String order="";
                    String supply="";
                    String collection="";
                    String nf="";
                    String date="";
                    String dist="";
                    String ndit="";
                    String taluka="";
                    String ntaluka="";
                    String place="";
                    String nplace="";

                    did= data.getString("ptr_did");
                    dname = data.getString("ptr_dname");
                    dnumber = data.getString("ptr_dmob");
                    order = data.getString("ptr_dorder");
                    supply= data.getString("ptr_dsupply");
                    collection = data.getString("ptr_dcolle");
                    nf = data.getString("ptr_nf");
                    date = data.getString("ptr_ddate");
                    dist = data.getString("ptr_ddis");
                    ndit = data.getString("ptr_ndis");
                    taluka = data.getString("ptr_dtaluka");
                    ntaluka = data.getString("ptr_ntaluka");
                    place = data.getString("ptr_dplace");
                    nplace = data.getString("ptr_nplace");

                    // These activity fields are overwritten for each record, so after the loop
                    // they hold the last dealer's values.
                    dealer_id = did;
                    dealer_Name = dname;
                    dealer_Number = dnumber;


                    dealer_id_list.add(dealer_id);
                    dealer_name_list.add(dealer_Name);
                    dealer_number_list.add(dealer_Number);
                    dealer_order_list.add(order);
                    dealer_supply_list.add(supply);
                    dealer_collection_list.add(collection);
                    // Values from the ptr_n keys go to the district, taluka and place lists, while
                    // the ptr_dd, ptr_dtaluka and ptr_dplace values go to the matching id lists.
                    dealer_district_list.add(ndit);
                    dealer_taluka_list.add(ntaluka);
                    dealer_place_list.add(nplace);
                    dealer_nf_list.add(nf);
                    dealer_date_list.add(date);
                    dealer_district_id_list.add(dist);
                    dealer_taluka_id_list.add(taluka);
                    dealer_place_id_list.add(place);

                }

                // The farmer array is read from the same response object, after the dealer loop
                // finishes.
                JSONArray resultdataarray1 = JObj1
                        .getJSONArray("today_follow_farmer");
                System.out.println("## resultdataarray" + resultdataarray1);
                for (int k = 0; k < resultdataarray1.length(); k++) {
                    JSONObject data = resultdataarray1.getJSONObject(k);

                    String did = "";
                    String dname="";
                    String dnumber="";
                    String ace="";
                    String nf="";
                    String date="";
                    String dist="";
                    String ndit="";
                    String taluka="";
                    String ntaluka="";
                    String place="";
                    String nplace="";
                    String r="";
                    String ncrop="";
                    String cropid="";

                    did= data.getString("ptr_did");
                    dname = data.getString("ptr_dfname");
                    dnumber = data.getString("ptr_mob");
                    // ptr_crop goes to the crop id list and ptr_ncrop to the crop list, following
                    // the same split as district, taluka and place.
                    cropid= data.getString("ptr_crop");
                    ace = data.getString("ptr_ace");
                    nf = data.getString("ptr_nf");
                    date = data.getString("ptr_fdate");
                    r= data.getString("ptr_r");
                    place = data.getString("ptr_fplace");
                    taluka = data.getString("ptr_ftaluka");
                    dist = data.getString("ptr_fdis");
                    nplace = data.getString("ptr_nplace");
                    ntaluka = data.getString("ptr_ntaluka");
                    ndit = data.getString("ptr_ndis");
                    ncrop=data.getString("ptr_ncrop");

                    // Overwritten for each record, so these fields end with the last farmer's
                    // values.
                    farmer_id = did;
                    farmer_Name = dname;
                    farmer_Number = dnumber;

                    Log.d("demo", "" + dealer_Name);
                    System.out.println("## name " + farmer_Name);
                    System.out.println("## number " + farmer_Number);

                    farmer_id_list.add(farmer_id);
                    farmer_name_list.add(farmer_Name);
                    farmer_number_list.add(farmer_Number);
                    farmer_district_list.add(ndit);
                    farmer_taluka_list.add(ntaluka);
                    farmer_place_list.add(nplace);
                    farmer_crop_list.add(ncrop);
                    farmer_ace_list.add(ace);
                    farmer_nf_list.add(nf);
                    farmer_date_list.add(date);
                    farmer_remark_list.add(r);
                    farmer_district_id_list.add(dist);
                    farmer_taluka_id_list.add(taluka);
                    farmer_place_id_list.add(place);
                    farmer_crop_id_list.add(cropid);

                }

            } catch (Exception je) {
                // Records appended before the failing one stay in the lists, and onPostExecute
                // still shows them.
                Log.e("Activity_Followup", "Followup search failed", je);
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismissed before anything else, so the dialog closes even when the load failed.
            pDialog.dismiss();
            // After this toast, execution does not return: the adapters are still built, from the
            // partial or empty lists.
            if (failed) {
                Toast.makeText(getApplicationContext(), "Unable to load followups, please try again",
                        Toast.LENGTH_LONG).show();
            }

            // Takes the list objects the fields hold now, which are the ones this task's
            // background step filled.
            dealer_adapter = new Dealer_Followup_Adapter(Activity_Followup.this, dealer_id_list,
                    dealer_name_list, dealer_number_list, dealer_order_list, dealer_supply_list, dealer_collection_list, dealer_district_list,
                    dealer_taluka_list, dealer_place_list, dealer_nf_list , dealer_date_list, dealer_district_id_list, dealer_taluka_id_list, dealer_place_id_list);
            lv_View_dealer.setAdapter(dealer_adapter);

            // The farmer adapter is built from the farmer lists in the same way, with the crop and
            // remark lists added.
            farmer_adapter = new Farmer_Followup_Adapter(Activity_Followup.this, farmer_id_list,
                    farmer_name_list, farmer_number_list, farmer_district_list, farmer_taluka_list
                   , farmer_place_list, farmer_crop_list, farmer_ace_list, farmer_nf_list, farmer_date_list, farmer_remark_list, farmer_district_id_list , farmer_taluka_id_list , farmer_place_id_list, farmer_crop_id_list);
            lv_View_farmer.setAdapter(farmer_adapter);

            // Called only after both adapters are set, so it works with the rows just attached.
            Utility.setListViewHeightBasedOnChildren(lv_View_dealer);
            Utility.setListViewHeightBasedOnChildren(lv_View_farmer);

        }
    }

    /**
     * Loads today's followups once, started from onCreate with formattedDate.
     */
    private class View_Todays_Followup extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = ProgressDialog.show(Activity_Followup.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Only these six lists are replaced; the other lists keep their field-initializer
            // objects and are appended to. This relies on the task running once, from onCreate,
            // before any search replaces them.
            dealer_id_list = new ArrayList<String>();
            dealer_name_list = new ArrayList<String>();
            dealer_number_list = new ArrayList<String>();

            farmer_id_list = new ArrayList<String>();
            farmer_name_list = new ArrayList<String>();
            farmer_number_list  = new ArrayList<String>();


            JSONParser jsonparser = new JSONParser();

            try {

                // Same service and parameters as the search task, but with today's date instead of
                // the picked one.
                JObj1 = jsonparser.getJSONFromUrl("https://api.example/web_services/today_tomarrow_folloup.php?et_id="+id+"&tdate="+formattedDate);
                System.out.println("## hello");

                // A missing key or a null response is caught below, leaving the lists with
                // whatever had been appended by then.
                JSONArray resultdataarray = JObj1
                        .getJSONArray("today_follow_dealer");
                System.out.println("## resultdataarray1" + resultdataarray);
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    String did = "";
                    String dname="";
                    String dnumber="";
                    String order="";
                    String supply="";
                    String collection="";
                    String nf="";
                    String date="";
                    String dist="";
                    String ndit="";
                    String taluka="";
                    String ntaluka="";
                    String place="";
                    String nplace="";

                    // As in the search task, all reads precede the adds, so a failing record adds
                    // nothing to any list.
                    did= data.getString("ptr_did");
                    dname = data.getString("ptr_dname");
                    dnumber = data.getString("ptr_dmob");
                    order = data.getString("ptr_dorder");
                    supply= data.getString("ptr_dsupply");
                    collection = data.getString("ptr_dcolle");
                    nf = data.getString("ptr_nf");
                    date = data.getString("ptr_ddate");
                    dist = data.getString("ptr_ddis");
                    ndit = data.getString("ptr_ndis");
                    taluka = data.getString("ptr_dtaluka");
                    ntaluka = data.getString("ptr_ntaluka");
                    place = data.getString("ptr_dplace");
                    nplace = data.getString("ptr_nplace");

                    dealer_id = did;
                    dealer_Name = dname;
                    dealer_Number = dnumber;



                    dealer_id_list.add(dealer_id);
                    dealer_name_list.add(dealer_Name);
                    dealer_number_list.add(dealer_Number);
                    dealer_order_list.add(order);
                    dealer_supply_list.add(supply);
                    dealer_collection_list.add(collection);
                    dealer_district_list.add(ndit);
                    dealer_taluka_list.add(ntaluka);
                    dealer_place_list.add(nplace);
                    dealer_nf_list.add(nf);
                    dealer_date_list.add(date);
                    dealer_district_id_list.add(dist);
                    dealer_taluka_id_list.add(taluka);
                    dealer_place_id_list.add(place);

                }

                // The farmer array is read from the same response, after every dealer record has
                // been added.
                JSONArray resultdataarray1 = JObj1
                        .getJSONArray("today_follow_farmer");
                System.out.println("## resultdataarray" + resultdataarray1);
                for (int k = 0; k < resultdataarray1.length(); k++) {
                    JSONObject data = resultdataarray1.getJSONObject(k);

                    String did = "";
                    String dname="";
                    String dnumber="";
                    String ace="";
                    String nf="";
                    String date="";
                    String dist="";
                    String ndit="";
                    String taluka="";
                    String ntaluka="";
                    String place="";
                    String nplace="";
                    String r="";
                    String ncrop="";
                    String cropid="";

                    did= data.getString("ptr_did");
                    dname = data.getString("ptr_dfname");
                    dnumber = data.getString("ptr_mob");
                    cropid= data.getString("ptr_crop");
                    ace = data.getString("ptr_ace");
                    nf = data.getString("ptr_nf");
                    date = data.getString("ptr_fdate");
                    r= data.getString("ptr_r");
                    place = data.getString("ptr_fplace");
                    taluka = data.getString("ptr_ftaluka");
                    dist = data.getString("ptr_fdis");
                    nplace = data.getString("ptr_nplace");
                    ntaluka = data.getString("ptr_ntaluka");
                    ndit = data.getString("ptr_ndis");
                    ncrop=data.getString("ptr_ncrop");

                    farmer_id = did;
                    farmer_Name = dname;
                    farmer_Number = dnumber;



                    // One entry per farmer list for each record, in the same order the search task
                    // uses.
                    farmer_id_list.add(farmer_id);
                    farmer_name_list.add(farmer_Name);
                    farmer_number_list.add(farmer_Number);
                    farmer_district_list.add(ndit);
                    farmer_taluka_list.add(ntaluka);
                    farmer_place_list.add(nplace);
                    farmer_crop_list.add(ncrop);
                    farmer_ace_list.add(ace);
                    farmer_nf_list.add(nf);
                    farmer_date_list.add(date);
                    farmer_remark_list.add(r);
                    farmer_district_id_list.add(dist);
                    farmer_taluka_id_list.add(taluka);
                    farmer_place_id_list.add(place);
                    farmer_crop_id_list.add(cropid);

                }

            } catch (Exception je) {
                // Marks the load as failed; the records read so far are kept for display.
                Log.e("Activity_Followup", "Followup load failed", je);
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismissed first, so the dialog never stays open after a failure.
            pDialog.dismiss();
            if (failed) {
                Toast.makeText(getApplicationContext(), "Unable to load followups, please try again",
                        Toast.LENGTH_LONG).show();
            }


            // The adapters are rebuilt from the field lists even when failed is set, which can
            // produce empty lists.
            dealer_adapter = new Dealer_Followup_Adapter(Activity_Followup.this, dealer_id_list,
                    dealer_name_list, dealer_number_list, dealer_order_list, dealer_supply_list, dealer_collection_list, dealer_district_list,
                    dealer_taluka_list, dealer_place_list, dealer_nf_list , dealer_date_list, dealer_district_id_list, dealer_taluka_id_list, dealer_place_id_list);
            lv_View_dealer.setAdapter(dealer_adapter);

     farmer_adapter = new Farmer_Followup_Adapter(Activity_Followup.this, farmer_id_list,
             farmer_name_list, farmer_number_list, farmer_district_list, farmer_taluka_list
     , farmer_place_list, farmer_crop_list, farmer_ace_list, farmer_nf_list, farmer_date_list, farmer_remark_list, farmer_district_id_list , farmer_taluka_id_list , farmer_place_id_list, farmer_crop_id_list);
            lv_View_farmer.setAdapter(farmer_adapter);

            // Runs after setAdapter, as in the search task, so it sees the new adapters' rows.
            Utility.setListViewHeightBasedOnChildren(lv_View_dealer);
            Utility.setListViewHeightBasedOnChildren(lv_View_farmer);

        }
    }

}

/*
 * Shows one employee's dealer, farmer and expense records for a single date in three tabbed lists.
 * The employee id and date come from the launching Intent. Each tab button highlights itself,
 * shows its own panel and starts an AsyncTask that fetches a JSON array from a web service keyed
 * by that id and date. The task fills parallel string lists field by field, then binds a list
 * adapter on the UI thread. The parallel lists are shared with the item click handlers, which read
 * the same index from every list to fill a detail popup. onCreate loads the dealer tab first, and
 * onDestroy raises a flag that keeps late results away from the views.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Expenses_Adapter;
import adapters.Farmer_Adapter;
import adapters.Ptr_Dealer_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import config.JSONParser;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity holding the three tabs; each tab's data lives in its own group of parallel lists, built
 * by its own loader task and read back by its own click handler.
 */
public class Ptr_Datewise_Record extends AppCompatActivity {

    /**
     * Tab buttons; the selected one gets the layouttopselected background and the other two get
     * layouttop.
     */
    Button Btn_dealer, Btn_farmer, Btn_expences;
    /**
     * Content panel for each tab; after any tab click exactly one is VISIBLE and the other two are
     * GONE.
     */
    LinearLayout Lin_dealer, Lin_farmer, Lin_expences;
    NetworkUtils networkUtils;
    private ListView lv_View_dealer, lv_View_farmer, lv_View_expenses;
    Ptr_Dealer_Adapter dealer_adapter;


    /**
     * Scratch fields for the dealer loader. They hold one JSON element's values while it is parsed
     * and are overwritten on each element, so after the loop they keep the last element's values.
     */
    String ptr_dealer_did, ptr_dealer_dname, ptr_dealer_mobileno, ptr_dealer_order, ptr_dealer_supply, ptr_dealer_collection, ptr_dealer_nf, ptr_dealer_ddate, ptr_dealer_ttime,
            ptr_dealer_tdate, ptr_dealer_place, ptr_dealer_taluka, ptr_dealer_district, ptr_dealer_seniourstatus, ptr_dealer_superseniourstatus;

    /**
     * Parallel dealer lists: index k in every list describes element k of the "ptr_delear" array.
     * All fifteen grow together. Each dealer load assigns fresh lists to these fields instead of
     * clearing the old ones.
     */
    ArrayList<String> ptrdealer_id_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_name_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_mobileno_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_order_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_supply_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_collection_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_nf_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_ddate_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_ttime_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_tdate_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_place_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_taluka_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_district_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_seniorstatus_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_superserniorstatus_list = new ArrayList<String>();

    String dealer_id, dealer_Name, dealer_Number, dealer_Order, dealer_Supply, dealer_Collection, dealer_NF, dealer_Date, dealer_Place, dealer_Dist, dealer_Tal;

    /**
     * Parallel farmer lists, indexed the same way by position in the "report_farmer" array and
     * replaced with fresh lists on each farmer load.
     */
    ArrayList<String> farmer_id_list = new ArrayList<String>();
    ArrayList<String> farmer_name_list = new ArrayList<String>();
    ArrayList<String> farmer_number_list = new ArrayList<String>();
    ArrayList<String> farmer_place_list = new ArrayList<String>();
    ArrayList<String> farmer_crop_list = new ArrayList<String>();
    ArrayList<String> farmer_acarage_list = new ArrayList<String>();
    ArrayList<String> farmer_nf_list = new ArrayList<String>();
    ArrayList<String> farmer_date_list = new ArrayList<String>();
    ArrayList<String> farmer_dist_list = new ArrayList<String>();
    ArrayList<String> farmer_tal_list = new ArrayList<String>();
    ArrayList<String> farmer_nplace_list = new ArrayList<String>();

    Farmer_Adapter farmer_adapter;

    /**
     * id ends up holding the customer id of the last user returned by the local database, set in
     * onCreate.
     */
    String farmer_id, farmer_Name, farmer_Number, farmer_Place, farmer_Crop, farmer_Acarage, farmer_NF, farmer_Date
            , farmer_Dist, farmer_Tal, farmer_nPlace, id;

    /**
     * Parallel expense lists, indexed by position in the "report_excen" array and replaced with
     * fresh lists on each expense load.
     */
    ArrayList<String> exp_id_list = new ArrayList<String>();
    ArrayList<String> exp_bus_list = new ArrayList<String>();
    ArrayList<String> exp_rail_list = new ArrayList<String>();
    ArrayList<String> exp_jeep_list = new ArrayList<String>();
    ArrayList<String> exp_fuel_list = new ArrayList<String>();
    ArrayList<String> exp_lodge_list = new ArrayList<String>();
    ArrayList<String> exp_da_list = new ArrayList<String>();
    ArrayList<String> exp_postage_list = new ArrayList<String>();
    ArrayList<String> exp_other_list = new ArrayList<String>();
    ArrayList<String> exp_date_list = new ArrayList<String>();
    ArrayList<String> exp_total_list = new ArrayList<String>();

    Expenses_Adapter exp_adapter;

    /**
     * The exp_ fields are the expense loader's per-element scratch values; the ex fields below
     * hold the row picked in the list so the popup can show it.
     */
    String exp_id, exp_Bus, exp_Rail, exp_Jeep, exp_Fuel, exp_Lodging, exp_DA, exp_Postage, exp_Other, exp_Date, exp_Total;
    String exid, exBus, exRail, exJeep, exFuel, exLodging, exDA, exPostage, exOther, exTotal, exDate;
    /**
     * Both come from Intent extras and are appended to every request URL. A missing extra is null,
     * and string concatenation turns it into the text null in the query.
     */
    String Employee_Id, Date;
    String fName, fNumber, fPlace, fCrop, fAcarage, fNF, fDate, fDist, fTal, fnPlace;
    String dName, dNumber, dOrder, dSupply, dCollection, dNF, dDate, dDist, dTal, dPlace;
    String USERID;
    /**
     * Shared progress spinner. Each loader's onPreExecute assigns a new spinner here, and its
     * onPostExecute dismisses whichever spinner the field holds at that moment. onDestroy
     * dismisses it if it is still showing.
     */
    private ProgressDialog pDialog;
    /**
     * Each holds the last parsed response of one loader: dealer, farmer and expense in that order.
     */
    JSONObject JObj1 = null, JObj2 = null, JObj3 = null;
    SQLiteAdapter dbhandle;
    LinearLayout dth, electricity, mobile;
    private int year;
    private int month;
    private int day;

    private int mYear, mMonth, mDay;
    private AlertDialog dialog;
    String searchDate;
    /**
     * Set in onDestroy and checked first in every onPostExecute, so a task that finishes after the
     * activity is gone neither dismisses the spinner nor sets an adapter.
     */
    private boolean destroyed;


    /**
     * Wires the views and handlers, reads the user id from the local database and starts the
     * dealer load. The tab handlers and item handlers are registered before that first load, so a
     * row tapped after the first bind already has a handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptr__datewise__record);
        networkUtils = new NetworkUtils();

        // These two values select which records every loader asks for; nothing in this activity
        // changes them afterwards.
        Intent intent = getIntent();
        Employee_Id = intent.getStringExtra("employeeid");
        Date = intent.getStringExtra("date");

        System.out.println("####empid==" + Employee_Id);
        System.out.println("####empid==" + Date);

        Btn_dealer = (Button) findViewById(R.id.Btn_dealer);
        Btn_farmer = (Button) findViewById(R.id.Btn_farmer);
        Btn_expences = (Button) findViewById(R.id.Btn_expences);

        lv_View_dealer = (ListView) findViewById(R.id.lv_view_dealer);
        lv_View_farmer = (ListView) findViewById(R.id.lv_view_farmer);
        lv_View_expenses = (ListView) findViewById(R.id.lv_view_expenses);

        Lin_dealer = (LinearLayout) findViewById(R.id.lineardealer);
        Lin_farmer = (LinearLayout) findViewById(R.id.linearfarmer);
        Lin_expences = (LinearLayout) findViewById(R.id.linearexpences);

        // The initial highlight marks the dealer tab, which matches the dealer load started at the
        // end of onCreate.
        Btn_dealer.setBackgroundResource(R.drawable.layouttopselected);
        Btn_farmer.setBackgroundResource(R.drawable.layouttop);
        Btn_expences.setBackgroundResource(R.drawable.layouttop);

        // The database is opened for reading and closed around each query, so no handle stays open
        // between the two reads.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        // The loop overwrites id on every pass, so it keeps only the last user's customer id. With
        // no users stored, id stays null.
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();
        }
        dbhandle.close();


        // A tapped dealer row opens a popup with that row's details. position indexes the parallel
        // dealer lists directly. This works because the adapter is built from lists filled in the
        // same pass, so row n of the list view is element n of every list.
        lv_View_dealer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                dName = ptrdealer_name_list.get(position);
                dNumber = ptrdealer_mobileno_list.get(position);
                dOrder = ptrdealer_order_list.get(position);
                dSupply = ptrdealer_supply_list.get(position);
                dCollection = ptrdealer_collection_list.get(position);
                dDist = ptrdealer_district_list.get(position);
                dTal = ptrdealer_taluka_list.get(position);
                dPlace = ptrdealer_place_list.get(position);
                dNF = ptrdealer_nf_list.get(position);
                dDate = ptrdealer_ddate_list.get(position);

                // A new Dialog is built on each tap. It is final so the close listener below can
                // dismiss this same instance.
                final Dialog dialog = new Dialog(Ptr_Datewise_Record.this);
                dialog.setContentView(R.layout.popup_daily_report);
                dialog.setTitle("Title...");

                TextView tv_Name = (TextView) dialog.findViewById(R.id.tv_dealer_name);
                TextView tv_Number = (TextView) dialog.findViewById(R.id.tv_number);
                TextView tv_Order = (TextView) dialog.findViewById(R.id.tv_order);
                TextView tv_Supply = (TextView) dialog.findViewById(R.id.tv_supply);
                TextView tv_Collection = (TextView) dialog.findViewById(R.id.tv_collection);
                TextView tv_Dist = (TextView) dialog.findViewById(R.id.tv_dist);
                TextView tv_Tal = (TextView) dialog.findViewById(R.id.tv_tal);
                TextView tv_Place = (TextView) dialog.findViewById(R.id.tv_place);
                TextView tv_NF = (TextView) dialog.findViewById(R.id.tv_nf);
                TextView tv_Date = (TextView) dialog.findViewById(R.id.tv_date);

                // Prefixing with "" makes setText receive a String even when a value is null; a
                // null value shows as the text null.
                tv_Name.setText("" + dName);
                tv_Number.setText("" + dNumber);
                tv_Order.setText("" + dOrder);
                tv_Supply.setText("" + dSupply);
                tv_Collection.setText("" + dCollection);
                tv_Dist.setText("" + dDist);
                tv_Tal.setText("" + dTal);
                tv_Place.setText("" + dPlace);
                tv_NF.setText("" + dNF);
                tv_Date.setText("" + dDate);

                Button dialogButton = (Button) dialog.findViewById(R.id.close);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();


            }
        });


        // A tapped farmer row opens a popup from popup_farmer_report. That layout uses the same
        // view ids as the dealer popup, so the farmer's place goes into tv_order, crop into
        // tv_supply, acreage into tv_collection and the second place value into tv_place.
        lv_View_farmer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                fName = farmer_name_list.get(position);
                fNumber = farmer_number_list.get(position);
                fPlace = farmer_place_list.get(position);
                fCrop = farmer_crop_list.get(position);
                fAcarage = farmer_acarage_list.get(position);
                fNF = farmer_nf_list.get(position);
                fDate = farmer_date_list.get(position);
                fDist = farmer_dist_list.get(position);
                fTal = farmer_tal_list.get(position);
                fnPlace = farmer_nplace_list.get(position);

                // As with the dealer popup, each tap builds its own dialog and the close button
                // dismisses only that one.
                final Dialog dialog = new Dialog(Ptr_Datewise_Record.this);
                dialog.setContentView(R.layout.popup_farmer_report);
                dialog.setTitle("Title...");

                TextView tv_Name = (TextView) dialog.findViewById(R.id.tv_dealer_name);
                TextView tv_Number = (TextView) dialog.findViewById(R.id.tv_number);
                TextView tv_Order = (TextView) dialog.findViewById(R.id.tv_order);
                TextView tv_Supply = (TextView) dialog.findViewById(R.id.tv_supply);
                TextView tv_Collection = (TextView) dialog.findViewById(R.id.tv_collection);
                TextView tv_Dist = (TextView) dialog.findViewById(R.id.tv_dist);
                TextView tv_Tal = (TextView) dialog.findViewById(R.id.tv_tal);
                TextView tv_Place = (TextView) dialog.findViewById(R.id.tv_place);
                TextView tv_NF = (TextView) dialog.findViewById(R.id.tv_nf);
                TextView tv_Date = (TextView) dialog.findViewById(R.id.tv_date);

                tv_Name.setText("" + fName);
                tv_Number.setText("" + fNumber);
                tv_Order.setText("" + fPlace);
                tv_Supply.setText("" + fCrop);
                tv_Collection.setText("" + fAcarage);
                tv_Dist.setText("" + fDist);
                tv_Tal.setText("" + fTal);
                tv_Place.setText("" + fnPlace);
                tv_NF.setText("" + fNF);
                tv_Date.setText("" + fDate);

                Button dialogButton = (Button) dialog.findViewById(R.id.close);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show(); }
        });



        // A tapped expense row opens a popup with all eleven expense fields. It reads the same
        // index from each expense list, so it relies on those lists being the ones the current
        // adapter was built from.
        lv_View_expenses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                exid = exp_id_list.get(position);
                exBus = exp_bus_list.get(position);
                exRail = exp_rail_list.get(position);
                exJeep = exp_jeep_list.get(position);
                exFuel = exp_fuel_list.get(position);
                exLodging = exp_lodge_list.get(position);
                exDA = exp_da_list.get(position);
                exPostage = exp_postage_list.get(position);
                exOther = exp_other_list.get(position);
                exDate = exp_date_list.get(position);
                exTotal = exp_total_list.get(position);


                final Dialog dialog = new Dialog(Ptr_Datewise_Record.this);
                dialog.setContentView(R.layout.popup_expenses_report);
                dialog.setTitle("Title...");

                TextView tv_Name = (TextView) dialog.findViewById(R.id.tv_dealer_name);
                TextView tv_Number = (TextView) dialog.findViewById(R.id.tv_number);
                TextView tv_Order = (TextView) dialog.findViewById(R.id.tv_order);
                TextView tv_Supply = (TextView) dialog.findViewById(R.id.tv_supply);
                TextView tv_Collection = (TextView) dialog.findViewById(R.id.tv_collection);
                TextView tv_NF = (TextView) dialog.findViewById(R.id.tv_nf);
                TextView tv_Date = (TextView) dialog.findViewById(R.id.tv_date);
                TextView tv_Other = (TextView) dialog.findViewById(R.id.tv_other);
                TextView tv_Last = (TextView) dialog.findViewById(R.id.tv_last);
                TextView tv_Last1 = (TextView) dialog.findViewById(R.id.tv_last1);
                TextView tv_Total = (TextView) dialog.findViewById(R.id.tv_total);


                // The mapping from values to views runs in order: id into tv_dealer_name, then
                // bus, rail, jeep, fuel, lodging, DA, postage, other, date and total into the next
                // ids.
                tv_Name.setText("" + exid);
                tv_Number.setText("" + exBus);
                tv_Order.setText("" + exRail);
                tv_Supply.setText("" + exJeep);
                tv_Collection.setText("" + exFuel);
                tv_NF.setText("" + exLodging);
                tv_Date.setText("" + exDA);
                tv_Other.setText("" + exPostage);
                tv_Last.setText("" + exOther);
                tv_Last1.setText("" + exDate);
                tv_Total.setText("" + exTotal);


                Button dialogButton = (Button) dialog.findViewById(R.id.close);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });

        // Switches to the dealer tab and fetches that tab's records again. Nothing is cached, so
        // every click makes a new request and rebuilds the lists and adapter.
        Btn_dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Btn_dealer.setBackgroundResource(R.drawable.layouttopselected);
                Btn_farmer.setBackgroundResource(R.drawable.layouttop);
                Btn_expences.setBackgroundResource(R.drawable.layouttop);

                Lin_dealer.setVisibility(View.VISIBLE);
                Lin_farmer.setVisibility(View.GONE);
                Lin_expences.setVisibility(View.GONE);
                new Dealer_View_Details().execute();

            }
        });

        // Same pattern for the farmer tab: update the highlight, show only the farmer panel and
        // start a fresh farmer load.
        Btn_farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Btn_farmer.setBackgroundResource(R.drawable.layouttopselected);
                Btn_dealer.setBackgroundResource(R.drawable.layouttop);
                Btn_expences.setBackgroundResource(R.drawable.layouttop);

                Lin_dealer.setVisibility(View.GONE);
                Lin_farmer.setVisibility(View.VISIBLE);
                Lin_expences.setVisibility(View.GONE);
                new View_Farmer_Report().execute();
            }
        });

        // Same pattern for the expense tab; each click starts a new View_Expenses_Report task.
        Btn_expences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Btn_expences.setBackgroundResource(R.drawable.layouttopselected);
                Btn_dealer.setBackgroundResource(R.drawable.layouttop);
                Btn_farmer.setBackgroundResource(R.drawable.layouttop);

                Lin_dealer.setVisibility(View.GONE);
                Lin_farmer.setVisibility(View.GONE);
                Lin_expences.setVisibility(View.VISIBLE);
                new View_Expenses_Report().execute();

            }
        });


        // Initial load for the default dealer tab; it runs after all handlers are set.
        new Dealer_View_Details().execute();
    }

    /**
     * Marks the activity as gone before calling super. Any task still running then skips its UI
     * work in onPostExecute.
     */
    @Override
    protected void onDestroy() {
        destroyed = true;
        // The spinner is dismissed here so its window is not left attached to a finished activity.
        // The null check covers a destroy that happens before any loader has started.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Loads the dealer records for Employee_Id and Date. The spinner is shown on the UI thread,
     * the lists are fetched and filled in the background, and the adapter is bound back on the UI
     * thread.
     */
    private class Dealer_View_Details extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the exception from doInBackground, if any. onPostExecute only uses it to show a
         * toast and binds the lists either way.
         */
        Exception error;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The spinner is indeterminate and cannot be cancelled by the user (the last two
            // arguments are true and false). It stays up until onPostExecute or onDestroy
            // dismisses it.
            pDialog = ProgressDialog.show(Ptr_Datewise_Record.this, "", "Please Wait",
                    true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Fresh lists are assigned before the request. A failed request therefore leaves empty
            // dealer lists, or the rows parsed before the failure, rather than the previous load's
            // rows.
            ptrdealer_id_list = new ArrayList<String>();
            ptrdealer_name_list = new ArrayList<String>();
            ptrdealer_mobileno_list = new ArrayList<String>();
            ptrdealer_order_list = new ArrayList<String>();
            ptrdealer_supply_list = new ArrayList<String>();
            ptrdealer_collection_list = new ArrayList<String>();
            ptrdealer_nf_list = new ArrayList<String>();
            ptrdealer_ddate_list = new ArrayList<String>();
            ptrdealer_ttime_list = new ArrayList<String>();
            ptrdealer_tdate_list = new ArrayList<String>();
            ptrdealer_place_list = new ArrayList<String>();
            ptrdealer_taluka_list = new ArrayList<String>();
            ptrdealer_district_list = new ArrayList<String>();
            ptrdealer_seniorstatus_list = new ArrayList<String>();
            ptrdealer_superserniorstatus_list = new ArrayList<String>();


            // Any failure from here on is handled by the single catch below. That includes a null
            // response object, which makes getJSONArray throw.
            JSONParser jsonparser = new JSONParser();
            try {


                System.out.println("####empid==" + Employee_Id);
                System.out.println("####empid==" + Date);


                // The employee id and date are appended to the query as they are; the response is
                // expected to hold the rows under the key "ptr_delear".
                JObj1 = jsonparser.getJSONFromUrl("https://agrisearch.example/web_services/sale_officer/view_ptr_delear.php?et_id="
                        + Employee_Id + "&tdate=" + Date);
                System.out.println("## hello");
                // org.json throws a JSONException when the key is missing or is not an array,
                // which ends the load with no rows added.
                JSONArray resultdataarray = JObj1.getJSONArray("ptr_delear");
                System.out.println("## resultdataarray"+resultdataarray);
                // All fifteen getString calls for an element run before any add. If one key is
                // missing, getString throws and that element adds nothing. The lists therefore
                // stay the same length. Example: with three elements where the third lacks
                // "ptr_nf", every list ends with two entries.
                for (int k = 0; k < resultdataarray.length(); k++) {

                    JSONObject data = resultdataarray.getJSONObject(k);

                    ptr_dealer_did = data.getString("ptr_did");
                    ptr_dealer_dname = data.getString("ptr_dname");
                    ptr_dealer_mobileno = data.getString("ptr_dmob");
                    ptr_dealer_order = data.getString("ptr_dorder");
                    ptr_dealer_supply = data.getString("ptr_dsupply");
                    ptr_dealer_collection = data.getString("ptr_dcolle");
                    ptr_dealer_nf = data.getString("ptr_nf");
                    ptr_dealer_ddate = data.getString("ptr_ddate");
                    ptr_dealer_ttime = data.getString("ptr_dtime");
                    ptr_dealer_tdate = data.getString("ptr_tdate");
                    ptr_dealer_place = data.getString("ptr_place");
                    ptr_dealer_taluka = data.getString("ptr_taluka");
                    ptr_dealer_district = data.getString("ptr_dis");
                    ptr_dealer_seniourstatus = data.getString("senior_verify_status");
                    ptr_dealer_superseniourstatus = data.getString("super_senior_verify_status");

                    ptrdealer_id_list.add(ptr_dealer_did);
                    ptrdealer_name_list.add(ptr_dealer_dname);
                    ptrdealer_mobileno_list.add(ptr_dealer_mobileno);
                    ptrdealer_order_list.add(ptr_dealer_order);
                    ptrdealer_supply_list.add(ptr_dealer_supply);
                    ptrdealer_collection_list.add(ptr_dealer_collection);
                    ptrdealer_nf_list.add(ptr_dealer_nf);
                    ptrdealer_ddate_list.add(ptr_dealer_ddate);
                    ptrdealer_ttime_list.add(ptr_dealer_ttime);
                    ptrdealer_tdate_list.add(ptr_dealer_tdate);
                    ptrdealer_place_list.add(ptr_dealer_place);
                    ptrdealer_taluka_list.add(ptr_dealer_taluka);
                    ptrdealer_district_list.add(ptr_dealer_district);
                    ptrdealer_seniorstatus_list.add(ptr_dealer_seniourstatus);
                    ptrdealer_superserniorstatus_list.add(ptr_dealer_superseniourstatus);


                }
            } catch (Exception e) {
                // The error is stored rather than shown here, because doInBackground runs off the
                // UI thread and cannot touch views or show a toast.
                error = e;
                Log.e("Ptr_Datewise_Record", "Dealer records could not be loaded", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // This check comes before the spinner dismiss and adapter binding; after onDestroy the
            // views belong to a finished activity.
            if (destroyed) {
                return;
            }
            pDialog.dismiss();
            // The toast only reports the failure. The code below still binds whatever the lists
            // hold, so after an error the list shows no rows or only the rows parsed before it.
            if (error != null) {
                Toast.makeText(Ptr_Datewise_Record.this, "Unable to load dealer records", Toast.LENGTH_LONG).show();
            }

            // The adapter gets only the name, mobile and collection lists. The other dealer lists
            // are read only by the row click handler.
            dealer_adapter = new Ptr_Dealer_Adapter(Ptr_Datewise_Record.this, ptrdealer_name_list,
                    ptrdealer_mobileno_list, ptrdealer_collection_list);
            lv_View_dealer.setAdapter(dealer_adapter);

        }
    }


    //################################################# Farmer Report ###########################

    private class View_Farmer_Report extends AsyncTask<Void, Void, Void> {
        /**
         * data is also declared as a local inside the parsing loop; the loop writes only the
         * local.
         */
        Exception error;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Ptr_Datewise_Record.this, "", "Please Wait",
                    true, false);
        }

        /**
         * Loads the farmer records for the same employee and date. It follows the dealer loader's
         * steps with eleven parallel lists and the "report_farmer" key.
         */
        @Override
        protected Void doInBackground(Void... params) {

            // Replacing the lists before the request means a failed load shows no farmer rows
            // instead of the previous ones.
            farmer_id_list = new ArrayList<String>();

            farmer_name_list = new ArrayList<String>();
            farmer_number_list = new ArrayList<String>();
            farmer_place_list = new ArrayList<String>();
            farmer_crop_list = new ArrayList<String>();
            farmer_acarage_list = new ArrayList<String>();
            farmer_nf_list = new ArrayList<String>();
            farmer_date_list = new ArrayList<String>();
            farmer_dist_list = new ArrayList<String>();
            farmer_tal_list = new ArrayList<String>();
            farmer_nplace_list = new ArrayList<String>();

            JSONParser jsonparser = new JSONParser();
            try {

                JObj2 = jsonparser.getJSONFromUrl("https://agrisearch.example/web_services/sale_officer/view_ptr_farmer.php?et_id="
                        + Employee_Id + "&tdate=" + Date);
                System.out.println("## hello");
                JSONArray resultdataarray = JObj2.getJSONArray("report_farmer");
                System.out.println("## resultdataarray"+resultdataarray);
                for (int k = 0; k < resultdataarray.length(); k++) {

                    JSONObject data = resultdataarray.getJSONObject(k);

                    // The farmer id is read from the "ptr_did" key, the same key name the dealer
                    // response uses for its id.
                    farmer_id = data.getString("ptr_did");
                    farmer_Name = data.getString("ptr_fname");
                    farmer_Number = data.getString("ptr_mob");
                    // The "ptr_place" key is read twice, here and into farmer_nPlace below, so the
                    // place list and the second place list always hold equal values.
                    farmer_Place = data.getString("ptr_place");
                    farmer_Crop = data.getString("ptr_crop");
                    farmer_Acarage = data.getString("ptr_ace");
                    farmer_NF = data.getString("ptr_nf");
                    farmer_Date = data.getString("ptr_fdate");
                    farmer_Dist = data.getString("ptr_dis");
                    farmer_Tal = data.getString("ptr_taluka");
                    farmer_nPlace = data.getString("ptr_place");

                    Log.d("demo", "" + dealer_Name);
                    System.out.println("## name " + farmer_Name);
                    System.out.println("## number " + farmer_Number);
                    System.out.println("## place " + farmer_Place);
                    System.out.println("## crop " + farmer_Crop);
                    System.out.println("## acarage " + farmer_Acarage);
                    System.out.println("## nf " + farmer_NF);
                    System.out.println("## date " + farmer_Date);


                    // The adds come only after every key for this element has been read. An
                    // element with a missing key stops the loop before anything of it is added.
                    farmer_id_list.add(farmer_id);
                    farmer_name_list.add(farmer_Name);
                    farmer_number_list.add(farmer_Number);
                    farmer_place_list.add(farmer_Place);
                    farmer_crop_list.add(farmer_Crop);
                    farmer_acarage_list.add(farmer_Acarage);
                    farmer_nf_list.add(farmer_NF);
                    farmer_date_list.add(farmer_Date);
                    farmer_dist_list.add(farmer_Dist);
                    farmer_tal_list.add(farmer_Tal);
                    farmer_nplace_list.add(farmer_nPlace);
                }

            } catch (Exception e) {
                error = e;
                Log.e("Ptr_Datewise_Record", "Farmer records could not be loaded", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (destroyed) {
                return;
            }
            // The spinner is dismissed before the adapter is bound, and the toast below is shown
            // only when the background step stored an error.
            pDialog.dismiss();
            if (error != null) {
                Toast.makeText(Ptr_Datewise_Record.this, "Unable to load farmer records", Toast.LENGTH_LONG).show();
            }

            // The farmer adapter receives all eleven lists in the same order they were filled, so
            // its rows and the click handler's indexes both follow the order of the response
            // array.
            farmer_adapter = new Farmer_Adapter(Ptr_Datewise_Record.this, farmer_id_list, farmer_name_list,
                    farmer_number_list, farmer_place_list, farmer_crop_list, farmer_acarage_list,
                    farmer_nf_list, farmer_date_list, farmer_dist_list, farmer_tal_list, farmer_nplace_list);
            lv_View_farmer.setAdapter(farmer_adapter);

        }
    }

    //################################################# Expenses Report ###########################

    private class View_Expenses_Report extends AsyncTask<Void, Void, Void> {
        Exception error;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Ptr_Datewise_Record.this, "", "Please Wait",
                    true, false);
        }

        /**
         * Loads the expense records for the same employee and date under the "report_excen" key.
         * It follows the same steps as the other two loaders with eleven expense lists.
         */
        @Override
        protected Void doInBackground(Void... params) {

            // Fresh lists are assigned on each run, so a failed request leaves the expense tab
            // empty instead of showing older rows.
            exp_id_list = new ArrayList<String>();
            exp_bus_list = new ArrayList<String>();
            exp_rail_list = new ArrayList<String>();
            exp_jeep_list = new ArrayList<String>();
            exp_fuel_list = new ArrayList<String>();
            exp_lodge_list = new ArrayList<String>();
            exp_da_list = new ArrayList<String>();
            exp_postage_list = new ArrayList<String>();
            exp_other_list = new ArrayList<String>();
            exp_date_list = new ArrayList<String>();
            exp_total_list = new ArrayList<String>();


            JSONParser jsonparser = new JSONParser();
            try {

                JObj3 = jsonparser.getJSONFromUrl("https://agrisearch.example/web_services/sale_officer/view_ptr_expence.php?et_id="
                        + Employee_Id + "&tdate=" + Date);
                System.out.println("## hello");
                // If the key is missing or is not an array, the exception skips the loop and only
                // the empty lists reach onPostExecute.
                JSONArray resultdataarray = JObj3.getJSONArray("report_excen");
                System.out.println("## resultdataarray"+resultdataarray);
                for (int k = 0; k < resultdataarray.length(); k++) {

                    JSONObject data = resultdataarray.getJSONObject(k);

                    // The response keys differ from the field names: "ex_j_b_km" fills the jeep
                    // value, "ex_loadg" fills lodging, "ex_d_a" fills DA and "ex_tdate" fills the
                    // date.
                    exp_id = data.getString("ex_id");
                    exp_Bus = data.getString("ex_bus");
                    exp_Rail = data.getString("ex_rail");
                    exp_Jeep = data.getString("ex_j_b_km");
                    exp_Fuel = data.getString("ex_fuel");
                    exp_Lodging = data.getString("ex_loadg");
                    exp_DA = data.getString("ex_d_a");
                    exp_Postage = data.getString("ex_postage");
                    exp_Other = data.getString("ex_other");
                    exp_Date = data.getString("ex_tdate");
                    exp_Total = data.getString("ex_total");

                    Log.d("demo", "" + dealer_Name);
                    System.out.println("## id " + exp_id);
                    System.out.println("## bus " + exp_Bus);
                    System.out.println("## rail " + exp_Rail);
                    System.out.println("## jeep " + exp_Jeep);
                    System.out.println("## lodge " + exp_Lodging);
                    System.out.println("## other " + exp_Other);
                    System.out.println("## date " + exp_Date);

                    // Every field of the element is read before any add, which keeps all eleven
                    // expense lists the same length even when a later element fails.
                    exp_id_list.add(exp_id);
                    exp_bus_list.add(exp_Bus);
                    exp_rail_list.add(exp_Rail);
                    exp_jeep_list.add(exp_Jeep);
                    exp_fuel_list.add(exp_Fuel);
                    exp_lodge_list.add(exp_Lodging);
                    exp_da_list.add(exp_DA);
                    exp_postage_list.add(exp_Postage);
                    exp_other_list.add(exp_Other);
                    exp_date_list.add(exp_Date);
                    exp_total_list.add(exp_Total);


                }

            } catch (Exception e) {
                // The exception is kept so that onPostExecute on the UI thread can show the toast;
                // the lists keep the rows parsed before the failure.
                error = e;
                Log.e("Ptr_Datewise_Record", "Expense records could not be loaded", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (destroyed) {
                return;
            }
            // Same order as the other loaders: check destroyed first, then dismiss the spinner,
            // report any error and bind the lists.
            pDialog.dismiss();
            if (error != null) {
                Toast.makeText(Ptr_Datewise_Record.this, "Unable to load expense records", Toast.LENGTH_LONG).show();
            }

            // The expense adapter is given only the id and date lists; the remaining expense
            // values reach the screen only through the row popup.
            exp_adapter = new Expenses_Adapter(Ptr_Datewise_Record.this, exp_id_list, exp_date_list);
            lv_View_expenses.setAdapter(exp_adapter);

        }
    }

}

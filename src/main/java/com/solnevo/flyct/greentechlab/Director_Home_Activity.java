/*
 * Shows a searchable list of employees for the user saved in the local database, loaded from one
 * of three web endpoints picked by three tab layouts. onCreate reads the saved user's id, wires
 * the tabs and starts the first load. Each of the three AsyncTask subclasses shows a progress
 * dialog, then fetches and parses an employee_table JSON array on a worker thread into twelve
 * parallel string lists kept as activity fields. Back on the UI thread, it binds those lists to a
 * Director_Adaptor on the ListView and attaches a new search watcher. The watcher rebuilds the
 * adapter on every edit, keeping only rows whose name starts with the typed text, ignoring case.
 * Every task reassigns the shared list fields, and the watcher reads them at the moment text
 * changes, so it filters whichever lists were assigned most recently.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Adaptor;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

/**
 * State lives in instance fields so the non-static AsyncTask inner classes and the anonymous click
 * and text listeners can read and replace it directly.
 */
public class Director_Home_Activity extends AppCompatActivity {
    RelativeLayout r_mobile, r_electricity, r_dth;
    /**
     * These three LinearLayouts act as tabs: a click sets its own background to the selected
     * drawable, sets the other two to the plain one and starts that tab's loading task.
     */
    LinearLayout electricity, dth, mobile;
    ListView listView;
    EditText Edt_Search;
    TextView Count, tv_tittle;
    Toolbar toolbar;
    /**
     * Calibri typeface loaded from assets in onCreate and applied only to the search box and the
     * title.
     */
    private Typeface tf;
    /**
     * Each load and each search edit replaces this with a new Director_Adaptor; nothing in this
     * file updates an existing adapter in place.
     */
    Director_Adaptor adapter;
    /**
     * The one watcher currently attached to Edt_Search. It is kept so the next finished load can
     * remove it before adding its own. Without that, every tab load would add another watcher and
     * each keystroke would run all of them.
     */
    TextWatcher searchWatcher;
    /**
     * Shared by all three tasks: each onPreExecute creates and shows a new dialog here, and each
     * onPostExecute dismisses whatever this field refers to at that time.
     */
    private ProgressDialog pDialog;
    /**
     * Created in onCreate and then used only from the doInBackground methods, on worker threads.
     */
    NetworkUtils networkUtils;
    JSONObject jobj = null;
    /**
     * Employee_Id is sent as the et_id parameter of every request; onCreate sets it from the local
     * user table.
     */
    String Employee_Id, tDealer;
    /**
     * Twelve parallel lists: index i in each one describes the same employee row from the last
     * parsed response. They are filled and replaced together, and both the adapter and the search
     * filter read them by the same index, so their lengths must stay equal.
     */
    ArrayList<String> Employee_Id_List = new ArrayList<String>();
    ArrayList<String> Employee_Name_List = new ArrayList<String>();
    ArrayList<String> Employee_Designation_List = new ArrayList<String>();
    ArrayList<String> Employee_Address_List = new ArrayList<String>();
    ArrayList<String> Employee_Email_List = new ArrayList<String>();
    ArrayList<String> Employee_Contact_List = new ArrayList<String>();
    ArrayList<String> Employee_Location_List = new ArrayList<String>();
    ArrayList<String> Employee_Headquator_List = new ArrayList<String>();
    ArrayList<String> Employee_order_List = new ArrayList<String>();
    ArrayList<String> Employee_payment_List = new ArrayList<String>();
    ArrayList<String> Employee_expences_List = new ArrayList<String>();
    ArrayList<String> Employee_dealer_List = new ArrayList<String>();
    /**
     * Filtered lists that the search watcher fills from the full lists above, for seven of the
     * columns; every text event resets them to empty before matching.
     */
    ArrayList<String> Employee_Id_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<String>();
    ArrayList<String> Employee_order_List1 = new ArrayList<String>();
    ArrayList<String> Employee_payment_List1 = new ArrayList<String>();
    ArrayList<String> Employee_expences_List1 = new ArrayList<String>();
    ArrayList<String> Employee_dealer_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Contact_List1 = new ArrayList<String>();
    /**
     * dbhandle is opened only for the single user read in onCreate.
     */
    SQLiteAdapter sqLiteAdapter, dbhandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before any findViewById call below, or those lookups find
        // nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__home_);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Shows the Up arrow; pressing it reaches onOptionsItemSelected as android.R.id.home,
        // which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
        // openToRead comes before retrieveAllUser, and close runs right after the loop, so the
        // database is held open only for this one read.
        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        // The loop visits every saved user but keeps only the last one's cust id, so with three
        // rows the third row's id is sent; with no rows Employee_Id keeps its initial null.
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
        }
        dbhandle.close();
        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        Count = (TextView) findViewById(R.id.tv_count);
        // Fixed title text; the three tabs change the list contents but never this title.
        tv_tittle.setText("Employee List");
        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);
        r_mobile = (RelativeLayout) findViewById(R.id.relativelayout_mobile);
        r_dth = (RelativeLayout) findViewById(R.id.relativelayout_dht);
        r_electricity = (RelativeLayout) findViewById(R.id.relativelayout_electricity);
        mobile = (LinearLayout) findViewById(R.id.l1_mobile);
        // Mobile tab handler. It touches dth and electricity, which are assigned further down in
        // onCreate; that works because a click can only arrive after onCreate has returned.
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile.setBackgroundResource(R.drawable.layouttopselected);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttop);
                // A new task object on each click, because an AsyncTask instance can be executed
                // only once.
                new Area_Manager().execute();
            }
        });
        dth = (LinearLayout) findViewById(R.id.l1_dth);
        // DTH tab: same highlighting pattern, but it starts the Sales_Officers load.
        dth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttopselected);
                electricity.setBackgroundResource(R.drawable.layouttop);
                // Another tab click while a load is running starts a second task that replaces the
                // same shared lists and dialog field.
                new Sales_Officers().execute();
            }
        });
        electricity = (LinearLayout) findViewById(R.id.l1_electricity);
        // Electricity tab: selected background on itself, plain on the other two, then a
        // Field_Assistance load.
        electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttopselected);
                new Field_Assistance().execute();
            }
        });
        // First load on opening uses the same endpoint as the mobile tab, but no tab background is
        // changed here.
        new Area_Manager().execute();

    }

    /**
     * Loads employees from the area_manager_emp_list endpoint into the shared lists, then rebinds
     * the list and search box. onPreExecute and onPostExecute run on the UI thread; doInBackground
     * runs on a worker thread.
     */
    public class Area_Manager extends AsyncTask<String, Void, Void> {
        /**
         * data holds the parsed top-level response object.
         */
        JSONObject data;
        /**
         * Despite its name, success stays null when loading works and holds the exception text
         * when it fails; a non-null value triggers the error toast in onPostExecute.
         */
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_Home_Activity.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable, so the back key cannot dismiss the dialog; only onPostExecute closes
            // it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // All twelve main lists and all seven filtered lists get new empty instances, so a
            // reload drops earlier results instead of appending to them.
            Employee_Id_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Employee_Designation_List = new ArrayList<String>();
            Employee_Address_List = new ArrayList<String>();
            Employee_Email_List = new ArrayList<String>();
            Employee_Contact_List = new ArrayList<String>();
            Employee_Location_List = new ArrayList<String>();
            Employee_Headquator_List = new ArrayList<String>();
            Employee_order_List = new ArrayList<String>();
            Employee_payment_List = new ArrayList<String>();
            Employee_expences_List = new ArrayList<String>();
            Employee_dealer_List = new ArrayList<String>();
            Employee_Id_List1 = new ArrayList<String>();
            Employee_Name_List1 = new ArrayList<String>();
            Employee_order_List1 = new ArrayList<String>();
            Employee_payment_List1 = new ArrayList<String>();
            Employee_expences_List1 = new ArrayList<String>();
            Employee_dealer_List1 = new ArrayList<String>();
            Employee_Contact_List1 = new ArrayList<String>();


            // The request carries a single parameter, et_id, holding the id read in onCreate.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            try {
                // Any exception from the request, or from the parsing below, jumps to the catch,
                // and no further rows are added.
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/gm_panel/area_manager_emp_list.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // The body must be an object with an employee_table array; a missing key or a
                // non-JSON body throws before any row is added, leaving all lists empty.
                JSONArray data1 = data.getJSONArray("employee_table");
                for (int i = 0; i < data1.length(); i++) {
                    // This local jobj hides the field of the same name, so the field is not
                    // touched by parsing.
                    JSONObject jobj = data1.getJSONObject(i);
                    // All twelve getString calls run before any add. If row i lacks a key, the
                    // exception fires with rows 0 to i-1 fully added and every list still the same
                    // length: a bad third row leaves exactly two entries in each list.
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");
                    String emp_design = jobj.getString("et_designation");
                    String emp_address = jobj.getString("et_add");
                    String emp_email = jobj.getString("et_email");
                    String emp_contact = jobj.getString("et_contact");
                    String emp_location = jobj.getString("et_location");
                    String emp_headquotor = jobj.getString("et_head_quar");
                    // The order, payment, expense and dealer counts are kept as the strings
                    // received; nothing in this file parses them as numbers.
                    String emp_order = jobj.getString("total_order_count");
                    String emp_payment = jobj.getString("total_payment_count");
                    String emp_expences = jobj.getString("total_expance_count");
                    String emp_dealer = jobj.getString("num_dealer");
                    Log.i("#First#", "#emp_name# " + emp_name);
                    Log.i("#First#", "#emp_design# " + emp_design);
                    System.out.println("####design" + emp_design);
                    // The adds run in the same order for every row, so index i stays aligned
                    // across all twelve lists.
                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);
                    Employee_Designation_List.add(emp_design);
                    Employee_Address_List.add(emp_address);
                    Employee_Email_List.add(emp_email);
                    Employee_Contact_List.add(emp_contact);
                    Employee_Location_List.add(emp_location);
                    Employee_Headquator_List.add(emp_headquotor);
                    Employee_order_List.add(emp_order);
                    Employee_payment_List.add(emp_payment);
                    Employee_expences_List.add(emp_expences);
                    Employee_dealer_List.add(emp_dealer);
                }
            } catch (Exception e) {
                // Every exception type is caught, so the task still finishes and onPostExecute
                // runs with whatever rows were parsed.
                System.out.println("Error in http connection " + e.toString());
                success = e.toString();
            }
            // The result is always null; the outcome travels to onPostExecute through the list
            // fields and success.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismisses only if the dialog is still showing.
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Binds the full, unfiltered lists first, so the list shows every loaded row even if
            // the search box already holds text.
            adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                    Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                    Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                    , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
            listView.setAdapter(adapter);
            // Removing the previous watcher before adding this one keeps exactly one watcher on
            // the search box after each load.
            if (searchWatcher != null)
                Edt_Search.removeTextChangedListener(searchWatcher);
            // The watcher is stored in searchWatcher in the same expression, so the next load can
            // find and remove it.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {

                // Runs with the full text after the edit. Empty text restores the full list;
                // otherwise it keeps rows whose name starts with the text, ignoring case. With
                // names Apple, Apricot, Banana and text "AP", both sides lower to "ap", rows 0 and
                // 1 are copied and Banana is skipped.
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // When user changed the Text

                    String ss = cs + "";
                    // Cleared on every event, so matches from the previous keystroke never carry
                    // into this one.
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();
                    // An empty box means no filter, which the else branch below handles by
                    // rebinding the full lists.
                    if (!ss.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            // Both sides are lowercased before startsWith, so only the start of
                            // the name is matched; "ple" does not match Apple.
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                            } else {
                                // Each non-matching row sets a full-list adapter, but the adapter
                                // built after the loop always replaces it, so only the filtered
                                // one stays bound.
                                adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                        Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                        Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                        , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // Id, name, contact, order, payment, expense and dealer come from the
                        // filtered lists built in the loop. Designation, address, email, location
                        // and headquarters come from Director_Employee_Report.matchingRows, called
                        // with the full name list, that column and the query.
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List1,
                                Employee_Name_List1, Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Designation_List, ss),
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Address_List, ss),
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Email_List, ss), Employee_Contact_List1,
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Location_List, ss),
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Headquator_List, ss), Employee_order_List1
                                , Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    } else {
                        // Clearing the box rebinds the full lists loaded by the last task.
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }
                }

                // TextWatcher calls this before the edit, with the old text, so it filters by the
                // previous query. Unlike onTextChanged, it passes the unfiltered designation,
                // address, email, location and headquarters lists. onTextChanged runs next for the
                // same edit, and its adapter replaces the one set here.
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    String ss = arg0 + "";
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();
                    // Typing "p" after "a" runs this with "a"; onTextChanged then runs with "ap".
                    if (!ss.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                            } else {
                                adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                        Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                        Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                        , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // Seven filtered columns are mixed with five unfiltered full lists here,
                        // so those two groups can differ in length whenever some names do not
                        // match.
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List1,
                                Employee_Name_List1, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                Employee_Contact_List1, Employee_Location_List, Employee_Headquator_List, Employee_order_List1
                                , Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }

                }

                // Left empty; the other two callbacks already rebuild the list.
                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });
            // The toast is shown after binding, so on failure the list still shows any rows parsed
            // before the exception.
            if (success != null)
                Toast.makeText(Director_Home_Activity.this, "Unable to load employee list", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as Area_Manager, but against the all_so_under_gm endpoint. It resets only the
     * twelve main lists; the seven filtered lists keep old contents until the next text event
     * clears them.
     */
    public class Sales_Officers extends AsyncTask<String, Void, Void> {
        JSONObject data;
        /**
         * Set to the exception text when loading fails, otherwise null; onPostExecute tests it for
         * the toast.
         */
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Overwrites the shared dialog field with this task's dialog.
            pDialog = new ProgressDialog(Director_Home_Activity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // New empty main lists, so the DTH tab shows only this endpoint's rows, never a mix
            // with the previous tab.
            Employee_Id_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Employee_Designation_List = new ArrayList<String>();
            Employee_Address_List = new ArrayList<String>();
            Employee_Email_List = new ArrayList<String>();
            Employee_Contact_List = new ArrayList<String>();
            Employee_Location_List = new ArrayList<String>();
            Employee_Headquator_List = new ArrayList<String>();
            Employee_order_List = new ArrayList<String>();
            Employee_payment_List = new ArrayList<String>();
            Employee_expences_List = new ArrayList<String>();
            Employee_dealer_List = new ArrayList<String>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            // Same single et_id parameter as the other two tasks; only the endpoint differs.
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            try {
                // The sales officer endpoint must return the same employee_table shape, since the
                // parsing below is identical.
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/gm_panel/all_so_under_gm.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // A missing employee_table key here leaves every main list empty, and the ListView
                // shows no rows.
                JSONArray data1 = data.getJSONArray("employee_table");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    // Every key is required; getString throws on an absent key, and the catch ends
                    // the loop at that row.
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");
                    String emp_design = jobj.getString("et_designation");
                    String emp_address = jobj.getString("et_add");
                    String emp_email = jobj.getString("et_email");
                    String emp_contact = jobj.getString("et_contact");
                    String emp_location = jobj.getString("et_location");
                    String emp_headquotor = jobj.getString("et_head_quar");
                    String emp_order = jobj.getString("total_order_count");
                    String emp_payment = jobj.getString("total_payment_count");
                    String emp_expences = jobj.getString("total_expance_count");
                    String emp_dealer = jobj.getString("num_dealer");
                    Log.i("#First#", "#emp_name# " + emp_name);
                    Log.i("#First#", "#emp_design# " + emp_design);
                    System.out.println("####design" + emp_design);
                    // Appended in one fixed order per row to keep the lists index-aligned.
                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);
                    Employee_Designation_List.add(emp_design);
                    Employee_Address_List.add(emp_address);
                    Employee_Email_List.add(emp_email);
                    Employee_Contact_List.add(emp_contact);
                    Employee_Location_List.add(emp_location);
                    Employee_Headquator_List.add(emp_headquotor);
                    Employee_order_List.add(emp_order);
                    Employee_payment_List.add(emp_payment);
                    Employee_expences_List.add(emp_expences);
                    Employee_dealer_List.add(emp_dealer);
                }
            } catch (Exception e) {
                // Exception text is printed and kept in success; no retry is attempted.
                System.out.println("Error in http connection " + e.toString());
                success = e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismisses only while the dialog is still up.
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Full-list adapter bound before the watcher is replaced, so the list shows every
            // loaded row right away.
            adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                    Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                    Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                    , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
            listView.setAdapter(adapter);
            // Drops the watcher left by whichever task finished before, including one from another
            // tab.
            if (searchWatcher != null)
                Edt_Search.removeTextChangedListener(searchWatcher);
            // This watcher reads the list fields when it fires, not when it is created, so a later
            // load's lists are what it filters.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {

                // Example: names apple and banana with text "Ba" lower to "ba"; only index 1
                // matches, so each filtered list holds one entry.
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // When user changed the Text

                    String ss = cs + "";
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();
                    // No filtering for an empty box; the else branch shows everything.
                    if (!ss.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            // Prefix match on lowercased strings, so "an" does not match banana.
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                            } else {
                                // Rebinds the full list per non-matching row; the adapter set
                                // after the loop always replaces it.
                                adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                        Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                        Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                        , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // Same mix as the Area_Manager watcher: filtered lists for seven columns,
                        // and matchingRows results for designation, address, email, location and
                        // headquarters.
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List1,
                                Employee_Name_List1, Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Designation_List, ss),
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Address_List, ss),
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Email_List, ss), Employee_Contact_List1,
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Location_List, ss),
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Headquator_List, ss), Employee_order_List1
                                , Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }
                }

                // Runs with the pre-edit text; its adapter is replaced when onTextChanged fires
                // for the same edit.
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    String ss = arg0 + "";
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();
                    // Old text that is empty, as on the first keystroke, binds the full lists
                    // here.
                    if (!ss.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                            } else {
                                adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                        Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                        Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                        , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // Passes the unfiltered designation, address, email, location and
                        // headquarters lists together with the seven filtered ones.
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List1,
                                Employee_Name_List1, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                Employee_Contact_List1, Employee_Location_List, Employee_Headquator_List, Employee_order_List1
                                , Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }

                }

                // No work after the edit.
                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });
            // Shown only when the request or parsing threw.
            if (success != null)
                Toast.makeText(Director_Home_Activity.this, "Unable to load employee list", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Same flow as Sales_Officers, against the all_fa_under_gm endpoint, and likewise resets only
     * the main lists, not the filtered ones.
     */
    public class Field_Assistance extends AsyncTask<String, Void, Void> {
        JSONObject data;
        /**
         * Null after a clean load; otherwise it holds the exception text for the toast check.
         */
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared dialog reference before showing it.
            pDialog = new ProgressDialog(Director_Home_Activity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // New instances, so the adapter bound by the previous load keeps its old list objects
            // while this task fills new ones.
            Employee_Id_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Employee_Designation_List = new ArrayList<String>();
            Employee_Address_List = new ArrayList<String>();
            Employee_Email_List = new ArrayList<String>();
            Employee_Contact_List = new ArrayList<String>();
            Employee_Location_List = new ArrayList<String>();
            Employee_Headquator_List = new ArrayList<String>();
            Employee_order_List = new ArrayList<String>();
            Employee_payment_List = new ArrayList<String>();
            Employee_expences_List = new ArrayList<String>();
            Employee_dealer_List = new ArrayList<String>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            // et_id carries the id read in onCreate; if no user row existed, it is the null
            // initial value.
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            try {
                // Field assistance endpoint; the same employee_table parsing follows.
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/gm_panel/all_fa_under_gm.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // Rows are parsed in array order, which becomes the display order.
                JSONArray data1 = data.getJSONArray("employee_table");
                for (int i = 0; i < data1.length(); i++) {
                    // Local jobj again hides the field of the same name.
                    JSONObject jobj = data1.getJSONObject(i);
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");
                    String emp_design = jobj.getString("et_designation");
                    String emp_address = jobj.getString("et_add");
                    String emp_email = jobj.getString("et_email");
                    String emp_contact = jobj.getString("et_contact");
                    String emp_location = jobj.getString("et_location");
                    String emp_headquotor = jobj.getString("et_head_quar");
                    // Three counts and the dealer number, each read as a string.
                    String emp_order = jobj.getString("total_order_count");
                    String emp_payment = jobj.getString("total_payment_count");
                    String emp_expences = jobj.getString("total_expance_count");
                    String emp_dealer = jobj.getString("num_dealer");
                    Log.i("#First#", "#emp_name# " + emp_name);
                    Log.i("#First#", "#emp_design# " + emp_design);
                    System.out.println("####design" + emp_design);
                    // Adds happen only after all twelve reads succeed, keeping every list the same
                    // length.
                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);
                    Employee_Designation_List.add(emp_design);
                    Employee_Address_List.add(emp_address);
                    Employee_Email_List.add(emp_email);
                    Employee_Contact_List.add(emp_contact);
                    Employee_Location_List.add(emp_location);
                    Employee_Headquator_List.add(emp_headquotor);
                    Employee_order_List.add(emp_order);
                    Employee_payment_List.add(emp_payment);
                    Employee_expences_List.add(emp_expences);
                    Employee_dealer_List.add(emp_dealer);
                }
            } catch (Exception e) {
                // Logged to stdout, and the text is kept so onPostExecute can show the toast.
                System.out.println("Error in http connection " + e.toString());
                success = e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Full-list binding before the search watcher is replaced.
            adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                    Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                    Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                    , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
            listView.setAdapter(adapter);
            // Prevents stacking: at most one watcher remains after this load.
            if (searchWatcher != null)
                Edt_Search.removeTextChangedListener(searchWatcher);
            // New watcher bound to the lists this task just filled.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {

                // With text "xyz" and no name starting with it, every row takes the else branch,
                // and the final adapter gets empty filtered lists, so the list shows nothing.
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // When user changed the Text

                    String ss = cs + "";
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();
                    // Empty text skips matching and restores the full list.
                    if (!ss.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            // Case is ignored by lowercasing both the name and the query.
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                            } else {
                                // Per-row full rebinding; the adapter built after the loop always
                                // replaces it.
                                adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                        Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                        Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                        , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // Filtered columns plus matchingRows results for the other five, as in the
                        // other two watchers.
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List1,
                                Employee_Name_List1, Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Designation_List, ss),
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Address_List, ss),
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Email_List, ss), Employee_Contact_List1,
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Location_List, ss),
                                Director_Employee_Report.matchingRows(Employee_Name_List, Employee_Headquator_List, ss), Employee_order_List1
                                , Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }
                }

                // Pre-edit callback: filters on the text before this keystroke, and its result is
                // replaced by onTextChanged.
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                    String ss = arg0 + "";
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();
                    // Matching uses the old text with the same prefix rule as onTextChanged.
                    if (!ss.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                            } else {
                                adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                        Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                        Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                        , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // Five of the columns passed here are the full lists, not filtered ones.
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List1,
                                Employee_Name_List1, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                Employee_Contact_List1, Employee_Location_List, Employee_Headquator_List, Employee_order_List1
                                , Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Director_Adaptor(Director_Home_Activity.this, Employee_Id_List,
                                Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List,
                                Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List
                                , Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }

                }

                // Nothing happens after the edit completes.
                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });
            // The error toast appears after the list is bound, so on failure the user sees both
            // the partial list and the message.
            if (success != null)
                Toast.makeText(Director_Home_Activity.this, "Unable to load employee list", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles only the Up button; other items go straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Closes this activity; the break then returns the superclass result for this item
                // as well.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Displays a searchable employee list split into four tabs, with the rows fetched from a web
 * service as JSON. onCreate reads the stored user, wires the four tab views to four AsyncTask
 * classes and starts the first one; each later tab click starts a new task of the matching class.
 * Every task shows a progress dialog and replaces the shared parallel lists on a background thread
 * with rows from the employee_table array. On the main thread it then binds those lists to the
 * ListView through a new adapter and swaps in a fresh search watcher. The watcher rebuilds the
 * adapter on each edit, keeping only the rows whose name starts with the typed text, compared
 * without regard to case, and relies on index i meaning the same employee in every list.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Employee_Report_Adapter;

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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows an employee list in one of four groups, each picked by a tab. Every tab runs its own
 * AsyncTask: it fetches a JSON list from the server, fills the parallel lists below, binds them to
 * the ListView through Director_Employee_Report_Adapter and attaches a name search to Edt_Search.
 */
public class Director_Employee_Report extends AppCompatActivity {
    /**
     * Shared by all four tasks. Each onPreExecute replaces it with a new dialog, and onPostExecute
     * and onDestroy dismiss whichever dialog it holds at the time they run.
     */
    private ProgressDialog pDialog;
    /**
     * Calibri face loaded from assets in onCreate and applied to the search box and the title.
     */
    private Typeface tf;

    /**
     * The four tab views. Clicks on mobile1, mobile, dth and electricity start General_Manager,
     * Area_Manager, Sales_Officers and Field_Assistance respectively, and each click marks its own
     * tab selected and the other three plain.
     */
    LinearLayout mobile1, mobile,dth,electricity;
    Toolbar toolbar;
    NetworkUtils networkUtils;
    TextView tv_tittle;
    SQLiteAdapter sqLiteAdapter;
    SQLiteAdapter dbhandle;
    /**
     * Set in onCreate to the cust id of the last user read from SQLite, or left null when no user
     * is stored.
     */
    String Employee_Id;
    ListView listView;
    String tDealer;
    EditText Edt_Search;
    TextView Count;

    /**
     * The adapter currently bound to listView. The tasks and the search watcher replace it with a
     * new one each time rather than updating it in place.
     */
    Director_Employee_Report_Adapter adapter;
    /**
     * The watcher attached by the most recently finished task, kept so the next task can detach it
     * before adding its own.
     */
    TextWatcher searchWatcher;
    /**
     * The task started last. Each tab click overwrites it, so onDestroy cancels only this one.
     */
    AsyncTask<String, Void, Void> loadTask;
    RelativeLayout r_mobile,r_mobile1,r_dth,r_electricity;

    JSONObject jobj = null;
    /**
     * Parallel columns for the loaded tab: entry i of each list belongs to the same employee.
     * Tasks replace these lists rather than clearing them, so an adapter built on the old lists
     * keeps its rows until a new adapter is bound.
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
     * Filtered columns for id, name, orders, payments, expenses, dealers and contact, built by the
     * search watcher and recreated on every edit; matchingRows supplies the other five filtered
     * columns.
     */
    ArrayList<String> Employee_Id_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<String>();
    ArrayList<String> Employee_order_List1 = new ArrayList<String>();
    ArrayList<String> Employee_payment_List1 = new ArrayList<String>();
    ArrayList<String> Employee_expences_List1 = new ArrayList<String>();
    ArrayList<String> Employee_dealer_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Contact_List1 = new ArrayList<String>();
    /**
     * Sets up the toolbar with an up arrow, reads the stored user, finds the views, wires the four
     * tabs and starts the first load. The tab listeners are set before mobile, dth and electricity
     * are looked up. This works because a listener reads those fields only when clicked, and by
     * then onCreate has assigned all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__employee__report);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        tf= Typeface.createFromAsset(getAssets(),"Calibri.ttf");

        // The database is opened for reading, scanned and closed again before any view is set up.
        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        // Each pass overwrites Employee_Id, so it ends as the cust id of the last user returned.
        // With an empty list the loop does not run and Employee_Id stays null.
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
        }
        dbhandle.close();
        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText)findViewById(R.id.Edt_Search);
        tv_tittle = (TextView)findViewById(R.id.tv_tittle);
        Count = (TextView)findViewById(R.id.tv_count);
        Count.setVisibility(View.GONE);
        tv_tittle.setText("Employee List");
        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);

        r_mobile = (RelativeLayout) findViewById(R.id.relativelayout_mobile);
        r_dth = (RelativeLayout) findViewById(R.id.relativelayout_dht);
        r_electricity =(RelativeLayout) findViewById(R.id.relativelayout_electricity);

        mobile1 = (LinearLayout) findViewById(R.id.l1_mobile1);
        // First tab: it loads through General_Manager, the same task onCreate starts at the end.
        mobile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mobile1.setBackgroundResource(R.drawable.layouttopselected);
                mobile.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttop);
                // Each click creates a fresh task because an AsyncTask instance can be executed
                // only once.
                loadTask = new General_Manager().execute();
            }
        });

        mobile = (LinearLayout) findViewById(R.id.l1_mobile);
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mobile.setBackgroundResource(R.drawable.layouttopselected);
                mobile1.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttop);
                // Second tab: Area_Manager, which, unlike Sales_Officers and Field_Assistance,
                // also resets the filtered lists before fetching.
                loadTask = new Area_Manager().execute();
            }
        });

        dth = (LinearLayout) findViewById(R.id.l1_dth);
        dth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mobile.setBackgroundResource(R.drawable.layouttop);
                mobile1.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttopselected);
                electricity.setBackgroundResource(R.drawable.layouttop);
                // Third tab: the task is stored in loadTask, replacing any earlier one, so
                // onDestroy will cancel this task.
                loadTask = new Sales_Officers().execute();
            }
        });

        electricity = (LinearLayout) findViewById(R.id.l1_electricity);
        electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mobile.setBackgroundResource(R.drawable.layouttop);
                mobile1.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttopselected);
                // Fourth tab: the selected background moves to electricity and the other three
                // views get the plain one.
                loadTask = new Field_Assistance().execute();
            }
        });


        // Loads the first tab's list as soon as the screen opens, so the ListView is filled
        // without any tab click.
        loadTask = new General_Manager().execute();




    }
    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and closes the activity. Every
     * item, home included, is still passed on to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // cancel(true) may interrupt the background thread of the last started task. A cancelled
        // task gets onCancelled instead of onPostExecute, so its list is never bound.
        if (loadTask != null)
            loadTask.cancel(true);
        // The dialog is closed here because a cancelled task skips onPostExecute, the only other
        // place that dismisses it.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    // Returns the entries of column whose row name starts with prefix, ignoring case.
    static ArrayList<String> matchingRows(ArrayList<String> names, ArrayList<String> column, String prefix) {
        // Walks names and column by the same index, so column needs at least as many entries as
        // names. Example: names Amber, alder, Birch, column x, y, z and prefix "A". Lowercased,
        // the names are "amber", "alder", "birch" and the prefix is "a", so x and y are kept and
        // the result is [x, y]. An empty prefix matches every name and returns the first
        // names.size() entries of column in order.
        ArrayList<String> rows = new ArrayList<String>();
        for (int i = 0; i < names.size(); i++) {
            // toLowerCase uses the default locale on both sides. The test is the same one the
            // search watcher applies, so a row kept here is kept there too and the filtered
            // columns stay aligned.
            if (names.get(i).toLowerCase().startsWith(prefix.toLowerCase()))
                rows.add(column.get(i));
        }
        return rows;
    }

    /**
     * Task for the third tab. It loads its employees from its own endpoint into the shared lists,
     * then binds them and installs the search watcher. Its steps match the other three task
     * classes except for the endpoint and whether the filtered lists are reset before fetching.
     */
    public class Sales_Officers extends AsyncTask<String, Void, Void> {
        String success;
        /**
         * Parsed response, or null after any failure. onPostExecute checks it to decide whether to
         * show the error message.
         */
        JSONObject data;

        /**
         * Runs on the main thread before the fetch and replaces the shared pDialog with a new
         * dialog for this task.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Director_Employee_Report.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable, so the back key cannot dismiss the dialog while the request is in
            // flight. Only onPostExecute, or onDestroy if the activity goes away, closes it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Fresh lists are assigned instead of clearing the old ones, so the adapter still
            // bound to the ListView keeps its own lists and rows until onPostExecute binds a new
            // one. These assignments run on the background thread.
            Employee_Id_List  = new ArrayList<String>();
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

            ArrayList<String> selectedItems = new ArrayList<String>();
            String emp_address = "NA",emp_email="NA",emp_location="NA",emp_headquotor="NA";
            String emp_order="NA",emp_payment="NA",emp_expences="NA",emp_dealer="NA",emp_contact="NA";

            try {
                // getResponce returns the whole response as a String, so the call waits for the
                // server. That is why it runs here in doInBackground and not on the main thread.
                String strResponse = networkUtils.getResponce("https://api.backend.example/new_webservices/gm_panel/all_so_under_gm.php");
                Log.i("##", "#strResponse: " + strResponse);
                // A body that is not a JSON object throws here, before any row is added.
                data = new JSONObject(strResponse);
                // getJSONArray throws if employee_table is absent or is not an array, and the
                // handler below then nulls data.
                JSONArray data1 = data.getJSONArray("employee_table");
                for (int i = 0; i < data1.length(); i++) {

                    JSONObject jobj = data1.getJSONObject(i);
                    // getString throws when a key is absent and turns numbers into their text, so
                    // a total_order_count of 5 is stored as "5". All twelve reads come before any
                    // add, so a row missing a key adds nothing and the twelve lists stay the same
                    // length.
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");
                    String emp_design= jobj.getString("et_designation");
                    emp_address= jobj.getString("et_add");
                    emp_email= jobj.getString("et_email");
                    emp_contact = jobj.getString("et_contact");
                    emp_location =  jobj.getString("et_location");
                    emp_headquotor = jobj.getString("et_head_quar");
                    emp_order = jobj.getString("total_order_count");
                    emp_payment = jobj.getString("total_payment_count");
                    emp_expences = jobj.getString("total_expance_count");
                    emp_dealer = jobj.getString("num_dealer");


                    Log.i("#First#", "#emp_name# " + emp_name);
                    Log.i("#First#", "#emp_design# " + emp_design);
                    System.out.println("####design"+emp_design);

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
                // Any failure is caught and printed: no network, a non-JSON body, a missing
                // "employee_table" array or a missing key. The task still completes, and
                // onPostExecute shows a message and whatever rows were parsed before the failure,
                // possibly none.
                System.out.println("Error in http connection " + e.toString());
                // Setting data back to null matters when the failure happens after the JSONObject
                // was built, for example with a body that lacks employee_table. Without it,
                // onPostExecute would see a non-null data and skip the message.
                data = null;
            }
            return null;
        }


        /**
         * Runs on the main thread after doInBackground. It closes the dialog, reports a failed
         * load, binds the freshly filled lists and replaces the search watcher.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // pDialog is read from the activity when this runs, so it is whatever dialog the most
            // recent onPreExecute created.
            if (pDialog.isShowing())
                pDialog.dismiss();
            // The list is still bound below when loading failed. It then shows the rows parsed
            // before the failure, or nothing.
            if (data == null)
                Toast.makeText(Director_Employee_Report.this, "Could not load the employee list", Toast.LENGTH_SHORT).show();

            // The argument order must match the Director_Employee_Report_Adapter constructor: id, name,
            // designation, address, email, contact, location, head quarter, orders, payments,
            // expenses, dealers. Swapping two lists would show one column's values under another.
            adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
            listView.setAdapter(adapter);


            // Removing the previous task's watcher leaves a single watcher on the search box.
            // Otherwise each tab load would add another, and every keystroke would rebuild the
            // adapter once per watcher.
            if (searchWatcher != null)
                Edt_Search.removeTextChangedListener(searchWatcher);
            // The callbacks read the activity's list fields when they run, not when they are
            // created, so they filter whatever lists the latest task filled. Text already in the
            // box is not applied to the newly bound list until the next edit.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {

                // Runs on each edit after beforeTextChanged, with the text as it is now; the
                // adapter it binds last is the one left on the ListView.
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    // Concatenating with an empty string turns the CharSequence into a String.
                    String ss = arg0 + "";

                    // New lists on each edit, so matches from an earlier keystroke do not carry
                    // over.
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();

                    // An empty box shows the full, unfiltered lists.
                    if (ss.equals(""))
                    {
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);

                    }
                    else
                    {

                        // Example with names Amber, alder, Birch and text "a": rows 0 and 1 match
                        // and are copied into the filtered lists, and row 2 does not.
                        for(int i=0;i<Employee_Name_List.size();i++){

                            if(Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase()))
                            {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));

                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));

                            }else {

                                // For a non-matching row the full list is bound. The adapter set
                                // after the loop replaces it, so only the filtered list remains
                                // shown.
                                adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this, Employee_Id_List, Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List, Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List, Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        // Seven columns come from the lists filled in the loop and five from
                        // matchingRows, which applies the same prefix test. Both produce the
                        // matching rows in the same order, so every column here has one entry per
                        // match; with text "a" in the example above, each column holds two
                        // entries.
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List1,Employee_Name_List1,matchingRows(Employee_Name_List, Employee_Designation_List, ss),matchingRows(Employee_Name_List, Employee_Address_List, ss),matchingRows(Employee_Name_List, Employee_Email_List, ss),Employee_Contact_List1,matchingRows(Employee_Name_List, Employee_Location_List, ss),matchingRows(Employee_Name_List, Employee_Headquator_List, ss),Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    }
                }
                // Android calls this before the edit is applied, so arg0 is the previous text. The
                // adapter bound here is replaced moments later by onTextChanged.
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,

                                              int arg3) {

                    String ss = arg0 + "";

                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();

                    if (ss.equals(""))
                    {
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);

                    }
                    else
                    {

                        for(int i=0;i<Employee_Name_List.size();i++){

                            if(Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase()))
                            {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));

                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));

                            }else {

                                adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this, Employee_Id_List, Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List, Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List, Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List1,Employee_Name_List1,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List1,Employee_Location_List,Employee_Headquator_List,Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    }
                }
                // Nothing is done once the edit is complete; filtering happens in the two
                // callbacks above.
                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });

        }

    }

    /**
     * Task for the second tab. Its fetch, parsing and binding follow the same steps as
     * Sales_Officers, but it loads from its own endpoint and also resets the filtered lists before
     * fetching.
     */
    public class Area_Manager extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Director_Employee_Report.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable either, so only onPostExecute or onDestroy closes this dialog.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Both the full and the filtered lists are replaced with empty ones on the background
            // thread. The adapter already bound keeps its own lists until onPostExecute.
            Employee_Id_List  = new ArrayList<String>();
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

            // Resetting the filtered lists leaves them empty until the next edit in the search
            // box, which creates them again.
            Employee_Id_List1 = new ArrayList<String>();
            Employee_Name_List1 = new ArrayList<String>();
            Employee_order_List1 = new ArrayList<String>();
            Employee_payment_List1 = new ArrayList<String>();
            Employee_expences_List1 = new ArrayList<String>();
            Employee_dealer_List1 = new ArrayList<String>();
            Employee_Contact_List1 = new ArrayList<String>();


            ArrayList<String> selectedItems = new ArrayList<String>();
            String emp_address = "NA",emp_email="NA",emp_location="NA",emp_headquotor="NA";
            String emp_order="NA",emp_payment="NA",emp_expences="NA",emp_dealer="NA",emp_contact="NA";

            try {
                // Only the endpoint differs from the other tasks. The response must be a JSON
                // object whose employee_table array holds objects with the same twelve keys.
                String strResponse = networkUtils.getResponce("https://api.backend.example/new_webservices/gm_panel/area_manager_emp_list.php");
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("employee_table");
                for (int i = 0; i < data1.length(); i++) {

                    JSONObject jobj = data1.getJSONObject(i);
                    // Each key must be present; a missing one throws from getString and ends the
                    // loop, keeping the rows read so far.
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");
                    String emp_design= jobj.getString("et_designation");
                    emp_address= jobj.getString("et_add");
                    emp_email= jobj.getString("et_email");
                    emp_contact = jobj.getString("et_contact");
                    emp_location =  jobj.getString("et_location");
                    emp_headquotor = jobj.getString("et_head_quar");
                    emp_order = jobj.getString("total_order_count");
                    emp_payment = jobj.getString("total_payment_count");
                    emp_expences = jobj.getString("total_expance_count");
                    emp_dealer = jobj.getString("num_dealer");


                    Log.i("#First#", "#emp_name# " + emp_name);
                    Log.i("#First#", "#emp_design# " + emp_design);
                    System.out.println("####design"+emp_design);

                    // Row i of the response goes to index i of every list, which keeps them
                    // parallel.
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
                System.out.println("Error in http connection " + e.toString());
                // A null data makes onPostExecute show the error message, and any rows added
                // before the failure are still bound.
                data = null;
            }
            return null;
        }


        /**
         * Same main-thread sequence as in Sales_Officers: close the dialog, warn on failure, bind
         * the full list, then swap in a new search watcher.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            if (data == null)
                Toast.makeText(Director_Employee_Report.this, "Could not load the employee list", Toast.LENGTH_SHORT).show();

            adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
            listView.setAdapter(adapter);


            // Only the watcher stored by the last finished task is removed, and the new one takes
            // its place in searchWatcher.
            if (searchWatcher != null)
                Edt_Search.removeTextChangedListener(searchWatcher);
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {

                // Filters on the text after the edit. Typing "al" against names Amber, alder,
                // Birch keeps only alder, because "amber" does not start with "al".
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    String ss = arg0 + "";

                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();

                    // Clearing the box restores every loaded row.
                    if (ss.equals(""))
                    {
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);

                    }
                    else
                    {

                        // The loop runs over all loaded names, not over the previous filtered
                        // result, so deleting a character widens the list again.
                        for(int i=0;i<Employee_Name_List.size();i++){

                            if(Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase()))
                            {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));

                            }else {

                                // Bound only in passing; the filtered adapter after the loop
                                // overwrites it.
                                adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this, Employee_Id_List, Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List, Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List, Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        // The five matchingRows columns are recomputed from the full lists on each
                        // edit with the same text, so they line up with the seven columns built in
                        // the loop.
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List1,Employee_Name_List1,matchingRows(Employee_Name_List, Employee_Designation_List, ss),matchingRows(Employee_Name_List, Employee_Address_List, ss),matchingRows(Employee_Name_List, Employee_Email_List, ss),Employee_Contact_List1,matchingRows(Employee_Name_List, Employee_Location_List, ss),matchingRows(Employee_Name_List, Employee_Headquator_List, ss),Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    }
                }
                // Receives the text before the edit. If that text was empty it binds the full
                // list, and onTextChanged then replaces it with the result for the new text.
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,

                                              int arg3) {

                    String ss = arg0 + "";

                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();
                    if (ss.equals(""))
                    {
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);

                    }
                    else
                    {

                        for(int i=0;i<Employee_Name_List.size();i++){

                            if(Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase()))
                            {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));

                            }else {

                                adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this, Employee_Id_List, Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List, Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List, Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List1,Employee_Name_List1,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List1,Employee_Location_List,Employee_Headquator_List,Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    }
                }
                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });

        }

    }
    /**
     * Task for the fourth tab, started by the electricity view. Like Sales_Officers, it leaves the
     * filtered lists as they are before fetching, and it loads from its own endpoint.
     */
    public class Field_Assistance extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Created on the main thread in onPreExecute, so the dialog appears before the
            // background fetch begins.
            pDialog = new ProgressDialog(Director_Employee_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Only the twelve full lists are replaced. The filtered lists keep the contents of the
            // last search until the next edit recreates them.
            Employee_Id_List  = new ArrayList<String>();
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

            ArrayList<String> selectedItems = new ArrayList<String>();
            String emp_address = "NA",emp_email="NA",emp_location="NA",emp_headquotor="NA";
            String emp_order="NA",emp_payment="NA",emp_expences="NA",emp_dealer="NA",emp_contact="NA";

            try {
                // Fetch for this tab's list; the response has the same shape as for the other
                // three tabs.
                String strResponse = networkUtils.getResponce("https://api.backend.example/new_webservices/gm_panel/all_fa_under_gm.php");
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("employee_table");
                // An empty employee_table array leaves every list empty without an error. No
                // message is then shown, and the ListView is bound with no rows.
                for (int i = 0; i < data1.length(); i++) {

                    JSONObject jobj = data1.getJSONObject(i);
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");
                    String emp_design= jobj.getString("et_designation");
                    emp_address= jobj.getString("et_add");
                    emp_email= jobj.getString("et_email");
                    emp_contact = jobj.getString("et_contact");
                    emp_location =  jobj.getString("et_location");
                    emp_headquotor = jobj.getString("et_head_quar");
                    emp_order = jobj.getString("total_order_count");
                    emp_payment = jobj.getString("total_payment_count");
                    emp_expences = jobj.getString("total_expance_count");
                    emp_dealer = jobj.getString("num_dealer");


                    Log.i("#First#", "#emp_name# " + emp_name);
                    Log.i("#First#", "#emp_design# " + emp_design);
                    System.out.println("####design"+emp_design);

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
                // The exception text is printed and data is nulled so that onPostExecute shows the
                // message.
                System.out.println("Error in http connection " + e.toString());
                data = null;
            }
            return null;
        }


        /**
         * Main-thread completion for this tab, in the same order as in the other tasks.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            if (data == null)
                Toast.makeText(Director_Employee_Report.this, "Could not load the employee list", Toast.LENGTH_SHORT).show();

            // The adapter gets the twelve full lists in constructor order; see the note in
            // Sales_Officers.
            adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
            listView.setAdapter(adapter);


            if (searchWatcher != null)
                Edt_Search.removeTextChangedListener(searchWatcher);
            // The new watcher is stored in searchWatcher as it is attached, so the next task can
            // find and remove it.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {

                // Runs after beforeTextChanged on each edit; its adapter is the one that stays
                // bound.
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    String ss = arg0 + "";

                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();

                    if (ss.equals(""))
                    {
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);

                    }
                    else
                    {

                        for(int i=0;i<Employee_Name_List.size();i++){

                            // Matching is by name prefix only: "bir" finds Birch but "irc" finds
                            // nothing, since the text must match from the first character.
                            if(Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase()))
                            {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));

                            }else {

                                adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this, Employee_Id_List, Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List, Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List, Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        // Filtered adapter for the current text. With no match every column is
                        // empty and the ListView shows no rows.
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List1,Employee_Name_List1,matchingRows(Employee_Name_List, Employee_Designation_List, ss),matchingRows(Employee_Name_List, Employee_Address_List, ss),matchingRows(Employee_Name_List, Employee_Email_List, ss),Employee_Contact_List1,matchingRows(Employee_Name_List, Employee_Location_List, ss),matchingRows(Employee_Name_List, Employee_Headquator_List, ss),Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    }
                }
                // Pass over the old text; onTextChanged replaces its result right after.
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,

                                              int arg3) {

                    String ss = arg0 + "";

                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();

                    if (ss.equals(""))
                    {
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);

                    }
                    else
                    {

                        for(int i=0;i<Employee_Name_List.size();i++){

                            if(Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase()))
                            {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));

                            }else {

                                adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this, Employee_Id_List, Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List, Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List, Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List1,Employee_Name_List1,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List1,Employee_Location_List,Employee_Headquator_List,Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    }
                }
                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });

        }

    }

    /**
     * Task for the first tab, run once from onCreate and again on each click of mobile1. Like
     * Area_Manager, it resets both the full and the filtered lists before fetching.
     */
    public class General_Manager extends AsyncTask<String, Void, Void> {
        String success;
        /**
         * Held per task instance, so a new task starts with null until its own response is parsed.
         */
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Each run makes a new dialog and replaces the previous reference in pDialog.
            pDialog = new ProgressDialog(Director_Employee_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // The full and filtered lists are replaced before the fetch, so after a tab switch
            // neither holds a row of the previous tab.
            Employee_Id_List  = new ArrayList<String>();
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

            ArrayList<String> selectedItems = new ArrayList<String>();
            String emp_address = "NA",emp_email="NA",emp_location="NA",emp_headquotor="NA";
            String emp_order="NA",emp_payment="NA",emp_expences="NA",emp_dealer="NA",emp_contact="NA";

            try {
                // Fetched on the background thread. An empty response makes the JSONObject
                // constructor throw, and the handler below catches it.
                String strResponse = networkUtils.getResponce("https://api.backend.example/new_webservices/gm_panel/all_gm_list.php");
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("employee_table");
                for (int i = 0; i < data1.length(); i++) {

                    // This local jobj shadows the activity field of the same name. Each element of
                    // the array must itself be an object, or getJSONObject throws.
                    JSONObject jobj = data1.getJSONObject(i);
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");
                    String emp_design= jobj.getString("et_designation");
                    emp_address= jobj.getString("et_add");
                    emp_email= jobj.getString("et_email");
                    emp_contact = jobj.getString("et_contact");
                    emp_location =  jobj.getString("et_location");
                    emp_headquotor = jobj.getString("et_head_quar");
                    emp_order = jobj.getString("total_order_count");
                    emp_payment = jobj.getString("total_payment_count");
                    emp_expences = jobj.getString("total_expance_count");
                    emp_dealer = jobj.getString("num_dealer");


                    Log.i("#First#", "#emp_name# " + emp_name);
                    Log.i("#First#", "#emp_design# " + emp_design);
                    System.out.println("####design"+emp_design);

                    // The twelve adds for one row happen together after all the reads, so a
                    // failure never leaves one list longer than another.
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
                // data becomes null so that onPostExecute shows the error message for this tab.
                System.out.println("Error in http connection " + e.toString());
                data = null;
            }
            return null;
        }


        /**
         * Binds this tab's list on the main thread after the fetch, then installs the watcher that
         * filters it.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            if (data == null)
                Toast.makeText(Director_Employee_Report.this, "Could not load the employee list", Toast.LENGTH_SHORT).show();

            // Built even when data is null, so a failed reload after a tab switch shows an empty
            // or partial list and none of the previous tab's rows.
            adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
            listView.setAdapter(adapter);


            if (searchWatcher != null)
                Edt_Search.removeTextChangedListener(searchWatcher);
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {

                // Rebuilds the adapter on each edit from the full lists. With loaded names Amber,
                // alder, Birch, typing "B" gives one row, and erasing it brings all three back
                // through the empty-text branch.
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    String ss = arg0 + "";

                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();

                    if (ss.equals(""))
                    {
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);

                    }
                    else
                    {

                        // Lowercasing both sides makes "AL", "al" and "Al" all match alder.
                        for(int i=0;i<Employee_Name_List.size();i++){

                            if(Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase()))
                            {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));

                            }else {

                                adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this, Employee_Id_List, Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List, Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List, Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        // Last assignment in this callback, so this filtered adapter is what the
                        // user sees after typing.
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List1,Employee_Name_List1,matchingRows(Employee_Name_List, Employee_Designation_List, ss),matchingRows(Employee_Name_List, Employee_Address_List, ss),matchingRows(Employee_Name_List, Employee_Email_List, ss),Employee_Contact_List1,matchingRows(Employee_Name_List, Employee_Location_List, ss),matchingRows(Employee_Name_List, Employee_Headquator_List, ss),Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    }
                }
                // Called with the text before each edit; whatever it binds is overwritten by
                // onTextChanged right after.
                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,

                                              int arg3) {

                    String ss = arg0 + "";

                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();
                    if (ss.equals(""))
                    {
                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);

                    }
                    else
                    {

                        for(int i=0;i<Employee_Name_List.size();i++){

                            if(Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase()))
                            {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));

                            }else {

                                adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this, Employee_Id_List, Employee_Name_List, Employee_Designation_List, Employee_Address_List, Employee_Email_List, Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_order_List, Employee_payment_List, Employee_expences_List, Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Director_Employee_Report_Adapter(Director_Employee_Report.this,Employee_Id_List1,Employee_Name_List1,Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List1,Employee_Location_List,Employee_Headquator_List,Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    }
                }
                // No action is needed once the edit is done.
                @Override
                public void afterTextChanged(Editable arg0) {

                }
            });

        }

    }

}

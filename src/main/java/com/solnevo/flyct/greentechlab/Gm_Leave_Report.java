/*
 * Shows a list of employees fetched from one of three web endpoints, picked by three tappable
 * tabs, and lets the user narrow the list by typing a name prefix. onCreate reads the stored
 * user's id from the local SQLite database, wires up the tabs and starts the first tab's load.
 * Each tab runs its own AsyncTask. Its onPreExecute sets Design and shows a progress dialog. Its
 * doInBackground posts the id and parses employee_table into parallel id and name lists. Its
 * onPostExecute shows the count, binds a new Gm_Leave_Adapter and attaches a fresh search watcher.
 * All three tasks share the activity's lists, Design, adapter, dialog and watcher fields.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Gm_Leave_Adapter;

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

public class Gm_Leave_Report extends AppCompatActivity {
    Toolbar toolbar;
    SQLiteAdapter sqLiteAdapter;
    JSONObject jobj = null;
    /**
     * Employee_Id is sent as et_id in every request. Design is set by each task's onPreExecute to
     * "3", "4" or "5" and is handed to every adapter that the task or its watcher builds.
     */
    String Employee_Id, Design;
    /**
     * All three tasks share this one dialog field. Each onPreExecute replaces it, so an
     * onPostExecute dismisses whichever dialog was created most recently, not necessarily its own.
     */
    private ProgressDialog pDialog;
    /**
     * Count shows the number of loaded names in parentheses, and tv_tittle holds the fixed
     * heading.
     */
    TextView Count, tv_tittle;
    EditText Edt_Search;
    LinearLayout dth, mobile, electricity;
    RelativeLayout r_mobile, r_dth, r_electricity;
    private Typeface tf;
    NetworkUtils networkUtils;
    ListView listView;
    SQLiteAdapter dbhandle;
    /**
     * Employee_Id_List and Employee_Name_List are parallel lists: entry i in one belongs to entry
     * i in the other, because each parse loop appends to both together. The search filter relies
     * on this to copy the matching id for each matching name.
     */
    ArrayList<String> Employee_Id_List = new ArrayList<String>();
    ArrayList<String> Sr_No_List = new ArrayList<String>();
    ArrayList<String> Sr_No_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Name_List = new ArrayList<String>();

    /**
     * These are the filtered pair built by the search watcher. They are rebuilt from empty on
     * every text callback and bound in place of the full lists.
     */
    ArrayList<String> Employee_Id_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<String>();
    Gm_Leave_Adapter adapter;
    /**
     * Holds the watcher now attached to Edt_Search, so the next load can detach it before adding
     * its own.
     */
    TextWatcher searchWatcher;
    /**
     * Holds the name count as text; for example, a load of 12 entries gives "12", which is shown
     * as "(12)".
     */
    String tEmployee;


    /**
     * Sets up the screen and the tabs, then starts the first load at once. The reads from the
     * local database happen on the UI thread before any view is found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm__leave__report);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
        // The database is opened only for this read and closed right after it. If no user is
        // stored, the loop never runs and Employee_Id stays null for every request.
        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        // the id of the last stored user is used
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
        }
        dbhandle.close();


        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);

        Count = (TextView) findViewById(R.id.tv_count);
        tv_tittle.setText("Employee List");

        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);

        r_mobile = (RelativeLayout) findViewById(R.id.relativelayout_mobile);
        r_dth = (RelativeLayout) findViewById(R.id.relativelayout_dht);
        r_electricity = (RelativeLayout) findViewById(R.id.relativelayout_electricity);

        // Each tab listener highlights its own tab, resets the other two and starts a new task.
        // dth and electricity are assigned further down, but this listener reads them only on a
        // click, which comes after onCreate has assigned them.
        mobile = (LinearLayout) findViewById(R.id.l1_mobile);
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile.setBackgroundResource(R.drawable.layouttopselected);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttop);

                // A new task instance is created on each click because an AsyncTask instance can
                // be executed only once.
                new Area_Manager().execute();
            }
        });
        dth = (LinearLayout) findViewById(R.id.l1_dth);
        dth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mobile.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttopselected);
                electricity.setBackgroundResource(R.drawable.layouttop);

              new Sales_Officers().execute();
            }
        });
        electricity = (LinearLayout) findViewById(R.id.l1_electricity);
        electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mobile.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttopselected);

               new Field_Assistance().execute();
            }
        });
        // The first load runs without any setBackgroundResource call, so the tab backgrounds stay
        // as the layout sets them until a tab is tapped.
        new Area_Manager().execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here. For every item, including home after
        // finish(), the super result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the list from area_manager_emp_list.php and reads only et_id and et_name from each
     * record; it is the tab shown on start.
     */
    public class Area_Manager extends AsyncTask<String, Void, Void> {
        String success;
        boolean failed;
        JSONObject data;

        /**
         * Runs on the UI thread before the fetch starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Design is written before the fetch, so the adapters built later in onPostExecute and
            // in the watcher use this tab's value.
            Design = "3";
            pDialog = new ProgressDialog(Gm_Leave_Report.this);
            pDialog.setMessage("Please wait...");
            // The dialog is not cancelable, so a back press does not remove it; only onPostExecute
            // dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        /**
         * Runs off the UI thread. It fills the shared lists and keeps any failure in a flag,
         * because showing the error is left to onPostExecute.
         */
        @Override
        protected Void doInBackground(String... arg0) {
            // Fresh lists replace the old ones so a previous tab's entries never mix into this
            // load. This task also resets the filtered and Sr_No lists, while the other two tasks
            // reset only the main pair.
            Employee_Id_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Employee_Id_List1 = new ArrayList<String>();
            Employee_Name_List1 = new ArrayList<String>();
            Sr_No_List = new ArrayList<String>();
            Sr_No_List1 = new ArrayList<String>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            try {
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/gm_panel/area_manager_emp_list.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // A reply that is not JSON, or that lacks employee_table, throws here and reaches
                // the catch with both lists still empty.
                JSONArray data1 = data.getJSONArray("employee_table");

                // getString throws when a key is absent, which ends the loop at that record.
                // Records added before it stay, so a failure on the fourth record still leaves
                // three entries shown.
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");

                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);
                }
            } catch (Exception ex) {
                // The flag is read back on the UI thread, where the toast is shown.
                failed = true;
                System.out.println("Error in http connection " + ex.toString());
            }
            return null;
        }

        /**
         * Runs on the UI thread once the fetch ends, whether it succeeded or not.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // The count comes from the name list, so a partial load after a failure shows only
            // what was parsed.
            tEmployee = "" + Employee_Name_List.size();
            Count.setText("(" + tEmployee + ")");
            // The adapter is bound even after a failure, so the list shows whatever entries were
            // parsed, which may be none.
            adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
            listView.setAdapter(adapter);
            if (failed)
                Toast.makeText(Gm_Leave_Report.this, "Unable to load the list", Toast.LENGTH_SHORT).show();
            // filters the list by name prefix, ignoring case
            if (searchWatcher != null)
                Edt_Search.removeTextChangedListener(searchWatcher);
            // This is a new watcher rather than a reused one, and it stays attached until the next
            // load removes it.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {
                // Runs the same filter against the text as it was before the edit. onTextChanged
                // runs next on the new text, so its adapter is the one left showing.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    String ss = "" + s;
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    // Empty text restores the full lists.
                    if (!ss.equals("")) {

                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            // For example, with names "Alpha", "alpine" and "Beta", typing "AL"
                            // lowercases everything to "al". The first two match, and the ids at
                            // index 0 and 1 are copied.
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                            } else {
                                // This fallback binding is replaced by the setAdapter after the
                                // loop, so the filtered lists are what remain on screen.
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // If nothing matches, both filtered lists are empty and the list view
                        // shows no rows.
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List1, Employee_Name_List1);
                        listView.setAdapter(adapter);
                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                // Receives the text after the edit and applies the prefix filter to it.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String ss = "" + s;
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    // Text cleared back to empty binds the full lists again with the current
                    // Design.
                    if (!ss.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                            } else {
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List1, Employee_Name_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                // Nothing is done after the change, because both earlier callbacks already rebuilt
                // the list.
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Follows the same flow against all_so_under_gm.php with Design "4". Each record must carry
     * all twelve keys read below, but only et_id and et_name are kept.
     */
    public class Sales_Officers extends AsyncTask<String, Void, Void> {
        String success;
        boolean failed;
        JSONObject data;

        /**
         * Runs on the UI thread and sets this tab's Design before the fetch.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Design = "4";
            pDialog = new ProgressDialog(Gm_Leave_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        /**
         * Fetches and parses off the UI thread and records any failure in the flag.
         */
        @Override
        protected Void doInBackground(String... arg0) {
            // Only the main pair is reset here. The filtered lists keep their old contents until
            // the watcher rebuilds them on the next keystroke.
            Employee_Id_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            try {
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/gm_panel/all_so_under_gm.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("employee_table");

                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");
                    // Each of these getString calls throws if its key is absent, which ends the
                    // loop at that record. The values are read and logged but not stored.
                    String emp_design = jobj.getString("et_designation");
                    String emp_et_add = jobj.getString("et_add");
                    String emp_et_email = jobj.getString("et_email");
                    String emp_et_contact = jobj.getString("et_contact");
                    String emp_et_location = jobj.getString("et_location");
                    String emp_et_head_quar = jobj.getString("et_head_quar");
                    String emp_total_order_count = jobj.getString("total_order_count");
                    String emp_total_payment_count = jobj.getString("total_payment_count");
                    String emp_total_expance_count = jobj.getString("total_expance_count");
                    String emp_num_dealer = jobj.getString("num_dealer");
                    Log.i("#First#", "#emp_name# " + emp_name);

                    Log.i("#First#", "#emp_design# " + emp_design);
                    System.out.println("####design" + emp_design);

                        // Only the id and name go into the shared parallel lists, in the order of
                        // the reply.
                        Employee_Id_List.add(emp_id);
                        Employee_Name_List.add(emp_name);
                }
            } catch (Exception ex) {
                failed = true;
                System.out.println("Error in http connection " + ex.toString());
            }
            return null;
        }

        /**
         * Runs on the UI thread after the fetch, and Design still holds "4" unless another tab's
         * onPreExecute has run since.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // The count reflects only the records parsed before any failure.
            tEmployee = "" + Employee_Name_List.size();
            Count.setText("(" + tEmployee + ")");
            adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
            listView.setAdapter(adapter);
            if (failed)
                Toast.makeText(Gm_Leave_Report.this, "Unable to load the list", Toast.LENGTH_SHORT).show();
            // filters the list by name prefix, ignoring case
            if (searchWatcher != null)
                Edt_Search.removeTextChangedListener(searchWatcher);
            // The watcher reads the activity's fields at each call rather than values captured
            // here, so it filters whichever lists the latest load stored.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {
                // Filters against the text before the edit; the onTextChanged call that follows
                // decides the final list.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    String ss = "" + s;
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    if (!ss.equals("")) {

                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            // The match is a prefix test on lowercase copies of both strings; for
                            // example, "be" matches "Beta" but not "Abe".
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                            } else {
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List1, Employee_Name_List1);
                        listView.setAdapter(adapter);
                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                // Filters against the new text; its last setAdapter call leaves either the
                // filtered or the full lists bound.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String ss = "" + s;
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    if (!ss.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                            } else {
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List1, Employee_Name_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                // Nothing is done here, because the two earlier callbacks already did the
                // filtering.
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Follows the same flow against all_fa_under_gm.php with Design "5", and it requires the same
     * twelve keys on each record.
     */
    public class Field_Assistance extends AsyncTask<String, Void, Void> {
        String success;
        boolean failed;
        JSONObject data;

        /**
         * Runs on the UI thread and stores this tab's Design before the background work begins.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Design = "5";
            pDialog = new ProgressDialog(Gm_Leave_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        /**
         * Fetches and parses off the UI thread, and records any failure in the flag for
         * onPostExecute.
         */
        @Override
        protected Void doInBackground(String... arg0) {
            // Only the main pair is replaced, as in Sales_Officers. Entries from an earlier tab
            // are dropped before this fetch adds any.
            Employee_Id_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            try {
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/gm_panel/all_fa_under_gm.php?", nameValuePair);

                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // A reply that is not JSON, or that lacks employee_table, goes straight to the
                // catch with the new lists empty.
                JSONArray data1 = data.getJSONArray("employee_table");

                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    String emp_id = jobj.getString("et_id");
                    String emp_name = jobj.getString("et_name");
                    // A missing key in any of these reads stops the loop at that record, and the
                    // records already added are kept.
                    String emp_design = jobj.getString("et_designation");
                    String emp_et_add = jobj.getString("et_add");
                    String emp_et_email = jobj.getString("et_email");
                    String emp_et_contact = jobj.getString("et_contact");
                    String emp_et_location = jobj.getString("et_location");
                    String emp_et_head_quar = jobj.getString("et_head_quar");
                    String emp_total_order_count = jobj.getString("total_order_count");
                    String emp_total_payment_count = jobj.getString("total_payment_count");
                    String emp_total_expance_count = jobj.getString("total_expance_count");
                    String emp_num_dealer = jobj.getString("num_dealer");
                    Log.i("#First#", "#emp_name# " + emp_name);

                    Log.i("#First#", "#emp_design# " + emp_design);
                    System.out.println("####design" + emp_design);

                        // Both lists grow together, which keeps their indexes aligned for the
                        // filter.
                        Employee_Id_List.add(emp_id);
                        Employee_Name_List.add(emp_name);
                }
            } catch (Exception ex) {
                failed = true;
                System.out.println("Error in http connection " + ex.toString());
            }
            return null;
        }

        /**
         * Runs on the UI thread after the fetch and binds the result even when failed is set.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // For example, eight parsed records give "(8)" in Count.
            tEmployee = "" + Employee_Name_List.size();
            Count.setText("(" + tEmployee + ")");
            adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
            listView.setAdapter(adapter);
            if (failed)
                Toast.makeText(Gm_Leave_Report.this, "Unable to load the list", Toast.LENGTH_SHORT).show();
            // filters the list by name prefix, ignoring case
            if (searchWatcher != null)
                Edt_Search.removeTextChangedListener(searchWatcher);
            // This replaces any watcher left by an earlier load, so typing filters only this tab's
            // lists.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {
                // Same filter on the text before the edit; its result is replaced by the
                // onTextChanged call that follows.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    String ss = "" + s;
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    if (!ss.equals("")) {

                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                            } else {
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List1, Employee_Name_List1);
                        listView.setAdapter(adapter);
                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                // The prefix filter on the new text. An empty result empties the list rather than
                // falling back to the full one.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String ss = "" + s;
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    if (!ss.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                            } else {
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List1, Employee_Name_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Design, Employee_Id_List, Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                // Left empty; the list is rebuilt only in the two earlier callbacks.
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}

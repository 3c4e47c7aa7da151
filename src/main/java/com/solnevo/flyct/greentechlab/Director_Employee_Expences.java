/*
 * Shows one employee's expense breakdown, picked by the "id" and "name" extras of the launching
 * Intent, and lets the user narrow it to a from/to date range. Two AsyncTasks call the same
 * endpoint: employeeExpences1 runs once at the end of onCreate and sends only the employee id,
 * while employeeExpences runs on each search tap and also sends both dates. Each task parses
 * "total" and the "report_excen" array into the activity's shared string fields in the background.
 * Its onPostExecute then copies those fields into the TextViews with an "   Rs" suffix. The tasks
 * also share the pDialog field, and both need networkUtils and the views from onCreate to be set
 * first.
 */
package com.solnevo.flyct.greentechlab;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen opened with an Intent carrying "id" and "name" extras; the Toolbar's up arrow closes it
 * through onOptionsItemSelected.
 */
public class Director_Employee_Expences extends AppCompatActivity {

    /**
     * Shared by both tasks: each onPreExecute puts a new dialog here, and each onPostExecute
     * dismisses whichever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;
    JSONObject jobj = null;

    private EditText ed_FDate, ed_ToDate;

    private TextView tv_Name, tv_Busfair, tv_Railfair, tv_Jeep, tv_Fuel, tv_Lodging, tv_DA, tv_Postage, tv_Other, tv_Total;

    ImageView Search;

    /**
     * eId is sent as "et_id" in every request; eName is only displayed.
     */
    String eId, eName;
    /**
     * Written on the background thread by whichever task last parsed a response, and read in
     * onPostExecute; until a parse succeeds they stay null and print as "null   Rs".
     */
    String exp_Bus, exp_Rail, exp_Jeep, exp_Fuel, exp_Lodging, exp_DA, exp_Postage, exp_Other;
    String Total;

    NetworkUtils networkUtils;

    /**
     * mYear, mMonth and mDay seed each picker with today's date; year, month and day keep the last
     * date chosen in either picker, since both pickers write the same three fields.
     */
    private int mYear, mMonth, mDay, day, month, year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__employee__expences);

        Toolbar toolbar = (Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be created before any task runs, because doInBackground calls networkUtils
        // directly.
        networkUtils = new NetworkUtils();

        Intent intent = getIntent();
        eId = intent.getExtras().getString("id");
        eName = intent.getExtras().getString("name");

        System.out.println("######Employee_Id====="+eId);

        Search = (ImageView)findViewById(R.id.img_search);
        ed_FDate = (EditText)findViewById(R.id.ed_fdate);
        ed_ToDate = (EditText)findViewById(R.id.ed_tdate);

        tv_Name = (TextView)findViewById(R.id.tv_employee);
        tv_Busfair = (TextView)findViewById(R.id.ed_busfair);
        tv_Railfair = (TextView)findViewById(R.id.ed_railfair);
        tv_Jeep = (TextView)findViewById(R.id.ed_jeep);
        tv_Fuel = (TextView)findViewById(R.id.ed_fuel);
        tv_Lodging = (TextView)findViewById(R.id.ed_lodging);
        tv_DA = (TextView)findViewById(R.id.ed_da);
        tv_Postage = (TextView)findViewById(R.id.ed_postage);
        tv_Other = (TextView)findViewById(R.id.ed_other);
        tv_Total = (TextView)findViewById(R.id.ed_total);

        // The name is only shown; it is never sent to the server.
        tv_Name.setText("Employee: "+eName);

        ed_FDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // calender class's instance and get current date , month and year from calender
                Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_Employee_Expences.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based, so the text below adds one to
                                // monthOfYear before printing it.
                                year = Year;
                                month = monthOfYear;
                                day = dayOfMonth;

                                // Pads month and day to two digits, giving year-MM-DD. monthOfYear
                                // < 9 means the printed month is 1 to 9. For example, monthOfYear
                                // 4 and dayOfMonth 3 take the first branch and append "-05-03",
                                // while monthOfYear 10 and dayOfMonth 3 take the second and append
                                // "-11-03".
                                if(dayOfMonth < 10 && monthOfYear < 9){
                                    ed_FDate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }
                                else if(dayOfMonth < 10){
                                    ed_FDate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }
                                else if(monthOfYear < 9){
                                    ed_FDate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                                else {
                                    ed_FDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        ed_ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // calender class's instance and get current date , month and year from calender
                Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_Employee_Expences.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Same shared fields as the from-date picker, so choosing the
                                // to-date overwrites the from-date's year, month and day.
                                year = Year;
                                month = monthOfYear;
                                day = dayOfMonth;

                                // Same zero-padding rule as the from-date picker; only the target
                                // EditText differs.
                                if(dayOfMonth < 10 && monthOfYear < 9){
                                    ed_ToDate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }
                                else if(dayOfMonth < 10){
                                    ed_ToDate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }
                                else if(monthOfYear < 9){
                                    ed_ToDate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                                else {
                                    ed_ToDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // A new task is built on every tap because an AsyncTask instance can run only once.
        // Building it here also makes its field initializers read the date fields as they are at
        // tap time.
        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new employeeExpences().execute();
            }
        });

        // Loads the employee's figures without any date filter as soon as the screen opens.
        new employeeExpences1().execute();

    }//#####end of onCreate method#######


    /**
     * Search by date range: sends the id plus both dates, then fills the shared expense fields and
     * the TextViews.
     */
    public class employeeExpences extends AsyncTask<String, Void, Void>
    {
        /**
         * Runs when the task is constructed on the UI thread, so a date typed or picked after the
         * tap is not part of this request. An empty field is sent as an empty string.
         */
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();

        String success;
        JSONObject data;
        /**
         * Set only in the catch block; onPostExecute reads it after doInBackground returns.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // Not cancelable, so the user waits until onPostExecute dismisses the dialog.
            pDialog = new ProgressDialog(Director_Employee_Expences.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            // Parameter names the endpoint reads: "et_id" for the employee, "fdate" and "tdate"
            // for the range.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id", eId));
            nameValuePair.add(new BasicNameValuePair("fdate", FDate));
            nameValuePair.add(new BasicNameValuePair("tdate", TDate));

            Log.i("##eId: ", ""+eId);
            Log.i("##FDate: ", ""+FDate);
            Log.i("##TDate: ", ""+TDate);

            String strResponse = null;
            try {

                strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/director/director_emp_expence.php?", nameValuePair);
                Log.i("##","#strResponse#: "+strResponse);

                // Checking for JSON data
                data = new JSONObject(strResponse);
                // Total is set before the array is read. If the array is missing or malformed, the
                // new total is shown next to the item values from the previous load.
                Total = data.getString("total");

                // Each element of "report_excen" is expected to hold eight string fields, one per
                // expense kind.
                JSONArray data1 = data.getJSONArray("report_excen");

                // Each element overwrites the same fields, so only the last element's values are
                // displayed. An empty array leaves the previous values in place.
                for (int i = 0; i < data1.length(); i++)
                {
                    JSONObject jobj = data1.getJSONObject(i);

                    exp_Bus = jobj.getString("ex_bus");
                    exp_Rail= jobj.getString("ex_rail");
                    exp_Jeep = jobj.getString("ex_j_b_km");
                    exp_Fuel = jobj.getString("ex_fuel");
                    exp_Lodging = jobj.getString("ex_loadg");
                    exp_DA = jobj.getString("ex_d_a");
                    exp_Postage = jobj.getString("ex_postage");
                    exp_Other = jobj.getString("ex_other");

                    System.out.println("##exp_Bus: "+exp_Bus);
                    System.out.println("##exp_Rail: "+exp_Rail);
                    System.out.println("##exp_Jeep: "+exp_Jeep);
                    System.out.println("##exp_Fuel: "+exp_Fuel);
                    System.out.println("##exp_Lodging: "+exp_Lodging);
                    System.out.println("##exp_DA: "+exp_DA);
                    System.out.println("##exp_Postage: "+exp_Postage);
                    System.out.println("##exp_Other: "+exp_Other);
                }

            }
            catch (Exception e)
            {
                // Any network or JSON failure ends up here; onPostExecute still runs, shows
                // whatever the fields already hold and says that the search failed.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            // The task returns no result; everything it produces reaches the UI through the
            // activity's fields.
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
            // The check avoids dismissing a dialog that is no longer showing.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // The toast is shown first, but the TextViews below are still overwritten, so a failed
            // load shows the last good or null values.
            if (failed) {
                Toast.makeText(Director_Employee_Expences.this, "Unable to load expenses...!", Toast.LENGTH_LONG).show();
            }

            // Values are shown exactly as the server sent them, with no numeric parsing or
            // formatting.
            tv_Busfair.setText(exp_Bus+"   Rs");
            tv_Railfair.setText(exp_Rail+"   Rs");
            tv_Jeep.setText(exp_Jeep+"   Rs");
            tv_Fuel.setText(exp_Fuel+"   Rs");
            tv_Lodging.setText(exp_Lodging+"   Rs");
            tv_DA.setText(exp_DA+"   Rs");
            tv_Postage.setText(exp_Postage+"   Rs");
            tv_Other.setText(exp_Other+"   Rs");
            tv_Total.setText(Total+"   Rs");
        }
    }


    /**
     * Initial load for the employee: the request carries only the id, and the response is parsed
     * and displayed the same way as the date-range search.
     */
    public class employeeExpences1 extends AsyncTask<String, Void, Void>
    {
        /**
         * Read when the task is built at the end of onCreate, before the user can pick a date.
         * They are only logged and never sent.
         */
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();

        String success;
        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = new ProgressDialog(Director_Employee_Expences.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            // No "fdate" or "tdate" pair is added, which is the only difference in the request
            // from the search task.
            nameValuePair.add(new BasicNameValuePair("et_id", eId));

            System.out.println("#####Employee_Id====="+eId);
            Log.i("##eId: ", ""+eId);
            Log.i("##FDate: ", ""+FDate);
            Log.i("##TDate: ", ""+TDate);

            String strResponse = null;
            try {

                strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/director/director_emp_expence.php?", nameValuePair);
                Log.i("##","#strResponse#: "+strResponse);

                // Checking for JSON data
                data = new JSONObject(strResponse);
                // Same response shape and partial-update behaviour as the search task: the total
                // is stored before the item array is read.
                Total = data.getString("total");

                JSONArray data1 = data.getJSONArray("report_excen");

                // As in the search task, the last element of the array wins.
                for (int i = 0; i < data1.length(); i++)
                {
                    JSONObject jobj = data1.getJSONObject(i);

                    exp_Bus = jobj.getString("ex_bus");
                    exp_Rail= jobj.getString("ex_rail");
                    exp_Jeep = jobj.getString("ex_j_b_km");
                    exp_Fuel = jobj.getString("ex_fuel");
                    exp_Lodging = jobj.getString("ex_loadg");
                    exp_DA = jobj.getString("ex_d_a");
                    exp_Postage = jobj.getString("ex_postage");
                    exp_Other = jobj.getString("ex_other");

                    Log.i("##exp_Bus: ", ""+exp_Bus);
                    Log.i("##exp_Rail: ", ""+exp_Rail);
                    Log.i("##exp_Jeep: ", ""+exp_Jeep);
                    Log.i("##exp_Fuel: ", ""+exp_Fuel);
                    Log.i("##exp_Lodging: ", ""+exp_Lodging);
                    Log.i("##exp_DA: ", ""+exp_DA);
                    Log.i("##exp_Postage: ", ""+exp_Postage);
                    Log.i("##exp_Other: ", ""+exp_Other);
                }

            }
            catch (Exception e)
            {
                // Any failure ends up here; onPostExecute still shows whatever the fields already
                // hold, and says that the load failed.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // The failure toast does not stop the fields from being written to the TextViews.
            if (failed) {
                Toast.makeText(Director_Employee_Expences.this, "Unable to load expenses...!", Toast.LENGTH_LONG).show();
            }

            // Writes the same nine TextViews as the search task, so whichever task finishes last
            // decides what is shown.
            tv_Busfair.setText(exp_Bus+"   Rs");
            tv_Railfair.setText(exp_Rail+"   Rs");
            tv_Jeep.setText(exp_Jeep+"   Rs");
            tv_Fuel.setText(exp_Fuel+"   Rs");
            tv_Lodging.setText(exp_Lodging+"   Rs");
            tv_DA.setText(exp_DA+"   Rs");
            tv_Postage.setText(exp_Postage+"   Rs");
            tv_Other.setText(exp_Other+"   Rs");
            tv_Total.setText(Total+"   Rs");
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the Toolbar's home (up) button is handled; it closes this screen.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
        }
        // Reached for every item, including home after finish(), so the superclass still sees the
        // selection.
        return super.onOptionsItemSelected(menuItem);
    }
}

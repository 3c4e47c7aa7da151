/*
 * Shows a director's expense report: bus, rail, jeep, fuel, lodging, DA, postage and other
 * amounts, plus a total. On creation the activity fetches the report once, without dates, through
 * employeeExpences1. Tapping the search icon runs employeeExpences, which sends the from and to
 * dates picked in the two date fields. Both tasks fill the same shared string fields on the
 * background thread, then copy them into the text views on the UI thread while a progress dialog
 * is shown. A failed request or parse shows a toast and leaves the views as they were.
 */
package com.solnevo.flyct.greentechlab;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_All_Expences_Report extends AppCompatActivity {

    /**
     * These strings hold the last parsed report values: whichever task ran most recently writes
     * them, and its onPostExecute reads them.
     */
    String eName,eId,Employee_Id,Total,exp_Bus,exp_Rail,exp_Jeep,exp_Fuel,exp_Lodging,exp_DA,exp_Postage,exp_Other,exp_Total;
    private TextView tv_Name,tv_Busfair,tv_Railfair,tv_Jeep,tv_Fuel,tv_Lodging,tv_DA,tv_Postage,tv_Other,tv_Total;
    ImageView Search;
    private EditText ed_FDate,ed_ToDate;
    private int mYear;
    private int mMonth;
    /**
     * mYear, mMonth and mDay seed each picker with today's date; year, month and day hold the last
     * picked date, with month zero-based as the picker delivers it.
     */
    private int mDay, year, month, day;

    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    /**
     * Both task classes share this dialog: each onPreExecute replaces the field, and each
     * onPostExecute dismisses whatever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;
    JSONObject jobj = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_director__all__expences__report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//Add this line of code to display Back icon

        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // The loop keeps only the last user's cust_id in Employee_Id, so with several stored users
        // the last one wins; with none, Employee_Id stays null.
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
        }
        // The adapter is closed right after reading, so any later database access in this activity
        // must reopen it first.
        dbhandle.close();

        Search = (ImageView) findViewById(R.id.img_search);
        ed_FDate = (EditText) findViewById(R.id.ed_fdate);
        ed_ToDate= (EditText) findViewById(R.id.ed_tdate);

        tv_Name = (TextView) findViewById(R.id.tv_employee);
        tv_Busfair = (TextView) findViewById(R.id.ed_busfair);
        tv_Railfair = (TextView) findViewById(R.id.ed_railfair);
        tv_Jeep = (TextView) findViewById(R.id.ed_jeep);
        tv_Fuel = (TextView) findViewById(R.id.ed_fuel);
        tv_Lodging = (TextView) findViewById(R.id.ed_lodging);
        tv_DA = (TextView) findViewById(R.id.ed_da);
        tv_Postage = (TextView) findViewById(R.id.ed_postage);
        tv_Other = (TextView) findViewById(R.id.ed_other);
        tv_Total = (TextView) findViewById(R.id.ed_total);

        tv_Name.setText("Employee: "+eName);

        ed_FDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap re-reads the current date, so the picker opens on today rather than on
                // the previously chosen date.
                final Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Director_All_Expences_Report.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;

                        // monthOfYear is zero-based, so values 0 to 8 become months 1 to 9 and
                        // need a leading zero; days below 10 need one too. Example: monthOfYear 2
                        // and dayOfMonth 5 give "Y-03-05", while monthOfYear 10 and dayOfMonth 21
                        // give "Y-11-21". Every branch yields yyyy-MM-dd, the form sent as fdate.
                        if (dayOfMonth < 10 && monthOfYear<9) {
                            ed_FDate.setText(year + "" + "-0" + (monthOfYear + 1) + "-0"+ dayOfMonth);
                        }else if (dayOfMonth < 10 ){
                            ed_FDate.setText(year + "" + "-" + (monthOfYear + 1) + "-0"+ dayOfMonth);
                        }else if(monthOfYear <9){
                            ed_FDate.setText(year + "" + "-0" + (monthOfYear + 1) + "-"+ dayOfMonth);
                        }else{
                            ed_FDate.setText(year + "" + "-" + (monthOfYear + 1) + "-"+ dayOfMonth);
                        }
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        ed_ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Director_All_Expences_Report.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // The same zero padding as the from-date field produces yyyy-MM-dd for the
                        // tdate parameter.
                        if (dayOfMonth < 10 && monthOfYear<9) {
                            ed_ToDate.setText(year + "" + "-0" + (monthOfYear + 1) + "-0"+ dayOfMonth);
                        }else if (dayOfMonth < 10 ){
                            ed_ToDate.setText(year + "" + "-" + (monthOfYear + 1) + "-0"+ dayOfMonth);
                        }else if(monthOfYear <9){
                            ed_ToDate.setText(year + "" + "-0" + (monthOfYear + 1) + "-"+ dayOfMonth);
                        }else{
                            ed_ToDate.setText(year + "" + "-" + (monthOfYear + 1) + "-"+ dayOfMonth);
                        }
                    }
                }, mYear, mMonth, mDay);
                dpd.show();

            }
        });

        Search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap creates a fresh task because an AsyncTask instance can run only once;
                // its field initializers read the two date fields at this moment.
                new Director_All_Expences_Report.employeeExpences().execute();
            }

        });
        // Starts the undated load at once, so the screen shows figures before the user picks any
        // dates.
        new Director_All_Expences_Report.employeeExpences1().execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the Up/Home button is handled; after finish() the call still falls through to the
        // superclass, whose result is returned.
        switch (menuItem.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Requests the report for a date range. FDate and TDate are captured on the UI thread when the
     * task object is constructed, so edits made after execute() do not change the request.
     */
    public class employeeExpences extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();
        /**
         * Stays null on success; any exception in doInBackground sets it to "error", and
         * onPostExecute uses it to choose between the toast and updating the views.
         */
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Expences_Report.this);
            pDialog.setMessage("Please wait...");
            // The dialog cannot be dismissed with back, so it closes only from onPostExecute.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("fdate",FDate));
            nameValuePair.add(new BasicNameValuePair("tdate",TDate));
            Log.i("##FDate: ", "" + FDate);
            Log.i("##TDate: ", "" + TDate);

            try {
                // The dates go out as the fdate and tdate parameters; an empty field sends an
                // empty string.
                String strResponse = networkUtils.getNormalResponce("https://reports.example/new_webservices/gm_panel/director_all_emp_expence.php?", nameValuePair);
                Log.i("##", "#strResponse#: " + strResponse);
                // The response must be a JSON object with a "total" string and a "report_excen"
                // array; a missing key or malformed body throws and lands in the catch.
                data = new JSONObject(strResponse);
                // Total is assigned before the array is read, so a response with a total but no
                // array still throws and sets the failure flag after Total has changed.
                Total = data.getString("total");

                JSONArray data1 = data.getJSONArray("report_excen");
                // Each element overwrites the same fields, so only the last element's values reach
                // the views; an empty array leaves the previous values in place.
                for(int i=0;i<data1.length();i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    exp_Bus = jobj.getString("ex_bus");
                    exp_Rail = jobj.getString("ex_rail");
                    exp_Jeep = jobj.getString("ex_j_b_km");
                    exp_Fuel = jobj.getString("ex_fuel");
                    exp_Lodging = jobj.getString("ex_loadg");
                    exp_DA = jobj.getString("ex_d_a");
                    exp_Postage = jobj.getString("ex_postage");
                    exp_Other = jobj.getString("ex_other");

                    Log.i("##exp_Bus: ", "" + exp_Bus);
                    Log.i("##exp_Rail: ", "" + exp_Rail);
                    Log.i("##exp_Jeep: ", "" + exp_Jeep);
                    Log.i("##exp_Fuel: ", "" + exp_Fuel);
                    Log.i("##exp_Lodging: ", "" + exp_Lodging);
                    Log.i("##exp_DA: ", "" + exp_DA);
                    Log.i("##exp_Postage: ", "" + exp_Postage);
                    Log.i("##exp_Other: ", "" + exp_Other);
                }
            }catch(Exception e)
            {
                // The catch covers network, JSON and key errors alike; only the flag marks the
                // failure, and fields already filled are not reset.
                System.out.println("Error in http connection "+e.toString());
                success = "error";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the success check, so it closes on failure as well.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (success != null) {
                Toast.makeText(Director_All_Expences_Report.this, "Unable to load report, please try again.", Toast.LENGTH_LONG).show();
                return;
            }
            // Values are shown exactly as the server sent them, with the currency suffix appended;
            // nothing is parsed as a number here.
            tv_Busfair.setText(exp_Bus + "  Rs.");
            tv_Railfair.setText(exp_Rail + "  Rs.");
            tv_Jeep.setText(exp_Jeep + "  Rs.");
            tv_Fuel.setText(exp_Fuel + "  Rs.");
            tv_Lodging.setText(exp_Lodging + "  Rs.");
            tv_DA.setText(exp_DA + "  Rs.");
            tv_Postage.setText(exp_Postage + "  Rs.");
            tv_Other.setText(exp_Other + "  Rs.");
            tv_Total.setText(Total + "  Rs.");

        }
    }

    /**
     * Undated variant started from onCreate; it calls getResponce with the bare URL, so no fdate
     * or tdate accompanies the request.
     */
    public class employeeExpences1 extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Expences_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // Unlike the dated task, no parameters are sent, so the contents of the date
                // fields play no part in this request.
                String strResponse = networkUtils.getResponce("https://reports.example/new_webservices/gm_panel/director_all_emp_expence.php?");
                Log.i("##", "#strResponse#: " + strResponse);
                data = new JSONObject(strResponse);
                Total = data.getString("total");
                JSONArray data1 = data.getJSONArray("report_excen");
                // As in the dated task, the last array element decides what the views show.
                for(int i=0;i<data1.length();i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    exp_Bus = jobj.getString("ex_bus");
                    exp_Rail = jobj.getString("ex_rail");
                    exp_Jeep = jobj.getString("ex_j_b_km");
                    exp_Fuel = jobj.getString("ex_fuel");
                    exp_Lodging = jobj.getString("ex_loadg");
                    exp_DA = jobj.getString("ex_d_a");
                    exp_Postage = jobj.getString("ex_postage");
                    exp_Other = jobj.getString("ex_other");

                    Log.i("##exp_Bus: ", "" + exp_Bus);
                    Log.i("##exp_Rail: ", "" + exp_Rail);
                    Log.i("##exp_Jeep: ", "" + exp_Jeep);
                    Log.i("##exp_Fuel: ", "" + exp_Fuel);
                    Log.i("##exp_Lodging: ", "" + exp_Lodging);
                    Log.i("##exp_DA: ", "" + exp_DA);
                    Log.i("##exp_Postage: ", "" + exp_Postage);
                    Log.i("##exp_Other: ", "" + exp_Other);
                }
            }catch(Exception e)
            {
                System.out.println("Error in http connection "+e.toString());
                success = "error";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Failure handling matches the dated task: a toast, and the views keep whatever they
            // showed before.
            if (success != null) {
                Toast.makeText(Director_All_Expences_Report.this, "Unable to load report, please try again.", Toast.LENGTH_LONG).show();
                return;
            }
            tv_Busfair.setText(exp_Bus + "  Rs.");
            tv_Railfair.setText(exp_Rail + "  Rs.");
            tv_Jeep.setText(exp_Jeep + "  Rs.");
            tv_Fuel.setText(exp_Fuel + "  Rs.");
            tv_Lodging.setText(exp_Lodging + "  Rs.");
            tv_DA.setText(exp_DA + "  Rs.");
            tv_Postage.setText(exp_Postage + "  Rs.");
            tv_Other.setText(exp_Other + "  Rs.");
            tv_Total.setText(Total + "  Rs.");

        }
    }
}

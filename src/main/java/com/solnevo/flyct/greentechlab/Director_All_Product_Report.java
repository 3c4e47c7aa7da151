/*
 * Shows a product-wise sales report for the director: rows of product name, packing, quantity and
 * amount, plus a total amount, all fetched as JSON from a report web service. On creation it
 * starts an unfiltered load. The two date fields open pickers that write yyyy-MM-dd text, and the
 * search icon starts a second load that posts both dates. Each load is an AsyncTask that rebuilds
 * the four parallel lists and the total off the main thread, then hands them to
 * Product_Report_Adapter in onPostExecute. Both tasks share the activity fields for the lists, the
 * total and the progress dialog, so the task that completes last decides what is shown.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Product_Report_Adapter;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_All_Product_Report extends AppCompatActivity {

    SQLiteAdapter dbhelper;
    private EditText ed_FDate, ed_ToDate;
    TextView tv_Amount;

    /**
     * Written by whichever task last parsed a response in doInBackground, and read in that task's
     * onPostExecute.
     */
    String tAmount;

    /**
     * mYear, mMonth and mDay hold today's date and only set where each picker opens. year, month
     * and day hold the last picked values, with month zero-based as DatePicker reports it.
     */
    private int mDay;
    private int mMonth;
    private int mYear;
    private int day;
    private int month;
    private int year;
    ImageView Search;

    NetworkUtils networkUtils;
    Product_Report_Adapter adapter;
    JSONObject jobj = null;

    /**
     * Four parallel lists in which index i of each list describes the same product row. They must
     * stay the same length because the adapter receives them together. Each task replaces them
     * with new lists rather than clearing the old ones.
     */
    ArrayList<String> prod_name_list = new ArrayList<>();
    ArrayList<String> prod_packing_list = new ArrayList<>();
    ArrayList<String> prod_qty_list = new ArrayList<>();
    ArrayList<String> prod_amount_list = new ArrayList<>();
    ListView list;

    String emp_id;

    /**
     * Shared by both tasks: each onPreExecute replaces it with a new dialog, and each
     * onPostExecute dismisses whichever dialog is current.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all__product__report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        ArrayList<User> userdata = dbhelper.retrieveAllUser();
        // Each pass overwrites emp_id, so after the loop it holds the customer id of the last
        // stored user, or stays null when no user rows exist.
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();

            Log.i("##EMPID", "" + emp_id);
        }
        // The helper is closed as soon as the user rows are read; nothing else in this activity
        // uses the database.
        dbhelper.close();

        tv_Amount = (TextView) findViewById(R.id.tv_tamount);
        Search = (ImageView) findViewById(R.id.img_search);

        ed_FDate = (EditText) findViewById(R.id.ed_fdate);
        ed_ToDate = (EditText) findViewById(R.id.ed_tdate);

        list = (ListView) findViewById(R.id.lv_sales);

        ed_FDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, and the chosen values arrive later in
                // onDateSet.
                final Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Director_All_Product_Report.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {

                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;

                        // Format as yyyy-MM-dd with zero-padded month and day
                        if(day < 10 && month < 9){
                            // month is zero-based, so month < 9 means the shown month (month + 1)
                            // has one digit and needs a leading zero. For example, monthOfYear 2
                            // and dayOfMonth 5 take this branch and give year-03-05, while
                            // monthOfYear 10 and dayOfMonth 12 reach the last branch and give
                            // year-11-12.
                            ed_FDate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        }
                        else if (day < 10){
                            ed_FDate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        }
                        else if(month < 9){
                            ed_FDate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                        else
                        ed_FDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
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

                DatePickerDialog dpd = new DatePickerDialog(Director_All_Product_Report.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {

                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;

                        // Format as yyyy-MM-dd with zero-padded month and day
                        if(day < 10 && month < 9){
                            // Uses the same branch rules as the from-date picker, so both fields
                            // end up in the same yyyy-MM-dd form.
                            ed_ToDate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        }
                        else if (day < 10){
                            ed_ToDate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        }
                        else if(month < 9){
                            ed_ToDate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                        else
                        ed_ToDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String FDate = ed_FDate.getText().toString();
                String TDate = ed_ToDate.getText().toString();

                // Only emptiness is checked before the filtered task runs; the two strings are
                // passed on as they stand.
                if (FDate.equals(""))
                    Toast.makeText(getApplicationContext(), "Enter First Date..!!", Toast.LENGTH_SHORT).show();
                else if (TDate.equals(""))
                    Toast.makeText(getApplicationContext(), "Enter Last Date..!!", Toast.LENGTH_SHORT).show();
                else {
                    // The new task captures both field texts in its field initialisers at
                    // construction time, so later edits do not change this request.
                    new allComplents().execute();
                }
            }
        });

        // Initial load without a date range
        new allComplents1().execute();
    }

    /**
     * Unfiltered load: requests the report through getResponce with no date parameters and shows
     * whatever total and rows the service returns.
     */
    public class allComplents1 extends AsyncTask<String, Void, Void> {

        JSONObject data;
        String success;

        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Product_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);

            pDialog.show();


        }

        @Override
        protected Void doInBackground(String... params) {
            // New list objects are created, so the adapter attached by an earlier run keeps
            // pointing at the old lists until it is replaced.
            prod_name_list = new ArrayList<>();
            prod_packing_list = new ArrayList<>();
            prod_qty_list = new ArrayList<>();
            prod_amount_list = new ArrayList<>();

            ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // Any exception from the request, from a body that is not a JSON object, or from a
                // missing key lands in the catch below.
                String strResponse = networkUtils.getResponce("https://reports.example/new_webservices/gm_panel/director_product_report_date_wise.php");
                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);

                tAmount = data.getString("total_amount");

                JSONArray data1 = data.getJSONArray("cust_details");

                // Each element of cust_details appends exactly one entry to each of the four
                // lists, which keeps them aligned by index.
                for (int i = 0; i < data1.length(); i++) {

                    JSONObject jobj = data1.getJSONObject(i);

                    String prod_Name = jobj.getString("product_name");
                    String prod_Packing = jobj.getString("packing");
                    String prod_Qty = jobj.getString("total");
                    String prod_Amount = jobj.getString("amount");

                    prod_name_list.add(prod_Name);
                    prod_packing_list.add(prod_Packing);
                    prod_qty_list.add(prod_Qty);
                    prod_amount_list.add(prod_Amount);
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // This is the only place success is assigned. On a normal run it stays null, which
                // the null-safe "0".equals check below treats as success.
                success = "0";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();

            // On failure the previous total and adapter stay on screen. Rows parsed before the
            // exception are kept in the lists but are not shown.
            if ("0".equals(success)) {
                Toast.makeText(getApplicationContext(), "Unable to load report..!!", Toast.LENGTH_SHORT).show();
                return;
            }

            tv_Amount.setText("Total Amount: " + tAmount + " Rs.");

            // A new adapter is built instead of notifying the old one, because doInBackground
            // replaced the list objects.
            adapter = new Product_Report_Adapter(Director_All_Product_Report.this, prod_name_list, prod_packing_list, prod_qty_list, prod_amount_list);
            list.setAdapter(adapter);
        }
    }

    /**
     * Date-filtered load: uses the same parsing and display as allComplents1, but posts ddate1 and
     * ddate2 through getNormalResponce to the same endpoint.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {

        JSONObject data;
        String success;

        /**
         * Read on the main thread when execute() is prepared, so doInBackground uses these copies
         * and never touches the EditTexts.
         */
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Product_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);

            pDialog.show();


        }

        @Override
        protected Void doInBackground(String... params) {
            prod_name_list = new ArrayList<>();
            prod_packing_list = new ArrayList<>();
            prod_qty_list = new ArrayList<>();
            prod_amount_list = new ArrayList<>();

            ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            // ddate1 carries the from date and ddate2 the to date, both in the picker's yyyy-MM-dd
            // text form.
            nameValuePair.add(new BasicNameValuePair("ddate1", FDate));
            nameValuePair.add(new BasicNameValuePair("ddate2", TDate));

            try {
                String strResponse = networkUtils.getNormalResponce("https://reports.example/new_webservices/gm_panel/director_product_report_date_wise.php", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);

                tAmount = data.getString("total_amount");

                JSONArray data1 = data.getJSONArray("cust_details");

                for (int i = 0; i < data1.length(); i++) {

                    JSONObject jobj = data1.getJSONObject(i);

                    String prod_Name = jobj.getString("product_name");
                    String prod_Packing = jobj.getString("packing");
                    String prod_Qty = jobj.getString("total");
                    String prod_Amount = jobj.getString("amount");

                    prod_name_list.add(prod_Name);
                    prod_packing_list.add(prod_Packing);
                    prod_qty_list.add(prod_Qty);
                    prod_amount_list.add(prod_Amount);
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                success = "0";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();

            // On failure, as in the unfiltered task, the earlier report remains visible.
            if ("0".equals(success)) {
                Toast.makeText(getApplicationContext(), "Unable to load report..!!", Toast.LENGTH_SHORT).show();
                return;
            }

            tv_Amount.setText("Total Amount: " + tAmount + " Rs.");

            adapter = new Product_Report_Adapter(Director_All_Product_Report.this, prod_name_list, prod_packing_list, prod_qty_list, prod_amount_list);
            list.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The up arrow enabled in onCreate closes this screen. The call still falls through to
        // super, and super's result is returned.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}

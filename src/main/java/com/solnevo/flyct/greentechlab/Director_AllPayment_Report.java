/*
 * Shows customer payment records in a list for a director, with a payment count and a total.
 * onCreate reads the stored user, wires up a date field and a search button, and starts
 * allComplents right away; that task fetches all payments with no filter. Pressing search with a
 * date starts allComplents1, which sends that date as tdate to the same endpoint. Both tasks share
 * the activity's progress dialog, the parallel payment lists and the count and total values.
 * doInBackground refills these off the main thread, and onPostExecute either shows an error toast
 * or builds a Director_Allpayment_Adapter from the lists.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Allpayment_Adapter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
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

public class Director_AllPayment_Report extends AppCompatActivity {
    NetworkUtils networkUtils;
    Toolbar toolbar;
    JSONObject jobj = null;
    ListView listView;
    private ProgressDialog pDialog;
    Director_Allpayment_Adapter adapter;
    ArrayList<String> search_medicine_list;
    /**
     * Parallel lists: entry i of each list from here to Payment_status_List belongs to the same
     * element of the response's cust_details array. Both tasks append to all seven lists in one
     * loop pass, and the adapter takes them as aligned columns.
     */
    ArrayList<String> Payment_Id_List;
    ArrayList<String> Customer_Name_List;
    ArrayList<String> Employee_Name_List;
    ArrayList<String> Payment_paydate_List;
    ArrayList<String> Payment_payby_List;
    ArrayList<String> Payment_amount_List;
    ArrayList<String> Payment_status_List;

    ArrayList<String> Customer_Id_List;
    ArrayList<String> Employee_Id_List;
    ArrayList<String> Payment_Amount_List;
    ArrayList<String> Payment_Companyname_List;
    ArrayList<String> Payment_payremark_List;
    ArrayList<String> Payment_bankname_List;
    ArrayList<String> Payment_branchname_List;
    ArrayList<String> Payment_Accountno_List;
    ArrayList<String> Payment_rtgs_List;
    ArrayList<String> Payment_neft_List;


    /**
     * Date holds the text of Edt_Search at the moment search is pressed and is what allComplents1
     * sends. paymentCount and tpayment are written on the background thread and read later in
     * onPostExecute.
     */
    String Date,paymentCount,tpayment;
    TextView Count,total;

    Button Btn_Search;
    String Employee_Id;

    EditText Edt_Search;
    TextView tv_tittle;
    /**
     * year, month and day keep the last date picked, with month 0-based as the picker gives it.
     * mYear, mMonth and mDay hold today's date and are used only to open the picker on it.
     */
    private int year;
    private int month;
    private int day;
    private int mYear;
    private int mMonth;
    private int mDay;
    private Typeface tf;
    SQLiteAdapter dbhandle;

    /**
     * The lists are created at construction so they are never null before a task runs. Each task
     * then swaps in fresh lists of its own.
     */
    public Director_AllPayment_Report() {

        this.search_medicine_list = new ArrayList();
        this.Payment_Id_List = new ArrayList();
        this.Customer_Name_List = new ArrayList();
        this.Employee_Name_List = new ArrayList();
        this.Payment_paydate_List = new ArrayList();
        this.Payment_payby_List = new ArrayList();
        this.Payment_status_List = new ArrayList();
        this.Payment_amount_List = new ArrayList();

        this.Customer_Id_List = new ArrayList();
        this.Employee_Id_List = new ArrayList();
        this.Payment_Amount_List = new ArrayList();
        this.Payment_Companyname_List = new ArrayList();
        this.Payment_payremark_List = new ArrayList();
        this.Payment_bankname_List = new ArrayList();
        this.Payment_branchname_List = new ArrayList();
        this.Payment_Accountno_List = new ArrayList();
        this.Payment_rtgs_List = new ArrayList();
        this.Payment_neft_List = new ArrayList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all_payment__report);


        this.toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // The loop overwrites Employee_Id on each pass, so it ends with the cust_id of the last
        // stored user, or stays null if there are no users.
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
        }
        // The database is closed right after this single read, since nothing else in this class
        // uses dbhandle.
        dbhandle.close();

        Btn_Search = (Button) findViewById(R.id.Btn_Search);
        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);

        Count = (TextView) findViewById(R.id.tv_count);
        total = (TextView) findViewById(R.id.tv_tamount);

        tv_tittle.setText("Payment List");

        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);

        // Tapping the date field opens a picker preset to today, not to the date chosen earlier.
        Edt_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(Director_AllPayment_Report.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int selectedYear,
                                                  int monthOfYear, int dayOfMonth) {
                                // The four branches below cover each mix of one- or two-digit
                                // month and day. For example, monthOfYear 2 and dayOfMonth 5 reach
                                // the last branch and write year-03-05, while monthOfYear 10 and
                                // day 12 reach the first branch and write year-11-12.
                                year = selectedYear;
                                month = monthOfYear;
                                day = dayOfMonth;

                                // Zero-pad single-digit day and month (month is 0-based)
                                if (day > 9 && month >= 9) {
                                    Edt_Search.setText(year + "-" + (month + 1) + "-"
                                            + day);
                                } else if (day <= 9 && month >= 9) {
                                    Edt_Search.setText(year + "-" + (month + 1) + "-"
                                            + ("0" + day));
                                } else if (month < 9 && day > 9) {
                                    Edt_Search.setText(year + "-" + ("0" + (month + 1)) + "-"
                                            + day);
                                } else if (day <= 9 && month < 9) {
                                    Edt_Search.setText(year + "-" + ("0" + (month + 1)) + "-"
                                            + ("0" + day));
                                }
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });
        // The unfiltered load starts as soon as the views are bound, so the list is filled before
        // any date is chosen.
        new allComplents().execute();

        Btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date = Edt_Search.getText().toString();

                // Empty text means no date has been picked, so no request is sent. Any non-empty
                // text is sent as tdate exactly as it appears.
                if (!Date.equals("")) {
                    new allComplents1().execute();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Select Date First....!!!", Toast.LENGTH_LONG).show();
                }
            }
        });



    }

    /**
     * The toolbar's up arrow closes this screen. Every item, including home, still passes to the
     * superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(menuItem);
    }

   /**
    * Loads only the payments for the date held in Date when this task started. The failed flag
    * records whether anything in doInBackground threw.
    */
   public class allComplents1 extends AsyncTask<String, Void, Void> {

        String success;
        boolean failed;
        JSONObject data;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // Each run creates a new dialog that cannot be cancelled and stores it in the shared
            // pDialog field. onPostExecute then dismisses whichever dialog that field holds.
            pDialog = new ProgressDialog(Director_AllPayment_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            // New lists on each run keep results from mixing with an earlier load. The adapter
            // currently on screen keeps its old list references until onPostExecute replaces it.
            Payment_Id_List = new ArrayList<String>();
            Customer_Name_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Payment_paydate_List = new ArrayList<String>();
            Payment_payby_List = new ArrayList<String>();

            Payment_status_List = new ArrayList<String>();
            Payment_amount_List = new ArrayList<String>();


            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            // The picked date goes to the server under the key tdate, in the year-MM-dd form that
            // the picker writes.
            nameValuePair.add(new BasicNameValuePair("tdate", Date));
            try {

                String strResponse = networkUtils
                        .getNormalResponce(
                                "https://backend.example/new_webservices/gm_panel/director_all_customer_payment.php?",
                                nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);
                // getString throws if a key is missing, which lands in the catch and sets failed.
                // The count and total come from the server and are not computed from the list.
                tpayment = data.getString("Total_payment");
                paymentCount = data.getString("Num_of_Payment");

                JSONArray dataArray = data.getJSONArray("cust_details");
                // Each element adds exactly one value to every list, which keeps them aligned. An
                // exception partway through leaves the lists partly filled.
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject jobj = dataArray.getJSONObject(i);
                    String Pay_id = jobj.getString("pay_id");
                    String Dealer_name = jobj.getString("cust_name");
                    String Emp_name = jobj.getString("et_name");
                    String Pay_date = jobj.getString("pay_date");
                    String Pay_by = jobj.getString("pay_by");
                    String Status = jobj.getString("status");

                    Log.i("#First#", "#EMPID# " + Pay_id);

                    Payment_Id_List.add(Pay_id);
                    Customer_Name_List.add(Dealer_name);
                    Employee_Name_List.add(Emp_name);
                    Payment_paydate_List.add(Pay_date);
                    Payment_payby_List.add(Pay_by);
                    Payment_status_List.add(Status);
                    Payment_amount_List.add(jobj.getString("amt"));

                }

            } catch (Exception e) {
                // Network, JSON and missing-key errors all end here, so the task itself does not
                // crash. The flag tells onPostExecute to show the error toast instead of the
                // results.
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // On failure, the earlier adapter, count and total stay on screen, and only the toast
            // is added.
            if (failed) {
                Toast.makeText(getApplicationContext(),
                        "Unable to load payments. Please try again.", Toast.LENGTH_LONG).show();
                return;
            }
            // For example, Num_of_Payment "12" and Total_payment "4500" display as "(12)" and
            // "Total Payment: 4500Rs.".
            Count.setText("("+ paymentCount +")");
           total.setText("Total Payment: "+  tpayment+"Rs.");

            // A new adapter is built from the lists this run filled, passed in the column order
            // the adapter's constructor takes.
            adapter = new Director_Allpayment_Adapter(Director_AllPayment_Report.this,
                    Payment_Id_List, Customer_Name_List, Employee_Name_List, Payment_paydate_List,
                    Payment_payby_List, Payment_status_List, Payment_amount_List);
            listView.setAdapter(adapter);



        }
    }

    /**
     * Same steps as allComplents1, but it calls getResponce on the endpoint with no parameters.
     * This loads the full payment list shown when the screen opens.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {

        String success;
        boolean failed;
        JSONObject data;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = new ProgressDialog(Director_AllPayment_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            Payment_Id_List = new ArrayList<String>();
            Customer_Name_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Payment_paydate_List = new ArrayList<String>();
            Payment_payby_List = new ArrayList<String>();

            Payment_status_List = new ArrayList<String>();
            Payment_amount_List = new ArrayList<String>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                String strResponse = networkUtils
                        .getResponce("https://backend.example/new_webservices/gm_panel/director_all_customer_payment.php");
                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);
                tpayment = data.getString("Total_payment");
                paymentCount = data.getString("Num_of_Payment");

                JSONArray dataArray = data.getJSONArray("cust_details");
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject jobj = dataArray.getJSONObject(i);
                    String Pay_id = jobj.getString("pay_id");
                    String Dealer_name = jobj.getString("cust_name");
                    String Emp_name = jobj.getString("et_name");
                    String Pay_date = jobj.getString("pay_date");
                    String Pay_by = jobj.getString("pay_by");
                    String Status = jobj.getString("status");

                    Log.i("#First#", "#EMPID# " + Pay_id);

                    Payment_Id_List.add(Pay_id);
                    Customer_Name_List.add(Dealer_name);
                    Employee_Name_List.add(Emp_name);
                    Payment_paydate_List.add(Pay_date);
                    Payment_payby_List.add(Pay_by);
                    Payment_status_List.add(Status);
                    Payment_amount_List.add(jobj.getString("amt"));


                }

            } catch (Exception e) {
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (failed) {
                Toast.makeText(getApplicationContext(),
                        "Unable to load payments. Please try again.", Toast.LENGTH_LONG).show();
                return;
            }
            Count.setText("("+ paymentCount +")");
            total.setText("Total Payment: "+  tpayment+"Rs.");
            adapter = new Director_Allpayment_Adapter(Director_AllPayment_Report.this,
                    Payment_Id_List, Customer_Name_List, Employee_Name_List, Payment_paydate_List,
                    Payment_payby_List, Payment_status_List, Payment_amount_List);
            listView.setAdapter(adapter);


        }
    }
}

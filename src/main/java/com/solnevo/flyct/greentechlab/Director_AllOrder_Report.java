/*
 * Shows a list of orders from a backend report endpoint: first unfiltered when the screen opens,
 * then filtered by a date chosen in a date picker. On create it reads the stored user id from the
 * local SQLite store, wires the date field and the search button, then starts the unfiltered load.
 * Each of the two load tasks rebuilds the parallel per-column lists on a background thread, passes
 * them to a new list adapter, then starts a Volley request for the order-count totals keyed by
 * that user id. The pDialog field is shared: each task and the count request create a new dialog
 * into it, and each listener dismisses whichever dialog it currently points at.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Allorder_Adapter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_AllOrder_Report extends AppCompatActivity {

    JSONObject jobj = null;
    NetworkUtils networkUtils;
    ArrayList<String> search_medicine_list = new ArrayList<>();
    ListView listView;
    Director_Allorder_Adapter adapter;
    private ProgressDialog pDialog;

    /**
     * Parallel lists: index i in each list describes the same report row, because every row is
     * appended to all of them in the same loop pass.
     */
    ArrayList<String> Order_Id_List = new ArrayList<>();

    ArrayList<String> Order_Date_List = new ArrayList<>();
    ArrayList<String> Cust_name_List = new ArrayList<>();
    ArrayList<String> Emp_name_List = new ArrayList<>();
    ArrayList<String> Order_Status_List = new ArrayList<>();
    ArrayList<String> Order_Amount_List = new ArrayList<>();
    ArrayList<String> Order_vat_List = new ArrayList<>();
    ArrayList<String> Order_Discount_List = new ArrayList<>();

    /**
     * The m-prefixed fields hold today's date, which seeds the picker; year, month and day hold
     * the last picked date, with month zero-based as in Calendar.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int year;
    private int month;
    private int day;
    /**
     * Row count of the last date-filtered load, kept as text for the title.
     */
    String tOrder;
    SQLiteAdapter dbhandle;
    /**
     * Sent as fk_et_id in the count request; stays null if the local user table is empty.
     */
    String Employee_Id;
    EditText Edt_Search;
    Button Btn_Search;
    /**
     * Text taken from the search field on button press and sent by allComplents1 as the date1
     * parameter.
     */
    String Date;
    Toolbar toolbar;
    TextView tv_tittle, Txt_totalorder, Txt_dispatch, Txt_pendingorder;
    String tDealer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all_order__report);
        toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // Every row overwrites Employee_Id, so only the last stored user's id is kept.
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
            System.out.println("######Employee_Id==" + Employee_Id);
        }
        // The store is opened only for this single read and is closed before any network work
        // starts.
        dbhandle.close();
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        Btn_Search = (Button) findViewById(R.id.Btn_Search);

        Txt_totalorder = (TextView) findViewById(R.id.Txt_totalorder);
        Txt_dispatch = (TextView) findViewById(R.id.Txt_dispatch);
        Txt_pendingorder = (TextView) findViewById(R.id.Txt_pendingorder);
        tv_tittle= (TextView) findViewById(R.id.tv_tittle);
        tv_tittle.setText("Order List");
        // Clicking the search field opens a date picker seeded with today's date and writes the
        // chosen date back into the field.
        Edt_Search.setOnClickListener(new View.OnClickListener()

        {

            @Override

            public void onClick(View v) {

                Calendar date = Calendar.getInstance();

                mYear = date.get(Calendar.YEAR);

                mMonth = date.get(Calendar.MONTH);

                mDay = date.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog dpd = new DatePickerDialog(Director_AllOrder_Report.this,

                        new android.app.DatePickerDialog.OnDateSetListener() {

                            @Override

                            public void onDateSet(

                                    final DatePicker view,

                                    final int Year,

                                    final int monthOfYear,

                                    final int dayOfMonth) {

                                // Copies the picked values into the fields; month is zero-based,
                                // so it is printed as month + 1.
                                year = Year;

                                month = monthOfYear;

                                day = dayOfMonth;
                                // Zero-pad month and day into yyyy-MM-dd
                                if (day > 9 && month >= 9) {

                                    // month >= 9 means the shown month (month + 1) is already two
                                    // digits, so only the day may need a leading zero.
                                    Edt_Search.setText(year + "-"

                                            + (month + 1) + "-"

                                            + day);

                                } else if (day <= 9 && month >= 9) {

                                    Edt_Search.setText(year + "-"

                                            + (month + 1) + "-"

                                            + "0" + day);

                                } else if (month < 9 && day > 9) {

                                    Edt_Search.setText(year + "-"

                                            + "0" + (month + 1) + "-"

                                            + day);

                                } else if (day <= 9 && month < 9) {

                                    // Both parts are single digits here, e.g. month index 2 and
                                    // day 5 become "03" and "05".
                                    Edt_Search.setText(year + "-"

                                            + "0" + (month + 1) + "-"

                                            + "0" + day);

                                }

                            }

                        }, mYear, mMonth, mDay);

                dpd.show();

            }


        }

        );

        Btn_Search.setOnClickListener(new

        View.OnClickListener()

        {
            @Override
            public void onClick (View v){

                Date = Edt_Search.getText().toString();
                // An empty field shows a toast instead of a request; any other text, typed or
                // picked, is sent as is.
                if (!Date.equals(""))

                {
                    new allComplents1().execute();

                }

                else

                {
                    Toast.makeText(Director_AllOrder_Report.this.

                                    getApplicationContext(), "First Select Date"

                            , Toast.LENGTH_LONG).

                            show();
                }
            }
        }

        );
        // Unfiltered load started once per onCreate; it also triggers the first count request.
        new allComplents().

                execute();

    }


    /**
     * Date-filtered load: sends Date to the search endpoint, refills the lists, rebuilds the
     * adapter, shows the row count in the title and then refreshes the totals.
     */
    public class allComplents1 extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared dialog reference; onPostExecute dismisses whatever pDialog
            // points at when it runs.
            pDialog = new ProgressDialog(Director_AllOrder_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Assigns new list objects instead of clearing, so the adapter from an earlier load
            // still holds the old lists until onPostExecute installs a new adapter.
            search_medicine_list = new ArrayList<>();
            Order_Id_List = new ArrayList<>();
            Order_Date_List = new ArrayList<>();
            Cust_name_List = new ArrayList<>();
            Emp_name_List = new ArrayList<>();
            Order_Status_List = new ArrayList<>();
            Order_vat_List = new ArrayList<>();
            Order_Discount_List = new ArrayList<>();
            Order_Amount_List = new ArrayList<>();


            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();


            // The date from the search field is the only parameter of this request.
            nameValuePair.add(new BasicNameValuePair("date1", Date));

            try {
                // The response text must be a JSON object; anything else throws and is handled by
                // the catch below.
                String strResponse = networkUtils.getNormalResponce("https://backend.example/new_webservices/gm_panel/director_view_search_datewise.php?", nameValuePair);

                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // A missing "report" key throws JSONException, which sets failed and leaves all
                // lists empty.
                JSONArray data1 = data.getJSONArray("report");

                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj1 = data1.getJSONObject(i);

                    // Each row needs ord_id, cust_name, et_name, ord_date, ord_status and amt;
                    // getString throws on the first missing one and ends the loop, keeping the
                    // rows added so far.
                    String order_id = jobj1.getString("ord_id");
                    String Cust_name = jobj1.getString("cust_name");
                    String emp_Name = jobj1.getString("et_name");
                    String order_date = jobj1.getString("ord_date");
                    String order_status = jobj1.getString("ord_status");


                    Order_Id_List.add(order_id);
                    Cust_name_List.add(Cust_name);
                    Order_Date_List.add(order_date);
                    Order_Status_List.add(order_status);
                    Emp_name_List.add(emp_Name);
                    Order_Amount_List.add(jobj1.getString("amt"));
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Read in onPostExecute on the main thread to show an error toast.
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
            // After a failure the adapter is still built from whatever rows were parsed before the
            // exception.
            if (failed) {
                Toast.makeText(Director_AllOrder_Report.this, "Unable to load orders", Toast.LENGTH_LONG).show();
            }
            // The title shows how many rows arrived, e.g. 12 rows give "Order List (12)".
            tOrder = String.valueOf(Order_Id_List.size());
            tv_tittle.setText("Order List (" + tOrder + ")");
            adapter = new Director_Allorder_Adapter(Director_AllOrder_Report.this, Order_Id_List, Order_Date_List, Cust_name_List,
                    Emp_name_List, Order_Status_List, Order_Amount_List);
            listView.setAdapter(adapter);
            // The totals are fetched after every load; the count request sends only the employee
            // id, not the chosen date.
            makeJsonGETSalesReport();

        }
    }


    /**
     * Unfiltered load run from onCreate; it matches allComplents1 except that the request carries
     * no parameters and the title is not changed.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_AllOrder_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            search_medicine_list = new ArrayList<>();
            Order_Id_List = new ArrayList<>();
            Order_Date_List = new ArrayList<>();
            Cust_name_List = new ArrayList<>();
            Emp_name_List = new ArrayList<>();
            Order_Status_List = new ArrayList<>();
            Order_vat_List = new ArrayList<>();
            Order_Discount_List = new ArrayList<>();
            Order_Amount_List = new ArrayList<>();


            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // No date is sent, so this call asks the same endpoint without the date1 filter.
                String strResponse = networkUtils.getResponce("https://backend.example/new_webservices/gm_panel/director_view_search_datewise.php");

                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("report");

                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj1 = data1.getJSONObject(i);

                    String order_id = jobj1.getString("ord_id");
                    String Cust_name = jobj1.getString("cust_name");
                    String emp_Name = jobj1.getString("et_name");
                    String order_date = jobj1.getString("ord_date");
                    String order_status = jobj1.getString("ord_status");


                    Order_Id_List.add(order_id);
                    Cust_name_List.add(Cust_name);
                    Order_Date_List.add(order_date);
                    Order_Status_List.add(order_status);
                    Emp_name_List.add(emp_Name);
                    Order_Amount_List.add(jobj1.getString("amt"));
                }
            } catch (Exception e) {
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
            if (failed) {
                Toast.makeText(Director_AllOrder_Report.this, "Unable to load orders", Toast.LENGTH_LONG).show();
            }

            // A new adapter is created on each load rather than the old one being updated, since
            // the lists themselves were replaced.
            adapter = new Director_Allorder_Adapter(Director_AllOrder_Report.this, Order_Id_List, Order_Date_List, Cust_name_List,
                    Emp_name_List, Order_Status_List, Order_Amount_List);
            listView.setAdapter(adapter);
            makeJsonGETSalesReport();

        }
    }

    /**
     * Builds a POST CustomRequest carrying fk_et_id and adds it to the app-wide Volley queue from
     * AppController; the listeners below run on the main thread when it completes.
     */
    private void makeJsonGETSalesReport() {

        // Overwrites pDialog, which the calling task has just dismissed, so the listeners below
        // dismiss this new dialog.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("fk_et_id", Employee_Id);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://backend.example/new_webservices/gm_panel/director_total_order_count.php?", params, createRequestSuccessListenerSales(), createRequestErrorListenerSales());

        requestQueue.add(jsObjRequest);
    }

    /**
     * On a network or server error the dialog is closed and the count labels keep their previous
     * text.
     */
    private Response.ErrorListener createRequestErrorListenerSales() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + error.toString());
            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerSales() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissed before parsing, so a parse error below cannot leave the dialog on
                // screen.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    JSONArray data = response.getJSONArray("report");

                    // Every element overwrites the same three labels, so only the last element's
                    // counts stay visible; an empty array leaves the labels unchanged.
                    for (int i = 0; i < data.length(); i++) {


                        JSONObject jobj = data.getJSONObject(i);
                        // All three keys must be present; a missing key throws and skips the label
                        // updates for this element and all later ones.
                        String totalOrders = jobj.getString("total_order_count");
                        String pendingOrders = jobj.getString("total_pending_order_count");
                        String dispatchedOrders = jobj.getString("total_Dispatch_order_count");

                        Txt_totalorder.setText("Total Order: " + totalOrders);
                        Txt_dispatch.setText("Dispatch Order: " + dispatchedOrders);
                        Txt_pendingorder.setText("Pending Order: " + pendingOrders);


                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());
            }
        };

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            // The toolbar's up arrow, enabled in onCreate, closes this screen.
            case android.R.id.home:

                finish();

                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}

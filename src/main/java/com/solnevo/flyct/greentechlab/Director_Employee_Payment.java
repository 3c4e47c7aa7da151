/*
 * Shows the payments recorded for one employee or customer, whose id, name, role and STATUS arrive
 * as intent extras, fetched from one of two web services depending on whether STATUS is
 * "Employee". onCreate reads the settings id from the local user table, wires a date picker into
 * the search field and starts a load with tdate "ALL"; the search button later reloads for the
 * picked date. Both load paths reset the shared parallel lists, post the parameters through the
 * app-wide Volley queue, and on success fill the lists from the "report" array and attach a
 * freshly built adapter. The progress dialog field is replaced on each load and dismissed by
 * whichever listener fires.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_EmpPayment_Adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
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

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Employee_Payment extends AppCompatActivity {

    SQLiteAdapter dbhandle;
    ListView listView;
    Toolbar toolbar;
    NetworkUtils networkUtils;
    JSONObject jobj = null;
    // Progress Dialog
    private ProgressDialog pDialog;
    EditText Edt_Search;
    TextView Txt_totalorder, Txt_pendingorder, Txt_dispatch, tv_tittle;
    Button Btn_Search;
    ArrayList<String> search_medicine_list = new ArrayList<String>();
    /**
     * These lists are parallel: index i in the id, customer, employee, date, pay-by and status
     * lists describes the same payment row, so they must always be appended together and in the
     * same order.
     */
    ArrayList<String> Order_Id_List = new ArrayList<String>();
    ArrayList<String> Cust_Name_List = new ArrayList<String>();
    ArrayList<String> Emp_Name_List = new ArrayList<String>();
    ArrayList<String> Order_Date_List = new ArrayList<String>();
    ArrayList<String> Order_Status_List = new ArrayList<String>();
    ArrayList<String> Order_Payby_List = new ArrayList<String>();
    ArrayList<String> Order_vat_List = new ArrayList<String>();
    ArrayList<String> Order_Discount_List = new ArrayList<String>();
    ArrayList<Packages> mixList = new ArrayList<>();
    /**
     * Emp_Id, Emp_Name, Emp_design and Status come from the intent, M_Setting_Id from the local
     * database, and Date holds the search field text captured when the search button is pressed.
     */
    String Emp_Id, Emp_Name, Emp_design, Status, Date, M_Setting_Id, emp_id;
    // Fonts
    private Typeface tf;
    /**
     * year, month and day hold the last date chosen in the picker, with month zero-based as in
     * Calendar; mYear, mMonth and mDay only seed the picker with today's date.
     */
    private int year;
    private int month;
    private int day;
    private int mYear;
    private int mMonth;
    private int mDay;
    Director_EmpPayment_Adapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_emp_payment);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);//get toolbar
        setSupportActionBar(toolbar);

        //to add platform-specific back button on appbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //get reference to our database
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();

        //get data and perform operations
        final ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites the ids, so with several stored users the last one wins; with an
        // empty table M_Setting_Id stays null and is sent as null in every request.
        for (int i = 0; i < userdata.size(); i++)
        {
            emp_id = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        //close the database after usage
        dbhandle.close();

        //fonts
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        Intent i = getIntent();
        //getting employee values from the intent
        Emp_Id = i.getExtras().getString("id");
        Emp_Name = i.getExtras().getString("name");
        Emp_design = i.getExtras().getString("design");
        Status = i.getExtras().getString("STATUS");
        System.out.println("####Emp1=========" + Emp_Id);
        System.out.println("####Emp2=========" + Emp_Name);
        System.out.println("####Emp3=========" + Emp_design);
        System.out.println("####Emp4=========" + Status);

        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        Txt_totalorder = (TextView) findViewById(R.id.Txt_totalorder);
        Txt_dispatch = (TextView) findViewById(R.id.Txt_dispatch);
        Txt_pendingorder = (TextView) findViewById(R.id.Txt_pendingorder);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        Btn_Search = (Button) findViewById(R.id.Btn_Search);

        tv_tittle.setText("Payment List");

        Txt_dispatch.setTypeface(tf);
        Txt_totalorder.setTypeface(tf);
        Txt_pendingorder.setTypeface(tf);
        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);

        // Tapping the search field opens a picker rather than relying on typed text, so the field
        // ends up in the yyyy-MM-dd form the search sends as tdate.
        Edt_Search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(Director_Employee_Payment.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // The month test uses 9 because the shown month is monthOfYear + 1, so
                        // only zero-based 0 to 8 (months 1 to 9) need a leading zero; for example
                        // monthOfYear 2 and dayOfMonth 5 produce year + "-03-05", while
                        // monthOfYear 9 and dayOfMonth 12 produce year + "-10-12".
                        if (dayOfMonth < 10 && monthOfYear < 9) {
                            Edt_Search.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (dayOfMonth < 10) {
                            Edt_Search.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (monthOfYear < 9) {
                            Edt_Search.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else {
                            Edt_Search.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        Btn_Search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty field means no date was picked, so only a toast is shown and no request
                // is sent.
                Date = Edt_Search.getText().toString();
                if (!Date.equals("")) {
                    // Detaching the adapter empties the list at once, so rows from the previous
                    // load are not shown while the dated request is pending.
                    listView.setAdapter(null);
                    makeJsonGETCustomer1();
                } else {
                    Toast.makeText(getApplicationContext(), "First Select Date....!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The first load asks for every date; a dated load only happens later through the search
        // button.
        makeJsonGETCustomer();
    }


    /**
     * Creates new list instances instead of clearing, so this response starts from empty lists;
     * the request sends tdate "ALL" and keys the person id as et_id for employees or cust_id
     * otherwise.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        //clearing all list data when fresh data come
        search_medicine_list = new ArrayList<String>();
        Order_Id_List = new ArrayList<String>();
        Emp_Name_List = new ArrayList<String>();
        Order_Date_List = new ArrayList<String>();
        Order_Status_List = new ArrayList<String>();
        Order_Payby_List = new ArrayList<String>();
        Cust_Name_List = new ArrayList<String>();
        Order_Discount_List = new ArrayList<String>();

        Map<String, String> params = new HashMap<>();
        // The comparison is exact and case-sensitive, so any STATUS other than "Employee" takes
        // the customer key and the customer endpoint below.
        if (Status.equals("Employee")) {
            params.put("et_id", Emp_Id);
            params.put("tdate", "ALL");
            params.put("mseting_id", M_Setting_Id);
        } else {
            params.put("cust_id", Emp_Id);
            params.put("tdate", "ALL");
            params.put("mseting_id", M_Setting_Id);
        }

        // Volley delivers the listener callbacks on the main thread after the response arrives, so
        // the lists are filled only after this method has returned.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        if (Status.equals("Employee")) {
            CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/director/director_emp_payment.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
            requestQueue.add(jsObjRequest);
        } else {
            CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/director/old_payment_customer.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
            requestQueue.add(jsObjRequest);
        }
    }

    /**
     * On failure the dialog is dismissed and the error is only logged; no adapter is set, so the
     * list stays as it was, and nothing tells the user.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Hide Progress Dialog
                pDialog.dismiss();
                Log.i("##", "#ERROR#" + error.toString());

            }
        };
    }


    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Hide Progress Dialog
                pDialog.dismiss();
                try {

                    // A missing "report" array throws straight into the catch, and the adapter
                    // below is then built from the still empty lists, giving an empty list view.
                    JSONArray data1 = response.getJSONArray("report");
                    System.out.println("#####Array=====" + data1);
                    for (int i = 0; i < data1.length(); i++) {

                        JSONObject jobj = data1.getJSONObject(i);
                        String order_id = jobj.getString("pay_id");
                        // The customer name goes into Cust_Name_List and the employee name into
                        // Emp_Name_List. The adapter receives them in that positional order.
                        String cust_name = jobj.getString("cust_name");
                        String emp_name = jobj.getString("et_name");
                        String order_date = jobj.getString("pay_date");
                        System.out.println("#####Date=====" + order_date);
                        String Pay_by = jobj.getString("pay_by");
                        String order_status = jobj.getString("status");

                        // All getString calls for a row run before any add, so a row with a
                        // missing key throws before touching the lists, keeping them the same
                        // length; rows parsed before it stay and the rest are skipped.
                        Order_Id_List.add(order_id);
                        Cust_Name_List.add(cust_name);
                        Emp_Name_List.add(emp_name);
                        Order_Date_List.add(order_date);
                        Order_Payby_List.add(Pay_by);
                        Order_Status_List.add(order_status);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter reads the lists by position in this argument order, with the
                // employee list before the customer list; Order_Discount_List is passed as reset
                // above and never filled here, and Emp_Name from the intent is passed last.
                adapter = new Director_EmpPayment_Adapter(Director_Employee_Payment.this, Order_Id_List, Emp_Name_List, Order_Date_List, Order_Status_List, Order_Payby_List,
                        Order_Discount_List, Cust_Name_List,Emp_Name);
                listView.setAdapter(adapter);
            }
        };
    }


    /**
     * Mirrors makeJsonGETCustomer, but sends the picked Date as tdate and uses the listener pair
     * that stamps rows with that date.
     */
    private void makeJsonGETCustomer1() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        //clearing all list data when fresh data come
        search_medicine_list = new ArrayList<String>();
        Order_Id_List = new ArrayList<String>();
        Emp_Name_List = new ArrayList<String>();
        Order_Date_List = new ArrayList<String>();
        Order_Status_List = new ArrayList<String>();
        Order_Payby_List = new ArrayList<String>();
        Cust_Name_List = new ArrayList<String>();
        Order_Discount_List = new ArrayList<String>();
        // Clears the view here as well, so the list stays empty while the request is pending and
        // after a failed one.
        listView.setAdapter(null);
        Map<String, String> params = new HashMap<>();
        if (Status.equals("Employee")) {
            params.put("et_id", Emp_Id);
            params.put("tdate", Date);
            params.put("mseting_id", M_Setting_Id);
        } else {
            params.put("cust_id", Emp_Id);
            params.put("tdate", Date);
            params.put("mseting_id", M_Setting_Id);
            // Both lines print under the same label; the second one prints the searched date, not
            // an id.
            System.out.println("####Customer_Id======" + Emp_Id);
            System.out.println("####Customer_Id======" + Date);
        }


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        if (Status.equals("Employee")) {
            CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/director/director_emp_payment.php?", params, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
            requestQueue.add(jsObjRequest);
        } else {
            CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/director/old_payment_customer.php?", params, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
            requestQueue.add(jsObjRequest);
        }
    }

    /**
     * Same as the first error listener: dismisses the dialog and logs, leaving the list empty
     * because the adapter was removed before the request.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Hide Progress Dialog
                pDialog.dismiss();
                Log.i("##", "#ERROR#" + error.toString());

            }
        };
    }


    /**
     * Parses like the first success listener but reads no pay_date; every row's date comes from
     * the searched Date instead of the response.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Hide Progress Dialog
                pDialog.dismiss();
                try {
                    JSONArray data1 = response.getJSONArray("report");
                    for (int i = 0; i < data1.length(); i++) {

                        JSONObject jobj = data1.getJSONObject(i);
                        String order_id = jobj.getString("pay_id");
                        String cust_name = jobj.getString("cust_name");
                        String emp_name = jobj.getString("et_name");
                        String Pay_by = jobj.getString("pay_by");
                        String order_status = jobj.getString("status");

                        Order_Id_List.add(order_id);
                        Cust_Name_List.add(cust_name);
                        Emp_Name_List.add(emp_name);
                        // Uses the Date field captured at search time, so all rows show the
                        // searched date even if the server returns another value.
                        Order_Date_List.add(Date);
                        Order_Payby_List.add(Pay_by);
                        Order_Status_List.add(order_status);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // A new adapter is created per response rather than updating the old one, since
                // the old lists were replaced at the start of makeJsonGETCustomer1.
                adapter = new Director_EmpPayment_Adapter(Director_Employee_Payment.this, Order_Id_List, Emp_Name_List, Order_Date_List, Order_Status_List, Order_Payby_List,
                        Order_Discount_List, Cust_Name_List,Emp_Name);
                listView.setAdapter(adapter);

            }
        };
    }


    /**
     * The up arrow enabled in onCreate reports android.R.id.home; it closes this screen, and the
     * superclass result is still returned for that item and for every other item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a non-cancelable dialog with the given message; because the cancel button is hidden,
     * the close button is the only way out, and it also finishes the activity.
     */
    void NoRecrdFound(String msg) {

        final Dialog dialog = new Dialog(Director_Employee_Payment.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        // Prefixing with the empty string turns a null message into the text "null" instead of
        // failing.
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button btncancel = (Button) dialog.findViewById(R.id.cancel);
        btncancel.setVisibility(View.GONE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() is called before dismiss() so that the dialog is closed and the
                // activity is finishing in the same click.
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}

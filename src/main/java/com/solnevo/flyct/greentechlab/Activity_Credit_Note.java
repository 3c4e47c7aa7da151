/*
 * Loads a customer's orders from a web service with a Volley POST and shows them in a ListView
 * through Director_Emporder_Adapter. Each response is split into three groups of parallel lists:
 * every order, only "Dispatch" orders and only "Pending" orders. onCreate reads the setting id
 * from the local SQLite user table and the customer id and name from the launching Intent, then
 * sends a first request with tdate "ALL". A date picker fills the search field as yyyy-MM-dd, and
 * the search button repeats the request for that date. Both requests replace every list field
 * before sending and share one success handler that fills them, so the three tab labels only
 * switch between whatever the last response left there.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Emporder_Adapter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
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

public class Activity_Credit_Note extends AppCompatActivity {
    ListView listView;
    NetworkUtils networkUtils;
    Director_Emporder_Adapter adapter;
    JSONObject jobj = null;
    ArrayList<String> Order_Id_List11 = new ArrayList<String>();
    ArrayList<String> Cust_Id_List11 = new ArrayList<String>();
    ArrayList<String> Order_Title_List11 = new ArrayList<String>();
    ArrayList<String> Order_Date_List11 = new ArrayList<String>();
    ArrayList<String> Order_Status_List11 = new ArrayList<String>();
    /**
     * Unsuffixed lists hold every order of the last response. The seven lists of a group are
     * parallel: index i in each one belongs to the same order, and they are always passed to the
     * adapter together.
     */
    ArrayList<String> Order_Id_List = new ArrayList<String>();
    ArrayList<String> Cust_Name_List = new ArrayList<String>();
    ArrayList<String> Order_Title_List = new ArrayList<String>();
    ArrayList<String> Order_Date_List = new ArrayList<String>();
    ArrayList<String> Order_Status_List = new ArrayList<String>();
    ArrayList<String> Order_vat_List = new ArrayList<String>();
    ArrayList<String> Order_Discount_List = new ArrayList<String>();
    /**
     * Lists with suffix 1 hold only orders whose ord_status is exactly "Dispatch". The match is
     * case-sensitive.
     */
    ArrayList<String> Order_Id_List1 = new ArrayList<String>();
    ArrayList<String> Cust_Name_List1 = new ArrayList<String>();
    ArrayList<String> Order_Title_List1 = new ArrayList<String>();
    ArrayList<String> Order_Date_List1 = new ArrayList<String>();
    ArrayList<String> Order_Status_List1 = new ArrayList<String>();
    ArrayList<String> Order_vat_List1 = new ArrayList<String>();
    ArrayList<String> Order_Discount_List1 = new ArrayList<String>();
    /**
     * Lists with suffix 2 hold only orders whose ord_status is exactly "Pending". An order with
     * any other status appears only in the unsuffixed group.
     */
    ArrayList<String> Order_Id_List2 = new ArrayList<String>();
    ArrayList<String> Cust_Name_List2 = new ArrayList<String>();
    ArrayList<String> Order_Title_List2 = new ArrayList<String>();
    ArrayList<String> Order_Date_List2 = new ArrayList<String>();
    ArrayList<String> Order_Status_List2 = new ArrayList<String>();
    ArrayList<String> Order_vat_List2 = new ArrayList<String>();
    ArrayList<String> Order_Discount_List2 = new ArrayList<String>();




    ArrayList<String> prod_name_list =new ArrayList<String>();
    ArrayList<String> prod_packing_list =new ArrayList<String>();
    ArrayList<String> prod_qty_list =new ArrayList<String>();
    ArrayList<Packages> mixList = new ArrayList<Packages>();
    TextView Txt_totalorder,Txt_dispatch,Txt_pendingorder,tv_tittle;
    private Typeface tf;
    private ProgressDialog pDialog;
    /**
     * Date holds the search field text from the moment Search was pressed. Cust_Id, Emp_Name,
     * Emp_design and Status come from the launching Intent. emp_id and M_Setting_Id come from the
     * local user table.
     */
    String Date,Cust_Id,Emp_Name,Emp_design,Status,emp_id,M_Setting_Id;
    EditText Edt_Search;
    boolean loadingMore = false;
    Button Btn_Search;
    SQLiteAdapter dbhandle;
    /**
     * year, month and day hold the date last chosen in the picker, with month zero-based as
     * Calendar and DatePicker use it. mYear, mMonth and mDay hold today's date and serve only as
     * the picker's starting value.
     */
    private int year;
    private int month;
    private int day;
    private int mYear;
    private int mMonth;
    private int mDay;
    Toolbar toolbar;
    TextView tv_SaleReport;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__credit__note);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The database is opened for reading and closed as soon as the users are read. The loop
        // overwrites both fields on each pass, so with several user rows the last row's values
        // win. With no rows, both stay null and mseting_id is put into the request parameters as
        // null.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for(int i=0; i<userdata.size(); i++){
            emp_id=userdata.get(i).getCust_id();
            M_Setting_Id=userdata.get(i).getStatus_Id();

        }
        dbhandle.close();

        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // The launching Intent must carry extras, because getExtras() returns null otherwise. The
        // keys id, name, design and STATUS are read as strings, and a missing key gives null.
        Intent i=getIntent();
        Cust_Id=i.getExtras().getString("id");
        Emp_Name=i.getExtras().getString("name");
        Emp_design=i.getExtras().getString("design");
        Status=i.getExtras().getString("STATUS");
        System.out.println("##STATUS"+Status);
        Btn_Search=(Button)findViewById(R.id.Btn_Search);
        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search=(EditText)findViewById(R.id.Edt_Search);
        tv_SaleReport=(TextView)findViewById(R.id.tv_salereport);
        Txt_totalorder=(TextView)findViewById(R.id.Txt_totalorder);
        Txt_dispatch=(TextView)findViewById(R.id.Txt_dispatch);
        Txt_pendingorder=(TextView)findViewById(R.id.Txt_pendingorder);
        tv_tittle=(TextView)findViewById(R.id.tv_tittle);
        // The Total Order label starts underlined because the first load shows the group holding
        // every order.
        tv_tittle.setText("Order List");
        SpannableString str=new SpannableString("Total Order");
        str.setSpan(new UnderlineSpan(),0,str.length(),Spanned.SPAN_PARAGRAPH);
        Txt_totalorder.setText(str);


        Txt_dispatch.setTypeface(tf);
        Txt_totalorder.setTypeface(tf);
        Txt_pendingorder.setTypeface(tf);
        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);
        // Opens Director_Sales_Report without passing any extras.
        tv_SaleReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Activity_Credit_Note.this, Director_Sales_Report.class);

                startActivity(intent);
            }
        });

        // Each tab click underlines its own label, resets the other two to plain text and builds a
        // new adapter from the current list fields. Each request replaces those fields with new
        // lists, so building the adapter at click time makes it read the latest response and not
        // the lists an older adapter still holds.
        Txt_totalorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableString str=new SpannableString("Total Order");
                str.setSpan(new UnderlineSpan(),0,str.length(),Spanned.SPAN_PARAGRAPH);
                Txt_dispatch.setText("Dispatch Order");
                Txt_pendingorder.setText("Pending Order");
                Txt_totalorder.setText(str);
                adapter = new Director_Emporder_Adapter(Activity_Credit_Note.this,Order_Id_List,Order_Title_List,Order_Date_List,Order_Status_List,Order_vat_List,Order_Discount_List,Cust_Name_List,Emp_Name);

                listView.setAdapter(adapter);

            }
        });
        // Dispatch tab: shows only the suffix 1 lists, which hold orders whose status was
        // "Dispatch".
        Txt_dispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableString str=new SpannableString("Dispatch Order");
                str.setSpan(new UnderlineSpan(),0,str.length(),Spanned.SPAN_PARAGRAPH);

                Txt_totalorder.setText("Total Order");
                Txt_pendingorder.setText("Pending Order");
                Txt_dispatch.setText(str);
                adapter = new Director_Emporder_Adapter(Activity_Credit_Note.this,Order_Id_List1,Order_Title_List1,Order_Date_List1,Order_Status_List1,Order_vat_List1,Order_Discount_List1,Cust_Name_List1,Emp_Name);

                listView.setAdapter(adapter);

            }
        });
        // Pending tab: shows only the suffix 2 lists, which hold orders whose status was
        // "Pending".
        Txt_pendingorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableString str=new SpannableString("Pending Order");
                str.setSpan(new UnderlineSpan(),0,str.length(),Spanned.SPAN_PARAGRAPH);

                Txt_totalorder.setText("Total Order");
                Txt_dispatch.setText("Dispatch Order");
               Txt_pendingorder.setText(str);

                adapter = new Director_Emporder_Adapter(Activity_Credit_Note.this,Order_Id_List2,Order_Title_List2,Order_Date_List2,Order_Status_List2,Order_vat_List2,Order_Discount_List2,Cust_Name_List2,Emp_Name);

                listView.setAdapter(adapter);

            }
        });
        // A click on the search field opens a date picker that starts at today's date. The chosen
        // date is written back into the field as text.
        Edt_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(Activity_Credit_Note.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year,
                                                  int monthOfYear, int dayOfMonth) {
                                // The chosen date is kept in the year, month and day fields.
                                // monthOfYear is zero-based, which is why the month test below
                                // uses 9 and the text adds 1.
                                year = Year;
                                month = monthOfYear;
                                day = dayOfMonth;


                                // Format as yyyy-MM-dd with zero-padded month and day
                                if(dayOfMonth<10 && monthOfYear<9){
                                    // Example: monthOfYear 2 and dayOfMonth 5 take this branch and
                                    // give month text 03 and day text 05. monthOfYear 10 with
                                    // dayOfMonth 7 takes the next branch and gives 11 and 07.
                                    // monthOfYear 8 with dayOfMonth 20 takes the third branch and
                                    // gives 09 and 20.
                                    Edt_Search.setText(year+"-"+"0" + (monthOfYear + 1) +"-"+ "0" + dayOfMonth);

                                } else if(dayOfMonth<10){
                                    Edt_Search.setText(year+"-"+ (monthOfYear + 1) +"-"+ "0" + dayOfMonth);

                                }else if(monthOfYear<9){
                                    Edt_Search.setText(year+"-"+"0" + (monthOfYear + 1) + "-" + dayOfMonth);

                                }else{
                                    Edt_Search.setText(year+"-"+ (monthOfYear + 1) + "-" + dayOfMonth);

                                }
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();

            }
        });
        // The first load runs once here, before the search listener is attached. The request is
        // asynchronous, so onCreate finishes before any order data arrives.
        makeJsonGETOrders();
        Btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is read only when the button is pressed, and the only check is
                // that it is not empty.
                Date=Edt_Search.getText().toString();
                if(!Date.equals("")){
                    // The list is cleared and the labels are reset to Total Order before the new
                    // request. The success handler always shows the group with every order, so the
                    // underline matches what appears.
                    listView.setAdapter(null);
                    SpannableString str=new SpannableString("Total Order");
                    str.setSpan(new UnderlineSpan(),0,str.length(),Spanned.SPAN_PARAGRAPH);
                    Txt_dispatch.setText("Dispatch Order");
                    Txt_pendingorder.setText("Pending Order");
                    Txt_totalorder.setText(str);
                    makeJsonGETOrders1();
                } else {
                    Toast.makeText(getApplicationContext(),"First Select Date...!!!",Toast.LENGTH_LONG).show();
                }

            }
        });

    }
    /**
     * Shows a progress dialog the user cannot cancel, then replaces every list field with a new
     * empty list. Adapters built earlier keep their old lists and are not emptied under them. It
     * then queues a POST with mseting_id, cust_id and tdate "ALL". The pDialog field is
     * overwritten with a new dialog on each call, and the listeners below dismiss whichever dialog
     * the field holds when the reply arrives.
     */
    private void makeJsonGETOrders() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Order_Id_List11 = new ArrayList<String>();
        Cust_Id_List11 = new ArrayList<String>();
        Order_Title_List11 = new ArrayList<String>();
        Order_Date_List11 = new ArrayList<String>();
        Order_Status_List11 = new ArrayList<String>();
        Order_Id_List = new ArrayList<String>();
        Order_Title_List = new ArrayList<String>();
        Order_Date_List = new ArrayList<String>();
        Order_Status_List = new ArrayList<String>();
        Order_vat_List = new ArrayList<String>();
        Cust_Name_List = new ArrayList<String>();
        Order_Discount_List= new ArrayList<String>();
        Order_Id_List1 = new ArrayList<String>();
        Order_Title_List1 = new ArrayList<String>();
        Order_Date_List1 = new ArrayList<String>();
        Order_Status_List1 = new ArrayList<String>();
        Order_vat_List1 = new ArrayList<String>();
        Cust_Name_List1 = new ArrayList<String>();
        Order_Discount_List1= new ArrayList<String>();
        Order_Id_List2 = new ArrayList<String>();
        Order_Title_List2 = new ArrayList<String>();
        Order_Date_List2 = new ArrayList<String>();
        Order_Status_List2 = new ArrayList<String>();
        Order_vat_List2 = new ArrayList<String>();
        Cust_Name_List2 = new ArrayList<String>();
        Order_Discount_List2= new ArrayList<String>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("mseting_id",M_Setting_Id);
        params.put("cust_id",Cust_Id);
        params.put("tdate","ALL");
        // The queue comes from the AppController singleton. add() only enqueues the request, so
        // this method returns before any response. Volley delivers the listener callbacks on the
        // main thread.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://api.example/new_webservices/director/myreturn_order.php?", params,
                createRequestSuccessListenerOrders(), createRequestErrorListenerOrders());
        requestQueue.add(jsObjRequest);


    }
    /**
     * On failure the dialog is dismissed, the error is logged and a toast is shown. The list
     * fields stay as the new empty lists, and the ListView keeps its current adapter. After a
     * search that adapter is null, so the list stays blank.
     */
    private Response.ErrorListener createRequestErrorListenerOrders() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+error.toString());
                Toast.makeText(getApplicationContext(),"Unable to load orders...!!!",Toast.LENGTH_LONG).show();

            }

        };
    }

    /**
     * Reads the "report" array, and each element must have ord_id, cust_name, report_title,
     * ord_date, ord_status, vat and discount. If a key or the array is missing, getString or
     * getJSONArray throws and parsing stops at that point. Rows added before it stay, and the
     * adapter is still built from them, because those lines come after the catch. Example: three
     * rows with statuses Dispatch, Pending and Cancelled give three entries in the unsuffixed
     * group and one each in suffix 1 and suffix 2.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerOrders() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray data1 = response.getJSONArray("report");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        String order_id=jobj.getString("ord_id");
                        String cust_name=jobj.getString("cust_name");
                        String order_title=jobj.getString("report_title");
                        String order_date=jobj.getString("ord_date");
                        String order_status=jobj.getString("ord_status");
                        String order_vat=jobj.getString("vat");
                        String order_dis=jobj.getString("discount");


                        // Every row goes into the unsuffixed group whatever its status, so that
                        // group always holds at least as many entries as the other two combined.
                        Order_Id_List.add(order_id);
                        Order_Title_List.add(order_title);
                        Order_Date_List.add(order_date);
                        Order_Status_List.add(order_status);
                        Order_vat_List.add(order_vat);
                        Order_Discount_List.add(order_dis);
                        Cust_Name_List.add(cust_name);
                        // Statuses are compared as exact strings; "dispatch" or " Dispatch" would
                        // land only in the unsuffixed group.
                        if(order_status.equals("Dispatch")){
                            Order_Id_List1.add(order_id);
                            Order_Title_List1.add(order_title);
                            Order_Date_List1.add(order_date);
                            Order_Status_List1.add(order_status);
                            Order_vat_List1.add(order_vat);
                            Order_Discount_List1.add(order_dis);
                            Cust_Name_List1.add(cust_name);
                        }else if(order_status.equals("Pending")){
                            Order_Id_List2.add(order_id);
                            Order_Title_List2.add(order_title);
                            Order_Date_List2.add(order_date);
                            Order_Status_List2.add(order_status);
                            Order_vat_List2.add(order_vat);
                            Order_Discount_List2.add(order_dis);
                            Cust_Name_List2.add(cust_name);


                        }



                    }
                } catch (Exception e) {

                    System.out.println("Error in http connection " + e.toString());

                }
                // The whole response is logged after parsing, including when parsing stopped
                // early.
                Log.i("##","##"+response.toString());
                // The adapter is always rebuilt from the unsuffixed group, whichever tab was
                // underlined before. The first load and the search path both underline Total
                // Order, so the label matches this list.
                adapter = new Director_Emporder_Adapter(Activity_Credit_Note.this,Order_Id_List,Order_Title_List,Order_Date_List,Order_Status_List,Order_vat_List,Order_Discount_List,Cust_Name_List,Emp_Name);

                listView.setAdapter(adapter);

            }
        };
    }
    /**
     * Works like makeJsonGETOrders except that tdate is the Date text from the search field. It
     * uses the same success and error listeners, so the response rebuilds the three groups in the
     * same way. Date must be non-empty, which the Search click checks before calling.
     */
    private void makeJsonGETOrders1() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Order_Id_List11 = new ArrayList<String>();
        Cust_Id_List11 = new ArrayList<String>();
        Order_Title_List11 = new ArrayList<String>();
        Order_Date_List11 = new ArrayList<String>();
        Order_Status_List11 = new ArrayList<String>();
        Order_Id_List = new ArrayList<String>();
        Order_Title_List = new ArrayList<String>();
        Order_Date_List = new ArrayList<String>();
        Order_Status_List = new ArrayList<String>();
        Order_vat_List = new ArrayList<String>();
        Cust_Name_List = new ArrayList<String>();
        Order_Discount_List= new ArrayList<String>();
        Order_Id_List1 = new ArrayList<String>();
        Order_Title_List1 = new ArrayList<String>();
        Order_Date_List1 = new ArrayList<String>();
        Order_Status_List1 = new ArrayList<String>();
        Order_vat_List1 = new ArrayList<String>();
        Cust_Name_List1 = new ArrayList<String>();
        Order_Discount_List1= new ArrayList<String>();
        Order_Id_List2 = new ArrayList<String>();
        Order_Title_List2 = new ArrayList<String>();
        Order_Date_List2 = new ArrayList<String>();
        Order_Status_List2 = new ArrayList<String>();
        Order_vat_List2 = new ArrayList<String>();
        Cust_Name_List2 = new ArrayList<String>();
        Order_Discount_List2= new ArrayList<String>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("cust_id",Cust_Id);
        // The date is sent as the text the picker wrote, in yyyy-MM-dd form, unless the field was
        // filled in some other way.
        params.put("tdate",Date);
        params.put("mseting_id",M_Setting_Id);
        System.out.println("#####Id======"+Cust_Id);
        System.out.println("#####date======"+Date);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://api.example/new_webservices/director/myreturn_order.php?", params,
                createRequestSuccessListenerOrders(), createRequestErrorListenerOrders());
        requestQueue.add(jsObjRequest);


    }
    private Response.ErrorListener createRequestErrorListenerOrders1() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+error.toString());

            }

        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerOrders1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray data1 = response.getJSONArray("report");


                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        String order_id=jobj.getString("ord_id");
                         String cust_name=jobj.getString("cust_name");
                        String order_title=jobj.getString("report_title");
                        String order_date=jobj.getString("ord_date");
                        String order_status=jobj.getString("ord_status");
                        String order_vat=jobj.getString("vat");
                        String order_dis=jobj.getString("discount");


                        Order_Id_List.add(order_id);
                        Order_Title_List.add(order_title);
                        Order_Date_List.add(order_date);
                        Order_Status_List.add(order_status);
                        Order_vat_List.add(order_vat);
                        Order_Discount_List.add(order_dis);
                        Cust_Name_List.add(cust_name);
                        if(order_status.equals("Dispatch")){
                            Order_Id_List1.add(order_id);
                            Order_Title_List1.add(order_title);
                            Order_Date_List1.add(order_date);
                            Order_Status_List1.add(order_status);
                            Order_vat_List1.add(order_vat);
                            Order_Discount_List1.add(order_dis);
                            Cust_Name_List1.add(cust_name);
                        }else if(order_status.equals("Pending")){
                            Order_Id_List2.add(order_id);
                            Order_Title_List2.add(order_title);
                            Order_Date_List2.add(order_date);
                            Order_Status_List2.add(order_status);
                            Order_vat_List2.add(order_vat);
                            Order_Discount_List2.add(order_dis);
                            Cust_Name_List2.add(cust_name);


                        }




                    }
                } catch (Exception e) {

                    System.out.println("Error in http connection " + e.toString());

                }
                Log.i("##","##"+response.toString());
                adapter = new Director_Emporder_Adapter(Activity_Credit_Note.this,Order_Id_List,Order_Title_List,Order_Date_List,Order_Status_List,Order_vat_List,Order_Discount_List,Cust_Name_List,Emp_Name);

                listView.setAdapter(adapter);

            }
        };
    }

    /**
     * The Up arrow enabled in onCreate arrives as android.R.id.home, and finish() closes this
     * screen and returns to the previous one. The super call still runs for every item, including
     * home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}

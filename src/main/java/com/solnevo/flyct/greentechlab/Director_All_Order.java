/*
 * Shows a list of orders fetched from a web service and lets the user narrow it by customer-name
 * prefix, by a date range, or by order status. onCreate reads the user's id and setting id from
 * the local SQLite store, wires the views and starts allComplents, which loads every order into a
 * set of parallel per-column lists. The search box rebuilds filtered copies of those lists on each
 * keystroke. The filter dialog from showDialog starts either allComplents1 (date range plus
 * optional status) or allComplents2 (status only) to reload them. Each task replaces the shared
 * lists in doInBackground and binds them to a new Director_Allorder_Adapter in onPostExecute.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Allorder_Adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The lists and inputs below are fields so that the async tasks, the text watcher and the dialog
 * listeners all read and replace the same data.
 */
public class Director_All_Order extends AppCompatActivity {
    SQLiteAdapter dbhandle;
    /**
     * Both come from the last row returned by retrieveAllUser and go out with every request as
     * fk_et_id and mseting_id; they stay null when the user table is empty.
     */
    String Employee_Id,M_Setting_Id;
    TextView tv_tittle;
    TextView Txt_totalorder,Txt_dispatch,Txt_pendingorder;
    /**
     * Holds the row count shown in the title after a date-range search.
     */
    String tOrder,tDealer;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    Toolbar toolbar;
    /**
     * Fromdate, Todate and STATUS are copied from the filter dialog when Search is pressed and
     * read by allComplents1 and allComplents2 on their background threads, so they must be set
     * before those tasks execute.
     */
    String Fromdate;
    LinearLayout Linear_Cancel,Linear_Filter;
    String  Todate,STATUS;
    Date    date,date1,date2;
    Button Create,Close,Btn_Search,Btn_Cancel;
    ListView listView;
    /**
     * The last three are reassigned every time showDialog builds a new dialog, so after each call
     * they point at the views of the most recent dialog.
     */
    EditText Edt_Search,Edt_Fromdate,Edt_Todate,Edt_Status;
    Director_Allorder_Adapter adapter;
    private int mYear, mMonth, mDay;
    JSONObject jobj = null;
    /**
     * The choices offered by the status picker; a picked value is later compared exactly, case
     * included, with each order's ord_status.
     */
    ArrayList<String>Order_Status_list=new ArrayList<String>();
    ArrayList<String>Date_list=new ArrayList<String>();
    TooltipWindow tipWindow;
    private View anchor;
    ArrayList<String> search_medicine_list=new ArrayList<String>();
    /**
     * Parallel columns of the loaded orders: index i in each list belongs to the same order. Every
     * add must touch the six filled lists (id, date, customer, employee, status, amount) in step,
     * or the adapter will pair values from different orders.
     */
    ArrayList<String>Order_Id_List =new ArrayList<String>();
    ArrayList<String>Order_Date_List =new ArrayList<String>();
    ArrayList<String>Cust_name_List =new ArrayList<String>();
    ArrayList<String>Emp_name_List =new ArrayList<String>();
    ArrayList<String>Order_Status_List =new ArrayList<String>();
    ArrayList<String>Order_Amount_List =new ArrayList<String>();
    ArrayList<String>Order_vat_List =new ArrayList<String>();
    ArrayList<String>Order_Discount_List =new ArrayList<String>();

    /**
     * Filtered copies built by the search watcher, with the same index pairing as the unsuffixed
     * lists; they are recreated on every text change rather than cleared.
     */
    ArrayList<String>Order_Id_List1 =new ArrayList<String>();
    ArrayList<String>Order_Date_List1 =new ArrayList<String>();
    ArrayList<String>Cust_name_List1 =new ArrayList<String>();
    ArrayList<String>Emp_name_List1 =new ArrayList<String>();
    ArrayList<String>Order_Status_List1 =new ArrayList<String>();
    ArrayList<String>Order_Amount_List1 =new ArrayList<String>();
    ArrayList<String>Order_vat_List1 =new ArrayList<String>();
    ArrayList<String>Order_Discount_List1 =new ArrayList<String>();
    private PopupMenu popupMenu;
    AlertDialog dialog;
    /**
     * Set to today in onCreate and overwritten by whichever date picker was used last.
     */
    private int year,month,day;
    String Date1;
    /**
     * The user ids must be read before allComplents runs at the end of this method, since its
     * request parameters are built from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all__order);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        // Enabling the up arrow makes it arrive as android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(toolbar);//displaying custom ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils=new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        //Read the logged-in user from the local database
        tv_tittle=(TextView)findViewById(R.id.tv_tittle);
        tv_tittle.setText("Order History");
        ArrayList<User>userlist=dbhandle.retrieveAllUser();
        // Each pass overwrites both ids, so with several stored users the last one is used.
        for (int i = 0; i <userlist.size() ; i++) {
            Employee_Id = userlist.get(i).getCust_id();
            M_Setting_Id = userlist.get(i).getStatus_Id();
            System.out.println("######Employee_Id=="+Employee_Id);
        }
        // The database is only needed for the user lookup, so it is closed before any view setup
        // or network work.
        dbhandle.close();
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        listView=(ListView)findViewById(R.id.mixlistview);
        Edt_Search=(EditText)findViewById(R.id.Edt_Search);
        Txt_totalorder=(TextView)findViewById(R.id.Txt_totalorder);
        Txt_dispatch=(TextView)findViewById(R.id.Txt_dispatch);
        Txt_pendingorder=(TextView)findViewById(R.id.Txt_pendingorder);
        tv_tittle=(TextView)findViewById(R.id.tv_tittle);
        Linear_Filter=(LinearLayout)findViewById(R.id.Linear_Filter);
        Linear_Cancel=(LinearLayout)findViewById(R.id.Linear_Cancel);
        // Starting a fresh copy of this activity and finishing the current one drops any search
        // text or filter and reloads the full, unfiltered list.
        Linear_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Director_All_Order.this,Director_All_Order.class);
                startActivity(intent);
                finish();
            }
        });
        // Added once per onCreate; every status picker built by showDialog reuses this list.
        Order_Status_list.add("Pending");
        Order_Status_list.add("Delivered");
        Linear_Filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showDialog();
            }
        });
        // Replaces the "Order History" text set above; allComplents1 later appends the row count
        // to it.
        tv_tittle.setText("Order List");
        // Filters the loaded orders by customer-name prefix, ignoring case. beforeTextChanged sees
        // the old text and onTextChanged the new text, and onTextChanged runs second, so the
        // adapter left on screen after a keystroke is the one built from the new text.
        Edt_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String ss=""+s;

                Order_Id_List1 =new ArrayList<String>();
                Order_Date_List1 =new ArrayList<String>();
                Cust_name_List1 =new ArrayList<String>();
                Emp_name_List1 =new ArrayList<String>();
                Order_Status_List1 =new ArrayList<String>();
                Order_Amount_List1 =new ArrayList<String>();
                Order_vat_List1 =new ArrayList<String>();
                Order_Discount_List1 =new ArrayList<String>();
                // Example: with customers "Alpha", "alps" and "Beta", typing "al" keeps the first
                // two, together with their ids, dates, employees, statuses and amounts, in the
                // lists ending in 1.
                if(!ss.equals("")){
                    for (int i=0;i<Cust_name_List.size();i++) {
                        if(Cust_name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())){
                            Order_Id_List1.add(Order_Id_List.get(i));
                            Order_Date_List1.add(Order_Date_List.get(i));
                            Cust_name_List1.add(Cust_name_List.get(i));
                            Emp_name_List1.add(Emp_name_List.get(i));
                            Order_Status_List1.add(Order_Status_List.get(i));
                            Order_Amount_List1.add(Order_Amount_List.get(i));
                        }else {
                            adapter=new Director_Allorder_Adapter(Director_All_Order.this,Order_Id_List,Order_Date_List,Cust_name_List,
                                    Emp_name_List,Order_Status_List,Order_Amount_List);
                            listView.setAdapter(adapter);
                        }
                    }
                    // Whatever the loop set along the way, this adapter over the filtered lists is
                    // the one that stays; no match leaves an empty list view.
                    adapter=new Director_Allorder_Adapter(Director_All_Order.this,Order_Id_List1,Order_Date_List1,Cust_name_List1,
                            Emp_name_List1,Order_Status_List1,Order_Amount_List1);
                    listView.setAdapter(adapter);
                }else {
                    adapter=new Director_Allorder_Adapter(Director_All_Order.this,Order_Id_List,Order_Date_List,Cust_name_List,Emp_name_List,Order_Status_List,Order_Amount_List);
                    listView.setAdapter(adapter);
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String ss=""+s;
                Order_Id_List1 =new ArrayList<String>();
                Order_Date_List1 =new ArrayList<String>();
                Cust_name_List1 =new ArrayList<String>();
                Emp_name_List1 =new ArrayList<String>();
                Order_Status_List1 =new ArrayList<String>();
                Order_Amount_List1 =new ArrayList<String>();
                Order_vat_List1 =new ArrayList<String>();
                Order_Discount_List1 =new ArrayList<String>();
                // Same prefix filter as in beforeTextChanged, applied to the text after the
                // change.
                if(!ss.equals("")){
                    for (int i=0;i<Cust_name_List.size();i++) {
                        if(Cust_name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())){
                            Order_Id_List1.add(Order_Id_List.get(i));
                            Order_Date_List1.add(Order_Date_List.get(i));
                            Cust_name_List1.add(Cust_name_List.get(i));
                            Emp_name_List1.add(Emp_name_List.get(i));
                            Order_Status_List1.add(Order_Status_List.get(i));
                            Order_Amount_List1.add(Order_Amount_List.get(i));
                        }else {
                            adapter=new Director_Allorder_Adapter(Director_All_Order.this,Order_Id_List,Order_Date_List,Cust_name_List,
                                    Emp_name_List,Order_Status_List,Order_Amount_List);
                            listView.setAdapter(adapter);
                        }
                    }
                    adapter=new Director_Allorder_Adapter(Director_All_Order.this,Order_Id_List1,Order_Date_List1,Cust_name_List1,
                            Emp_name_List1,Order_Status_List1,Order_Amount_List1);
                    listView.setAdapter(adapter);
                }else {
                    adapter=new Director_Allorder_Adapter(Director_All_Order.this,Order_Id_List,Order_Date_List,Cust_name_List,Emp_name_List,Order_Status_List,Order_Amount_List);
                    listView.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Initial load of every order for this user; runs once per activity creation.
        new allComplents().execute();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes this screen and returns to the previous one.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * A touch-down that no child view consumes opens the filter dialog; returning true claims the
     * gesture so its later move events also reach this method.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                showDialog();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dialog!=null){
                    dialog.dismiss();
                }
                break;
        }
        return true;
    }
    /**
     * Builds a new filter dialog on each call with from-date, to-date and status fields; Search
     * checks which fields are filled and starts the matching reload task.
     */
    public void showDialog(){
        final Dialog dialog = new Dialog(Director_All_Order.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.selection);
        // Places the dialog near the top-left corner, offset 150 pixels on each axis, instead of
        // centred.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = 150;  //x position
        wmlp.y = 150;  //y position
        TextView Txt_Pname=(TextView)dialog.findViewById(R.id.Txt_Pname);
        Edt_Fromdate=(EditText) dialog.findViewById(R.id.Edt_Fromdate);
        Edt_Todate=(EditText) dialog.findViewById(R.id.Edt_Todate);
        Edt_Status=(EditText) dialog.findViewById(R.id.Edt_Status);
        // TYPE_NULL keeps the keyboard from editing these fields, so their values can only come
        // from the pickers below.
        Edt_Fromdate.setInputType(InputType.TYPE_NULL);
        Edt_Todate.setInputType(InputType.TYPE_NULL);
        Edt_Status.setInputType(InputType.TYPE_NULL);
        Btn_Search=(Button) dialog.findViewById(R.id.Btn_Search);
        Btn_Cancel=(Button) dialog.findViewById(R.id.Btn_Cancel);
        Edt_Status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides any open keyboard before the status list appears.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edt_Status.getWindowToken(),
                        0);

                // Tapping an entry copies its text into the status field; which is the index into
                // Order_Status_list.
                final ArrayAdapter<String> adapter= new ArrayAdapter<String>(getApplicationContext(),R.layout.dorpdowntext,Order_Status_list);
                new android.app.AlertDialog.Builder(Director_All_Order.this)
                        .setTitle("Select Status")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Edt_Status.setText(Order_Status_list.get(which));
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });
        Edt_Fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on the previously picked date.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(Director_All_Order.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // Builds a yyyy-MM-dd string with zero-padded month and day; monthOfYear
                        // is zero-based, so it is shown plus one and padded while below 9.
                        // Example: monthOfYear 2 and dayOfMonth 5 give month "03" and day "05",
                        // while monthOfYear 10 and dayOfMonth 21 give "11" and "21".
                        if ((dayOfMonth < 10) && (monthOfYear < 9)) {
                            Edt_Fromdate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else {
                            if (dayOfMonth < 10) {
                                Edt_Fromdate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                if (monthOfYear < 9) {
                                    Edt_Fromdate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                } else {
                                    Edt_Fromdate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }

                            }
                        }

                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });
        Edt_Todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the from-date picker, this opens on today's date rather than the last pick.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(Director_All_Order.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // Same zero-padded yyyy-MM-dd formatting as the from-date picker, so both
                        // dates reach the server in one form.
                        if ((dayOfMonth < 10) && (monthOfYear < 9)) {
                            Edt_Todate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else {
                            if (dayOfMonth < 10) {
                                Edt_Todate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                            } else {
                                if (monthOfYear < 9) {
                                    Edt_Todate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                } else {
                                    Edt_Todate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }

                            }
                        }

                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });
        Btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog here is the local Dialog built by this call, captured by the listener.
                dialog.dismiss();
            }
        });
        // With both dates empty, a status is required and allComplents2 filters all orders by it.
        // Otherwise both dates are required and allComplents1 searches that range, with status
        // optional. Example: a from-date with an empty to-date shows "Select To Date...!" and
        // keeps the dialog open.
        Btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stored in fields so the background task can still read them after the dialog is
                // dismissed.
                STATUS=Edt_Status.getText().toString();
                Fromdate=Edt_Fromdate.getText().toString();
                Todate=Edt_Todate.getText().toString();

                if((Edt_Fromdate.getText().toString().equals(""))&&(Edt_Todate.getText().toString().equals(""))){
                    if(Edt_Status.getText().toString().equals("")){
                        Toast.makeText(Director_All_Order.this, "Select Status...!", Toast.LENGTH_LONG).show();
                    }else {
                        new allComplents2().execute();
                        dialog.dismiss();
                    }
                }else {
                    if(!Fromdate.equals("")){
                        if(!Todate.equals("")){
                            new allComplents1().execute();
                            dialog.dismiss();
                        }else {
                            Toast.makeText(Director_All_Order.this, "Select To Date...!", Toast.LENGTH_LONG).show();
                        }

                    }else {
                        Toast.makeText(Director_All_Order.this, "Select From Date...!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        dialog.show();
    }

    private void Filter() {

    }

    /**
     * Loads every order ("order" set to "ALL") for the stored user and shows them unfiltered; on
     * any failure the error toast appears after the list is bound.
     */
    public class allComplents extends AsyncTask<String, Void, Void>
    {
        String success;
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pDialog is shared; each task's onPreExecute replaces it with a new non-cancelable
            // progress dialog that its onPostExecute dismisses.
            pDialog = new ProgressDialog(Director_All_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... params)
        {
            // Fresh lists are assigned rather than cleared, so adapters built earlier keep their
            // old lists, while the search watcher reads whichever lists are current.
            search_medicine_list=new ArrayList<String>();
            Order_Id_List=new ArrayList<String>();
            Order_Date_List=new ArrayList<String>();
            Cust_name_List=new ArrayList<String>();
            Emp_name_List=new ArrayList<String>();
            Order_Status_List=new ArrayList<String>();
            Order_vat_List=new ArrayList<String>();
            Order_Discount_List=new ArrayList<String>();
            Order_Amount_List=new ArrayList<String>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("fk_et_id",Employee_Id));
            nameValuePair.add(new BasicNameValuePair("order","ALL"));
            nameValuePair.add(new BasicNameValuePair("mseting_id",M_Setting_Id));
            System.out.println("########Employee_Id===="+Employee_Id);
            try {
                // The reply must be a JSON object with a "report" array whose items carry ord_id,
                // cust_name, et_name, ord_date, ord_status and amt.
                String strResponse = networkUtils.getNormalResponce("https://orders.example/new_webservices/gm_panel/director_view_search_datewise.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1=data.getJSONArray("report");
                // A missing key in any item throws before that item's adds, which ends the loop;
                // rows read before it are kept.
                for (int i1=0;i1<data1.length();i1++ ) {
                    JSONObject jobj=data1.getJSONObject(i1);
                    String order_id=jobj.getString("ord_id");
                    String Cust_name=jobj.getString("cust_name");
                    String emp_Name=jobj.getString("et_name");
                    String order_date=jobj.getString("ord_date");
                    String order_status=jobj.getString("ord_status");
                    String Amount=jobj.getString("amt");
                    Order_Id_List.add(order_id);
                    Cust_name_List.add(Cust_name);
                    Order_Date_List.add(order_date);
                    Order_Status_List.add(order_status);
                    Emp_name_List.add(emp_Name);
                    Order_Amount_List.add(Amount);
                }
            } catch(Exception e) {
                success = e.toString();
                System.out.println("Error in http connection "+e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // The adapter is set even after an error, showing whatever rows were parsed before it.
            adapter=new Director_Allorder_Adapter(Director_All_Order.this,Order_Id_List,Order_Date_List,Cust_name_List,Emp_name_List,Order_Status_List,Order_Amount_List);
            listView.setAdapter(adapter);
            if (success != null) {
                Toast.makeText(Director_All_Order.this, "Unable to load orders...!", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Reloads orders for the from/to range chosen in the dialog; if STATUS is non-empty, only rows
     * whose ord_status equals it exactly are kept. Errors are only printed, so a failure shows an
     * empty or partial list with its count.
     */
    public class allComplents1 extends AsyncTask<String, Void, Void>
    {
        String success;
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... params)
        {
            search_medicine_list=new ArrayList<String>();
            Order_Id_List=new ArrayList<String>();
            Order_Date_List=new ArrayList<String>();
            Cust_name_List=new ArrayList<String>();
            Emp_name_List=new ArrayList<String>();
            Order_Status_List=new ArrayList<String>();
            Order_vat_List=new ArrayList<String>();
            Order_Discount_List=new ArrayList<String>();
            Order_Amount_List=new ArrayList<String>();
            search_medicine_list.clear();
            Order_Id_List.clear();
            Order_Date_List.clear();
            Cust_name_List.clear();
            Emp_name_List.clear();
            Order_Status_List.clear();
            Order_vat_List.clear();
            Order_Discount_List.clear();
            // Sends from_date and to_date in the yyyy-MM-dd form built by the pickers, in place of
            // the "order" parameter.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("fk_et_id",Employee_Id));
            nameValuePair.add(new BasicNameValuePair("from_date",Fromdate));
            nameValuePair.add(new BasicNameValuePair("to_date",Todate));
            nameValuePair.add(new BasicNameValuePair("mseting_id",M_Setting_Id));
            try {
                String strResponse = networkUtils.getNormalResponce("https://orders.example/new_webservices/gm_panel/director_view_search_datewise.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1=data.getJSONArray("report");
                for (int i1=0;i1<data1.length();i1++ ) {
                    JSONObject jobj=data1.getJSONObject(i1);
                    String order_id=jobj.getString("ord_id");
                    String Cust_name=jobj.getString("cust_name");
                    String emp_Name=jobj.getString("et_name");
                    String order_date=jobj.getString("ord_date");
                    String order_status=jobj.getString("ord_status");
                    String Amount=jobj.getString("amt");
                    // Example: with STATUS "Delivered", rows with ord_status "Pending" are
                    // skipped; with STATUS empty, every row is kept.
                    if(STATUS.equals("")){
                        Order_Id_List.add(order_id);
                        Cust_name_List.add(Cust_name);
                        Order_Date_List.add(order_date);
                        Order_Status_List.add(order_status);
                        Emp_name_List.add(emp_Name);
                        Order_Amount_List.add(Amount);
                    }
                    else
                    {
                        if (STATUS.equals(order_status))
                        {
                            Order_Amount_List.add(Amount);
                            Order_Id_List.add(order_id);
                            Cust_name_List.add(Cust_name);
                            Order_Date_List.add(order_date);
                            Order_Status_List.add(order_status);
                            Emp_name_List.add(emp_Name);

                        }

                    }
                }
            } catch(Exception e) {
                // Failures are only printed; no toast is shown for this task.
                System.out.println("Error in http connection "+e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // The title shows the number of rows kept after the status filter, for example "Order
            // List (4)" for four matches.
            tOrder = String.valueOf(Order_Id_List.size());
            tv_tittle.setText("Order List ("+tOrder+")");
            adapter=new Director_Allorder_Adapter(Director_All_Order.this,Order_Id_List,Order_Date_List,Cust_name_List,Emp_name_List,Order_Status_List,Order_Amount_List);
            listView.setAdapter(adapter);
        }
    }
    /**
     * Status-only filter: requests all orders as allComplents does, then keeps rows whose
     * ord_status equals STATUS. The Search button starts it only when STATUS is non-empty.
     */
    public class allComplents2 extends AsyncTask<String, Void, Void>
    {
        String success;
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... params)
        {
            search_medicine_list=new ArrayList<String>();
            Order_Id_List=new ArrayList<String>();
            Order_Date_List=new ArrayList<String>();
            Cust_name_List=new ArrayList<String>();
            Emp_name_List=new ArrayList<String>();
            Order_Status_List=new ArrayList<String>();
            Order_vat_List=new ArrayList<String>();
            Order_Discount_List=new ArrayList<String>();
            Order_Amount_List=new ArrayList<String>();
            // Same request as allComplents; no date range is sent, so filtering happens only on
            // the client below.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("fk_et_id",Employee_Id));
            nameValuePair.add(new BasicNameValuePair("order","ALL"));
            nameValuePair.add(new BasicNameValuePair("mseting_id",M_Setting_Id));
            try {
                String strResponse = networkUtils.getNormalResponce("https://orders.example/new_webservices/gm_panel/director_view_search_datewise.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1=data.getJSONArray("report");
                for (int i1=0;i1<data1.length();i1++ ) {
                    JSONObject jobj=data1.getJSONObject(i1);
                    String order_id=jobj.getString("ord_id");
                    String Cust_name=jobj.getString("cust_name");
                    String emp_Name=jobj.getString("et_name");
                    String order_date=jobj.getString("ord_date");
                    String order_status=jobj.getString("ord_status");
                    String Amount=jobj.getString("amt");
                    // Only reached with an empty STATUS if this task is started from somewhere
                    // other than the Search button.
                    if(STATUS.equals("")){
                        Order_Id_List.add(order_id);
                        Cust_name_List.add(Cust_name);
                        Order_Date_List.add(order_date);
                        Order_Status_List.add(order_status);
                        Emp_name_List.add(emp_Name);
                        Order_Amount_List.add(Amount);
                    }
                    else
                    {
                        if (STATUS.equals(order_status))
                        {
                            Order_Id_List.add(order_id);
                            Cust_name_List.add(Cust_name);
                            Order_Date_List.add(order_date);
                            Order_Status_List.add(order_status);
                            Emp_name_List.add(emp_Name);
                            Order_Amount_List.add(Amount);
                        }
                    }
                }
            } catch(Exception e) {
                // Failures are only printed; the list then shows whatever rows were parsed,
                // possibly none.
                System.out.println("Error in http connection "+e.toString());
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Unlike allComplents1, the title count is left unchanged here.
            adapter=new Director_Allorder_Adapter(Director_All_Order.this,Order_Id_List,Order_Date_List,Cust_name_List,Emp_name_List,Order_Status_List,Order_Amount_List);
            listView.setAdapter(adapter);
        }
    }
}

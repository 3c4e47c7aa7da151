/*
 * Shows a list of customer payments fetched from a web service and lets the user narrow it down.
 * On start, the activity reads the logged-in user's ids from the local SQLite store and runs
 * allComplents, which loads every payment. A filter dialog then runs either allComplents2 (status
 * only) or allComplents1 (date range plus an optional status). Each task refills seven parallel
 * field lists and swaps in a new Director_Allpayment_Adapter. A search box narrows whatever list
 * is loaded by customer-name prefix and recomputes the total shown below it.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Allpayment_Adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_All_Payment extends AppCompatActivity {

    AlertDialog dialog;
    Dialog filterDialog;
    /**
     * The two choices offered by the status picker. The chosen text is later compared exactly
     * against each row's "status" value, so these strings must match the server's spelling and
     * case.
     */
    ArrayList<String> Order_Status_list=new ArrayList<String>();
    ArrayList<String> search_medicine_list=new ArrayList<String>();
    /**
     * These seven lists are parallel: index i in each one describes the same payment. Every load
     * task replaces them together, and the search box reads them by a shared index, so they must
     * always be filled in step.
     */
    ArrayList<String> Payment_Id_List=new ArrayList<String>();
    ArrayList<String> Customer_Name_List=new ArrayList<String>();
    ArrayList<String> Employee_Name_List=new ArrayList<String>();
    ArrayList<String> Payment_paydate_List=new ArrayList<String>();
    ArrayList<String> Payment_payby_List=new ArrayList<String>();
    ArrayList<String> Payment_status_List=new ArrayList<String>();
    ArrayList<String> Payment_amount_List=new ArrayList<String>();

    /**
     * Shared by the three load tasks; each task creates a fresh one in onPreExecute and dismisses
     * it in onPostExecute.
     */
    private ProgressDialog pDialog;
    Director_Allpayment_Adapter adapter;
    ListView listView;
    EditText Edt_Search,Edt_Fromdate,Edt_Todate,Edt_Status;
    LinearLayout Linear_Filter,Linear_Cancel;
    TextView tv_tittle,Count,total;
    private Typeface tf;
    Toolbar toolbar;
    SQLiteAdapter dbhandle;
    /**
     * Employee_Id and M_Setting_Id come from the local user table in onCreate and are sent with
     * every request. paymentCount keeps the last successful server count.
     */
    String Employee_Id,paymentCount,tpayment,M_Setting_Id;
    Button Btn_Search,Btn_Cancel;
    /**
     * mYear, mMonth and mDay seed the date pickers with today's date, while year, month and day
     * receive the last date picked in either picker.
     */
    private int mYear,mMonth,mDay,year,month,day;
    /**
     * The Search button copies the dialog's fields into these before it starts a task, and the
     * background thread reads them from there rather than from the views.
     */
    String STATUS,Fromdate,Todate,Date;
    NetworkUtils networkUtils;
    /**
     * Running sum used only by allComplents, the initial unfiltered load.
     */
    BigDecimal AMOUNT=BigDecimal.ZERO;
    JSONObject jobj=null;

    /**
     * Filtered copies built by the search box's TextWatcher; they hold the rows whose customer
     * name starts with the typed text, in the same parallel order as the full lists.
     */
    ArrayList<String> search_medicine_list1=new ArrayList<String>();
    ArrayList<String> Payment_Id_List1=new ArrayList<String>();
    ArrayList<String> Customer_Name_List1=new ArrayList<String>();
    ArrayList<String> Employee_Name_List1=new ArrayList<String>();
    ArrayList<String> Payment_paydate_List1=new ArrayList<String>();
    ArrayList<String> Payment_payby_List1=new ArrayList<String>();
    ArrayList<String> Payment_status_List1=new ArrayList<String>();
    ArrayList<String> Payment_amount_List1=new ArrayList<String>();

    ArrayList<String> Customer_Id_List=new ArrayList<String>();
    ArrayList<String> Employee_Id_List=new ArrayList<String>();
    ArrayList<String> Payment_Amount_List=new ArrayList<String>();
    ArrayList<String> Payment_Companyname_List=new ArrayList<String>();
    ArrayList<String> Payment_payremark_List=new ArrayList<String>();
    ArrayList<String> Payment_bankname_List=new ArrayList<String>();
    ArrayList<String> Payment_branchname_List=new ArrayList<String>();
    ArrayList<String> Payment_Accountno_List=new ArrayList<String>();
    ArrayList<String> Payment_rtgs_List=new ArrayList<String>();
    ArrayList<String> Payment_neft_List=new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all__payment);
        toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // The up arrow this enables is handled in onOptionsItemSelected, which closes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils=new NetworkUtils();

        // The loop keeps the values of the last stored user. If the table is empty, Employee_Id
        // and M_Setting_Id stay null.
        dbhandle=new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userlist=dbhandle.retrieveAllUser();
        for(int i=0;i<userlist.size();i++)
        {
            Employee_Id=userlist.get(i).getCust_id();
            M_Setting_Id=userlist.get(i).getStatus_Id();
        }
        dbhandle.close();

        Order_Status_list.add("Received");
        Order_Status_list.add("Pending");

        listView = (ListView)findViewById(R.id.mixlistview);
        Edt_Search = (EditText)findViewById(R.id.Edt_Search);
        tv_tittle  = (TextView)findViewById(R.id.tv_tittle);
        Count  = (TextView)findViewById(R.id.tv_count);
        total  = (TextView)findViewById(R.id.tv_tamount);



        tv_tittle.setText("Payment List");

        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);

        Linear_Filter = (LinearLayout)findViewById(R.id.Linear_Filter);
        Linear_Cancel = (LinearLayout)findViewById(R.id.Linear_Cancel);

        // Starts a fresh copy of this activity and finishes the current one, so onCreate runs
        // again: the filters and search text are cleared and the unfiltered list is reloaded by
        // allComplents.
        Linear_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Director_All_Payment.this, Director_All_Payment.class);
                startActivity(i);
                finish();
            }
        });

        Linear_Filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        // Filters the payment list by customer name prefix
        Edt_Search.addTextChangedListener(new TextWatcher() {

            BigDecimal AMOUNT4=BigDecimal.ZERO;
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                // Concatenating with "" turns the CharSequence into a String for the comparisons
                // below.
                String ss=""+arg0;

                // Fresh lists on every edit, so matches from an earlier search text never carry
                // over.
                search_medicine_list1 = new ArrayList<String>();
                Payment_Id_List1 = new ArrayList<String>();
                Customer_Name_List1 = new ArrayList<String>();
                Employee_Name_List1 = new ArrayList<String>();
                Payment_paydate_List1 = new ArrayList<String>();
                Payment_payby_List1 = new ArrayList<String>();
                Payment_status_List1 = new ArrayList<String>();
                Payment_amount_List1 = new ArrayList<String>();


                // An empty search box restores the full list held in the unfiltered fields.
                if (!ss.equals(""))
                {

                    for(int i=0;i<Customer_Name_List.size();i++)
                    {
                        // Case-insensitive prefix match. For example, "ab" keeps "Abacus" and "ABC
                        // Stores" but not "Cab".
                        if(Customer_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase()))
                        {


                            Payment_Id_List1.add(Payment_Id_List.get(i));
                            Customer_Name_List1.add(Customer_Name_List.get(i));
                            Employee_Name_List1.add(Employee_Name_List.get(i));
                            Payment_paydate_List1.add(Payment_paydate_List.get(i));
                            Payment_payby_List1.add(Payment_payby_List.get(i));
                            Payment_status_List1.add(Payment_status_List.get(i));
                            Payment_amount_List1.add(Payment_amount_List.get(i));
                            AMOUNT4=AMOUNT4.add(new BigDecimal(Payment_amount_List.get(i)));

                        }
                        else
                        {
                            adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List,Customer_Name_List,Employee_Name_List,Payment_paydate_List,Payment_payby_List,Payment_status_List,Payment_amount_List);
                            listView.setAdapter(adapter);
                        }

                    }
                    // The filtered adapter is set last, so it is what stays on screen, including
                    // an empty list when no name matches.
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List1,Customer_Name_List1,Employee_Name_List1,Payment_paydate_List1,Payment_payby_List1,Payment_status_List1,Payment_amount_List1);
                    listView.setAdapter(adapter);



                }
                else {
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List,Customer_Name_List,Employee_Name_List,Payment_paydate_List,Payment_payby_List,Payment_status_List,Payment_amount_List);
                    listView.setAdapter(adapter);

                }




            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // This receives the text as it was before the edit. TextWatcher calls
                // onTextChanged right after this, so the list built here is replaced in the same
                // edit.
                String ss=""+arg0;

                Payment_Id_List1 = new ArrayList<String>();
                Customer_Name_List1 = new ArrayList<String>();
                Employee_Name_List1 = new ArrayList<String>();
                Payment_paydate_List1 = new ArrayList<String>();
                Payment_payby_List1 = new ArrayList<String>();
                Payment_status_List1 = new ArrayList<String>();
                Payment_amount_List1 = new ArrayList<String>();
                if (!ss.equals(""))
                {

                    for(int i=0;i<Customer_Name_List.size();i++)
                    {
                        if(Customer_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase()))
                        {


                            Payment_Id_List1.add(Payment_Id_List.get(i));
                            Customer_Name_List1.add(Customer_Name_List.get(i));
                            Employee_Name_List1.add(Employee_Name_List.get(i));
                            Payment_paydate_List1.add(Payment_paydate_List.get(i));
                            Payment_payby_List1.add(Payment_payby_List.get(i));
                            Payment_status_List1.add(Payment_status_List.get(i));
                            Payment_amount_List1.add(Payment_amount_List.get(i));
                            AMOUNT4=AMOUNT4.add(new BigDecimal(Payment_amount_List.get(i)));

                        }
                        else
                        {
                            adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List,Customer_Name_List,Employee_Name_List,Payment_paydate_List,Payment_payby_List,Payment_status_List,Payment_amount_List);
                            listView.setAdapter(adapter);
                        }

                    }
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List1,Customer_Name_List1,Employee_Name_List1,Payment_paydate_List1,Payment_payby_List1,Payment_status_List1,Payment_amount_List1);
                    listView.setAdapter(adapter);



                }
                else {
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List,Customer_Name_List,Employee_Name_List,Payment_paydate_List,Payment_payby_List,Payment_status_List,Payment_amount_List);
                    listView.setAdapter(adapter);

                }

            }

            // Recomputes the total shown under the list: a sum over the full lists when the box is
            // empty, otherwise over the filtered lists. Amounts must be plain numbers, such as
            // "5000" or "12.50"; an empty one throws.
            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after onTextChanged, so the filtered lists read in the
                // else branch already match the current search text.
                if(Edt_Search.getText().toString().equals(""))
                {
                    BigDecimal Amt=BigDecimal.ZERO;
                    // The loop bound comes from the name list, while the values come from the
                    // amount list, so the two lists must have the same length.
                    for(int i=0;i<Customer_Name_List.size();i++)
                    {
                        Amt=Amt.add(new BigDecimal(Payment_amount_List.get(i)));
                    }

                    total.setText("Total Payment: "+Amt);
                }
                else
                {
                    BigDecimal Amt=BigDecimal.ZERO;
                    for(int i=0;i<Customer_Name_List1.size();i++)
                    {
                        Amt=Amt.add(new BigDecimal(Payment_amount_List1.get(i)));
                    }

                    total.setText("Total Payment: "+Amt);
                }
            }
        });


        new allComplents().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's home button is handled. Other items fall through to the superclass.
        switch (menuItem.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes reach here, such as taps on empty parts of the
        // screen.
        float curX, curY;
        switch (event.getAction()) {
            // Each tap builds and shows a new filter dialog, and filterDialog is updated to point
            // at it.
            case MotionEvent.ACTION_DOWN:
                curX = event.getX();
                curY = event.getY();
                showDialog();
                break;
            case MotionEvent.ACTION_MOVE:
                curX = event.getX();
                curY = event.getY();

                // Only the most recently shown dialog is referenced, so a drag closes that one
                // alone.
                if(filterDialog!=null){
                    filterDialog.dismiss();
                }
                break;
        }

        // Returning true claims the gesture from ACTION_DOWN onward, which is what lets the later
        // ACTION_MOVE events arrive here.
        return true;
    }


    public void showDialog()
    {
        // Declared final so the Cancel and Search listeners below can dismiss this exact dialog.
        final Dialog dialog = new Dialog(this);
        // Stored so that onTouchEvent can dismiss it on a drag.
        filterDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.selection);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

        // Anchors the dialog 150 pixels right of and below the window's top-left corner instead of
        // centering it.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = 150;   //x position
        wmlp.y = 150;   //y position

        TextView view1 = (TextView)dialog.findViewById(R.id.Txt_Pname);
        // Each call rebinds these fields to the new dialog's views, so any earlier dialog's inputs
        // are no longer reachable through them.
        Edt_Fromdate = (EditText) dialog.findViewById(R.id.Edt_Fromdate);
        Edt_Status = (EditText)dialog.findViewById(R.id.Edt_Status);
        Edt_Todate = (EditText) dialog.findViewById(R.id.Edt_Todate);
        // TYPE_NULL keeps the soft keyboard from appearing, so the date and status fields can only
        // be filled through the pickers below.
        Edt_Fromdate.setInputType(InputType.TYPE_NULL);
        Edt_Todate.setInputType(InputType.TYPE_NULL);
        Btn_Search = (Button)dialog.findViewById(R.id.Btn_Search);
        Btn_Cancel = (Button)dialog.findViewById(R.id.Btn_Cancel);

        Edt_Status.setInputType(InputType.TYPE_NULL);

        Edt_Status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides any open keyboard before the status list dialog appears over it.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edt_Status.getWindowToken(), 0);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                        R.layout.dorpdowntext, Order_Status_list);
                // The list dialog shows Order_Status_list, and the tapped index is written back as
                // the status text.
                new android.app.AlertDialog.Builder(Director_All_Payment.this).setTitle("Select Status").setAdapter(adapter, new DialogInterface.OnClickListener() {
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
                // The picker opens on today's date each time, not on the date already in the
                // field.
                final Calendar date =Calendar.getInstance();
                mYear =date.get(Calendar.YEAR);
                mMonth=date.get(Calendar.MONTH);
                mDay=date.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Director_All_Payment.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {

                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;

                        // monthOfYear is zero-based, so a value below 9 means months 1 to 9, which
                        // need a leading zero. For example, monthOfYear 2 with dayOfMonth 5 gives
                        // the month part "03" and the day part "05", which yields a year-month-day
                        // text.
                        if(dayOfMonth<10&&monthOfYear<9)
                        {
                            Edt_Fromdate.setText(year+"-0"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }
                        else if(dayOfMonth<10)
                        {
                            Edt_Fromdate.setText(year+"-"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }
                        else if(monthOfYear<9)
                        {
                            Edt_Fromdate.setText(year+"-0"+(monthOfYear+1)+"-"+dayOfMonth);
                        }
                        else
                        {
                            Edt_Fromdate.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                        }
                    }
                },mYear,mMonth,mDay);
                dpd.show();
            }
        });
        // Same zero-padded year-month-day formatting as the From date, written to the To date
        // field.
        Edt_Todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar date =Calendar.getInstance();
                mYear =date.get(Calendar.YEAR);
                mMonth=date.get(Calendar.MONTH);
                mDay=date.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Director_All_Payment.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {

                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;

                        if(dayOfMonth<10&&monthOfYear<9)
                        {
                            Edt_Todate.setText(year+"-0"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }
                        else if(dayOfMonth<10)
                        {
                            Edt_Todate.setText(year+"-"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }
                        else if(monthOfYear<9)
                        {
                            Edt_Todate.setText(year+"-0"+(monthOfYear+1)+"-"+dayOfMonth);
                        }
                        else
                        {
                            Edt_Todate.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                        }
                    }
                },mYear,mMonth,mDay);
                dpd.show();
            }
        });

        // Closes the dialog without changing the loaded list or the saved filter values.
        Btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        Btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // With both dates empty, the search filters by status alone, so a status is
               // required.
               if(Edt_Fromdate.getText().toString().equals("")&&Edt_Todate.getText().toString().equals(""))
                {

                    STATUS = Edt_Status.getText().toString();
                    Fromdate = Edt_Fromdate.getText().toString();
                    Todate = Edt_Todate.getText().toString();
                    if (Edt_Status.getText().toString().equals("")) {

                        Toast.makeText(Director_All_Payment.this, "Select Status...!", Toast.LENGTH_LONG).show();
                    }
                    else
                    {

                        // The dialog closes only once a task has started; on a validation toast it
                        // stays open for correction.
                        new Director_All_Payment.allComplents2().execute();
                        dialog.dismiss();
                    }
                }
                else
                {

                    // Once at least one date is set, both are required and the status becomes
                    // optional.
                    STATUS = Edt_Status.getText().toString();
                    Fromdate = Edt_Fromdate.getText().toString();
                    Todate = Edt_Todate.getText().toString();

                    // A single date is rejected with a toast naming the missing one, and the
                    // dialog stays open.
                    if (!Fromdate.equals("")) {
                        if (!Todate.equals("")) {

                            new Director_All_Payment.allComplents1().execute();
                            dialog.dismiss();
                        } else {

                            Toast.makeText(Director_All_Payment.this, "Select To Date...!", Toast.LENGTH_LONG).show();
                        }
                    } else {

                        Toast.makeText(Director_All_Payment.this, "Select From Date...!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });




        dialog.show();
    }
    /**
     * Loads every payment (payment=ALL) and keeps only the rows whose status equals STATUS. It is
     * started by the Search button when no dates are chosen.
     */
    public class allComplents2 extends AsyncTask<String, Void, Void>
    {
        String success;
        JSONObject data;
        boolean failed;
        /**
         * Per-task sum of the kept rows, so each run starts from zero.
         */
        BigDecimal AMOUNT1=BigDecimal.ZERO;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Payment.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable, so the back key cannot close it while the request runs. It closes in
            // onPostExecute.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // The shared lists are replaced before the request, so a failed request leaves them
            // empty or holding only the rows parsed before the error.
            Payment_Id_List = new ArrayList<String>();
            Customer_Name_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Payment_paydate_List = new ArrayList<String>();
            Payment_payby_List = new ArrayList<String>();
            Payment_status_List = new ArrayList<String>();
            Payment_amount_List = new ArrayList<String>();

            List<NameValuePair> nameValuePair  = new ArrayList<NameValuePair>();
            // Same parameters as the initial load; the status filter is applied on the device
            // below, not by the server.
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            nameValuePair.add(new BasicNameValuePair("payment","ALL"));
            nameValuePair.add(new BasicNameValuePair("mseting_id",M_Setting_Id));

            try {
                String strResponse = networkUtils.getNormalResponce("https://api.payments.example/new_webservices/gm_panel/director_all_customer_payment.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);

                // getString and getJSONArray throw when a key is missing, which ends parsing and
                // is reported through the failed flag.
                data = new JSONObject(strResponse);
                tpayment = data.getString("Total_payment");
                paymentCount = data.getString("Num_of_Payment");


                JSONArray data1 = data.getJSONArray("cust_details");
                JSONObject jobj = null;
                for (int i = 0; i < data1.length(); i++) {
                    jobj = data1.getJSONObject(i);
                    String Pay_id =  jobj.getString("pay_id");
                    String Dealer_name = jobj.getString("cust_name");
                    String Emp_name = jobj.getString("et_name");
                    String Pay_date =  jobj.getString("pay_date");
                    String Pay_by =  jobj.getString("pay_by");
                    String Status = jobj.getString("status");
                    String Amount = jobj.getString("amt");

                    System.out.println("####Status===="+Status);
                    System.out.println("####Status1===="+STATUS);
                    // Exact, case-sensitive match. For example, STATUS "Pending" keeps a row whose
                    // status is "Pending" but drops one with "pending".
                    if (STATUS.equals(Status)) {

                        Payment_Id_List.add(Pay_id);
                        Customer_Name_List.add(Dealer_name);
                        Employee_Name_List.add(Emp_name);
                        Payment_paydate_List.add(Pay_date);
                        Payment_payby_List.add(Pay_by);
                        Payment_status_List.add(Status);
                        Payment_amount_List.add(Amount);

                        // The "amt" value must parse as a BigDecimal. A blank or non-numeric value
                        // throws a NumberFormatException, which is caught below and sets failed,
                        // leaving the rows added so far in the lists.
                        AMOUNT1=AMOUNT1.add(new BigDecimal(Amount));
                    }

                }

                System.out.println("#####Totalamount======" + AMOUNT);

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Any exception, whether from the network, JSON parsing or amount parsing, is
                // reduced to this flag, which onPostExecute turns into a toast.
                failed = true;
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();

            // The count in brackets is the server's Num_of_Payment for the request, while the
            // total is the sum of the rows kept after status filtering. The two can therefore
            // describe different sets of rows. If the request failed, paymentCount still holds the
            // previous value, or null before any success.
            if (failed) {
                Toast.makeText(Director_All_Payment.this, "Unable to load payments...!", Toast.LENGTH_LONG).show();
            }
            Count.setText("(" + paymentCount + ")");
            total.setText("Total Payment: "+AMOUNT1);

            // A new adapter is built over the just-filled lists. This runs on the UI thread after
            // doInBackground has finished.
            adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List,Customer_Name_List,Employee_Name_List,Payment_paydate_List,Payment_payby_List,Payment_status_List,Payment_amount_List);
            listView.setAdapter(adapter);

        }

    }
    /**
     * Loads payments between Fromdate and Todate. An empty STATUS keeps every row; otherwise only
     * rows with an exactly matching status are kept. It is started by the Search button when both
     * dates are set.
     */
    public class allComplents1 extends AsyncTask<String, Void, Void>
    {
        String success;
        JSONObject data;
        boolean failed;
        /**
         * Per-task sum of the kept rows, shown as the total when the task ends.
         */
        BigDecimal AMOUNT2=BigDecimal.ZERO;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Payment.this);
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

            Payment_Id_List.clear();
            Customer_Name_List.clear();
            Employee_Name_List.clear();
            Payment_paydate_List.clear();
            Payment_payby_List.clear();
            Payment_status_List.clear();
            Payment_amount_List.clear();

            List<NameValuePair> nameValuePair  = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            // Both dates are sent in the zero-padded year-month-day form the pickers write. Unlike
            // the other two tasks, no payment=ALL parameter is sent.
            nameValuePair.add(new BasicNameValuePair("from_date", Fromdate));
            nameValuePair.add(new BasicNameValuePair("to_date", Todate));
            nameValuePair.add(new BasicNameValuePair("mseting_id",M_Setting_Id));


            try {
                String strResponse = networkUtils.getNormalResponce("https://api.payments.example/new_webservices/gm_panel/director_all_customer_payment.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);


                data = new JSONObject(strResponse);
                tpayment = data.getString("Total_payment");
                paymentCount = data.getString("Num_of_Payment");


                JSONArray data1 = data.getJSONArray("cust_details");
                JSONObject jobj = null;
                for (int i = 0; i < data1.length(); i++) {
                    jobj = data1.getJSONObject(i);
                    String Pay_id =  jobj.getString("pay_id");
                    String Dealer_name = jobj.getString("cust_name");
                    String Emp_name = jobj.getString("et_name");
                    String Pay_date =  jobj.getString("pay_date");
                    String Pay_by =  jobj.getString("pay_by");
                    String Status = jobj.getString("status");
                    String Amount = jobj.getString("amt");

                    Log.i("#First#", "#EMPID# " + Pay_id);

                    // An empty STATUS means no status was chosen in the dialog, so every returned
                    // row is kept and summed.
                    if (STATUS.equals(""))
                    {


                        Payment_Id_List.add(Pay_id);
                        Customer_Name_List.add(Dealer_name);
                        Employee_Name_List.add(Emp_name);
                        Payment_paydate_List.add(Pay_date);
                        Payment_payby_List.add(Pay_by);
                        Payment_status_List.add(Status);
                        Payment_amount_List.add(Amount);

                        AMOUNT2=AMOUNT2.add(new BigDecimal(Amount));
                    }
                    else if (STATUS.equals(Status))
                    {

                        Payment_Id_List.add(Pay_id);
                        Customer_Name_List.add(Dealer_name);
                        Employee_Name_List.add(Emp_name);
                        Payment_paydate_List.add(Pay_date);
                        Payment_payby_List.add(Pay_by);
                        Payment_status_List.add(Status);
                        Payment_amount_List.add(Amount);

                        AMOUNT2=AMOUNT2.add(new BigDecimal(Amount));
                    }

                }

                System.out.println("#####Totalamount======" + AMOUNT);

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();

            if (failed) {
                Toast.makeText(Director_All_Payment.this, "Unable to load payments...!", Toast.LENGTH_LONG).show();
            }
            Count.setText("(" + paymentCount + ")");
            // The total is the sum of the kept rows, so it reflects the status filter; the count
            // comes from the server response.
            total.setText("Total Payment: "+AMOUNT2);

            adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List,Customer_Name_List,Employee_Name_List,Payment_paydate_List,Payment_payby_List,Payment_status_List,Payment_amount_List);
            listView.setAdapter(adapter);

        }

    }
    /**
     * Loads the full, unfiltered payment list. It is started once from onCreate and again only
     * through the activity restart triggered by the cancel control.
     */
    public class allComplents extends AsyncTask<String, Void, Void>
    {
        String success;
        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Same non-cancelable progress dialog pattern as the other two tasks.
            pDialog = new ProgressDialog(Director_All_Payment.this);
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

            Payment_Id_List.clear();
            Customer_Name_List.clear();
            Employee_Name_List.clear();
            Payment_paydate_List.clear();
            Payment_payby_List.clear();
            Payment_status_List.clear();
            Payment_amount_List.clear();

            List<NameValuePair> nameValuePair  = new ArrayList<NameValuePair>();
            // Same request as allComplents2, but every returned row is kept.
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            nameValuePair.add(new BasicNameValuePair("payment","ALL"));
            nameValuePair.add(new BasicNameValuePair("mseting_id",M_Setting_Id));


            try {
                String strResponse = networkUtils.getNormalResponce("https://api.payments.example/new_webservices/gm_panel/director_all_customer_payment.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);


                data = new JSONObject(strResponse);
                tpayment = data.getString("Total_payment");
                paymentCount = data.getString("Num_of_Payment");


                JSONArray data1 = data.getJSONArray("cust_details");
                System.out.println("#####Array=======" + data1);
                JSONObject jobj = null;
                for (int i = 0; i < data1.length(); i++) {
                    jobj = data1.getJSONObject(i);
                    String Pay_id =  jobj.getString("pay_id");
                    String Dealer_name = jobj.getString("cust_name");
                    String Emp_name = jobj.getString("et_name");
                    String Pay_date =  jobj.getString("pay_date");
                    String Pay_by =  jobj.getString("pay_by");
                    String Status = jobj.getString("status");
                    String Amount = jobj.getString("amt");

                    Log.i("#First#", "#EMPID# " + Pay_id);

                        Payment_Id_List.add(Pay_id);
                        Customer_Name_List.add(Dealer_name);
                        Employee_Name_List.add(Emp_name);
                        Payment_paydate_List.add(Pay_date);
                        Payment_payby_List.add(Pay_by);
                        Payment_status_List.add(Status);
                        Payment_amount_List.add(Amount);

                        // AMOUNT is an activity field that this task adds to without resetting, so
                        // its total starts from zero only because the task runs once per activity
                        // instance.
                        AMOUNT=AMOUNT.add(new BigDecimal(Amount));
                }

                System.out.println("#####Totalamount======" + AMOUNT);

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();

            if (failed) {
                Toast.makeText(Director_All_Payment.this, "Unable to load payments...!", Toast.LENGTH_LONG).show();
            }
            Count.setText("(" + paymentCount + ")");
            // Shows the sum of every row loaded by this task. The count beside it comes from the
            // server's Num_of_Payment.
            total.setText("Total Payment: "+AMOUNT);

            adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List,Customer_Name_List,Employee_Name_List,Payment_paydate_List,Payment_payby_List,Payment_status_List,Payment_amount_List);
            listView.setAdapter(adapter);

        }

    }
}

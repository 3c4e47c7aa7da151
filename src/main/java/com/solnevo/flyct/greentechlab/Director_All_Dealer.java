/*
 * Loads the signed-in employee's dealer list from a web service and shows it in a searchable list
 * screen. onCreate reads the employee id and setting id from the local SQLite user table, sets up
 * the toolbar and views, then starts the allComplents task. The task clears and refills a set of
 * parallel string lists off the main thread, then on the main thread shows the dealer count and
 * binds the lists to a Director_Alldealer_Adapter. It also attaches a search watcher that rebuilds
 * filtered copies of those lists on each edit, matching names case-insensitively by prefix.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Alldealer_Adapter;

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

/**
 * The activity holds all screen state in fields so that the background task and the search watcher
 * can read and replace the same lists.
 */
public class Director_All_Dealer extends AppCompatActivity {

TextView tv_tittle,Count;
EditText Edt_Search;
ListView listView;
LinearLayout Linear_Filter,Linear_Cancel;
Director_Alldealer_Adapter adapter;
Toolbar toolbar;
/**
 * Performs the HTTP request in doInBackground; its getNormalResponce result is parsed as JSON.
 */
NetworkUtils networkUtils;
    private Typeface tf;
    private ProgressDialog pDialog;
    /**
     * This field is never read in the shown code; doInBackground declares its own local jobj for
     * each dealer.
     */
    JSONObject jobj = null;
    SQLiteAdapter dbhandle;
    /**
     * Employee_Id and M_Setting_Id are sent as request parameters. tDealer holds the dealer count
     * as text for the header.
     */
    String Employee_Id,M_Setting_Id,tDealer;
    /**
     * The unsuffixed lists hold the full download and are parallel: index i in every list
     * describes the same dealer, so they must always be appended to together and in the same
     * order.
     */
    ArrayList<String> Order_Value_List = new ArrayList<String>();
    ArrayList<String> Order_No_List = new ArrayList<String>();
    ArrayList<String> Payment_Value_List = new ArrayList<String>();
    ArrayList<String> Payment_No_List = new ArrayList<String>();
    ArrayList<String> Payment_Value_List1 = new ArrayList<String>();
    ArrayList<String> Payment_No_List1 = new ArrayList<String>();

    ArrayList<String> Customer_Id_List = new ArrayList<String>();
    ArrayList<String> Customer_Name_List = new ArrayList<String>();
    ArrayList<String> Customer_Address_List = new ArrayList<String>();
    ArrayList<String> Customer_Mobileno_List = new ArrayList<String>();
    ArrayList<String> Customer_Email_List = new ArrayList<String>();
    ArrayList<String> Employee_Id_List = new ArrayList<String>();
    ArrayList<String> Employee_Name_List = new ArrayList<String>();
    ArrayList<String> Employee_Designation_List = new ArrayList<String>();
    ArrayList<String> Customer_ct_List = new ArrayList<String>();
    ArrayList<String> Customer_order_List = new ArrayList<String>();
    ArrayList<String> Customer_payment_List = new ArrayList<String>();
    ArrayList<String> Customer_Username_List = new ArrayList<String>();
    ArrayList<String> Customer_Password_List = new ArrayList<String>();
    ArrayList<String> Customer_Cncredit_List = new ArrayList<String>();
    ArrayList<String> Customer_Cnvalue_List = new ArrayList<String>();
    ArrayList<String> Customer_Cncredit_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Cnvalue_List1 = new ArrayList<String>();

    /**
     * The lists ending in 1 hold the search-filtered subset. They are rebuilt from the full lists
     * on every text change and keep the same index alignment.
     */
    ArrayList<String> Order_Value_List1 = new ArrayList<String>();
    ArrayList<String> Order_No_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Username_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Password_List1 = new ArrayList<String>();

    ArrayList<String> Customer_Address_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Designation_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Email_List1 = new ArrayList<String>();

    ArrayList<String> Customer_Id_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Name_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Mobileno_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Id_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<String>();
    ArrayList<String> Customer_ct_List1 = new ArrayList<String>();
    ArrayList<String> Customer_order_List1 = new ArrayList<String>();
    ArrayList<String> Customer_payment_List1 = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all__dealer);

        // The toolbar becomes the action bar so the up arrow appears; onOptionsItemSelected
        // handles it through android.R.id.home.
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        // The user table is read to find the ids for the request. The loop overwrites the two ids
        // on each row, so the last row wins. With no rows, both stay null and are sent that way.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id     = userlist.get(i).getCust_id();
            M_Setting_Id    = userlist.get(i).getStatus_Id();

        }
        // The database is closed before any network work starts, because only these two values are
        // needed.
        dbhandle.close();

        // The font is loaded from the app's assets and applied to the title and search box; a
        // missing Calibri.ttf asset makes createFromAsset throw here.
        tf=Typeface.createFromAsset(getAssets(), "Calibri.ttf");
        listView=(ListView) findViewById(R.id.mixlistview);
        Edt_Search=(EditText)findViewById(R.id.Edt_Search);
        tv_tittle=(TextView)findViewById(R.id.tv_tittle);
        Count=(TextView)findViewById(R.id.tv_count);
        Linear_Filter=(LinearLayout)findViewById(R.id.Linear_Filter);
        Linear_Cancel=(LinearLayout)findViewById(R.id.Linear_Cancel);
        // The filter and cancel bars are hidden, so search happens only through Edt_Search.
        Linear_Cancel.setVisibility(View.GONE);
        Linear_Filter.setVisibility(View.GONE);
        tv_tittle.setText("Dealer List");
        tv_tittle.setTypeface(tf);
        Edt_Search.setTypeface(tf);

        // The load runs once per activity creation; the count, the list and the search watcher
        // only exist after this task finishes.
        new allComplents().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled: it closes the screen. Every other item falls through to
        // the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the dealer download. onPreExecute blocks the screen with a dialog, doInBackground fills
     * the field lists, and onPostExecute binds them and wires up search.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {
        JSONObject data;
        /**
         * This stays null on success and is set to "error" only by the catch block. onPostExecute
         * checks it to decide whether to warn the user.
         */
        String success;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it,
            // whether the load succeeded or failed.
            pDialog = new ProgressDialog(Director_All_Dealer.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }


        @Override
        protected Void doInBackground(String... arg0) {


            // Every list is replaced with a fresh empty one before parsing, so a repeated run
            // never appends to earlier results.
            Customer_Id_List1 = new ArrayList<String>();
            Customer_Name_List1 = new ArrayList<String>();
            Customer_Mobileno_List1 = new ArrayList<String>();
            Employee_Id_List1 = new ArrayList<String>();
            Employee_Name_List1 = new ArrayList<String>();
            Customer_ct_List1 = new ArrayList<String>();
            Customer_order_List1 = new ArrayList<String>();
            Customer_payment_List1 = new ArrayList<String>();

            Customer_Id_List = new ArrayList<String>();
            Customer_Name_List = new ArrayList<String>();
            Customer_Address_List = new ArrayList<String>();
            Customer_Mobileno_List = new ArrayList<String>();
            Customer_Email_List = new ArrayList<String>();
            Employee_Id_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Employee_Designation_List = new ArrayList<String>();
            Customer_ct_List = new ArrayList<String>();
            Customer_Username_List = new ArrayList<String>();
            Customer_Password_List = new ArrayList<String>();
            Customer_order_List = new ArrayList<String>();
            Customer_payment_List = new ArrayList<String>();
            Order_Value_List = new ArrayList<String>();
            Order_No_List = new ArrayList<String>();
            Payment_Value_List = new ArrayList<String>();
            Payment_No_List = new ArrayList<String>();
            Payment_Value_List1 = new ArrayList<String>();
            Payment_No_List1 = new ArrayList<String>();
            Customer_Cncredit_List = new ArrayList<String>();
            Customer_Cnvalue_List = new ArrayList<String>();
            Customer_Cncredit_List1 = new ArrayList<String>();
            Customer_Cnvalue_List1 = new ArrayList<String>();

            // The server takes the employee id as et_id and the setting id as mseting_id.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id",Employee_Id));
            nameValuePair.add(new BasicNameValuePair("mseting_id",M_Setting_Id));
            System.out.println("####Employee_Id====="+Employee_Id);
            try {
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/customer_list.php?",nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);

                // The response must be a JSON object whose "delear" key holds an array of dealer
                // objects; a missing key or a non-JSON body throws and goes to the catch.
                JSONArray dealers = data.getJSONArray("delear");

                for (int j = 0; j < dealers.length(); j++) {
                    // getString throws if any of the twelve keys is absent in a dealer object,
                    // which ends the whole loop at that dealer.
                    JSONObject jobj = dealers.getJSONObject(j);
                    String cust_id = jobj.getString("cust_id");
                    String cust_name = jobj.getString("cust_name");
                    String cust_address=jobj.getString("cust_addr");
                    String cust_mobileno=jobj.getString("cust_mob_no");
                    String cust_email=jobj.getString("cust_email");
                    String Ordervalue=jobj.getString("order_val");
                    String Nooforder=jobj.getString("no_of_order");
                    String Paymentno=jobj.getString("no_of_payment");
                    String Paymentvalue=jobj.getString("payment_val");
                    String Emp_Name=jobj.getString("et_name");
                    String cncredit=jobj.getString("no_of_return_ord");
                    String cnvalue=jobj.getString("return_ord_val");

                    // All twelve values are added only after every key has been read. A dealer
                    // that fails partway therefore adds nothing, and the lists stay the same
                    // length. Employee_Id_List is not filled here.
                    Customer_Id_List.add(cust_id);
                    Customer_Name_List.add(cust_name);
                    Customer_Address_List.add(cust_address);
                    Customer_Mobileno_List.add(cust_mobileno);
                    Customer_Email_List.add(cust_email);
                    Order_Value_List.add(Ordervalue);
                    Order_No_List.add(Nooforder);
                    Payment_Value_List.add(Paymentvalue);
                    Payment_No_List.add(Paymentno);
                    Employee_Name_List.add(Emp_Name);
                    Customer_Cncredit_List.add(cncredit);
                    Customer_Cnvalue_List.add(cnvalue);

                }
            } catch (Exception e) {
                // Dealers parsed before the failure stay in the lists. For example, if the third
                // of five objects lacks cust_email, two dealers are shown along with the warning
                // toast.
                success = "error";
                System.out.println("Error in http connection " + e.toString());
            }
            return null;

        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The isShowing check guards the dismiss call on the dialog created in onPreExecute.
            if (pDialog.isShowing())
                pDialog.dismiss();
            if ("error".equals(success))
                Toast.makeText(Director_All_Dealer.this, "Unable to load the complete dealer list", Toast.LENGTH_LONG).show();

            // The count is the number of names loaded. For example, 12 parsed dealers show "(12)"
            // in the header, and a total failure shows "(0)".
            tDealer = ""+Customer_Name_List.size();
            Count.setText("("+tDealer+")");
            // The adapter receives the full lists in a fixed order of twelve arguments; the
            // filtered branches below pass their lists in the same order.
            adapter=new Director_Alldealer_Adapter(Director_All_Dealer.this, Customer_Id_List,Customer_Name_List,Customer_Address_List,Customer_Mobileno_List,Customer_Email_List,Order_Value_List,Order_No_List,Payment_Value_List,Payment_No_List,Employee_Name_List,Customer_Cncredit_List,Customer_Cnvalue_List);
            listView.setAdapter(adapter);
            // The watcher is attached only after the data exists, so typing before the load ends
            // does not filter anything.
            Edt_Search.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // ss is the whole current text of the search box, not just the changed part.
                    String ss = s + "";


                    // The filtered lists are rebuilt from scratch on every keystroke, so deleting
                    // characters widens the result again.
                    Customer_Id_List1= new ArrayList<String>();
                    Customer_Name_List1 = new ArrayList<String>();
                    Customer_Address_List1 = new ArrayList<String>();
                    Customer_Mobileno_List1 = new ArrayList<String>();
                    Customer_Email_List1 = new ArrayList<String>();
                    Order_Value_List1 = new ArrayList<String>();
                    Order_No_List1 = new ArrayList<String>();
                    Payment_Value_List1 = new ArrayList<String>();
                    Payment_No_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Customer_Cncredit_List1 = new ArrayList<String>();
                    Customer_Cnvalue_List1 = new ArrayList<String>();

                    if (!ss.equals("")) {
                        // Keep only dealers whose name starts with the typed text
                        for (int i = 0; i < Customer_Name_List.size(); i++) {

                            // Both sides are lowercased before the prefix test. For example, "ra"
                            // and "Ra" both match "Rajesh Traders", but "hal" does not match "Dhal
                            // Mart", because only the start of the name is compared.
                            if (Customer_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {

                                Customer_Id_List1.add(Customer_Id_List.get(i));
                                Customer_Name_List1.add(Customer_Name_List.get(i));
                                System.out.println("#####Customername==="+Customer_Name_List.get(i));
                                Customer_Address_List1.add(Customer_Address_List.get(i));
                                Customer_Mobileno_List1.add(Customer_Mobileno_List.get(i));
                                Customer_Email_List1.add(Customer_Email_List.get(i));
                                Order_Value_List1.add(Order_Value_List.get(i));
                                Order_No_List1.add(Order_No_List.get(i));
                                Payment_Value_List1.add(Payment_Value_List.get(i));
                                Payment_No_List1.add(Payment_No_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Customer_Cncredit_List1.add(Customer_Cncredit_List.get(i));
                                Customer_Cnvalue_List1.add(Customer_Cnvalue_List.get(i));

                            } else {
                                // Each non-matching name sets an adapter for the full list. The
                                // filtered adapter set after the loop always replaces it, so the
                                // screen ends up showing only the matches.
                                adapter=new Director_Alldealer_Adapter(Director_All_Dealer.this, Customer_Id_List,Customer_Name_List,Customer_Address_List,Customer_Mobileno_List,Customer_Email_List,Order_Value_List,Order_No_List,Payment_Value_List,Payment_No_List,Employee_Name_List,Customer_Cncredit_List,Customer_Cnvalue_List);
                                listView.setAdapter(adapter);
                            }

                        }

                        // The matches, in the same order as the full list, become the visible
                        // list. If nothing matches, the list shows empty.
                        adapter=new Director_Alldealer_Adapter(Director_All_Dealer.this, Customer_Id_List1,Customer_Name_List1,Customer_Address_List1,Customer_Mobileno_List1,Customer_Email_List1,Order_Value_List1,Order_No_List1,Payment_Value_List1,Payment_No_List1,Employee_Name_List1,Customer_Cncredit_List1,Customer_Cnvalue_List1);
                        listView .setAdapter(adapter);
                    }
                    else
                    {
                        // Clearing the search box restores the full, unfiltered list.
                        adapter=new Director_Alldealer_Adapter(Director_All_Dealer.this, Customer_Id_List,Customer_Name_List,Customer_Address_List,Customer_Mobileno_List,Customer_Email_List,Order_Value_List,Order_No_List,Payment_Value_List,Payment_No_List,Employee_Name_List,Customer_Cncredit_List,Customer_Cnvalue_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    String ss = s + "";


                    Customer_Id_List1= new ArrayList<String>();
                    Customer_Name_List1 = new ArrayList<String>();
                    Customer_Address_List1 = new ArrayList<String>();
                    Customer_Mobileno_List1 = new ArrayList<String>();
                    Customer_Email_List1 = new ArrayList<String>();
                    Order_Value_List1 = new ArrayList<String>();
                    Order_No_List1 = new ArrayList<String>();
                    Payment_Value_List1 = new ArrayList<String>();
                    Payment_No_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Customer_Cncredit_List1 = new ArrayList<String>();
                    Customer_Cnvalue_List1 = new ArrayList<String>();

                    if (!ss.equals("")) {
                        for (int i = 0; i < Customer_Name_List.size(); i++) {

                            if (Customer_Name_List.get(i).toLowerCase().startsWith(ss.toLowerCase())) {

                                Customer_Id_List1.add(Customer_Id_List.get(i));
                                Customer_Name_List1.add(Customer_Name_List.get(i));
                                Customer_Address_List1.add(Customer_Address_List.get(i));
                                Customer_Mobileno_List1.add(Customer_Mobileno_List.get(i));
                                Customer_Email_List1.add(Customer_Email_List.get(i));
                                Order_Value_List1.add(Order_Value_List.get(i));
                                Order_No_List1.add(Order_No_List.get(i));
                                Payment_Value_List1.add(Payment_Value_List.get(i));
                                Payment_No_List1.add(Payment_No_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Customer_Cncredit_List1.add(Customer_Cncredit_List.get(i));
                                Customer_Cnvalue_List1.add(Customer_Cnvalue_List.get(i));

                            } else {
                                adapter=new Director_Alldealer_Adapter(Director_All_Dealer.this, Customer_Id_List,Customer_Name_List,Customer_Address_List,Customer_Mobileno_List,Customer_Email_List,Order_Value_List,Order_No_List,Payment_Value_List,Payment_No_List,Employee_Name_List,Customer_Cncredit_List,Customer_Cnvalue_List);
                                listView.setAdapter(adapter);
                            }

                        }

                        adapter=new Director_Alldealer_Adapter(Director_All_Dealer.this, Customer_Id_List1,Customer_Name_List1,Customer_Address_List1,Customer_Mobileno_List1,Customer_Email_List1,Order_Value_List1,Order_No_List1,Payment_Value_List1,Payment_No_List1,Employee_Name_List1,Customer_Cncredit_List1,Customer_Cnvalue_List1);
                        listView .setAdapter(adapter);
                    }
                    else
                    {
                        adapter=new Director_Alldealer_Adapter(Director_All_Dealer.this, Customer_Id_List,Customer_Name_List,Customer_Address_List,Customer_Mobileno_List,Customer_Email_List,Order_Value_List,Order_No_List,Payment_Value_List,Payment_No_List,Employee_Name_List,Customer_Cncredit_List,Customer_Cnvalue_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }

}

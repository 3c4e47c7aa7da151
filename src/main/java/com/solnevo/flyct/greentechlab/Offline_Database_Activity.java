/*
 * Downloads server data into the local SQLite store so an employee can work offline, one data
 * category per button. onCreate reads the stored user's id into Emp_Id and the row count of
 * several tables; those counts colour the buttons and stop crop, dealer and address data from
 * being fetched again once stored. Each button first checks connectivity and then starts one
 * AsyncTask subclass. Each task shows the shared progress dialog, clears its tables, fetches one
 * or more JSON responses (most carry Emp_Id as et_id), inserts every row, and sets its own failed
 * flag when a step throws. onPostExecute dismisses the dialog and shows a result popup whose
 * button restarts the activity, so onCreate reads the counts again.
 */
package com.solnevo.flyct.greentechlab;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;
import config.JSONParser;

import database.Allorder;
import database.Customer;
import database.Payment;
import database.ProductImformation;
import database.Product_Details;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Offline_Database_Activity extends AppCompatActivity {
    /**
     * Shared by onCreate and every background task. Each use is bracketed by openToRead or
     * openToWrite and a close, usually around a single call or a single inserted row.
     */
    SQLiteAdapter dbhandle;
    /**
     * Emp_Id comes from the stored user row in onCreate and is the et_id value sent by the
     * downloads; it stays null when no user row exists. custid and cust_id are read only by
     * makeJsonGETCustomer5 and its success listener, and nothing shown assigns them.
     */
    String custid, cust_id,Emp_Id,mobilenumber,address,name;
    ArrayList<String> Customer_Id_List = new ArrayList<String>();
    Button Btn_Cropdata, Btn_Dealerdata, Btn_Addressdata, Btn_Downloadofflinedatabase, Btn_Paymentreport, Btn_Dealerreport, Btn_Companydetails;
    TextView txt_name;
    /**
     * One field for all tasks: each onPreExecute stores the dialog it shows here, and each
     * onPostExecute dismisses whatever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    /**
     * Holds the object most recently returned by JSONParser.getJSONFromUrl in the order-line and
     * product-information steps; each fetch overwrites it.
     */
    JSONObject productJobj;
    /**
     * Supplies getNormalResponce (URL plus name-value parameters) and getResponce (URL only). Both
     * return the response body as text, which the tasks then parse with new JSONObject.
     */
    NetworkUtils networkUtils;
    Toolbar toolbar;
    /**
     * Row counts read once in onCreate, where a count above zero means the table already holds
     * data. Crop, Dealer, District, Taluka and Place also block re-downloads; bank, customer,
     * product and payment only set button colours.
     */
    int Crop;
    int Dealer;
    int District;
    int Taluka;
    int Place;
    int bank;
    int companybank;
    int dealerbank;
    int account;
    int company;
    int product;
    int customer;
    int payment;
    /**
     * Hold the name and total of the last payment_flag entry handled by the Volley success
     * listener. Each entry overwrites them before it is inserted.
     */
    String flag_name, flag_Amount;



    /**
     * Builds the screen from local data only. No request is made until a button is clicked, and
     * the counts read here do not change while this instance lives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline__database_);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Shows the up arrow. Its click arrives as android.R.id.home in onOptionsItemSelected,
        // which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Download Offline Database");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        networkUtils = new NetworkUtils();

        // The loop overwrites all four fields on each pass, so with several user rows the last one
        // wins. With no rows the fields stay null, and every later request carries a null et_id.
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdata.size());
        for (int i = 0; i < userdata.size(); i++) {
            Emp_Id = userdata.get(i).getCust_id();
            mobilenumber = userdata.get(i).getCust_contact();
            address = userdata.get(i).getCust_addr();
            name = userdata.get(i).getCust_name();
            System.out.println("## Emp_Id:" + Emp_Id);
        }
        dbhandle.close();

        // Counts are read once here and never refreshed. After a download the button colours and
        // guards stay stale until the restart triggered from the result popup.
        dbhandle.openToRead();
        Crop = dbhandle.Get_Total_Crop();
        Dealer = dbhandle.Get_Total_Delear();
        District = dbhandle.Get_Total_District();
        Taluka = dbhandle.Get_Total_Taluka();
        Place = dbhandle.Get_Total_Place();
        bank = dbhandle.Get_Total_Bank();
        customer = dbhandle.Get_Total_Customer();
        product = dbhandle.Get_Total_Product_Details();
        payment = dbhandle.Get_Total_Payment();
        dbhandle.close();

        Btn_Cropdata = (Button) findViewById(R.id.Btn_cropdata);
        Btn_Dealerdata = (Button) findViewById(R.id.Btn_dealerdata);
        Btn_Addressdata = (Button) findViewById(R.id.Btn_addressdata);
        Btn_Downloadofflinedatabase = (Button) findViewById(R.id.Btn_Downloadofflinedatabase);
        // The product download has no stored-count guard. While connected it always clears and
        // refills its tables, even when product is above zero.
        Btn_Downloadofflinedatabase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this exact status text counts as offline. Any other string returned by
                // NetworkUtil, including different wording, lets the download start.
                String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (status.equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Get_Product_Details refills product details, godowns, customers, the product
                    // master, order lines and product information.
                    new Get_Product_Details().execute();
                }
            }
        });

        Btn_Paymentreport = (Button) findViewById(R.id.Btn_Paymentreport);
        Btn_Paymentreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (status.equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                } else {


                    // Get_Payment_Report refills customers and then makes one request per stored
                    // customer to fill the flag and account tables.
                    new Get_Payment_Report().execute();


                }
            }
        });

        Btn_Dealerreport = (Button) findViewById(R.id.Btn_Dealerreport);
        Btn_Dealerreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (status.equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                } else {


                    // Get_Offline_Dealer_Data refills customers, full customer profiles, orders,
                    // order reports and order lines for this employee.
                    new Get_Offline_Dealer_Data().execute();


                }
            }
        });

        Btn_Companydetails = (Button) findViewById(R.id.Btn_Companydetails);
        Btn_Companydetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (status.equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                } else {


                    // Get_Company_Details refills payments, company details and three bank lists.
                    new Get_Company_Details().execute();


                }
            }
        });

        // Stored product details are read and printed only for logging. The getter results are not
        // kept and do not affect the screen.
        dbhandle.openToRead();
        ArrayList<Product_Details> Product_list = dbhandle.retrieveAllProduct_Details();
        System.out.println("####size" + Product_list.size());
        for (int i = 0; i < Product_list.size(); i++) {
            Product_list.get(i).getproduct_id();
            String productPacking = Product_list.get(i).getpacking();
            System.out.println("####productPacking" + productPacking);
            String unitsPerCase = Product_list.get(i).getno_of_units_in_a_case();
            System.out.println("####unitsPerCase" + unitsPerCase);
            String ndpPerLtrKg = Product_list.get(i).getndp_per_ltr_kg();
            System.out.println("####ndpPerLtrKg" + ndpPerLtrKg);
        }
        dbhandle.close();

        Btn_Cropdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (status.equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                } else {
                    // Once any crop row exists, the alert popup appears instead of a download.
                    // Crop data can be fetched again only when the table is empty at activity
                    // start.
                    if (Crop > 0) {
                        alertData("Data Is Already Stored...!!!");
                    } else {
                        new Get_Daily_Report_Cropdata().execute();
                    }
                }
            }
        });

        Btn_Dealerdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (status.equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                } else {
                    // Same guard as crop: if the dealer table held any row at activity start, the
                    // popup is shown and nothing is fetched.
                    if (Dealer > 0) {
                        alertData("Data Is Already Stored...!!!");
                    } else {
                        new Get_Daily_Report_Dealerdata().execute();
                    }
                }
            }
        });

        Btn_Addressdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (status.equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                } else {
                    // All three address tables must be non-empty to block the download. For
                    // example, District 5, Taluka 12, Place 0 still starts the task, which then
                    // clears and refetches all three tables.
                    if (District > 0 && Taluka > 0 && Place > 0) {
                        alertData("Data Is Already Stored...!!!");
                    } else {
                        new Get_Daily_Report_Addressdata().execute();
                    }
                }
            }
        });


        // A non-empty table marks its button with the highlight colour. A button with no rows
        // keeps its layout colour.
        if (Crop > 0) {
            Btn_Cropdata.setBackgroundColor(Color.parseColor("#00cc00"));

        }
        // The colour test checks only District and Taluka, unlike the click guard, which also
        // needs Place. A Place count of zero can therefore leave the button highlighted while a
        // click still downloads.
        if (District > 0 && Taluka > 0) {

            Btn_Addressdata.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        if (Dealer > 0) {
            Btn_Dealerdata.setBackgroundColor(Color.parseColor("#00cc00"));

        }

        // The customer count colours the dealer report button, and the bank count colours the
        // company details button. These tables are among those each task refills.
        if (customer > 0) {

            Btn_Dealerreport.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        if (product > 0) {
            Btn_Downloadofflinedatabase.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        if (payment > 0) {
            Btn_Paymentreport.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        if (bank > 0) {
            Btn_Companydetails.setBackgroundColor(Color.parseColor("#00cc00"));
        }

    }


    /**
     * Five fetch blocks run one after another, each in its own try. A failure in one does not stop
     * the rest, but it leaves failed set for the popup.
     */
    private class Get_Company_Details extends AsyncTask<Void, Void, Void> {

        JSONObject data;
        /**
         * failed starts false because every click makes a new task instance, so an earlier run's
         * result never carries over.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // Indeterminate and not cancelable, so the user cannot dismiss it. Only onPostExecute
            // removes it.
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);


        }

        @Override
        protected Void doInBackground(Void... params) {

            // All five tables are cleared before any request. If a later fetch throws before its
            // first insert, that table stays empty, and the popup reports an incomplete download.
            dbhandle.openToWrite();
            dbhandle.delete_Bank();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.deleteCompany();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_DelearBank();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_CompanyBank();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.deletePayment();
            dbhandle.close();


            // et_id carries the employee id read in onCreate. The same pattern of one parameter
            // list per request repeats in every task.
            List<NameValuePair> customerParams = new ArrayList<>();

            try {
                customerParams.add(new BasicNameValuePair("et_id", Emp_Id));
                System.out.println("####empid" + Emp_Id);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + customerParams.toString());
                // The response must contain a payment_details array; otherwise JSONException ends
                // this block and sets failed.
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/area_manager/off_payment.php?", customerParams);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                JSONArray jsArr = data.getJSONArray("payment_details");
                System.out.println("###array" + jsArr);

                // Rows are inserted as they are parsed. If row 3 lacks a key, rows 0 to 2 stay
                // stored, later rows are skipped, and failed is set.
                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    final String Payid = jobj.getString("pay_id");
                    final String customerid = jobj.getString("cust_id");
                    final String companyname = jobj.getString("comp_name");
                    final String customername = jobj.getString("cust_name");
                    final String employeeid = jobj.getString("emp_id");
                    final String amount = jobj.getString("amt");
                    final String paydate = jobj.getString("pay_date");
                    final String remark = jobj.getString("pay_remark");
                    final String payby = jobj.getString("pay_by");
                    final String bankname = jobj.getString("bank_name");
                    final String branchname = jobj.getString("branch_name");
                    final String accountno = jobj.getString("acc_no");
                    final String status = jobj.getString("status");
                    System.out.println("####status12323" + status);

                    // The adapter is opened and closed around each insert, so every row is written
                    // on its own.
                    dbhandle.openToWrite();
                    dbhandle.insertPayment(Payid, customerid, companyname, customername, employeeid, amount, paydate, remark, payby, bankname, branchname, accountno, status);
                    dbhandle.close();


                }
                // Payments are read back only to log their ids. The other getters are called and
                // their values dropped.
                dbhandle.openToRead();
                ArrayList<Payment> paymentList = dbhandle.retrieveAllPayment();
                System.out.println("####size123" + paymentList.size());
                for (int i = 0; i < paymentList.size(); i++) {
                    String pay_id = paymentList.get(i).getpayid();
                    System.out.println("####size123" + pay_id);
                    paymentList.get(i).getcustomername();
                    paymentList.get(i).getempid();
                    paymentList.get(i).getamount();
                    paymentList.get(i).getpaydate();


                }

                dbhandle.close();


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }


            try {
                // No parameters are sent, so every employee receives the same company list.
                String response = networkUtils.getResponce("https://app-api.example/new_webservices/company_detail.php");
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                JSONArray jsArr = data.getJSONArray("company_details");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String bankname = jobj.getString("bank_name");
                    String descr = jobj.getString("comp_about");
                    String companyname = jobj.getString("comp_name");
                    String logo = jobj.getString("comp_logo");
                    String address = jobj.getString("comp_addr");
                    String phonno = jobj.getString("comp_phone_no");
                    String compemail = jobj.getString("comp_email");
                    System.out.println("#####companyemail" + compemail);
                    String compfaxno = jobj.getString("comp_fax_no");
                    String comptagline = jobj.getString("comp_tagline");
                    String compfactory = jobj.getString("factory_addr");
                    String fb = jobj.getString("facebook_link");
                    String lin = jobj.getString("linkedin_link");
                    String twitter = jobj.getString("twitter_link");
                    String godownaddr = jobj.getString("godown_addr");
                    String comp_headoffice = jobj.getString("comp_head_office");
                    String comp_vision = jobj.getString("comp_vision");
                    String comp_mission = jobj.getString("comp_mission");
                    String comp_purpose = jobj.getString("core_purpose");
                    String comp_values = jobj.getString("core_values");
                    System.out.println();


                    dbhandle.openToWrite();
                    // The loop index i is passed as the first argument, so rows are numbered 0, 1,
                    // 2 in response order. The other nineteen values must stay in this exact
                    // order, because insertCompany takes them by position.
                    dbhandle.insertCompany(i, companyname, address, phonno, compemail, comptagline, descr, bankname, compfactory, fb, lin, twitter, godownaddr,
                            comp_headoffice, comp_vision, comp_mission, comp_purpose, comp_values, compfaxno, logo);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            try {
                String response = networkUtils.getResponce("https://app-api.example/new_webservices/company_bank_detail.php");
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                // This response is also read under the company_details key, and only bank_name is
                // taken from each entry.
                JSONArray jsArr = data.getJSONArray("company_details");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String bankName = jobj.getString("bank_name");
                    System.out.println("####bankName111" + bankName);
                    dbhandle.openToWrite();
                    // The literal text "i" is passed as the first argument for every row, so each
                    // bank row gets the same value there and differs only by name.
                    dbhandle.insertbank("i", bankName);
                    dbhandle.close();

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            try {
                String response = networkUtils.getResponce("https://app-api.example/new_webservices/comp_bank_list.php");
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                // Entries with cbt_id and cbt_name go to the company bank table through
                // insertCompanybank.
                JSONArray jsArr = data.getJSONArray("comp_bank_table");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String bankId = jobj.getString("cbt_id");
                    String bankName = jobj.getString("cbt_name");
                    dbhandle.openToWrite();
                    dbhandle.insertCompanybank(bankId, bankName);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            try {
                String response = networkUtils.getResponce("https://app-api.example/new_webservices/bank_list.php");
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                // Entries with bt_id and bt_name go to the dealer bank table through
                // insertDelearbank.
                JSONArray jsArr = data.getJSONArray("bank_table");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String bankid12 = jobj.getString("bt_id");
                    String bankname = jobj.getString("bt_name");
                    dbhandle.openToWrite();
                    dbhandle.insertDelearbank(bankid12, bankname);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            // Any failed block gives the incomplete message. For example, if only the company
            // fetch throws, payments and banks stay stored, yet the popup still says the download
            // is incomplete.
            showDownloadResult(failed ? "Offline data is not downloaded completely...!!!" : "Store Offline Data Successfully...!!!");

        }

    }

    /**
     * Fetches the employee's dealer-side data in five steps: customer names, full profiles,
     * orders, order reports and order lines. Each step has its own try, so later steps run even
     * after one fails.
     */
    private class Get_Offline_Dealer_Data extends AsyncTask<Void, Void, Void> {

        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);


        }

        @Override
        protected Void doInBackground(Void... params) {

            // All five tables are emptied first. The customer and order-line tables are also
            // cleared and refilled by other tasks, so the last task run decides their content.
            dbhandle.openToWrite();
            dbhandle.delete_Customer();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Profile();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Orderreport();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Dealerorder();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_AllOrder();
            dbhandle.close();

            List<NameValuePair> customerParams = new ArrayList<>();

            try {
                customerParams.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + customerParams.toString());
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/customer_list.php?", customerParams);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                // Entries need cust_id and cust_name, which insertCustomer stores as a pair.
                JSONArray jsArr = data.getJSONArray("cust_details");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String custid = jobj.getString("cust_id");
                    String custName = jobj.getString("cust_name");
                    dbhandle.openToWrite();
                    dbhandle.insertCustomer(custid, custName);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            List<NameValuePair> noparams = new ArrayList<>();

            try {
                noparams.add(new BasicNameValuePair("et_id", Emp_Id));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + noparams.toString());
                // The profile response also uses the cust_details key, but each entry must carry
                // all 28 fields read below. A missing one throws and skips that entry and all
                // later ones.
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/area_manager/off_customer_specific.php?", noparams);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                JSONArray jsArr = data.getJSONArray("cust_details");



                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String str_cid = jobj.getString("cust_id");
                    System.out.println("###birthdate" + str_cid);
                    String str_cname = jobj.getString("cust_name");
                    String str_contactnumber = jobj.getString("cust_mob_no");
                    String str_address = jobj.getString("cust_addr");
                    String str_emailid = jobj.getString("cust_email");
                    String UserName = jobj.getString("user");
                    String FirmName = jobj.getString("firm_name");
                    String Panno = jobj.getString("cust_pan_no");
                    String Bankaccountno = jobj.getString("cust_bank_acc_no");
                    String Accounttype = jobj.getString("cust_acc_type");
                    String Ifccode = jobj.getString("cust_rtgs_ifsc_code");
                    String Creditlimit = jobj.getString("credit_limit");
                    String Creaditdays = jobj.getString("credit_days");
                    String Securitydesposite = jobj.getString("seq_deposit");
                    String Securitycheque = jobj.getString("seq_cheque");
                    String Postaladdress = jobj.getString("postal_addr");
                    String Pincode = jobj.getString("pincode");
                    String Statename = jobj.getString("state_name");
                    String Telephoneno = jobj.getString("telephone_no");
                    String Birthdate = jobj.getString("cust_dob");
                    System.out.println("###birthdate" + Birthdate);
                    String Partnername = jobj.getString("partner_name");
                    String Partnerbirthdate = jobj.getString("partner_dob");
                    String Parementaddress = jobj.getString("parmanent_addr");
                    String Dateofestablished = jobj.getString("establish_date");
                    String Bankaddress = jobj.getString("cust_bank_addr");
                    String Vattinno = jobj.getString("cust_vat_tin");
                    String Csttinno = jobj.getString("cust_c_s_t_tin");
                    String Fertilizerno = jobj.getString("fertilizer_no");


                    dbhandle.openToWrite();
                    // insertProfile takes the 28 values by position, so the argument order must
                    // match the adapter's column order.
                    dbhandle.insertProfile(str_cid, str_cname, str_contactnumber, str_address, str_emailid, UserName, FirmName, Panno, Bankaccountno, Accounttype,
                            Ifccode, Creditlimit, Creaditdays, Securitydesposite, Securitycheque, Postaladdress, Pincode, Statename, Telephoneno, Birthdate, Partnername, Partnerbirthdate
                            , Parementaddress, Dateofestablished, Bankaddress, Vattinno, Csttinno, Fertilizerno);
                    dbhandle.close();


                }


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            List<NameValuePair> orderParams = new ArrayList<>();

            try {
                orderParams.add(new BasicNameValuePair("et_id", Emp_Id));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + orderParams.toString());
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/area_manager/off_emp_order.php?", orderParams);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                // Each order entry supplies id, customer id, title, status, date, vat and
                // discount, stored as text without conversion.
                JSONArray jsArr = data.getJSONArray("report");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String order_id = jobj.getString("ord_id");
                    String cust_id = jobj.getString("cust_id");
                    String report_title = jobj.getString("report_title");
                    System.out.println("#####123" + report_title);
                    String status = jobj.getString("ord_status");
                    String date = jobj.getString("ord_date");
                    String vat = jobj.getString("vat");
                    String discount = jobj.getString("discount");

                    dbhandle.openToWrite();
                    dbhandle.insertDealerorder(order_id, cust_id, report_title, status, date, vat, discount);
                    dbhandle.close();



                }


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            List<NameValuePair> orderreportParams = new ArrayList<>();

            try {
                orderreportParams.add(new BasicNameValuePair("et_id", Emp_Id));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + orderreportParams.toString());
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/off_order_report.php?", orderreportParams);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                // Order report rows add the customer name and a total for each order. The text
                // values are stored as received.
                JSONArray jsArr = data.getJSONArray("report");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String order_id = jobj.getString("ord_id");
                    String cust_name = jobj.getString("customer_name");

                    String cust_id = jobj.getString("cust_id");
                    String ord_date = jobj.getString("ord_date");
                    String ord_status = jobj.getString("ord_status");
                    String total = jobj.getString("total");

                    dbhandle.openToWrite();
                    dbhandle.insertOrderreport(order_id, cust_name, cust_id, ord_date, ord_status, total);
                    dbhandle.close();


                }


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            // Order lines come through JSONParser rather than networkUtils, with Emp_Id appended
            // to the query string as it is. Any exception while reading the result lands in the
            // catch and sets failed.
            JSONParser jsonparser = new JSONParser();

            try {
                productJobj = jsonparser.getJSONFromUrl("https://search-api.example/web_services/area_manager/off_order_product.php?et_id=" + Emp_Id);
                System.out.println("## hello");
                JSONArray resultdataarray = productJobj.getJSONArray("report");
                Log.i("##resultArray: ", resultdataarray.toString());
                System.out.println("## resultdataarray121212" + resultdataarray);
                for (int i = 0; i < resultdataarray.length(); i++) {
                    // This local data hides the task's data field inside the loop.
                    JSONObject data = resultdataarray.getJSONObject(i);
                    final String order_id = data.getString("fk_ord_id");
                    final String product_title = data.getString("product_title");
                    final String productQty = data.getString("product_qty");
                    final String product_rate = data.getString("product_rate");
                    final String status = data.getString("op_status");


                    System.out.println("##order_id: " + order_id);

                    System.out.println("##product_title121212: " + product_title);
                    dbhandle.openToWrite();
                    dbhandle.insertAllOrder(order_id, product_title, productQty, product_rate, status);
                    dbhandle.close();
                    // After every insert, the whole order-line table is read back only for
                    // logging. n lines cause n full reads, 1+2+…+n rows in total; for example, 4
                    // lines read 10 rows.
                    dbhandle.openToRead();
                    ArrayList<Allorder> Product_list = dbhandle.retrieveAllOrder1();
                    System.out.println("####size" + Product_list.size());
                    for (int j = 0; j < Product_list.size(); j++) {

                        Product_list.get(j).getproduct_title();
                        System.out.println("## product_title12123:" + product_title);
                        Product_list.get(j).getproduct_rate();
                        Product_list.get(j).getproduct_quantity();

                    }


                    dbhandle.close();
                }


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            // Same result choice as the other tasks: the incomplete message if any of the five
            // steps threw.
            showDownloadResult(failed ? "Offline data is not downloaded completely...!!!" : "Store Offline Data Successfully...!!!");


        }

    }

    /**
     * Clears the district, taluka and place tables, then fills them from three requests, each
     * carrying et_id. Each row stores its parent's id (state, district, taluka), so the three
     * tables form a chain of foreign keys.
     */
    private class Get_Daily_Report_Addressdata extends AsyncTask<Void, Void, Void> {

        JSONObject data, data2;
        boolean failed;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);


        }

        @Override
        protected Void doInBackground(Void... params) {

            // The three tables are cleared one after another before any fetch. The click guard
            // runs this task unless all three had rows.
            dbhandle.openToWrite();
            dbhandle.delete_District();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Taluka();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Place();
            dbhandle.close();

            List<NameValuePair> Paramdistrict = new ArrayList<>();

            try {
                Paramdistrict.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + Paramdistrict.toString());
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/daily_report_offline/offline_district_list.php", Paramdistrict);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                // Each district entry needs fk_st_id, dt_id and dt_district; the state id is
                // stored first so districts can be filtered by state.
                JSONArray jsArr = data.getJSONArray("district_table");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String stateid = jobj.getString("fk_st_id");
                    String distId = jobj.getString("dt_id");
                    String distName = jobj.getString("dt_district");
                    System.out.println("###Distname==" + distName);
                    dbhandle.openToWrite();
                    dbhandle.insertDistrict(stateid, distId, distName);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            List<NameValuePair> ParamTaluka = new ArrayList<>();

            try {
                ParamTaluka.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + ParamTaluka.toString());
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/daily_report_offline/offline_taluka_list.php", ParamTaluka);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                // Taluka rows keep their district id in fk_dt_id, which ties them to the districts
                // stored in the previous step.
                JSONArray jsArr = data.getJSONArray("taluka_table");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String distid = jobj.getString("fk_dt_id");
                    String talId = jobj.getString("tt_id");
                    String talukaname = jobj.getString("tt_taluka");
                    System.out.println("####talukaname==" + talukaname);
                    dbhandle.openToWrite();
                    dbhandle.insertTaluka(distid, talId, talukaname);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            final List<NameValuePair> ParamPlace = new ArrayList<>();

            try {
                ParamPlace.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + ParamPlace.toString());
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/daily_report_offline/offline_place_list.php", ParamPlace);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                // Place rows keep their taluka id in fk_tt_id, completing the district to taluka
                // to place chain.
                JSONArray jsArr = data.getJSONArray("place_table");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String talId = jobj.getString("fk_tt_id");
                    String placeId = jobj.getString("pt_id");
                    String placeName = jobj.getString("pt_place");
                    System.out.println("####placeName==" + placeName);
                    dbhandle.openToWrite();
                    dbhandle.insertPlace(talId, placeId, placeName);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            // Dismisses the shared dialog and reports whether any of the three steps threw.
            showDownloadResult(failed ? "Offline data is not downloaded completely...!!!" : "Store Offline Data Successfully...!!!");


        }

    }

    /**
     * Clears the crop table and refills it from one request. The button runs this only while the
     * crop table was empty at activity start.
     */
    private class Get_Daily_Report_Cropdata extends AsyncTask<Void, Void, Void> {

        JSONObject data, data2;
        boolean failed;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);


        }

        @Override
        protected Void doInBackground(Void... params) {

            dbhandle.openToWrite();
            dbhandle.delete_Crop();
            dbhandle.close();

            List<NameValuePair> ParamAmount = new ArrayList<>();

            try {
                ParamAmount.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                Log.i("", "##" + ParamAmount.toString());
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/daily_report_offline/offline_crop_list.php", ParamAmount);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                // Entries need crop_id and crop_name; any other fields are ignored.
                JSONArray jsArr = data.getJSONArray("crop_list");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String cropid = jobj.getString("crop_id");
                    String cropname = jobj.getString("crop_name");
                    System.out.println("####talukaname12==" + cropname);

                    dbhandle.openToWrite();
                    dbhandle.insertCrop(cropid, cropname);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            showDownloadResult(failed ? "Offline data is not downloaded completely...!!!" : "Store Offline Data Successfully...!!!");


        }

    }

    /**
     * Clears the dealer table and refills it from one request carrying et_id. The button runs this
     * only while the dealer table was empty at activity start.
     */
    private class Get_Daily_Report_Dealerdata extends AsyncTask<Void, Void, Void> {

        JSONObject data, data2;
        boolean failed;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);


        }

        @Override
        protected Void doInBackground(Void... params) {

            dbhandle.openToWrite();
            dbhandle.delete_Dealer();
            dbhandle.close();

            List<NameValuePair> ParamAmount = new ArrayList<>();

            try {

                ParamAmount.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                Log.i("", "##" + ParamAmount.toString());
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/daily_report_offline/offline_dealer_list.php?", ParamAmount);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                // The array key is delear. Each entry supplies cust_id, cust_name and cust_mob_no,
                // stored as dealer id, name and contact.
                JSONArray jsArr = data.getJSONArray("delear");
                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String Dealer_id = jobj.getString("cust_id");
                    String Dealer_name = jobj.getString("cust_name");
                    String Contact = jobj.getString("cust_mob_no");
                    System.out.println("####talukaname56==" + Dealer_name);
                    System.out.println("####talukaname56==" + Contact);
                    dbhandle.openToWrite();
                    dbhandle.insertDealer(Dealer_id, Dealer_name, Contact);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            showDownloadResult(failed ? "Offline data is not downloaded completely...!!!" : "Store Offline Data Successfully...!!!");


        }

    }

    /**
     * Runs in two stages. First the customer list is refreshed; then every stored customer drives
     * one payment report request, whose flags and account summary are stored under that customer's
     * id.
     */
    private class Get_Payment_Report extends AsyncTask<Void, Void, Void> {

        JSONObject data, data2;
        boolean failed;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);


        }

        @Override
        protected Void doInBackground(Void... params) {

            // Customer, flag and account tables are cleared first, so the per-customer stage sees
            // only customers inserted by this run.
            dbhandle.openToWrite();
            dbhandle.delete_Customer();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Flag();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Account();
            dbhandle.close();

            List<NameValuePair> customerParams = new ArrayList<>();

            try {
                customerParams.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + customerParams.toString());
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/customer_list.php?", customerParams);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                JSONArray jsArr = data.getJSONArray("cust_details");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String custid = jobj.getString("cust_id");
                    String custName = jobj.getString("cust_name");
                    dbhandle.openToWrite();
                    dbhandle.insertCustomer(custid, custName);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            dbhandle.openToWrite();
            // Customers are taken from the database, not from the response. If the fetch above
            // failed before any insert, the list is empty and no payment request is made. The
            // result is an in-memory ArrayList, so the open and close calls inside the loop do not
            // affect the iteration.
            ArrayList<Customer> Customer_list = dbhandle.retrieveAllCustomer();
            System.out.println("####size" + Customer_list.size());
            for (int i = 0; i < Customer_list.size(); i++) {
                String customer_id = Customer_list.get(i).getcustomer_id();


                List<NameValuePair> customerParamss = new ArrayList<>();

                try {
                    customerParamss.add(new BasicNameValuePair("cust_id", customer_id));
                    System.out.println("#####idcust" + customer_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Log.i("", "##" + customerParamss.toString());
                    // One request per customer, in sequence: 30 customers mean 30 payment requests
                    // after the single customer-list request.
                    String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/payment_report.php", customerParamss);
                    Log.i("##", "##" + response);
                    data = new JSONObject(response);
                    // A single response feeds two arrays: payment_flag rows become flag entries
                    // and payment_report rows become account entries. Both are stored under the
                    // loop's customer_id.
                    JSONArray jsArr = data.getJSONArray("payment_flag");
                    System.out.println("###array" + jsArr);

                    for (int k = 0; k < jsArr.length(); k++) {

                        JSONObject jobj = jsArr.getJSONObject(k);
                        String flagname = jobj.getString("flag_name");
                        String flagtotal = jobj.getString("flag_total");
                        System.out.println("#####idcust1" + customer_id);
                        dbhandle.openToWrite();
                        dbhandle.insertflag(customer_id, flagname, flagtotal);
                        dbhandle.close();


                    }
                    // The same response text is parsed again for the report array. Because both
                    // arrays share one try, a failure reading payment_flag also skips this
                    // customer's payment_report, while later customers continue.
                    data2 = new JSONObject(response);
                    JSONArray jsArr2 = data2.getJSONArray("payment_report");
                    System.out.println("###array" + jsArr2);

                    for (int j = 0; j < jsArr2.length(); j++) {

                        JSONObject jobj2 = jsArr2.getJSONObject(j);
                        String customername = jobj2.getString("custor_name");
                        String transitamount = jobj2.getString("transit_Amount");
                        System.out.println("## userdata size123:" + customername);
                        String totalbilling = jobj2.getString("Total_Billing");
                        String paid = jobj2.getString("paid");
                        String closingamount = jobj2.getString("closing_amount");
                        String openingamount = jobj2.getString("opening_amount");
                        dbhandle.openToWrite();
                        // The account row is keyed by the loop's customer_id, not by an id in the
                        // response. An empty string fills the second column.
                        dbhandle.insertAccount(customer_id, "", customername, transitamount, totalbilling, paid, closingamount, openingamount);
                        dbhandle.close();

                    }


                    dbhandle.openToRead();


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    failed = true;
                }


            }
            // Closes the adapter once after the loop, whatever state the last iteration left it
            // in.
            dbhandle.close();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            showDownloadResult(failed ? "Offline data is not downloaded completely...!!!" : "Store Offline Data Successfully...!!!");


        }

    }

    /**
     * The largest refresh. It clears six tables, then fetches customers, product details, godowns,
     * the product master, order lines and product information, each in its own try.
     */
    private class Get_Product_Details extends AsyncTask<Void, Void, Void> {

        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);


        }

        @Override
        protected Void doInBackground(Void... params) {

            // Among the cleared tables are customer and AllOrder, which other tasks also fill.
            // Running this task replaces their rows with its own results.
            dbhandle.openToWrite();
            dbhandle.delete_Product_Details();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Godown();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Customer();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Product();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_ProductImformation();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_AllOrder();
            dbhandle.close();

            List<NameValuePair> customerParams = new ArrayList<>();

            try {
                customerParams.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + customerParams.toString());
                String response = networkUtils.getNormalResponce("https://app-api.example/new_webservices/customer_list.php?", customerParams);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                JSONArray jsArr = data.getJSONArray("cust_details");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String custid = jobj.getString("cust_id");
                    String custName = jobj.getString("cust_name");
                    dbhandle.openToWrite();
                    dbhandle.insertCustomer(custid, custName);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }


            try {
                String response = networkUtils.getResponce("https://app-api.example/new_webservices/off_product_detail.php");
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                JSONArray jsArr = data.getJSONArray("product_details");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    // Ids are read with getInt, so a value that is not a number throws and ends
                    // this block, leaving earlier product rows stored.
                    int productdid = jobj.getInt("product_d_id");
                    int productid = jobj.getInt("product_id");
                    String packing = jobj.getString("packing");
                    String no_of_units_in_a_case = jobj.getString("no_of_units_in_a_case");
                    String ndp_per_ltr_kg = jobj.getString("ndp_per_ltr_kg");
                    String mrp_per_ltr_kg = jobj.getString("mrp_per_ltr_kg");
                    String mrp_per_unit = jobj.getString("mrp_per_unit");
                    System.out.println("####productpackingname" + packing);
                    String name = jobj.getString("product_name");

                    dbhandle.openToWrite();
                    // product_name is read last from the entry and passed as the final argument,
                    // matching the argument order insertProduct_Details expects.
                    dbhandle.insertProduct_Details(productdid, productid, packing, no_of_units_in_a_case, ndp_per_ltr_kg, mrp_per_ltr_kg, mrp_per_unit, name);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            try {
                // Godown entries need dg_id and dg_name. No employee parameter is sent, so every
                // user gets the same list.
                String response = networkUtils.getResponce("https://app-api.example/new_webservices/godown_list.php");
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                JSONArray jsArr = data.getJSONArray("dispatch_godown");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    String godown_id = jobj.getString("dg_id");
                    String godown_name = jobj.getString("dg_name");
                    System.out.println("####productpackingname" + godown_name);

                    dbhandle.openToWrite();
                    dbhandle.insertGodown(godown_id, godown_name);
                    dbhandle.close();

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            try {
                String response = networkUtils.getResponce("https://app-api.example/new_webservices/product_list.php?");
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                JSONArray jsArr = data.getJSONArray("product_master");


                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject jobj = jsArr.getJSONObject(i);
                    int productpid = jobj.getInt("product_id");
                    String productpname = jobj.getString("product_name");
                    System.out.println("####productname" + productpname);
                    String productpdesc = jobj.getString("product_desc");
                    String productpimg = jobj.getString("product_img");
                    // The value is discarded, but getString throws when the key is absent, so a
                    // product without product_insert_date ends this block.
                    jobj.getString("product_insert_date");


                    dbhandle.openToWrite();
                    dbhandle.insertproduct(productpid, productpname, productpdesc, productpimg);
                    dbhandle.close();

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            JSONParser jsonparser = new JSONParser();

            try {
                // The same order-line request and insert loop as the dealer download, so either
                // task leaves this table in the same shape.
                productJobj = jsonparser.getJSONFromUrl("https://search-api.example/web_services/area_manager/off_order_product.php?et_id=" + Emp_Id);
                System.out.println("## hello");
                JSONArray resultdataarray = productJobj.getJSONArray("report");
                Log.i("##resultArray: ", resultdataarray.toString());
                System.out.println("## resultdataarray121212" + resultdataarray);
                for (int i = 0; i < resultdataarray.length(); i++) {
                    JSONObject data = resultdataarray.getJSONObject(i);
                    final String order_id = data.getString("fk_ord_id");
                    final String product_title = data.getString("product_title");
                    final String productQty = data.getString("product_qty");
                    final String product_rate = data.getString("product_rate");
                    final String status = data.getString("op_status");


                    System.out.println("##order_id: " + order_id);

                    System.out.println("##product_title121212: " + product_title);
                    dbhandle.openToWrite();
                    dbhandle.insertAllOrder(order_id, product_title, productQty, product_rate, status);
                    dbhandle.close();
                    dbhandle.openToRead();
                    ArrayList<Allorder> Product_list = dbhandle.retrieveAllOrder1();
                    System.out.println("####size" + Product_list.size());
                    for (int j = 0; j < Product_list.size(); j++) {

                        Product_list.get(j).getproduct_title();
                        System.out.println("## product_title12123:" + product_title);
                        Product_list.get(j).getproduct_rate();
                        Product_list.get(j).getproduct_quantity();

                    }


                    dbhandle.close();

                }


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            JSONParser jsONParser = new JSONParser();
            try {

                // Product information is fetched through JSONParser without parameters. The keys
                // below are matched exactly as written, so the payload must use the same names.
                productJobj = jsONParser.getJSONFromUrl("https://search-api.example/web_services/product_list.php");
                System.out.println("## hello");
                JSONArray resultdataarray = productJobj.getJSONArray("product_master");
                Log.i("##resultArray: ", resultdataarray.toString());
                System.out.println("## resultdataarray424242" + resultdataarray);
                for (int i = 0; i < resultdataarray.length(); i++) {
                    JSONObject data = resultdataarray.getJSONObject(i);
                    final String product_id = data.getString("product_id");
                    final String product_name = data.getString("product_name");
                    final String product_content = data.getString("poduct_contain");
                    final String product_uses = data.getString("poduct_uses");
                    final String product_benifits = data.getString("poduct_benefits");

                    dbhandle.openToWrite();
                    dbhandle.insertProductImformation(product_id, product_name, product_content, product_uses, product_benifits);
                    dbhandle.close();

                    // After each insert the whole product-information table is read back only to
                    // log names, so n products cause n growing reads.
                    dbhandle.openToRead();
                    ArrayList<ProductImformation> Product_list = dbhandle.retrieveAllProductImformation();
                    System.out.println("####size" + Product_list.size());
                    for (int j = 0; j < Product_list.size(); j++) {
                        String product_title1 = Product_list.get(j).getproduct_name();
                        System.out.println("## product_title24353:" + product_title1);
                    }

                    dbhandle.close();
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            // Reports the combined result of all six fetch steps through the shared popup.
            showDownloadResult(failed ? "Offline data is not downloaded completely...!!!" : "Store Offline Data Successfully...!!!");


        }

    }

    /**
     * Shows a non-cancelable popup with the download result. The second button is hidden, so the
     * close button is the only way out, and it rebuilds the screen from fresh counts.
     */
    void showDownloadResult(String msg) {


        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button dialog_no = (Button) dialog.findViewById(R.id.cancel);
        dialog_no.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restart the activity so the button states reflect the new data
                finish();
                // finish only marks this activity to end, so starting a new instance from it
                // afterwards still works. The new instance's onCreate reloads user data, counts
                // and colours.
                Intent intent = new Intent(Offline_Database_Activity.this, Offline_Database_Activity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Alert for a blocked download. It only dismisses itself, with no restart, because no data
     * changed.
     */
    void alertData(String msg) {


        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.data);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        dialog.show();

    }

    /**
     * Builds a Volley POST whose body map holds cust_id. The value sent is the custid field, not
     * the cust_id argument, which is not read.
     */
    private void makeJsonGETCustomer5(String cust_id) {


        String custid = this.custid;
        Map<String, String> params = new HashMap<String, String>();
        System.out.println("######customer_id=" + this.custid);
        params.put("cust_id", this.custid);
        // Requests share the queue held by AppController, so this one runs asynchronously and its
        // listeners fire later on Volley's delivery thread.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();


        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://app-api.example/new_webservices/payment_report.php", params,
                createRequestSuccessListenerCustomer5(), createRequestErrorListenerCustomer5());

        requestQueue.add(jsObjRequest);

    }

    /**
     * The returned listener has an empty body, so a failed request produces no message and no
     * change in state.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer5() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        };
    }

    /**
     * Flags and report rows are parsed in separate try blocks, so the report loop still runs when
     * flag parsing fails. Each flag is inserted under the custid field, and the report fields are
     * read but not stored.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer5() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    JSONArray data = response.getJSONArray("payment_flag");

                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jObj = data.getJSONObject(i);
                        flag_name = jObj.getString("flag_name");
                        flag_Amount = jObj.getString("flag_total");
                        System.out.println("#####flagtotalcustid:  " + cust_id);
                        System.out.println("#####flagtotalname:  " + flag_name);
                        System.out.println("#####flagtotaltotal:  " + flag_Amount);
                        dbhandle.openToWrite();
                        dbhandle.insertflag(custid, flag_name, flag_Amount);
                        dbhandle.close();
                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                try {

                    JSONArray data = response.getJSONArray("payment_report");

                    for (int j = 0; j < data.length(); j++) {
                        JSONObject jObj1 = data.getJSONObject(j);
                        jObj1.getString("custor_name");
                        jObj1.getString("transit_Amount");
                        jObj1.getString("Total_Billing");
                        jObj1.getString("paid");
                        jObj1.getString("closing_amount");
                        jObj1.getString("opening_amount");

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

            }
        };
    }

    /**
     * The up arrow ends the activity. Every item, including home, is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())

        {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}

/*
 * Shows the details of one offline payment from the local SQLite store. The int extra "PayId" is
 * turned into a string key for retrievecash. Each returned Cash row fills the detail text views.
 * The customer name comes from scanning every stored customer for the row's customer id. The
 * adapter is opened before each read and closed after it.
 */
package com.solnevo.flyct.greentechlab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import database.Cash;
import database.Customer;
import database.SQLiteAdapter;

import java.util.ArrayList;

public class View_offline_payment extends AppCompatActivity {
    SQLiteAdapter dbhandle;
    int PayId;
    String Pay_id;
    TextView txtname,txtamount,txtcompname,txtpayby,txtbranchname,txtbankname,txtaccountnumber,txt_paydate,txtremark;
    String USERID;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_offline_payment);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        Intent intent = getIntent();
        // The launching intent must carry an int extra named PayId, and getInt returns 0 when that
        // key is absent.
        PayId = intent.getExtras().getInt("PayId");

        System.out.println("#####payid:"+PayId);
        // retrievecash takes the id as a String, so for example 42 is passed as "42".
        Pay_id = Integer.toString(PayId);

        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        txtname=(TextView)findViewById(R.id.txtname);
        txtamount=(TextView)findViewById(R.id.txtamount);
        txtcompname=(TextView)findViewById(R.id.txtcompname);
        txt_paydate=(TextView)findViewById(R.id.txt_paydate);
        txtpayby=(TextView)findViewById(R.id.txtpayby);
        txtbankname=(TextView)findViewById(R.id.txtbankname);
        txtbranchname=(TextView)findViewById(R.id.txtbranchname);
        txtaccountnumber=(TextView)findViewById(R.id.txtaccountnumber);
        txtremark=(TextView)findViewById(R.id.txtremark);

        dbhandle.openToRead();

        String amount,Companyname,payby,paydate,branchname,accountno,remark,cust_id,Customer_Id,cust_name,bankname;
        // Each row in the list writes to the same views, so when several rows match, the last
        // row's values stay on screen. An empty list leaves the views with whatever text the
        // layout gave them.
        ArrayList<Cash> cashList = dbhandle.retrievecash(Pay_id);
        System.out.println("####size"+cashList.size());
        for (int i = 0; i < cashList.size(); i++) {
            Customer_Id = cashList.get(i).getCust_id();
            dbhandle.openToRead();
            ArrayList<Customer> customerList = dbhandle.retrieveAllCustomer();
            // Look up the customer's name for this payment
            for (int j = 0; j < customerList.size(); j++) {
                cust_id = customerList.get(j).getcustomer_id();
                cust_name = customerList.get(j).getcustomer_name();
                // If no stored customer matches, the name view keeps its earlier text, and if
                // several match, the last one wins.
                if (cust_id.equals(Customer_Id)) {
                    txtname.setText(cust_name);
                }
            }
            dbhandle.close();
            amount = cashList.get(i).getamt();
            Companyname = cashList.get(i).getcompany_name();
            payby = cashList.get(i).getpay_by();
            paydate = cashList.get(i).getpay_date();
            branchname = cashList.get(i).getbranch_name();
            accountno = cashList.get(i).getaccount_no();
            remark = cashList.get(i).getpay_remark();
            bankname = cashList.get(i).getbank_name();

            txtamount.setText(amount);
            txtcompname.setText(Companyname);
            txt_paydate.setText(paydate);
            txtpayby.setText(payby);
            txtbankname.setText(bankname);
            txtbranchname.setText(branchname);
            txtaccountnumber.setText(accountno);
            txtremark.setText(remark);
        }
        dbhandle.close();
    }
}

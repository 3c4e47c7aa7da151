/*
 * Builds a payment report from the local SQLite store, with no network call. For each stored cash
 * payment it reads the id, dealer id, date and payer. It then scans all stored customers for the
 * name whose id matches that dealer id. Five parallel lists, one slot per payment, go to
 * Offline_Payment_Adapter, which is bound to the list view.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Offline_Payment_Adapter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import database.Cash;
import database.Customer;
import database.SQLiteAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class Offline_Payment_Report extends AppCompatActivity {

    Offline_Payment_Adapter adapter;
    ListView list;
    SQLiteAdapter dbhandle;
    JSONObject jobj = null;
    NetworkUtils networkUtils;
    Toolbar toolbar;
    /**
     * Parallel lists: index i in each belongs to the i-th cash record.
     */
    ArrayList<Integer> pay_id_list = new ArrayList<Integer>();
    ArrayList<String> dealer_id_list = new ArrayList<String>();
    ArrayList<String> customer_name_list = new ArrayList<String>();
    ArrayList<String> date_list = new ArrayList<String>();
    ArrayList<String> payby_list = new ArrayList<String>();
    String cust_id, Cust_name;
    TextView txt_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline__payment__report);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Payment Report");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        list = (ListView) findViewById(R.id.listView);
        networkUtils = new NetworkUtils();
        dbhandle.openToRead();
        ArrayList<Cash> cashList = dbhandle.retrieveAllCash();
        System.out.println("####size" + cashList.size());
        for (int i = 0; i < cashList.size(); i++) {
            int pay_id = cashList.get(i).getpay_id();
            String delear_id = cashList.get(i).getCust_id();
            String date = cashList.get(i).getpay_date();
            System.out.println("####size" + date);
            String pay_by = cashList.get(i).getpay_by();
            System.out.println("####size" + pay_by);
            dbhandle.openToRead();
            // The whole customer table is read again for each payment, so n payments mean n full
            // reads.
            ArrayList<Customer> Customer_list1 = dbhandle.retrieveAllCustomer();
            for (int j = 0; j < Customer_list1.size(); j++) {
                // cust_id and Cust_name are fields overwritten on each inner iteration.
                cust_id = Customer_list1.get(j).getcustomer_id();
                Cust_name = Customer_list1.get(j).getcustomer_name();
                // Only the first matching customer is taken, so each payment gets exactly one name
                // and the lists stay aligned by index.
                if (cust_id.equals(delear_id) && customer_name_list.size() == pay_id_list.size()) {
                    customer_name_list.add(Cust_name);
                }

            }
            dbhandle.close();
            // Names and pay ids are the same length here only when no customer matched, and then
            // an empty name fills the slot. Example: after two payments both have 2 entries; a
            // match for the third makes names 3 and nothing is padded; no match leaves both at 2
            // and "" is added.
            if (customer_name_list.size() == pay_id_list.size()) {
                customer_name_list.add("");
            }
            dealer_id_list.add(delear_id);
            // Appended only after the name check, because that check compares against the count
            // from before this payment.
            pay_id_list.add(pay_id);
            date_list.add(date);
            payby_list.add(pay_by);
        }
            dbhandle.close();
            // The adapter takes pay id, dealer id, payer, date, name, which is not the order the
            // lists are declared in.
            adapter = new Offline_Payment_Adapter(this, pay_id_list, dealer_id_list, payby_list, date_list, customer_name_list);
            list.setAdapter(adapter);
        }
    }

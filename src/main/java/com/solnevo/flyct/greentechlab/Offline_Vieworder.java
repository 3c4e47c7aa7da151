/*
 * Shows one offline order. The header fields come straight from the launching intent. The product
 * lines are read from the local database using the id passed as "orderid". Each detail row adds a
 * 1-based serial, name, quantity and rate to four parallel lists, which View_Offline_Adapter shows
 * in the list view.
 */
package com.solnevo.flyct.greentechlab;

import adapters.View_Offline_Adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import database.OrderDetails;
import database.SQLiteAdapter;

import java.util.ArrayList;

public class Offline_Vieworder extends AppCompatActivity {

    ListView mixlistview;
    TextView txt_name;
    SQLiteAdapter dbhandle;
    View_Offline_Adapter view_offline_adapter;
    /**
     * Parallel lists: index i in each holds one field of the i-th product line.
     */
    ArrayList<String> product_srno_list = new ArrayList<String>();
    ArrayList<String> product_name_list = new ArrayList<String>();
    ArrayList<String> product_quantity_list = new ArrayList<String>();
    ArrayList<String> product_rate_list = new ArrayList<String>();
    View_Offline_Adapter adapter;
    String Order_Id, Name,Quantity,Rate;
    String Customer_Name,Godown_Name,Deliver_To,Date;
    TextView Txt_customername,Txt_godownname,Txt_deleverto,Txt_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline__vieworder);
        Intent intent = getIntent();
        // A missing "orderid" extra gives null, which is passed unchanged to
        // retrieveOrder_Details.
        Order_Id = intent.getStringExtra("orderid");
        Customer_Name = intent.getStringExtra("customername");
        Deliver_To = intent.getStringExtra("deliverto");
        Godown_Name = intent.getStringExtra("godownname");
        Date = intent.getStringExtra("date");
        Txt_customername = (TextView) findViewById(R.id.customername);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("View Offline Order");
        Txt_godownname = (TextView) findViewById(R.id.godownname);
        Txt_deleverto = (TextView) findViewById(R.id.deliverto);
        Txt_date = (TextView) findViewById(R.id.date);
        // Header values are shown as received; none of them is looked up in the database.
        Txt_customername.setText(Customer_Name);
        Txt_godownname.setText(Godown_Name);
        Txt_deleverto.setText(Deliver_To);
        Txt_date.setText(Date);
        System.out.println("####orderid" + Order_Id);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // Only detail rows for this order id are read.
        ArrayList<OrderDetails> Product_list1 = dbhandle.retrieveOrder_Details(Order_Id);
        System.out.println("####size" + Product_list1.size());

        for (int i = 0; i < Product_list1.size(); i++) {
            Name = Product_list1.get(i).getname();
            Quantity = Product_list1.get(i).getquantity();
            Rate = Product_list1.get(i).getrate();

            // 1-based position in the result, so the first detail row gets "1".
            product_srno_list.add(""+(i + 1));
            product_name_list.add(Name);
            product_quantity_list.add(Quantity);
            product_rate_list.add(Rate);
        }

        // Closed before the toolbar is set up; the lists already hold every value the adapter
        // needs.
        dbhandle.close();
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mixlistview = (ListView) findViewById(R.id.mixlistview);
        adapter = new View_Offline_Adapter(this, product_srno_list, product_name_list, product_quantity_list,product_rate_list);
        mixlistview.setAdapter(adapter);


    }
}

/*
 * Lists orders saved offline in the local database. For each order it reads the id, dealer,
 * godown, date and delivery target. It looks up the dealer's name in the customer table and the
 * godown's name in the godown table. Six parallel lists, one slot per order including a 1-based
 * serial number, go to Offline_Adapter. The database is opened before each table read and closed
 * after it.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Offline_Adapter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import database.Customer;
import database.Godown;
import database.Order;
import database.SQLiteAdapter;

import java.util.ArrayList;

public class Offline_Take_Order_Activity extends AppCompatActivity {

    ListView list;
    SQLiteAdapter dbhandle;
    /**
     * All six lists grow by exactly one entry per order, so index i in each describes the i-th
     * order.
     */
    ArrayList<Integer> order_id_list = new ArrayList<Integer>();
    ArrayList<String> order_date_list = new ArrayList<String>();
    ArrayList<String> delar_namelist=new ArrayList<String>();
    ArrayList<String> godown_namelist=new ArrayList<String>();
    ArrayList<String> sr_id_list = new ArrayList<String>();
    ArrayList<String> delever_to_list = new ArrayList<String>();

    Offline_Adapter offline_adapter;
    /**
     * These are fields, not locals; the godown scan declares a local godown_id that hides the
     * field, which is why it compares against this.godown_id.
     */
    String date,deleverto,delar_id,godown_id;
    TextView Header;
    int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline__take__order_);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        list = (ListView) findViewById(R.id.listView);
        Header = (TextView) findViewById(R.id.txt_name);
        Header.setText("Offline Order");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<Order> orderList = dbhandle.retrieveAllOrder();
        System.out.println("####size" + orderList.size());

        for (int i = 0; i < orderList.size(); i++) {

            order_id = orderList.get(i).getorder_id();
            delar_id = orderList.get(i).getdeler_id();
            godown_id = orderList.get(i).getgodown_id();
            date = orderList.get(i).getdate();
            deleverto = orderList.get(i).getdeler_to();
            System.out.println("#####idlist==" + order_id);
            System.out.println("#####idlist1==" + delar_id);
            System.out.println("#####idlist2==" + godown_id);
            System.out.println("#####idlist3==" + date);
            System.out.println("#####idlist4==" + deleverto);

            dbhandle.openToRead();
            ArrayList<Customer> customer_list = dbhandle.retrieveAllCustomer();
            // Size before this order's lookup; if the size is still equal after the scan, no name
            // was added for this order.
            int delar_count = delar_namelist.size();
            for(int j=0;j<customer_list.size();j++)
            {
                String Cust_id=customer_list.get(j).getcustomer_id();
                String Cust_name=customer_list.get(j).getcustomer_name();
                // Names line up with the other lists by index: only the first matching customer
                // is used, and an empty name is added when none matches.
                if(delar_namelist.size()==delar_count && delar_id.equals(Cust_id))
                {
                    delar_namelist.add(Cust_name);
                    System.out.println("#####idlist5==" +Cust_name);
                }
            }
            // No customer id matched the dealer id, so an empty name keeps the list aligned.
            if(delar_namelist.size()==delar_count)
            {
                delar_namelist.add("");
            }
            dbhandle.close();
            dbhandle.openToRead();
            ArrayList<Godown> godown_list = dbhandle.retrieveAllGodown();
            System.out.println("###%%%%godownlist=="+godown_list.size());
            // Same snapshot rule as for dealer names, applied to the godown list.
            int godown_count = godown_namelist.size();
            for(int j=0;j<godown_list.size();j++)
            {
                String godown_id=godown_list.get(j).getgodown_id();
                String godown_name=godown_list.get(j).getgodown_name();
                // match against the godown of the current order
                if(godown_namelist.size()==godown_count && godown_id.equals(this.godown_id))
                {
                    // Same rule as for dealer names: only the first matching godown is used.
                    godown_namelist.add(godown_name);
                    System.out.println("#####idlist6==" +godown_name);
                }
            }
            // No godown matched, so an empty name holds this order's slot.
            if(godown_namelist.size()==godown_count)
            {
                godown_namelist.add("");
            }
            dbhandle.close();

            // Serial is the 1-based position in the stored order list, so the third order gets "3"
            // whatever its order_id is.
            sr_id_list.add(""+(i + 1));
            order_id_list.add(order_id);
            order_date_list.add(date);
            delever_to_list.add(deleverto);
            System.out.println("####Emp_id==" + (i + 1));
            System.out.println("####Emp_id1==" + order_id);
            System.out.println("####Emp_id2==" + date);
            System.out.println("####Emp_id3==" + deleverto);
        }

        dbhandle.close();
        // The adapter takes id, serial, dealer name, godown name, delivery target, date, which
        // differs from the order the lists are declared in.
        offline_adapter= new Offline_Adapter(this,order_id_list,sr_id_list,delar_namelist,godown_namelist,delever_to_list,order_date_list);
        list.setAdapter(offline_adapter);
    }
}

/*
 * Shows a company stock menu with two buttons that open Activity_Available_Stock for company id
 * "1" or "2", and a logo that returns to Activity_Home. Before wiring the buttons, it reads every
 * stored user from the local SQLite database and keeps the fields of the last row. The database is
 * opened for reading only for this lookup and closed again before the click listeners are set.
 */
package com.solnevo.flyct.greentechlab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Stock extends AppCompatActivity {
    Button Btn_inovative_life_science, Btn_asean_agritechnilogies;
    TextView txt_name;
    /**
     * Filled from the last row returned by retrieveAllUser. They stay null when the user table has
     * no rows.
     */
    String emp_ID,custid,mobilenumber,address,Designation;
    ImageView Img_Logo;
    SQLiteAdapter dbhandle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Company Stock");

        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        Btn_inovative_life_science=(Button)findViewById(R.id.Btn_inovative_life_science);
        Btn_asean_agritechnilogies=(Button)findViewById(R.id.Btn_asean_agritechnilogies);
        // Each pass overwrites the fields, so with three users only the third user's values
        // remain. emp_ID and custid both take the customer id.
        for (int i = 0; i < userdata.size(); i++) {

            emp_ID = userdata.get(i).getCust_id();
            custid = userdata.get(i).getCust_id();
            mobilenumber = userdata.get(i).getCust_contact();
            address = userdata.get(i).getCust_addr();
            Designation = userdata.get(i).getDesignation();
            System.out.println("####Designation==="+Designation);

        }
        // String.valueOf turns a null emp_ID into the text "null" instead of throwing.
        Log.i("## EMPI ", String.valueOf(emp_ID));
        dbhandle.close();

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        // Both buttons open the same screen with Status "1" and differ only in the Comp_Id extra,
        // passed as a string: "1" here and "2" below.
        Btn_inovative_life_science.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Stock.this,Activity_Available_Stock.class);
                intent.putExtra("Comp_Id","1");
                intent.putExtra("Status","1");
                startActivity(intent);
            }
        });

        Btn_asean_agritechnilogies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Stock.this,Activity_Available_Stock.class);
                intent.putExtra("Comp_Id","2");
                intent.putExtra("Status","1");
                startActivity(intent);
            }
        });



    }

}

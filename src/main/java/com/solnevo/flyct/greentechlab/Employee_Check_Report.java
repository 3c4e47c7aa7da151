/*
 * Shows an employee report menu whose two buttons open All_Employee_List and
 * Director_Employee_Report, and whose logo returns to Activity_Home. On creation it reads every
 * stored user row from SQLite, logs the employee id and closes the store before wiring the clicks.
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

public class Employee_Check_Report extends AppCompatActivity {

    Button Btn_inovative_life_science, Btn_asean_agritechnilogies;
    String emp_ID, custid, Designation, mobilenumber, address;
    TextView txt_name;
    SQLiteAdapter dbhandle;
    ImageView Img_Logo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee__check__report);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The store must be open before retrieveAllUser, and it is closed once the loop has copied
        // the values.
        dbhandle.openToRead();

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Employee Report");

        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        Btn_inovative_life_science = (Button) findViewById(R.id.Btn_inovative_life_science);
        Btn_asean_agritechnilogies = (Button) findViewById(R.id.Btn_asean_agritechnilogies);

        // Each iteration overwrites the fields, so the last row's values win; with no rows they
        // stay null and the log prints "null".
        for (int i = 0; i < userdata.size(); i++) {

            emp_ID = userdata.get(i).getCust_id();

            custid = userdata.get(i).getCust_id();
            mobilenumber = userdata.get(i).getCust_contact();
            address = userdata.get(i).getCust_addr();
            Designation = userdata.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        Log.i("## EMPI ", String.valueOf(emp_ID));
        dbhandle.close();


        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        Btn_inovative_life_science.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Employee_Check_Report.this, All_Employee_List.class);
                startActivity(intent);

            }
        });

        Btn_asean_agritechnilogies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Employee_Check_Report.this, Director_Employee_Report.class);
                startActivity(intent);

            }
        });


    }
}

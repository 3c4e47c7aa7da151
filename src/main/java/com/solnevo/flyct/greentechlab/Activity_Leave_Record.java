/*
 * Shows the leave report menu. It sets the title, reads the stored user's details from the local
 * SQLite store, and wires the logo and four buttons to other screens. The add-leave and holiday
 * buttons open the same tab screen; the holiday button adds the extra "Tab" with value 1.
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

public class Activity_Leave_Record extends AppCompatActivity {
    ImageView Img_Logo;

    TextView  txt_name;

    String emp_ID, mobilenumber, address, custid, Designation;
    SQLiteAdapter dbhandle;
    Button Btn_Add_Leave_Application,Btn_Check_Leave_Application,Btn_Rejected_List_Application,Btn_Holiday_List;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__leave__record);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The database is opened before the user rows are read and closed once the loop ends.
        dbhandle.openToRead();

        txt_name = (TextView)findViewById(R.id.txt_name);
        txt_name.setText("Leave Report");

        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites the fields, so they keep the last user row's values. With no rows
        // they stay null, and the log line prints "null".
        for (int i = 0; i < userdata.size(); i++) {
            emp_ID = userdata.get(i).getCust_id();
            custid=userdata.get(i).getCust_id();
            mobilenumber=userdata.get(i).getCust_contact();
            address=userdata.get(i).getCust_addr();
            Designation=userdata.get(i).getDesignation();
            System.out.println("####Designation==="+Designation);
        }
        Log.i("## EMPI ",String.valueOf(emp_ID));



        dbhandle.close();


        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        // Tapping the logo starts the home activity on top of this one.
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);

            }
        });

        Btn_Add_Leave_Application = (Button) findViewById(R.id.Btn_add_leave_application);
        Btn_Holiday_List = (Button) findViewById(R.id.Btn_Holiday_List);
        Btn_Rejected_List_Application = (Button) findViewById(R.id.Btn_reject_leave_application);
        Btn_Check_Leave_Application = (Button) findViewById(R.id.Btn_Check_Leave_Application);


        // Opens the leave tab screen without a "Tab" extra.
        Btn_Add_Leave_Application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_Leave_Record.this, Activity_Leave_Tab.class);
                startActivity(intent);
            }
        });

        Btn_Holiday_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_Leave_Record.this, Activity_Leave_Tab.class);
                // Tab index 1 is passed so that the tab screen can open on a tab other than the
                // default.
                intent.putExtra("Tab", 1);
                startActivity(intent);
            }
        });

        Btn_Check_Leave_Application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of employees whose leave reports can be checked.
                Intent intent = new Intent(Activity_Leave_Record.this, Check_Leave_Report_Employee_List.class);
                startActivity(intent);
            }
        });


        Btn_Rejected_List_Application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list of rejected leave applications.
                Intent intent = new Intent(Activity_Leave_Record.this, Rejected_Leave_Application_List.class);
                startActivity(intent);
            }
        });



    }

}

/*
 * Shows its layout, then reads the EmployeeId string extra from the starting intent into
 * Employee_Id and prints it; the extra is null if the intent lacks it.
 */
package com.solnevo.flyct.greentechlab;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Ptr_View_Report extends AppCompatActivity {

    String Employee_Id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptr__view__report);
        Employee_Id=getIntent().getStringExtra("EmployeeId");
        System.out.println("###Employee_Id=="+Employee_Id);
    }
}

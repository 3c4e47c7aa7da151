/*
 * Acts as a menu screen for report tasks, where each image or button starts a separate activity
 * without passing data, except the daily-report entry. onCreate wires every click listener, and
 * onOptionsItemSelected makes the toolbar's up arrow close this screen.
 */
package com.solnevo.flyct.greentechlab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class Check_Report extends AppCompatActivity {
    ImageView Btn_Wateranalysis, Img_Logo,img_Daily_report,img_View_Daily;
    Button Btn_Rejectedreport, Btn_Check_Tour_Report,Btn_Rejected_Tour_Report;
    ImageView Img_Farmermeeting, Img_Viewreport;
    Toolbar toolbar;
    /**
     * Views are looked up after setContentView, since findViewById returns views only from the
     * inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check__report);
        toolbar = (Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Btn_Wateranalysis = (ImageView) findViewById(R.id.Btn_Wateranalysis);
        Btn_Wateranalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Check_Report.this, Water_Analysis.class);
                startActivity(intent);
            }
        });

        // The logo starts a new Activity_Home on top of this screen instead of finishing it, so
        // Back returns here.
        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        img_Daily_report = (ImageView)findViewById(R.id.img_daily_report);
        img_Daily_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Check_Report.this, Activity_Report.class);
                // The daily report screen receives Status "3", and it is the only launch here that
                // carries an extra.
                intent.putExtra("Status","3");
                startActivity(intent);
            }
        });

        img_View_Daily = (ImageView)findViewById(R.id.img_view_daily_report);
        img_View_Daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Check_Report.this, Activity_View_Daily_Report.class);
                startActivity(intent);
            }
        });


        Img_Farmermeeting = (ImageView) findViewById(R.id.Btn_Farmermeeting);
        Img_Viewreport = (ImageView) findViewById(R.id.Btn_viewreport);
        Btn_Rejectedreport = (Button) findViewById(R.id.Btn_rejectreport);
        Btn_Check_Tour_Report = (Button) findViewById(R.id.Btn_Check_Tour_Report);
        Btn_Rejected_Tour_Report = (Button) findViewById(R.id.Btn_Rejected_Tour_Report);

        Img_Farmermeeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Check_Report.this, Add_Farmer_Meeting.class);
                startActivity(intent);
            }
        });
        // Despite the view's id, this opens the employee list screen Ptr_Employee_List rather than
        // a report view.
        Img_Viewreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Check_Report.this, Ptr_Employee_List.class);
                startActivity(intent);
            }
        });
        Btn_Rejectedreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Check_Report.this, Sales_Officers_Rejected_Report.class);
                startActivity(intent);
            }
        });
        Btn_Check_Tour_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Check_Report.this, Check_Tour_Report_Employeelist.class);
                startActivity(intent);
            }
        });
        Btn_Rejected_Tour_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Check_Report.this, Rejected_Tour_Report_Employeelist.class);
                startActivity(intent);
            }
        });
    }

    /**
     * android.R.id.home is the up arrow enabled in onCreate. Finishing returns to the previous
     * screen, and the call still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

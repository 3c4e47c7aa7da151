/*
 * Shows a report menu screen where each tap launches another activity. The app icon goes back to
 * Activity_Home, and three buttons open Ptr_Gm_Employee_List, Ptr_Tour_Gm_Employee_List and
 * Gm_Leave_Employee_List. All wiring happens once in onCreate, and no extras are put in the
 * intents.
 */
package com.solnevo.flyct.greentechlab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class Gm_Ptr_Report extends AppCompatActivity {
    Button Btn_Rejectedreport;
    ImageView Img_Logo;
    Button Btn_Viewreport;
    Button Btn_viewtourreport;

    Button Btn_Check_Leave_Application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below; otherwise each lookup returns
        // null and the setOnClickListener calls fail.
        setContentView(R.layout.activity_gm__ptr__report);

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Btn_Check_Leave_Application = (Button) findViewById(R.id.Btn_Check_Leave_Application);

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from the application context, but startActivity is called on this
                // activity, so Activity_Home opens on top of this menu in the same task.
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);

            }
        });
        Btn_Viewreport = (Button)findViewById(R.id.Btn_viewreport);
        Btn_Viewreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Gm_Ptr_Report.this,Ptr_Gm_Employee_List.class);
                startActivity(intent);
            }
        });
        Btn_viewtourreport = (Button)findViewById(R.id.Btn_viewtourreport);
        Btn_viewtourreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Gm_Ptr_Report.this,Ptr_Tour_Gm_Employee_List.class);
                startActivity(intent);
            }
        });
        Btn_Check_Leave_Application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Gm_Ptr_Report.this,Gm_Leave_Employee_List.class);
                startActivity(intent);
            }
        });

    }


}

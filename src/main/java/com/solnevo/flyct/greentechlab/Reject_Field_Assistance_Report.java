/*
 * Builds a menu screen from a logo image and three buttons, each of which starts another screen
 * through an explicit Intent. No data is passed between screens, and no state is kept beyond the
 * view references.
 */
package com.solnevo.flyct.greentechlab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class Reject_Field_Assistance_Report extends AppCompatActivity {

    Button Btn_Addreport,Btn_Rejected_Report,Btn_Reject_Tour_Report;
    ImageView Img_Logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject__field__assistance__report);

        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        // Tapping the logo starts Activity_Home without setting Intent flags and without finishing
        // this screen, so this screen is left beneath it on the back stack.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        // These lookups must find their ids in the layout before the listeners below are attached;
        // a missing id returns null and the setOnClickListener calls would throw.
        Btn_Addreport=(Button)findViewById(R.id.Btn_addreport);
        Btn_Rejected_Report=(Button)findViewById(R.id.Btn_Reject);
        Btn_Reject_Tour_Report=(Button)findViewById(R.id.Btn_Reject_Tour_Report);

        // None of the three button listeners puts extras on its Intent; each one only opens its
        // target screen (report entry, rejected field assistance list, or rejected tour report
        // employee list).
        Btn_Addreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Reject_Field_Assistance_Report.this, Activity_PTR.class);
                startActivity(intent);
            }
        });
        Btn_Rejected_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Reject_Field_Assistance_Report.this, Field_Assistance_Rejected_List.class);
                startActivity(intent);
            }
        });
       Btn_Reject_Tour_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Reject_Field_Assistance_Report.this, Rejected_Tour_Report_Employeelist.class);
                startActivity(intent);
            }
        });
    }
}

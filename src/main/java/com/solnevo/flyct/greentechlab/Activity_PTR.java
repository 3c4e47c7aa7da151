/*
 * Shows a grid of image tiles, and each tile opens its own screen for entering or viewing daily
 * reports, field promotions, field demonstrations and tours. onCreate inflates the layout,
 * installs the toolbar with an up arrow, looks up eight ImageViews and gives each one a click
 * listener that starts one activity. No data moves between the tiles, and the daily report tile is
 * the only one that sends an extra.
 */
package com.solnevo.flyct.greentechlab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

public class Activity_PTR extends AppCompatActivity {

    /**
     * All eight tiles are assigned once in onCreate so that click listeners can be attached to
     * them; nothing else reads these fields afterwards.
     */
    ImageView img_Daily_report,img_Field_promotion,img_Field_demo,img_View_Daily,img_View_promotion,
            img_View_demo,img_View_tour,img_Project_tour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__ptr);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // This shows the up arrow, but the class does not override onOptionsItemSelected, so it
        // adds no handler of its own for the arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each ID must exist in activity__ptr. If one is missing, findViewById returns null and
        // the matching setOnClickListener call below throws, which stops onCreate.
        img_Daily_report=(ImageView)findViewById(R.id.img_daily_report);
        img_Field_promotion=(ImageView)findViewById(R.id.img_field_promotion);
        img_Field_demo=(ImageView)findViewById(R.id.img_field_demostration);

        img_View_Daily=(ImageView)findViewById(R.id.img_view_daily_report);
        img_View_promotion=(ImageView)findViewById(R.id.img_view_field_promotion);
        img_View_demo=(ImageView)findViewById(R.id.img_view_field_demostration);

        img_Project_tour=(ImageView)findViewById(R.id.img_project_tour);
        img_View_tour=(ImageView)findViewById(R.id.img_view_tour);

        img_Daily_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activity_Report gets the string extra "Status" set to "1". The receiving screen
                // decides what that value means.
                Intent intent = new Intent(Activity_PTR.this, Activity_Report.class);
                intent.putExtra("Status","1");
                startActivity(intent);
            }
        });
        img_Field_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Entry screens (promotion, demonstration, tour) and their view counterparts are
                // each started with a plain Intent that carries no extras.
                Intent intent = new Intent(Activity_PTR.this, Activity_Field_Promotion.class);
                startActivity(intent);
            }
        });
        img_Field_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Activity_PTR.this, Activity_Demonstration.class);
                startActivity(intent);
            }
        });
        // The "view" tiles open the listing screens that pair with the entry tiles above, in the
        // same order: daily report, promotion, demonstration.
        img_View_Daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Activity_PTR.this, Activity_View_Daily_Report.class);
                startActivity(intent);
            }
        });

        img_View_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Activity_PTR.this, Activity_View_Promotion.class);
                startActivity(intent);
            }
        });
        img_View_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Activity_PTR.this, Activity_View_Demonstration.class);
                startActivity(intent);
            }
        });

        img_Project_tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starting an activity leaves this grid on the back stack, so pressing back on any
                // target screen returns here.
                Intent intent = new Intent(Activity_PTR.this, Activity_Projected_Tour.class);
                startActivity(intent);

            }
        });

        img_View_tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Activity_PTR.this, Activity_View_Tour.class);
                startActivity(intent);
            }
        });
    }
}

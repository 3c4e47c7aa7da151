/*
 * Dashboard of nine image tiles, each given a click listener in onCreate. The product tile opens
 * Product_List with the extra lang_id set to "1". The forum, nearest dealer and contact tiles open
 * Farmer_Forum, Farmer_Nearest_Dealer and Activity_About respectively. Each click starts a new
 * activity on top of this one without finishing the dashboard, so back returns here.
 */
package com.solnevo.flyct.greentechlab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class Farmer_Panel_Dashboard extends AppCompatActivity {

    /**
     * Tile views are looked up once in onCreate. The listeners are anonymous classes, so they do
     * not read these fields again.
     */
    ImageView Img_ourproduct,Img_Demoploat,Img_Farmerforum,Img_WetherInfo,Img_Nearestdealer;
    ImageView Img_faq,Img_Oueadvertise,Img_contactus,Img_companybrochure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer__panel__dashboard);

        Img_ourproduct=(ImageView)findViewById(R.id.img_our_product);
        Img_Demoploat=(ImageView)findViewById(R.id.img_demo_plot);
        Img_Farmerforum=(ImageView)findViewById(R.id.img_farmer_forum);
        Img_WetherInfo=(ImageView)findViewById(R.id.img_weather_info);
        Img_Nearestdealer=(ImageView)findViewById(R.id.img_nearest_dealer);
        Img_faq=(ImageView)findViewById(R.id.img_faq);
        Img_Oueadvertise=(ImageView)findViewById(R.id.img_our_adverties);
        Img_contactus=(ImageView)findViewById(R.id.img_contact_us);
        Img_companybrochure=(ImageView)findViewById(R.id.img_broucher);

        Img_ourproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(Farmer_Panel_Dashboard.this,Product_List.class);
                // Product_List receives lang_id as the string "1", not an integer extra, so the
                // reading side must fetch it as a string.
                intent.putExtra("lang_id","1");
                startActivity(intent);

            }
        });

        Img_Demoploat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        Img_Farmerforum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the forum screen, which loads its entry list as soon as it is created.
                Intent intent=new Intent(Farmer_Panel_Dashboard.this,Farmer_Forum.class);
                startActivity(intent);
            }
        });

        Img_WetherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        Img_Nearestdealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a screen that only shows its layout.
                Intent intent=new Intent(Farmer_Panel_Dashboard.this,Farmer_Nearest_Dealer.class);
                startActivity(intent);
            }
        });

        Img_faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        Img_Oueadvertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        Img_contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact tile leads to Activity_About, not to a separate contact screen.
                Intent intent=new Intent(Farmer_Panel_Dashboard.this,Activity_About.class);
                startActivity(intent);
            }
        });

        Img_companybrochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }
}

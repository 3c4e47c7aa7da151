/*
 * Director's home screen: nine image tiles, each starting a separate report or stock activity
 * through an explicit intent with no extras. It loads no data itself and only routes to other
 * screens. The back key is intercepted, so leaving requires a confirmation dialog.
 */
package com.solnevo.flyct.greentechlab;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Director_Dashbord_Activity extends AppCompatActivity {
    Toolbar toolbar;
    TextView tv_tittle;
    /**
     * One tile per target screen, looked up by id in onCreate. Each id must exist in the inflated
     * layout, or the following setOnClickListener call throws a NullPointerException.
     */
    ImageView Img_Employee_Report, Img_Dealer_Report, Img_Order_Report, Img_Payment_Report,
            Img_Expenses_Report, Img_Product_Report, Img_Godown_Stock, Img_Factory_Stock, Img_Complaints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__dashbord_);

        toolbar = (Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        tv_tittle = (TextView)findViewById(R.id.tv_tittle);
        // The title text is written to a TextView inside the toolbar layout.
        tv_tittle.setText("Director");

        Img_Employee_Report = (ImageView) findViewById(R.id.img_Employrrreport);
        Img_Dealer_Report = (ImageView) findViewById(R.id.img_Dealerreport);
        Img_Order_Report = (ImageView) findViewById(R.id.img_Orderreport);
        Img_Payment_Report = (ImageView) findViewById(R.id.img_Paymentreport);
        Img_Expenses_Report = (ImageView) findViewById(R.id.img_Expensesreport);
        Img_Product_Report = (ImageView) findViewById(R.id.img_Productreport);
        Img_Godown_Stock = (ImageView) findViewById(R.id.img_Godownstock);
        Img_Factory_Stock = (ImageView) findViewById(R.id.img_factorystock);
        Img_Complaints = (ImageView) findViewById(R.id.img_complents);

        // Each listener starts its target on top of this activity without finishing it, so
        // pressing back on a report returns here.
        Img_Employee_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Director_Dashbord_Activity.this, Director_Home_Activity.class);
                startActivity(i);
            }
        });

        Img_Dealer_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Director_Dashbord_Activity.this, Director_All_Dealer.class);
                startActivity(i);
            }
        });

        Img_Order_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Director_Dashbord_Activity.this, Director_All_Order.class);
                startActivity(i);
            }
        });

        Img_Payment_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Director_Dashbord_Activity.this, Director_All_Payment.class);
                startActivity(i);
            }
        });

        Img_Expenses_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Director_Dashbord_Activity.this, Director_All_Expences.class);
                startActivity(intent);
            }
        });

        Img_Product_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product tile opens Director_Product_Report.
                Intent intent = new Intent(Director_Dashbord_Activity.this, Director_Product_Report.class);
                startActivity(intent);
            }
        });

        Img_Godown_Stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Director_Dashbord_Activity.this, Director_Godown_Report.class);
                startActivity(intent);
            }
        });

        Img_Factory_Stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Director_Dashbord_Activity.this, Director_Factory_Report.class);
                startActivity(intent);
            }
        });

        Img_Complaints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Director_Dashbord_Activity.this, Director_All_Complents.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour, so back never finishes this activity directly;
        // only the dialog's YES button does.
        backButtonHandler();
    }

    public void backButtonHandler() {
        // A new dialog is built on every back press and is not kept in a field.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Director_Dashbord_Activity.this);
        alertDialog.setMessage("Are you sure, You want to leave AgriInsta.?");
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish() ends this activity only.
                finish();
            }
        });

        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only dismisses the dialog, so the dashboard stays open and its tiles
                // remain usable.
                dialog.cancel();

            }
        });
        alertDialog.show();
    }
}

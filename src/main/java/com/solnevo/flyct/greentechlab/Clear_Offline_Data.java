/*
 * Lets the user wipe locally cached reference data after a confirmation. The button opens a Yes/No
 * dialog, and No just closes it. Yes opens the SQLiteAdapter for writing, runs the dealer, crop,
 * district, taluka and place deletes, closes the adapter, then shows an alert whose Ok button
 * finishes the activity. The toolbar's home arrow also finishes the activity.
 */
package com.solnevo.flyct.greentechlab;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import database.SQLiteAdapter;

public class Clear_Offline_Data extends AppCompatActivity {
    TextView txt_name;
    Button Btn_clear_offline_data;
    SQLiteAdapter dbhandle;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear__offline__data);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Clear Offline Database");

        // The adapter is created here but opened only inside the Yes handler and closed again
        // after the deletes.
        dbhandle = new SQLiteAdapter(getApplicationContext());




        Btn_clear_offline_data = (Button) findViewById(R.id.Btn_clear_offline_data);

        Btn_clear_offline_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermision("Do you want to delete offline data ?");
            }
        });
    }

    /**
     * Shows msg in an untitled dialog built from R.layout.data that the user cannot cancel. Only
     * its close button dismisses it, and nothing else happens on close.
     */
    void alertData(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.data);

        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();
    }
    /**
     * Confirmation step before deleting: nothing in the database is touched unless the user taps
     * Yes.
     */
    void checkPermision(String msg) {

        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage("" +msg);
        myAlertDialog
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                // The five deletes run between one openToWrite and one close, so
                                // the adapter is not left open after the Yes handler returns.
                                dbhandle.openToWrite();
                                dbhandle.delete_Dealer();
                                dbhandle.delete_Crop();
                                dbhandle.delete_District();
                                dbhandle.delete_Taluka();
                                dbhandle.delete_Place();
                                dbhandle.close();
                                // Shown only after the deletes have returned. Its Ok button closes
                                // this screen.
                                alertMessage("Offline data clear sucessfully....!!!!");




                            }
                        });
        myAlertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        myAlertDialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but still falls through to the superclass, whose return value
        // is passed back.
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; close this screen
                finish();

                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the framework AlertDialog, not the support one used for the confirmation. Ok finishes
     * the activity, while Back only closes the dialog because the builder is left cancelable.
     */
    void alertMessage(String msg) {
        android.app.AlertDialog.Builder myAlertDialog = new android.app.AlertDialog.Builder(this);
        myAlertDialog.setMessage("" + msg);
        myAlertDialog
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                finish();

                            }
                        });

        myAlertDialog.show();
  }







}

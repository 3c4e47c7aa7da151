/*
 * Shows a salary slip list: onCreate fills three parallel string lists with twelve fixed entries
 * each and hands them to a Salary_Slip_adapter on the ListView. Before that, it reads the user id
 * and each stored user's customer id from the local SQLite database. The inner AsyncTask
 * orderDetails can refill the same three lists from a JSON web response, using the shared pDialog
 * field as its progress indicator. The dialog helpers close the activity when their OK button is
 * pressed.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Salary_Slip_adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Employee_Salary_Slip extends AppCompatActivity {

    /**
     * Each read in onCreate is bracketed by its own openToRead and close pair, so the handle is
     * closed again before the method finishes.
     */
    SQLiteAdapter dbhandle;
    /**
     * Set once in onCreate from SQLiteAdapter.getUSerID.
     */
    String USERID;

    /**
     * Created in orderDetails.onPreExecute and dismissed in onPostExecute, so onPostExecute relies
     * on onPreExecute having run first.
     */
    private ProgressDialog pDialog;

    ImageView Img_Logo;

    TextView txt_name;
    NetworkUtils networkUtils;
    private ListView lv_Dealerlist;
    Salary_Slip_adapter dealer_Adapter;

    /**
     * The three lists are parallel: index i of each describes the same row, so every add must go
     * to all three to keep their lengths equal.
     */
    ArrayList<String> Salary_Slip_Id_List = new ArrayList<String>();
    ArrayList<String> Salary_Slip_Currentmonth_List = new ArrayList<String>();
    ArrayList<String> Salary_Slip_Currentyear_List = new ArrayList<String>();

    /**
     * After the user loop in onCreate, this holds the customer id of the last user returned, or
     * stays null if no users are stored.
     */
    String id;
    String empName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee__salary__slip);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Salary Slip");

        networkUtils = new NetworkUtils();

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent k = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(k);
            }

        });

        // Row ids 1 to 12, one for each of the twelve month and year entries added below.
        Salary_Slip_Id_List.add("1");
        Salary_Slip_Id_List.add("2");
        Salary_Slip_Id_List.add("3");
        Salary_Slip_Id_List.add("4");
        Salary_Slip_Id_List.add("5");
        Salary_Slip_Id_List.add("6");
        Salary_Slip_Id_List.add("7");
        Salary_Slip_Id_List.add("8");
        Salary_Slip_Id_List.add("9");
        Salary_Slip_Id_List.add("10");
        Salary_Slip_Id_List.add("11");
        Salary_Slip_Id_List.add("12");

        //Currentyear
        Salary_Slip_Currentyear_List.add("2015");
        // This list has twelve entries, which matches the id list.
        Salary_Slip_Currentyear_List.add("2015");
        Salary_Slip_Currentyear_List.add("2016");
        Salary_Slip_Currentyear_List.add("2017");
        Salary_Slip_Currentyear_List.add("2018");
        Salary_Slip_Currentyear_List.add("2019");
        Salary_Slip_Currentyear_List.add("2020");
        Salary_Slip_Currentyear_List.add("2021");
        Salary_Slip_Currentyear_List.add("2022");
        Salary_Slip_Currentyear_List.add("2023");
        Salary_Slip_Currentyear_List.add("2024");
        Salary_Slip_Currentyear_List.add("2025");

        //currentmonth
        Salary_Slip_Currentmonth_List.add("January 2017");
        // There are twelve month labels, so all three lists end with twelve entries.
        Salary_Slip_Currentmonth_List.add("Febuary 2017");
        Salary_Slip_Currentmonth_List.add("March 2017");
        Salary_Slip_Currentmonth_List.add("April 2017");
        Salary_Slip_Currentmonth_List.add("May 2017");
        Salary_Slip_Currentmonth_List.add("Jun 2017");
        Salary_Slip_Currentmonth_List.add("July 2017");
        Salary_Slip_Currentmonth_List.add("Auguest 2017");
        Salary_Slip_Currentmonth_List.add("September 2017");
        Salary_Slip_Currentmonth_List.add("Octomber 2017");
        Salary_Slip_Currentmonth_List.add("November 2017");
        Salary_Slip_Currentmonth_List.add("Dectember 2017");

        lv_Dealerlist = (ListView) findViewById(R.id.lv_orderlist);
        dbhandle = new SQLiteAdapter(this.getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();

        // Each pass overwrites id, so only the last user's customer id survives the loop. With an
        // empty result the loop body never runs.
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();
            System.out.println("####Employee_id" + id);
        }
        dbhandle.close();

        // The adapter takes the lists in id, month, year order. orderDetails fills them in that
        // same order from scheme_id, scheme_name and scheme_start_date.
        dealer_Adapter = new Salary_Slip_adapter(Employee_Salary_Slip.this, Salary_Slip_Id_List,Salary_Slip_Currentmonth_List,Salary_Slip_Currentyear_List);
        lv_Dealerlist.setAdapter(dealer_Adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow finishes the activity, and the item is still passed to super.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows a popup that cannot be cancelled, containing msg and a single OK button with the
     * cancel button hidden. Pressing OK finishes the activity and then dismisses the dialog, so
     * this is the only way out of it.
     */
    void NoRecrdFound(String msg) {
        final Dialog dialog = new Dialog(Employee_Salary_Slip.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        cancelButton.setVisibility(View.GONE);
        dialogButton.setText("Ok");
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Employee_Salary_Slip.this.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * AsyncTask whose onPreExecute shows the progress dialog on the UI thread, doInBackground
     * fetches and parses on a worker thread, and onPostExecute dismisses the dialog. The String
     * params are not read.
     */
    public class orderDetails extends AsyncTask<String, Void, Void> {

        JSONObject data, sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Employee_Salary_Slip.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            // All three lists are cleared before the fetch, so if the request or parsing fails at
            // the first step they stay empty.
            Salary_Slip_Id_List.clear();

            Salary_Slip_Currentmonth_List.clear();

            Salary_Slip_Currentyear_List.clear();

            ArrayList<String> nameValuePairs = new ArrayList<String>();

            try {
                String url = "https://services.example/new_webservices/scheme_services/scheme_list.php?";

                String strResponse = networkUtils.getResponce(url);
                Log.i("##", "##" + strResponse);

                data = new JSONObject(strResponse);

                // Each element of the "bank_table" array must have scheme_id, scheme_name and
                // scheme_start_date. A missing key throws before any add for that element, so the
                // lists stay equal in length. For example, if element 2 lacks scheme_name, rows 0
                // and 1 are kept and parsing stops.
                JSONArray data1 = data.getJSONArray("bank_table");

                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    String scheme_id = jobj.getString("scheme_id");
                    String scheme_name = jobj.getString("scheme_name");
                    String scheme_start_date = jobj.getString("scheme_start_date");


                    Salary_Slip_Id_List.add(scheme_id);
                    Salary_Slip_Currentmonth_List.add(scheme_name);
                    Salary_Slip_Currentyear_List.add(scheme_start_date);

                }
            } catch (Exception e) {
                // Any failure, whether network, JSON shape or a missing key, ends up here and is
                // only printed. The method still returns normally, so onPostExecute runs.
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();
        }
    }

    /**
     * Shows a plain alert reporting an empty scheme list, and its ok button finishes the activity.
     */
    private void alert1(){
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage("Scheme List Is Empty...!!!");
        myAlertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                Employee_Salary_Slip.this.finish();
            }});

        myAlertDialog.show();
    }

}

/*
 * Shows one set of expense amounts by category, fetched from the server, optionally limited to a
 * from and to date range. onCreate reads the stored user id from the local SQLite table, binds the
 * views, attaches date pickers to both date fields and runs employeeExpences1 at once, which sends
 * only the id. Tapping the search icon runs employeeExpences, which also sends the two chosen
 * dates. Both tasks write the parsed amounts into the same activity fields on a background thread
 * and copy them into the text views in onPostExecute. Whichever task finishes last therefore
 * decides what is shown.
 */
package com.solnevo.flyct.greentechlab;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_All_Expences extends AppCompatActivity {

    NetworkUtils networkUtils;
    JSONObject jobj=null;
    private ProgressDialog pDialog;
    /**
     * Opened for reading and closed again within onCreate; no other method touches it.
     */
    SQLiteAdapter dbhandle;
    private EditText ed_FDate,ed_ToDate;
    ImageView Search;

    /**
     * Employee_Id is set once in onCreate; the exp_ fields and Total are written by either task's
     * doInBackground and read by its onPostExecute.
     */
    String Employee_Id,eName,eId,exp_Bus,exp_Rail,exp_Jeep,exp_Fuel,exp_Lodging,exp_DA,exp_Postage,exp_Other,exp_Total,Total;
    private TextView tv_Name,tv_Busfair,tv_Railfair,tv_Jeep,tv_Fuel,tv_Lodging,tv_DA,tv_Postage,tv_Other,tv_Total;
    /**
     * mYear, mMonth and mDay seed each picker with today's date; year, month and day hold the last
     * pick, but the tasks read the EditText text instead.
     */
    private int mYear, mMonth, mDay,year, month, day;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all__expences);
        Toolbar toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils=new NetworkUtils();

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // The loop keeps overwriting Employee_Id, so it ends up holding the last stored user's id,
        // and it stays null when the table is empty.
        ArrayList<User> userlist = dbhandle.retrieveAllUser();

        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
        }

        dbhandle.close();

        Search=(ImageView)findViewById(R.id.img_search);

        ed_FDate = (EditText)findViewById(R.id.ed_fdate);
        ed_ToDate = (EditText)findViewById(R.id.ed_tdate);

        tv_Name=(TextView)findViewById(R.id.tv_employee);

        tv_Busfair=(TextView) findViewById(R.id.ed_busfair);
        tv_Railfair=(TextView) findViewById(R.id.ed_railfair);
        tv_Jeep=(TextView) findViewById(R.id.ed_jeep);
        tv_Fuel=(TextView) findViewById(R.id.ed_fuel);
        tv_Lodging=(TextView) findViewById(R.id.ed_lodging);
        tv_DA=(TextView) findViewById(R.id.ed_da);
        tv_Postage=(TextView) findViewById(R.id.ed_postage);
        tv_Other=(TextView) findViewById(R.id.ed_other);
        tv_Total=(TextView) findViewById(R.id.ed_total);


        tv_Name.setText("Employee: "+eName);

        // Each tap opens the picker on today's date, not on the date already in the field.
        ed_FDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog dpd = new DatePickerDialog(Director_All_Expences.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year, int monthOfYear,
                                                  int dayOfMonth) {

                                year=Year;
                                month=monthOfYear;
                                day=dayOfMonth;
                                // set day of month , month and year value in the edit text
                                if (dayOfMonth < 10 && monthOfYear + 1 < 10) {

                                    ed_FDate.setText(year + "-" + "0" + (monthOfYear + 1) + "-"
                                            + "0" +  dayOfMonth);

                                } else if (dayOfMonth < 10) {

                                    ed_FDate.setText(year + "-" + (monthOfYear + 1) + "-"
                                            + "0" + dayOfMonth);

                                } else if (monthOfYear + 1 < 10) {

                                    ed_FDate.setText(year + "-" + "0" + (monthOfYear + 1) + "-"
                                            + dayOfMonth);

                                } else {

                                    ed_FDate.setText(year + "-" + (monthOfYear + 1) + "-"
                                            + dayOfMonth);

                                }

                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });


        // Same picker and formatting as the from-date field, writing into the to-date field.
        ed_ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog dpd = new DatePickerDialog(Director_All_Expences.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year, int monthOfYear,
                                                  int dayOfMonth) {

                                year=Year;
                                month=monthOfYear;
                                day=dayOfMonth;
                                // set day of month , month and year value in the edit text
                                if (dayOfMonth < 10 && monthOfYear + 1 < 10) {

                                    ed_ToDate.setText(year + "-" + "0" + (monthOfYear + 1) + "-"
                                            + "0" +  dayOfMonth);

                                } else if (dayOfMonth < 10) {

                                    ed_ToDate.setText(year + "-" + (monthOfYear + 1) + "-"
                                            + "0" + dayOfMonth);

                                } else if (monthOfYear + 1 < 10) {

                                    ed_ToDate.setText(year + "-" + "0" + (monthOfYear + 1) + "-"
                                            + dayOfMonth);

                                } else {

                                    ed_ToDate.setText(year + "-" + (monthOfYear + 1) + "-"
                                            + dayOfMonth);

                                }

                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });



        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new task instance is needed on each click because an AsyncTask can execute
                // only once; its dates are captured at this moment.
                new employeeExpences().execute();

            }
        });








        // Initial load sends only the employee id, before any dates can be picked.
        new employeeExpences1().execute();



    }




    /**
     * Date-filtered load started by the search icon.
     */
    public class employeeExpences extends AsyncTask<String, Void, Void> {
        boolean failed;


        JSONObject data;
        String success;
        /**
         * Field initializers run in the constructor on the UI thread, so the dates are a snapshot
         * taken when the task is created; an unpicked field is sent as an empty string.
         */
        String FDate=ed_FDate.getText().toString();
        String TDate=ed_ToDate.getText().toString();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Expences.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();


        }


        @Override
        protected Void doInBackground(String... param) {


            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            nameValuePair.add(new BasicNameValuePair("fdate", FDate));
            nameValuePair.add(new BasicNameValuePair("tdate", TDate));
            // The server reads the range from fdate and tdate and the employee from fk_et_id.
            nameValuePair.add(new BasicNameValuePair("fk_et_id", Employee_Id));




            Log.i("##FDate: ", "" + FDate);
            Log.i("##TDate: ", "" + TDate);




            try {
                // Expects an object holding a "total" string and a "report_excen" array; any
                // missing key or a bad reply throws and sets failed.
                String strResponse = networkUtils.getNormalResponce("https://backend.example/new_webservices/gm_panel/director_all_emp_expence.php?",nameValuePair);
                Log.i("##", "#strResponse#: " + strResponse);

                data = new JSONObject(strResponse);

                // Total is read before the array, so it can already be overwritten when a later
                // key fails, but nothing is displayed in that case.
                Total=data.getString("total");

                JSONArray data1 = data.getJSONArray("report_excen");
                // Every row overwrites the same eight fields, so with several rows only the last
                // row's values are shown; with an empty array the fields keep their earlier
                // values, or null on the first run.
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj=data1.getJSONObject(i);
                    exp_Bus=jobj.getString("ex_bus");
                    exp_Rail=jobj.getString("ex_rail");
                    exp_Jeep=jobj.getString("ex_j_b_km");
                    exp_Fuel=jobj.getString("ex_fuel");
                    exp_Lodging=jobj.getString("ex_loadg");
                    exp_DA=jobj.getString("ex_d_a");
                    exp_Postage=jobj.getString("ex_postage");
                    exp_Other=jobj.getString("ex_other");


                    Log.i("##exp_Bus: ", "" + exp_Bus);
                    Log.i("##exp_Rail: ", "" + exp_Rail);
                    Log.i("##exp_Jeep: ", "" + exp_Jeep);
                    Log.i("##exp_Fuel: ", "" + exp_Fuel);
                    Log.i("##exp_Lodging: ", "" + exp_Lodging);
                    Log.i("##exp_DA: ", "" + exp_DA);
                    Log.i("##exp_Postage: ", "" + exp_Postage);
                    Log.i("##exp_Other: ", "" + exp_Other);




                }
            } catch (Exception e) {
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }



            return null;
        }



        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (pDialog.isShowing())
                pDialog.dismiss();

            if (failed) {
                Toast.makeText(Director_All_Expences.this, "Unable to load expenses. Please try again.", Toast.LENGTH_LONG).show();
                // Returning here leaves whatever an earlier load put on screen.
                return;
            }

            // Each amount is shown as the server's string followed by a currency suffix, with no
            // formatting or summing done locally.
            tv_Busfair.setText(exp_Bus+"  Rs.");
            tv_Railfair.setText(exp_Rail+"  Rs.");
            tv_Jeep.setText(exp_Jeep+"  Rs.");
            tv_Fuel.setText(exp_Fuel+"  Rs.");
            tv_Lodging.setText(exp_Lodging+"  Rs.");
            tv_DA.setText(exp_DA+"  Rs.");
            tv_Postage.setText(exp_Postage+"  Rs.");
            tv_Other.setText(exp_Other+"  Rs.");
            tv_Total.setText(Total+"  Rs.");



        }

    }







    /**
     * Startup load; it matches employeeExpences except that the request carries only the employee
     * id.
     */
    public class employeeExpences1 extends AsyncTask<String, Void, Void> {
        boolean failed;


        JSONObject data;
        String success;
        String FDate=ed_FDate.getText().toString();
        String TDate=ed_ToDate.getText().toString();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Expences.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();


        }


        @Override
        protected Void doInBackground(String... param) {


            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            // With no fdate or tdate, the date range applied is left to the server.
            nameValuePair.add(new BasicNameValuePair("fk_et_id", Employee_Id));


            try {
                String strResponse = networkUtils.getNormalResponce("https://backend.example/new_webservices/gm_panel/director_all_emp_expence.php?",nameValuePair);
                Log.i("##", "#strResponse#: " + strResponse);

                data = new JSONObject(strResponse);

                // Parsed in the same way as in employeeExpences: total first, then the last row of
                // report_excen wins.
                Total=data.getString("total");

                JSONArray data1 = data.getJSONArray("report_excen");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj=data1.getJSONObject(i);
                    exp_Bus=jobj.getString("ex_bus");
                    exp_Rail=jobj.getString("ex_rail");
                    exp_Jeep=jobj.getString("ex_j_b_km");
                    exp_Fuel=jobj.getString("ex_fuel");
                    exp_Lodging=jobj.getString("ex_loadg");
                    exp_DA=jobj.getString("ex_d_a");
                    exp_Postage=jobj.getString("ex_postage");
                    exp_Other=jobj.getString("ex_other");


                    Log.i("##exp_Bus: ", "" + exp_Bus);
                    Log.i("##exp_Rail: ", "" + exp_Rail);
                    Log.i("##exp_Jeep: ", "" + exp_Jeep);
                    Log.i("##exp_Fuel: ", "" + exp_Fuel);
                    Log.i("##exp_Lodging: ", "" + exp_Lodging);
                    Log.i("##exp_DA: ", "" + exp_DA);
                    Log.i("##exp_Postage: ", "" + exp_Postage);
                    Log.i("##exp_Other: ", "" + exp_Other);




                }
            } catch (Exception e) {
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }



            return null;
        }



        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (pDialog.isShowing())
                pDialog.dismiss();

            // On failure the views keep their initial layout text, since this runs before any
            // other load.
            if (failed) {
                Toast.makeText(Director_All_Expences.this, "Unable to load expenses. Please try again.", Toast.LENGTH_LONG).show();
                return;
            }

            // Fills the same views as employeeExpences, so a search that finishes before this task
            // is overwritten.
            tv_Busfair.setText(exp_Bus+"  Rs.");
            tv_Railfair.setText(exp_Rail+"  Rs.");
            tv_Jeep.setText(exp_Jeep+"  Rs.");
            tv_Fuel.setText(exp_Fuel+"  Rs.");
            tv_Lodging.setText(exp_Lodging+"  Rs.");
            tv_DA.setText(exp_DA+"  Rs.");
            tv_Postage.setText(exp_Postage+"  Rs.");
            tv_Other.setText(exp_Other+"  Rs.");
            tv_Total.setText(Total+"  Rs.");



        }

    }




}

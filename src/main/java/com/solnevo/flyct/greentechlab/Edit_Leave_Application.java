/*
 * Edits the dates of one existing leave application. On start it posts the leave id from the
 * launching intent to a lookup endpoint and fills the from/to fields with the dates it returns.
 * Tapping either field opens a date picker seeded with today's date. Tapping update asks for
 * confirmation; a Yes runs a background task that posts the id and both dates to an update
 * endpoint and shows a result dialog. The single progress dialog field and the Result string are
 * shared between the initial load and the update task.
 */
package com.solnevo.flyct.greentechlab;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Edit_Leave_Application extends AppCompatActivity {
    Button Btn_Update;
    private EditText ed_From, ed_To, ed_Reason;
    SQLiteAdapter dbhandle;
    /**
     * The m-prefixed fields only seed each picker with today's date; year, month and day are
     * overwritten by whichever date listener fired last.
     */
    private int mYear, mMonth, mDay ,year, month, day;
    ImageView Img_Logo;
    /**
     * Snapshot of the two date fields taken when update is tapped, before the confirmation dialog,
     * so the background task posts the text as it was at that tap.
     */
    String str_fromdate, str_todate;
    String From, To, Reason;
    String Leave_Id_List;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    /**
     * Starts empty so that the status check after an update falls to the failure branch unless a
     * response has set it.
     */
    String Result = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__leave__application);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());

        // The id arrives as a string extra and is sent unchanged as lt_id to both endpoints.
        Leave_Id_List = getIntent().getStringExtra("Leave_Id_List");
        System.out.println("####Leave_Id=="+Leave_Id_List);

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });
        networkUtils=new NetworkUtils();
        ed_From = (EditText) findViewById(R.id.ed_period_from);
        ed_To = (EditText) findViewById(R.id.ed_period_to);
        ed_Reason = (EditText) findViewById(R.id.ed_reason);

        Btn_Update = (Button) findViewById(R.id.btn_add);

        ed_From.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();

                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Edit_Leave_Application.this,
                        new VisitReportDateSetListener1(), mYear, mMonth, mDay);
                dpd.show();
            }
        });

        ed_To.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();

                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Edit_Leave_Application.this,
                        new VisitReportDateSetListener(), mYear, mMonth, mDay);
                dpd.show();
            }
        });

        Btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_fromdate = ed_From.getText().toString();
                str_todate = ed_To.getText().toString();
                Visit_Report2("Are You Sure To Update This Record..?");
            }
        });
        // Runs after all listeners are attached, so the fields already exist when the lookup
        // response writes into them.
        makeJsonGETCustomer();
    }

    /**
     * Shows a non-cancelable progress dialog, then queues a Volley POST with lt_id on the shared
     * application queue; one of the two listeners below dismisses the dialog when the request
     * finishes.
     */
    private void makeJsonGETCustomer(){
        pDialog = new ProgressDialog(Edit_Leave_Application.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String>  params = new HashMap<>();
        params.put("lt_id",Leave_Id_List);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://leave-service.example/new_webservices/leave_report/edit_leave_application_data.php?",params,
                createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);
    }

    /**
     * On a network or server error the dialog is dismissed and the error is only logged; the
     * fields stay as they are and the update button stays enabled.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##","##"+error.toString());
            }
        };
    }

    /**
     * Reads the check_leave_table array and copies each row's from and to dates into the fields;
     * when there are several rows, the last one wins, and an empty array leaves the fields blank.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    JSONArray data1 = response.getJSONArray("check_leave_table");
                    for (int i = 0; i < data1.length(); i++)
                    {
                        JSONObject jobj = data1.getJSONObject(i);


                        From=jobj.getString("lt_from_date");
                        To=jobj.getString("lt_to_date");

                        ed_From.setText(From);
                        ed_To.setText(To);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    // Any parse failure, such as a missing array or key, disables the update
                    // button so that no update is sent without loaded dates.
                    Btn_Update.setEnabled(false);
                }
            }
        };
    }

    // Writes the picked date into the "to" field as year-month-day
    class VisitReportDateSetListener implements DatePickerDialog.OnDateSetListener {
        /**
         * The month from the picker is zero-based, so one is added, and only the day is padded to
         * two digits: month index 2 and day 5 give year-3-05.
         */
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
            year = selectedYear;
            month = monthOfYear;
            day = dayOfMonth;

            // Days 10 to 31 are written as is; days 1 to 9 get a leading zero.
            if (day > 9) {
                ed_To.setText(new StringBuilder().append(year).append("-")
                        .append(month + 1).append("-")
                        .append(day));
            }else {
                ed_To.setText(new StringBuilder().append(year).append("-")
                        .append(month + 1).append("-")
                        .append("0" + day));
            }
        }
    }

    // Writes the picked date into the "from" field as year-month-day
    class VisitReportDateSetListener1 implements DatePickerDialog.OnDateSetListener {
        /**
         * Same formatting as the other listener, but it writes into the from field.
         */
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
            year = selectedYear;
            month = monthOfYear;
            day = dayOfMonth;

            if (day > 9)
            {
                ed_From.setText(new StringBuilder().append(year).append("-")
                        .append(month + 1).append("-")
                        .append(day));
            }else {
                ed_From.setText(new StringBuilder().append(year).append("-")
                        .append(month + 1).append("-")
                        .append("0" + day));
            }
        }
    }

    /**
     * Success dialog with only an OK button; OK finishes this activity and opens the employee
     * leave list.
     */
    void Visit_Report(String msg){
        final Dialog dialog = new Dialog(Edit_Leave_Application.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishing first removes this screen from the back stack, so going back from the
                // list does not return to the edit form.
                Edit_Leave_Application.this.finish();
                Intent intent = new Intent(Edit_Leave_Application.this,Check_Leave_Report_Employee_List.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Failure dialog whose OK only closes it, leaving the form open so the dates can be changed
     * and sent again.
     */
    void Visit_Report1(String msg){
        final Dialog dialog = new Dialog(Edit_Leave_Application.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Confirmation dialog that reuses the popup layout with its two buttons relabelled Yes and No;
     * only Yes starts the update task.
     */
    void Visit_Report2(String msg) {
        final Dialog dialog = new Dialog(Edit_Leave_Application.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("Yes");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The task reads str_fromdate and str_todate, which the update click stored just
                // before this dialog opened.
                new Submit_Expenses().execute();
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sends the update off the main thread: onPreExecute shows a blocking progress dialog,
     * doInBackground posts the form and stores the returned status in Result, and onPostExecute
     * picks the result dialog on the main thread.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {


        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared progress dialog field with a new indeterminate, non-cancelable
            // dialog that onPostExecute dismisses.
            pDialog = ProgressDialog.show(Edit_Leave_Application.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();


            try {
                // The three pairs match the keys used by the lookup request and its response:
                // lt_id, lt_from_date and lt_to_date.
                nameValuePair.add(new BasicNameValuePair("lt_id",Leave_Id_List));
                nameValuePair.add(new BasicNameValuePair("lt_from_date", str_fromdate));
                nameValuePair.add(new BasicNameValuePair("lt_to_date", str_todate));


            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try{
                Log.i("","##"+nameValuePair.toString());
                String strResponse = networkUtils.getNormalResponce("https://leave-service.example/new_webservices/leave_report/update_leave_application_by_senior.php?", nameValuePair);
                Log.i("##","##"+strResponse);

                // A response that is not a JSON object, or one with no status key, throws here;
                // the exception is only printed and Result keeps its earlier value.
                data = new JSONObject(strResponse);

                Result = data.getString("status");
                System.out.println("####ResultExpences=="+Result);
            }catch (Exception e){
                System.out.println("Error in http connection "+e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            // Only the exact status Verify counts as success; any other value, including the
            // initial empty string, shows the failure dialog.
            if (Result.equals("Verify")){
                Visit_Report("Leave Application Updated Successfully....!!!");

            }
            else {
                Visit_Report1("Leave Application Is Not Updated....!!!");
            }
        }
    }

}

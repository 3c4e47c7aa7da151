/*
 * Lets a field user record promotion entries offline in a local SQLite table and later send them
 * all to a web service in one request. Entries typed into the form are checked field by field,
 * confirmed in a popup and then inserted into the promotion table. The view button reads that
 * table back into a Promotion list and into parallel string lists for the list adapter. Submitting
 * runs a background task that builds a JSON payload from the loaded Promotion list and posts it;
 * on the expected reply, closing the popup deletes every stored row. Four layouts are shown or
 * hidden together to switch between form mode and list mode.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Promotion_Adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import database.Promotion;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Field_Promotion extends AppCompatActivity {

    ImageView Img_Logo;

    /**
     * Set to today's date each time a picker opens, so both pickers start on the current day.
     */
    private int mYear, mMonth, mDay;
    private EditText ed_period_From, ed_period_To, ed_Scheme, ed_Target, ed_Achievement, ed_Remark;
    /**
     * Last date chosen in either picker; both pickers write these same three fields.
     */
    private int year;
    private int month;
    private int day;
    private Button btn_Add, btn_View, btn_Add_Promo, btn_Submit;
    private LinearLayout ll_Promotion, ll_Promo_List, ll_Footer_Button,ll_Buttons;
    private ListView  lv_Promo_report;
    private SQLiteDatabase dataBase;
    private SqlDbHelper mHelper;
    Promotion_Adapter adapter;
    private boolean isUpdate = true;
    String emp_Id;
    SQLiteAdapter dbhandle;
    String USERID,id;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    /**
     * Filled only by displayPromoReports and read by Submit_Reports, so it holds the rows loaded
     * when the list was last shown.
     */
    private ArrayList<Promotion> ReportList = new ArrayList<Promotion>();
    /**
     * Parallel lists for the adapter: the same index in each list describes the same table row.
     */
    private ArrayList<String> uId = new ArrayList<String>();
    private ArrayList<String> promoScheme = new ArrayList<String>();
    private ArrayList<String> promoTarget = new ArrayList<String>();
    private ArrayList<String> promoAchievement = new ArrayList<String>();
    private ArrayList<String> promoFromdate = new ArrayList<String>();
    private ArrayList<String> promoTodate = new ArrayList<String>();
    private ArrayList<String> promoRemark = new ArrayList<String>();
    String Period_from, Period_to, Scheme, Target, Achievement, Remark;
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
    /**
     * Rebuilt on every submission in doInBackground.
     */
    JSONArray jsonArrayReports = new JSONArray();
    JSONObject jsonObjectReport = new JSONObject();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__field__promotion);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        
        ll_Promotion = (LinearLayout) findViewById(R.id.ll_field_promo);

        ll_Promo_List = (LinearLayout) findViewById(R.id.ll_Promo_list);

        ll_Footer_Button = (LinearLayout) findViewById(R.id.ll_btn_submit);

        ll_Buttons = (LinearLayout) findViewById(R.id.ll_buttons);

        ed_period_From = (EditText) findViewById(R.id.ed_period_from);
        ed_period_To = (EditText) findViewById(R.id.ed_period_to);
        ed_Scheme = (EditText) findViewById(R.id.ed_scheme);
        ed_Target = (EditText) findViewById(R.id.ed_target);
        ed_Achievement = (EditText) findViewById(R.id.ed_achievement);
        ed_Remark = (EditText) findViewById(R.id.ed_remark);

        btn_Add = (Button) findViewById(R.id.btn_promotion_add);
        btn_View = (Button) findViewById(R.id.btn_promotion_viewall);
        btn_Add_Promo = (Button) findViewById(R.id.btn_add_promo);
        btn_Submit = (Button) findViewById(R.id.btn__submit_promo);

        lv_Promo_report = (ListView) findViewById(R.id.lv_promo_report);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);

        // The user id is read and the adapter closed before it is reopened for the user list.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        networkUtils = new NetworkUtils();

        dbhandle.openToRead();

        ArrayList<User> userdata = dbhandle
                .retrieveAllUser();

        // Keeps the last user's cust_id; with no users emp_Id stays null and is sent that way.
        for (int i = 0; i < userdata.size(); i++) {
            emp_Id = userdata.get(i).getCust_id();
        }
        dbhandle.close();
        // Display From date picker dialog
        ed_period_From.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){

                final Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Activity_Field_Promotion.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // monthOfYear is zero based, hence the +1, and only the day is zero
                        // padded: monthOfYear 2 with dayOfMonth 5 gives year-3-05, while day 12
                        // stays 12.
                        if (day > 9) {
                            ed_period_From.setText(year + "-" + (month + 1) + "-" + day);
                        }
                        else
                        {
                            ed_period_From.setText(year + "-" + (month + 1) + "-" +(("0"+ day)));
                        }
                    }
                }, mYear, mMonth, mDay);

                dpd.show();
            }
        });

        // Display To Date picker dialog
        ed_period_To.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){

                final Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Activity_Field_Promotion.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // Same padding rule as the start date: day 7 becomes 07 and the month is
                        // never padded.
                        if (day > 9) {
                            ed_period_To.setText(year + "-" + (month + 1) + "-" + day);
                        }
                        else
                        {
                            ed_period_To.setText(year + "-" + (month + 1) + "-" +(("0"+ day)));
                        }
                    }
                }, mYear, mMonth, mDay);

                dpd.show();
            }
        });

        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a field holding only spaces counts as empty below.
                Period_from = ed_period_From.getText().toString().trim();
                Period_to  = ed_period_To.getText().toString().trim();
                Scheme  = ed_Scheme.getText().toString().trim();
                Target  = ed_Target.getText().toString().trim();
                Achievement  = ed_Achievement.getText().toString().trim();
                Remark  = ed_Remark.getText().toString().trim();

                // The first empty field in this order shows its message and stops; nothing is
                // stored until all six fields are filled.
                if(Period_from.equals(""))
                {
                    alertMessage("Please Select Start Date.");
                }
                else if(Period_to.equals(""))
                {
                    alertMessage("Please Select End Date.");
                }
                else if(Scheme.equals(""))
                {
                    alertMessage("Please Enter Scheme.");
                }
                else if(Target.equals(""))
                {
                    alertMessage("Please Select Target.");
                }
                else if(Achievement.equals(""))
                {
                    alertMessage("Please Select Achievement.");
                }
                else if(Remark.equals(""))
                {
                    alertMessage("Please Enter Remark.");
                }
                else {

                    // Storing happens only when the confirmation popup's button is pressed, not at
                    // this point.
                    AddFieldPromotion("Offline Field Promotion Record Stored.");
                }
            }
        });

        btn_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switch to list mode: form and entry buttons hidden, list and submit footer
                // shown.
                ll_Promotion.setVisibility(View.GONE);
                ll_Promo_List.setVisibility(View.VISIBLE);
                ll_Footer_Button.setVisibility(View.VISIBLE);
                ll_Buttons.setVisibility(View.GONE);

                // Rebuilds and sets the adapter first, so getAdapter below is non-null and counts
                // the current table rows.
                displayPromoReports();
                // An empty table shows a popup whose close button returns the screen to form mode.
                if(lv_Promo_report.getAdapter().getCount()< 1){
                    NoRecordFound("No Record Found.!");
                }
            }
        });

        btn_Add_Promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to form mode, the same visibility state NoRecordFound and Report_Submited
                // restore.
                ll_Promotion.setVisibility(View.VISIBLE);
                ll_Promo_List.setVisibility(View.GONE);
                ll_Footer_Button.setVisibility(View.GONE);
                ll_Buttons.setVisibility(View.VISIBLE);
            }
        });

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts whatever ReportList holds; that list is filled only by
                // displayPromoReports, so submission follows showing the list.
                new Submit_Reports().execute();
            }
        });
    }

    /**
     * Non-cancelable popup whose close button also restores form mode before dismissing.
     */
    void  NoRecordFound(String msg)
    {
        final Dialog dialog = new Dialog(Activity_Field_Promotion.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);

        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ll_Promotion.setVisibility(View.VISIBLE);
                ll_Promo_List.setVisibility(View.GONE);
                ll_Footer_Button.setVisibility(View.GONE);
                ll_Buttons.setVisibility(View.VISIBLE);
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Non-cancelable popup whose close button only dismisses it; layout visibility is left as it
     * was.
     */
    void  alertMessage(String msg)
    {
        final Dialog dialog = new Dialog(Activity_Field_Promotion.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);

        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Confirmation popup using the popup_window layout; the row is written only when its button is
     * pressed, then the text fields are cleared.
     */
    void  AddFieldPromotion(String msg)
    {
        final Dialog dialog = new Dialog(Activity_Field_Promotion.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, store the record and close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addFieldPromotion();

                // The two period fields are not cleared, so consecutive entries reuse the same
                // dates.
                ed_Scheme.setText("");
                ed_Target.setText("");
                ed_Achievement.setText("");
                ed_Remark.setText("");
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Writes the values captured by the Add button's click (Period_from, Scheme and the rest), so
     * those fields must be set before this runs; it opens and closes its own writable database.
     */
    private void addFieldPromotion() {


        dataBase = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("scheme", Scheme);
        values.put("target", Target);
        values.put("achievement", Achievement);
        values.put("periodfrom", Period_from);
        values.put("periodto", Period_to);
        values.put("remark", Remark);
        dataBase.insert("promotion", null, values);

        if (isUpdate) {
            // Update after edit record
            dataBase.update("promotion", values,
                    "_id=" + id, null);
        } else {
            // new record insert
            dataBase.insert("promotion", null, values);
        }

        dataBase.close();
    }


    /**
     * ReportList is replaced and the parallel lists cleared first, so pressing View repeatedly
     * does not duplicate rows.
     */
    public void displayPromoReports() {
        ReportList = new ArrayList<Promotion>();
        dataBase = mHelper.getWritableDatabase();
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM promotion", null);
        uId.clear();
        promoScheme.clear();
        promoTarget.clear();
        promoAchievement.clear();
        promoFromdate.clear();
        promoTodate.clear();
        promoRemark.clear();

        if (mCursor.moveToFirst()) {
            do {
                Promotion report = new Promotion();
                // Promotion objects read columns by position 0 to 6 while the adapter lists read
                // by column name, so the table's column order must match these positions, with _id
                // first.
                report.setId(Integer.parseInt(mCursor.getString(0)));
                report.setScheme(mCursor.getString(1));
                report.setCust_target(mCursor.getString(2));
                report.setCust_achievment(mCursor.getString(3));
                report.setFrom(mCursor.getString(4));
                report.setPeriodto(mCursor.getString(5));
                report.setRemark(mCursor.getString(6));

                ReportList.add(report);
                uId.add(mCursor.getString(mCursor
                        .getColumnIndex("_id")));
                promoScheme.add(mCursor.getString(mCursor
                        .getColumnIndex("scheme")));
                promoTarget.add(mCursor.getString(mCursor
                        .getColumnIndex("target")));
                promoAchievement.add(mCursor.getString(mCursor
                        .getColumnIndex("achievement")));
                promoFromdate.add(mCursor.getString(mCursor
                        .getColumnIndex("periodfrom")));
                promoTodate.add(mCursor.getString(mCursor
                        .getColumnIndex("periodto")));
                promoRemark.add(mCursor.getString(mCursor
                        .getColumnIndex("remark")));
            } while (mCursor.moveToNext());
        }
        // The adapter receives the achievement list before the target list, the reverse of the
        // Promotion setter order above.
        adapter = new Promotion_Adapter(Activity_Field_Promotion.this, uId,
                promoScheme, promoAchievement, promoTarget, promoFromdate,promoTodate,promoRemark);

        lv_Promo_report.setAdapter(adapter);
        mCursor.close();
    }

    /**
     * Success popup; its close button deletes every row of the promotion table and then restores
     * form mode.
     */
    void  Report_Submited(String msg)
    {
        final Dialog dialog = new Dialog(Activity_Field_Promotion.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);

        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, clear the stored records and close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dataBase = mHelper.getWritableDatabase();
                dataBase.delete("promotion", null, null);
                dataBase.close();

                ll_Promotion.setVisibility(View.VISIBLE);
                ll_Promo_List.setVisibility(View.GONE);
                ll_Footer_Button.setVisibility(View.GONE);
                ll_Buttons.setVisibility(View.VISIBLE);
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Its own Scheme, Target and other fields hide the activity's fields of the same names and end
     * up holding the last row's values.
     */
    private class Submit_Reports extends AsyncTask<String, Void, Void> {
        JSONObject data;
        JSONObject sendData;
        String success = "";
        String Scheme, Target, Achievement, fromPeriod, toPeriod, Remark;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shared progress dialog shown on the UI thread and dismissed in onPostExecute.
            pDialog = new ProgressDialog(Activity_Field_Promotion.this);
            pDialog.setMessage("Please wait...");
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            // A fresh array per run, so a second submission does not append to the first one's
            // items.
            jsonArrayReports = new JSONArray();

            // mixReport tracks i, so put at that index appends items in list order; a failed put
            // still advances it.
            int mixReport = 0;
            for (int i = 0; i < ReportList.size(); i++) {
                Scheme = ReportList.get(i).getScheme();
                Target = ReportList.get(i).getCust_target();
                Achievement = ReportList.get(i).getCust_achievment();
                fromPeriod = ReportList.get(i).getFrom();
                toPeriod = ReportList.get(i).getPeriodto();
                Remark = ReportList.get(i).getRemark();

                jsonObjectReport = new JSONObject();

                try {
                    // Each item carries only scheme, target, achievement and remark; the period
                    // dates are sent once at top level.
                    jsonObjectReport.put("fpd_name_scheme", Scheme);
                    jsonObjectReport.put("fpd_target", Target);
                    jsonObjectReport.put("fpd_achiv", Achievement);
                    jsonObjectReport.put("fpd_remark", Remark);

                    jsonArrayReports.put(mixReport, jsonObjectReport);

                    Log.i("## Scheme ", Scheme);

                } catch (Exception e) {

                }
                mixReport = mixReport + 1;
            }

            // fr_date and to_date come from the last row after the loop: with three rows they are
            // the third row's dates, and with no rows they are null, which JSONObject.put treats
            // as removing the key.
            sendData = new JSONObject();

            try {
                sendData.put("result", "success");
                sendData.put("et_id", emp_Id);
                sendData.put("fr_date", fromPeriod);
                sendData.put("to_date", toPeriod);

                sendData.put("orderdata", jsonArrayReports);
            } catch (Exception e) {
            }

            System.out.println("## Scheme "+Scheme );
            System.out.println("## Remark " +Remark);

            System.out.println("## jsondata:" + sendData.toString());
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // The whole payload goes as a single form field named jsondata.
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));

            } catch (Exception e) {
                // log exception
                e.printStackTrace();
            }
            Log.i("", "##" + nameValuePair.toString());

            try {
                // Any network or JSON parse failure is only printed, leaving success as the empty
                // string.
                String strResponse = networkUtils.getNormalResponce(
                        "https://api.example/new_webservices/field_promotion.php",
                        nameValuePair);
                data = new JSONObject(strResponse);
                success = data.getString("Sucess");

            } catch (Exception e) {
                // writing exception to log
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the UI thread, so the dialog can be dismissed and popups shown here.
            pDialog.dismiss();

            // Exact text match on the server's reply; anything else, including the empty default,
            // shows the network message and the stored rows are kept.
            if (success.equals("One Record sucessfully insereted.")) {
                Report_Submited("Field Promotion Submited Successfully...");
            } else {
                alertMessage("Check your Network Connection...");
            }
        }
    }
}

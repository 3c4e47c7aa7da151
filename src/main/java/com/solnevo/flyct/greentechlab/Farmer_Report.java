/*
 * Lists the farmer reports kept in the local SQLite table, lets the user add another through
 * Activity_Report, and sends all stored reports to a web service in one batch for a date the user
 * picks. onCreate reads the user and employee ids from the local database, fills the list through
 * displayFarmerReports and wires the buttons. The submit button opens a dialog whose date field
 * opens a DatePickerDialog. Its search button checks connectivity and then runs Submit_Reports1,
 * which builds and posts the JSON off the UI thread and maps the server's reply to a popup. The
 * fields emp_Id, Sumbit_Date, dbhandle and pDialog are shared between the UI handlers and that
 * task, and local reports are deleted only after a confirmed success.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Farmer_Report_Adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import database.FarmerReport;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Farmer_Report extends AppCompatActivity {
    private ListView lv_farmer_Report;
    Button btn,btnCancel,btnSearch;
    private ArrayList<FarmerReport> ReportList = new ArrayList<>();
    /**
     * Parallel lists handed to Farmer_Report_Adapter, where index i in each filled list describes
     * the same stored report; displayFarmerReports fills only the id, name, contact and remark
     * lists and passes the rest empty.
     */
    private ArrayList<String> Farmer_Id_List = new ArrayList<>();
    private ArrayList<String> Farmer_Name_List = new ArrayList<>();
    private ArrayList<String> Farmer_Contactno_List = new ArrayList<>();
    private ArrayList<String> Farmer_Remark_List = new ArrayList<>();
    private ArrayList<String> Farmer_District_List = new ArrayList<>();
    private ArrayList<String> Farmer_Taluka_List = new ArrayList<>();
    private ArrayList<String> Farmer_Place_List = new ArrayList<>();
    private ArrayList<String> Farmer_Crop_List = new ArrayList<>();
    private ArrayList<String> Farmer_District_id_List = new ArrayList<>();
    private ArrayList<String> Farmer_Taluka_id_List = new ArrayList<>();
    private ArrayList<String> Farmer_Place_id_List = new ArrayList<>();
    private ArrayList<String> Farmer_Crop_id_List = new ArrayList<>();
    private ArrayList<String> Farmer_Ace_List = new ArrayList<>();
    private ArrayList<String> Farmer_Nf_List = new ArrayList<>();
    private ArrayList<String> Farmer_Dateist = new ArrayList<>();
    private Activity activity;
    private Button btn_Add, btn_Submit_Report;
    Farmer_Report_Adapter adapter;
    private ProgressDialog pDialog;
    private SqlDbHelper mHelper;
    private SQLiteDatabase dataBase;

    /*declration for district,crop...*/
    String sdistID, stalID, splaceID, scropID;
    /**
     * Rebuilt at the start of every submit, so it holds exactly the rows read for the current
     * request.
     */
    JSONArray jsonArrayReports = new JSONArray();
    JSONObject jsonObjectReport = new JSONObject();
    NetworkUtils networkUtils;

    String USERID;
    SQLiteAdapter dbhandle;
    String id;
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
    /**
     * Written to the "MyPrefs" preferences under the key "flag" each time this screen is created.
     */
    String Flag = "1";

    LinearLayout Linear;
    /**
     * Customer id of the last user row read in onCreate; it is sent to the server as "et_id".
     */
    String emp_Id;
TextView selectproduct;
    /*variables for date pick*/
    private int mYear;
    private int mMonth;
    private int mDay;
    private int day;
    private int month;
private int year;
    EditText etSearch;
    /**
     * Text of the date field at the moment search is pressed; Submit_Reports1 sends it as
     * "ptr_date".
     */
    String Sumbit_Date;
    Dialog dialog;
    TextView Txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer__report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Activity_Report Obj_Activity_Report = new Activity_Report();

        lv_farmer_Report = (ListView) findViewById(R.id.lv_farmer_report);
        btn_Add = (Button) findViewById(R.id.btn_farmer_report);
        btn_Submit_Report = (Button) findViewById(R.id.btn_farmer_submit_report);
        Linear=(LinearLayout)findViewById(R.id.Linear);
        selectproduct=(TextView)findViewById(R.id.selectproduct);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(Farmer_Report.this);
        networkUtils = new NetworkUtils();

/*fetching the user id and the employee id sent to the server at the time of submit report....*/
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();

        ArrayList<User> userdata = dbhandle.retrieveAllUser();

        // Each pass overwrites emp_Id, so the last user row wins; with no user rows emp_Id stays
        // null and the request carries a null "et_id".
        for (int i = 0; i < userdata.size(); i++) {
            emp_Id = userdata.get(i).getCust_id();
        }
        dbhandle.close();
        // The list is filled before any listener is attached, so the empty-state views are correct
        // on first display.
        displayFarmerReports();

        SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("flag", Flag);

        // commit writes the preference synchronously, before the buttons can start another screen.
        editor.commit();


        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "2" tells Activity_Report how it was opened; finishing here means coming
                // back creates a new instance that reloads the list from the table.
                Intent intent = new Intent(Farmer_Report.this, Activity_Report.class);
                intent.putExtra("Status", "2");
                startActivity(intent);
                finish();


            }
        });

        btn_Submit_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every click, and its views are stored in fields, so the
                // date and search handlers always act on the latest dialog.
                dialog = new Dialog(Farmer_Report.this, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog);
                Txt=(TextView)dialog.findViewById(R.id.tv);
                Txt.setText("Add Farmer Report");
                etSearch = (EditText) dialog.findViewById(R.id.etsearch);
                btnSearch = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button) dialog.findViewById(R.id.btncancel);
                // The date is chosen only through the picker; tapping the field opens it instead
                // of relying on typed input.
                etSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Get Current Date
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);


                        DatePickerDialog dpd = new DatePickerDialog(Farmer_Report.this,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {

                                        year = Year;
                                        month = monthOfYear;
                                        day = dayOfMonth;

                                        // Builds yyyy-MM-dd by zero-padding single digits;
                                        // monthOfYear is zero-based, so monthOfYear 2 with day 5
                                        // gives "-03-05", and monthOfYear 11 with day 7 gives
                                        // "-12-07".
                                        if (dayOfMonth < 10 && monthOfYear + 1 < 10) {
                                            etSearch.setText(year + "-" + "0" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                                        } else if (dayOfMonth < 10) {
                                            etSearch.setText(year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                                        } else if (monthOfYear + 1 < 10) {
                                            etSearch.setText(year + "-" + "0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                        } else {
                                            etSearch.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                        }
                                    }
                                }, mYear, mMonth, mDay);
                        dpd.show();
                    }
                });
                btnSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Sumbit_Date = etSearch.getText().toString();

                        // An empty field shows a toast and leaves the dialog open, so no request
                        // can go out without a date.
                        if(!Sumbit_Date.equals("")) {
                            // Offline detection depends on this exact status text; when it
                            // matches, no task starts, but the dialog is still dismissed.
                            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                            } else {
                                // The task reads Sumbit_Date and emp_Id from the fields, so both
                                // must be set before this call.
                                new Submit_Reports1().execute();
                            }
                            dialog.dismiss();
                        }else{
                            Toast.makeText(getApplicationContext(),"First Select Date...!!!!",Toast.LENGTH_LONG).show();
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // show it
                dialog.show();

            }
        });


    }

    /*display the farmer report form the farmerreport table....*/
    public void displayFarmerReports() {

        // Clearing first keeps a repeated call from appending the same rows twice.
        Farmer_Id_List.clear();
        Farmer_Name_List.clear();
        Farmer_Contactno_List.clear();
        Farmer_Remark_List.clear();
        Farmer_District_List.clear();
        Farmer_Taluka_List.clear();
        Farmer_Place_List.clear();
        Farmer_Crop_List.clear();
        Farmer_District_id_List.clear();
        Farmer_Taluka_id_List.clear();
        Farmer_Place_id_List.clear();
        Farmer_Crop_id_List.clear();
        Farmer_Ace_List.clear();
        Farmer_Nf_List.clear();
        Farmer_Dateist.clear();

        // The handle is opened for the query and closed only after the adapter is built.
        dbhandle.openToRead();
        ArrayList<FarmerReport> reportList = dbhandle.retrieveAllFarmerReport();
        System.out.println("####size" + reportList.size());
        // Each stored row adds one entry to each of the four filled lists, keeping their indexes
        // aligned.
        for (int i = 0; i < reportList.size(); i++) {
            String Id = Integer.toString(reportList.get(i).getId());
            String Name = reportList.get(i).getName();
            String Number = reportList.get(i).getContactno();
            String Remark = reportList.get(i).getRemark();

            Farmer_Id_List.add(Id);
            Farmer_Name_List.add(Name);
            Farmer_Contactno_List.add(Number);
            Farmer_Remark_List.add(Remark);
        }
        adapter = new Farmer_Report_Adapter(this, Farmer_Id_List, Farmer_Name_List, Farmer_Contactno_List, Farmer_Remark_List, Farmer_District_List,
                Farmer_Taluka_List, Farmer_Place_List, Farmer_Crop_List, Farmer_Ace_List, Farmer_Nf_List, Farmer_Dateist);
        lv_farmer_Report.setAdapter(adapter);
        dbhandle.close();

        // With no rows, the placeholder text is shown and the list and Linear are hidden;
        // INVISIBLE keeps their layout space, while GONE on the placeholder frees its space when
        // rows exist.
        if (lv_farmer_Report.getAdapter().getCount() < 1) {

            selectproduct.setVisibility(View.VISIBLE);
            lv_farmer_Report.setVisibility(View.INVISIBLE);
            Linear.setVisibility(View.INVISIBLE);

        } else {
            selectproduct.setVisibility(View.GONE);
            lv_farmer_Report.setVisibility(View.VISIBLE);
            Linear.setVisibility(View.VISIBLE);
        }
    }
    /*void method for display message*/
    void alertMessage(String msg) {
        // Not cancelable, so the back key cannot close it; only the close button dismisses it.
        final Dialog dialog = new Dialog(Farmer_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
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

    /*void method for display message and close the screen*/
    void NoRecrdFound(String msg) {
        // Same popup as alertMessage, but with the cancel button hidden, and closing it also
        // finishes the activity, so the user leaves this screen.
        final Dialog dialog = new Dialog(Farmer_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button btn = (Button) dialog.findViewById(R.id.cancel);

        btn.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Farmer_Report.this.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /*class the submit a report to the server*/
    private class Submit_Reports1 extends AsyncTask<String, Void, Void> {
        /**
         * Per-row values are overwritten on every loop pass; after the loop they hold the last row
         * only.
         */
        String Name, Number, Remark, Dist, Tal, Place, Crop, Acarage, Nf, Date, Farmer_Latitude, Farmer_Langitude;
        String state;
        String Rdate;
        JSONObject sendData, data;
        /**
         * Starts empty, so any failure in the request leaves it unmatched and onPostExecute shows
         * the network message.
         */
        String success = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground and is dismissed in onPostExecute, so
            // the progress dialog spans the whole request.
            pDialog = new ProgressDialog(Farmer_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Reset so a second submit in the same screen does not resend entries from an earlier
            // attempt.
            jsonArrayReports = new JSONArray();
            // Counts in step with i, so array slot n holds stored row n.
            int mixReport = 0;
            // The table is read on the background thread and closed before the network call
            // starts.
            dbhandle.openToRead();
            ArrayList<FarmerReport> reportList = dbhandle.retrieveAllFarmerReport();
            dbhandle.close();
            System.out.println("####size" + reportList.size());
            for (int i = 0; i < reportList.size(); i++) {
                Name = reportList.get(i).getName();
                Number = reportList.get(i).getContactno();
                Remark = reportList.get(i).getRemark();
                Dist = reportList.get(i).getDistrict_id();
                System.out.print("##District==" + Dist);
                Tal = reportList.get(i).getTaluka_id();
                System.out.print("##District==" + Tal);
                Place = reportList.get(i).getPlace();
                System.out.print("#####Place==" + Place);
                Crop = reportList.get(i).getCrop_id();
                Acarage = reportList.get(i).getAce();
                Nf = reportList.get(i).getNf();
                Date = reportList.get(i).getDate();
                Farmer_Latitude = reportList.get(i).getFarmer_latitude();
                Farmer_Langitude = reportList.get(i).getFarmer_longitude();
                state = reportList.get(i).getFarmer_Stateid();

                // A fresh object per row, so later rows do not overwrite earlier entries already
                // placed in the array; district, taluka and crop go as ids, while place is taken
                // from getPlace.
                jsonObjectReport = new JSONObject();
                try {
                    jsonObjectReport.put("ptr_fname", Name);
                    jsonObjectReport.put("ptr_mob", Number);
                    jsonObjectReport.put("ptr_r", Remark);
                    jsonObjectReport.put("ptr_dis", Dist);
                    jsonObjectReport.put("ptr_taluka", Tal);
                    jsonObjectReport.put("ptr_place", Place);
                    jsonObjectReport.put("ptr_crop", Crop);
                    jsonObjectReport.put("ptr_ace", Acarage);
                    jsonObjectReport.put("ptr_nf", Nf);
                    jsonObjectReport.put("ptr_fdate", Date);
                    jsonObjectReport.put("lat", Farmer_Latitude);
                    jsonObjectReport.put("long", Farmer_Langitude);
                    jsonObjectReport.put("fk_fstate_id", state);

                    // Stores the row at its own index rather than appending, keeping the order of
                    // the table.
                    jsonArrayReports.put(mixReport, jsonObjectReport);

                    System.out.println("####farmerreport=" + Name);
                    System.out.println("####farmerreport=" + Number);
                    System.out.println("####farmerreport=" + Remark);
                    System.out.println("####farmerreport=" + sdistID);
                    System.out.println("####farmerreport=" + stalID);
                    System.out.println("####farmerreport=" + splaceID);
                    System.out.println("####farmerreport=" + scropID);
                    System.out.println("####farmerreport=" + Acarage);
                    System.out.println("####farmerreport=" + Nf);
                    System.out.println("####farmerreport=" + Date);
                    System.out.println("####farmerreport111=" + Farmer_Latitude);
                    System.out.println("####farmerreport111=" + Farmer_Latitude);
                    System.out.println("####farmerreport123=" + jsonObjectReport);
                    Log.i("", "##RRdate" + Rdate);

                } catch (Exception e) {
                }
                mixReport = mixReport + 1;
            }
            // Envelope of the request: a fixed "result" value, the employee id, the chosen date,
            // and the array of reports under "orderdata".
            sendData = new JSONObject();
            try {
                sendData.put("result", "success");
                sendData.put("et_id", emp_Id);
                sendData.put("ptr_date", Sumbit_Date);
                sendData.put("orderdata", jsonArrayReports);

                System.out.println("###jsondata===" + jsonArrayReports);


            } catch (Exception e) {
            }
            System.out.println("## jsondata:" + sendData.toString());

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // The whole envelope travels as the text of one form parameter named "jsondata".
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.i("", "##" + nameValuePair.toString());

            try {
                // Blocking call, which is why it runs in doInBackground. A network error, a
                // non-JSON reply or a missing "Sucess" key all jump to the catch and leave success
                // empty.
                String strResponse = networkUtils.getNormalResponce("https://reports.example/new_webservices/ptr_farmer.php", nameValuePair);

                data = new JSONObject(strResponse);
                success = data.getString("Sucess");

                System.out.println("####Result===" + success);
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();

            // Only an exact match of the server text counts as success; any other wording falls
            // through to the last branch.
            if (success.equals("One Record sucessfully insereted.")) {
                Report_Submited("Farmer Report Submited Successfully...");

            } else if (success.equals("Can Not submit daily report on date.")) {
                alertMessage("Can Not submit daily report on date.");
            } else {
                alertMessage("Check your Network Connection...");
            }
        }
    }

    /*void method for display the success message*/
    void Report_Submited(String msg) {

        // Uses the popup layout with a single close button, and is not cancelable, so the user
        // must tap it to continue.
        final Dialog dialog = new Dialog(Farmer_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);


        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local reports are deleted only here, after the server confirmed the insert and
                // the user acknowledged it, so a failed submit never loses data.
                dbhandle.openToRead();
                dbhandle.delete_Farmer_Report();
                dbhandle.close();

                // Returns to Activity_Report with the same Status "2" as the add button and
                // finishes this screen, so the emptied list is not left on the back stack.
                Intent intent = new Intent(Farmer_Report.this, Activity_Report.class);
                intent.putExtra("Status", "2");
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}

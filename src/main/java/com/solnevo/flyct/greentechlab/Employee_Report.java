/*
 * Lists the employee dealer reports saved in the local empReport SQLite table and uploads them
 * together for a chosen date. onCreate loads the user and employee ids, fills the ListView through
 * displayEmpReports, and wires two buttons: one opens Activity_Report, the other opens a date
 * dialog. Picking a date and pressing search starts Submit_Reports, which reads the ReportList
 * that displayEmpReports built, packs the reports into one JSON array, posts it and turns the
 * server's reply into a popup. The success popup deletes all empReport rows, so displayEmpReports
 * must run before any submission for the upload to carry data.
 */
package com.solnevo.flyct.greentechlab;

import adapters.ReporttAdapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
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

import database.Report;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen activity whose fields are shared by the onCreate listeners, displayEmpReports and the
 * Submit_Reports background task.
 */
public class Employee_Report extends AppCompatActivity {


    /**
     * Holds the date dialog opened by the submit button, so the search and cancel listeners can
     * dismiss it.
     */
    Dialog dialog;

    EditText etSearch;
    Button btn,btnCancel,btnSearch;
    /**
     * Date text read from the dialog when search is clicked, then sent as ptr_date in the upload
     * envelope.
     */
    String Sumbit_Date;

    /**
     * The m-prefixed values seed the date picker with today's date; the plain ones store the date
     * the user picked.
     */
    private int mYear, mMonth, mDay;
    private int year, month, day;


    /**
     * Reused for each report in doInBackground to hold that report's image path with the file
     * scheme removed.
     */
    String str_imageurl = "";

    /**
     * dataBase is reassigned from mHelper every time the table is read or cleared.
     */
    private SQLiteDatabase dataBase;
    private SqlDbHelper mHelper;
    private ListView lv_emp_Report;
    /**
     * Rebuilt on every displayEmpReports call from the parallel lists below.
     */
    ReporttAdapter adapter;

    private Button btn_Add, btn_Submit_Report;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it stays up for the whole upload.
     */
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    /**
     * One Report per empReport row; this list, not the adapter lists, is what Submit_Reports
     * uploads.
     */
    private ArrayList<Report> ReportList = new ArrayList<Report>();
    /**
     * These lists run in parallel: index i of each describes the same database row, and
     * ReporttAdapter receives them in a fixed order.
     */
    private ArrayList<String> uId = new ArrayList<String>();
    private ArrayList<String> empRdate = new ArrayList<String>();
    private ArrayList<String> empName = new ArrayList<String>();
    private ArrayList<String> empNumber = new ArrayList<String>();
    private ArrayList<String> empCollection = new ArrayList<String>();

    private ArrayList<String> empSupply = new ArrayList<String>();
    private ArrayList<String> empOrder = new ArrayList<String>();
    private ArrayList<String> empNf = new ArrayList<String>();
    private ArrayList<String> empDate = new ArrayList<String>();
    LinearLayout Linear;
    private ArrayList<String> empDist = new ArrayList<String>();
    private ArrayList<String> empTal = new ArrayList<String>();
    private ArrayList<String> empPlace = new ArrayList<String>();
    private ArrayList<String> empDist_id = new ArrayList<String>();
    private ArrayList<String> empTal_id = new ArrayList<String>();
    private ArrayList<String> empPlace_id = new ArrayList<String>();
    private ArrayList<String> empremark = new ArrayList<String>();
    private ArrayList<String> empimage = new ArrayList<String>();
    private ArrayList<String> latitude = new ArrayList<String>();
    private ArrayList<String> longitude = new ArrayList<String>();
    private ArrayList<String> state_id = new ArrayList<String>();
    private ArrayList<String> state_name = new ArrayList<String>();

    String USERID;
    String id, emp_Id;
    /**
     * Replaced at the start of each doInBackground, so a repeat run starts with an empty array.
     */
    JSONArray jsonArrayReports = new JSONArray();
    JSONObject jsonObjectReport = new JSONObject();
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
    String Flag = "0";

    TextView selectproduct;

    /**
     * dbhandle is opened with openToRead before each read and closed right after.
     */
    SQLiteAdapter dbhandle, dbhelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee__report);


        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Built with the application context rather than the activity.
        dbhelper = new SQLiteAdapter(getApplicationContext());


        Linear = (LinearLayout)findViewById(R.id.Linear);
        lv_emp_Report = (ListView) findViewById(R.id.lv_emp_report);
        btn_Add = (Button) findViewById(R.id.btn_emp_report);
        selectproduct = (TextView)findViewById(R.id.selectproduct);
        btn_Submit_Report = (Button) findViewById(R.id.btn_emp_submit_report);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // Opens the database that holds the empReport table read by displayEmpReports and cleared
        // by Report_Submited.
        mHelper = new SqlDbHelper(Employee_Report.this);
        networkUtils= new NetworkUtils();

        // openToRead has to come before getUSerID; the handle is closed and then reopened for the
        // user query.
        dbhandle.openToRead();

        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();

        //Getting users from database; the last one's id is kept
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // With no users the loop never runs and emp_Id stays null, which is then what gets sent as
        // et_id.
        for (int i = 0; i < userdata.size(); i++) {

            emp_Id = userdata.get(i).getCust_id();
        }
        dbhandle.close();

        // Updating ListView
        displayEmpReports();


        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes Status "1" to Activity_Report and finishes this screen, so pressing back
                // does not return to it.
                Intent intent = new Intent(Employee_Report.this,Activity_Report.class);
                intent.putExtra("Status", "1");
                startActivity(intent);
                finish();

            }
        });

        btn_Submit_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Translucent full-screen dialog with no title; setCancelable(true) lets the back
                // key close it.
                dialog = new Dialog(Employee_Report.this, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog);


                // These views live in the dialog layout, so they are looked up on the dialog
                // rather than on the activity.
                etSearch = (EditText) dialog.findViewById(R.id.etsearch);
                btnSearch = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button) dialog.findViewById(R.id.btncancel);

                etSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker opens on today's date each time the field is tapped.
                        final Calendar date = Calendar.getInstance();
                        mYear = date.get(Calendar.YEAR);
                        mMonth = date.get(Calendar.MONTH);
                        mDay = date.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog dpd = new DatePickerDialog(Employee_Report.this, new android.app.DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year, int monthOfYear,
                                                  int dayOfMonth) {
                                // These fields keep the picked values, but the text below is built
                                // from the callback parameters.
                                year = Year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // format as yyyy-MM-dd with zero padding
                                if (dayOfMonth < 10 && (monthOfYear + 1) < 10) {
                                    // Month is zero-based, hence the +1; for example monthOfYear 2
                                    // and dayOfMonth 5 give year + "-03-05".
                                    etSearch.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);

                                } else if (dayOfMonth < 10) {


                                    // Only the day needs padding: monthOfYear 10 and dayOfMonth 7
                                    // give year + "-11-07".
                                    etSearch.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);

                                } else if ((monthOfYear + 1) < 10) {

                                    // Only the month needs padding: monthOfYear 0 and dayOfMonth
                                    // 15 give year + "-01-15".
                                    etSearch.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                } else {

                                    // Both parts already have two digits, so nothing is padded.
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

                        // Empty text blocks the upload and shows a toast while the dialog stays
                        // open.
                        Sumbit_Date = etSearch.getText().toString();
                        if (!(Sumbit_Date.equals(""))) {

                            // Connectivity is detected by matching this exact status string; any
                            // other status lets the upload start.
                            String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                            if (status.equals("Not connected to Internet")) {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                            } else {
                                // A new task object is needed on each click because an AsyncTask
                                // instance can be executed only once.
                                new Submit_Reports().execute();

                            }

                            // Once a date is present the dialog closes, whether or not the upload
                            // was started.
                            dialog.dismiss();

                        } else {

                            Toast.makeText(getApplicationContext(), "First Select Date...!!!!", Toast.LENGTH_LONG).show();

                        }

                    }
                });


                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }


    /**
     * method to populate employee reports in the ListView
     */
    public void displayEmpReports() {

        //initialize the ReportList

        ReportList = new ArrayList<Report>();

        // The database is opened writable even though this method only reads from it.
        dataBase = mHelper.getWritableDatabase();

        // The positional getString(1) to getString(20) calls below rely on the column order this
        // SELECT * returns; column 0 is never read by position.
        Cursor mCursor = dataBase.rawQuery("SELECT * FROM empReport", null);
        uId.clear();
        empName.clear();
        empNumber.clear();
        empCollection.clear();

        // On an empty table moveToFirst returns false, so no rows are added and the adapter ends
        // up empty.
        if (mCursor.moveToFirst()) {
            do {
                // Each row becomes a Report for the upload and is also split into the parallel
                // lists for the adapter.
                Report report = new Report();
                report.setRdate(mCursor.getString(1));
                report.setCust_name(mCursor.getString(2));
                report.setCust_contact(mCursor.getString(3));
                report.setCollection(mCursor.getString(4));
                report.setDist(mCursor.getString(5));
                report.setDist_id(mCursor.getString(6));

                report.setTal(mCursor.getString(7));
                report.setTal_id(mCursor.getString(8));
                report.setEmpPlace(mCursor.getString(9));
                report.setEmpPlace_id(mCursor.getString(10));

                report.setOrder(mCursor.getString(11));
                report.setSupply(mCursor.getString(12));
                report.setNf(mCursor.getString(13));
                report.setDate(mCursor.getString(14));
                report.setremark(mCursor.getString(15));
                report.setImage(mCursor.getString(16));
                report.setLatitude(mCursor.getString(17));
                report.setLongitude(mCursor.getString(18));
                report.setstate_id(mCursor.getString(19));
                report.setstate_name(mCursor.getString(20));

                ReportList.add(report);
                // These lookups go by column name, so they do not depend on column position the
                // way the Report setters do.
                uId.add(mCursor.getString(mCursor.getColumnIndex("id")));
                empName.add(mCursor.getString(mCursor.getColumnIndex("custname")));
                empNumber.add(mCursor.getString(mCursor.getColumnIndex("custphone")));
                empCollection.add(mCursor.getString(mCursor.getColumnIndex("collection")));
                empRdate.add(mCursor.getString(mCursor.getColumnIndex("rdate")));
                empSupply.add(mCursor.getString(mCursor.getColumnIndex("supply")));
                empNf.add(mCursor.getString(mCursor.getColumnIndex("nf")));
                empDist.add(mCursor.getString(mCursor.getColumnIndex("custdist")));
                empTal.add(mCursor.getString(mCursor.getColumnIndex("custtal")));
                empPlace.add(mCursor.getString(mCursor.getColumnIndex("custplace")));

                empDist_id.add(mCursor.getString(mCursor.getColumnIndex("dist_id")));
                empTal_id.add(mCursor.getString(mCursor.getColumnIndex("tal_id")));
                empPlace_id.add(mCursor.getString(mCursor.getColumnIndex("place_id")));

                empOrder.add(mCursor.getString(mCursor.getColumnIndex("custorder")));
                empDate.add(mCursor.getString(mCursor.getColumnIndex("reportdate")));
                empremark.add(mCursor.getString(mCursor.getColumnIndex("empremark")));
                empimage.add(mCursor.getString(mCursor.getColumnIndex("empimage")));

                latitude.add(mCursor.getString(mCursor.getColumnIndex("lat")));
                longitude.add(mCursor.getString(mCursor.getColumnIndex("long")));

                state_id.add(mCursor.getString(mCursor.getColumnIndex("state_id")));
                state_name.add(mCursor.getString(mCursor.getColumnIndex("state_name")));
                // Both debug lines use the same label; the first prints lat and the second prints
                // long.
                System.out.println("#####EMP_LAT==" + mCursor.getString(mCursor.getColumnIndex("lat")));
                System.out.println("#####EMP_LAT==" + mCursor.getString(mCursor.getColumnIndex("long")));

            } while (mCursor.moveToNext());
        }

        // Initialize the adapter
        adapter = new ReporttAdapter(Employee_Report.this, uId, empName, empNumber, empCollection, empRdate, empSupply, empNf, empDist, empTal, empPlace, empOrder, empDate
                , empDist_id, empTal_id, empPlace_id
                , empremark, empimage,latitude,longitude,state_id,state_name);

        // Bind the ListView with above adapter
        lv_emp_Report.setAdapter(adapter);

        // The cursor is closed only after every row has been copied out.
        mCursor.close();
        // With no rows the list and Linear become INVISIBLE, so their space is kept, and the
        // selectproduct text is shown instead.
        if (lv_emp_Report.getAdapter().getCount() < 1) {

            lv_emp_Report.setVisibility(View.INVISIBLE);
            selectproduct.setVisibility(View.VISIBLE);

            Linear.setVisibility(View.INVISIBLE);

        } else {
            // With at least one row the placeholder is removed with GONE and the list is shown.
            Linear.setVisibility(View.VISIBLE);
            selectproduct.setVisibility(View.GONE);
            lv_emp_Report.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Success popup that cannot be dismissed with back; only its close button leaves it, and that
     * button also clears the local reports.
     */
    void Report_Submited(String msg) {


        final Dialog dialog = new Dialog(Employee_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // clear the submitted reports
                dataBase = mHelper.getWritableDatabase();
                // A null where clause deletes every empReport row, so local reports are removed
                // only after the server confirms the insert and the user taps close.
                dataBase.delete("empReport", null, null);
                dataBase.close();
                // finish only marks the activity to close, so the startActivity call below still
                // runs from this listener.
                finish();


                // Opens Activity_Report with Status "1", the same extra the add button sends.
                Intent intent = new Intent(Employee_Report.this,Activity_Report.class);
                intent.putExtra("Status", "1");
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Message-only popup; closing it leaves this screen and the local table unchanged, so the user
     * can retry.
     */
    void alertMessage(String msg) {

        final Dialog dialog = new Dialog(Employee_Report.this);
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

    /**
     * Like alertMessage, but it hides the cancel button and closes this screen when dismissed.
     */
    void NoRecrdFound(String msg) {

        final Dialog dialog = new Dialog(Employee_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        cancelButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();


            }
        });
        dialog.show();


    }

    /**
     * Background upload; the string fields hold the values of the report currently being packed,
     * and success holds the server message that onPostExecute acts on.
     */
    private class Submit_Reports extends AsyncTask<String, Void, Void> {
        String Rdate;
        String Name;
        String Number;
        String Collection;
        String Dist;
        String Tal;
        String Place;
        String Order;
        String Date;
        String Supply;
        String Nf;
        String state, Remark, Employee_pic,Dealer_Latitude,Dealer_Logitude;
        String Dealer_photo;
        /**
         * The empty default makes onPostExecute take the network-error branch whenever no message
         * was read.
         */
        String success = "";
        JSONObject data;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            // Shown on the UI thread before doInBackground starts.
            pDialog = new ProgressDialog(Employee_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.show();


        }


        @Override
        protected Void doInBackground(String... params) {
            // The loop reads ReportList, emp_Id and Sumbit_Date, which were set on the UI thread
            // before execute was called.
            jsonArrayReports = new JSONArray();
            int mixReport = 0;
            for (int i = 0; i < ReportList.size(); i++) {
                System.out.println("#####size===" + ReportList.size());
                Rdate = ReportList.get(i).getRdate();
                Name = ReportList.get(i).getCust_name();
                Number = ReportList.get(i).getCust_contact();
                Collection = ReportList.get(i).getCollection();
                // District and taluka are sent as ids, but place is sent by name through
                // getEmpPlace rather than by its id.
                Dist = ReportList.get(i).getDist_id();
                System.out.print("##District==" + Dist);
                Tal = ReportList.get(i).getTal_id();
                System.out.print("##District==" + Tal);
                Place = ReportList.get(i).getEmpPlace();
                System.out.print("##District==" + Place);
                Order = ReportList.get(i).getOrder();
                Supply = ReportList.get(i).getSupply();
                Nf = ReportList.get(i).getNf();
                Date = ReportList.get(i).getDate();
                Remark = ReportList.get(i).getremark();
                Employee_pic = ReportList.get(i).getImage();
                Dealer_Latitude = ReportList.get(i).getLatitude();
                Dealer_Logitude = ReportList.get(i).getLongitude();
                state = ReportList.get(i).getstate_id();
                str_imageurl = Employee_pic;
                str_imageurl = str_imageurl.replace("file://","");
                File uploadFile1_image = new File(str_imageurl);


                // A new object for each report, so the array entries do not share one instance.
                jsonObjectReport = new JSONObject();


                try {
                    jsonObjectReport.put("ptr_dname", Name);
                    jsonObjectReport.put("ptr_dmob", Number);
                    jsonObjectReport.put("ptr_dcolle", Collection);
                    jsonObjectReport.put("ptr_dis", Dist);
                    jsonObjectReport.put("ptr_taluka", Tal);
                    jsonObjectReport.put("ptr_place", Place);
                    jsonObjectReport.put("ptr_dorder", Order);
                    jsonObjectReport.put("ptr_dsupply", Supply);
                    jsonObjectReport.put("ptr_nf", Nf);
                    jsonObjectReport.put("ptr_ddate", Date);
                    jsonObjectReport.put("remark",Remark);
                    jsonObjectReport.put("lat",Dealer_Latitude);
                    jsonObjectReport.put("long",Dealer_Logitude);
                    jsonObjectReport.put("fk_dstate_id",state);
                    // The File object itself is put, not the image bytes.
                    jsonObjectReport.put("dealer_photo",uploadFile1_image);
                    System.out.println("#####Image======" + uploadFile1_image);
                    System.out.println("#####Employeereport1==" + Name);
                    System.out.println("#####Employeereport2==" + Number);
                    System.out.println("#####Employeereport3==" + Collection);
                    System.out.println("#####Employeereport4==" + Tal);
                    System.out.println("#####Employeereport5==" + Place);
                    System.out.println("#####Employeereport6==" + Order);
                    System.out.println("#####Employeereport7==" + Supply);
                    System.out.println("#####Employeereport8==" + Nf);
                    System.out.println("#####Employeereport9==" + Date);
                    System.out.println("#####Employeereport10==" + Dealer_Latitude);
                    System.out.println("#####Employeereport11==" + Dealer_Logitude);

                    // The index follows mixReport, which counts reports in the same order as i.
                    jsonArrayReports.put(mixReport, jsonObjectReport);
                    System.out.println("####jsonarray123123===" + jsonObjectReport);
                } catch (Exception e) {

                }
                // The counter is incremented outside the try, so a failed put does not shift later
                // reports to other indexes.
                mixReport++;
            }

            // The envelope carries the employee id, the picked date and the report array under
            // orderdata.
            sendData = new JSONObject();
            try {
                sendData.put("result", "success");
                sendData.put("et_id", emp_Id);
                System.out.println("#####Employeereport==" + emp_Id);
                sendData.put("ptr_date", Sumbit_Date);
                System.out.println("#####Employeereport==" + Sumbit_Date);
                sendData.put("orderdata", jsonArrayReports);
                System.out.println("#####Employeereport==" + jsonArrayReports);

            } catch (Exception EX) {

            }

            System.out.println("## jsondata:" + sendData.toString());

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // The whole envelope is sent as its JSON text in a single form field named
                // jsondata.
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception e1) {
                e1.printStackTrace();
            }


            Log.i("", "##" + nameValuePair.toString());

            try {
                // Any failure here, whether the request, JSON parsing or a missing Sucess key, is
                // caught and leaves success as "".
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/ptr_dealer.php", nameValuePair);

                data = new JSONObject(strResponse);

                success = data.getString("Sucess");
                System.out.println("######EndResult==" + success);

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after doInBackground, so dialogs can be shown here.
            super.onPostExecute(aVoid);
            // closing progress dialog
            pDialog.dismiss();
            // Matching is exact. The insert message opens the success popup that clears the table,
            // the date refusal is shown as it came, and any other text, including "", is reported
            // as a network problem.
            if (success.equals("One Record sucessfully insereted.")) {

                Report_Submited("Dealer Report Submited Successfully...");

            } else if (success.equals("Can Not submit daily report on date.")) {
                alertMessage("Can Not submit daily report on date.");
            } else {

                alertMessage("Check your Network Connection...");
            }

        }
    }


}

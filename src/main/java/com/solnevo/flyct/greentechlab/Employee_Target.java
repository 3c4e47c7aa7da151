/*
 * Shows one employee's sales and recovery target figures for a chosen month and year, plus a popup
 * list of names with performance percentages. onCreate reads the stored user row from SQLite to
 * get the employee id, setting id and designation. Area sale managers get an employee picker
 * filled by empDetails; everyone else has their own figures loaded at once by Show_Target_Details.
 * Picking a month or an employee runs Show_Target_Details again, which posts et_id, YEAR, MONTH
 * and mseting_id, copies the reply into string fields on a background thread, and writes them to
 * the text views in onPostExecute. All loaders share the pDialog field and read the YEAR, MONTH
 * and Employee_Id fields at the moment they run.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Target_Adapter;
import adapters.Target_Performance;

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
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Employee_Target extends AppCompatActivity {

    private EditText Edt_Selectmonth;

    EditText Edt_Employee;
    /**
     * MONTH holds a two-digit month code from "01" to "12" and YEAR a four-digit year; both are
     * sent by Show_Target_Details. Employee_Id starts as the logged-in user's id and is replaced
     * when a manager picks an employee.
     */
    String MONTH, YEAR, Employee_Id, Designation,M_Setting_Id;
    LinearLayout linre;
    private EditText ed_Year;
    /**
     * emp_id_list and emp_name_list are parallel lists: entry i of one belongs to entry i of the
     * other. empDetails fills them together and the employee picker relies on that pairing.
     */
    ArrayList<String> emp_id_list = new ArrayList<String>();
    ArrayList<String> Sr_No_list = new ArrayList<String>();
    ArrayList<String> emp_name_list = new ArrayList<String>();
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    String empId, empName ;
    /**
     * Am_Name_List and Am_Percentage_List are parallel lists, one name and one percentage per row.
     * They are handed together to Target_Performance for the popup list.
     */
    ArrayList<String> Am_Name_List = new ArrayList<String>();
    ArrayList<String> Am_Percentage_List = new ArrayList<String>();
    ArrayList<String> Am_Name_List1 = new ArrayList<String>();
    ArrayList<String> Am_Percentage_List1 = new ArrayList<String>();
    TextView txt_name;
    ImageView Img_Logo, Img_Target;
    TextView Txt_Sales_Traget, Txt_Daywise_Sale, Txt_Total_Sale, Txt_Pending, Txt_Completetarget,
            Txt_Recovery_Tagget, Txt_Daywise_Recovery, Txt_Total_Recovery, Txt_Pending_Recovery,
            Txt_Recovery_In_per, Txt_Actual_Performance_In_per, Txt_Reqired_Sale_Per_Day_MT, Txt_Reqired_Recovery_Per_Day_In_Lack, Txt_Time_Complete_per;
    /**
     * Raw strings from the target reply. doInBackground writes them and onPostExecute reads them,
     * so they carry the values from the worker thread to the UI thread.
     */
    String Sales_Traget, Total_Sale, Pending, Completetarget, Recovery_Tagget, Total_Recovery, Pending_Recovery,
            Recovery_In_per, Reqired_Sale_Per_Day_MT, Reqired_Recovery_Per_Day_In_Lack, Time_Complete_per, Daywise_Sale, Daywise_Recovery, Actual_Performance_In_per;
    ArrayList<String> Year_List = new ArrayList<String>();
    /**
     * Month names and month codes are parallel lists: picking index 2 shows "March" in the box and
     * sets MONTH to "03".
     */
    ArrayList<String> Employee_Month_List = new ArrayList<String>();
    ArrayList<String> Employee_Month_Id_List = new ArrayList<String>();
    ArrayList<String> Employee_Totaltarger_List = new ArrayList<String>();
    ArrayList<String> Employee_Achivedtarget_List = new ArrayList<String>();

    Button Btn_Ok;
    /**
     * year and month hold the raw text of the year and month boxes, captured when the target icon
     * is tapped. Here month is the display name, not the two-digit code.
     */
    String year, month;
    /**
     * One progress dialog field is shared by every loader. Each new load replaces it, and each
     * callback dismisses whichever dialog the field refers to when that callback runs.
     */
    private ProgressDialog pDialog;
    ListView listView;
    Target_Adapter target_adapter;
    Target_Performance target_performance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee__target);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
       networkUtils = new NetworkUtils();
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Target");
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Target= (ImageView) findViewById(R.id.Img_Target);
        Img_Target.setVisibility(View.VISIBLE);

        // The target icon captures the box text and builds the popup. It assigns listView to the
        // popup's list before calling makeJsonGETCustomer, because that method clears listView's
        // adapter and its response sets a new one.
        Img_Target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year =ed_Year.getText().toString();
                month =Edt_Selectmonth.getText().toString();
                final Dialog dialog = new Dialog(Employee_Target.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.target1);
                TextView Txt_Title = (TextView) dialog.findViewById(R.id.Txt_Title);
                Btn_Ok = (Button) dialog.findViewById(R.id.Btn_Ok);
                // The title joins the two boxes, for example "March-2024".
                Txt_Title.setText(month+"-"+year);
                listView=(ListView)dialog.findViewById(R.id.listView);
                // The request is asynchronous, so the popup appears empty and the response
                // listener fills the list later.
                makeJsonGETCustomer();
                Btn_Ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }
        });

        // Every loop pass overwrites the three fields, so when several user rows exist the last
        // one wins. If there are no rows, the fields stay null.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            Employee_Id = userdata.get(i).getCust_id();
            M_Setting_Id=userdata.get(i).getStatus_Id();
            Designation = userdata.get(i).getDesignation();
        }
        dbhandle.close();
        // "MMMM" gives the full month name in the default locale, such as "March", and that name
        // is shown in the month box. "MM" gives "03", which goes into MONTH, so the first load
        // uses the current month in the same form as Employee_Month_Id_List.
        DateFormat dateFormat = new SimpleDateFormat("MMMM");
        Date date = new Date();

        DateFormat dateFormat1 = new SimpleDateFormat("MM");
        Date date1 = new Date();
        Log.d("Month", dateFormat.format(date1));

        MONTH = dateFormat1.format(date1);
        System.out.println("#####months====" + MONTH);
        // The year picker offers only these fixed entries, even though the year box starts at the
        // current calendar year.
        Year_List.add("2016");
        Year_List.add("2017");
        Year_List.add("2018");
        Year_List.add("2019");
        Year_List.add("2020");
        Year_List.add("2021");
        Year_List.add("2022");
        Year_List.add("2023");
        Year_List.add("2024");
        Year_List.add("2025");
        Employee_Month_List.add("January");
        Employee_Month_List.add("Febuary");
        Employee_Month_List.add("March");
        Employee_Month_List.add("April");
        Employee_Month_List.add("May");
        Employee_Month_List.add("Jun");
        Employee_Month_List.add("July");
        Employee_Month_List.add("Auguest");
        Employee_Month_List.add("September");
        Employee_Month_List.add("Octomber");
        Employee_Month_List.add("November");
        Employee_Month_List.add("Dectember");
        Employee_Month_Id_List.add("01");
        Employee_Month_Id_List.add("02");
        Employee_Month_Id_List.add("03");
        Employee_Month_Id_List.add("04");
        Employee_Month_Id_List.add("05");
        Employee_Month_Id_List.add("06");
        Employee_Month_Id_List.add("07");
        Employee_Month_Id_List.add("08");
        Employee_Month_Id_List.add("09");
        Employee_Month_Id_List.add("10");
        Employee_Month_Id_List.add("11");
        Employee_Month_Id_List.add("12");
        Edt_Employee = (EditText) findViewById(R.id.Edt_Employee);
        linre = (LinearLayout) findViewById(R.id.linre);
        ed_Year = (EditText) findViewById(R.id.ed_employee);
        Calendar calendar = Calendar.getInstance();
        // This local year shadows the field of the same name inside onCreate. Only YEAR and the
        // year box receive the current year.
        int year = calendar.get(Calendar.YEAR);
        YEAR = Integer.toString(year);
        ed_Year.setText(YEAR);
        Txt_Sales_Traget = (TextView) findViewById(R.id.Txt_Sales_Traget);
        Txt_Daywise_Sale = (TextView) findViewById(R.id.Txt_Daywise_Sale);
        Txt_Total_Sale = (TextView) findViewById(R.id.Txt_Total_Sale);
        Txt_Pending = (TextView) findViewById(R.id.Txt_Pending);
        Txt_Completetarget = (TextView) findViewById(R.id.Txt_Completetarget);
        Txt_Recovery_Tagget = (TextView) findViewById(R.id.Txt_Recovery_Tagget);
        Txt_Daywise_Recovery = (TextView) findViewById(R.id.Txt_Daywise_Recovery);
        Txt_Total_Recovery = (TextView) findViewById(R.id.Txt_Total_Recovery);
        Txt_Pending_Recovery = (TextView) findViewById(R.id.Txt_Pending_Recovery);
        Txt_Recovery_In_per = (TextView) findViewById(R.id.Txt_Recovery_In_per);
        Txt_Actual_Performance_In_per = (TextView) findViewById(R.id.Txt_Actual_Performance_In_per);
        Txt_Reqired_Sale_Per_Day_MT = (TextView) findViewById(R.id.Txt_Reqired_Sale_Per_Day_MT);
        Txt_Reqired_Recovery_Per_Day_In_Lack = (TextView) findViewById(R.id.Txt_Reqired_Recovery_Per_Day_In_Lack);
        Txt_Time_Complete_per = (TextView) findViewById(R.id.Txt_Time_Complete_per);
        Edt_Selectmonth = (EditText) findViewById(R.id.ed_employee1);
        Edt_Selectmonth.setText((dateFormat.format(date)));
        // Picking a year clears only the visible month name; MONTH keeps its code. Choosing a year
        // starts no reload, so the new YEAR takes effect the next time a month or an employee is
        // picked.
        ed_Year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Edt_Selectmonth.setText("");
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Year_List);
                AlertDialog.Builder builder = new AlertDialog.Builder(Employee_Target.this).setTitle("Select Year")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ed_Year.setText(Year_List.get(which));
                                YEAR = ed_Year.getText().toString();
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });
        // The chosen index selects both the month name to show and the code for MONTH. A load then
        // starts at once with the current YEAR and Employee_Id.
        Edt_Selectmonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Employee_Month_List);
                AlertDialog.Builder builder = new AlertDialog.Builder(Employee_Target.this).setTitle("Select Month")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Edt_Selectmonth.setText(Employee_Month_List.get(which));
                                MONTH = Employee_Month_Id_List.get(which);
                                new Show_Target_Details().execute();
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        });

        // The picker is built from emp_name_list as it stands at tap time, so it is empty while
        // empDetails is still running or after it failed. The chosen index takes the id from
        // emp_id_list at the same position.
        Edt_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, emp_name_list);
                AlertDialog.Builder builder = new AlertDialog.Builder(Employee_Target.this).setTitle("Select Employee")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Edt_Employee.setText(emp_name_list.get(which));
                                Employee_Id = emp_id_list.get(which);
                                dialog.dismiss();
                                new Show_Target_Details().execute();
                            }
                        });
                builder.create().show();
            }
        });
        // Designation decides the start-up path. An area sale manager sees the picker row and
        // loads the employee list; their figures load only after an employee is picked. Any other
        // user has the row hidden and their own figures loaded directly.
        if (Designation.equals("Area Sale Manager")) {
            linre.setVisibility(View.VISIBLE);
            new empDetails().execute();
        } else {
            linre.setVisibility(View.GONE);
            new Show_Target_Details().execute();
        }
    }
    /**
     * Posts the year box text, the MONTH code and mseting_id through the app's shared Volley
     * queue. listView must already be assigned before this call. The non-cancelable progress
     * dialog is dismissed by either the success listener or the error listener.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // The lists are cleared so that reopening the popup does not append to earlier rows. The
        // adapter is removed so that old rows do not show while the request is pending.
        Am_Name_List.clear();
        Am_Percentage_List.clear();
        Am_Name_List1.clear();
        Am_Percentage_List1.clear();
        listView.setAdapter(null);

        Map<String, String> params = new HashMap<String, String>();
        params.put("year", year);
        params.put("month", MONTH);
        params.put("mseting_id", M_Setting_Id);
        System.out.println("###year====" + year);
        System.out.println("###month====" + month);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(
                Request.Method.POST,
                "https://api.example/new_webservices/employee_grand_performance.php?",
                params,
                createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());

        requestQueue.add(jsObjRequest);
    }

    /**
     * On a failed request the dialog is closed and the error is logged. The popup list stays empty
     * because its adapter was removed before sending.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Volley delivers this callback on the main thread, so it may touch views directly. It appends
     * am_name and act_per from each element of the employee_target array. A parse failure keeps
     * the rows added so far, and the adapter is built either way: a two-element array whose second
     * entry lacks act_per yields one row.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    JSONArray data1 = response.getJSONArray("employee_target");
                    System.out.println("###Array====" + data1);
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String name = jobj.getString("am_name");
                        String percentage = jobj.getString("act_per");
                        Am_Name_List.add(name);
                        Am_Percentage_List.add(percentage);
                        System.out.println("###per====" + percentage);
                        System.out.println("###per123====" + name);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                target_performance = new Target_Performance(Employee_Target.this,Am_Name_List,Am_Percentage_List);
                listView.setAdapter(target_performance);
            }
        };
    }
    /**
     * The toolbar's up arrow closes this screen; the event is still passed to the superclass
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Loads the employees listed for the logged-in manager by posting mseting_id and et_id. It
     * parses the list on a worker thread, then closes the dialog and shows a toast on the UI
     * thread if anything failed.
     */
    public class empDetails extends AsyncTask<String, Void, Void> {
        boolean failed;
        JSONObject sendData;
        JSONObject data;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog before making http request
            pDialog = new ProgressDialog(Employee_Target.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            // Fresh list instances are assigned before the request, so a failed load leaves the
            // picker empty rather than showing a previous result.
            emp_id_list = new ArrayList<String>();
            emp_name_list = new ArrayList<String>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
                nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/area_manager/am_under_emp_list.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("cust_details");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                     // empId and empName end up holding the last parsed entry. The lists keep
                     // every entry in reply order.
                     empId = jobj.getString("et_id");
                     empName = jobj.getString("et_name");
                    emp_id_list.add(empId);
                    emp_name_list.add(empName);
                }
            } catch (Exception e) {
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            pDialog.dismiss();
            if (failed) Toast.makeText(Employee_Target.this, "Unable to load employee list", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Posts to the same performance endpoint as makeJsonGETCustomer, but through networkUtils on a
     * worker thread. It sends month as the month box text, a name rather than a code. listView
     * must be assigned before execute, because onPreExecute removes its adapter.
     */
    public class Dialog_Target_Details extends AsyncTask<String, Void, Void> {
        JSONObject sendData;
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog before making http request
            pDialog = new ProgressDialog(Employee_Target.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
            // New list instances replace the ones the popup adapter may still hold, so this load
            // starts from empty lists.
            Am_Name_List = new ArrayList<String>();
            Am_Percentage_List = new ArrayList<String>();
            Am_Name_List1 = new ArrayList<String>();
            Am_Percentage_List1 = new ArrayList<String>();
            Am_Name_List.clear();
            Am_Percentage_List.clear();
            Am_Name_List1.clear();
            Am_Percentage_List1.clear();
            listView.setAdapter(null);
        }

        @Override
        protected Void doInBackground(String... params) {
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("year", year));
                nameValuePair.add(new BasicNameValuePair("month", month));
                nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/employee_grand_performance.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("employee_target");
                System.out.println("###Array====" + data1);
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    String name = jobj.getString("am_name");
                    String percentage = jobj.getString("act_per");
                    Am_Name_List.add(name);
                    Am_Percentage_List.add(percentage);
                    System.out.println("###per====" + percentage);
                    System.out.println("###per123====" + name);
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            pDialog.dismiss();
            // The adapter is built from whatever rows were parsed, including a partial set if
            // parsing stopped early.
            target_performance = new Target_Performance(Employee_Target.this,Am_Name_List,Am_Percentage_List);
            listView.setAdapter(target_performance);
        }
    }

    /**
     * Loads the target figures for the current Employee_Id, YEAR and MONTH. Each pick of a month
     * or an employee starts a new instance, since an AsyncTask can run only once.
     */
    public class Show_Target_Details extends AsyncTask<String, Void, Void> {
        boolean failed;
        JSONObject sendData;
        JSONObject data;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog before making http request
            pDialog = new ProgressDialog(Employee_Target.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
                nameValuePair.add(new BasicNameValuePair("year", YEAR));
                nameValuePair.add(new BasicNameValuePair("month", MONTH));
                nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/employee_target.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("employee_target");
                // Each element overwrites the same fields, so only the last element's values are
                // shown. An empty array leaves the fields as they were before this load.
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    Sales_Traget = jobj.getString("sales_target");
                    Total_Sale = jobj.getString("total_sale_in tone");
                    Pending = jobj.getString("total_pending_sale_in_tone");
                    Completetarget = jobj.getString("total_sale_in percent");
                    Recovery_Tagget = jobj.getString("recovery_target");
                    Total_Recovery = jobj.getString("total_recovery_collected");
                    Pending_Recovery = jobj.getString("pending_recovery");
                    Recovery_In_per = jobj.getString("recovery_in_percent");
                    Reqired_Sale_Per_Day_MT = jobj.getString("required_Sales_Per_Day_MT");
                    Reqired_Recovery_Per_Day_In_Lack = jobj.getString("Required_Recovery_Per_Day_IN_Lack");
                    Time_Complete_per = jobj.getString("Time_completed_%");
                    Daywise_Sale = jobj.getString("DAYWISE_SALE");
                    Daywise_Recovery = jobj.getString("Daywaise_Recovery");
                    Actual_Performance_In_per = jobj.getString("Actual_Performance_IN_%");

                }
            } catch (Exception e) {
                // Any failure, whether network, JSON or a missing key, sets every field to "-".
                // The views then read, for example, "- Kg/Ltr" for the sales target and "- %" for
                // completion.
                failed = true;
                Sales_Traget = Total_Sale = Pending = Completetarget = Recovery_Tagget = Total_Recovery = Pending_Recovery = Recovery_In_per = Reqired_Sale_Per_Day_MT = Reqired_Recovery_Per_Day_In_Lack = Time_Complete_per = Daywise_Sale = Daywise_Recovery = Actual_Performance_In_per = "-";
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            pDialog.dismiss();
            // Sale quantities get a " Kg/Ltr" suffix and percentages get " %". Recovery amounts
            // are shown as received, with no unit.
            Txt_Sales_Traget.setText(Sales_Traget+" Kg/Ltr");
            Txt_Daywise_Sale.setText(Daywise_Sale+" Kg/Ltr");
            Txt_Total_Sale.setText(Total_Sale+" Kg/Ltr");
            Txt_Pending.setText(Pending+" Kg/Ltr");
            Txt_Completetarget.setText(Completetarget+" %");
            Txt_Recovery_Tagget.setText(Recovery_Tagget);
            Txt_Daywise_Recovery.setText(Daywise_Recovery);
            Txt_Total_Recovery.setText(Total_Recovery);
            Txt_Pending_Recovery.setText(Pending_Recovery);
            Txt_Recovery_In_per.setText(Recovery_In_per+" %");
            Txt_Actual_Performance_In_per.setText(Actual_Performance_In_per+" %");
            Txt_Reqired_Sale_Per_Day_MT.setText(Reqired_Sale_Per_Day_MT +" Kg/Ltr");
            Txt_Reqired_Recovery_Per_Day_In_Lack.setText(Reqired_Recovery_Per_Day_In_Lack);
            Txt_Time_Complete_per.setText(Time_Complete_per +" %");
            // The toast is shown only after the views are updated, so the "-" placeholders are
            // already visible when it appears.
            if (failed) Toast.makeText(Employee_Target.this, "Unable to load target details", Toast.LENGTH_LONG).show();

        }
    }
}

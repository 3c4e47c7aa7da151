/*
 * Loads the detail rows of one projected tour and lets the signed-in user resubmit that tour.
 * onCreate reads the user's id and designation from the local SQLite store and takes the tour id
 * from the launching Intent. If a connection is reported, it posts that id through the app-wide
 * Volley queue, and the success listener fills five parallel lists and binds them to the list
 * view. The submit button opens a confirmation popup whose OK button starts one of three
 * background tasks, chosen by designation. Each task posts the same tour id to its own endpoint,
 * stores the returned status in the shared Result field, and then shows a success or failure
 * popup.
 */
package com.solnevo.flyct.greentechlab;

import adapters.View_Tour_Details_Adapter1;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class View_Rejected_Tour_Report extends AppCompatActivity {
    ImageView Img_Logo;
    /**
     * Used by the three background submit tasks to send the form-encoded tour id and get the raw
     * response string back.
     */
    NetworkUtils networkUtils;
    TextView txt_name,txt_employeename;
    View_Tour_Details_Adapter1 adapter;
    /**
     * emp_id and Designation are filled from the user rows in onCreate. Designation later decides
     * which submit endpoint alertMessage uses.
     */
    String emp_id,Designation,USERID;
    private ProgressDialog pDialog;

    String Employee_Id,Employee_Name;
    SQLiteAdapter dbhandle;

    ListView listdealer;

    JSONObject jobj=null;

    /**
     * Parallel lists: index i in every list describes the same tour detail row. They must stay the
     * same length because the adapter receives them side by side.
     */
    ArrayList<String> Sr_No_list= new ArrayList<String>();
    ArrayList<String> Tour_id_list= new ArrayList<String>();
    ArrayList<String> Tour_date_list= new ArrayList<String>();
    ArrayList<String> Tour_place_list= new ArrayList<String>();
    ArrayList<String> Tour_purpose_list= new ArrayList<String>();

    /**
     * Tour_Id comes from the Intent's "Id" extra. It is the only parameter sent by both the detail
     * load and every submit task.
     */
    String Tour_Id,Gm_Status,Am_Status,So_Status,Design;

    String Remark;

    /**
     * Written on a background thread by whichever submit task runs, and read in that task's
     * onPostExecute. It is not reset before a submit, so a request that throws before reading the
     * status leaves the earlier value in place.
     */
    String Result;
    Button  btn;
    Dialog dialog;
    EditText etSearch;
    Button btnSubmit,btnCancel,Btton_submit;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__rejected__tour__report);
        networkUtils = new NetworkUtils();
        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_employeename=(TextView)findViewById(R.id.txt_employeename);

        txt_name.setText("Check Tour Report");

        dbhandle = new SQLiteAdapter(getApplicationContext());

        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Btton_submit=(Button)findViewById(R.id.Btton_submit);

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });


        // The user id is read in its own open/close pair, separately from the full user rows read
        // below.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();


        dbhandle.openToRead();
        ArrayList<User> details = dbhandle.retrieveAllUser();
        // Each pass overwrites emp_id and Designation, so with several rows the last row's values
        // win. With no rows, both stay null.
        for (int i = 0; i < details.size(); i++) {
            emp_id = details.get(i).getCust_id();
            Designation=details.get(i).getDesignation();


            System.out.println("####Designation==="+Designation);
        }
        dbhandle.close();

        // Null if the launching screen did not put an "Id" extra.
        Tour_Id = getIntent().getStringExtra("Id");


        //set data and list adapter
        listdealer = (ListView)findViewById(R.id.listdealer);

        // The check compares against the exact text NetworkUtil returns for no connection. When
        // offline, only a toast is shown and the list gets no adapter.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        } else {
            makeJsonGETCustomer();
        }



        Btton_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only asks for confirmation. The network submit starts from the popup's
                // close button in alertMessage.
                alertMessage("Are You Submit Tour Report ?");
            }
        });
    }


    /**
     * Shows a non-cancelable progress dialog, resets the row lists, and queues a POST carrying
     * pt_id. The response arrives on the main thread through one of the two listeners below, and
     * each of them dismisses the dialog.
     */
    private void makeJsonGETCustomer() {
        System.out.println("###Design=="+Design);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The lists are replaced with new objects rather than cleared, so an adapter built on an
        // earlier load keeps its own lists. A repeated load does not append to old rows.
        Tour_id_list = new ArrayList<String>();
        Tour_date_list = new ArrayList<String>();
        Tour_place_list = new ArrayList<String>();
        Tour_purpose_list = new ArrayList<String>();
        Sr_No_list = new ArrayList<String>();

        Map<String, String> params = new HashMap<String, String>();

        params.put("pt_id",Tour_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://reports.agriservice.example/new_webservices/tour_report/projected_tour_report_detail.php?",
                params,createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        requestQueue.add(jsObjRequest);

    }
    /**
     * On failure the dialog is dismissed and the error is logged. No adapter is set, so the list
     * keeps whatever it showed before.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i( "##",  "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // Rows are appended in response order. If any field is missing or the array is
                // absent, rows added before the failure stay, and a toast reports the problem.
                try {

                    JSONArray data1 = response.getJSONArray("project_tour_details");
                    for (int i = 0; i < data1.length(); i++) {

                        JSONObject jobj = data1.getJSONObject(i);

                        String Id = jobj.getString("ptd_id");
                        String Date = jobj.getString("ptd_date");
                        String Place = jobj.getString("ptd_place");
                        String Purpose = jobj.getString("ptd_purpose");


                        // The serial number is one-based: the third row, i = 2, gets "3".
                        Sr_No_list.add("" + (i+1));
                        Tour_id_list.add(Id);
                        Tour_date_list.add(Date);
                        Tour_place_list.add(Place);
                        Tour_purpose_list.add(Purpose);


                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load tour details...!", Toast.LENGTH_SHORT).show();

                }

                Log.i("##", "##" + response.toString());
                // The adapter is built after the try block, so it is bound even when parsing
                // failed, showing only the rows that were read (possibly none).
                adapter = new View_Tour_Details_Adapter1(View_Rejected_Tour_Report.this,Sr_No_list, Tour_id_list, Tour_date_list, Tour_place_list,Tour_purpose_list);
                listdealer.setAdapter(adapter);
            }
        };
    }


    /**
     * Builds a non-cancelable popup from the shared popup_window layout. Cancel only dismisses it;
     * the close button submits the report.
     */
    void alertMessage(String msg) {

        final Dialog dialog = new Dialog(View_Rejected_Tour_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        final Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Exact string matches decide the endpoint: "Area Sale Manager" runs AM_Expenses,
                // "Sales Officer" runs SO_Expenses, and any other designation runs FA_Submit. Each
                // branch repeats the connectivity check before starting its task.
                if(Designation.equals("Area Sale Manager")){

                    if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                        Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                    } else {
                        new AM_Expenses().execute();
                    }

                    System.out.println("###Designation===="+Designation);
                }
                else  if(Designation.equals("Sales Officer")){

                    if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                        Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                    } else {
                        new SO_Expenses().execute();
                    }

                    System.out.println("###Designation1===="+Designation);

                }

                else {

                    if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                        Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                    } else {
                        new FA_Submit().execute();
                    }
                }


                // The confirmation closes right after the task starts (or the offline toast
                // shows), without waiting for the result.
                dialog.dismiss();

            }
        });
        dialog.show();

    }






    /**
     * Submits the tour for the area sale manager designation. It runs off the main thread and
     * leaves the outcome in Result for onPostExecute.
     */
    private class AM_Expenses extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared pDialog with a new non-cancelable progress dialog. onPostExecute
            // dismisses this same instance.
            pDialog = ProgressDialog.show(View_Rejected_Tour_Report.this, "",
                    "Please Wait", true, false);

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {

                nameValuePair.add(new BasicNameValuePair("pt_id", Tour_Id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // Any failure in the request or the JSON parsing is only printed, and Result then
            // keeps whatever it held before.
            try {
                Log.i("", ""+ "##" + nameValuePair.toString());
                String strResponse = networkUtils.getNormalResponce("https://reports.agriservice.example/new_webservices/tour_report/submit_am_rejected_report.php?", nameValuePair);

                Log.i("##",  "##" + strResponse);


                data = new JSONObject(strResponse);

                Result = data.getString("status");

                System.out.println("####ResultExpences==" + Result);


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void unused) {
            super.onPostExecute(unused);
            pDialog.dismiss();

            // Only the exact status "Verify" counts as success; any other status, or null, shows
            // the failure popup. The constant is compared first, so a null Result does not throw.
            if ("Verify".equals(Result)) {

                Visit_Report("Report Is Submitted Successfully....!!!");


            }else{

                Visit_Report1("Report Is Not Submitted....!!!");

            }
        }
    }




    /**
     * Same steps as AM_Expenses, but posts to the sales-officer endpoint.
     */
    private class SO_Expenses extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(View_Rejected_Tour_Report.this, "",
                    "Please Wait", true, false);

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {

                nameValuePair.add(new BasicNameValuePair("pt_id", Tour_Id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                Log.i("", ""+ "##" + nameValuePair.toString());
                String strResponse = networkUtils.getNormalResponce("https://reports.agriservice.example/new_webservices/tour_report/submit_so_rejected_report.php?", nameValuePair);

                Log.i("##",  "##" + strResponse);


                data = new JSONObject(strResponse);

                Result = data.getString("status");

                System.out.println("####ResultExpences==" + Result);


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void unused) {
            super.onPostExecute(unused);
            pDialog.dismiss();

            if ("Verify".equals(Result)) {

                Visit_Report("Report Is Submitted Successfully....!!!");


            }else{

                Visit_Report1("Report Is Not Submitted....!!!");

            }
        }
    }



    /**
     * Same steps as AM_Expenses, but posts to the endpoint used for every designation that is
     * neither of the two matched in alertMessage.
     */
    private class FA_Submit extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(View_Rejected_Tour_Report.this, "",
                    "Please Wait", true, false);

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {

                nameValuePair.add(new BasicNameValuePair("pt_id", Tour_Id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                Log.i("", ""+ "##" + nameValuePair.toString());
                String strResponse = networkUtils.getNormalResponce("https://reports.agriservice.example/new_webservices/tour_report/submit_fa_rejected_report.php?", nameValuePair);

                Log.i("##",  "##" + strResponse);


                data = new JSONObject(strResponse);

                Result = data.getString("status");

                System.out.println("####ResultExpences==" + Result);


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void unused) {
            super.onPostExecute(unused);
            pDialog.dismiss();

            if ("Verify".equals(Result)) {

                Visit_Report("Report Is Submitted Successfully....!!!");


            }else{

                Visit_Report1("Report Is Not Submitted....!!!");

            }
        }
    }





    /**
     * Success popup with a single OK button, because cancel is hidden. OK leaves this screen for
     * the rejected-report employee list.
     */
    void Visit_Report(String msg) {

        final Dialog dialog = new Dialog(View_Rejected_Tour_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        final Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calling finish before startActivity still starts the list screen. This screen is
                // removed from the back stack, so Back from the list does not return here.
                finish();
                Intent intent = new Intent(View_Rejected_Tour_Report.this,Rejected_Tour_Report_Employeelist.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();

    }






    /**
     * Failure popup: OK only dismisses it and keeps this screen open, so the user can press submit
     * again.
     */
    void Visit_Report1(String msg) {

        final Dialog dialog = new Dialog(View_Rejected_Tour_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        final Button dialogButton = (Button) dialog.findViewById(R.id.close);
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






}

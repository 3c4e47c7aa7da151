/*
 * Shows a two-tab leave screen: a form for applying for leave and a list of the user's past leave
 * applications. On creation it reads the user ID and the customer and status ids from the local
 * SQLite store; the ids are later sent to both web services. The date fields are filled from date
 * pickers as zero-padded year-month-day text. Submit checks for empty fields, asks for
 * confirmation, then Submit_Leave_Application posts the form. Each tap on the view tab runs
 * View_Total_Leave, which fetches the leave table into six parallel lists and binds them to the
 * list. Both tasks share the pDialog field.
 */
package com.solnevo.flyct.greentechlab;

import adapters.View_Leave_Adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Leave extends Fragment{
    private Button Btn_Cancel;
    private EditText ed_From, ed_To,ed_Reason;
    ListView lv_Leave_list;
    TextView tv_Leave,tv_View;
    LinearLayout ll_leave_List;
    Button btn_Submit;
    private int year, month, day;
    NetworkUtils networkUtils;
    /**
     * Customer id taken from the user row read in onCreateView; sent as "et_id" to both web
     * services.
     */
    String id;
    private ProgressDialog pDialog;
    /**
     * From, To and Reason are copied from the form on the UI thread before
     * Submit_Leave_Application starts, and its background thread reads them; Days and Status only
     * hold the current row while the leave table is parsed.
     */
    String From,To,Reason,M_Setting_Id,Days, Status;
    ImageView Img_Logo;
    String USERID;
    SQLiteAdapter dbhandle;
    private int mDay;
    private int mMonth;
    private int mYear;
    RelativeLayout ll_Leave;
    String leave_ID, leave_From, leave_To;
    /**
     * These six lists run in parallel: index i in each list belongs to the same leave row, and the
     * adapter receives all six together.
     */
    ArrayList<String> leave_id_list = new ArrayList<String>();
    ArrayList<String> leave_srno_list = new ArrayList<String>();
    ArrayList<String> leave_from_list = new ArrayList<String>();
    ArrayList<String> leave_to_list = new ArrayList<String>();
    ArrayList<String> leave_days_list = new ArrayList<String>();
    ArrayList<String> leave_status_list = new ArrayList<String>();
    JSONObject JObj1 = null;
    /**
     * Holds the "Sucess" value from the last submit; reset to "" before each submit so a failed
     * request leaves it empty.
     */
    String Result = "";
    View_Leave_Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.activity_leave, container, false);

        Toolbar toolbar= (Toolbar) v.findViewById(R.id.app_action_bar);


        dbhandle = new SQLiteAdapter(getActivity());

        networkUtils = new NetworkUtils();

        // The user ID comes from its own open/close cycle on the database, before the user rows
        // are read.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites the two ids, so they end up holding the last user row's values;
        // with no rows both stay null.
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();
        ll_Leave = (RelativeLayout) v.findViewById(R.id.ll_leave);
        ll_leave_List = (LinearLayout) v.findViewById(R.id.ll_leave_list);
        tv_Leave = (TextView) v.findViewById(R.id.tv_leave);
        tv_View = (TextView) v.findViewById(R.id.tv_view);
        ed_From = (EditText) v.findViewById(R.id.ed_period_from);
        ed_To = (EditText) v.findViewById(R.id.ed_period_to);
        ed_Reason = (EditText) v.findViewById(R.id.ed_reason);
        btn_Submit = (Button) v.findViewById(R.id.btn_add);
        Btn_Cancel = (Button) v.findViewById(R.id.btn_cancel);
        lv_Leave_list = (ListView)v.findViewById(R.id.lv_view_leave);

        // Form tab: highlights this tab, shows the form and hides the list.
        tv_Leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_Leave.setBackgroundResource(R.drawable.layouttopselected1);
                tv_View.setBackgroundResource(R.drawable.layouttop1);
                ll_Leave.setVisibility(View.VISIBLE);

                ll_leave_List.setVisibility(View.GONE);
            }

        });


        // List tab: shows the list and starts a new fetch on every tap, so the list is reloaded
        // each time.
        tv_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_Leave.setBackgroundResource(R.drawable.layouttop1);
                tv_View.setBackgroundResource(R.drawable.layouttopselected1);


                ll_Leave.setVisibility(View.GONE);

                ll_leave_List.setVisibility(View.VISIBLE);
                new View_Total_Leave().execute();

            }
    });

        ed_From.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens at today's date; the chosen date is written into the field in
                // onDateSet.
                final Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year, int monthOfYear,
                                                  int dayOfMonth) {
                                day  = dayOfMonth;
                                year = Year;
                                month= monthOfYear;
                                day =dayOfMonth;

                                // DatePicker months are 0-based, so monthOfYear below 9 means
                                // displayed months 1 to 9, which need a leading zero, as do days
                                // below 10. For example, monthOfYear 2 and dayOfMonth 5 give the
                                // month part "03" and the day part "05".
                                if (dayOfMonth <10 && monthOfYear <9) {
                                    ed_From.setText(year + "-" +"0" +( monthOfYear +1)+ "-"+"0"+dayOfMonth);
                                }else if (dayOfMonth<10) {
                                    ed_From.setText(year + "-" +( monthOfYear +1)+ "-"+"0"+dayOfMonth);
                                }else if(monthOfYear <9){
                                    ed_From.setText(year + "-" +"0"+( monthOfYear +1)+ "-"+dayOfMonth);
                                }else {
                                    ed_From.setText(year + "-" + (monthOfYear + 1) + "-"  + dayOfMonth);
                                }
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();

            }
        });

        ed_To.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year, int monthOfYear,
                                                  int dayOfMonth) {
                                year = Year;
                                month= monthOfYear;
                                day =dayOfMonth;

                                // Same zero-padding rules as the From picker, written to the To
                                // field.
                                if (dayOfMonth <10 && monthOfYear <9) {
                                    ed_To.setText(year + "-" +"0" +( monthOfYear +1)+ "-"+"0"+dayOfMonth);
                                }else if (dayOfMonth<10) {
                                    ed_To.setText(year + "-" +( monthOfYear +1)+ "-"+"0"+dayOfMonth);
                                }else if(monthOfYear <9){
                                    ed_To.setText(year + "-" +"0"+( monthOfYear +1)+ "-"+dayOfMonth);
                                }else {
                                    ed_To.setText(year + "-" + (monthOfYear + 1) + "-"  + dayOfMonth);
                                }
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        // Clears only the three form fields; the selected tab and the list stay as they are.
        Btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_From.setText("");
                ed_To.setText("");
                ed_Reason.setText("");
            }
        });

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                From= ed_From.getText().toString();
                To = ed_To.getText().toString();
                Reason = ed_Reason.getText().toString();

                // Fields are checked in this order, and only the first empty one is reported; text
                // made of spaces counts as filled.
                if (From.equals("")){
                    alertMessage("Please Enter Leave Start Date.");
                } else if (To.equals("")) {
                    alertMessage("Please Enter Leave End Date.");
                } else if (Reason.equals("")) {
                    alertMessage("Please give Proper Reason.");
                }else{
                    submitLeaveApplication("Are You Sure To Submit Leave Application..???");
                }

            }
        });

        return v;
    }
    /**
     * Builds a Yes/No confirmation dialog for msg; only Yes starts the upload, and No just closes
     * the dialog.
     */
    void submitLeaveApplication(String msg) {

        final AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getActivity());

        myAlertDialog.setMessage("" + msg);

        myAlertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        new Submit_Leave_Application().execute();


                    }

                });

        myAlertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {


                    }
                });

        myAlertDialog.show();


    }
    /**
     * Shows msg in a custom popup that cannot be cancelled with Back. The popup's cancel button is
     * hidden, so the close button is the only way out.
     */
    void alertMessage(String msg) {


        final Dialog dialog = new Dialog(getActivity());

        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        final Button dialogCancelButton = (Button) dialog
                .findViewById(R.id.cancel);
        dialogCancelButton.setVisibility(View.GONE);
        final Button dialogButton = (Button) dialog.findViewById(R.id.close);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });


        dialog.show();


    }


    /**
     * Sends the form to the leave application service off the UI thread and reports the outcome in
     * a popup.
     */
    private class Submit_Leave_Application extends AsyncTask<Void, Void, Void> {
        JSONObject data;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the last result so a stale success cannot be shown if this request fails.
            Result = "";
            // Indeterminate, non-cancelable progress dialog; onPostExecute dismisses it.
            pDialog = ProgressDialog.show(getActivity(), "Connecting Server...", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            List<NameValuePair> nameValuePair = new ArrayList<>();

            try {

                // Five form parameters: customer id, the two dates as text, the reason, and the
                // status id.
                nameValuePair.add(new BasicNameValuePair("et_id", id));
                nameValuePair.add(new BasicNameValuePair("lt_from_date", From));
                nameValuePair.add(new BasicNameValuePair("lt_to_date", To));
                nameValuePair.add(new BasicNameValuePair("lt_reason", Reason));
                nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {

                Log.i("", "##" + nameValuePair.toString());


                // The response must be a JSON object with a "Sucess" string. Any network, parse or
                // missing-key exception is caught below, and Result stays "".
                String strResponse  = networkUtils.getNormalResponce("https://api.example/new_webservices/leave_appli.php?", nameValuePair);
                Log.i("##","##"+strResponse);
                data = new JSONObject(strResponse);
                Result = data.getString("Sucess");
                Log.i("##", "###" + Result);
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();

            // Only this exact text counts as success, and then the form is cleared. Any other
            // value, including "" after a failure, shows the network message and keeps what the
            // user typed.
            if (Result.equals("One Record sucessfully insereted.")) {


                alertMessage("Leave application Submited.");

                ed_From.setText("");
                ed_To.setText("");
                ed_Reason.setText("");

            }else {
                alertMessage("Please check your network connection.");
            }
        }
    }


    /**
     * Fetches the user's leave applications and binds them to the list view.
     */
    public class View_Total_Leave extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data,sendData;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared pDialog with a new one for this task.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            // New lists for each run, so rows from earlier fetches do not pile up.
            leave_id_list = new ArrayList<String>();
            leave_from_list = new ArrayList<String>();
            leave_to_list = new ArrayList<String>();
            leave_days_list = new ArrayList<String>();
            leave_status_list = new ArrayList<String>();
            leave_srno_list = new ArrayList<String>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                nameValuePair.add(new BasicNameValuePair("et_id",id));
                nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));

                System.out.println("###customerid:="+id);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {

                String strResponse  = networkUtils.getNormalResponce("https://api.example/new_webservices/view_leave_appli.php?", nameValuePair);

                Log.i("##","##"+strResponse);

                data = new JSONObject(strResponse);
                // Rows come from the "leave_table" array. Each element must hold all five keys:
                // getString throws on a missing key, which ends the loop, and the rows added up to
                // that point are kept.
                JSONArray data1 = data.getJSONArray("leave_table");

                for (int i1 = 0; i1 < data1.length(); i1++) {

                    JSONObject jobj = data1.getJSONObject(i1);

                    leave_ID = jobj.getString("lt_id");
                    leave_From = jobj.getString("lt_from_date");
                    leave_To = jobj.getString("lt_to_date");
                    Days = jobj.getString("Total_days");
                    Status = jobj.getString("lt_status");


                    Log.d("demo", "" + leave_ID);

                    System.out.println("## leave_ID "  + leave_ID);
                    System.out.println("## leave_From "  + leave_From);
                    System.out.println("## leave_To "  + leave_To);
                    System.out.println("## Days "  + Days);
                    System.out.println("## Status "  + Status);


                    leave_id_list.add(leave_ID);
                    leave_from_list.add(leave_From);
                    leave_to_list.add(leave_To);
                    leave_days_list.add(Days);
                    leave_status_list.add(Status);

                    // Serial number is the 1-based position in the response; for example, the
                    // third element gets "3".
                    leave_srno_list.add(""+(i1 +1 ));


                }
            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismisses the dialog only if it is still on screen.
            if (pDialog.isShowing())
                pDialog.dismiss();
            // A new adapter is bound on every run; after a failed fetch it gets empty or partly
            // filled lists, so the list shows fewer rows or none.
            adapter = new View_Leave_Adapter(getActivity(), leave_id_list, leave_from_list, leave_to_list, leave_days_list, leave_status_list,leave_srno_list);

            lv_Leave_list.setAdapter(adapter);


        }
    }
}

/*
 * A form screen records a water sample for a farmer and posts it to a web service. onCreateView
 * reads the employee id from the local user table and fills the two pick lists. It also wires the
 * listeners: two fields open chooser dialogs, the date field opens a date picker, and the Add
 * button copies every field into the String fields, checks the required ones and starts
 * submitproblem. That task sends a multipart request on a background thread and sets the shared
 * flag from the JSON reply. onPostExecute then shows a dialog, and on success the dialog closes
 * the host activity. Submit_Leave_Application sends the same fields through NetworkUtils and
 * decides by its own Result field.
 */
package com.solnevo.flyct.greentechlab;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import config.MultipartUtility;

import database.SQLiteAdapter;
import database.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Add_Water_Analysis extends android.support.v4.app.Fragment {

    /**
     * Opened only for reading in onCreateView and closed again before the view is returned.
     */
    SQLiteAdapter dbhandle;
    /**
     * Holds the customer id of the last row in the local user table and is sent as fk_et_id; it
     * keeps its previous value if the table has no rows.
     */
    String Emp_Id;
    EditText Edt_Samplingdate,Edt_Fwatersource,Edt_Fsamplingqty,Edt_Fmobile,Edt_Fpincode,Edt_FState,Edt_Fdistrict,Edt_Ftaluka,Edt_Faddress,Edt_Fname,Edt_Headquator,Edt_Division_Office;
    /**
     * A snapshot of the field texts taken when Add is clicked; the background tasks read these
     * strings, not the EditText views.
     */
    String Samplingdate,Fwatersource,Fsamplingqty,Fmobile,Fpincode,FState,Fdistrict,Ftaluka,Faddress,Fname,Headquator,Division_Office;
    Button btn_add;
    /**
     * Kept as the text "true" or "false" rather than a boolean; doInBackground writes it and
     * onPostExecute compares it with "true".
     */
    String flag = "false";
    /**
     * Backs the water source chooser; the picked entry, bilingual label included, is copied
     * verbatim into the field and sent as is.
     */
    ArrayList<String> Water_Source_List=new ArrayList<>();
    /**
     * Backs the division office chooser in the same way as Water_Source_List.
     */
    ArrayList<String> DivisionOffice=new ArrayList<>();
    /**
     * Shared by both tasks: onPreExecute creates it and onPostExecute dismisses it.
     */
    private ProgressDialog pDialog;

    /**
     * mYear, mMonth and mDay hold today's date and only set the picker's initial selection; year,
     * month and day keep the last picked date, with the month zero-based as Calendar gives it.
     */
    private int mYear, mMonth, mDay;
    private int year, month, day;
    /**
     * Used only by Submit_Leave_Application.
     */
    NetworkUtils networkUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        final View v=inflater.inflate(R.layout.add_water_analysis, container, false);

        dbhandle = new SQLiteAdapter(getActivity());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites Emp_Id, so with several user rows the last one wins.
        for (int i = 0; i < userdata.size(); i++) {
            Emp_Id = userdata.get(i).getCust_id();
            System.out.println("####Employee_Id==" + Emp_Id);
        }
        dbhandle.close();

        networkUtils=new NetworkUtils();

        Water_Source_List.add("Well/विहीर");
        Water_Source_List.add("Borewell/कूपनलिका");
        Water_Source_List.add("Dam/धरण");
        Water_Source_List.add("River/नदी");
        Water_Source_List.add("Farm pond/शेतातील तलाव");
        Water_Source_List.add("Other/इतर");

        DivisionOffice.add("Nashik");
        DivisionOffice.add("Dindori");
        DivisionOffice.add("Niphad");
        DivisionOffice.add("Sangamner");
        DivisionOffice.add("Pune");
        DivisionOffice.add("Kopargoan");
        DivisionOffice.add("Northfield Sales Office");
        DivisionOffice.add("Northfield Lab Office");
        DivisionOffice.add("Satana");

        // Headquarters and division office are read and sent but are not part of the validation
        // chain, so they may be empty.
        Edt_Headquator=(EditText)v.findViewById(R.id.Edt_Headquator);
        Edt_Division_Office=(EditText)v.findViewById(R.id.Edt_Division_Office);
        Edt_Samplingdate=(EditText)v.findViewById(R.id.Edt_Samplingdate);
        Edt_Fwatersource=(EditText)v.findViewById(R.id.Edt_Fwatersource);
        Edt_Fsamplingqty=(EditText)v.findViewById(R.id.Edt_Fsamplingqty);
        Edt_Fmobile=(EditText)v.findViewById(R.id.Edt_Fmobile);
        Edt_Fpincode=(EditText)v.findViewById(R.id.Edt_Fpincode);
        Edt_FState=(EditText)v.findViewById(R.id.Edt_FState);
        Edt_Fdistrict=(EditText)v.findViewById(R.id.Edt_Fdistrict);
        Edt_Ftaluka=(EditText)v.findViewById(R.id.Edt_Ftaluka);
        Edt_Faddress=(EditText)v.findViewById(R.id.Edt_Faddress);
        Edt_Fname=(EditText)v.findViewById(R.id.Edt_Fname);

        Edt_Fwatersource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard first so it does not cover the chooser dialog.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edt_Fwatersource.getWindowToken(), 0);
                // The adapter wraps the same list that onClick indexes, so which maps directly to
                // the tapped entry.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.dorpdowntext, Water_Source_List);
                new AlertDialog.Builder(getActivity())
                        .setTitle("Select Water Source")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Writes the chosen label into the field; the user can still edit
                                // it as ordinary text.
                                Edt_Fwatersource.setText(Water_Source_List.get(which));
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

        Edt_Division_Office.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same chooser pattern as the water source field, backed by DivisionOffice.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edt_Division_Office.getWindowToken(), 0);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.dorpdowntext, DivisionOffice);
                new AlertDialog.Builder(getActivity())
                        .setTitle("Select Division Office")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Edt_Division_Office.setText(DivisionOffice.get(which));
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

        btn_add=(Button)v.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All texts are read at click time, so edits made after a submission has started
                // do not reach that request.
                Samplingdate=Edt_Samplingdate.getText().toString();
                Fwatersource=Edt_Fwatersource.getText().toString();
                Fsamplingqty=Edt_Fsamplingqty.getText().toString();
                Fmobile=Edt_Fmobile.getText().toString();
                Fpincode=Edt_Fpincode.getText().toString();
                FState=Edt_FState.getText().toString();
                Fdistrict=Edt_Fdistrict.getText().toString();
                Ftaluka=Edt_Ftaluka.getText().toString();
                Faddress=Edt_Faddress.getText().toString();
                Fname=Edt_Fname.getText().toString();
                Headquator=Edt_Headquator.getText().toString();
                Division_Office=Edt_Division_Office.getText().toString();

                // Nested checks run in order: name, address, taluka, district, state, pincode,
                // mobile, quantity, water source. The first empty one shows its alert and stops.
                // Only the exact empty string fails, so a space passes. For example, name and
                // address filled with taluka empty shows " Enter Taluka.". The sampling date is
                // not checked.
                if(!Fname.equals(""))
                {
                    if(!Faddress.equals(""))
                    {
                        if(!Ftaluka.equals(""))
                        {
                            if(!Fdistrict.equals(""))
                            {
                                if(!FState.equals(""))
                                {
                                    if(!Fpincode.equals(""))
                                    {
                                        if(!Fmobile.equals(""))
                                        {
                                            if(!Fsamplingqty.equals(""))
                                            {
                                                if(!Fwatersource.equals(""))
                                                {
                                                    // A new task object is created on every click
                                                    // because an AsyncTask instance can be executed only
                                                    // once.
                                                    new submitproblem().execute();
                                                }
                                                else {
                                                    alertMessage(" Enter Water Source.");
                                                }
                                            }
                                            else {
                                                alertMessage(" Enter Sampling Quantity.");
                                            }
                                        }
                                        else {
                                            alertMessage(" Enter Mobile no.");
                                        }
                                    }
                                    else {
                                        alertMessage(" Enter Pincode.");
                                    }
                                }
                                else {
                                    alertMessage(" Enter State.");
                                }
                            }
                            else {
                                alertMessage(" Enter District.");
                            }
                        }
                        else {
                            alertMessage(" Enter Taluka.");
                        }
                    }
                    else {
                        alertMessage(" Enter address.");
                    }
                }
                else {
                    alertMessage(" Enter farmer name.");
                }
            }
        });

        Edt_Samplingdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today's date is taken afresh on each open, so the picker always starts on the
                // current day rather than on the last pick.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {

                        year=Year;
                        month=monthOfYear;
                        day=dayOfMonth;

                        // Builds year-month-day with zero padding. monthOfYear is zero-based, so
                        // below 9 means a shown month of 1 to 9. For example, monthOfYear 2 and
                        // dayOfMonth 5 take this branch and give year-03-05, while monthOfYear 10
                        // and dayOfMonth 5 take the next branch and give year-11-05.
                        if(dayOfMonth<10 && monthOfYear<9)
                        {
                            Edt_Samplingdate.setText(year+"-"+"0"+(monthOfYear+1)+"-"+"0"+dayOfMonth);
                        }
                        else if(dayOfMonth<10)
                        {
                            Edt_Samplingdate.setText(year+"-"+(monthOfYear+1)+"-"+"0"+dayOfMonth);
                        }
                        else if(monthOfYear<9)
                        {
                            Edt_Samplingdate.setText(year+"-"+"0"+(monthOfYear+1)+"-"+dayOfMonth);
                        }
                        else
                        {
                            Edt_Samplingdate.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                        }
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        return v;
    }

    /**
     * Used for the validation messages; OK only closes the dialog, so the form stays as filled in.
     */
    void alertMessage(String msg) {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getActivity());
        myAlertDialog.setMessage("" + msg);
        myAlertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        myAlertDialog.show();
    }

    /**
     * OK finishes the host activity, so after a successful submission the whole screen closes.
     */
    void alertMessage1(String msg) {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getActivity());
        myAlertDialog.setMessage("" + msg);
        myAlertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

                getActivity().finish();
            }
        });
        myAlertDialog.show();
    }

    /**
     * Shown after a failed submission; OK only closes the dialog, leaving the entered data in
     * place for another try.
     */
    void alertMessage2(String msg) {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getActivity());
        myAlertDialog.setMessage("" + msg);
        myAlertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        myAlertDialog.show();
    }
    /**
     * Posts the snapshot fields as multipart form data. Its only result is the flag field, which
     * onPostExecute reads on the UI thread.
     */
    private class submitproblem extends AsyncTask<Void, Void, Void> {
        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot reach the Add button again while the request is
            // running.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected Void doInBackground(Void... arg0) {

            String charset = "UTF-8";
            try {

                String requestURL = "https://water-lab.example/new_webservices/add_water_analysis.php?";

                // Field values are encoded with the UTF-8 charset given here, which keeps the
                // Devanagari part of the water source labels intact.
                MultipartUtility multipart = new MultipartUtility(requestURL, charset);

                multipart.addHeaderField("Content-Type", "multipart/form-data");

                // Unlike Submit_Leave_Application, this request also sends the sampling date.
                multipart.addFormField("fk_et_id", Emp_Id);
                multipart.addFormField("wa_farmer_name", Fname);
                multipart.addFormField("wa_farmer_add", Faddress);
                multipart.addFormField("wa_farmer_taluka", Ftaluka);
                multipart.addFormField("wa_farmer_dist", Fdistrict);
                multipart.addFormField("wa_farmer_date_of_sampling", Samplingdate);
                multipart.addFormField("wa_farmer_pincode", Fpincode);
                multipart.addFormField("wa_farmer_mobile_no", Fmobile);
                multipart.addFormField("wa_farmer_water_resources", Fwatersource);
                multipart.addFormField("wa_farmer_sampling_qt", Fsamplingqty);
                multipart.addFormField("wa_farmer_div_office", Division_Office);
                multipart.addFormField("wa_farmer_hq_office", Headquator);

                // finish() sends the request and returns the response body; connection errors
                // surface as the IOException caught below.
                String response = multipart.finish();

                System.out.println("## SERVER REPLIED:" + response);

                // Any failure here, such as a body that is not JSON or a reply without the
                // "Sucess" key, is treated as a failed submission.
                try {
                    JSONObject jsObjData = new JSONObject(response);
                    Log.i("## Responce Json", "##" + jsObjData.toString());

                    String strdata = jsObjData.getString("Sucess");
                    Log.i("### strdata", "##" + strdata);

                    // Success requires this exact text, spelling included; any other reply string
                    // sets flag to "false".
                    if(strdata.equals("One Record sucessfully insereted.")) {

                        flag = "true";
                    } else {
                        flag = "false";
                    }
                } catch (Exception je) {
                    flag = "false";
                }
            } catch (IOException ex) {
                System.err.println(ex);
                flag = "false";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // dismiss the dialog once done
            pDialog.dismiss();
            // Runs on the UI thread after doInBackground has returned, so it sees the flag value
            // written there.
            if(flag.equals("true"))
            {
                alertMessage1("Water Analysis Report Are Submitted..!!!");

            }
            else
            {
                alertMessage2("Water Analysis Report Are Not Submitted..!!!");
            }
        }
    }
    /**
     * Sends the same farmer fields, without the sampling date, as name-value pairs through
     * NetworkUtils.getNormalResponce. It keeps the reply's "Sucess" value in Result instead of
     * using the shared flag.
     */
    private class Submit_Leave_Application extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        String Result;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The indeterminate, non-cancelable dialog is stored in the shared pDialog field so
            // that onPostExecute can dismiss it.
            pDialog = ProgressDialog.show(getActivity(), "Connecting Server...", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The pairs carry the same keys as the multipart request in submitproblem, apart from
            // the sampling date.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("fk_et_id", Emp_Id));
                nameValuePair.add(new BasicNameValuePair("wa_farmer_name", Fname));
                nameValuePair.add(new BasicNameValuePair("wa_farmer_add", Faddress));
                nameValuePair.add(new BasicNameValuePair("wa_farmer_taluka", Ftaluka));

                nameValuePair.add(new BasicNameValuePair("wa_farmer_dist", Fdistrict));
                nameValuePair.add(new BasicNameValuePair("wa_farmer_pincode", Fpincode));
                nameValuePair.add(new BasicNameValuePair("wa_farmer_mobile_no", Fmobile));
                nameValuePair.add(new BasicNameValuePair("wa_farmer_water_resources", Fwatersource));
                nameValuePair.add(new BasicNameValuePair("wa_farmer_sampling_qt", Fsamplingqty));
                nameValuePair.add(new BasicNameValuePair("wa_farmer_div_office", Division_Office));
                nameValuePair.add(new BasicNameValuePair("wa_farmer_hq_office", Headquator));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                Log.i("", "##" + nameValuePair.toString());
                // An error from the request or from JSON parsing is printed here and leaves Result
                // unchanged.
                String strResponse = networkUtils.getNormalResponce("https://water-lab.example/new_webservices/add_water_analysis.php?", nameValuePair);
                Log.i("##", "##" + strResponse);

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
            // Uses the same exact reply text as submitproblem to decide between the success dialog
            // and the failure dialog.
            if(Result.equals("One Record sucessfully insereted.")) {
                alertMessage1("Water Analysis Report Are Submitted..!!!");
            }
            else {
                alertMessage2("Water Analysis Report Are Not Submitted..!!!");
            }
        }
    }
}

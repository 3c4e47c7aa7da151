/*
 * Loads one rejected tour report entry for editing and posts the edited purpose and place back to
 * the server. On creation it reads all districts from the local SQLite store and wires three
 * cascading pickers (district, then taluka, then place), where each pick refills the next level's
 * parallel id and name lists. It then requests the entry's current values by the "ptd" intent
 * extra, and the Volley response fills the fields and sets the place id. The Update button needs a
 * place and runs an AsyncTask that posts the entry id, purpose and place id, then shows one of two
 * popups depending on the reply text. The pickers, the loader and the submit task share the
 * selected-id fields, the lists, pDialog and Result.
 */
package com.solnevo.flyct.greentechlab;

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
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.Taluka;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Edit_Rejected_Tour_Report1 extends AppCompatActivity {

    private EditText  ed_emp_Place, ed_emp_Tal, ed_emp_Dist, ed_Date, ed_Purpose;
    private Button btn_Update;
    private ProgressDialog pDialog;

    private int year;
    private int month;
    private int day;
    private int mDay,mMonth,mYear;

    /**
     * Edt_Purpose is captured on the UI thread when Update is clicked so the background task reads
     * a plain string instead of touching the EditText.
     */
    String USERID, id, Edt_Purpose,Place, Taluka, District, Date;
    /**
     * sdplaceID is the only selected id that gets submitted; it is set either by the place picker
     * or from the loaded entry, so Update works without picking again.
     */
    String sddistID, sdtalID, sdplaceID, emp_Id;
    String Ptd_Id, Pdt_Id, Pdt_Date, Pdt_District, Pdt_District_Id, Pdt_Taluka, Pdt_Taluka_Id, Pdt_Place, Pdt_Place_Id, Pdt_Purposr;
    SQLiteAdapter dbhandle;
    /**
     * Starts empty, so if the request or parsing fails before Result is assigned, it cannot match
     * the success text and the failure popup is shown.
     */
    String Result = "";

    NetworkUtils networkUtils;

    /**
     * Each pair of lists is parallel: index i of the id list belongs to index i of the name list,
     * and a picker's "which" position indexes both.
     */
    ArrayList<String> dist_id_list = new ArrayList<>();
    ArrayList<String> dist_name_list = new ArrayList<>();

    ArrayList<String> tal_id_list = new ArrayList<>();
    ArrayList<String> tal_name_list = new ArrayList<>();

    ArrayList<String> place_id_list = new ArrayList<>();
    ArrayList<String> place_name_list = new ArrayList<>();

    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

    ImageView Img_Logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__rejected__tour__report1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        dbhandle = new SQLiteAdapter(getApplicationContext());

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        // If the extra is missing this is null, and that null is sent as the pt_id parameter of
        // the load request.
        Ptd_Id = getIntent().getStringExtra("ptd");
        System.out.println("######Pdt_Id====" + Ptd_Id);

        // Districts are read once here; the store is opened before each read and closed right
        // after, and the pickers follow the same pattern.
        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();
        ArrayList<District> districtList = dbhandle.retrieveAllDistrict();
        System.out.println("####size" + districtList.size());
        for (int i = 0; i < districtList.size(); i++) {
            String dist_id = districtList.get(i).getDist_id();
            String dist_name = districtList.get(i).getDist_name();
            System.out.println("####customername" + dist_name);

            dist_id_list.add(dist_id);
            dist_name_list.add(dist_name);


        }
        dbhandle.close();

        ed_Date = (EditText) findViewById(R.id.ed_date);
        ed_emp_Dist = (EditText) findViewById(R.id.ed_emp_dist);
        ed_emp_Tal = (EditText) findViewById(R.id.ed_emp_tal);
        ed_emp_Place = (EditText) findViewById(R.id.ed_emp_place);
        ed_Purpose = (EditText) findViewById(R.id.ed_purpose);
        btn_Update = (Button) findViewById(R.id.Butt_update);


        // Choosing a district clears the taluka and place text because they belonged to the
        // previous district, but their lists are only replaced once a district is actually picked;
        // dismissing the dialog leaves the old lists in place.
        ed_emp_Dist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ed_emp_Tal.setText("");
                ed_emp_Place.setText("");
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, dist_name_list);
                new AlertDialog.Builder(Edit_Rejected_Tour_Report1.this).setTitle("Select District").setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_emp_Dist.setText(dist_name_list.get(which));
                        sddistID = (dist_id_list.get(which));
                        dialog.dismiss();


                        dbhandle.openToRead();

                        // Cleared before refilling, otherwise each district pick would append onto
                        // the previous district's talukas.
                        tal_id_list.clear();
                        tal_name_list.clear();
                        System.out.println("####distid===" + sddistID);
                        ArrayList<Taluka> talukaList = dbhandle.retrievePerticularTaluka(sddistID);
                        System.out.println("####size" + talukaList.size());

                        for (int i = 0; i < talukaList.size(); i++) {
                            String tal_id = talukaList.get(i).getTaluka_id();
                            String tal_name = talukaList.get(i).getTaluka_name();
                            System.out.println("####customername" + tal_name);


                            tal_id_list.add(tal_id);
                            tal_name_list.add(tal_name);

                        }
                        dbhandle.close();


                    }
                }).create().show();
            }
        });

        ed_emp_Tal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                ed_emp_Place.setText("");
                // The guard tests the visible text, not sddistID, so a district filled in by the
                // loaded entry also counts as selected.
                if (ed_emp_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
                } else {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, tal_name_list);
                    new AlertDialog.Builder(Edit_Rejected_Tour_Report1.this).setTitle("Select Taluka").setAdapter(adapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ed_emp_Tal.setText(tal_name_list.get(which));
                            sdtalID = (tal_id_list.get(which));
                            dialog.dismiss();


                            dbhandle.openToRead();

                            // Same refill as for talukas: cleared first so only places of the
                            // chosen taluka remain.
                            place_id_list.clear();
                            place_name_list.clear();
                            System.out.println("####distid===" + sdtalID);
                            ArrayList<Place> placeList = dbhandle.retrievePerticularPlace(sdtalID);
                            System.out.println("####size" + placeList.size());

                            for (int i = 0; i < placeList.size(); i++) {
                                String place_id = placeList.get(i).getPlace_id();
                                String place_name = placeList.get(i).getPlace_name();
                                System.out.println("####customername" + place_name);


                                place_id_list.add(place_id);
                                place_name_list.add(place_name);

                            }
                            dbhandle.close();


                        }
                    }).create().show();
                }

            }
        });

        ed_emp_Place.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Place selection requires a taluka text, which is also cleared whenever the
                // district picker is opened.
                if (ed_emp_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select Taluka...!!!", Toast.LENGTH_LONG).show();
                } else {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, place_name_list);
                    new AlertDialog.Builder(Edit_Rejected_Tour_Report1.this).setTitle("Select Place").setAdapter(adapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ed_emp_Place.setText(place_name_list.get(which));
                            sdplaceID = (place_id_list.get(which));
                            dialog.dismiss();
                        }
                    }).create().show();
                }

            }

        });


        networkUtils = new NetworkUtils();

        // If several user rows exist the loop leaves emp_Id holding the last row's id; with no
        // rows it stays null.
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            emp_Id = userdata.get(i).getCust_id();
        }
        dbhandle.close();

        btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Edt_Purpose = ed_Purpose.getText().toString();
                // Only the place is checked; an empty purpose is submitted as an empty string.
                if (ed_emp_Place.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select Place...!!!", Toast.LENGTH_LONG).show();
                    return;
                }

                new Submit_Expenses().execute();


            }
        });

        // Called after every view and listener is set up because the response writes into the
        // EditTexts and may disable btn_Update.
        makeJsonGETCustomer();


    }

    private void makeJsonGETCustomer() {

        // The non-cancellable dialog blocks input until one of the two listeners below dismisses
        // it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();


        Map<String, String> params = new HashMap<String, String>();

        params.put("pt_id", Ptd_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/tour_report/edit_projected_tour_details.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // The isShowing check avoids dismissing a dialog that is no longer displayed.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##","##"+error.toString());


            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // A missing key or a non-array value throws and ends in the catch, which
                    // disables Update; an empty array leaves the fields blank and Update enabled.
                    JSONArray data1 = response.getJSONArray("project_tour_details");

                    // If the array holds several rows, each one overwrites the fields, so the last
                    // row is what the user sees and what gets submitted.
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);


                        Pdt_Id = jobj.getString("ptd_id");
                        Pdt_Date = jobj.getString("ptd_date");
                        Pdt_Place = jobj.getString("ptd_place");
                        // The place id is taken from the "pt_id" key of the row, and it is the
                        // value resent as ptd_place unless the user picks a new place.
                        sdplaceID = jobj.getString("pt_id");
                        Pdt_Taluka = jobj.getString("tt_taluka");
                        Pdt_Taluka_Id = jobj.getString("tt_id");
                        Pdt_District = jobj.getString("dt_district");
                        Pdt_District_Id = jobj.getString("dt_id");
                        Pdt_Purposr = jobj.getString("ptd_purpose");

                        ed_Date.setText(Pdt_Date);
                        ed_emp_Dist.setText(Pdt_District);
                        ed_emp_Tal.setText(Pdt_Taluka);
                        ed_emp_Place.setText(Pdt_Place);
                        ed_Purpose.setText(Pdt_Purposr);

                        // Only the district id is mirrored into sddistID; sdtalID stays unset
                        // until a taluka is picked.
                        sddistID = Pdt_District_Id;
                        // Passes the loaded district and taluka ids together with the lists the
                        // taluka and place pickers read from, so those pickers can be opened
                        // without first re-picking the district.
                        Activity_Report.loadTaluka(dbhandle, Pdt_District_Id, tal_id_list, tal_name_list);
                        Activity_Report.loadPlace(dbhandle, Pdt_Taluka_Id, place_id_list, place_name_list);


                    }

                } catch (Exception se) {
                    System.out.println("Error in http connection " + se.toString());
                    // Update is disabled when loading fails so that an entry whose values never
                    // loaded cannot be submitted.
                    btn_Update.setEnabled(false);
                    Toast.makeText(getApplicationContext(), "Unable to load tour report details...!!!", Toast.LENGTH_LONG).show();

                }
            }
        };
    }


    /**
     * Sends the update off the UI thread: onPreExecute shows a blocking dialog, doInBackground
     * posts and parses, and onPostExecute dismisses it and picks the popup from Result.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reassigns the shared pDialog field, which onPostExecute then dismisses.
            pDialog = ProgressDialog.show(Edit_Rejected_Tour_Report1.this, "", "Please Wait", true, false);


        }

        @Override
        protected Void doInBackground(Void... params) {

            // The local list shadows the field of the same name, so every submission starts with
            // exactly three pairs.
            List<NameValuePair> nameValuePair = new ArrayList<>();

            try {
                nameValuePair.add(new BasicNameValuePair("ptd_id", Ptd_Id));
                nameValuePair.add(new BasicNameValuePair("ptd_purpose", Edt_Purpose));
                nameValuePair.add(new BasicNameValuePair("ptd_place", sdplaceID));

                System.out.println("######Employeeupdate==" +  Ptd_Id);
                System.out.println("######Employeeupdate==" +  Edt_Purpose);
                System.out.println("######Employeeupdate==" +  sdplaceID);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {

                Log.i("","##"+nameValuePair.toString());

                // The reply is parsed as JSON and its "Sucess" value is stored; any exception here
                // leaves Result at its previous value.
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/tour_report/update_fa_tour_report.php?", nameValuePair);
                Log.i("##","##"+strResponse);
                data = new JSONObject(strResponse);
                Result = data.getString("Sucess");
                System.out.println("####ResultExpences==" + Result);

            } catch (Exception se) {
                System.out.println("Error in http connection " + se.toString());
            }


            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            pDialog.dismiss();

            // Success requires this exact string from the server; any other text, including a
            // differently worded success message, shows the failure popup.
            if (Result.equals("One Record sucessfully insereted.")) {
                Visit_Report("Tour Report Updated Successfully....!!!");
            } else {
                Visit_Report1("Tour Report Is Not Updated....!!!");
            }

        }
    }

    /**
     * Success popup: it cannot be cancelled, and OK opens Check_Report and finishes this screen so
     * Back does not return to the submitted form.
     */
    void Visit_Report(String msg) {
        final Dialog dialog = new Dialog(Edit_Rejected_Tour_Report1.this);

        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");

        // The shared popup layout has a second button that this message does not use, so it is
        // hidden.
        Button button = (Button) dialog.findViewById(R.id.cancel);
        button.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Edit_Rejected_Tour_Report1.this, Check_Report.class);
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Failure popup with the same layout, but OK only dismisses it, leaving the form filled in so
     * the user can retry.
     */
    void Visit_Report1(String msg) {
        final Dialog dialog = new Dialog(Edit_Rejected_Tour_Report1.this);

        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");

        Button button = (Button) dialog.findViewById(R.id.cancel);
        button.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();


            }
        });

        dialog.show();

    }

}

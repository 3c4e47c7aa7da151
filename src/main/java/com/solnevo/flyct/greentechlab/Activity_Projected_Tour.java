/*
 * Records planned tour entries offline and later posts them in one batch to a web service. Each
 * entry is a date, a place picked through cascading District, Taluka and Place dialogs fed from
 * the local database, and a purpose, and it is saved to the local tourReport table. Three buttons
 * switch the screen between the entry form and a list of stored entries. The list step fills
 * ReportList, which Submit_Reports serialises to JSON and posts. When the server's reply matches
 * the expected success text, closing the confirmation popup deletes every stored row and finishes
 * the activity.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Projected_Tour_Adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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

import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.Taluka;
import database.Tour;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Projected_Tour extends AppCompatActivity {

    ImageView Img_Logo;
    Projected_Tour_Adapter adapter;
    /**
     * btn_Add validates and stores an entry, btn_View shows the stored list, btn_Add_Tour returns
     * to the form, and btn_Submit starts the upload.
     */
    private Button btn_Add,btn_View,btn_Add_Tour,btn_Submit;
    private EditText ed_Date,ed_emp_Dist,ed_emp_Tal,ed_emp_Place,ed_Purpose;
    /**
     * Pairs of these layouts are flipped together: form mode shows ll_Project_Tour and ll_Buttons,
     * and list mode shows ll_Tour_List and ll_Footer_Button.
     */
    private LinearLayout ll_Project_Tour,ll_Tour_List,ll_Footer_Button,ll_Buttons;
    NetworkUtils networkUtils;
    /**
     * Shared by every network call and the upload task; each call replaces it, and the listeners
     * dismiss whichever dialog is current.
     */
    private ProgressDialog pDialog;
    SQLiteAdapter dbhandle;
    String Result ="";
    String USERID,emp_Id;
    /**
     * IDs of the current District, Taluka and Place choices; sddistID and sdtalID drive the next
     * lookup, and sdplaceID is what gets stored with the entry.
     */
    String sddistID,sdtalID,sdplaceID;
    /**
     * Parallel lists: position i of an id list and position i of the matching name list describe
     * the same item, so a dialog's clicked index reads both.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();

    /**
     * Trimmed snapshot of the form taken by the Add button, read later by addTourReport once the
     * confirmation popup is closed.
     */
    String Date,Place,Taluka,District,Purpose;

    String id;
    private boolean isUpdate = true;
    private SQLiteDatabase dataBase;
    List<NameValuePair> nameValuePair=new ArrayList<NameValuePair>();
    private int mYear;
    private int mMonth;
    private int mDay;
    private int year;
    private int day;
    private int month;

    /**
     * Parallel column lists rebuilt by displayTourReports and handed to the list adapter;
     * Sr_No_List holds the 1-based row numbers shown beside each entry.
     */
    private ArrayList<String> uId = new ArrayList<String>();
    private ArrayList<String> Sr_No_List = new ArrayList<String>();
    private ArrayList<String> tourDate = new ArrayList<String>();
    private ArrayList<String> tourPlace = new ArrayList<String>();
    private ArrayList<String> tourPlace_id = new ArrayList<String>();
    private ArrayList<String> tourPurpose = new ArrayList<String>();
    /**
     * Filled only by displayTourReports, so the upload sends whatever was loaded the last time the
     * list was shown.
     */
    private ArrayList<Tour> ReportList=new ArrayList<Tour>();

    /**
     * Rebuilt at the start of each upload from ReportList.
     */
    JSONArray jsonArrayReports = new JSONArray();
    JSONObject jsonObjectReport = new JSONObject();

    private ListView lv_Tour_report;

    private SqlDbHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__projected__tour);

        Toolbar toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle=new SQLiteAdapter(getApplicationContext());
        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });

        // The district list is loaded once when the screen is created; each database read is
        // bracketed by openToRead and close.
        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();
        ArrayList<District> list=dbhandle.retrieveAllDistrict();
        System.out.println("####size"+list.size());
        for(int k=0;k<list.size();k++)
        {
            String dist_id=list.get(k).getDist_id();
            String dist_name=list.get(k).getDist_name();
            System.out.println("####customername"+dist_name);

            dist_id_list.add(dist_id);
            dist_name_list.add(dist_name);
        }
        dbhandle.close();


        ll_Project_Tour=(LinearLayout)findViewById(R.id.ll_project_tour);
        ll_Tour_List=(LinearLayout)findViewById(R.id.ll_tour_list);
        ll_Footer_Button=(LinearLayout)findViewById(R.id.ll_btn_submit);
        ll_Buttons=(LinearLayout)findViewById(R.id.ll_buttons);

        ed_Date=(EditText)findViewById(R.id.ed_date);
        ed_emp_Dist=(EditText)findViewById(R.id.ed_emp_dist);
        ed_emp_Tal=(EditText)findViewById(R.id.ed_emp_tal);
        ed_emp_Place=(EditText)findViewById(R.id.ed_emp_place);
        ed_Purpose=(EditText)findViewById(R.id.ed_purpose);

        ed_emp_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Taluka and Place depend on the district, so their text is cleared as soon as the
                // field is tapped, even if the dialog is then dismissed without a choice.
                ed_emp_Tal.setText("");
                ed_emp_Place.setText("");
                ArrayAdapter<String> namearray = new ArrayAdapter<String>(getApplicationContext(),R.layout.dorpdowntext,dist_name_list);
                new AlertDialog.Builder(Activity_Projected_Tour.this)
                        .setTitle("Select District")
                        .setAdapter(namearray, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // which is the clicked row index, valid for both parallel lists
                                // because they were filled in the same loop.
                                ed_emp_Dist.setText(dist_name_list.get(which));
                                sddistID=dist_id_list.get(which);
                                dialog.dismiss();
                                dbhandle.openToRead();
                                // Clearing first keeps talukas of a previously chosen district out
                                // of the list; the Taluka dialog reads these lists by reference.
                                tal_id_list.clear();
                                tal_name_list.clear();
                                System.out.println("####distid==="+sddistID);
                                // Talukas are looked up in the local database by the chosen
                                // district ID, not by name.
                                ArrayList<Taluka> list=dbhandle.retrievePerticularTaluka(sddistID);
                                System.out.println("####size"+list.size());
                                for(int k=0;k<list.size();k++)
                                {
                                    String tal_id=list.get(k).getTaluka_id();
                                    String tal_name=list.get(k).getTaluka_name();
                                    System.out.println("####customername"+tal_name);

                                    tal_id_list.add(tal_id);
                                    tal_name_list.add(tal_name);
                                }
                                dbhandle.close();
                            }
                        }).create().show();
            }
        });

        ed_emp_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ed_emp_Place.setText("");
                // The guard checks the district text, which the district handler sets in the same
                // step as sddistID.
                if (ed_emp_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
                } else {
                    ArrayAdapter<String> namearray = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, tal_name_list);
                    new AlertDialog.Builder(Activity_Projected_Tour.this)
                            .setTitle("Select Taluka")
                            .setAdapter(namearray, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Choosing a taluka refills the place lists the same way the
                                    // district choice refills the taluka lists.
                                    ed_emp_Tal.setText(tal_name_list.get(which));
                                    sdtalID = tal_id_list.get(which);
                                    dialog.dismiss();
                                    dbhandle.openToRead();
                                    place_id_list.clear();
                                    place_name_list.clear();
                                    System.out.println("####distid===" + sdtalID);
                                    ArrayList<Place> list=dbhandle.retrievePerticularPlace(sdtalID);
                                    System.out.println("####size"+list.size());
                                    for(int k=0;k<list.size();k++)
                                    {
                                        String tal_id=list.get(k).getPlace_id();
                                        String tal_name=list.get(k).getPlace_name();
                                        System.out.println("####customername"+tal_name);

                                        place_id_list.add(tal_id);
                                        place_name_list.add(tal_name);
                                    }
                                    dbhandle.close();
                                }
                            }).create().show();
                }
            }
        });

        ed_emp_Place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The Place dialog needs a chosen taluka, because place_name_list is only filled
                // by the Taluka selection.
                if (ed_emp_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select Taluka...!!!", Toast.LENGTH_LONG).show();
                } else {
                    ArrayAdapter<String> namearray = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, place_name_list);
                    new AlertDialog.Builder(Activity_Projected_Tour.this)
                            .setTitle("Select Place")
                            .setAdapter(namearray, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ed_emp_Place.setText(place_name_list.get(which));
                                    sdplaceID = place_id_list.get(which);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });

        btn_Add=(Button)findViewById(R.id.btn_tour_add);
        btn_View=(Button)findViewById(R.id.btn_tour_viewall);
        btn_Add_Tour=(Button)findViewById(R.id.btn_add_tour);
        btn_Submit=(Button)findViewById(R.id.btn__submit_tour);

        lv_Tour_report=(ListView)findViewById(R.id.lv_tour_report);

        // A new adapter replaces the one used for districts; every later read and dialog handler
        // uses this instance.
        dbhandle=new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);

        dbhandle.openToRead();
        USERID=dbhandle.getUSerID();
        dbhandle.close();

        networkUtils=new NetworkUtils();

        dbhandle.openToRead();
        ArrayList<User> userdata=dbhandle.retrieveAllUser();
        // With several user rows the last cust_id wins; with none, emp_Id stays null and is later
        // sent as et_id.
        for(int k=0;k<userdata.size();k++)
        {
            emp_Id=userdata.get(k).getCust_id();
        }
        dbhandle.close();

        ed_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on the previous pick.
                Calendar mcurrentDate=Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker;
                mDatePicker = new DatePickerDialog(Activity_Projected_Tour.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedyear,
                                          int selectedmonth, int selectedday) {

                        // Kept in fields so the last picked date stays available after the dialog
                        // closes.
                        year=selectedyear;
                        month=selectedmonth;
                        day=selectedday;


                        // DatePicker months are zero-based, hence month + 1. Only the day is
                        // zero-padded: for selectedmonth 2 and selectedday 5 the text becomes
                        // year-3-05, and for day 12 it becomes year-3-12.
                        if(day > 9){
                            ed_Date.setText(year + "-" + (month + 1) + "-" +(day) );
                        }
                        else {
                            ed_Date.setText(year + "-" + (month + 1) + "-" +("0"+day) );
                        }

                    }
                },mYear, mMonth, mDay);
                mDatePicker.show();

            }
        });

        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Captured into fields because the save happens later, in the popup's close
                // handler.
                Date=ed_Date.getText().toString().trim();
                Place=ed_emp_Place.getText().toString().trim();
                Taluka=ed_emp_Tal.getText().toString().trim();
                District=ed_emp_Dist.getText().toString().trim();
                Purpose=ed_Purpose.getText().toString().trim();

                // Fields are checked in order date, district, taluka, place, purpose, and only the
                // message for the first empty one is shown.
                if(!Date.equals(""))
                {
                    if(!District.equals(""))
                    {
                        if(!Taluka.equals(""))
                        {
                            if(!Place.equals(""))
                            {
                                if(!Purpose.equals(""))
                                {
                                    // Nothing is saved yet; the entry is written only when this
                                    // popup's button is pressed.
                                    AddTourReport("Offline tour record stored");
                                }else{
                                    alertMessage("Please Enter Tour Purpose.");
                                }
                            }else{
                                alertMessage("Please Select Place.");
                            }
                        }else{
                            alertMessage("Please Select Taluka.");
                        }
                    }else {
                        alertMessage("Please Select District.");
                    }
                } else {
                    alertMessage("Please Select Date.");
                }
            }
        });

        btn_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Switches to list mode and reloads the list from the database before checking its
                // size.
                ll_Project_Tour.setVisibility(View.GONE);
                ll_Tour_List.setVisibility(View.VISIBLE);
                ll_Footer_Button.setVisibility(View.VISIBLE);
                ll_Buttons.setVisibility(View.GONE);
                displayTourReports();
                // displayTourReports always sets an adapter, so getAdapter is non-null here; an
                // empty table gives count 0 and opens the popup, which switches back to the form.
                if(lv_Tour_report.getAdapter().getCount()<1)
                {
                    NoRecordFound("No Record Found.!");
                }
            }
        });

        btn_Add_Tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ll_Project_Tour.setVisibility(View.VISIBLE);
                ll_Tour_List.setVisibility(View.GONE);
                ll_Footer_Button.setVisibility(View.GONE);
                ll_Buttons.setVisibility(View.VISIBLE);
            }
        });

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Uploads ReportList, which the View step has filled; the task's result decides
                // which popup follows.
                new Submit_Reports().execute();
            }
        });

    }

    /**
     * Non-cancelable notice whose close button also switches the screen back to the entry form.
     */
    void NoRecordFound(String msg)
    {
        final Dialog dialog=new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView text=(TextView)dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton=(Button)dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                ll_Project_Tour.setVisibility(View.VISIBLE);
                ll_Tour_List.setVisibility(View.GONE);
                ll_Footer_Button.setVisibility(View.GONE);
                ll_Buttons.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Plain non-cancelable notice; closing it changes nothing else on screen.
     */
    void alertMessage(String msg)
    {
        final Dialog dialog=new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView text=(TextView)dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton=(Button)dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirmation popup whose close button performs the actual save, so backing out of the save
     * is not possible once this appears.
     */
    void AddTourReport(String msg)
    {
        final Dialog dialog=new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text=(TextView)dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton=(Button)dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves using the Date, Place, Purpose and sdplaceID captured when Add was
                // pressed.
                addTourReport();
                // The date field is left filled, so several entries for the same day can be added
                // one after another.
                ed_emp_Place.setText("");
                ed_emp_Dist.setText("");
                ed_emp_Tal.setText("");
                ed_Purpose.setText("");

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void addTourReport()
    {
        // Each save opens its own writable handle and closes it at the end of the method.
        dataBase = mHelper.getWritableDatabase();

        // The place name is stored together with its ID; the ID is what the upload sends.
        ContentValues values = new ContentValues();
        values.put("tourdate", Date);
        values.put("tourplace", Place);
        values.put("tourplace_id", sdplaceID);
        values.put("tourpurpose", Purpose);

        dataBase.insert("tourReport", null, values);
        if(isUpdate)
            dataBase.update("tourReport", values, "id" +"="+ id, null);
        else
            dataBase.insert("tourReport", null, values);

        dataBase.close();
    }

    /**
     * Reads every tourReport row in table order, builds both the Tour list used by the upload and
     * the parallel lists shown in the ListView, then installs a new adapter.
     */
    public void displayTourReports()
    {
        // A new list rather than clear(), so each call starts with no entries from an earlier
        // load.
        ReportList = new ArrayList<Tour>();
        dataBase = mHelper.getWritableDatabase();

        String displayQuery = "SELECT * FROM tourReport";
        Cursor mCursor = dataBase.rawQuery(displayQuery, null);
        int i=0;

        uId.clear();
        tourDate.clear();
        tourPlace.clear();
        tourPlace_id.clear();
        tourPurpose.clear();
        Sr_No_List.clear();

        // moveToFirst returns false on an empty table, so no rows are added and the adapter gets
        // empty lists.
        if (mCursor.moveToFirst()) {
            do {
                Tour report = new Tour();
                // Columns 1 to 4 are read by position and so depend on the table's column order,
                // while the reads below look columns up by name.
                report.setTourDate(mCursor.getString(1));
                report.setTourPlace(mCursor.getString(2));
                report.setTourPlace_id(mCursor.getString(3));
                report.setTourPurpose(mCursor.getString(4));

                ReportList.add(report);


                uId.add(mCursor.getString(mCursor.getColumnIndex("id")));
                tourDate.add(mCursor.getString(mCursor.getColumnIndex("tourdate")));
                tourPlace.add(mCursor.getString(mCursor.getColumnIndex("tourplace")));
                tourPlace_id.add(mCursor.getString(mCursor.getColumnIndex("tourplace_id")));
                tourPurpose.add(mCursor.getString(mCursor.getColumnIndex("tourpurpose")));

                // Serial numbers start at 1 and follow cursor order, for example three rows give
                // 1, 2 and 3.
                Sr_No_List.add(""+(i+1));

                i++;
            } while (mCursor.moveToNext());
        }

        // The adapter gets the same list objects this method fills, so a later reload must clear
        // them before refilling, as done above.
        adapter=new Projected_Tour_Adapter(Activity_Projected_Tour.this,uId,tourDate,tourPlace,tourPlace_id,tourPurpose,Sr_No_List);
        lv_Tour_report.setAdapter(adapter);

        mCursor.close();
    }


    /**
     * Success popup: closing it removes every stored tour row, restores form mode and finishes the
     * activity.
     */
    void Report_Submited(String msg)
    {
        final Dialog dialog=new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text=(TextView)dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);

        Button dialogButton=(Button)dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dataBase = mHelper.getWritableDatabase();
                // Null where and args delete all rows, so the submitted entries are not kept
                // locally.
                dataBase.delete("tourReport", null, null);
                dataBase.close();

                ll_Project_Tour.setVisibility(View.VISIBLE);
                ll_Tour_List.setVisibility(View.GONE);
                ll_Footer_Button.setVisibility(View.GONE);
                ll_Buttons.setVisibility(View.VISIBLE);

                // finish is called before dismiss; the dialog is still dismissed in the same click
                // handler.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Fetches the district list from the web service and fills the district lists from the reply.
     */
    private void makeJsonGETDistrict() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // New list objects, so the response listener appends into empty lists; adapters built
        // earlier keep the old objects.
        dist_id_list = new ArrayList<String>();
        dist_name_list = new ArrayList<String>();
        Map<String, String> params = new HashMap<String, String>();
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // POST with no parameters; success and error listeners come from the factory methods
        // below.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://tourservice.example/new_webservices/district_list.php?", params, createRequestSuccessListenerDistrict(), createRequestErrorListenerDistrict());
        requestQueue.add(jsObjRequest);

    }


    /**
     * On failure the progress dialog is closed and the error is only logged, so the lists stay
     * empty.
     */
    private Response.ErrorListener createRequestErrorListenerDistrict() {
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
     * Parses the reply and appends each district's id and name to the parallel lists in response
     * order.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerDistrict() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Expects an object holding a district_table array whose items carry dt_id and
                    // dt_district.
                    JSONArray data1 = response.getJSONArray("district_table");// table name which we want to fetch from service
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String Dist_id = jobj.getString("dt_id");
                        String Dist_name = jobj.getString("dt_district");

                        dist_id_list.add(Dist_id);
                        dist_name_list.add(Dist_name);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());

                }
            }
        };
    }

    /**
     * Same pattern as the district fetch, filtered by the chosen district through the dt_id
     * parameter.
     */
    private void makeJsonGETTaluka() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        tal_id_list = new ArrayList<String>();
        tal_name_list = new ArrayList<String>();
        Map<String, String> params = new HashMap<String, String>();
        // sddistID is null until a district has been chosen in the dialog.
        params.put("dt_id", sddistID);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://tourservice.example/new_webservices/taluka_list.php?", params, createRequestSuccessListenerTaluka(), createRequestErrorListenerTaluka());
        requestQueue.add(jsObjRequest);

    }


    private Response.ErrorListener createRequestErrorListenerTaluka() {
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
     * Expects a taluka_table array whose items carry tt_id and tt_taluka.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerTaluka() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray data1 = response.getJSONArray("taluka_table");// table name which we want to fetch from service
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String Tal_id = jobj.getString("tt_id");
                        String Tal_name = jobj.getString("tt_taluka");

                        tal_id_list.add(Tal_id);
                        tal_name_list.add(Tal_name);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());

                }
            }
        };
    }

    /**
     * Same pattern again, filtered by the chosen taluka through the tt_id parameter.
     */
    private void makeJsonGETPlace() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        place_id_list = new ArrayList<String>();
        place_name_list = new ArrayList<String>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("tt_id", sdtalID);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://tourservice.example/new_webservices/place_list.php?", params, createRequestSuccessListenerPlace(), createRequestErrorListenerPlace());
        requestQueue.add(jsObjRequest);

    }


    private Response.ErrorListener createRequestErrorListenerPlace() {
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
     * Expects a place_table array whose items carry pt_id and pt_place.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerPlace() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray data1 = response.getJSONArray("place_table");// table name which we want to fetch from service
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String place_id = jobj.getString("pt_id");
                        String place_name = jobj.getString("pt_place");

                        place_id_list.add(place_id);
                        place_name_list.add(place_name);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());

                }
            }
        };
    }


    /**
     * Uploads ReportList on a background thread: it builds one JSON payload, posts it as a form
     * field, and reads the server's reply text into success for onPostExecute.
     */
    private class Submit_Reports extends AsyncTask<String, Void, Void> {

        JSONObject sendData,data;
        /**
         * These fields hide the activity's Date and Purpose fields inside the task, so the form
         * snapshot is not touched.
         */
        String Date, Place_id,Purpose;
        /**
         * Starts empty, so any failure before the reply is parsed leads to the network-error
         * popup.
         */
        String success="";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Projected_Tour.this);
            pDialog.setMessage("Please wait...");
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            // One JSON object per stored entry is built with keys ptd_date, ptd_place (the place
            // ID) and ptd_purpose.
            jsonArrayReports = new JSONArray();
            int mixReport=0;
            for(int i=0;i<ReportList.size();i++)
            {
                Date = ReportList.get(i).getTourDate();
                Place_id = ReportList.get(i).getTourPlace_id();
                System.out.println("###place_id==="+Place_id);
                Purpose = ReportList.get(i).getTourPurpose();

                jsonObjectReport=new JSONObject();
                try {
                    jsonObjectReport.put("ptd_date", Date);
                    jsonObjectReport.put("ptd_place",Place_id );
                    jsonObjectReport.put("ptd_purpose", Purpose);

                    // mixReport advances once per loop pass, just like i, so entry i lands at
                    // array index i.
                    jsonArrayReports.put(mixReport, jsonObjectReport);

                    Log.i("## Date ", Date);
                    Log.i("## Place ", "" + Place_id);
                    Log.i("## Purpose ", Purpose);
                } catch (Exception e) {
                }
                mixReport++;
            }



            // Envelope sent to the server: a fixed result flag, the employee ID from the user
            // table, and the entries array under orderdata.
            sendData = new JSONObject();
            try {
                sendData.put("result", "success");
                sendData.put("et_id", emp_Id);
                sendData.put("orderdata",jsonArrayReports);
                System.out.println("####Jsonarraydata===="+jsonArrayReports);
            } catch (Exception e) {
            }



            System.out.println("## Date " + Date);
            System.out.println("## Place " + Place_id);

            System.out.println("## jsondata:" + sendData.toString());

            List<NameValuePair> nameValuePair=new ArrayList<NameValuePair>();
            try
            {
                // The whole payload travels as the single form field jsondata.
                nameValuePair.add(new BasicNameValuePair("jsondata",sendData.toString()));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            Log.i("", "##" + nameValuePair.toString());

            try
            {
                // The reply text is parsed as JSON and its Sucess field is read; a non-JSON reply
                // or a missing field throws and leaves success empty.
                String strResponse = networkUtils.getNormalResponce("https://tourservice.example/new_webservices/project_tour.php",nameValuePair);
                data = new JSONObject(strResponse);
                success = data.getString("Sucess");
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            // Only this exact server text counts as success; any other reply, including a
            // server-side rejection, shows the network message and keeps the stored rows.
            if(success.equals("One Record sucessfully insereted."))
            {
                Report_Submited("Projected Tour program Submited Successfully...");
            }else{
                alertMessage("Check your Network Connection...");
            }

        }
    }
}

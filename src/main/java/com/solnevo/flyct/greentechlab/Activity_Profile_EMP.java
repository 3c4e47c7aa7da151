/*
 * Shows one employee's profile as read-only text. onCreate reads the stored user rows from the
 * local SQLite store and binds every profile TextView. It then calls makeJsonGETProfile, which
 * shows a non-cancelable progress dialog and queues a Volley POST carrying the stored values plus
 * an employee status. Volley then calls one of the two listeners built by the factory methods.
 * Each listener dismisses the shared pDialog; the success listener also copies fields from the
 * JSON reply into the views, and the error listener shows a toast. The credential strings, the
 * dialog and the TextView fields are shared by all of these methods.
 */
package com.solnevo.flyct.greentechlab;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Profile_EMP extends ActionBarActivity {
    Toolbar toolbar;
    ImageView back_button,img_profilepic;
    Button btn_submit;
    /**
     * Display targets for profile values; only the success listener writes to them, so they show
     * whatever the layout defines until a reply arrives.
     */
    TextView et_name,et_add,et_contact,et_email,et_location,et_join_date,et_birth_date,et_desig,et_user;
    SQLiteAdapter dbhandle;
    TextView txtet_et_par_add,txtet_et_nation,txtet_et_relig,txtet_et_caste;
    TextView et_category,et_gender,et_bg,et_height,et_weight;
    TextView et_pan_no,et_mat_st,et_pass_no,et_hobbies,et_dr_lice_no,et_near_rail_stat;
    TextView et_near_police,et_home_detail,et_home_lone;
    TextView et_agri_land,et_agri_land_area,et_non_irr,et_non_irr_area;
    TextView et_insurance,et_bank_name,et_branch_name,et_acc_no,et_acc_type,et_micr_code;
    TextView et_qua,et_pass_year,et_school_name,et_univer,et_per,et_gra;
    TextView et_fam, et_nomi,et_joining_date,et_dept,et_head_quar,et_name_imme,et_pre_emp_detail;
    TextView et_Lang,et_disease,et_Major_dise,et_Purpose,et_Values;
    /**
     * Filled in onCreate from the last local user row; str_username and strpassword become the
     * "user" and "pass" request parameters.
     */
    String strpassword, USERID, str_cname, str_contactnumber, str_address, str_emailid, str_username, str_landlinenumber;
    NetworkUtils networkUtils;
    /**
     * Created in makeJsonGETProfile and dismissed by whichever listener Volley calls, so it must
     * exist before the request is queued.
     */
    private ProgressDialog pDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_emp);

        // Get the Toolbar object
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        // setSupportActionBar has to run first; getSupportActionBar reads the bar installed here,
        // and the next call dereferences it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter is opened before each query and closed right after, so no handle stays open
        // past onCreate.
        dbhandle=new SQLiteAdapter(getApplicationContext());
        networkUtils=new NetworkUtils();
        dbhandle.openToRead();
        // Only a first value: the loop below replaces USERID whenever at least one user row
        // exists.
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        // Read in the same open/close pattern as the id lookup above.
        ArrayList<User> userdata=dbhandle.retrieveAllUser();
        System.out.println("## userdata size:"+userdata.size());
        // Each pass overwrites every field, so the last row wins; with three rows, all values come
        // from index 2. With zero rows the strings stay null and are sent that way as parameters.
        for(int i=0;i<userdata.size();i++)
        {
            USERID=userdata.get(i).getCust_id();
            str_cname=userdata.get(i).getCust_name();
            str_contactnumber=userdata.get(i).getCust_contact();
            str_address=userdata.get(i).getCust_addr();
            // The password string takes the registration-date column, and the username string
            // takes the landline column; these are the exact values posted as "pass" and "user".
            strpassword=userdata.get(i).getCust_reg_date();
            str_emailid=userdata.get(i).getCust_email();
            str_username=userdata.get(i).getCust_landline();
        }
        dbhandle.close();


        // All views are bound before the request is queued below, because the success listener
        // writes straight into these fields and would hit null references otherwise.
        et_name=(TextView)findViewById(R.id.et_name);
        et_add=(TextView)findViewById(R.id.et_add);
        et_email=(TextView)findViewById(R.id.et_email);
        et_contact=(TextView)findViewById(R.id.et_contact);
        et_location=(TextView)findViewById(R.id.et_location);
        et_join_date=(TextView)findViewById(R.id.et_join_date);
        et_birth_date=(TextView)findViewById(R.id.et_birth_date);
        et_desig=(TextView)findViewById(R.id.et_desig);
        et_user=(TextView)findViewById(R.id.et_user);
        txtet_et_par_add=(TextView)findViewById(R.id.txtet_et_par_add);
        txtet_et_nation=(TextView)findViewById(R.id.txtet_et_nation);
        txtet_et_relig=(TextView)findViewById(R.id.txtet_et_relig);
        txtet_et_caste=(TextView)findViewById(R.id.txtet_et_caste);
        et_category=(TextView)findViewById(R.id.et_category);
        et_gender=(TextView)findViewById(R.id.et_gender);
        et_bg=(TextView)findViewById(R.id.et_bg);
        et_height=(TextView)findViewById(R.id.et_height);
        et_weight=(TextView)findViewById(R.id.et_weight);
        et_pan_no=(TextView)findViewById(R.id.et_pan_no);
        et_mat_st=(TextView)findViewById(R.id.et_mat_st);
        et_pass_no=(TextView)findViewById(R.id.et_pass_no);
        et_hobbies=(TextView)findViewById(R.id.et_hobbies);
        et_dr_lice_no=(TextView)findViewById(R.id.et_dr_lice_no);
        et_near_rail_stat=(TextView)findViewById(R.id.et_near_rail_stat);
        et_near_police=(TextView)findViewById(R.id.et_near_police);
        et_home_detail=(TextView)findViewById(R.id.et_home_detail);
        et_home_lone=(TextView)findViewById(R.id.et_home_lone);
        // Layout ids do not always match field names: this field binds et_lang_knwn, and
        // et_disease below binds et_major_disease.
        et_Lang=(TextView)findViewById(R.id.et_lang_knwn);
        et_agri_land=(TextView)findViewById(R.id.et_agri_land);
        et_agri_land_area=(TextView)findViewById(R.id.et_agri_land_area);
        et_non_irr=(TextView)findViewById(R.id.et_non_irr);
        et_non_irr_area=(TextView)findViewById(R.id.et_non_irr_area);
        et_insurance=(TextView)findViewById(R.id.et_insurance);
        et_bank_name=(TextView)findViewById(R.id.et_bank_name);
        et_branch_name=(TextView)findViewById(R.id.et_branch_name);
        et_acc_no=(TextView)findViewById(R.id.et_acc_no);
        et_acc_type=(TextView)findViewById(R.id.et_acc_type);
        et_micr_code=(TextView)findViewById(R.id.et_micr_code);
        et_qua=(TextView)findViewById(R.id.et_qua);
        et_pass_year=(TextView)findViewById(R.id.et_pass_year);
        et_school_name=(TextView)findViewById(R.id.et_school_name);
        et_univer=(TextView)findViewById(R.id.et_univer);
        et_per=(TextView)findViewById(R.id.et_per);
        et_gra=(TextView)findViewById(R.id.et_gra);
        et_fam=(TextView)findViewById(R.id.et_fam);
        et_nomi=(TextView)findViewById(R.id.et_nomi);
        et_joining_date=(TextView)findViewById(R.id.et_joining_date);
        et_dept=(TextView)findViewById(R.id.et_dept);
        et_head_quar=(TextView)findViewById(R.id.et_head_quar);
        et_name_imme=(TextView)findViewById(R.id.et_name_imme);
        et_pre_emp_detail=(TextView)findViewById(R.id.et_pre_emp_detail);
        et_disease=(TextView)findViewById(R.id.et_major_disease);



        // Runs last so that both the credential strings and the views are ready before any reply
        // can arrive.
        makeJsonGETProfile();
    }
    /**
     * Builds the POST request from the credential fields and hands it to the app-wide Volley
     * queue; the result arrives later through one of the two listeners, not as a return value.
     */
    private void makeJsonGETProfile() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        // Non-cancelable, so the user waits until a listener dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();

        // Form parameters for the request: the two stored strings plus a fixed "employee" status
        // marker.
        Map<String, String> params = new HashMap<>();
        params.put("user", str_username);
        params.put("pass", strpassword);
        params.put("status","employee");


        // The queue comes from the AppController singleton, so this request shares dispatch
        // threads with the app's other Volley calls.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        // CustomRequest pairs the POST parameters with a success listener typed on JSONObject, so
        // the reply reaches it already parsed as a JSON object.
        CustomRequest jsObjRequest = new CustomRequest
                (Request.Method.POST, "https://api.example/new_webservices/login.php?", params,
                        createRequestSuccessListenerProfile(), createRequestErrorListenerProfile());
        requestQueue.add(jsObjRequest);
    }
    /**
     * Returns the failure callback; Volley calls it instead of the success callback, so it must
     * close the dialog itself.
     */
    private Response.ErrorListener createRequestErrorListenerProfile() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Checked before dismissing so the call only acts on a dialog that is still on
                // screen.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString() );
                Toast.makeText(Activity_Profile_EMP.this, "Unable to load profile. Please try again.", Toast.LENGTH_LONG).show();
            }
        };
    }
    /**
     * Returns the success callback, which maps reply keys onto the bound TextViews.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerProfile() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Closed before parsing, so a parse failure below still leaves the screen usable.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {

                    // Throws if "data" is missing or not an array, which skips straight to the
                    // catch and its toast.
                    JSONArray data1 = response.getJSONArray("data");

                    // Every element writes to the same views, so the last element is what stays
                    // visible; an empty array leaves the views untouched with no message.
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        // All keys of an element are read before any view is set, so one missing
                        // key throws before that element's setText calls and the views keep the
                        // previous element's values.
                        String et_name1 =    jobj.getString("et_name");
                        String et_add1 =    jobj.getString("et_add");
                        String et_email1 =    jobj.getString("et_email");
                        String et_contact1 =    jobj.getString("et_contact");
                        String et_location1 =    jobj.getString("et_location");
                        String et_join_date1 =    jobj.getString("et_join_date");
                        String et_birth_date1 =    jobj.getString("et_birth_date");
                        String et_status1 =    jobj.getString("et_status");
                        String et_desig1 =    jobj.getString("et_desig");
                        String user1 =    jobj.getString("user");
                        String pass1 =    jobj.getString("pass");
                        String et_par_add1 =    jobj.getString("et_par_add");
                        String et_nation1 =    jobj.getString("et_nation");
                        String et_relig1 =    jobj.getString("et_relig");
                        String et_caste1 =    jobj.getString("et_caste");
                        String et_category1 =    jobj.getString("et_category");
                        String et_gender1 =    jobj.getString("et_gender");
                        String et_bg1 =    jobj.getString("et_bg");
                        String et_height1 =    jobj.getString("et_height");
                        String et_weight1 =    jobj.getString("et_weight");
                        String et_pan_no1 =    jobj.getString("et_pan_no");
                        String et_mat_st1 =    jobj.getString("et_mat_st");
                        String et_pass_no1 =    jobj.getString("et_pass_no");
                        String et_hobbies1 =    jobj.getString("et_hobbies");
                        String et_iden1 =    jobj.getString("et_iden");
                        String et_tw1 =    jobj.getString("et_tw");
                        String et_fw1 =    jobj.getString("et_fw");
                        String et_ctw1 =    jobj.getString("et_ctw");
                        String et_cfw1 =    jobj.getString("et_cfw");
                        String et_dr_lice_no1 =    jobj.getString("et_dr_lice_no");
                        String et_near_rail_stat1 =    jobj.getString("et_near_rail_stat");
                        String et_near_airport1 =    jobj.getString("et_near_airport");
                        String et_near_police1 =    jobj.getString("et_near_police");
                        String et_home_detail1 =    jobj.getString("et_home_detail");
                        String et_home_lone1 =    jobj.getString("et_home_lone");
                        String et_major_dise1 =    jobj.getString("et_major_dise");
                        String  et_aller1  =  jobj.getString("et_aller");
                        // The reply key is et_lan_known, which differs from both the field name
                        // and its layout id.
                        String et_lang =    jobj.getString("et_lan_known");
                        String et_agri_land1 =    jobj.getString("et_agri_land");
                        String et_agri_land_area1 =    jobj.getString("et_agri_land_area");
                        String et_non_irr1 =    jobj.getString("et_non_irr");
                        String et_non_irr_area1 =    jobj.getString("et_non_irr_area");
                        String et_insurance1 =    jobj.getString("et_insurance");
                        String et_bank_name1 =    jobj.getString("et_bank_name");
                        String et_branch_name1 =    jobj.getString("et_branch_name");
                        String  et_acc_no1  =  jobj.getString("et_acc_no");
                        String et_acc_type1 =    jobj.getString("et_acc_type");
                        String et_micr_code1 =    jobj.getString("et_micr_code");
                        String et_qua1 =    jobj.getString("et_qua");
                        String et_pass_year1 =    jobj.getString("et_pass_year");
                        String et_school_name1 =    jobj.getString("et_school_name");
                        String et_univer1 =    jobj.getString("et_univer");
                        String et_per1 =    jobj.getString("et_per");
                        String et_gra1 =    jobj.getString("et_gra");
                        String et_fam1 =    jobj.getString("et_fam");
                        String et_nomi1 =    jobj.getString("et_nomi");
                        String et_joining_date1 =    jobj.getString("et_joining_date");
                        String et_designation1 =    jobj.getString("et_designation");
                        String et_emp_id1 =    jobj.getString("et_emp_id");
                        String et_dept1 =    jobj.getString("et_dept");
                        String et_head_quar1 =    jobj.getString("et_head_quar");
                        String et_name_imme1 =    jobj.getString("et_name_imme");
                        String et_pre_emp_detail1 =    jobj.getString("et_pre_emp_detail");
                        // Reads et_major_dise a second time; this copy is the one shown in
                        // et_disease.
                        String et_Disease =    jobj.getString("et_major_dise");

                        // Keys map to views mostly by matching names; user1 goes to et_user and
                        // et_lang to et_Lang.
                        et_name.setText(et_name1);
                        et_add.setText(et_add1);
                        et_email.setText(et_email1);
                        et_contact.setText(et_contact1);
                        et_location.setText(et_location1);
                        et_join_date.setText(et_join_date1);
                        et_birth_date.setText(et_birth_date1);
                        et_desig.setText(et_desig1);
                        et_user.setText(user1);
                        txtet_et_par_add.setText(et_par_add1);
                        txtet_et_nation.setText(et_nation1);
                        txtet_et_relig.setText(et_relig1);
                        txtet_et_caste.setText(et_caste1);
                        et_category.setText(et_category1);
                        et_gender.setText(et_gender1);
                        et_bg.setText(et_bg1);
                        et_height.setText(et_height1);
                        et_weight.setText(et_weight1);
                        et_pan_no.setText(et_pan_no1);
                        et_mat_st.setText(et_mat_st1);
                        et_pass_no.setText(et_pass_no1);
                        et_hobbies.setText(et_hobbies1);
                        et_dr_lice_no.setText(et_dr_lice_no1);
                        et_near_rail_stat.setText(et_near_rail_stat1);
                        et_near_police.setText(et_near_police1);
                        et_home_detail.setText(et_home_detail1);
                        et_home_lone.setText(et_home_lone1);
                        et_Lang.setText(et_lang);
                        et_agri_land.setText(et_agri_land1);
                        et_agri_land_area.setText(et_agri_land_area1);
                        et_non_irr.setText(et_non_irr1);
                        et_non_irr_area.setText(et_non_irr_area1);
                        et_insurance.setText(et_insurance1);
                        et_bank_name.setText(et_bank_name1);
                        et_branch_name.setText(et_branch_name1);
                        et_acc_no.setText(et_acc_no1);
                        et_acc_type.setText(et_acc_type1);
                        et_micr_code.setText(et_micr_code1);
                        et_qua.setText(et_qua1);
                        et_pass_year.setText(et_pass_year1);
                        et_school_name.setText(et_school_name1);
                        et_univer.setText(et_univer1);
                        et_per.setText(et_per1);
                        et_gra.setText(et_gra1);
                        et_fam.setText(et_fam1);
                        et_nomi.setText(et_nomi1);
                        et_joining_date.setText(et_joining_date1);
                        et_dept.setText(et_dept1);
                        et_head_quar.setText(et_head_quar1);
                        et_name_imme.setText(et_name_imme1);
                        et_pre_emp_detail.setText(et_pre_emp_detail1);
                        et_disease.setText(et_Disease);


                    }


                } catch (Exception e) {
                    // Catches any exception from parsing or view updates, logs it to standard
                    // output, and tells the user the data could not be read.
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(Activity_Profile_EMP.this, "Unable to read profile data. Please try again.", Toast.LENGTH_LONG).show();
                }

            }
        };
    }

}

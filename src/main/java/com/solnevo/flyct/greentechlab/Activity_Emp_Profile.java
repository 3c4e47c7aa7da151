/*
 * Shows the full details of one employee, whose id arrives in the "EMP_ID" intent extra. onCreate
 * binds the toolbar, the logo link and about two dozen TextViews, then starts the inner empInfo
 * task. That task shows a blocking progress dialog and posts the id as "et_id" to the
 * employee_details endpoint. It parses the reply's "data" array into the activity's string fields.
 * On the UI thread it then copies those strings into the TextViews. The task and the activity
 * share the string fields and pDialog, so the views are only filled once the task has finished.
 */
package com.solnevo.flyct.greentechlab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Emp_Profile extends AppCompatActivity {


    ImageView Img_Logo;
    TextView Txt_fullname,Txt_address, Txt_email, Txt_contactno,Txt_location,Txt_joiningdate,Txt_birthdate,Txt_designation,Txt_username,Txt_password ;
    TextView Txt_nationality,Txt_categoary,Txt_gender,Txt_bloodgroup,Txt_hight,Txt_panno,Txt_passport,Txt_nearstation,Txt_nearairport ;
    TextView Txt_bank,Txt_accountno,Txt_accounttype,Txt_qualification,Txt_weight ;

    String Employee_Id,id,fullname , address,email,contactno,location,joiningdate,birthdate,designation,username,password ;
    String nationality,categoary,gender,bloodgroup,hight,weight,panno,passport,nearstation,nearairport,bank,accountno,accounttype,qualification;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__emp__profile);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Turns on the toolbar's up arrow, whose taps arrive as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        networkUtils = new NetworkUtils();

        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        // Tapping the logo starts Activity_Home on top of this screen; this activity is not
        // finished, so Back returns here.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(intent);
            }
        });

        // If the extra is absent, Employee_Id is null and is still sent as the "et_id" value.
        Employee_Id = getIntent().getStringExtra("EMP_ID");
        System.out.println("###Empid===="+Employee_Id);

        //text view initilization
        Txt_fullname = (TextView)findViewById(R.id.Txt_fullname);
        Txt_address = (TextView)findViewById(R.id.Txt_address); ;
        Txt_email = (TextView)findViewById(R.id.Txt_email);
        Txt_contactno = (TextView)findViewById(R.id.Txt_contactno) ;
        Txt_location = (TextView)findViewById(R.id.Txt_location) ;

        Txt_joiningdate = (TextView)findViewById(R.id.Txt_joiningdate);
        Txt_birthdate  = (TextView)findViewById(R.id.Txt_birthdate);
        Txt_designation = (TextView)findViewById(R.id.Txt_desination);
        Txt_username = (TextView)findViewById(R.id.Txt_username);
        Txt_password = (TextView)findViewById(R.id.Txt_password);
        // Masks the password text so it is shown as dots even though the real value is set in
        // onPostExecute.
        Txt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        Txt_nationality = (TextView)findViewById(R.id.Txt_nationality);
        Txt_categoary  = (TextView)findViewById(R.id.Txt_categoary);
        Txt_gender = (TextView)findViewById(R.id.Txt_gender);
        Txt_bloodgroup = (TextView)findViewById(R.id.Txt_bloodgroup);
        Txt_hight = (TextView)findViewById(R.id.Txt_hight);

        Txt_panno = (TextView)findViewById(R.id.Txt_panno);
        Txt_passport  = (TextView)findViewById(R.id.Txt_passportno);
        Txt_nearstation= (TextView)findViewById(R.id.Txt_nearstation);
        Txt_nearairport = (TextView)findViewById(R.id.Txt_nearairport);
        Txt_bank  = (TextView)findViewById(R.id.Txt_bankname);

        Txt_accountno= (TextView)findViewById(R.id.Txt_accountno);
        Txt_accounttype = (TextView)findViewById(R.id.Txt_accounttype);

        Txt_qualification = (TextView)findViewById(R.id.Txt_qualification);

        // asyncTask to get employee details
        new empInfo().execute();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        switch (item.getItemId()) {
            // After finish() the method still falls through to super and returns its result, so
            // the home item is not reported as consumed here.
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // finish() runs after super.onBackPressed(), so the screen is closed whichever way the
        // back press is handled.
        finish();
    }



    //get employee details
    public class empInfo extends AsyncTask<String, Void, Void> {
        JSONObject sendData;
        JSONObject data;
        /**
         * Set to true only in doInBackground's catch; onPostExecute reads it to decide whether to
         * show a toast.
         */
        boolean loadFailed;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog goes into the activity's pDialog field so that onPostExecute can dismiss
            // it. setCancelable(false) means Back cannot close it while the request runs.
            pDialog = new ProgressDialog(Activity_Emp_Profile.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // The request carries a single pair, "et_id" mapped to Employee_Id.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // Adding employee id here
                nameValuePair.add(new BasicNameValuePair("et_id",Employee_Id));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String s = networkUtils.getNormalResponce("https://backend.example/new_webservices/area_manager/employee_details.php?", nameValuePair);
                Log.i("##", "##" + s);

                // The reply must be a JSON object holding an array under "data".
                // JSONObject.getJSONArray and getString throw when a key is missing or the text is
                // not JSON, which sends control to the catch below.
                data = new JSONObject(s);
                // Parse the JSON response
                JSONArray data1 = data.getJSONArray("data");
                // Every element overwrites the same fields, so only the last element's values are
                // shown. With an empty array every field stays null and the views are set to null.
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);

                    fullname = jobj.getString("et_name");
                    address = jobj.getString("et_add");
                    email= jobj.getString("et_email");
                    contactno = jobj.getString("et_contact");
                    location = jobj.getString("et_location");
                    joiningdate = jobj.getString("et_join_date");
                    birthdate= jobj.getString("et_birth_date");
                    designation = jobj.getString("et_desig");
                    // The login name and password come from the "user" and "pass" keys, and the
                    // password is then displayed in the masked Txt_password.
                    username= jobj.getString("user");
                    password=  jobj.getString("pass");

                    nationality = jobj.getString("et_nation");
                    categoary = jobj.getString("et_category");
                    gender= jobj.getString("et_gender");
                    bloodgroup = jobj.getString("et_bg");
                    hight= jobj.getString("et_height");
                    weight= jobj.getString("et_weight");
                    panno = jobj.getString("et_pan_no");
                    passport= jobj.getString("et_pass_no");
                    nearstation = jobj.getString("et_near_rail_stat");
                    nearairport = jobj.getString("et_near_airport");

                    bank = jobj.getString("et_bank_name");
                    accountno= jobj.getString("et_acc_no");
                    accounttype = jobj.getString("et_acc_type");
                    qualification = jobj.getString("et_qua");
                    }
            } catch (Exception e) {
                // Network errors, parse errors and missing keys all end up here. Any fields
                // assigned before the failure keep their values and are still displayed.
                loadFailed = true;
                System.out.println("Error in http connection "
                        + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, which makes it safe to dismiss the dialog and
            // set view text here.
            pDialog.dismiss();
            if (loadFailed) {
                Toast.makeText(Activity_Emp_Profile.this, "Unable to load employee details", Toast.LENGTH_LONG).show();
            }
            // The views are filled whether or not loadFailed is set, so after a partial failure
            // some fields show data and the rest are empty.
            Txt_fullname.setText(fullname);
            Txt_address.setText(address);
            Txt_email.setText(email);
            Txt_contactno.setText(contactno);
            Txt_location.setText(location);
            Txt_joiningdate.setText(joiningdate);
            Txt_birthdate.setText(birthdate);
            Txt_designation.setText(designation);
            Txt_username.setText(username);
            Txt_password.setText(password);

            Txt_nationality.setText(nationality);
            Txt_categoary.setText(categoary);
            Txt_gender.setText(gender);
            Txt_bloodgroup.setText(bloodgroup);
            Txt_hight.setText(hight);

            Txt_panno.setText(panno);
            Txt_passport.setText(passport);
            Txt_nearstation.setText(nearstation);
            Txt_nearairport.setText(nearairport);
            Txt_bank.setText(bank);

            Txt_accountno.setText(accountno);
            Txt_accounttype.setText(accounttype);

            Txt_qualification.setText(qualification);
        }

    }



}

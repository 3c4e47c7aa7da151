/*
 * Shows the full profile of one customer, chosen by the "cust_id" extra on the launching intent.
 * onCreate binds the toolbar and every TextView, then fills them from one of two sources. When the
 * connectivity check reports no connection, it reads cached Profile rows from SQLite and fills the
 * views at once. Otherwise it runs GetProfile, which fetches the customer as JSON on a background
 * thread and fills the views in onPostExecute. Both paths write the same shared string fields
 * first and then copy them into the views.
 */
package com.solnevo.flyct.greentechlab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import database.Profile;
import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Customer_Profile extends ActionBarActivity {
    NetworkUtils networkUtils;
    Toolbar toolbar;
    private ProgressDialog pDialog;
    TextView txtname, txtnumber, txtaddress1;
    TextView txt_username, txt_password, txt_email;
    ImageView imgEdit;
    /**
     * The str_ fields start as empty strings, so these views show blank text when no row or JSON
     * element sets them. str_landlinenumber has no initializer.
     */
    String str_cname = "", str_contactnumber = "", str_address = "", str_emailid = "", str_landlinenumber, str_username = "";
    String custid;
    Button btn_submit;

    /**
     * Read from the local database in onCreate. The rest of this class does not use it.
     */
    String USERID;
    SQLiteAdapter dbhandle;
    ImageView Img_Logo, img_profilepic;

    TextView FirmName, UserName,Panno,Bankaccountno,Accounttype,Ifccode,Creditlimit,Creaditdays,Securitycheque,Securitydesposite,Postaladdress,Pincode,Statename,
    Telephoneno,Birthdate,Partnername,Partnerbirthdate,Parementaddress,Dateofestablished,Bankaddress,Vattinno,Csttinno,Fertilizerno;

    ImageView back_button;
    /**
     * Hold the loaded values until they are copied into the matching views. They stay null until
     * the offline loop or doInBackground assigns them.
     */
    String FirmName1, UserName1, Panno1,Bankaccountno1,Accounttype1,Ifccode1,Creditlimit1,Creaditdays1,Securitycheque1,Securitydesposite1,Postaladdress1,Pincode1,Statename1,
            Telephoneno1,Birthdate1,Partnername1,Partnerbirthdate1,Parementaddress1,Dateofestablished1,Bankaddress1,Vattinno1,Csttinno1,Fertilizerno1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_profile);
        toolbar = (Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        networkUtils = new NetworkUtils();
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        // Tapping the app logo starts Activity_Home as a new activity. This one stays on the back
        // stack.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        // The adapter is opened just long enough to read the user ID, then closed again. The
        // offline branch below reopens it.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        Intent i = getIntent();

        // The intent must carry extras with a "cust_id" string. That value is the key for both the
        // database lookup and the web request.
        custid = i.getExtras().getString("cust_id");

        System.out.println("####Custid" + custid);
        txtname = (TextView)findViewById(R.id.txtname);
        txtnumber = (TextView)findViewById(R.id.txtnumber);
        txtaddress1 = (TextView)findViewById(R.id.txtaddress1);
        txt_email = (TextView)findViewById(R.id.txt_email);
        FirmName = (TextView) findViewById(R.id.txtfirmname);
        UserName = (TextView)findViewById(R.id.txtusername);
        Panno = (TextView)findViewById(R.id.txtpanno);
        Bankaccountno = (TextView)findViewById(R.id.txtbankaccountno);
        Bankaddress = (TextView)findViewById(R.id.txtbankaddress);
        Accounttype = (TextView)findViewById(R.id.txtaccounttype);
        Ifccode = (TextView)findViewById(R.id.txtifccode);
        Creditlimit = (TextView)findViewById(R.id.txtcreaditlimit);
        Creaditdays = (TextView)findViewById(R.id.txtcreaditdays);
        Securitycheque = (TextView)findViewById(R.id.txtsecuritycheque);
        Securitydesposite = (TextView)findViewById(R.id.txtsecuritydeposite);
        Postaladdress = (TextView)findViewById(R.id.txtpostaladdress);
        Pincode = (TextView)findViewById(R.id.txtpincode);
        Statename = (TextView)findViewById(R.id.txtstatename);
        Telephoneno = (TextView)findViewById(R.id.txttelephoneno);
        Birthdate = (TextView)findViewById(R.id.txtbirthdate);
        Partnername = (TextView)findViewById(R.id.txtpartnername);
        Partnerbirthdate = (TextView)findViewById(R.id.txtpartnerbirthdate);
        Parementaddress = (TextView)findViewById(R.id.txtparmentaddress);
        Dateofestablished = (TextView)findViewById(R.id.txtestablisheddate);
        Bankaddress = (TextView)findViewById(R.id.txtbankaddress);
        Vattinno = (TextView)findViewById(R.id.txtvattinno);
        Csttinno = (TextView)findViewById(R.id.txtcsttinno);
        Fertilizerno = (TextView)findViewById(R.id.txtfertilizerno);


        // Offline: show the profile cached in the local database
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            // All values come from the local profile table for this custid.
            ArrayList<Profile> Product_list = dbhandle.retrieveProfile(custid);
            System.out.println("####size" + Product_list.size());
            // Each row overwrites every field, so with several rows the last one is shown. With
            // zero rows the fields keep their initial values, either empty strings or null.
            for (int j = 0; j < Product_list.size(); j++) {

                str_cname = Product_list.get(j).getname();
                str_contactnumber = Product_list.get(j).getmobileno();
                str_address = Product_list.get(j).getaddress();
                str_emailid = Product_list.get(j).getemail();
                UserName1 = Product_list.get(j).getusername();
                FirmName1 = Product_list.get(j).getfirmname();
                Panno1 = Product_list.get(j).getpanno();
                Bankaccountno1 = Product_list.get(j).getbankaccountno();
                Accounttype1 = Product_list.get(j).getaccounttype();
                Ifccode1 = Product_list.get(j).getrtgsifsccode();
                Creditlimit1 = Product_list.get(j).getcreditlimit();
                Creaditdays1 = Product_list.get(j).getcreditdays();
                Securitydesposite1 = Product_list.get(j).getsecuritydeposite();
                Securitycheque1 = Product_list.get(j).getsecuritychique();
                Postaladdress1 = Product_list.get(j).getpostaladdress();
                Pincode1 = Product_list.get(j).getpincode();
                Statename1 = Product_list.get(j).getstatename();
                Telephoneno1 = Product_list.get(j).gettelephone();
                Birthdate1 = Product_list.get(j).getbirthdate();
                Partnername1 = Product_list.get(j).getpartname();
                Partnerbirthdate1 = Product_list.get(j).getpartbirthdate();
                Parementaddress1 = Product_list.get(j).getparmentaddress();
                Dateofestablished1 = Product_list.get(j).getdateofestablished();
                Bankaddress1 = Product_list.get(j).getbankaddress();
                Vattinno1 = Product_list.get(j).getvattinno();
                Csttinno1 = Product_list.get(j).getcsttinno();
                Fertilizerno1 = Product_list.get(j).getfertilizerno();
            }
            // The adapter is closed before the views are set, because all values are already
            // copied into fields.
            dbhandle.close();
            // This field-to-view mapping is repeated in GetProfile.onPostExecute. A new field has
            // to be added to both, and to both loading loops.
            txtname.setText(str_cname);
            txtaddress1.setText(str_address);
            txtnumber.setText(str_contactnumber);
            txt_email.setText(str_emailid);
            UserName.setText(UserName1);
            Panno.setText(Panno1);
            Accounttype.setText(Accounttype1);
            Bankaccountno.setText(Bankaccountno1);
            Ifccode.setText(Ifccode1);
            Creditlimit.setText(Creditlimit1);
            Creaditdays.setText(Creaditdays1);
            Securitycheque.setText(Securitycheque1);
            Securitydesposite.setText(Securitydesposite1);
            Postaladdress.setText(Postaladdress1);
            Pincode.setText(Pincode1);
            Statename.setText(Statename1);
            Telephoneno.setText(Telephoneno1);
            Birthdate.setText(Birthdate1);
            Partnername.setText(Partnername1);
            Partnerbirthdate.setText(Partnerbirthdate1);
            Parementaddress.setText(Parementaddress1);
            Dateofestablished.setText(Dateofestablished1);
            Bankaddress.setText(Bankaddress1);
            Vattinno.setText(Vattinno1);
            Csttinno.setText(Csttinno1);
            Fertilizerno.setText(Fertilizerno1);
            FirmName.setText(FirmName1);

        } else {
            // Online path: the views stay as inflated until the task's onPostExecute runs on the
            // UI thread.
            new GetProfile().execute();
        }

    }

    /**
     * Network loader for the profile. It is started with no arguments, so params is unused.
     * doInBackground only fills the activity's string fields, and onPostExecute moves them into
     * the views. This split keeps network and JSON work off the UI thread and view updates on it.
     */
    public class GetProfile extends AsyncTask<String, Void, Void> {


        JSONObject data, sendData;
        String success;
        /**
         * Set on the background thread when any exception occurs during the request or parsing.
         * Read afterwards in onPostExecute to decide whether to show the data.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is kept in the activity field so onPostExecute can dismiss it. Making it
            // non-cancelable blocks the screen until the task finishes.
            pDialog = new ProgressDialog(Activity_Customer_Profile.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // The request carries a single parameter, cust_id.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("cust_id", custid));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                Log.i("", "##" + nameValuePair.toString());
                // The response must be a JSON object with a "cust_details" array. Otherwise the
                // JSONObject constructor or getJSONArray throws, and the catch below marks the
                // task as failed.
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/customer_specific.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);

                JSONArray custDetails = data.getJSONArray("cust_details");
                // As in the offline loop, each array element overwrites the fields, so the last
                // element wins. An empty array leaves every field unchanged while failed stays
                // false.
                for (int i = 0; i < custDetails.length(); i++) {
                    JSONObject jobj = custDetails.getJSONObject(i);


                    // getString throws when a key is missing. For example, if "partner_dob" is
                    // absent, the fields up to Partnername1 already hold new values. The task is
                    // still marked failed, so onPostExecute shows none of them.
                    str_cname = jobj.getString("cust_name");
                    str_contactnumber = jobj.getString("cust_mob_no");

                    str_address = jobj.getString("cust_addr");

                    str_emailid = jobj.getString("cust_email");
                    UserName1 = jobj.getString("user");
                    FirmName1 = jobj.getString("firm_name");
                    Panno1 = jobj.getString("cust_pan_no");
                    Bankaccountno1 = jobj.getString("cust_bank_acc_no");
                    Accounttype1 = jobj.getString("cust_acc_type");
                    Ifccode1 = jobj.getString("cust_rtgs_ifsc_code");
                    Creditlimit1 = jobj.getString("credit_limit");
                    Creaditdays1 = jobj.getString("credit_days");
                    Securitydesposite1 = jobj.getString("seq_deposit");
                    Securitycheque1 = jobj.getString("seq_cheque");
                    Postaladdress1 = jobj.getString("postal_addr");
                    Pincode1 = jobj.getString("pincode");
                    Statename1 = jobj.getString("state_name");
                    Telephoneno1 = jobj.getString("telephone_no");
                    Birthdate1 = jobj.getString("cust_dob");
                    Partnername1 = jobj.getString("partner_name");
                    Partnerbirthdate1 = jobj.getString("partner_dob");
                    Parementaddress1 = jobj.getString("parmanent_addr");
                    Dateofestablished1 = jobj.getString("establish_date");
                    Bankaddress1 = jobj.getString("cust_bank_addr");
                    Vattinno1 = jobj.getString("cust_vat_tin");
                    Csttinno1 = jobj.getString("cust_c_s_t_tin");
                    Fertilizerno1 = jobj.getString("fertilizer_no");
                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dialog is dismissed before the failure check, so it closes on both success and
            // error.
            if (pDialog.isShowing())
                pDialog.dismiss();

            // On failure the views keep their layout contents and a toast asks the user to retry.
            // Nothing re-runs the task automatically.
            if (failed) {
                Toast.makeText(getApplicationContext(), "Unable to load profile. Please try again.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Same mapping as the offline branch in onCreate, using the values written by
            // doInBackground.
            txtname.setText(str_cname);
            txtaddress1.setText(str_address);
            txtnumber.setText(str_contactnumber);
            txt_email.setText(str_emailid);
            UserName.setText(UserName1);
            Panno.setText(Panno1);
            Accounttype.setText(Accounttype1);
            Bankaccountno.setText(Bankaccountno1);
            Ifccode.setText(Ifccode1);
            Creditlimit.setText(Creditlimit1);
            Creaditdays.setText(Creaditdays1);
            Securitycheque.setText(Securitycheque1);
            Securitydesposite.setText(Securitydesposite1);
            Postaladdress.setText(Postaladdress1);
            Pincode.setText(Pincode1);
            Statename.setText(Statename1);
            Telephoneno.setText(Telephoneno1);
            Birthdate.setText(Birthdate1);
            Partnername.setText(Partnername1);
            Partnerbirthdate.setText(Partnerbirthdate1);
            Parementaddress.setText(Parementaddress1);
            Dateofestablished.setText(Dateofestablished1);
            Bankaddress.setText(Bankaddress1);
            Vattinno.setText(Vattinno1);
            Csttinno.setText(Csttinno1);
            Fertilizerno.setText(Fertilizerno1);
            FirmName.setText(FirmName1);
        }
    }

}

/*
 * Shows the company's details on an About screen. onCreate reads the stored user rows from the
 * local SQLite database to get the setting id, binds every text view, and then picks a source. If
 * NetworkUtil reports no connection, it fills the views from the cached Company rows. Otherwise it
 * posts the setting id to the company detail web service through the shared Volley queue from
 * AppController. A non-cancelable progress dialog covers the request, and the success and error
 * listeners dismiss it; onDestroy dismisses it too if the screen closes while it is still showing.
 * In both branches each record overwrites all the views, so the last record is the one left on
 * screen.
 */
package com.solnevo.flyct.greentechlab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Company;
import database.SQLiteAdapter;
import database.User;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_About extends ActionBarActivity {
    TextView txt_about, txt_bank_name, txt_factory_addr, txt_facebook_link, txt_linkedin_link, txt_twitter_link, txt_godown_addr,
            txt_comp_head_office, txt_comp_vision, txt_comp_mission,txtPurpose,txt_tag,txtemail,txt_phon,txtcomp_addr,txtcomp_name,
            txt_fax,txtvalues;
    ImageView img,Img_Logo;
    Toolbar toolbar;
    /**
     * Created only in makeJsonObjReqGetItem, so it stays null when the offline branch runs;
     * onDestroy checks for null for that reason.
     */
    private ProgressDialog pDialog;
    String comp_name;
    String comp_addr;
    String comp_phone_no;
    String comp_email;
    String comp_fax_no;
    String comp_about;
    /**
     * Both values come from the last user row read in onCreate and stay null if that table is
     * empty; M_Setting_Id is the only request parameter.
     */
    String emp_id,M_Setting_Id;
    /**
     * Set from the comp_logo key of each element of the response array, so after parsing it holds
     * the last element's logo URL.
     */
    String url;
    SQLiteAdapter dbhandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Every iteration overwrites both fields, so with several stored users the last row wins;
        // with none, both stay null.
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        // Tapping the toolbar logo starts Activity_Home with a fresh intent and leaves this screen
        // on the back stack.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        img = (ImageView) findViewById(R.id.textView2);
        txtcomp_name=(TextView)findViewById(R.id.txtcomp_name);
        txtcomp_addr=(TextView)findViewById(R.id.txtcomp_addr);
        txt_phon=(TextView)findViewById(R.id.txt_phon);
        txtemail=(TextView)findViewById(R.id.txtemail);
        txt_tag=(TextView)findViewById(R.id.txt_tag);
        txt_about = (TextView) findViewById(R.id.txt_about);
        txt_bank_name = (TextView) findViewById(R.id.txt_bank_name);
        txt_factory_addr = (TextView) findViewById(R.id.txt_factory_addr);
        txt_facebook_link = (TextView) findViewById(R.id.txt_facebook_link);
        txt_linkedin_link = (TextView) findViewById(R.id.txt_linkedin_link);
        txt_twitter_link = (TextView) findViewById(R.id.txt_twitter_link);
        txt_godown_addr = (TextView) findViewById(R.id.txt_godown_addr);
        txt_comp_head_office = (TextView) findViewById(R.id.txt_comp_head_office);
        txt_comp_vision = (TextView) findViewById(R.id.txt_comp_vision);
        txt_comp_mission = (TextView) findViewById(R.id.txt_comp_mission);
        txtPurpose=(TextView)findViewById(R.id.txt_purpose);
        txtvalues=(TextView)findViewById(R.id.txtvalues);
        // Only this exact status string selects the cached path; any other status string, whatever
        // connection type it reports, sends the network request.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            // Offline: show the company details cached in the local database
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            // Each company row overwrites every view. With two rows the second row's values stay
            // displayed, and with an empty table the views keep their layout defaults.
            ArrayList<Company> Product_list = dbhandle.retrieveAllCompany();
            System.out.println("####size" + Product_list.size());
            for (int i = 0; i < Product_list.size(); i++) {
                String comp_about = Product_list.get(i).getabout();
                System.out.println("#####123" + comp_about);
                String comp_name = Product_list.get(i).getname();
                System.out.println("#####123" + comp_name);
                String url=Product_list.get(i).geturl();
                System.out.println("#####123" + url);
                String comp_addr = Product_list.get(i).getaddress();
                System.out.println("#####123" +comp_addr);
                String comp_phone_no=Product_list.get(i).getphoneno();
                System.out.println("#####123" +comp_phone_no);
                String comp_email=Product_list.get(i).getemail();
                System.out.println("#####123" +comp_email);
                String comp_fax_no=Product_list.get(i).getfax();
                System.out.println("#####123" +comp_fax_no);
                String comp_tagline=Product_list.get(i).gettagline();
                System.out.println("#####123" +comp_tagline);
                String bank_name = Product_list.get(i).getbankname();
                System.out.println("#####123" +bank_name);
                String factory_addr = Product_list.get(i).getaddress();
                System.out.println("#####123" +factory_addr);
                String facebook_link = Product_list.get(i).getfacebook();
                System.out.println("#####123" +facebook_link);
                String linkedin_link = Product_list.get(i).getlinkedin();
                System.out.println("#####123" +linkedin_link);
                String twitter_link = Product_list.get(i).gettwitter();
                System.out.println("#####123" +twitter_link);
                String godown_addr = Product_list.get(i).getgodownaddress();
                System.out.println("#####123" +godown_addr);
                String comp_head_office = Product_list.get(i).getheadoffice();
                System.out.println("#####123" +comp_head_office);
                String comp_vision = Product_list.get(i).getvission();
                System.out.println("#####123" +comp_vision);
                String comp_mission = Product_list.get(i).getmission();
                System.out.println("#####123" +comp_mission);
                String comp_purpose = Product_list.get(i).getpurpose();
                System.out.println("#####123" +comp_purpose);
                String comp_values = Product_list.get(i).getvalue();
                System.out.println("#####123" +comp_values);
                txtcomp_name.setText(comp_name);
                txtcomp_addr.setText(comp_addr);
                txt_phon.setText(comp_phone_no);
                txtemail.setText(comp_email);
                txt_tag.setText(Html.fromHtml(comp_tagline));
                txt_about.setText(comp_about);
                txt_bank_name.setText(bank_name);
                txt_factory_addr.setText(factory_addr);
                txt_facebook_link.setText(facebook_link);
                txt_linkedin_link.setText(linkedin_link);
                txt_twitter_link.setText(twitter_link);
                txt_godown_addr.setText(godown_addr);
                txt_comp_head_office.setText(comp_head_office);
                txt_comp_vision.setText(comp_vision);
                txt_comp_mission.setText(comp_mission);
                txtPurpose.setText(comp_purpose);
                txtvalues.setText(comp_values);
            }
            dbhandle.close();
        } else {
            // The request is asynchronous, so onCreate returns with empty views and they are
            // filled later, when the success listener runs.
            makeJsonObjReqGetItem();
        }
    }
    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is destroyed prevents
        // Android from reporting a leaked window.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    private void makeJsonObjReqGetItem() {
        // Not cancelable, so the user cannot back out of the wait; only the success or error
        // listener removes it.
        pDialog = new ProgressDialog(Activity_About.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // The setting id is sent under the key mseting_id; if no user row existed, the map value
        // is null.
        params.put("mseting_id", M_Setting_Id);
        // Uses the application-wide queue held by AppController, so the request is not tied to
        // this activity's lifetime.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://greentech.example/new_webservices/company_detail.php", params,
                createRequestSuccessListenerItem(), createRequestErrorListenerItem());
        // Adding to the queue starts the POST; the listeners built by the two factory methods
        // below receive the outcome.
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerItem() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed only if it is still up, so a second dismissal is never
                // attempted.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
                // On failure nothing is read from the local company table, so the views keep their
                // layout defaults and only the toast and log record the error.
                Toast.makeText(getApplicationContext(), "Unable to load company details", Toast.LENGTH_SHORT).show();
            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissing before parsing means the dialog closes even if the JSON below turns
                // out to be malformed.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());
                try {
                    // A missing company_details key throws JSONException, which skips the loop and
                    // leaves every view unchanged.
                    JSONArray jsArr = response.getJSONArray("company_details");
                    for (int i = 0; i < jsArr.length(); i++) {
                        JSONObject obj = jsArr.getJSONObject(i);
                        // getString throws if a key is absent, which aborts the loop. Views filled
                        // by earlier elements stay set, while that element and any later ones are
                        // not shown.
                        comp_about = obj.getString("comp_about");
                        comp_name = obj.getString("comp_name");
                        // The logo URL is only stored here; nothing in this method loads it into
                        // an ImageView.
                        url= obj.getString("comp_logo");
                        comp_addr = obj.getString("comp_addr");
                        comp_phone_no= obj.getString("comp_phone_no");
                        comp_email= obj.getString("comp_email");
                        comp_fax_no= obj.getString("comp_fax_no");
                        String comp_tagline= obj.getString("comp_tagline");
                        String bank_name = obj.getString("bank_name");
                        String factory_addr = obj.getString("factory_addr");
                        String facebook_link = obj.getString("facebook_link");
                        String linkedin_link = obj.getString("linkedin_link");
                        String twitter_link = obj.getString("twitter_link");
                        String godown_addr = obj.getString("godown_addr");
                        String comp_head_office = obj.getString("comp_head_office");
                        String comp_vision = obj.getString("comp_vision");
                        String comp_mission = obj.getString("comp_mission");
                        // The server keys for purpose and values are core_purpose and core_values,
                        // unlike the comp_ prefix used for the other company fields.
                        String comp_purpose = obj.getString("core_purpose");
                        String comp_values = obj.getString("core_values");


                        txtcomp_name.setText(comp_name);
                        txtcomp_addr.setText(comp_addr);
                        txt_phon.setText(comp_phone_no);
                        txtemail.setText(comp_email);
                        txt_tag.setText(Html.fromHtml(comp_tagline));
                        txt_about.setText(comp_about);
                        txt_bank_name.setText(bank_name);
                        txt_factory_addr.setText(factory_addr);
                        txt_facebook_link.setText(facebook_link);
                        txt_linkedin_link.setText(linkedin_link);
                        txt_twitter_link.setText(twitter_link);
                        txt_godown_addr.setText(godown_addr);
                        txt_comp_head_office.setText(comp_head_office);
                        txt_comp_vision.setText(comp_vision);
                        txt_comp_mission.setText(comp_mission);
                        txtPurpose.setText(comp_purpose);
                        txtvalues.setText(comp_values);

                    }
                } catch (JSONException e) {
                    // Parse failures are only printed, so the user sees whatever the views held
                    // before, with no toast.
                    e.printStackTrace();
                    System.out.println("## e:" + e);
                }
            }
        };
    }
    /**
     * Loads the image at url into imageView through the shared ImageLoader, showing ico_loading
     * while it fetches and ico_error if the fetch fails.
     */
    private void makeImageRequest( String url, final ImageView imageView) {
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();

        // Spaces are percent-encoded before both the load and the cache lookup, so both use the
        // same key; for example "logo 1.png" becomes "logo%201.png".
        url = url.replace(" ", "%20");
        imageLoader.get(url, ImageLoader.getImageListener(imageView,
                R.drawable.ico_loading, R.drawable.ico_error));

        // Reads the Volley cache entry for the encoded URL right after queuing the load, so on a
        // first load the entry is usually still absent and the block is skipped.
        Cache cache = AppController.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if (entry != null) {

            try {
                // The decoded text exists only inside this try block; UTF-8 is a charset every
                // Java platform must support, so the catch is not expected to run.
                String data = new String(entry.data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }
}

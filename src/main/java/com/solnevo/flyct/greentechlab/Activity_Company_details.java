/*
 * Shows the company's bank name, taken from a web service when the device is online and from the
 * local bank table when it is not. onCreate reads the stored user's customer id and M_Setting_Id,
 * then picks the source. The online path posts M_Setting_Id through the shared AppController
 * request queue and fills the name from the response. The request is tagged with the activity, so
 * onDestroy can cancel it and close the progress dialog.
 */
package com.solnevo.flyct.greentechlab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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
import database.bank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Company_details extends ActionBarActivity {
    TextView txtbankname, txtaccountnumber, txt_ifsc;
    ImageView Img_Logo;
    private ProgressDialog pDialog;
    SQLiteAdapter dbhandle;
    String USERID, emp_id;
    Toolbar toolbar;
    String M_Setting_Id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_details);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // With several stored users, the values from the last one are kept. With none, both stay
        // null.
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        txtbankname = (TextView) findViewById(R.id.txtbankname);
        txtaccountnumber = (TextView) findViewById(R.id.txtaccountnumber);
        txt_ifsc = (TextView) findViewById(R.id.txt_ifsc);
        // Offline is detected by matching the exact text NetworkUtil returns. Any other text takes
        // the online path.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            ArrayList<bank> Product_list = dbhandle.retrieveAllBank();
            System.out.println("####size" + Product_list.size());
            // Each row overwrites the same TextView, so the last bank row is the one shown. With
            // no rows, the field keeps its layout value.
            for (int i = 0; i < Product_list.size(); i++) {
                String Bank_name = Product_list.get(i).getbank_name();
                txtbankname.setText(Bank_name);
            }
            dbhandle.close();
        } else {
            makeJsonGETCompanyBank();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity, so Volley does not deliver its response
        // to the listeners after the screen is gone.
        AppController.getInstance().getRequestQueue().cancelAll(this);
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    private void makeJsonGETCompanyBank() {
        pDialog = new ProgressDialog(Activity_Company_details.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // The stored M_Setting_Id is the only parameter sent.
        params.put("mseting_id", M_Setting_Id);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/company_bank_detail.php", params,
                createRequestSuccessListenerCompanyBank(), createRequestErrorListenerCompanyBank());
        // The tag ties this request to the cancelAll call in onDestroy.
        jsObjRequest.setTag(this);
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCompanyBank() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure only closes the dialog and logs the error, and the bank name keeps
                // whatever text it already had.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCompanyBank() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {

                    // As on the offline path, each entry in company_details overwrites the bank
                    // name, so the last entry is shown. A missing array or bank_name field is
                    // caught and printed, and the name keeps the last value set.
                    JSONArray data1 = response.getJSONArray("company_details");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject data = data1.getJSONObject(i);
                        String bank_name = data.getString("bank_name");
                        txtbankname.setText(bank_name);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
            }
        };
    }
}

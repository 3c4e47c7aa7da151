/*
 * A fragment that lists the water analysis records for the signed-in employee. onCreateView reads
 * the employee id and a settings id from the local user rows, then posts both through the app-wide
 * Volley queue. The success listener parses the returned array into four parallel lists and binds
 * them to the list view through the adapter. The error listener only dismisses the progress dialog
 * and logs the error.
 */
package com.solnevo.flyct.greentechlab;

import adapters.View_Wateranlysis_Adapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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

public class View_Water_Analysis extends Fragment{

    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;

    String emp_id,M_Setting_Id;

    View_Wateranlysis_Adapter leave_holiday_adapter;

    ListView listView;

    /**
     * Parallel lists: index i in each describes the same record, and the adapter reads them side
     * by side, so their lengths must match.
     */
    ArrayList<String> farmer_id_list= new ArrayList<String>();
    ArrayList<String> farmer_name_list= new ArrayList<String>();
    ArrayList<String> Farmer_Address_List= new ArrayList<String>();
    ArrayList<String> Farmer_Date_List= new ArrayList<String>();

    private ProgressDialog pDialog;

    ImageView imageView_appicon;

    TextView txt_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.view_water_analysis, container, false);

        dbhandle=new SQLiteAdapter(getActivity());
        dbhandle.openToRead();
        ArrayList<User> details = dbhandle.retrieveAllUser();
        // Each pass overwrites both ids, so the last user row wins. With no rows, both stay null
        // and are sent that way.
        for (int i = 0; i < details.size(); i++) {

            emp_id=details.get(i).getCust_id();
            System.out.println("####Employee_Id===="+emp_id);
            M_Setting_Id=details.get(i).getStatus_Id();
        }

        dbhandle.close();

        networkUtils = new NetworkUtils();

        listView=(ListView)v.findViewById(R.id.listView);



        // The load runs on every onCreateView, with no connectivity check first.
        makeJsonGETCustomer1();

        return v;

    }


    private void makeJsonGETCustomer1() {

        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The lists are cleared in place, not replaced, so each load starts empty. An adapter set
        // by an earlier load holds these same list objects.
        farmer_id_list.clear();
        farmer_name_list.clear();
        Farmer_Address_List.clear();
        Farmer_Date_List.clear();

        Map<String, String> params = new HashMap<String, String>();

        // mseting_id carries the user's status id, and fk_et_id carries the employee id.
        params.put("mseting_id",M_Setting_Id);
        params.put("fk_et_id",emp_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://reports.agriservice.example/new_webservices/water_anyalisis_list.php?",
                params, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());

        requestQueue.add(jsObjRequest);

    }




    private Response.ErrorListener createRequestErrorListenerCustomer1() {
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

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // Records are appended in response order. If any record fails to parse, the rows
                // read before it stay, and the failure is only printed, with no message shown to
                // the user.
                try {

                    JSONArray data1 = response.getJSONArray("water_analysis_list");
                    for (int i = 0; i < data1.length(); i++) {

                        JSONObject jobj = data1.getJSONObject(i);

                        String Id = jobj.getString("water_analysis_id");
                        String Name = jobj.getString("wa_farmer_name");
                        // Farmer_Address_List receives the wa_farmer_bno field of each record.
                        String Address = jobj.getString("wa_farmer_bno");
                        String Date = jobj.getString("wa_farmer_date_of_sampling");

                        farmer_id_list.add(Id);
                        farmer_name_list.add(Name);
                        Farmer_Address_List.add(Address);
                        Farmer_Date_List.add(Date);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());

                // The adapter is built even when parsing failed, so the list shows only the rows
                // that were read (possibly none).
                leave_holiday_adapter = new View_Wateranlysis_Adapter(getActivity(),farmer_id_list, farmer_name_list,Farmer_Address_List,Farmer_Date_List);
                listView.setAdapter(leave_holiday_adapter);


            }
        };
    }



}

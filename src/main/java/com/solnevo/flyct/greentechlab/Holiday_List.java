/*
 * Displays a holiday list inside a fragment. onCreateView reads the stored user's setting id from
 * the local SQLite table, posts it to a holiday web service, and returns the inflated view before
 * the reply arrives. The reply is parsed into four parallel string lists, one entry per holiday,
 * which are handed to Leave_Holiday_Adapter and set on the ListView. A modal progress dialog
 * covers the screen from the request until either listener runs, and both listeners dismiss it.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Leave_Holiday_Adapter;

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

public class Holiday_List extends Fragment {
    ListView listView;

    Leave_Holiday_Adapter leave_holiday_adapter;

    /**
     * Parallel lists: index i in each belongs to the same holiday row, so they must always be
     * appended together and in the same order.
     */
    ArrayList<String> sr_id_list = new ArrayList<>();
    ArrayList<String> Holiday_Id_List = new ArrayList<>();
    ArrayList<String> Holiday_Date_List = new ArrayList<>();
    ArrayList<String> Holiday_Reason_List = new ArrayList<>();
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    TextView txt_name;
    String emp_id;
    String M_Setting_Id;
    SQLiteAdapter dbhandle;
    ImageView imageView_appicon;

    public Holiday_List() {


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_holiday__list, container, false);
        dbhandle = new SQLiteAdapter(getActivity());
        // The loop overwrites emp_id and M_Setting_Id on every pass, so with several user rows the
        // last one wins, and an empty table leaves both null.
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();

        networkUtils = new NetworkUtils();
        listView = (ListView) v.findViewById(R.id.listView);

        // The request sends M_Setting_Id, so it must run after the database read above.
        makeJsonGETCustomer1();
        return v;

    }

    private void makeJsonGETCustomer1() {

        pDialog = new ProgressDialog(getActivity());
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        // The dialog is not cancelable; only the success or error listener closes it.
        pDialog.setCancelable(false);
        pDialog.show();
        // Fresh lists are created for each request so a repeated call starts empty instead of
        // appending to the previous result.
        sr_id_list = new ArrayList<String>();
        Holiday_Id_List = new ArrayList<String>();
        Holiday_Date_List = new ArrayList<String>();
        Holiday_Reason_List = new ArrayList<String>();

        Map<String, String> params = new HashMap<String, String>();
        params.put("mseting_id", M_Setting_Id);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(
                Request.Method.POST, "https://api.example/new_webservices/leave_report/holiday_list.php", params,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        requestQueue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure only closes the dialog and logs. No adapter is set, so the
                // list stays empty and the user gets no message.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + volleyError.toString());
            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {

        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {
                    JSONArray data1 = jsonObject.getJSONArray("holiday_list");

                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        String Id = jobj.getString("hl_id");
                        String Date = jobj.getString("ht_date");
                        String reason = jobj.getString("ht_name");


                        // Serial numbers are 1-based strings taken from the array position, e.g.
                        // the third holiday gets "3", regardless of hl_id.
                        sr_id_list.add("" + (i + 1));
                        Holiday_Id_List.add(Id);
                        Holiday_Date_List.add(Date);
                        Holiday_Reason_List.add(reason);


                    }
                } catch (Exception ex) {
                    // If a field is missing partway through, rows parsed before the failing one
                    // are kept and still shown below. The toast is skipped when the fragment is no
                    // longer attached to an activity.
                    System.out.println("Error in http connection " + ex.toString());
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Unable to load the complete holiday list", Toast.LENGTH_LONG).show();
                    }
                }
                Log.i("##", "##" + jsonObject.toString());

                // Runs after both success and parse failure, so the adapter always receives
                // whatever rows were collected, possibly none.
                leave_holiday_adapter = new Leave_Holiday_Adapter(getActivity(), sr_id_list,Holiday_Id_List,Holiday_Date_List,Holiday_Reason_List);
                listView.setAdapter(leave_holiday_adapter);
            }
        };


    }


}

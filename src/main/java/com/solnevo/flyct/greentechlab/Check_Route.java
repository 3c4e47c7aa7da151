/*
 * Lists the employees under the signed-in sale officer. onCreateView reads the employee id and
 * status id from the local SQLite user table, then starts a General_Manager task. The task posts
 * both ids to the server, parses the returned ids and names, and binds an Employee_List_Adapter to
 * the ListView on the UI thread. The date and route lists are handed to the adapter but are only
 * cleared, never filled.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Employee_List_Adapter;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Check_Route extends Fragment {
    ListView Employee_List;
    String Employee_Id, M_Setting_Id;
    SQLiteAdapter dbhandle;
    Employee_List_Adapter employee_list_adapter;
    /**
     * Parallel lists shared between the fragment and its task, where index i in each belongs to
     * the same employee.
     */
    ArrayList<String> Employee_Id_List = new ArrayList<String>();
    ArrayList<String> Employee_Name_List = new ArrayList<String>();
    ArrayList<String> Employee_Date_List = new ArrayList<String>();
    ArrayList<String> Employee_Route_List = new ArrayList<String>();
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    public Check_Route() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_check__route, container, false);
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getActivity());
        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        // Each pass overwrites both ids, so the last stored user's values are the ones sent.
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
            M_Setting_Id = userlist.get(i).getStatus_Id();
            System.out.println("###Employee_Id===="+Employee_Id);
        }
        dbhandle.close();
        Employee_List = (ListView)v.findViewById(R.id.Employee_List);
        // The view is returned straight away, and the list is filled later when the task finishes.
        new General_Manager().execute();
        return v;
    }

    /**
     * doInBackground runs off the UI thread and onPostExecute runs on it, so the network call
     * never blocks the UI and the adapter is set only from the UI thread.
     */
    public class General_Manager extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;
        /**
         * Set only when the request or JSON parsing throws, and read in onPostExecute to decide
         * whether to toast.
         */
        boolean loadFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Clearing first keeps a rerun from appending to an earlier result.
            Employee_Id_List.clear();
            Employee_Name_List.clear();
            Employee_Date_List.clear();
            Employee_Route_List.clear();
            String strResponse;
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            // The status id read from the user table is sent as mseting_id alongside et_id.
            nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
            try {
                strResponse = networkUtils.getNormalResponce("https://backend.example/new_webservices/sale_officer/sale_officer_emp_list.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("cust_details");
                System.out.println("####Employeearray=="+data1);
                // Each entry contributes its "fk_et_id" and "et_name", in the same order. An
                // exception part-way through leaves the rows added so far and sets loadFailed.
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    String emp_id = jobj.getString("fk_et_id");
                    String emp_name = jobj.getString("et_name");
                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);
                }
            }catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                loadFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter is built even after a failure, so the rows parsed before the error, or
            // none, are shown together with the toast.
            employee_list_adapter = new Employee_List_Adapter(getActivity(),Employee_Id_List,Employee_Name_List,Employee_Date_List,Employee_Route_List);
            Employee_List.setAdapter(employee_list_adapter);
            if (loadFailed) {
                Toast.makeText(getActivity(), "Unable to load employee list", Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Lets the signed-in employee post today's route and shows the routes the server holds for them.
 * onCreateView takes the employee id and setting id from the local user table, wires the Add
 * button and starts Get_Route_List. Add_Route and Get_Route_List make their network call in
 * doInBackground through NetworkUtils and touch views only in onPostExecute, on the main thread. A
 * successful add starts a fresh Get_Route_List so the new route appears.
 */
package com.solnevo.flyct.greentechlab;

import adapters.My_Route_Adapter;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import config.ProjectConfig;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tab 0 of Route_Adapter: the employee adds today's route and sees the routes added so far.
 */
public class My_Route extends Fragment {
    ListView Route_ListView;
    EditText Edt_Route;
    Button Btn_Add;
    /**
     * Route is set on the main thread just before Add_Route runs, and its background step reads
     * it.
     */
    String Employee_Id, M_Setting_Id, Route;
    SQLiteAdapter dbhandle;
    My_Route_Adapter my_route_adapter;
    /**
     * Replaced as a whole each time a Get_Route_List finishes, never appended to.
     */
    ArrayList<String> Route_Id_List = new ArrayList<String>();
    ArrayList<String> Route_Date_List = new ArrayList<String>();
    ArrayList<String> Route_Data_List = new ArrayList<String>();
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;

    public My_Route() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my__route, container, false);
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getActivity());
        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        // With several stored users the last row's ids are used; with none, both stay null.
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
            M_Setting_Id = userlist.get(i).getStatus_Id();
        }
        dbhandle.close();
        Route_ListView = (ListView) v.findViewById(R.id.Route_List);
        Edt_Route = (EditText) v.findViewById(R.id.Edt_Route);
        Btn_Add = (Button) v.findViewById(R.id.btn_add);
        Btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Route = Edt_Route.getText().toString().trim();
                // Blank or whitespace-only input is refused here. For example, "   " trims to ""
                // and shows the prompt without sending a request.
                if (Route.equals("")) {
                    Toast.makeText(getActivity(), "Please Enter Route.", Toast.LENGTH_SHORT).show();
                } else {
                    new Add_Route().execute();
                }
            }
        });
        new Get_Route_List().execute();
        return v;
    }

    public class Add_Route extends AsyncTask<String, Void, Void> {
        /**
         * Starts empty, so any network or parse failure ends in the not-added branch.
         */
        String success = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
            // The route text is sent under employee_today_root_data, the same key the list reply
            // uses for it.
            nameValuePair.add(new BasicNameValuePair("employee_today_root_data", Route));
            try {
                String strResponse = networkUtils.getNormalResponce(ProjectConfig.Add_Route, nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                // The reply's Sucess field holds a status sentence, not a boolean.
                success = new JSONObject(strResponse).getString("Sucess");
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Only this exact sentence counts as success; any other text shows the failure toast.
            if (success.equals("One Record sucessfully insereted.")) {
                Toast.makeText(getActivity(), "Route Added...!!!", Toast.LENGTH_SHORT).show();
                Edt_Route.setText("");
                // Reloads so the new route shows. The input is cleared only on success, so a
                // failed entry stays in the box and can be sent again.
                new Get_Route_List().execute();
            } else {
                Toast.makeText(getActivity(), "Route Not Added...!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Reads the routes into its own lists, so the list shown while it loads stays as it is. */
    public class Get_Route_List extends AsyncTask<String, Void, Void> {
        ArrayList<String> Ids = new ArrayList<String>();
        ArrayList<String> Dates = new ArrayList<String>();
        ArrayList<String> Routes = new ArrayList<String>();

        @Override
        protected Void doInBackground(String... params) {
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
            nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
            try {
                String strResponse = networkUtils.getNormalResponce(ProjectConfig.Route_List, nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                // Each item of employee_table gives an id, a date and a route text, appended in
                // reply order.
                JSONArray data1 = new JSONObject(strResponse).getJSONArray("employee_table");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    Ids.add(jobj.getString("employee_today_root_id"));
                    Dates.add(jobj.getString("employee_today_root_date"));
                    Routes.add(jobj.getString("employee_today_root_data"));
                }
            } catch (Exception e) {
                // On failure the lists keep whatever was read, possibly nothing, and are still
                // shown.
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The fields are swapped here on the main thread, so the adapter gets lists that are
            // no longer being filled.
            Route_Id_List = Ids;
            Route_Date_List = Dates;
            Route_Data_List = Routes;
            my_route_adapter = new My_Route_Adapter(getActivity(), Route_Id_List, Route_Date_List, Route_Data_List);
            Route_ListView.setAdapter(my_route_adapter);
        }
    }
}

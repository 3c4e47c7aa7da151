/*
 * Builds the app's side navigation drawer. When its view is created it reads the stored user type
 * and the last stored user's name, id, designation and status from the local SQLite store, then
 * fills a RecyclerView with a menu of icons and labels that depends on that role. Taps return
 * through itemClicked, which maps each position to a screen to start, a year-selection flow, or a
 * logout that deletes local tables. The year flow queues a Volley POST that fills two parallel
 * id/year lists, and the confirmation dialog offers whatever those lists hold when Yes is tapped.
 * The host activity must call setUp to bind the drawer toggle to its toolbar, and an AsyncTask
 * subclass fetches and logs product details behind a progress dialog.
 */
package com.solnevo.flyct.greentechlab;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing RecyclerViewAdapter.ClickListener lets the adapter report taps back to itemClicked
 * once it is registered in onCreateView.
 */
public class AppNavigationDrawer extends Fragment implements RecyclerViewAdapter.ClickListener{

        /**
         * Created in setUp and stays null until then.
         */
        private ActionBarDrawerToggle mDrawerToggle;
        /**
         * Assigned only in setUp, yet itemClicked calls closeDrawers on it, so setUp has to run
         * before the first tap.
         */
        DrawerLayout mDrawerLayout;
        private RecyclerView drawerListView;
        RecyclerViewAdapter adapter;
        TextView textDrawerView;
        /**
         * Holds the activity view whose id was passed to setUp.
         */
        private View containerView;
        private Context activity;

        SQLiteAdapter dbhandle;
        /**
         * USerTYPE is read in onCreateView, and getData and itemClicked call equals on it, so it
         * must be set before either runs.
         */
        String USerTYPE,userid;

        /**
         * Shared by allProduct, which creates it in onPreExecute and dismisses it in
         * onPostExecute.
         */
        private ProgressDialog pDialog;
        NetworkUtils networkUtils;

        /**
         * Both are copied from the last user row, and getData calls equals on them, so with no
         * user rows they stay null when getData reads them.
         */
        String Designation, Status;

        int total1;
        int total2;

        /**
         * Parallel lists: index i of the id list belongs to index i of the year list, because the
         * response handler always appends to both together.
         */
        ArrayList<String> Msetting_Id_List = new ArrayList<>();
        ArrayList<String> Msetting_Year_List = new ArrayList<>();
        String Setting_Id;
        /**
         * Starts empty, so with no user rows the header reads just "Welcome: ".
         */
        String strname = "";

        /**
         * Fragments need a public no-argument constructor so the framework can recreate them after
         * a configuration change.
         */
        public AppNavigationDrawer() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Log.i("##", "## In App");
            View layout = inflater.inflate(R.layout.fragment_app_navigation_drawer, container, false);

            drawerListView =(RecyclerView)layout.findViewById(R.id.drawerListView);

            textDrawerView = (TextView)layout.findViewById(R.id.textDrawerView);

            // The user type is read in its own open/close cycle before the store is reopened to
            // read the users.
            dbhandle = new SQLiteAdapter(getActivity());
            dbhandle.openToRead();
            USerTYPE = dbhandle.getUSerTYPE();
            dbhandle.close();

            dbhandle.openToRead();
            ArrayList<User> userlist = dbhandle.retrieveAllUser();

            // Each pass overwrites the fields, so after the loop they hold the last row's values.
            // For example, with rows A and B, strname ends as B's name.
            for (int i = 0; i < userlist.size(); i++) {

                strname = userlist.get(i).getCust_name();
                userid = userlist.get(i).getCust_id();

                Designation = userlist.get(i).getDesignation();
                Status = userlist.get(i).getStatus();
                System.out.println("#####Status====="+Status);
            }
            dbhandle.close();

            textDrawerView.setText("Welcome: "+strname);


            // getData must run after the loop because it branches on USerTYPE, Designation and
            // Status, which the loop has just filled.
            adapter = new RecyclerViewAdapter(getActivity(),getData());
            adapter.setClickListener(this);
            drawerListView.setAdapter(adapter);
            drawerListView.setLayoutManager(new LinearLayoutManager(getActivity()));

            return layout;
        }

        /**
         * Picks one fixed pair of icon and label arrays from the user type, designation and
         * status, and turns each index into a DrawerListItem, so menu position i is label i.
         * Employees with designation "Asst.Marketing Manager" or "Director" get a single Logout
         * item. Other employees get twelve items when Status is "0" and six otherwise. Every
         * non-employee type gets twelve.
         */
        public  List<DrawerListItem> getData(){
            List<DrawerListItem > dataList = new ArrayList<>();

            dbhandle.openToRead();
            dbhandle.Get_Total_User();

            // The match is exact, so any other type string, including a different case, falls
            // through to the non-employee menu.
            if(USerTYPE.equals("employee")) {
                // Exact string match, so spacing and punctuation in the stored designation must
                // match for the one-item menu to be chosen.
                if (Designation.equals("Asst.Marketing Manager")){

                    int[] icon = { R.drawable.logout };
                    String[] nameList = {"Logout"};

                    // The bound stops at the shorter of the two arrays, so an extra icon or label
                    // is dropped rather than read past the end.
                    for (int i = 0; i < icon.length && i < nameList.length; i++) {
                        DrawerListItem drawerListItem = new DrawerListItem();
                        drawerListItem.iconId = icon[i];
                        drawerListItem.name = nameList[i];
                        dataList.add(drawerListItem);
                    }

                }else if(Designation.equals("Director")){

                    int[] icon = { R.drawable.logout };
                    String[] nameList = {"Logout"};

                    for (int i = 0; i < icon.length && i < nameList.length; i++) {
                        DrawerListItem drawerListItem = new DrawerListItem();
                        drawerListItem.iconId = icon[i];
                        drawerListItem.name = nameList[i];
                        dataList.add(drawerListItem);
                    }
                }
                else {

                    // Only the exact string "0" selects the twelve-item menu; every other status
                    // value, such as "1", gets the six-item menu.
                    if(Status.equals("0")){

                        // Icons pair with nameList by index, and itemClicked acts on these
                        // positions, so the three orders must change together.
                        int[] icon = {R.drawable.profile, R.drawable.customer, R.drawable.offer, R.drawable.newalert,
                                R.drawable.paymentdetail, R.drawable.payment, R.drawable.contact64, R.drawable.bankdetails,
                                R.drawable.comp,R.drawable.showprice, R.drawable.feedback,R.drawable.logout};

                        String[] nameList = {"My Profile", "My Dealer", "New Offers", "New Alert", "Payment  Detail",
                                "Payment", "Company Profile", "Company Bank Details", "New Order","Price List", "Complaint","Logout"};

                        for (int i = 0; i < icon.length && i < nameList.length; i++) {
                            DrawerListItem drawerListItem = new DrawerListItem();
                            drawerListItem.iconId = icon[i];
                            drawerListItem.name = nameList[i];
                            dataList.add(drawerListItem);
                        }
                    }

                    else{

                        // These six positions are the ones the switch in itemClicked acts on: 0
                        // profile, 1 download, 2 clear, 3 expenses, 4 setting, 5 logout.
                        int[] icon = {R.drawable.profile, R.drawable.database, R.drawable.dustbin,R.drawable.expen,
                                R.drawable.settings,R.drawable.logout};

                        String[] nameList = {"My Profile", "Download Offline Data", "Clear Offline Data","Expenses Bill",
                                "Setting", "Logout"};

                        for (int i = 0; i < icon.length && i < nameList.length; i++) {
                            DrawerListItem drawerListItem = new DrawerListItem();
                            drawerListItem.iconId = icon[i];
                            drawerListItem.name = nameList[i];
                            dataList.add(drawerListItem);
                        }
                    }


                }
            }
            else {

                // The non-employee menu puts "My Orders" at position 1 and Logout at 11, matching
                // the non-employee branch of case 1 and the case 11 label.
                int[] icon = {R.drawable.profile, R.drawable.orders64, R.drawable.offer, R.drawable.newalert,
                        R.drawable.orderreport, R.drawable.payment, R.drawable.paymentreport, R.drawable.companyprofile,
                        R.drawable.feedback, R.drawable.showprice,
                        R.drawable.bankdetails,R.drawable.logout};

                String[] nameList = {"My Profile", "My Orders", "New Offers", "New Alert", "Order Report",
                        "Payment", "Payment Report", "Company Profile",  "Complaint", "Show Price",
                        "Company Bank Details","Logout"};

                for (int i = 0; i < icon.length && i < nameList.length; i++) {
                    DrawerListItem drawerListItem = new DrawerListItem();
                    drawerListItem.iconId = icon[i];
                    drawerListItem.name = nameList[i];
                    dataList.add(drawerListItem);
                }
            }
            dbhandle.close();

            return dataList;
        }

        /**
         * Called by the host activity with the container id, the DrawerLayout and the Toolbar. It
         * builds the toggle that links the toolbar's home icon to the drawer and registers it for
         * drawer events. syncState is posted to the layout's message queue so it runs after the
         * current pass, once the drawer's open or closed state has been restored.
         */
        public void setUp(int fragmentId, DrawerLayout layout, Toolbar toolbar) {
            containerView = getActivity().findViewById(fragmentId);
            mDrawerLayout = layout;
            // Both overrides only call super, so the toggle keeps its default icon and
            // accessibility behaviour.
            mDrawerToggle = new ActionBarDrawerToggle(getActivity(),layout,toolbar, R.string.drawer_open, R.string.drawer_close){
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                }
            };
            // setDrawerListener replaces any listener set earlier; the toggle needs these open,
            // close and slide events to animate its icon.
            mDrawerLayout.setDrawerListener(mDrawerToggle);

            mDrawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    mDrawerToggle.syncState();
                }
            });
        }

        @Override
        public void itemClicked(View view, int position) {

            // Positions index the list built by getData, so these cases follow the six-item
            // employee menu order (profile, download, clear, expenses, setting, logout);
            // reordering either side changes what a tap opens. Positions 6 to 10 do nothing;
            // position 11 is Logout in the twelve-item menus.
            switch (position) {
                case 0: {

                    // For the two one-item designations, position 0 is Logout. It deletes only the
                    // user row, not the cached tables cleared by case 5.
                    if (USerTYPE.equals("employee")) {

                        if (Designation.equals("Asst.Marketing Manager")) {

                            dbhandle.openToWrite();
                            dbhandle.deleteUser();
                            dbhandle.close();

                            Intent intent = new Intent(getActivity(), Activity_Login.class);
                            startActivity(intent);
                            // finish() keeps Back from returning to the drawer's activity after
                            // logout.
                            getActivity().finish();
                            mDrawerLayout.closeDrawers();
                            break;
                        }else if (Designation.equals("Director")){

                            dbhandle.openToWrite();
                            dbhandle.deleteUser();
                            dbhandle.close();

                            Intent intent = new Intent(getActivity(), Activity_Login.class);
                            startActivity(intent);
                            getActivity().finish();
                            mDrawerLayout.closeDrawers();
                            break;
                        }
                        else {
                            Intent intn = new Intent(getActivity(), Activity_Profile_EMP.class);
                            startActivity(intn);
                            mDrawerLayout.closeDrawers();
                            break;
                        }
                    }else {
                        Intent intn1 = new Intent(getActivity(), Activity_Profile.class);
                        startActivity(intn1);
                        mDrawerLayout.closeDrawers();
                        break;
                    }
                }
                // Employees open the offline download screen here; others open their orders,
                // matching position 1 of each menu.
                case 1:{

                    if (USerTYPE.equals("employee")) {

                        Intent intent = new Intent(getActivity(), Offline_Database_Activity.class);
                        startActivity(intent);
                        mDrawerLayout.closeDrawers();
                        break;

                    }else{

                        Intent intent = new Intent(getActivity(), Activity_myallOrder.class);
                        startActivity(intent);
                        mDrawerLayout.closeDrawers();
                        break;
                    }
                }

                // This case does not check the user type, so position 2 in any menu starts
                // Clear_Offline_Data.
                case 2:{

                    Intent intent = new Intent(getActivity(), Clear_Offline_Data.class);
                    startActivity(intent);
                    mDrawerLayout.closeDrawers();
                    break;
                }

                // A non-employee tap at position 3 only breaks out of the switch, and the drawer
                // stays open.
                case 3:{

                    if (USerTYPE.equals("employee")) {

                        Intent intent = new Intent(getActivity(), Expenses_Bill.class);
                        startActivity(intent);
                        mDrawerLayout.closeDrawers();
                        break;
                    }
                    break;
                }

                case 4: {
                    // The request is queued before the confirmation appears, and the lists fill
                    // asynchronously. The year dialog reads them only when Yes is tapped, so it
                    // lists none if no response has arrived by then.
                    makeJsonGETMasterSetting();
                   alertMessage5("Do you want to change Year ?");
                    mDrawerLayout.closeDrawers();
                    break;
                }

                // Logout here clears the user and the cached district, taluka, place, dealer and
                // crop tables before the login screen. finish() keeps Back from returning to this
                // activity. Position 11 is the same Logout in the twelve-item menus.
                case 5:
                // The two labels share one body. The drawer is not closed here because the
                // activity finishes.
                case 11:{

                    dbhandle.openToWrite();
                    dbhandle.deleteUser();
                    dbhandle.delete_District();
                    dbhandle.delete_Taluka();
                    dbhandle.delete_Place();
                    dbhandle.delete_Dealer();
                    dbhandle.delete_Crop();
                    dbhandle.close();

                    Intent intent = new Intent(getActivity(), Activity_Login.class);
                    startActivity(intent);
                    getActivity().finish();
                    break;
                }
            }
        }
        /**
         * Shows a one-button message popup. setCancelable(false) stops Back and outside taps from
         * closing it, so only the close button dismisses it, and the cancel button is hidden.
         */
        void alertNotLogin(String msg) {

            final Dialog dialog = new Dialog(getActivity());
            //setting custom layout to dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.popup_window);
            TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
            // Prefixing "" turns a null message into the text "null" instead of throwing.
            text.setText("" + msg);


            Button dialogButton = (Button) dialog.findViewById(R.id.close);
            Button cancel =(Button) dialog.findViewById(R.id.cancel);
            cancel.setVisibility(View.GONE);

            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Asks for confirmation, then offers the years loaded by makeJsonGETMasterSetting. No closes
         * the dialog without changing Setting_Id.
         */
        void alertMessage5(String msg){
            AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getActivity());
            myAlertDialog.setMessage(""+msg);
            myAlertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {


                    // The adapter is built when Yes is tapped, so it shows the years loaded up to
                    // that moment, each row inflated from the dorpdowntext layout.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.dorpdowntext,Msetting_Year_List);
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Select Year")
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which indexes both lists alike because the response handler
                                    // appends an id and its year together; the chosen id is stored
                                    // as the user's Status_Id, the mseting_id the screens send.
                                    Setting_Id = Msetting_Id_List.get(which);
                                    System.out.println("####Setting_Id===="+Setting_Id);
                                    dbhandle.openToWrite();
                                    dbhandle.update_Status_Id(Setting_Id);
                                    // The handle is opened for writing and closed around the
                                    // single update, as every other database use in this class
                                    // does.
                                    dbhandle.close();

                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            });

            // The empty listener still lets the default button behaviour close the dialog.
            myAlertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {

                }
            });
            myAlertDialog.show();
        }

    /**
     * Clears both lists before each request, so repeated taps on Setting replace the years instead
     * of appending duplicates. The call is a POST with an empty parameter map, sent to the
     * master-setting endpoint, and the listeners below handle the result.
     */
    private void makeJsonGETMasterSetting(){

        Msetting_Id_List.clear();
        Msetting_Year_List.clear();

        Map<String, String> params = new HashMap<String, String>();



        // The app-wide Volley queue is used; the POST carries an empty parameter map.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://api.example/new_webservices/master_seting.php", params,
                createRequestSuccessListenerMasterSetting(),
                createRequestErrorListenerMasterSetting());
        requestQueue.add(jsObjRequest);
    }

    /**
     * A failed request is only logged, so the lists stay empty, as the method above left them.
     */
    private Response.ErrorListener createRequestErrorListenerMasterSetting() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##"+ error.toString());

            }
        };
    }

    /**
     * Reads the "master_seting" array and appends each element's id and year to the parallel lists
     * in order.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerMasterSetting() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // getJSONArray and getString throw when a key is missing or null. The catch
                    // below ends the loop, so entries parsed before the bad one stay in both lists
                    // and the lists keep equal length.
                    JSONArray data = response.getJSONArray("master_seting");
                    for (int i = 0; i < data.length(); i++) {

                        JSONObject jobj = data.getJSONObject(i);

                        String Id = jobj.getString("mseting_id");
                        String Year = jobj.getString("mseting_year");

                        Msetting_Id_List.add(Id);
                        Msetting_Year_List.add(Year);

                    }

                }catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
            }
        };
    }


    /**
     * An inner AsyncTask. onPreExecute shows the progress dialog on the UI thread, doInBackground
     * fetches and parses the product details off it, and onPostExecute dismisses the dialog on the
     * UI thread.
     */
    public class allProduct extends AsyncTask<String,Void,Void>
        {
            JSONObject data;
            String success;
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
                try {

                    String strResponse;

                    // The response is fetched synchronously, which is why this runs in
                    // doInBackground rather than on the UI thread.
                    strResponse = networkUtils.getResponce("https://api.example/new_webservices/off_product_detail.php");


                    Log.i("##","##"+strResponse);
                    // Any parse or network exception is caught below and the method still returns
                    // null, so onPostExecute runs and the dialog is dismissed either way.
                    data=new JSONObject(strResponse);
                    JSONArray   jsArr = data.getJSONArray("product_details");

                    // Each product's fields go into locals only, and only the packing name is
                    // printed; nothing is stored.
                    for (int i = 0; i < jsArr.length(); i++) {

                        JSONObject obj = jsArr.getJSONObject(i);

                        int product_d_id =obj.getInt("product_d_id");
                        int product_id = obj.getInt("product_id");
                        String packing = obj.getString("packing");
                        String no_of_units_in_a_case = obj.getString("no_of_units_in_a_case");
                        String ndp_per_ltr_kg = obj.getString("ndp_per_ltr_kg");
                        String mrp_per_ltr_kg= obj.getString("mrp_per_ltr_kg");
                        String mrp_per_unit = obj.getString("mrp_per_unit");
                        String margin = obj.getString("mrp_per_unit");

                        System.out.println("####productpackingname"+packing);
                    }

                }
                catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                return null;
            }
            @Override
            protected void onPostExecute(Void result) {

                super.onPostExecute(result);
                // The dialog is dismissed on the UI thread after the background work ends, whether
                // or not parsing failed.
                pDialog.dismiss();

            }
        }


}

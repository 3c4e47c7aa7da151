/*
 * Loads and shows three lists (dealer, farmer and expense entries) for the report whose id arrives
 * in the "Dwr_id" intent extra, each from its own web service. onCreate reads that extra and the
 * local user rows, starts one AsyncTask per list and wires a click handler to each ListView. Each
 * task fills a group of index-aligned ArrayLists on its background thread, one entry per JSON row,
 * then binds an adapter and resizes its ListView on the UI thread. A click copies the row at the
 * clicked position from every list of its group into single-value fields, and a popup method reads
 * those fields into a dialog.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Dealer_Adapter;
import adapters.Expenses_Adapter;
import adapters.Farmer_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Show_Daily_Report extends AppCompatActivity {

    /**
     * Dealer lists, kept in parallel: index i of every list here describes the same row of the
     * dealer response, and the click handler relies on that alignment when it reads one position
     * from each list.
     */
    ArrayList<String> dealer_id_list=new ArrayList<>();
    ArrayList<String> dealer_name_list=new ArrayList<>();
    ArrayList<String> dealer_number_list=new ArrayList<>();
    ArrayList<String> dealer_order_list=new ArrayList<>();
    ArrayList<String> dealer_supply_list=new ArrayList<>();
    ArrayList<String> dealer_collection_list=new ArrayList<>();
    ArrayList<String> dealer_nf_list=new ArrayList<>();
    ArrayList<String> dealer_date_list=new ArrayList<>();
    ArrayList<String> dealer_dist_list=new ArrayList<>();
    ArrayList<String> dealer_tal_list=new ArrayList<>();
    ArrayList<String> dealer_place_list=new ArrayList<>();
    ArrayList<String> dealer_remark_list=new ArrayList<>();

    /**
     * Farmer lists, kept parallel the same way; the farmer task fills them and its adapter
     * receives all eleven.
     */
    ArrayList<String> farmer_id_list=new ArrayList<>();
    ArrayList<String> farmer_name_list=new ArrayList<>();
    ArrayList<String> farmer_number_list=new ArrayList<>();
    ArrayList<String> farmer_place_list=new ArrayList<>();
    ArrayList<String> farmer_crop_list=new ArrayList<>();
    ArrayList<String> farmer_acarage_list=new ArrayList<>();
    ArrayList<String> farmer_nf_list=new ArrayList<>();
    ArrayList<String> farmer_date_list=new ArrayList<>();
    ArrayList<String> farmer_dist_list=new ArrayList<>();
    ArrayList<String> farmer_tal_list=new ArrayList<>();
    ArrayList<String> farmer_nplace_list=new ArrayList<>();

    /**
     * Expense lists, parallel per expense row; only the id and date lists go to the adapter, and
     * the rest are read when a row is clicked.
     */
    ArrayList<String> exp_id_list=new ArrayList<>();
    ArrayList<String> exp_bus_list=new ArrayList<>();
    ArrayList<String> exp_rail_list=new ArrayList<>();
    ArrayList<String> exp_jeep_list=new ArrayList<>();
    ArrayList<String> exp_fuel_list=new ArrayList<>();
    ArrayList<String> exp_lodge_list=new ArrayList<>();
    ArrayList<String> exp_da_list=new ArrayList<>();
    ArrayList<String> exp_postage_list=new ArrayList<>();
    ArrayList<String> exp_other_list=new ArrayList<>();
    ArrayList<String> exp_date_list=new ArrayList<>();
    ArrayList<String> exp_total_list=new ArrayList<>();
    ArrayList<String> exp_startplace_list=new ArrayList<>();
    ArrayList<String> exp_endplace_list=new ArrayList<>();
    ArrayList<String> exp_startreading_list=new ArrayList<>();
    ArrayList<String> exp_endreading_list=new ArrayList<>();
    ArrayList<String> exp_remark_list=new ArrayList<>();
    ArrayList<String> exp_totalkm_list=new ArrayList<>();


    /**
     * Built in each task's onPostExecute from the lists that task just filled.
     */
    Dealer_Adapter dealer_adapter;
    Farmer_Adapter farmer_adapter;
    Expenses_Adapter exp_adapter;

    private ListView lv_View_dealer;
    private ListView lv_View_farmer;
    private ListView lv_View_expenses;

    /**
     * Ends up holding the customer id of the last user row returned by the local database in
     * onCreate.
     */
    String id;
    /**
     * Per-row values the dealer task overwrites on each pass of its loop before appending them to
     * the lists.
     */
    String dealer_Name,dealer_Number,dealer_Order,dealer_Supply,dealer_Collection,dealer_Dist,
            dealer_Tal,dealer_Place,dealer_NF,dealer_Date,dealer_id,dealer_remark;

    /**
     * Per-row values the farmer task overwrites on each pass of its loop.
     */
    String farmer_Name,farmer_Number,farmer_Place,farmer_Crop,farmer_Acarage,farmer_id,
    farmer_Dist,farmer_Tal,farmer_NF,farmer_Date,farmer_nPlace;

    String exp_Bus,exp_Rail,exp_Jeep,exp_Fuel,exp_Lodging,exp_DA,exp_Postage,exp_Other,exp_Date,exp_Total;
    /**
     * Dwr_id is the report id taken from the launching intent and sent as the "dwr_id" parameter
     * by all three tasks.
     */
    String Dwr_id,exp_id,Str_startplace,Str_endplace,Str_startreading,Str_endreading,Str_expremark,Str_totalkm;

    /**
     * Created and shown by the expense task before it runs, and dismissed when that task finishes.
     */
    private ProgressDialog pDialog;

    /**
     * Shared by the three popup methods; each call replaces it, so the Close button of a popup
     * dismisses whichever dialog is stored here when the button is pressed.
     */
    private AlertDialog dialog;

    SQLiteAdapter dbhandle;

    JSONObject JObj1=null;
    JSONObject JObj2=null;
    JSONObject JObj3=null;
    /**
     * One instance serves the HTTP requests of all three tasks.
     */
    NetworkUtils networkUtils;

    /**
     * Values copied from the clicked row (d*, f*, ex*) so the popup methods can read them without
     * taking parameters; USERID is read from the local database in onCreate.
     */
    String USERID,dName,dNumber,dOrder,dSupply,dCollection,dNF,dDate,dDist,dTal,dPlace,dremark;
    String fName,fNumber,fPlace,fCrop,fAcarage,fNF,fDate,fDist,fTal,fnPlace;
    String exid,exBus,exRail,exJeep,exFuel,exLodging,exDA,exPostage,exOther,exDate,exTotal,
    startplace,endplace,startreading,endreading,expremark,totalkm;


    private int day,month,year;

    String searchDate;


    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__daily__report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be read before the tasks start below, because each task's request is built from
        // this field.
        Dwr_id= getIntent().getStringExtra("Dwr_id");
        System.out.println("###DWR_ID==="+Dwr_id);

        lv_View_dealer=(ListView)findViewById(R.id.lv_view_dealer);
        lv_View_farmer=(ListView)findViewById(R.id.lv_view_farmer);
        lv_View_expenses=(ListView)findViewById(R.id.lv_view_expenses);

        networkUtils=new NetworkUtils();

        // The database is opened for reading, queried and closed before it is opened again for the
        // user list.
        dbhandle=new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID=dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata=dbhandle.retrieveAllUser();
        // Each pass overwrites id, so it keeps the last user's cust_id; with no user rows it stays
        // null.
        for(int i=0;i<userdata.size();i++)
        {
            id=userdata.get(i).getCust_id();
        }
        dbhandle.close();


        // With AsyncTask's default serial executor these run one after another in this order, so
        // the expense task, which owns the progress dialog, finishes last. Its onPreExecute runs
        // during this call, so the dialog appears at once and stays until all three have loaded.
        new View_Dealer_Report().execute();
        new View_Farmer_Report().execute();
        new View_Expenses_Report().execute();


        // position indexes the dealer lists; the row can only be clicked after the adapter was
        // set, so the lists already hold that many entries. The d* fields are filled before
        // ViewDealerReport because the popup reads them directly.
        lv_View_dealer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                dName=dealer_name_list.get(position);
                dNumber=dealer_number_list.get(position);
                dOrder=dealer_order_list.get(position);
                dSupply=dealer_supply_list.get(position);
                dCollection=dealer_collection_list.get(position);
                dDist=dealer_dist_list.get(position);
                dTal=dealer_tal_list.get(position);
                dPlace=dealer_place_list.get(position);
                dNF=dealer_nf_list.get(position);
                dDate=dealer_date_list.get(position);
                dremark=dealer_remark_list.get(position);

                ViewDealerReport("");
            }
        });


        // Copies the clicked farmer row into the f* fields that ViewFarmerReport reads.
        lv_View_farmer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fName=farmer_name_list.get(position);
                fNumber=farmer_number_list.get(position);
                fPlace=farmer_place_list.get(position);
                fCrop=farmer_crop_list.get(position);
                fAcarage=farmer_acarage_list.get(position);
                fNF=farmer_nf_list.get(position);
                fDate=farmer_date_list.get(position);
                fDist=farmer_dist_list.get(position);
                fTal=farmer_tal_list.get(position);
                fnPlace=farmer_nplace_list.get(position);

                ViewFarmerReport("");
            }
        });


        // Copies the clicked expense row, including the trip places, readings, remark and total
        // km, into the fields that ViewExpensesReport reads.
        lv_View_expenses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                exid=exp_id_list.get(position);
                exBus=exp_bus_list.get(position);
                exRail=exp_rail_list.get(position);
                exJeep=exp_jeep_list.get(position);
                exFuel=exp_fuel_list.get(position);
                exLodging=exp_lodge_list.get(position);
                exDA=exp_da_list.get(position);
                exPostage=exp_postage_list.get(position);
                exOther=exp_other_list.get(position);
                exDate=exp_date_list.get(position);
                exTotal=exp_total_list.get(position);
                startplace=exp_startplace_list.get(position);
                endplace=exp_endplace_list.get(position);
                startreading=exp_startreading_list.get(position);
                endreading=exp_endreading_list.get(position);
                expremark=exp_remark_list.get(position);
                totalkm=exp_totalkm_list.get(position);

                ViewExpensesReport("");
            }
        });
    }

    // Action Bar

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button starts Activity_PTR with a fresh intent. finish() is not called here, so
        // this activity stays on the back stack; any other item falls through to the superclass.
        switch(item.getItemId()){
            case android.R.id.home:
                Intent i = new Intent(Show_Daily_Report.this,Activity_PTR.class);
                startActivity(i);

                break;

            default:

                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows msg in a custom popup_window dialog. setCancelable(false) means back presses and
     * outside touches leave it open, so only the Close button dismisses it.
     */
    void alertMessage(String msg)
    {
        // custom dialog
        final Dialog dialog = new Dialog(Show_Daily_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);


        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        // Prefixing "" turns a null msg into the text "null" instead of passing null to setText.
        text.setText(""+msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Shows the dealer row held in the d* fields. The msg argument is not read.
     */
    void ViewDealerReport(String msg)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.popup_daily_report);

        // The dialog is shown before its views are looked up because an AlertDialog inflates the
        // view set on the builder only when it is first shown, and findViewById before that
        // returns null.
        dialog = builder.create();
        dialog.show();


        TextView tv_Name=(TextView) dialog.findViewById(R.id.tv_dealer_name);
        TextView tv_Number=(TextView) dialog.findViewById(R.id.tv_number);
        TextView tv_Order=(TextView) dialog.findViewById(R.id.tv_order);
        TextView tv_Supply=(TextView) dialog.findViewById(R.id.tv_supply);
        TextView tv_Collection=(TextView) dialog.findViewById(R.id.tv_collection);
        TextView tv_Dist=(TextView) dialog.findViewById(R.id.tv_dist);
        TextView tv_Tal=(TextView) dialog.findViewById(R.id.tv_tal);
        TextView tv_Place=(TextView) dialog.findViewById(R.id.tv_place);
        TextView tv_NF=(TextView) dialog.findViewById(R.id.tv_nf);
        TextView tv_Date=(TextView) dialog.findViewById(R.id.tv_date);
        TextView tv_remark=(TextView) dialog.findViewById(R.id.tv_remark);

        // The "" prefix makes a null field display as the text "null"; for example, a missing
        // remark shows "null" rather than an empty view.
        tv_Name.setText(""+dName);
        tv_Number.setText(""+dNumber);
        tv_Order.setText(""+dOrder);
        tv_Supply.setText(""+dSupply);
        tv_Collection.setText(""+dCollection);
        tv_Dist.setText(""+dDist);
        tv_Tal.setText(""+dTal);
        tv_Place.setText(""+dPlace);
        tv_NF.setText(""+dNF);
        tv_Date.setText(""+dDate);
        tv_remark.setText(""+dremark);


        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Shows the farmer row held in the f* fields, using the same view ids as the dealer popup.
     * Each farmer value goes into the view whose id matches the slot it fills: place into tv_order
     * and tv_place, crop into tv_supply, acreage into tv_collection.
     */
    void ViewFarmerReport(String msg)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.popup_farmer_report);

        // Shown first for the same reason as in ViewDealerReport: the layout's views exist only
        // after show().
        dialog = builder.create();
        dialog.show();


        TextView tv_Name=(TextView) dialog.findViewById(R.id.tv_dealer_name);
        TextView tv_Number=(TextView) dialog.findViewById(R.id.tv_number);
        TextView tv_Order=(TextView) dialog.findViewById(R.id.tv_order);
        TextView tv_Supply=(TextView) dialog.findViewById(R.id.tv_supply);
        TextView tv_Collection=(TextView) dialog.findViewById(R.id.tv_collection);
        TextView tv_Dist=(TextView) dialog.findViewById(R.id.tv_dist);
        TextView tv_Tal=(TextView) dialog.findViewById(R.id.tv_tal);
        TextView tv_Place=(TextView) dialog.findViewById(R.id.tv_place);
        TextView tv_NF=(TextView) dialog.findViewById(R.id.tv_nf);
        TextView tv_Date=(TextView) dialog.findViewById(R.id.tv_date);

        tv_Name.setText(""+fName);
        tv_Number.setText(""+fNumber);
        tv_Order.setText(""+fPlace);
        tv_Supply.setText(""+fCrop);
        tv_Collection.setText(""+fAcarage);
        tv_Dist.setText(""+fDist);
        tv_Tal.setText(""+fTal);
        tv_Place.setText(""+fPlace);
        tv_NF.setText(""+fNF);
        tv_Date.setText(""+fDate);



        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }



    /**
     * Shows the expense row held in the ex* and trip fields. Amounts get a " Rs" suffix, so exBus
     * "120" displays as "120 Rs" and a null amount as "null Rs".
     */
    void ViewExpensesReport(String msg)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.popup_expenses_report);

        dialog = builder.create();
        dialog.show();


        TextView tv_startplace=(TextView) dialog.findViewById(R.id.tv_startplace);
        TextView tv_endplace=(TextView) dialog.findViewById(R.id.tv_endplace);
        TextView tv_startred=(TextView) dialog.findViewById(R.id.tv_startreadkm);
        TextView tv_endred=(TextView) dialog.findViewById(R.id.tv_endredkm);
        TextView tv_totalkm=(TextView) dialog.findViewById(R.id.tv_totalkm);
        TextView tv_remark=(TextView) dialog.findViewById(R.id.tv_remark);

        TextView tv_Name=(TextView) dialog.findViewById(R.id.tv_dealer_name);
        TextView tv_Number=(TextView) dialog.findViewById(R.id.tv_number);
        TextView tv_Order=(TextView) dialog.findViewById(R.id.tv_order);
        TextView tv_Supply=(TextView) dialog.findViewById(R.id.tv_supply);
        TextView tv_Collection=(TextView) dialog.findViewById(R.id.tv_collection);
        TextView tv_NF=(TextView) dialog.findViewById(R.id.tv_nf);
        TextView tv_Date=(TextView) dialog.findViewById(R.id.tv_date);
        TextView tv_Other=(TextView) dialog.findViewById(R.id.tv_other);
        TextView tv_Last=(TextView) dialog.findViewById(R.id.tv_last);
        TextView tv_Last1=(TextView) dialog.findViewById(R.id.tv_last1);
        TextView tv_Total=(TextView) dialog.findViewById(R.id.tv_total);

        // The view with the dealer-name id shows the expense id in this layout.
        tv_Name.setText(""+exid);
        tv_Number.setText(exBus+" Rs");
        tv_Order.setText(exRail+" Rs");
        tv_Supply.setText(exJeep+" Rs");
        tv_Collection.setText(exFuel+" Rs");
        tv_NF.setText(exLodging+" Rs");
        tv_Date.setText(exDA+" Rs");
        tv_Other.setText(exPostage+" Rs");
        tv_Last.setText(exOther+" Rs");
        tv_Last1.setText(""+exDate);
        tv_Total.setText(exTotal+" Rs");
        // Trip values are passed without the "" prefix; TextView.setText(null) displays empty
        // text, so a null here shows blank rather than "null".
        tv_startplace.setText(startplace);
        tv_endplace.setText(endplace);
        tv_startred.setText(startreading);
        tv_endred.setText(endreading);
        tv_remark.setText(expremark);
        tv_totalkm.setText(totalkm);



        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }



    /**
     * Loads the dealer rows for Dwr_id on a background thread and binds them to lv_View_dealer on
     * the UI thread.
     */
    public class View_Dealer_Report extends AsyncTask<String, Void, Void>
    {

        String success;
        JSONObject sendData,data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params)
        {
            // Fresh lists are assigned here, on the background thread, and are the ones handed to
            // the adapter in onPostExecute.
            dealer_id_list=new ArrayList<>();
            dealer_name_list=new ArrayList<>();
            dealer_number_list=new ArrayList<>();
            dealer_order_list=new ArrayList<>();
            dealer_supply_list=new ArrayList<>();
            dealer_collection_list=new ArrayList<>();
            dealer_dist_list=new ArrayList<>();
            dealer_tal_list=new ArrayList<>();
            dealer_place_list=new ArrayList<>();
            dealer_nf_list=new ArrayList<>();
            dealer_date_list=new ArrayList<>();

            List<NameValuePair> nameValuePair=new ArrayList<>();
            try
            {
                // The request carries a single parameter, the report id.
                nameValuePair.add(new BasicNameValuePair("dwr_id",Dwr_id));

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                // Blocks this background thread until the service replies; the reply is parsed as
                // a JSON object whose "ptr_delear" array holds one object per dealer row.
                String strResponse=networkUtils.getNormalResponce("https://reports.example/new_webservices/view_ptr_delear.php?",nameValuePair);

                Log.i("##","##" +strResponse);

                // Bad JSON, a missing array or a network error throws and skips to the catch
                // below, leaving the lists with only the rows added so far.
                data=new JSONObject(strResponse);

                JSONArray rows=data.getJSONArray("ptr_delear");

                for(int i=0; i<rows.length(); i++)
                {
                    JSONObject jobj=rows.getJSONObject(i);

                    // getString throws if a key is missing, which ends the loop at that row. For
                    // example, if the third row lacks "remark", the lists keep the first two rows
                    // only.
                    dealer_id=jobj.getString("ptr_did");
                    dealer_Name=jobj.getString("ptr_dname");
                    dealer_Number=jobj.getString("ptr_dmob");
                    dealer_Order=jobj.getString("ptr_dorder");
                    dealer_Supply=jobj.getString("ptr_dsupply");
                    dealer_Collection=jobj.getString("ptr_dcolle");
                    dealer_Dist=jobj.getString("ptr_dis");
                    dealer_Tal=jobj.getString("ptr_taluka");
                    dealer_Place=jobj.getString("ptr_place");
                    dealer_NF=jobj.getString("ptr_nf");
                    dealer_Date=jobj.getString("ptr_ddate");
                    dealer_remark=jobj.getString("remark");

                    Log.d("demo",""+dealer_Name);

                    System.out.println("## name "+dealer_Name);
                    System.out.println("## number "+dealer_Number);
                    System.out.println("## order "+dealer_Order);
                    System.out.println("## supply "+dealer_Supply);
                    System.out.println("## collection "+dealer_Collection);
                    System.out.println("## nf "+dealer_NF);
                    System.out.println("## date "+dealer_Date);


                    // All appends come after every getString of the row, so a row that fails to
                    // parse adds nothing and the lists stay the same length.
                    dealer_id_list.add(dealer_id);
                    dealer_name_list.add(dealer_Name);
                    dealer_number_list.add(dealer_Number);
                    dealer_order_list.add(dealer_Order);
                    dealer_supply_list.add(dealer_Supply);
                    dealer_collection_list.add(dealer_Collection);
                    dealer_dist_list.add(dealer_Dist);
                    dealer_tal_list.add(dealer_Tal);
                    dealer_place_list.add(dealer_Place);
                    dealer_nf_list.add(dealer_NF);
                    dealer_date_list.add(dealer_Date);
                    dealer_remark_list.add(dealer_remark);
                }


            }
            catch (Exception e)
            {
                // The failure is only printed; onPostExecute still runs, and with empty lists the
                // ListView shows no rows.
                System.out.println("Error in http connection "+e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            // The adapter receives only the name, number and place lists; the other dealer lists
            // are read by the click handler.
            dealer_adapter = new Dealer_Adapter(Show_Daily_Report.this, dealer_name_list,dealer_number_list,dealer_place_list);
            // Binds the Adapter to the ListView
            lv_View_dealer.setAdapter(dealer_adapter);

            Utility.setListViewHeightBasedOnChildren(lv_View_dealer);



        }
    }


    /**
     * Same flow as the dealer task for the farmer rows, read from the "report_farmer" array and
     * bound to lv_View_farmer.
     */
    public class View_Farmer_Report extends AsyncTask<String, Void, Void>
    {

        String success;
        JSONObject sendData,data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params)
        {
            // Replaced on the background thread before the request, so a rerun starts from empty
            // lists.
            farmer_id_list=new ArrayList<>();
            farmer_name_list=new ArrayList<>();
            farmer_number_list=new ArrayList<>();
            farmer_place_list=new ArrayList<>();
            farmer_crop_list=new ArrayList<>();
            farmer_acarage_list=new ArrayList<>();
            farmer_nf_list=new ArrayList<>();
            farmer_date_list=new ArrayList<>();
            farmer_dist_list=new ArrayList<>();
            farmer_tal_list=new ArrayList<>();
            farmer_nplace_list=new ArrayList<>();


            List<NameValuePair> nameValuePair=new ArrayList<>();
            try
            {
                nameValuePair.add(new BasicNameValuePair("dwr_id",Dwr_id));

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                // Blocks until the farmer service replies; any failure below is caught and leaves
                // the rows parsed so far.
                String strResponse=networkUtils.getNormalResponce("https://reports.example/new_webservices/view_ptr_farmer.php?",nameValuePair);

                Log.i("##","##" +strResponse);

                data=new JSONObject(strResponse);

                JSONArray rows=data.getJSONArray("report_farmer");

                for(int i=0; i<rows.length(); i++)
                {
                    JSONObject jobj=rows.getJSONObject(i);

                    // A missing key throws at this row and stops the loop; earlier rows remain in
                    // the lists.
                    farmer_Name=jobj.getString("ptr_fname");
                    farmer_Number=jobj.getString("ptr_mob");
                    farmer_Place=jobj.getString("ptr_place");
                    farmer_Crop=jobj.getString("ptr_crop");
                    farmer_Acarage=jobj.getString("ptr_ace");
                    farmer_NF=jobj.getString("ptr_nf");
                    farmer_Date=jobj.getString("ptr_fdate");
                    farmer_Dist=jobj.getString("ptr_dis");
                    farmer_Tal=jobj.getString("ptr_taluka");
                    // Reads the same "ptr_place" key as farmer_Place, so farmer_place_list and
                    // farmer_nplace_list hold equal values.
                    farmer_nPlace=jobj.getString("ptr_place");

                    Log.d("demo",""+dealer_Name);

                    System.out.println("## name "+farmer_Name);
                    System.out.println("## number "+farmer_Number);
                    System.out.println("## place "+farmer_Place);
                    System.out.println("## crop "+farmer_Crop);
                    System.out.println("## acarage "+farmer_Acarage);
                    System.out.println("## nf "+farmer_NF);
                    System.out.println("## date "+farmer_Date);


                    // Appends happen only after every field of the row was read, keeping the
                    // eleven lists equal in length.
                    farmer_id_list.add(farmer_id);
                    farmer_name_list.add(farmer_Name);
                    farmer_number_list.add(farmer_Number);
                    farmer_place_list.add(farmer_Place);
                    farmer_crop_list.add(farmer_Crop);
                    farmer_acarage_list.add(farmer_Acarage);
                    farmer_nf_list.add(farmer_NF);
                    farmer_date_list.add(farmer_Date);
                    farmer_dist_list.add(farmer_Dist);
                    farmer_tal_list.add(farmer_Tal);
                    farmer_nplace_list.add(farmer_nPlace);
                }


            }
            catch (Exception e)
            {
                System.out.println("Error in http connection "+e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            // Unlike the dealer adapter, this one receives every farmer list, in this order.
            farmer_adapter = new Farmer_Adapter(Show_Daily_Report.this, farmer_id_list,farmer_name_list,farmer_number_list,farmer_place_list,
                    farmer_crop_list,farmer_acarage_list,farmer_nf_list,farmer_date_list,farmer_dist_list,farmer_tal_list,farmer_nplace_list);
            // Binds the Adapter to the ListView
            lv_View_farmer.setAdapter(farmer_adapter);
            Utility.setListViewHeightBasedOnChildren(lv_View_farmer);


        }
    }


    /**
     * Loads the expense rows for Dwr_id and binds them to lv_View_expenses, showing a blocking
     * progress dialog while it runs.
     */
    public class View_Expenses_Report extends AsyncTask<String, Void, Void>
    {

        String success;
        JSONObject sendData,data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the UI thread in onPreExecute; setCancelable(false) keeps it up until
            // onPostExecute dismisses it.
            pDialog = new ProgressDialog(Show_Daily_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params)
        {
            // Fresh lists for all seventeen expense columns, replaced before the request.
            exp_id_list=new ArrayList<>();
            exp_bus_list=new ArrayList<>();
            exp_rail_list=new ArrayList<>();
            exp_jeep_list=new ArrayList<>();
            exp_fuel_list=new ArrayList<>();
            exp_lodge_list=new ArrayList<>();
            exp_da_list=new ArrayList<>();
            exp_postage_list=new ArrayList<>();
            exp_other_list=new ArrayList<>();
            exp_date_list=new ArrayList<>();
            exp_total_list=new ArrayList<>();
            exp_startplace_list=new ArrayList<>();
            exp_endplace_list=new ArrayList<>();
            exp_startreading_list=new ArrayList<>();
            exp_endreading_list=new ArrayList<>();
            exp_remark_list=new ArrayList<>();
            exp_totalkm_list=new ArrayList<>();


            List<NameValuePair> nameValuePair=new ArrayList<>();
            try
            {
                nameValuePair.add(new BasicNameValuePair("dwr_id",Dwr_id));

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                // Blocks until the expense service replies; the rows are expected in its
                // "report_excen" array.
                String strResponse=networkUtils.getNormalResponce("https://reports.example/new_webservices/view_ptr_expence.php?",nameValuePair);

                Log.i("##","##" +strResponse);

                data=new JSONObject(strResponse);

                JSONArray rows=data.getJSONArray("report_excen");

                for(int i=0; i<rows.length(); i++)
                {
                    JSONObject jobj=rows.getJSONObject(i);

                    // A missing key throws here and ends the loop at this row; no list has yet
                    // been appended for it.
                    exp_id=jobj.getString("ex_id");
                    exp_Bus=jobj.getString("ex_bus");
                    exp_Rail=jobj.getString("ex_rail");
                    // The jeep amount comes from the "ex_j_b_km" key.
                    exp_Jeep=jobj.getString("ex_j_b_km");
                    exp_Fuel=jobj.getString("ex_fuel");
                    exp_Lodging=jobj.getString("ex_loadg");
                    exp_DA=jobj.getString("ex_d_a");
                    exp_Postage=jobj.getString("ex_postage");
                    exp_Other=jobj.getString("ex_other");
                    exp_Date=jobj.getString("ex_tdate");
                    exp_Total=jobj.getString("ex_total");
                    Str_startplace=jobj.getString("ptr_start_place");
                    Str_endplace=jobj.getString("ptr_end_place");
                    Str_startreading=jobj.getString("ptr_start_reading");
                    Str_endreading=jobj.getString("ptr_end_reading");
                    Str_expremark=jobj.getString("ptr_remark");
                    Str_totalkm=jobj.getString("ptr_total_km");

                    // Trip values are appended before the amount lists, but both sets are added
                    // only after all getString calls succeed, so every expense list gains one
                    // entry per parsed row.
                    exp_startplace_list.add(Str_startplace);
                    exp_endplace_list.add(Str_endplace);
                    exp_startreading_list.add(Str_startreading);
                    exp_endreading_list.add(Str_endreading);
                    exp_remark_list.add(Str_expremark);
                    exp_totalkm_list.add(Str_totalkm);

                    Log.d("demo",""+dealer_Name);

                    System.out.println("##exp_id=="+exp_id);
                    System.out.println("##exp_bus=="+exp_Bus);
                    System.out.println("##exp_rail=="+exp_Rail);
                    System.out.println("##exp_jeep=="+exp_Jeep);
                    System.out.println("##exp_lodge=="+exp_Lodging);
                    System.out.println("##exp_other=="+exp_Other);
                    System.out.println("##exp_date=="+exp_Date);


                    exp_id_list.add(exp_id);
                    exp_bus_list.add(exp_Bus);
                    exp_rail_list.add(exp_Rail);
                    exp_jeep_list.add(exp_Jeep);
                    exp_fuel_list.add(exp_Fuel);
                    exp_lodge_list.add(exp_Lodging);
                    exp_da_list.add(exp_DA);
                    exp_postage_list.add(exp_Postage);
                    exp_other_list.add(exp_Other);
                    exp_date_list.add(exp_Date);
                    exp_total_list.add(exp_Total);

                }


            }
            catch (Exception e)
            {
                // Printed only; onPostExecute still runs and dismisses the progress dialog.
                System.out.println("Error in http connection "+e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The isShowing check keeps dismiss from running on a dialog that is no longer shown.
            if (pDialog.isShowing())
                pDialog.dismiss();


            // Only the id and date lists feed the adapter; the other expense lists are read by the
            // click handler for the popup.
            exp_adapter = new Expenses_Adapter(Show_Daily_Report.this, exp_id_list,exp_date_list);
            // Binds the Adapter to the ListView
            lv_View_expenses.setAdapter(exp_adapter);
            Utility.setListViewHeightBasedOnChildren(lv_View_expenses);

        }
    }


}

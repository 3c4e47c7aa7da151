/*
 * Shows a customer's orders and then the products of a chosen order, both fetched from a web
 * service. onCreate reads the customer id from the local SQLite user table, then starts
 * View_Available_Stock, which fills three parallel lists and binds them to the order list view.
 * Tapping an order stores its id in ordID, swaps the order header and list for the detail ones,
 * and starts View_Details_Stock. The detail task fills the same three list fields with product
 * rows and binds them to the detail list view. Both tasks show the shared progress dialog while
 * they run.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Stock_Detail_Adapter1;
import adapters.View_Stock_Adapter1;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_View_Stock1 extends AppCompatActivity {

    /**
     * USERID is read but only id is sent to the service; id holds the cust_id of the last stored
     * user row.
     */
    String USERID,id;
    /**
     * These three lists run in parallel: index i in each describes one row, and a list-view
     * position is used directly as that index. Both tasks replace them, so after details load they
     * hold product rows, not orders.
     */
    ArrayList<String> ord_id_list = new ArrayList<String>();
    ArrayList<String> promo_tittle_list = new ArrayList<String>();
    ArrayList<String> promo_date_list = new ArrayList<String>();
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    /**
     * Shared by both tasks: each onPreExecute overwrites it, so onPostExecute dismisses whichever
     * dialog was created most recently.
     */
    private ProgressDialog pDialog;
    JSONObject JObj1 = null;
    View_Stock_Adapter1 adapter;
    Stock_Detail_Adapter1 adapter1;
    private ListView lv_View_stock,lv_Detail_stock;
    LinearLayout ll_Stock,ll_Detail;
    /**
     * Scratch fields that each task's parse loop overwrites row by row; they end holding the last
     * row parsed.
     */
    String Ordid,prod_tittle,prod_date;
    /**
     * Set by a tap on the order list and read by View_Details_Stock as the ord_id request
     * parameter.
     */
    String ordID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__view__stock1);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lv_View_stock = (ListView) findViewById(R.id.lv_view_stock);
        lv_Detail_stock = (ListView) findViewById(R.id.lv_detail_stock);
        ll_Stock =(LinearLayout)findViewById(R.id.ll_header);
        ll_Detail = (LinearLayout)findViewById(R.id.ll_detail);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        networkUtils = new NetworkUtils();
        // The handle is opened and closed around each read, so the second openToRead starts from a
        // closed adapter.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites id, so with three users id ends as the third user's cust_id; with
        // no users it stays null.
        for (int i = 0; i<userdata.size();i++){
            id = userdata.get(i).getCust_id();
            Log.d("##id",""+id);
        }
        dbhandle.close();

        // Runs once per activity creation; the list is not refreshed anywhere else in this class.
        new View_Available_Stock().execute();
        lv_View_stock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes ord_id_list; tapping the third row (position 2)
                // takes the third parsed ord_id.
                ordID = ord_id_list.get(position);
                // Hide the order header and list and show the detail ones, so only one list is
                // visible at a time.
                ll_Stock.setVisibility(View.GONE);
                ll_Detail.setVisibility(View.VISIBLE);
                lv_View_stock.setVisibility(View.GONE);
                lv_Detail_stock.setVisibility(View.VISIBLE);
                new View_Details_Stock().execute();
            }
        });
    }
    /**
     * Shows a non-cancelable popup with msg; its close button ends the activity as well as the
     * dialog.
     */
    void alertMessage(String msg){
        final Dialog dialog = new Dialog(Activity_View_Stock1.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished first, then the dialog is dismissed so it does not
                // outlive the window.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar's up arrow closes this screen; the item still goes on to the superclass
            // handler.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Loads the customer's orders; params is ignored and input comes from the id field.
     */
    public class View_Available_Stock extends AsyncTask<String, Void, Void> {
        JSONObject sendData, data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_View_Stock1.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            // Fresh lists replace the fields, so the adapter built afterwards sees only this
            // response's rows.
            ord_id_list = new ArrayList<String>();
            promo_tittle_list = new ArrayList<String>();
            promo_date_list = new ArrayList<String>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // id comes from onCreate and may be null if no user row was stored.
                nameValuePair.add(new BasicNameValuePair("cust_id", id));
                System.out.println("###customerid:=" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/ava_myorder.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // Expects {"report":[{"ord_id","report_title","ord_date"},...]}. Any network or
                // JSON exception leaves the lists with the rows parsed so far, possibly none,
                // and an error message is shown.
                JSONArray data1 = data.getJSONArray("report");
                for (int j = 0; j < data1.length(); j++) {
                    JSONObject jobj = data1.getJSONObject(j);

                    Ordid = jobj.getString("ord_id");
                    prod_tittle = jobj.getString("report_title");
                    prod_date = jobj.getString("ord_date");

                    Log.d("prod_Name", "" + prod_tittle);
                    System.out.println("## name " + prod_tittle);
                    System.out.println("## Packing " + prod_date);

                    // The three adds keep the lists aligned, so a row's id, title and date share
                    // one index.
                    ord_id_list.add(Ordid);
                    promo_tittle_list.add(prod_tittle);
                    promo_date_list.add(prod_date);

                }
            } catch (Exception e) {
                e.printStackTrace();
                // success is set only here; on a normal run it stays null, and the null-safe check
                // in onPostExecute skips the toast.
                success = "0";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            if ("0".equals(success)) {
                Toast.makeText(Activity_View_Stock1.this, "Unable to load orders. Please try again.", Toast.LENGTH_LONG).show();
            }
            // The adapter gets only titles and dates; ids stay in ord_id_list for the click
            // handler.
            adapter = new View_Stock_Adapter1(Activity_View_Stock1.this, promo_tittle_list, promo_date_list);
            lv_View_stock.setAdapter(adapter);


        }

    }

    /**
     * Loads the products of the order in ordID into the same three list fields the order task
     * uses.
     */
    public class View_Details_Stock extends AsyncTask<String, Void, Void> {
        JSONObject sendData, data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_View_Stock1.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            // Replacing these fields drops the order rows, so ord_id_list now holds product ids.
            ord_id_list = new ArrayList<String>();
            promo_tittle_list = new ArrayList<String>();
            promo_date_list = new ArrayList<String>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("ord_id", ordID));
                System.out.println("###customerid:=" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/ava_order_product.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("report");
                for (int j = 0; j < data1.length(); j++) {
                    JSONObject jobj = data1.getJSONObject(j);

                    // The key string is used exactly as written, including its trailing space.
                    Ordid = jobj.getString("ord_pro_id ");
                    prod_tittle = jobj.getString("product_title");
                    // Here prod_date and promo_date_list carry the product quantity, not a date.
                    prod_date = jobj.getString("product_qty");

                    Log.d("prod_Name", "" + prod_tittle);
                    System.out.println("## name " + prod_tittle);
                    System.out.println("## Packing " + prod_date);

                    ord_id_list.add(Ordid);
                    promo_tittle_list.add(prod_tittle);
                    promo_date_list.add(prod_date);

                }
            } catch (Exception e) {
                e.printStackTrace();
                success = "0";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            if ("0".equals(success)) {
                Toast.makeText(Activity_View_Stock1.this, "Unable to load order details. Please try again.", Toast.LENGTH_LONG).show();
            }
            // Binds titles and quantities to the detail list, which the click handler has already
            // made visible.
            adapter1 = new Stock_Detail_Adapter1(Activity_View_Stock1.this, promo_tittle_list, promo_date_list);
            lv_Detail_stock.setAdapter(adapter1);


        }

    }
}

/*
 * Lists the orders of the customer stored in the local database and, when one is tapped, the
 * products and quantities in that order. onCreate reads the customer id from SQLite and starts
 * View_Available_Stock, which fetches the orders over HTTP and fills three parallel lists for the
 * upper list view. A tap stores the order id in ordID, swaps the header layout and order list for
 * the detail layout and list, and starts View_Details_Stock. That task refills the same three list
 * fields with product rows for the lower list. Both tasks share pDialog and those list fields, so
 * what the lists hold depends on which task ran last.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Stock_Detail_Adapter;
import adapters.View_Stock_Adapter;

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

public class Activity_View_Stock extends AppCompatActivity {
    private ListView lv_View_stock, lv_Detail_stock;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    String id,USERID,ordID,Ordid;
    LinearLayout ll_Detail, ll_Stock;
    View_Stock_Adapter adapter;
    Stock_Detail_Adapter adapter1;

    //    all data of tittle
    String prod_tittle,prod_date;
    /**
     * These lists are parallel. ord_id_list holds order ids, or product ids once details are
     * loaded. promo_tittle_list holds titles. promo_date_list holds order dates, or product
     * quantities for details.
     */
    ArrayList<String> ord_id_list = new ArrayList<String>();
    ArrayList<String> promo_tittle_list = new ArrayList<String>();
    ArrayList<String> promo_date_list = new ArrayList<String>();

    JSONObject JObj1 = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_stock);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lv_View_stock = (ListView) findViewById(R.id.lv_view_stock);
        lv_Detail_stock = (ListView) findViewById(R.id.lv_detail_stock);
        ll_Stock = (LinearLayout)findViewById(R.id.ll_header);
        ll_Detail = (LinearLayout)findViewById(R.id.ll_detail);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        networkUtils = new NetworkUtils();

        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each row overwrites id, so the last user row's customer id is used; with no rows, id
        // stays null.
        for (int i = 0; i < userdata.size(); i++) {
            id = userdata.get(i).getCust_id();
            Log.d("##id", "" + id);
        }
        dbhandle.close();

        // Runs after id is set, since the request is built from it on the background thread.
        new View_Available_Stock().execute();

        lv_View_stock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ordID is read before the task starts because View_Details_Stock sends it;
                // position indexes ord_id_list as filled by View_Available_Stock.
                ordID = ord_id_list.get(position);
                ll_Stock.setVisibility(View.GONE);
                ll_Detail.setVisibility(View.VISIBLE);
                lv_View_stock.setVisibility(View.GONE);
                lv_Detail_stock.setVisibility(View.VISIBLE);
                new View_Details_Stock().execute();
            }
        });

    }

    /**
     * Shows a non-cancelable popup with msg; its close button finishes the activity as well as
     * dismissing the dialog.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The toolbar's up arrow, enabled in onCreate, arrives as android.R.id.home and closes the
     * activity; other items just fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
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
     * Fetches the customer's orders; the title and date lists feed the order adapter, and
     * ord_id_list serves tap lookups.
     */
    public class View_Available_Stock extends AsyncTask<String, Void, Void> {
        JSONObject sendData, data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_View_Stock.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Fresh lists on each run, so a reload does not append to earlier rows.
            ord_id_list = new ArrayList<String>();
            promo_tittle_list = new ArrayList<String>();
            promo_date_list = new ArrayList<String>();


            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("cust_id", id));
                System.out.println("###customerid:=" + id);

            } catch (Exception e2) {
                e2.printStackTrace();
            }

            try {
                // The response must be a JSON object with a report array; each element needs
                // ord_id, report_title and ord_date, or getString throws and the loop stops there.
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/ava_myorder.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);

                JSONArray data1 = data.getJSONArray("report");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);

                    Ordid = jobj.getString("ord_id");
                    prod_tittle = jobj.getString("report_title");
                    prod_date = jobj.getString("ord_date");


                    Log.d("prod_Name", "" + prod_tittle);
                    System.out.println("## name " + prod_tittle);
                    System.out.println("## Packing " + prod_date);


                    ord_id_list.add(Ordid);
                    promo_tittle_list.add(prod_tittle);
                    promo_date_list.add(prod_date);
                }
            } catch (Exception e1) {
                Log.e("##", "##", e1);
                // Any exception sets success to "0"; only non-null is tested, and rows parsed
                // before the failure are still bound below.
                success = "0";
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // The toast comes before binding; the adapter is built either way, so an empty or
            // partial list replaces the view.
            if (success != null) {
                Toast.makeText(Activity_View_Stock.this, "Unable to load data", Toast.LENGTH_SHORT).show();
            }

            // ord_id_list is not passed to the adapter; it is kept only for the click handler's
            // position lookup.
            adapter = new View_Stock_Adapter(Activity_View_Stock.this, promo_tittle_list, promo_date_list);
            lv_View_stock.setAdapter(adapter);
        }

    }

    /**
     * Fetches the products of the order whose id is in ordID and binds them to the detail list.
     */
    public class View_Details_Stock extends AsyncTask<String, Void, Void> {
        JSONObject sendData, data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_View_Stock.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // the product rows of the chosen order reuse the order lists
            ord_id_list = new ArrayList<String>();
            promo_tittle_list = new ArrayList<String>();
            promo_date_list = new ArrayList<String>();


            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // Only ord_id is sent; the logged value is the customer id, not the request
                // parameter.
                nameValuePair.add(new BasicNameValuePair("ord_id", ordID));
                System.out.println("###customerid:=" + id);

            } catch (Exception e2) {
                e2.printStackTrace();
            }

            try {
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/ava_order_product.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);

                JSONArray data1 = data.getJSONArray("report");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);

                    // The quantity goes into promo_date_list, so the detail adapter receives
                    // titles and quantities in the two slots the order adapter used for titles and
                    // dates.
                    Ordid = jobj.getString("ord_pro_id ");
                    prod_tittle = jobj.getString("product_title");
                    prod_date = jobj.getString("product_qty");


                    Log.d("prod_Name", "" + prod_tittle);
                    System.out.println("## name " + prod_tittle);
                    System.out.println("## Packing " + prod_date);


                    ord_id_list.add(Ordid);
                    promo_tittle_list.add(prod_tittle);
                    promo_date_list.add(prod_date);
                }
            } catch (Exception e1) {
                Log.e("##", "##", e1);
                // As with the order list, a failure only marks success; rows already added are
                // kept and bound below.
                success = "0";
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            if (success != null) {
                Toast.makeText(Activity_View_Stock.this, "Unable to load data", Toast.LENGTH_SHORT).show();
            }

            // Bound even after a failure, so a partial product list is still shown beneath the
            // toast.
            adapter1 = new Stock_Detail_Adapter(Activity_View_Stock.this, promo_tittle_list, promo_date_list);
            lv_Detail_stock.setAdapter(adapter1);
        }

    }
}

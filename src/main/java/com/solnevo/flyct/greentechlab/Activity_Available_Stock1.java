/*
 * Shows a product list fetched from a web service under a two-tab pager, and keeps a cart count on
 * screen by re-reading it from the local database once a second. onCreate links the tabs to the
 * pager, reads the stored customer id, starts the allProduct task, and sets click handlers that
 * open Activity_Submit_Stock1 when the cart total is above zero and show a popup otherwise. The
 * allProduct task fills mixList off the main thread and then copies it into takeOrder_adapter on
 * the main thread. The polling thread runs until onDestroy sets stopPolling and clears updates
 * still queued on mHandler.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Available_Stock_Adapter1;
import adapters.StockReturnAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Available_Stock1 extends AppCompatActivity {

    String P_Discount;
    LinearLayout layoutorder;
    ListView listview_mix;
    Available_Stock_Adapter1 takeOrder_adapter;
    /**
     * Created as a field, so it is bound to the main thread's looper. The polling thread posts
     * through it, so every database read and TextView update it triggers runs on the main thread.
     */
    Handler mHandler = new Handler();
    /**
     * Volatile so the background polling loop sees the value that onDestroy writes on the main
     * thread. The loop checks it only between one-second sleeps, so it can make one more pass
     * after the flag is set.
     */
    volatile boolean stopPolling = false;
    /**
     * doInBackground replaces this with a fresh list and onPostExecute reads it back. The ListView
     * shows the adapter's contents, not this list.
     */
    ArrayList<Packages> mixList = new ArrayList<Packages>();
    TextView texttotalcount;
    NetworkUtils networkUtils;
    ImageView viewstock;
    ImageView cartimage;
    /**
     * Stays empty when no stored user has a customer id, and the texttotalcount click handler then
     * sends the user to the login screen.
     */
    String custid = "";
    String address = "";
    String mobilenumber = "";
    String name = "";
    TextView txt_name;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__available__stock1);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Two tabs are added here, and getTabCount() below passes that count to
        // StockReturnAdapter, so the pager has one page per tab.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Stock Return"));
        tabLayout.addTab(tabLayout.newTab().setText("List"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        final StockReturnAdapter adapter = new StockReturnAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // This listener moves the tab indicator when the user swipes between pages, while the tab
        // listener below moves the pager when a tab is tapped. Together they keep the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Stock Return");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The cart count opens the cart only for a stored user, as in Activity_Productdetails.
        dbhandle.openToRead();
        // When several stored users have a customer id, the last one returned wins. A user with a
        // null id leaves custid unchanged.
        for (User user : dbhandle.retrieveAllUser())
            if (user.getCust_id() != null)
                custid = user.getCust_id();
        dbhandle.close();
        networkUtils = new NetworkUtils();
        layoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom);
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        cartimage = (ImageView) findViewById(R.id.imageView_search);
        cartimage.setVisibility(View.INVISIBLE);
        viewstock = (ImageView) findViewById(R.id.imageView_view);
        viewstock.setVisibility(View.INVISIBLE);
        texttotalcount = (TextView) findViewById(R.id.texttotalcount);
        texttotalcount.setVisibility(View.INVISIBLE);
        // The task's onPostExecute runs on the main thread after onCreate returns, so
        // takeOrder_adapter, which is assigned just below, is already set when the results are
        // added to it.
        new allProduct().execute();
        takeOrder_adapter = new Available_Stock_Adapter1(this, R.layout.notification_row);
        listview_mix.setAdapter(takeOrder_adapter);
        takeOrder_adapter.setNotifyOnChange(true);
        takeOrder_adapter.notifyDataSetChanged();
        cartimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click reads the current cart total from the database rather than the
                // displayed count, which can be up to a second old.
                int a;
                dbhandle.openToRead();
                a = dbhandle.Get_Total_Cart();
                dbhandle.close();
                if (a > 0) {
                    Intent i = new Intent(getApplicationContext(), Activity_Submit_Stock1.class);
                    startActivity(i);
                } else {
                    alertMessage("Please Select Product.");
                }
            }
        });
        viewstock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_View_Stock1.class);
                startActivity(i);
            }
        });
        texttotalcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no stored user, this click closes the screen and opens the login screen
                // instead of checking the cart.
                if (!custid.equals("")) {
                    int a1;
                    dbhandle.openToRead();
                    a1 = dbhandle.Get_Total_Cart();
                    dbhandle.close();
                    if (a1 > 0) {
                        Intent i = new Intent(getApplicationContext(), Activity_Submit_Stock1.class);
                        startActivity(i);
                    } else {
                        alertMessage("Please Select Product.");
                    }
                } else {
                    finish();
                    Intent intent = new Intent(getApplicationContext(), Activity_Login.class);
                    startActivity(intent);
                }


            }
        });
        // Refresh the cart count once a second
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Exceptions inside the loop, including an interrupted sleep, are ignored, and the
                // loop keeps going until stopPolling is true.
                while (!stopPolling) {
                    try {
                        Thread.sleep(1000);
                        // Only the posting happens on this thread. The database read and the text
                        // update run inside the posted Runnable on the main thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                int a;
                                dbhandle.openToRead();
                                a = dbhandle.Get_Total_Cart();
                                dbhandle.close();
                                texttotalcount.setText("" + a);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
        // Shows zero until the first poll replaces it about a second later.
        texttotalcount.setText("0");
        layoutorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int a;
                dbhandle.openToRead();
                a = dbhandle.Get_Total_Cart();
                dbhandle.close();
                if (a > 0) {
                    Intent i = new Intent(getApplicationContext(), Activity_Submit_Stock1.class);
                    startActivity(i);
                } else {
                    alertMessage("Please Select Product.");
                }
            }
        });
    }

    /**
     * Because setNotifyOnChange(true) was set on the adapter, each add refreshes the ListView on
     * its own.
     */
    private void addToallproduct(Packages item) {
        takeOrder_adapter.add(item);
    }

    /**
     * Loads products in three steps. onPreExecute empties mixList and shows a progress dialog that
     * cannot be cancelled, doInBackground requests and parses the list, and onPostExecute hides
     * the dialog and passes each product to the adapter.
     */
    public class allProduct extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;

        protected void onPreExecute() {
            super.onPreExecute();
            mixList.clear();
            pDialog = new ProgressDialog(Activity_Available_Stock1.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            mixList = new ArrayList<Packages>();
            try {
                String strResponse;
                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
                nameValuePair.add(new BasicNameValuePair("c_id", "1"));
                strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/product_list.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // The response must be a JSON object holding a product_master array. Each element
                // needs an integer product_id and string fields product_name, product_desc,
                // product_img and product_insert_date, or getInt or getString throws.
                JSONArray jsArr = data.getJSONArray("product_master");
                for (int i = 0; i < jsArr.length(); i++) {
                    JSONObject obj = jsArr.getJSONObject(i);
                    int product_id = obj.getInt("product_id");
                    String product_name = obj.getString("product_name");
                    String product_desc = obj.getString("product_desc");
                    String product_img = obj.getString("product_img");
                    // The value is discarded, but getString still throws if the field is missing,
                    // which ends the loop just as any other missing field would.
                    obj.getString("product_insert_date");
                    String detail_desc = "";
                    // Each product starts with an empty detail description, "0", and an empty
                    // string as its last Packages arguments.
                    mixList.add(new Packages(product_id, product_name, product_desc, detail_desc, product_img, "0", ""));
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Products reach the adapter in response order. For example, three parsed entries
            // become three adapter rows, one add call each.
            for (int j = 0; j < mixList.size(); j++) {
                addToallproduct(mixList.get(j));
            }
        }
    }

    /**
     * Shows a popup with the message that the back key cannot dismiss. Only its close button
     * dismisses it, and the screen stays open.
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

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Take appropriate action for each action item click
        switch (menuItem.getItemId()) {

            // The Up arrow closes this screen. The call still reaches the superclass below.
            case android.R.id.home: {
                finish();
                break;
            }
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

    @Override
    protected void onDestroy() {
        // Stops the polling loop and drops cart-count updates already queued on mHandler before
        // the activity is torn down.
        stopPolling = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

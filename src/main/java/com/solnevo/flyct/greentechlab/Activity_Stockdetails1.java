/*
 * Shows one product's name, description and image, fetches its pack variants from a web service
 * into a grid, and keeps a cart count in step with the local SQLite cart. onCreate reads the
 * stored customer id and the product extras from the launching intent. It wires three click
 * targets that open the stock submission screen when the cart has rows, and starts a background
 * loop that posts a count refresh to the main thread every second. mix binds the views and starts
 * an image load and a Volley POST; the success listener parses "product_details" into
 * productdetails objects and adds them to the adapter. The allProduct task does the same fetch
 * plus an image download on a worker thread, and onDestroy stops the polling loop and drops queued
 * refreshes.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Stock_Details_Adaptor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import classes.productdetails;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Stockdetails1 extends AppCompatActivity {

    /**
     * Shared by onCreate, the click handlers and the polling refresh; each use opens it for
     * reading and closes it right after, so no handle stays open between calls.
     */
    SQLiteAdapter dbhandle;
    ListView listview_mix;
    /**
     * Holds parsed pack variants before they are pushed into stockAdapter; mix replaces it with a
     * new list, and allProduct clears it on the main thread and replaces it again on its worker
     * thread.
     */
    ArrayList<productdetails> mixList = new ArrayList<productdetails>();
    Stock_Details_Adaptor stockAdapter;
    Toolbar toolbar;
    ImageView productImage;
    String product_desc, product_url;
    LinearLayout layoutorder;
    ImageView cartimage;
    TextView texttotalcount, txtName, txtDesc;
    Handler mHandler = new Handler();
    /**
     * Stays empty unless mixList has entries at the moment mix finishes.
     */
    String flag = "";
    String product_id, product_name;

    private ProgressDialog pDialog;
    /**
     * An empty custid means no stored user had a non-null customer id; the count label's click
     * sends such a user to the login screen.
     */
    String custid = "", address = "", mobilenumber = "", name = "";
    NetworkUtils networkUtils;
    GridView gridView;
    int selectid;
    /**
     * volatile so the false written by onDestroy on the main thread is seen by the polling thread,
     * which checks it once per pass before sleeping again.
     */
    volatile boolean pollCart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__stockdetails1);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The cart count opens the cart only for a stored user, as in Activity_Productdetails.
        dbhandle.openToRead();
        // If several stored users have a non-null id, the last one returned by retrieveAllUser
        // wins.
        for (User user : dbhandle.retrieveAllUser())
            if (user.getCust_id() != null)
                custid = user.getCust_id();
        dbhandle.close();
        Intent i = getIntent();
        Bundle b = i.getExtras();

        // The launching intent must carry these four extras; they fill the header views and supply
        // the POST parameter and the image URL.
        product_id = b.getString("product_id");
        product_name = b.getString("product_name");
        product_desc = b.getString("product_desc");
        product_url = b.getString("product_url");

        System.out.println("## product_id 1:" + product_id);
        networkUtils = new NetworkUtils();


        layoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom);
        layoutorder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The count is read from the database on each click rather than from the label, so
                // it is current even between the one-second refreshes.
                dbhandle.openToRead();
                int totalCart = dbhandle.Get_Total_Cart();
                dbhandle.close();

                // Only a count of at least one opens the submission screen; a count of zero shows
                // the popup instead.
                if (totalCart > 0) {
                    Intent i = new Intent(getApplicationContext(), Activity_Submit_Stock1.class);
                    startActivity(i);
                } else {
                    alertMessage("Please Select Product.");
                }

            }
        });
        cartimage = (ImageView) findViewById(R.id.imageView_search);

        // Same cart check as the bottom bar, with no customer check.
        cartimage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                int totalCart = 0;
                dbhandle.openToRead();
                totalCart = dbhandle.Get_Total_Cart();
                dbhandle.close();

                if (totalCart > 0) {
                    Intent i = new Intent(getApplicationContext(), Activity_Submit_Stock1.class);
                    startActivity(i);
                } else {
                    alertMessage("Please Select Product.");
                }

            }
        });
        texttotalcount = (TextView) findViewById(R.id.texttotalcount);
        texttotalcount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Unlike the other two targets, this one first needs a stored customer id; without
                // one it closes this screen and opens the login screen.
                if (!custid.equals("")) {
                    int totalCartt = 0;
                    dbhandle.openToRead();
                    totalCartt = dbhandle.Get_Total_Cart();
                    dbhandle.close();

                    if (totalCartt > 0) {
                        Intent i = new Intent(getApplicationContext(), Activity_Submit_Stock1.class);
                        startActivity(i);
                    } else {
                        alertMessage("Please Select Product.");
                    }
                } else {
                    // finish only marks this activity to close, so the login screen is still
                    // started by the next lines.
                    finish();
                    final Intent intent = new Intent(getApplicationContext(), Activity_Login.class);
                    startActivity(intent);
                }
            }
        });
        // Refresh the cart count once a second
        new Thread(new Runnable() {
            public void run() {
                while (pollCart) {
                    try {

                        // Sleeping before the first post means the first refresh lands about one
                        // second after start; until then the label shows the "0" set below. A
                        // count of 3 is shown as the text "3".
                        Thread.sleep(1000);
                        mHandler.post(new Runnable() {
                            public void run() {
                                dbhandle.openToRead();
                                int totalCart = dbhandle.Get_Total_Cart();
                                dbhandle.close();

                                texttotalcount.setText("" + totalCart);

                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
        texttotalcount.setText("0");
        mix();
    }

    /**
     * Both network loads finish later on the main thread, so the adapter built here is empty when
     * the grid gets it and fills as the success listener adds items.
     */
    void mix() {
        mixList = new ArrayList<productdetails>();
        productImage = (ImageView) findViewById(R.id.text2);
        txtName = (TextView) findViewById(R.id.text3);
        txtName.setText(product_name);
        txtDesc = (TextView) findViewById(R.id.text4);
        txtDesc.setText(product_desc);
        gridView = (GridView) findViewById(R.id.gridView);

        makeImageRequest(product_url, productImage);
        makeJsonObjReqGetItem();

        stockAdapter = new Stock_Details_Adaptor(Activity_Stockdetails1.this, R.layout.notification_row);
        gridView.setAdapter(stockAdapter);
        // With notify-on-change on, each later add from the listeners refreshes the grid without a
        // separate notifyDataSetChanged call.
        stockAdapter.setNotifyOnChange(true);
        stockAdapter.notifyDataSetChanged();
        if (mixList.size() > 0) {
            flag = "Mix Fruits Juice";
        }
    }

    private void addToMix(productdetails item) {
        stockAdapter.add(item);
    }

    private void removefromMix(Packages item) {
        stockAdapter.remove(item);
    }

    /**
     * Needs a focused view in the given activity, since the window token passed to the input
     * method comes from getCurrentFocus().
     */
    public static void hidekeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity
                .getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Each call uses the app-wide request queue. product_id goes in the POST params.
     */
    private void makeJsonObjReqGetItem() {
        // The dialog is not cancelable, so it covers the screen until one of the two listeners
        // below dismisses it.
        pDialog = new ProgressDialog(Activity_Stockdetails1.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("product_id", product_id);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Volley delivers the result to one of the two listeners on the main thread, which is why
        // both may touch pDialog and the adapter directly.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://api.example/new_webservices/product_detail.php?", params,
                createRequestSuccessListenerItem(), createRequestErrorListenerItem());
        requestQueue.add(jsObjRequest);
    }

    /**
     * Failure only dismisses the dialog and logs the error; the grid stays empty and the user sees
     * no message.
     */
    private Response.ErrorListener createRequestErrorListenerItem() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The isShowing check keeps the dismiss a no-op when the dialog is already gone.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());
                try {
                    // A missing "product_details" array or a missing field throws JSONException,
                    // which is caught here; items parsed before the failure stay in mixList and
                    // are still added below. For example, if the third of five entries lacks
                    // "vat", the first two reach the grid.
                    JSONArray jsArr = response.getJSONArray("product_details");
                    for (int j = 0; j < jsArr.length(); j++) {
                        JSONObject jsndata = jsArr.getJSONObject(j);

                        int product_d_id = jsndata.getInt("product_d_id");
                        String packing = jsndata.getString("packing");
                        String no_of_units_in_a_case = jsndata.getString("no_of_units_in_a_case");
                        String ndp_per_ltr_kg = jsndata.getString("ndp_per_ltr_kg");
                        String mrp_per_ltr_kg = jsndata.getString("mrp_per_ltr_kg");
                        String mrp_per_unit = jsndata.getString("mrp_per_unit");
                        String vat = jsndata.getString("vat");


                        // This path stores "0" and the item's "vat" in the last two fields,
                        // as allProduct does. The name is the packing
                        // plus the product name in brackets, e.g. packing "1 Ltr" and product "X"
                        // give "1 Ltr(X)".
                        mixList.add(new productdetails(product_d_id, packing + "(" + product_name + ")", no_of_units_in_a_case, ndp_per_ltr_kg, mrp_per_ltr_kg, mrp_per_unit, "0", vat));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the parse whether it finished or stopped part way, so the grid gets
                // whatever was read.
                for (int i = 0; i < mixList.size(); i++) {
                    addToMix(mixList.get(i));
                }
            }
        };
    }

    /**
     * ImageLoader shows ico_loading while it fetches and ico_error if the load fails, then sets
     * the bitmap on the given view when it arrives.
     */
    private void makeImageRequest(String imgURL, ImageView ivw) {
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();

        // If you are using normal ImageView
        imageLoader.get(imgURL, ImageLoader.getImageListener(ivw,
                R.drawable.ico_loading, R.drawable.ico_error));

        Cache cache = AppController.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(imgURL);
        if (entry != null) {
            try {
                String data = new String(entry.data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Not cancelable, so the popup closes only through its close button; the title is always
     * "Welcome" whatever the message.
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

    /**
     * This is a blocking fetch of the same product details plus the product image. Like the
     * Volley path, it reads each item's "vat" value.
     */
    public class allProduct extends AsyncTask<String, Void, Void> {

        /**
         * Holds the parsed response; only doInBackground reads it.
         */
        String success;
        org.json.JSONObject data;
        /**
         * Decoded in doInBackground and handed to the image view in onPostExecute; it stays null
         * if the download or decode fails, and setting a null bitmap clears the image.
         */
        Bitmap mIcon11 = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears the shared list on the main thread before the worker thread builds a new one.
            mixList.clear();
            // Assigns the shared pDialog field, so this task's dialog replaces any dialog mix's
            // request showed; onPostExecute dismisses whichever dialog the field holds then.
            pDialog = new ProgressDialog(Activity_Stockdetails1.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            mixList = new ArrayList<productdetails>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // product_id is the only form field sent, as in the Volley request.
                nameValuePair.add(new BasicNameValuePair("product_id", product_id));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // Any failure in the request or the parse is only printed; items parsed before it
                // stay in mixList, and the image download below still runs.
                String responce = networkUtils.getNormalResponce("https://api.example/new_webservices/product_detail.php?", nameValuePair);
                Log.i("##", "##" + responce);
                data = new JSONObject(responce);
                JSONArray jsArr = data.getJSONArray("product_details");
                for (int j = 0; j < jsArr.length(); j++) {
                    JSONObject jsndata = jsArr.getJSONObject(j);

                    int product_d_id = jsndata.getInt("product_d_id");
                    String packing = jsndata.getString("packing");
                    String no_of_units_in_a_case = jsndata.getString("no_of_units_in_a_case");
                    String ndp_per_ltr_kg = jsndata.getString("ndp_per_ltr_kg");
                    String mrp_per_ltr_kg = jsndata.getString("mrp_per_ltr_kg");
                    String mrp_per_unit = jsndata.getString("mrp_per_unit");
                    String vat = jsndata.getString("vat");


                    mixList.add(new productdetails(product_d_id, packing + "(" + product_name + ")", no_of_units_in_a_case, ndp_per_ltr_kg, mrp_per_ltr_kg, mrp_per_unit, "0", vat));
                }


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            // The image comes from a plain URL stream here, not from Volley's ImageLoader or
            // cache.
            String urldisplay = product_url;

            InputStream in = null;
            try {
                in = new java.net.URL(urldisplay).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            } finally {
                // The stream is closed whatever the decode did, and an error while closing is
                // ignored.
                if (in != null) {
                    try {
                        in.close();
                    } catch (java.io.IOException e) {
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // onPostExecute runs on the main thread, so setting the bitmap and adding items to the
            // adapter are allowed here.
            productImage.setImageBitmap(mIcon11);
            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }

        }

    }

    @Override
    protected void onDestroy() {
        // Clearing pollCart lets the polling thread leave its loop, and
        // removeCallbacksAndMessages(null) drops any refresh already queued on mHandler.
        pollCart = false;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow starts the take-order screen directly rather than only closing
        // this one; super is still called for every item and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                final Intent intent = new Intent(getApplicationContext(), Activity_Take_Order.class);
                startActivity(intent);
                break;

            default:
                break;

        }
        return (super.onOptionsItemSelected(item));
    }


}

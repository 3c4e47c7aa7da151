/*
 * Shows one product's name, description and image, taken from the launching intent, then posts the
 * product id and customer id to a product-detail web service and fills a grid with one row per
 * packing returned. The customer id comes from the last user row in the local SQLite store. A
 * background thread wakes once a second and posts a cart-total read to the main-thread handler,
 * which writes it into the toolbar counter, until onDestroy clears refreshRunning. Tapping the
 * bottom bar, the cart icon or the counter opens order confirmation when the cart has items, and
 * otherwise shows an empty-cart alert. Back and up both lead to the take-order screen.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Productdetails_Adaptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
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
import android.widget.Toast;

import classes.productdetails;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import config.CustomRequest;

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Productdetails extends ActionBarActivity {
    TextView txtName, txtDesc, texttotalcount;
    GridView gridView;
    Toolbar toolbar;
    LinearLayout layoutorder;
    SQLiteAdapter dbhandle;
    /**
     * Parsed packings for this product. mix() replaces it with an empty list, and the success
     * listener appends to it before copying every entry into the adapter.
     */
    ArrayList<productdetails> mixList = new ArrayList<productdetails>();
    Productdetails_Adaptor productdetails_Adaptor;
    /**
     * Emp_Id ends up as the customer id of the last user row, or null when the user table is
     * empty. It is sent to the service as "et_id".
     */
    String product_id, product_name, product_desc, Emp_Id, product_url;
    Handler mHandler = new Handler();
    NetworkUtils networkUtils;
    /**
     * An empty custid means no user row was found. The counter's click handler sends such users to
     * the login screen instead of the cart.
     */
    String flag = "", custid = "", address = "", mobilenumber = "", name = "";
    private ProgressDialog pDialog;
    ImageView productImage, cartimage;
    int selectid;
    ImageView Img_Logo;
    ListView listview_mix;
    /**
     * Volatile so the refresh thread sees the write made on the main thread in onDestroy. It is
     * also read inside each posted runnable, so a runnable already queued at destroy time does not
     * touch the database or views.
     */
    volatile boolean refreshRunning = true;

    @Override
    protected void onDestroy() {
        // Cleared before super so the refresh loop exits after its current one-second sleep.
        refreshRunning = false;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productdetails);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();

        // Each pass overwrites Emp_Id, so only the last row's id is kept. For rows with ids "7"
        // and "9", Emp_Id ends as "9".
        for (int i = 0; i < userlist.size(); i++) {
            Emp_Id = userlist.get(i).getCust_id();

            System.out.println("#####Status=====" + Emp_Id);
        }
        dbhandle.close();
        // With no user rows, Emp_Id stays null and custid keeps its empty default.
        if (Emp_Id != null) {
            custid = Emp_Id;
        }
        Intent i = getIntent();
        // The launching intent must carry extras; the four product values come only from here and
        // are not reloaded later.
        product_id = i.getExtras().getString("product_id");
        product_name = i.getExtras().getString("product_name");
        product_desc = i.getExtras().getString("product_desc");
        product_url = i.getExtras().getString("product_url");
        System.out.println("## product_id 1:" + product_id);
        networkUtils = new NetworkUtils();
        layoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom);
        // Opens order confirmation only when the cart count read from SQLite is above zero.
        // finish() removes this screen, so back from confirmation does not return here.
        layoutorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbhandle.openToRead();
                int cartCount = dbhandle.Get_Total_Cart();
                dbhandle.close();

                if (cartCount > 0) {
                    Intent i = new Intent(getApplicationContext(), Activity_ConfirmOrder.class);
                    startActivity(i);
                    finish();
                } else {

                    alert();
                }
            }
        });
        cartimage = (ImageView) findViewById(R.id.imageView_search);
        // Same cart check as the bottom bar, with no login check.
        cartimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbhandle.openToRead();
                int cartCount = dbhandle.Get_Total_Cart();
                dbhandle.close();

                if (cartCount > 0) {
                    Intent i = new Intent(getApplicationContext(), Activity_ConfirmOrder.class);
                    startActivity(i);
                    finish();
                } else {

                    alert();
                }
            }
        });
        texttotalcount = (TextView) findViewById(R.id.texttotalcount);
        texttotalcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two cart entry points, the counter first requires a customer
                // id.
                if (!custid.equals("")) {
                    dbhandle.openToRead();
                    int cartCount = dbhandle.Get_Total_Cart();
                    dbhandle.close();
                    if (cartCount > 0) {
                        Intent i = new Intent(getApplicationContext(), Activity_ConfirmOrder.class);
                        startActivity(i);
                        finish();
                    } else {

                        alert();
                    }
                } else {
                    // A user with no customer id leaves this screen for login.
                    finish();
                    Intent intent = new Intent(getApplicationContext(), Activity_Login.class);
                    startActivity(intent);
                }
            }
        });
        // Refreshes the cart count shown in the toolbar once a second
        new Thread(new Runnable() {
            public void run() {
                // The sleep runs on the worker thread, but the database read and setText run on
                // the main thread through mHandler, because views may only be changed from the
                // thread that created them.
                while (refreshRunning) {
                    try {
                        Thread.sleep(1000);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The flag may have been cleared between posting and running, for
                                // example when the activity is destroyed during the sleep.
                                if (!refreshRunning) {
                                    return;
                                }
                                dbhandle.openToRead();
                                int cartCount = dbhandle.Get_Total_Cart();
                                dbhandle.close();
                                texttotalcount.setText("" + cartCount);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
        // Shows 0 until the first refresh lands about a second later.
        texttotalcount.setText("0");
        mix();

    }

    /**
     * Shows the product and loads its packings
     */
    void mix() {
        // A fresh list on each call, so items from an earlier call are not added to the adapter
        // again.
        mixList = new ArrayList<productdetails>();
        productImage = (ImageView) findViewById(R.id.text2);
        txtName = (TextView) findViewById(R.id.text3);
        txtName.setText(product_name);
        txtDesc = (TextView) findViewById(R.id.text4);
        txtDesc.setText(product_desc);
        gridView = (GridView) findViewById(R.id.gridView);
        // Glide first shows a thumbnail at half size, then the full image, and keeps both the
        // source and the resized result in its disk cache.
        Glide.with(getApplicationContext())
                .load(product_url)
                .thumbnail(0.5f)

                .crossFade()

                .diskCacheStrategy(DiskCacheStrategy.ALL)

                .into(productImage);
        // The adapter starts empty; rows are added only by addToMix after the response is parsed.
        productdetails_Adaptor = new Productdetails_Adaptor(Activity_Productdetails.this, R.layout.notification_row);
        gridView.setAdapter(productdetails_Adaptor);
        productdetails_Adaptor.setNotifyOnChange(true);
        productdetails_Adaptor.notifyDataSetChanged();
        if (mixList.size() > 0) {
            flag = "Mix Fruits Juice";
        }
        // Only the exact status text "Not connected to Internet" skips the request; any other
        // status sends it.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
        } else {
            makeJsonObjReqGetItem();
        }
    }

    /**
     * Adding item into Mix adaptor
     */
    private void addToMix(productdetails item) {
        productdetails_Adaptor.add(item);
    }

    /**
     * Removing item from Mix adaptor
     */
    private void removefromMix(Packages item) {
        productdetails_Adaptor.remove(item);
    }

    /**
     * Hides the soft keyboard using the window token of the activity's focused view, so a view
     * must have focus when this is called.
     */
    public static void hidekeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(activity.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                .getWindowToken(), 0);

    }

    /**
     * The progress dialog cannot be cancelled by the user; each of the two Volley listeners
     * dismisses it when the request ends.
     */
    private void makeJsonObjReqGetItem() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Form parameters posted with the request. Emp_Id is null when no user row exists.
        Map<String, String> params = new HashMap<>();
        params.put("product_id", product_id);
        params.put("et_id", Emp_Id);

        System.out.println("#######Product_Id=====" + product_id);
        System.out.println("#######Product_Id=====" + Emp_Id);

        // Each call uses the app-wide shared request queue.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(
                Request.Method.POST, "https://api.example/new_webservices/product_detail.php?", params,
                createRequestSuccessListenerItem(),
                createRequestErrorListenerItem());

        requestQueue.add(jsObjRequest);
    }

    /**
     * Logs the Volley error and adds no rows, so the grid stays empty.
     */
    private Response.ErrorListener createRequestErrorListenerItem() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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

                // A JSONException stops parsing at the bad entry. Entries parsed before it stay in
                // mixList and are still shown by the loop below.
                try {
                    JSONArray jsArr = response.getJSONArray("product_details");

                    for (int i = 0; i < jsArr.length(); i++) {
                        JSONObject obj = jsArr.getJSONObject(i);

                        int product_d_id = obj.getInt("product_d_id");
                        String packing = obj.getString("packing");
                        String no_of_units_in_a_case = obj
                                .getString("no_of_units_in_a_case");
                        String ndp_per_ltr_kg = obj.getString("ndp_per_ltr_kg");
                        String mrp_per_ltr_kg = obj.getString("mrp_per_ltr_kg");
                        String mrp_per_unit = obj.getString("mrp_per_unit");
                        String Gst = obj.getString("gst");
                        mixList.add(new productdetails(product_d_id, packing + "(" + product_name + ")",
                                no_of_units_in_a_case, ndp_per_ltr_kg,
                                mrp_per_ltr_kg, mrp_per_unit, "0", Gst));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Rows reach the grid only here, by adding each parsed item to the adapter after
                // parsing ends.
                for (int j = 0; j < mixList.size(); j++) {
                    addToMix(mixList.get(j));
                }
            }
        };
    }
    /**
     * Loads url into img through the shared Volley ImageLoader, which shows ico_loading while
     * waiting and ico_error on failure.
     */
    private void makeImageRequest(String url, final ImageView img) {
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();

        imageLoader.get(url, ImageLoader.getImageListener(img,
                R.drawable.ico_loading, R.drawable.ico_error));

        Cache cache = AppController.getInstance().getRequestQueue()
                .getCache();
        Cache.Entry entry = cache.get(url);
        if (entry != null) {
            try {
                String data = new String(entry.data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * A dialog titled "Welcome" that cannot be cancelled, so the close button is the only way to
     * dismiss it.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(this);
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
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    /**
     * The up arrow starts the take-order screen but does not finish this one, unlike the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean status;
        switch (menuItem.getItemId()) {

            case android.R.id.home:
                Intent intent = new Intent(getApplicationContext(), Activity_Take_Order.class);
                startActivity(intent);
                status = true;
                break;

            default:

                status = super.onOptionsItemSelected(menuItem);
                break;
        }

        return status;
    }
    /**
     * The "Start New Order" button has an empty handler, so pressing it only closes the dialog.
     */
    private void alert() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(Activity_Productdetails.this);
        myAlertDialog.setMessage("Oop's... your cart is empty");

        myAlertDialog.setPositiveButton("Start New Order",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                });
        myAlertDialog.show();
    }
    /**
     * Back replaces the default behaviour: it opens take-order and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Activity_Take_Order.class);
        startActivity(intent);
        finish();
    }
}

/*
 * Shows one product's details, chosen by the product_id extra, along with a language picker, a
 * share action and a table of packing prices. onCreate reads the stored user to get M_Setting_Id.
 * If the connectivity check reports no Internet, it fills the name, contents, uses and benefits
 * from the local SQLite copy. Otherwise it sends two Volley POST requests: one for the product in
 * the current language and one for the language list. Picking a language stores its id in Lang_Id
 * and repeats the product request, whose success listener refills the text views, loads the image
 * and rebuilds the price table from five parallel lists. Sharing writes the displayed image to
 * Downloads and sends it together with the text fields.
 */
package com.solnevo.flyct.greentechlab;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.ProductImformation;
import database.SQLiteAdapter;
import database.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_desc extends ActionBarActivity {

    /**
     * These product fields are filled either from SQLite or from the product_info response;
     * product_desc is set only by the response, so offline it stays null.
     */
    String product_id,productname ;
    String productcontain ;
    String productusers ;
    String product_img,url,M_Setting_Id,productbenifits,product_desc ;
    private ProgressDialog pDialog;
    TextView textView_productbenifits,textView_productname,textView_productcontain,textView_productusers,textView_productdesc,txt_shareimage;
    Toolbar toolbar ;
    ImageView Img_Logo,img;
    EditText spin_langauge ;
    SQLiteAdapter dbhandle;
    String emp_id;
    /**
     * Language id sent as lt_id; it starts at "1" and is replaced only by a pick in the language
     * dialog.
     */
    String Lang_Id = "1";
    /**
     * Parallel lists filled by the language response: the name at index k pairs with the id at
     * index k, and the dialog relies on that pairing.
     */
    ArrayList<String> Language_Name_List= new ArrayList<>();
    ArrayList<String> Language_Id_List= new ArrayList<>();
    /**
     * Five parallel table columns; after a successful product response, index 0 of each holds the
     * header text and index i+1 holds the i-th packing entry, so all five must keep the same
     * length for the table loop.
     */
    ArrayList<String> packingidlist= new ArrayList<>();
    ArrayList<String> packinglist= new ArrayList<>();
    ArrayList<String> ndp_per_ltr_kglist= new ArrayList<>();
    ArrayList<String> mrp_per_ltr_kglist= new ArrayList<>();
    ArrayList<String> Case_Price_list= new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // Each user row overwrites emp_id and M_Setting_Id, so the last row wins; with no rows
        // both stay null and M_Setting_Id goes into the request params as null.
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            emp_id = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();
        spin_langauge = (EditText) findViewById(R.id.spin_language);
        txt_shareimage = (TextView) findViewById(R.id.txt_shareimage);
        textView_productname = (TextView) findViewById(R.id.textView_productname);
        textView_productdesc = (TextView) findViewById(R.id.textView_productdesc);
        textView_productcontain = (TextView) findViewById(R.id.textView_productcontain);
        textView_productusers = (TextView) findViewById(R.id.textView_productusers);
        textView_productbenifits = (TextView) findViewById(R.id.textView_productbenifits);
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        img=(ImageView)findViewById(R.id.textView_productImage);
        Intent i = getIntent();
        // Requires the launching intent to carry extras; getExtras() returns null otherwise and
        // this line throws.
        product_id = i.getExtras().getString("product_id");
        // The offline decision hinges on this exact string from NetworkUtil; any other status
        // takes the online branch.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            // Offline path: if several stored rows come back, the last row's fields are shown, and
            // the image is hidden only when at least one row exists; the description view is not
            // touched here.
            ArrayList<ProductImformation> Product_list = dbhandle.retrieveProductImformation(product_id);
            System.out.println("####size" + Product_list.size());
            for (int j = 0; j < Product_list.size(); j++) {
                productname = Product_list.get(j).getproduct_name();
                productcontain = Product_list.get(j).getproduct_contant();
                productusers = Product_list.get(j).getproduct_uses();
                productbenifits = Product_list.get(j).getproduct_benifit();
                img.setVisibility(View.GONE);
            }
            dbhandle.close();
            // A null field becomes an empty string before HTML parsing, so a product with no
            // stored rows shows blank views.
            textView_productbenifits.setText(Html.fromHtml(productbenifits == null ? "" : productbenifits));
            textView_productcontain.setText(Html.fromHtml(productcontain == null ? "" : productcontain));
            textView_productname.setText(Html.fromHtml(productname == null ? "" : productname));
            textView_productusers.setText(Html.fromHtml(productusers == null ? "" : productusers));
        } else {
            // Both requests run independently; the language list only feeds the dialog and does
            // not trigger a product reload.
            makeJsonObjReqGetItem();
            makeJsonGETLanguage();
        }
        txt_shareimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing goes ahead only when the image view's drawable could be written to a
                // file; otherwise the tap does nothing.
                Uri bmpUri = getLocalBitmapUri(img);
                if (bmpUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    // Each field is prefixed with "", so a null value is rendered as the text
                    // "null" instead of throwing; offline, product_desc is always null at this
                    // point.
                    String shareBody1 ="Content:\n"+ Html.fromHtml(""+productcontain)+ "\n\nUses:\n" + Html.fromHtml(""+productusers) +"\n\nBenifits:\n" + Html.fromHtml(""+productbenifits)+ "\n\nDescription:\n" + Html.fromHtml(""+product_desc);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody1);
                    shareIntent.setType("image/*");
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                }
            }
        });
        // The label starts as English and is set independently of Lang_Id; the two only change
        // together after a dialog pick.
        spin_langauge.setText("English");
        spin_langauge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(spin_langauge.getWindowToken(), 0);
                // The dialog lists whatever the language response has appended so far; before it
                // arrives, or offline where it is never requested, the list is empty.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Language_Name_List);
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_desc.this);
                builder.setTitle("Select Langoage").setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        spin_langauge.setText(Language_Name_List.get(which));
                        // which indexes both parallel lists, so names and ids must have been
                        // appended in step.
                        Lang_Id = Language_Id_List.get(which);
                        System.out.print("#####Lang_Id: " + Lang_Id);
                        // Reloads the product in the chosen language, which rewrites the text
                        // views and rebuilds the table.
                        makeJsonObjReqGetItem();
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

    }

    /**
     * Shows a non-cancelable progress dialog, empties the table columns and posts product_id,
     * lt_id and mseting_id; whichever listener runs dismisses the dialog.
     */
    private void makeJsonObjReqGetItem() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // The success listener recreates four of these lists but not Case_Price_list, so this
        // clear is what stops case-price headers and values from piling up across language
        // reloads.
        packingidlist.clear();
        packinglist.clear();
        mrp_per_ltr_kglist.clear();
        ndp_per_ltr_kglist.clear();
        Case_Price_list.clear();
        packingidlist.clear();
        packinglist.clear();
        ndp_per_ltr_kglist.clear();
        mrp_per_ltr_kglist.clear();
        Case_Price_list.clear();
        Map<String, String> params = new HashMap<String, String>();
        params.put("product_id", product_id);
        params.put("lt_id", Lang_Id);
        params.put("mseting_id",M_Setting_Id);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.farmstore.example/new_webservices/product_info.php?", params,
                createRequestSuccessListenerItem(), createRequestErrorListenerItem());
        requestQueue.add(jsObjRequest);
    }
    /**
     * Only dismisses the dialog and logs; the views keep their previous content and no message is
     * shown.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            // The up arrow starts Product_List as a new activity without finishing this one, then
            // still passes the item to the superclass.
            case android.R.id.home:
                Intent intent = new Intent(this, Product_List.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Parses the product fields and packing rows from the response, then pushes them into the text
     * views, the image loader and a freshly built table.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Together with the clear before the request, this leaves all five column lists
                // empty before the header row is added.
                packingidlist = new ArrayList<String>();
                packinglist = new ArrayList<String>();
                ndp_per_ltr_kglist = new ArrayList<String>();
                mrp_per_ltr_kglist = new ArrayList<String>();
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());
                try {
                    // Each element overwrites the product fields, so only the last entry of
                    // product_details is shown; a missing key throws JSONException.
                    JSONArray jsArr = response.getJSONArray("product_details");
                    for (int i = 0; i < jsArr.length(); i++) {
                        JSONObject obj = jsArr.getJSONObject(i);
                        product_desc = obj.getString("product_desc");
                        productname = obj.getString("product_name");
                        product_img = obj.getString("product_img");
                        productcontain = obj.getString("mpoduct_contain");
                        productusers = obj.getString("poduct_uses");
                        productbenifits = obj.getString("poduct_benefits");
                    }

                    // The header texts go in first at index 0 of every list, ahead of the packing
                    // rows.
                    JSONArray jsArr1 = response.getJSONArray("packing_details");
                    packingidlist.add("Sr.No");
                    packinglist.add("Packing");
                    mrp_per_ltr_kglist.add("MRP Prize");
                    ndp_per_ltr_kglist.add("Dealer Prize");
                    Case_Price_list.add("Case Price");
                       // Example: two packings give packingidlist [Sr.No, 1, 2] and three entries
                       // in each of the other lists.
                       for (int i = 0; i < jsArr1.length(); i++) {
                           JSONObject obj = jsArr1.getJSONObject(i);
                            String packing = obj.getString("packing");
                            String mrp_per_ltr_kg = obj.getString("mrp_per_ltr_kg");
                            String ndp_per_ltr_kg = obj.getString("ndp_per_ltr_kg");
                            String Case_Price = obj.getString("case_price");
                            packingidlist.add(""+(i+1));
                            packinglist.add(packing);
                            ndp_per_ltr_kglist.add(ndp_per_ltr_kg);
                            mrp_per_ltr_kglist.add(mrp_per_ltr_kg);
                            Case_Price_list.add(Case_Price);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("## e:" + e);
                    return;
                }
                textView_productdesc.setText(Html.fromHtml(product_desc));
                textView_productbenifits.setText(Html.fromHtml(""+productbenifits));
                textView_productcontain.setText(Html.fromHtml(productcontain));
                textView_productname.setText(Html.fromHtml(productname));
                textView_productusers.setText(Html.fromHtml(productusers));
                makeImageRequest(product_img, img);
                // The table is emptied first so a language reload replaces rows instead of adding
                // to them.
                TableLayout sv = (TableLayout) findViewById(R.id.t1);
                sv.removeAllViews();
                // The loop bound comes from packinglist; the other four lists are read at the same
                // i, so they must be at least as long.
                for (int i = 0; i < packinglist.size(); i++) {
                    TableRow tr = new TableRow(getApplicationContext());
                    if (i == 0) {
                        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                                TableRow.LayoutParams.WRAP_CONTENT));
                    } else {
                        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                                TableRow.LayoutParams.WRAP_CONTENT));
                    }

                    TextView txt_id = new TextView(getApplicationContext());
                    TextView txt_packing = new TextView(getApplicationContext());
                    TextView txt_dealer_prize = new TextView(getApplicationContext());
                    TextView txt_mrp = new TextView(getApplicationContext());
                    TextView txt_caseprice = new TextView(getApplicationContext());

                    txt_id.setTextSize(15);
                    txt_packing.setTextSize(15);
                    txt_dealer_prize.setTextSize(15);
                    txt_mrp.setTextSize(15);
                    txt_caseprice.setTextSize(15);

                    txt_id.setText("" + packingidlist.get(i));
                    txt_id.setPadding(5, 5, 5, 5);

                    txt_packing.setText("" + packinglist.get(i));
                    txt_packing.setPadding(5, 5, 5, 5);
                    txt_packing.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT));
                    txt_packing.setGravity(Gravity.CENTER);

                    // The third column shows ndp_per_ltr_kglist and the fourth shows
                    // mrp_per_ltr_kglist; their headers sit at index 0 of those same lists, so
                    // "Dealer Prize" stays above the ndp values and "MRP Prize" above the mrp
                    // values.
                    txt_mrp.setText("" + ndp_per_ltr_kglist.get(i));
                    txt_dealer_prize.setPadding(5, 5, 5, 5);

                    txt_dealer_prize.setText("" + mrp_per_ltr_kglist.get(i));
                    txt_mrp.setPadding(5, 5, 5, 5);

                    txt_caseprice.setText("" + Case_Price_list.get(i));
                    txt_caseprice.setPadding(5, 5, 5, 5);

                    // Row 0 is the header, so in the two-packing example the header and row 2 get
                    // timetableheadercolor2 and row 1 gets timetableheadercolor1.
                    if (i % 2 == 0) {
                        tr.setBackgroundResource(R.color.timetableheadercolor2);
                    } else {
                        tr.setBackgroundResource(R.color.timetableheadercolor1);
                    }

                    txt_id.setTextColor(Color.BLACK);
                    txt_packing.setTextColor(Color.BLACK);
                    txt_dealer_prize.setTextColor(Color.BLACK);
                    txt_mrp.setTextColor(Color.BLACK);
                    txt_caseprice.setTextColor(Color.BLACK);


                    txt_packing.setGravity(Gravity.CENTER);
                    txt_mrp.setGravity(Gravity.CENTER);
                    txt_dealer_prize.setGravity(Gravity.CENTER);


                    // Column order: serial number, packing, ndp value, mrp value, case price.
                    tr.addView(txt_id);
                    tr.addView(txt_packing);
                    tr.addView(txt_mrp);
                    tr.addView(txt_dealer_prize);
                    tr.addView(txt_caseprice);
                    sv.addView(tr);

                }
            }
        };
    }
    /**
     * The listener shows ico_loading until the bitmap arrives and ico_error if the request fails;
     * the url parameter shadows the field of the same name.
     */
    private void makeImageRequest(String url, ImageView img) {

        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        imageLoader.get(url, ImageLoader.getImageListener(img, R.drawable.ico_loading,
                R.drawable.ico_error));

        Cache cache = AppController.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if (entry != null) {
            try {
                String data1 = new String(entry.data, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }
    // Saves the image view's bitmap as a PNG in Downloads and returns its file URI, or null.
    public Uri getLocalBitmapUri(ImageView imageView) {
        // Only a BitmapDrawable yields a bitmap; any other drawable, or none, returns null so the
        // share tap is ignored.
        Drawable drawable = imageView.getDrawable();
        Bitmap bmp = null;
        if (drawable instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            return null;
        }
        Uri bmpUri = null;
        try {
            // The millisecond timestamp gives each share a new file name, so earlier exports are
            // not overwritten and remain in Downloads.
            File file = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
            // Creates the Downloads directory if needed before the stream is opened.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }
    /**
     * Appends to the language lists without clearing them; onCreate calls it once.
     */
    private void makeJsonGETLanguage() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mseting_id", M_Setting_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.farmstore.example/new_webservices/lang_list.php", params,
                createRequestSuccessListenerLanguage(), createRequestErrorListenerLanguage());
        requestQueue.add(jsObjRequest);

    }

    /**
     * Errors are only logged, and the dialog then offers no languages.
     */
    private Response.ErrorListener createRequestErrorListenerLanguage() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());

            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListenerLanguage() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // getString can throw only before the pair is appended, so a failure partway
                // through still leaves the name and id lists the same length.
                try {
                    JSONArray data1 = response.getJSONArray("language_table");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String Lang_id = jobj.getString("lt_id");
                        String Lang_name = jobj.getString("lt_name");
                        Language_Name_List.add(Lang_name);
                        Language_Id_List.add(Lang_id);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
        }
                Log.i("##", "##" + response.toString());
            }
        };
    }
}

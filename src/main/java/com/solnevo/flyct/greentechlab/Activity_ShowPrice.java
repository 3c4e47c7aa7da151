/*
 * Shows a price list in a ListView and lets the user narrow it by picking a product and then a
 * packing. On start it reads the stored user's ids from SQLite, then fills the list either from
 * the local Product_Details table when offline or from an unfiltered price-list POST, while
 * allProduct loads product ids and names for the product picker in the background. Picking a
 * product reloads that product's packings into three parallel lists and re-fetches the price list,
 * keeping only rows whose name matches; picking a packing fetches again and keeps rows that match
 * both name and packing. Volley listeners parse each reply on the main thread and append ShowPrice
 * rows to the adapter, and the shared pDialog field is opened by one request and closed by
 * whichever listener runs first.
 */
package com.solnevo.flyct.greentechlab;

import adapters.ShowPricelist_Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import classes.ShowPrice;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Product_Details;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows reach the screen only through selectMix_Adaptor; Order_reportlist collects unfiltered rows
 * and Order_reportlist1 filtered rows before they are handed to the adapter.
 */
public class Activity_ShowPrice extends ActionBarActivity {

  EditText Edt_Packing,Edt_Productname;
    /**
     * Parallel lists: the product picker shows Product_Name_List and takes the id at the same
     * index, so both must grow together, as allProduct's onPostExecute does.
     */
    ArrayList<String> Product_Id_List = new ArrayList<String>();
    ArrayList<String> Product_Name_List = new ArrayList<String>();
    /**
     * The packing id, name and rate lists share one index; makeJsonObjReqGetItem clears all three
     * before each request, and its listener refills them row by row.
     */
    ArrayList<String> Packing_Id_List = new ArrayList<String>();
    ArrayList<String> Packing_Name_List = new ArrayList<String>();
    ArrayList<String> Packing_Rate_List = new ArrayList<String>();
    String Packing_Id;
    String Product_Id;
    String Company_Id;
    /**
     * Taken from the last user row in SQLite; every request sends M_Setting_Id as mseting_id, and
     * it stays null if no user row exists.
     */
    String Userid,M_Setting_Id;
    ImageView Img_Logo;
    Toolbar toolbar;
    SQLiteAdapter dbhandle;
    ShowPricelist_Adaptor selectMix_Adaptor;
    ArrayList<ShowPrice> Order_reportlist;
    ArrayList<ShowPrice> Order_reportlist1;
    ListView listview_mix;
    NetworkUtils networkUtils;
    String P_Rate;
    /**
     * One dialog is shared by all requests: makeJsonGETPriceList2 creates none of its own and
     * relies on the dialog that makeJsonObjReqGetItem opened just before it.
     */
    private  ProgressDialog pDialog;
    int selectid;
    String flag = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.show_price);
      toolbar=(Toolbar) findViewById(R.id.app_action_bar);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
      Img_Logo.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              Intent i = new Intent(getApplicationContext(), Activity_Home.class);
              startActivity(i);
          }
      });
  Edt_Productname=(EditText) findViewById(R.id.edtproductname);

  // TYPE_NULL keeps the soft keyboard from opening, so both fields act only as tap targets for the
  // pickers below.
  Edt_Productname.setInputType(InputType.TYPE_NULL);
  Edt_Packing=(EditText) findViewById(R.id.edtpacking);
  Edt_Packing.setInputType(InputType.TYPE_NULL);
  Edt_Productname.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Picking a new product starts a fresh view, so the filtered rows, the list contents and
        // the previous packing choice are all cleared before the dialog opens.
        Order_reportlist1.clear();
        selectMix_Adaptor.clearAdapter();
        Edt_Packing.setText("");
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Edt_Productname.getWindowToken(), 0);
        ArrayAdapter<String> adapter1;
        // Shows whatever product names allProduct has appended so far; until its reply arrives,
        // the dialog is empty.
        adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Product_Name_List);
        AlertDialog myAlertDialog = new AlertDialog.Builder(Activity_ShowPrice.this)
                .setTitle("Select Product")
                .setAdapter(adapter1, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        Edt_Productname.setText(Product_Name_List.get(which));
                        // The id is read from the parallel list at the same index as the chosen
                        // name.
                        Product_Id=Product_Id_List.get(which);

                        dialog.dismiss();

                        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();

                        } else {
                            // Both requests go out together: one reloads the packing choices for
                            // Product_Id, the other reloads the price list filtered by the chosen
                            // name. This order matters because makeJsonGETPriceList2 uses the
                            // progress dialog created by the first call.
                            makeJsonObjReqGetItem();

                            makeJsonGETPriceList2();
                        }

                    }

                })
                .create();
        myAlertDialog.show();
    }
});
  Edt_Packing.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // The packing choices depend on Product_Id, so a product must be picked first; an empty
        // product field only shows a toast.
        if(Edt_Productname.getText().toString().equals("")){

            Toast.makeText(getApplicationContext(),"please First Select Product", Toast.LENGTH_SHORT).show();
        }
        else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edt_Packing.getWindowToken(), 0);
            ArrayAdapter<String> adapter1;
            // If the packing request has not answered yet, this list is still empty, because it
            // was cleared when the product was picked.
            adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Packing_Name_List);
            AlertDialog myAlertDialog = new AlertDialog.Builder(Activity_ShowPrice.this)
                    .setTitle("Select Packing")
                    .setAdapter(adapter1, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            Edt_Packing.setText(Packing_Name_List.get(which));
                            Packing_Id = Packing_Id_List.get(which);
                            // The rate kept here is the mrp_per_ltr_kg value from the product
                            // detail reply.
                            P_Rate = Packing_Rate_List.get(which);
                            dialog.dismiss();
                            Order_reportlist1.clear();

                            // Reloads the price list and keeps only rows whose name and packing
                            // equal the two field texts.
                            makeJsonGETPriceList1();

                        }

                    })
                    .create();
            myAlertDialog.show();
        }

    }
});





      dbhandle = new SQLiteAdapter(getApplicationContext());
      dbhandle.openToRead();
      ArrayList<User> userdata = dbhandle.retrieveAllUser();

      System.out.println("## userdata size:" + userdata.size());
      // Each pass overwrites both ids, so with several user rows the last one wins; with none,
      // Userid and M_Setting_Id stay null.
      for (int i = 0; i < userdata.size(); i++) {
         Userid = userdata.get(i).getCust_id();
         M_Setting_Id=userdata.get(i).getStatus_Id();

      }
      dbhandle.close();


      // Both lists must exist before mix() runs, because its offline branch fills Order_reportlist
      // at once.
      Order_reportlist=new ArrayList<ShowPrice>();
      Order_reportlist1=new ArrayList<ShowPrice>();

       networkUtils = new NetworkUtils();

       // mix() creates the adapter that the picker listeners above clear and fill; those listeners
       // run only on later taps, after this call.
       mix();

      if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
          Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
      }
      else {

          // Product names for the picker are fetched off the main thread; when offline, the picker
          // stays empty for this screen.
          new allProduct().execute();
      }

}

    /**
     * Attaches the adapter and fills it once: offline from the local product table, online through
     * the unfiltered price-list request, whose listener adds the rows when the reply arrives.
     */
    void mix()
    {
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        selectMix_Adaptor = new ShowPricelist_Adaptor(this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();

        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            // Offline: show the locally stored product details
            dbhandle.openToRead();
            ArrayList<Product_Details> Product_list = dbhandle.retrieveAllProduct_Details();
            System.out.println("####size" + Product_list.size());

            for (int i = 0; i < Product_list.size(); i++) {
                String Product_did = String.valueOf(Product_list.get(i).getproduct_d_id());
                String Packing = Product_list.get(i).getpacking();
                String Units = Product_list.get(i).getno_of_units_in_a_case();
                String ndp_per_ltr_kg = Product_list.get(i).getndp_per_ltr_kg();
                String mrp_per_ltr_kg = Product_list.get(i).getmrp_per_ltr_kg();
                String mrp_perunit = Product_list.get(i).getmrp_per_unit();
                String Product_name=Product_list.get(i).getname();

                System.out.println("#####name"+Product_name);

                // The loop index i becomes the ShowPrice's first value; the last value, which the
                // online parsers fill from hsn_code, is passed empty here.
                Order_reportlist.add(new ShowPrice(i, Product_did, Product_name, Packing, ndp_per_ltr_kg, Units, mrp_per_ltr_kg + "", mrp_perunit, ""));
            }
            dbhandle.close();

            for (int j = 0; j < Order_reportlist.size(); j++) {
                addToMix(Order_reportlist.get(j));

            }

        }
        else
        {
            // Online, the list stays empty until the price-list reply arrives.
            makeJsonGETPriceList();

        }

        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int listView_pos, long id) {

            }
        });

    }
    /**
     * addToMix and addToMix1 both append to the same adapter; only the caller differs.
     */
    private void addToMix(ShowPrice item) {
        selectMix_Adaptor.add(item);
    }
    private void addToMix1(ShowPrice item) {
        selectMix_Adaptor.add(item);
    }
    private void removefromMix(ShowPrice item) {
        selectMix_Adaptor.remove(item);
    }

    /**
     * Posts the fixed c_id of 1 with M_Setting_Id and sends no product or packing, so the
     * filtering happens in the success listener. The list and adapter are cleared when the request
     * is sent, so the screen stays empty until the reply arrives.
     */
    private  void makeJsonGETPriceList1() {

        pDialog = new ProgressDialog(this);

        pDialog.setMessage("Please wait...");

        pDialog.setCancelable(false);

        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("c_id", "1");
        params.put("mseting_id",M_Setting_Id);

        Order_reportlist1.clear();
        selectMix_Adaptor.clearAdapter();

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://pricing.example/new_webservices/prize_list.php", params, createRequestSuccessListenerPriceList1(), createRequestErrorListenerPriceList1());
        requestQueue.add(jsObjRequest);

    }

    /**
     * On failure the dialog is closed and the error is only logged, so the list stays empty.
     */
    private Response.ErrorListener createRequestErrorListenerPriceList1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if(pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerPriceList1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if(pDialog.isShowing()) {
                    pDialog.dismiss();
                }


                try {

                    System.out.println("## response:" + response);
                    // A missing product_details array or a missing key throws here; the catch
                    // below logs it, and rows parsed before the failure are still shown.
                    JSONArray data1 =  response.getJSONArray("product_details");


                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj =  data1.getJSONObject(i);

                        String product_d_id=jobj.getString("product_d_id");
                        String product_name=jobj.getString("product_name");
                        String ndp_per_ltr_kg=jobj.getString("ndp_per_ltr_kg");
                        String packing=jobj.getString("packing");
                        String no_of_units_in_a_case=jobj.getString("no_of_units_in_a_case");
                        String mrp_per_ltr_kg=jobj.getString("mrp_per_ltr_kg");
                        String mrp_per_unit=jobj.getString("mrp_per_unit");
                        String code=jobj.getString("hsn_code");


                        System.out.println("## product_d_id:" + product_d_id);
                        System.out.println("## product_name:" + product_name);
                        System.out.println("## ndp_per_ltr_kg:" + ndp_per_ltr_kg);
                        System.out.println("## packing:" + packing);
                        System.out.println("## no_of_units_in_a_case:" + no_of_units_in_a_case);
                        System.out.println("## mrp_per_ltr_kg:" + mrp_per_ltr_kg);
                        System.out.println("## mrp_per_unit:" + mrp_per_unit);

                        // Exact text match against both fields: if rows 0 to 4 come back and only
                        // row 3 has the chosen name and packing, one ShowPrice with index 3 is
                        // added.
                        if(Edt_Productname.getText().toString().equals(product_name)&&Edt_Packing.getText().toString().equals(packing)){
                            Order_reportlist1.add(new ShowPrice( i, product_d_id,product_name ,packing,ndp_per_ltr_kg, no_of_units_in_a_case,mrp_per_ltr_kg+"",mrp_per_unit,code));


                        }

                    }




                } catch (Exception e) {
                    System.out.println("## Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());


                // Runs after the try, so partly parsed rows still reach the adapter.
                for(int j=0;j<Order_reportlist1.size();j++){
                    addToMix1(Order_reportlist1.get(j));

                }

            }
        };
    }

    /**
     * Same request as makeJsonGETPriceList1 but without a dialog of its own; it is called only
     * right after makeJsonObjReqGetItem, whose dialog its success listener closes.
     */
    private  void makeJsonGETPriceList2() {


        Map<String, String> params = new HashMap<String, String>();
        params.put("c_id", "1");
        params.put("mseting_id",M_Setting_Id);

        Order_reportlist1.clear();
        selectMix_Adaptor.clearAdapter();

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://pricing.example/new_webservices/prize_list.php", params, createRequestSuccessListenerPriceList2(), createRequestErrorListenerPriceList2());
        requestQueue.add(jsObjRequest);

    }

    /**
     * Only logs the error; the dialog is closed by the item request's listeners or by this
     * request's success listener.
     */
    private Response.ErrorListener createRequestErrorListenerPriceList2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {



                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerPriceList2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Closes the dialog opened by makeJsonObjReqGetItem; whichever of the two replies
                // arrives first closes it, and the other finds it already hidden.
                if(pDialog.isShowing()) {
                    pDialog.dismiss();
                }


                try {

                    System.out.println("## response:" + response);
                    JSONArray data1 =  response.getJSONArray("product_details");


                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj =  data1.getJSONObject(i);

                        String product_d_id=jobj.getString("product_d_id");
                        String product_name=jobj.getString("product_name");
                        String ndp_per_ltr_kg=jobj.getString("ndp_per_ltr_kg");
                        String packing=jobj.getString("packing");
                        String no_of_units_in_a_case=jobj.getString("no_of_units_in_a_case");
                        String mrp_per_ltr_kg=jobj.getString("mrp_per_ltr_kg");
                        String mrp_per_unit=jobj.getString("mrp_per_unit");
                        String code=jobj.getString("hsn_code");


                        System.out.println("## product_d_id:" + product_d_id);

                        System.out.println("##Produci_Id====" + Product_Id);


// Filters on product name only, so every packing of the chosen product is listed; each ShowPrice
// keeps its index in the full reply, not a running count.
if(Edt_Productname.getText().toString().equals(product_name)){
    Order_reportlist1.add(new ShowPrice( i, product_d_id,product_name ,packing,ndp_per_ltr_kg, no_of_units_in_a_case,mrp_per_ltr_kg+"",mrp_per_unit,code));

}
                    }




                } catch (Exception e) {
                    System.out.println("## Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());


                for(int j=0;j<Order_reportlist1.size();j++){
                    addToMix1(Order_reportlist1.get(j));

                }

            }
        };
    }
    /**
     * Initial unfiltered load, called from mix(); Userid and Company_Id are only logged, and the
     * request itself carries c_id and M_Setting_Id.
     */
    private  void makeJsonGETPriceList() {

        pDialog = new ProgressDialog(this);

        pDialog.setMessage("Please wait...");

        pDialog.setCancelable(false);

        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("c_id", "1");
        params.put("mseting_id",M_Setting_Id);



        System.out.println("#####Employee_Id====" + Userid);
        System.out.println("#####Employee_Id====" + Company_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://pricing.example/new_webservices/prize_list.php", params, createRequestSuccessListenerPriceList(), createRequestErrorListenerPriceList());
        requestQueue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerPriceList() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if(pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerPriceList() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if(pDialog.isShowing()) {
                    pDialog.dismiss();
                }


                try {

                    System.out.println("## response:" + response);
                    JSONArray data1 =  response.getJSONArray("product_details");


                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj =  data1.getJSONObject(i);

                        String product_d_id=jobj.getString("product_d_id");
                        String product_name=jobj.getString("product_name");
                        String ndp_per_ltr_kg=jobj.getString("ndp_per_ltr_kg");
                        String packing=jobj.getString("packing");
                        String no_of_units_in_a_case=jobj.getString("no_of_units_in_a_case");
                        String mrp_per_ltr_kg=jobj.getString("mrp_per_ltr_kg");
                        String mrp_per_unit=jobj.getString("mrp_per_unit");
                        String code=jobj.getString("hsn_code");


                        System.out.println("## product_d_id:" + product_d_id);
                        System.out.println("## product_name:" + product_name);
                        System.out.println("## ndp_per_ltr_kg:" + ndp_per_ltr_kg);
                        System.out.println("## packing:" + packing);
                        System.out.println("## no_of_units_in_a_case:" + no_of_units_in_a_case);
                        System.out.println("## mrp_per_ltr_kg:" + mrp_per_ltr_kg);
                        System.out.println("## mrp_per_unit:" + mrp_per_unit);


                        // Every row is kept, unlike in the two filtered listeners; rows go to
                        // Order_reportlist, which the offline branch also fills.
                        Order_reportlist.add(new ShowPrice( i, product_d_id,product_name ,packing,ndp_per_ltr_kg, no_of_units_in_a_case,mrp_per_ltr_kg+"",mrp_per_unit,code));


                    }




                } catch (Exception e) {
                    System.out.println("## Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());


                for(int j=0;j<Order_reportlist.size();j++){
                    addToMix(Order_reportlist.get(j));

                }

            }
        };
    }

    /**
     * Fetches the packings of Product_Id. The three packing lists are cleared before sending, so a
     * packing dialog opened before the reply shows nothing, and a second product pick replaces the
     * lists rather than appending to them.
     */
    private void makeJsonObjReqGetItem() {

        pDialog = new ProgressDialog(this);

        pDialog.setMessage("Please wait...");

        pDialog.setCancelable(false);

        pDialog.show();
        Packing_Id_List.clear();
        Packing_Name_List.clear();
        Packing_Rate_List.clear();
        Map<String, String> params = new HashMap<String, String>();
        params.put("product_id", Product_Id);
        params.put("mseting_id",M_Setting_Id);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://pricing.example/new_webservices/product_detail.php?", params, createRequestSuccessListenerItem(), createRequestErrorListenerItem());
        requestQueue.add(jsObjRequest);

    }

    // Error Listener
    private Response.ErrorListener createRequestErrorListenerItem() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if(pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + error.toString());
            }
        };
    }

    // Request Listener

    private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if(pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + response.toString());
                try {
                    // Parsing json object response


                    JSONArray jsArr = response.getJSONArray("product_details");

                    for (int i = 0; i < jsArr.length(); i++) {

                        JSONObject obj = jsArr.getJSONObject(i);
                        // product_d_id is read with getInt, so a non-numeric value throws
                        // JSONException and ends the loop; rows read before it stay in the lists.
                        int product_d_id = obj.getInt("product_d_id");
                        String packing = obj.getString("packing");
                        String no_of_units_in_a_case = obj.getString("no_of_units_in_a_case");
                        String ndp_per_ltr_kg = obj.getString("ndp_per_ltr_kg");
                        String mrp_per_ltr_kg = obj.getString("mrp_per_ltr_kg");
                        String mrp_per_unit = obj.getString("mrp_per_unit");



                        // Only the id, packing name and mrp_per_ltr_kg are stored, each at the
                        // same index, which is what the packing picker relies on.
                        Packing_Id_List.add(String.valueOf(product_d_id));
                        Packing_Name_List.add(packing);
                        Packing_Rate_List.add(mrp_per_ltr_kg);

                    }




                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * Loads the product picker's ids and names on a background thread.
     */
    public class allProduct extends AsyncTask<String, Void, Void> {

        JSONObject data;
        String success;
        /**
         * Results collect in these task-local lists and are copied into the activity's lists only
         * in onPostExecute, which runs on the main thread where the picker reads them.
         */
        ArrayList<String> productIds = new ArrayList<String>();
        ArrayList<String> productNames = new ArrayList<String>();

        @Override
        protected void onPreExecute() {


            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... params) {
            try {

                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
                nameValuePair.add(new BasicNameValuePair("c_id", "1"));
                nameValuePair.add(new BasicNameValuePair("mseting_id",M_Setting_Id));

                // Posts c_id 1 and M_Setting_Id through NetworkUtils.getNormalResponce and gets
                // the reply as text.
                String strResponse = networkUtils.getNormalResponce("https://pricing.example/new_webservices/product_list.php?", nameValuePair);

                Log.i("##", "##" + strResponse);



                   data = new JSONObject(strResponse);


                // Entries come from the product_master array; any parsing error is caught below,
                // and the rows collected so far are kept.
                JSONArray jsArr = data.getJSONArray("product_master");

                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject obj = jsArr.getJSONObject(i);
                    int product_id = obj.getInt("product_id");
                    String product_name = obj.getString("product_name");


                    productIds.add(String.valueOf(product_id));
                    productNames.add(product_name);

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // addAll appends rather than replaces; ids and names stay aligned because both lists
            // get an entry in the same loop pass, only after both values have been read.
            Product_Id_List.addAll(productIds);
            Product_Name_List.addAll(productNames);

        }
    }

}

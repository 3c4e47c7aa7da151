/*
 * Shows a dealer's stock as an editable table and uploads the edited case and norm quantities to a
 * stock web service. onCreate reads the dealer name and id from the launching intent, takes the
 * user and setting ids from the local user table, clears the local stock-transfer rows and calls
 * mix(). When online, mix() posts a request whose success listener fills parallel lists with a
 * header entry plus one entry per product, then builds the table from them; offline it fills only
 * the list adapter from stored product details. Tapping the update layout reads the table rows
 * into mixList, asks for confirmation and runs SubmitOrder, which posts the rows as JSON and
 * reports the outcome in a dialog.
 */
package com.solnevo.flyct.greentechlab;

import adapters.ShowPricelist_Adaptor1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import classes.ShowPrice;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Packages;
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
import org.json.JSONObject;

/**
 * Activity state is shared across the UI thread, the Volley listeners and SubmitOrder: the
 * progress dialog, database handle, table and mixList are fields so each callback can reach what
 * an earlier step created.
 */
public class Update_Stock_List  extends AppCompatActivity {

    ListView listview_mix;
    ShowPricelist_Adaptor1 selectMix_Adaptor;
    /**
     * Order_reportlist receives one ShowPrice per product, from either the server reply or the
     * local product table.
     */
    ArrayList<ShowPrice> Order_reportlist,Order_reportlist1;
    /**
     * Customer_Id and Dealer_Name come from the launching intent. Userid is uploaded as et_id and
     * M_Setting_Id is sent as mseting_id in the stock request; both are copied from the local user
     * table in onCreate.
     */
    String Product_Id,Customer_Id,Dealer_Name,Userid,Company_Id,M_Setting_Id;


    TextView txt_name;
    /**
     * One field serves both the stock request and SubmitOrder; each creates a new dialog before
     * showing it, and the listeners dismiss whichever one is current.
     */
    private ProgressDialog pDialog;
    ImageView Img_Logo;
    LinearLayout Linear_Updatestock;
    Toolbar toolbar ;
    String P_Rate,Packing_Id;
    SQLiteAdapter dbhandle;
    TextView Txt_Dealername;
    /**
     * Both are rebuilt by SubmitOrder on each run; the array becomes the orderdata value of the
     * uploaded JSON.
     */
    JSONObject jsonObjectMix = new JSONObject();
    JSONArray jsonArrayMix = new JSONArray();
    /**
     * Filled from the table on each update tap and read by SubmitOrder on a background thread, so
     * it must be complete before the task starts.
     */
    ArrayList<Packages> mixList = new ArrayList<>();
    NetworkUtils networkUtils;
    int selectid;
    /**
     * Product_Id_List, Product_Name_List, Packing_List, Product_Incase_List and
     * Product_Innorms_List are parallel lists: index 0 holds header labels and index i holds
     * product i-1, so a table row index can be used directly as a list index.
     */
    ArrayList<String> Product_Id_List = new ArrayList<String>();
    ArrayList<String> Product_Name_List = new ArrayList<String>();
    ArrayList<String> Product_Incase_List = new ArrayList<String>();
    ArrayList<String> Product_Innorms_List = new ArrayList<String>();
    ArrayList<String> Packing_List = new ArrayList<String>();
    ArrayList<String> Packing_Name_List = new ArrayList<String>();
    ArrayList<String> Packing_Rate_List = new ArrayList<String>();
    String flag= "";

    /**
     * Stays null until the success listener of the stock request looks it up, which is why the
     * update tap checks it before reading rows.
     */
    TableLayout tl;
    /**
     * Scratch reference to the row currently being built or read.
     */
    TableRow tr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update__stock__list);

        toolbar= (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // The up arrow is handled in onOptionsItemSelected, which finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        // The logo starts the home screen on top of this one; this screen is not finished.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });



        Txt_Dealername= (TextView) findViewById(R.id.Txt_Dealername);

        txt_name= (TextView) findViewById(R.id.txt_name);

        txt_name.setText("Stock Details");

        mixList = new ArrayList<>();


        Intent intent = getIntent();
        // The caller is expected to pass the dealer name under "name" and the customer id under
        // "id"; the id is later posted as fk_cust_id and as cust_id.
        Dealer_Name = intent.getStringExtra("name");
        Customer_Id = intent.getStringExtra("id");
        System.out.println("######Customer_Id===="+ Customer_Id);

        Txt_Dealername.setText(Dealer_Name);


        dbhandle = new SQLiteAdapter(getApplicationContext());

        dbhandle.openToRead();
        // Only the last user row survives the loop; with no rows, Userid and M_Setting_Id stay
        // null.
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdata.size());
        for (int i = 0; i < userdata.size(); i++) {
            Userid = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }

        // Stock-transfer rows are cleared before loading, so the success listener's inserts start
        // from an empty table each time the screen is created.
        dbhandle.deleteStock_Transfer();
        dbhandle.close();


        Linear_Updatestock = (LinearLayout) findViewById(R.id.Linear_Updatestock);

        Order_reportlist = new ArrayList<>();
        Order_reportlist1 = new ArrayList<>();
        networkUtils =new NetworkUtils();
        // mix() uses dbhandle and Order_reportlist, so it must run after both are created above.
        mix();


        Linear_Updatestock.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Collect the current table values afresh on every tap
                mixList.clear();

                // The table is only built after the online product list has loaded
                if (tl != null) {
                    for (int k = 0; k < tl.getChildCount(); k++) {
                        View view = tl.getChildAt(k);

                        // Row 0 is the header row
                        if (k>0)
                        {

                            // The casts rely on the column order set by the success listener:
                            // name, packing, in-case EditText, in-norms EditText.
                            tr = (TableRow) view;
                            TextView Txt_PackId = (TextView) tr.getChildAt(0);
                            TextView Txt_Packing = (TextView) tr.getChildAt(1);

                            EditText Edt_Incase = (EditText) tr.getChildAt(2);
                            EditText Edt_Innorms = (EditText) tr.getChildAt(3);


                            String Packing_id=Txt_PackId.getText().toString();
                            String Packing=Txt_Packing.getText().toString();

                            String Incase= Edt_Incase.getText().toString();
                            String Innorms= Edt_Innorms.getText().toString();


                            // The item id comes from the parallel list by row index, not from the
                            // row's text, which shows the product name. Row k matches list index k
                            // because both start with the header; with products 11 and 12, row 1
                            // maps to "11".
                            String Packing_id_Update=Product_Id_List.get(k);


                            System.out.println("#####First===" + Packing_id_Update);
                            System.out.println("#####First1===" + Packing);
                            System.out.println("#####First2===" + Incase);
                            System.out.println("#####First3===" + Innorms);


                            // Every row is tagged "Mix", the type SubmitOrder uploads. Quantities
                            // are sent exactly as typed, including an empty string if a field was
                            // cleared.
                            mixList.add(new Packages(k, Packing_id_Update,"Mix", Incase, Innorms,"",""));



                        }
                    }
                }

                // Offline, or after a failed load, the table is never built, so tl is null,
                // mixList stays empty and this toast replaces the submit.
                if (mixList.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "No stock details to update", Toast.LENGTH_SHORT).show();
                    return;
                }

                Submit();
            }
        });





    }


    /**
     * Forwards to submit(), which only shows the confirmation; nothing is sent until Yes is
     * chosen.
     */
    private void Submit() {

        submit();
    }



    private void submit() {

        // The dialog cannot be dismissed by back or an outside touch, so one of the two buttons
        // must be chosen.
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage("Are you sure, to update stock.?");
        b.setCancelable(false);

        b.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });


        // A new SubmitOrder is created on each Yes, since an AsyncTask instance can be executed
        // only once.
        b.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //send the data to the server
                new SubmitOrder().execute();

            }
        });




        AlertDialog alertDialog = b.create();
        alertDialog.show();

        // Dialog buttons exist only after show(), so the colours are set after that call.
        Button b_neg = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        b_neg.setTextColor(Color.BLACK);
        Button b_pos = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b_pos.setTextColor(Color.BLACK);
    }




    void mix() {

        // The list is bound to its adapter before loading, so rows added through addToMix appear
        // as they arrive.
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        selectMix_Adaptor = new ShowPricelist_Adaptor1(Update_Stock_List.this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();


        // Connectivity is judged by comparing the helper's status text with this exact string; any
        // other text is treated as online.
        if((NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")))
        {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();

            dbhandle.openToRead();
            // Offline path: products come from the local table and go only into the list adapter.
            // No stock table is built and no stock-transfer rows are inserted.
            ArrayList<Product_Details> Product_list = dbhandle.retrieveAllProduct_Details();
            System.out.println("####size" + Product_list.size());
            for (int i = 0; i < Product_list.size(); i++) {

                String product_Id = String.valueOf(Product_list.get(i).getproduct_d_id());
                String packing = Product_list.get(i).getpacking();

                String no_of_units_in_a_case = Product_list.get(i).getno_of_units_in_a_case();
                String ndp_per_ltr_kg = Product_list.get(i).getndp_per_ltr_kg();
                String mrp_per_ltr_kg = Product_list.get(i).getmrp_per_ltr_kg();
                String mrp_per_unit = Product_list.get(i).getmrp_per_unit();
                String product_name = Product_list.get(i).getname();

                System.out.println("#####name" + product_name);

                // The last field, filled from hsn_code on the online path, is left empty here.
                Order_reportlist.add(new ShowPrice(i, product_Id, product_name, packing, ndp_per_ltr_kg, no_of_units_in_a_case, mrp_per_ltr_kg + "", mrp_per_unit,""));

            }
            dbhandle.close();
            for (int j = 0; j < Order_reportlist.size(); j++) {
                addToMix(Order_reportlist.get(j));
            }
        }else {
            // Online path: the table is built later in the success listener, after this method has
            // returned.
            makeJsonGETCustomer();

        }



        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {


            }

        });


    }


    /**
     * Adds one product to the list adapter; with notify-on-change set in mix(), the list refreshes
     * after each add.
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



    private void makeJsonGETCustomer() {

        // The dialog is not cancelable, so the screen stays blocked until one of the two listeners
        // dismisses it.
        pDialog = new ProgressDialog(Update_Stock_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<>();
        // c_id is always sent as "1"; fk_cust_id identifies the dealer and mseting_id comes from
        // the user table.
        params.put("c_id", "1");
        params.put("fk_cust_id", Customer_Id);
        params.put("mseting_id", M_Setting_Id);
        System.out.println("#####Employee_Id===="+Userid);
        System.out.println("#####Employee_Id===="+Company_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Volley delivers both listeners on the main thread, so they may touch views directly.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://stock-service.example/new_webservices/show_dealer_available_stock.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);

    }





    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the table is never built, so tl stays null and an update tap only
                // shows the empty-list toast.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
                Toast.makeText(getApplicationContext(), "Unable to load stock details", Toast.LENGTH_SHORT).show();

            }
        };
    }




    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }


                try {


                    System.out.println("## response:" + response);
                    // A missing product_details array or field throws and is caught below.
                    // Products parsed before the error are kept, and the table is still built from
                    // them.
                    JSONArray data1 = response.getJSONArray("product_details");


                    // Header row entries
                    Product_Name_List.add("Product");
                    Packing_List.add("Packing");
                    Product_Incase_List.add("In Case");
                    Product_Innorms_List.add("In Norms");

                    // The id list also gets a placeholder, so its indexes line up with the table
                    // rows.
                    Product_Id_List.add("product_d_id");


                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        String product_d_id = jobj.getString("product_d_id");
                        String product_name = jobj.getString("product_name");
                        String ndp_per_ltr_kg = jobj.getString("ndp_per_ltr_kg");
                        String packing = jobj.getString("packing");
                        String no_of_units_in_a_case = jobj.getString("no_of_units_in_a_case");
                        String mrp_per_ltr_kg = jobj.getString("mrp_per_ltr_kg");
                        String mrp_per_unit = jobj.getString("mrp_per_unit");
                        String code = jobj.getString("hsn_code");
                        // product_qty_case and product_qty_norm are the dealer's current
                        // quantities, shown as the editable starting values.
                        String incase = jobj.getString("product_qty_case");
                        String innorms = jobj.getString("product_qty_norm");

                        Product_Id_List.add(product_d_id);
                        Product_Name_List.add(product_name);
                        Packing_List.add(packing);
                        Product_Incase_List.add(incase);
                        Product_Innorms_List.add(innorms);

                        Order_reportlist.add(new ShowPrice(i, product_d_id, product_name, packing, ndp_per_ltr_kg, no_of_units_in_a_case, mrp_per_ltr_kg + "", mrp_per_unit,code));

                        dbhandle.openToRead();
                        // Each product is stored with quantities "0" and "0", and the database is
                        // opened and closed once per row.
                        dbhandle.insertStock_Transfer(product_name+"",product_d_id+"",packing+"","0","0");
                        dbhandle.close();
                    }

                } catch (Exception e) {
                    System.out.println("## Error in http connection " + e.toString());
                }

                 // The table is looked up only here; assigning tl is what lets the update tap read
                 // rows.
                 tl = (TableLayout) findViewById(R.id.t1);


                // Row 0 is built from the header entries, so two products produce three rows.
                for (int i = 0; i < Product_Id_List.size(); i++) {
                    tr = new TableRow(getApplicationContext());

                    TextView txt_id=new TextView(getApplicationContext());
                    TextView txt_packing=new TextView(getApplicationContext());
                    EditText Edt_Incase=new EditText(getApplicationContext());
                    EditText Edt_Innorms=new EditText(getApplicationContext());

                    txt_id.setWidth(200);
                    txt_id.setHeight(50);
                    txt_id.setTextSize(10);



                    txt_packing.setWidth(150);
                    txt_packing.setHeight(50);
                    txt_packing.setTextSize(10);

                    Edt_Incase.setWidth(150);
                    Edt_Incase.setHeight(50);
                    Edt_Incase.setTextSize(10);

                    Edt_Innorms.setWidth(150);
                    Edt_Innorms.setHeight(50);
                    Edt_Innorms.setTextSize(10);



                    // Column 0 shows the product name; the click handler takes the id from the
                    // list, not from this text.
                    txt_id.setText("" + Product_Name_List.get(i));
                    txt_id.setPadding(5, 5, 5, 5);

                    txt_packing.setText(""+Packing_List.get(i));
                    txt_packing.setPadding(5, 5, 5, 5);
                    txt_packing.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                    txt_id.setGravity(Gravity.CENTER);
                    txt_packing.setGravity(Gravity.CENTER);

                    Edt_Incase.setText(""+Product_Incase_List.get(i));
                    Edt_Innorms.setPadding(5, 5, 5, 5);
                    Edt_Innorms.setText(""+Product_Innorms_List.get(i));
                    Edt_Incase.setPadding(5, 5, 5, 5);

                    // Number input keeps the keyboard numeric. The header row gets the same type
                    // even though it holds labels.
                    Edt_Innorms.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                    Edt_Incase.setRawInputType(InputType.TYPE_CLASS_NUMBER);


                    // Header cells use the row background with white text; data cells use the
                    // border background.
                    if(i==0) {
                        txt_id.setBackgroundResource(R.drawable.row);
                        txt_packing.setBackgroundResource(R.drawable.row);
                        Edt_Incase.setBackgroundResource(R.drawable.row);
                        Edt_Innorms.setBackgroundResource(R.drawable.row);

                        txt_id.setTextColor(Color.WHITE);
                        txt_packing.setTextColor(Color.WHITE);
                        Edt_Incase.setTextColor(Color.WHITE);
                        Edt_Innorms.setTextColor(Color.WHITE);

                    }
                    else {
                        txt_id.setBackgroundResource(R.drawable.border);
                        txt_packing.setBackgroundResource(R.drawable.border);
                        Edt_Incase.setBackgroundResource(R.drawable.border);
                        Edt_Innorms.setBackgroundResource(R.drawable.border);



                        // A quantity of exactly "0" stays black. Any other value, including an
                        // empty string, is shown bold and blue, so "5" is blue and "0" is black.
                        if(Product_Incase_List.get(i).equals("0")) {
                           Edt_Incase.setTextColor(Color.BLACK);
                        }else {
                            Edt_Incase.setTypeface(txt_packing.getTypeface(), Typeface.BOLD);
                            Edt_Incase.setTextColor(Color.BLUE);

                        }

                        if(Product_Innorms_List.get(i).equals("0")) {
                            Edt_Innorms.setTextColor(Color.BLACK);

                        }else {
                            Edt_Innorms.setTextColor(Color.BLUE);
                            Edt_Innorms.setTypeface(txt_packing.getTypeface(), Typeface.BOLD);

                        }
                        txt_id.setTextColor(Color.BLACK);
                        txt_packing.setTextColor(Color.BLACK);


                    }
                    txt_packing.setGravity(Gravity.CENTER);
                    Edt_Incase.setGravity(Gravity.CENTER);
                    Edt_Innorms.setGravity(Gravity.CENTER);
// Adding textview to tablerow.
                    tr.addView(txt_id);
                    tr.addView(txt_packing);
                    tr.addView(Edt_Incase);
                    tr.addView(Edt_Innorms);





// Adding tablerow to tablelayout.
                    tl.addView(tr, new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));


                }

            }
        };
    }



    /**
     * Shown after a successful upload; its only button finishes the activity.
     */
    private void alert1() {
        android.app.AlertDialog.Builder myAlertDialog1 = new android.app.AlertDialog.Builder(this);
        myAlertDialog1.setMessage("Stock Transfer Updated successfully...!!!");
        myAlertDialog1.setPositiveButton("ok",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();





                    }
                });

        myAlertDialog1.show();
    }





    /**
     * Runs the upload off the main thread. onPreExecute shows the progress dialog, doInBackground
     * builds and posts the JSON, and onPostExecute chooses the result dialog from success.
     */
    public class SubmitOrder extends AsyncTask<String, Void, Void> {

        /**
         * Stays empty unless the server reply parses and contains "Sucess", so any network or
         * parse failure ends in the failure message.
         */
        String success = "";
        String studId = "";
        String status = "";
        String statement = "";


        JSONObject data, sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Update_Stock_List.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            // A fresh array on each run keeps items from an earlier tap from being sent again.
            jsonArrayMix = new JSONArray();
            try {
                String type, Packing_Id,Incase,Innorms;
                // mixitem counts only "Mix" entries, so the array stays dense even when other
                // types are skipped.
                int mixitem = 0;
                System.out.println("## mix list size:" + mixList.size());
                for (int j = 0; j < mixList.size(); j++) {


                    type = mixList.get(j).getPk_desc();
                    System.out.println("## type:" + type);

                    if (type.equals("Mix")) {

                        // The getters are read back in the order the click handler stored them:
                        // item id, case quantity, norm quantity.
                        Packing_Id = mixList.get(j).getPk_name();
                        Incase = mixList.get(j).getPk_price();
                        Innorms = mixList.get(j).getPk_image();


                        System.out.println("## Packing_Id:" + Packing_Id);
                        System.out.println("## Incase:" + Incase);
                        System.out.println("## Innorms:" + Innorms);


                        jsonObjectMix = new JSONObject();
                        try {

                            jsonObjectMix.put("item_id", Packing_Id);
                            jsonObjectMix.put("qty_case", Incase);
                            jsonObjectMix.put("qty_norm", Innorms);



                            System.out.println("## mix list id :" + Packing_Id);
                            System.out.println("## mix list Qty:" + Incase);

                            // With rows for items 11 and 12 and a case quantity of 3 on the first,
                            // the array starts as [{"item_id":"11","qty_case":"3","qty_norm":"0"},
                            // ...].
                            jsonArrayMix.put(mixitem, jsonObjectMix);
                        } catch (Exception e) {
                            System.out.println("## ee:" + e);
                        }
                        mixitem += 1;

                    }

                }


            } catch (Exception e) {
                System.out.println("## e:" + e);
            }

            dbhandle.openToRead();
            dbhandle.getUSerTYPE();
            dbhandle.close();
            sendData = new JSONObject();
            try {


                // The payload always carries result "success", et_id from the user table and
                // cust_id from the intent, with the item array under orderdata.
                sendData.put("result", "success");
                sendData.put("et_id", Userid);


                sendData.put("cust_id",Customer_Id);
                sendData.put("orderdata",jsonArrayMix);


            } catch (Exception e) {

            }

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // The whole JSON is sent as one form field named jsondata.
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePair.toString());

                System.out.println("## employee jsondata:" + sendData.toString());

                // Runs on the background thread; a thrown error or a reply without "Sucess" leaves
                // success empty.
                String strResponse = networkUtils.getNormalResponce("https://stock-service.example/new_webservices/upload_dealer_stock.php", nameValuePair);

                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                success = data.getString("Sucess");

                Log.i("##", "The value of success is" + success);


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // pDialog here is the dialog created in onPreExecute, because the field was reassigned
            // there.
            if (pDialog.isShowing()) {
                pDialog.dismiss();

            }


            // Only this exact reply text counts as success. Any other text, or an empty value
            // after an error, shows the failure popup.
            if (success.equals("One Record sucessfully insereted.")) {

                alert1();

            } else {
                alertMessage("Stock Transfer is not updated");
            }

        }
    }



    /**
     * Shows msg in the popup layout. The close button only dismisses the dialog, and the screen
     * stays open so the user can edit and submit again.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(Update_Stock_List.this);
        dialog.setTitle("Welcome");
        dialog.setContentView(R.layout.popup);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {

        // The toolbar's up arrow finishes the activity; other items fall through to the
        // superclass.
        switch (menu.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected (menu);
    }



}

/*
 * Shows a dealer's products and lets the user edit and upload each product's case and norm stock
 * quantities. On creation it reads the signed-in user's ids from the local SQLite store and clears
 * the local stock-transfer rows. When online it posts the dealer id to the server, fills parallel
 * lists whose index 0 holds header labels, and builds one table row per list index; when offline
 * it only loads cached product details into the list adapter. Tapping the update area reads the
 * edited rows into mixList, asks for confirmation, and SubmitOrder posts them as JSON. The shared
 * progress dialog field serves both the fetch and the upload.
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
 * Activity for one dealer, chosen by the "id" and "Name" intent extras; its fields carry state
 * between onCreate, the network callbacks and the upload task.
 */
public class Show_Stock_History_Details extends AppCompatActivity {
    ImageView Img_Logo;
    TextView Txt_Dealername,txt_name;
    LinearLayout Linear_Updatestock;
    /**
     * Order_reportlist collects one ShowPrice per product, from either the local product table or
     * the server reply.
     */
    ArrayList<ShowPrice> Order_reportlist,Order_reportlist1;


    ShowPricelist_Adaptor1 selectMix_Adaptor;
    ListView listview_mix;
    Toolbar toolbar;
    String Customer_Id,Dealer_Name;
    private ProgressDialog pDialog;
    SQLiteAdapter dbhandle;
    /**
     * Userid and M_Setting_Id come from the local user table; they stay null if that table has no
     * rows.
     */
    String Userid,Company_Id,Packing_Id,Product_Id,P_Rate,M_Setting_Id;
    TableLayout tl;
    TableRow tr;


    NetworkUtils networkUtils ;
    /**
     * Rebuilt for every upload: jsonObjectMix holds one product's quantities and jsonArrayMix
     * collects them for the "orderdata" key.
     */
    JSONObject jsonObjectMix = new JSONObject();
    JSONArray jsonArrayMix = new JSONArray();
    /**
     * Filled from the edited table rows on each update tap and read by SubmitOrder.
     */
    ArrayList<Packages> mixList = new ArrayList<>();

    /**
     * Parallel lists kept index-aligned with the table rows: index 0 holds the header labels and
     * index i holds the product drawn in table row i.
     */
    ArrayList<String> Product_Id_List = new ArrayList<>();
    ArrayList<String> Product_Name_List = new ArrayList<>();
    ArrayList<String> Product_Incase_List = new ArrayList<>();
    ArrayList<String> Product_Innorms_List = new ArrayList<>();
    ArrayList<String> Packing_List = new ArrayList<>();
    ArrayList<String> Packing_Rate_List = new ArrayList<>();
    ArrayList<String> Packing_Name_List = new ArrayList<>();
    int selectid;
    String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__stock__history__details);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        // The toolbar logo opens the home screen on top of this one.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });
        Txt_Dealername = (TextView) findViewById(R.id.Txt_Dealername);
        txt_name=(TextView) findViewById(R.id.txt_name);
        txt_name.setText("Stock Details");
        mixList = new ArrayList<Packages>();

        Intent intent = getIntent();
        // Customer_Id is sent as "dst_id" when fetching and as "cust_id" when uploading.
        Customer_Id = intent.getStringExtra("id");
        Dealer_Name = intent.getStringExtra("Name");
        System.out.println("######Customer_Id====" + Customer_Id);
        Txt_Dealername.setText(Dealer_Name);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdata.size());
        // Each pass overwrites the ids, so with several stored users the last row's values are
        // kept.
        for (int i = 0; i < userdata.size(); i++) {
            Userid = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        // Clears the local stock-transfer rows so that the success listener refills them with only
        // this dealer's products each time the screen opens.
        dbhandle.deleteStock_Transfer();
        dbhandle.close();
        Linear_Updatestock = (LinearLayout) findViewById(R.id.Linear_Updatestock);
        tl = (TableLayout) findViewById(R.id.t1);


        Order_reportlist = new ArrayList<ShowPrice>();
        Order_reportlist1 = new ArrayList<ShowPrice>();

        networkUtils = new NetworkUtils();


        mix();
        // The update tap turns every product row of the table into a Packages entry and then asks
        // for confirmation before uploading.
        Linear_Updatestock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so a second tap does not resend rows collected by an earlier tap.
                mixList.clear();
                // Row 0 is the header row, so only the product rows are collected
                for (int k = 0; k < tl.getChildCount(); k++) {
                    View view = tl.getChildAt(k);
                    if (k > 0) {
                        tr = ((TableRow) view);
                        TextView firstTextView = ((TextView) tr.getChildAt(0));
                        TextView secondTextView = ((TextView) tr.getChildAt(1));
                        EditText Edt_Incase = ((EditText) tr.getChildAt(2));
                        EditText Edt_Innorms = ((EditText) tr.getChildAt(3));

                        firstTextView.getText().toString();
                        String second = secondTextView.getText().toString();
                        String Incase = Edt_Incase.getText().toString();
                        String Innorms = Edt_Innorms.getText().toString();
                        // Table row k and list index k describe the same product because both have
                        // the header at index 0; for example row 1 takes Product_Id_List.get(1),
                        // the first product's id.
                        String Packing_id = Product_Id_List.get(k);

                        System.out.println("#####First===" + Packing_id);
                        System.out.println("#####First1===" + second);
                        System.out.println("#####First2===" + Incase);
                        System.out.println("#####First3===" + Innorms);

                        // Stored with type "Mix", which SubmitOrder filters on; the product id and
                        // the case and norm quantities go in the second, fourth and fifth
                        // constructor arguments.
                        mixList.add(new Packages(k, Packing_id, "Mix", Incase, Innorms, "", ""));
                    }
                }
                // In offline mode no table rows are built and Product_Id_List stays empty, so this
                // branch is taken and nothing is uploaded.
                if (mixList.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "No stock details to update", Toast.LENGTH_SHORT).show();
                    return;
                }
                Submit();
            }
        });
    }
    /**
     * Delegates to submit(), which only shows the confirmation dialog; the upload starts from its
     * Yes button.
     */
    private void Submit() {
        submit();

    }

    /**
     * Shows a non-cancelable Yes/No dialog; Yes starts a new SubmitOrder, No just closes the
     * dialog.
     */
    private void submit() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage("Are you sure, to update stock.?");
        b.setCancelable(false);
        b.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });
        b.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                new SubmitOrder().execute();

            }
        });
        final AlertDialog a = b.create();
        a.show();
        // The dialog's buttons exist only once it has been shown, so their text colour is set
        // after show().
        final Button bq = a.getButton(DialogInterface.BUTTON_NEGATIVE);
        bq.setTextColor(Color.BLACK);
        final Button bq1 = a.getButton(DialogInterface.BUTTON_POSITIVE);
        bq1.setTextColor(Color.BLACK);

    }
    /**
     * Binds the adapter to the list view, then fills it from the local product table when offline
     * or starts the server fetch when online.
     */
    void mix() {
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        selectMix_Adaptor = new ShowPricelist_Adaptor1(Show_Stock_History_Details.this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();

        // Offline is detected by comparing NetworkUtil's status text with this exact message; any
        // other text counts as connected.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            ArrayList<Product_Details> Product_list = dbhandle.retrieveAllProduct_Details();
            System.out.println("####size" + Product_list.size());
            for (int i=0;i<Product_list.size();i++){
                String product_Id=String.valueOf(Product_list.get(i).getproduct_d_id());
                String Packing=Product_list.get(i).getpacking();
                String no_of_units_in_a_case=Product_list.get(i).getno_of_units_in_a_case();
                String ndp_per_ltr_kg=Product_list.get(i).getndp_per_ltr_kg();
                String mrp_per_ltr_kg=Product_list.get(i).getmrp_per_ltr_kg();
                String mrp_per_unit=Product_list.get(i).getmrp_per_unit();
                String product_name=Product_list.get(i).getname();
                System.out.println("#####name"+product_name);
                // The hsn code is left empty.
                Order_reportlist.add(new ShowPrice(i, product_Id, product_name, Packing,ndp_per_ltr_kg,no_of_units_in_a_case,""+mrp_per_ltr_kg,mrp_per_unit,""));

            }
            dbhandle.close();
            // Only this offline branch feeds the adapter; the online path fills Order_reportlist
            // but builds the table instead.
            for (int j = 0; j < Order_reportlist.size(); j++) {
                addToMix(Order_reportlist.get(j));
            }
        } else {
            makeJsonGETCustomer();
        }
        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            }
        });
    }
    private void addToMix(ShowPrice showPrice) {
        selectMix_Adaptor.add(showPrice);
    }

    private void addToMix1(ShowPrice showPrice) {
        selectMix_Adaptor.add(showPrice);
    }

    private void removefromMix(ShowPrice showPrice) {
        selectMix_Adaptor.remove(showPrice);
    }

    /**
     * Shows the shared progress dialog and posts dst_id and mseting_id through the app-wide Volley
     * queue; the listeners below dismiss the dialog and handle the reply.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Building Parameters
        Map<String, String> params = new HashMap<String, String>();
        params.put("dst_id", Customer_Id);
        params.put("mseting_id", M_Setting_Id);
        System.out.println("#####Employee_Id====" + Userid);
        System.out.println("#####Employee_Id====" + Company_Id);

        // AppController.getInstance() supplies one shared request queue rather than a new queue
        // per request.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Creating a new JSON Request and
        // Adding Request to the Queue
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/dealer_available_stock_details.php?", params,
                createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);
    }
    /**
     * On a network or server error the dialog is dismissed and the error is logged; the table
     * stays empty, so a later update tap only shows the no-details toast.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Parses "product_details" into the parallel lists, Order_reportlist and the local
     * stock-transfer table, then draws one table row per list index.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    System.out.println("## response:"+response);
                    JSONArray data1 = response.getJSONArray("product_details");
                    // Header labels are added only after "product_details" is found, so if that
                    // key is missing the lists stay empty and no table rows are drawn.
                    Product_Name_List.add("Product");
                    Packing_List.add("Packing");
                    Product_Incase_List.add("In Case");
                    Product_Innorms_List.add("In Norms");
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
                        String incase = jobj.getString("product_qty_case");
                        String innorms = jobj.getString("product_qty_norm");
                        // Each product is appended to all five lists at the same index; for two
                        // products the lists end with size 3, the header plus two rows.
                        Product_Id_List.add(product_d_id);
                        Product_Name_List.add(product_name);
                        Packing_List.add(packing);
                        Product_Incase_List.add(incase);
                        Product_Innorms_List.add(innorms);
                        Order_reportlist.add(new ShowPrice(i, product_d_id, product_name, packing, ndp_per_ltr_kg, no_of_units_in_a_case, "" + mrp_per_ltr_kg, mrp_per_unit, code));

                        // The local row is written with "0" for both quantities, while the table
                        // shows the server's product_qty_case and product_qty_norm values.
                        dbhandle.openToRead();

                        dbhandle.insertStock_Transfer("" + product_name, "" + product_d_id, "" + packing, "0","0");

                        dbhandle.close();
                    }
                } catch (Exception e) {
                    System.out.println("## Error in http connection " + e.toString());
                }
                tl = (TableLayout) findViewById(R.id.t1);
                // Row i shows the name, packing, and editable case and norm quantities from index
                // i of the parallel lists.
                for (int i = 0; i < Product_Id_List.size(); i++) {
                    tr = new TableRow(getApplicationContext());
                    TextView txt_id = new TextView(getApplicationContext());
                    TextView txt_packing = new TextView(getApplicationContext());
                    EditText Edt_Incase = new EditText(getApplicationContext());
                    EditText Edt_Innorms = new EditText(getApplicationContext());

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


                    txt_id.setText("" + Product_Name_List.get(i));
                    txt_id.setPadding(5, 5, 5, 5);
                    txt_packing.setText("" + Packing_List.get(i));
                    txt_packing.setPadding(5, 5, 5, 5);
                    txt_packing.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.FILL_PARENT,
                            TableRow.LayoutParams.WRAP_CONTENT));

                    txt_id.setGravity(Gravity.CENTER);
                    txt_packing.setGravity(Gravity.CENTER);
                    Edt_Incase.setText("" + Product_Incase_List.get(i));
                    Edt_Innorms.setPadding(5, 5, 5, 5);

                    Edt_Innorms.setText("" + Product_Innorms_List.get(i));
                    Edt_Incase.setPadding(5, 5, 5, 5);

                    // Both quantity fields request a numeric keyboard.
                    Edt_Innorms.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                    Edt_Incase.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                    // Index 0 is the header row and gets the row background, bold white text;
                    // product rows get the bordered background and black text.
                    if (i == 0) {
                        txt_id.setBackgroundResource(R.drawable.row);
                        txt_packing.setBackgroundResource(R.drawable.row);
                        Edt_Incase.setBackgroundResource(R.drawable.row);
                        Edt_Innorms.setBackgroundResource(R.drawable.row);
                        // Bold is applied on top of txt_packing's typeface for all four header
                        // cells.
                        txt_id.setTypeface(txt_packing.getTypeface(), Typeface.BOLD);
                        txt_packing.setTypeface(txt_packing.getTypeface(), Typeface.BOLD);
                        Edt_Incase.setTypeface(txt_packing.getTypeface(), Typeface.BOLD);
                        Edt_Innorms.setTypeface(txt_packing.getTypeface(), Typeface.BOLD);
                        txt_id.setTextColor(Color.WHITE);
                        txt_packing.setTextColor(Color.WHITE);
                        Edt_Incase.setTextColor(Color.WHITE);
                        Edt_Innorms.setTextColor(Color.WHITE);
                    } else {
                        txt_id.setBackgroundResource(R.drawable.border);
                        txt_packing.setBackgroundResource(R.drawable.border);
                        Edt_Incase.setBackgroundResource(R.drawable.border);
                        Edt_Innorms.setBackgroundResource(R.drawable.border);
                        txt_id.setTextColor(Color.BLACK);
                        txt_packing.setTextColor(Color.BLACK);
                        Edt_Innorms.setTextColor(Color.BLACK);
                        Edt_Incase.setTextColor(Color.BLACK);
                    }

                    txt_packing.setGravity(Gravity.CENTER);
                    Edt_Incase.setGravity(Gravity.CENTER);
                    Edt_Innorms.setGravity(Gravity.CENTER);
                    tr.addView(txt_id);
                    tr.addView(txt_packing);
                    tr.addView(Edt_Incase);
                    tr.addView(Edt_Innorms);

                    // Rows are appended in list order, which is what lets the update tap map table
                    // row k back to Product_Id_List index k.
                    tl.addView(tr, new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.WRAP_CONTENT,
                            TableLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        };
    }
    /**
     * Success dialog; its ok button finishes the activity and returns to the previous screen.
     */
    private void alert1() {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage("Stock Transfer Updated successfully...!!!");
        myAlertDialog.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                    }
                });


        myAlertDialog.show();
    }
    /**
     * Background upload: builds the JSON payload from mixList, posts it, and decides in
     * onPostExecute from the reply's "Sucess" text which dialog to show.
     */
    public class SubmitOrder extends AsyncTask<String, Void, Void> {
        JSONObject data, sendData;
        /**
         * success stays empty unless the reply parses and has a "Sucess" value, so any failure
         * ends in the not-updated message.
         */
        String success = "", studId = "", status = "", statement = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Show_Stock_History_Details.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            // A fresh array per run keeps items from an earlier upload out of this one.
            jsonArrayMix = new JSONArray();
            try {
                int mixitem = 0;
                System.out.println("## mix list size:" + mixList.size());
                for (int j = 0; j < mixList.size(); j++) {
                    String Packing_Id,Incase,Innorms,type = mixList.get(j).getPk_desc();
                    System.out.println("## type:" + type);
                    // Only entries of type "Mix" are sent; the update tap creates every entry with
                    // that type.
                    if (type.equals("Mix")) {
                        Packing_Id = mixList.get(j).getPk_name();
                        Incase = mixList.get(j).getPk_price();
                        Innorms = mixList.get(j).getPk_image();
                        System.out.println("## Packing_Id:" + Packing_Id);
                        System.out.println("## Incase:" + Incase);
                        System.out.println("## Innorms:" + Innorms);

                        jsonObjectMix = new JSONObject();
                        try {
                            jsonObjectMix.put("item_id",Packing_Id);
                            jsonObjectMix.put("qty_case", Incase);
                            jsonObjectMix.put("qty_norm", Innorms);
                            System.out.println("## mix list id :" + Packing_Id);
                            System.out.println("## mix list Qty:" + Incase);

                            // mixitem counts only the entries that were sent, so the array indices
                            // stay dense from 0 even if some entries are skipped.
                            jsonArrayMix.put(mixitem, jsonObjectMix);
                        } catch (Exception ee) {
                            System.out.println("## ee:" + ee);
                        }
                        mixitem++;
                    }
                }
            } catch (Exception e) {
                System.out.println("## e:" + e);
            }
            
            dbhandle.openToRead();
            dbhandle.getUSerTYPE();
            dbhandle.close();

            // Payload shape: "result", the user id as "et_id", the dealer id as "cust_id", and the
            // item array as "orderdata".
            sendData = new JSONObject();
            try {

                sendData.put("result", "success");
                sendData.put("et_id", Userid);
                sendData.put("cust_id", Customer_Id);
                sendData.put("orderdata", jsonArrayMix);
            } catch (Exception ee) {
            }
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // The whole JSON object travels as the string value of one form field named
                // "jsondata".
                nameValuePair.add(new BasicNameValuePair("jsondata",
                        sendData.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePair.toString());
                System.out.println("## employee jsondata:" + sendData.toString());
                // Any failure here, from the request, a reply that is not JSON, or a missing
                // "Sucess" key, is only printed and leaves success as it was.
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/upload_dealer_stock.php", nameValuePair);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Only this exact reply text counts as success; any other value, including an empty
            // one, shows the failure popup.
            if (success.equals("One Record sucessfully insereted.")) {
                alert1();
            } else {
                alertMessage("Stock Transfer is not updated");
            }
        }

    }
    /**
     * Shows msg in the custom popup layout; its close button dismisses the dialog without leaving
     * the screen.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setContentView(R.layout.popup);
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
     * The toolbar's up arrow closes this screen; every item is still passed on to the superclass.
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
}

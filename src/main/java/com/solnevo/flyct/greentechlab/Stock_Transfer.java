/*
 * Lets the user build a list of product packings and send it as a stock transfer from one dealer
 * to another. On creation it reads the user id from the local SQLite store, then loads products
 * and dealers from web services into parallel name/id lists that back the pick dialogs. Picked
 * items go into the local cart table, which is read back into mixList and shown through
 * Select_Stock_Adaptor after every change. The order bar starts SubmitOrder, which sends only the
 * cart rows whose GST matches the first row. Each successful pass deletes the rows it sent and
 * starts another pass while rows remain.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Available_Stock_Adapter;
import adapters.Select_Stock_Adaptor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Cart;
import database.Packages;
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
 * The fields below are shared by the click listeners, the Volley callbacks and the two AsyncTasks,
 * so a value picked in one dialog is what the add button and the order submission later read.
 */
public class Stock_Transfer extends Fragment {

    /**
     * Adapter for the cart list; mix() replaces it with a new instance on every reload.
     */
    Select_Stock_Adaptor selectMix_Adaptor;
    Button Btn_Add;
    ListView listview_mix;
    EditText Edt_Productname, Edt_Packing, Edt_Quantity, Edt_Fromdealer, Edt_Todealer;
    String Product_Id, Status;
    String Packing_Id;
    LinearLayout layoutorder;
    TextView selectproduct;
    /**
     * Ids of the cart rows sent in the current SubmitOrder pass, kept so onPostExecute deletes
     * exactly those rows and no others.
     */
    ArrayList<Integer> Selected_Items = new ArrayList<Integer>();
    ImageView cartimage;
    TextView txt_name;
    Available_Stock_Adapter takeOrder_adapter;
    ImageView viewstock;
    TextView texttotalcount;
    /**
     * Position of the last tapped cart row, written by the list's item click listener in mix().
     */
    int selectid;
    /**
     * Set to "Mix Fruits Juice" by mix() whenever the reloaded cart holds at least one row.
     */
    String flag = "";
    /**
     * P_Rate and GST are captured when a packing is picked and stored with the cart row; GST1
     * holds the first cart row's GST during each SubmitOrder pass.
     */
    String P_Name, P_packing, P_Quantity, P_Rate, GST, GST1;
    /**
     * One progress dialog shared by the packing lookup, the product load and the order submission;
     * every dismiss checks isShowing first.
     */
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    /**
     * Set by the two dealer dialogs; the To dialog only opens once a From dealer has been
     * accepted, and the two ids are kept different.
     */
    String From_Dealer_Id, To_Dealer_Id;
    /**
     * SubmitOrder recreates all three arrays at the start of each pass; only jsonArrayMix is
     * filled and sent.
     */
    JSONArray jsonArrayMix = new JSONArray();
    JSONArray jsonArrayfruits = new JSONArray();
    JSONArray jsonArrayjuice = new JSONArray();
    JSONObject jsonObjectMix = new JSONObject();
    /**
     * Parallel lists: index i of cust_idlist is the id of the name at index i of cust_namelist, so
     * a dialog position selects both.
     */
    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();
    SQLiteAdapter dbhandle;
    LinearLayout linearlayoutbottom_reset;

    Handler mHandler = new Handler();

    ArrayList<Packages> mixList = new ArrayList<Packages>();
    /**
     * Product_Id_List and Product_Name_List are parallel and filled by allProduct; the Packing
     * lists and Product_Gst_List are parallel per packing of the chosen product, so one dialog
     * index selects id, rate and GST together.
     */
    ArrayList<String> Product_Id_List = new ArrayList<String>();
    ArrayList<String> Product_Name_List = new ArrayList<String>();
    ArrayList<String> Packing_Id_List = new ArrayList<String>();
    ArrayList<String> Product_Gst_List = new ArrayList<String>();
    ArrayList<String> Packing_Name_List = new ArrayList<String>();
    ArrayList<String> Packing_Rate_List = new ArrayList<String>();
    /**
     * Taken from the local user table and sent as et_id in the dealer request and the order
     * payload.
     */
    String custid = "";
    String address = "";
    String mobilenumber = "";
    String name = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the screen. It loads the user id and clears the cart if asked to, wires the pick
        // dialogs and buttons, shows the stored cart, and then starts the product and dealer
        // downloads.
        View v = inflater.inflate(R.layout.stock_transfer, container, false);

        dbhandle = new SQLiteAdapter(getActivity());
        dbhandle.openToRead();
        // Every stored user row is read and custid keeps the cust_id of the last one; with no rows
        // it stays the empty string.
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        int i;
        for (i = 0; i < userdata.size(); i++) {
            custid = userdata.get(i).getCust_id();
            System.out.println("####Employee_Id==" + custid);
        }

        dbhandle.close();

        // A Status extra of "1" starts the screen with an empty cart; the reset button relaunches
        // with this same value.
        Status = getActivity().getIntent().getStringExtra("Status");
        if (Status.equals("1")) {
            dbhandle.openToRead();
            dbhandle.deleteCart();
            dbhandle.close();

        }

        networkUtils = new NetworkUtils();
        linearlayoutbottom_reset = (LinearLayout) v.findViewById(R.id.linearlayoutbottom_reset);
        selectproduct = (TextView) v.findViewById(R.id.selectproduct);
        layoutorder = (LinearLayout) v.findViewById(R.id.linearlayoutbottom);
        Btn_Add = (Button) v.findViewById(R.id.btnadd);
        listview_mix = (ListView) v.findViewById(R.id.mixlistview);
        Edt_Productname = (EditText) v.findViewById(R.id.edtproductname);
        Edt_Packing = (EditText) v.findViewById(R.id.edtpacking);
        Edt_Quantity = (EditText) v.findViewById(R.id.edtqty);
        Edt_Fromdealer = (EditText) v.findViewById(R.id.edtdealer1);
        Edt_Todealer = (EditText) v.findViewById(R.id.edtdealer2);
        // TYPE_NULL keeps the soft keyboard from opening, so tapping these fields only opens their
        // pick dialogs.
        Edt_Packing.setInputType(InputType.TYPE_NULL);
        Edt_Productname.setInputType(InputType.TYPE_NULL);


        Edt_Productname.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                // The packing belongs to the previously chosen product, so it is cleared before a
                // new product is chosen.
                Edt_Packing.setText("");
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dorpdowntext, Product_Name_List);
                new AlertDialog.Builder(getActivity()).setTitle("Select Product").setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Edt_Productname.setText(Product_Name_List.get(which));
                        // Product_Id comes from the same index as the shown name because the two
                        // product lists are parallel.
                        Product_Id = Product_Id_List.get(which);
                        dialog.dismiss();
                        if (NetworkUtil.getConnectivityStatusString(getActivity())
                                .equals("Not connected to Internet")) {
                            Toast.makeText(getActivity(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
                        } else {
                            // Fetches the packings of the chosen product; the packing lists are
                            // cleared at once and refilled only when the response arrives.
                            makeJsonObjReqGetItem();
                        }
                    }
                }).create().show();
            }
        });

        Edt_Packing.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                // Packing choices exist only for a chosen product, so an empty product field
                // blocks the packing dialog.
                if (Edt_Productname.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "please First Select Product", Toast.LENGTH_SHORT).show();
                } else {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dorpdowntext, Packing_Name_List);
                    new AlertDialog.Builder(getActivity()).setTitle("Select Packing").setAdapter(adapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Edt_Packing.setText(Packing_Name_List.get(which));
                            // Packing id, rate and GST are read at the same index, so they always
                            // describe the same packing.
                            Packing_Id = Packing_Id_List.get(which);
                            P_Rate = Packing_Rate_List.get(which);
                            GST = Product_Gst_List.get(which);
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
        });

            // The dealer list is requested once when the view is created, and only when a
            // connection is reported.
            if (NetworkUtil.getConnectivityStatusString(getActivity()).equals("Not connected to Internet")) {
                Toast.makeText(getActivity(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            } else {
                makeJsonGETCustomer();
            }

        Edt_Fromdealer.setInputType(InputType.TYPE_NULL);
        Edt_Fromdealer.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dorpdowntext, cust_namelist);
                new AlertDialog.Builder(getActivity()).setTitle("Select Dealer").setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking the dealer already set as To is rejected; before any To pick,
                        // To_Dealer_Id is null and equals returns false, so any dealer is
                        // accepted.
                        if (cust_idlist.get(which).equals(To_Dealer_Id)) {
                            showSameDealerError();
                        } else {
                            Edt_Fromdealer.setText(cust_namelist.get(which));
                            From_Dealer_Id = cust_idlist.get(which);
                        }

                            // Whether or not the pick was accepted, the dealer lists are cleared
                            // and requested again, and they are refilled when the response
                            // arrives.
                            if (NetworkUtil.getConnectivityStatusString(getActivity())
                                    .equals("Not connected to Internet")) {
                                Toast.makeText(getActivity(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
                            } else {
                                makeJsonGETCustomer();
                            }

                        dialog.dismiss();
                    }
                }).create().show();
            }
        });

        Edt_Todealer.setInputType(InputType.TYPE_NULL);
        Edt_Todealer.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                // From text and From_Dealer_Id are set together, so non-empty text here means the
                // id compared below is set.
                if (Edt_Fromdealer.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please select dealer1", Toast.LENGTH_LONG).show();
                } else {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dorpdowntext, cust_namelist);
                    new AlertDialog.Builder(getActivity()).setTitle("Select Dealer").setAdapter(adapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // A To dealer equal to the From dealer shows the error dialog and
                            // leaves To_Dealer_Id unchanged.
                            if (From_Dealer_Id.equals(cust_idlist.get(which))) {
                                showSameDealerError();
                            } else {
                                To_Dealer_Id = cust_idlist.get(which);
                                Edt_Todealer.setText(cust_namelist.get(which));
                                dialog.dismiss();
                            }
                        }
                    }).create().show();
                }
            }
        });

        Btn_Add.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                // The add button needs product, packing and quantity, checked in that order; the
                // first empty one shows its own toast.
                P_Name = Edt_Productname.getText().toString();
                P_packing = Edt_Packing.getText().toString();
                P_Quantity = Edt_Quantity.getText().toString();
                if (!P_Name.equals("")) {
                    if (!P_packing.equals("")) {
                        if (!P_Quantity.equals("")) {
                            dbhandle.openToRead();
                            // "-1" means this packing has no "Mix" row yet, so a new row is
                            // inserted; otherwise the existing row's quantity is set, which keeps
                            // one row per packing.
                            String result = dbhandle.getp_id_From_Cart("" + Packing_Id, "Mix");
                            dbhandle.close();

                            if (result.equals("-1")) {
                                dbhandle.openToWrite();
                                // The row label joins packing and product, e.g. packing "500ml" of
                                // product "Seed" becomes "500ml(Seed)".
                                dbhandle.insertCart(Integer.parseInt(Packing_Id), P_packing + "(" + P_Name + ")", P_Quantity, P_Rate, "Mix", GST, "");
                                dbhandle.close();
                                System.out.println("## add  qty");

                            } else {
                                dbhandle.openToWrite();
                                dbhandle.update_qty("" + Packing_Id, P_Quantity, "Mix");
                                dbhandle.close();
                                System.out.println("## update qty");
                            }

                            // Only the exact text "0" removes the row that was just inserted or
                            // updated, so entering 0 takes a packing out of the cart.
                            if (P_Quantity.equals("0")) {
                                dbhandle.openToWrite();
                                dbhandle.deleteCart("" + Packing_Id, "Mix");
                                dbhandle.close();
                            }

                            // Reloads the list from the cart table so the view matches what was
                            // stored, then clears the pick fields for the next item.
                            Add();
                            Edt_Productname.setText("");
                            Edt_Packing.setText("");
                            Edt_Quantity.setText("");


                        } else {
                            Toast.makeText(getActivity(), "please Enter Product Quantity", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "please Select Packing", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "please Select Product", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Initial load of the stored cart into mixList; Add() repeats these same steps after each
        // change.
        mixList = new ArrayList<Packages>();
        dbhandle = new SQLiteAdapter(getActivity());
        dbhandle.openToRead();
        ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();
        for (i = 0; i < cartlist.size(); i++) {
            // The stored P_id must be an integer string, or parseInt throws; every row is tagged
            // "Mix" whatever it was stored with.
            int pk_id = Integer.parseInt(cartlist.get(i).getP_id());

            String pk_name = cartlist.get(i).getPname();
            String pk_price = cartlist.get(i).getPprize();
            String pk_qty = cartlist.get(i).getPqty();
            String type = "Mix";
            String pk_total = cartlist.get(i).getPtotal();
            String gst = cartlist.get(i).getgst();
            System.out.println("####### type :" + pk_id);
            // Constructor order is id, name, type, price, GST, quantity, and SubmitOrder reads
            // these fields back when building the payload.
            mixList.add(new Packages(pk_id, pk_name, type, pk_price, gst, pk_qty, ""));
        }

        // The "select product" hint is shown only while the cart is empty.
        if (cartlist.size() == 0) {
            selectproduct.setVisibility(View.VISIBLE);
        } else {
            selectproduct.setVisibility(View.GONE);
        }

        dbhandle.close();
        mix();
        // Product list adapter for stocklistview; it stays empty until allProduct.onPostExecute
        // adds the downloaded products.
        takeOrder_adapter = new Available_Stock_Adapter(getActivity(), R.layout.notification_row);
        ((ListView) v.findViewById(R.id.stocklistview)).setAdapter(takeOrder_adapter);


        if (NetworkUtil.getConnectivityStatusString(getActivity())
                .equals("Not connected to Internet")) {

            Toast.makeText(getActivity(), "Please Check Internet Connection!!!",
                    Toast.LENGTH_SHORT).show();

        } else {

            new allProduct().execute();

        }


        layoutorder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Both dealers must be chosen before submission; the cart itself is not checked
                // here, and SubmitOrder sends whatever mixList holds.
                if (!Edt_Fromdealer.getText().toString().equals("")) {
                    if (!Edt_Todealer.getText().toString().equals("")) {

                        if (NetworkUtil.getConnectivityStatusString(getActivity())
                                .equals("Not connected to Internet")) {
                            Toast.makeText(getActivity(), "Please Check Internet Connection!!!",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            new SubmitOrder().execute();
                        }


                    } else {
                        Toast.makeText(getActivity(), "Select To Dealer Name", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Select From Dealer Name", Toast.LENGTH_SHORT).show();
                }
            }
        });

        linearlayoutbottom_reset.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                    // Reset empties the whole cart, closes this activity and reopens
                    // Activity_Available_Stock with Status "1".
                    dbhandle.openToWrite();
                    dbhandle.deleteCart();
                    dbhandle.close();
                getActivity().finish();

                Intent intent = new Intent(getActivity(), Activity_Available_Stock.class);
                intent.putExtra("Status", "1");
                startActivity(intent);
            }
        });

        return v;
    }

    /**
     * Adds one product entry to the product list adapter; called once per downloaded product.
     */
    private void addToallproduct(Packages Packages) {
        takeOrder_adapter.add(Packages);

    }


    /**
     * Shows a message in a dialog that can only be closed with its button; used for the server's
     * statement when an order is refused.
     */
    void alertMessage(String msg) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The home button closes the host activity, and the event still goes to the
            // superclass.
            case android.R.id.home:
                getActivity().finish();
                break;

        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Rebuilds the cart list from mixList. A new adapter is created each time, so rows from the
     * previous load never carry over.
     */
    void mix() {
        selectMix_Adaptor = new Select_Stock_Adaptor(getActivity(), R.layout.notification_row);

        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();
        if (mixList.size() > 0) {
            flag = "Mix Fruits Juice";
            for (int j = 0; j < mixList.size(); j++) {
                addToMix(mixList.get(j));
            }
        }
        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                selectid = arg2;

            }

        });

    }

    /**
     * Re-reads every cart row into a new mixList, updates the empty-cart hint and rebuilds the
     * list view.
     */
    void Add() {
        mixList = new ArrayList<Packages>();
        dbhandle = new SQLiteAdapter(getActivity());
        dbhandle.openToRead();
        ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();
        for (int i = 0; i < cartlist.size(); i++) {
            int pk_id = Integer.parseInt(cartlist.get(i).getP_id());

            String pk_name = cartlist.get(i).getPname();
            String pk_price = cartlist.get(i).getPprize();
            String pk_qty = cartlist.get(i).getPqty();
            String type = "Mix";
            String pk_total = cartlist.get(i).getPtotal();
            String gst = cartlist.get(i).getgst();
            System.out.println("####### type :" + pk_id);

            mixList.add(new Packages(pk_id, pk_name, type, pk_price, gst, pk_qty, ""));

        }

        if (cartlist.size() == 0) {
            selectproduct.setVisibility(View.VISIBLE);
        } else {
            selectproduct.setVisibility(View.GONE);
        }

        dbhandle.close();
        mix();
    }

    /**
     * Appends one cart entry to the cart list adapter.
     */
    private void addToMix(Packages Packages) {

        selectMix_Adaptor.add(Packages);

    }

    private void removefromMix(Packages Packages) {

        selectMix_Adaptor.remove(Packages);
    }


    /**
     * Shows the progress dialog and clears the four packing lists, then POSTs the chosen
     * Product_Id. Either listener below dismisses the dialog when the request ends.
     */
    private void makeJsonObjReqGetItem() {
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Packing_Id_List.clear();
        Packing_Name_List.clear();
        Packing_Rate_List.clear();
        Product_Gst_List.clear();

        Map<String, String> params = new HashMap<String, String>();
        params.put("product_id", Product_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.stockapp.example/new_webservices/product_detail.php?", params,
                createRequestSuccessListenerItem(), createRequestErrorListenerItem());
        requestQueue.add(jsObjRequest);
    }

    /**
     * On a failed request the dialog is closed and the error is logged; the packing lists stay
     * empty.
     */
    private Response.ErrorListener createRequestErrorListenerItem() {
        return new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Fills the packing lists from the response's product_details array, one entry per packing.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());

                try {
                    // Only id, packing, mrp_per_ltr_kg (used as the rate) and gst are kept. A
                    // missing key throws JSONException and stops the loop, so entries already
                    // added stay; if the third lacks "gst", two remain.
                    JSONArray jsArr = response.getJSONArray("product_details");
                    for (int i = 0; i < jsArr.length(); i++) {

                        JSONObject obj = jsArr.getJSONObject(i);
                        int product_d_id = obj.getInt("product_d_id");
                        String packing = obj.getString("packing");
                        String no_of_units_in_a_case = obj.getString("no_of_units_in_a_case");
                        String ndp_per_ltr_kg = obj.getString("ndp_per_ltr_kg");
                        String mrp_per_ltr_kg = obj.getString("mrp_per_ltr_kg");
                        String mrp_per_unit = obj.getString("mrp_per_unit");
                        String gst = obj.getString("gst");
                        System.out.println("#####Gst=====" + gst);
                        Packing_Id_List.add(String.valueOf(product_d_id));
                        Packing_Name_List.add(packing);
                        Packing_Rate_List.add(mrp_per_ltr_kg);
                        Product_Gst_List.add(gst);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        };
    }

    /**
     * Clears the dealer lists, then POSTs the user id as et_id; the success listener refills the
     * lists. No progress dialog is shown.
     */
    private void makeJsonGETCustomer() {
        cust_idlist.clear();
        cust_namelist.clear();

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", custid);
        System.out.print("#CUSTID" + custid);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.stockapp.example/new_webservices/customer_list.php?", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);

    }

    /**
     * On failure only a log line is written, so the dealer lists stay empty after the clear in
     * makeJsonGETCustomer.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // The local customer table is emptied before parsing, so a bad response leaves it
                // empty or holding only the rows parsed before the error.
                dbhandle.openToWrite();
                dbhandle.delete_Customer();
                dbhandle.close();

                try {
                    // Dealers are read from the "delear" array; each entry must carry all five
                    // keys or the loop stops at that entry.
                    JSONArray data1 = response.getJSONArray("delear");
                    System.out.print("##DATA==" + data1);
                    for (int i = 0; i < data1.length(); i++) {

                        JSONObject jobj = data1.getJSONObject(i);

                        String cust_id = jobj.getString("cust_id");
                        String cust_name = jobj.getString("cust_name");
                        String cust_addr = jobj.getString("cust_addr");
                        String cust_mob_no = jobj.getString("cust_mob_no");
                        String cust_email = jobj.getString("cust_email");

                        // Each dealer goes into both in-memory lists at the same index and into
                        // the local customer table.
                        cust_idlist.add(cust_id);
                        cust_namelist.add(cust_name);

                        dbhandle.openToWrite();
                        dbhandle.insertCustomer(cust_id, cust_name);
                        dbhandle.close();


                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
            }
        };
    }

    /**
     * Success dialog; its OK button empties the cart and closes the host activity.
     */
    public void showTransferDone() {

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setMessage("Stock Transfered Sucessfully....!!!");
        b.setCancelable(false);
        b.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                    dbhandle.openToRead();
                    dbhandle.deleteCart();
                    dbhandle.close();

                getActivity().finish();
                dialog.dismiss();
            }
        });


        AlertDialog a = b.create();
        a.show();
        // The positive button exists only after show(), so its colour is set after the dialog is
        // displayed.
        a.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }

    /**
     * Shown when the order response is missing, unreadable or not one of the two known messages.
     */
    public void showTransferFailed() {

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setMessage("Stock Transfered Failed....!!!");
        b.setCancelable(false);
        b.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog a = b.create();
        a.show();
        a.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }

    /**
     * Shown when either dealer dialog would make From and To the same dealer.
     */
    public void showSameDealerError() {

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setMessage("Dealer1 and Dealer2 must be different....!!!");
        b.setCancelable(false);
        b.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog a = b.create();
        a.show();
        a.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }


    /**
     * One pass posts the cart rows sharing the first row's GST. On success it deletes those rows
     * and starts a new pass for what remains, so a mixed-GST cart goes out as one order per GST
     * value.
     */
    public class SubmitOrder extends AsyncTask<String, Void, Void> {

        String success = "";
        String studId = "";
        JSONObject data;
        String status = "";
        String statement = "";
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A dialog still showing from the previous pass is reused, so chained passes keep a
            // single progress dialog.
            if (pDialog == null || !pDialog.isShowing()) {
                pDialog = new ProgressDialog(getActivity());
                pDialog.setMessage("Please wait...");
                pDialog.setCancelable(false);
                pDialog.show();
            }
        }

        @Override
        protected Void doInBackground(String... params) {

            jsonArrayMix = new JSONArray();
            jsonArrayfruits = new JSONArray();
            jsonArrayjuice = new JSONArray();

            // Replaced on every pass so it holds only the ids sent in this pass.
            Selected_Items = new ArrayList<>();
            Selected_Items.clear();
            try {
                int mixitem = 0;

                System.out.println("## mix list size:" + mixList.size());

                for (int j = 0; j < mixList.size(); j++) {

                    String type = mixList.get(j).getPk_desc();

                    System.out.println("## type:" + type);

                    // Every mixList entry is built with type "Mix", so this check holds for each
                    // row loaded from the cart.
                    if (type.equals("Mix")) {

                        // The first row sets GST1; e.g. rows with GST 5, 12, 5 send rows one and
                        // three now and row two in the next pass.
                        if (j == 0) {
                            GST1 = mixList.get(j).getPk_image();
                        }

                        // One order only carries items with the same GST as the first item
                        if (GST1.equals(mixList.get(j).getPk_image())) {

                            int id = mixList.get(j).getPk_id();
                            Selected_Items.add(id);
                            String qty = mixList.get(j).getQty();
                            String prize = mixList.get(j).getPk_price();

                            System.out.println("## id:" + id);
                            System.out.println("## qty:" + qty);
                            System.out.println("## prize:" + prize);

                            jsonObjectMix = new JSONObject();
                            try {
                                jsonObjectMix.put("item_id", id + "");
                                jsonObjectMix.put("qty", qty);
                                jsonObjectMix.put("rate", prize);

                                System.out.println("## mix list id :" + id);
                                System.out.println("## mix list Qty:" + qty);

                                // mixitem counts only the rows sent, so the array indices stay
                                // contiguous from 0 even when rows are skipped.
                                jsonArrayMix.put(mixitem, jsonObjectMix);
                            } catch (Exception e) {
                                System.out.println("## ee:" + e);
                            }
                            mixitem++;
                        }

                    }

                }
            } catch (Exception e) {
                System.out.println("## e:" + e);
            }

            dbhandle.openToRead();
            dbhandle.getUSerTYPE();
            dbhandle.close();



            // Payload: result, cust_id as the From dealer, to_cust_id, et_id and orderdata, a list
            // of item_id/qty/rate objects. It is sent as the single form field jsondata.
            sendData = new JSONObject();
            try {
                sendData.put("result", "success");
                sendData.put("cust_id",From_Dealer_Id);
                sendData.put("to_cust_id", To_Dealer_Id);
                sendData.put("et_id", custid);
                sendData.put("orderdata", jsonArrayMix);


            } catch (Exception e) {

            }

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                Log.i("", "##" + nameValuePair.toString());
                System.out.println("## employee jsondata:" + sendData.toString());

                // The reply must be a JSON object with a "Sucess" key; its exact text decides the
                // outcome in onPostExecute.
                String strResponse = networkUtils.getNormalResponce("https://api.stockapp.example/new_webservices/trans_emp_order_place.php",
                        nameValuePair);

                Log.i("##", "##" + strResponse);

                data = new JSONObject(strResponse);
                success = data.getString("Sucess");
                Log.i("##", "The value of success is" + success);

                // Only the refusal message carries a statement, which onPostExecute shows in
                // alertMessage.
                if (success.equals("One Record sucessfully insereted.")) {
                } else if (success.equals("Record Not insereted.")) {
                    statement = data.getString("statement");
                }
            } catch (Exception e) {
                // Any network or parse error leaves success empty, which makes onPostExecute show
                // the failure dialog.
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // On success the rows sent in this pass are deleted from the cart by their ids.
            if (success.equals("One Record sucessfully insereted.")) {
                for (int k = 0; k < Selected_Items.size(); k++) {
                    int pk = Selected_Items.get(k);

                        dbhandle.openToWrite();
                        dbhandle.deleteCart(String.valueOf(pk), "Mix");
                        dbhandle.close();
                }

                    dbhandle.openToRead();
                    // Get_Total_Cart gives the number of rows left; in the 5/12/5 example one row
                    // remains after the first pass.
                    int Tot = dbhandle.Get_Total_Cart();
                    dbhandle.close();


                if (Tot > 0) {

                    // Items left in the cart go out in another order
                    mixList.clear();

                        // mixList is rebuilt from the remaining cart rows in the same form as at
                        // load time, so the next pass reads the same fields.
                        dbhandle.openToRead();
                        ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();
                        for (int i = 0; i < cartlist.size(); i++) {
                            int pk_id = Integer.parseInt(cartlist.get(i).getP_id());

                            String pk_name = cartlist.get(i).getPname();
                            String pk_price = cartlist.get(i).getPprize();
                            String pk_qty = cartlist.get(i).getPqty();
                            String type = "Mix";
                            String pk_total = cartlist.get(i).getPtotal();
                            String gst = cartlist.get(i).getgst();
                            System.out.println("####### type :" + pk_id);

                            mixList.add(new Packages(pk_id, pk_name, type, pk_price, gst, pk_qty, ""));


                        }

                        // Each pass sends at least its first row, so while the server keeps
                        // accepting, every pass shrinks the cart until the else branch ends the
                        // chain.
                        new SubmitOrder().execute();

                } else {

                    if (pDialog.isShowing())
                        pDialog.dismiss();

                    showTransferDone();
                }

            } else if (success.equals("Record Not insereted.")) {
                // The server refused the order; its statement is shown and the cart is left
                // unchanged.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                alertMessage(statement + "");
            } else {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                showTransferFailed();
            }
        }

    }

    /**
     * Loads the product master list, requested with c_id "1", into the parallel product lists used
     * by the Select Product dialog and the product list view.
     */
    public class allProduct extends AsyncTask<String, Void, Void> {

        String success;
        boolean failed = false;

        JSONObject data;

        protected void onPreExecute() {
            super.onPreExecute();


            // A new progress dialog is created on every run and dismissed in onPostExecute.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            try {

                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
                nameValuePair.add(new BasicNameValuePair("c_id", "1"));
                String strResponse = networkUtils.getNormalResponce("https://api.stockapp.example/new_webservices/product_list.php?",
                        nameValuePair);

                Log.i("##", "##" + strResponse);

                data = new JSONObject(strResponse);


                // Products are appended to the lists without clearing them first; this task runs
                // once per onCreateView.
                JSONArray jsArr = data.getJSONArray("product_master");
                for (int i = 0; i < jsArr.length(); i++) {
                    JSONObject obj = jsArr.getJSONObject(i);

                    int product_id = obj.getInt("product_id");
                    String product_name = obj.getString("product_name");
                    Product_Id_List.add(String.valueOf(product_id));
                    Product_Name_List.add(product_name);

                }


            } catch (Exception e) {
                // Any exception marks the load failed; products parsed before the error stay in
                // the lists.
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();

            if (failed) {
                Toast.makeText(getActivity(), "Unable to load products", Toast.LENGTH_SHORT).show();
            }

            // Runs even after a failure, so whatever was parsed is still shown, each product with
            // quantity "0" and empty price and GST.
            for (int j = 0; j < Product_Id_List.size(); j++) {
                addToallproduct(new Packages(Integer.parseInt(Product_Id_List.get(j)), Product_Name_List.get(j), "", "", "", "0", ""));
            }

        }
    }

}

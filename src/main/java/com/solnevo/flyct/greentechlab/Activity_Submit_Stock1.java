/*
 * Shows the cart's items in a list, lets the user pick a dealer, godown and (for area sale
 * managers) an employee from lists loaded from the server, and submits the cart as a stock order.
 * Cart rows are read from SQLite into mixList as Packages tagged "Mix" and added to the list
 * adapter in the same order. On submit, SubmitOrder turns those entries into an "orderdata" JSON
 * array inside one payload, posts it as a single "jsondata" form field on a background thread, and
 * reacts to the reply text on the main thread. The dealer, employee and godown pickers read
 * parallel id/name lists that only the Volley success callbacks fill. The user row must be read
 * before any request is queued, because custid is sent as the et_id parameter.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Select_Stock_Adaptor1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import database.Fruits;
import database.Juices;
import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields are shared between onCreate's listeners, the Volley callbacks on the main thread and
 * SubmitOrder's background step, which reads mixList, custid and streditTextoutletid.
 */
public class Activity_Submit_Stock1 extends AppCompatActivity {

    Toolbar toolbar;
    SQLiteAdapter dbhandle;
    TextView texttotalcount, txtTotal;
    TextView text2_name, text3address, text5, texttype;
    Select_Stock_Adaptor1 selectMix_Adaptor;
    /**
     * Position of the last tapped list row; alert uses it as an index into mixList, so it is only
     * meaningful while mixList and the adapter hold the same items in the same order.
     */
    int selectid, width, height;
    ListView listview_mix;
    JSONObject jsonObjectMix = new JSONObject();

    JSONObject jsonObjectFruitsList = new JSONObject();
    JSONObject jsonObjectjuiceList = new JSONObject();

    /**
     * Filled in onCreate from the last row returned by retrieveAllUser; if there are no rows all
     * four stay empty, which blocks a non-employee submit on the custid check.
     */
    String mobilenumber = "", address = "", name = "";
    /**
     * Entries are added to the adapter in this list's order, and alert removes the same element
     * from both, so index i refers to the same item in each.
     */
    ArrayList<Packages> mixList = new java.util.ArrayList<Packages>();
    /**
     * Parallel lists: the dealer dialog shows cust_namelist, and the chosen position is looked up
     * in cust_idlist, so every callback must append to both together. The employee and godown
     * pairs below follow the same rule.
     */
    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();

    ArrayList<String> emp_idlist = new ArrayList<String>();
    ArrayList<String> emp_namelist = new ArrayList<String>();

    ArrayList<String> godwn_idlist = new ArrayList<String>();
    ArrayList<String> godwn_namelist = new ArrayList<String>();

    EditText Edt_fromemployee, ed_deliverto, ed_Godown;
    String strdeliverto, strgodown, Userid;
    NetworkUtils networkUtils;
    LinearLayout linearlayoutbottom_reset, layoutorder;

    LinearLayout L10;
    EditText editTextoutlet;
    /**
     * streditTextoutletid holds the id of the dealer picked in the dialog and is sent as cust_id
     * for employees; streditTextgodownid holds the picked godown id; flag is the label shown in
     * texttype.
     */
    String godown, custid = "", flag = "", streditTextgodownid = "", streditTextoutletid = "",
            streditTextoutletid1 = "";
    String strEmployee;
    String Designation, deliverTo;
    /**
     * Created only in SubmitOrder.onPreExecute, so it is null until the first submit; the
     * Customer1 callback checks for null before dismissing it.
     */
    private ProgressDialog pDialog;

    /**
     * Replaced with fresh arrays at the start of every SubmitOrder run, so a retry does not carry
     * items from an earlier attempt.
     */
    JSONArray jsonArrayMix = new org.json.JSONArray();
    JSONArray jsonArrayfruits = new JSONArray();
    JSONArray jsonArrayjuice = new JSONArray();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__submit__stock1);

        dbhandle = new SQLiteAdapter(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        //all class objects
        networkUtils = new NetworkUtils();

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();

        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdata.size());
        // Each pass overwrites the four values, so only the last user row counts; with an empty
        // table custid stays "".
        for (int i = 0; i < userdata.size(); i++) {
            custid = userdata.get(i).getCust_id();
            mobilenumber = userdata.get(i).getCust_contact();
            address = userdata.get(i).getCust_addr();
            name = userdata.get(i).getCust_name();
            System.out.println("## custid:" + custid);
        }
        dbhandle.close();

        L10 = (LinearLayout) findViewById(R.id.l10);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Designation defaults to "" so the equals checks below never see null.
        SharedPreferences mPrefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        Designation = mPrefs.getString("DESIG", "");

        dbhandle.openToRead();
        String USerTYPE = dbhandle.getUSerTYPE();
        dbhandle.close();

        // Area sale managers get the employee row and must choose an employee before any dealers
        // are loaded; everyone else gets the dealer list keyed on their own custid straight away.
        // The godown list is requested in both cases.
        if (Designation.equals("Area Sale Manager")) {
            L10.setVisibility(View.VISIBLE);
            L10.setVisibility(View.VISIBLE);
            // Volley requests run asynchronously, so the pickers show empty lists until the
            // matching response has arrived.
            makeJsonGETEmployee();
        } else {
            L10.setVisibility(View.GONE);

            makeJsonGETCustomer();
        }
        makeJsonGETGodown();

        dbhandle.openToRead();
        Userid = dbhandle.getUSerID();
        dbhandle.close();

        text5 = (TextView) findViewById(R.id.text5);
        Edt_fromemployee = (EditText) findViewById(R.id.edt_fromemployee);
        ed_deliverto = (EditText) findViewById(R.id.ed_deliverto);
        ed_Godown = (EditText) findViewById(R.id.editTextgodown);
        editTextoutlet = (EditText) findViewById(R.id.editTextoutlet);

        // Only employees pick a dealer; for other user types the order is placed for their own
        // custid and the picker is hidden.
        if (USerTYPE.equals("employee")) {
            editTextoutlet.setVisibility(View.VISIBLE);
            text5.setVisibility(View.VISIBLE);
        } else {
            editTextoutlet.setVisibility(View.GONE);
            text5.setVisibility(View.GONE);
        }


        //select customer to place order for
        editTextoutlet.setInputType(InputType.TYPE_NULL);
        // With no input type and no focus the soft keyboard cannot type into the field, so its
        // text only comes from the dealer dialog's selection.
        editTextoutlet.setFocusable(false);
        editTextoutlet.requestFocus();
        editTextoutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Make dealer selection dependent upon employee selection
                if (Designation.equals("Area Sale Manager")) {
                    // For area sale managers the dealer lists are filled only after an employee is
                    // chosen, so an empty employee field means there is nothing valid to show yet.
                    if (Edt_fromemployee.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "First Select From Stock Transfer Employee", Toast.LENGTH_LONG).show();

                    } else {

                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
                        new android.app.AlertDialog.Builder(Activity_Submit_Stock1.this)
                                .setTitle("Select Dealer")
                                .setAdapter(adapter, new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                        // which is the position in cust_namelist; the same
                                        // position in cust_idlist gives the matching id, which is
                                        // why both lists must be built in step.
                                        editTextoutlet.setText(cust_namelist.get(which));

                                        streditTextoutletid = cust_idlist.get(which);

                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }

                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
                    new android.app.AlertDialog.Builder(Activity_Submit_Stock1.this)
                            .setTitle("Select Dealer")
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                    editTextoutlet.setText(cust_namelist.get(which));

                                    streditTextoutletid = cust_idlist.get(which);

                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });
        // Opens the same dealer dialog when the field gains focus, but without the employee-first
        // check used by the click path.
        editTextoutlet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
                    new android.app.AlertDialog.Builder(Activity_Submit_Stock1.this)
                            .setTitle("Select Dealer")
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                    editTextoutlet.setText(cust_namelist.get(which));

                                    streditTextoutletid = cust_idlist.get(which);

                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });

        //select godown

        ed_Godown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, godwn_namelist);
                new android.app.AlertDialog.Builder(Activity_Submit_Stock1.this)
                        .setTitle("Select Godown")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                // The shown name and the stored id come from the same index of the
                                // parallel godown lists.
                                ed_Godown.setText(godwn_namelist.get(which));

                                streditTextgodownid = godwn_idlist.get(which);
                                System.out.print("GodID: " + streditTextgodownid);
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

        //get employee list
        Edt_fromemployee.setInputType(InputType.TYPE_NULL);

        // Choosing an employee stores its id in strEmployee and then reloads the dealer lists for
        // that employee.
        Edt_fromemployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edt_fromemployee.getWindowToken(), 0);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, emp_namelist);
                new android.app.AlertDialog.Builder(Activity_Submit_Stock1.this)
                        .setTitle("Select Employee")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                Edt_fromemployee.setText(emp_namelist.get(which));

                                strEmployee = emp_idlist.get(which);
                                dialog.dismiss();
                                // makeJsonGETCustomer1 clears the dealer lists at once, so a
                                // dealer dialog opened before the reply arrives shows an empty
                                // list.
                                makeJsonGETCustomer1();
                            }
                        }).create().show();

            }
        });
        ed_Godown.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, godwn_namelist);
                    new android.app.AlertDialog.Builder(Activity_Submit_Stock1.this)
                            .setTitle("Select Godown")
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                    ed_Godown.setText(godwn_namelist.get(which));

                                    streditTextgodownid = godwn_idlist.get(which);
                                    System.out.print("GodID: " + streditTextgodownid);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });

        // Captured once during creation; the submit handler reads the fields again instead of
        // using these values.
        strdeliverto = ed_deliverto.getText().toString();
        strgodown = ed_Godown.getText().toString();


        //get details from cart
        mixList = new ArrayList<Packages>();

        dbhandle = new SQLiteAdapter(getApplication());
        dbhandle.openToRead();

        ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();

        for (int i = 0; i < cartlist.size(); i++) {

            // The cart id is parsed as an int; a non-numeric id throws NumberFormatException here
            // and stops onCreate.
            int pk_id = Integer.parseInt(cartlist.get(i).getP_id());
            String pk_name = cartlist.get(i).getPname();
            String pk_price = cartlist.get(i).getPprize();
            String pk_qty = cartlist.get(i).getPqty();
            String type = cartlist.get(i).getPtotal();

            System.out.println("### type :" + type);

            // Every cart row becomes a Packages whose description is "Mix", and SubmitOrder sends
            // only "Mix" entries, so every cart row ends up in the order. The ptotal value read as
            // type is only printed.
            mixList.add(new Packages(pk_id, pk_name, "Mix", pk_price, "", pk_qty, ""));
        }

        dbhandle.close();

        layoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom);
        layoutorder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // USerTYPE is the value read in onCreate. Employees must have chosen a dealer;
                // other users need a non-empty custid from the user table.
                if (USerTYPE.equals("employee")) {
                    String cust = editTextoutlet.getText().toString();
                    deliverTo = ed_deliverto.getText().toString();
                    godown = ed_Godown.getText().toString();

                    if (cust.equals("")) {
                        Toast.makeText(getApplicationContext(), "Select From Dealer", Toast.LENGTH_SHORT).show();

                    } else {
                        // An AsyncTask instance can run only once, so each tap creates a new
                        // SubmitOrder.
                        new SubmitOrder().execute();
                    }
                } else {

                    if (!custid.equals("")) {
                        new SubmitOrder().execute();
                    } else {
                        Toast.makeText(getApplicationContext(), "Select Dealer.", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        linearlayoutbottom_reset = (LinearLayout) findViewById(R.id.linearlayoutbottom_reset);
        linearlayoutbottom_reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reset empties the whole cart and opens the home screen; this activity is not
                // finished.
                dbhandle.openToWrite();
                dbhandle.deleteCart();
                dbhandle.close();
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        //custom layout
        text2_name = (TextView) findViewById(R.id.text2);
        text2_name.setText("Welcome: " + name);

        text3address = (TextView) findViewById(R.id.text3);
        text3address.setText("" + address);

        texttype = (TextView) findViewById(R.id.text4);

        txtTotal = (TextView) findViewById(R.id.text13);

        // mix sets flag only when the cart has rows, so the type label must be written after it
        // runs; with an empty cart it shows a single space.
        mix();
        texttype.setText(" " + flag);
    }

    /**
     * Success popup that cannot be cancelled; its button opens the home screen and finishes this
     * activity, so Back does not lead to the already submitted order.
     */
    void SubmitStock(String msg) {
        final Dialog dialog = new Dialog(Activity_Submit_Stock1.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
                finish();
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Same popup layout as SubmitStock, but closing it only dismisses it, leaving the form and
     * cart in place so the user can retry.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(Activity_Submit_Stock1.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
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
     * Binds a new adapter to the list view and adds the entries of mixList in order, keeping
     * adapter positions equal to mixList indices.
     */
    void mix() {

        listview_mix = (ListView) findViewById(R.id.mixlistview);


        selectMix_Adaptor = new Select_Stock_Adaptor1(this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);

        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();


        // Example: three cart rows give three adapter items at positions 0, 1 and 2, and flag
        // becomes "Mix Fruits Juice"; zero rows leave flag as "".
        if (mixList.size() > 0) {
            flag = "Mix Fruits Juice";
            for (int j = 0; j < mixList.size(); j++) {
                addToMix(mixList.get(j));
            }
        }

        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Only records the tapped position; the row is removed only through alert, which
                // reads this value.
                selectid = arg2;
            }
        });
    }

    private void addToMix(Packages item) {
        selectMix_Adaptor.add(item);
    }


    private void removefromMix(Packages item) {
        selectMix_Adaptor.remove(item);
    }


    /**
     * Hides the keyboard using the window token of whichever view currently has focus in the given
     * activity.
     */
    public static void hidekeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    private void addToJuice(Juices juice) {
        selectMix_Adaptor.add(juice);
    }


    private void addToFruits(Fruits fruit) {
        selectMix_Adaptor.add(fruit);
    }

    /**
     * Confirms deletion of the row at selectid. The step order matters: delete the database row by
     * id and description, remove the object from the adapter, then remove by index from mixList,
     * then leave if nothing is left. The cart totals read before and after are only logged.
     */
    private void alert() {


        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(Activity_Submit_Stock1.this);
        myAlertDialog.setTitle("Delete");
        myAlertDialog.setMessage("Do you want to Delete Item from Cart?");
        myAlertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        System.out.println("### selectid:" + selectid);
                        System.out.println("### mixList.get(selectid).getPk_id():" + mixList.get(selectid).getPk_id());
                        System.out.println("### mixList:" + mixList.size());
                        System.out.println("### mixList.get(selectid).getPk_desc():" + mixList.get(selectid).getPk_desc());
                        dbhandle.openToRead();
                        int carttotal = dbhandle.Get_Total_Cart();
                        dbhandle.close();

                        System.out.println("### before carttotal:" + carttotal);

                        dbhandle.openToWrite();

                        // The cart row is matched by both the item id and its description ("Mix"
                        // for every row built in onCreate).
                        dbhandle.deleteCart(mixList.get(selectid).getPk_id() + "", mixList.get(selectid).getPk_desc());
                        dbhandle.close();

                        dbhandle.openToRead();
                        int carttotal1 = dbhandle.Get_Total_Cart();
                        dbhandle.close();

                        System.out.println("### after carttotal:" + carttotal1);

                        // The adapter removes by object, so the element is fetched from mixList
                        // before mixList.remove(selectid) shifts later indices down by one.
                        removefromMix(mixList.get(selectid));
                        mixList.remove(selectid);

                        System.out.println("### mixList:" + mixList.size());

                        // When the last item is deleted the screen closes and the home screen
                        // opens, since there is nothing left to submit.
                        if (selectMix_Adaptor.getCount() == 0) {
                            finish();
                            Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                            startActivity(i);
                        }

                    }
                });
        myAlertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
        myAlertDialog.show();

    }

    //get customer service data
    private void makeJsonGETCustomer() {

        // Cleared before the request so that entries from an earlier load are not mixed with the
        // new reply.
        cust_idlist.clear();
        cust_namelist.clear();

        Map<String, String> params = new HashMap<String, String>();
        // The user's own custid from the user table is sent as et_id.
        params.put("et_id", custid);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        // Post params to be sent to the server
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.stockorders.example/new_webservices/customer_list.php?", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        // Volley delivers the reply or error to the listeners below on the main thread, so they
        // can update the lists without locking.
        requestQueue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Reads the "cust_details" array; each entry must carry all five keys, and a missing key
     * throws inside the loop, so only entries before it are kept. Only id and name are stored.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    JSONArray data1 = response.getJSONArray("cust_details");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String cust_id = jobj.getString("cust_id");
                        String cust_name = jobj.getString("cust_name");
                        String cust_addr = jobj.getString("cust_addr");
                        String cust_mob_no = jobj.getString("cust_mob_no");
                        String cust_email = jobj.getString("cust_email");


                        // Both lists are appended together to keep positions paired.
                        cust_idlist.add(cust_id);
                        cust_namelist.add(cust_name);


                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }


                Log.i("##", "##" + response.toString());

            }
        };
    }

    //get Godwn data
    private void makeJsonGETGodown() {

        // The godown list request sends no parameters.
        Map<String, String> params = new HashMap<String, String>();

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        // Post params to be sent to the server
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.stockorders.example/new_webservices/godown_list.php", params,
                createRequestSuccessListenerGodown(), createRequestErrorListenerGodown());

        requestQueue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerGodown() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerGodown() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // The godown lists are appended to without being cleared, so a second call
                    // would list every godown twice.
                    JSONArray data1 = response.getJSONArray("dispatch_godown");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String dg_id = jobj.getString("dg_id");
                        String dg_name = jobj.getString("dg_name");


                        // Paired append keeps a godown name and its id at the same position.
                        godwn_idlist.add(dg_id);
                        godwn_namelist.add(dg_name);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());

            }
        };
    }

    /**
     * Loads the employees under this area sale manager, sending the manager's own custid as et_id.
     */
    private void makeJsonGETEmployee() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", custid);

        System.out.println("#####Emp_Id_===" + custid);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        // Post params to be sent to the server
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.stockorders.example/new_webservices/area_manager/am_under_emp_list.php?", params,
                createRequestSuccessListenerEmployee(), createRequestErrorListenerEmployee());

        requestQueue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerEmployee() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerEmployee() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    // The employee reply also uses the "cust_details" key, but its entries carry
                    // et_id and et_name.
                    JSONArray data1 = response.getJSONArray("cust_details");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String emp_id = jobj.getString("et_id");
                        String emp_name = jobj.getString("et_name");

                        System.out.println("####EmployeeName23142====" + emp_name);

                        emp_idlist.add(emp_id);
                        emp_namelist.add(emp_name);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());

            }
        };
    }


    /**
     * Same dealer endpoint as makeJsonGETCustomer, but keyed on the employee picked in the
     * employee dialog instead of the user's own id.
     */
    private void makeJsonGETCustomer1() {
        cust_idlist.clear();
        cust_namelist.clear();

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", strEmployee);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        // Post params to be sent to the server
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.stockorders.example/new_webservices/customer_list.php?", params,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());

        requestQueue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Dismisses the submit progress dialog if one happens to be showing; pDialog is
                // null before the first submit.
                if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();


                try {


                    // Parsed like the other dealer reply: a missing key in any entry ends the
                    // loop, keeping earlier entries.
                    JSONArray data1 = response.getJSONArray("cust_details");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String cust_id = jobj.getString("cust_id");
                        String cust_name = jobj.getString("cust_name");
                        String cust_addr = jobj.getString("cust_addr");
                        String cust_mob_no = jobj.getString("cust_mob_no");
                        String cust_email = jobj.getString("cust_email");


                        cust_idlist.add(cust_id);
                        cust_namelist.add(cust_name);


                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());
            }
        };
    }

    /**
     * Builds the order payload and posts it off the main thread. success and statement carry the
     * server's reply from doInBackground to onPostExecute, where the dialogs are shown.
     */
    public class SubmitOrder extends AsyncTask<String, Void, Void> {
        String success = "", studId = "", status = "", statement = "";
        JSONObject data, sendData;

        protected void onPreExecute() {
            super.onPreExecute();

            // Stored on the activity field so that onPostExecute and the Customer1 callback can
            // dismiss it.
            pDialog = new ProgressDialog(Activity_Submit_Stock1.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected Void doInBackground(String... arg0) {
            // Fresh arrays on every run, so items from a failed earlier attempt are not sent
            // again.
            jsonArrayMix = new org.json.JSONArray();

            jsonArrayfruits = new org.json.JSONArray();

            jsonArrayjuice = new org.json.JSONArray();

            try {
                // mixitem counts only "Mix" entries, so the JSON array stays packed from index 0
                // even if other types are skipped.
                int mixitem = 0;

                System.out.println("## mix list size:" + mixList.size());
                for (int j = 0; j < mixList.size(); j++) {
                    String type = mixList.get(j).getPk_desc();
                    System.out.println("## type:" + type);

                    // Example: an entry with id 5, qty "2" and price "40" becomes
                    // {"item_id":"5","qty":"2","rate":"40"} at the next free array index.
                    if (type.equals("Mix")) {
                        int id = mixList.get(j).getPk_id();
                        String qty = mixList.get(j).getQty();
                        String prize = mixList.get(j).getPk_price();

                        System.out.println("## id:" + id);
                        System.out.println("## qty:" + qty);
                        System.out.println("## prize:" + prize);


                        jsonObjectMix = new org.json.JSONObject();

                        try {
                            jsonObjectMix.put("item_id", id + "");
                            jsonObjectMix.put("qty", qty);
                            jsonObjectMix.put("rate", prize);

                            System.out.println("## mix list id :" + id);
                            System.out.println("## mix list Qty:" + qty);

                            // put at the next index appends, because mixitem equals the current
                            // array length.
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


            // The user type is read again here because the local variable in onCreate is not in
            // scope inside this task.
            dbhandle.openToRead();
            String USerTYPE = dbhandle.getUSerTYPE();
            dbhandle.close();

            sendData = new JSONObject();


            try {
                // The payload holds result, cust_id, et_id and orderdata, plus dg_id for
                // employees.
                sendData.put("result", "success");

                // Employees send the dealer picked in the dialog as cust_id and their own custid
                // as et_id; other users send their own custid as cust_id and the et_id stored in
                // the database.
                if (USerTYPE.equals("employee")) {
                    sendData.put("cust_id", streditTextoutletid);
                    sendData.put("dg_id", "1");

                    sendData.put("et_id", custid);

                } else {
                    dbhandle.openToRead();
                    String USer_et_id = dbhandle.getUSer_et_id();
                    dbhandle.close();


                    sendData.put("cust_id", custid);
                    //Employee Id
                    sendData.put("et_id", USer_et_id);

                }


                sendData.put("orderdata", jsonArrayMix);


                System.out.println("####jsondata" + jsonArrayMix);

            } catch (Exception e) {
            }

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // The whole payload is sent as a JSON string in one form field named "jsondata".
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePair.toString());

                String strResponse;
                // The endpoint depends on the user type: employees post to the return stock order
                // service, others to the order place service.
                if (USerTYPE.equals("employee")) {
                    System.out.println("## employee jsondata:" + sendData.toString());

                    strResponse = networkUtils.getNormalResponce("https://api.stockorders.example/new_webservices/return_stock_order.php", nameValuePair);
                } else {
                    System.out.println("## cust jsondata:" + sendData.toString());
                    strResponse = networkUtils.getNormalResponce("https://api.stockorders.example/new_webservices/order_place.php?", nameValuePair);

                }
                Log.i("##", "##" + strResponse);

                // If the reply is not JSON or lacks the "Sucess" key, an exception is caught below
                // and success stays "", which leads to the generic failure message.
                data = new JSONObject(strResponse);
                success = data.getString("Sucess");
                Log.i("##", "The value of success is" + success);


                // The reply is matched against exact text, so any other wording counts as a
                // failure.
                if (success.equals("One Record sucessfully insereted.")) {
                } else {
                    if (success.equals("Record Not insereted.")) {
                        // For a rejected record the server's "statement" text is kept so it can be
                        // shown to the user.
                        statement = data.getString("statement");
                    }
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // pDialog is non-null here because onPreExecute always created it before this runs.
            if (pDialog.isShowing()) pDialog.dismiss();

            // Only the exact success text clears the cart and shows the popup that leads home;
            // otherwise the cart is kept so the user can try again.
            if (success.equals("One Record sucessfully insereted.")) {
                dbhandle.openToWrite();
                dbhandle.deleteCart();
                dbhandle.close();
                SubmitStock("Available Stock Submited.");
            } else {
                if (success.equals("Record Not insereted.")) {
                    // The server's statement is shown as it is; an empty one gives an empty popup.
                    alertMessage("" + statement);
                } else {
                    alertMessage("Stock Submition Failed." );
                }
            }
        }
    }
}

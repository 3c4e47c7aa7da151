/*
 * Drives one order-entry screen. On open it reads the signed-in user from the local SQLite store,
 * optionally clears the cart, rebuilds the cart list, and requests the dealer and godown lists
 * over Volley. The user then picks in order: a dealer (which loads products filtered by dealer
 * status), a product (which loads its packings), a packing and a quantity. Add writes that line to
 * the local cart table and redraws the list from it. Submit turns the cart rows in mixList into a
 * JSON order, posts it on a worker thread and shows a dialog chosen by the server's reply text.
 * The parallel lists are matched by the index the user taps in each picker, and pDialog is shared
 * by every request that shows progress.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Available_Stock_Adapter;
import adapters.Select_Stock_AdaptorReturnStock1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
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

public class New_Order extends AppCompatActivity {
    TextView tv_tittle;
    /**
     * Local SQLite helper. Each use is bracketed by openToRead or openToWrite and close around a
     * single call, and the field is replaced with a new instance in onCreate and Add.
     */
    SQLiteAdapter dbhandle;
    /**
     * Used only by the two AsyncTasks, whose doInBackground runs its blocking POST off the main
     * thread.
     */
    NetworkUtils networkUtils;
    String Userid;


    Available_Stock_Adapter takeOrder_adapter;


    LinearLayout layoutorder,linearlayoutbottom_reset;
    TextView selectproduct;

    /**
     * Shared progress dialog. Each request that shows one replaces this reference, and the
     * listeners dismiss whichever dialog is current at that moment.
     */
    private ProgressDialog pDialog;


    String flag = "";
    Select_Stock_AdaptorReturnStock1 selectMix_Adaptor;


    ListView listview_mix;

    /**
     * Order lines for the submit payload. SubmitOrder replaces it with a new array on every run.
     */
    JSONArray jsonArrayMix = new JSONArray();

    /**
     * Godown ids and names share an index, so position i in the picker maps to
     * godwn_idlist.get(i).
     */
    ArrayList<String> godwn_idlist = new ArrayList<String>();
    ArrayList<String> godwn_namelist = new ArrayList<String>();
    String Status;

    /**
     * Position of the last tapped row in the cart list.
     */
    int selectid;

    String deliverTo,godown;

    ArrayList<Integer> Selected_Items = new ArrayList<Integer>();
    JSONArray jsonArrayfruits = new JSONArray();
    JSONArray jsonArrayjuice = new JSONArray();
    JSONObject jsonObjectMix = new JSONObject();

    /**
     * Three dealer lists kept index-aligned: id, display name and dealer status. The customer
     * response fills them and the pickers read them by the tapped position.
     */
    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();
    ArrayList<String> cust_l_list = new ArrayList<String>();


    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * on the UI thread.
     */
    Handler mHandler = new Handler();
    // Ends the cart poll started in onCreate once this screen is destroyed.
    volatile boolean pollCart = true;

    /**
     * In-memory copy of the cart table rows. onCreate and Add rebuild it, the list adapter reads
     * it, and SubmitOrder reads it on a worker thread.
     */
    ArrayList<Packages> mixList = new ArrayList<>();

    EditText ed_deliverto, ed_Godown;
    String strdeliverto, strgodown;
    Button Btn_Add;
    EditText Edt_Productname, Edt_Packing, Edt_Quantity, Edt_Dealer, Edt_Fromdealer, Edt_Todealer;
    /**
     * Product ids and names filled by allProduct. Their index matches the product picker position.
     */
    ArrayList<String> Product_Id_List = new ArrayList<String>();
    ArrayList<String> Product_Name_List = new ArrayList<String>();
    ArrayList<String> Product_Categoary_List = new ArrayList<String>();
    /**
     * Packing id, name, rate, GST and discount lists are filled together by the packing response,
     * one entry per packing, so a single picker index selects from all five.
     */
    ArrayList<String> Packing_Id_List = new ArrayList<String>();
    ArrayList<String> Packing_Name_List = new ArrayList<String>();
    ArrayList<String> Packing_Rate_List = new ArrayList<String>();
    ArrayList<String> Product_Gst_List = new ArrayList<String>();
    ArrayList<String> Product_Discount_List = new ArrayList<String>();
    /**
     * Current selection state read when Add or Submit runs. Dealer_Id and From_Dealer_Id are set
     * together from the dealer picker.
     */
    String P_Name, P_packing, P_Quantity, custid = "", From_Dealer_Id, To_Dealer_Id, Dealer_Id, Packing_Id, Product_Id, address = "", Customer_L_Status;
    String mobilenumber = "", M_Setting_Id, name = "";
    String P_Rate,GST,GST1, P_Discount;
    /**
     * Selected godown id, sent as dg_id when the order is submitted.
     */
    String streditTextgodownid = "", streditTextoutletid = "";

    /**
     * Wires up every picker and button, loads the user and the cart from the local store, and
     * starts the network fetches and the cart poll. Dealer and godown lists stay empty when there
     * is no connection at startup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__order);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        tv_tittle.setText("New Order");
        dbhandle = new SQLiteAdapter(getApplicationContext());

        dbhandle.openToRead();
        // Loops over all user rows and keeps the last one, so with several rows the last row's ids
        // win. With no rows, custid stays "" and M_Setting_Id stays null.
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            custid = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
            System.out.println("####Employee_Id==" + custid);

        }
        dbhandle.close();
        networkUtils = new NetworkUtils();
        // A Status of "1" starts a fresh order by deleting every cart row. Any other value, such
        // as "2" sent by the reset button, keeps whatever is in the cart table.
        Status = getIntent().getStringExtra("Status");
        if (Status.equals("1")) {
            dbhandle.openToWrite();
            dbhandle.deleteCart();
            dbhandle.close();
        }
        linearlayoutbottom_reset = (LinearLayout) findViewById(R.id.linearlayoutbottom_reset);
        selectproduct = (TextView) findViewById(R.id.selectproduct);
        layoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom);
        Btn_Add = (Button) findViewById(R.id.btnadd);
        Edt_Dealer = (EditText) findViewById(R.id.Edt_Dealer);
        ed_deliverto = (EditText) findViewById(R.id.ed_deliverto);
        ed_Godown = (EditText) findViewById(R.id.editTextgodown);
        Edt_Productname = (EditText) findViewById(R.id.edtproductname);
        Edt_Packing = (EditText) findViewById(R.id.edtpacking);
        Edt_Quantity = (EditText) findViewById(R.id.edtqty);
        Edt_Fromdealer = (EditText) findViewById(R.id.edtdealer1);
        Edt_Todealer = (EditText) findViewById(R.id.edtdealer2);
        // TYPE_NULL stops the soft keyboard from opening, so these fields act as pickers opened by
        // a click rather than as text inputs.
        Edt_Packing.setInputType(InputType.TYPE_NULL);
        Edt_Productname.setInputType(InputType.TYPE_NULL);
        Edt_Productname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A product can only be picked after a dealer, because the product list is loaded
                // by the dealer pick.
                if (Edt_Dealer.getText().toString().equals("")) {
                    Toast.makeText(New_Order.this, "Please Select Dealer First...!!!", Toast.LENGTH_SHORT).show();
                } else {
                    // Clears the packing because the packing lists belong to the previously chosen
                    // product and are about to be reloaded.
                    Edt_Packing.setText("");
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(New_Order.this,
                            R.layout.dorpdowntext, Product_Name_List);
                    new AlertDialog.Builder(New_Order.this).setTitle("Select Product").setAdapter(adapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Edt_Productname.setText(Product_Name_List.get(which));
                            Product_Id = Product_Id_List.get(which);
                            dialog.dismiss();
                            // Connectivity is judged by comparing NetworkUtil's status text. Any
                            // other text counts as connected.
                            if (NetworkUtil.getConnectivityStatusString(New_Order.this).equals("Not connected to Internet")) {
                                Toast.makeText(New_Order.this, "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
                            } else {
                                // Fetches the packings for Product_Id as priced for Dealer_Id. It
                                // refills the five packing lists asynchronously.
                                makeJsonObjReqGetItem();
                            }
                        }

                    }).create().show();
                }
            }
        });

        Edt_Packing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Edt_Productname.getText().toString().equals("")) {
                    Toast.makeText(New_Order.this, "please First Select Product", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(New_Order.this,
                            R.layout.dorpdowntext, Packing_Name_List);
                    new AlertDialog.Builder(New_Order.this).setTitle("Select Packing").setAdapter(adapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Edt_Packing.setText(Packing_Name_List.get(which));
                            // The same index reads all four parallel lists. For example, which = 1
                            // takes the second packing's id, rate, GST and discount value. The
                            // discount value comes from the response's mrp_per_unit field.
                            Packing_Id = Packing_Id_List.get(which);
                            P_Rate = Packing_Rate_List.get(which);
                            GST=Product_Gst_List.get(which);
                            P_Discount=Product_Discount_List.get(which);
                           System.out.println("######P_Discount======" + P_Discount);
                            System.out.println("######P_Discount======" + Product_Discount_List.get(which));
                            dialog.dismiss();
                        }

                    }).create().show();
                }
            }
        });

        ed_Godown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The godown field does not have TYPE_NULL set, so the keyboard is hidden here
                // before the chooser is shown.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed_Godown.getWindowToken(), 0);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, godwn_namelist);
                new AlertDialog.Builder(New_Order.this).setTitle("Select Godawon").setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_Godown.setText(godwn_namelist.get(which));
                        streditTextgodownid = godwn_idlist.get(which);
                        System.out.print("GodID: " + streditTextgodownid);
                        dialog.dismiss();
                    }
                }).create().show();
            }

        });
        Edt_Fromdealer.setInputType(InputType.TYPE_NULL);
        Edt_Dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dealer can only change while the cart is empty, because cart rows carry
                // rates fetched for the current dealer. Otherwise the user must reset first.
                dbhandle.openToRead();
                int Tot = dbhandle.Get_Total_Cart();
                dbhandle.close();
                if (Tot == 0) {
                    ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(New_Order.this,
                            R.layout.dorpdowntext, cust_namelist);
                    new AlertDialog.Builder(New_Order.this).setTitle("Select Dealer").setAdapter(adapter3, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Edt_Dealer.setText(cust_namelist.get(which));
                            // One pick sets both the dealer and the from-dealer fields, so
                            // Dealer_Id (used for packing prices) and From_Dealer_Id (sent as
                            // cust_id) always match.
                            Edt_Fromdealer.setText(cust_namelist.get(which));
                            Customer_L_Status = cust_l_list.get(which);
                            From_Dealer_Id = cust_idlist.get(which);
                            Dealer_Id = cust_idlist.get(which);
                            if (NetworkUtil.getConnectivityStatusString(New_Order.this).equals("Not connected to Internet")) {
                                Toast.makeText(New_Order.this, "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
                            } else {
                                // allProduct reads Customer_L_Status, which must be assigned
                                // before this call, as it is just above.
                                new allProduct().execute();
                            }
                            dialog.dismiss();
                        }
                    }).create().show();
                } else {
                    Toast.makeText(New_Order.this, "First Reset Your Order...!!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        Edt_Todealer.setInputType(InputType.TYPE_NULL);
        Edt_Todealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Edt_Fromdealer.getText().toString().equals("")) {
                    Toast.makeText(New_Order.this, "Please select dealer1", Toast.LENGTH_LONG).show();
                } else {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(New_Order.this,
                            R.layout.dorpdowntext, cust_namelist);
                    new AlertDialog.Builder(New_Order.this).setTitle("Select Dealer").setAdapter(adapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The to-dealer id is checked against From_Dealer_Id. If they are
                            // equal, an error dialog is shown and the to-dealer field is left
                            // unchanged.
                            To_Dealer_Id = cust_idlist.get(which);
                            if (From_Dealer_Id.equals(To_Dealer_Id)) {
                                showSameDealerError();
                            } else {
                                Edt_Todealer.setText(cust_namelist.get(which));

                                dialog.dismiss();
                            }

                        }
                    }).create().show();
                }
            }
        });
        Btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                P_Name = Edt_Productname.getText().toString();
                P_packing = Edt_Packing.getText().toString();
                P_Quantity = Edt_Quantity.getText().toString();
                // The checks run in order (product, then packing, then quantity), and only the
                // first empty field shows its toast.
                if (!P_Name.equals("")) {
                    if (!P_packing.equals("")) {
                        if (!P_Quantity.equals("")) {
                            dbhandle.openToRead();
                            // A result of "-1" is treated as meaning no cart row exists yet for
                            // this packing id with type "Mix".
                            String result = dbhandle.getp_id_From_Cart(Packing_Id + "", "Mix");
                            dbhandle.close();
                            if (result.equals("-1")) {
                                dbhandle.openToWrite();
                                // The row name joins packing and product, for example packing "500
                                // ml" and product "X" are stored as "500 ml(X)". Packing_Id must
                                // be numeric for parseInt to succeed.
                                dbhandle.insertCart(Integer.parseInt(Packing_Id), P_packing + "(" + P_Name + ")", P_Quantity, P_Rate, "Mix", GST,P_Discount);
                                dbhandle.close();
                                System.out.println("####GST==========" + GST);
                                System.out.println("####GST==========" + P_Discount);
                            } else {
                                dbhandle.openToWrite();
                                dbhandle.update_qty(Packing_Id + "", P_Quantity, "Mix");
                                dbhandle.close();
                                System.out.println("## update qty");
                            } if (P_Quantity.equals("0")) {
                                dbhandle.openToWrite();
                                dbhandle.deleteCart(Packing_Id + "", "Mix");
                                dbhandle.close();
                            }
                            // Rebuilds the visible list from the cart table before the three
                            // inputs are cleared, so the screen reflects what was stored.
                            Add();
                            Edt_Productname.setText("");
                            Edt_Packing.setText("");
                            Edt_Quantity.setText("");
                        } else {
                            Toast.makeText(New_Order.this, "please Enter Product Quantity", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(New_Order.this, "please Select Packing", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(New_Order.this, "please Select Product", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same rebuild as Add, except that rows here get an empty discount value. The hint text
        // shows only when the cart is empty.
        mixList = new ArrayList<Packages>();
        dbhandle = new SQLiteAdapter(this);
        dbhandle.openToRead();
        ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();
        for (int i = 0; i < cartlist.size(); i++) {
            int pk_id = Integer.parseInt(cartlist.get(i).getP_id());
            String pk_name = cartlist.get(i).getPname();
            String pk_price = cartlist.get(i).getPprize();
            String pk_qty = cartlist.get(i).getPqty();
            cartlist.get(i).getPtotal();
            String gst = cartlist.get(i).getgst();
            System.out.println("####### type :" + pk_id);
            mixList.add(new Packages(pk_id, pk_name, "Mix", pk_price, gst, pk_qty, ""));
        }
        if (cartlist.size() == 0) {
            selectproduct.setVisibility(View.VISIBLE);
        } else {
            selectproduct.setVisibility(View.GONE);
        }
        dbhandle.close();
        mix();
        if (NetworkUtil.getConnectivityStatusString(this).equals("Not connected to Internet")) {
            Toast.makeText(this, "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
        } else {

            makeJsonGETCustomer();
            makeJsonGETGodown();
        }

        // Background loop that ticks once a second until onDestroy clears pollCart. Each tick
        // posts a cart-total read to the main thread through mHandler. Exceptions, including
        // interruption, are swallowed and the loop continues.
        new Thread(new Runnable() {

            public void run() {
                while (pollCart) {
                    try {
                        Thread.sleep(1000);
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                dbhandle.openToRead();
                                dbhandle.Get_Total_Cart();
                                dbhandle.close();
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();

        layoutorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliverTo = ed_deliverto.getText().toString();
                godown = ed_Godown.getText().toString();
                dbhandle.openToRead();
                int total = dbhandle.Get_Total_Cart();
                dbhandle.close();
                // Submit requires, in order, a dealer, a godown, at least one cart row and a
                // connection. The first check that fails shows its toast.
                if (!Edt_Fromdealer.getText().toString().equals("")) {
                    if (!godown.equals("")) {
                        if (total > 0) {
                            if (NetworkUtil.getConnectivityStatusString(New_Order.this).equals("Not connected to Internet")) {
                                Toast.makeText(New_Order.this, "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
                            } else {
                                new SubmitOrder().execute();
                            }

                        } else {
                            Toast.makeText(New_Order.this, "Select Product", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(New_Order.this, "Select Godown", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(New_Order.this, "Select Dealer Name", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Reset empties the cart and relaunches this screen with Status "2". This gives a fresh
        // screen with all selections cleared and an empty cart.
        linearlayoutbottom_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbhandle.openToWrite();
                dbhandle.deleteCart();
                dbhandle.close();
                finish();
                Intent intent = new Intent(New_Order.this, New_Order.class);
                intent.putExtra("Status", "2");
                startActivity(intent);
            }
        });


    }


    private void addToallproduct(Packages packages) {
        takeOrder_adapter.add(packages);
    }


    /**
     * Non-cancelable popup whose close button is the only way to dismiss it. SubmitOrder uses it
     * to show the server's statement text.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        // Prefixing with "" turns a null message into the text "null" instead of failing.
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
     * Ends the poll loop and drops any queued posts, so no cart read reaches dbhandle after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        pollCart = false;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home arrow finishes right away, without the cart confirmation that
        // onBackPressed shows.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Binds a brand-new adapter to the list on every call and then fills it from mixList. Calling
     * it again therefore replaces the rows rather than appending to the old ones.
     */
    void mix() {
        selectMix_Adaptor = new Select_Stock_AdaptorReturnStock1(this, R.layout.notification_row);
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
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                selectid = position;

            }
        });

    }

    /**
     * Reloads the whole cart table into a new mixList, including each row's discount, toggles the
     * empty hint, and rebinds the list through mix.
     */
    void Add() {
        mixList = new ArrayList<Packages>();
        // Replaces dbhandle with a new helper instance, which later code then uses.
        dbhandle = new SQLiteAdapter(this);
        dbhandle.openToRead();
        ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();
        for (int i = 0; i < cartlist.size(); i++) {
            int pk_id = Integer.parseInt(cartlist.get(i).getP_id());
            String pk_name = cartlist.get(i).getPname();
            String pk_price = cartlist.get(i).getPprize();
            String pk_qty = cartlist.get(i).getPqty();
            cartlist.get(i).getPtotal();
            String gst = cartlist.get(i).getgst();
            String discount = cartlist.get(i).getdiscount();

            System.out.println("####### type :" + pk_id);
            System.out.println("#######gst===" + gst);
            System.out.println("#######discount===" + discount);
            mixList.add(new Packages(pk_id, pk_name, "Mix", pk_price, gst, pk_qty, discount));
        }
        if (cartlist.size() == 0) {
            selectproduct.setVisibility(View.VISIBLE);
        } else {
            selectproduct.setVisibility(View.GONE);
        }
        dbhandle.close();
        mix();
    }


    private void addToMix(Packages packages) {
        selectMix_Adaptor.add(packages);
    }


    private void removefromMix(Packages packages) {
        selectMix_Adaptor.remove(packages);
    }

    /**
     * Shows the progress dialog, empties the five packing lists and POSTs product_id, cust_id and
     * mseting_id. Volley delivers the reply to the listeners below on the main thread.
     */
    private void makeJsonObjReqGetItem() {
        pDialog = new ProgressDialog(New_Order.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Packing_Id_List.clear();
        Packing_Name_List.clear();
        Map<String, String> params = new HashMap<String, String>();
        params.put("product_id", Product_Id);
        params.put("cust_id", Dealer_Id);
        params.put("mseting_id", M_Setting_Id);
        System.out.println("######Product_Id=======" + Product_Id);
        System.out.println("######Product_Id=======" + Dealer_Id);
        Packing_Id_List.clear();
        Packing_Name_List.clear();
        Packing_Rate_List.clear();
        Product_Gst_List.clear();
        Product_Discount_List.clear();

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://orders.example/new_webservices/product_detail.php?",
                params, createRequestSuccessListenerItem(), createRequestErrorListenerItem());
        requestQueue.add(jsObjRequest);

    }

    /**
     * Dismisses the progress dialog and logs. The packing lists stay empty, so the packing picker
     * shows no entries.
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

    /**
     * Parses product_details. Every getter runs before any add, so each element either adds one
     * entry to all five packing lists or adds none, which keeps the lists aligned. A JSONException
     * keeps the entries added before the failing element.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());
                try {
                    JSONArray jsArr = response.getJSONArray("product_details");
                    for (int i = 0; i < jsArr.length(); i++) {

                        JSONObject obj = jsArr.getJSONObject(i);
                        int product_d_id = obj.getInt("product_d_id");
                        String packing = obj.getString("packing");
                        String no_of_units_in_a_case = obj.getString("no_of_units_in_a_case");
                        String Ndp = obj.getString("ndp_per_ltr_kg");
                        String Mrp = obj.getString("mrp_per_ltr_kg");
                        String Mrp_Unit = obj.getString("mrp_per_unit");
                        String Gst = obj.getString("gst");
                        Packing_Id_List.add(String.valueOf(product_d_id));
                        Packing_Name_List.add(packing);
                        Packing_Rate_List.add(Mrp);
                        Product_Gst_List.add(Gst);
                        Product_Discount_List.add(Mrp_Unit);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Empties the three dealer lists before the request, so the pickers show nothing until the
     * response arrives.
     */
    private void makeJsonGETCustomer() {
        cust_idlist.clear();
        cust_namelist.clear();
        cust_l_list.clear();
        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", custid);
        params.put("mseting_id", M_Setting_Id);
        System.out.print("#CUSTID" + custid);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://orders.example/new_webservices/customer_list.php?",
                params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        requestQueue.add(jsObjRequest);
    }

    /**
     * Only logs the error. The dealer lists stay empty.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Clears the local customer table first, then appends each dealer to the three lists and
     * inserts it into the table, opening and closing the store per row. A parse failure partway
     * leaves the table and lists partly filled.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dbhandle.openToWrite();
                dbhandle.delete_Customer();
                dbhandle.close();
                try {
                    JSONArray data1 = response.getJSONArray("delear");
                    System.out.print("##DATA==" + data1);
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String cust_id = jobj.getString("cust_id");
                        String cust_name = jobj.getString("cust_name");
                        String status = jobj.getString("dealer_status");
                        cust_idlist.add(cust_id);
                        cust_namelist.add(cust_name);
                        cust_l_list.add(status);
                        dbhandle.openToWrite();
                        dbhandle.insertCustomer(
                                cust_id,
                                cust_name
                        );

                        dbhandle.close();

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }


            }
        };
    }

    /**
     * On OK, deletes every cart row before finishing, so the next visit starts with an empty cart.
     */
    public void showOrderPlaced() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);

        b.setMessage("Order Placed Sucessfully....!!!");
        b.setCancelable(false);
        b.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        dbhandle.openToWrite();
                        dbhandle.deleteCart();
                        dbhandle.close();
                        finish();
                        dialog.dismiss();

                    }
                });

        AlertDialog a = b.create();
        a.show();
        Button bq = a.getButton(DialogInterface.BUTTON_POSITIVE);
        bq.setTextColor(Color.BLACK);


    }

    /**
     * Only closes the dialog. The cart and selections are kept, so the order can be submitted
     * again.
     */
    public void showOrderFailed() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage("Order Is Not Placed....!!!");
        b.setCancelable(false);
        b.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        dialog.dismiss();

                    }
                });

        AlertDialog a = b.create();
        a.show();
        Button bq = a.getButton(DialogInterface.BUTTON_POSITIVE);
        bq.setTextColor(Color.BLACK);
    }

    /**
     * Shown by the to-dealer picker when both dealer ids are equal.
     */
    public void showSameDealerError() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage("Dealer1 and Dealer2 must be different....!!!");
        b.setCancelable(false);
        b.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        dialog.dismiss();

                    }
                });

        AlertDialog a = b.create();
        a.show();
        Button bq = a.getButton(DialogInterface.BUTTON_POSITIVE);
        bq.setTextColor(Color.BLACK);

    }

    /**
     * Called once from onCreate. Unlike the customer request, it does not clear the godown lists
     * first.
     */
    private void makeJsonGETGodown() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mseting_id", M_Setting_Id);
        params.put("et_id", custid);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://orders.example/new_webservices/godown_list.php",
                params, createRequestSuccessListenerGodown(), createRequestErrorListenerGodown());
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

    /**
     * Each element reads dg_id and dg_name before adding either one, so the two godown lists stay
     * aligned even if a later element fails to parse.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerGodown() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    JSONArray data1 = response.getJSONArray("dispatch_godown");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String dg_id = jobj.getString("dg_id");
                        String dg_name = jobj.getString("dg_name");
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
     * With rows in the cart, asks for confirmation before leaving. With an empty cart, finishes
     * immediately.
     */
    @Override
    public void onBackPressed() {
        dbhandle.openToRead();
        int a = dbhandle.Get_Total_Cart();
        dbhandle.close();
        if (a > 0) {
            backButtonHandler7();
        } else {
            finish();
        }
    }

    /**
     * Yes only finishes the screen and leaves the cart rows in the table. They are cleared later
     * by a launch with Status "1", by reset, or by a placed order.
     */
    public void backButtonHandler7() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);

        b.setMessage("Do you want to delete this order ?");
        b.setCancelable(false);
        b.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        b.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        finish();

                    }
                });

        AlertDialog a = b.create();
        a.show();
        Button bq = a.getButton(DialogInterface.BUTTON_NEGATIVE);
        bq.setTextColor(Color.BLACK);
        Button bq1 = a.getButton(DialogInterface.BUTTON_POSITIVE);
        bq1.setTextColor(Color.BLACK);
    }

    /**
     * Builds the order from mixList and posts it from a worker thread. onPostExecute then picks
     * one of three dialogs based on the server's reply text.
     */
    public class SubmitOrder extends AsyncTask<String, Void, Void> {
        JSONObject data;
        JSONObject sendData;
        String success = "";
        String studId = "", status = "", statement = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reuses a progress dialog that is already showing. Otherwise it shows a new one,
            // replacing the shared pDialog.
            if (!pDialog.isShowing()) {
                pDialog = new ProgressDialog(New_Order.this);
                pDialog.setMessage("Please wait...");
                pDialog.setCancelable(false);
                pDialog.show();
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            // Resets the per-submit containers so that a repeated submit does not carry over lines
            // from an earlier attempt.
            jsonArrayMix = new JSONArray();
            jsonArrayfruits = new JSONArray();
            jsonArrayjuice = new JSONArray();
            Selected_Items = new ArrayList<Integer>();
            Selected_Items.clear();


            try {
                int m = 0, j;
                System.out.println("## mix list size:" + mixList.size());
                for (j = 0; j < mixList.size(); j++) {

                    // Only rows of type "Mix" are sent, and every row built in this file uses that
                    // type. The counter m keeps the array positions contiguous, so three included
                    // rows are put at indices 0, 1 and 2.
                    if (mixList.get(j).getPk_desc().equals("Mix")) {
                        int id = mixList.get(j).getPk_id();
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
                            jsonArrayMix.put(m, jsonObjectMix);
                        } catch (Exception ee) {
                            System.out.println("## ee:" + ee);
                        }
                        m = m + 1;
                    }
                }
            } catch (Exception e) {
                System.out.println("## e:" + e);
            }

            dbhandle.openToRead();

            dbhandle.getUSerTYPE();
            dbhandle.close();
            // The payload carries cust_id from From_Dealer_Id, dg_id from the chosen godown, the
            // deliver-to text, et_id from the user row, and the order lines under orderdata.
            sendData = new JSONObject();
            try {
                sendData.put("result", "success");
                sendData.put("cust_id", From_Dealer_Id);
                sendData.put("dg_id", streditTextgodownid);
                sendData.put("deliver_to", deliverTo);
                sendData.put("et_id", custid);
                sendData.put("orderdata", jsonArrayMix);
            } catch (Exception e) {

            }


            // The whole JSON payload is sent as the text of one form field named jsondata.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair
                        .add(new BasicNameValuePair("jsondata", sendData
                                .toString()));
                System.out.println("######Array=========" + sendData.toString());


            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {

                Log.i("", "##" + nameValuePair.toString());
                System.out.println("## employee jsondata:" + sendData.toString());
                // Blocking call, allowed here because doInBackground runs on a worker thread.
                String strResponse = networkUtils
                        .getNormalResponce("https://orders.example/new_webservices/emp_order_place.php?", nameValuePair);

                Log.i("##", "##" + strResponse);
                // The reply's "Sucess" text decides the outcome, and statement is read only for
                // the not-inserted case. Any exception leaves success as "", which leads to the
                // failed dialog.
                data = new JSONObject(strResponse);
                success = data.getString("Sucess");
                Log.i("##", "The value of success is" + success);

                if (success.equals("One Record sucessfully insereted.")) {

                } else if (success.equals("Record Not insereted.")) {
                    statement = data.getString("statement");
                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // One exact reply shows the placed dialog, the other shows the server statement, and
            // anything else shows the failed dialog.
            if (success.equals("One Record sucessfully insereted.")) {
                showOrderPlaced();
            } else if (success.equals("Record Not insereted.")) {
                alertMessage("" + statement);
            } else {
                showOrderFailed();
            }
        }

    }

    /**
     * Loads the product list for the chosen dealer. onPreExecute clears the product lists on the
     * main thread before the worker fills them.
     */
    public class allProduct extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(New_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
            Product_Id_List.clear();
            Product_Name_List.clear();
            Product_Categoary_List.clear();
        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
                // The category id c_id is always sent as "1". The filtering below then narrows the
                // products by dealer status.
                nameValuePair.add(new BasicNameValuePair("c_id", "1"));
                nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));

                String strResponse = networkUtils
                        .getNormalResponce("https://orders.example/new_webservices/product_list.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray jsArr = data.getJSONArray("product_master");
                for (int i = 0; i < jsArr.length(); i++) {

                    JSONObject obj = jsArr.getJSONObject(i);

                    // All three fields are read before any add, so a product either goes into both
                    // the id and name lists or into neither.
                    int product_id = obj.getInt("product_id");
                    String product_name = obj.getString("product_name");
                    String P_Categoary = obj.getString("fk_category_id");
                    // dealer status "0" sees category 1 products, all others category 2
                    if (Customer_L_Status.equals("0")) {
                        if (P_Categoary.equals("1")) {
                            Product_Id_List.add(String.valueOf(product_id));
                            Product_Name_List.add(product_name);
                        }
                    } else {
                        if (P_Categoary.equals("2")) {
                            Product_Id_List.add(String.valueOf(product_id));
                            Product_Name_List.add(product_name);
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Only dismisses progress. The product picker reads the lists the next time it is
            // clicked.
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

}

/*
 * Shows locally stored offline payments as list rows and lets each row be viewed, deleted or sent
 * to the server. Row text comes from parallel lists read at the row's position, and the pay id
 * list sets the row count. A sync click checks connectivity, stores the employee id from the local
 * user table and the row's pay id in shared fields, then picks the cash, cheque or net banking
 * request by the row's pay-by text. Each request method reads the stored payment for that pay id
 * and posts it through the app's request queue. Its success listener deletes the local row only
 * when the server reply carries the expected confirmation text.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.solnevo.flyct.greentechlab.Activity_Home;
import com.solnevo.flyct.greentechlab.AppController;
import com.solnevo.flyct.greentechlab.Offline_Payment_Report;
import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.View_offline_payment;

import config.CustomRequest;

import database.Cash;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One adapter instance holds the sync state used by every row (payid, Emp_Id, pDialog and the
 * payment fields), so a reply is handled with whatever those fields hold when it arrives.
 */
public class Offline_Payment_Adapter extends BaseAdapter {


    /**
     * Serves as the context for inflating rows, building dialogs and starting screens, and
     * showPaymentSubmitted finishes it.
     */
    private Activity activity;

    /**
     * Held per adapter, set from the activity given to the constructor.
     */
    private LayoutInflater inflater=null;
    /**
     * A new dialog is made by each request method, and the listeners dismiss whichever one is
     * current when the reply arrives.
     */
    private ProgressDialog pDialog;

    /**
     * These five lists are parallel: index i in each describes the same payment, and the
     * constructor replaces these empty starting lists with the caller's lists.
     */
    private ArrayList<String> customer_name_list = new ArrayList<String>();
    private ArrayList<Integer> pay_id_list = new ArrayList<Integer>();
    private ArrayList<String>  delear_name_list= new ArrayList<String>();
    private ArrayList<String>  payby_list= new ArrayList<String>();
    private ArrayList<String> date_list= new ArrayList<String>();
    Typeface tf;
    String fontPath = "fonts/akruti.TTF";
    /**
     * payid is the row's pay id as a decimal string, set on a delete or sync click. Emp_Id is the
     * last user id read from the local user table during a sync.
     */
    String payid,Emp_Id;
    /**
     * Each use opens the database just before its read or delete and closes it right after.
     */
    SQLiteAdapter dbhandle;

    /**
     * Filled by the cash and cheque loops with the last record read; the values stay between
     * calls.
     */
    String Selectedcustid,str_thirdparty_cash,str_receptno,amount,Str_cdate,Cash_Company,cheque_custid,
            cheque_amount,cheque_ondate,cheque_payby,cheque_depositelocation,cheque_chequeno,cheque_accountno,cheque_bankname, cheque_Companybankname,cheque_branchname,cheque_thirdparty,cheque_ddate,cheque_chequecompany;
    /**
     * Filled by the net banking loop in the same way, then sent as request parameters.
     */
    String net_custid,net_amount,net_nftrtgson,net_typeofnetbanking,net_companybankname,net_neftdate,net_netbank,net_thirdparty;

    /**
     * Only NEFT is compared when the net banking request is built; RTGS is read but never sent.
     */
    String NEFT,RTGS;
    String cust_id;
    String Cust_name;

    /**
     * Keeps references to the caller's lists rather than copies. Every list must have at least as
     * many entries as pay_id_list, because getView reads each list at the same position.
     */
    public Offline_Payment_Adapter(Activity mainActivity, ArrayList<Integer> pay_id_list, ArrayList<String>    delear_name_list,
                                   ArrayList<String>    payby_list, ArrayList<String> date_list,
                                   ArrayList<String> customer_name_list) {
        activity =mainActivity;
        this.customer_name_list=customer_name_list;
        this.pay_id_list=pay_id_list;
        this.delear_name_list=delear_name_list;
        this.date_list=date_list;
        this.payby_list = payby_list;
        dbhandle = new SQLiteAdapter(mainActivity);
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The pay id list alone sets the number of rows.
     */
    public int getCount() {
        return pay_id_list.size();
    }

    /**
     * Returns the position itself, boxed as an Integer, not the payment at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when one is given, then rebinds all text and all three click listeners,
     * so a recycled row shows and acts on its new position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.offlinepaymentlist, null);
        Button Btn_View = (Button)vi.findViewById(R.id.Btn_view);
        Button Btn_Sync = (Button)vi.findViewById(R.id.Btn_sync);
        Button Btn_delete = (Button)vi.findViewById(R.id.Btn_delete);
        TextView Txt_payid = (TextView)vi.findViewById(R.id.txt_payid);
        TextView Txt_Delearname = (TextView)vi.findViewById(R.id.txt_dealername);
        TextView Txt_date = (TextView)vi.findViewById(R.id.txt_date);
        TextView Txt_payby = (TextView)vi.findViewById(R.id.txt_payby);



        Txt_payid.setText(String.valueOf(pay_id_list.get(position)));

        // The dealer-name view is filled from the customer name list.
        Txt_Delearname.setText(customer_name_list.get(position));
        Txt_date.setText(date_list.get(position));
        Txt_payby.setText(payby_list.get(position));


        Btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // delete_cashrow takes the id as a string, so the int is turned into text first.
                payid = Integer.toString(pay_id_list.get(position));
                dbhandle.openToWrite();
                dbhandle.delete_cashrow(payid);
                dbhandle.close();



                // Opens the report screen after the delete. This adapter's lists are not changed
                // here, so the row stays in them until they are rebuilt.
                Intent i = new Intent(activity, Offline_Payment_Report.class);

                activity.startActivity(i);


            }
        });

        Btn_View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent i = new Intent(activity, View_offline_payment.class);
                // The pay id is put as an int extra, so the receiving screen must read it as an
                // int, not a string.
                i.putExtra("PayId", pay_id_list.get(position));




                activity.startActivity(i);

            }
        });

        Btn_Sync.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // The status text is compared exactly, and any other status string counts as
                // connected.
                if (NetworkUtil.getConnectivityStatusString(activity).equals("Not connected to Internet")) {
                    Toast.makeText(activity, "No internet connection Order is not submitted.", Toast.LENGTH_SHORT).show();
                } else {

                    dbhandle.openToRead();

                    ArrayList<User> userdata = dbhandle.retrieveAllUser();
                    System.out.println("## userdata size:" + userdata.size());

                    // Each pass overwrites Emp_Id, so the last user read wins. With no users,
                    // Emp_Id keeps its previous value, which is null on the first sync.
                    for (int i = 0; i < userdata.size(); i++) {

                        Emp_Id = userdata.get(i).getCust_id();

                        System.out.println("## custid:" + Emp_Id);

                    }
                    dbhandle.close();

                    // Set before the dispatch below because the request methods and their success
                    // listeners read payid from the field.
                    payid = Integer.toString(pay_id_list.get(position));

                    System.out.println("#####" + payid);

                    // Matches are exact and case-sensitive: "cash", "Cheque" or "Net Banking". Any
                    // other value sends nothing and shows no message.
                    if(payby_list.get(position).equals("cash"))
                    {


                        makeJsonObjReq_pay_by_cash();


                    }else if(payby_list.get(position).equals("Cheque")){

                        makeJsonObjReq_pay_by_cheque();



                    }else if(payby_list.get(position).equals("Net Banking")){

                        makeJsonObjReq_pay_by_netbanking();


                    }
                }


            }
        });



        return vi;
    }




    /**
     * Posts the stored cash payment for payid, with a progress dialog shown until one of the two
     * listeners closes it.
     */
    private void makeJsonObjReq_pay_by_cash() {
        pDialog = new ProgressDialog(activity);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        // The dialog cannot be cancelled by the user, so only the listeners below dismiss it.
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        dbhandle.openToRead();
        // The same table read is used for all three payment types, keyed by the pay id string.
        ArrayList<Cash> cashList = dbhandle.retrievecash(payid);
        System.out.println("####size"+cashList.size());

        // Each record overwrites the fields, so only the last one is sent. With an empty list, the
        // fields keep values from an earlier call, or null.
        for (int i = 0; i < cashList.size(); i++) {

            Selectedcustid = cashList.get(i).getCust_id();
            amount = cashList.get(i).getamt();
            str_receptno = cashList.get(i).getreceiptno();
            Str_cdate = cashList.get(i).getpay_date();
            str_thirdparty_cash = cashList.get(i).getthirdparty();
            Cash_Company = cashList.get(i).getcompany_name();

        }
        dbhandle.close();
        // These keys are the parameter names posted to the cash endpoint, and a value may be null
        // if nothing was read.
        params.put("emp_id", Emp_Id);
        params.put("amt", (amount));
        params.put("receipt_no", (str_receptno));
        params.put("cdate", (Str_cdate));
        params.put("cust_id", (Selectedcustid));
        params.put("third_party", (str_thirdparty_cash));
        params.put("comp_name", (Cash_Company));

        // Volley delivers the listeners' callbacks on the main thread, so they can touch dialogs
        // directly.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/pay_by_cash.php?", params,
                createRequestSuccessListener_pay_by_cash(), createRequestErrorListener_pay_by_cash());
        requestQueue.add(jsObjRequest);
    }
    /**
     * On a network or server error, closes the progress dialog and shows a failure message. The
     * local row is kept so the payment can be synced again.
     */
    private Response.ErrorListener createRequestErrorListener_pay_by_cash() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##"+ error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                alertMessage("Payment submit Failed,Try again!");
            }
        };
    }


    /**
     * The payment counts as accepted only when the reply's "Sucess" field equals the exact
     * confirmation text.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The progress dialog is closed first so the message dialog is not shown under it.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + response.toString());
                try {
                        // getString throws JSONException when the key is absent, and the catch
                        // below treats that as a failed submit.
                        if (response.getString("Sucess").equals("One Record sucessfully insereted."))
                        {

                            // The local row is deleted only after the server confirms, so a failed
                            // submit leaves the payment stored for another try.
                            showPaymentSubmitted("Payment Submit Successfully!");

                            dbhandle.openToWrite();
                            // Uses payid as it stands when the reply arrives, not as it was when
                            // the request was sent.
                            dbhandle.delete_cashrow(payid);
                            dbhandle.close();

                        } else
                        {
                            alertMessage("Payment submit Failed,Try again!");

                        }
                    } catch(JSONException e)
                    {
                        e.printStackTrace();
                        alertMessage("Payment submit Failed,Try again!");
                    }

            }
        };
    }


    /**
     * Posts the stored cheque payment for payid, following the same steps as the cash request but
     * with bank and cheque details.
     */
    private void makeJsonObjReq_pay_by_cheque() {
        pDialog = new ProgressDialog(activity);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        dbhandle.openToRead();
        ArrayList<Cash> cashList = dbhandle.retrievecash(payid);
        System.out.println("####size"+cashList.size());

        for (int i = 0; i < cashList.size(); i++) {

            cheque_custid = cashList.get(i).getCust_id();
            cheque_amount = cashList.get(i).getamt();
            // Read from the record, but the request below sends the fixed text "cheque" as pay_by.
            cheque_payby = cashList.get(i).getpay_by();
            cheque_bankname = cashList.get(i).getbank_name();
            cheque_branchname = cashList.get(i).getbranch_name();
            cheque_accountno = cashList.get(i).getaccount_no();
            cheque_chequeno = cashList.get(i).getcheque_no();
            cheque_Companybankname = cashList.get(i).getcompany_bank_name();
            cheque_ondate = cashList.get(i).getcheque_date();
            cheque_depositelocation = cashList.get(i).getdeposite_location();
            cheque_thirdparty = cashList.get(i).getthirdparty();
            cheque_chequecompany = cashList.get(i).getcompany_name();
           // The record's payment date is sent as ddate, separate from the cheque's own date.
           cheque_ddate = cashList.get(i).getpay_date();

        }
        dbhandle.close();

        params.put("cust_id",(cheque_custid));
        params.put("emp_id", (Emp_Id));
        params.put("amt", (cheque_amount));
        params.put("pay_by", ("cheque"));
        params.put("bank_name", (cheque_bankname));
        params.put("branch_name", (cheque_branchname));
        params.put("acc_no", (cheque_accountno));
        params.put("cheque_no", (cheque_chequeno));
        params.put("comp_bank_name", (cheque_Companybankname));
        params.put("cheque_on_date", (cheque_ondate));
        params.put("deposit_location", (cheque_depositelocation));
        params.put("ddate", (cheque_ddate));
        params.put("third_party", (cheque_thirdparty));
        params.put("comp_name", (cheque_chequecompany));

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/pay_by_cheque.php?", params,
                createRequestSuccessListener_pay_by_cheque(), createRequestErrorListener_pay_by_cheque());
        requestQueue.add(jsObjRequest);
    }
    /**
     * On error, logs and closes the progress dialog only. No message is shown and the local row is
     * kept.
     */
    private Response.ErrorListener createRequestErrorListener_pay_by_cheque() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

            }
        };
    }

    /**
     * Deletes the local row only when the reply's "Sucess" field matches the confirmation text. A
     * missing key or a different text shows the failure message.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cheque() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##","##"+response.toString());
                try {
                    if (response.getString("Sucess").equals("One Record sucessfully insereted."))
                    {

                        showPaymentSubmitted("Payment submit Successfully.!");

                        dbhandle.openToWrite();
                        dbhandle.delete_cashrow(payid);
                        dbhandle.close();

                    }else
                    {
                        alertMessage("Payment submit Failed,Try again.!");

                    }
                } catch(JSONException e)
                {
                    e.printStackTrace();
                    alertMessage("Payment submit Failed,Try again.!");
                }

            }
        };
    }

    /**
     * Posts the stored net banking payment for payid. The NEFT field of the record decides which
     * of the rtgs and neft flags is set to "Yes".
     */
    private void makeJsonObjReq_pay_by_netbanking() {
        pDialog = new ProgressDialog(activity);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        dbhandle.openToRead();
        ArrayList<Cash> cashList = dbhandle.retrievecash(payid);
        System.out.println("####size"+cashList.size());

        for (int i = 0; i < cashList.size(); i++) {

            net_custid = cashList.get(i).getCust_id();
            net_amount = cashList.get(i).getamt();
            net_companybankname = cashList.get(i).getcompany_bank_name();
            net_nftrtgson = cashList.get(i).getnft_rtgs_on();
            net_thirdparty = cashList.get(i).getthirdparty();
            net_neftdate = cashList.get(i).getpay_date();
            // The record's company name is sent as comp_name.
            net_netbank = cashList.get(i).getcompany_name();
            NEFT = cashList.get(i).getnft();
            RTGS = cashList.get(i).getrtgs();

        }
        dbhandle.close();

        params.put("cust_id",(net_custid));
        params.put("emp_id", (Emp_Id));
        params.put("amt",  (net_amount));
        params.put("comp_bank_name", (net_companybankname));
        params.put("NFT_RTGS_no", (net_nftrtgson));
        params.put("third_party",(net_thirdparty));
        params.put("neftrtgsdate", (net_neftdate));
        params.put("comp_name", (net_netbank));
        params.put("pay_by", ("net_banking"));
        // If NEFT is exactly "NEFT", this sends rtgs "No" and neft "Yes". Any other text, such as
        // "RTGS" or "", sends rtgs "Yes" and neft "No".
        if(NEFT.equals("NEFT")){

            System.out.println("####NEFT"+NEFT);

            params.put("rtgs", ("No"));
            params.put("neft", ("Yes"));


        }else{
            params.put("rtgs", ("Yes"));
            params.put("neft", ("No"));
        }

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/pay_by_netbanking.php?", params,
                createRequestSuccessListener_pay_by_netbanking(), createRequestErrorListener_pay_by_netbanking());
        requestQueue.add(jsObjRequest);
    }

    /**
     * On error, logs and closes the progress dialog only, and the stored payment remains for
     * another sync.
     */
    private Response.ErrorListener createRequestErrorListener_pay_by_netbanking() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    /**
     * On the confirmation text, shows success and deletes the local row for the current payid.
     * Otherwise, or on a missing key, shows the failure message.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_netbanking() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##","##"+response.toString());
                try {
                    if (response.getString("Sucess").equals("One Record sucessfully insereted."))
                    {

                        showPaymentSubmitted("Payment Submit Successfully.!");

                        dbhandle.openToWrite();
                        dbhandle.delete_cashrow(payid);
                        dbhandle.close();

                    }else
                    {
                        alertMessage("Payment Failed,Try again.!");

                    }
                } catch(JSONException e)
                {
                    e.printStackTrace();
                    alertMessage("Payment Failed,Try again.!");
                }

            }
        };
    }





    /**
     * Shows msg in the popup layout. The dialog cannot be cancelled, so its close button is the
     * only way to dismiss it.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(activity);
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
     * Shows msg in the same popup, but closing it finishes the current screen and opens the home
     * screen.
     */
    void showPaymentSubmitted(String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);

        text.setText("" +msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, return to the home screen and close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The current activity is finished before the home screen is started, and the
                // dialog is dismissed last.
                activity.finish();
                Intent i = new Intent (activity,Activity_Home.class);
                activity.startActivity(i);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


}

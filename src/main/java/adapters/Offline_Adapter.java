/*
 * Lists orders saved on the device for offline entry and lets the user view, delete or upload each
 * one. Rows come from six parallel lists indexed by list position, and each row's buttons either
 * open another screen with that row's values, delete the order's stored details, or start
 * SubmitOrder. Sync first stores the chosen order id and an employee id in adapter fields.
 * SubmitOrder then reads those fields in the background, builds a JSON payload from SQLiteAdapter
 * rows and posts it to one of two web endpoints chosen by the stored user type. On a recognised
 * success reply the cart and the order's details are removed locally.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.greentechlab.Activity_Home;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.Offline_Take_Order_Activity;
import com.solnevo.flyct.greentechlab.Offline_Vieworder;
import com.solnevo.flyct.greentechlab.R;

import database.Order;
import database.OrderDetails;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Offline_Adapter extends BaseAdapter {
    private Activity activity;
    /**
     * Order ids are held as integers and turned into strings each time they are passed to the
     * database or an intent.
     */
    private ArrayList<Integer> order_id_list;
    /**
     * The row count comes from this list, so every other parallel list must hold at least as many
     * entries, or getView throws for the extra rows.
     */
    private ArrayList<String> sr_id_list;
    private ArrayList<String> delar_namelist;
    private ArrayList<String> godown_namelist;
    private ArrayList<String> delever_to_list;
    private ArrayList<String> order_date_list;
    private LayoutInflater inflater = null;
    /**
     * Replaced on each getView call; SubmitOrder sends its request through whichever instance was
     * made last.
     */
    NetworkUtils networkUtils;
    SQLiteAdapter dbhandler;
    private ProgressDialog pDialog;
    /**
     * Filled during sync and read by SubmitOrder: Emp_Id comes from the user table, and the other
     * three come from the order row in the employee path.
     */
    String Emp_Id, Order_Id, Customer_Id, Godown_Id, Deliver_To;

    /**
     * doInBackground replaces the three arrays at the start of each upload, so items from an
     * earlier sync are not sent again.
     */
    JSONArray jsonArrayMix = new JSONArray();
    JSONArray jsonArrayfruits = new JSONArray();
    JSONArray jsonArrayjuice = new JSONArray();
    JSONObject jsonObjectMix = new JSONObject();
    JSONObject jsonObjectFruitsList = new JSONObject();
    JSONObject jsonObjectjuiceList = new JSONObject();

    /**
     * The order being synced is set by the Sync click and read later by SubmitOrder rather than
     * passed as a task parameter, so it has to be assigned before execute is called.
     */
    String OrderId;

    public Offline_Adapter(Activity a, ArrayList<Integer> order_id_list, ArrayList<String> sr_id_list, ArrayList<String> delar_namelist, ArrayList<String> godown_namelist, ArrayList<String> delever_to_list,ArrayList<String> order_date_list) {
        activity = a;
        this.order_id_list = order_id_list;
        this.sr_id_list = sr_id_list;
        this.delar_namelist = delar_namelist;
        this.godown_namelist = godown_namelist;
        this.delever_to_list=delever_to_list;
        this.order_date_list=order_date_list;
        // Each database use below opens this handler, does one read or write, and closes it again.
        dbhandler = new SQLiteAdapter(a);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sr_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than an order; callers that need data index the lists
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row view is reused as is, and new listeners are attached below each time,
        // replacing those of the row it showed before.
        if (convertView == null)
            vi = inflater.inflate(R.layout.offline_list, null);
        networkUtils = new NetworkUtils();

        TextView Txt_Srno = (TextView) vi.findViewById(R.id.Txt_srno);
        TextView Txt_Delarname = (TextView) vi.findViewById(R.id.Txt_delarname);
        TextView Txt_Godownname = (TextView) vi.findViewById(R.id.Txt_godownname);
        Button Btn_Vieworder = (Button) vi.findViewById(R.id.Btn_Vieworder);
        Button Btn_Sync = (Button) vi.findViewById(R.id.Btn_Syn);
        Button Btn_delete = (Button) vi.findViewById(R.id.Btn_delete);

        // The order and its details are deleted here, but the adapter's lists are not changed,
        // so the offline order screen is started again to show the new state.
        Btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // The order id is looked up at click time, using the position captured when the
                 // row was bound.
                 String Order_id = Integer.toString(order_id_list.get(position));
                dbhandler.openToWrite();
                dbhandler.delete_OrderDetails(Order_id);
                dbhandler.close();
                Intent i = new Intent(activity, Offline_Take_Order_Activity.class);
                activity.startActivity(i);
            }
        });

        Btn_Vieworder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, Offline_Vieworder.class);
                String OrderId = Integer.toString(order_id_list.get(position));
                String CustomerName = delar_namelist.get(position);
                String GodownName = godown_namelist.get(position);
                String Date= order_date_list.get(position);
                String DeliverTo= delever_to_list.get(position);
                // Offline_Vieworder receives the id as a string under the key orderid, alongside
                // the four display values of the same row.
                i.putExtra("orderid", OrderId);
                i.putExtra("customername", CustomerName);
                i.putExtra("godownname", GodownName);
                i.putExtra("date", Date);
                i.putExtra("deliverto",DeliverTo);
                activity.startActivity(i);

            }
        });

        Btn_Sync.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Connectivity is judged by comparing NetworkUtil's status text, so any other
                // text, even for a failed check, leads to the upload path.
                if (NetworkUtil.getConnectivityStatusString(activity).equals("Not connected to Internet")) {
                    Toast.makeText(activity, "No internet connection Order is not submitted.", Toast.LENGTH_SHORT).show();
                } else {
                    OrderId = Integer.toString(order_id_list.get(position));
                    dbhandler.openToRead();
                    ArrayList<User> userdata = dbhandler.retrieveAllUser();
                    System.out.println("## userdata size:" + userdata.size());
                    // If the user table holds several rows, the loop leaves Emp_Id at the last
                    // row's customer id; with no rows, Emp_Id keeps its previous value.
                    for (int i = 0; i < userdata.size(); i++) {
                        Emp_Id = userdata.get(i).getCust_id();
                        System.out.println("## custid:" + Emp_Id);
                    }
                    dbhandler.close();
                    // The task runs on a background thread and reads OrderId and Emp_Id as they
                    // are when it reaches them.
                    new SubmitOrder().execute();
                }
            }
        });


        // Concatenating with an empty string shows a null entry as the text null.
        Txt_Srno.setText("" + sr_id_list.get(position));
        Txt_Delarname.setText("" + delar_namelist.get(position));
        Txt_Godownname.setText("" + godown_namelist.get(position));
        return vi;
    }

    /**
     * Shows msg in the popup layout; closing only dismisses it, leaving the user on the current
     * screen.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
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
     * Uses the same popup as alertMessage, but its close button starts Activity_Home before
     * dismissing.
     */
    void showOrderPlaced(String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, Activity_Home.class);
                activity.startActivity(i);
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Uploads the order whose id is in OrderId; success and statement carry the server's reply
     * from doInBackground to onPostExecute on the UI thread.
     */
    public class SubmitOrder extends AsyncTask<String, Void, Void> {
        String success = "";
        String studId = "";
        String status = "";
        String statement = "";
        JSONObject data;
        JSONObject sendData;

        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
            // dismisses it.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }


        @Override
        protected Void doInBackground(String... params) {

            jsonArrayMix = new JSONArray();
            jsonArrayfruits = new JSONArray();
            jsonArrayjuice = new JSONArray();
            try {
                // mixitem moves in step with i and advances for every detail row, even when
                // building that row's object fails.
                int mixitem = 0;
             dbhandler.openToRead();
                 ArrayList<OrderDetails> Product_list = dbhandler.retrieveOrder_Details(OrderId);
                    System.out.println("####size" + Product_list.size());
                    for (int i = 0; i < Product_list.size(); i++) {
                        int id = Product_list.get(i).getitem_id();
                        String qty = Product_list.get(i).getquantity();
                        String prize = Product_list.get(i).getrate();
                        System.out.println("## id:" + id);
                        System.out.println("## qty:" + qty);
                        System.out.println("## prize:" + prize);
                        jsonObjectMix = new JSONObject();
                        try {
                            // Item ids are sent as strings, so item 7 becomes "7"; quantity and
                            // rate are passed as stored text.
                            jsonObjectMix.put("item_id", id + "");
                            jsonObjectMix.put("qty", qty);
                            jsonObjectMix.put("rate", prize);
                            System.out.println("## mix list id :" + id);
                            System.out.println("## mix list Qty:" + qty);
                            jsonArrayMix.put(mixitem, jsonObjectMix);
                        } catch (Exception e) {
                            System.out.println("## ee:" + e);
                        }
                        mixitem++;
                    }

                    dbhandler.close();
            } catch (Exception e) {
                System.out.println("## e:" + e);
            }


            dbhandler.openToRead();
            // The user type decides both the fields sent and the endpoint; if it is null, the
            // equals calls below throw inside their try blocks, success stays empty and the
            // generic failure message is shown.
            String USerTYPE = dbhandler.getUSerTYPE();
            dbhandler.close();

            sendData = new JSONObject();
            try {
                sendData.put("result", "success");
                if (USerTYPE.equals("employee")) {
                    dbhandler.openToWrite();
                    // When the order table yields several rows, the last one supplies the
                    // customer, godown and delivery values; with none, values left from an earlier
                    // sync are sent.
                    ArrayList<Order> userdata = dbhandler.retrieveOrder(OrderId);
                    for (int i = 0; i < userdata.size(); i++) {
                        Customer_Id = userdata.get(i).getdeler_id();
                        Godown_Id=userdata.get(i).getgodown_id();
                        Deliver_To=userdata.get(i).getdeler_to();
                    }
                    dbhandler.close();

                    sendData.put("cust_id", Customer_Id);
                    sendData.put("deliver_to", Deliver_To);
                    sendData.put("dg_id",Godown_Id);
                    sendData.put("et_id", Emp_Id);

                } else {
                    dbhandler.openToRead();
                    String USer_et_id = dbhandler.getUSer_et_id();
                    dbhandler.close();
                    // For a non-employee, the id read from the user table is sent as the customer,
                    // and et_id comes from the stored user record.
                    sendData.put("cust_id", Emp_Id);
                    sendData.put("et_id", USer_et_id);
                }
                sendData.put("orderdata", jsonArrayMix);

            } catch (Exception e) {
            }

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // The whole payload travels as one form value, for example
                // jsondata={"result":"success",...,"orderdata":[{"item_id":"7","qty":"2","rate":"40"}]}.
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // Call the wrapper class which will send the values to the url and get the response back
            // We need to pass  the url address and post values to the wrapper class

            try {
                Log.i("", "##" + nameValuePair.toString());

                String strResponse;
                if (USerTYPE.equals("employee")) {
                    System.out.println("## employee jsondata:" + sendData.toString());
                    // Employees post to emp_order_place.php and everyone else to order_place.php,
                    // with the same form body.
                    strResponse = networkUtils.getNormalResponce("https://orders.example/new_webservices/emp_order_place.php?", nameValuePair);

                }
                else
                {
                    System.out.println("## cust jsondata:" + sendData.toString());
                    strResponse = networkUtils.getNormalResponce("https://orders.example/new_webservices/order_place.php?", nameValuePair);
                }
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // The reply must be JSON with the key spelled Sucess; a missing key or non-JSON
                // text throws and leaves success empty.
                success = data.getString("Sucess");
                Log.i("##", "The value of success is" + success);

                // Only these two exact texts are told apart; any other reply falls through to the
                // generic failure in onPostExecute.
                if (success.equals("One Record sucessfully insereted.")) {

                } else if (success.equals("Record Not insereted.")) {
                    // The server's statement explains a rejected order and is shown to the user
                    // unchanged.
                    statement = data.getString("statement");
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (success.equals("One Record sucessfully insereted.")) {

              // On success the whole cart is cleared, not only this order's lines, and then the
              // order's details are deleted; the popup's close button leads to Activity_Home
              // rather than back to this list.
              dbhandler.openToWrite();
              dbhandler.deleteCart();
              dbhandler.close();

                showOrderPlaced("Order Place sucessfully.");

                dbhandler.openToWrite();
                dbhandler.delete_OrderDetails(OrderId);
                dbhandler.close();
            } else if (success.equals("Record Not insereted.")) {
                alertMessage(""+statement);
            } else {
                alertMessage("Order Place Failed.");
            }

        }
    }

}

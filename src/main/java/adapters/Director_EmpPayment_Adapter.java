/*
 * Shows one row per payment entry built from parallel lists, mapping the status value to a label
 * and colour. On a tap it fetches that payment's details from the backend and shows them in a
 * dialog. getView reads the stored user's id and settings id from the local SQLite store into
 * fields, and the tap handler stores the row's id in Selected_Pay_id before a Volley POST sends
 * both values. The success listener copies the response into fields and builds the dialog from
 * them. GetOrderDetails is a separate AsyncTask that fetches product rows with the same two fields
 * and appends them to an inner adapter; getView must run first, since it sets networkUtils and
 * M_Setting_Id.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.solnevo.flyct.greentechlab.AppController;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import config.CustomRequest;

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

public class Director_EmpPayment_Adapter extends BaseAdapter {

    private Activity activity;
    /**
     * Parallel lists indexed by row position; Order_Date_List sets the row count, and the id,
     * status, payby and customer-id lists are read at the same index.
     */
    private ArrayList<String> Order_Id_List,Order_Title_List,Order_Date_List,Order_Status_List,Order_Payby_List,Order_Discount_List,Cust_Id_List;
    private ProgressDialog   pDialog;
    private LayoutInflater inflater = null;
    /**
     * The status view's layout text colour, captured before any row is recoloured and used to
     * restore rows whose status is neither "yes" nor "no".
     */
    private ColorStateList statusDefaultColors;
    TextView Txt_OrderId,Txt_Dealername1,Txt_Empname,Txt_date,Txt_vieworder,Txt_orderstatus, Txt_Employee, Txt_Dealername,Txt_Empname1,Txt_Employee1;
    private Typeface tf;
    String M_Setting_Id,Selected_Pay_id;
    String Emp_Name;
    NetworkUtils networkUtils;
    Director_Vieworder_Adapter selectMix_Adaptor;
    SQLiteAdapter dbhandle;
    ListView listview_mix;
    /**
     * Filled by GetOrderDetails in the background, then copied into selectMix_Adaptor on the main
     * thread.
     */
    ArrayList<Packages> mixList=new ArrayList<Packages>();
    TextView txtname,txtcompname,txtamount,txt_paydate,txtpayby,txtbranchname,txtaccountnumber,txtremark,txtbankname;
    /**
     * Written by the payment-details success listener and read right after to fill the dialog;
     * each response overwrites them.
     */
    String pay_id,emp_id,cust_name,paydate,bankname,branchname,accountno,companyname,payby,status,payremark,amount;

    public Director_EmpPayment_Adapter(Activity activity,ArrayList<String> Order_Id_List,
                               ArrayList<String> Order_Title_List,
                               ArrayList<String> Order_Date_List,
                               ArrayList<String> Order_Status_List,
                               ArrayList<String> Order_Payby_List,
                               ArrayList<String> Order_Discount_List,
                               ArrayList<String> Cust_Id_List,
                                       String Emp_Name) {
        this.activity = activity;
        this.Order_Id_List = Order_Id_List;
        this.Order_Title_List = Order_Title_List;
        this.Order_Date_List = Order_Date_List;
        this.Order_Status_List = Order_Status_List;
        this.Order_Payby_List = Order_Payby_List;
        this.Order_Discount_List = Order_Discount_List;
        this.Cust_Id_List = Cust_Id_List;
        this.Emp_Name=Emp_Name;
        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Receives the product rows that GetOrderDetails parses, through addToMix.
        selectMix_Adaptor = new Director_Vieworder_Adapter(activity, R.layout.notification_row);
    }

    @Override
    public int getCount() {
        // The row count comes from the date list; the id, status, payby and customer-id lists must
        // be at least this long.
        return Order_Date_List.size();

    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.director_emppayment, null);

        // Recreated on every bind; GetOrderDetails uses this instance, so that task can run only
        // after at least one row has been bound.
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(activity);
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // The loop keeps the values of the last stored user; with an empty table, emp_id and
        // M_Setting_Id keep their earlier values, which are null if none was ever read.
        for (int i = 0; i < userdata.size(); i++) {
            emp_id=userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }

        // Closed before the views are touched, since the user data is already copied into fields.
        dbhandle.close();

        Txt_OrderId = (TextView) vi.findViewById(R.id.Txt_Orderid);
        Txt_date= (TextView) vi.findViewById(R.id.txt_date);
        Txt_Empname= (TextView) vi.findViewById(R.id.txt_employeename);
        Txt_vieworder = (TextView) vi.findViewById(R.id.txt_vieworder);
        Txt_orderstatus = (TextView) vi.findViewById(R.id.txt_status);
        Txt_Empname1 = (TextView) vi.findViewById(R.id.txt_Empname);
        Txt_Dealername = (TextView) vi.findViewById(R.id.txt_dealername1);
        Txt_Employee1 = (TextView) vi.findViewById(R.id.txt_empname1);
        Txt_Employee = (TextView) vi.findViewById(R.id.txt_empname);
        Txt_Dealername1= (TextView) vi.findViewById(R.id.txt_dealername);
        // A freshly inflated view still has its layout colour, so the colour is read then; a
        // recycled view may carry a status colour from an earlier row and is read only if nothing
        // was captured yet.
        if (convertView == null || statusDefaultColors == null)
            statusDefaultColors = Txt_orderstatus.getTextColors();

        Txt_OrderId.setText(Order_Id_List.get(position));
        Txt_date.setText(Order_Date_List.get(position));
        // "yes" shows Received and "no" shows Pending, each in its own fixed colour; any other
        // value is shown verbatim in the captured default colour, and a null entry throws
        // NullPointerException at equals.
        if (Order_Status_List.get(position).equals("yes")) {
            Txt_orderstatus.setText("Received");
            Txt_orderstatus.setTextColor(Color.parseColor("#FF277941"));
        }else if (Order_Status_List.get(position).equals("no")){
            Txt_orderstatus.setText("Pending");
            Txt_orderstatus.setTextColor(Color.parseColor("#FFC6A737"));
        }else {
            Txt_orderstatus.setText(Order_Status_List.get(position));
            Txt_orderstatus.setTextColor(statusDefaultColors);
        }
        System.out.println("#####Orderstatus======="+Order_Status_List.get(position));
        // The employee-name view shows the payby entry and the dealer-name view shows the
        // customer-id entry; the employee view shows the single name passed to the constructor,
        // the same on every row.
        Txt_Empname.setText(Order_Payby_List.get(position));
        Txt_Dealername.setText(Cust_Id_List.get(position));
        Txt_Employee.setText(Emp_Name);

        Txt_vieworder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's id goes into a shared field that the request reads as it is built, so
                // a later tap does not change a request already sent.
                Selected_Pay_id=Order_Id_List.get(position);
                makeJsonGETPaymentDetails();
            }
        });

        return vi;
    }

    private void makeJsonGETPaymentDetails() {
        // A non-cancelable progress dialog blocks the screen until one of the two listeners
        // dismisses it.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("pay_id", Selected_Pay_id);
        params.put("mseting_id", M_Setting_Id);

        Log.i("###Selected_Pay_id",""+Selected_Pay_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Sent as a POST carrying the params map; Volley delivers the result to the success or
        // error listener on the main thread.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://backend.example/new_webservices/director/director_emp_pay_detail.php?", params, createRequestSuccessListenerPaymentDetails(), createRequestErrorListenerPaymentDetails());
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerPaymentDetails() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error only closes the progress dialog and logs; no details dialog appears.
                pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerPaymentDetails() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                pDialog.dismiss();
                try {
                    JSONArray data1 = response.getJSONArray("payment_details");
                    // An empty payment_details array returns here, after the progress dialog is
                    // already closed, so no details dialog opens.
                    if (data1.length() == 0)
                        return;

                    // Every element overwrites the same fields, so with several entries the dialog
                    // shows only the last one.
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        pay_id = jobj.getString("pay_id");
                        cust_name = jobj.getString("cust_name");
                        emp_id = jobj.getString("emp_id");
                        amount = jobj.getString("amt");
                        paydate = jobj.getString("pay_date");
                        payby = jobj.getString("pay_by");
                        bankname = jobj.getString("bank_name");
                        branchname = jobj.getString("branch_name");
                        accountno = jobj.getString("acc_no");
                        companyname = jobj.getString("comp_name");
                        payremark = jobj.getString("pay_remark");

                        Log.i("##pay_id#", "" + pay_id);
                        Log.i("##cust_name#", "" + cust_name);
                        Log.i("##amount#", "" + amount);
                        Log.i("##companyname#", "" + companyname);
                        Log.i("##payremark#", "" + payremark);
                        Log.i("##bankname#", "" + bankname);
                        Log.i("##branchname#", "" + branchname);

                    }
                } catch (Exception e) {
                    // A missing key or a payment_details value that is not an array throws
                    // JSONException and ends here before the dialog; fields set from earlier
                    // elements stay changed.
                    System.out.println("Error in http connection " + e.toString());
                    return;
                }

                    // Built fresh for each response from the fields filled above.
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.director_emppaymentdetails);
                    txtname = (TextView) dialog.findViewById(R.id.txtname);
                    txtamount = (TextView) dialog.findViewById(R.id.txtamount);
                    txtcompname = (TextView) dialog.findViewById(R.id.txtcompname);
                    txt_paydate = (TextView) dialog.findViewById(R.id.txt_paydate);
                    txtpayby = (TextView) dialog.findViewById(R.id.txtpayby);
                    txtbankname = (TextView) dialog.findViewById(R.id.txtbankname);
                    txtbranchname = (TextView) dialog.findViewById(R.id.txtbranchname);
                    txtaccountnumber = (TextView) dialog.findViewById(R.id.txtaccountnumber);
                    txtremark = (TextView) dialog.findViewById(R.id.txtremark);

                    txtname.setText(cust_name);
                    txtcompname.setText(companyname);
                    txtamount.setText(amount);
                    txt_paydate.setText(paydate);
                    txtpayby.setText(payby);
                    txtbankname.setText(bankname);
                    txtbranchname.setText(branchname);
                    txtaccountnumber.setText(accountno);
                    txtremark.setText(payremark);

                    dialog.show();


                    Button btn_ok = (Button) dialog.findViewById(R.id.Btn_ok);
                    // OK only closes the dialog.
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

            }
        };
    }

    /**
     * Fetches product lines for Selected_Pay_id synchronously through networkUtils off the main
     * thread, then appends them to selectMix_Adaptor; Selected_Pay_id, M_Setting_Id and
     * networkUtils must already be set.
     */
    public class GetOrderDetails extends AsyncTask<String, Void, Void> {
        String success="", studId="", status="";
        JSONObject data, sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // A new list on each run, so products from an earlier run are not added twice; the
            // inner adapter still keeps rows added before.
            mixList=new ArrayList<Packages>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // Sends the selected id under ord_id, not pay_id, together with the settings id.
                nameValuePair.add(new BasicNameValuePair("ord_id", Selected_Pay_id));
                nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("","##"+nameValuePair.toString());
                String strResponse = networkUtils.getNormalResponce("https://backend.example/new_webservices/director/director_emp_pay_detail.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);

                JSONArray data1 = data.getJSONArray("payment_details");

                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);

                    String product_title = jobj.getString("product_name");
                    String product_qty = jobj.getString("product_qty");
                    String product_rate = jobj.getString("product_rate");

                    // Each product becomes a Packages built from its index, name, the literal
                    // "Mix", rate and quantity, with empty strings in the other slots; the third
                    // element gets index 2.
                    mixList.add(new Packages(i, product_title, "Mix", product_rate, "", product_qty, ""));
                }
            } catch (Exception e) {
                // Any failure logs and leaves mixList holding the products parsed before it, and
                // those are still added in onPostExecute.
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, so the dialog and the inner adapter can be touched here.
            if (pDialog.isShowing())
                pDialog.dismiss();

            System.out.println("## mixList:"+mixList);
            for (int j = 0; j < mixList.size(); j++) {
                addToMix(mixList.get(j));
            }
        }
    }

    private void addToMix(Packages packages) {
        // Appends one item to the inner adapter per call, so rows keep the response order.
        selectMix_Adaptor.add(packages);
    }

}

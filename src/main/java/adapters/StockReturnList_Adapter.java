/*
 * Backs a ListView of orders with six parallel string lists passed in by the caller, one row per
 * index. getView fills a reused or newly inflated row with that index's order id, date, status,
 * employee, customer and amount, then shades the row by index. Tapping a row starts
 * Activity_MyOderDetails with that order's values as extras. The inner GetAll_Order task posts the
 * Order_id field to a web service and parses the reply into Packages while a blocking progress
 * dialog shows. Back on the UI thread it hands each parsed item to selectMix_Adaptor through
 * addToMix.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_MyOderDetails;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.Packages;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class StockReturnList_Adapter extends BaseAdapter {

    private Activity activity;
    /**
     * The list fields are parallel: index i in each describes the same order. getCount uses
     * Order_Date_List, so every other list must be at least that long or getView throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<String> Order_Amount_List;
    private ArrayList<String> Order_Id_List;
    private ArrayList<String> Order_Date_List;
    private ArrayList<String> Cust_name_List;
    private ArrayList<String> Emp_name_List;
    private ArrayList<String> Order_Status_List;
    /**
     * Each adapter keeps its own inflater, taken from the activity that created it.
     */
    private LayoutInflater inflater = null;
    /**
     * Replaced with a new list on each GetAll_Order run in doInBackground, then read in
     * onPostExecute once the background work has finished.
     */
    ArrayList<Packages> mixList = new ArrayList<Packages>();
    ListView listview_mix;
    Director_Vieworder_Adapter selectMix_Adaptor;
    NetworkUtils networkUtils;
    /**
     * These view fields are reassigned on every getView call, so after a bind they refer to the
     * views of the last row bound, not to any particular position.
     */
    TextView Txt_OrderId, Txt_date, Txt_Empname, Txt_Dealername, Txt_vieworder, Txt_orderstatus, Txt_Empname1, Txt_Dealername1,Txt_Amount,Txt_Status;
    private ProgressDialog pDialog;
    private Typeface tf;
    LinearLayout Top_Linear;
    String Order_id;

    /**
     * The lists are kept by reference, so if the caller changes them, the rows change too once the
     * list is redrawn.
     */
    public StockReturnList_Adapter(Activity a, ArrayList<String> order_Id_List, ArrayList<String> Order_Date_List, ArrayList<String> cust_name_List, ArrayList<String> emp_name_List, ArrayList<String> Order_Status_List, ArrayList<String> Order_Amount_List) {
        activity = a;

        this.Order_Amount_List = Order_Amount_List;
        this.Order_Id_List = order_Id_List;
        this.Order_Date_List = Order_Date_List;
        this.Cust_name_List = cust_name_List;
        this.Emp_name_List = emp_name_List;
        this.Order_Status_List = Order_Status_List;
        tf = Typeface.createFromAsset(a.getAssets(), "Calibri.ttf");
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Receives the Packages parsed by GetAll_Order, one at a time through addToMix.
        selectMix_Adaptor = new Director_Vieworder_Adapter(activity, R.layout.notification_row);
    }

    public int getCount() {
        // Row count comes from the date list alone.
        return Order_Date_List.size();
    }

    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the order data.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        View vi = convertView;

        // A recycled row is reused as is, and a new one is inflated only when none is given.
        // Inflating with a null root means the layout params of the XML root are not applied.
        if (convertView == null)
            vi = inflater.inflate(R.layout.director_allorder, null);

        networkUtils = new NetworkUtils();
        Txt_OrderId = (TextView) vi.findViewById(R.id.Txt_Orderid);
        Txt_date = (TextView) vi.findViewById(R.id.txt_date);
        Txt_Empname = (TextView) vi.findViewById(R.id.txt_employeename);
        Txt_Dealername = (TextView) vi.findViewById(R.id.txt_dealername1);
        Txt_vieworder = (TextView) vi.findViewById(R.id.txt_vieworder);
        Txt_orderstatus = (TextView) vi.findViewById(R.id.txt_status);
        Txt_Empname1 = (TextView) vi.findViewById(R.id.txt_Empname);
        Txt_Dealername1 = (TextView) vi.findViewById(R.id.txt_dealername);
        Top_Linear=(LinearLayout)vi.findViewById(R.id.Top_Linear);
        Txt_Amount=(TextView)vi.findViewById(R.id.Txt_Amount);
        Txt_Status=(TextView)vi.findViewById(R.id.Txt_Status);

        Txt_OrderId.setText(Order_Id_List.get(position));
        Txt_date.setText(Order_Date_List.get(position));
        // The raw status "Delivered" is shown as "Received"; any other status is shown exactly as
        // stored.
        if (Order_Status_List.get(position).equals("Delivered")){
            Txt_Status.setText("Received");
        }else {
            Txt_Status.setText(Order_Status_List.get(position));
        }
        Txt_Empname.setText(Emp_name_List.get(position));
        Txt_Dealername.setText(Cust_name_List.get(position));
        Txt_Amount.setText(Order_Amount_List.get(position));

        // Colour is chosen from the raw status: only "Pending" is red, and everything else,
        // "Delivered" included, gets the green colour.
        if (Order_Status_List.get(position).equals("Pending")){
            Txt_Status.setTextColor(Color.parseColor("#ff0000"));
        }else {
            Txt_Status.setTextColor(Color.parseColor("#11681e"));
        }

        // Stripes rows by index parity: position 0 gets #ecf0f1, position 1 gets #ffffff, position
        // 2 gets #ecf0f1 again.
        if(position % 2 == 0) {
            vi.setBackgroundColor(Color.parseColor("#ecf0f1"));
        }else {
            vi.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Setting the listener on every bind replaces the one left on a recycled row, so a click
        // always uses the position this row now shows.
        vi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(activity, Activity_MyOderDetails.class);
                // The same order id is sent under two extra keys, "id" and "ordid".
                i.putExtra("id", Order_Id_List.get(position));
                i.putExtra("ordid", Order_Id_List.get(position));
                i.putExtra("date", Order_Date_List.get(position));
                i.putExtra("status", Order_Status_List.get(position));
                i.putExtra("DealerName", Cust_name_List.get(position));
                activity.startActivity(i);

            }
        });
        return vi;
    }

    /**
     * Forwards a parsed package to selectMix_Adaptor's add.
     */
    private void addToMix(Packages p){

        selectMix_Adaptor.add(p);
    }


    /**
     * Runs one order-product request off the UI thread. The shared pDialog is shown in
     * onPreExecute and dismissed in onPostExecute.
     */
    public class GetAll_Order extends AsyncTask<String, Void, Void> {
        String success = "";
        String studId = "";
        String status = "";
        JSONObject data, sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancelable, so the user stays blocked until onPostExecute
            // dismisses it.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();


        }

        @Override
        protected Void doInBackground(String... params) {


            // A fresh list on each run keeps results from an earlier run from piling up.
            mixList = new ArrayList<Packages>();

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // The request carries a single parameter, ord_id, taken from the Order_id field.
                nameValuePair.add(new BasicNameValuePair("ord_id", Order_id));
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {

                Log.i("", "##" + nameValuePair.toString());

                // Sends the pairs through NetworkUtils and expects the response text to be a JSON
                // object.
                String strResponse = networkUtils.getNormalResponce("https://backend.example/new_webservices/order_product.php?", nameValuePair);

                Log.i("##", "##" + strResponse);

                data = new JSONObject(strResponse);
                // The reply must hold an array under "report". Each element needs string fields
                // tvalue, product_title, product_qty, product_rate and tname.
                JSONArray data1 = data.getJSONArray("report");

                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    // A tvalue that is not an integer throws NumberFormatException, which is
                    // caught below. The loop then stops, and mixList keeps only the items parsed
                    // before that element.
                    int tval = Integer.parseInt(jobj.getString("tvalue"));
                    String product_title = jobj.getString("product_title");
                    String product_qty = jobj.getString("product_qty");
                    String product_rate = jobj.getString("product_rate");
                    String tname = jobj.getString("tname");


                    // Positions three to seven of the Packages constructor take tname, rate, an
                    // empty string, qty and another empty string, in that order.
                    mixList.add(new Packages(tval, product_title, tname, product_rate, "", product_qty, ""));
                }

            } catch (Exception e) {
                // Network, JSON and number failures are only printed, so onPostExecute still runs
                // with whatever mixList holds at that point.
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismisses only if the dialog is still showing, which avoids acting on one already
            // closed.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            System.out.println("## mixList:" + mixList);

            // Items are added one by one in list order, on the UI thread.
            for (int j = 0; j < mixList.size(); j++) {

                addToMix(mixList.get(j));
            }


        }
    }
}

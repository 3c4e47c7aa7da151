/*
 * Lists stock transfers as rows built from four parallel string lists, where one index across all
 * four lists describes one transfer. getView binds the id, date and both dealer names into a
 * stocktransfer row, shades rows alternately and, on tap, starts Activity_MyOderDetails1 with that
 * row's values. The inner GetAll_Order task requests the products of Order_id off the main thread,
 * parses the reply into Packages rows in mixList, then hands each row to selectMix_Adaptor on the
 * main thread. The task shares pDialog, mixList, Order_id and networkUtils with the adapter, and
 * networkUtils is assigned only inside getView.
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

import com.solnevo.flyct.greentechlab.Activity_MyOderDetails1;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.Packages;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Stock_Transfer_Adapter extends BaseAdapter {
    /**
     * Runs in AsyncTask order: show a blocking progress dialog on the main thread, fetch and parse
     * off it, then dismiss the dialog and pass the parsed rows on, back on the main thread.
     */
    public class GetAll_Order extends AsyncTask<String, Void, Void> {

        JSONObject sendData, data;
        String success = "", studId = "";
        String status = "";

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
            // mixList is replaced before each fetch so onPostExecute adds only this run's rows; it
            // is written here on the worker thread and read in onPostExecute after this method
            // returns.
            mixList = new ArrayList<Packages>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("ord_id", Order_id));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + nameValuePair.toString());
                // Sends ord_id as the only parameter; the reply must be JSON object text holding a
                // report array, otherwise the JSONObject constructor or getJSONArray throws into
                // the catch below.
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/order_product.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray data1 = data.getJSONArray("report");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    // tvalue must be an integer string: "12" parses to 12, while "abc" throws
                    // NumberFormatException and ends the loop at that entry, so with three entries
                    // and a bad second tvalue mixList keeps only the first row.
                    int tval = Integer.parseInt(jobj.getString(("tvalue")));
                    String product_title = jobj.getString("product_title");
                    String product_qty = jobj.getString(("product_qty"));
                    String product_rate = jobj.getString(("product_rate"));
                    String tname = jobj.getString(("tname"));
                    mixList.add(new Packages(tval, product_title, tname, product_rate, "", product_qty, ""));
                }
            } catch (Exception e) {
                // Any exception, including a null networkUtils, a failed request or bad JSON, is
                // only printed; onPostExecute still runs and adds whatever rows were parsed before
                // the failure.
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dialog was made non-cancelable in onPreExecute, so it stays up until here; the
            // check skips dismissing one that is already closed.
            if (pDialog.isShowing())
                pDialog.dismiss();

            System.out.println("## mixList:" + mixList);

            // Rows go through addToMix one by one in reply order; an empty or failed reply adds
            // nothing.
            for (int j = 0; j < mixList.size(); j++) {
                addToMix(mixList.get(j));
            }

        }
    }

    ListView listview_mix;
    Director_Vieworder_Adapter selectMix_Adaptor;
    ArrayList<Packages> mixList = new ArrayList<>();
    String Order_id;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    LinearLayout Top_Linear;
    /**
     * These view fields are reassigned on every getView call, so after a pass they point into the
     * row bound last, not into any particular row.
     */
    TextView Txt_OrderId, Txt_date, Txt_Empname, Txt_Dealername, Txt_vieworder, Txt_orderstatus, Txt_Empname1, Txt_Dealername1;
    private Activity activity;
    private LayoutInflater inflater = null;
    private ArrayList<String> Stock_Id_List;
    private ArrayList<String> Stock_Date_List;
    private ArrayList<String> Fromdealer_name_List;
    private ArrayList<String> Todealer_name_List;
    private Typeface tf;

    /**
     * The four lists are stored by reference; getCount follows Stock_Id_List, so the other three
     * need at least as many entries or getView throws IndexOutOfBoundsException.
     */
    public Stock_Transfer_Adapter(Activity activity, ArrayList<String> Stock_Id_List, ArrayList<String> Stock_Date_List, ArrayList<String> Fromdealer_name_List, ArrayList<String> Todealer_name_List

    ) {

        this.activity = activity;
        this.Stock_Id_List = Stock_Id_List;
        this.Stock_Date_List = Stock_Date_List;
        this.Fromdealer_name_List = Fromdealer_name_List;
        this.Todealer_name_List = Todealer_name_List;

        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectMix_Adaptor = new Director_Vieworder_Adapter(activity, R.layout.notification_row);
    }

    @Override
    public int getCount() {
        return Stock_Id_List.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than row data; callers read the lists by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflates only when there is no view to recycle; a recycled row keeps its old texts until
        // the setText calls below overwrite them.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.stocktransfer, null);
        }
        networkUtils = new NetworkUtils();
        Txt_OrderId = (TextView) vi.findViewById(R.id.Txt_Orderid);
        Txt_date = (TextView) vi.findViewById(R.id.txt_date);
        Txt_Empname = (TextView) vi.findViewById(R.id.txt_employeename);
        Txt_Dealername = (TextView) vi.findViewById(R.id.txt_dealername1);
        Txt_vieworder = (TextView) vi.findViewById(R.id.txt_vieworder);
        Txt_orderstatus = (TextView) vi.findViewById(R.id.txt_status);

        Txt_Empname1 = (TextView) vi.findViewById(R.id.txt_Empname);
        Txt_Dealername1 = (TextView) vi.findViewById(R.id.txt_dealername);

        Top_Linear = (LinearLayout) vi.findViewById(R.id.Top_Linear);
        Txt_OrderId.setText(Stock_Id_List.get(position));
        Txt_date.setText(Stock_Date_List.get(position));
        // The employee-name view receives the to-dealer name and the dealer-name view the
        // from-dealer name.
        Txt_Empname.setText(Todealer_name_List.get(position));
        Txt_Dealername.setText(Fromdealer_name_List.get(position));
        // Even positions get one fixed color and odd ones another, so rows 0 and 2 match and row 1
        // differs; both branches set a color because a recycled view may carry the other one.
        if (position % 2 == 0) {
            vi.setBackgroundColor(Color.parseColor("#ecf0f1"));

        } else {
            vi.setBackgroundColor(Color.parseColor("#ffffff"));
        }


        // A new listener replaces the one a recycled view carried, so a tap opens the row now
        // shown; the captured position is read against the lists at tap time.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, Activity_MyOderDetails1.class);
                i.putExtra("id", Stock_Id_List.get(position));
                i.putExtra("date", Stock_Date_List.get(position));
                i.putExtra("From_Dealer_Name",Fromdealer_name_List.get(position));
                i.putExtra("To_Dealer_Name",Todealer_name_List.get(position));
                activity.startActivity(i);

            }
        });
        return vi;

    }

    /**
     * Forwards one parsed row to selectMix_Adaptor, which the constructor built with the
     * notification_row layout.
     */
    private void addToMix(Packages packages) {

        selectMix_Adaptor.add(packages);
    }


}

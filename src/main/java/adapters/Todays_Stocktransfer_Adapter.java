/*
 * Builds each row with an order id prefixed by "Tfs Ord", an employee name and a date, and wires
 * its two links. A Verify tap copies both the order id and the verify id of that row into shared
 * adapter fields. Confirming in the dialog starts the nested verifyOrder task, which reads those
 * fields on a background thread, posts them as two form parameters and parses the JSON reply. On a
 * "verify Order" result it starts Todays_Stock_Transfer and finishes the hosting activity; any
 * other outcome shows a toast.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.greentechlab.Activity_MyOderDetails2;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.Todays_Stock_Transfer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * List adapter for today's stock transfer orders. The seven lists run in parallel by position.
 * "View" opens Activity_MyOderDetails2 with both dealer names. "Verify" asks for confirmation and
 * then posts the transfer verification.
 */
public class Todays_Stocktransfer_Adapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * getCount sizes the list from Employee_Name_List, so each of the other six lists used by
     * getView or the listeners needs at least that many entries. A shorter list throws
     * IndexOutOfBoundsException when that row is drawn or tapped.
     */
    private ArrayList<String> Order_Verifyid_List, Order_Id_List, From_Dealername_List, To_Dealername_List,
            Employee_Name_List, Order_Date_List,Order_Status_List;
    /**
     * Each getView call overwrites these fields, so they point at the widgets of the most recently
     * built row. The listeners are attached right after assignment, so each one lands on its own
     * row.
     */
    TextView detail_ID, detail_Name,img_Info,img_Dealer,tv_date;
    private ProgressDialog pDialog;
    /**
     * Order id and verify id of the row whose Verify link was tapped last. verifyOrder reads both
     * when doInBackground runs, so a later Verify tap on another row replaces what is sent.
     */
    String ordID,ordverifyID;
    NetworkUtils networkUtils;
    public Todays_Stocktransfer_Adapter(Activity act,
                                        ArrayList<String> Order_Verifyid_List,
                                        ArrayList<String> Order_Id_List,
                                        ArrayList<String> From_Dealername_List,
                                        ArrayList<String> To_Dealername_List,
                                        ArrayList<String> Employee_Name_List,
                                        ArrayList<String> Order_Date_List,
                                        ArrayList<String> Order_Status_List) {
        this.activity = act;
        this.Order_Verifyid_List = Order_Verifyid_List;
        this.Order_Id_List = Order_Id_List;
        this.From_Dealername_List = From_Dealername_List;
        this.To_Dealername_List = To_Dealername_List;
        this.Employee_Name_List = Employee_Name_List;
        this.Order_Date_List = Order_Date_List;
        this.Order_Status_List = Order_Status_List;
        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return Employee_Name_List.size();
    }

    @Override
    public Object getItem(int i) {
        return Employee_Name_List.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and ignores the recycled view argument, so nothing from an
        // earlier row carries over.
        View vi = inflater.inflate(R.layout.emporder_list_item_row, null);

        networkUtils = new NetworkUtils() ;

        SpannableString contentViewDetails = new SpannableString("View");
        // The UnderlineSpan covers the whole label, from 0 to 4 for "View" and from 0 to 6 for
        // "Verify", so the two TextViews read as links.
        contentViewDetails.setSpan(new UnderlineSpan(), 0, contentViewDetails.length(), Spannable.SPAN_PARAGRAPH);

        SpannableString contentShareDetails = new SpannableString("Verify");
        contentShareDetails.setSpan(new UnderlineSpan(), 0, contentShareDetails.length(), Spannable.SPAN_PARAGRAPH);

        detail_ID = (TextView)vi.findViewById(R.id.tv_id);
        detail_Name = (TextView)vi.findViewById(R.id.tv_name);
        img_Info = (TextView)vi.findViewById(R.id.img_info);
        img_Dealer = (TextView)vi.findViewById(R.id.img_dealer);
        tv_date = (TextView)vi.findViewById(R.id.tv_date);

        img_Info.setText(contentViewDetails);
        img_Dealer.setText(contentShareDetails);

        // The id is shown after the literal prefix with no separator, so an id of 12 reads "Tfs
        // Ord12". The "id" extra sent on View carries the bare id.
        detail_ID.setText("Tfs Ord" + Order_Id_List.get(position));

        detail_Name.setText("" + Employee_Name_List.get(position));
        tv_date.setText("" + Order_Date_List.get(position));


        img_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These extra keys are the names Activity_MyOderDetails2 receives the values
                // under. The two dealer names travel separately as From_Dealer_Name and
                // To_Dealer_Name.
                Intent details = new Intent(activity,Activity_MyOderDetails2.class);
                // Sending id to Details page
                details.putExtra("id", Order_Id_List.get(position));
                details.putExtra("cust_name", Employee_Name_List.get(position));
                details.putExtra("date",  Order_Date_List.get(position));
                details.putExtra("status",Order_Status_List.get(position));
                details.putExtra("From_Dealer_Name", From_Dealername_List.get(position));
                details.putExtra("To_Dealer_Name", To_Dealername_List.get(position));

                activity.startActivity(details);

            }
        });

        img_Dealer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both ids are taken from the same position, so the pair the task sends belongs to
                // one row. They are captured on the Verify tap, before the user answers the
                // dialog.
                ordID =   Order_Id_List.get(position);
                ordverifyID =  Order_Verifyid_List.get(position);

                System.out.println("####Order_Id======" + ordID);
                // custom dialog
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popup_verify_order);
                final TextView view = (TextView) dialog
                        .findViewById(R.id.tv_message);

                Button Yes = (Button) dialog
                        .findViewById(R.id.yes);
                Button No = (Button) dialog
                        .findViewById(R.id.no);

                Yes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        new verifyOrder().execute();
                        dialog.dismiss();
                    }
                });

                No.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        return vi;
    }
    // Async task class to get json by making http call
    public class verifyOrder extends AsyncTask<String, Void, Void> {

        JSONObject data;
        /**
         * Result stays null when the request or the parsing fails, and onPostExecute then reports
         * it through the toast.
         */
        String Result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            // Non-cancelable, so the user cannot back out of it; only onPostExecute dismisses it,
            // through the shared pDialog field.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... arg0) {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // Two parameters are sent: the verify id under verify_transfer_order_id and the
                // plain order id under ord_id.
                nameValuePair.add(new BasicNameValuePair("verify_transfer_order_id", ordverifyID));
                nameValuePair.add(new BasicNameValuePair("ord_id", ordID));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {

                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/area_manager/verify_transfer_order.php?", nameValuePair);
                Log.i("##", "##" + strResponse);

                // Exceptions from the call, from parsing a non-JSON response, or from a reply
                // without "result" all reach the catch below, which only prints them.
                data = new JSONObject(strResponse);

                Result = data.getString("result");

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            pDialog.dismiss();
            // Comparing from the constant side keeps a null Result from throwing. A match starts
            // Todays_Stock_Transfer and finishes the hosting activity; anything else, including a
            // failed call, shows the stock-transfer toast.
            if ("verify Order".equals(Result)) {
                Intent i = new Intent(activity,Todays_Stock_Transfer.class);
                activity.startActivity(i);
                activity.finish();
            } else {
                Toast.makeText(activity, "Can not Verify Stock Transfer...", Toast.LENGTH_LONG).show();
            }
        }
    }
}

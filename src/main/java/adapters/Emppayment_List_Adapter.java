/*
 * Lists payment entries in a ListView, each row showing a 1-based serial number, a name and two
 * underlined text links. The three lists passed in are read by the same row position: the first
 * gives the id sent to the detail screen, the second the name, and the third the id sent when
 * verifying. Tapping "View" opens the detail activity, and tapping "Verify" opens a yes/no dialog
 * whose Yes button runs verifyOrder. The paymentVerifyId field carries the id from the click to
 * that background task, and the adapter-level pDialog is shared between the task's start and
 * finish steps.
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

import com.solnevo.flyct.greentechlab.Activity_Payment_customer_detailpage;
import com.solnevo.flyct.greentechlab.Activity_Todays_Payment;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Emppayment_List_Adapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Parallel lists indexed by row position; because getCount uses detail_id_list, the name and
     * verify lists must have at least as many entries, or getView and the click handlers throw
     * IndexOutOfBoundsException.
     */
    private ArrayList<String> detail_id_list, detail_name_list, payment_verified_list;
    /**
     * Reassigned on every getView call, so these hold the views of the row built most recently;
     * the click listeners work from position, not from these fields.
     */
    TextView detail_ID, detail_Name;
    TextView img_Info, img_Dealer;
    /**
     * Written by a Verify tap and read by verifyOrder.doInBackground; a later Verify tap on
     * another row overwrites it before its own task starts.
     */
    String paymentVerifyId;
    NetworkUtils networkUtils;
    /**
     * Created in verifyOrder.onPreExecute and dismissed in onPostExecute, so it must be shown
     * before it is dismissed.
     */
    private ProgressDialog pDialog;

    public Emppayment_List_Adapter(Activity activity, ArrayList<String> detail_id_list, ArrayList<String> detail_name_list,
                                   ArrayList<String> payment_verified_list) {
        this.activity = activity;

        this.detail_id_list = detail_id_list;
        this.detail_name_list = detail_name_list;
        this.payment_verified_list = payment_verified_list;

        inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count comes from the id list only.
        return detail_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        return detail_id_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids follow list order rather than any payment
        // identifier.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so each row's views and
        // listeners belong only to this position.
        View vi = inflater.inflate(R.layout.emporder_list_item_row, null);
        networkUtils = new NetworkUtils();

        // The underline spans the whole label (0 to 4 for "View"), so the text is styled like a
        // link.
        SpannableString content = new SpannableString("View");
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_PARAGRAPH);

        SpannableString content1 = new SpannableString("Verify");
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), Spannable.SPAN_PARAGRAPH);

        detail_ID = (TextView) vi.findViewById(R.id.tv_id);
        detail_Name = (TextView) vi.findViewById(R.id.tv_name);
        img_Info = (TextView) vi.findViewById(R.id.img_info);
        img_Dealer = (TextView) vi.findViewById(R.id.img_dealer);


        // Shows a serial number rather than an id: position 0 displays "1", position 4 displays
        // "5".
        detail_ID.setText("" + (position + 1));
        detail_Name.setText("" + detail_name_list.get(position));
        img_Info.setText(content);
        img_Dealer.setText(content1);
        img_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives this row's id under "PayId" and its name under
                // "cust_name".
                Intent intent = new Intent(activity, Activity_Payment_customer_detailpage.class);
                intent.putExtra("PayId", detail_id_list.get(position));
                intent.putExtra("cust_name", detail_name_list.get(position));
                activity.startActivity(intent);
            }
        });

        img_Dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stored on the adapter before the dialog opens, because verifyOrder reads paymentVerifyId
                // when it runs rather than taking it as a parameter.
                paymentVerifyId = payment_verified_list.get(position);
                // Confirmation dialog without a title bar; Yes starts verification and No only
                // closes it.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popup_verify_order);
                TextView view = (TextView) dialog.findViewById(R.id.tv_message);
                Button Yes = (Button) dialog.findViewById(R.id.yes);
                Button No = (Button) dialog.findViewById(R.id.no);

                Yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // AsyncTask.execute runs onPreExecute on this thread before returning, so
                        // the progress dialog is already showing when this dialog is dismissed.
                        new verifyOrder().execute();
                        dialog.dismiss();
                    }
                });

                No.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        return vi;
    }

    /**
     * The String parameters are not read; the id to verify comes from the adapter's
     * paymentVerifyId field.
     */
    public class verifyOrder extends AsyncTask<String, Void, Void> {

        JSONObject data;
        /**
         * Stays null if the request or JSON parsing fails, which onPostExecute treats as a failed
         * verification.
         */
        String Result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot dismiss it while the request is running.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            List<NameValuePair> nameValuePair = new ArrayList<>();
            try {
                nameValuePair.add(new BasicNameValuePair("payment_verify_id", paymentVerifyId));
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                // Any exception here, whether from the network, a non-JSON body or a missing
                // "result" key, is caught below and leaves Result unset.
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/area_manager/verify_payment.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                Result = data.getString("result");

            } catch (final Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // The literal comes first, so a null Result simply fails the comparison; only the
            // exact text "verify payment" counts as success.
            if ("verify payment".equals(Result)) {

                Intent intent = new Intent(activity, Activity_Todays_Payment.class);
                activity.startActivity(intent);
                // Finishing this activity means Back does not return to the list that was showing
                // before verification.
                activity.finish();
            } else {
                // Reached for any other result, including null after a failed request.
                Toast.makeText(activity, "Can not Verify Payment...", Toast.LENGTH_LONG).show();
            }
        }
    }
}

/*
 * Shows one row per dealer follow-up, built from parallel lists indexed by position, with the
 * dealer id, name and number. Tapping a row's action view copies that row's values into the
 * instance fields and opens a Yes/No dialog. Yes starts Submit_Expenses, which sends the row's id
 * to the follow-up verify endpoint and then shows a result dialog; the same handler also writes
 * the copied values to the local empReport table. The emp_* fields, Ptr_Id, Result and pDialog are
 * shared by the click handlers and the task, so they always hold the last row tapped. On success
 * the result dialog reopens Activity_Followup and finishes the current activity.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_Followup;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.SqlDbHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Dealer_Followup_Adapter extends BaseAdapter {

    private Activity activity;

    private LayoutInflater inflater = null;
    TextView dealer_Name, dealer_number, dealer_collection, Action;
    NetworkUtils networkUtils;
    private SqlDbHelper mHelper;
    private SQLiteDatabase dataBase;
    /**
     * Filled by the row click handler and read later by the Yes handler and by Submit_Expenses; a
     * later tap overwrites them.
     */
    String emp_Rdate, emp_Name, emp_No, emp_Collection, emp_Dist, emp_Tal, emp_Place, sddistID, sdtalID,
            sdplaceID, emp_Order, emp_Supply, emp_Nf, emp_Date, id, Ptr_Id;
    /**
     * Starts true and nothing in this class changes it, so the Yes handler always takes the update
     * branch.
     */
    private boolean isUpdate = true;
    private ProgressDialog pDialog;
    /**
     * Written on the background thread in doInBackground and read on the UI thread in
     * onPostExecute.
     */
    String Result;

    /**
     * Parallel lists: index i in every list describes the same dealer. Each must have at least
     * getCount() entries, because getView and the click handler index all of them by the same
     * position; a shorter list throws IndexOutOfBoundsException.
     */
    private ArrayList<String> dealer_id_list, dealer_name_list, dealer_number_list, dealer_order_list, dealer_supply_list, dealer_collection_list,
            dealer_district_list, dealer_taluka_list, dealer_place_list, dealer_nf_list, dealer_date_list, dealer_district_id_list, dealer_taluka_id_list, dealer_place_id_list;

    /**
     * Keeps the caller's list references as given, so later changes to those lists show after the
     * adapter is told the data changed.
     */
    public Dealer_Followup_Adapter(Activity a, ArrayList<String> list_id_list, ArrayList<String> name_list, ArrayList<String> number_list, ArrayList<String> order_list,
                                   ArrayList<String> supply_list, ArrayList<String> collection_list, ArrayList<String> dist_list, ArrayList<String> tal_list,
                                   ArrayList<String> place_list, ArrayList<String> nf_list, ArrayList<String> date_list, ArrayList<String> distid_list,
                                   ArrayList<String> taluka_id_list, ArrayList<String> place_id_list) {
        activity = a;
        dealer_id_list = list_id_list;
        dealer_name_list = name_list;
        dealer_number_list = number_list;
        dealer_order_list = order_list;
        dealer_supply_list = supply_list;
        dealer_collection_list = collection_list;
        dealer_district_list = dist_list;
        dealer_taluka_list = tal_list;
        dealer_place_list = place_list;
        dealer_nf_list = nf_list;
        dealer_date_list = date_list;
        dealer_district_id_list = distid_list;
        dealer_taluka_id_list = taluka_id_list;
        dealer_place_id_list = place_id_list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return dealer_id_list.size();
    }

    public Object getItem(int position) {
        return dealer_id_list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new helper and NetworkUtils are made on every getView call; the fields keep the latest
        // ones, which the dialog and the task then use.
        mHelper = new SqlDbHelper(this.activity);
        networkUtils = new NetworkUtils();
        // convertView is ignored, so a fresh row is inflated on each call.
        final View vi = inflater.inflate(R.layout.dealer_follow_items, null);
        dealer_collection = (TextView) vi.findViewById(R.id.tv_name);
        // The "" + prefix turns a null entry into the text "null" instead of throwing.
        dealer_collection.setText("" + dealer_id_list.get(position));

        dealer_Name = (TextView) vi.findViewById(R.id.tv_cnt_no);
        dealer_Name.setText("" + dealer_name_list.get(position));

        dealer_number = (TextView) vi.findViewById(R.id.tv_collection);
        dealer_number.setText("" + dealer_number_list.get(position));

        Action = (TextView) vi.findViewById(R.id.tv_visit_dealer);
        Action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visit_Report only builds and shows the dialog and then returns, so the
                // assignments below finish before Yes can be tapped.
                Visit_Report("Do you visited this record ?");

                emp_Name = dealer_name_list.get(position);
                emp_No = dealer_number_list.get(position);
                emp_Collection = dealer_collection_list.get(position);
                emp_Dist = dealer_district_list.get(position);
                sddistID = dealer_district_id_list.get(position);
                emp_Tal = dealer_taluka_list.get(position);
                sdtalID = dealer_taluka_id_list.get(position);
                emp_Place = dealer_place_list.get(position);
                sdplaceID = dealer_place_id_list.get(position);
                emp_Order = dealer_order_list.get(position);
                emp_Supply = dealer_supply_list.get(position);
                emp_Nf = dealer_nf_list.get(position);
                emp_Date = dealer_date_list.get(position);
                Ptr_Id = dealer_id_list.get(position);
            }
        });
        return vi;
    }

    void Visit_Report(String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("Yes");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The task is started first and runs in the background while the local database
                // write below runs on the UI thread.
                new Submit_Expenses().execute();

                dataBase = mHelper.getWritableDatabase();
                ContentValues values = new ContentValues();

                values.put("rdate", emp_Rdate);
                values.put("custname", emp_Name);
                values.put("custphone", emp_No);
                values.put("collection", emp_Collection);
                values.put("custdist", emp_Dist);
                values.put("dist_id", sddistID);
                values.put("custtal", emp_Tal);
                values.put("tal_id", sdtalID);
                values.put("custplace", emp_Place);
                values.put("place_id", sdplaceID);
                values.put("custorder", emp_Order);
                values.put("supply", emp_Supply);
                values.put("nf", emp_Nf);
                values.put("reportdate", emp_Date);
                System.out.println("###date===" + emp_Date);

                // The row is inserted first. Then, because isUpdate is true, the same values are
                // applied as an update to rows matching "id=" + id; the else branch would insert a
                // second copy.
                dataBase.insert("empReport", null, values);
                if (isUpdate) {
                    dataBase.update("empReport", values, "id=" + id, null);
                }else {
                    dataBase.insert("empReport", null, values);

                }
                // The database is closed after each write; the next tap reopens it through
                // getWritableDatabase.
                dataBase.close();
                dialog.dismiss();
            }
        });
        // No only closes the dialog, so nothing is sent or stored.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    // Marks the selected dealer's follow-up as visited on the server
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled and stays up until onPostExecute dismisses it.
            pDialog = ProgressDialog.show(activity, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // The request carries a single pair, ptr_did, holding the id of the last tapped
                // row.
                nameValuePair.add(new BasicNameValuePair("ptr_did",Ptr_Id));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePair.toString());
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/verify_today_followup.php?", nameValuePair);

                Log.i("##", "##" + strResponse);

                // The response is parsed as JSON and the value under the key "sucess" is read. Any
                // network or parse exception is caught and printed, and Result is then not
                // reassigned.
                data = new JSONObject(strResponse);
                Result = data.getString("sucess");
                Log.i("##", "###" + Result);

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            pDialog.dismiss();
            // Only the exact value "sucess" counts as success; calling equals on the literal also
            // covers a null Result.
            if ("sucess".equals(Result)) {

                alertMessage("Dealer Data Is Added.");

            } else {
                alertMessage1("Dealer Data Is Not Added.");

            }
        }
    }

    /**
     * The success dialog hides its second button. Its first button opens Activity_Followup and
     * finishes the current activity, which reloads the follow-up screen.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent followupIntent = new Intent(activity, Activity_Followup.class);
                activity.startActivity(followupIntent);
                activity.finish();


                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The failure dialog only closes itself and leaves the current screen as it is.
     */
    void alertMessage1(String msg) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

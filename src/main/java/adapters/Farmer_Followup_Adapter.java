/*
 * Lists farmers due for follow-up, one row per entry in the id list, each showing id, name and
 * number with a visit action. Tapping the action opens a yes/no confirmation and copies that row's
 * fifteen values from the parallel lists into adapter fields. Choosing Yes writes those values as
 * a farmer report to the local SQLite helper, then Submit_Expenses posts the row's id to a web
 * service. The response decides which dialog follows: on success, its button reopens the follow-up
 * activity and finishes this one; otherwise a dialog that only closes. The fields are shared by
 * the click handler, the dialog and the task, so a later tap replaces them.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Farmer_Followup_Adapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Parallel lists indexed by row position; getCount uses farmer_id_list, and a visit tap reads
     * every list at that position, so each list needs at least as many entries.
     */
    private ArrayList<String> farmer_id_list, farmer_name_list, farmer_number_list, farmer_district_list, farmer_taluka_list, farmer_place_list, farmer_crop_list, farmer_ace_list, farmer_nf_list, farmer_date_list, farmer_remark_list, farmer_district_id_list, farmer_taluka_id_list, farmer_place_id_list, farmer_crop_id_list;
    /**
     * Reassigned on every getView call, so these hold the views of the most recently built row.
     */
    TextView dealer_Name, dealer_collection, dealer_number, Action;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    /**
     * Snapshot of the row whose visit action was tapped last, plus Result, which holds the value
     * read from the server response.
     */
    String farmer_Name, farmer_No, farmer_Remark, farmer_Dist, farmer_Tal, farmer_Place, farmer_Crop, farmer_Acarage,farmer_Nf , farmer_Date, Ptr_Id , Result, sfdistID, sftalID,sfplaceID, scropID ;
  /**
   * Replaced on every getView call; the dialog's Yes handler uses whichever instance the field
   * holds when it is tapped.
   */
  SQLiteAdapter dbhelper;

    public Farmer_Followup_Adapter(Activity activity, ArrayList<String> farmer_id_list, ArrayList<String> farmer_name_list,
                                   ArrayList<String> farmer_number_list, ArrayList<String> farmer_district_list, ArrayList<String> farmer_taluka_list,
                                   ArrayList<String> farmer_place_list, ArrayList<String> farmer_crop_list, ArrayList<String> farmer_ace_list,
                                   ArrayList<String> farmer_nf_list, ArrayList<String> farmer_date_list, ArrayList<String> farmer_remark_list,
                                   ArrayList<String>farmer_district_id_list, ArrayList<String>farmer_taluka_id_list,ArrayList<String>farmer_place_id_list,
                                    ArrayList<String>farmer_crop_id_list) {
        this.activity = activity;
        this.farmer_id_list = farmer_id_list;
        this.farmer_name_list = farmer_name_list;
        this.farmer_number_list = farmer_number_list;
        this.farmer_district_list = farmer_district_list;
        this.farmer_taluka_list = farmer_taluka_list;
        this.farmer_place_list = farmer_place_list;
        this.farmer_crop_list = farmer_crop_list;
        this.farmer_ace_list = farmer_ace_list;
        this.farmer_nf_list = farmer_nf_list;
        this.farmer_date_list = farmer_date_list;
        this.farmer_remark_list = farmer_remark_list;
        this.farmer_district_id_list = farmer_district_id_list;
        this.farmer_taluka_id_list = farmer_taluka_id_list;
        this.farmer_place_id_list = farmer_place_id_list;
        this.farmer_crop_id_list = farmer_crop_id_list;

        inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {
        return farmer_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        return farmer_id_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new database helper and network object are created for each row built, replacing the
        // adapter-wide instances.
        dbhelper = new SQLiteAdapter(activity);
        networkUtils = new NetworkUtils();
        // A new row is inflated on every call and convertView is not used.
        View vi = inflater.inflate(R.layout.farmer_follow_items, null);
        dealer_collection = (TextView) vi.findViewById(R.id.tv_name);
        // The row's id appears in the view with id tv_name, the name in tv_cnt_no and the number
        // in tv_collection.
        dealer_collection.setText("" + farmer_id_list.get(position));
        dealer_Name = (TextView) vi.findViewById(R.id.tv_cnt_no);
        dealer_Name.setText("" + farmer_name_list.get(position));
        dealer_number = (TextView) vi.findViewById(R.id.tv_collection);
        dealer_number.setText("" + farmer_number_list.get(position));
        Action = (TextView) vi.findViewById(R.id.tv_visit_farmer);

        Action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog only appears here; the fields below are assigned in this same handler
                // before any dialog button can be tapped, so Yes always sees this row's values.
                Visit_Report("Do you visited this record ?");
                farmer_Name=farmer_name_list.get(position);
                farmer_No=farmer_number_list.get(position);
                farmer_Remark=farmer_remark_list.get(position);
                farmer_Dist=farmer_district_list.get(position);
                sfdistID=farmer_district_id_list.get(position);
                farmer_Tal=farmer_taluka_list.get(position);
                sftalID=farmer_taluka_id_list.get(position);
                farmer_Place=farmer_place_list.get(position);
                sfplaceID=farmer_place_id_list.get(position);
                farmer_Crop=farmer_crop_list.get(position);
                farmer_Acarage=farmer_ace_list.get(position);
                farmer_Nf=farmer_nf_list.get(position);
                farmer_Date=farmer_date_list.get(position);
                scropID=farmer_crop_id_list.get(position);
                Ptr_Id=farmer_id_list.get(position);
            }
        });
        return vi;
    }


    /**
     * Confirmation for a visit: Yes saves the selected row locally, starts the upload, then
     * closes; No only closes. Because the dialog is not cancelable, one of the two buttons must be
     * pressed.
     */
    void Visit_Report(String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + message);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("Yes");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The helper is opened just before the insert and closed right after, all within
                // this single click.
                dbhelper.openToRead();
                // The local insert runs before the network call, so the report is stored whatever
                // the server later answers; the last five arguments are passed as empty strings.
                dbhelper.insertFarmerReport(farmer_Name,farmer_No,farmer_Remark,
                        farmer_Dist,sfdistID, farmer_Tal, sftalID, farmer_Place,sfplaceID,
                        farmer_Crop, scropID, farmer_Acarage,farmer_Nf,farmer_Date,"","","","","");
                dbhelper.close();
               // Started after the local write and before the dialog is dismissed; execute runs
               // onPreExecute here, so the progress dialog is already showing.
               new Submit_Expenses().execute();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Success dialog with the second button hidden and cancel disabled, so its only way out is the
     * button that opens Activity_Followup and finishes this activity.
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
                Intent intent = new Intent(activity, Activity_Followup.class);
                activity.startActivity(intent);
                // Finishing this activity means Back does not return to the list shown before the
                // visit was recorded.
                activity.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Failure dialog: the second button is hidden and the remaining one only closes the dialog,
     * leaving the user on the current screen.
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

    /**
     * Posts the selected row's Ptr_Id to the follow-up verification service and reports the
     * outcome through one of the two alert dialogs.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and not cancelable, so the screen is blocked until onPostExecute
            // dismisses it.
            pDialog = ProgressDialog.show(activity, "",
                    "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            List<NameValuePair> nameValuePair = new ArrayList<>();
            try {
                // Only the row id is sent; the other copied fields go solely to the local
                // database.
                nameValuePair.add(new BasicNameValuePair("ptr_did", Ptr_Id));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePair.toString());
                // Any exception here, whether from the network, a non-JSON body or a missing key,
                // is caught below.
                String strResponse = networkUtils.getNormalResponce("https://service.example/new_webservices/verify_today_followup_farmer.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // Reads the key "sucess"; if anything above throws, Result is not assigned here
                // and keeps its previous value, null before the first successful parse.
                Result = data.getString("sucess");
                Log.i("##", "###" + Result);
            } catch (final Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();

            // Success only when the value equals "sucess" exactly; a null Result or any other text
            // shows the failure dialog.
            if ("sucess".equals(Result)) {
                alertMessage("Farmer Data Is Added.");
            } else {
                alertMessage1("Farmer Data Is Not Added.");
            }

        }
    }
}

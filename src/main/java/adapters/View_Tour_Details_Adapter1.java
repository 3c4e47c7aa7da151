/*
 * Shows tour report rows (serial number, date, place) from parallel lists and lets the user edit
 * or delete each one. The edit button opens Edit_Rejected_Tour_Report for that row's tour id and
 * finishes the current activity. The delete button stores the row's id in Pt_Id and opens a
 * confirmation dialog. Confirming starts Delete_Tour_Report if the device is online. That task
 * posts the id to a web service, stores the returned status in Result, and then shows either a
 * success dialog that opens Check_Report or a failure dialog. Pt_Id, Result and pDialog are fields
 * shared by these steps, so the click must set Pt_Id before the task runs.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.greentechlab.Check_Report;
import com.solnevo.flyct.greentechlab.Edit_Rejected_Tour_Report;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Row data comes from parallel lists read at the same position; getCount uses the tour id list's
 * size, so the lists read in getView must be at least that long.
 */
public class View_Tour_Details_Adapter1 extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;
    private ArrayList<String> Sr_No_list, Tour_id_list, Tour_date_list, Tour_place_list, Tour_purpose_list;
    TextView Txt_Srno, Txt_Date, Txt_Place, Txt_Purpose;
    Button Btn_Edit, Btn_Delete, Btn_Ok;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    Dialog dialog;
    /**
     * Pt_Id and Result link the steps of a delete: the delete click writes Pt_Id, the background
     * task sends it and writes Result, and onPostExecute reads Result to pick a dialog.
     */
    String Result,Pt_Id,Designation,emp_ID;
    /**
     * Shown in onPreExecute and dismissed in onPostExecute of the delete task.
     */
    private ProgressDialog pDialog;

    public View_Tour_Details_Adapter1(Activity a, ArrayList<String> srn_o, ArrayList<String> t_id, ArrayList<String> date,
                                      ArrayList<String> place, ArrayList<String> purpose) {
        activity = a;
        this.Sr_No_list = srn_o;
        this.Tour_id_list = t_id;
        this.Tour_date_list = date;
        this.Tour_place_list = place;
        this.Tour_purpose_list = purpose;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return Tour_id_list.size();
    }

    public Object getItem(int position) {
        // Returns the tour id string for the row, not an object describing the whole row.
        return Tour_id_list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call reads the whole local user table; the loop overwrites emp_ID and Designation
        // on every pass, so afterwards they hold the last user's values, or stay unchanged when
        // the table is empty.
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(activity);
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            emp_ID = userdata.get(i).getCust_id();
            Designation=userdata.get(i).getDesignation();

            System.out.println("####Designation==="+Designation);
        }
        dbhandle.close();
        // A fresh row layout is inflated on every call and convertView is ignored, so no state
        // from a previously shown row has to be cleared.
        View vi = inflater.inflate(R.layout.tour_details1, null);
        SpannableString str = new SpannableString("Purpose");
        str.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_PARAGRAPH);
        Txt_Srno = (TextView) vi.findViewById(R.id.txt_srno);
        Txt_Date = (TextView) vi.findViewById(R.id.txt_date);
        Txt_Place = (TextView) vi.findViewById(R.id.txt_place);
        Btn_Edit = (Button) vi.findViewById(R.id.Btn_edt);
        Btn_Delete = (Button) vi.findViewById(R.id.Btn_action1);
        // The three lists are read at the same index; a list shorter than the tour id list throws
        // IndexOutOfBoundsException here.
        Txt_Srno.setText(Sr_No_list.get(position));
        Txt_Date.setText(Tour_date_list.get(position));
        Txt_Place.setText(Tour_place_list.get(position));
        // Every row that is bound overwrites this shared field, so after scrolling it holds the id
        // of the most recently bound row.
        Pt_Id=Tour_id_list.get(position);
        Btn_Delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Delete the record of the clicked row, not the last one drawn
                Pt_Id = Tour_id_list.get(position);
                // Only asks for confirmation; the delete request starts from the dialog's close
                // button.
                alertMessage("Are You Delete This Tour Report Record ?");
                System.out.println("######====Are You Delete This Tour Report Record ?");
            }
        });
        Btn_Edit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(activity, Edit_Rejected_Tour_Report.class);
                // Passes this row's tour id under the key "ptd". The list activity is finished
                // after starting the editor, so pressing back does not return to this list.
                intent.putExtra("ptd", Tour_id_list.get(position));
                activity.startActivity(intent);
                activity.finish();
            }
        });

        return vi;
    }

    void alertMessage(String msg)
    {
        // Not cancelable, so pressing back does not close it; the user must press either cancel or
        // close.
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares against that exact status text; any other status counts as
                // connected and starts the delete task.
                String status = NetworkUtil.getConnectivityStatusString(activity);
                if (status.equals("Not connected to Internet")) {
                    Toast.makeText(activity, "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    new Delete_Tour_Report().execute();
                }
                // Runs in both branches, so when the device is offline the dialog closes after the
                // toast and no request is sent.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void alertMessage2(String msg)
    {
        // Success dialog: the cancel button is hidden, and close opens Check_Report and finishes
        // the hosting activity.
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(activity, Check_Report.class);
                activity.startActivity(intent);
                activity.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    void alertMessage3(String msg) {
        // Failure dialog: the cancel button is hidden and close only dismisses, so the list and
        // its activity stay as they were.
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * doInBackground runs off the UI thread; onPreExecute and onPostExecute run on the UI thread
     * and show and then remove the progress dialog around the request.
     */
    private class Delete_Tour_Report extends AsyncTask<Void, Void, Void>
    {
        JSONObject data;
        protected void onPreExecute() {
            super.onPreExecute();
            // The last two arguments make it indeterminate and not cancelable, which blocks input
            // until onPostExecute dismisses it.
            pDialog = ProgressDialog.show(activity, "",
                    "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // Sends whatever Pt_Id holds when the task runs, under the parameter name ptd_id.
                nameValuePair.add(new BasicNameValuePair( "ptd_id",Pt_Id));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePair.toString());
                String strResponse = networkUtils
                        .getNormalResponce("https://service.example/new_webservices/tour_report/delete_report_point.php?",
                                nameValuePair);
                Log.i("##", "##" + strResponse);
                // The response must be a JSON object with a "status" string. A network or parse
                // exception is only printed, so Result keeps the value it held before.
                data = new JSONObject(strResponse);
                Result = data.getString("status");
                Log.i("##", "###" + Result);
            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
            }
            return null;
        }


        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // Success requires the exact text "Remove Sucessfully". Calling equals on the constant
            // sends a null Result to the failure dialog instead of throwing.
            if ("Remove Sucessfully".equals(Result))
            {
                alertMessage2("Tour Report Is Deleted Sucessfully....!!!!");
            }
            else
            {
                alertMessage3("Tour Report Is Not Deleted....!!!!");
            }

        }

    }

}

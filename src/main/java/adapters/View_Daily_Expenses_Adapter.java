/*
 * Backs a ListView of daily work reports, one row per entry of Dwr_id_list, each row showing an
 * underlined date, a time, and "Report" and "Remark" links. The date and time lists are indexed by
 * row position. The verifier lists (verify ids, employee ids, names, statuses, remarks) are
 * instead indexed together with Dwr_id_list1, which can repeat a report id once per verifier.
 * Tapping the date opens View_Employee_Report with flags derived from those entries. Remark
 * filters the entries for the row into a dialog, and Report fills the same dialog layout from a
 * POST request.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solnevo.flyct.greentechlab.View_Employee_Report;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class View_Daily_Expenses_Adapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    MessageViewHolder viewHolder;
    /**
     * Filled from the stored user rows on every getView call; M_Setting_Id is later sent as the
     * mseting_id parameter of the verifier request.
     */
    String emp_ID,Designation,M_Setting_Id;
   SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;


   TextView Txt_Status,Txt_Date,Txt_Time;

    /**
     * Row-indexed lists: getCount uses Dwr_id_list's size, so the date and time lists must hold at
     * least as many entries.
     */
    private ArrayList<String> Dwr_id_list = null;
    private ArrayList<String> Dwr_date_list = null;
    private ArrayList<String> Dwr_time_list = null;
    /**
     * Indexed alongside Dwr_id_list1 rather than by row position; index j in each of these lists
     * describes the same verifier entry.
     */
    private ArrayList<String> Verify_id_list = null;
    private ArrayList<String> Emp_id_list = null;
    private ArrayList<String> Emp_name_list = null;
    private ArrayList<String> Verify_Status_list = null;
    /**
     * Scratch lists for the dialog. The Remark tap clears and refills them in place, while
     * makeJsonGETVerifierList replaces four of them with new list objects, so an adapter built
     * earlier keeps pointing at the old ones.
     */
    ArrayList<String> Verify_id_list3 = new ArrayList<String>();
    ArrayList<String> Emp_id_list3 = new ArrayList<String>();
    ArrayList<String> Emp_name_list3= new ArrayList<String>();
    /**
     * Replaced in the constructor by the caller's remark list, so this initial empty list is never
     * read.
     */
    ArrayList<String> Employee_Remark_List = new ArrayList<String>();
    ArrayList<String> Employee_Remark_List3 = new ArrayList<String>();
    ArrayList<String> Verify_Status_list3 = new ArrayList<String>();
    private ArrayList<String> Dwr_id_list1 = null;
    private ProgressDialog pDialog;
    Report_Check_Adapter report_check_adapter;
     Remark_Adapter remark_adapter;
     Remark_Adapter1 adapter;
    /**
     * fk_dwr_id holds the report id of the last Report tap and is read by makeJsonGETVerifierList;
     * Design and Update_Button_Status are recomputed on each date tap.
     */
    String fk_dwr_id,Update_Button_Status,DWR_ID,Design,Verify_Id,Employee_Id;
    /**
     * Both point at the most recently opened dialog; a network response fills whichever list is
     * current when it arrives.
     */
    ListView list;
    Dialog dialog;

    /**
     * Stores the caller's lists by reference, so later changes to them show up in the rows once
     * the adapter redraws.
     */
    public View_Daily_Expenses_Adapter(Activity a, ArrayList<String> dwr_id_list2, ArrayList<String> dwr_date_list2, ArrayList<String> dwr_time_list2, ArrayList<String> verify_id_list2, ArrayList<String> emp_id_list2, ArrayList<String> emp_name_list2, ArrayList<String> verify_status_list2, ArrayList<String> dwr_id_list3, ArrayList<String> employee_Remark_List) {
        activity = a;
        this.Design=Design;

        Employee_Remark_List=employee_Remark_List;
        Dwr_id_list = dwr_id_list2;
        Dwr_date_list = dwr_date_list2;
        Dwr_time_list = dwr_time_list2;
        Verify_id_list = verify_id_list2;
        Emp_id_list = emp_id_list2;
        Emp_name_list = emp_name_list2;
        Verify_Status_list = verify_status_list2;
        Dwr_id_list1=dwr_id_list3;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Row count follows Dwr_id_list only; an empty list gives no rows and no listeners.
     */
    public int getCount() {
        return Dwr_id_list.size();
    }

    /**
     * Returns the position itself, boxed, not the report id.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reloads the stored user rows from SQLite on every call. With several rows the loop leaves
     * the fields holding the last one; with none they keep their previous values, null at first.
     */
    public View getView(final int position, View reuseableView, ViewGroup arg2) {
        View rowView = reuseableView ;
        networkUtils=new NetworkUtils();
        dbhandle=new SQLiteAdapter(activity);
        System.out.println("#####Status==="+Design);
        dbhandle = new SQLiteAdapter(activity);
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            emp_ID = userdata.get(i).getCust_id();
            Designation= userdata.get(i).getDesignation();
            M_Setting_Id = userdata.get(i).getStatus_Id();
              System.out.println("####Designation123==="+emp_ID);
        }
        dbhandle.close();



        // The holder is built and the Linear/LINEAR_LAYOUT groups hidden only for a freshly
        // inflated view; recycled views take the holder from their tag and keep those settings.
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.view_ptr_report, arg2, false);

            viewHolder = new MessageViewHolder();
            SpannableString s1 = new SpannableString("Report") ;
            // An UnderlineSpan over the whole label text makes "Report" and "Remark" look like
            // links.
            s1.setSpan(new UnderlineSpan(), 0, s1.length(), Spanned.SPAN_PARAGRAPH) ;
            SpannableString s2 = new SpannableString("Remark") ;
            s2.setSpan(new UnderlineSpan(), 0, s2.length(), Spanned.SPAN_PARAGRAPH) ;

            viewHolder.Linear1 = ((LinearLayout) rowView.findViewById(R.id.Linear1));
            viewHolder.Linear2 = ((LinearLayout) rowView.findViewById(R.id.Linear2));
            viewHolder.Linear3 = ((LinearLayout) rowView.findViewById(R.id.Linear3));
            viewHolder.Linear4 = ((LinearLayout) rowView.findViewById(R.id.Linear4));
            viewHolder.Linear5 = ((LinearLayout) rowView.findViewById(R.id.Linear5));
            viewHolder.Linear6 = ((LinearLayout) rowView.findViewById(R.id.Linear6));
            viewHolder.LINEAR_LAYOUT1 = ((LinearLayout) rowView.findViewById(R.id.LINEAR_LAYOUT1));
            viewHolder.LINEAR_LAYOUT2 = ((LinearLayout) rowView.findViewById(R.id.LINEAR_LAYOUT2));
            viewHolder.LINEAR_LAYOUT3 = ((LinearLayout) rowView.findViewById(R.id.LINEAR_LAYOUT3));

            viewHolder.LINEAR_LAYOUT1.setVisibility(View.GONE);
            viewHolder.LINEAR_LAYOUT2.setVisibility(View.GONE);
            viewHolder.LINEAR_LAYOUT3.setVisibility(View.GONE);

            viewHolder.Linear1.setVisibility(View.GONE);
            viewHolder.Linear2.setVisibility(View.GONE);
            viewHolder.Linear3.setVisibility(View.GONE);
            viewHolder.Linear4.setVisibility(View.GONE);
            viewHolder.Linear5.setVisibility(View.GONE);
            viewHolder.Linear6.setVisibility(View.GONE);

            viewHolder.Txt_Empname1 = (TextView) rowView.findViewById(R.id.Txt_Empname1);
            viewHolder.Txt_Empname2 = (TextView) rowView.findViewById(R.id.Txt_Empname2);
            viewHolder.Txt_Empname3 = (TextView) rowView.findViewById(R.id.Txt_Empname3);
            viewHolder.Txt_Empname4 = (TextView) rowView.findViewById(R.id.Txt_Empname4);
            viewHolder.Txt_Empname5 = (TextView) rowView.findViewById(R.id.Txt_Empname5);
            viewHolder.Txt_Empname6 = (TextView) rowView.findViewById(R.id.Txt_Empname6);

            viewHolder.Img_gmunchecked1 = ((ImageView) rowView.findViewById(R.id.Img_gmunchecked1));
            viewHolder.Img_gmchecked1 = ((ImageView) rowView.findViewById(R.id.Img_gmchecked1));
            viewHolder.Img_gmrejectchecked1 = ((ImageView) rowView.findViewById(R.id.Img_gmrejectchecked1));

            viewHolder.Img_gmunchecked2 = ((ImageView) rowView.findViewById(R.id.Img_gmunchecked2));
            viewHolder.Img_gmchecked2 = ((ImageView) rowView.findViewById(R.id.Img_gmchecked2));
            viewHolder.Img_gmrejectchecked2 = ((ImageView) rowView.findViewById(R.id.Img_gmrejectchecked2));

            viewHolder.Img_gmunchecked3 = ((ImageView) rowView.findViewById(R.id.Img_gmunchecked3));
            viewHolder.Img_gmchecked3 = ((ImageView) rowView.findViewById(R.id.Img_gmchecked3));
            viewHolder.Img_gmrejectchecked3 = ((ImageView) rowView.findViewById(R.id.Img_gmrejectchecked3));

            viewHolder.Img_gmunchecked4 = ((ImageView) rowView.findViewById(R.id.Img_gmunchecked4));
            viewHolder.Img_gmchecked4 = ((ImageView) rowView.findViewById(R.id.Img_gmchecked4));
            viewHolder.Img_gmrejectchecked4 = ((ImageView) rowView.findViewById(R.id.Img_gmrejectchecked4));

            viewHolder.Img_gmunchecked5 = ((ImageView) rowView.findViewById(R.id.Img_gmunchecked5));
            viewHolder.Img_gmchecked5 = ((ImageView) rowView.findViewById(R.id.Img_gmchecked5));
            viewHolder.Img_gmrejectchecked5 = ((ImageView) rowView.findViewById(R.id.Img_gmrejectchecked5));

            viewHolder.Img_gmunchecked6 = ((ImageView) rowView.findViewById(R.id.Img_gmunchecked6));
            viewHolder.Img_gmchecked6 = ((ImageView) rowView.findViewById(R.id.Img_gmchecked6));
            viewHolder.Img_gmrejectchecked6 = ((ImageView) rowView.findViewById(R.id.Img_gmrejectchecked6));

            viewHolder.Txt_Date=((TextView) rowView.findViewById(R.id.txtdate));
            viewHolder.Txt_Time=((TextView) rowView.findViewById(R.id.txttime));
            viewHolder.Txt_Status=((TextView) rowView.findViewById(R.id.txtstatus));
            viewHolder.Btn_View=(TextView)rowView.findViewById(R.id.Btn_view);
            viewHolder.Btn_Remark=(TextView)rowView.findViewById(R.id.Btn_Remark);
            viewHolder.Txt_Status.setText(s1);
            viewHolder.Btn_Remark.setText(s2);

            rowView.setTag(viewHolder);

        } else {

            viewHolder = (MessageViewHolder) rowView.getTag();

        }
            // Date and time are rebound on every call because a recycled view still carries the
            // previous row's values.
            SpannableString content = new SpannableString(Dwr_date_list.get(position));
            content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_PARAGRAPH);
            viewHolder.Txt_Date.setText(content);
            viewHolder.Txt_Time.setText(Dwr_time_list.get(position));

            // Listeners are reattached on each call so they capture the current position rather
            // than the one the view was first built for.
            viewHolder.Txt_Date.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Both flags start at "1". Any verifier entry for this report sets Design to
                    // "0", and one with status "2" also sets Update_Button_Status to "0". For
                    // example, entries for report 7 with statuses "1" and "2" give "0" and "0",
                    // while a report with no entries keeps "1" and "1".
                    Design="1";
                    Update_Button_Status="1";
                    DWR_ID=Dwr_id_list.get(position).toString();
                    for (int j = 0; j <Dwr_id_list1.size() ; j++) {
                        if(Dwr_id_list1.get(j).equals(DWR_ID)){
                            Design="0";
                            if((Verify_Status_list.get(j)).equals("2")){
                                Update_Button_Status="0";
                            }
                        }
                    }
                    System.out.println("####Design==="+Design);
                    Intent i=new Intent(activity,View_Employee_Report.class);
                    i.putExtra("Employee_Id",Employee_Id);
                    i.putExtra("dwrid",Dwr_id_list.get(position).toString());
                    i.putExtra("Design",Design);
                    i.putExtra("Update_Button_Status",Update_Button_Status);
                    activity.startActivity(i);
                    // The current screen is finished after launching the report screen, so it
                    // leaves the back stack.
                    activity.finish();
                }
            });
            viewHolder.Btn_Remark.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

            // With an empty verifier list the filtered lists are not cleared, so the dialog shows
            // whatever they last held.
            if(Dwr_id_list1.size()>0) {

                Verify_id_list3.clear();
                Emp_id_list3.clear();
                Emp_name_list3.clear();
                Verify_Status_list3.clear();
                Employee_Remark_List3.clear();

                System.out.println("#####Size===="+Dwr_id_list1.size());
                // Copies every verifier entry whose report id matches this row, keeping order; two
                // entries for the same report give two dialog rows.
                for (int j = 0; j <Dwr_id_list1.size() ; j++) {

                    if((Dwr_id_list1.get(j)).equals(Dwr_id_list.get(position))){
                        Verify_id_list3.add(Verify_id_list.get(j));
                        Emp_id_list3.add(Emp_id_list.get(j));
                        Emp_name_list3.add(Emp_name_list.get(j));
                                // Each verifier list must be at least as long as Dwr_id_list1, or
                                // this lookup throws.
                                Verify_Status_list3.add(Verify_Status_list.get(j));
                        Employee_Remark_List3.add(Employee_Remark_List.get(j));

                        System.out.println("####isdfafa===="+Verify_Status_list.get(j));



                    }
                }

            }

                    // The dialog is shown before its views are looked up, because an AlertDialog's
                    // custom view is only in place once it has been shown.
                    android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(activity);
                    dialogBuilder.setView(R.layout.show_remark1);

                    dialog = dialogBuilder.create();
                    dialog.show();

                    TextView tv_dealer_name =(TextView)dialog.findViewById(R.id.tv_dealer_name);
                    TextView Txt_Head =(TextView)dialog.findViewById(R.id.Txt_Head);
                    Txt_Head.setText("Senior Remark");
                    tv_dealer_name.setText("Remark");

                    // These fields are pointed at the dialog's labels; the row's own date and time
                    // views live in viewHolder.
                    Txt_Date = (TextView)dialog.findViewById(R.id.Txt_Date);
                    Txt_Time = (TextView)dialog.findViewById(R.id.Txt_Time);
                    list = (ListView) dialog.findViewById(R.id.list);
                    Txt_Date.setText(Dwr_date_list.get(position));
                    Txt_Time.setText(Dwr_time_list.get(position));


                    // Remark_Adapter receives the filtered names and remarks, which stay paired by
                    // index.
                    remark_adapter = new Remark_Adapter(activity,Emp_name_list3,Employee_Remark_List3);
                    list.setAdapter(remark_adapter);


                    Button dialogButton = (Button)dialog.findViewById(R.id.close);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });


        // Report tap: opens the same dialog layout, but its list is filled from the server instead
        // of from the local verifier lists.
        viewHolder.Txt_Status .setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Kept in a field because makeJsonGETVerifierList reads it instead of taking a
                // parameter.
                fk_dwr_id=Dwr_id_list.get(position).toString();



                android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(activity);
                dialogBuilder.setView(R.layout.show_remark1);

                dialog = dialogBuilder.create();
                dialog.show();


                Txt_Date = (TextView)dialog.findViewById(R.id.Txt_Date);
                Txt_Time = (TextView)dialog.findViewById(R.id.Txt_Time);
                list = (ListView)dialog.findViewById(R.id.list);
                Txt_Date.setText(Dwr_date_list.get(position));
                Txt_Time.setText(Dwr_time_list.get(position));






                // The request is asynchronous; the dialog and list must already exist because the
                // success listener sets the adapter on list.
                makeJsonGETVerifierList();


                Button dialogButton = (Button)dialog.findViewById(R.id.close);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();


            }
        });
        return rowView;
    }
    /**
     * Shows a non-cancelable progress dialog, then posts fk_dwr_id and mseting_id; the success and
     * error listeners each dismiss that progress dialog when they run.
     */
    private void makeJsonGETVerifierList() {
        pDialog = new ProgressDialog(activity);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // New list objects here leave any earlier Remark_Adapter holding its old data while the
        // response refills these.
        Verify_id_list3 = new ArrayList<String>();
        Emp_id_list3 = new ArrayList<String>();
        Emp_name_list3 = new ArrayList<String>();
        Verify_Status_list3 = new ArrayList<String>();


        // Creating volley request obj
        Map<String, String> params = new HashMap<String, String>();
        params.put("fk_dwr_id",fk_dwr_id);
        params.put("mseting_id",M_Setting_Id);
        System.out.println("###Design=="+fk_dwr_id);
        Verify_id_list3.clear();
        Emp_id_list3.clear();
        Emp_name_list3.clear();
        Verify_Status_list3.clear();
                // Uses the queue shared through AppController instead of creating one per request.
                RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://gtl.example/new_webservices/sale_officer/view_verify_employee_list.php?", params,
                createRequestSuccessListenerVerifierList(),
                createRequestErrorListenerVerifierList());

        requestQueue.add(jsObjRequest);
    }

    /**
     * On failure only the progress dialog is dismissed; the dialog's list keeps whatever adapter
     * it had, none for a fresh dialog.
     */
    private Response.ErrorListener createRequestErrorListenerVerifierList() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

            }
        };
    }

    /**
     * Dismisses the progress dialog, then appends four fields per entry of check_person_array. A
     * missing array or key throws a JSONException, which is caught; entries parsed before it stay,
     * and the adapter is still set, so a partial or empty list shows.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerVerifierList() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }



                try {
                    JSONArray data1 = response.getJSONArray("check_person_array");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        // The value is discarded; a missing key still throws and ends the loop
                        // early.
                        jobj.getString("fk_dwr_id");
                        String verifyid = jobj.getString("report_verify_id");
                        String empid = jobj.getString("et_id");
                        String empname = jobj.getString("et_name");
                        String verifystatus = jobj.getString("report_verify_status");


                        System.out.println("######Name===="+empname);


                        Verify_id_list3.add(verifyid);
                        Emp_id_list3.add(empid);
                        Emp_name_list3.add(empname);
                        Verify_Status_list3.add(verifystatus);


                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }


                // Runs whether or not parsing succeeded, so the dialog always gets a list adapter
                // after a successful response.
                adapter = new Remark_Adapter1(activity,Verify_id_list3,Emp_id_list3,Emp_name_list3,Verify_Status_list3);
                list.setAdapter(adapter);


            }
        };
    }

    /**
     * Caches looked-up views so recycled rows skip findViewById. In this class only the date,
     * time, Report and Remark views are bound per row.
     */
    static class MessageViewHolder {


        LinearLayout Linear1,Linear2,Linear3,Linear4,Linear5,Linear6,LINEAR_LAYOUT1,LINEAR_LAYOUT2,LINEAR_LAYOUT3;
        ImageView Img_gmunchecked1,Img_gmunchecked2,Img_gmunchecked3,Img_gmunchecked4,Img_gmunchecked5,Img_gmunchecked6,Img_gmchecked1,Img_gmchecked2,Img_gmchecked3,Img_gmchecked4,Img_gmchecked5,Img_gmchecked6,Img_gmrejectchecked1,Img_gmrejectchecked2,Img_gmrejectchecked3,Img_gmrejectchecked4,Img_gmrejectchecked5,Img_gmrejectchecked6;
        TextView Txt_Empname1,Txt_Empname2,Txt_Empname3,Txt_Empname4,Txt_Empname5,Txt_Empname6,Txt_Date,Txt_Time,Txt_Status,Btn_View,Btn_Remark;

    }
}

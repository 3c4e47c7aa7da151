/*
 * Backs a ListView of report rows, each showing a date, a time and underlined "View" and "Status"
 * links. Row data comes in lists indexed by row position, while verification records come in
 * separate lists kept in step with Dwr_id_list1. getView pairs records with rows by equal report
 * id and stores the pairs in the *5 lists, which a "View" click then scans to pick a Verify_Id
 * before starting Employee_View_Report. A "Status" click opens a dialog and posts the row's report
 * id and the stored setting id to a web service; the reply fills a Remark_Adapter1 inside that
 * dialog. Fields carry state between getView, the click listeners and the request callbacks, so a
 * click reads whatever the last bind or click left in them.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.solnevo.flyct.greentechlab.Employee_View_Report;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class View_Emp_Ptr_Adapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Activity activity;
    /**
     * Dwr_id_list sets the row count. Dwr_date_list, Dwr_time_list and Check_Status_list are read
     * at the same position, so each must be at least as long as it.
     */
    private ArrayList<String> Dwr_id_list;
    private ArrayList<String> Dwr_date_list;
    private ArrayList<String> Dwr_time_list;
    /**
     * Verify_id_list, Emp_id_list, Emp_name_list and Verify_Status_list are read at the same index
     * k as Dwr_id_list1, so each must be at least as long as Dwr_id_list1.
     */
    private ArrayList<String> Verify_id_list;
    private ArrayList<String> Emp_id_list;
    private ArrayList<String> Emp_name_list;
    private ArrayList<String> Verify_Status_list;
    /**
     * The *3 lists are cleared and refilled while rows are matched in getView.
     * makeJsonGETVerifierList then replaces them with new lists and fills those from the reply,
     * and the new lists are handed to Remark_Adapter1.
     */
    ArrayList<String> Verify_id_list3=new ArrayList<>();
    ArrayList<String> Emp_id_list3=new ArrayList<>();
    ArrayList<String> Emp_name_list3=new ArrayList<>();
    ArrayList<String> Verify_Status_list3=new ArrayList<>();
    ArrayList<String> Check_Status_list=new ArrayList<>();
    /**
     * The *5 lists grow across getView calls and are never cleared. Entry i of each list belongs
     * together, and position_list5.get(i) holds the owning row position as a decimal string, for
     * example "3".
     */
    ArrayList<String> Verify_id_list5=new ArrayList<>();
    ArrayList<String> Emp_id_list5=new ArrayList<>();
    ArrayList<String> Emp_name_list5=new ArrayList<>();
    ArrayList<String> Verify_Status_list5=new ArrayList<>();
    ArrayList<String> position_list5 = new ArrayList<>();
    /**
     * Report id of each verification record. A report id may repeat, since one report can have
     * several verification records.
     */
    private ArrayList<String> Dwr_id_list1;
    String Verify_Id,Employee_Id,Employee_Name,Design,Designation,M_Setting_Id;
    Dialog dialog;
    ListView list;
    Report_Check_Adapter report_check_adapter;
    Remark_Adapter1 adapter;
    SQLiteAdapter dbhandle;
    /**
     * emp_ID and M_Setting_Id are taken from the locally stored user and refreshed on every
     * getView. The View click and the Status request read them.
     */
    String emp_ID,fk_dwr_id;
    TextView Txt_Date,Txt_Time;
    NetworkUtils networkUtils;

    /**
     * The list references are stored as given, so later changes the caller makes to these lists
     * show up in this adapter.
     */
    public View_Emp_Ptr_Adapter(Activity activity,ArrayList<String> Dwr_id_list,ArrayList<String> Dwr_date_list,ArrayList<String> Dwr_time_list,
                                ArrayList<String> Verify_id_list,ArrayList<String> Emp_id_list,ArrayList<String> Emp_name_list,
                                ArrayList<String> Verify_Status_list,ArrayList<String> Dwr_id_list1,String Employee_Id,String Employee_Name,ArrayList<String> Check_Status_list) {
        this.activity = activity;
        this.Check_Status_list=Check_Status_list;
        this.Employee_Id=Employee_Id;
        this.Dwr_id_list = Dwr_id_list;
        this.Dwr_date_list = Dwr_date_list;
        this.Dwr_time_list = Dwr_time_list;
        this.Verify_id_list = Verify_id_list;
        this.Emp_id_list = Emp_id_list;
        this.Emp_name_list = Emp_name_list;
        this.Verify_Status_list = Verify_Status_list;
        this.Dwr_id_list1 = Dwr_id_list1;
        this.Employee_Name=Employee_Name;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // One row per report id. Row count depends on nothing else.
        return Dwr_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        // The position itself stands in for the item. Callers get back a boxed Integer, not the
        // row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    MessageViewHolder viewHolder;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Each bind reopens the local database and reads all users. The loop keeps the last user's
        // values, so an empty table leaves emp_ID and M_Setting_Id as they were, null before any
        // user is found.
        networkUtils=new NetworkUtils();
        dbhandle = new SQLiteAdapter(activity);
        System.out.println("#####Status===" + Design);
        dbhandle=new SQLiteAdapter(activity);
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for(int j=0;j<userdata.size();j++)
        {
            emp_ID=userdata.get(j).getCust_id();
            Designation=userdata.get(j).getDesignation();
            M_Setting_Id=userdata.get(j).getStatus_Id();
            System.out.println("####Designation123===" + emp_ID);
        }
        dbhandle.close();
        // Inflation happens only when the list has no recycled view to offer. The holder is stored
        // in the row's tag so later binds can skip the lookups.
        if (row == null) {
            row = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_ptr, parent, false);
            viewHolder = new MessageViewHolder();
            // The underline spans cover the whole word. Both labels are set once here because
            // their text never changes between rows.
            SpannableString s = new SpannableString("View");
            s.setSpan(new UnderlineSpan(), 0, s.length(),
                    Spannable.SPAN_POINT_MARK_MASK);
            SpannableString s2 = new SpannableString("Status");
            s2.setSpan(new UnderlineSpan(), 0, s2.length(),
                    Spannable.SPAN_POINT_MARK_MASK);
            viewHolder.Linear1 = (LinearLayout) row.findViewById(R.id.Linear1);
            viewHolder.Linear2 = (LinearLayout) row.findViewById(R.id.Linear2);
            viewHolder.Linear3 = (LinearLayout) row.findViewById(R.id.Linear3);
            viewHolder.Linear4 = (LinearLayout) row.findViewById(R.id.Linear4);
            viewHolder.Linear5 = (LinearLayout) row.findViewById(R.id.Linear5);
            viewHolder.Linear6 = (LinearLayout) row.findViewById(R.id.Linear6);
            viewHolder.LINEAR_LAYOUT1 = (LinearLayout) row.findViewById(R.id.LINEAR_LAYOUT1);
            viewHolder.LINEAR_LAYOUT2 = (LinearLayout) row.findViewById(R.id.LINEAR_LAYOUT2);
            viewHolder.LINEAR_LAYOUT3 = (LinearLayout) row.findViewById(R.id.LINEAR_LAYOUT3);
            // Every panel and employee slot in the layout starts hidden. Nothing later in this
            // adapter makes them visible.
            viewHolder.LINEAR_LAYOUT1.setVisibility(View.GONE);
            viewHolder.LINEAR_LAYOUT2.setVisibility(View.GONE);
            viewHolder.LINEAR_LAYOUT3.setVisibility(View.GONE);
            viewHolder.Linear1.setVisibility(View.GONE);
            viewHolder.Linear2.setVisibility(View.GONE);
            viewHolder.Linear3.setVisibility(View.GONE);
            viewHolder.Linear4.setVisibility(View.GONE);
            viewHolder.Linear5.setVisibility(View.GONE);
            viewHolder.Linear6.setVisibility(View.GONE);
            viewHolder.Txt_Empname1 = (TextView) row.findViewById(R.id.Txt_Empname1);
            viewHolder.Txt_Empname2 = (TextView) row.findViewById(R.id.Txt_Empname2);
            viewHolder.Txt_Empname3 = (TextView) row.findViewById(R.id.Txt_Empname3);
            viewHolder.Txt_Empname4 = (TextView) row.findViewById(R.id.Txt_Empname4);
            viewHolder.Txt_Empname5 = (TextView) row.findViewById(R.id.Txt_Empname5);
            viewHolder.Txt_Empname6 = (TextView) row.findViewById(R.id.Txt_Empname6);
            viewHolder.Img_gmunchecked1 = (ImageView) row.findViewById(R.id.Img_gmunchecked1);
            viewHolder.Img_gmchecked1 = (ImageView) row.findViewById(R.id.Img_gmchecked1);
            viewHolder.Img_gmrejectchecked1 = (ImageView) row.findViewById(R.id.Img_gmrejectchecked1);
            viewHolder.Img_gmunchecked2 = (ImageView) row.findViewById(R.id.Img_gmunchecked2);
            viewHolder.Img_gmchecked2 = (ImageView) row.findViewById(R.id.Img_gmchecked2);
            viewHolder.Img_gmrejectchecked2 = (ImageView) row.findViewById(R.id.Img_gmrejectchecked2);
            viewHolder.Img_gmunchecked3 = (ImageView) row.findViewById(R.id.Img_gmunchecked3);
            viewHolder.Img_gmchecked3 = (ImageView) row.findViewById(R.id.Img_gmchecked3);
            viewHolder.Img_gmrejectchecked3 = (ImageView) row.findViewById(R.id.Img_gmrejectchecked3);
            viewHolder.Img_gmunchecked4 = (ImageView) row.findViewById(R.id.Img_gmunchecked4);
            viewHolder.Img_gmchecked4 = (ImageView) row.findViewById(R.id.Img_gmchecked4);
            viewHolder.Img_gmrejectchecked4 = (ImageView) row.findViewById(R.id.Img_gmrejectchecked4);
            viewHolder.Img_gmunchecked5 = (ImageView) row.findViewById(R.id.Img_gmunchecked5);
            viewHolder.Img_gmchecked5 = (ImageView) row.findViewById(R.id.Img_gmchecked5);
            viewHolder.Img_gmrejectchecked5 = (ImageView) row.findViewById(R.id.Img_gmrejectchecked5);
            viewHolder.Img_gmunchecked6 = (ImageView) row.findViewById(R.id.Img_gmunchecked6);
            viewHolder.Img_gmchecked6 = (ImageView) row.findViewById(R.id.Img_gmchecked6);
            viewHolder.Img_gmrejectchecked6 = (ImageView) row.findViewById(R.id.Img_gmrejectchecked6);
            viewHolder.Txt_Date=(TextView)row.findViewById(R.id.txtdate);
            viewHolder.Txt_Time=(TextView)row.findViewById(R.id.txttime);
            viewHolder.Txt_Status=(TextView)row.findViewById(R.id.txtstatus);
            viewHolder.Txt_Status.setText(s2);
            viewHolder.Btn_View=(TextView)row.findViewById(R.id.Btn_view);
            viewHolder.Btn_View.setText(s);
            row.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) row.getTag();
        }

            // Date and time are set on every bind because a recycled row still shows the values of
            // the row it last held.
            viewHolder.Txt_Date.setText(Dwr_date_list.get(position));
            viewHolder.Txt_Time.setText(Dwr_time_list.get(position));


            // A new listener is attached on every bind. It captures this call's final position, so
            // a click always acts on the row currently shown.
            viewHolder.Btn_View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("####Size===" + position);
                    // Only *5 entries tagged with this position are considered. Design becomes "1"
                    // for such an entry and "0" if its employee id equals emp_ID, which also sets
                    // Verify_Id. The last matching entry wins. For example, if row 2 has entries
                    // for employees "7" and "9" and emp_ID is "9", the "9" entry's verify id is
                    // sent.
                    for (int i1 = 0; i1 < Verify_id_list5.size(); i1++) {
                        System.out.println("####Size12231===" + Verify_Status_list5.get(i1));
                        System.out.println("####Size11111===" + String.valueOf(position));
                        System.out.println("####Size21111===" + position_list5.get(i1));
                        if (String.valueOf(position).equals(position_list5.get(i1))) {
                            Design = "1";
                            System.out.println("####Size123===" + Emp_id_list5.get(i1));
                            System.out.println("####Size123===" + emp_ID);
                            System.out.println("####Size12===" + Verify_Status_list5.get(i1));
                            if (emp_ID.equals(Emp_id_list5.get(i1))) {
                                Design = "0";
                                Verify_Id = Verify_id_list5.get(i1);
                                System.out.println("####innner===" + Verify_id_list5.get(i1));
                            }
                        }
                    }

                    System.out.println("####Design===" + Design);
                    // The report screen starts and this activity finishes, so Back does not return
                    // to this list.
                    Intent i = new Intent(activity, Employee_View_Report.class);
                    i.putExtra("Employee_Id", Employee_Id);
                    i.putExtra("Employee_Name", Employee_Name);
                    i.putExtra("dwrid", Dwr_id_list.get(position));
                    i.putExtra("Verify_Id", Verify_Id);
                    // The "Design" extra is taken from Check_Status_list for this row, not from
                    // the Design field set above.
                    i.putExtra("Design", Check_Status_list.get(position));
                    activity.startActivity(i);
                    activity.finish();
                }
            });

            // This matching runs once for each position, whichever row view shows it. Matches are
            // appended to the *5 lists, each tagged with the row position as a string.
            if (Dwr_id_list1.size() > 0 && !position_list5.contains(String.valueOf(position))) {
                // A row with no matching record adds no tag, so the guard lets it be scanned again
                // on every bind. A row that did match is scanned only once.
                Verify_id_list3.clear();
                Emp_id_list3.clear();
                Emp_name_list3.clear();
                Verify_Status_list3.clear();
                // Every verification record is compared with this row's report id. For example,
                // with Dwr_id_list1 = ["10","11","10"] and a row id of "10", records 0 and 2 are
                // appended to the *5 lists, each tagged with this position.
                for (int k = 0; k < Dwr_id_list1.size(); k++) {
                    System.out.println("#####array1====" + Dwr_id_list1.get(k));
                    System.out.println("#####array1====" + Dwr_id_list.get(position));

                    if (Dwr_id_list1.get(k).equals(Dwr_id_list.get(position))) {
                        Verify_id_list3.add(Verify_id_list.get(k));
                        Emp_id_list3.add(Emp_id_list.get(k));
                        Emp_name_list3.add(Emp_name_list.get(k));
                        Verify_Status_list3.add(Verify_Status_list.get(k));
                        System.out.println("#####array11232====" + Verify_Status_list.get(k));
                        Verify_id_list5.add(Verify_id_list.get(k));
                        Emp_id_list5.add(Emp_id_list.get(k));
                        Emp_name_list5.add(Emp_name_list.get(k));
                        Verify_Status_list5.add(Verify_Status_list.get(k));
                        position_list5.add(String.valueOf(position));
                    }


                }


            }


            System.out.println("#####Verify_id_list.size()===="+position);

        // Like the View listener, this one is rebuilt on every bind and uses the captured
        // position.
        viewHolder.Txt_Status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is stored in a field because makeJsonGETVerifierList reads it as the request
                // parameter.
                fk_dwr_id=Dwr_id_list.get(position);

                // The dialog's views are looked up after show() so that the inflated layout is in
                // place.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(R.layout.show_remark1);

                dialog = builder.create();
                dialog.show();
                Txt_Date=(TextView)dialog.findViewById(R.id.Txt_Date);
                Txt_Time=(TextView)dialog.findViewById(R.id.Txt_Time);
                list=(ListView)dialog.findViewById(R.id.list);

                Txt_Date.setText(Dwr_date_list.get(position));
                Txt_Time.setText(Dwr_time_list.get(position));

                // The request reads fk_dwr_id set just above and M_Setting_Id from the last bind.
                // Its reply is delivered later into the list field found just above.
                makeJsonGETVerifierList();

                Button dialogButton = (Button) dialog.findViewById(R.id.close);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        return row;
    }




    /**
     * Caches view lookups for one inflated row. Only the date, time, status and view fields are
     * bound per row; the rest are found and hidden at inflate time.
     */
    static class MessageViewHolder {
        TextView Txt_Date,Txt_Time,Txt_Status,Btn_View;
        ImageView Img_gmunchecked1,Img_gmunchecked2,Img_gmunchecked3,Img_gmunchecked4,Img_gmunchecked5,Img_gmunchecked6;
        ImageView Img_gmchecked1,Img_gmchecked2,Img_gmchecked3,Img_gmchecked4,Img_gmchecked5,Img_gmchecked6;
        ImageView Img_gmrejectchecked1,Img_gmrejectchecked2,Img_gmrejectchecked3,Img_gmrejectchecked4,Img_gmrejectchecked5,Img_gmrejectchecked6;
        TextView Txt_Empname1,Txt_Empname2,Txt_Empname3,Txt_Empname4,Txt_Empname5,Txt_Empname6;
        LinearLayout Linear1,Linear2,Linear3,Linear4,Linear5,Linear6;
        LinearLayout LINEAR_LAYOUT1,LINEAR_LAYOUT2,LINEAR_LAYOUT3;

    }
    /**
     * Only one progress dialog reference is kept. Each request replaces it, and both callbacks
     * dismiss whichever one is current.
     */
    private ProgressDialog pDialog;
    /**
     * Builds a POST request for the verifier list of the report in fk_dwr_id and queues it. Fresh
     * *3 lists are created first, so an adapter built for an earlier dialog keeps its own lists
     * and is not changed by this reply.
     */
    private void makeJsonGETVerifierList() {
        pDialog=new ProgressDialog(activity);
// Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Verify_id_list3 = new ArrayList<>();
        Emp_id_list3 = new ArrayList<>();
        Emp_name_list3 = new ArrayList<>();
        Verify_Status_list3 = new ArrayList<>();
        Map<String, String> params = new HashMap<String, String>();
        // Both values are read from fields. Either one is null if no click or user lookup has set
        // it yet.
        params.put("fk_dwr_id",fk_dwr_id);
        params.put("mseting_id",M_Setting_Id);
        System.out.println("###Design==" + fk_dwr_id);

        Verify_id_list3.clear();
        Emp_id_list3.clear();
        Emp_name_list3.clear();
        Verify_Status_list3.clear();

        // Initialize a new RequestQueue instance
        final RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        final CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://api.example/new_webservices/sale_officer/view_verify_employee_list.php?",params,
                createRequestSuccessListenerVerifierList(), createRequestErrorListenerVerifierList());
        // Adding JsonObject request to request queue
        requestQueue.add(jsObjRequest);


    }
    /**
     * On failure only the progress dialog is closed. The remark dialog's list gets no adapter and
     * stays empty.
     */
    private Response.ErrorListener createRequestErrorListenerVerifierList() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Hiding the progress dialog after all task complete.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    /**
     * Parses the reply into the *3 lists and shows them in the dialog's list.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerVerifierList() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Hiding the progress dialog after all task complete.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // The reply must hold a "check_person_array" array. Each element needs all
                    // five keys read below, because getString throws on a missing key.
                    JSONArray data1 = response.getJSONArray("check_person_array");

                    for (int i = 0; i < data1.length(); i++) {
                        final JSONObject jobj = data1.getJSONObject(i);
                        // The value is read and discarded, but a missing "fk_dwr_id" key still
                        // ends parsing through the catch below.
                        jobj.getString("fk_dwr_id");
                        String Verify_ID=jobj.getString("report_verify_id");
                        String EMP_ID=jobj.getString("et_id");
                        String EMP_name=jobj.getString("et_name");
                        String Verify_Status=jobj.getString("report_verify_status");
                        Verify_id_list3.add(Verify_ID);
                        Emp_id_list3.add(EMP_ID);
                        Emp_name_list3.add(EMP_name);
                        Verify_Status_list3.add(Verify_Status);
                        System.out.println("######Name====" + EMP_name);
                    }

                } catch (Exception e) {
                    // On any parse failure the entries added so far are kept, and an adapter is
                    // still built from them.
                    System.out.println("Error in http connection " + e.toString());
                }

                // The adapter goes into the list field, which holds the most recently opened
                // dialog's list. If two Status requests overlap, both replies land in that latest
                // dialog.
                adapter=new Remark_Adapter1(activity,Verify_id_list3,Emp_id_list3,Emp_name_list3,Verify_Status_list3);
                list.setAdapter(adapter);
            }
        };
    }
}

/*
 * Backs a list of rejected leave applications, each row showing a serial number and the leave's
 * from and to dates, all held in parallel string lists indexed by row position. Each getView call
 * first reads every stored user row from the local database, leaving the last row's employee id
 * and designation in shared fields. The View button opens View_Rejected_Leave_Application with the
 * row's leave id and finishes the host activity. The Remark button opens a dialog whose labels and
 * remark text depend on the designation held at click time.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.View_Rejected_Leave_Application;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Rejected_Leave_Application_List_Adapter extends BaseAdapter{
    private Activity activity;
    private ArrayList<String> sr_id_list;
    private ArrayList<String> Leave_Id_List;
    private ArrayList<String> Leave_fromdate_List;
    private ArrayList<String> Leave_todate_Time_List;
    private ArrayList<String> Leave_amstatus_List;
    private ArrayList<String> Leave_sostatus_List;
    private ArrayList<String> Leave_amremark_List;
    private ArrayList<String> Leave_soremark_List;
    private ArrayList<String> Leave_gmremark_List;
    private LayoutInflater inflater=null;
    /**
     * Database handle and user fields are shared by all rows and overwritten by every getView
     * call.
     */
    SQLiteAdapter dbhandle;
    String emp_id,Designation;
    /**
     * Lists are stored as passed, not copied; index i across all of them describes one row, so
     * each must hold at least getCount() entries.
     */
    public Rejected_Leave_Application_List_Adapter(Activity a,ArrayList<String> id,ArrayList<String> leave_id,
                                                   ArrayList<String> leave_fromdate, ArrayList<String> leave_todate,
                                                   ArrayList<String> am_status, ArrayList<String> so_status,ArrayList<String> am_remark,ArrayList<String> so_remark, ArrayList<String> gm_remark) {

        activity = a;
        sr_id_list=id;
        Leave_Id_List=leave_id;
        Leave_fromdate_List=leave_fromdate;
        Leave_todate_Time_List=leave_todate;
        Leave_amstatus_List=am_status;
        Leave_sostatus_List=so_status;
        Leave_amremark_List=am_remark;
        Leave_soremark_List=so_remark;
        Leave_gmremark_List=gm_remark;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {

        // Row count comes from sr_id_list alone, so a shorter list here throws
        // IndexOutOfBoundsException when a row is drawn or clicked.
        return sr_id_list.size();
    }

    public Object getItem(int position) {

        // Returns the position itself instead of a data object, the same value as getItemId.
        return position;
    }

    public long getItemId(int position) {

        return position;
    }




    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        // The database is opened for reading each time a row is built, not once per adapter.
        dbhandle = new SQLiteAdapter(activity);
        dbhandle.openToRead();
        ArrayList<User> userdata=dbhandle.retrieveAllUser();
        // Each pass overwrites emp_id and Designation, so afterwards they hold the last user row;
        // with no rows they keep earlier values, null before any user has been read.
        for(int i=0;i<userdata.size();i++)
        {

            emp_id=userdata.get(i).getCust_id();
            System.out.println("####Employee_Id=="+emp_id);
            // designation
            Designation=userdata.get(i).getDesignation();
            System.out.println("####Designation==="+Designation);

        }
        dbhandle.close();
        // Reuses the recycled row when given; otherwise inflates rejected_leave_list with no
        // parent, so no parent layout params are applied.
        if(convertView==null)

            vi = inflater.inflate(R.layout.rejected_leave_list, null);
        TextView Txt_srno = (TextView)vi.findViewById(R.id.txt_sr);
        TextView  Txt_fromdate = (TextView)vi.findViewById(R.id.txt_fromdate);
        TextView  Txt_todate = (TextView)vi.findViewById(R.id.txt_todate);

        Button Btn_View = (Button)vi.findViewById(R.id.btn_view);
        Button Btn_remark = (Button)vi.findViewById(R.id.btn_remark);

        // Concatenating with "" turns each element into text; a null element shows as "null".
        Txt_srno.setText(""+sr_id_list.get(position));
        Txt_fromdate.setText(""+Leave_fromdate_List.get(position));
        Txt_todate.setText(""+Leave_todate_Time_List.get(position));

        // Position is final so each listener captures its own row; a recycled view gets its
        // listeners replaced here.
        Btn_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(activity, View_Rejected_Leave_Application.class);
                // The leave id travels under the extra key "dwrid".
                i.putExtra("dwrid", Leave_Id_List.get(position));
                System.out.println("#####Id==");
                activity.startActivity(i);
                // Finishing removes this list from the back stack, so leaving the viewer does not
                // return here.
                activity.finish();
            }
        });

        Btn_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog is built per click, so visibility changes below never carry over
                // to later dialogs.
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.leave_remark);
                dialog.setTitle("Show Remark");
                TextView txt_soremark=(TextView) dialog.findViewById(R.id.txt_soremark);
                TextView Txt_Remark1 = (TextView) dialog.findViewById(R.id.txt_rem1);
                TextView Txt_Remark2 = (TextView) dialog.findViewById(R.id.txt_rem2);
                TextView txt_amremark=(TextView) dialog.findViewById(R.id.txt_amremark);
                // The designation is read when the button is pressed, using whatever the latest
                // getView stored.
                if (Designation.equals("Sales Officer"))
                {
                    // Sales Officer: the first slot shows the GM remark and the second the AM
                    // remark.
                    Txt_Remark1.setText("GM Status:");
                    Txt_Remark2.setText("AM Status");

                    txt_soremark.setText(Leave_gmremark_List.get(position));
                    txt_amremark.setText(Leave_amremark_List.get(position));
                }
                else  if (Designation.equals("Area Sale Manager"))
                {
                    // Area Sale Manager: the first label and its text are hidden and only the GM
                    // remark is shown, in the second slot.
                    Txt_Remark1.setVisibility(View.GONE);
                    Txt_Remark2.setText("GM Status:");
                    txt_soremark.setVisibility(View.GONE);
                    txt_amremark.setText(Leave_gmremark_List.get(position));
                }
                else {
                    // Any other designation: the first slot shows the AM remark and the second the
                    // SO remark.
                    Txt_Remark1.setText("AM Status");
                    Txt_Remark2.setText("SO:Status");
                    txt_soremark.setText(Leave_amremark_List.get(position));
                    txt_amremark.setText(Leave_soremark_List.get(position));
                }


                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // The OK button only dismisses the dialog.
                dialogButton.setOnClickListener(new View.OnClickListener() {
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
}

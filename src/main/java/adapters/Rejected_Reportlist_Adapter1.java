/*
 * Backs a list of rejected daily reports held as parallel string lists indexed by row position,
 * each row showing a serial number, a date and a status. The View button opens
 * Emp_Edit_Rejected_Report with the row's id under the extra key "Id" but leaves the host activity
 * running, so going back returns to this list. The Remark button opens a fresh dialog showing that
 * row's SO and AM remarks.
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

import com.solnevo.flyct.greentechlab.Emp_Edit_Rejected_Report;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Rejected_Reportlist_Adapter1 extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> Dwr_Id_List;
    private ArrayList<String> sr_id_list;
    private ArrayList<String> Dwr_Date_List;
    private ArrayList<String> Dwr_Time_List;
    private ArrayList<String> Dwr_Status_List;
    private ArrayList<String> Dwr_Amstatus_List;
    private ArrayList<String> Dwr_Sostatus_List;
    private ArrayList<String> Dwr_Soremark_List;
    private ArrayList<String> Dwr_amremark_List;
    private LayoutInflater inflater=null;

    /**
     * The serial-number list comes before the id list in the parameters; lists are stored as
     * passed, and index i across them describes one row.
     */
    public Rejected_Reportlist_Adapter1(Activity a, ArrayList<String> sr_id, ArrayList<String> id, ArrayList<String> date, ArrayList<String> time, ArrayList<String> status, ArrayList<String> am_status, ArrayList<String> so_status, ArrayList<String> so_remark, ArrayList<String> am_remark) {

        activity = a;
        sr_id_list=sr_id;
        Dwr_Id_List=id;
        Dwr_Date_List=date;
        Dwr_Time_List=time;
        Dwr_Status_List=status;
        Dwr_Amstatus_List=am_status;
        Dwr_Sostatus_List=so_status;
        Dwr_Soremark_List=so_remark;
        Dwr_amremark_List=am_remark;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {

        // Row count comes from the id list, so every other list read below must have at least as
        // many entries.
        return Dwr_Id_List.size();
    }

    public Object getItem(int position) {

        // Returns the position itself rather than a data object.
        return position;
    }

    public long getItemId(int position) {

        return position;
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Reuses the recycled row when given; otherwise inflates reject_list without a parent.
        if(convertView==null)

            vi = inflater.inflate(R.layout.reject_list, null);
        TextView  txtSrNo = (TextView)vi.findViewById(R.id.txt_sr);
        // The date is written into the view whose id is txt_empname.
        TextView txtDate = (TextView)vi.findViewById(R.id.txt_empname);
        TextView txt_status = (TextView)vi.findViewById(R.id.txt_status);
        Button Btn_View = (Button)vi.findViewById(R.id.btn_view);
        Button Btn_Remark = (Button)vi.findViewById(R.id.btn_remark);
        // Concatenating with "" turns each element into text; a null element shows as "null".
        txtSrNo.setText(""+sr_id_list.get(position));
        txtDate.setText(""+Dwr_Date_List.get(position));
        txt_status.setText(""+Dwr_Status_List.get(position));

        // Position is final so each listener captures its own row; a recycled view gets its
        // listeners replaced here.
        Btn_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(activity, Emp_Edit_Rejected_Report.class);
                i.putExtra("Id", Dwr_Id_List.get(position));
                System.out.println("####id======="+Dwr_Id_List.get(position));
                // The host activity is not finished, so it stays on the back stack under the
                // editor.
                activity.startActivity(i);
            }
        });


        Btn_Remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built per click from show_remark and filled with the row's
                // remarks read at click time.
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.show_remark);
                dialog.setTitle("Show Remark");
                TextView text_so=(TextView) dialog.findViewById(R.id.txt_soremark);
                text_so.setText(Dwr_Soremark_List.get(position));
                TextView text_am=(TextView) dialog.findViewById(R.id.txt_amremark);
                text_am.setText(Dwr_amremark_List.get(position));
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

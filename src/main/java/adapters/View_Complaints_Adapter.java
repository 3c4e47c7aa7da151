/*
 * Shows complaints as a list, with each row carrying a serial number, heading, date and status.
 * These are taken by position from twelve parallel lists handed in by the caller. Rows are
 * recycled through convertView, and the adapter holds no click handling or network work.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class View_Complaints_Adapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater=null;
    /**
     * Entry i of every list describes complaint i. getCount uses sr_id_list, so the heading, date
     * and status lists read in getView must be at least as long, or get(position) throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<String> sr_id_list, Complaints_id_list, Complaints_about_list, Complaints_customername_list,
            Complaints_employeename_list,Complaints_heading_list, Complaints_description_list, Complaints_date_list,
            Complaints_time_list,Complaints_slovedate_list, Complaints_image_list, Complaints_status_list;


    public View_Complaints_Adapter(Activity act, ArrayList<String> sr_id_list, ArrayList<String> Complaints_id_list,
                                   ArrayList<String> Complaints_about_list, ArrayList<String> Complaints_customername_list,
                                   ArrayList<String> Complaints_employeename_list, ArrayList<String> Complaints_heading_list,
                                   ArrayList<String> Complaints_description_list, ArrayList<String> Complaints_date_list,
                                   ArrayList<String> Complaints_time_list, ArrayList<String> Complaints_slovedate_list,
                                   ArrayList<String> Complaints_image_list, ArrayList<String> Complaints_status_list) {

        this.activity = act;
        this.sr_id_list = sr_id_list;
        this.Complaints_id_list = Complaints_id_list;
        this.Complaints_about_list = Complaints_about_list;
        this.Complaints_customername_list = Complaints_customername_list;
        this.Complaints_employeename_list = Complaints_employeename_list;
        this.Complaints_heading_list = Complaints_heading_list;
        this.Complaints_description_list = Complaints_description_list;
        this.Complaints_date_list = Complaints_date_list;
        this.Complaints_time_list = Complaints_time_list;
        this.Complaints_slovedate_list = Complaints_slovedate_list;
        this.Complaints_image_list = Complaints_image_list;
        this.Complaints_status_list = Complaints_status_list;

        inflater =(LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sr_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the boxed position itself, not complaint data, so a caller reading an
        // item gets an Integer equal to its index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is reused when the list passes one back, so inflation happens only for new
        // rows. All four text fields are set again on every call, so a recycled row never keeps
        // text from its previous row.
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.view_complaints, null);
        TextView Txt_Srno = (TextView) vi.findViewById(R.id.Txt_Srno);
        TextView Txt_Title = (TextView) vi.findViewById(R.id.Txt_Title);
        TextView Txt_Date = (TextView) vi.findViewById(R.id.Txt_Date);
        TextView Txt_Status = (TextView) vi.findViewById(R.id.Txt_Status);

        // Serial numbers come from position, not sr_id_list: position 0 shows "1" and position 9
        // shows "10".
        Txt_Srno.setText("" + (position+1));
        Txt_Title.setText("" + Complaints_heading_list.get(position));
        Txt_Date.setText("" + Complaints_date_list.get(position));
        Txt_Status.setText("" + Complaints_status_list.get(position));

        return  vi;
    }
}

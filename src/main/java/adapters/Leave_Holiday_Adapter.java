/*
 * Lists holidays as rows showing a serial id, a reason and a date, reusing row views when the list
 * offers one. Row count follows Holiday_Id_List, whose values are not displayed. sr_id_list,
 * Holiday_Reason_List and Holiday_Date_List are read at the same position and must be at least as
 * long.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;

import java.util.ArrayList;

public class Leave_Holiday_Adapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> sr_id_list;
    private ArrayList<String> Holiday_Id_List;
    private ArrayList<String> Holiday_Reason_List;
    private ArrayList<String> Holiday_Date_List;

    String emp_id, Designation;
    SQLiteAdapter dbhandle;
    private LayoutInflater inflater = null;

    /**
     * The date list comes before the reason list in the parameters, the reverse of the field
     * order, so swapping these arguments puts dates under the reason text.
     */
    public Leave_Holiday_Adapter(Activity activity, ArrayList<String> sr_id_list, ArrayList<String> Holiday_Id_List,
                                 ArrayList<String> Holiday_Date_List, ArrayList<String> Holiday_Reason_List) {

        this.activity = activity;
        this.sr_id_list = sr_id_list;
        this.Holiday_Id_List = Holiday_Id_List;
        this.Holiday_Date_List = Holiday_Date_List;
        this.Holiday_Reason_List = Holiday_Reason_List;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Holiday_Id_List.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflates only when no recycled row is offered; all three texts are rewritten below, so a
        // reused row shows current data.
        if (convertView == null)
            vi = inflater.inflate(R.layout.holiday_list, null);


        TextView Txt_Id = (TextView) vi.findViewById(R.id.txt_holiday_srid);
        TextView Txt_Reason = (TextView) vi.findViewById(R.id.txt_holiday_reason);
        TextView Txt_Date = (TextView) vi.findViewById(R.id.txt_holiday_date);

        // Setting all values in listview
        Txt_Id.setText("" + sr_id_list.get(position));
        Txt_Reason.setText("" + Holiday_Reason_List.get(position));
        Txt_Date.setText("" + Holiday_Date_List.get(position));


        return vi;
    }

}

/*
 * Lists tour detail rows from four parallel string lists, showing serial number, date, place and
 * purpose in each row, while the row count and getItem come from detail_id_list. Every getView
 * inflates a new row and fills it by position.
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

public class Detail_Tour_Adapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Reassigned on every getView, so these always point at the views of the most recently built
     * row.
     */
    TextView detail_ID,detail_Place,detail_Purpose,detail_Date;
    private ArrayList<String> detail_id_list;
    private ArrayList<String> detail_srno_list;
    private ArrayList<String> detail_place_list;
    private ArrayList<String> detail_purpose_list;
    private ArrayList<String> detail_date_list;

    /**
     * Arguments arrive as srno, id, date, place, purpose, which differs from the field order;
     * callers must keep this order.
     */
    public Detail_Tour_Adapter(Activity act, ArrayList<String> detail_srno_list, ArrayList<String> detail_id_list,ArrayList<String> detail_date_list, ArrayList<String> detail_place_list, ArrayList<String> detail_purpose_list){
        activity = act;

        this.detail_srno_list=detail_srno_list;
        this.detail_id_list=detail_id_list;
        this.detail_date_list=detail_date_list;
        this.detail_place_list=detail_place_list;
        this.detail_purpose_list=detail_purpose_list;

        inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }



    public int getCount() {
        return detail_id_list.size();

    }

    public Object getItem(int position) {
        return detail_id_list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on each call and convertView is not reused.
        View vi = inflater.inflate(R.layout.tour_item_row, null);
        detail_ID = (TextView) vi.findViewById(R.id.tv_id);
        // The tv_id view shows the serial number rather than the id; "" + turns a null entry into
        // the text "null".
        detail_ID.setText(""+detail_srno_list.get(position));
        detail_Date  = (TextView) vi.findViewById(R.id.tv_name);
        // Date fills tv_name and place fills tv_cnt_no, so the layout's ids do not match the
        // meaning of what they show.
        detail_Date.setText(""+detail_date_list.get(position));
        detail_Place = (TextView) vi.findViewById(R.id.tv_cnt_no);
        detail_Place.setText(""+detail_place_list.get(position));
        detail_Purpose  = (TextView) vi.findViewById(R.id.tv_collection);
        detail_Purpose.setText(""+detail_purpose_list.get(position));
        return vi;

    }
}

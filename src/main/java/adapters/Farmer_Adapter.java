/*
 * Displays farmers in a ListView, one row per entry in the name list, filling each row with the
 * name, number and place found at the same position in their lists. The constructor takes eleven
 * parallel lists and stores them. getView reads only the name, number and place lists into a row
 * inflated from the dealer report layout, and rows have no click handling.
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

public class Farmer_Adapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Parallel lists indexed by row position; because getCount uses farmer_name_list, the number
     * and place lists must have at least that many entries.
     */
    private ArrayList<String> farmer_id_list, farmer_name_list, farmer_number_list,farmer_place_list, farmer_crop_list,farmer_acarage_list,farmer_nf_list,farmer_date_list,farmer_dist_list,farmer_tal_list,farmer_nplace_list;
    /**
     * Reassigned on every getView call, so these refer to the row built most recently.
     */
    TextView farmer_Name, farmer_number,farmer_place;


    public Farmer_Adapter(Activity activity,ArrayList<String> farmer_id_list, ArrayList<String> farmer_name_list , ArrayList<String> farmer_number_list , ArrayList<String> farmer_place_list ,
                          ArrayList<String> farmer_crop_list , ArrayList<String> farmer_acarage_list, ArrayList<String> farmer_nf_list , ArrayList<String> farmer_date_list ,
                          ArrayList<String> farmer_dist_list , ArrayList<String> farmer_tal_list ,ArrayList<String> farmer_nplace_list){

        this.activity = activity;
        this.farmer_id_list =farmer_id_list;
        this.farmer_name_list = farmer_name_list;
        this.farmer_number_list = farmer_number_list;
        this.farmer_place_list = farmer_place_list;
        this.farmer_crop_list = farmer_crop_list;
        this.farmer_acarage_list = farmer_acarage_list;
        this.farmer_nf_list = farmer_nf_list;
        this.farmer_date_list = farmer_date_list;
        this.farmer_dist_list =farmer_dist_list;
        this.farmer_tal_list = farmer_tal_list ;
        this.farmer_nplace_list = farmer_nplace_list ;


        // The inflater is fetched once here and reused for every row.
        inflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // The row count comes from the name list, not the id list.
        return farmer_name_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the farmer's name string for the position, not an id.
        return farmer_name_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used.
        View vi = inflater.inflate(R.layout.dealer_report_items,null);
        farmer_Name = (TextView)vi.findViewById(R.id.tv_name);
        // Concatenating with "" turns a null entry into the text "null": a null name shows as
        // "null" rather than throwing.
        farmer_Name.setText("" + farmer_name_list.get(position));
        farmer_number = (TextView) vi.findViewById(R.id.tv_cnt_no);
        farmer_number.setText(""+farmer_number_list.get(position));
        farmer_place = (TextView)vi.findViewById(R.id.tv_collection);
        farmer_place.setText(""+farmer_place_list.get(position));

        return vi;
    }
}

/*
 * Fills a list with one row per product, showing name, packing and quantity from three lists read
 * at the same position. Row count follows the name list, so the packing and quantity lists must be
 * at least as long. Every getView call inflates a fresh row.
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

import java.util.ArrayList;

public class Godown_Report_Adapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> prod_name_list;
    private ArrayList<String> prod_packing_list;
    private ArrayList<String> prod_qty_list;

    private LayoutInflater inflater = null;

    /**
     * These fields are reassigned on each getView call, so they only ever refer to the views of
     * the row built most recently.
     */
    TextView data_Target, data_Achieve, data_Remark;

    // constructor
    public Godown_Report_Adapter(Activity activity,
                                 ArrayList<String> prod_name_list,
                                 ArrayList<String> prod_packing_list,
                                 ArrayList<String> prod_qty_list) {
        this.activity = activity;
        this.prod_name_list = prod_name_list;
        this.prod_packing_list = prod_packing_list;
        this.prod_qty_list = prod_qty_list;

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return prod_name_list.size();
    }

    @Override
    public Object getItem(int position) {
        return prod_name_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so scrolling inflates a new row each time instead of rebinding
        // an old one.
        final View vi = inflater.inflate(R.layout.godown_report_item_row, null);

        data_Target = (TextView) vi.findViewById(R.id.tv_name);
        // Concatenating with an empty string turns a null entry into the text "null" instead of
        // passing null to setText.
        data_Target.setText("" + prod_name_list.get(position));

        data_Achieve = (TextView) vi.findViewById(R.id.tv_cnt_no);
        data_Achieve.setText("" + prod_packing_list.get(position));

        data_Remark = (TextView) vi.findViewById(R.id.tv_collection);
        data_Remark.setText("" + prod_qty_list.get(position));

        return vi;
    }
}

/*
 * Shows one row per product with its name, packing and two quantity values, each read from
 * parallel lists at the row's position.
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

public class Product_Report_Adapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> prod_name_list = new ArrayList<String>();
    private ArrayList<String> prod_packing_list = new ArrayList<String>();
    private ArrayList<String> prod_qty_list = new ArrayList<String>();
    private ArrayList<String> prod_qty1_list = new ArrayList<String>();




    /**
     * These views are overwritten on every getView call and so refer to the most recently built
     * row.
     */
    TextView data_Target, data_Achieve, data_Remark, data_Remark1;



    private LayoutInflater inflater = null;


    /**
     * Keeps references to the caller's four lists, which must be indexed alike.
     */
    public Product_Report_Adapter(Activity mainActivity, ArrayList<String> prod_name_list,ArrayList<String> prod_packing_list,
                                ArrayList<String> prod_qty_list,ArrayList<String> prod_qty1_list) {
        activity = mainActivity;

        this.prod_name_list = prod_name_list;

        this.prod_packing_list = prod_packing_list;
        this.prod_qty_list=prod_qty_list;
        this.prod_qty1_list=prod_qty1_list;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * The name list sets the row count, so the other three lists must be at least that long or
     * getView throws.
     */
    public int getCount() {
        return prod_name_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the product name at i, unlike getItemId, which returns the index.
        return prod_name_list.get(i);

    }

    @Override
    public long getItemId(int i) {
        return i;

    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored.
        View vi = inflater.inflate(R.layout.product_report_item_row, null);
        data_Target = (TextView) vi.findViewById(R.id.tv_name);
        // The empty-string prefix turns each value into text, so a null entry shows as "null".
        data_Target.setText("" + prod_name_list.get(position));

        data_Achieve = (TextView) vi.findViewById(R.id.tv_cnt_no);
        data_Achieve.setText("" + prod_packing_list.get(position));

        data_Remark = (TextView) vi.findViewById(R.id.tv_collection);
        data_Remark.setText("" + prod_qty_list.get(position));

        data_Remark1 = (TextView) vi.findViewById(R.id.tv_collection1);
        data_Remark1.setText("" + prod_qty1_list.get(position));


        return vi;
    }
}

/*
 * Shows a read-only product report: each row pairs the name, packing and quantity found at the
 * same index of three parallel lists, and the row count comes from the name list.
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

public class Sales_Report_Adapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<String> prod_name_list;
	private ArrayList<String> prod_packing_list;
	private ArrayList<String> prod_qty_list;

	private LayoutInflater inflater = null;
	/**
	 * Hold the views of the most recently bound row only: data_Target gets the name, data_Achieve
	 * the packing and data_Remark the quantity.
	 */
	TextView data_Target;
	TextView data_Achieve;
	TextView data_Remark;

	public Sales_Report_Adapter(Activity a, ArrayList<String> prod_name_list,
			ArrayList<String> prod_packing_list,
			ArrayList<String> prod_qty_list) {
		activity = a;
		this.prod_name_list = prod_name_list;
		this.prod_packing_list = prod_packing_list;
		this.prod_qty_list = prod_qty_list;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return prod_name_list.size();
	}

	public Object getItem(int position) {
		// Returns the product name at that index.
		return prod_name_list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so no recycled view is
		// reused.
		View vi = inflater.inflate(R.layout.sales_report_item_row, null);
		data_Target = (TextView) vi.findViewById(R.id.tv_name);
		data_Target.setText("" + prod_name_list.get(position));

		data_Achieve = (TextView) vi.findViewById(R.id.tv_cnt_no);
		data_Achieve.setText("" + prod_packing_list.get(position));

		data_Remark = (TextView) vi.findViewById(R.id.tv_collection);
		data_Remark.setText("" + prod_qty_list.get(position));

		return vi;
	}

}

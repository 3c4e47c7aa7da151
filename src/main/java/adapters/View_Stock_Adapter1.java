/*
 * Turns two parallel string lists into rows of the view_stock_item layout, putting the first
 * list's entry in tv_name and the second's in tv_cnt_no for each position. Size and item lookup
 * use the first list only, so the second must hold at least as many entries.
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

public class View_Stock_Adapter1 extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> promo_tittle_list;
	private ArrayList<String> promo_date_list;
	TextView dealer_number;
	TextView dealer_Name;
	TextView tv_View;
	private LayoutInflater inflater = null;

	public View_Stock_Adapter1(Activity a, ArrayList<String> emp_id_list, ArrayList<String> emp_name_list) {
		activity = a;
		promo_tittle_list = emp_id_list;
		promo_date_list = emp_name_list;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return promo_tittle_list.size();
	}

	public Object getItem(int position) {
		return promo_tittle_list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row each time, ignoring convertView.
		View vi = inflater.inflate(R.layout.view_stock_item, null);

			// No text is set on tv_View, so it shows the layout's own content.
			tv_View = (TextView) vi.findViewById(R.id.tv_collection);

			dealer_Name = (TextView) vi.findViewById(R.id.tv_name);
			dealer_Name.setText("" + promo_tittle_list.get(position));

			dealer_number = (TextView) vi.findViewById(R.id.tv_cnt_no);
			dealer_number.setText("" + promo_date_list.get(position));

			return vi;
	}

}

/*
 * Shows one row per dealer from three parallel lists, filling the name, number and place entry at
 * each position into the row's three text fields. getCount and getItem both use the name list, so
 * the number and place lists need at least as many entries.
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

public class Dealer_Adapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> dealer_name_list;
	private ArrayList<String> dealer_number_list;
	private ArrayList<String> dealer_place_list;
	
	private LayoutInflater inflater = null;
		TextView dealer_Name, dealer_number, dealer_collection;

	public Dealer_Adapter(Activity activity, ArrayList<String> dealer_name_list,
			ArrayList<String> dealer_number_list,
			ArrayList<String> dealer_place_list) {
		this.activity = activity;
		this.dealer_name_list = dealer_name_list;
		this.dealer_number_list = dealer_number_list;
		this.dealer_place_list = dealer_place_list;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return dealer_name_list.size();
	}

	@Override
	public Object getItem(int position) {
		return dealer_name_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not reused, so each returned
		// view is new.
		View vi = inflater.inflate(R.layout.dealer_report_items, null);

		dealer_Name = (TextView) vi.findViewById(R.id.tv_name);
		// Prefixing with an empty string makes a null entry appear as the text null.
		dealer_Name.setText("" + dealer_name_list.get(position));
		
		dealer_number = (TextView) vi.findViewById(R.id.tv_cnt_no);
		dealer_number.setText("" + dealer_number_list.get(position));
		
		dealer_collection = (TextView) vi.findViewById(R.id.tv_collection);
		// The view with the id tv_collection receives the place list entry at this position.
		dealer_collection.setText(""+dealer_place_list.get(position));

		return vi;
	}

}

/*
 * Supplies a list view with one row per entry of four parallel string lists, and each row shows
 * the id, from, to and date values found at the same index. The row count comes from the id list
 * alone, so the other three lists must be at least as long or getView throws
 * IndexOutOfBoundsException.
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

public class View_Promotion_Adapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> promo_id_list;
	private ArrayList<String> promo_from_list;
	private ArrayList<String> promo_to_list;
	private ArrayList<String> promo_date_list;
	/**
	 * These TextView fields are overwritten on every getView call, so they only ever hold the
	 * widgets of the last row built.
	 */
	TextView promo_To;
	TextView promo_Date;
	TextView promo_ID;
	TextView promo_From;
	private LayoutInflater inflater = null;

	
	public View_Promotion_Adapter(Activity a, ArrayList<String> emp_id_list, ArrayList<String> emp_from_list, ArrayList<String> Promo_to_list, ArrayList<String> Promo_date_list2) {
		activity = a;
		promo_id_list = emp_id_list;
		promo_from_list = emp_from_list;
		promo_to_list = Promo_to_list;
		promo_date_list = Promo_date_list2;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return promo_id_list.size();
	}

	public Object getItem(int position) {
		return promo_id_list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is never reused; passing a null
		// root means the row is not attached to parent here.
		View vi = inflater.inflate(R.layout.report_item_row1, null);

			promo_ID = (TextView) vi.findViewById(R.id.tv_id);
			// Concatenating with "" turns a null list entry into the text "null" instead of
			// throwing.
			promo_ID.setText("" + promo_id_list.get(position));

			promo_From = (TextView) vi.findViewById(R.id.tv_name);
			promo_From.setText("" + promo_from_list.get(position));

			promo_To = (TextView) vi.findViewById(R.id.tv_cnt_no);
			promo_To.setText("" + promo_to_list.get(position));
			
			promo_Date = (TextView) vi.findViewById(R.id.tv_collection);
			promo_Date.setText("" + promo_date_list.get(position));

			return vi;
	}

}

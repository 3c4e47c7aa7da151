/*
 * Works like Dealer_List_Adapter, but the serial number is computed from the position and the
 * icons open payment screens. Each icon saves the dealer name as "firm" in "MyPrefs" and passes
 * cust_id and cust_name. The info icon opens Activity_CustomerPayment_report and the dealer icon
 * opens Activity_Customerall_old_Payment.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_CustomerPayment_report;
import com.solnevo.flyct.greentechlab.Activity_Customerall_old_Payment;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Dealer_List_Adapter1 extends BaseAdapter {

	private Activity activity;

	private LayoutInflater inflater = null;
	TextView detail_ID, detail_Name;
	ImageView img_Info, img_Dealer;

	/**
	 * Parallel lists; getCount uses the id list, so the name list needs at least as many entries.
	 */
	private ArrayList<String> detail_id_list, detail_name_list;

	public Dealer_List_Adapter1(Activity a, ArrayList<String> list_id_list,
			ArrayList<String> name_list) {
		activity = a;

		detail_id_list = list_id_list;
		detail_name_list = name_list;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

		final View vi = inflater.inflate(R.layout.emp1_list_item_row, null);
		detail_ID = (TextView) vi.findViewById(R.id.tv_id);
		detail_Name = (TextView) vi.findViewById(R.id.tv_name);
		img_Info = (ImageView) vi.findViewById(R.id.img_info);
		img_Dealer = (ImageView) vi.findViewById(R.id.img_dealer);

		// The serial number is position + 1, so the first row shows 1 and no serial list is
		// needed.
		detail_ID.setText("" + (position + 1));
		detail_Name.setText("" + detail_name_list.get(position));

		img_Info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences prefs = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor e = prefs.edit();
				e.putString("firm", "" + detail_name_list.get(position));
				// The name is committed before the intent is built, so the target screen can read
				// "firm" from preferences.
				e.commit();
				Intent intent = new Intent(activity, Activity_CustomerPayment_report.class);
				intent.putExtra("cust_id", detail_id_list.get(position));
				intent.putExtra("cust_name", detail_name_list.get(position));
				activity.startActivity(intent);
			}
		});
		img_Dealer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences prefs = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor e = prefs.edit();
				e.putString("firm", "" + detail_name_list.get(position));
				e.commit();
				// Both icons pass the same extras under the same keys and differ only in the
				// target activity.
				Intent intent = new Intent(activity, Activity_Customerall_old_Payment.class);
				intent.putExtra("cust_id", detail_id_list.get(position));
				intent.putExtra("cust_name", detail_name_list.get(position));
				activity.startActivity(intent);
			}
		});
		return vi;
	}
}

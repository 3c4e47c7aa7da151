/*
 * Lists customers by name, each row with a serial number and an info icon; tapping the icon opens
 * the customer profile screen for the ID at the same index in the ID list. The ID and name lists
 * are parallel, and the ID list sets the row count, so the name list must be at least as long.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_Customer_Profile;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Dealer_Details_Adapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> detail_id_list;
	private ArrayList<String> detail_name_list;
	private LayoutInflater inflater = null;
		TextView detail_ID, detail_Name;
		ImageView img_Info;

	public Dealer_Details_Adapter(Activity activity, ArrayList<String> detail_id_list,
			ArrayList<String> detail_name_list) {
		this.activity = activity;
		this.detail_id_list = detail_id_list;
		this.detail_name_list = detail_name_list;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return detail_id_list.size();
	}

	@Override
	public Object getItem(int position) {
		return detail_id_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates a new row on each call without reusing convertView.
		View vi = inflater.inflate(R.layout.dealer_details_item_row, null);

		detail_ID = (TextView) vi.findViewById(R.id.tv_id);
		detail_Name = (TextView) vi.findViewById(R.id.tv_name);
		img_Info = (ImageView) vi.findViewById(R.id.img_info);
		
		// Shows a one-based serial rather than the stored ID: position 0 displays 1, and position
		// 4 displays 5.
		detail_ID.setText("" + (position+1));
		detail_Name.setText("" + detail_name_list.get(position));
		
		img_Info.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity,Activity_Customer_Profile.class);
				// The stored ID is read only here, from the final position captured when the row
				// was bound, and passed to the profile screen under the key cust_id.
				intent.putExtra("cust_id", detail_id_list.get(position));
				activity.startActivity(intent);
				
			}
		});
		

		return vi;
	}

}

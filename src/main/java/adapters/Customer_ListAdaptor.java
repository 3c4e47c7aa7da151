/*
 * Lists customers as rows showing a serial number and name, each with three tap targets that open
 * other screens for that customer. The three lists given to the constructor are read by row
 * position, both when the row is drawn and later when a tap fires. The text view opens the order
 * report and the first image opens the profile. The second image saves the customer's name under
 * "firm" in the "MyPrefs" preferences and then opens that customer's order list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_CustomerOrder_report;
import com.solnevo.flyct.greentechlab.Activity_Customer_Profile;
import com.solnevo.flyct.greentechlab.Activity_Customerwise_myallOrder;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

/**
 * Shows one customer per row from three parallel lists indexed by position. The count follows
 * names, so srno and ids must be at least as long or getView throws.
 */
public class Customer_ListAdaptor extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> names;
	private ArrayList<String> ids;
	private ArrayList<String> srno;

	/**
	 * Held per adapter, set from the activity given to the constructor.
	 */
	private LayoutInflater inflater = null;

	public Customer_ListAdaptor(Activity a, ArrayList<String> srno,
			ArrayList<String> names, ArrayList<String> ids) {

		activity = a;
		this.srno = srno;
		this.names = names;
		this.ids = ids;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return names.size();
	}

	public Object getItem(int position) {
		// Returns the position itself rather than a customer, so callers must index the lists with
		// it.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {

			// Inflating with a null root means the row's own layout attributes are not resolved
			// against the list.
			vi = inflater.inflate(R.layout.customer_list_item, null);
		}
		LinearLayout layout = (LinearLayout) vi.findViewById(R.id.r5);
		LinearLayout layout1 = (LinearLayout) vi.findViewById(R.id.r7);
		TextView txtSrNo = (TextView) vi.findViewById(R.id.TextView01);
		TextView txtName = (TextView) vi.findViewById(R.id.TextView02);
		final TextView txt_info = (TextView) vi.findViewById(R.id.TextView05);

		// Each listener captures this call's position, so it is set again on every bind. Without
		// that, a reused row would open the customer it showed before.
		txt_info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity,
						Activity_CustomerOrder_report.class);
				// setFlags replaces any flags already on the intent, leaving only
				// FLAG_ACTIVITY_CLEAR_TASK set.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("cust_id", ids.get(position));
				i.putExtra("cust_name", names.get(position));

				activity.startActivity(i);

			}
		});
		final ImageView txt_info1 = (ImageView) vi.findViewById(R.id.TextView03);
		txt_info1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, Activity_Customer_Profile.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("cust_id", ids.get(position));
				i.putExtra("cust_name", names.get(position));

				activity.startActivity(i);

			}
		});
		final ImageView txt_order = (ImageView) vi.findViewById(R.id.TextView04);
		txt_order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences settings = activity.getSharedPreferences(
						"MyPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("firm", "" + names.get(position));
				// commit writes synchronously, so the stored name is in place before startActivity
				// runs.
				editor.commit();
				Intent i = new Intent(activity,
						Activity_Customerwise_myallOrder.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// This screen is given the customer id under the key "id", unlike the "cust_id"
				// key used by the other two taps.
				i.putExtra("id", ids.get(position));

				System.out.println("####id"+ids.get(position));

				i.putExtra("cust_name", names.get(position));

				System.out.println("####id"+names.get(position));

				activity.startActivity(i);

			}
		});

		txtSrNo.setText("" + srno.get(position));

		txtName.setText("" + names.get(position));

		return vi;
	}
}

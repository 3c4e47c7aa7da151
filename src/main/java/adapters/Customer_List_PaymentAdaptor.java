/*
 * Lists customers for the payment section. Each row shows a serial number and name, plus two image
 * taps that pass the customer's id and name to another screen. The first image opens the payment
 * report for that customer and the second opens that customer's older payments. Row text and tap
 * targets are both read from the constructor's lists by position, and the row backgrounds
 * alternate in color.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_CustomerPayment_report;
import com.solnevo.flyct.greentechlab.Activity_Customerall_old_Payment;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

/**
 * Uses the same parallel lists as the customer list. The count follows names, so srno and
 * ids must be at least as long.
 */
public class Customer_List_PaymentAdaptor extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> names;
	private ArrayList<String> ids;
	private ArrayList<String> srno;

	private LayoutInflater inflater = null;

	public Customer_List_PaymentAdaptor(Activity a, ArrayList<String> srno,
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
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {

			vi = inflater.inflate(R.layout.customer_payment_report_list_item,
					null);
		}
		LinearLayout layout = (LinearLayout) vi.findViewById(R.id.r5);
		LinearLayout layout1 = (LinearLayout) vi.findViewById(R.id.r7);
		TextView txtSrNo = (TextView) vi.findViewById(R.id.TextView01);
		TextView txtName = (TextView) vi.findViewById(R.id.TextView02);
		final ImageView txt_info = (ImageView) vi.findViewById(R.id.TextView03);

		// The listener keeps this call's position, so it is set again on every bind to follow the
		// customer now shown in a reused row.
		txt_info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity,
						Activity_CustomerPayment_report.class);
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
				Intent i = new Intent(activity,
						Activity_Customerall_old_Payment.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("cust_id", ids.get(position));
				i.putExtra("cust_name", names.get(position));

				activity.startActivity(i);

			}
		});

		// Even positions get the grey shade and odd ones white, so positions 0, 1 and 2 read grey,
		// white, grey. Both branches set a color because a reused row keeps whatever color its
		// last position gave it.
		if (position % 2 == 0) {
			vi.setBackgroundColor(Color.parseColor("#ecf0f1"));
		} else {
			vi.setBackgroundColor(Color.parseColor("#ffffff"));
		}

		// Prefixing "" makes a null entry show as "null" instead of throwing.
		txtSrNo.setText("" + srno.get(position));

		txtName.setText("" + names.get(position));

		return vi;
	}
}

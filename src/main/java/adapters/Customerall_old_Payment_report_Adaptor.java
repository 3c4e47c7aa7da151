/*
 * Binds Old_payment_customer records to rows that list a customer's past payments, with a header
 * block shown above the first row only. Records go through the typed add into itemList, which
 * getCount and getItem read. getView fills four text fields for each record and colors the status
 * by its value. Recycled rows reuse the MessageViewHolder saved as the view's tag.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.Old_payment_customer;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same paired-list scheme as the payment report adapter. Only the typed add and remove
 * update itemList, which alone drives getCount and getItem.
 */
public class Customerall_old_Payment_report_Adaptor extends ArrayAdapter {

	private List itemList = new ArrayList();

	private Context activity;
	ProgressDialog progressDialog;

	public Customerall_old_Payment_report_Adaptor(Context context,
			int iResourceId) {
		super(context, iResourceId);

	}

	public void add(Old_payment_customer item) {
		itemList.add(item);
		super.add(item);
	}

	public void remove(Old_payment_customer item) {
		itemList.remove(item);
		super.remove(item);
	}

	public int getCount() {
		return this.itemList.size();
	}

	/**
	 * The cast holds because itemList is private and only the typed add puts elements into it.
	 */
	public Old_payment_customer getItem(int index) {
		return (Old_payment_customer) this.itemList.get(index);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		final MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.customer_all_old_payment_list_item,
					parent, false);
			viewHolder = new MessageViewHolder();

			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row
					.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.txt_status = (TextView) row.findViewById(R.id.TextView04);

			viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);

			row.setTag(viewHolder);

		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}

		// The r5 block is shown only for position 0 and hidden everywhere else. The else branch
		// matters because a row reused from position 0 would otherwise keep the block visible.
		if (position == 0) {

			viewHolder.l5.setVisibility(View.VISIBLE);

		} else {
			viewHolder.l5.setVisibility(View.GONE);

		}

		Old_payment_customer item = getItem(position);
	
		// Concatenating with "" turns a null status into "null", so the equals check below cannot
		// throw.
		String Status = item.getPay_status() + "";
		
		viewHolder.txtsrno.setText(""
				+ item.getOld_payment_customer());

		viewHolder.txtproductname.setText(""
				+ item.getAmt());
		viewHolder.txtqty.setText("" + item.getPay_date());
		viewHolder.txt_status.setText("" + item.getPay_status());
		

		// The match is exact and case-sensitive: "Pending" shows red, while "pending", "Paid" or
		// "null" all show green.
		if (Status.equals("Pending")) {

			viewHolder.txt_status.setTextColor(Color.parseColor("#ff0000"));

		} else {

			viewHolder.txt_status.setTextColor(Color.parseColor("#11681e"));

		}

		return row;

	}

	static class MessageViewHolder {

		TextView txtsrno;
		RelativeLayout myLayout;
		TextView txtqty;

		TextView txtproductname;
		TextView txt_status;

		LinearLayout l5;
		LinearLayout l7;

	}

}

/*
 * Lists Order_report entries as numbered rows showing date, status and total. The first row also
 * shows the l7 section, and the last row shows the l4 section with the grand total of all entries.
 * add and remove keep itemList and ArrayAdapter's storage in step, and getCount and getItem read
 * itemList.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.Order_report;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrder_report_Adaptor extends ArrayAdapter {

	private List itemList = new ArrayList();
	private Context activity;
	ProgressDialog progressDialog;

	public CustomerOrder_report_Adaptor(Context context, int iResourceId) {
		super(context, iResourceId);

	}

	public void add(Order_report item) {
		itemList.add(item);
		super.add(item);
	}

	/**
	 * List.remove(Object) drops only the first entry equal to item; a missing item leaves both
	 * lists unchanged.
	 */
	public void remove(Order_report item) {
		itemList.remove(item);
		super.remove(item);
	}

	public int getCount() {
		return this.itemList.size();
	}

	public Order_report getItem(int index) {
		return (Order_report) this.itemList.get(index);
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(
					R.layout.customerorder_report_list_item, parent, false);
			viewHolder = new MessageViewHolder();
			viewHolder.txtsrno = (TextView) row
					.findViewById(R.id.TextView01);// Srno
			viewHolder.txtproductname = (TextView) row
					.findViewById(R.id.TextView02);// Date
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);// Status
			viewHolder.txt_prize = (TextView) row
					.findViewById(R.id.TextView05);// Amount
			viewHolder.TextViewTotal = (TextView) row.findViewById(R.id.TextViewTotal);
			
			viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
			viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
			row.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}
		
		// Both branches set visibility because a recycled row may still carry the value from
		// another position.
		if (position == 0) {
			viewHolder.l7.setVisibility(View.VISIBLE);
		} else {
			viewHolder.l7.setVisibility(View.GONE);
		}
		
		final Order_report item = getItem(position);
		
			// The total is recomputed whenever the last row binds, summing every entry's trimmed
			// total, and unparseable or null totals count as 0. For example, totals "120", " 80.5"
			// and "abc" give 200.5, shown as "200.5 Rs.".
			if (position == getCount()-1) {
				viewHolder.l4.setVisibility(View.VISIBLE);
				double total=0.0;
				for (int k = 0; k < getCount(); k++) {
					Order_report listItem = getItem(k);
					
					try{
						
						double aa=Double.parseDouble(listItem.getTotal().trim());
						total=total+aa;
						System.out.println("");
						}catch (Exception e) {
							// A failed parse adds nothing, so one bad entry does not blank the
							// total.
							double aa=0.0;
							total=total+aa;
						}
				}
				viewHolder.TextViewTotal.setText(total+" Rs.");
			}
			else {
				viewHolder.l4.setVisibility(View.GONE);
				// Cleared so a recycled former last row does not keep showing an old total.
				viewHolder.TextViewTotal.setText("");
			}
			
		
		// Serial numbers are 1-based: position 0 shows 1.
		viewHolder.txtsrno.setText("" + (position + 1));
		viewHolder.txtproductname.setText("" + item.getOrd_date());
		viewHolder.txtqty.setText("" + item.getOrd_status());
		viewHolder.txt_prize.setText("" + item.getTotal());
		viewHolder.txtqty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});

		return row;
	}

	static class MessageViewHolder {
		public TextView txtsrno;
		public TextView txt_total;
		public TextView txtproductname;
		public TextView txtqty;
		public TextView txt_prize;
		public TextView TextViewTotal;
		RelativeLayout myLayout;
		LinearLayout l4,l7,l5;
		
	}

}

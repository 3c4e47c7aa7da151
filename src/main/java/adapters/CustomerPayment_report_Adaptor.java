/*
 * Binds Payment_report records to rows of a payment summary list, one record per row. Records
 * enter through the typed add, which appends to itemList and to the base adapter's list. getCount
 * and getItem then serve positions from itemList, and getView turns each record into six text
 * fields, each ending in " Rs". Rows are recycled through a MessageViewHolder stored as the view's
 * tag, so the views are looked up by id only when a row is first inflated.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.Payment_report;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are kept in itemList alongside the ArrayAdapter's own list. getCount and getItem read
 * only itemList, so items must go through the typed add and remove below to be shown.
 */
public class CustomerPayment_report_Adaptor extends ArrayAdapter {

	private List itemList = new ArrayList();

	private Context activity;
	ProgressDialog progressDialog;

	public CustomerPayment_report_Adaptor(Context context, int iResourceId) {
		super(context, iResourceId);

	}

	public void add(Payment_report item) {
		// Appending to both lists keeps positions in itemList and the base list aligned. The same
		// item may be added twice and then shows twice.
		itemList.add(item);
		super.add(item);
	}

	public void remove(Payment_report item) {
		// List.remove takes out only the first element equal to item, so when an item was added
		// twice one copy stays.
		itemList.remove(item);
		super.remove(item);
	}

	public int getCount() {
		return this.itemList.size();
	}

	public Payment_report getItem(int index) {
		return (Payment_report) this.itemList.get(index);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		final MessageViewHolder viewHolder;
		// A null convertView means no recycled row is available. The row is inflated against
		// parent so its layout params resolve, but with attachToRoot false so the list, not this
		// call, attaches it.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.customer_payment_list_item, parent,
					false);
			viewHolder = new MessageViewHolder();

			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row
					.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.txtopenbal = (TextView) row
					.findViewById(R.id.TextView015);
			viewHolder.Txt_Credit_Note = (TextView) row
					.findViewById(R.id.Txt_Credit_Note);
			viewHolder.txt_prize = (TextView) row.findViewById(R.id.TextView04);

			row.setTag(viewHolder);

		} else {
			// A recycled row already carries the holder set in the branch above, so this cast
			// holds as long as every row is built by this method.
			viewHolder = (MessageViewHolder) row.getTag();
		}
		Payment_report item = getItem(position);

		// Each value goes through string concatenation, so a total billing of 1500 reads "1500 Rs"
		// and a null value reads "null Rs" rather than throwing.
		viewHolder.txtsrno.setText(item.getTotal_Billing() + " Rs");
		viewHolder.txtproductname.setText(item.getPaid() + " Rs");
		viewHolder.txtqty.setText(item.getClosing_amount() + " Rs");
		viewHolder.txt_prize.setText(item.getTransit_Amount() + " Rs");
		viewHolder.txtopenbal.setText(item.getOpening_balance()+ " Rs");
		viewHolder.Txt_Credit_Note.setText(item.getId()+ " Rs");
		System.out.println("####data====="+item.getTotal_Billing());
		System.out.println("####data====="+item.getPaid());
		System.out.println("####data====="+item.getClosing_amount());
		System.out.println("####data====="+item.getTransit_Amount());
		System.out.println("####data====="+item.getOpening_balance());
		System.out.println("####data====="+item.getId());

		viewHolder.txtqty.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		return row;
	}

	static class MessageViewHolder {
		TextView txtsrno;
		TextView txt_total;
		RelativeLayout myLayout;
		TextView txtqty;
		TextView txtopenbal;
		TextView txtproductname;
		TextView txt_prize;
		TextView Txt_Credit_Note;

	}

}

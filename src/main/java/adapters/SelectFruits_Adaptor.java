/*
 * Lists ordered products as rows with a serial number, a name, a "qty*price" text and a line cost.
 * The first row also shows a header and the last row a footer with the total cost of all items.
 * Items arrive through add(Fruits), which keeps a private list that getCount and getItem read.
 * Rows are recycled through a view holder, so every visibility and text is set again on each bind.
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

import com.solnevo.flyct.greentechlab.R;

import database.Fruits;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class SelectFruits_Adaptor extends ArrayAdapter {
	
	/**
	 * Private copy of the items; getCount and getItem read only this list, so only items passed to
	 * add(Fruits) are counted.
	 */
	private List itemList = new ArrayList();
	private Context activity;
	ProgressDialog progressDialog;
	public ImageLoader imageLoader; 

	// Constructor
	public SelectFruits_Adaptor(Context context, int iResourceId) {
		super(context, iResourceId);
		imageLoader = new ImageLoader(context);
		
	}

	// Function to add a fruit item
	public void add(Fruits item) {
		itemList.add(item);
		// Also hands the item to ArrayAdapter, so both lists grow together.
		super.add(item);
	}

	// Function to get total items
	public int getCount() {
		return itemList.size();
	}

	// Function to find an item
	public Fruits getItem(int index) {
		return (Fruits) itemList.get(index);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Holds the row's child views so findViewById runs only when a new row is inflated.
		MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			/************ Inflate xml ************/
			row = inflater.inflate(
					R.layout.confirm_product_list_item, parent,
					false);

			viewHolder = new MessageViewHolder();
			viewHolder.txtsrno = (TextView) row
					.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row
					.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) row
					.findViewById(R.id.TextView03);
			viewHolder.txt_total = (TextView) row
					.findViewById(R.id.TextView04);
			viewHolder.TextViewTotal = (TextView) row
					.findViewById(R.id.TextViewTotal);

			viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
			viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
			row.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}

		// header row is shown only above the first item
		if (position == 0) {
			viewHolder.l7.setVisibility(View.VISIBLE);
		} else {
			// Hidden explicitly because a recycled view that once showed the header can be reused
			// further down.
			viewHolder.l7.setVisibility(View.GONE);
		}
		// Only the last row computes the grand total. For qty "2", price "10" and qty "3", price
		// "5" it adds 20 and 15 and shows "Total Cost:35 Rs.".
		if (position == getCount() - 1) {

			viewHolder.l4.setVisibility(View.VISIBLE);
			int atotal = 0;

			for (int k = 0; k < getCount(); k++) {
				Fruits listItem = getItem(k);

				int a;
				try {
					int aa = Integer
							.parseInt(listItem.getQty().trim());
					int bb = Integer.parseInt(listItem
							.getFruit_prize().trim());
					a = aa * bb;
					atotal = atotal + a;
					System.out.println("");

				} catch (Exception e) {
					// An item whose quantity or price is missing or not a whole number adds
					// nothing to the total.
					atotal = atotal + 0;

				}

			}

			viewHolder.TextViewTotal.setText("Total Cost:" + atotal + " Rs.");

		} else {

			viewHolder.l4.setVisibility(View.GONE);
			// Clears the footer text so a recycled former last row does not keep an old total.
			viewHolder.TextViewTotal.setText("");
		}
		final Fruits item = getItem(position);

		viewHolder.txtsrno.setText("" + (position + 1));
		viewHolder.txtproductname.setText("" + item.getFruit_name());
		// Shows the raw strings, for example "2*10".
		viewHolder.txtqty.setText(item.getQty() + "*"
				+ item.getFruit_prize());
		try {
			int aa = Integer.parseInt(item.getQty().trim());
			int bb = Integer.parseInt(item.getFruit_prize().trim());
			int a = aa * bb;
			viewHolder.txt_total.setText("" + a);

		} catch (Exception e) {
			// A line whose values cannot be parsed shows 0, matching how it is counted in the
			// total.
			viewHolder.txt_total.setText("0");
		}

		return row;
	}

	static class MessageViewHolder {
		TextView txtsrno, txtproductname, txtqty, txt_total, TextViewTotal;
		LinearLayout l4,l5, l7;
		RelativeLayout myLayout;
	}
}

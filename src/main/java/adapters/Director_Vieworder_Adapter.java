/*
 * Lists the product lines of one order as Packages. Each row shows its serial number, name,
 * quantity, price and quantity times price. The first row also shows the l7 section, and the last
 * row adds the order sum, a tax line and the grand total computed over all items. Items are kept
 * in the local itemList as well as in ArrayAdapter's own storage, and getCount and getItem read
 * only itemList.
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

import database.Packages;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class Director_Vieworder_Adapter extends ArrayAdapter {

	/**
	 * Filled only through add(Packages); items added through other ArrayAdapter methods are not
	 * counted by getCount.
	 */
	private List itemList = new ArrayList();
	private Context activity;
	ProgressDialog progressDialog;
	public ImageLoader imageLoader;
	/**
	 * tax and Tax_Value are set while the last row is summed and keep their values between binds;
	 * until an item parses they stay 0 and null.
	 */
	int tax;
	String Tax_Value;
	public Director_Vieworder_Adapter(Context context, int resource) {
		super(context, resource);
		imageLoader = new ImageLoader(context);
	}

	/**
	 * super.add also triggers notifyDataSetChanged by default, which redraws the list with the new
	 * count.
	 */
	public void add(Packages object) {
		itemList.add(object);
		super.add(object);

	}

	public int getCount() {
		return this.itemList.size();
	}

	public Packages getItem(int index) {
		return (Packages) this.itemList.get(index);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		MessageViewHolder viewHolder;
		// Builds the holder once per new row and reuses it through the tag, so findViewById runs
		// only when rows are created.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.view_order, parent, false);
			viewHolder = new MessageViewHolder();

			viewHolder.TextView0335 = (TextView) row
					.findViewById(R.id.TextView0335);
			
			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.txt_total = (TextView) row.findViewById(R.id.TextView04);
			viewHolder.TextViewTotal = (TextView) row
					.findViewById(R.id.TextViewTotal);
			
			viewHolder.TextViewTotalwithdelivery = (TextView) row.findViewById(R.id.TextViewTotalwithdelivary);
			viewHolder.TextViewwithdelivery = (TextView) row.findViewById(R.id.TextViewdelivarycharge);
			
			viewHolder.txt_prize = (TextView) row.findViewById(R.id.TextView05);
			
			viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
			viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
			viewHolder.l6 = (LinearLayout) row.findViewById(R.id.r6);
			viewHolder.l8 = (LinearLayout) row.findViewById(R.id.r8);

			row.setTag(viewHolder);

		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}

		// Visibility is set in both branches because a recycled first row would otherwise keep l7
		// visible at other positions.
		if (position == 0) {
			viewHolder.l7.setVisibility(View.VISIBLE);
		} else {
			viewHolder.l7.setVisibility(View.GONE);
		}

		final Packages item = getItem(position);

		// The last row also shows the order totals and tax
		if (position == getCount()-1)
		{
			viewHolder.l4.setVisibility(View.VISIBLE);
			viewHolder.l6.setVisibility(View.VISIBLE);
			viewHolder.l8.setVisibility(View.VISIBLE);
			
			double total;
			double total1 = 0.0;
		
				
				// Sums qty times price over every item. For example, (2, 50.0) and (3, 10.0) give
				// 100 + 30 = 130. An item whose qty or price fails to parse adds 0 and leaves tax
				// and Tax_Value unchanged.
				for (int i = 0; i < getCount(); i++)
				{
					Packages listItem = getItem(i);
					
					try 
					{
						double qty = Double.parseDouble(listItem.getQty().trim());
						
						double price = Double.parseDouble(listItem.getPk_price().trim());
						
						total = qty * price;
						
						 total1 = total1 + total;
						 // Read per parsed item, so the last parsed item decides the tax rate and
						 // label shown.
						 tax=listItem.getPk_id();
						 Tax_Value=listItem.getPk_desc().trim().toString();
						 
						 System.out.println("");
						 
					} 
					catch (Exception e)
					{
						total1 = total1 + 0;
					}
				}
				viewHolder.TextView0335.setText(Tax_Value +" "+ tax+" "+"%");
				viewHolder.TextViewTotal.setText(""+ total1+" "+"Rs.");
				
				double percentTaxAdded=0;
				
				// The rate is taken as a percent: 130 / 100 * 5 = 6.5, so the grand total is
				// 136.5. The int tax is widened because total1 is a double.
				percentTaxAdded = total1/100 *tax;
				viewHolder.TextViewwithdelivery.setText(String.valueOf(percentTaxAdded)+" "+"Rs.");
				double total2 = total1 + percentTaxAdded;
				viewHolder.TextViewTotalwithdelivery.setText(""+ total2+" "+"Rs.");
		} 
		else 
		{
			// Hides the total sections and clears the total on every other row, since a recycled
			// former last row would still show them.
			viewHolder.l4.setVisibility(View.GONE);
			viewHolder.l6.setVisibility(View.GONE);
			viewHolder.l8.setVisibility(View.GONE);
			viewHolder.TextViewTotal.setText("");
		}

		// The serial number is position + 1, not an item id.
		viewHolder.txtsrno.setText(""+(position+1));
		viewHolder.txtproductname.setText(""+ item.getPk_name());
		viewHolder.txtqty.setText(""+ item.getQty());
		viewHolder.txt_prize.setText(""+ item.getPk_price());
		
		// Each row's own total; a blank or non-numeric quantity or price shows "0".
		try {
			double qty = Double.parseDouble(item.getQty().trim());
			
			double price = Double.parseDouble(item.getPk_price().trim());
			double total = qty*price;
			viewHolder.txt_total.setText(""+total);
		} catch (Exception e) {
			viewHolder.txt_total.setText("0");
		}

		return row;
	}

	

	/**
	 * Caches the row's views so rebinding a recycled row skips the lookups.
	 */
	static class MessageViewHolder {

		TextView TextView0335;
		TextView txtsrno;
		TextView txtproductname;
		TextView txtqty;
		TextView txt_total;
		LinearLayout l7;
		RelativeLayout myLayout;
		TextView TextViewwithdelivery;
		TextView TextViewTotal;
		TextView TextViewTotalwithdelivery;
		TextView txt_prize;

		LinearLayout l5, l4,l6,l8;
	}
}

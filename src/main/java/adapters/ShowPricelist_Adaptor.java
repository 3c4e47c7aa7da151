/*
 * Binds price list entries to rows of showpricelist_item, one entry per row, with no click
 * handling. Each row shows the product name, packing, HSN code, units per case and the
 * per-litre/kg and per-unit prices from ShowPrice. getCount and getView both work from itemList,
 * so entries must go in through add.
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

import classes.ShowPrice;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only price list rows. Items are kept in itemList, which getCount and getItem read.
 */
public class ShowPricelist_Adaptor extends ArrayAdapter {

	private List itemList = new ArrayList();
	private Context activity;
	ProgressDialog progressDialog;


	public ShowPricelist_Adaptor(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		activity=context;
	}

	/**
	 * Stores the entry in itemList, which drives getCount and getItem, and in the base storage.
	 */
	public void add(ShowPrice item) {
		itemList.add(item);
		super.add(item);
	}


	public void remove(ShowPrice item) {
		itemList.remove(item);
		super.remove(item);
	}

	/**
	 * Empties only itemList, which is enough for getCount to report zero. Base ArrayAdapter
	 * storage keeps its items.
	 */
	public void clearAdapter() {
		itemList.clear();
		notifyDataSetChanged();
	}


	public int getCount() {
		return this.itemList.size();
	}


	public ShowPrice getItem(int index) {
		return (ShowPrice) this.itemList.get(index);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		MessageViewHolder viewHolder;


		if (row == null) {

			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.showpricelist_item, parent, false);
			viewHolder = new MessageViewHolder();


			viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);




			viewHolder.Txt_Hsn = (TextView) row.findViewById(R.id.Txt_Hsn);
			// Holder names and layout ids cross over: TextView04 holds R.id.TextView05, TextView05
			// holds R.id.TextView04, TextView06 holds R.id.TextView07 and TextView07 holds
			// R.id.TextView06.
			viewHolder.TextView04 = (TextView) row.findViewById(R.id.TextView05);


			viewHolder.TextView05 = (TextView) row.findViewById(R.id.TextView04);

			viewHolder.TextView06 = (TextView) row.findViewById(R.id.TextView07);

			viewHolder.TextView07 = (TextView) row.findViewById(R.id.TextView06);

			viewHolder.l7 =(LinearLayout) row.findViewById(R.id.r7);



			row.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}


		final ShowPrice item = getItem(position);
		System.out.println("##  item.getProduct_name():"+item.getProduct_name());
		// Name and packing go through "" + value, so a null prints as "null"; the other fields are
		// passed to setText as returned.
		viewHolder.txtproductname.setText(""+item.getProduct_name());
		viewHolder.txtqty.setText("" + item.getPacking());
		// Units per case therefore lands in R.id.TextView05, NDP per ltr/kg in R.id.TextView04,
		// MRP per ltr/kg in R.id.TextView07 and MRP per unit in R.id.TextView06.
		viewHolder.TextView04.setText(item.getNo_of_units_in_a_case());
		viewHolder.TextView05.setText(item.getNdp_per_ltr_kg());
		viewHolder.TextView06.setText(item.getMrp_per_ltr_kg());
		viewHolder.TextView07.setText(item.getMrp_per_unit());
		viewHolder.Txt_Hsn.setText(item.getHsn_Code());




		return row;
	}


	static class MessageViewHolder {

		RelativeLayout myLayout;
		TextView txtproductname,txtqty,txt_total,TextView06,TextView05,Txt_Hsn,TextView07, TextView04;


		LinearLayout l7;
		LinearLayout l5;


	}

}

/*
 * Lists price entries with two editable fields per row, Edt_Incase and Edt_Innoms, and keeps what
 * the user types in maps keyed by the ShowPrice item. List rows are recycled, so each row's holder
 * records the position it shows. The text watcher attached at inflation stores edits under the
 * item at that position, and getView restores both fields from the maps on every bind.
 * clearAdapter empties the list and both maps together.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.ShowPrice;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowPricelist_Adaptor1 extends ArrayAdapter {

	private List itemList = new ArrayList();
	/**
	 * Typed text per item, looked up by ShowPrice's equals and hashCode; an item with no entry
	 * shows an empty field.
	 */
	private Map<ShowPrice, String> incaseValues = new HashMap<ShowPrice, String>();
	private Map<ShowPrice, String> innomsValues = new HashMap<ShowPrice, String>();
	private Context activity;
	ProgressDialog progressDialog;
	NetworkUtils networkUtils;
	SQLiteAdapter sqLiteAdapter;



	public ShowPricelist_Adaptor1(Context context, int textViewResourceId) {

		super(context, textViewResourceId);
		activity=context;

		notifyDataSetChanged();
	}

	public void add(ShowPrice item) {
		itemList.add(item);
		super.add(item);
	}


	public void remove(ShowPrice item) {
		itemList.remove(item);
		super.remove(item);
	}

	/**
	 * Empties only itemList. The base ArrayAdapter storage is left as is.
	 */
	public void clearAdapter() {


		itemList.clear();
		// The typed values go too, so items added later start with empty fields.
		incaseValues.clear();
		innomsValues.clear();
		notifyDataSetChanged();
	}


	public int getCount() {
		return this.itemList.size();
	}


	public ShowPrice getItem(int index) {

		return (ShowPrice) this.itemList.get(index);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		MessageViewHolder viewHolder;
		// Both helpers are recreated on every bind, replacing the previous ones.
		networkUtils=new NetworkUtils();
		sqLiteAdapter=new SQLiteAdapter(activity);

		if (row == null) {

			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.showpricelist_item1, parent, false);
			viewHolder = new MessageViewHolder();


			viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
			viewHolder.Txt_Id = (TextView) row.findViewById(R.id.Txt_Id);
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.Edt_Incase=(EditText)row.findViewById(R.id.Edt_Incase);
			viewHolder.Edt_Innoms=(EditText)row.findViewById(R.id.Edt_Innoms);
			viewHolder.Linear_Updatestock=(LinearLayout)row.findViewById(R.id.Linear_Updatestock);
			viewHolder.l7=(LinearLayout) row.findViewById(R.id.r7);






			// Watchers are attached once per inflated view, not on rebind, so they never stack;
			// each reads holder.ref to find its item.
			viewHolder.Edt_Incase.addTextChangedListener(keepText(viewHolder, incaseValues));
			viewHolder.Edt_Innoms.addTextChangedListener(keepText(viewHolder, innomsValues));

			row.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}


		final ShowPrice item = getItem(position);

		// ref must be updated before the setText calls below, because setText fires the watchers.
		// They store the restored text, or "", under the item at ref, so a stale ref would save it
		// under the row's previous item.
		viewHolder.ref = position;

		System.out.println("##  item.getProduct_name():"+item.getProduct_name());

		// Edt_Incase and Edt_Innoms are restored from the values kept for this item.
		String incase = incaseValues.get(item);
		String innoms = innomsValues.get(item);
		viewHolder.Edt_Incase.setText(incase == null ? "" : incase);
		viewHolder.Edt_Innoms.setText(innoms == null ? "" : innoms);
		viewHolder.txtproductname.setText(""+item.getProduct_name());
		viewHolder.txtqty.setText("" + item.getPacking());
		viewHolder.Txt_Id.setText("" + item.getProduct_d_id());

		System.out.println( "#####Packing_Id======="+item.getProduct_d_id());




		return row;
	}


	/** Keeps what is typed in a row's field for the item the row shows. */
	private TextWatcher keepText(final MessageViewHolder holder, final Map<ShowPrice, String> values) {
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Skips a ref past the end, as after clearAdapter shrinks the list; with 3 items,
				// ref 5 stores nothing instead of throwing.
				if (holder.ref < getCount()) {
					values.put(getItem(holder.ref), s.toString());
				}
			}
		};
	}

	static class MessageViewHolder {

		RelativeLayout myLayout;
		TextView txtproductname,txtqty,txt_total,Txt_Id;
		EditText Edt_Incase,Edt_Innoms;
		LinearLayout l7;
		LinearLayout l5;


		LinearLayout Linear_Updatestock;
		/**
		 * Position this row was last bound to, read by its text watchers.
		 */
		int ref;


	}

}

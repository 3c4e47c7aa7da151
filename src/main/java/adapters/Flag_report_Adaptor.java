/*
 * Adapts Flag_report objects to list rows that show a flag name and its amount. Callers should add
 * and remove entries through the Flag_report overloads, since only those update itemList, which
 * the list view reads for both the count and the items. Rows keep their views in a
 * MessageViewHolder stored in the tag.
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

import classes.Flag_report;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own itemList alongside ArrayAdapter's storage. getCount and getItem read only
 * itemList.
 */
public class Flag_report_Adaptor extends ArrayAdapter{

	private List itemList = new ArrayList();
	private Context activity;
	ProgressDialog progressDialog;


	public Flag_report_Adaptor(Context context, int iResourceId) {
		super(context,iResourceId);
	}

	public void add(Flag_report object) {
		 itemList.add(object);
		// Going through super.add also lets ArrayAdapter notify its observers, so the list redraws
		// after each addition.
		super.add(object);
	}

	public void remove(Flag_report object) {
		// List.remove(Object) drops only the first equal element, so with duplicates one copy
		// remains.
		itemList.remove(object);
		super.remove(object);
	}

	public int getCount() {
		return this.itemList.size();
	}

	public Flag_report getItem(int index) {
		return (Flag_report) this.itemList.get(index);
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		View v = convertView;
		Flag_report flagReport;
		MessageViewHolder viewHolder;
		if (v == null) {			
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with the parent but attachToRoot false applies the parent's layout params
			// without adding the row to it.
			v = inflater.inflate(R.layout.flag_report_list_item, parent, false);
			viewHolder = new MessageViewHolder();
			viewHolder.txtopenbal = (TextView) v.findViewById(R.id.TextView015);
			viewHolder.txtsrno = (TextView) v.findViewById(R.id.TextView01);
			 viewHolder.l7 = (LinearLayout) v.findViewById(R.id.r7);
			v.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) v.getTag();

		}

		flagReport = getItem(position);

		// Joining with "" turns whatever each getter returns into text, so a null value shows as
		// the word null.
		viewHolder.txtopenbal.setText(""+ flagReport.getFlag_name());
		viewHolder.txtsrno.setText(""+flagReport.getFlag_Amount());

	

		return v;
	}

	static class MessageViewHolder {
	    LinearLayout l5,l7;
		RelativeLayout myLayout;
		TextView txtopenbal,txtsrno;
}
}

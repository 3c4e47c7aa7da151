/*
 * Lists notifications as text and date rows in the notification row layout, leaving that layout's
 * image view as inflated. Items come in through add, which updates noticeList and the superclass;
 * getCount and getItem read noticeList only, so items added any other way are not shown.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.MyNotification;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;
import java.util.List;

public class Offer_Adaptor extends ArrayAdapter {

	private List noticeList = new ArrayList();
	
	private Context activity;
	ProgressDialog progressDialog;
	public Offer_Adaptor(Context context, int iResourceId) {
		super(context, iResourceId);
		
	}

	
	/**
	 * Accepts only MyNotification; the superclass add also notifies the attached list of the
	 * change by default.
	 */
	public void add(MyNotification message) {
		noticeList.add(message);
		super.add(message);
	}

	public int getCount() {
		return this.noticeList.size();
	}

	public MyNotification getItem(int index) {
		// Throws IndexOutOfBoundsException outside 0..getCount()-1.
		return (MyNotification) this.noticeList.get(index);
	}

	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.notification_row, parent, false);

			viewHolder = new MessageViewHolder();

			viewHolder.txtnotice = (TextView) row.findViewById(R.id.txtnotice);
			viewHolder.txt_date = (TextView) row.findViewById(R.id.txt_date);

			row.setTag(viewHolder);

		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}

		final MyNotification notification = getItem(position);
		
		// Concatenating with "" shows a null value as the text "null" instead of throwing.
		viewHolder.txtnotice.setText(""+notification.getNotification());

		viewHolder.txt_date.setText("" + notification.getNoticeDate());

		return row;
	}

	
	/**
	 * Only txtnotice and txt_date are looked up in getView; the holder is stored as the row's tag
	 * for reuse.
	 */
	static class MessageViewHolder {

		RelativeLayout myLayout;
		TextView txtnotice, txt_date;
		

	}

	
}

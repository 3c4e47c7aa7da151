/*
 * Lists tour reports, one row per tour id, showing serial number, date and status, with a remark
 * button that opens a translucent dialog holding that row's remark and a view button that opens
 * Tour_Report_Details for that tour. All five lists are read at the same position and the count
 * comes from tour_id_list, so the others must be at least as long. The remark dialog and its
 * widgets live in fields shared by all rows, so only the most recently opened dialog is
 * referenced.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.Tour_Report_Details;

import java.util.ArrayList;

public class View_Tour_Adapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> Sr_no_list;
	private ArrayList<String> tour_id_list;
	private ArrayList<String> tour_date_list;
	private ArrayList<String> tour_remark_list;
	private ArrayList<String> tour_status_list;
	TextView tour_status;
	TextView tour_Date;
	TextView tour_ID;
	Button tour_remark;
	Button tv_view;
	private LayoutInflater inflater = null;

	public View_Tour_Adapter(Activity a, ArrayList<String> Sr_no_list2, ArrayList<String> tour_id_list2, ArrayList<String> tour_date_list2, ArrayList<String> tour_remark_list2, ArrayList<String> tour_status_list2) {
		activity = a;
		Sr_no_list = Sr_no_list2;
		tour_id_list = tour_id_list2;
		tour_date_list = tour_date_list2;
		tour_remark_list = tour_remark_list2;
		tour_status_list = tour_status_list2;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return tour_id_list.size();
	}

	public Object getItem(int position) {
		return tour_id_list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * position is final so the click listeners created below can capture it; each row's handlers
	 * then read the lists at their own index when clicked.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = inflater.inflate(R.layout.tour_report_item_row, null);

			tour_ID = (TextView) vi.findViewById(R.id.tv_id);
			tour_remark = (Button) vi.findViewById(R.id.tv_remark);
			tv_view = (Button) vi.findViewById(R.id.tv_view);
			
			tour_status =(TextView) vi.findViewById(R.id.tv_status);
			tour_status.setText(""+tour_status_list.get(position));

			// The visible id column shows the Sr_no_list entry, not the tour id; the tour id is
			// only passed on by the view button.
			tour_ID.setText("" + Sr_no_list.get(position));

			tour_Date = (TextView) vi.findViewById(R.id.tv_date);
			tour_Date.setText("" + tour_date_list.get(position));

			tour_remark.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Each click builds a new dialog and stores it in the shared field; the Ok
					// handler dismisses whatever that field holds when pressed, which is this
					// dialog unless another remark has been opened since.
					dialog = new Dialog(activity, android.R.style.Theme_Translucent);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setCancelable(true);
					dialog.setContentView(R.layout.dialog1);
					tv = (TextView) dialog.findViewById(R.id.tv);
					
					tv.setText("Tour Remark");

					Txt_Purpose = (TextView) dialog.findViewById(R.id.txt_purpose);
					Txt_Purpose.setText(tour_remark_list.get(position));

					Btn_Ok = (Button) dialog.findViewById(R.id.Btn_Ok);

					Btn_Ok.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});

					dialog.show();
				}
			});

			tv_view.setOnClickListener(new OnClickListener() {

				
				@Override
				public void onClick(View v) {
					
					Intent i = new Intent(activity,Tour_Report_Details.class);
					// The row's tour id travels under the key "Tour_id"; the current activity is
					// not finished and stays beneath the details screen.
					i.putExtra("Tour_id", tour_id_list.get(position));
					activity.startActivity(i);
				}
			});

			return vi;
	}
/**
 * Shared by the remark dialogs of every row; set only inside the remark click handler.
 */
Button Btn_Ok;
TextView Txt_Purpose;
Dialog dialog;
TextView tv ;	

}

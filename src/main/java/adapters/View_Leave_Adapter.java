/*
 * Lists leave applications one per row, with a serial number, the from-to range, the day count and
 * a colour-coded status. The values come from parallel lists indexed by position, and the row
 * count is taken from leave_id_list.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class View_Leave_Adapter extends BaseAdapter {
	private LayoutInflater inflater = null;

	ArrayList<String> leave_id_list;
	ArrayList<String> leave_from_list;
	ArrayList<String> leave_to_list;
	ArrayList<String> leave_days_list;
	ArrayList<String> leave_status_list;
	ArrayList<String> leave_srno_list;

	TextView leave_ID;
	TextView leave_From;
	TextView leave_To;
	TextView leave_Days;
	TextView leave_Status;

	private Activity activity;

	public View_Leave_Adapter(Activity a, ArrayList<String> leave_id_list,
			ArrayList<String> leave_from_list,
			ArrayList<String> leave_to_list,
			ArrayList<String> leave_days_list,
			ArrayList<String> leave_status_list,
			ArrayList<String> leave_srno_list) {

		activity = a;
		this.leave_id_list = leave_id_list;
		this.leave_from_list = leave_from_list;
		this.leave_to_list = leave_to_list;
		this.leave_days_list = leave_days_list;
		this.leave_status_list = leave_status_list;
		this.leave_srno_list = leave_srno_list;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return leave_id_list.size();
	}

	public Object getItem(int position) {
		return leave_id_list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// Each call inflates a fresh row, so a status colour set for one row cannot leak into
		// another; statuses other than the two matched keep the layout's default colour.
		View vi = inflater.inflate(R.layout.leave_item_row, null);

		leave_ID = (TextView) vi.findViewById(R.id.tv_id);
		// This srno text is replaced further down by the 1-based position.
		leave_ID.setText("" + leave_srno_list.get(position));

		leave_From = (TextView) vi.findViewById(R.id.tv_name);
		leave_From.setText(leave_from_list.get(position) +" To "+ leave_to_list.get(position));

		leave_To = (TextView) vi.findViewById(R.id.tv_cnt_no);

		leave_Days = (TextView) vi.findViewById(R.id.tv_collection);
		leave_Days.setText("" + leave_days_list.get(position));

		leave_Status = (TextView) vi.findViewById(R.id.tv_status);
		// Matching is exact and case-sensitive: "Pending" is drawn in red (#ff0000), "Approved" in
		// dark green (#0B610B).
		if(leave_status_list.get(position).equals("Pending"))
		{
		leave_Status.setTextColor(Color.parseColor("#ff0000"));
		}else if(leave_status_list.get(position).equals("Approved"))
		{
		leave_Status.setTextColor(Color.parseColor("#0B610B"));
		}
		leave_Status.setText("" + leave_status_list.get(position));
		
		// The shown number is position + 1, so the rows read 1, 2, 3 and so on whatever
		// leave_srno_list holds; the first row shows 1.
		leave_ID.setText(""+(position+1));

		return vi;
	}

}

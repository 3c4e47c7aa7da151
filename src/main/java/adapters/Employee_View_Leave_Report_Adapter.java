/*
 * Shows leave requests as rows with from and to dates, plus an edit button that passes the
 * request's id to the leave editor. All three lists are read at the same index, and Leave_Id_List
 * sets the row count. Pressing edit starts Edit_Leave_Application and then finishes the host
 * activity, so this list is not on the back stack beneath the editor.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Edit_Leave_Application;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Employee_View_Leave_Report_Adapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater = null;
	private ArrayList<String> Leave_Id_List, Leave_from_List, Leave_to_List;
	NetworkUtils networkUtils;
	private ProgressDialog pDialog;
	/**
	 * These shared fields are reassigned in each getView, so they always refer to the row bound
	 * most recently.
	 */
	TextView Txt_Fromdate, Txt_todate;
	Button Btn_Edit;

	public Employee_View_Leave_Report_Adapter(Activity a,
			ArrayList<String> Leave_Id_List,
			ArrayList<String> Leave_from_List,
			ArrayList<String> Leave_to_List) {

		activity = a;
		this.Leave_Id_List = Leave_Id_List;
		this.Leave_from_List = Leave_from_List;
		this.Leave_to_List = Leave_to_List;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return Leave_Id_List.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		networkUtils = new NetworkUtils();
		// A recycled row keeps its leave_demo layout, so only a null convertView needs inflating.
		if (convertView == null)
			vi = inflater.inflate(R.layout.leave_demo, null);

		Txt_Fromdate = (TextView) vi.findViewById(R.id.txt_fromdate);
		Txt_todate = (TextView) vi.findViewById(R.id.txt_todate);
		Btn_Edit = (Button) vi.findViewById(R.id.BUTTON_Edt);

		// The date lists must be at least as long as Leave_Id_List, or binding a later row throws.
		Txt_Fromdate.setText(Leave_from_List.get(position));
		Txt_todate.setText(Leave_to_List.get(position));

		// The listener is replaced on each bind, so a recycled button always edits the position it
		// was bound to last.
		Btn_Edit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity,
						Edit_Leave_Application.class);
				// The extra is named "Leave_Id_List" but carries a single id string, the one at
				// this position.
				intent.putExtra("Leave_Id_List", Leave_Id_List.get(position));
				activity.startActivity(intent);
				// Finishing after startActivity removes this screen, so leaving the editor does
				// not return to the list as it was before the edit.
				activity.finish();
			}
		});

		return vi;
	}
}

/*
 * Backs a list of rejected tour reports held as parallel string lists indexed by row position.
 * Each getView call reloads the stored user records to learn the current designation. It then
 * binds the serial number, date and status and wires two buttons. View opens
 * View_Rejected_Tour_Report with the row's id under the "Id" extra and finishes the host activity.
 * Remark opens a dialog that shows a single remark, chosen by the designation.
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.View_Rejected_Tour_Report;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Sales_Officers_Rejected_Report_Adapter1 extends BaseAdapter {
	private Activity activity;
	/**
	 * Parallel lists: index i of each describes the same row. getCount uses Tour_Report_Id_List,
	 * so the serial, date, status and the three remark lists need at least that many entries.
	 */
	private ArrayList<String> sr_id_list;
	private ArrayList<String> Tour_Report_Id_List;
	private ArrayList<String> Tour_Report_Date_List;
	private ArrayList<String> Tour_Report_Status_List;
	private ArrayList<String> Tour_Report_Sostatus_List;
	private ArrayList<String> Tour_Report_Amstatus_List;
	private ArrayList<String> Tour_Report_Gmstatus_List;
	private ArrayList<String> Tour_Report_Gmremark_List;
	private ArrayList<String> Tour_Report_amremark_List;
	private ArrayList<String> Tour_Report_soremark_List;

	/**
	 * Reassigned for every stored user during getView, so they keep the last user's values;
	 * Designation picks the remark shown in the dialog.
	 */
	String emp_id, Designation;
	SQLiteAdapter dbhandle;
	private LayoutInflater inflater = null;

	public Sales_Officers_Rejected_Report_Adapter1(Activity a,
			ArrayList<String> sr_id_List,
			ArrayList<String> Tour_Report_Id_List,
			ArrayList<String> Tour_Report_Date_List,
			ArrayList<String> Tour_Report_Status_List,
			ArrayList<String> Tour_Report_Sostatus_List,
			ArrayList<String> Tour_Report_Amstatus_List,
			ArrayList<String> Tour_Report_Gmstatus_List,
			ArrayList<String> Tour_Report_Gmremark_List,
			ArrayList<String> Tour_Report_Amremark_List,
			ArrayList<String> Tour_Report_Soremark_List) {

		activity = a;
		this.sr_id_list = sr_id_List;
		this.Tour_Report_Id_List = Tour_Report_Id_List;
		this.Tour_Report_Date_List = Tour_Report_Date_List;
		this.Tour_Report_Status_List = Tour_Report_Status_List;
		this.Tour_Report_Sostatus_List = Tour_Report_Sostatus_List;
		this.Tour_Report_Amstatus_List = Tour_Report_Amstatus_List;
		this.Tour_Report_Gmstatus_List = Tour_Report_Gmstatus_List;
		this.Tour_Report_Gmremark_List = Tour_Report_Gmremark_List;
		this.Tour_Report_amremark_List = Tour_Report_Amremark_List;
		this.Tour_Report_soremark_List = Tour_Report_Soremark_List;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// The row count comes from the id list alone.
		return Tour_Report_Id_List.size();
	}

	public Object getItem(int position) {
		// Returns the position as an Integer, not row data.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// ////////////////////// User Data ///////////////////////////

		dbhandle = new SQLiteAdapter(activity);
		// The user table is read on every row bind and closed again before the row is filled.
		dbhandle.openToRead();

		ArrayList<User> userdata = dbhandle.retrieveAllUser();

		// With no stored users the loop does nothing and both fields keep their earlier values,
		// which are null until first assigned.
		for (int i = 0; i < userdata.size(); i++) {
			emp_id = userdata.get(i).getCust_id();

			System.out.println("####Employee_Id==" + emp_id);

			Designation = userdata.get(i).getDesignation();

			System.out.println("####Designation===" + Designation);

		}
		dbhandle.close();

		// Inflate only when nothing is recycled; a reused row has its texts and listeners set
		// again below for the current position.
		if (convertView == null)
			vi = inflater.inflate(R.layout.reject_list, null);

		final TextView txtSrNo = (TextView) vi.findViewById(R.id.txt_sr);
		final TextView txtDate = (TextView) vi
				.findViewById(R.id.txt_empname);
		final TextView txt_status = (TextView) vi.findViewById(R.id.txt_status);
		final Button Btn_View = (Button) vi.findViewById(R.id.btn_view);
		final Button Btn_Remark = (Button) vi.findViewById(R.id.btn_remark);

		txtSrNo.setText("" + sr_id_list.get(position));
		txtDate.setText("" + Tour_Report_Date_List.get(position));
		txt_status.setText("" + Tour_Report_Status_List.get(position));

		Btn_View.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, View_Rejected_Tour_Report.class);
				// position is final, so the click sends the id of the row this view was bound for.
				i.putExtra("Id", Tour_Report_Id_List.get(position));
				System.out.println("#####Id==" + "");
				// finish and startActivity run in the same click, so the report screen opens and
				// the list screen does not stay open behind it.
				activity.finish();
				activity.startActivity(i);

			}
		});

		Btn_Remark.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(activity);
				// The remark1 layout has one label field and one value field, so only one remark
				// is shown.
				dialog.setContentView(R.layout.remark1);
				dialog.setTitle("Show Remark");

				TextView txt_remark = (TextView) dialog
						.findViewById(R.id.txt_remark);

				TextView txt_remark1 = (TextView) dialog
						.findViewById(R.id.txt_remark1);

				// Exact, case-sensitive match: "Area Sale Manager" sees the GM remark, "Sales
				// Officer" sees the AM remark, and any other designation sees the SO remark.
				if (Designation.equals("Area Sale Manager")) {
					txt_remark.setText("GM Status:");
					txt_remark1.setText(Tour_Report_Gmremark_List
							.get(position));
				} else if (Designation.equals("Sales Officer")) {
					txt_remark.setText("AM Status:");
					txt_remark1.setText(Tour_Report_amremark_List
							.get(position));
				} else {
					txt_remark.setText("SO Status:");
					txt_remark1.setText(Tour_Report_soremark_List
							.get(position));
				}

				Button dialogButton = (Button) dialog
						.findViewById(R.id.dialogButtonOK);
				// if button is clicked, close the custom dialog
				dialogButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();

			}
		});

		return vi;
	}

}

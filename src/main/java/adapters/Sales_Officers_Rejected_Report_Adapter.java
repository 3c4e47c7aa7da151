/*
 * Backs a list of rejected entries held as parallel string lists that share the row position as
 * index. Each getView call first reloads the stored user records to learn the current designation.
 * It then binds the serial number, date and status and wires two buttons. View opens
 * Edit_Saleofficers_Rejected_List with the row's id under the "Id" extra and finishes the host
 * activity. Remark opens a dialog with the GM remark and, unless the designation is "Area Sale
 * Manager", the AM remark.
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

import com.solnevo.flyct.greentechlab.Edit_Saleofficers_Rejected_List;
import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Sales_Officers_Rejected_Report_Adapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Parallel lists: index i of each describes the same row. getCount takes the row count from
	 * Dwr_Id_List, so sr_id_list, the date and status lists and both remark lists need at least
	 * that many entries, or getView throws IndexOutOfBoundsException.
	 */
	private ArrayList<String> sr_id_list;
	private ArrayList<String> Dwr_Id_List;
	private ArrayList<String> Dwr_Date_List;
	private ArrayList<String> Dwr_Time_List;
	private ArrayList<String> Dwr_Status_List;
	private ArrayList<String> Dwr_Amstatus_List;
	private ArrayList<String> Dwr_Gmstatus_List;
	private ArrayList<String> Dwr_Gmremark_List;
	private ArrayList<String> Dwr_amremark_List;

	/**
	 * Overwritten for every stored user inside getView, so they end up holding the last user's
	 * values; Designation decides what the remark dialog shows.
	 */
	String emp_id, Designation;
	SQLiteAdapter dbhandle;
	private LayoutInflater inflater = null;

	public Sales_Officers_Rejected_Report_Adapter(Activity a,
			ArrayList<String> sr_id_list,
			ArrayList<String> dwr_Id_List, ArrayList<String> dwr_Date_List,
			ArrayList<String> dwr_Time_List, ArrayList<String> dwr_Status_List,
			ArrayList<String> dwr_Amstatus_List,
			ArrayList<String> dwr_Gmstatus_List,
			ArrayList<String> dwr_Gmremark_List,
			ArrayList<String> dwr_remark_List) {
		activity = a;
		this.sr_id_list = sr_id_list;
		Dwr_Id_List = dwr_Id_List;
		Dwr_Date_List = dwr_Date_List;
		Dwr_Time_List = dwr_Time_List;
		Dwr_Status_List = dwr_Status_List;
		Dwr_Amstatus_List = dwr_Amstatus_List;
		Dwr_Gmstatus_List = dwr_Gmstatus_List;
		Dwr_Gmremark_List = dwr_Gmremark_List;
		// The last constructor argument is kept as the AM remark list and fills the dialog's AM
		// remark field.
		Dwr_amremark_List = dwr_remark_List;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return Dwr_Id_List.size();
	}

	public Object getItem(int position) {
		// Returns the position itself as an Integer, not row data.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// ////////////////////// User Data ///////////////////////////

		dbhandle = new SQLiteAdapter(activity);
		// The database is opened, read and closed on every row bind, so Designation reflects the
		// stored users at the moment the row is bound.
		dbhandle.openToRead();

		ArrayList<User> userdata = dbhandle.retrieveAllUser();

		// Only the last record survives the loop; with no stored users both fields keep their
		// earlier values, which are null until first assigned.
		for (int i = 0; i < userdata.size(); i++) {
			emp_id = userdata.get(i).getCust_id();

			System.out.println("####Employee_Id==" + emp_id);

			Designation = userdata.get(i).getDesignation();

			System.out.println("####Designation===" + Designation);

		}
		dbhandle.close();

		// A recycled row is reused as is; its texts and both listeners are set again below so they
		// refer to the current position.
		if (convertView == null)
			vi = inflater.inflate(R.layout.reject_list, null);

		final TextView txtSrNo = (TextView) vi.findViewById(R.id.txt_sr);
		final TextView txtDate = (TextView) vi
				.findViewById(R.id.txt_empname);
		final TextView txt_status = (TextView) vi.findViewById(R.id.txt_status);
		final Button Btn_View = (Button) vi.findViewById(R.id.btn_view);
		final Button Btn_Remark = (Button) vi.findViewById(R.id.btn_remark);

		txtSrNo.setText("" + sr_id_list.get(position));
		txtDate.setText("" + Dwr_Date_List.get(position));
		txt_status.setText("" + Dwr_Status_List.get(position));

		Btn_View.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity,
						Edit_Saleofficers_Rejected_List.class);
				// position is final, so the listener reads the id of the row it was bound for even
				// when clicked later.
				i.putExtra("Id", Dwr_Id_List.get(position));
				System.out.println("#####Id==" + "");
				activity.startActivity(i);
				// Runs after startActivity, so the list screen is closed once the edit screen is
				// launched.
				activity.finish();
			}
		});

		Btn_Remark.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(activity);
				dialog.setContentView(R.layout.show_remark);
				dialog.setTitle("Show Remark");

				TextView txt_gm = (TextView) dialog.findViewById(R.id.txt_gm);
				txt_gm.setText("Gm Status:");

				TextView txt_am = (TextView) dialog.findViewById(R.id.txt_am);

				TextView text_so = (TextView) dialog
						.findViewById(R.id.txt_soremark);

				// The field with id txt_soremark receives the GM remark, matching the "Gm Status:"
				// label set above.
				text_so.setText(Dwr_Gmremark_List.get(position));

				TextView text_am = (TextView) dialog
						.findViewById(R.id.txt_amremark);

				// equals is case-sensitive, so only the exact text "Area Sale Manager" hides the
				// AM label and value; any other designation sees the AM remark.
				if (Designation.equals("Area Sale Manager")) {
					txt_am.setVisibility(View.GONE);
					text_am.setVisibility(View.GONE);
				} else {
					text_am.setText(Dwr_amremark_List.get(position));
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

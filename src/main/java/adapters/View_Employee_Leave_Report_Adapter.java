/*
 * Binds one row per leave request to a list, showing its date, a button that opens the request's
 * detail screen, a button that pops up the leave reason, and two approval stages drawn as sets of
 * three status images. The adapter holds parallel lists indexed by row position, and Leave_id_list
 * sets the row count, so the other lists must be at least as long. On every getView call the
 * user's designation is read from the local database. That designation, together with the Design
 * string passed in, picks which two image groups the two status lists drive and which containers
 * are hidden.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Employee_View_Leave_Report;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class View_Employee_Leave_Report_Adapter extends BaseAdapter {
	private LayoutInflater inflater = null;

	private ArrayList<String> Leave_id_list;
	private ArrayList<String> Leave_date_list;
	private ArrayList<String> Leave_reason_list;
	/**
	 * Status codes for the two approval stages; getView compares them with "0", "1" and "2" and
	 * also forwards the raw value to the detail screen.
	 */
	private ArrayList<String> Leave_status_list1;
	private ArrayList<String> Leave_status_list2;
	private Activity activity;
	/**
	 * Supplied by the caller and never changed here; compared with "3" and "1" in getView and
	 * passed on as an Intent extra.
	 */
	String Design;
	LinearLayout linear1;
	NetworkUtils networkUtils;
	private ProgressDialog pDialog;
	SQLiteAdapter dbhandle;
	String emp_ID;
	/**
	 * The view fields below are reassigned on every getView call, so outside that call they point
	 * at whichever row was bound last.
	 */
	TextView Txt_Date;
	Button Txt_Time;
	TextView Txt_Status;
	Button Btn_View;
	LinearLayout Linear_Am;
	LinearLayout Linear_So;
	LinearLayout Linear_Gm;
	ImageView Img_gmchecked, Img_gmunchecked, Img_gmrejectchecked,
			Img_amchecked, Img_amunchecked, Img_amrejectchecked,
			Img_sochecked, Img_sounchecked, Img_sorejectchecked;

	/**
	 * Filled from the user table inside getView and overwritten on each call.
	 */
	String Designation;

	public View_Employee_Leave_Report_Adapter(Activity a, String design,
			ArrayList<String> Leave_id_list,
			ArrayList<String> Leave_date_list,
			ArrayList<String> Leave_reason_list,
			ArrayList<String> Leave_status_list1,
			ArrayList<String> Leave_status_list2) {

		activity = a;
		this.Design = design;
		this.Leave_id_list = Leave_id_list;
		this.Leave_date_list = Leave_date_list;
		this.Leave_reason_list = Leave_reason_list;
		this.Leave_status_list1 = Leave_status_list1;
		this.Leave_status_list2 = Leave_status_list2;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return Leave_id_list.size();
	}

	/**
	 * Returns the position itself, boxed as an Integer, rather than any list entry.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses or inflates a row view, then binds the date, two click handlers and the status
	 * images; the listeners read the lists through the captured position, not through the shared
	 * view fields.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		networkUtils = new NetworkUtils();
		System.out.println("#####Status===" + Design);
		dbhandle = new SQLiteAdapter(activity);
		// The database is opened and closed on every row bind, and the read has to finish before
		// Designation is tested below.
		dbhandle.openToRead();

		ArrayList<User> userdata = dbhandle.retrieveAllUser();

		// Each pass overwrites emp_ID and Designation, so after the loop they hold the last user
		// row returned; with an empty result they keep the values from the previous call.
		for (int i = 0; i < userdata.size(); i++) {
			emp_ID = userdata.get(i).getCust_id();
			Designation = userdata.get(i).getDesignation();

			System.out.println("####Designation===" + Designation);

		}
		dbhandle.close();
		// A recycled convertView is used as is, so any visibility set for an earlier row stays
		// until a branch below changes it.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.view_leave, null);

		}

		Img_gmchecked = (ImageView) vi.findViewById(R.id.Img_gmchecked);
		Img_gmunchecked = (ImageView) vi.findViewById(R.id.Img_gmunchecked);
		Img_gmrejectchecked = (ImageView) vi
				.findViewById(R.id.Img_gmrejectchecked);

		Img_amchecked = (ImageView) vi.findViewById(R.id.Img_amchecked);
		Img_amunchecked = (ImageView) vi.findViewById(R.id.Img_amunchecked);
		Img_amrejectchecked = (ImageView) vi
				.findViewById(R.id.Img_amrejectchecked);

		Img_sochecked = (ImageView) vi.findViewById(R.id.Img_sochecked);
		Img_sounchecked = (ImageView) vi.findViewById(R.id.Img_sounchecked);
		Img_sorejectchecked = (ImageView) vi
				.findViewById(R.id.Img_sorejectchecked);

		Linear_Am = (LinearLayout) vi.findViewById(R.id.linear_am);
		Linear_So = (LinearLayout) vi.findViewById(R.id.linear_so);
		Linear_Gm = (LinearLayout) vi.findViewById(R.id.linear_gm);

		linear1 = (LinearLayout) vi.findViewById(R.id.linear1);

		Txt_Date = (TextView) vi.findViewById(R.id.txtdate);
		Txt_Time = (Button) vi.findViewById(R.id.txttime);
		Txt_Status = (TextView) vi.findViewById(R.id.txtstatus);
		Btn_View = (Button) vi.findViewById(R.id.Btn_view);

		Txt_Date.setText(Leave_date_list.get(position));

		// Opens the detail screen for this row, passing its id, the Design value and both raw
		// status codes under the keys shown.
		Btn_View.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(activity,
						Employee_View_Leave_Report.class);
				i.putExtra("dwrid", Leave_id_list.get(position));
				i.putExtra("Design", Design);
				i.putExtra("Dwr_status_list1", Leave_status_list1.get(position));
				i.putExtra("Dwr_status_list2", Leave_status_list2.get(position));
				activity.startActivity(i);
				// Finishing the hosting activity takes it off the back stack, so leaving the
				// detail screen does not return to this list.
				activity.finish();
			}
		});

		// The designation must match exactly, case included; any designation other than the two
		// named here falls through to the final branch.
		if (Designation.equals("Asst.Marketing Manager")) {

			if (Design.equals("3")) {

				// Each status code maps to one of three images: "0" shows the unchecked image, "1"
				// the checked one, "2" the reject one; any other value leaves all three as they
				// were.
				if (Leave_status_list1.get(position).equals("0")) {

					Img_gmchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.GONE);
					Img_gmunchecked.setVisibility(View.VISIBLE);

				} else if (Leave_status_list1.get(position).equals("1")) {

					Img_gmchecked.setVisibility(View.VISIBLE);
					Img_gmunchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list1.get(position).equals("2")) {

					Img_gmunchecked.setVisibility(View.GONE);
					Img_gmchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.VISIBLE);
				}
				// In this branch the second status list drives the am images while the first
				// drives the gm images; for example codes "1" and "2" show gm checked and am
				// reject.
				if (Leave_status_list2.get(position).equals("0")) {

					Img_amchecked.setVisibility(View.GONE);
					Img_amunchecked.setVisibility(View.VISIBLE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list2.get(position).equals("1")) {

					Img_amchecked.setVisibility(View.VISIBLE);
					Img_amunchecked.setVisibility(View.GONE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list2.get(position).equals("2")) {

					Img_amrejectchecked.setVisibility(View.VISIBLE);
					Img_amunchecked.setVisibility(View.GONE);
					Img_amchecked.setVisibility(View.GONE);
				}
				// For Design "3" both linear_am and linear_so are hidden; the else branch below
				// hides only linear_so.
				Linear_Am.setVisibility(View.GONE);
				Linear_So.setVisibility(View.GONE);

			} else {
				// Same gm/am mapping as above, used for any Design other than "3".
				if (Leave_status_list1.get(position).equals("0")) {

					Img_gmchecked.setVisibility(View.GONE);
					Img_gmunchecked.setVisibility(View.VISIBLE);
					Img_gmrejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list1.get(position).equals("1")) {

					Img_gmchecked.setVisibility(View.VISIBLE);
					Img_gmunchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list1.get(position).equals("2")) {

					Img_gmunchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.VISIBLE);
					Img_gmchecked.setVisibility(View.GONE);
				}
				if (Leave_status_list2.get(position).equals("0")) {

					Img_amchecked.setVisibility(View.GONE);
					Img_amunchecked.setVisibility(View.VISIBLE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list2.get(position).equals("1")) {

					Img_amchecked.setVisibility(View.VISIBLE);
					Img_amunchecked.setVisibility(View.GONE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list2.get(position).equals("2")) {

					Img_amrejectchecked.setVisibility(View.VISIBLE);
					Img_amunchecked.setVisibility(View.GONE);
					Img_amchecked.setVisibility(View.GONE);
				}
				Linear_So.setVisibility(View.GONE);

			}

		} else if (Designation.equals("Area Sale Manager")) {

			// Txt_Status is hidden for this designation and in the final branch; only the first
			// designation leaves it as the layout sets it.
			Txt_Status.setVisibility(View.GONE);
			// Design "1" uses the same gm/am pairing as the first designation and hides linear_so.
			if (Design.equals("1")) {

				if (Leave_status_list1.get(position).equals("0")) {

					Img_gmchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.GONE);
					Img_gmunchecked.setVisibility(View.VISIBLE);

				} else if (Leave_status_list1.get(position).equals("1")) {

					Img_gmchecked.setVisibility(View.VISIBLE);
					Img_gmunchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list1.get(position).equals("2")) {

					Img_gmunchecked.setVisibility(View.GONE);
					Img_gmchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.VISIBLE);
				}

				if (Leave_status_list2.get(position).equals("0")) {

					Img_amchecked.setVisibility(View.GONE);
					Img_amunchecked.setVisibility(View.VISIBLE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list2.get(position).equals("1")) {

					Img_amunchecked.setVisibility(View.GONE);
					Img_amchecked.setVisibility(View.VISIBLE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list2.get(position).equals("2")) {

					Img_amunchecked.setVisibility(View.GONE);
					Img_amchecked.setVisibility(View.GONE);
					Img_amrejectchecked.setVisibility(View.VISIBLE);
				}
				Linear_So.setVisibility(View.GONE);

			} else {

				// Here the pairing shifts down one stage: the first status list drives the am
				// images, the second drives the so images, and linear_gm is hidden; for example
				// codes "0" and "1" show am unchecked and so checked.
				if (Leave_status_list1.get(position).equals("0")) {
					Img_amchecked.setVisibility(View.GONE);
					Img_amunchecked.setVisibility(View.VISIBLE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list1.get(position).equals("1")) {

					Img_amchecked.setVisibility(View.VISIBLE);
					Img_amunchecked.setVisibility(View.GONE);
					Img_amrejectchecked.setVisibility(View.GONE);
				} else if (Leave_status_list1.get(position).equals("2")) {

					Img_amunchecked.setVisibility(View.GONE);
					Img_amrejectchecked.setVisibility(View.VISIBLE);
					Img_amchecked.setVisibility(View.GONE);
				}

				if (Leave_status_list2.get(position).equals("0")) {
					Img_sochecked.setVisibility(View.GONE);
					Img_sounchecked.setVisibility(View.VISIBLE);
					Img_sorejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list2.get(position).equals("1")) {

					Img_sochecked.setVisibility(View.VISIBLE);
					Img_sounchecked.setVisibility(View.GONE);
					Img_sorejectchecked.setVisibility(View.GONE);

				} else if (Leave_status_list2.get(position).equals("2")) {

					Img_sorejectchecked.setVisibility(View.VISIBLE);
					Img_sounchecked.setVisibility(View.GONE);
					Img_sochecked.setVisibility(View.GONE);
				}
				Linear_Gm.setVisibility(View.GONE);
			}

		} else {

			// Every other designation, whatever Design holds, uses the am/so pairing and hides
			// linear_gm.
			Txt_Status.setVisibility(View.GONE);

			if (Leave_status_list1.get(position).equals("0")) {
				Img_amchecked.setVisibility(View.GONE);
				Img_amrejectchecked.setVisibility(View.GONE);
				Img_amunchecked.setVisibility(View.VISIBLE);

			} else if (Leave_status_list1.get(position).equals("1")) {

				Img_amchecked.setVisibility(View.VISIBLE);
				Img_amunchecked.setVisibility(View.GONE);
				Img_amrejectchecked.setVisibility(View.GONE);
			} else if (Leave_status_list1.get(position).equals("2")) {

				Img_amrejectchecked.setVisibility(View.VISIBLE);
				Img_amunchecked.setVisibility(View.GONE);
				Img_amchecked.setVisibility(View.GONE);
			}

			if (Leave_status_list2.get(position).equals("0")) {
				Img_sochecked.setVisibility(View.GONE);
				Img_sounchecked.setVisibility(View.VISIBLE);
				Img_sorejectchecked.setVisibility(View.GONE);

			} else if (Leave_status_list2.get(position).equals("1")) {

				Img_sochecked.setVisibility(View.VISIBLE);
				Img_sounchecked.setVisibility(View.GONE);
				Img_sorejectchecked.setVisibility(View.GONE);
			} else if (Leave_status_list2.get(position).equals("2")) {

				Img_sorejectchecked.setVisibility(View.VISIBLE);
				Img_sounchecked.setVisibility(View.GONE);
				Img_sochecked.setVisibility(View.GONE);
			}
			Linear_Gm.setVisibility(View.GONE);
		}

		// Clicking this button shows the row's leave reason in a dialog built from the remark1
		// layout.
		Txt_Time.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog dialog = new Dialog(activity);
				dialog.setContentView(R.layout.remark1);
				dialog.setTitle("Show Remark");

				// set the custom dialog components - text and button
				TextView txt_remark = (TextView) dialog
						.findViewById(R.id.txt_remark);

				TextView txt_remark1 = (TextView) dialog
						.findViewById(R.id.txt_remark1);
				// Only the second text view is used; the first is hidden so the dialog shows the
				// reason alone.
				txt_remark.setVisibility(View.GONE);

				txt_remark1.setText(Leave_reason_list.get(position));
				Button dialogButton = (Button) dialog
						.findViewById(R.id.dialogButtonOK);

				// The OK button only dismisses the dialog; nothing is saved.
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

/*
 * Binds a list of tour report entries to rows that show a date, a status text and approval icons
 * for up to three reviewer panels (AM, GM, SO), plus a View button. The data comes in as parallel
 * string lists indexed by row position, and getCount sizes the list from the id list. Each getView
 * call reads the stored user rows to get the signed-in designation. That designation and the
 * Design code passed to the constructor decide which panel stays visible and which status list
 * drives its icons. Pressing View opens View_Tour_Report_Details with the row's id and statuses
 * and finishes the hosting activity.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.View_Tour_Report_Details;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class View_Emp_Ptr_Adapter1 extends BaseAdapter {

	/**
	 * Row widgets are held in fields rather than in a per-row holder, so every getView call
	 * overwrites them with the views of the row being bound.
	 */
	ImageView Img_amchecked, Img_amrejectchecked, Img_amunchecked,
			Img_gmchecked, Img_gmrejectchecked, Img_gmunchecked,
			Img_sochecked, Img_sorejectchecked, Img_sounchecked;
	LinearLayout Linear_Am, Linear_Gm, Linear_So;
	TextView Txt_Date, Txt_Time, Txt_Status;
	Button Btn_View;
	LinearLayout linear1;
	private ProgressDialog pDialog;
	String emp_ID, Designation;
	NetworkUtils networkUtils;
	SQLiteAdapter dbhandle;
	private Activity activity;
	String Design;
	/**
	 * Parallel lists: index i in each list describes the same tour, so each must hold at least as
	 * many entries as Tour_id_list or getView throws IndexOutOfBoundsException.
	 */
	private ArrayList<String> Tour_id_list, Tour_date_list, Tour_status_list, Tour_am_status_list, Tour_so_status_list, Tour_am_remark_list, Tour_so_remark_list, Tour_gm_status_list;

	private LayoutInflater inflater = null;

	/**
	 * Keeps references to the caller's lists and gets the inflater from the activity once, so
	 * later changes to those lists show up on the next redraw.
	 */
	public View_Emp_Ptr_Adapter1(Activity a, String Design, ArrayList<String> Tour_id_list, ArrayList<String> Tour_date_list, ArrayList<String> Tour_status_list, ArrayList<String> Tour_am_status_list, ArrayList<String> Tour_so_status_list, ArrayList<String> Tour_am_remark_list, ArrayList<String> Tour_so_remark_list, ArrayList<String> Tour_gm_status_list) {
		activity = a;
		this.Design = Design;
		this.Tour_id_list = Tour_id_list;
		this.Tour_date_list = Tour_date_list;
		this.Tour_status_list = Tour_status_list;
		this.Tour_am_status_list = Tour_am_status_list;
		this.Tour_so_status_list = Tour_so_status_list;
		this.Tour_am_remark_list = Tour_am_remark_list;
		this.Tour_so_remark_list = Tour_so_remark_list;
		this.Tour_gm_status_list = Tour_gm_status_list;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * Only the id list sets the row count, which is why the other lists must be at least this
	 * long.
	 */
	public int getCount() {
		return Tour_id_list.size();
	}

	/**
	 * Returns the position itself, boxed as an Integer, instead of a data object.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds or reuses a row for the given position, fills its texts, wires the View button, then
	 * shows and hides panels by the designation and Design code.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		networkUtils = new NetworkUtils();
		System.out.println("#####Status===" + Design);

		// Opens the database for reading on every row bind and closes it once the user rows are
		// loaded.
		dbhandle = new SQLiteAdapter(activity);
		dbhandle.openToRead();

		ArrayList<User> userdata = dbhandle.retrieveAllUser();
		// When there are several user rows, the loop keeps overwriting emp_ID and Designation, so
		// the last row's values are used. With no rows on the first call, Designation stays null
		// and the equals call below throws.
		for (int i = 0; i < userdata.size(); i++) {

			emp_ID = userdata.get(i).getCust_id();
			Designation = userdata.get(i).getDesignation();
			System.out.println("####Designation===" + Designation);
		}
		dbhandle.close();

		// A recycled convertView is reused as is, so any visibility set for an earlier row carries
		// over unless a branch below sets it again.
		if (convertView == null)

			vi = inflater.inflate(R.layout.view_ptr1, null);

		Img_gmchecked = (ImageView) vi.findViewById(R.id.Img_gmchecked);
		Img_gmunchecked = (ImageView) vi.findViewById(R.id.Img_gmunchecked);
		Img_gmrejectchecked = (ImageView) vi.findViewById(R.id.Img_gmrejectchecked);

		Img_amchecked = (ImageView) vi.findViewById(R.id.Img_amchecked);
		Img_amunchecked = (ImageView) vi.findViewById(R.id.Img_amunchecked);
		Img_amrejectchecked = (ImageView) vi.findViewById(R.id.Img_amrejectchecked);

		Img_sochecked = (ImageView) vi.findViewById(R.id.Img_sochecked);
		Img_sounchecked = (ImageView) vi.findViewById(R.id.Img_sounchecked);
		Img_sorejectchecked = (ImageView) vi.findViewById(R.id.Img_sorejectchecked);

		Linear_Am = (LinearLayout) vi.findViewById(R.id.linear_am);
		Linear_So = (LinearLayout) vi.findViewById(R.id.linear_so);
		Linear_Gm = (LinearLayout) vi.findViewById(R.id.linear_gm);
		linear1 = (LinearLayout) vi.findViewById(R.id.linear1);
		Txt_Date = (TextView) vi.findViewById(R.id.txtdate);
		Txt_Time = (TextView) vi.findViewById(R.id.txttime);
		Txt_Status = (TextView) vi.findViewById(R.id.txtstatus);
		Btn_View = (Button) vi.findViewById(R.id.Btn_view);

		Txt_Date.setText(Tour_date_list.get(position));
		// The time field is filled from the status list.
		Txt_Time.setText(Tour_status_list.get(position));

		// position is final so the listener reads the entries of this row when clicked, while
		// Designation is read from the field at click time.
		Btn_View.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent i = new Intent(activity, View_Tour_Report_Details.class);
				i.putExtra("Id", Tour_id_list.get(position));
				i.putExtra("Design", Design);

				i.putExtra("Designation", Designation);
				i.putExtra("Am_Status", Tour_am_status_list.get(position));
				i.putExtra("Gm_Status", Tour_gm_status_list.get(position));
				i.putExtra("So_Status", Tour_so_status_list.get(position));
				activity.startActivity(i);
				// Finishing the hosting activity removes it from the back stack, so returning from
				// the details screen does not land back on this list.
				activity.finish();
			}
		});

		// Status codes: "0" pending, "1" approved, "2" rejected
		if (Designation.equals("Asst.Marketing Manager")) {
			// Design "3" for an Asst.Marketing Manager shows only the GM panel. Any other code
			// shows both AM and GM.
			if (Design.equals("3")) {
				// A status other than "0", "1" or "2" matches no branch and leaves the icons as
				// the layout or a recycled row set them.
				if (Tour_gm_status_list.get(position).equals("0")) {

					Img_gmchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.GONE);
					Img_gmunchecked.setVisibility(View.VISIBLE);

				} else if (Tour_gm_status_list.get(position).equals("1")) {

					Img_gmchecked.setVisibility(View.VISIBLE);
					Img_gmunchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.GONE);

				} else if (Tour_gm_status_list.get(position).equals("2")) {

					Img_gmunchecked.setVisibility(View.GONE);
					Img_gmchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.VISIBLE);

				}
				// Only the GM panel stays visible here. Txt_Status is not hidden in this
				// designation branch.
				Linear_Am.setVisibility(View.GONE);
				Linear_So.setVisibility(View.GONE);

			}
			else {
				// Fills the GM icons and then the AM icons, for example gm "1" and am "2" gives a
				// green GM check and a rejected AM mark.
				if (Tour_gm_status_list.get(position).equals("0")) {

					Img_gmchecked.setVisibility(View.GONE);
					Img_gmunchecked.setVisibility(View.VISIBLE);
					Img_gmrejectchecked.setVisibility(View.GONE);

				} else if (Tour_gm_status_list.get(position).equals("1")) {

					Img_gmchecked.setVisibility(View.VISIBLE);
					Img_gmunchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.GONE);

				} else if (Tour_gm_status_list.get(position).equals("2")) {

					Img_gmunchecked.setVisibility(View.GONE);
					Img_gmrejectchecked.setVisibility(View.VISIBLE);
					Img_gmchecked.setVisibility(View.GONE);

				}
				if (Tour_am_status_list.get(position).equals("0")) {

					Img_amchecked.setVisibility(View.GONE);
					Img_amunchecked.setVisibility(View.VISIBLE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Tour_am_status_list.get(position).equals("1")) {

					Img_amchecked.setVisibility(View.VISIBLE);
					Img_amunchecked.setVisibility(View.GONE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Tour_am_status_list.get(position).equals("2")) {

					Img_amrejectchecked.setVisibility(View.VISIBLE);
					Img_amunchecked.setVisibility(View.GONE);
					Img_amchecked.setVisibility(View.GONE);

				}
				// The SO panel is hidden, so AM and GM remain.
				Linear_So.setVisibility(View.GONE);
				Linear_Gm.setVisibility(View.GONE);

			}

		} else if (Designation.equals("Area Sale Manager")) {
			// Txt_Status is hidden for this designation whatever the Design code.
			Txt_Status.setVisibility(View.GONE);
			// With Design "1" the SO icons are still set, but their panel is hidden below, so only
			// the AM panel shows.
			if (Design.equals("1")) {

				if (Tour_am_status_list.get(position).equals("0")) {

					Img_amchecked.setVisibility(View.GONE);
					Img_amrejectchecked.setVisibility(View.GONE);
					Img_amunchecked.setVisibility(View.VISIBLE);

				} else if (Tour_am_status_list.get(position).equals("1")) {

					Img_amchecked.setVisibility(View.VISIBLE);
					Img_amunchecked.setVisibility(View.GONE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Tour_am_status_list.get(position).equals("2")) {

					Img_amunchecked.setVisibility(View.GONE);
					Img_amchecked.setVisibility(View.GONE);
					Img_amrejectchecked.setVisibility(View.VISIBLE);

				}
				if (Tour_so_status_list.get(position).equals("0")) {

					Img_sochecked.setVisibility(View.GONE);
					Img_sounchecked.setVisibility(View.VISIBLE);
					Img_sorejectchecked.setVisibility(View.GONE);

				} else if (Tour_so_status_list.get(position).equals("1")) {
					Img_sounchecked.setVisibility(View.GONE);
					Img_sochecked.setVisibility(View.VISIBLE);
					Img_sorejectchecked.setVisibility(View.GONE);

				} else if (Tour_so_status_list.get(position).equals("2")) {
					Img_sounchecked.setVisibility(View.GONE);
					Img_sochecked.setVisibility(View.GONE);
					Img_sorejectchecked.setVisibility(View.VISIBLE);

				}
				// Hiding SO and GM leaves only the AM panel visible.
				Linear_So.setVisibility(View.GONE);
				Linear_Gm.setVisibility(View.GONE);
			}
			else {
				// Any Design code other than "1" sets both AM and SO icons, then hides AM and GM,
				// so only SO shows.
				if (Tour_am_status_list.get(position).equals("0")) {

					Img_amchecked.setVisibility(View.GONE);
					Img_amunchecked.setVisibility(View.VISIBLE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Tour_am_status_list.get(position).equals("1")) {
					Img_amchecked.setVisibility(View.VISIBLE);
					Img_amunchecked.setVisibility(View.GONE);
					Img_amrejectchecked.setVisibility(View.GONE);

				} else if (Tour_am_status_list.get(position).equals("2")) {
					Img_amunchecked.setVisibility(View.GONE);
					Img_amrejectchecked.setVisibility(View.VISIBLE);
					Img_amchecked.setVisibility(View.GONE);

				}
				if (Tour_so_status_list.get(position).equals("0")) {

					Img_sochecked.setVisibility(View.GONE);
					Img_sounchecked.setVisibility(View.VISIBLE);
					Img_sorejectchecked.setVisibility(View.GONE);

				} else if (Tour_so_status_list.get(position).equals("1")) {

					Img_sochecked.setVisibility(View.VISIBLE);
					Img_sounchecked.setVisibility(View.GONE);
					Img_sorejectchecked.setVisibility(View.GONE);

				} else if (Tour_so_status_list.get(position).equals("2")) {
					Img_sorejectchecked.setVisibility(View.VISIBLE);
					Img_sounchecked.setVisibility(View.GONE);
					Img_sochecked.setVisibility(View.GONE);

				}
				// The AM panel is hidden, so the AM icons set above are not seen.
				Linear_Gm.setVisibility(View.GONE);
				Linear_Am.setVisibility(View.GONE);
			}

		} else {

			// Any other designation, including one not matched by either string above, sets both
			// AM and SO icons but keeps only the SO panel visible.
			Txt_Status.setVisibility(View.GONE);
			if (Tour_am_status_list.get(position).equals("0")) {

				Img_amchecked.setVisibility(View.GONE);
				Img_amrejectchecked.setVisibility(View.GONE);
				Img_amunchecked.setVisibility(View.VISIBLE);

			} else if (Tour_am_status_list.get(position).equals("1")) {

				Img_amchecked.setVisibility(View.VISIBLE);
				Img_amunchecked.setVisibility(View.GONE);
				Img_amrejectchecked.setVisibility(View.GONE);

			} else if (Tour_am_status_list.get(position).equals("2")) {

				Img_amrejectchecked.setVisibility(View.VISIBLE);
				Img_amunchecked.setVisibility(View.GONE);
				Img_amchecked.setVisibility(View.GONE);

			}
			if (Tour_so_status_list.get(position).equals("0")) {

				Img_sochecked.setVisibility(View.GONE);
				Img_sounchecked.setVisibility(View.VISIBLE);
				Img_sorejectchecked.setVisibility(View.GONE);

			} else if (Tour_so_status_list.get(position).equals("1")) {

				Img_sochecked.setVisibility(View.VISIBLE);
				Img_sounchecked.setVisibility(View.GONE);
				Img_sorejectchecked.setVisibility(View.GONE);

			} else if (Tour_so_status_list.get(position).equals("2")) {
				Img_sorejectchecked.setVisibility(View.VISIBLE);
				Img_sounchecked.setVisibility(View.GONE);
				Img_sochecked.setVisibility(View.GONE);

			}
			// Only the SO panel remains, the same layout as the Area Sale Manager case with a
			// Design other than "1".
			Linear_Gm.setVisibility(View.GONE);
			Linear_Am.setVisibility(View.GONE);
		}

		// Panels are only ever set to GONE here and never back to VISIBLE, so a reused row keeps
		// any panel an earlier bind hid.
		return vi;
	}

}

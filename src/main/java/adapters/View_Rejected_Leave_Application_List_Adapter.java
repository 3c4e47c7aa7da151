/*
 * Feeds a list view rows drawn from parallel leave-application lists, each showing the serial
 * number, from date and to date at that index together with a view button. Row count comes from
 * sr_id_list, so the two date lists must be at least as long. Each getView call also opens the
 * local SQLite store, reads every user, keeps the last user's id and designation in fields and
 * closes the store again before building the row.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class View_Rejected_Leave_Application_List_Adapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> sr_id_list;
	private ArrayList<String> Leave_Id_List;
	private ArrayList<String> Leave_fromdate_List;
	private ArrayList<String> Leave_todate_Time_List;
	private ArrayList<String> Leave_amstatus_List;
	private ArrayList<String> Leave_sostatus_List;
	private ArrayList<String> Leave_amremark_List;
	private ArrayList<String> Leave_soremark_List;
	private ArrayList<String> Leave_gmremark_List;
	SQLiteAdapter dbhandle;
	String emp_id;
	String Designation;
	private LayoutInflater inflater = null;

	public View_Rejected_Leave_Application_List_Adapter(Activity a,

	ArrayList<String> Sr_id_list, ArrayList<String> leave_Id_List, ArrayList<String> Leave_fromdate_List, ArrayList<String> Leave_todate_Time_List, ArrayList<String> Leave_amstatus_List, ArrayList<String> Leave_sostatus_List, ArrayList<String> Leave_amremark_List, ArrayList<String> Leave_soremark_List,
			ArrayList<String> Leave_gmremark_List) {

		activity = a;
		sr_id_list = Sr_id_list;
		Leave_Id_List = leave_Id_List;
		this.Leave_fromdate_List = Leave_fromdate_List;
		this.Leave_todate_Time_List = Leave_todate_Time_List;
		this.Leave_amstatus_List = Leave_amstatus_List;
		this.Leave_sostatus_List = Leave_sostatus_List;
		this.Leave_amremark_List = Leave_amremark_List;
		this.Leave_soremark_List = Leave_soremark_List;
		this.Leave_gmremark_List = Leave_gmremark_List;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return sr_id_list.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, rather than any list value.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// Load the logged-in user's id and designation from the local database
		dbhandle = new SQLiteAdapter(activity);
		dbhandle.openToRead();

		ArrayList<User> userdata = dbhandle.retrieveAllUser();

		// Each pass overwrites emp_id and Designation, so with several users only the last one
		// remains; with no users the fields keep their earlier values, which start as null.
		for (int i = 0; i < userdata.size(); i++) {
			emp_id = userdata.get(i).getCust_id();
			System.out.println("####Employee_Id==" + emp_id);
			Designation = userdata.get(i).getDesignation();

			System.out.println("####Designation===" + Designation);
		}
		dbhandle.close();

		// Unlike the other adapters in this package, a recycled convertView is reused here and
		// only a missing one is inflated; the lookups and setText calls below then refresh the
		// recycled row for the new position.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.rejected_leave_list, null);
		}

			TextView Txt_srno= (TextView) vi.findViewById(R.id.txt_sr);
			TextView Txt_fromdate= (TextView) vi.findViewById(R.id.txt_fromdate);
			TextView Txt_todate= (TextView) vi.findViewById(R.id.txt_todate);
			Button Btn_View=(Button) vi.findViewById(R.id.btn_view);

			Txt_srno.setText("" + sr_id_list.get(position));
			Txt_fromdate.setText("" +Leave_fromdate_List.get(position));
			Txt_todate.setText("" +Leave_todate_Time_List.get(position));
			
			// A new listener is set on every bind, replacing whatever handler a recycled row
			// carried from its previous position.
			Btn_View.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
				}
			});

			return vi;

	}
	
}

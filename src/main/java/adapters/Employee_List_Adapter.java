/*
 * Shows employees as numbered rows and opens a route screen for the tapped employee. The row count
 * and getItem follow Employee_Id_List, and the displayed name comes from Employee_Name_List at the
 * same index. The date and route lists are stored but not read here. A tap anywhere on a row
 * starts View_Employee_Route with that row's id.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.View_Employee_Route;

import java.util.ArrayList;

public class Employee_List_Adapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater = null;
	private ArrayList<String> Employee_Id_List, Employee_Name_List,
			Employee_Date_List, Employee_Route_List;
	NetworkUtils networkUtils;
	/**
	 * These shared fields are overwritten on every getView call, so afterwards they point at the
	 * views of the row bound last.
	 */
	TextView Txt_Id, Txt_Name, Txt_Date, Txt_Route;

	public Employee_List_Adapter(Activity a,
			ArrayList<String> Employee_Id_List,
			ArrayList<String> Employee_Name_List,
			ArrayList<String> Employee_Date_List,
			ArrayList<String> Employee_Route_List) {
		activity = a;
		this.Employee_Id_List = Employee_Id_List;
		this.Employee_Name_List = Employee_Name_List;
		this.Employee_Date_List = Employee_Date_List;
		this.Employee_Route_List = Employee_Route_List;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return Employee_Id_List.size();
	}

	public Object getItem(int position) {
		// Returns the employee id string, while getItemId returns only the position.
		return Employee_Id_List.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call inflates a new row and no text or listener carries
		// over from another position.
		View vi = inflater.inflate(R.layout.employee_list, null);
		networkUtils = new NetworkUtils();

		Txt_Id = (TextView) vi.findViewById(R.id.Txt_Id);
		Txt_Name = (TextView) vi.findViewById(R.id.Txt_Name);
		Txt_Date = (TextView) vi.findViewById(R.id.Txt_Date);
		Txt_Route = (TextView) vi.findViewById(R.id.Txt_Route);

		// The serial is the 1-based position, so position 0 shows "1"; it is not taken from any
		// list.
		Txt_Id.setText("" + (position + 1));
		// Employee_Name_List must be at least as long as Employee_Id_List, or the last rows throw
		// IndexOutOfBoundsException.
		Txt_Name.setText("" + Employee_Name_List.get(position));

		// The listener is set on the whole row view, not on one child, so any tap on the row
		// triggers it.
		vi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity,
						View_Employee_Route.class);
				intent.putExtra("Employee_Id", Employee_Id_List.get(position));
				activity.startActivity(intent);
			}
		});

		return vi;
	}
}

/*
 * Lists employees with a serial number and name from parallel lists. Tapping a row's button opens
 * View_Employee_Tour_Report with the row's Empid and Empname and the shared Design string, then
 * finishes the current activity. Because of that, back does not return to this list.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.View_Employee_Tour_Report;

import java.util.ArrayList;

public class Employee_ListAdaptor1 extends BaseAdapter {

	private Activity activity;


	private ArrayList<String> srno;
	private ArrayList<String> names;
	private ArrayList<String> ids;
	String Design;
	
	

	private LayoutInflater inflater = null;

	public Employee_ListAdaptor1(Activity activity, String Design, ArrayList<String> srno,
			ArrayList<String> names, ArrayList<String> ids) {
		this.activity = activity;
		// One Design value is passed for every row.
		this.Design = Design;
		this.srno = srno;
		this.names = names;
		this.ids = ids;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		// names sets the row count, so srno and ids must be at least as long.
		return names.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.ptr_emp_list, null);

	

		final TextView txtSrNo = (TextView) vi.findViewById(R.id.txt_sr);
		TextView txtName = (TextView) vi.findViewById(R.id.txt_empname);
		// The same btn_view id as Employee_ListAdaptor, cast to Button here; the layout's view
		// must be a Button for this cast.
		Button Btn_View = (Button) vi.findViewById(R.id.btn_view);

		// Shows the srno entry as given rather than position + 1.
		txtSrNo.setText("" + srno.get(position));
		txtName.setText("" + names.get(position));

		// The listener reads ids and names when tapped, at the captured position.
		Btn_View.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

					Intent i = new Intent(activity,
							View_Employee_Tour_Report.class);

					i.putExtra("Empid", ids.get(position));
					i.putExtra("Empname", names.get(position));
					i.putExtra("Design", Design);
					System.out.println("####employeedesign==="+Design);

					activity.startActivity(i);
					// Called after startActivity so the new screen is already launched when this
					// activity closes and leaves the back stack.
					activity.finish();
			}
		});

		
		return vi;
	}
}

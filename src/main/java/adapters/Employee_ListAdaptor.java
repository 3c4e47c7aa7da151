/*
 * Lists employees with a serial number, a name and an underlined "View" label. Tapping the label
 * opens View_Employee_Ptr_Report with the row's Empid and Empname and the adapter-wide Design
 * string. The three lists are read by position, and names sets the row count. The current activity
 * stays open underneath the report.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.View_Employee_Ptr_Report;

import java.util.ArrayList;

public class Employee_ListAdaptor extends BaseAdapter {

	private Activity activity;


	private ArrayList<String> srno;
	private ArrayList<String> names;
	private ArrayList<String> ids;
	String Design;
	
	

	private LayoutInflater inflater = null;

	public Employee_ListAdaptor(Activity activity, String Design, ArrayList<String> srno,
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

	/**
	 * names sets the row count, so srno and ids must be at least as long.
	 */
	public int getCount() {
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

		
		// Rebuilt on each bind; the span covers the whole four-character label.
		SpannableString label = new SpannableString("View");
		label.setSpan(new UnderlineSpan(), 0, label.length(), Spanned.SPAN_PARAGRAPH);
		
		final TextView txtSrNo = (TextView) vi.findViewById(R.id.txt_sr);
		TextView txtName = (TextView) vi.findViewById(R.id.txt_empname);
		// btn_view is cast to TextView here and to Button in the other two list adapters; both
		// casts work because Button extends TextView.
		TextView Btn_View = (TextView) vi.findViewById(R.id.btn_view);
		Btn_View.setText(label);

		// Shows the srno entry as given rather than position + 1.
		txtSrNo.setText("" + srno.get(position));
		txtName.setText("" + names.get(position));

		// The listener reads ids and names when tapped, at the captured position.
		Btn_View.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

					Intent i = new Intent(activity,
							View_Employee_Ptr_Report.class);

					i.putExtra("Empid", ids.get(position));
					i.putExtra("Empname", names.get(position));
					i.putExtra("Design", Design);
					System.out.println("####employeedesign==="+Design);
					System.out.println("####employee_id==="+ids.get(position));

					// No finish call follows, so pressing back returns to this list.
					activity.startActivity(i);
			}
		});

		
		return vi;
	}
}

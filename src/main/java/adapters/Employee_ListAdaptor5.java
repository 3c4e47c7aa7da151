/*
 * Binds parallel string lists to list rows. Each row shows a serial, a name, a status colored by
 * its value and an underlined "View" label that opens a per-employee report screen. The adapter
 * stores the caller's list references rather than copies, so later changes to those lists show up
 * in later binds and clicks. The Design string given at construction is passed unchanged into
 * every report launch.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.View_Employee_Ptr_Report;

import java.util.ArrayList;

/**
 * Rows show a serial, a name and a colored status; row i reads index i of srno, names,
 * ids and Employee_Checkingstatus_List, so every list must be at least as long as
 * names.
 */
public class Employee_ListAdaptor5 extends BaseAdapter {

	private Activity activity;
	/**
	 * Read only when a report is launched, where it becomes the "Design" extra.
	 */
	String Design;
	private ArrayList<String> srno;
	/**
	 * Held per instance; the constructor sets it to the inflater of the given activity.
	 */
	private LayoutInflater inflater = null;
	private ArrayList<String> names, ids, Employee_Checkingstatus_List;
	public Employee_ListAdaptor5(Activity a, String Design, ArrayList<String> srno, ArrayList<String> names, ArrayList<String> ids, ArrayList<String> Employee_Checkingstatus_List) {
		activity = a;
		this.Design=Design;
		this.srno = srno;
		this.names = names;
		this.ids = ids;
		this.Employee_Checkingstatus_List = Employee_Checkingstatus_List;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return names.size();
	}

	/**
	 * Both getItem and getItemId return the position itself rather than any list value.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// A recycled row already holds the inflated stat layout, so only a null convertView needs
		// inflating; the lookups below work the same on either.
		if (convertView == null)
			vi = inflater.inflate(R.layout.stat, null);
		// SPAN_PARAGRAPH over the full length of "View" underlines the whole label.
		SpannableString str2 = new SpannableString("View");
		str2.setSpan(new UnderlineSpan(), 0, str2.length(),
				Spanned.SPAN_PARAGRAPH);

		TextView txtSrNo = (TextView) vi.findViewById(R.id.txt_sr);
		TextView txtName = (TextView) vi
				.findViewById(R.id.txt_empname);
		TextView Btn_View = (TextView) vi.findViewById(R.id.btn_view);
		TextView Txt_Status = (TextView) vi.findViewById(R.id.Txt_Status);
		Txt_Status.setText(Employee_Checkingstatus_List.get(position));
		// The matches are exact and case-sensitive: "Pending" and "Verify" each get their own
		// color, and any other text, such as "pending" or an empty string, gets the third color. A
		// null status entry would throw here.
		if (Employee_Checkingstatus_List.get(position).equals("Pending")) {
			Txt_Status.setTextColor(Color.parseColor("#FFFFE100"));
		} else if (Employee_Checkingstatus_List.get(position).equals("Verify")) {
			Txt_Status.setTextColor(Color.parseColor("#FF107041"));
		} else {
			Txt_Status.setTextColor(Color.parseColor("#FF0000"));
		}

		Btn_View.setText(str2);

		txtSrNo.setText("" + srno.get(position));
		txtName.setText("" + names.get(position));

		// Each bind replaces the listener on the possibly recycled label, so a click uses the
		// position from the latest bind, not the row the view was first built for.
		Btn_View.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity,
						View_Employee_Ptr_Report.class);
				// The lists are read when the click happens, so the extras hold whatever sits at
				// that index at that moment.
				i.putExtra("Empid", ids.get(position));
				i.putExtra("Empname", names.get(position));
				i.putExtra("Design", Design);

				System.out.println("####employeedesign==="+Design);

				System.out.println("####employee_id==="+ids.get(position));

				activity.startActivity(i);
			}
		});

		return vi;

	}
}

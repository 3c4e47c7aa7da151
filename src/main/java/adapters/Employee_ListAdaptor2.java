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

/**
 * Like Employee_ListAdaptor1, but this screen stays open after the report starts, so Back returns
 * to the list.
 */
public class Employee_ListAdaptor2 extends BaseAdapter {

	private Activity activity;


	private ArrayList<String> srno;
	private ArrayList<String> Patient_name;
	private ArrayList<String> Patientid;
	String Design;
	
	

	private LayoutInflater inflater = null;

	public Employee_ListAdaptor2(Activity activity, String Design, ArrayList<String> srno,
			ArrayList<String> Patient_name, ArrayList<String> Patientid) {
		this.activity = activity;
		this.Design = Design;
		this.srno = srno;
		this.Patient_name = Patient_name;
		this.Patientid = Patientid;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		// Patient_name sets the row count, so srno and Patientid must be at least as long.
		return Patient_name.size();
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

	

		final TextView text_aptno = (TextView) vi.findViewById(R.id.txt_sr);
		TextView text_patientname = (TextView) vi.findViewById(R.id.txt_empname);
		// The cast throws ClassCastException if btn_view in the layout is not a Button.
		Button Btn_View = (Button) vi.findViewById(R.id.btn_view);

		text_aptno.setText("" + srno.get(position));
		text_patientname.setText("" + Patient_name.get(position));

		Btn_View.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

					Intent i = new Intent(activity,
							View_Employee_Tour_Report.class);

					// Values are read at click time using the captured position.
					i.putExtra("Empid", Patientid.get(position));
					i.putExtra("Empname", Patient_name.get(position));
					i.putExtra("Design", Design);
					System.out.println("####employeedesign==="+Design);

					activity.startActivity(i);
			}
		});

		
		return vi;
	}
}

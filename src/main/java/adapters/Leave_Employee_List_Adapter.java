/*
 * Lists employees as rows with serial number and name, each with a view button that opens
 * View_Employee_Leave_Report for that employee, passing the Design string given at construction.
 * Rows are recycled through convertView, and each bind rewrites both texts and the button
 * listener.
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
import com.solnevo.flyct.greentechlab.View_Employee_Leave_Report;

import java.util.ArrayList;

/**
 * The row count follows names. srno and ids are read at the same index, so the three
 * lists must be parallel.
 */
public class Leave_Employee_List_Adapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> srno;
    private ArrayList<String> names;
    private ArrayList<String> ids;
    String Design;
    private LayoutInflater inflater = null;


    public Leave_Employee_List_Adapter(Activity activity,String Design,
                                      ArrayList<String> srno,
                                      ArrayList<String> names,
                                      ArrayList<String> ids) {
        this.activity = activity;
        this.Design=Design;
        this.srno = srno;
        this.names = names;
        this.ids = ids;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {

        return names.size();
    }

    public Object getItem(int position) {
        // Returns the position itself rather than an entry from any list.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A null convertView means a new row is inflated; otherwise the recycled row is rebound in
        // full below.
        if (convertView == null)
            vi = inflater.inflate(R.layout.ptr_emp_list, null);

        TextView txtSrNo = (TextView) vi.findViewById(R.id.txt_sr);
        TextView txtName = (TextView) vi.findViewById(R.id.txt_empname);
        Button Btn_View = (Button) vi.findViewById(R.id.btn_view);
        // Setting all values in listview
        txtSrNo.setText("" + srno.get(position));
        txtName.setText("" + names.get(position));

        // Setting a new listener replaces the one a recycled row carried, so the button opens the
        // employee at the current position, which the listener captures as a final value.
        Btn_View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(activity,View_Employee_Leave_Report.class);
                // The report screen receives the id from ids at the same position as the name,
                // under the extra keys Empid, Empname and Design.
                i.putExtra("Empid", ids.get(position));
                i.putExtra("Empname", names.get(position));
                i.putExtra("Design", Design);
                System.out.println("####employeedesign==="+ Design);
                activity.startActivity(i);

            }
        });

        return vi;
    }

}

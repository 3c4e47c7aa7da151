/*
 * Feeds a list with one row per entry of the name list, each showing a 1-based serial number, the
 * employee name and a view button. The button opens View_Employee_Leave_Report with the employee
 * id and name read at the row's position, plus the Design string given to the constructor, so the
 * id and name lists must be parallel. Every getView call inflates a new row rather than reusing
 * convertView.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.View_Employee_Leave_Report;

import java.util.ArrayList;

public class Gm_Leave_Adapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> Employee_Id_List;
    private ArrayList<String> Employee_Name_List;
    private LayoutInflater inflater = null;
    private ProgressDialog pDialog;
    private Typeface tf;
    String Design;

    TextView Txt_sr_no,Txt_Employee_name;
    Button Btn_view;

    public Gm_Leave_Adapter(Activity activity, String Design,
                            ArrayList<String> Employee_Id_List,
                            ArrayList<String> Employee_Name_List) {
        super();
        this.activity = activity;
        this.Design = Design;
        this.Employee_Id_List = Employee_Id_List;
        this.Employee_Name_List = Employee_Name_List;
        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return Employee_Name_List.size();
    }

    @Override
    public Object getItem(int position) {
        return Employee_Name_List.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View vi;
        // convertView is ignored, so each bind gets a freshly inflated row and no recycled row
        // keeps an earlier listener.
        vi = inflater.inflate(R.layout.gm_leave_employee_list, null);

        // The id list is read at this position before anything is shown, so an id list shorter
        // than the name list throws here.
        Log.i("#GETVIEW#","#EMPID# "+Employee_Id_List.get(position));
        Txt_sr_no =(TextView) vi.findViewById(R.id.srno);
        Txt_Employee_name=(TextView) vi.findViewById(R.id.empname);
        Btn_view=(Button) vi.findViewById(R.id.Btn_view);
        // Position 0 is shown as 1 and position 4 as 5.
        Txt_sr_no.setText("" + (position + 1));
        Txt_Employee_name.setText(Employee_Name_List.get(position));
        // The listener captures the final position, so each button opens its own row's report even
        // though every later call overwrites the Btn_view field.
        Btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, View_Employee_Leave_Report.class);
                i.putExtra("Empid", Employee_Id_List.get(position));
                i.putExtra("Empname", Employee_Name_List.get(position));
                i.putExtra("Design", Design);
                activity.startActivity(i);
            }
        });

        return vi;
    }

}

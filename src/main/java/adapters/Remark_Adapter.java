/*
 * Shows one row per employee, pairing the name at each position with the remark at the same
 * position in a second list.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Remark_Adapter extends BaseAdapter {

    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    /**
     * These text-view fields are shared and reassigned in every getView, so between calls they
     * point at the most recently built row only.
     */
    TextView Txt_Employeename,Txt_Employeeremark;
    private Activity activity;
    private ArrayList<String> Emp_name_list3;
    private ArrayList<String> Employee_Remark_List3	;

    private LayoutInflater inflater=null;

    /**
     * Both lists are stored as passed; the remark list must be at least as long as the name list.
     */
    public Remark_Adapter(Activity a, ArrayList<String> emp_name3, ArrayList<String> remark_list3 ) {

        activity = a;
        Emp_name_list3=emp_name3;
        Employee_Remark_List3=remark_list3;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // Row count comes from the name list alone.
        return Emp_name_list3.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        networkUtils=new NetworkUtils();
        // Reuses the recycled row when given; otherwise inflates the remark layout without a
        // parent.
        if(convertView==null)

            vi = inflater.inflate(R.layout.remark, null);

        Txt_Employeename = (TextView)vi.findViewById(R.id.Txt_Employeename);
        Txt_Employeeremark = (TextView)vi.findViewById(R.id.Txt_Employeeremark);
        // Name and remark come from the same index, so the two lists must stay aligned.
        Txt_Employeename.setText(Emp_name_list3.get(position));
        Txt_Employeeremark.setText(Employee_Remark_List3.get(position));


        return vi;
    }


}

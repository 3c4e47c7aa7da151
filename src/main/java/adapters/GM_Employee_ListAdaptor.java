/*
 * Shows an employee list in which each row has a serial number, a name and a View button, read by
 * position from three parallel lists. The View button opens View_Employee_Leave_Report and passes
 * that row's id and name along with the adapter-wide Design string, so every row sends the same
 * Design value. Rows reuse recycled views but repeat the view lookups on each bind.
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

public class GM_Employee_ListAdaptor extends BaseAdapter{
    private Activity activity;
    private ArrayList<String> srno,names,ids;
    private LayoutInflater inflater=null;
    /**
     * Fixed at construction and shared by every row's View button.
     */
    String Design;
	

	public  GM_Employee_ListAdaptor(Activity a, String Design, ArrayList<String> srno, ArrayList<String> names, ArrayList<String> ids) {
        activity = a;
        this.Design = Design;
        this.srno=srno;
        this.names=names;
        this.ids=ids;
        
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);}

    public int getCount() {
        // The count comes from names. The srno and ids lists must be at least as
        // long.
        return names.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.ptr_emp_list, null);
        
        
       
        TextView txtSrNo=(TextView)vi.findViewById(R.id.txt_sr);
        TextView txtName=(TextView)vi.findViewById(R.id.txt_empname);
        Button Btn_View=(Button)vi.findViewById(R.id.btn_view);
        
        
        // Joining with "" shows a null entry as the text null instead of throwing.
        txtSrNo.setText(""+srno.get(position));
        txtName.setText(""+names.get(position));
        
        // The listener is replaced on each bind, so a recycled row opens the report for the
        // position it now shows.
        Btn_View.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i=new Intent(activity,View_Employee_Leave_Report.class);
	  				 i.putExtra("Empid",ids.get(position));
	  				 i.putExtra("Empname",names.get(position));
	  				 i.putExtra("Design",Design);
	  				 System.out.println("####employeedesign==="+Design);
	  				 activity.startActivity(i);
			}
		});
        
      return vi;
    }


}

/*
 * Binds one check_adapter row per entry, showing an employee name and one of three status icons
 * picked from the status string. The row count comes from Emp_id_list, while getView reads
 * Emp_name_list and Verify_Status_list at the same position. All three lists must therefore have
 * at least as many entries as the id list. Each bind also prints the id list size to standard
 * output.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Report_Check_Adapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> Verify_id_list;
    private ArrayList<String> Emp_id_list;
    private ArrayList<String> Emp_name_list;
    private ArrayList<String> Verify_Status_list;
    TextView Txt_Empname;
    private LayoutInflater inflater = null;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog ;
    ImageView Img_gmunchecked,Img_gmchecked,Img_gmrejectchecked;
    public Report_Check_Adapter(Activity activity, ArrayList<String> Verify_id_list, ArrayList<String> Emp_id_list,ArrayList<String> Emp_name_list,ArrayList<String> Verify_Status_list)
    {
        this.activity=activity;
        this.Verify_id_list=Verify_id_list;
        this.Emp_id_list=Emp_id_list;
        this.Emp_name_list=Emp_name_list;
        this.Verify_Status_list=Verify_Status_list;
        inflater = ( LayoutInflater )activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @SuppressLint("NewApi")
    @Override
    public int getCount() {
        // The count uses the id list, not the name list that getView reads, so a shorter name or
        // status list ends in IndexOutOfBoundsException.
        return Emp_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        networkUtils = new NetworkUtils();
        if(convertView==null)
            vi = inflater.inflate(R.layout.check_adapter, null);
        Txt_Empname=(TextView)vi.findViewById(R.id.Txt_Empname);
        Img_gmunchecked = (ImageView) vi.findViewById(R.id.Img_gmunchecked);
        Img_gmchecked= (ImageView) vi.findViewById(R.id.Img_gmchecked);
        Img_gmrejectchecked= (ImageView) vi.findViewById(R.id.Img_gmrejectchecked);
        Txt_Empname.setText(Emp_name_list.get(position));
        // Status "0" shows unchecked and "1" shows checked. Anything else, for example "2", shows
        // the reject icon. All three are set each time because recycled rows keep their old
        // visibility.
        if(Verify_Status_list.get(position).equals("0")) {
            Img_gmunchecked.setVisibility(View.VISIBLE);
            Img_gmchecked.setVisibility(View.GONE);
            Img_gmrejectchecked.setVisibility(View.GONE);
        }else if(Verify_Status_list.get(position).equals("1")){
            Img_gmunchecked.setVisibility(View.GONE);
            Img_gmchecked.setVisibility(View.VISIBLE);
            Img_gmrejectchecked.setVisibility(View.GONE);
        }else   {
            Img_gmunchecked.setVisibility(View.GONE);
            Img_gmchecked.setVisibility(View.GONE);
            Img_gmrejectchecked.setVisibility(View.VISIBLE);
        }
        // Runs once per bound row, so scrolling prints the same size many times.
        System.out.println("#####Size1212112====="+Emp_id_list.size());
        return vi;
    }
}

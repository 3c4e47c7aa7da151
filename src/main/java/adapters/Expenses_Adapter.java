/*
 * Binds two parallel string lists to ListView rows, one row per entry in the id list. Each row
 * shows the id prefixed with "Exp-" and the date at the same position, and the rows have no click
 * handling.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Expenses_Adapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;

    private ArrayList<String> exp_id_list, exp_date_list;
    TextView exp_ID,exp_Date;

    /**
     * The date list must be at least as long as the id list, since getCount uses the id list and
     * getView reads both at the same position.
     */
    public Expenses_Adapter(Activity activity, ArrayList<String> exp_id_list, ArrayList<String> exp_date_list) {
        this.activity = activity;
        this.exp_id_list = exp_id_list;
        this.exp_date_list = exp_date_list;
        inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return exp_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        return exp_id_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not used.
        View vi = inflater.inflate(R.layout.expenses_report_items, null);
        exp_ID = (TextView) vi.findViewById(R.id.tv_name);
        // The id is shown with a prefix, for example "12" becomes "Exp-12"; it goes into the view
        // with id tv_name.
        exp_ID.setText("Exp-"+exp_id_list.get(position));
        exp_Date = (TextView) vi.findViewById(R.id.tv_cnt_no);
        // Concatenating with "" turns a null entry into the text "null" instead of throwing.
        exp_Date.setText("" + exp_date_list.get(position));

        return vi;
    }
}

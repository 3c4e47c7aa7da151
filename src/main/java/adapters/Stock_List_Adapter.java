/*
 * Shows the crop name list as a single-column list, one name per croplist row in txt_cropname. The
 * row count comes from that list.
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

public class Stock_List_Adapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> crop_id_list;
    private ArrayList<String> crop_name_list;
    private LayoutInflater inflater = null;
    TextView Txt_CropName;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    public Stock_List_Adapter(Activity a,ArrayList<String> crop_id_list,ArrayList<String> crop_name_list) {
        activity = a;
this.crop_id_list = crop_id_list;
this.crop_name_list = crop_name_list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        // Row count comes from the name list alone.
        return crop_name_list.size();
    }

    public Object getItem(int position)
    {
        // Returns the position boxed as an Integer, not the crop name.
        return position;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        // A new NetworkUtils is assigned on every getView call.
        networkUtils = new NetworkUtils();

        // Reuses a recycled row when one is given and inflates croplist only otherwise.
        if (convertView == null)
            vi = inflater.inflate(R.layout.croplist, null);

        Txt_CropName = (TextView)vi.findViewById(R.id.txt_cropname);
        // The shared TextView field now points at this row's view; the name at this position is
        // written into it.
        Txt_CropName.setText(crop_name_list.get(position));

        return vi;
    }
}

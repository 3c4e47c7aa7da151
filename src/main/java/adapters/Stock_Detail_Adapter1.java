/*
 * Fills detail_stock_item rows from two parallel string lists: the title list goes into tv_name
 * and the date list into tv_cnt_no. Each position gets a newly inflated row.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Stock_Detail_Adapter1 extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> promo_tittle_list;
    private ArrayList<String> promo_date_list;
    private LayoutInflater inflater = null;
    TextView tv_View, dealer_Name, dealer_number;

    public Stock_Detail_Adapter1(Activity a, ArrayList<String> promo_tittle_list, ArrayList<String> promo_date_list) {
        activity = a;
        this.promo_tittle_list = promo_tittle_list;
        this.promo_date_list = promo_date_list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        // Row count follows the title list, and getView also indexes the date list at each
        // position, so that list needs at least as many entries.
        return promo_tittle_list.size();
    }

    public Object getItem(int position)
    {
        // The item for a position is its title string.
        return promo_tittle_list.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        // Never reuses convertView; a fresh row is inflated on every call.
        View vi = inflater.inflate(R.layout.detail_stock_item, null);
        tv_View = (TextView) vi.findViewById(R.id.tv_collection);
        dealer_Name = (TextView) vi.findViewById(R.id.tv_name);
        // Concatenating with "" shows a null entry as the text "null".
        dealer_Name.setText(""+promo_tittle_list.get(position));
        dealer_number = (TextView) vi.findViewById(R.id.tv_cnt_no);
        dealer_number.setText(""+promo_date_list.get(position));

        return vi;
    }

}

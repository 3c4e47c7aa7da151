/*
 * Shows one row per dealer, with name, number and collection text taken from three parallel lists
 * at the same index. The name list sets the row count and is what getItem returns, while the
 * position also serves as the item id.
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

public class Ptr_Dealer_Adapter extends BaseAdapter{

	/**
	 * These fields hold the views of whichever row was bound last; each getView call overwrites
	 * them.
	 */
	TextView dealer_Name,dealer_number,dealer_collection;
	private ArrayList<String> dealer_name_list;
	private ArrayList<String> dealer_number_list;
	private ArrayList<String> dealer_Collection_list;
	private LayoutInflater inflater = null;
	private Activity activity;

	public Ptr_Dealer_Adapter(Activity a,ArrayList<String> name_list,ArrayList<String> number_list,
                          ArrayList<String> collection){
		activity=a;
		dealer_name_list=name_list;
		dealer_number_list=number_list;
		dealer_Collection_list=collection;
		// The inflater is looked up once here and reused for every row.
		inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return dealer_name_list.size();
	}

	@Override
	public Object getItem(int position) {
		return dealer_name_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so no holder is kept.
		// Each value has "" appended, which turns a null entry into the text "null".
		View vi=inflater.inflate(R.layout.dealer_report_items, null);
		dealer_Name=(TextView)vi.findViewById(R.id.tv_name);
		dealer_Name.setText(dealer_name_list.get(position)+"");

		dealer_number=(TextView)vi.findViewById(R.id.tv_cnt_no);
		dealer_number.setText(dealer_number_list.get(position)+"");

		dealer_collection=(TextView)vi.findViewById(R.id.tv_collection);
		dealer_collection.setText(dealer_Collection_list.get(position)+"");
		return vi;
	}
}

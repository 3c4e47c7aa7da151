/*
 * Read-only list adapter showing each dealer's name, mobile number and place. The constructor
 * takes twelve parallel lists, but getView reads only the name, mobile number and place lists.
 * Rows are recycled through convertView.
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

public class Dealer_View_Adapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater = null;
	TextView Txt_Name, Txt_Mobileno, Txt_Pleace;

	private ProgressDialog pDialog;
	NetworkUtils networkUtils;

	private ArrayList<String> Dealer_Id_List, Dealer_name_List, Dealer_mobileno_List, Dealer_order_List, Dealer_supply_List, Dealer_collection_List, Dealer_nf_List,
			Dealer_date_List, Dealer_Time_List, Dealer_place_List, Dealer_taluka_List, Dealer_district_List;

	public Dealer_View_Adapter(Activity a, ArrayList<String> id_list,ArrayList<String> name_list,ArrayList<String> mobileno_list,ArrayList<String> order_list,
			ArrayList<String> supply_list,ArrayList<String> collection_list,ArrayList<String> nf_list,ArrayList<String> date_list,ArrayList<String> time_list,
			ArrayList<String> place_list,ArrayList<String> taluka_list,ArrayList<String> district_list) {
		activity = a;
		Dealer_Id_List = id_list;

		Dealer_name_List = name_list;
		Dealer_mobileno_List = mobileno_list;
		Dealer_order_List = order_list;
		Dealer_supply_List = supply_list;
		Dealer_collection_List = collection_list;
		Dealer_nf_List = nf_list;
		Dealer_date_List = date_list;
		Dealer_Time_List = time_list;
		Dealer_place_List = place_list;
		Dealer_taluka_List = taluka_list;
		Dealer_district_List = district_list;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// The count comes from the name list, so the mobile number and place lists must have at
		// least as many entries.
		return Dealer_name_List.size();
	}

	public Object getItem(int position) {
		// Returns the boxed position itself, not a value from any list.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// A recycled row is reused when given and a layout is inflated only when convertView is
		// null. All three text views are set again on every call, so a recycled row never keeps
		// another dealer's text.
		View vi = convertView;
		networkUtils = new NetworkUtils();
		if (convertView == null)
			vi = inflater.inflate(R.layout.view_dealer, null);

		Txt_Name=(TextView)vi.findViewById(R.id.txt_name);
		Txt_Mobileno=(TextView)vi.findViewById(R.id.txt_mobileno);
		Txt_Pleace=(TextView)vi.findViewById(R.id.txt_please);

		Txt_Name.setText(Dealer_name_List.get(position));
		Txt_Mobileno.setText(Dealer_mobileno_List.get(position));
		Txt_Pleace.setText(Dealer_place_List.get(position));
		return vi;
	}
}

/*
 * Shows one row per route entry, each with a fixed "Date:" label, the entry's date and its route
 * text, drawn from three parallel lists whose row count comes from the id list.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class View_Employee_Route_Adapter extends BaseAdapter {
	private LayoutInflater inflater = null;

	private ArrayList<String> Route_Id_List;
	private ArrayList<String> Route_Date_List;
	private ArrayList<String> Route_Data_List;
	private Activity activity;
	NetworkUtils networkUtils;

	TextView Txt_Id,Txt_Date,Txt_Route,Txt_Name;

	public View_Employee_Route_Adapter(Activity a,ArrayList<String> Route_Id_List,ArrayList<String> Route_Date_List,ArrayList<String> Route_Data_List) {

		activity = a;
		this.Route_Id_List = Route_Id_List;
		this.Route_Date_List = Route_Date_List;
		this.Route_Data_List = Route_Data_List;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return Route_Id_List.size();
	}

	public Object getItem(int position) {
		// The item here is the route id string at that position.
		return Route_Id_List.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is ignored, so no state carries over
		// between rows.
		View vi = inflater.inflate(
				R.layout.view, null);
		networkUtils = new NetworkUtils();

		Txt_Id = (TextView) vi.findViewById(R.id.Txt_Id);
		Txt_Name = (TextView) vi.findViewById(R.id.Txt_Name);
		Txt_Date = (TextView) vi.findViewById(R.id.Txt_Date);
		Txt_Route = (TextView) vi.findViewById(R.id.Txt_Route);

		Txt_Id.setText("Date:");
		// Concatenating with "" turns a null entry into the text "null" instead of throwing.
		Txt_Date.setText(""+ Route_Date_List.get(position));
		Txt_Route.setText(""+ Route_Data_List.get(position));

		return vi;
	}

}

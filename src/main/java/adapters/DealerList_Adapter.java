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

/**
 * Dealer names for the pick list of Activity_ConfirmOrder. The id and name lists are parallel;
 * the screen's own item click takes the id and name at the clicked position.
 */
public class DealerList_Adapter extends BaseAdapter {

	private Activity activity;

	private LayoutInflater inflater = null;
	TextView detail_Name;

	private ArrayList<String> detail_id_list, detail_name_list;

	public DealerList_Adapter(Activity a, ArrayList<String> list_id_list, ArrayList<String> name_list) {
		activity = a;

		detail_id_list = list_id_list;
		detail_name_list = name_list;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return detail_id_list.size();
	}

	public Object getItem(int position) {
		return detail_name_list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		final View vi = inflater.inflate(R.layout.dorpdowntext, null);
		detail_Name = (TextView) vi;

		detail_Name.setText("" + detail_name_list.get(position));
		return vi;
	}
}

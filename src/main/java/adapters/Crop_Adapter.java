/*
 * Shows one croplist row per crop name from the list the caller passes in; getItem and getItemId
 * both return the position itself.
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

public class Crop_Adapter extends BaseAdapter {

	TextView Txt_CropName;
	private ArrayList<String> crop_name_list;
	private ArrayList<String> crop_id_list;
	private Activity activity;
	private LayoutInflater inflater = null;

	NetworkUtils networkUtils;
	private ProgressDialog pDialog;

	public Crop_Adapter(Activity context, ArrayList<String> crop_id_list,
			ArrayList<String> Crop_name_list) {
		activity = context;
		this.crop_id_list = crop_id_list;
		this.crop_name_list = Crop_name_list;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// The name list alone sets the row count.
		return crop_name_list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		networkUtils = new NetworkUtils();
		// A recycled view is reused as is; only a null convertView inflates a new croplist row,
		// with no parent, so the root's layout_ attributes are ignored.
		if (convertView == null)
			vi = inflater.inflate(R.layout.croplist, null);

		// No holder is cached, so the TextView is looked up again on every bind.
		Txt_CropName = (TextView) vi.findViewById(R.id.txt_cropname);
		Txt_CropName.setText(crop_name_list.get(position));

		return vi;
	}

}

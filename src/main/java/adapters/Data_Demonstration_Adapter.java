/*
 * Shows demonstration records as rows, one for each entry in promo_id_list. The name, number,
 * place and remark for each row come from four parallel lists at the same index. The id list sets
 * the row count and is what getItem returns, so the other four lists must be at least as long.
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

public class Data_Demonstration_Adapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> promo_id_list;
	private ArrayList<String> detail_number_list;
	private ArrayList<String> detail_name_list;
	private ArrayList<String> detail_nplace_list;
	private ArrayList<String> detail_remark_list;

	private LayoutInflater inflater = null;

	/**
	 * Parameters arrive as name, number, place, remark, a different order from the field
	 * declarations. Each assignment pairs a parameter with its field by name, not by position.
	 */
	public Data_Demonstration_Adapter(Activity a, ArrayList<String> promo_id,
			ArrayList<String> promo_detail_name,
			ArrayList<String> promo_detail_number,
			ArrayList<String> promo_detail_place,
			ArrayList<String> promo_detail_remark) {

		activity = a;
		promo_id_list = promo_id;
		detail_name_list = promo_detail_name;
		detail_number_list = promo_detail_number;
		detail_nplace_list = promo_detail_place;
		detail_remark_list = promo_detail_remark;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return promo_id_list.size();
	}

	public Object getItem(int position) {
		return promo_id_list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	TextView data_Name, data_Number, data_Place, data_Remark, data_ID;

	public View getView(final int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated on every call and convertView is never reused, so the shared
		// TextView fields always point at the row built last.
		View vi = inflater.inflate(R.layout.row2, null);

		data_Name = (TextView) vi.findViewById(R.id.tv_id);
		data_Name.setText("" + detail_name_list.get(position));

		data_Number = (TextView) vi.findViewById(R.id.tv_name);
		data_Number.setText("" + detail_number_list.get(position));

		data_Place = (TextView) vi.findViewById(R.id.tv_cnt_no);
		data_Place.setText("" + detail_nplace_list.get(position));

		data_Remark = (TextView) vi.findViewById(R.id.tv_collection);
		data_Remark.setText("" + detail_remark_list.get(position));
		return vi;
	}

}

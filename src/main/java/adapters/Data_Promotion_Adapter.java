/*
 * Shows promotion records as rows, one for each entry in promo_id_list. The scheme, target,
 * achievement and remark for each row come from four parallel lists at the same index. The id list
 * sets the row count and is what getItem returns, so the other four lists must be at least as
 * long.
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

public class Data_Promotion_Adapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> promo_id_list;
	private ArrayList<String> detail_target_list;
	private ArrayList<String> detail_scheme_list;
	private ArrayList<String> detail_achieve_list;
	private ArrayList<String> detail_remark_list;

	private LayoutInflater inflater = null;

	/**
	 * The second parameter is the scheme list and the third is the target list, the reverse of the
	 * field declaration order.
	 */
	public Data_Promotion_Adapter(Activity a, ArrayList<String> promo_id,
			ArrayList<String> promo_detail_scheme,
			ArrayList<String> promo_detail_target,
			ArrayList<String> promo_detail_achieve,
			ArrayList<String> promo_detail_remark) {

		activity = a;
		promo_id_list = promo_id;
		detail_scheme_list = promo_detail_scheme;
		detail_target_list = promo_detail_target;
		detail_achieve_list = promo_detail_achieve;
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

	TextView data_Scheme, data_Target, data_Achieve, data_Remark, data_ID;

	public View getView(final int position, View convertView, ViewGroup parent) {

		// Every call inflates row2 anew instead of using convertView. The scheme lands in tv_id
		// and the target in tv_name, the same ids the demonstration adapter uses for name and
		// number.
		View vi = inflater.inflate(R.layout.row2, null);

		data_Scheme = (TextView) vi.findViewById(R.id.tv_id);
		data_Scheme.setText("" + detail_scheme_list.get(position));

		data_Target = (TextView) vi.findViewById(R.id.tv_name);
		data_Target.setText("" + detail_target_list.get(position));

		data_Achieve = (TextView) vi.findViewById(R.id.tv_cnt_no);
		data_Achieve.setText("" + detail_achieve_list.get(position));

		data_Remark = (TextView) vi.findViewById(R.id.tv_collection);
		data_Remark.setText("" + detail_remark_list.get(position));
		return vi;
	}

}

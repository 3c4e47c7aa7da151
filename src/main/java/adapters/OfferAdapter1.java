/*
 * Lists offers from four parallel string lists, where index i of each list describes the same
 * offer, in the notification row layout. getCount takes its size from co_date_list alone, so the
 * offer and image lists must be at least as long or getView throws IndexOutOfBoundsException.
 * Images are loaded with Picasso into each row's ImageView.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class OfferAdapter1 extends BaseAdapter {
	JSONObject jobj = null;
	private Activity activity;
	
	private ArrayList<String> co_id_list;
	private ArrayList<String> co_offer_list;
	private ArrayList<String> co_date_list;
	private ArrayList<String> co_image_list;
	
	/**
	 * Shared across calls: getView overwrites it with the current row's holder each time, so it is
	 * only meaningful during that call.
	 */
	ViewHolder holder;
	TextView number;
	String numberlist, leader_name1, leader_id1,img;

	ImageView imageview,image;

	/**
	 * Per instance, obtained from the Activity passed to the constructor.
	 */
	private LayoutInflater inflater = null;

	public OfferAdapter1(Activity first,
			ArrayList<String> co_id_list,
			ArrayList<String> co_offer_list,
			ArrayList<String> co_date_list,
			ArrayList<String> co_image_list) {
		this.activity = first;
		this.co_id_list = co_id_list;
		this.co_offer_list = co_offer_list;
		this.co_date_list = co_date_list;
		this.co_image_list = co_image_list;
		
		inflater = (LayoutInflater) activity
				.getSystemService(first.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// An empty co_date_list gives an empty list, whatever the other lists hold.
		return co_date_list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than an offer; callers read the data by indexing the
		// lists.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {

			holder = new ViewHolder();

			// Inflated without a parent, so the root's layout parameters from the XML are not
			// applied.
			vi = inflater.inflate(R.layout.notification_row, null);
			holder.txtnotice = (TextView) vi.findViewById(R.id.txtnotice);
			holder.txt_date = (TextView) vi.findViewById(R.id.txt_date);
			holder.img=(ImageView)vi.findViewById(R.id.img_notify);
			
			
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		holder.txtnotice.setText(""
				+ co_offer_list.get(position));

		holder.txt_date.setText(""
				+ co_date_list.get(position));
		
		// Picasso cancels an earlier load still pending for the same ImageView, so a recycled row
		// shows this position's image.
		Picasso.with(activity).load(co_image_list.get(position)).into(holder.img);
		
		return vi;
	}

	static class ViewHolder {

		TextView txtnotice, txt_date;
		ImageView img;
		

	}
}

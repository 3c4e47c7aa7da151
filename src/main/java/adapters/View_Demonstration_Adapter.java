/*
 * Backs a list of demonstrations from four parallel lists, one row per entry of the id list, each
 * row showing the id, from, to and date text. getView ignores the recycled view and inflates a
 * fresh row layout on every call.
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

public class View_Demonstration_Adapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater = null;

	/**
	 * Shared fields overwritten on each getView call; after binding they point at the last row
	 * built.
	 */
	TextView demo_ID,demo_From,demo_To,demo_Date;
	private ArrayList<String> demo_id_list = null;
	private ArrayList<String> demo_from_list = null;
	private ArrayList<String> demo_to_list = null;
	private ArrayList<String> demo_date_list = null;



	/**
	 * The lists are stored by reference; from, to and date must each be at least as long as the id
	 * list.
	 */
	public View_Demonstration_Adapter(Activity a,ArrayList<String> demoid,ArrayList<String> demofrom,ArrayList<String> demoto,ArrayList<String> demodate) {
		activity = a;
		demo_id_list=demoid;
		demo_from_list=demofrom;
		demo_to_list=demoto;
		demo_date_list=demodate;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return demo_id_list.size();
	}

	/**
	 * Returns the id string for the row, whereas getItemId returns the position.
	 */
	public Object getItem(int position) {
		return demo_id_list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View reuseableView, ViewGroup arg2) {
		// Inflating with a null parent means the row layout's root layout_* attributes are not
		// applied.
		View vi = inflater.inflate(R.layout.report_item_row1, null);

		demo_ID = (TextView)vi.findViewById(R.id.tv_id);
		// The empty-string concatenation turns a null entry into the text "null" rather than
		// throwing.
		demo_ID .setText(""+demo_id_list.get(position));

		demo_From= (TextView)vi.findViewById(R.id.tv_name);
		demo_From .setText(""+demo_from_list.get(position));

		demo_To= (TextView)vi.findViewById(R.id.tv_cnt_no);
		demo_To .setText(""+demo_to_list.get(position));

		demo_Date = (TextView)vi.findViewById(R.id.tv_collection);
		demo_Date.setText(""+demo_date_list.get(position));



		return vi;
	}
	}

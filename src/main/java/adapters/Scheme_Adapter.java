/*
 * Lists schemes from parallel lists indexed by row position: each row shows a one-based serial
 * number, the name and the start and end dates. A tap on a row opens View_Scheme and passes that
 * scheme's image path and name as extras. The row count comes from the id list.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.View_Scheme;

import java.util.ArrayList;

public class Scheme_Adapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<String> Scheme_Name_List;
	private ArrayList<String> Scheme_Id_List;
	private ArrayList<String> Scheme_Start_Date;
	private ArrayList<String> Scheme_End_List;
	private ArrayList<String> Scheme_Image_List;
	private LayoutInflater inflater = null;
	NetworkUtils networkUtils;
	/**
	 * Point at the views of the row bound last; each getView call reassigns them.
	 */
	TextView Txt_Enddate, Txt_Startdate, Txt_Name, Txt_Id;

	/**
	 * The id list comes first and the name list second, which differs from the field order above.
	 */
	public Scheme_Adapter(Activity a, ArrayList<String> Scheme_Id_List,
			ArrayList<String> Scheme_Name_List,
			ArrayList<String> Scheme_Start_Date,
			ArrayList<String> Scheme_End_List,
			ArrayList<String> Scheme_Image_List) {
		activity = a;
		this.Scheme_Id_List = Scheme_Id_List;
		this.Scheme_Name_List = Scheme_Name_List;
		this.Scheme_Start_Date = Scheme_Start_Date;
		this.Scheme_End_List = Scheme_End_List;
		this.Scheme_Image_List = Scheme_Image_List;
		inflater = (LayoutInflater) a
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return Scheme_Id_List.size();
	}

	public Object getItem(int position) {
		return Scheme_Id_List.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call; convertView is never reused.
		View vi = inflater.inflate(R.layout.scheme, null);
		networkUtils = new NetworkUtils();

		Txt_Enddate = (TextView) vi.findViewById(R.id.Txt_Enddate);
		Txt_Startdate = (TextView) vi.findViewById(R.id.Txt_Startdate);
		Txt_Name = (TextView) vi.findViewById(R.id.Txt_Name);
		Txt_Id = (TextView) vi.findViewById(R.id.Txt_Id);
		// The serial is position plus one, so the first row shows 1; the scheme ids themselves are
		// not displayed.
		Txt_Id.setText("" + (position + 1));

		Txt_Name.setText("" + Scheme_Name_List.get(position));
		Txt_Startdate.setText("" + Scheme_Start_Date.get(position));
		Txt_Enddate.setText("" + Scheme_End_List.get(position));

		// The whole row is clickable; Scheme_Image_List must be at least as long as the id list,
		// or the click throws IndexOutOfBoundsException.
		vi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, View_Scheme.class);
				intent.putExtra("Image_Path", Scheme_Image_List.get(position));
				intent.putExtra("Name", Scheme_Name_List.get(position));
				activity.startActivity(intent);
			}
		});

		return vi;
	}

}

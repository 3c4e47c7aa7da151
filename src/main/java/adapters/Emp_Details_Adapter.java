/*
 * Lists employees from parallel id and name lists, showing a serial number and name per row. The
 * info icon opens Activity_Emp_Profile and the dealer icon opens Activity_Dealer_List, each
 * passing the row's id as EMP_ID.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_Dealer_List;
import com.solnevo.flyct.greentechlab.Activity_Emp_Profile;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Emp_Details_Adapter extends BaseAdapter
{
	private Activity activity;
	private ArrayList<String> detail_id_list;
	private ArrayList<String> detail_name_list;
	private LayoutInflater inflater = null;
	TextView detail_ID,detail_Name;

	ImageView img_Info,img_Ddealer;


	public Emp_Details_Adapter(Activity activity,ArrayList<String> detail_id_list,ArrayList<String> detail_name_list)
	{
		this.activity = activity;
		this.detail_id_list = detail_id_list;
		this.detail_name_list = detail_name_list;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount()
	{
		// The id list sets the row count, so the name list must be at least as long.
		return detail_id_list.size();
	}

	public Object getItem(int position)
	{
		// Returns the employee id string at this position, unlike getItemId, which returns the
		// position.
		return detail_id_list.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}


	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// Inflates a new row on every call and ignores convertView, so no state from a recycled
		// row can carry over.
		View vi = inflater.inflate(R.layout.emp_details_item_row, null);

		detail_ID = (TextView) vi.findViewById(R.id.tv_id);
		detail_Name = (TextView) vi.findViewById(R.id.tv_name);

		img_Info = (ImageView) vi.findViewById(R.id.img_info);
		img_Ddealer = (ImageView) vi.findViewById(R.id.img_dealer);

		// Shows position + 1 as the serial number, not the employee id.
		detail_ID.setText(""+(position+1));


		detail_Name.setText(""+detail_name_list.get(position));

		// Both listeners capture position and read the id when tapped, so they follow the list's
		// contents at tap time.
		img_Info.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(activity,Activity_Emp_Profile.class);
				intent.putExtra("EMP_ID", detail_id_list.get(position));
				activity.startActivity(intent);

			}
		});
		img_Ddealer.setOnClickListener(new View.OnClickListener() 
		{


			@Override
			public void onClick(View v) 
			{
				Intent intent = new Intent(activity,Activity_Dealer_List.class);
				intent.putExtra("EMP_ID", detail_id_list.get(position));
				activity.startActivity(intent);

			}
		});

		return vi;
	}
}

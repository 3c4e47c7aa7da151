/*
 * Lists projected tour entries from parallel string lists and lets the user delete one from the
 * local tourReport table. Position pos reads the same index from each list. uId gives the row
 * count and the record id, so the date, place, purpose and serial-number lists need at least as
 * many entries. A delete click stores the row's id, then a Yes/No popup removes that row and
 * finishes the hosting activity.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import database.SqlDbHelper;

import java.util.ArrayList;

public class Projected_Tour_Adapter extends BaseAdapter{
	private ArrayList<String> uId,tourDate,tourPlace,tourPlace_id,tourPurpose,Sr_No_List;
	private Activity activity;
	private Context mContext;
	private SqlDbHelper mHelper;
	private SQLiteDatabase dataBase;
	/**
	 * Id picked by the last delete click. The Yes handler reads it when pressed, so it is set
	 * before the dialog opens.
	 */
	String Record_Id;
	public Projected_Tour_Adapter(Activity a, ArrayList<String> result,ArrayList<String> date,
						  ArrayList<String> place,ArrayList<String> place_id,ArrayList<String> purpose,
						  ArrayList<String> list) {
		activity = a;
		uId = result;
		tourDate = date;
		tourPlace = place;
		tourPlace_id=place_id;
		tourPurpose = purpose;
		Sr_No_List = list;

	}
	public int getCount() {
		return uId.size();
	}
	/**
	 * No item objects or stable ids are exposed; rows are addressed only by position.
	 */
	public Object getItem(int position) {
		return null;
	}
	public long getItemId(int position) {
		return 0;
	}
	public View getView(final int pos, View child, ViewGroup parent) {
		Holder mHolder;
		// A new helper is built on every bind and kept in mHelper, which the delete dialog later
		// uses to get a writable database.
		mHelper=new SqlDbHelper(activity);
		LayoutInflater mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (child == null) {
			child = mInflater.inflate(R.layout.proj_tour_report_item_row, null);
			mHolder = new Holder();
			mHolder.tv_id = (TextView) child.findViewById(R.id.tv_id);
			mHolder.tv_Name = (TextView) child.findViewById(R.id.tv_name);
			mHolder.tv_Target = (TextView) child.findViewById(R.id.tv_cnt_no);
			mHolder.Btn_Delete = (Button) child.findViewById(R.id.Btn_Delete);
			mHolder.tv_Achievement = (TextView) child.findViewById(R.id.tv_collection);
			child.setTag(mHolder);
		} else {
			mHolder = (Holder) child.getTag();
		}
		// Serial number, date, place and purpose fill tv_id, tv_name, tv_cnt_no and tv_collection
		// in that order.
		mHolder.tv_id.setText(""+Sr_No_List.get(pos));
		mHolder.tv_Name.setText(tourDate.get(pos));
		mHolder.tv_Target.setText(tourPlace.get(pos));
		mHolder.tv_Achievement.setText(tourPurpose.get(pos));
		mHolder.Btn_Delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Record_Id=uId.get(pos);
				Delete_Tour_Report("Do you want to delete this record ?");
			}
		});

		return child;
	}

	public class Holder {
		TextView tv_id;
		TextView tv_Name;
		TextView tv_Target;
		TextView tv_Achievement;
		Button Btn_Delete;
	}
	void Delete_Tour_Report(String msg) {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		dialogButton.setText("Yes");
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setText("No");
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dataBase = mHelper.getWritableDatabase();
				// Deletes rows whose id column equals Record_Id, closes the database and finishes
				// the activity. The in-memory lists are left unchanged, so the row disappears only
				// when the list is loaded again.
				dataBase.delete("tourReport","id=?",new String[]{Record_Id});
				dataBase.close();
				activity.finish();
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

}

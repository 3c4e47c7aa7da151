/*
 * Lists promotion records from parallel string lists and offers edit and delete on each row.
 * Position pos reads the same index from every list, with uId giving the row count and the record
 * id. Edit passes all seven values for that position to Edit_Promotion_Activity as intent extras.
 * Delete asks through a Yes/No popup, removes the row from the local promotion table and restarts
 * Activity_Field_Promotion to show the shorter list.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_Field_Promotion;
import com.solnevo.flyct.greentechlab.Edit_Promotion_Activity;
import com.solnevo.flyct.greentechlab.R;

import database.SqlDbHelper;

import java.util.ArrayList;

public class Promotion_Adapter extends BaseAdapter{
	private ArrayList<String> uId,promoScheme,promoTarget,promoAchievement,promoFromdate,promoTodate,promoRemark;
	private Activity activity;
	private Context mContext;
	private SqlDbHelper mHelper;
	private SQLiteDatabase dataBase;
	/**
	 * Id picked by the last delete click; the Yes handler reads it after the dialog opens.
	 */
	String Record_Id;
	/**
	 * The third list becomes promoAchievement and the fourth becomes promoTarget, so callers must
	 * pass achievement before target.
	 */
	public Promotion_Adapter(Activity a, ArrayList<String> result,ArrayList<String> scheme,
						  ArrayList<String> achievement,ArrayList<String> target,ArrayList<String> fromdate,
						  ArrayList<String> todate,ArrayList<String> remark) {
		activity = a;
		uId = result;
		promoScheme = scheme;
		promoTarget = target;
		promoAchievement=achievement;
		promoFromdate = fromdate;
		promoTodate=todate;
		promoRemark=remark;
	}
	public int getCount() {
		return uId.size();
	}
	public Object getItem(int position) {
		return null;
	}
	public long getItemId(int position) {
		return 0;
	}
	public View getView(final int pos, View child, ViewGroup parent) {
		Holder mHolder;
		// A new helper is built on every bind and kept for the delete dialog's database access.
		mHelper=new SqlDbHelper(activity);
		LayoutInflater mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (child == null) {
			child = mInflater.inflate(R.layout.report_item_row, null);
			mHolder = new Holder();
			mHolder.tv_id = (TextView) child.findViewById(R.id.tv_id);
			mHolder.tv_Name = (TextView) child.findViewById(R.id.tv_name);
			mHolder.tv_Target = (TextView) child.findViewById(R.id.tv_cnt_no);
			// The delete and edit controls are held as TextView, so the layout can use any
			// TextView subclass for them.
			mHolder.Btn_Delete = (TextView) child.findViewById(R.id.Btn_Delete);
			mHolder.Btn_Edit = (TextView) child.findViewById(R.id.Btn_Edit);
			child.setTag(mHolder);
		} else {
			mHolder = (Holder) child.getTag();
		}
		// Only id, scheme and target are shown. The other lists are read only when Edit is
		// pressed.
		mHolder.tv_id.setText(uId.get(pos));
		mHolder.tv_Name.setText(promoScheme.get(pos));
		mHolder.tv_Target.setText(promoTarget.get(pos));
		mHolder.Btn_Delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Record_Id=uId.get(pos);
				Delete_Promotion("Do you want to delete this record ?");
			}
		});
		mHolder.Btn_Edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(activity,Edit_Promotion_Activity.class);
				// Extra keys repeat the field names, and the receiving activity has to read these
				// exact keys.
				intent.putExtra("uId",uId.get(pos));
				intent.putExtra("promoScheme",promoScheme.get(pos));
				intent.putExtra("promoTarget",promoTarget.get(pos));
				intent.putExtra("promoAchievement",promoAchievement.get(pos));
				intent.putExtra("promoFromdate",promoFromdate.get(pos));
				intent.putExtra("promoTodate",promoTodate.get(pos));
				intent.putExtra("promoRemark",promoRemark.get(pos));
				activity.startActivity(intent);
			}
		});
		return child;
	}

	public class Holder {
		TextView tv_id;
		TextView tv_Name;
		TextView tv_Target;
		TextView tv_Achievement;
		TextView Btn_Delete,Btn_Edit;
	}

	void Delete_Promotion(String msg) {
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
				// Matches on the _id column. It then opens a new Activity_Field_Promotion and
				// finishes this one, so the list is built again from the table.
				dataBase.delete("promotion","_id=?",new String[]{Record_Id});
				dataBase.close();
				Intent intent=new Intent(activity,Activity_Field_Promotion.class);
				activity.startActivity(intent);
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

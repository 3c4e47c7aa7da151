/*
 * Lists farmer report records, showing the id, name and contact number for each row from parallel
 * string lists owned by the caller. Each row's views are cached in a Holder stored in the view's
 * tag, so recycled rows skip the lookups. Edit starts Edit_Farmer_Report with the row's id under
 * the "Id" extra and finishes this activity. Delete records the id in the shared Farmer_Id field
 * and shows a custom Yes/No dialog. Yes deletes the record through SQLiteAdapter and restarts
 * Activity_Report with a "Status" extra of "2".
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_Report;
import com.solnevo.flyct.greentechlab.Edit_Farmer_Report;
import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;

import java.util.ArrayList;

public class Farmer_Report_Adapter extends BaseAdapter {
	
    /**
     * Caches one row's views; created once for each inflated view and kept with setTag.
     */
    public class Holder {
        TextView tv_Name,tv_phone,tv_Collection,tv_id,Btn_Delete,Btn_Edit;
    }
    
    private Activity activity;
    private ArrayList<String> Farmer_Id_List,Farmer_Name_List,Farmer_Contactno_List,Farmer_Remark_List,Farmer_District_List,Farmer_Taluka_List,Farmer_Place_List,Farmer_Crop_List,Farmer_Ace_List,Farmer_Nf_List,Farmer_Dateist;
    SQLiteAdapter dbhleper;
    /**
     * Set by a Delete click and read later by the dialog's Yes handler.
     */
    String Farmer_Id;
    
    // Constructor
    public Farmer_Report_Adapter(Activity context,ArrayList<String> Farmer_Id_List,ArrayList<String> Farmer_Name_List,ArrayList<String> Farmer_Contactno_List,ArrayList<String> Farmer_Remark_List,ArrayList<String> Farmer_District_List,ArrayList<String> Farmer_Taluka_List,ArrayList<String> Farmer_Place_List,ArrayList<String> Farmer_Crop_List,ArrayList<String> Farmer_Ace_List,ArrayList<String> Farmer_Nf_List,ArrayList<String> Farmer_Dateist) {
        activity = context;
        this.Farmer_Id_List=Farmer_Id_List;
        this.Farmer_Name_List=Farmer_Name_List;
        this.Farmer_Contactno_List=Farmer_Contactno_List;
        this.Farmer_Remark_List=Farmer_Remark_List;
        this.Farmer_District_List=Farmer_District_List;
        this.Farmer_Taluka_List=Farmer_Taluka_List;
        this.Farmer_Place_List=Farmer_Place_List;
        this.Farmer_Crop_List=Farmer_Crop_List;
        this.Farmer_Ace_List=Farmer_Ace_List;
        this.Farmer_Nf_List=Farmer_Nf_List;
        this.Farmer_Dateist=Farmer_Dateist;
    }
 
    @Override
    public int getCount() {
        // The name list sets the count; the id and contact lists must have at least as many
        // entries.
        return Farmer_Name_List.size();
    }
 
    @Override
    public Object getItem(int position) {
        return null;
    }
 
    @Override
    public long getItemId(int position) {
        return 0;
    }
 
    @Override
    public View getView(final int pos, View child, ViewGroup parent) {
        Holder mHolder;
        LayoutInflater layoutInflater;
        // A new helper is made on every bind; the delete dialog uses the most recent one.
        dbhleper=new SQLiteAdapter(activity);
 
        
        if (child == null) {
            layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            child = layoutInflater.inflate(R.layout.report_item_row, null);
            mHolder = new Holder();
            mHolder.tv_id = (TextView) child.findViewById(R.id.tv_id);
            mHolder.tv_Name = (TextView) child.findViewById(R.id.tv_name);
           
            mHolder.tv_phone = (TextView) child.findViewById(R.id.tv_cnt_no);
            mHolder.Btn_Delete = (TextView) child.findViewById(R.id.Btn_Delete);
            mHolder.Btn_Edit = (TextView) child.findViewById(R.id.Btn_Edit);
            child.setTag(mHolder);
        } else {
            // A recycled view already carries its Holder, so the lookups above run only once per
            // inflated row.
            mHolder = (Holder) child.getTag();
        }
 
        //Set Data To Text View
        mHolder.tv_id.setText(Farmer_Id_List.get(pos));
        mHolder.tv_Name.setText(Farmer_Name_List.get(pos));
        mHolder.tv_phone.setText(Farmer_Contactno_List.get(pos));
        
        // Both listeners are replaced on every bind, so a reused row acts on its current pos and
        // not on the one it showed before.
        mHolder.Btn_Delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Farmer_Id=Farmer_Id_List.get(pos);
				Delete_Farmer_Report("Do you want to delete this record ?");
				
			}
		});
        
        mHolder.Btn_Edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent i=new Intent(activity,Edit_Farmer_Report.class);
				// The edit screen receives only the row's id, under the key "Id".
				i.putExtra("Id",Farmer_Id_List.get(pos));
				activity.startActivity(i);
				activity.finish();
			}
		});
        
        return child;
 
    }
    
    /**
     * Builds a Dialog from popup_window and relabels its close and cancel buttons as Yes and No.
     * Because setCancelable(false) is set, back press or an outside tap does not dismiss it, so
     * the user must pick one.
     */
    void Delete_Farmer_Report(String msg) {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);

		dialog.setContentView(R.layout.popup_window);

		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText(""+msg);
		

		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		 dialogButton.setText("Yes");

		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		 cancel.setText("No");
		// "Yes" deletes the record and reopens the report screen
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The database is opened only around the single delete, then closed before the
				// screen is restarted.
				dbhleper.openToRead();
				 dbhleper.delete_One_Farmer_Report(Farmer_Id);
				dbhleper.close();
                activity.finish();
				Intent i=new Intent(activity,Activity_Report.class);
		         i.putExtra("Status", "2");
				activity.startActivity(i);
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

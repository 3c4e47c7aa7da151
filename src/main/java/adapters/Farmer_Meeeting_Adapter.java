/*
 * Shows farmer-meeting records as list rows drawn from six parallel string lists indexed by
 * position, each row with a serial number, name, mobile number and an underlined Delete label.
 * Tapping a row opens a dialog showing the name, mobile, crop, acreage and place at that position.
 * Tapping Delete stores the row's id in the shared Farmer_Id field and asks for confirmation. On
 * Yes the record is removed through SQLiteAdapter, the hosting activity finishes and
 * Add_Farmer_Meeting starts, so the list is rebuilt from the database rather than updated in
 * place.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Add_Farmer_Meeting;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;

import java.util.ArrayList;

public class Farmer_Meeeting_Adapter extends BaseAdapter{
    private Activity activity;
    private ArrayList<String> Farmer_Id_list,Farmer_Name_list,Farmer_Mobileno_list,Farmer_Crop_list,Farmer_Acerage_list,Farmer_Place_list;
    private LayoutInflater inflater=null;
    private AlertDialog dialog;
    /**
     * Overwritten on every getView call, so these point only at the most recently bound row; the
     * click handlers rely on the captured position instead.
     */
    TextView Txt_Srno,Txt_Name,Txt_Mobile_No,Btn_Delete;
    /**
     * Written by a Delete click just before the confirmation is shown, and read later by its Yes
     * handler.
     */
    String Farmer_Id;
    
    /**
     * Recreated on each getView call; the Yes handler uses whichever instance was made last.
     */
    SQLiteAdapter adapter;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
	

	public  Farmer_Meeeting_Adapter(Activity a,  ArrayList<String> Farmer_Id_list,ArrayList<String> Farmer_Name_list,  ArrayList<String> Farmer_Mobileno_list,  ArrayList<String> Farmer_Crop_list,  ArrayList<String> Farmer_Acerage_list,  ArrayList<String> Farmer_Place_list) {
        activity = a;
        this.Farmer_Id_list=Farmer_Id_list;
        this.Farmer_Name_list=Farmer_Name_list;
        this.Farmer_Mobileno_list=Farmer_Mobileno_list;
        this.Farmer_Crop_list=Farmer_Crop_list;
        this.Farmer_Acerage_list=Farmer_Acerage_list;
        this.Farmer_Place_list=Farmer_Place_list;
        
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);}

    public int getCount() {
        // The name list sets the count, so the id, mobile, crop, acreage and place lists must be
        // at least as long.
        return Farmer_Name_list.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        networkUtils=new NetworkUtils();
        adapter=new SQLiteAdapter(activity);
        if(convertView==null)
            vi = inflater.inflate(R.layout.farmer_meeting, null);
        
        String delete = "Delete";
		 SpannableString str = new SpannableString(delete);
		 // The underline covers the whole word, from index 0 to its length of 6.
		 str.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_PARAGRAPH);
		 
		 Txt_Srno=(TextView)vi.findViewById(R.id.Txt_Srno);
		 Txt_Name=(TextView)vi.findViewById(R.id.Txt_Name);
	     Txt_Mobile_No=(TextView)vi.findViewById(R.id.Txt_Mobile_No);
	   	 
	     Btn_Delete=(TextView)vi.findViewById(R.id.Btn_Delete);
         Btn_Delete.setText(str);
         
         Txt_Name.setText(Farmer_Name_list.get(position));
         // Serial numbers are 1-based: position 0 shows 1, position 4 shows 5.
         Txt_Srno.setText(""+(position+1));
         Txt_Mobile_No.setText(Farmer_Mobileno_list.get(position));
         
         // Listeners are attached again on every bind, so a recycled view always acts on the
         // position it now shows.
         Btn_Delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The id is captured now because the confirmation's Yes handler runs later and
				// reads only this field.
				Farmer_Id=Farmer_Id_list.get(position);
				Delete_Farmer_Meeting("Are you Sure to delete this record..?");

			}
		});
       
        vi.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
 				builder.setView(R.layout.farmer);
 				dialog = builder.create();
 				// show() has to run before the lookups below, because the dialog installs the
 				// farmer layout only when it is first shown; before that findViewById finds
 				// nothing.
 				dialog.show();
 				
 				 TextView Txt_Name=(TextView) dialog.findViewById(R.id.Txt_Name);
 		         TextView Txt_Mobileno=(TextView) dialog.findViewById(R.id.Txt_Mobileno);
 		         TextView Txt_Crop=(TextView) dialog.findViewById(R.id.Txt_Crop);
 		         TextView Txt_Acerage=(TextView) dialog.findViewById(R.id.Txt_Acerage);
 		         TextView Txt_Place=(TextView) dialog.findViewById(R.id.Txt_Place);
 		        
 		         
 		        
 		         Txt_Name.setText(""+Farmer_Name_list.get(position));
 		         Txt_Mobileno.setText(""+Farmer_Mobileno_list.get(position));
 		         Txt_Crop.setText(""+Farmer_Crop_list.get(position));
 		         Txt_Acerage.setText(""+Farmer_Acerage_list.get(position));
 		         Txt_Place.setText(""+Farmer_Place_list.get(position));
 		       
 				
 				Button dialogButton = (Button) dialog.findViewById(R.id.close);
 	 			dialogButton.setOnClickListener(new View.OnClickListener() {
 	 				@Override
 	 				public void onClick(View v) {
 	 					// Close dialog
 	 					dialog.dismiss();
 	 				}
 	 			});
 				dialog.show();
 				
 			}
 		});

      return vi;
    }
    
    /**
     * Shows a Yes/No confirmation with msg as its text. Yes deletes the record whose id is in
     * Farmer_Id, and No only closes the dialog.
     */
    void Delete_Farmer_Meeting(String msg) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity);
		myAlertDialog.setMessage(""+msg);
		
		myAlertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// The database is opened just for this delete and closed right after it.
						adapter.openToRead();
						adapter.delete_One_Farmer_Meeting(Farmer_Id);
						adapter.close();
				    	// Finishing and restarting Add_Farmer_Meeting makes the screen reload, so
				    	// this adapter's lists are never edited after a delete.
				    	activity.finish();
				    	Intent intent=new Intent(activity,Add_Farmer_Meeting.class);
				    	activity.startActivity(intent);
						
					}
				});
		myAlertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
		myAlertDialog.show();
	}

}

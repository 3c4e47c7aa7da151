/*
 * Shows the points of a tour report, one row per tour id with serial number, date and place, plus
 * buttons to read the purpose, delete the point or edit it. Delete goes through a confirmation
 * dialog, after which the Delete_Tour_Report task posts the id held in Pt_Id to a web service and
 * stores the returned status in Result. onPostExecute then picks a success dialog that moves to
 * Check_Report or a failure dialog that only closes. Pt_Id, Result and pDialog are fields shared
 * between rows, dialogs and the task, so the delete click must set Pt_Id before the task reads it.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Check_Report;
import com.solnevo.flyct.greentechlab.Edit_Rejected_Tour_Report1;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class View_Tour_Details_Adapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> Sr_No_list;
	private ArrayList<String> Tour_id_list;
	private ArrayList<String> Tour_date_list;
	private ArrayList<String> Tour_place_list;
	private ArrayList<String> Tour_purpose_list;
	TextView Txt_Srno;
	TextView Txt_Date;
	TextView Txt_Place;
	Button Btn_purpose;
	Button Btn_Delete;
	Button Btn_Edit;
	/**
	 * Point id the delete task sends; every getView overwrites it and every delete click resets it
	 * to that row's id.
	 */
	String Pt_Id;
	/**
	 * Holds the "status" string of the last delete response; it keeps its previous value, null at
	 * first, when the request or parsing fails.
	 */
	String Result;
	String emp_ID;
	String Designation;
	 SQLiteAdapter dbhandle;
	private ProgressDialog pDialog;
	private LayoutInflater inflater = null;
	NetworkUtils networkUtils;

	public View_Tour_Details_Adapter(Activity a, ArrayList<String> Sr_no_list,ArrayList<String> tour_id_list, ArrayList<String> tour_date_list,ArrayList<String> tour_place_list, ArrayList<String> Purpose_list) {
		activity = a;
		Sr_No_list = Sr_no_list;
		Tour_id_list = tour_id_list;
		Tour_date_list = tour_date_list;
		Tour_place_list = tour_place_list;
		Tour_purpose_list = Purpose_list;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return Tour_id_list.size();
	}

	public Object getItem(int position) {
		return Tour_id_list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new NetworkUtils is created on every bind; the delete task uses whichever instance the
		// field holds when it runs.
		networkUtils = new NetworkUtils();
		// Load the logged-in user's id and designation from the local database
		dbhandle = new SQLiteAdapter(activity);
		dbhandle.openToRead();
		ArrayList<User> userdata = dbhandle.retrieveAllUser();
		// Overwrites emp_ID and Designation on each pass, so only the last stored user's values
		// remain.
		for (int i = 0; i < userdata.size(); i++) {
		emp_ID = userdata.get(i).getCust_id();
     	Designation = userdata.get(i).getDesignation();
		System.out.println("####Designation===" + Designation);
		}
		dbhandle.close();
		
		View vi = inflater.inflate(R.layout.tour_details, null);
		SpannableString str = new SpannableString("Purpose");
		str.setSpan(new UnderlineSpan(), 0, str.length(),
		Spannable.SPAN_POINT_MARK_MASK);

		Txt_Srno = (TextView) vi.findViewById(R.id.txt_srno);
		Txt_Date = (TextView) vi.findViewById(R.id.txt_date);
		Txt_Place = (TextView) vi.findViewById(R.id.txt_place);
		Btn_purpose = (Button) vi.findViewById(R.id.Btn_purpose);
		Btn_Delete = (Button) vi.findViewById(R.id.Btn_action1);
		Btn_Edit = (Button) vi.findViewById(R.id.Btn_action2);
		

		Txt_Srno.setText(Sr_No_list.get(position));
		Txt_Date.setText(Tour_date_list.get(position));
		Txt_Place.setText(Tour_place_list.get(position));
		// After binding, Pt_Id holds the id of the last row bound, which is why the delete handler
		// assigns it again for its own position.
		Pt_Id = Tour_id_list.get(position);

		Btn_Delete.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
		// Delete the record of the row that was clicked
		Pt_Id = Tour_id_list.get(position);
		alertMessage("Are You Delete This Tour Report Record ?");
		System.out.println("######====Are You Delete This Tour Report Record ?");
		}
		});

		Btn_purpose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same pattern as the remark dialog in the tour list: the dialog is kept in a
				// shared field and the Ok handler dismisses whatever that field holds.
				dialog = new Dialog(activity, android.R.style.Theme_Translucent);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setCancelable(true);
				dialog.setContentView(R.layout.dialog1);

				Txt_Purpose = (TextView) dialog.findViewById(R.id.txt_purpose);
				Txt_Purpose.setText(Tour_purpose_list.get(position));

				Btn_Ok = (Button) dialog.findViewById(R.id.Btn_Ok);

				Btn_Ok.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});
		
		Btn_Edit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity,Edit_Rejected_Tour_Report1.class);
				// The point id is sent under the key "ptd", and finish() closes this screen so
				// going back does not return to the stale list.
				intent.putExtra("ptd",Tour_id_list.get(position));
			
				activity.startActivity(intent);
				
				activity.finish();
				
			}
		});

		return vi;
		
	}
	
	

	Button Btn_Ok;
	TextView Txt_Purpose;
	Dialog dialog;
	



	
void alertMessage(String msg)
{
	// The confirmation dialog cannot be cancelled, so the user must press close, which starts the
	// delete, or cancel, which only dismisses it.
	final Dialog dialog = new Dialog(activity);
	dialog.setTitle("Welcome");
	dialog.setCancelable(false);
	dialog.setContentView(R.layout.popup_window);
	TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
	text.setText(""+msg);
	Button dialogButton = (Button) dialog.findViewById(R.id.close);
	 Button cancel = (Button) dialog.findViewById(R.id.cancel);
	cancel.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	});
	dialogButton.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			// execute() runs onPreExecute at once on this thread, so the progress dialog appears
			// before this confirmation dialog closes.
			new Delete_Tour_Report().execute();
			
			dialog.dismiss();

		}
	});

	dialog.show();
}
/**
 * Success dialog with cancel hidden; its only button opens Check_Report and finishes the current
 * activity.
 */
void alertMessage2(String msg)
{
	final Dialog dialog = new Dialog(activity);
	dialog.setTitle("Welcome");
	dialog.setCancelable(false);
	dialog.setContentView(R.layout.popup_window);
	TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
	text.setText(""+msg);
	Button dialogButton = (Button) dialog.findViewById(R.id.close);
	 Button cancel = (Button) dialog.findViewById(R.id.cancel);
	 cancel.setVisibility(View.GONE);
	cancel.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	});
	dialogButton.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity,Check_Report.class);
			activity.startActivity(intent);
			activity.finish();
				
			dialog.dismiss();

		}
	});

	dialog.show();
}
/**
 * Failure dialog with cancel hidden; its button only dismisses it and leaves the list unchanged.
 */
void alertMessage3(String msg)
{
	final Dialog dialog = new Dialog(activity);
	dialog.setTitle("Welcome");
	dialog.setCancelable(false);
	dialog.setContentView(R.layout.popup_window);
	TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
	text.setText(""+msg);
	Button dialogButton = (Button) dialog.findViewById(R.id.close);
	 Button cancel = (Button) dialog.findViewById(R.id.cancel);
	 cancel.setVisibility(View.GONE);
	cancel.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	});
	dialogButton.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			dialog.dismiss();

		}
	});

	dialog.show();
}

/**
 * Runs the delete off the UI thread: a modal progress dialog kept in pDialog is shown first, the
 * request is made in the background, and pDialog is dismissed before the result dialog is chosen.
 */
private class Delete_Tour_Report extends AsyncTask<Void, Void, Void> {
	JSONObject data;
	@Override
	protected void onPreExecute() {
	
		super.onPreExecute();
		// The progress dialog is indeterminate and not cancelable, so the user waits until
		// onPostExecute dismisses it.
		pDialog = ProgressDialog.show(activity, "", "Please Wait", true, false);
		
	}

	@Override
	protected Void doInBackground(Void... params) {
		 List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			try {
				nameValuePair.add(new BasicNameValuePair("ptd_id",Pt_Id));
				
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			 try {
					Log.i("", "##"
							+ nameValuePair.toString());
					 // Sends ptd_id as a name-value pair, parses the reply as JSON and reads its
					 // "status"; any network, parse or missing-key exception is caught and
					 // printed, leaving Result unchanged.
					 String strResponse = (networkUtils.getNormalResponce("https://api.example/new_webservices/tour_report/delete_report_point.php?", nameValuePair));
					 Log.i("##", "##" + strResponse);
					 data= new JSONObject(strResponse);
					 Result = data.getString("status");
					 Log.i("##", "###" + Result);
				} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}
			 
		
		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
	
		super.onPostExecute(result);
		pDialog.dismiss();
		
	// Only the exact status "Remove Sucessfully" counts as success; any other value, or a null
	// Result, shows the failure dialog, and calling equals on the literal avoids a
	// NullPointerException.
	if("Remove Sucessfully".equals(Result))
	{
		alertMessage2("Tour Report Is Deleted Sucessfully....!!!!");
	}
	else
	{
		alertMessage3("Tour Report Is Not Deleted....!!!!");
	}
			
	}
}

}

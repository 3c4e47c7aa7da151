/*
 * Binds one list row per report date, showing the date and three buttons for the employee whose ID
 * sits at the same index in a parallel list. View opens the datewise record screen, passing the
 * date and employee ID as extras. Accept and Reject each copy that row's employee ID and date into
 * shared adapter fields and start a background task that posts them to a web service. Each task
 * copies the shared fields in onPreExecute, sends them from doInBackground, and in onPostExecute
 * checks the returned status string to choose a popup. A success popup returns to the employee
 * list and finishes the current activity, while a failure popup only closes itself.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.Ptr_Datewise_Record;
import com.solnevo.flyct.greentechlab.Ptr_Employee_List;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Date_Adapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Parallel lists indexed by row position. getCount takes its size from this date list, so the
	 * employee ID list must hold at least as many entries or getView throws
	 * IndexOutOfBoundsException.
	 */
	private ArrayList<String> Ptr_Date_List;
	private ArrayList<String> Ptr_Did_List;
	private ArrayList<String> Ptr_Employeeid_list;
	private ArrayList<String> Ptr_Seniourverifystatus_list;
	private ArrayList<String> Ptr_Superseniourverifystatus_list;

	/**
	 * Held per adapter, set from the activity given to the constructor.
	 */
	private LayoutInflater inflater = null;
	/**
	 * The row views and the current employee ID and date are adapter-wide fields that getView
	 * overwrites for each row it binds, so after scrolling they describe the last row bound rather
	 * than any particular row.
	 */
	TextView Txt_date;
	Button Btn_View, Btn_Accept, Btn_Reject;
	String Employee_Id, Date;
	/**
	 * Replaced with a new instance on every getView call; the background tasks use whichever
	 * instance is current when they run.
	 */
	NetworkUtils networkUtils;
	/**
	 * Holds the progress dialog of the most recently started task; each task's onPreExecute
	 * assigns it, and its onPostExecute dismisses whatever it holds if that dialog is showing.
	 */
	private ProgressDialog pDialog;

	public Date_Adapter(Activity activity, ArrayList<String> Ptr_Date_List,
			ArrayList<String> Ptr_Did_List,
			ArrayList<String> Ptr_Employeeid_list,
			ArrayList<String> Ptr_Seniourverifystatus_list,
			ArrayList<String> Ptr_Superseniourverifystatus_list) {
		this.activity = activity;
		this.Ptr_Date_List = Ptr_Date_List;
		this.Ptr_Did_List = Ptr_Did_List;
		this.Ptr_Employeeid_list = Ptr_Employeeid_list;
		this.Ptr_Seniourverifystatus_list = Ptr_Seniourverifystatus_list;
		this.Ptr_Superseniourverifystatus_list = Ptr_Superseniourverifystatus_list;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return Ptr_Date_List.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the row position itself rather than the date string at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		networkUtils = new NetworkUtils();
		// A new row is inflated only when the list passes no recycled one. A recycled row gets its
		// text and all three click listeners replaced below, so nothing from its earlier position
		// stays bound.
		if (convertView == null)
			vi = inflater.inflate(R.layout.date_list_item_row, null);

		Txt_date = (TextView) vi.findViewById(R.id.txt_date);
		Btn_View = (Button) vi.findViewById(R.id.btn_view);
		Btn_Accept = (Button) vi.findViewById(R.id.btn_accept);
		Btn_Reject = (Button) vi.findViewById(R.id.btn_reject);

		Txt_date.setText(Ptr_Date_List.get(position));
		// The next row bound overwrites these values, which is why the Accept and Reject handlers
		// set them again from their own captured position before starting a task.
		Employee_Id = Ptr_Employeeid_list.get(position);
		Date = Ptr_Date_List.get(position);

		/* SALES OFFICER REPORT VIEW */
		Btn_View.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the final position captured when this row was bound, so the extras match
				// the tapped row even after the shared fields have moved on to other rows.
				Intent i = new Intent(activity, Ptr_Datewise_Record.class);
				i.putExtra("date", Ptr_Date_List.get(position));
				i.putExtra("employeeid", Ptr_Employeeid_list.get(position));
				System.out.println("####emp_id==" + Ptr_Employeeid_list.get(position));
				System.out.println("####emp_id==" + Ptr_Date_List.get(position));
				activity.startActivity(i);
			}
		});

		Btn_Accept.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				/* HERE VERIFY REPORT */
				Employee_Id = Ptr_Employeeid_list.get(position);
				Date = Ptr_Date_List.get(position);
				// execute runs onPreExecute on this thread straight away, so the task copies
				// Employee_Id and Date before any later getView call can change them.
				new Verify_Ptr_Report().execute();
			}
		});

		Btn_Reject.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				/* HERE REJECT REPORT */
				Employee_Id = Ptr_Employeeid_list.get(position);
				Date = Ptr_Date_List.get(position);
				new Reject_Ptr_Report().execute();
			}
		});
		return vi;
	}

	/* REJECTING SALES OFFICER PTR REPORT */
	public class Reject_Ptr_Report extends AsyncTask<String, Void, Void> {

		JSONObject sendData, data;
		String success = "", studId = "", status = "";
		/**
		 * Private copies of the shared employee ID and date, taken on the UI thread in
		 * onPreExecute and read later on the background thread.
		 */
		String rejectEmployeeId, rejectDate;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			rejectEmployeeId = Employee_Id;
			rejectDate = Date;
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			// Not cancelable, so pressing back does not close it while the request runs; only
			// onPostExecute dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			try {
				// Sent as form pairs named et_id and tdate, copied from the shared fields when
				// the task was started.
				nameValuePair.add(new BasicNameValuePair("et_id", rejectEmployeeId));
				nameValuePair.add(new BasicNameValuePair("tdate", rejectDate));
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {
				Log.i("", "##" + nameValuePair.toString());
				String strResponse = networkUtils
						.getNormalResponce(
								"https://backend.example/new_webservices/sale_officer/sale_officer_verify_report_reject.php",
								nameValuePair);
				Log.i("##", "##" + strResponse);
				// A network error, a response that is not JSON, or a missing status key is caught
				// below and leaves success as the empty string.
				data = new JSONObject(strResponse);

				success = data.getString("status");
				System.out.println("#####sucess" + success);

			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());

			}
			return null;
		}

		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			/* Stop Progressbar */
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}

			System.out.println("## status:" + status);
			// Only an exact match on this status text counts as success. For example, a response
			// of {"status":"sucessfully verified"} shows the success popup, while any other
			// status, or the empty string left by a failed request, shows the failure popup.
			if (success.equals("sucessfully verified")) {
				showSuccessPopup("Report Are Rejected...!!!!");
			} else {
				showFailurePopup("Report Not Rejected...!!!!");
			}
		}

		/**
		 * Shows a popup that returns to the employee list when closed
		 * 
		 * @param msg
		 */
		void showSuccessPopup(String msg) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Not cancelable, and the cancel button is hidden below, so the close button is the
			// only way to leave the popup.
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.popup_window);
			TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
			text.setText("" + msg);
			Button dialogButton = (Button) dialog.findViewById(R.id.close);
			Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
			btn_cancel.setVisibility(View.GONE);

			dialogButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the employee list and finishes the current activity before dismissing
					// the dialog, so the user leaves the date list.
					Intent i = new Intent(activity, Ptr_Employee_List.class);
					activity.startActivity(i);
					activity.finish();
					dialog.dismiss();

				}
			});

			dialog.show();
		}

		/**
		 * Shows a popup that only closes itself
		 * 
		 * @param msg
		 */
		void showFailurePopup(String msg) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.popup_window);
			TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
			text.setText("" + msg);
			Button dialogButton = (Button) dialog.findViewById(R.id.close);
			Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
			btn_cancel.setVisibility(View.GONE);

			dialogButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});

			dialog.show();
		}
	}

	/* END OF REJECT ASYNS TASK */

	/* VERIFYNG SALES OFFICER PTR REPORT */
	public class Verify_Ptr_Report extends AsyncTask<String, Void, Void> {

		JSONObject sendData, data;
		String success = "", studId = "", status = "";
		/**
		 * Same copy of the shared fields as in the reject task, so a later row bind does not
		 * change which report gets verified.
		 */
		String verifyEmployeeId, verifyDate;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			verifyEmployeeId = Employee_Id;
			verifyDate = Date;
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			try {
				nameValuePair.add(new BasicNameValuePair("et_id", verifyEmployeeId));
				nameValuePair.add(new BasicNameValuePair("tdate", verifyDate));
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {
				Log.i("", "##" + nameValuePair.toString());
				// Posts the same et_id and tdate pairs to the verify endpoint. Exceptions from
				// this call or from the JSON parsing are caught below and leave success empty.
				String strResponse = networkUtils
						.getNormalResponce(
								"https://backend.example/new_webservices/sale_officer/sale_officer_verify_report.php?",
								nameValuePair);

				Log.i("##", "##" + strResponse);
				data = new JSONObject(strResponse);

				success = data.getString("status");
				System.out.println("#####sucess" + success);
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());

			}
			return null;
		}

		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			/* Stop Progressbar */
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}

			System.out.println("## status:" + status);
			// Success needs the exact status text. Anything else, including the empty string from
			// a failed request, shows the failure popup.
			if (success.equals("sucessfully verified")) {
				showSuccessPopup("Report Verified Successfully...!!!!");
			} else {
				showFailurePopup("Report Not Verified...!!!!");
			}
		}

		/**
		 * Shows a popup that returns to the employee list when closed
		 * 
		 * @param msg
		 */
		void showSuccessPopup(String msg) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.popup_window);
			TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
			text.setText("" + msg);
			Button dialogButton = (Button) dialog.findViewById(R.id.close);
			Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
			btn_cancel.setVisibility(View.GONE);

			dialogButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closing the success popup opens the employee list and finishes this
					// activity.
					Intent i = new Intent(activity, Ptr_Employee_List.class);
					activity.startActivity(i);
					activity.finish();
					dialog.dismiss();

				}
			});

			dialog.show();
		}

		/**
		 * Shows a popup that only closes itself
		 * 
		 * @param msg
		 */
		void showFailurePopup(String msg) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.popup_window);
			TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
			text.setText("" + msg);
			Button dialogButton = (Button) dialog.findViewById(R.id.close);
			Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
			btn_cancel.setVisibility(View.GONE);

			dialogButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Failure only closes the popup and leaves the user on the current screen,
					// where the same row's buttons stay usable.
					dialog.dismiss();

				}
			});

			dialog.show();
		}
	}

}

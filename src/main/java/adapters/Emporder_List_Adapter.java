/*
 * Lists an employee's orders as numbered rows with a date, a name and two underlined actions.
 * "View" opens an order detail screen with the row's fields, and "Verify" asks for confirmation in
 * a dialog, then posts the row's verify id to a web service through the inner verifyOrder task.
 * The chosen id travels from the click to the task through the shared ordID field, and the
 * progress dialog through pDialog. A "verify Order" result replaces the activity with
 * Activity_Todays_Order; any other outcome, including a failed request, shows a toast.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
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
import android.widget.Toast;

import com.solnevo.flyct.greentechlab.Activity_MyOderDetails;
import com.solnevo.flyct.greentechlab.Activity_Todays_Order;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Emporder_List_Adapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater = null;
	private ArrayList<String> detail_id_list, detail_name_list,
			emp_orderdate_list, emp_orderstatus_list, dealer_name_list,
			order_verifyid_list;
	NetworkUtils networkUtils;
	private ProgressDialog pDialog;
	TextView detail_ID, detail_Name, tv_date, img_Info, img_Dealer;
	/**
	 * Holds the verify id of the row whose Verify label was clicked last; verifyOrder sends this
	 * field rather than a task parameter.
	 */
	String ordID;

	public Emporder_List_Adapter(Activity a,
			ArrayList<String> detail_id_list,
			ArrayList<String> detail_name_list,
			ArrayList<String> emp_orderdate_list,
			ArrayList<String> emp_orderstatus_list,
			ArrayList<String> dealer_name_list,
			ArrayList<String> order_verifyid_list) {
		this.detail_id_list = detail_id_list;
		this.detail_name_list = detail_name_list;
		this.emp_orderdate_list = emp_orderdate_list;
		this.emp_orderstatus_list = emp_orderstatus_list;
		this.dealer_name_list = dealer_name_list;
		this.order_verifyid_list = order_verifyid_list;

		activity = a;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The count follows detail_id_list; the other five lists are read at the same positions
		// and must be at least as long.
		return detail_id_list.size();
	}

	@Override
	public Object getItem(int position) {
		return detail_id_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is never used.
		View vi = inflater.inflate(R.layout.emporder_list_item_row, null);
		networkUtils = new NetworkUtils();

		SpannableString str1 = new SpannableString("View");
		str1.setSpan(new UnderlineSpan(), 0, str1.length(),
				Spanned.SPAN_PARAGRAPH);
		
		SpannableString str2 = new SpannableString("Verify");
		str2.setSpan(new UnderlineSpan(), 0, str2.length(),
				Spanned.SPAN_PARAGRAPH);

		detail_ID = (TextView) vi.findViewById(R.id.tv_id);
		tv_date = (TextView) vi.findViewById(R.id.tv_date);
		detail_Name = (TextView) vi.findViewById(R.id.tv_name);
		img_Info = (TextView) vi.findViewById(R.id.img_info);
		img_Dealer = (TextView) vi.findViewById(R.id.img_dealer);
		
		img_Info.setText(str1);
		img_Dealer.setText(str2);

		// The displayed number is position + 1, for example "3" for position 2, not the order id.
		detail_ID.setText("" + (position + 1));
		detail_Name.setText("" + detail_name_list.get(position));
		tv_date.setText("" + emp_orderdate_list.get(position));

		img_Info.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity,
						Activity_MyOderDetails.class);
				// Status and dealer name are not shown in the row; they are only passed on to the
				// detail screen.
				intent.putExtra("id", detail_id_list.get(position));
				intent.putExtra("cust_name", detail_name_list.get(position));
				intent.putExtra("date", emp_orderdate_list.get(position));
				intent.putExtra("status", emp_orderstatus_list.get(position));
				intent.putExtra("DealerName", dealer_name_list.get(position));

				activity.startActivity(intent);
			}
		});

		img_Dealer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Verification uses order_verifyid_list, a list separate from the detail_id_list
				// value that View sends.
				ordID = order_verifyid_list.get(position);
				System.out.println("####Order_Id======"+ordID);
				// A new dialog is built per click; findViewById on it finds the message and
				// buttons only after setContentView has inflated popup_verify_order.
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.setContentView(R.layout.popup_verify_order);

				TextView view = (TextView) dialog.findViewById(R.id.tv_message);
				Button Yes = (Button) dialog.findViewById(R.id.yes);
				Button No = (Button) dialog.findViewById(R.id.no);

				// confirming starts the verification, then closes the dialog
				Yes.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						new verifyOrder().execute();

						dialog.dismiss();
					}
				});

				No.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();
			}
		});

		return vi;
	}
	
	/**
	 * Any params given to execute are ignored. The task reads ordID and networkUtils from the
	 * adapter, and networkUtils has always been set by getView before a Verify label can be
	 * clicked.
	 */
	public class verifyOrder extends AsyncTask<String, Void, Void> {
		String Result;
		JSONObject data;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is non-cancelable, so it stays up until onPostExecute dismisses it.
			pDialog = new ProgressDialog(activity);

			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			try {
				nameValuePair.add(new BasicNameValuePair("order_verify_id",
						ordID));
			} catch (Exception e) {

				e.printStackTrace();

			}
			// Any network or JSON error is caught and printed, leaving Result null, which
			// onPostExecute then treats as a failure.
			try {
				String strResponse = networkUtils
						.getNormalResponce(
								"https://orders.example/new_webservices/area_manager/verify_order.php?",
								nameValuePair);
				Log.i("##", "##" + strResponse);
				data = new JSONObject(strResponse);
				Result = data.getString("result");
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The progress dialog is dismissed before the branch, so it closes on both success and
			// failure.
			pDialog.dismiss();
			// This is an exact, case-sensitive match, and calling equals on the constant means a
			// null Result simply fails the test instead of throwing.
			if ("verify Order".equals(Result)) {
				Intent intent = new Intent(activity,
						Activity_Todays_Order.class);
				activity.startActivity(intent);
				// Finishing the current activity means Back from Activity_Todays_Order does not
				// return to this list as it was before verification.
				activity.finish();
				
			} else {

				Toast.makeText(activity, "" + "Can not Verify Order...", Toast.LENGTH_LONG)
						.show();
			}
		}

	}
}

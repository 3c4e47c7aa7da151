/*
 * Lists the orders of the customer named in the launching intent. When offline, the orders come
 * from the local database; otherwise a background task fetches them from a web service. onCreate
 * fills the customer fields from the stored user rows, then overwrites the id and name with the
 * intent extras before mix() runs. Both paths build MyOrderList and then copy its entries into the
 * adapter in list order. The background task shares MyOrderList and pDialog with the activity: it
 * replaces the list on its worker thread and reads it back on the main thread in onPostExecute.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Myall_Order_Adaptor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import database.Dealerorder;
import database.MyOrder;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Customerwise_myallOrder extends ActionBarActivity {
	ListView listview_mix;
	Myall_Order_Adaptor myall_order_adaptor;
	/**
	 * Backing list for the adapter rows; the online task swaps in a fresh list before filling it.
	 */
	ArrayList<MyOrder> MyOrderList = new ArrayList<MyOrder>();

	String custid = "";
	String address = "";
	String mobilenumber = "";
	String name = "";


	Toolbar toolbar;



	NetworkUtils networkUtils;
	ImageView Img_Logo;
	SQLiteAdapter dbhandle;
	private ProgressDialog pDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myall_order);

		toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		dbhandle = new SQLiteAdapter(getApplicationContext());
		Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);




		Img_Logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(getApplicationContext(), Activity_Home.class);
				startActivity(i);

			}
		});


		dbhandle.openToRead();


		ArrayList<User> userdata = dbhandle.retrieveAllUser();

		System.out.println("## userdata size:"+userdata.size());
		for (int i = 0; i < userdata.size(); i++) {

			// With several user rows the last one wins. mobilenumber and address keep these
			// values, while custid and name are replaced just below.
			custid = userdata.get(i).getCust_id();
			mobilenumber = userdata.get(i).getCust_contact();
			address = userdata.get(i).getCust_addr();
			name =userdata.get(i).getCust_name();
			System.out.println("## custid:"+custid);
		}

		dbhandle.close();
		networkUtils = new NetworkUtils();

		Intent i = getIntent();
		// The caller must supply "id" and "cust_name" extras; "id" selects whose orders are listed
		// and overrides the stored user's id.
		custid = i.getExtras().getString("id");

		System.out.println("####custid" + custid );
		name = i.getExtras().getString("cust_name");

		TextView text3 = (TextView) findViewById(R.id.text3);
		text3.setText(name);


		mix();


	}

	void mix() {

		listview_mix = (ListView) findViewById(R.id.mixlistview);
		myall_order_adaptor = new Myall_Order_Adaptor(Activity_Customerwise_myallOrder.this, R.layout.notification_row);
		listview_mix.setAdapter(myall_order_adaptor);
		myall_order_adaptor.setNotifyOnChange(true);
		myall_order_adaptor.notifyDataSetChanged();




		// Offline: load orders from the local database
		if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
			Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();

			dbhandle.openToRead();

			// Reads only the stored orders of this customer.
			ArrayList<Dealerorder> DealerorderList = dbhandle.retrieveDealerorder(custid);

			System.out.println("####size" + DealerorderList.size());



			for (int i = 0; i < DealerorderList.size(); i++) {

				String Orderid = DealerorderList.get(i).getorder_id();
				String reportTitle = DealerorderList.get(i).getreport_title();

				String Status = DealerorderList.get(i).getstatus();
				String date = DealerorderList.get(i).getdate();

				// The loop index becomes the order's first value and the fourth value is left
				// empty; the online path passes the customer name there instead.
				MyOrderList.add(new MyOrder(i,reportTitle, date, "", Status, Orderid));



			}

			dbhandle.close();



			for (int j = 0; j < MyOrderList.size(); j++) {
				addToMix(MyOrderList.get(j));


			}



		} else {



			// doInBackground runs off the main thread, while the pre and post steps run on it.
			new GetAll_Order().execute();

		}




		listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}
		});
	}


	private void addToMix(MyOrder item) {
		myall_order_adaptor.add(item);
	}



	public class GetAll_Order extends AsyncTask<String, Void, Void> {

		/**
		 * status becomes "error" when fetching or parsing fails, and onPostExecute checks it.
		 */
		String success = "", studId = "", status = "";
		JSONObject data, sendData;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// This non-cancelable dialog stays up until onPostExecute closes it.
			pDialog = new ProgressDialog(Activity_Customerwise_myallOrder.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();


		}

		@Override
		protected Void doInBackground(String... params) {

			// Replaces the list rather than clearing it, so entries from an earlier run are
			// dropped.
			MyOrderList = new ArrayList<MyOrder>();

			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			try {

				nameValuePair.add(new BasicNameValuePair("cust_id",  custid));

			} catch (Exception e1) {
				e1.printStackTrace();
			}

			String strResponse = "";
			try {
				String  get_myallOrder = "https://api.example/new_webservices/myorder.php?";

				Log.i("", "##" +  nameValuePair.toString());
				// Sends cust_id to the order endpoint through the helper; the reply text must be
				// JSON holding a "report" array.
				strResponse =networkUtils.getNormalResponce(  get_myallOrder , nameValuePair);

				Log.i("##", "##" + strResponse);
				data = new JSONObject(strResponse);
				JSONArray data1 = data.getJSONArray("report");

				for (int i = 0; i < data1.length(); i++) {

					JSONObject jobj = data1.getJSONObject(i);

					String  reportTitle = jobj.getString("report_title");
					String  order_id = jobj.getString("ord_id");
					String  co_status = jobj.getString("ord_status");
					String  co_date = jobj.getString("ord_date");



					// i is the entry's index in the response array; the name from the intent fills
					// the fourth value.
					MyOrderList.add (new MyOrder(i, reportTitle, co_date, name, co_status,order_id));

				}


			} catch (Exception e) {
				// Any failure, from the network to a missing field, ends the loop; entries parsed
				// before it remain in MyOrderList.
				System.out.println("Error in http connection " + e.toString());
				status = "error";
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			if (pDialog.isShowing()) pDialog.dismiss();

			System.out.println("## status:"+status);
			// The error toast is shown, and any partial results are still added below.
			if ("error".equals(status)) {
				Toast.makeText(getApplicationContext(), "Unable to load orders. Please try again.", Toast.LENGTH_LONG).show();
			}




				for (int j = 0; j < MyOrderList.size(); j++) {
					addToMix(MyOrderList.get(j));


				}






		}
	}





	/**
	 * Needs a view with focus, since the window token is taken from the activity's focused view.
	 */
	public static void hidekeyboard(Activity activity) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

		inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
	}



	/**
	 * Shows the message in a popup the user can't cancel; its close button finishes the activity
	 * and then dismisses the dialog.
	 */
	void alertMessage(String msg) {

		final Dialog dialog = new Dialog(Activity_Customerwise_myallOrder.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);

		Button dialogButton = (Button) dialog.findViewById(R.id.close);

		dialogButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Activity_Customerwise_myallOrder.this.finish();

				dialog.dismiss();

			}
		});

		dialog.show();

	}
}

/*
 * Shows one row per order, built from parallel string lists and one shared employee name, and
 * opens Activity_MyOderDetails for the order whose "view order" text is tapped. The nested
 * GetOrderDetails task sends an order id to the order_product web service and parses the "report"
 * array into Packages. It then hands them to the Director_Vieworder_Adapter built in the
 * constructor. The task and the adapter share pDialog, mixList, networkUtils and Order_id.
 * onPreExecute shows the dialog, doInBackground fills mixList off the UI thread, and onPostExecute
 * dismisses the dialog and adds the items on the UI thread.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_MyOderDetails;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.Packages;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Emporder_Adapter extends BaseAdapter 
{
	private Activity activity;
	/**
	 * Parallel lists indexed by row position; getCount uses Order_Date_List, so the id, status and
	 * customer lists must be at least that long or getView throws IndexOutOfBoundsException.
	 */
	private ArrayList<String> Order_Id_List;
	private ArrayList<String> Order_Title_List;
	private ArrayList<String> Order_Date_List;
	private ArrayList<String> Order_Status_List;
	private ArrayList<String> Order_vat_List;
	private ArrayList<String> Order_Discount_List;
	private ArrayList<String> Cust_Id_List;
	String Emp_Name;

	/**
	 * Held per adapter, set from the activity given to the constructor.
	 */
	private LayoutInflater inflater = null;
	private Typeface tf;

	public Director_Emporder_Adapter(Activity activity, ArrayList<String> Order_Id_List,ArrayList<String> Order_Title_List, ArrayList<String> Order_Date_List,ArrayList<String> Order_Status_List, ArrayList<String> Order_vat_List,ArrayList<String> Order_Discount_List, ArrayList<String> Cust_Id_List,String Emp_Name)
	{
		this.activity = activity;
		this.Order_Id_List = Order_Id_List;
		this.Order_Title_List = Order_Title_List;
		this.Order_Date_List = Order_Date_List;
		this.Order_Status_List = Order_Status_List;
		this.Order_vat_List=Order_vat_List;
		this.Order_Discount_List=Order_Discount_List;
		this.Cust_Id_List=Cust_Id_List;
		this.Emp_Name = Emp_Name;
		// Typeface.createFromAsset throws a RuntimeException if the font asset cannot be found, so
		// the adapter cannot be built without it.
		tf = Typeface.createFromAsset(activity.getAssets(),"Calibri.ttf");
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The resource id only goes to the ArrayAdapter constructor; Director_Vieworder_Adapter
		// inflates its own row layout, and it receives Packages later through addToMix.
		selectMix_Adaptor = new Director_Vieworder_Adapter(activity, R.layout.notification_row);
	}

	public int getCount()
	{
		return Order_Date_List.size();
	}

	public Object getItem(int position) 
	{
		// Returns the boxed position rather than any order data, matching getItemId.
		return position;
	}

	public long getItemId(int position) 
	{
		return position;
	}
	TextView Txt_OrderId,Txt_date,Txt_Empname,Txt_Dealername,Txt_vieworder,Txt_orderstatus
	,Txt_Empname1,Txt_Dealername1;

	/**
	 * Overwritten on every bind, so it holds the id of the row drawn last. GetOrderDetails sends
	 * this value only when it is not given an order id.
	 */
	String Order_id;
	public View getView(final int position, View convertView,ViewGroup parent)
	{
		View vi = convertView;
		// Reuses a recycled row when there is one, so every view below must be set again on each
		// bind.
		if (convertView == null)
			vi = inflater.inflate(R.layout.director_emporder, null);

		// networkUtils is assigned only here, so GetOrderDetails depends on at least one row
		// having been bound first; otherwise its request falls into the catch and mixList stays
		// empty.
		networkUtils = new NetworkUtils();

		// The TextViews are instance fields, so after each call they point at the row bound last,
		// not at any earlier row.
		Txt_OrderId = (TextView) vi.findViewById(R.id.Txt_Orderid);
		Txt_date = (TextView) vi.findViewById(R.id.txt_date);
		Txt_Empname = (TextView) vi.findViewById(R.id.txt_employeename);
		Txt_Dealername= (TextView) vi.findViewById(R.id.txt_dealername1);
		Txt_vieworder = (TextView) vi.findViewById(R.id.txt_vieworder);
		Txt_orderstatus = (TextView) vi.findViewById(R.id.txt_status);
		Txt_Empname1 = (TextView) vi.findViewById(R.id.txt_Empname);
		Txt_Dealername1=(TextView) vi.findViewById(R.id.txt_dealername);

		Txt_OrderId.setText(Order_Id_List.get(position));
		Txt_date.setText(Order_Date_List.get(position));
		Txt_orderstatus.setText(Order_Status_List.get(position));
		// The dealer column shows the Cust_Id_List entry for this position.
		Txt_Dealername.setText(Cust_Id_List.get(position));
		Txt_Empname.setText(Emp_Name);
		Order_id=Order_Id_List.get(position);

		// The listener captures the final position and reads the lists when tapped, so if the
		// lists change before the tap it sends whatever order is now at that index. Both "id" and
		// "ordid" carry the same order id.
		Txt_vieworder.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Intent intent = new Intent(activity,Activity_MyOderDetails.class);
				intent.putExtra("id", Order_Id_List.get(position));
				intent.putExtra("ordid", Order_Id_List.get(position));
				intent.putExtra("date", Order_Date_List.get(position));
				intent.putExtra("status", Order_Status_List.get(position));
				intent.putExtra("DealerName", Cust_Id_List.get(position));

				activity.startActivity(intent);
			}
		});

		return vi;
	}
	@SuppressWarnings("deprecation")
	private ProgressDialog pDialog;
	ListView listview_mix;
	Director_Vieworder_Adapter selectMix_Adaptor;
	/**
	 * Replaced at the start of each doInBackground and read in onPostExecute, so overlapping tasks
	 * share this one field.
	 */
	ArrayList<Packages> mixList = new ArrayList<Packages>();
	NetworkUtils networkUtils;
	/**
	 * selectMix_Adaptor is made in the constructor, before any task can reach this.
	 */
	private void addToMix(Packages temp) {
		selectMix_Adaptor.add(temp);
	}
	/**
	 * Takes an optional order id as its first argument; like any AsyncTask it must be executed
	 * from the UI thread.
	 */
	public class GetOrderDetails extends AsyncTask<String, Void, Void> {
		JSONObject data;
		JSONObject sendData;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so it blocks the screen until onPostExecute
			// dismisses it.
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... arg0) {
			// A fresh list per run keeps items from an earlier run from being added again.
			mixList = new ArrayList<Packages>();

			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

			try {
				// The argument wins when given; for example, execute("42") sends ord_id=42, while
				// execute() sends Order_id, the id of the row bound last.
				nameValuePair.add(new BasicNameValuePair("ord_id", arg0.length > 0 ? arg0[0] : Order_id));
				System.out.println("######ORDERID====="+Order_id);

			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {
				Log.i("","##"+nameValuePair.toString());
				String strResponse = networkUtils
						.getNormalResponce(
								"https://api.example/new_webservices/order_product.php?",
								nameValuePair);
				Log.i("##","##" +strResponse);
				data = new JSONObject(strResponse);

			 	// The response must be a JSON object with a "report" array whose elements each
			 	// hold product_title, product_qty and product_rate. A missing key throws and ends
			 	// the loop early, but items added before that stay in mixList.
			 	JSONArray data1 = data.getJSONArray("report");// Array Name
				for (int i = 0; i < data1.length(); i++) {
					JSONObject jobj = data1.getJSONObject(i);
					String product_title=jobj.getString("product_title");
					String product_qty=jobj.getString("product_qty");
					String product_rate=jobj.getString("product_rate");
					System.out.println("#####orderdetails=="+product_title);
					System.out.println("#####orderdetails1=="+product_qty);
					System.out.println("#####orderdetails2=="+product_rate);

					// The loop index is passed as the first constructor argument, so items are
					// numbered from 0 in response order.
					mixList.add(new Packages(i, product_title, "Mix",product_rate, "",product_qty,""));
				}
			} catch (Exception e) {
				System.out.println("Error in http connection "+ e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Guarded so a dialog already gone is not dismissed twice.
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}

			System.out.println("## mixList:" + mixList);
			// Items are appended to selectMix_Adaptor without clearing it first, so a second run
			// shows the rows of both orders.
			for (int j = 0; j < mixList.size(); j++) {
				addToMix(mixList.get(j));

			}

		}

	}
}

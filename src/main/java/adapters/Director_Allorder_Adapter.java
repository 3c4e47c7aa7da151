/*
 * Shows a list of orders, one row per position, backed by six string lists that are indexed in
 * parallel. getView fills each row from those lists, colours the status text by whether it reads
 * "Pending", alternates the row background, and opens the order details screen when the row is
 * tapped. GetAll_Order is a background task that posts the outer Order_id to a web service. It
 * parses the "report" array into Packages objects and, back on the UI thread, adds each one to
 * selectMix_Adaptor through addToMix.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

public class Director_Allorder_Adapter extends BaseAdapter{

	private Activity activity;
	private LayoutInflater inflater=null;
	/**
	 * All six lists are read at the same position, so each must be at least as long as
	 * Order_Date_List, which getCount uses; a shorter list makes getView throw
	 * IndexOutOfBoundsException.
	 */
	private ArrayList<String> Order_Amount_List;
	private ArrayList<String> Order_Id_List;
	private ArrayList<String> Order_Date_List;
	private ArrayList<String> Cust_name_List;
	private ArrayList<String> Emp_name_List;
	private ArrayList<String> Order_Status_List;
	/**
	 * These view fields are reassigned on every getView call, so they only ever point at the row
	 * bound most recently.
	 */
	TextView Txt_OrderId;
	TextView Txt_date;
	TextView Txt_Status;
	TextView Txt_Empname;
	TextView Txt_Dealername;
	TextView Txt_vieworder;
	TextView Txt_orderstatus;
	TextView Txt_Empname1;
	TextView Txt_Dealername1;
	TextView Txt_Amount;
	LinearLayout Top_Linear;
	private Typeface tf;
	Director_Vieworder_Adapter selectMix_Adaptor;
	ListView listview_mix;
	/**
	 * Replaced at the start of each GetAll_Order run and read in its onPostExecute.
	 */
	ArrayList<Packages>mixList= new ArrayList<Packages>();
	private ProgressDialog pDialog;
	NetworkUtils networkUtils;
	String Order_id;


	public Director_Allorder_Adapter(Activity a,ArrayList<String> Order_Id_List,
			ArrayList<String> Order_Date_List, ArrayList<String> Cust_name_List,
			ArrayList<String> Emp_name_List,ArrayList<String> Order_Status_List,
			ArrayList<String> Order_Amount_List) {
		activity = a;
		this.Order_Amount_List =Order_Amount_List;
		this.Order_Id_List =Order_Id_List;
		this.Order_Date_List =Order_Date_List;
		this.Cust_name_List =Cust_name_List;
		this.Emp_name_List =Emp_name_List;
		this.Order_Status_List = Order_Status_List;
		tf = Typeface.createFromAsset(a.getAssets(), "Calibri.ttf");
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Receives the Packages built by GetAll_Order, one at a time through addToMix.
		selectMix_Adaptor = new Director_Vieworder_Adapter(activity, R.layout.notification_row);
	}

	public int getCount() {
		return Order_Date_List.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, not the row's data; callers get an Integer.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		// A recycled row is reused as is, so every lookup and setter below must run for both new
		// and recycled views.
		if(convertView==null)
			vi=inflater.inflate(R.layout.director_allorder, null);

		// GetAll_Order uses whichever NetworkUtils was created here last; before any row is bound
		// it is null, and the call then fails inside the task's try block, which marks the run as
		// an error.
		networkUtils = new NetworkUtils();
		Txt_OrderId=(TextView)vi.findViewById(R.id.Txt_Orderid) ;
		Txt_date=(TextView)vi.findViewById(R.id.txt_date);
		Txt_Empname=(TextView)vi.findViewById(R.id.txt_employeename);
		Txt_Dealername = (TextView)vi.findViewById(R.id.txt_dealername1);
		Txt_vieworder=(TextView)vi.findViewById(R.id.txt_vieworder) ;
		Txt_orderstatus=(TextView)vi.findViewById(R.id.txt_status) ;
		Txt_Empname1=(TextView)vi.findViewById(R.id.txt_Empname) ;
		Txt_Dealername1=(TextView)vi.findViewById(R.id.txt_dealername) ;
		Top_Linear = (LinearLayout)vi.findViewById(R.id.Top_Linear);
		Txt_Amount=(TextView)vi.findViewById(R.id.Txt_Amount);
		Txt_Status =(TextView)vi.findViewById(R.id.Txt_Status);

		Txt_OrderId.setText(Order_Id_List.get(position));
		Txt_date.setText(Order_Date_List.get(position));
		Txt_Status.setText(Order_Status_List.get(position));
		Txt_Empname.setText(Emp_name_List.get(position));
		Txt_Dealername.setText(Cust_name_List.get(position));
		Txt_Amount.setText(Order_Amount_List.get(position));

		// The comparison is exact and case-sensitive, so "pending" takes the else colour. Both
		// branches set a colour, so a recycled row never keeps the previous row's colour.
		if(Order_Status_List.get(position).equals("Pending")){
			Txt_Status.setTextColor(Color.parseColor("#ff0000"));
		}else{
			Txt_Status.setTextColor(Color.parseColor("#11681e"));
		}


		// Alternates by position: rows 0, 2, 4 get the first colour and rows 1, 3, 5 the second,
		// reset on every bind for recycled views.
		if(position%2==0){
			vi.setBackgroundColor(Color.parseColor("#ecf0f1"));
		}else{
			vi.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		// A new listener is attached on every bind and captures the final position, so a recycled
		// row opens the order it now shows.
		vi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent j = new Intent(activity,Activity_MyOderDetails.class);
				// The same order id is sent under two keys, "id" and "ordid".
				j.putExtra("id", Order_Id_List.get(position));
				j.putExtra("ordid", Order_Id_List.get(position));
				j.putExtra("date", Order_Date_List.get(position));
				j.putExtra("status", Order_Status_List.get(position));
				j.putExtra("DealerName", Cust_name_List.get(position));
				activity.startActivity(j);
			}
		});
		return vi;
	}
	
	/**
	 * Shows a non-cancelable progress dialog, which is stored in the shared outer pDialog field.
	 * It fetches and parses the products in the background, then hands them to selectMix_Adaptor
	 * on the UI thread.
	 */
	public class GetAll_Order extends AsyncTask<String, Void, Void> {
		/**
		 * Only status is read after the run; the value "error" marks a failed fetch or parse.
		 */
		String success = "";
		String studId = "";
		String status = "";
		JSONObject sendData;
		JSONObject data;


		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			// A fresh list on each run, so a repeated run does not append to the previous results.
			mixList= new ArrayList<Packages>();
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			try {
				// Order_id is the outer field, so it must be set before execute is called.
				nameValuePair
				.add(new BasicNameValuePair("ord_id",Order_id));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				Log.i("", "##"+nameValuePair.toString());
				String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/order_product.php?",nameValuePair);
				Log.i("##", "##"+strResponse);

				// The response must be a JSON object holding a "report" array. Each element needs
				// tvalue as an integer string, plus product_title, product_qty, product_rate and
				// tname. A missing key or a non-numeric tvalue throws and ends the loop early, so
				// no item is shown.
				data = new JSONObject(strResponse);
				JSONArray data1 = data.getJSONArray("report");
				for(int i=0;i<data1.length();i++){
					JSONObject jobj = data1.getJSONObject(i);

					int tval = Integer.parseInt(jobj.getString("tvalue"));
					String product_title=jobj.getString("product_title");
					String product_qty=jobj.getString("product_qty");
					String product_rate = jobj.getString("product_rate");
					String tname = jobj.getString("tname");

					// The two empty strings fill Packages fields this response does not supply.
					mixList.add(new Packages(tval, product_title, tname, product_rate, "", product_qty, ""));
					
					
				}


			} catch (Exception e) {
				System.out.println("Error in http connection "+e.toString());
				status = "error";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is dismissed before the status check, so it closes on both success and
			// failure.
			if (pDialog.isShowing())
				pDialog.dismiss();
			if ("error".equals(status)) {
				Toast.makeText(activity, "Unable to load order products", Toast.LENGTH_SHORT).show();
				return;
			}
			
			
			System.out.println("## mixList:"+mixList);
			// Items are added in response order.
			for(int j = 0;j<mixList.size();j++){

				addToMix(mixList.get(j));

			}
			
		}
	}
	
	private void addToMix(Packages packages) {
		selectMix_Adaptor.add(packages);
	}

}

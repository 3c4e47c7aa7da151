/*
 * Shows a list of payments, one row per position, backed by seven string lists indexed in
 * parallel. Any status other than "Pending" is displayed as "Received". On each bind it also reads
 * the local user table to set M_Setting_Id. Tapping a row stores that payment's id in payID and
 * runs allComplents, which posts pay_id and mseting_id to a web service. The task copies the
 * returned payment_details fields into adapter fields and then shows them in a dialog with an OK
 * button.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Allpayment_Adapter extends BaseAdapter{

	private Activity activity;
	private LayoutInflater inflater=null;

	/**
	 * Every list is read at the same position and getCount uses Payment_paydate_List, so each list
	 * must be at least that long.
	 */
	private ArrayList<String> Payment_amount_List;
	private ArrayList<String> Payment_Id_List;
	private ArrayList<String> Customer_Name_List;
	private ArrayList<String> Employee_Name_List;
	private ArrayList<String> Payment_paydate_List;
	private ArrayList<String> Payment_payby_List;
	private ArrayList<String> Payment_status_List;
	TextView Txt_payid;
	TextView Txt_date;
	TextView Txt_dealername;
	TextView Txt_empname;
	TextView Txt_nft;
	TextView Txt_Payby;
	TextView Txt_payid1;
	TextView Txt_date1;
	TextView Txt_dealername1;
	TextView Txt_empname1;
	TextView Txt_Amount;
	private Typeface tf;
	private ProgressDialog pDialog;
	NetworkUtils networkUtils;

	/**
	 * doInBackground writes these fields and onPostExecute reads them; AsyncTask makes the
	 * background writes visible on the UI thread. payID is set by the row click before the task
	 * starts.
	 */
	String Pay_id,Emp_id,company,Cust_name,amt,pay_date,M_Setting_Id,remark,bank_name,branch_name,acc_no,Rtgs,pay_by,payID;
	LinearLayout Linear1,Linear2,Linear3;

	TextView txtname,txt_paydate,txtamount,txtcompname,txtpayby,txtbankname,txtbranchname,txtaccountnumber,txtremark,Txt_Rtgs;
	SQLiteAdapter dbhelper;
	
	public Director_Allpayment_Adapter(Activity a, ArrayList<String> Payment_Id_List,
			ArrayList<String> Customer_Name_List, ArrayList<String> Employee_Name_List,
			ArrayList<String> Payment_paydate_List,ArrayList<String> Payment_payby_List,
			ArrayList<String> Payment_status_List, ArrayList<String> Payment_amount_List) {
		activity = a;
		this.Payment_amount_List = Payment_amount_List;
		this.Payment_Id_List = Payment_Id_List;
		this.Customer_Name_List = Customer_Name_List;
		this.Employee_Name_List = Employee_Name_List;
		this.Payment_paydate_List = Payment_paydate_List;
		this.Payment_payby_List = Payment_payby_List;
		this.Payment_status_List = Payment_status_List;
		tf = Typeface.createFromAsset(a.getAssets(), "Calibri.ttf");
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return Payment_paydate_List.size();
	}

	public Object getItem(int position) {
		// Returns the position itself rather than the row's data.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		// Recycled rows are reused, so all setters below also run on recycled views.
		if(convertView==null)
			vi=inflater.inflate(R.layout.director_all_payment, null);
		
		
		networkUtils = new NetworkUtils();
		// Runs on every bind: it opens the database, reads all users and keeps the status id of
		// the last one. For example, with three users the loop ends holding index 2's value. With
		// no users, M_Setting_Id keeps whatever it held before, which is null at first.
		dbhelper = new SQLiteAdapter(activity);
		dbhelper.openToRead();
		ArrayList<User> userlist = dbhelper.retrieveAllUser();
		for (int i = 0; i < userlist.size(); i++) {
			M_Setting_Id = userlist.get(i).getStatus_Id();
		}
		// Closed before the row is filled, so the database is not held open between binds.
		dbhelper.close();

		Txt_payid=(TextView)vi.findViewById(R.id.Txt_payid1) ;
		Txt_date=(TextView)vi.findViewById(R.id.txt_date);
		Txt_dealername = (TextView)vi.findViewById(R.id.Txt_delarname1);
		Txt_empname=(TextView)vi.findViewById(R.id.txt_employeename);
		Txt_nft =(TextView)vi.findViewById(R.id.txt_status);
		Txt_Payby=(TextView)vi.findViewById(R.id.txt_payby);
		Txt_Amount=(TextView)vi.findViewById(R.id.Txt_Amount);
		
		Txt_payid.setText(Payment_Id_List.get(position));
		Txt_date.setText(Payment_paydate_List.get(position));
		Txt_dealername.setText(Customer_Name_List.get(position));
		Txt_empname.setText(Employee_Name_List.get(position));
		Txt_Payby.setText(Payment_payby_List.get(position));
		// The raw status is set first, so a recycled row that was previously showing "Received"
		// gets its real text back before the check below.
		Txt_nft.setText(Payment_status_List.get(position));
		Txt_Amount.setText(Payment_amount_List.get(position));

		// An exact match on "Pending" keeps the text; any other value, such as "Paid", is replaced
		// by "Received". Both branches set a colour, so recycled rows are fully reset.
		if(Payment_status_List.get(position).equals("Pending")){
			Txt_nft.setTextColor(Color.parseColor("#ff0000"));
		}else{
			Txt_nft.setTextColor(Color.parseColor("#11681e"));
			Txt_nft.setText("Received");
		}
		vi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				payID = Payment_Id_List.get(position).toString();

				// A new task is created on each tap because an AsyncTask instance can be executed
				// only once.
				new allComplents().execute();
			}
		});
		return vi;
	}
	
	/**
	 * Shows a blocking progress dialog, loads one payment's details in the background and, if the
	 * load succeeds, shows them in a dialog.
	 */
	public class allComplents extends AsyncTask<String, Void, Void> {
		String success;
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
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			// Both values come from adapter fields: payID from the tapped row and M_Setting_Id
			// from the last getView.
			nameValuePair.add(new BasicNameValuePair("pay_id",payID));

			nameValuePair.add(new BasicNameValuePair("mseting_id",M_Setting_Id));
			
			System.out.println("####payID====="+payID);
			
			try {
				String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/director/old_payment_customer_detail.php?",nameValuePair);
				Log.i("##", "#strResponse: "+strResponse);
				data = new JSONObject(strResponse);
				// Each element overwrites the same fields, so with several entries only the last
				// is shown. With an empty array the fields keep the previous tap's values, or
				// null, and the dialog still opens because data is non-null.
				JSONArray data1 = data.getJSONArray("payment_details");
				for (int i = 0; i < data1.length(); i++) {
					JSONObject jobj = data1.getJSONObject(i);
					Pay_id = jobj.getString("pay_id");
					company = jobj.getString("comp_name");
					Cust_name= jobj.getString("cust_name");
					Emp_id= jobj.getString("emp_id");
					amt = jobj.getString("amt");
					pay_date = jobj.getString("pay_date");
					remark = jobj.getString("pay_remark");
					bank_name = jobj.getString("bank_name");
					branch_name = jobj.getString("branch_name");
					pay_by = jobj.getString("pay_by");
					Rtgs = jobj.getString("NFT_RTGS_no");
					acc_no = jobj.getString("acc_no");
				}
			} catch (Exception e) {
				System.out.println("Error in http connection "+e.toString());
				// Clearing data is the only failure signal; onPostExecute checks it to skip the
				// dialog.
				data = null;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissed before the failure check, so the progress dialog closes on both paths.
			if (pDialog.isShowing())
				pDialog.dismiss();
			// On failure, nothing further is shown to the user.
			if (data == null)
				return;
			// A new dialog is built for each result.
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.director_paymentdetails);

			Linear1   = (LinearLayout)dialog.findViewById(R.id.Linear1);
			Linear2   = (LinearLayout)dialog.findViewById(R.id.Linear2);
			Linear3   = (LinearLayout)dialog.findViewById(R.id.Linear3);

			txtname= (TextView)dialog.findViewById(R.id.txtname);
			Txt_Rtgs= (TextView)dialog.findViewById(R.id.Txt_Rtgs);
			txtamount= (TextView)dialog.findViewById(R.id.txtamount);
			txtcompname= (TextView)dialog.findViewById(R.id.txtcompname);
			txt_paydate= (TextView)dialog.findViewById(R.id.txt_paydate);
			txtpayby= (TextView)dialog.findViewById(R.id.txtpayby);
			txtbankname= (TextView)dialog.findViewById(R.id.txtbankname);
			txtbranchname= (TextView)dialog.findViewById(R.id.txtbranchname);
			txtaccountnumber= (TextView)dialog.findViewById(R.id.txtaccountnumber);
			txtremark= (TextView)dialog.findViewById(R.id.txtremark);

			txtname.setText(Cust_name);
			txtamount.setText(amt);
			txtcompname.setText(company);
			txt_paydate.setText(pay_date);
			txtpayby.setText(pay_by);
			txtbankname.setText(bank_name);
			txtbranchname.setText(branch_name);
			txtaccountnumber.setText(acc_no);
			txtremark.setText(remark);
			Txt_Rtgs.setText(Rtgs);

			// The OK listener is attached right after show, on the same UI thread, so it is in
			// place before any tap can be handled.
			dialog.show();

			Button btn_ok = (Button)dialog.findViewById(R.id.Btn_ok);
			btn_ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only closes the dialog; the loaded fields stay in the adapter until the next
					// load.
					dialog.dismiss();
				}
			});
		}
	}

}

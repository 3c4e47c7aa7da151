/*
 * Shows one customer's payment report in two lists: payment rows and flag totals. onCreate reads
 * the employee and setting ids from the stored user rows and takes the customer id and name from
 * the launching Intent's extras, which it reads without a null check. It then calls mix(), which
 * attaches both adapters and fills them. Without a connection the data comes from the local SQLite
 * tables; otherwise a POST request is sent and its success listener parses the response. Both
 * paths first collect items into Order_reportlist and Flag_reportlist and then copy them into the
 * adapters through addToMix and addToMix1.
 */
package com.solnevo.flyct.greentechlab;

import adapters.CustomerPayment_report_Adaptor;
import adapters.Flag_report_Adaptor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import classes.Flag_report;
import classes.Payment_report;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Account;
import database.Flag;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_CustomerPayment_report extends ActionBarActivity {
	Toolbar toolbar;
	SQLiteAdapter dbhandle;
	ImageView Img_Logo;
	/**
	 * Both hold the values of the last stored user row; M_Setting_Id is later sent as the
	 * mseting_id request parameter.
	 */
	String emp_id ,M_Setting_Id;
	CustomerPayment_report_Adaptor selectMix_Adaptor;
	Flag_report_Adaptor flag_Adaptor;
	private ProgressDialog pDialog;
	ListView listview_mix,listview_flag;
	/**
	 * Staging lists, created in onCreate before mix() runs; rows are gathered here and then copied
	 * into the adapters.
	 */
	ArrayList<Payment_report> Order_reportlist;
	ArrayList<Flag_report> Flag_reportlist;
	String flag="";
	int selectid;
	TextView text3,flagTotal;
	NetworkUtils networkUtils;
	/**
	 * custid comes from the Intent and is the key for both local queries and the network request.
	 */
	String custid="", address = "", mobilenumber = "",name="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_order_report);

		toolbar = (Toolbar) findViewById(R.id.app_action_bar); // Attaching the layout to the toolbar object
		setSupportActionBar(toolbar);
		
		
			 getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		dbhandle = new SQLiteAdapter(getApplicationContext());
		dbhandle.openToRead();
		ArrayList<User> userdata = dbhandle.retrieveAllUser();
		// Each pass overwrites the two fields, so only the last row counts; with no user rows both
		// stay null, and a null M_Setting_Id would then go into the request parameters.
		for (int i = 0; i < userdata.size(); i++) {
			emp_id = userdata.get(i).getCust_id();
			M_Setting_Id = userdata.get(i).getStatus_Id();
			
		}

		dbhandle.close();
		
		
			
			
		Img_Logo =(ImageView) findViewById(R.id.imageView_appicon);

		// Tapping the logo starts Activity_Home as a new activity on top of this one.
		Img_Logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent i = new Intent(getApplicationContext(), Activity_Home.class);
				startActivity(i);

			}
		});
		
		Intent i = getIntent();
		custid = i.getExtras().getString("cust_id");
		System.out.println("#####CustomerName===" + custid);
		name = i.getExtras().getString("cust_name");
		text3=(TextView) findViewById(R.id.text3);
		text3.setText(""+name);
		Order_reportlist=new ArrayList<Payment_report>();
		Flag_reportlist=new ArrayList<Flag_report>();
		networkUtils=new NetworkUtils();
		flagTotal=(TextView) findViewById(R.id.flagtotal);
		// Must run after the staging lists and flagTotal exist, since both the offline and online
		// paths write to them.
		mix();
	}

	/**
	 * Binds the payment adapter to mixlistview and the flag adapter to flaglistview, then picks
	 * the offline or online source.
	 */
	void mix() {

		listview_mix = (ListView) findViewById(R.id.mixlistview);
		selectMix_Adaptor = new CustomerPayment_report_Adaptor(
				Activity_CustomerPayment_report.this, R.layout.notification_row);
		listview_mix.setAdapter(selectMix_Adaptor);
		// With notify-on-change enabled, each later add() refreshes the ListView without an
		// explicit notifyDataSetChanged call.
		selectMix_Adaptor.setNotifyOnChange(true);
		selectMix_Adaptor.notifyDataSetChanged();
		
		listview_flag = (ListView) findViewById(R.id.flaglistview);
		flag_Adaptor = new Flag_report_Adaptor(
				Activity_CustomerPayment_report.this, R.layout.notification_row);
		listview_flag.setAdapter(flag_Adaptor);
		flag_Adaptor.setNotifyOnChange(true);
		flag_Adaptor.notifyDataSetChanged();

		
		// Only this exact status string selects the offline branch; any other status text from
		// NetworkUtil takes the network path.
		if (NetworkUtil.getConnectivityStatusString(getApplicationContext())
				.equals("Not connected to Internet")) {
			// Offline: fill both lists from the local database
			Toast.makeText(getApplicationContext(),
					"No Internet Connection Offline data is not downloaded...! ",
					Toast.LENGTH_SHORT).show();
			
			// The handle is reopened because onCreate closed it after reading the user table.
			dbhandle.openToRead();

			ArrayList<Flag> userdata = dbhandle.retrieveFlag(custid);

			System.out.println("## userdata size:" + userdata.size());
			for (int i = 0; i < userdata.size(); i++) {

				String custid = userdata.get(i).getcust_id();
				String flag_name = userdata.get(i).getflag_name();
				String flag_total = userdata.get(i).getflag_total();
				
				System.out.println("## flag total:" + flag_total);
				System.out.println("## flag total1:" + custid);

				// Flag rows are numbered from 1 by position, online too, while online payment rows
				// take credit_note in the same slot.
				Flag_reportlist.add(new Flag_report(i + 1, flag_name,flag_total));

			}
			for (int j = 0; j < Flag_reportlist.size(); j++) {
				addToMix1(Flag_reportlist.get(j));

			}

		dbhandle.close();


				dbhandle.openToRead();

				// Uses the custid field; the loop variable of the same name above exists only
				// inside that loop.
				ArrayList<Account> data = dbhandle.retrieveAccount(custid);

				
				for (int i = 0; i < data.size(); i++) {

					String customer_name = data.get(i).getcust_name();
					System.out.println("## userdata size123:" + customer_name);
					String transit_Amount = data.get(i).gettrans_amount();
					String Total_Billing = data.get(i).gettotalbilling();
					String paid = data.get(i).getpaid();
					String closing_amount = data.get(i).getclosingamount();
					String opening_amount = data.get(i).getopeningamount();
					// The label is overwritten on every row, so it ends up showing the last
					// account's Total_Billing; with rows totalling 100, 250 and 400 it reads
					// "Total : 400 Rs.". With no rows it keeps its layout text.
					flagTotal.setText("Total : "+Total_Billing+" Rs.");
					
					// Offline payment rows are numbered by position: the first account row gets 1,
					// the second 2.
					Order_reportlist.add(new Payment_report(i + 1, customer_name,
							transit_Amount, Total_Billing, paid, closing_amount,
							opening_amount));

				}
				for (int j = 0; j < Order_reportlist.size(); j++) {
					addToMix(Order_reportlist.get(j));

				}

				dbhandle.close();
				
				
			
	

		} else {
		
			// Both lists are loaded from the backend's payment report on this path.
			makeJsonGETCustomer();
		}

		// Row taps on the payment list are accepted but do nothing.
		listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
			}
		});

	}

	
	/**
	 * Adds to the flag adapter; addToMix below does the same for the payment adapter, and
	 * removefromMix removes from it.
	 */
	private void addToMix1(Flag_report item) {
		flag_Adaptor.add(item);
		
	}
	
	private void addToMix(Payment_report item) {
		selectMix_Adaptor.add(item);
		
	}
	
	private void removefromMix(Payment_report item){
		selectMix_Adaptor.remove(item);
	}
	
	
	
	private void makeJsonGETCustomer() {

		// The dialog cannot be cancelled by the user; only the success or error listener dismisses
		// it.
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();

		Map<String, String> params = new HashMap<>();
		
		params.put("cust_id", custid);
		params.put("mseting_id", M_Setting_Id);
		System.out.println("####custid========" + custid);

		// Uses the queue shared through AppController rather than creating one per request.
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
				"https://api.example/new_webservices/payment_report.php",
				params, createRequestSuccessListenerCustomer(),
				createRequestErrorListenerCustomer());
		requestQueue.add(jsObjRequest);

	}

	private Response.ErrorListener createRequestErrorListenerCustomer() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// The dismiss is guarded so the error path does not act on a dialog that is no
				// longer showing.
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}

				// On failure the error is only logged, so both lists stay empty and no message is
				// shown.
				Log.i("##", "##" + error.toString());

			}
		};
	}

	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}

				try {
					// getJSONArray throws if payment_report is missing, which jumps to the catch
					// block with nothing added.
					JSONArray data = response.getJSONArray("payment_report");
					System.out.println("####Array========" + data);
					for (int i = 0; i < data.length(); i++) {
						JSONObject jobj = data.getJSONObject(i);

						String customer_name = jobj.getString("custor_name");
						System.out.println("####Array1========" + customer_name);

						String transit_Amount = jobj
								.getString("transit_Amount");
						System.out.println("####Array2========"
								+ transit_Amount);
						String Total_Billing = jobj.getString("Total_Billing");
						System.out.println("####Array3========" + Total_Billing);
						// As offline, the last row's Total_Billing is what remains in the label.
						flagTotal.setText("Total : "+Total_Billing+" Rs.");
						String paid = jobj.getString("paid");
						System.out.println("####Array4========" + paid);
						String closing_amount = jobj
								.getString("closing_amount");
						System.out
								.println("####Array5========" + closing_amount);
						String opening_amount = jobj
								.getString("opening_amount");
						System.out.println("####Array6========" + opening_amount);
						// getInt throws if credit_note is absent or not numeric, which ends
						// parsing at this row.
						int Creditnote = jobj.getInt("credit_note");
						System.out.println("####Array7========" + Creditnote);

						Order_reportlist.add(new Payment_report(Creditnote,
								customer_name, transit_Amount, Total_Billing,
								paid, closing_amount, opening_amount));
						
					}
					// Flags are read only after every payment row has parsed; an exception in the
					// payment loop means no flags are added.
					JSONArray flags = response.getJSONArray("payment_flag");
					for (int i = 0; i < flags.length(); i++) {
						JSONObject jobj = flags.getJSONObject(i);
						Flag_reportlist.add(new Flag_report(i + 1, jobj.getString("flag_name"), jobj.getString("flag_total")));
					}



				} catch (Exception e) {
					// Rows parsed before the exception stay in the staging lists and are still
					// shown by the loops below.
					System.out.println("Error in http connection "
							+ e.toString());
					Toast.makeText(getApplicationContext(),
							"Report could not be read completely",
							Toast.LENGTH_SHORT).show();

				}

				Log.i("##", "##" + response.toString());
				System.out.println("#####Report Size===="+Order_reportlist.size());
				// The copy into the adapters runs after the try block whether or not parsing
				// succeeded, so a partial report is displayed.
				for (int j = 0; j < Order_reportlist.size(); j++) {
					addToMix(Order_reportlist.get(j));

				}
				for (int j = 0; j < Flag_reportlist.size(); j++) {
					addToMix1(Flag_reportlist.get(j));
				}
				
			
			}
		};
	}
}

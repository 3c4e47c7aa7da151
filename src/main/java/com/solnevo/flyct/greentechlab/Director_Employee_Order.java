/*
 * Shows the order list for one employee or customer, passed in by the launching intent, and splits
 * it into Total, Dispatch and Pending tabs. onCreate reads the logged-in user's setting id from
 * the local SQLite store and the target id and mode from the intent extras, then starts the
 * unfiltered load. makeJsonGETOrders, or makeJsonGETOrders1 when a date is searched, resets the
 * shared list fields and posts a Volley request. The success listener fills three groups of
 * parallel lists and binds the full group to the ListView. Each tab label rebinds the list to its
 * group.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Emporder_Adapter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Employee_Order extends AppCompatActivity {
	ListView listView;
	EditText Edt_Search;
	NetworkUtils networkUtils;
	SQLiteAdapter dbhandle;
	Toolbar toolbar;
	private ProgressDialog pDialog;
	private Typeface tf;
	JSONObject jobj = null;
	Button Btn_Search;
	ArrayList<String> Order_Id_List11 = new ArrayList<>();
	ArrayList<String> Cust_Id_List11 = new ArrayList<>();
	ArrayList<String> Order_Title_List11 = new ArrayList<>();
	ArrayList<String> Order_Date_List11 = new ArrayList<>();
	ArrayList<String> Order_Status_List11 = new ArrayList<>();
	/**
	 * Parallel lists for every order in the latest reply. Index i in each of these seven lists
	 * describes the same order, so they must always be appended together and passed together to
	 * the adapter.
	 */
	ArrayList<String> Order_Id_List = new ArrayList<>();
	ArrayList<String> Cust_Name_List = new ArrayList<>();
	ArrayList<String> Order_Title_List = new ArrayList<>();
	ArrayList<String> Order_Date_List = new ArrayList<>();
	ArrayList<String> Order_Status_List = new ArrayList<>();
	ArrayList<String> Order_vat_List = new ArrayList<>();
	ArrayList<String> Order_Discount_List = new ArrayList<>();
	/**
	 * Same seven-column layout, but holding only orders whose status is exactly "Dispatch".
	 */
	ArrayList<String> Order_Id_List1 = new ArrayList<>();
	ArrayList<String> Cust_Name_List1 = new ArrayList<>();
	ArrayList<String> Order_Title_List1 = new ArrayList<>();
	ArrayList<String> Order_Date_List1 = new ArrayList<>();
	ArrayList<String> Order_Status_List1 = new ArrayList<>();
	ArrayList<String> Order_vat_List1 = new ArrayList<>();
	ArrayList<String> Order_Discount_List1 = new ArrayList<>();
	/**
	 * Same layout again, holding only orders whose status is exactly "Pending". Orders with any
	 * other status appear only in the full group above.
	 */
	ArrayList<String> Order_Id_List2 = new ArrayList<>();
	ArrayList<String> Cust_Name_List2 = new ArrayList<>();
	ArrayList<String> Order_Title_List2 = new ArrayList<>();
	ArrayList<String> Order_Date_List2 = new ArrayList<>();
	ArrayList<String> Order_Status_List2 = new ArrayList<>();
	ArrayList<String> Order_vat_List2 = new ArrayList<>();
	ArrayList<String> Order_Discount_List2 = new ArrayList<>();
	ArrayList<String> prod_name_list = new ArrayList<>();
	ArrayList<String> prod_packing_list = new ArrayList<>();
	ArrayList<String> prod_qty_list = new ArrayList<>();
	Director_Emporder_Adapter adapter;
	ArrayList<Packages> mixList = new ArrayList<>();
	boolean loadingMore = false;
	/**
	 * Filled from the local user table in onCreate. Only M_Setting_Id is sent to the server; it
	 * stays null if the table has no rows.
	 */
	String emp_id,M_Setting_Id;
	TextView tv_SaleReport,Txt_totalorder,Txt_dispatch,Txt_pendingorder;
	/**
	 * Emp_Id holds either an employee id or a customer id, depending on Status. Date holds the
	 * last searched date text and is sent as tdate by makeJsonGETOrders1.
	 */
	String Emp_Id,Date,Emp_Name,Emp_design,Status;
	/**
	 * Starting values for the date picker, refreshed to the current day each time the search field
	 * is tapped.
	 */
	private int mYear, mMonth, mDay;
	/**
	 * Set to today in onCreate and overwritten with the picked date. These are stored but not read
	 * again here.
	 */
	private int year, month, day;
	TextView tv_tittle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_director_emp_order);
		toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		dbhandle = new SQLiteAdapter(getApplicationContext());
		dbhandle.openToRead();
		ArrayList<User> userdata = dbhandle.retrieveAllUser();
		// When several user rows exist, the last row's values win because each pass overwrites the
		// previous one.
		for (int i = 0; i < userdata.size(); i++) {
			emp_id = userdata.get(i).getCust_id();
			M_Setting_Id = userdata.get(i).getStatus_Id();
		}
		dbhandle.close();
		tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		// getExtras() must return a bundle, and Status must be non-null, because later code calls
		// Status.equals without a null check.
		Intent i = getIntent();
		Emp_Id = i.getExtras().getString("id");
		Emp_Name = i.getExtras().getString("name");
		Emp_design = i.getExtras().getString("design");
		Status = i.getExtras().getString("STATUS");
		System.out.println("##STATUS"+Status);
		Btn_Search = (Button)findViewById(R.id.Btn_Search);
		listView = (ListView) findViewById(R.id.mixlistview);
		Edt_Search = (EditText)findViewById(R.id.Edt_Search);
		tv_SaleReport = (TextView)findViewById(R.id.tv_salereport);
		Txt_totalorder = (TextView)findViewById(R.id.Txt_totalorder);
		Txt_dispatch = (TextView)findViewById(R.id.Txt_dispatch);
		Txt_pendingorder = (TextView)findViewById(R.id.Txt_pendingorder);
		tv_tittle = (TextView)findViewById(R.id.tv_tittle);
		tv_tittle.setText("Order List");

		// Underlines the Total label at start, matching the full list that the first load shows.
		SpannableString str = new SpannableString("Total Order");
		str.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_POINT_MARK_MASK);
		Txt_totalorder.setText(str);

		Txt_dispatch.setTypeface(tf);
		Txt_totalorder.setTypeface(tf);
		Txt_pendingorder.setTypeface(tf);
		Edt_Search.setTypeface(tf);
		tv_tittle.setTypeface(tf);

		tv_SaleReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Director_Employee_Order.this, Director_Sales_Report.class);
				startActivity(intent);
			}
		});
		// Each tab handler underlines its own label and resets the other two to plain text, so
		// exactly one tab looks selected.
		Txt_totalorder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SpannableString str = new SpannableString("Total Order");
				str.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_POINT_MARK_MASK);
				Txt_dispatch.setText("Dispatch Order");
				Txt_pendingorder.setText("Pending Order");
				Txt_totalorder.setText(str);
				// The adapter is built when the tab is clicked and reads the list fields at that
				// moment. Because every fetch replaces those fields with new lists, a click always
				// shows the latest results.
				adapter = new Director_Emporder_Adapter(Director_Employee_Order.this, Order_Id_List, Order_Title_List,
						Order_Date_List, Order_Status_List,
						Order_vat_List,Order_Discount_List,Cust_Name_List,Emp_Name);
				listView.setAdapter(adapter);
			}
		});
		// Shows only the "Dispatch" group collected by the last successful reply.
		Txt_dispatch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SpannableString str = new SpannableString("Dispatch Order");
				str.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_POINT_MARK_MASK);
				Txt_totalorder.setText("Total Order");
				Txt_pendingorder.setText("Pending Order");
				Txt_dispatch.setText(str);
				adapter = new Director_Emporder_Adapter(Director_Employee_Order.this, Order_Id_List1, Order_Title_List1,
						Order_Date_List1, Order_Status_List1,
						Order_vat_List1,Order_Discount_List1,Cust_Name_List1,Emp_Name);
				listView.setAdapter(adapter);
			}
		});
		// Shows only the "Pending" group collected by the last successful reply.
		Txt_pendingorder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SpannableString str = new SpannableString("Pending Order");
				str.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_POINT_MARK_MASK);
				Txt_totalorder.setText("Total Order");
				Txt_dispatch.setText("Dispatch Order");
				Txt_pendingorder.setText(str);
				adapter = new Director_Emporder_Adapter(Director_Employee_Order.this, Order_Id_List2, Order_Title_List2,
						Order_Date_List2, Order_Status_List2,
						Order_vat_List2,Order_Discount_List2,Cust_Name_List2,Emp_Name);
				listView.setAdapter(adapter);
			}
		});
		// Tapping the search field opens a date picker instead of taking typed text, and writes
		// the chosen date back into the field as year-month-day.
		Edt_Search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker always opens on the current day, not on the previously picked date.
				final Calendar date = Calendar.getInstance();
				mYear = date.get(Calendar.YEAR);
				mMonth = date.get(Calendar.MONTH);
				mDay = date.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog dpd = new DatePickerDialog(Director_Employee_Order.this, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int Year, int monthOfYear, int dayOfMonth) {
						year = Year;
						month = monthOfYear;
						day = dayOfMonth;
						// monthOfYear is zero-based, so values below 9 are months 1 to 9, which
						// need a leading zero. For example, monthOfYear 2 with dayOfMonth 5 gives
						// year followed by "-03-05". The four branches cover each mix of one-digit
						// and two-digit month and day.
						if (dayOfMonth < 10 && monthOfYear<9){
							Edt_Search.setText(year + "-" + "0"+(monthOfYear + 1) + "-" + "0"+dayOfMonth);
						}else if(dayOfMonth < 10){
							Edt_Search.setText(year + "-" + (monthOfYear + 1) + "-" + "0"+dayOfMonth);
						}else if(monthOfYear<9){
							Edt_Search.setText(year + "-" + "0"+(monthOfYear + 1) + "-" + dayOfMonth);
						}
						else{
							Edt_Search.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
						}

					}
				}, mYear, mMonth, mDay);
				dpd.show();
			}
		});


		// The initial load runs without a date filter. The search button handler below triggers
		// the date-filtered load.
		makeJsonGETOrders();
		Btn_Search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Date = Edt_Search.getText().toString();
				// An empty field means no date was picked, so the user gets a toast and no request
				// is sent.
				if (!Date.equals("")) {
					// The old list is cleared before the request so that stale rows are not shown
					// while the reply is pending or if it fails.
					listView.setAdapter(null);
					makeJsonGETOrders1();
				}else{
					Toast.makeText(getApplicationContext(),"First Select Date...!!!",Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	/**
	 * Starts the unfiltered fetch. It shows a modal progress dialog, replaces every list field
	 * with a new empty list, builds the POST parameters from Status, and queues the request. The
	 * listeners dismiss the dialog and do the parsing.
	 */
	private void makeJsonGETOrders() {
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();


		Order_Id_List11 = new ArrayList<String>();
		Cust_Id_List11 = new ArrayList<String>();
		Order_Title_List11 = new ArrayList<String>();
		Order_Date_List11 = new ArrayList<String>();
		Order_Status_List11 = new ArrayList<String>();

		// New list objects are created rather than cleared. Any adapter already bound keeps its
		// old lists until a new adapter is made.
		Order_Id_List = new ArrayList<String>();
		Order_Title_List = new ArrayList<String>();
		Order_Date_List = new ArrayList<String>();
		Order_Status_List = new ArrayList<String>();
		Order_vat_List = new ArrayList<String>();
		Cust_Name_List = new ArrayList<String>();
		Order_Discount_List = new ArrayList<String>();

		Order_Id_List1 = new ArrayList<String>();
		Order_Title_List1 = new ArrayList<String>();
		Order_Date_List1 = new ArrayList<String>();
		Order_Status_List1 = new ArrayList<String>();
		Order_vat_List1 = new ArrayList<String>();
		Cust_Name_List1 = new ArrayList<String>();
		Order_Discount_List1 = new ArrayList<String>();

		Order_Id_List2 = new ArrayList<String>();
		Order_Title_List2 = new ArrayList<String>();
		Order_Date_List2 = new ArrayList<String>();
		Order_Status_List2 = new ArrayList<String>();
		Order_vat_List2 = new ArrayList<String>();
		Cust_Name_List2 = new ArrayList<String>();
		Order_Discount_List2 = new ArrayList<String>();

		// In "Employee" mode the id goes out as et_id with no date. Any other Status sends cust_id
		// with tdate "ALL" and uses the other endpoint below.
		Map<String, String> params = new HashMap<>();
		if(Status.equals("Employee")){
			params.put("et_id", Emp_Id);
			params.put("mseting_id", M_Setting_Id);
		}else{
			params.put("cust_id", Emp_Id);
			params.put("mseting_id", M_Setting_Id);
			params.put("tdate","ALL");
		}



		// Uses the app-wide Volley queue, so the reply is delivered later on the main thread,
		// after this method returns.
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		if(Status.equals("Employee")){
			CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
					"https://orders.example/new_webservices/director/director_emp_order.php?", params,
					createRequestSuccessListenerOrders(),
					createRequestErrorListenerOrders());
			requestQueue.add(jsObjRequest);
		}else{
			CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
					"https://orders.example/new_webservices/director/myorder.php?",params,
					createRequestSuccessListenerOrders(),
					createRequestErrorListenerOrders());
			requestQueue.add(jsObjRequest);
		}


	}
	/**
	 * On failure the listener only hides the dialog and logs the error. The list fields stay empty
	 * and no adapter is bound.
	 */
	private Response.ErrorListener createRequestErrorListenerOrders(){
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				if (pDialog.isShowing())
					pDialog.dismiss();
				Log.i("##","##"+ error.toString());
			}
		};
	}
	/**
	 * Parses the "report" array into the three groups and then binds the full group. The dialog is
	 * read from the field when the reply arrives, so it is whichever dialog the latest fetch
	 * created.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerOrders(){
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing())
					pDialog.dismiss();
				try {
					// getJSONArray and getString throw if "report" or any of the seven keys is
					// missing, which sends control to the catch block.
					JSONArray data1 = response.getJSONArray("report");
					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);
						String order_id = jobj.getString("ord_id");
						String cust_name = jobj.getString("cust_name");
						String order_title = jobj.getString("report_title");
						String order_date = jobj.getString("ord_date");
						String order_status = jobj.getString("ord_status");
						String order_vat = jobj.getString("vat");
						String order_dis = jobj.getString("discount");
						Order_Id_List.add(order_id);
						Order_Title_List.add(order_title);
						Order_Date_List.add(order_date);
						Order_Status_List.add(order_status);
						Order_vat_List.add(order_vat);
						Order_Discount_List.add(order_dis);
						Cust_Name_List.add(cust_name);

						// Exact, case-sensitive matches decide membership. A "Dispatch" order goes
						// into both the full group and the Dispatch group.
						if(order_status.equals("Dispatch")){
							Order_Id_List1.add(order_id);
							Order_Title_List1.add(order_title);
							Order_Date_List1.add(order_date);
							Order_Status_List1.add(order_status);
							Order_vat_List1.add(order_vat);
							Order_Discount_List1.add(order_dis);
							Cust_Name_List1.add(cust_name);
						}else if(order_status.equals("Pending")){
							Order_Id_List2.add(order_id);
							Order_Title_List2.add(order_title);
							Order_Date_List2.add(order_date);
							Order_Status_List2.add(order_status);
							Order_vat_List2.add(order_vat);
							Order_Discount_List2.add(order_dis);
							Cust_Name_List2.add(cust_name);
						}
					}
				} catch (Exception e) {

					// Orders parsed before the failing element stay in the lists, and the adapter
					// below still runs, so a partial list is shown after the toast.
					System.out.println("Error in http connection " + e.toString());
					Toast.makeText(getApplicationContext(),"Some orders could not be loaded.",Toast.LENGTH_LONG).show();

				}

				Log.i("##","##"+ response.toString());
				// The Total tab's data is shown after each load, but the tab underline is not
				// reset here.
				adapter = new Director_Emporder_Adapter(Director_Employee_Order.this, Order_Id_List, Order_Title_List,
						Order_Date_List, Order_Status_List,
						Order_vat_List,Order_Discount_List,Cust_Name_List,Emp_Name);
				listView.setAdapter(adapter);
			}
		};

	}

	/**
	 * Date-filtered version of makeJsonGETOrders. It resets the same list fields and sends the
	 * picked Date as tdate in both modes, so the tab groups afterwards reflect only that date.
	 */
	private void makeJsonGETOrders1() {
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();


		Order_Id_List11 = new ArrayList<String>();
		Cust_Id_List11 = new ArrayList<String>();
		Order_Title_List11 = new ArrayList<String>();
		Order_Date_List11 = new ArrayList<String>();
		Order_Status_List11 = new ArrayList<String>();

		Order_Id_List = new ArrayList<String>();
		Order_Title_List = new ArrayList<String>();
		Order_Date_List = new ArrayList<String>();
		Order_Status_List = new ArrayList<String>();
		Order_vat_List = new ArrayList<String>();
		Cust_Name_List = new ArrayList<String>();
		Order_Discount_List = new ArrayList<String>();

		Order_Id_List1 = new ArrayList<String>();
		Order_Title_List1 = new ArrayList<String>();
		Order_Date_List1 = new ArrayList<String>();
		Order_Status_List1 = new ArrayList<String>();
		Order_vat_List1 = new ArrayList<String>();
		Cust_Name_List1 = new ArrayList<String>();
		Order_Discount_List1 = new ArrayList<String>();

		Order_Id_List2 = new ArrayList<String>();
		Order_Title_List2 = new ArrayList<String>();
		Order_Date_List2 = new ArrayList<String>();
		Order_Status_List2 = new ArrayList<String>();
		Order_vat_List2 = new ArrayList<String>();
		Cust_Name_List2 = new ArrayList<String>();
		Order_Discount_List2 = new ArrayList<String>();

		Map<String, String> params = new HashMap<>();
		// Both branches send tdate. They differ in the id key, et_id or cust_id, and in the
		// endpoint used below.
		if(Status.equals("Employee")){
			params.put("et_id", Emp_Id);
			params.put("mseting_id", M_Setting_Id);
			params.put("tdate",Date);
		}else{
			params.put("cust_id", Emp_Id);
			params.put("mseting_id", M_Setting_Id);
			params.put("tdate",Date);
			System.out.println("#####Id======"+Emp_Id);
			System.out.println("#####date======"+Date);
		}


		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		// In "Employee" mode the reply goes to the Orders1 listeners. In the other branch it goes
		// to the listeners shared with the initial load. Both pairs parse and display replies in
		// the same way.
		if(Status.equals("Employee")){
			CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
					"https://orders.example/new_webservices/director/director_emp_order.php?", params,
					createRequestSuccessListenerOrders1(),
					createRequestErrorListenerOrders1());
			requestQueue.add(jsObjRequest);
		}else{
			CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
					"https://orders.example/new_webservices/director/myorder.php?",params,
					createRequestSuccessListenerOrders(),
					createRequestErrorListenerOrders());
			requestQueue.add(jsObjRequest);
		}


	}
	/**
	 * Same behaviour as the first error listener: it dismisses the dialog and logs the error,
	 * leaving the list cleared.
	 */
	private Response.ErrorListener createRequestErrorListenerOrders1(){
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				if (pDialog.isShowing())
					pDialog.dismiss();
				Log.i("##","##"+ error.toString());
			}
		};
	}
	/**
	 * Same parsing and binding as the first success listener, applied to the date-filtered reply.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerOrders1(){
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing())
					pDialog.dismiss();
				try {
					JSONArray data1 = response.getJSONArray("report");
					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);
						String order_id = jobj.getString("ord_id");
						String cust_name = jobj.getString("cust_name");
						String order_title = jobj.getString("report_title");
						String order_date = jobj.getString("ord_date");
						String order_status = jobj.getString("ord_status");
						String order_vat = jobj.getString("vat");
						String order_dis = jobj.getString("discount");
						Order_Id_List.add(order_id);
						Order_Title_List.add(order_title);
						Order_Date_List.add(order_date);
						Order_Status_List.add(order_status);
						Order_vat_List.add(order_vat);
						Order_Discount_List.add(order_dis);
						Cust_Name_List.add(cust_name);

						// Only "Dispatch" and "Pending" get their own groups. Any other status
						// stays in the full group only.
						if(order_status.equals("Dispatch")){
							Order_Id_List1.add(order_id);
							Order_Title_List1.add(order_title);
							Order_Date_List1.add(order_date);
							Order_Status_List1.add(order_status);
							Order_vat_List1.add(order_vat);
							Order_Discount_List1.add(order_dis);
							Cust_Name_List1.add(cust_name);
						}else if(order_status.equals("Pending")){
							Order_Id_List2.add(order_id);
							Order_Title_List2.add(order_title);
							Order_Date_List2.add(order_date);
							Order_Status_List2.add(order_status);
							Order_vat_List2.add(order_vat);
							Order_Discount_List2.add(order_dis);
							Cust_Name_List2.add(cust_name);
						}
					}
				} catch (Exception e) {

					// A malformed element stops parsing but keeps the orders read before it, and
					// those are still shown below.
					System.out.println("Error in http connection " + e.toString());
					Toast.makeText(getApplicationContext(),"Some orders could not be loaded.",Toast.LENGTH_LONG).show();

				}

				Log.i("##","##"+ response.toString());
				adapter = new Director_Emporder_Adapter(Director_Employee_Order.this, Order_Id_List, Order_Title_List,
						Order_Date_List, Order_Status_List,
						Order_vat_List,Order_Discount_List,Cust_Name_List,Emp_Name);
				listView.setAdapter(adapter);
			}
		};

	}
	/**
	 * Handles the toolbar's up arrow, which onCreate enabled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case android.R.id.home:
				// Closing the activity returns to the previous screen. The call then still falls
				// through to the superclass.
				finish();
				break;
		}
		return super.onOptionsItemSelected(menuItem);
	}
}

/*
 * Shows an expense report for a chosen date range. On start it reads the employee id from the
 * local SQLite store and fills the two date fields with defaults. It then sends a POST request for
 * that range, and it sends another each time Search is pressed with both fields filled. The
 * response handler parses three JSON arrays into parallel string lists and draws them as rows in
 * two tables, t1 and t2. The request method clears the lists and the handler appends to them, so
 * each refresh must run request then handler in that order, with the tables emptied beforehand by
 * the caller.
 */
package com.solnevo.flyct.greentechlab;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that owns all report state in fields, shared between the click listeners, the request
 * method and the Volley callbacks, which all run on the main thread.
 */
public class Expenses_Bill extends AppCompatActivity {

	/**
	 * Search button; pressing it validates both date fields and reissues the report request.
	 */
	Button Btn_Search;
	/**
	 * Date fields that open pickers when clicked; the request reads their text in yyyy-MM-dd form.
	 */
	EditText Edt_Fromdate, Edt_Todate;
	/**
	 * t1 receives the daily rows and t2 receives the totals rows; tl is set to t1 again in the
	 * response handler before rows are added.
	 */
	TableLayout tl, t1, t2, t3;
	TableRow tr;
	/**
	 * Replaced by a new dialog on every request and dismissed by whichever listener fires, so both
	 * listeners depend on it having been created first.
	 */
	private ProgressDialog pDialog;
	TextView txt_name;

	/**
	 * Used only in onCreate to read the stored user; it is opened and closed there.
	 */
	SQLiteAdapter dbhandle;
	/**
	 * The two dates and the employee id become the request parameters form_date, to_date and
	 * et_id.
	 */
	String formattedDate1, formattedDate2, Employee_Id;

	/**
	 * Parallel lists for table t1: index i across all eleven lists makes up row i, so they must
	 * always grow and clear together.
	 */
	ArrayList<String> Sr_No_List = new ArrayList<String>();
	ArrayList<String> Date_List = new ArrayList<String>();
	ArrayList<String> Busfair_List = new ArrayList<String>();
	ArrayList<String> Railfair_List = new ArrayList<String>();
	ArrayList<String> Jeepbike_List = new ArrayList<String>();
	ArrayList<String> Fuel_List = new ArrayList<String>();
	ArrayList<String> Loging_List = new ArrayList<String>();
	ArrayList<String> Da_List = new ArrayList<String>();
	ArrayList<String> Postage_List = new ArrayList<String>();
	ArrayList<String> Other_List = new ArrayList<String>();
	ArrayList<String> Total_List = new ArrayList<String>();

	/**
	 * Parallel lists for table t2, filled from the totals array of the response and cleared
	 * alongside the t1 lists.
	 */
	ArrayList<String> Sr_No_List1 = new ArrayList<String>();
	ArrayList<String> Date_List1 = new ArrayList<String>();
	ArrayList<String> Busfair_List1 = new ArrayList<String>();
	ArrayList<String> Railfair_List1 = new ArrayList<String>();
	ArrayList<String> Jeepbike_List1 = new ArrayList<String>();
	ArrayList<String> Fuel_List1 = new ArrayList<String>();
	ArrayList<String> Loging_List1 = new ArrayList<String>();
	ArrayList<String> Da_List1 = new ArrayList<String>();
	ArrayList<String> Postage_List1 = new ArrayList<String>();
	ArrayList<String> Other_List1 = new ArrayList<String>();
	ArrayList<String> Total_List1 = new ArrayList<String>();

	ArrayList<String> Sr_No_List2 = new ArrayList<String>();
	ArrayList<String> Date_List2 = new ArrayList<String>();
	ArrayList<String> Busfair_List2 = new ArrayList<String>();
	ArrayList<String> Railfair_List2 = new ArrayList<String>();
	ArrayList<String> Jeepbike_List2 = new ArrayList<String>();
	ArrayList<String> Fuel_List2 = new ArrayList<String>();
	ArrayList<String> Loging_List2 = new ArrayList<String>();
	ArrayList<String> Da_List2 = new ArrayList<String>();
	ArrayList<String> Postage2_List = new ArrayList<String>();
	ArrayList<String> Other_List2 = new ArrayList<String>();
	ArrayList<String> Total_List2 = new ArrayList<String>();

	/**
	 * Starting date for each picker dialog, reset to today every time a date field is clicked.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Last date chosen in either picker; only assigned in this file.
	 */
	private int day, month, year;

	/**
	 * Builds the screen, loads the employee id, sets default dates, wires the pickers and the
	 * Search button, then fires the first report request so the screen is populated without user
	 * action.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expenses__bill);

		Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		txt_name = (TextView) findViewById(R.id.txt_name);
		txt_name.setText("Expenses Chart");

		Btn_Search = (Button) findViewById(R.id.Btn_Search);

		// The adapter takes the application context, so it does not hold on to this activity.
		dbhandle = new SQLiteAdapter(getApplication());
		dbhandle.openToRead();
		ArrayList<User> userdata = dbhandle.retrieveAllUser();
		// Each pass overwrites Employee_Id, so when several users are stored the last one wins;
		// with none stored the field keeps its previous value.
		for (int i = 0; i < userdata.size(); i++) {
			Employee_Id = userdata.get(i).getCust_id();
		}
		dbhandle.close();

		Edt_Fromdate = (EditText) findViewById(R.id.Edt_Fromdate);
		Edt_Todate = (EditText) findViewById(R.id.Edt_Todate);

		t2 = (TableLayout) findViewById(R.id.t2);
		t1 = (TableLayout) findViewById(R.id.t1);
		t3 = (TableLayout) findViewById(R.id.t3);

		// The To field defaults to today, formatted as yyyy-MM-dd to match the text the pickers
		// produce.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
		formattedDate2 = df2.format(c.getTime());
		// The From field starts at a fixed constant rather than a computed date.
		formattedDate1 = "2017-11-01";

		final Calendar date = Calendar.getInstance();
		mYear = date.get(Calendar.YEAR);
		mMonth = date.get(Calendar.MONTH);
		mDay = date.get(Calendar.DAY_OF_MONTH);

		// Both fields show the defaults, so the initial request at the end of onCreate already has
		// non-empty dates.
		Edt_Fromdate.setText(formattedDate1);
		Edt_Todate.setText(formattedDate2);

		// Clicking From opens a picker and writes the chosen date into the field.
		Edt_Fromdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing To forces the user to pick it again after changing From; Search then
				// refuses to run until To is filled.
				Edt_Todate.setText("");
				final Calendar date = Calendar.getInstance();
				mYear = date.get(Calendar.YEAR);
				mMonth = date.get(Calendar.MONTH);
				mDay = date.get(Calendar.DAY_OF_MONTH);

				// The dialog opens on today's date; the listener below runs only when the user
				// confirms a date.
				DatePickerDialog dpd = new DatePickerDialog(
						Expenses_Bill.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int Year,
												  int monthOfYear, int dayOfMonth) {
								// The four branches zero-pad the month and day separately.
								// monthOfYear is zero-based, so values below 9 mean months 1 to 9.
								// For example, a pick of month index 2, day 5 gives "-03-05" and
								// month index 11, day 15 gives "-12-15".
								day = dayOfMonth;
								year = Year;
								month = monthOfYear;
								day = dayOfMonth;
								if (dayOfMonth < 10 && monthOfYear < 9) {
									Edt_Fromdate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
								} else if (dayOfMonth < 10) {
									Edt_Fromdate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
								} else if (monthOfYear < 9) {
									Edt_Fromdate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
								} else {
									Edt_Fromdate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
								}
							}
						}, mYear, mMonth, mDay);
				// show() returns at once, before any date is chosen.
				dpd.show();
				// Because the dialog is not yet answered, this captures the field's current text;
				// Search rereads the field before sending, so the request uses the picked value.
				formattedDate1 = Edt_Fromdate.getText().toString();
			}
		});

		// Clicking To opens a picker only when From has text; otherwise it shows an alert.
		Edt_Todate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From is empty only if the user cleared it, since onCreate fills it and picking a
				// From date never blanks it.
				if (Edt_Fromdate.getText().toString().equals("")) {
					alertMessage("Please Select From Date..!!!");
				} else {
					final Calendar date = Calendar.getInstance();
					mYear = date.get(Calendar.YEAR);
					mMonth = date.get(Calendar.MONTH);
					mDay = date.get(Calendar.DAY_OF_MONTH);

					// Same picker setup as for From: it opens on today and writes into To only on
					// confirm.
					DatePickerDialog dpd = new DatePickerDialog(
							Expenses_Bill.this,
							new DatePickerDialog.OnDateSetListener() {

								@Override
								public void onDateSet(DatePicker view, int Year,
													  int monthOfYear, int dayOfMonth) {
									// Padding rules match the From picker: month index below 9 or
									// day below 10 gets a leading zero, so the text stays in
									// yyyy-MM-dd form.
									year = Year;
									month = monthOfYear;
									day = dayOfMonth;
									if (dayOfMonth < 10 && monthOfYear < 9) {
										Edt_Todate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
									} else if (dayOfMonth < 10) {
										Edt_Todate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
									} else if (monthOfYear < 9) {
										Edt_Todate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
									} else {
										Edt_Todate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
									}
								}
							}, mYear, mMonth, mDay);
					dpd.show();
					// Read right after show(), so this is the field's text before the pick; Search
					// reads it again.
					formattedDate2 = Edt_Todate.getText().toString();
				}
			}
		});

		// Search copies both fields into the request dates and runs the request only when both are
		// filled.
		Btn_Search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reading the fields here makes the typed or picked text authoritative over any
				// value stored earlier by the picker listeners.
				formattedDate1 = Edt_Fromdate.getText().toString();
				formattedDate2 = Edt_Todate.getText().toString();

				// Both dates must be non-empty before a request is sent. Both tables are
				// emptied first because the response handler appends rows to them.
				if (!formattedDate1.equals("")) {
					if (!formattedDate2.equals("")) {
						t1.removeAllViewsInLayout();
						t2.removeAllViewsInLayout();
						makeJsonGETCustomer();
					} else {
						alertMessage("Please Select To Date..!!!");
					}
				} else {
					alertMessage("Please Select From Date..!!!");
				}
			}
		});
		// Initial load for the default range; no clearing of t1 or t2 is needed because the tables
		// start empty.
		makeJsonGETCustomer();
	}

	/**
	 * Handles the toolbar's up arrow enabled in onCreate.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case android.R.id.home:
				// Up closes the screen and returns to whatever activity started it.
				finish();
				break;
			default:
				break;
		}
		// Every item, handled or not, is still passed to the superclass, and its result is
		// returned.
		return super.onOptionsItemSelected(menuItem);
	}

	/**
	 * Clears the t1 and t2 lists, posts the date range and employee id, and leaves parsing and
	 * drawing to the success listener. The caller must empty the tables first, because the
	 * listener only appends rows.
	 */
	private void makeJsonGETCustomer() {
		pDialog = new ProgressDialog(this);
		// Showing progress dialog before making http request
		pDialog.setMessage("Please wait...");
		// A non-cancelable dialog blocks the screen until one of the two listeners dismisses it.
		pDialog.setCancelable(false);
		pDialog.show();

		// The listener appends to these lists, so without clearing, a second search would repeat
		// the previous rows ahead of the new ones.
		Sr_No_List.clear();
		Date_List.clear();
		Busfair_List.clear();
		Railfair_List.clear();
		Jeepbike_List.clear();
		Fuel_List.clear();
		Loging_List.clear();
		Da_List.clear();
		Postage_List.clear();
		Other_List.clear();
		Total_List.clear();
		Sr_No_List1.clear();
		Date_List1.clear();
		Busfair_List1.clear();
		Railfair_List1.clear();
		Jeepbike_List1.clear();
		Fuel_List1.clear();
		Loging_List1.clear();
		Da_List1.clear();
		Postage_List1.clear();
		Other_List1.clear();
		Total_List1.clear();

		// Parameter keys must match what the web service expects; a null Employee_Id is placed
		// into the map as is.
		Map<String, String> params = new HashMap<String, String>();
		params.put("form_date", formattedDate1);
		params.put("to_date", formattedDate2);
		params.put("et_id", Employee_Id);

		System.out.println("#####Date======" + formattedDate1);
		System.out.println("#####Date======" + formattedDate2);
		System.out.println("#####Date======" + Employee_Id);

		// The app-wide queue from AppController is used so requests outlive this call and run off
		// the main thread.
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		// POST with the params map; the listeners are created per request, and their result is
		// delivered back on the main thread by Volley.
		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/view_expence_chart.php?", params,
				createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
		requestQueue.add(jsObjRequest);

	}

	// Create the request error listener
	private Response.ErrorListener createRequestErrorListenerCustomer() {
		// On failure the dialog is dismissed and the error logged; after a Search the tables stay
		// empty because they were cleared before the request.
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				// isShowing guards against dismissing a dialog that is already gone.
				if (pDialog.isShowing())
					pDialog.dismiss();
				// Nothing is shown to the user on failure, only logged.
				Log.i("##", "##" + error.toString());
			}
		};
	}

	// Create the request success listener
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
		// Parses three arrays in a fixed order and then draws two tables. Rows from lable_array
		// come first in t1, followed by report_excen rows, while report_excen_total rows go to t2.
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The dialog is dismissed before parsing, so a parse problem below never leaves
				// the screen blocked.
				if (pDialog.isShowing())
					pDialog.dismiss();

				// Each array is parsed in its own try block, so a missing or malformed array is
				// logged and skipped without stopping the other two.
				try {
					System.out.println("## response:" + response);
					// In each row of this array, the fields lable2 to lable11 are read, and the
					// serial column is generated from the position instead of being read.
					JSONArray data1 = response.getJSONArray("lable_array");

					System.out.println("####Array======" + data1);

					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);

						String Date = jobj.getString("lable2");
						String Busfair = jobj.getString("lable3");
						String Railfair = jobj.getString("lable4");
						String Jeepbike = jobj.getString("lable5");
						String Fuel = jobj.getString("lable6");
						String Loging = jobj.getString("lable7");
						String Da = jobj.getString("lable8");
						String Postage = jobj.getString("lable9");
						String Other = jobj.getString("lable10");
						String Total = jobj.getString("lable11");

						System.out.println("#####Total=====" + Total);

						// Serial numbers start at 1, so the first lable_array entry gets "1".
						// Every getString in an iteration runs before any add, so a missing key
						// throws before any list grows and the lists stay the same length.
						Sr_No_List.add("" + (i + 1));
						Date_List.add(Date);
						Busfair_List.add(Busfair);
						Railfair_List.add(Railfair);
						Jeepbike_List.add(Jeepbike);
						Fuel_List.add(Fuel);
						Loging_List.add(Loging);
						Da_List.add(Da);
						Postage_List.add(Postage);
						Other_List.add(Other);
						Total_List.add(Total);
					}
				}catch (Exception e){
					System.out.println("## Error in http connection "+e.toString());
				}
				// Daily expense rows are appended to the same t1 lists, after the lable_array
				// rows.
				try {
					System.out.println("## response:" + response);
					// Here the serial column comes from each row's ex_id field rather than from
					// the loop index.
					JSONArray data1 = response.getJSONArray("report_excen");

					System.out.println("####Array======" + data1);

					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);

						String Sr_No = jobj.getString("ex_id");
						String Date = jobj.getString("dwr_date");
						String Busfair = jobj.getString("ex_bus");
						String Railfair = jobj.getString("ex_rail");
						String Jeepbike = jobj.getString("ex_j_b_km");
						String Fuel = jobj.getString("ex_fuel");
						String Loging = jobj.getString("ex_loadg");
						String Da = jobj.getString("ex_d_a");
						String Postage = jobj.getString("ex_postage");
						String Other = jobj.getString("ex_other");
						String Total = jobj.getString("ex_total");

						System.out.println("#####Total=====" + Total);

						// Appending here, not replacing, is why the t1 table shows label rows
						// first and data rows after them.
						Sr_No_List.add(Sr_No);
						Date_List.add(Date);
						Busfair_List.add(Busfair);
						Railfair_List.add(Railfair);
						Jeepbike_List.add(Jeepbike);
						Fuel_List.add(Fuel);
						Loging_List.add(Loging);
						Da_List.add(Da);
						Postage_List.add(Postage);
						Other_List.add(Other);
						Total_List.add(Total);
					}
				}catch (Exception e){
					System.out.println("## Error in http connection "+e.toString());
				}
				// Totals use the same field names but go into the suffix-1 lists, which feed t2.
				try {
					System.out.println("## response:" + response);
					// If the response lacks this key, t2 stays empty because its lists were
					// cleared in makeJsonGETCustomer.
					JSONArray data1 = response.getJSONArray("report_excen_total");

					System.out.println("####Array======" + data1);

					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);

						String Sr_No = jobj.getString("ex_id");
						String Date = jobj.getString("dwr_date");
						String Busfair = jobj.getString("ex_bus");
						String Railfair = jobj.getString("ex_rail");
						String Jeepbike = jobj.getString("ex_j_b_km");
						String Fuel = jobj.getString("ex_fuel");
						String Loging = jobj.getString("ex_loadg");
						String Da = jobj.getString("ex_d_a");
						String Postage = jobj.getString("ex_postage");
						String Other = jobj.getString("ex_other");
						String Total = jobj.getString("ex_total");

						System.out.println("#####Total=====" + Total);

						// As above, all reads in an iteration happen before the adds, so the t2
						// lists stay parallel.
						Sr_No_List1.add(Sr_No);
						Date_List1.add(Date);
						Busfair_List1.add(Busfair);
						Railfair_List1.add(Railfair);
						Jeepbike_List1.add(Jeepbike);
						Fuel_List1.add(Fuel);
						Loging_List1.add(Loging);
						Da_List1.add(Da);
						Postage_List1.add(Postage);
						Other_List1.add(Other);
						Total_List1.add(Total);
					}
				}catch (Exception e){
					System.out.println("## Error in http connection "+e.toString());
				}
				Log.i("##", "##" + response.toString());

				System.out.println("######Size====" + Sr_No_List.size());

				// t1 is looked up again here and drawn from the unsuffixed lists.
				tl = (TableLayout) findViewById(R.id.t1);
				// Builds one TableRow of eleven cells per list index; the row count comes from
				// Sr_No_List alone, so the other ten lists must be at least as long.
				for (int rowIndex = 0; rowIndex < Sr_No_List.size(); rowIndex++) {
					tr = new TableRow(getApplicationContext());
					TextView Txt_Sr = new TextView(getApplicationContext());
					TextView Txt_Date = new TextView(getApplicationContext());
					TextView Txt_Bus = new TextView(getApplicationContext());
					TextView Txt_Rail = new TextView(getApplicationContext());
					TextView Txt_jeep = new TextView(getApplicationContext());
					TextView Txt_Fuel = new TextView(getApplicationContext());
					TextView Txt_Loging = new TextView(getApplicationContext());
					TextView Txt_Da = new TextView(getApplicationContext());
					TextView Txt_Postage = new TextView(getApplicationContext());
					TextView Txt_Other = new TextView(getApplicationContext());
					TextView Txt_Total = new TextView(getApplicationContext());

					// setWidth and setHeight take pixels, while setTextSize with one argument
					// takes scaled points, so cell size does not follow the font size.
					Txt_Sr.setWidth(70);
					Txt_Sr.setHeight(50);
					Txt_Sr.setTextSize(10);

					Txt_Date.setWidth(200);
					Txt_Date.setHeight(50);
					Txt_Date.setTextSize(10);

					Txt_Bus.setWidth(200);
					Txt_Bus.setHeight(50);
					Txt_Bus.setTextSize(10);

					Txt_Rail.setWidth(200);
					Txt_Rail.setHeight(50);
					Txt_Rail.setTextSize(10);

					Txt_jeep.setWidth(200);
					Txt_jeep.setHeight(50);
					Txt_jeep.setTextSize(10);

					Txt_Fuel.setWidth(200);
					Txt_Fuel.setHeight(50);
					Txt_Fuel.setTextSize(10);

					Txt_Loging.setWidth(200);
					Txt_Loging.setHeight(50);
					Txt_Loging.setTextSize(10);

					Txt_Da.setWidth(200);
					Txt_Da.setHeight(50);
					Txt_Da.setTextSize(10);

					Txt_Postage.setWidth(200);
					Txt_Postage.setHeight(50);
					Txt_Postage.setTextSize(10);

					Txt_Other.setWidth(200);
					Txt_Other.setHeight(50);
					Txt_Other.setTextSize(10);

					Txt_Total.setWidth(200);
					Txt_Total.setHeight(50);
					Txt_Total.setTextSize(10);

					// Prefixing "" turns each value into a String; values from getString are
					// already strings.
					Txt_Sr.setText("" + Sr_No_List.get(rowIndex));
					Txt_Sr.setPadding(5, 5, 5, 5);
					Txt_Sr.setGravity(Gravity.CENTER);

					Txt_Date.setText("" + Date_List.get(rowIndex));
					Txt_Date.setPadding(5, 5, 5, 5);
					Txt_Date.setGravity(Gravity.CENTER);

					Txt_Bus.setText("" + Busfair_List.get(rowIndex));
					Txt_Bus.setPadding(5, 5, 5, 5);
					Txt_Bus.setGravity(Gravity.CENTER);

					Txt_Rail.setText("" + Railfair_List.get(rowIndex));
					Txt_Rail.setPadding(5, 5, 5, 5);
					Txt_Rail.setGravity(Gravity.CENTER);

					Txt_jeep.setText("" + Jeepbike_List.get(rowIndex));
					Txt_jeep.setPadding(5, 5, 5, 5);
					Txt_jeep.setGravity(Gravity.CENTER);

					Txt_Fuel.setText("" + Fuel_List.get(rowIndex));
					Txt_Fuel.setPadding(5, 5, 5, 5);
					Txt_Fuel.setGravity(Gravity.CENTER);

					Txt_Loging.setText("" + Loging_List.get(rowIndex));
					Txt_Loging.setPadding(5, 5, 5, 5);
					Txt_Loging.setGravity(Gravity.CENTER);

					Txt_Da.setText("" + Da_List.get(rowIndex));
					Txt_Da.setPadding(5, 5, 5, 5);
					Txt_Da.setGravity(Gravity.CENTER);

					Txt_Postage.setText("" + Postage_List.get(rowIndex));
					Txt_Postage.setPadding(5, 5, 5, 5);
					Txt_Postage.setGravity(Gravity.CENTER);

					Txt_Other.setText("" + Other_List.get(rowIndex));
					Txt_Other.setPadding(5, 5, 5, 5);
					Txt_Other.setGravity(Gravity.CENTER);

					Txt_Total.setText("" + Total_List.get(rowIndex));
					Txt_Total.setPadding(5, 5, 5, 5);
					Txt_Total.setGravity(Gravity.CENTER);

					// Styling depends on position. With four rows, index 0 gets the row background
					// in bold white, indexes 1 and 2 get the bordered black style, and index 3
					// gets the black background in bold white. With a single row, index 0 is
					// tested first, so it gets only the first-row style.
					if (rowIndex == 0) {
						Txt_Sr.setBackgroundResource(R.drawable.row);
						Txt_Date.setBackgroundResource(R.drawable.row);
						Txt_Bus.setBackgroundResource(R.drawable.row);
						Txt_Rail.setBackgroundResource(R.drawable.row);
						Txt_jeep.setBackgroundResource(R.drawable.row);
						Txt_Fuel.setBackgroundResource(R.drawable.row);
						Txt_Loging.setBackgroundResource(R.drawable.row);
						Txt_Da.setBackgroundResource(R.drawable.row);
						Txt_Postage.setBackgroundResource(R.drawable.row);
						Txt_Other.setBackgroundResource(R.drawable.row);
						Txt_Total.setBackgroundResource(R.drawable.row);

						Txt_Sr.setTextColor(Color.WHITE);
						Txt_Date.setTextColor(Color.WHITE);
						Txt_Bus.setTextColor(Color.WHITE);
						Txt_Rail.setTextColor(Color.WHITE);
						Txt_jeep.setTextColor(Color.WHITE);
						Txt_Fuel.setTextColor(Color.WHITE);
						Txt_Loging.setTextColor(Color.WHITE);
						Txt_Da.setTextColor(Color.WHITE);
						Txt_Postage.setTextColor(Color.WHITE);
						Txt_Other.setTextColor(Color.WHITE);
						Txt_Total.setTextColor(Color.WHITE);

						Txt_Sr.setTypeface(Txt_Sr.getTypeface(), Typeface.BOLD);
						Txt_Date.setTypeface(Txt_Date.getTypeface(), Typeface.BOLD);
						Txt_Bus.setTypeface(Txt_Bus.getTypeface(), Typeface.BOLD);
						Txt_Rail.setTypeface(Txt_Rail.getTypeface(), Typeface.BOLD);
						Txt_jeep.setTypeface(Txt_jeep.getTypeface(), Typeface.BOLD);
						Txt_Fuel.setTypeface(Txt_Fuel.getTypeface(), Typeface.BOLD);
						Txt_Loging.setTypeface(Txt_Loging.getTypeface(), Typeface.BOLD);
						Txt_Da.setTypeface(Txt_Da.getTypeface(), Typeface.BOLD);
						Txt_Postage.setTypeface(Txt_Postage.getTypeface(), Typeface.BOLD);
						Txt_Other.setTypeface(Txt_Other.getTypeface(), Typeface.BOLD);
						Txt_Total.setTypeface(Txt_Total.getTypeface(), Typeface.BOLD);

					} else if (rowIndex == (Sr_No_List.size() - 1)) {
						Txt_Sr.setBackgroundResource(R.drawable.black);
						Txt_Date.setBackgroundResource(R.drawable.black);
						Txt_Bus.setBackgroundResource(R.drawable.black);
						Txt_Rail.setBackgroundResource(R.drawable.black);
						Txt_jeep.setBackgroundResource(R.drawable.black);
						Txt_Fuel.setBackgroundResource(R.drawable.black);
						Txt_Loging.setBackgroundResource(R.drawable.black);
						Txt_Da.setBackgroundResource(R.drawable.black);
						Txt_Postage.setBackgroundResource(R.drawable.black);
						Txt_Other.setBackgroundResource(R.drawable.black);
						Txt_Total.setBackgroundResource(R.drawable.black);

						Txt_Sr.setTextColor(Color.WHITE);
						Txt_Date.setTextColor(Color.WHITE);
						Txt_Bus.setTextColor(Color.WHITE);
						Txt_Rail.setTextColor(Color.WHITE);
						Txt_jeep.setTextColor(Color.WHITE);
						Txt_Fuel.setTextColor(Color.WHITE);
						Txt_Loging.setTextColor(Color.WHITE);
						Txt_Da.setTextColor(Color.WHITE);
						Txt_Postage.setTextColor(Color.WHITE);
						Txt_Other.setTextColor(Color.WHITE);
						Txt_Total.setTextColor(Color.WHITE);

						Txt_Sr.setTypeface(Txt_Sr.getTypeface(), Typeface.BOLD);
						Txt_Date.setTypeface(Txt_Date.getTypeface(), Typeface.BOLD);
						Txt_Bus.setTypeface(Txt_Bus.getTypeface(), Typeface.BOLD);
						Txt_Rail.setTypeface(Txt_Rail.getTypeface(), Typeface.BOLD);
						Txt_jeep.setTypeface(Txt_jeep.getTypeface(), Typeface.BOLD);
						Txt_Fuel.setTypeface(Txt_Fuel.getTypeface(), Typeface.BOLD);
						Txt_Loging.setTypeface(Txt_Loging.getTypeface(), Typeface.BOLD);
						Txt_Da.setTypeface(Txt_Da.getTypeface(), Typeface.BOLD);
						Txt_Postage.setTypeface(Txt_Postage.getTypeface(), Typeface.BOLD);
						Txt_Other.setTypeface(Txt_Other.getTypeface(), Typeface.BOLD);
						Txt_Total.setTypeface(Txt_Total.getTypeface(), Typeface.BOLD);
					} else {
						// Middle rows use the border background with black text and keep the
						// normal weight.
						Txt_Sr.setBackgroundResource(R.drawable.border);
						Txt_Date.setBackgroundResource(R.drawable.border);
						Txt_Bus.setBackgroundResource(R.drawable.border);
						Txt_Rail.setBackgroundResource(R.drawable.border);
						Txt_jeep.setBackgroundResource(R.drawable.border);
						Txt_Fuel.setBackgroundResource(R.drawable.border);
						Txt_Loging.setBackgroundResource(R.drawable.border);
						Txt_Da.setBackgroundResource(R.drawable.border);
						Txt_Postage.setBackgroundResource(R.drawable.border);
						Txt_Other.setBackgroundResource(R.drawable.border);
						Txt_Total.setBackgroundResource(R.drawable.border);

						Txt_Sr.setTextColor(Color.BLACK);
						Txt_Date.setTextColor(Color.BLACK);
						Txt_Bus.setTextColor(Color.BLACK);
						Txt_Rail.setTextColor(Color.BLACK);
						Txt_jeep.setTextColor(Color.BLACK);
						Txt_Fuel.setTextColor(Color.BLACK);
						Txt_Loging.setTextColor(Color.BLACK);
						Txt_Da.setTextColor(Color.BLACK);
						Txt_Postage.setTextColor(Color.BLACK);
						Txt_Other.setTextColor(Color.BLACK);
						Txt_Total.setTextColor(Color.BLACK);

					}

					// Cells are added in the same column order as the lists are read, which keeps
					// each value under its matching column.
					tr.addView(Txt_Sr);
					tr.addView(Txt_Date);
					tr.addView(Txt_Bus);
					tr.addView(Txt_Rail);
					tr.addView(Txt_jeep);
					tr.addView(Txt_Fuel);
					tr.addView(Txt_Loging);
					tr.addView(Txt_Da);
					tr.addView(Txt_Postage);
					tr.addView(Txt_Other);
					tr.addView(Txt_Total);

					// Each row wraps its content, so the fixed cell widths above decide the table
					// width.
					tl.addView(tr, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				}

				// t2 is found again and drawn from the suffix-1 totals lists with the same
				// per-cell sizing and position styling as t1.
				t2 = (TableLayout) findViewById(R.id.t2);
				// The row count comes from Sr_No_List1; an empty totals array adds no rows.
				for (int rowIndex = 0; rowIndex < Sr_No_List1.size(); rowIndex++) {
					tr = new TableRow(getApplicationContext());
					TextView Txt_Sr = new TextView(getApplicationContext());
					TextView Txt_Date = new TextView(getApplicationContext());
					TextView Txt_Bus = new TextView(getApplicationContext());
					TextView Txt_Rail = new TextView(getApplicationContext());
					TextView Txt_jeep = new TextView(getApplicationContext());
					TextView Txt_Fuel = new TextView(getApplicationContext());
					TextView Txt_Loging = new TextView(getApplicationContext());
					TextView Txt_Da = new TextView(getApplicationContext());
					TextView Txt_Postage = new TextView(getApplicationContext());
					TextView Txt_Other = new TextView(getApplicationContext());
					TextView Txt_Total = new TextView(getApplicationContext());

					Txt_Sr.setWidth(70);
					Txt_Sr.setHeight(50);
					Txt_Sr.setTextSize(10);

					Txt_Date.setWidth(200);
					Txt_Date.setHeight(50);
					Txt_Date.setTextSize(10);

					Txt_Bus.setWidth(200);
					Txt_Bus.setHeight(50);
					Txt_Bus.setTextSize(10);

					Txt_Rail.setWidth(200);
					Txt_Rail.setHeight(50);
					Txt_Rail.setTextSize(10);

					Txt_jeep.setWidth(200);
					Txt_jeep.setHeight(50);
					Txt_jeep.setTextSize(10);

					Txt_Fuel.setWidth(200);
					Txt_Fuel.setHeight(50);
					Txt_Fuel.setTextSize(10);

					Txt_Loging.setWidth(200);
					Txt_Loging.setHeight(50);
					Txt_Loging.setTextSize(10);

					Txt_Da.setWidth(200);
					Txt_Da.setHeight(50);
					Txt_Da.setTextSize(10);

					Txt_Postage.setWidth(200);
					Txt_Postage.setHeight(50);
					Txt_Postage.setTextSize(10);

					Txt_Other.setWidth(200);
					Txt_Other.setHeight(50);
					Txt_Other.setTextSize(10);

					Txt_Total.setWidth(200);
					Txt_Total.setHeight(50);
					Txt_Total.setTextSize(10);

					Txt_Sr.setText("" + Sr_No_List1.get(rowIndex));
					Txt_Sr.setPadding(5, 5, 5, 5);
					Txt_Sr.setGravity(Gravity.CENTER);

					Txt_Date.setText("" + Date_List1.get(rowIndex));
					Txt_Date.setPadding(5, 5, 5, 5);
					Txt_Date.setGravity(Gravity.CENTER);

					Txt_Bus.setText("" + Busfair_List1.get(rowIndex));
					Txt_Bus.setPadding(5, 5, 5, 5);
					Txt_Bus.setGravity(Gravity.CENTER);

					Txt_Rail.setText("" + Railfair_List1.get(rowIndex));
					Txt_Rail.setPadding(5, 5, 5, 5);
					Txt_Rail.setGravity(Gravity.CENTER);

					Txt_jeep.setText("" + Jeepbike_List1.get(rowIndex));
					Txt_jeep.setPadding(5, 5, 5, 5);
					Txt_jeep.setGravity(Gravity.CENTER);

					Txt_Fuel.setText("" + Fuel_List1.get(rowIndex));
					Txt_Fuel.setPadding(5, 5, 5, 5);
					Txt_Fuel.setGravity(Gravity.CENTER);

					Txt_Loging.setText("" + Loging_List1.get(rowIndex));
					Txt_Loging.setPadding(5, 5, 5, 5);
					Txt_Loging.setGravity(Gravity.CENTER);

					Txt_Da.setText("" + Da_List1.get(rowIndex));
					Txt_Da.setPadding(5, 5, 5, 5);
					Txt_Da.setGravity(Gravity.CENTER);

					Txt_Postage.setText("" + Postage_List1.get(rowIndex));
					Txt_Postage.setPadding(5, 5, 5, 5);
					Txt_Postage.setGravity(Gravity.CENTER);

					Txt_Other.setText("" + Other_List1.get(rowIndex));
					Txt_Other.setPadding(5, 5, 5, 5);
					Txt_Other.setGravity(Gravity.CENTER);

					Txt_Total.setText("" + Total_List1.get(rowIndex));
					Txt_Total.setPadding(5, 5, 5, 5);
					Txt_Total.setGravity(Gravity.CENTER);

					// The same rule as t1: the first row gets the row background in bold white and
					// the last gets the black background, checked in that order.
					if (rowIndex == 0) {
						Txt_Sr.setBackgroundResource(R.drawable.row);
						Txt_Date.setBackgroundResource(R.drawable.row);
						Txt_Bus.setBackgroundResource(R.drawable.row);
						Txt_Rail.setBackgroundResource(R.drawable.row);
						Txt_jeep.setBackgroundResource(R.drawable.row);
						Txt_Fuel.setBackgroundResource(R.drawable.row);
						Txt_Loging.setBackgroundResource(R.drawable.row);
						Txt_Da.setBackgroundResource(R.drawable.row);
						Txt_Postage.setBackgroundResource(R.drawable.row);
						Txt_Other.setBackgroundResource(R.drawable.row);
						Txt_Total.setBackgroundResource(R.drawable.row);

						Txt_Sr.setTextColor(Color.WHITE);
						Txt_Date.setTextColor(Color.WHITE);
						Txt_Bus.setTextColor(Color.WHITE);
						Txt_Rail.setTextColor(Color.WHITE);
						Txt_jeep.setTextColor(Color.WHITE);
						Txt_Fuel.setTextColor(Color.WHITE);
						Txt_Loging.setTextColor(Color.WHITE);
						Txt_Da.setTextColor(Color.WHITE);
						Txt_Postage.setTextColor(Color.WHITE);
						Txt_Other.setTextColor(Color.WHITE);
						Txt_Total.setTextColor(Color.WHITE);

						Txt_Sr.setTypeface(Txt_Sr.getTypeface(), Typeface.BOLD);
						Txt_Date.setTypeface(Txt_Date.getTypeface(), Typeface.BOLD);
						Txt_Bus.setTypeface(Txt_Bus.getTypeface(), Typeface.BOLD);
						Txt_Rail.setTypeface(Txt_Rail.getTypeface(), Typeface.BOLD);
						Txt_jeep.setTypeface(Txt_jeep.getTypeface(), Typeface.BOLD);
						Txt_Fuel.setTypeface(Txt_Fuel.getTypeface(), Typeface.BOLD);
						Txt_Loging.setTypeface(Txt_Loging.getTypeface(), Typeface.BOLD);
						Txt_Da.setTypeface(Txt_Da.getTypeface(), Typeface.BOLD);
						Txt_Postage.setTypeface(Txt_Postage.getTypeface(), Typeface.BOLD);
						Txt_Other.setTypeface(Txt_Other.getTypeface(), Typeface.BOLD);
						Txt_Total.setTypeface(Txt_Total.getTypeface(), Typeface.BOLD);

					} else if (rowIndex == (Sr_No_List1.size() - 1)) {
						Txt_Sr.setBackgroundResource(R.drawable.black);
						Txt_Date.setBackgroundResource(R.drawable.black);
						Txt_Bus.setBackgroundResource(R.drawable.black);
						Txt_Rail.setBackgroundResource(R.drawable.black);
						Txt_jeep.setBackgroundResource(R.drawable.black);
						Txt_Fuel.setBackgroundResource(R.drawable.black);
						Txt_Loging.setBackgroundResource(R.drawable.black);
						Txt_Da.setBackgroundResource(R.drawable.black);
						Txt_Postage.setBackgroundResource(R.drawable.black);
						Txt_Other.setBackgroundResource(R.drawable.black);
						Txt_Total.setBackgroundResource(R.drawable.black);

						Txt_Sr.setTextColor(Color.WHITE);
						Txt_Date.setTextColor(Color.WHITE);
						Txt_Bus.setTextColor(Color.WHITE);
						Txt_Rail.setTextColor(Color.WHITE);
						Txt_jeep.setTextColor(Color.WHITE);
						Txt_Fuel.setTextColor(Color.WHITE);
						Txt_Loging.setTextColor(Color.WHITE);
						Txt_Da.setTextColor(Color.WHITE);
						Txt_Postage.setTextColor(Color.WHITE);
						Txt_Other.setTextColor(Color.WHITE);
						Txt_Total.setTextColor(Color.WHITE);

						Txt_Sr.setTypeface(Txt_Sr.getTypeface(), Typeface.BOLD);
						Txt_Date.setTypeface(Txt_Date.getTypeface(), Typeface.BOLD);
						Txt_Bus.setTypeface(Txt_Bus.getTypeface(), Typeface.BOLD);
						Txt_Rail.setTypeface(Txt_Rail.getTypeface(), Typeface.BOLD);
						Txt_jeep.setTypeface(Txt_jeep.getTypeface(), Typeface.BOLD);
						Txt_Fuel.setTypeface(Txt_Fuel.getTypeface(), Typeface.BOLD);
						Txt_Loging.setTypeface(Txt_Loging.getTypeface(), Typeface.BOLD);
						Txt_Da.setTypeface(Txt_Da.getTypeface(), Typeface.BOLD);
						Txt_Postage.setTypeface(Txt_Postage.getTypeface(), Typeface.BOLD);
						Txt_Other.setTypeface(Txt_Other.getTypeface(), Typeface.BOLD);
						Txt_Total.setTypeface(Txt_Total.getTypeface(), Typeface.BOLD);
					} else {
						Txt_Sr.setBackgroundResource(R.drawable.border);
						Txt_Date.setBackgroundResource(R.drawable.border);
						Txt_Bus.setBackgroundResource(R.drawable.border);
						Txt_Rail.setBackgroundResource(R.drawable.border);
						Txt_jeep.setBackgroundResource(R.drawable.border);
						Txt_Fuel.setBackgroundResource(R.drawable.border);
						Txt_Loging.setBackgroundResource(R.drawable.border);
						Txt_Da.setBackgroundResource(R.drawable.border);
						Txt_Postage.setBackgroundResource(R.drawable.border);
						Txt_Other.setBackgroundResource(R.drawable.border);
						Txt_Total.setBackgroundResource(R.drawable.border);

						Txt_Sr.setTextColor(Color.BLACK);
						Txt_Date.setTextColor(Color.BLACK);
						Txt_Bus.setTextColor(Color.BLACK);
						Txt_Rail.setTextColor(Color.BLACK);
						Txt_jeep.setTextColor(Color.BLACK);
						Txt_Fuel.setTextColor(Color.BLACK);
						Txt_Loging.setTextColor(Color.BLACK);
						Txt_Da.setTextColor(Color.BLACK);
						Txt_Postage.setTextColor(Color.BLACK);
						Txt_Other.setTextColor(Color.BLACK);
						Txt_Total.setTextColor(Color.BLACK);

					}

					tr.addView(Txt_Sr);
					tr.addView(Txt_Date);
					tr.addView(Txt_Bus);
					tr.addView(Txt_Rail);
					tr.addView(Txt_jeep);
					tr.addView(Txt_Fuel);
					tr.addView(Txt_Loging);
					tr.addView(Txt_Da);
					tr.addView(Txt_Postage);
					tr.addView(Txt_Other);
					tr.addView(Txt_Total);

					// Rows are appended after any existing rows, which is why Search empties t2
					// before it requests.
					t2.addView(tr, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				}

			}
		};
	}

	/**
	 * Shows a modal message with a single Ok button; no return value or callback reaches the
	 * caller.
	 */
	void alertMessage(String msg) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setMessage(""+msg);
		// The click handler does nothing, so pressing Ok just closes the dialog.
		myAlertDialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
		myAlertDialog.show();
	}
}

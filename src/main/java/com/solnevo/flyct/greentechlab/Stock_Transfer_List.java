/*
 * Shows a list of transfer records for the signed-in user. The inner background task fetches them
 * from a web service and keeps them in four parallel lists (id, date, source dealer, destination
 * dealer), where the entries at one index describe one record. onCreateView reads the user id from
 * the local SQLite user table, wires the search box and the filter and reset views, and starts the
 * first fetch. The search box narrows the lists to the ..._List1 copies by a case-insensitive
 * prefix of the source dealer name. The filter dialog copies records whose date falls in a chosen
 * range into the ..._List2 copies, and each filter shows its result through a new adapter.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Stock_Transfer_Adapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import database.SQLiteAdapter;
import database.User;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Stock_Transfer_List extends Fragment{
	private ProgressDialog pDialog;
	Stock_Transfer_Adapter adapter;
	String Employee_Id,M_Setting_Id;
	SQLiteAdapter dbhandle;
	Toolbar toolbar;
	NetworkUtils networkUtils;
	ArrayList<String> Order_Status_list = new ArrayList<String>();
	TooltipWindow tipWindow;
	private View anchor;
	private PopupMenu popupMenu;
	JSONObject jobj = null;
	EditText Edt_Fromdate,Edt_Todate,Edt_Search,Edt_Status;
	TextView Txt_totalorder,Txt_dispatch,Txt_pendingorder,tv_tittle;
	Button Btn_Search,Btn_Cancel;
	
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 milliseconds in one day.
	 */
	static final long ONE_DAY = 1000 * 60 * 60 * 24;
	/**
	 * Last date chosen in either date picker, with month zero-based as Calendar and DatePicker
	 * report it; both pickers write to these same fields.
	 */
	private int year;private int month;private int day;
    /**
     * Reset to today each time a picker opens and passed as that picker's initial date.
     */
    private int mYear;private int mMonth;private int mDay;
    
    /**
     * Master record lists filled by the fetch, index-aligned so that entry i of each list belongs
     * to the same record; doInBackground assigns new instances on every fetch.
     */
    ArrayList<String> Stock_Id_List = new ArrayList<String>();
    ArrayList<String> Stock_Date_List = new ArrayList<String>();
    ArrayList<String> Fromdealer_name_List = new ArrayList<String>();
    ArrayList<String> Todealer_name_List = new ArrayList<String>();
    
    LinearLayout Linear_Filter,Linear_Cancel;
    /**
     * Fromdate, Todate and STATUS capture the dialog fields when Search is pressed; ds holds the
     * yyyy-MM-dd string of the day being matched in the range loop.
     */
    String tOrder,tDealer,S_Date,Fromdate,Todate,ds,E_Date,STATUS,Date1;
    AlertDialog dialog;
    /**
     * Search-box results, recreated empty on every text change before being refilled.
     */
    ArrayList<String> Stock_Id_List1 = new ArrayList<String>();
    ArrayList<String> Stock_Date_List1 = new ArrayList<String>();
    ArrayList<String> Fromdealer_name_List1 = new ArrayList<String>();
    ArrayList<String> Todealer_name_List1 = new ArrayList<String>();
    /**
     * Date-range results, cleared and refilled on each accepted Search.
     */
    ArrayList<String> Stock_Id_List2 = new ArrayList<String>();
    ArrayList<String> Stock_Date_List2 = new ArrayList<String>();
    ArrayList<String> Fromdealer_name_List2 = new ArrayList<String>();
    ArrayList<String> Todealer_name_List2 = new ArrayList<String>();
    ListView listView;
    Button Close;

	@Override

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.stock_transfer_listview, container,
				false);
		toolbar = (Toolbar) v.findViewById(R.id.app_action_bar);
		networkUtils = new NetworkUtils();

		dbhandle = new SQLiteAdapter(getActivity());
		// The database is opened only to read the user rows and is closed again once Employee_Id
		// is taken.
		dbhandle.openToRead();
    	tv_tittle = (TextView) v.findViewById(R.id.tv_tittle);
    	tv_tittle.setText("Order History");
    	
    	ArrayList<User> userlist = dbhandle.retrieveAllUser();
		// Each pass overwrites the two ids, so the last user row supplies them; with no rows both
		// stay null and the fetch sends a null et_id.
		for (int i = 0; i < userlist.size(); i++) {
			Employee_Id = userlist.get(i).getCust_id();
			M_Setting_Id = userlist.get(i).getStatus_Id();
			System.out.println("######Employee_Id=="+Employee_Id);
		}
		
		dbhandle.close();
		// Choices for the status picker in the filter dialog.
		Order_Status_list.add("Pending");
		Order_Status_list.add("Received");
		
		// Seeds year/month/day with today before any picker has been used.
		Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
		
        listView = (ListView) v.findViewById(R.id.mixlistview);
        Edt_Search = (EditText) v.findViewById(R.id.Edt_Search);
        Txt_totalorder = (TextView) v.findViewById(R.id.Txt_totalorder);
        Txt_dispatch = (TextView) v.findViewById(R.id.Txt_dispatch);
        Txt_pendingorder = (TextView) v.findViewById(R.id.Txt_pendingorder);
        tv_tittle = (TextView) v.findViewById(R.id.tv_tittle);
        Linear_Filter = (LinearLayout) v.findViewById(R.id.Linear_Filter);
        Linear_Cancel = (LinearLayout) v.findViewById(R.id.Linear_Cancel);
        // Runs the fetch again, which replaces the master lists and shows the full, unfiltered
        // set.
        Linear_Cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new allComplents().execute();
			}
		});
        
        Linear_Filter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialog();
			}
		});
        // Overrides the title set earlier, so "Order List" is the text that shows.
        tv_tittle.setText("Order List");
        
        // Search For listview data in EditText

        Edt_Search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				// Prefix match on the source dealer name, ignoring case: with names "Alpha",
				// "Beta", "alps" and text "al", indexes 0 and 2 are copied into the ..._List1
				// lists. Empty text shows the full master lists. The full-list adapter set for
				// each non-matching row is replaced by the adapter set after the loop, so the
				// filtered set is what remains.
				String ss = arg0 + "";
				Stock_Id_List1 = new ArrayList<String>();
				Stock_Date_List1 = new ArrayList<String>();
				Fromdealer_name_List1 = new ArrayList<String>();
				Todealer_name_List1 = new ArrayList<String>();
				
				if (!ss.equals("")) {
					for (int i = 0; i < Fromdealer_name_List.size(); i++) {
						if (Fromdealer_name_List.get(i).toLowerCase()
								.startsWith(ss.toLowerCase())) {
							Stock_Id_List1.add(Stock_Id_List.get(i));
							Stock_Date_List1.add(Stock_Date_List.get(i));
							Fromdealer_name_List1.add(Fromdealer_name_List.get(i));
							Todealer_name_List1.add(Todealer_name_List.get(i));
						} else {
							adapter = new Stock_Transfer_Adapter(getActivity(),
									Stock_Id_List,Stock_Date_List,Fromdealer_name_List,Todealer_name_List);
							listView.setAdapter(adapter);
						}
					}
					adapter = new Stock_Transfer_Adapter(getActivity(),
							Stock_Id_List1,Stock_Date_List1,Fromdealer_name_List1,Todealer_name_List1);
					listView.setAdapter(adapter);
				} else {
					adapter = new Stock_Transfer_Adapter(getActivity(),
							Stock_Id_List,Stock_Date_List,Fromdealer_name_List,Todealer_name_List);
					listView.setAdapter(adapter);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				// TextWatcher calls this with the text as it was before the edit, so it filters on
				// the old text; onTextChanged runs next with the new text, and its adapter is the
				// one left on screen.
				String ss = arg0 + "";
				Stock_Id_List1 = new ArrayList<String>();
				Stock_Date_List1 = new ArrayList<String>();
				Fromdealer_name_List1 = new ArrayList<String>();
				Todealer_name_List1 = new ArrayList<String>();
				
				if (!ss.equals("")) {
					for (int i = 0; i < Fromdealer_name_List.size(); i++) {
						if (Fromdealer_name_List.get(i).toLowerCase()
								.startsWith(ss.toLowerCase())) {
							Stock_Id_List1.add(Stock_Id_List.get(i));
							Stock_Date_List1.add(Stock_Date_List.get(i));
							Fromdealer_name_List1.add(Fromdealer_name_List.get(i));
							Todealer_name_List1.add(Todealer_name_List.get(i));
						} else {
							adapter = new Stock_Transfer_Adapter(getActivity(),
									Stock_Id_List,Stock_Date_List,Fromdealer_name_List,Todealer_name_List);
							listView.setAdapter(adapter);
						}
					}
					adapter = new Stock_Transfer_Adapter(getActivity(),
							Stock_Id_List1,Stock_Date_List1,Fromdealer_name_List1,Todealer_name_List1);
					listView.setAdapter(adapter);
				} else {
					adapter = new Stock_Transfer_Adapter(getActivity(),
							Stock_Id_List,Stock_Date_List,Fromdealer_name_List,Todealer_name_List);
					listView.setAdapter(adapter);
				}
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
        
        new allComplents().execute();
        
		return v;

	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		switch (menuItem.getItemId()) {
		// The toolbar home action closes the hosting activity.
		case android.R.id.home:
			getActivity().finish();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(menuItem);
	}
	
	@Override
	public void onDestroyView() {
		// Dismisses the progress dialog so that a fetch still running does not keep it showing
		// after the view is gone.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
		super.onDestroyView();
	}
	
	public void showDialog()
    {
		// A new dialog is built on each call and placed 150 pixels right of and below the screen's
		// top-left corner.
		final Dialog dialog = new Dialog(getActivity()); 
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		dialog.setContentView(R.layout.selection);        

		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.x = 150;   //x position
		wmlp.y = 150;   //y position
		final TextView view1 = (TextView) dialog.findViewById(R.id.Txt_Pname);
		final TextView Txt_Pname1 = (TextView) dialog.findViewById(R.id.Txt_Pname1);
		// The second label and the status field are hidden, so in practice only the two date
		// fields are visible.
		Txt_Pname1.setVisibility(View.GONE);
		LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.Linear);
		Edt_Fromdate = (EditText)dialog.findViewById(R.id.Edt_Fromdate);
		Edt_Todate = (EditText)dialog.findViewById(R.id.Edt_Todate);
		// TYPE_NULL keeps the soft keyboard away, so the date fields are filled only through the
		// date pickers.
		Edt_Fromdate.setInputType(InputType.TYPE_NULL);
		Edt_Todate.setInputType(InputType.TYPE_NULL);
		Edt_Status = (EditText)dialog.findViewById(R.id.Edt_Status);
		Edt_Status.setVisibility(View.GONE);
		Edt_Status.setInputType(InputType.TYPE_NULL);
		Btn_Search = (Button)dialog.findViewById(R.id.Btn_Search);
		Btn_Cancel = (Button)dialog.findViewById(R.id.Btn_Cancel);
		
		Edt_Status.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The tapped index picks the matching entry of Order_Status_list, and that entry
				// is written into the status field.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dorpdowntext, Order_Status_list);

				new android.app.AlertDialog.Builder(getActivity())
				.setTitle("Select Status")
				.setAdapter(adapter, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
				    	// show the selected status in the field
				    	Edt_Status.setText(Order_Status_list.get(which));
				        dialog.dismiss();
				    }
				}).create().show();
			}
		});
		
		Edt_Fromdate.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Opens a picker at today and writes the result as yyyy-MM-dd with two-digit month
				// and day. monthOfYear 2 with day 5 gives year-03-05, and monthOfYear 10 with day
				// 12 gives year-11-12.
				final Calendar date = Calendar.getInstance();
	            mYear = date.get(Calendar.YEAR);
	            mMonth = date.get(Calendar.MONTH);
	            mDay = date.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog dpd = new DatePickerDialog(getActivity(),
						new DatePickerDialog.OnDateSetListener() {

							@SuppressLint("NewApi")
							public void onDateSet(DatePicker view,
									int Year, int monthOfYear,
									int dayOfMonth) {
								year = Year;
								month = monthOfYear;
								day = dayOfMonth;

								if (dayOfMonth < 10 && monthOfYear < 9) {
									Edt_Fromdate.setText(year + "-0"
											+ (monthOfYear + 1) + "-0" + dayOfMonth);
								} else if (dayOfMonth < 10) {
									Edt_Fromdate.setText(year + "-"
											+ (monthOfYear + 1) + "-0" + dayOfMonth);
								} else if (monthOfYear < 9) {
									Edt_Fromdate.setText(year + "-0"
											+ (monthOfYear + 1) + "-" + dayOfMonth);
								} else {
									Edt_Fromdate.setText(year + "-"
											+ (monthOfYear + 1) + "-" + dayOfMonth);
								}

							}
						}, mYear, mMonth, mDay);

				dpd.show();
			}
		});
		Edt_Todate.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Same picker and zero-padding as the start date, written into the end date field.
				final Calendar date = Calendar.getInstance();
	            mYear = date.get(Calendar.YEAR);
	            mMonth = date.get(Calendar.MONTH);
	            mDay = date.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog dpd = new DatePickerDialog(getActivity(),
						new DatePickerDialog.OnDateSetListener() {

							@SuppressLint("NewApi")
							public void onDateSet(DatePicker view,
									int Year, int monthOfYear,
									int dayOfMonth) {
								year = Year;
								month = monthOfYear;
								day = dayOfMonth;

								if (dayOfMonth < 10 && monthOfYear < 9) {
									Edt_Todate.setText(year + "-0"
											+ (monthOfYear + 1) + "-0" + dayOfMonth);
								} else if (dayOfMonth < 10) {
									Edt_Todate.setText(year + "-"
											+ (monthOfYear + 1) + "-0" + dayOfMonth);
								} else if (monthOfYear < 9) {
									Edt_Todate.setText(year + "-0"
											+ (monthOfYear + 1) + "-" + dayOfMonth);
								} else {
									Edt_Todate.setText(year + "-"
											+ (monthOfYear + 1) + "-" + dayOfMonth);
								}

							}
						}, mYear, mMonth, mDay);

				dpd.show();
			}


		});
		
		Btn_Cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes the dialog without changing the list.
				dialog.dismiss();
			}
		});
		
		Btn_Search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// When both dates are empty, a toast appears only if the status is also empty;
				// otherwise nothing happens and the dialog stays open. If only one date is set, a
				// toast names the missing one. Filtering runs only when both dates are set.
				STATUS = Edt_Status.getText().toString();
				Fromdate = Edt_Fromdate.getText().toString();
				Todate = Edt_Todate.getText().toString();
				
				if(Edt_Fromdate.getText().toString().equals("") && Edt_Todate.getText().toString().equals("")){
					
					if(Edt_Status.getText().toString().equals("")){
						Toast.makeText(getActivity(), "Select Status...!", Toast.LENGTH_LONG).show();
					}
				}
				else{
					
					if(Fromdate.equals("")){
						Toast.makeText(getActivity(), "Select From Date...!", Toast.LENGTH_LONG).show();
					}
					else{
						
						if(Todate.equals("")){
							Toast.makeText(getActivity(), "Select To Date...!", Toast.LENGTH_LONG).show();
						}
						else{
							
							// Cleared first so that repeated searches do not pile up results from
							// earlier ranges.
							Stock_Id_List2.clear();
							Stock_Date_List2.clear();
							Fromdealer_name_List2.clear();
							Todealer_name_List2.clear();
							
							List<Date> dates = new ArrayList<Date>();
							// The date text comes from the pickers in this same yyyy-MM-dd
							// pattern. DateFormat.parse throws java.text.ParseException, which the
							// second catch handles.
							DateFormat formatter = new SimpleDateFormat(
									"yyyy-MM-dd");
							Date date1 = null;
							try {
								date1 = formatter.parse(Fromdate);
							} catch (ParseException e) {
								e.printStackTrace();
							} catch (java.text.ParseException e) {
								e.printStackTrace();
							}
							Date date2 = null;
							try {
								date2 = formatter.parse(Todate);
							} catch (ParseException e) {
								e.printStackTrace();
							} catch (java.text.ParseException e) {
								e.printStackTrace();
							}

							// Lists every day from start to end inclusive by advancing the
							// Calendar one day at a time. For example, March 30 to April 2 gives 4
							// days. If the start is after the end, the loop never runs and the
							// result is empty.
							long endTime = date2.getTime();
							long curTime = date1.getTime();
							Calendar cal = Calendar.getInstance();
							cal.setTime(date1);
							while (curTime <= endTime) {
								dates.add(new Date(curTime));
								cal.add(Calendar.DAY_OF_MONTH, 1);
								curTime = cal.getTimeInMillis();
							}
							// For each day in the range, every record whose date string equals
							// that day exactly is copied, so results come out in day order and
							// keep the fetch order within a day. A record date must be in the same
							// yyyy-MM-dd form to match.
							for (int i = 0; i < dates.size(); i++) {
								Date lDate = dates.get(i);
								 ds = formatter.format(lDate);
								 
								 for(int k = 0 ; k < Stock_Date_List.size() ; k++){
									 
									 if(ds.equals(Stock_Date_List.get(k)))
									 {
										 Stock_Id_List2.add(Stock_Id_List.get(k));
											Stock_Date_List2.add(Stock_Date_List.get(k));
											Fromdealer_name_List2.add(Fromdealer_name_List.get(k));
											Todealer_name_List2.add(Todealer_name_List.get(k));
									 }
								 }
								System.out.println("#######Date is ========"+ds);
							}
							
							// Shows the range results and closes the dialog; it stays open after
							// any of the warning toasts above.
							adapter = new Stock_Transfer_Adapter(getActivity(),
									Stock_Id_List2,Stock_Date_List2,Fromdealer_name_List2,Todealer_name_List2);
							listView.setAdapter(adapter);
							
							dialog.dismiss();
						}
						
					}
				}
				
			}
		});

        dialog.show();
    }
	/**
	 * Fetch cycle: onPreExecute shows a non-cancelable progress dialog on the UI thread,
	 * doInBackground downloads and parses the records off it, and onPostExecute binds the master
	 * lists to the list view.
	 */
	public class allComplents extends AsyncTask<String, Void, Void> {
		JSONObject data;
		String success;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(getActivity());
	    	pDialog.setMessage("Please wait...");
	        pDialog.setCancelable(false);
	        pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			// Fresh lists are assigned, so the clear calls that follow act on already empty lists.
			Stock_Id_List = new ArrayList<String>();
			Stock_Date_List = new ArrayList<String>();
			Fromdealer_name_List = new ArrayList<String>();
			Todealer_name_List = new ArrayList<String>();
			Stock_Id_List.clear();
			Stock_Date_List.clear();
			Fromdealer_name_List.clear();
			Todealer_name_List.clear();
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			
			// The only request parameter is et_id, taken from the user row read in onCreateView.
			nameValuePair.add(new BasicNameValuePair("et_id", Employee_Id));
			
			try {
				// The response text is parsed as a JSON object whose "report" array holds one
				// object per record.
				String strResponse = networkUtils
						.getNormalResponce(
								"https://api.example/new_webservices/view_transfer_order_list.php?",
								nameValuePair);

				Log.i("##", "#strResponse: " + strResponse);
				data = new JSONObject(strResponse);

				JSONArray data1 = data.getJSONArray("report");

				// Each element adds one entry to each of the four lists, which keeps them
				// index-aligned. A missing key throws and stops the loop, and the records parsed
				// so far are kept.
				for (int i1 = 0; i1 < data1.length(); i1++) {
					JSONObject jobj = data1.getJSONObject(i1);

					String Id = jobj.getString("ord_id");
					String Date = jobj.getString("ord_date");
					String Fromdealer = jobj.getString("form_dealer");
					String Todealer = jobj.getString("to_dealer");			
					
					Stock_Id_List.add(Id);
					Stock_Date_List.add(Date);
					Fromdealer_name_List.add(Fromdealer);	
					Todealer_name_List.add(Todealer);		
					
				}
			} catch (Exception e) {
				// A failed request or parse is only printed; the lists keep whatever was added
				// before the failure, possibly nothing.
				System.out.println("Error in http connection " + e.toString());
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// close Pdialog and show the fetched list
			if (pDialog.isShowing())
				pDialog.dismiss();
			// The progress dialog is dismissed first. The method then returns if the fragment has
			// lost its activity or view, since the adapter needs the activity and the list view
			// belongs to that view.
			if (getActivity() == null || getView() == null)
				return;

			// Shows the full master set; any text still in the search box is not applied again
			// here.
			adapter = new Stock_Transfer_Adapter(getActivity(),
					Stock_Id_List,Stock_Date_List,Fromdealer_name_List,Todealer_name_List);
			listView.setAdapter(adapter);
			
		}
	}
}

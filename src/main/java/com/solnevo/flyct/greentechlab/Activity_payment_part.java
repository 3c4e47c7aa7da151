package com.solnevo.flyct.greentechlab;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Cash;
import database.CompanyBank;
import database.Customer;
import database.Delar_Bank;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the support library's ActionBarActivity so that onCreate can install its own Toolbar
 * with setSupportActionBar.
 */
public class Activity_payment_part extends ActionBarActivity{
	 /**
	  * One company spinner per form. Each submit reads the selected item's text, trims it, and
	  * rejects the form when the result is empty.
	  */
	 private Spinner cash_Company, cheque_Company, net_Company;
	ImageView Img_Logo;
	
	 /**
	  * Shared by every request that shows progress. Each such request replaces it with a new
	  * dialog, and each listener dismisses whatever dialog the field refers to when its response
	  * arrives, which is the one made by the most recent request.
	  */
	 private ProgressDialog pDialog;

	/**
	 * Form fields for the three payments. The fields filled by pickers get TYPE_NULL input or are
	 * made non-focusable in onCreate, so their text changes only through a dialog, a clear button
	 * or a successful post.
	 */
	EditText editText_CompanyBankName,
			editText_accountnumber, editTextbankname, edit_paymentreceptno,
			ed_chequeNo, editTextbranchname, edt_cdate, edt_ddate,
			editText_cheque_on_date, edt_third_partycash, editTextamount_cash,
			editTextcustomername_cash, editTextamount_cheque, editdepositelocation,
			editTextcustno_cheeque, edt_third_partycheck, edtCompanyname, edt_third_partybanking, 
			edtEmpcash, edtEmpcheque, edtEmpnet;
	EditText ed_neftdate, edtNft_rtgsno, editTexttype_netbanking,
			editTextcustno_netbanking,  editTextamount_netbanking;
	EditText Edt_Cash_Remark, Edt_Cash_Scheme, Edt_Cheque_Scheme, Edt_Netbanking_Scheme;
	
	Button btn_submit_cash_pay,btn_submit_cash_pay1,btn_submit_cheque_pay,btn_submit_cheque_pay1,btn_submit_netbanking_pay,btn_submit_netbanking_pay1;

	static final int DATE_PICKER_ID = 1111;
	static final int DATE_PICKER_ID1 = 2222;
	static final int DATE_PICKER_ID2 = 3333;

	/**
	 * Parallel lists: index i in each describes the same scheme. Scheme_List builds new lists and
	 * assigns them here in onPostExecute. The pickers build their adapters at click time, so they
	 * always read the lists assigned most recently.
	 */
	ArrayList<String> Scheme_Id_List = new ArrayList<String>();
	ArrayList<String> Scheme_Name_List = new ArrayList<String>();
	ArrayList<String> Scheme_Start_Date = new ArrayList<String>();
	ArrayList<String> Scheme_End_List = new ArrayList<String>();
	ArrayList<String> Scheme_Image_List = new ArrayList<String>();	

	/**
	 * emp_id and etid are copied from the User rows in onCreate; etid comes from getCust_landline
	 * and is sent as emp_id by the cheque and net-banking posts in customer mode. strEmployee
	 * holds the id chosen in an employee picker.
	 */
	String emp_id, strEmployee, etid;
	/**
	 * Filled by the employee-list listener, which appends without clearing. The three employee
	 * pickers read a name and an id at the same index.
	 */
	ArrayList<String> emp_idlist = new ArrayList<String>();
	ArrayList<String> emp_namelist = new ArrayList<String>();	
	
	String cb_name;
	/**
	 * Dealer ids and names at matching indexes. Online, the customer-list listener appends to
	 * them; offline, onCreate replaces both with rows from the local Customer table.
	 */
	ArrayList<String> cust_idlist = new ArrayList<String>();
	ArrayList<String> cust_namelist = new ArrayList<String>();
	
	/**
	 * Dealer banks shown by the cheque form's bank picker. Both the online listener and the
	 * offline tab handler clear them before refilling.
	 */
	ArrayList<String> bank_idlist = new ArrayList<String>();
	ArrayList<String> bank_namelist = new ArrayList<String>();
	
	/**
	 * Company banks read by both company-bank pickers. makeJsonGETCBANK clears them as soon as it
	 * queues its request, so the pickers list nothing until the response arrives.
	 */
	ArrayList<String> cbank_idlist = new ArrayList<String>();
	ArrayList<String> cbank_namelist = new ArrayList<String>();
	
	/**
	 * This starts as "" so an equals("") check on it works before any pick. Such a check would
	 * throw on null.
	 */
	String Selectedcustid="";
	String Selectedcustid1;
	/**
	 * The last pending_amount string, kept exactly as the outstanding service returned it. It is
	 * empty until a response arrives.
	 */
	String cust_outstanding="";

	String strfeedback = "", strcomplaint = "";

	/**
	 * Snapshots taken from the views when a submit button is pressed. The confirmation dialogs,
	 * the offline inserts and the request builders all read these, so text typed between pressing
	 * submit and confirming is not sent.
	 */
	String str_amount_cash, str_customername_cash,
			str_receptno, str_chequeno, Str_Depositelocation,
			str_thirdparty_cash, str_thirdparty_netbanking, str_thirdparty_check;

	/**
	 * cash, cheque and netbanking hold the dealer id picked in each form and become the first
	 * value of the offline row; in customer mode onCreate sets cheque and netbanking to emp_id.
	 * The *_Company values are the trimmed spinner texts.
	 */
	String str_bankname, str_branchname, str_accountnumber, str_custno_cheeque,
			str_amount_cheque, str_cheque_on_date, cash, netbanking, cheque, str_CompanyBankName,
			str_custno_netbanking, str__type_netbanking, str_amount_netbanking,
			Str_Companyname, Str_Nftrtgsno, Str_Neftdate, Str_ddate, Str_cdate, Cash_Company,
			Cheque_Company, Net_Company, Cash_Remark, Usertype, M_Setting_Id, Designation, id;

	/**
	 * Set by the scheme pickers: the name goes into the field and the id at the same index of
	 * Scheme_Id_List goes here.
	 */
	String Cash_Scheme, Cash_Scheme_Id, Cheque_Scheme, Cheque_Scheme_Id, Netbanking_Scheme, Netbanking_Scheme_Id;

	/**
	 * Three tab headers and their panels. Clicking a header shows its own panel, hides the other
	 * two and swaps the header backgrounds so that only the chosen one looks selected.
	 */
	LinearLayout mobile, dth, electricity;
	RelativeLayout r_mobile, r_dth, r_electricity;
	TextView txt_outstanding,c1,c2;

	ProgressDialog progressDialog;
	NetworkUtils networkUtils;

	SQLiteAdapter dbhelper,dbhandle;	
	/**
	 * Dealer ids chosen in each form, null until a pick. The cheque and net-banking submits test
	 * these for null, while the cash submit tests the dealer field's text instead.
	 */
	String Cash_Dealer_Id,Cheque_Dealer_Id,Net_Banking_Dealer_Id;

    int height,width;
   
	/**
	 * The last date picked in any of the four date dialogs. All four write here, so the values
	 * belong to whichever dialog was used last.
	 */
	private int year;
	private int month;
	private int day;

	/**
	 * Today's date, recomputed on each date-field click and used to open the picker there.
	 */
	private int mYear, mMonth, mDay;

	/**
	 * Order matters here. The User row and Usertype are read before any request, because every
	 * request sends emp_id and many branches test Usertype. Views are looked up before their
	 * listeners are set, and the customer-mode block near the end must run after the dealer fields
	 * exist, because it hides them. Usertype must not be null, since each check calls
	 * Usertype.equals on it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paymntpart);
		Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		// Installs the toolbar as the action bar. The up arrow enabled next arrives in
		// onOptionsItemSelected as android.R.id.home.
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// dbhandle serves the offline reads and writes. Each use opens it and closes it again
		// instead of holding it open.
		dbhandle = new SQLiteAdapter(getApplicationContext());
		
		Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
		// Tapping the logo starts Activity_Home on top of this screen; this activity is not
		// finished.
		Img_Logo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				final Intent i = new Intent(getApplicationContext(), Activity_Home.class);
				startActivity(i);

			}
		});
		// Get current date by calender

		final Calendar c = Calendar.getInstance();
		// Seeds year, month and day with today; any date pick overwrites them.
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		edtEmpcash = (EditText) findViewById(R.id.editemployee);
		edtEmpcheque = (EditText) findViewById(R.id.editemp1);
		edtEmpnet = (EditText) findViewById(R.id.editemp2);
		
		// Designation comes from the "DESIG" key, defaults to an empty string, and is only printed
		// here.
		SharedPreferences sharedpreferances = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
		Designation = sharedpreferances.getString("DESIG", "");
		System.out.println("Designation======"+Designation);
		
		// The three employee pickers start hidden, and nothing in this class sets them visible
		// again.
		edtEmpcash.setVisibility(View.GONE);
		edtEmpcheque.setVisibility(View.GONE);
		edtEmpnet.setVisibility(View.GONE);	
		c1=(TextView)findViewById(R.id.c1);
		c2=(TextView)findViewById(R.id.c2);

		// Every User row is visited and each one overwrites the four fields, so the last row wins.
		// An empty table leaves them null, and every request then sends a null emp_id.
		dbhelper = new SQLiteAdapter(getApplicationContext());
		dbhelper.openToRead();
		ArrayList<User> userdata = dbhelper.retrieveAllUser();
		for (int i = 0; i < userdata.size(); i++) {	
			
			emp_id =userdata.get(i).getCust_id();			
			cb_name =userdata.get(i).getCust_name();
			etid =userdata.get(i).getCust_landline();
			M_Setting_Id = userdata.get(i).getStatus_Id();
		}
		
		// Read while the database is open; it is closed right after, before any network call
		// starts.
		Usertype=dbhelper.getUSerTYPE();
		
		dbhelper.close();
		
		// Used by Scheme_List and GetallCustomer inside doInBackground for their fetches.
		networkUtils = new NetworkUtils();
		
		cash_Company = (Spinner) findViewById(R.id.spin_cash_comp_name);	
		cheque_Company = (Spinner) findViewById(R.id.spin_cheque_comp_name);
		net_Company = (Spinner) findViewById(R.id.spin_netbank_comp_name);
		
		txt_outstanding = (TextView) findViewById(R.id.text);
		
		ed_chequeNo = (EditText) findViewById(R.id.ed_chequeno);	

		
		editText_CompanyBankName =(EditText) findViewById(R.id.editText_CompanyBankName);		
		
		edt_third_partycash =(EditText) findViewById(R.id.et_thirdparty_cash);
		
		editText_cheque_on_date = (EditText) findViewById(R.id.editText_cheque_on_date);
		edt_ddate = (EditText) findViewById(R.id.editText_Ddate);
		edt_cdate = (EditText) findViewById(R.id.editText_cdate);
		ed_neftdate = (EditText) findViewById(R.id.editText_net_rtgs_date);
		editdepositelocation = (EditText) findViewById(R.id.editdepositelocation);
		Edt_Cash_Remark = (EditText) findViewById(R.id.Edt_Cash_Remark);
		
		// TYPE_NULL keeps the soft keyboard from opening, so these dates are filled only through
		// the picker dialogs set up below.
		editText_cheque_on_date.setInputType(InputType.TYPE_NULL);
		edt_cdate.setInputType(InputType.TYPE_NULL);
		edt_ddate.setInputType(InputType.TYPE_NULL);
		ed_neftdate.setInputType(InputType.TYPE_NULL);
		
		Edt_Cash_Scheme = (EditText) findViewById(R.id.Edt_Cash_Scheme);
		Edt_Cheque_Scheme = (EditText) findViewById(R.id.Edt_Cheque_Scheme);
		Edt_Netbanking_Scheme = (EditText) findViewById(R.id.Edt_Netbanking_Scheme);
		
		
		// Builds the adapter from Scheme_Name_List at click time, so it shows whatever the scheme
		// task has delivered so far; an empty or failed fetch gives an empty dialog. The chosen
		// index reads both the name and Scheme_Id_List, which stay the same length.
		Edt_Cash_Scheme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(Edt_Cash_Scheme.getWindowToken(),
						0);
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext,
						Scheme_Name_List);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						Activity_payment_part.this)
						.setTitle("Select Scheme")
						.setAdapter(adapter,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										Edt_Cash_Scheme.setText(Scheme_Name_List
												.get(which));
										
										Cash_Scheme_Id = Scheme_Id_List.get(which);
										
										dialog.dismiss();
									}
								});
				builder.create().show();
			}
		});
		// The same picker as the cash scheme, storing its id in Netbanking_Scheme_Id.
		Edt_Netbanking_Scheme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(Edt_Netbanking_Scheme.getWindowToken(),
						0);
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext,
						Scheme_Name_List);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						Activity_payment_part.this)
						.setTitle("Select Scheme")
						.setAdapter(adapter,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										Edt_Netbanking_Scheme.setText(Scheme_Name_List
												.get(which));
										
										Netbanking_Scheme_Id = Scheme_Id_List.get(which);
										
										dialog.dismiss();
									}
								});
				builder.create().show();
			}
		});
		// The same picker again, storing its id in Cheque_Scheme_Id.
		Edt_Cheque_Scheme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(Edt_Cheque_Scheme.getWindowToken(),
						0);
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext,
						Scheme_Name_List);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						Activity_payment_part.this)
						.setTitle("Select Scheme")
						.setAdapter(adapter,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										Edt_Cheque_Scheme.setText(Scheme_Name_List
												.get(which));
										
										Cheque_Scheme_Id = Scheme_Id_List.get(which);								
										
										dialog.dismiss();
									}
								});
				builder.create().show();
			
			}
		});
		// The cash employee picker only records strEmployee; unlike the cheque and net-banking
		// employee pickers, it does not refresh the dealer list.
		edtEmpcash.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edtEmpcash.getWindowToken(),
						0);
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext,
						emp_namelist);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						Activity_payment_part.this)
						.setTitle("Select Employee")
						.setAdapter(adapter,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										edtEmpcash.setText(emp_namelist
												.get(which));	
										
										strEmployee = emp_idlist.get(which);										
										
										dialog.dismiss();
									}
								});
				builder.create().show();
			}
		});
		
		// Records strEmployee and then refreshes the dealer list. makeJsonGETCustomer sends
		// emp_id, not the picked id, and its listener appends, so each pick adds the returned
		// dealers after those already listed.
		edtEmpcheque.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edtEmpcheque.getWindowToken(),
						0);
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext,
						emp_namelist);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						Activity_payment_part.this)
						.setTitle("Select Employee")
						.setAdapter(adapter,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										edtEmpcheque.setText(emp_namelist
												.get(which));			
										
										strEmployee = emp_idlist.get(which);
							
										dialog.dismiss();
										
										makeJsonGETCustomer();
									}
								});
				builder.create().show();	
			}
		});
		// Works like the cheque employee picker, including the dealer refresh after the pick.
		edtEmpnet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edtEmpnet.getWindowToken(),
						0);
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext,
						emp_namelist);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						Activity_payment_part.this)
						.setTitle("Select Employee")
						.setAdapter(adapter,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										edtEmpnet.setText(emp_namelist
												.get(which));	
										
										strEmployee = emp_idlist.get(which);									
										
										
										dialog.dismiss();										
										makeJsonGETCustomer();
									}
								});
				builder.create().show();
			}
		});
		
		// A focusable field needs both listeners. The first tap only gives it focus, which fires
		// this listener, and later taps while it holds focus fire the click listener, so the
		// picker opens either way.
		editText_CompanyBankName.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edtCompanyname.getWindowToken(), 0);
					final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
							R.layout.dorpdowntext, cbank_namelist);

					AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Comp Bank").setAdapter(adapter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									editText_CompanyBankName.setText(cbank_namelist.get(which));
									
									// The picked company bank's id goes into Selectedcustid, which
									// replaces the etid set there in customer mode.
									Selectedcustid = cbank_idlist.get(which);									
									
									// This fetches the outstanding amount for the cheque's
									// dealer, or for the user in customer mode, shown in
									// txt_outstanding when the response arrives.
									if (Usertype.equals("customer")) {
										makeJsonGETOutstanding(emp_id);
									} else if (Cheque_Dealer_Id != null) {
										makeJsonGETOutstanding(Cheque_Dealer_Id);
									}

									dialog.dismiss();
								}
							});
					builder.create().show();
				}
			}
		});
		
		editText_CompanyBankName.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
						R.layout.dorpdowntext, cbank_namelist);

				AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Comp Bank").setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								editText_CompanyBankName.setText(cbank_namelist.get(which));
								
								Selectedcustid = cbank_idlist.get(which);	
								
								if (Usertype.equals("customer")) {
									makeJsonGETOutstanding(emp_id);
								} else if (Cheque_Dealer_Id != null) {
									makeJsonGETOutstanding(Cheque_Dealer_Id);
								}

								dialog.dismiss();
							}
						});
				builder.create().show();

			}
		});
		
		
		// The picker always opens at today's date, not at the previous pick. The text is
		// year-month-day: the 0-based month is shifted up by one and not padded, and days below 10
		// get a leading zero. For example, month index 2 with day 5 gives <year>-3-05, and index
		// 10 with day 12 gives <year>-11-12.
		editText_cheque_on_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Calendar date = Calendar.getInstance();
				mYear = date.get(Calendar.YEAR);
				mMonth = date.get(Calendar.MONTH);
				mDay = date.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog dpd = new DatePickerDialog(Activity_payment_part.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int Year,
									int monthOfYear, int dayOfMonth) {
								year = Year;
								month = monthOfYear;
								day = dayOfMonth;
								if (day > 9) {
									editText_cheque_on_date
											.setText(new StringBuilder()
													// Month is 0 based so add 1
													.append(year).append("-")
													.append(month + 1)
													.append("-").append(day));

								} else {

									editText_cheque_on_date
											.setText(new StringBuilder()
													// Month is 0 based so add 1
													.append(year).append("-")
													.append(month + 1)
													.append("-").append("0"+day));

								}
							}
						}, mYear, mMonth, mDay);
				dpd.show();

			}
		});

		// The deposit-date picker, with the same format and padding as the cheque date.
		edt_ddate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Calendar date = Calendar.getInstance();
				mYear = date.get(Calendar.YEAR);
				mMonth = date.get(Calendar.MONTH);
				mDay = date.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog dpd = new DatePickerDialog(Activity_payment_part.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int Year,
									int monthOfYear, int dayOfMonth) {
								year = Year;
								month = monthOfYear;
								day = dayOfMonth;
								if (day > 9) {
									edt_ddate
											.setText(new StringBuilder()
													// Month is 0 based so add 1
													.append(year).append("-")
													.append(month + 1)
													.append("-").append(day));

								} else {

									edt_ddate
											.setText(new StringBuilder()
													// Month is 0 based so add 1
													.append(year).append("-")
													.append(month + 1)
													.append("-").append("0"+day));

								}
							}
						}, mYear, mMonth, mDay);
				dpd.show();

			}
		});

		// The cash receipt-date picker, with the same format; the cash submit requires this field.
		edt_cdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Calendar date = Calendar.getInstance();
				mYear = date.get(Calendar.YEAR);
				mMonth = date.get(Calendar.MONTH);
				mDay = date.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog dpd = new DatePickerDialog(Activity_payment_part.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int Year, int monthOfYear,
									int dayOfMonth) {
								year = Year;
								month = monthOfYear;
								day = dayOfMonth;
								if (day > 9) {
									edt_cdate
											.setText(new StringBuilder()
													// Month is 0 based so add 1
													.append(year).append("-")
													.append(month + 1)
													.append("-").append(day));

								} else {

									edt_cdate
											.setText(new StringBuilder()
													// Month is 0 based so add 1
													.append(year).append("-")
													.append(month + 1)
													.append("-").append("0"+day));

								}
							}
						}, mYear, mMonth, mDay);
				dpd.show();

			}
		});

		// The net-banking transfer-date picker, with the same format.
		ed_neftdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Calendar date = Calendar.getInstance();
				mYear = date.get(Calendar.YEAR);
				mMonth = date.get(Calendar.MONTH);
				mDay = date.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog dpd = new DatePickerDialog(Activity_payment_part.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int Year, int monthOfYear,
									int dayOfMonth) {
								year = Year;
								month = monthOfYear;
								day = dayOfMonth;
								if (day > 9) {
									ed_neftdate
											.setText(new StringBuilder()
													// Month is 0 based so add 1
													.append(year).append("-")
													.append(month + 1)
													.append("-").append(day));

								} else {

									ed_neftdate
											.setText(new StringBuilder()
													// Month is 0 based so add 1
													.append(year).append("-")
													.append(month + 1)
													.append("-").append("0"+day));

								}
							}
						}, mYear, mMonth, mDay);
				dpd.show();
			}
		});

		
		
		// setFocusable(false) means this view never takes focus, so the focus listener below does
		// not fire and the click listener opens the dealer picker.
		editTextcustomername_cash = (EditText) findViewById(R.id.editTextcustomername_cash);
		editTextcustomername_cash.setInputType(InputType.TYPE_NULL);
		editTextcustomername_cash.setFocusable(false);
		editTextcustomername_cash.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editTextcustomername_cash.getWindowToken(), 0);
					final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
							R.layout.dorpdowntext, cust_namelist);

					AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Dealer").setAdapter(adapter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									editTextcustomername_cash.setText(cust_namelist.get(which));
									
									// Both fields get the same id: Cash_Dealer_Id goes into the
									// online request and cash into the offline row.
									Cash_Dealer_Id = cust_idlist.get(which);	
									
									cash = cust_idlist.get(which);

									System.out.println("#####idhs"+cash);

									dialog.dismiss();
								}
							});
					builder.create().show();
				}
			}
		});
		editTextcustomername_cash.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
						R.layout.dorpdowntext, cust_namelist);

				AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Dealer").setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								editTextcustomername_cash.setText(cust_namelist.get(which));	
								
								Cash_Dealer_Id = cust_idlist.get(which);
								
								cash = cust_idlist.get(which);

								System.out.println("#####idhs"+cash);

								dialog.dismiss();
							}
						});
				builder.create().show();

			}
		});
	
		editTextamount_cash = (EditText) findViewById(R.id.editTextamount_cash);

		edit_paymentreceptno = (EditText) findViewById(R.id.editpaymentreceptno);
		

		// Non-focusable like the cash dealer field, so only the click listener opens the picker.
		editTextcustno_cheeque = (EditText) findViewById(R.id.editTextcustno_cheeque);
		editTextcustno_cheeque.setInputType(InputType.TYPE_NULL);
		editTextcustno_cheeque.setFocusable(false);
		editTextcustno_cheeque.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editTextcustno_cheeque.getWindowToken(), 0);
					final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
							R.layout.dorpdowntext, cust_namelist);

					AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Dealer").setAdapter(adapter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									editTextcustno_cheeque.setText(cust_namelist.get(which));
									
									// Sets Cheque_Dealer_Id, which the cheque submit requires
									// outside customer mode. This pick fetches no outstanding
									// amount; that happens only when a dealer bank or a company
									// bank is picked.
									Cheque_Dealer_Id = cust_idlist.get(which);
									
									cheque = cust_idlist.get(which);
									
									System.out.println("#####custid123123="+Cheque_Dealer_Id);

									dialog.dismiss();
								}
							});
					builder.create().show();
				}
			}
		});
		editTextcustno_cheeque.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
						R.layout.dorpdowntext, cust_namelist);

				AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Dealer").setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								editTextcustno_cheeque.setText(cust_namelist.get(which));
								
								Cheque_Dealer_Id = cust_idlist.get(which);
								
								System.out.println("#####custid123123="+Cheque_Dealer_Id);
								
								cheque = cust_idlist.get(which);
								System.out.println("#####idhs"+cheque);
								
								dialog.dismiss();
							}
						});
				builder.create().show();

			}
		});
		
		
		
		edt_third_partycheck =(EditText) findViewById(R.id.et_thirdparty_check);

		editTextamount_cheque = (EditText) findViewById(R.id.editTextamount_cheque);
		
		editTextbankname = (EditText) findViewById(R.id.editTextbankname);
		
		
		editTextbranchname = (EditText) findViewById(R.id.editTextbranchname);
		editText_accountnumber = (EditText) findViewById(R.id.editText_accountnumber);
		
		// A focusable field with both listeners, like the company-bank field. Its list is filled
		// only after the dth header is clicked.
		editTextbankname.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editTextbankname.getWindowToken(), 0);
					final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
							R.layout.dorpdowntext, bank_namelist);

					AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Dealer Bank").setAdapter(adapter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									editTextbankname.setText(bank_namelist.get(which));									
									
									// Selecting a dealer bank stores no id. It only re-fetches the
									// outstanding amount for the cheque's dealer.
									if (Usertype.equals("customer")) {
										makeJsonGETOutstanding(emp_id);
									} else if (Cheque_Dealer_Id != null) {
										makeJsonGETOutstanding(Cheque_Dealer_Id);
									}
									
									dialog.dismiss();
								}
							});
					builder.create().show();
				}
			}
		});
		
		editTextbankname.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
						R.layout.dorpdowntext, bank_namelist);

				AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Dealer Bank").setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								editTextbankname.setText(bank_namelist.get(which));								
								
								if (Usertype.equals("customer")) {
									makeJsonGETOutstanding(emp_id);
								} else if (Cheque_Dealer_Id != null) {
									makeJsonGETOutstanding(Cheque_Dealer_Id);
								}
								
								dialog.dismiss();
							}
						});
				builder.create().show();

			}
		});

		// The net-banking dealer picker. It sets Net_Banking_Dealer_Id for the request and
		// netbanking for the offline row.
		editTextcustno_netbanking = (EditText) findViewById(R.id.editTextcustno_netbanking);
		editTextcustno_netbanking.setInputType(InputType.TYPE_NULL);
		editTextcustno_netbanking.setFocusable(false);
		editTextcustno_netbanking.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editTextcustno_netbanking.getWindowToken(), 0);
					final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
							R.layout.dorpdowntext, cust_namelist);

					AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Dealer").setAdapter(adapter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									editTextcustno_netbanking.setText(cust_namelist.get(which));	
									
									Net_Banking_Dealer_Id = cust_idlist.get(which);
									
									netbanking = cust_idlist.get(which);
									
									if(NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")){
									}

									dialog.dismiss();
								}
							});
					builder.create().show();
				}
			}
		});
		editTextcustno_netbanking.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
						R.layout.dorpdowntext, cust_namelist);
				AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Dealer").setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								editTextcustno_netbanking.setText(cust_namelist.get(which));								
								
								Net_Banking_Dealer_Id = cust_idlist.get(which);		
								
									netbanking = cust_idlist.get(which);
	
								
								System.out.println("###netcust_id:"+netbanking);
																		
									
									if(NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")){
									}
									dialog.dismiss();
							}
						});
				builder.create().show();
			}
		});
		
		
	
		// A fixed two-item list, rebuilt on each open: index 0 gives NEFT and index 1 gives RTGS.
		editTexttype_netbanking = (EditText) findViewById(R.id.editTexttype_netbanking);
		editTexttype_netbanking.setInputType(InputType.TYPE_NULL);
		editTexttype_netbanking.setFocusable(false);
		editTexttype_netbanking.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					final ArrayList<String> city_name_list = new ArrayList<String>();
					city_name_list.add("NEFT");
					city_name_list.add("RTGS");
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editTexttype_netbanking.getWindowToken(), 0);
					final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
							R.layout.dorpdowntext, city_name_list);

					AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Payment Type").setAdapter(adapter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									editTexttype_netbanking.setText(city_name_list.get(which));

									dialog.dismiss();
								}
							});
					builder.create().show();
				}
			}
		});
		// The click path shows the same two choices. Both the request and the offline insert treat
		// any text other than NEFT as RTGS.
		editTexttype_netbanking.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final ArrayList<String> city_name_list = new ArrayList<String>();
				city_name_list.add("NEFT");
				city_name_list.add("RTGS");

				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
						R.layout.dorpdowntext, city_name_list);

				AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Payment type").setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								editTexttype_netbanking.setText(city_name_list.get(which));

								dialog.dismiss();
							}
						});
				builder.create().show();
			}
		});
		
		

		editTextamount_netbanking = (EditText) findViewById(R.id.editTextamount_netbanking);
		
		edt_third_partybanking =(EditText) findViewById(R.id.et_thirdparty_netbanking);

		edtCompanyname = (EditText) findViewById(R.id.editcompanyname);	
		
		
		edtNft_rtgsno = (EditText) findViewById(R.id.editnftrtgsno);
		
		// The company-bank picker for net banking. It reads the same cbank lists as the cheque
		// form's picker but fetches the outstanding amount for Net_Banking_Dealer_Id.
		edtCompanyname.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edtCompanyname.getWindowToken(), 0);
					final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
							R.layout.dorpdowntext, cbank_namelist);

					AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Comp Bank").setAdapter(adapter,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									edtCompanyname.setText(cbank_namelist.get(which));
									
									Selectedcustid = cbank_idlist.get(which);									
									
									// In customer mode the user's own outstanding amount is
									// fetched; otherwise a fetch happens only once a net-banking
									// dealer has been picked.
									if (Usertype.equals("customer")) {
										makeJsonGETOutstanding(emp_id);
									} else if (Net_Banking_Dealer_Id != null) {
										makeJsonGETOutstanding(Net_Banking_Dealer_Id);
									}

									dialog.dismiss();
								}
							});
					builder.create().show();
				}
			}
		});
		
		edtCompanyname.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
						R.layout.dorpdowntext, cbank_namelist);

				AlertDialog.Builder builder = new AlertDialog.Builder(Activity_payment_part.this).setTitle("Select Comp Bank").setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								edtCompanyname.setText(cbank_namelist.get(which));
								
								Selectedcustid = cbank_idlist.get(which);	
								
								if (Usertype.equals("customer")) {
									makeJsonGETOutstanding(emp_id);
								} else if (Net_Banking_Dealer_Id != null) {
									makeJsonGETOutstanding(Net_Banking_Dealer_Id);
								}

								dialog.dismiss();
							}
						});
				builder.create().show();

			}
		});
			
		// button submit cash payment

		btn_submit_cash_pay = (Button) findViewById(R.id.btn_submit_cash_pay);		
					
		// The second button of each form clears it. This one empties five cash fields but leaves
		// Cash_Dealer_Id and cash set; the cash submit checks the dealer text, so it still asks
		// for a dealer after a clear.
		btn_submit_cash_pay1 = (Button) findViewById(R.id.btn_submit_cash_pay1);
		btn_submit_cash_pay1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {				
				editTextcustomername_cash.setText("");
				edt_third_partycash.setText("");
				editTextamount_cash.setText("");
				edit_paymentreceptno.setText("");
				edt_cdate.setText("");
				
				
			}
		});
		// Copies the cash form into the snapshot fields, then checks them in order and shows only
		// the first missing one. For example, an empty dealer and an empty amount produce just
		// "Please Enter Dealer Name."
		btn_submit_cash_pay.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			str_thirdparty_cash = edt_third_partycash.getText().toString();

			str_customername_cash = editTextcustomername_cash.getText().toString();
			str_amount_cash = editTextamount_cash.getText().toString();
			str_receptno = edit_paymentreceptno.getText().toString();
			Str_cdate = edt_cdate.getText().toString();	
			
			// getSelectedItem is read on every submit, so the spinner must hold at least one item;
			// trim makes a blank entry count as no company.
			Cash_Company = cash_Company.getSelectedItem().toString().trim();
			
			Cash_Remark = Edt_Cash_Remark.getText().toString();
			
			if (Cash_Company.equals("")) {

				alertMessage("Please Enter Company name.");

			} else if (str_customername_cash.equals("")) {

				alertMessage("Please Enter Dealer Name.");

			} else if (str_amount_cash.equals("")) {

				alertMessage("Please Enter Amount.");

			} else if (str_receptno.equals("")) {

				alertMessage("Please Enter Payment Recept No.");

			} else if (Str_cdate.equals("")) {

				alertMessage("Please Enter The Reciept date.");

			} else {

				// The offline choice rests on NetworkUtil returning exactly this text. Any other
				// status string takes the online path.
				if (NetworkUtil
						.getConnectivityStatusString(getApplicationContext())
						.equals("Not connected to Internet")) {

					cashPermisionoffline("Are you Sure to store payment offline.");

				} else {
					cashPermision("Are you Sure to Pay..?");
				}
			}
		}
	});

	// cheque payment

	btn_submit_cheque_pay = (Button) findViewById(R.id.btn_submit_cheque_pay);		
	
	
	btn_submit_cheque_pay1 = (Button) findViewById(R.id.btn_submit_cheque_pay1);
	btn_submit_cheque_pay1.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {				
			
			// Clearing the text fields does not reset Selectedcustid or Cheque_Dealer_Id, so the
			// dealer check still passes after a clear.
			editTextcustno_cheeque.setText("");
			edt_third_partycheck.setText("");
			editTextamount_cheque.setText("");
			ed_chequeNo.setText("");
			editTextbranchname.setText("");
			editText_accountnumber.setText("");
			editText_CompanyBankName.setText("");
			editText_cheque_on_date.setText("");
			edt_ddate.setText("");
			editdepositelocation.setText("");
			
		}
	});
	
	// The dealer test uses Cheque_Dealer_Id rather than the dealer text. In customer mode the
	// dealer is the user, so the test is skipped.
	btn_submit_cheque_pay.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			str_thirdparty_check = edt_third_partycheck.getText().toString();
			
			str_CompanyBankName = editText_CompanyBankName.getText().toString();
			
			Str_ddate = edt_ddate.getText().toString();
			
			str_chequeno = ed_chequeNo.getText().toString();

			str_cheque_on_date = editText_cheque_on_date.getText().toString();

			Str_Depositelocation = editdepositelocation.getText().toString();
			
			str_custno_cheeque = editTextcustno_cheeque.getText().toString();
			str_amount_cheque = editTextamount_cheque.getText().toString();
			str_bankname = editTextbankname.getText().toString();
			str_branchname = editTextbranchname.getText().toString();
			str_accountnumber = editText_accountnumber.getText().toString();
			
			Cheque_Company = cheque_Company.getSelectedItem().toString().trim();

			// Checks run in this order and stop at the first failure: company, dealer, bank,
			// branch, account, company bank, cheque date, deposit location, deposit date, cheque
			// number.
			if (Cheque_Company.equals("")) {

				alertMessage("Please Enter Company name.");

			} else if (!Usertype.equals("customer") && Cheque_Dealer_Id == null) {

				alertMessage("Please Enter Dealer Name.");

			}  else if (str_bankname.equals("")) {

				alertMessage("Please Enter Bank Name.");

			}  else if (str_branchname.equals("")) {

				alertMessage("Please Enter Branch Name.");

			} else if (str_accountnumber.equals("")) {

				alertMessage("Please Enter Account Number.");

			} else if (str_CompanyBankName.equals("")) {

				alertMessage("Please Enter Company Bank Name.");

			} else if (str_cheque_on_date.equals("")) {

				alertMessage("Please Enter Cheque Date.");

			} else if (Str_Depositelocation.equals("")) {

				alertMessage("Please Enter Deposite Location.");
				
			} else if (Str_ddate.equals("")) {

				alertMessage("Please Enter Deposit Date.");

			} else if (str_chequeno.equals("")) {

				alertMessage("Please Enter Cheque Number.");

			} else {

				// Offline leads to the stored-cheque dialog; online leads to a Yes/No confirmation
				// that posts the request.
				if (NetworkUtil
						.getConnectivityStatusString(getApplicationContext())
						.equals("Not connected to Internet")) {

					checkPermisionoffline("Are you Sure to store cheque payment offline.");
				} else {

					checkPermision("Are you Sure to Pay..?");
				}
			}
		}
	});

	// net banking payment

	btn_submit_netbanking_pay1 = (Button) findViewById(R.id.btn_submit_netbanking_pay1);
	// Empties the net-banking fields; Net_Banking_Dealer_Id and netbanking keep the last pick.
	btn_submit_netbanking_pay1.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {				
			editTextcustno_netbanking.setText("");
			edt_third_partybanking.setText("");
			editTexttype_netbanking.setText("");
			editTextamount_netbanking.setText("");
			edtCompanyname.setText("");
			edtNft_rtgsno.setText("");
			ed_neftdate.setText("");			
			
		}
	});
	
	btn_submit_netbanking_pay = (Button) findViewById(R.id.btn_submit_netbanking_pay);
	// Validates the net-banking form, stopping at the first failure, and skips the dealer test in
	// customer mode as the cheque submit does.
	btn_submit_netbanking_pay.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			str_thirdparty_netbanking = edt_third_partybanking.getText().toString();

			str_custno_netbanking = editTextcustno_netbanking.getText().toString();
			
			str__type_netbanking = editTexttype_netbanking.getText().toString();
			
			str_amount_netbanking = editTextamount_netbanking.getText().toString();
			
			Str_Companyname = edtCompanyname.getText().toString();
			
			Str_Nftrtgsno = edtNft_rtgsno.getText().toString();
			
			Str_Neftdate = ed_neftdate.getText().toString();
			
			Net_Company = net_Company.getSelectedItem().toString().trim();

			// Order of checks: company, dealer, type, amount, company bank, NEFT/RTGS number,
			// date.
			if (Net_Company.equals("")) {

				alertMessage("Please Enter Company name.");

			} else if (!Usertype.equals("customer") && Net_Banking_Dealer_Id == null) {

				alertMessage("Please Enter Dealer Name.");

			} else if (str__type_netbanking.equals("")) {

				alertMessage("Please Select Trasaction Type.");

			} else if (str_amount_netbanking.equals("")) {

				alertMessage("Please Enter Amount.");

			} else if (Str_Companyname.equals("")) {

				alertMessage("Please Enter Company Name.");

			} else if (Str_Nftrtgsno.equals("")) {

				alertMessage("Please Enter NFT RTGS No.");

			}  else if (Str_Neftdate.equals("")) {

				alertMessage("Please Enter NEFT RTGS Date.");

			} else {

				if (NetworkUtil
						.getConnectivityStatusString(getApplicationContext())
						.equals("Not connected to Internet")) {


					netBankingPermisionffline("Are you Sure to store netbanking payment offline.");

				} else {

					netBankingPermision("Are you Sure to Pay..?");
				}
			}
		}
	});

		// In customer mode the user is the dealer. Selectedcustid becomes etid, the user's own id
		// is kept as the offline cheque and net banking dealer, the outstanding amount is fetched
		// for the user's own id, and the dealer pickers are hidden.
		if (Usertype.equals("customer")) {
			cheque = emp_id;
			netbanking = emp_id;
			
			Selectedcustid=etid;			
			
			makeJsonGETOutstanding(emp_id);
			
			editTextcustomername_cash.setVisibility(View.GONE);
			editTextcustno_netbanking.setVisibility(View.GONE);
			editTextcustno_cheeque.setVisibility(View.GONE);
			c1.setVisibility(View.GONE);
			c2.setVisibility(View.GONE);
		} else {
			// Offline, the dealer lists are rebuilt from the local Customer table; online, they
			// come from makeJsonGETCustomer. This choice is made once per onCreate, so a later
			// change of connection does not reload them.
			if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
				Toast.makeText(getApplicationContext(), "Offline Data!!!", Toast.LENGTH_SHORT).show();
				
				// New list objects replace the ones the pickers read. Adapters are built at click
				// time, so they use these.
				cust_idlist = new ArrayList<String>();
				cust_namelist = new ArrayList<String>();
				
				dbhandle.openToRead();		
				ArrayList<Customer> Customer_list = dbhandle.retrieveAllCustomer();
				System.out.println("####size" + Customer_list.size());
				for (int i = 0; i < Customer_list.size(); i++) {
					String customer_id = Customer_list.get(i).getcustomer_id();			
					String customer_name = Customer_list.get(i).getcustomer_name();	
					
					System.out.println("####customername" + customer_name);
					cust_idlist.add(customer_id);
					cust_namelist.add(customer_name);
				}
				dbhandle.close();
			} else {				
				makeJsonGETCustomer();
			}
		}

		r_mobile = (RelativeLayout) findViewById(R.id.relativelayout_mobile);
		r_dth = (RelativeLayout) findViewById(R.id.relativelayout_dht);
		r_electricity = (RelativeLayout) findViewById(R.id.relativelayout_electricity);

		mobile = (LinearLayout) findViewById(R.id.l1_mobile);
		// This listener refers to dth and electricity, which are assigned further down in
		// onCreate. That works because clicks cannot run until onCreate has returned.
		mobile.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				r_mobile.setVisibility(View.VISIBLE);
				r_dth.setVisibility(View.GONE);
				r_electricity.setVisibility(View.GONE);
				mobile.setBackgroundResource(R.drawable.layouttopselected1);
				dth.setBackgroundResource(R.drawable.layouttop1);
				electricity.setBackgroundResource(R.drawable.layouttop1);

			}
		});
		// Online, this queues two requests. Only makeJsonGETBANK shows a progress dialog;
		// makeJsonGETCBANK empties the company-bank lists at once and fills them when its own
		// response arrives.
		dth = (LinearLayout) findViewById(R.id.l1_dth);
		dth.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				r_mobile.setVisibility(View.GONE);
				r_electricity.setVisibility(View.GONE);
				r_dth.setVisibility(View.VISIBLE);
				
				// Offline, the lists are refilled from the stored dealer and company banks on every
				// click of this tab.
				if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
					Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();

					dbhandle.openToRead();
					ArrayList<Delar_Bank> Product_list = dbhandle.retrieveAllDelearBank();
					System.out.println("####size" + Product_list.size());
					bank_idlist.clear();
					bank_namelist.clear();
					for (int i = 0; i < Product_list.size(); i++) {
						String Bank_id = Product_list.get(i).getbank_id();			
						String Bank_name = Product_list.get(i).getbank_name();			
						bank_idlist.add(Bank_id);
						bank_namelist.add(Bank_name);
					}
					dbhandle.close();
					
					
					
					// Company banks are reloaded from their own table with the same
					// clear-then-fill step.
					dbhandle.openToRead();
					ArrayList<CompanyBank> Product_list1 = dbhandle.retrieveAllCompanyBank();
					System.out.println("####size" + Product_list1.size());
					cbank_idlist.clear();
					cbank_namelist.clear();
					for (int i = 0; i < Product_list1.size(); i++) {
						String Bank_id = Product_list1.get(i).getbank_id();			
						String Bank_name = Product_list1.get(i).getbank_name();			
						cbank_idlist.add(Bank_id);
						cbank_namelist.add(Bank_name);
					}
					dbhandle.close();
				} else {
					makeJsonGETBANK();
					makeJsonGETCBANK();
				}
				
				mobile.setBackgroundResource(R.drawable.layouttop1);
				dth.setBackgroundResource(R.drawable.layouttopselected1);
				electricity.setBackgroundResource(R.drawable.layouttop1);

			}
		});
		// This header's handler loads only the company-bank list.
		electricity = (LinearLayout) findViewById(R.id.l1_electricity);
		electricity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				r_mobile.setVisibility(View.GONE);
				r_electricity.setVisibility(View.VISIBLE);
				r_dth.setVisibility(View.GONE);
				
				
				
				// Offline, this refills the lists from the stored company banks each time the tab is
				// clicked. Online, makeJsonGETCBANK clears the lists before fetching.
				if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {

					dbhandle.openToRead();					
					
					ArrayList<CompanyBank> Product_list1 = dbhandle.retrieveAllCompanyBank();
					System.out.println("#####companybank" + Product_list1.size());
					cbank_idlist.clear();
					cbank_namelist.clear();
					for (int i = 0; i < Product_list1.size(); i++) {
						String Bank_id = Product_list1.get(i).getbank_id();			
						String Bank_name = Product_list1.get(i).getbank_name();			
						cbank_idlist.add(Bank_id);
						cbank_namelist.add(Bank_name);
					}
					dbhandle.close();
				} else {					
					makeJsonGETCBANK();
				}
				
				mobile.setBackgroundResource(R.drawable.layouttop1);
				dth.setBackgroundResource(R.drawable.layouttop1);
				electricity.setBackgroundResource(R.drawable.layouttopselected1);

			}
		});
		
		// Started once per onCreate. The scheme pickers stay empty until its onPostExecute swaps
		// in the fetched lists.
		new Scheme_List().execute();
		
		// Customer mode opens on the second panel and hides the first header. Showing the panel
		// does not run the dth header's click handler, so the bank lists load only when that
		// header is tapped.
		if (Usertype.equals("customer")) {
			r_mobile.setVisibility(View.GONE);
			r_electricity.setVisibility(View.GONE);
			r_dth.setVisibility(View.VISIBLE);
			
			mobile.setBackgroundResource(R.drawable.layouttop1);
			mobile.setVisibility(View.GONE);
			dth.setBackgroundResource(R.drawable.layouttopselected1);
			electricity.setBackgroundResource(R.drawable.layouttop1);
			
		}
	}

	
	/**
	 * The up arrow finishes the activity; super is still called so other items get their default
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {

		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Shows msg with a single Ok button that only closes the dialog. Every validation and result
	 * message goes through here.
	 */
	void alertMessage(String msg) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(
				Activity_payment_part.this);
		myAlertDialog.setMessage("" + msg);
		myAlertDialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		myAlertDialog.show();
	}
	/**
	 * The confirmation before the online cash post: Yes queues the request, and No only closes the
	 * dialog.
	 */
	void cashPermision(String msg) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(
				Activity_payment_part.this);
		myAlertDialog.setMessage("" + msg);
		myAlertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						makeJsonObjReq_pay_by_cash();

					}
				});

		myAlertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		myAlertDialog.show();

	}
	/**
	 * The offline cash store. It shows msg in the popup_window layout and writes the snapshot
	 * fields as one row when "close" is pressed.
	 */
	void cashPermisionoffline(String msg) {

		final Dialog dialog = new Dialog(Activity_payment_part.this);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);

		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);

		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);

		dialogButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				
				// The adapter is opened just for this insert and closed right after it.
				dbhandle.openToRead();
				// insertCash takes 21 positional strings, and each payment type fills different
				// slots. Here the dealer id, emp_id, amount, receipt date and "cash" come first,
				// the receipt number is the 14th value, the third-party text the 17th and the
				// company the 20th; the other slots are empty.
				dbhandle.insertCash(
						
						cash,
						emp_id,
						str_amount_cash,
						Str_cdate,
						"cash",
						"",
						"",
						"",
						"",
						"",
						"",
						"",
						"",				
						
						str_receptno,						
						"",
						"",
						str_thirdparty_cash,
						"",
						"",
						Cash_Company,
						"");


				System.out.println("####cashsize"  + cash);
				System.out.println("####cashsize"  + emp_id);
				System.out.println("####cashsize"  + str_amount_cash);
				System.out.println("####cashsize"  + Str_cdate);	
				System.out.println("####cashsize"  + str_receptno);	
				System.out.println("####cashsize"  + str_thirdparty_cash);	
				System.out.println("####cashsize"  + Cash_Company);	
				
				

				dbhandle.close();
				
				

				// Only the dialog closes after the write. The form keeps its text and no message
				// confirms the store.
				dialog.dismiss();
			}
		});

		dialogButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}
	/**
	 * The offline cheque store, using the same popup layout without a title bar.
	 */
	void checkPermisionoffline(String msg) {

		final Dialog dialog = new Dialog(Activity_payment_part.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);

		dialog.setContentView(R.layout.popup_window);

		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);

		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);

		dialogButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				System.out.println("####cashsize123"  + id);	
									
				dbhandle.openToRead();
				// Cheque slots: dealer id, emp_id, amount, deposit date and "Cheque" first, then
				// bank, branch and account number in slots 6 to 8, company bank 12th, cheque date
				// 13th, deposit location 15th, third party 17th, cheque number 18th and company
				// 20th.
				dbhandle.insertCash(
						
						cheque,
						emp_id,
						str_amount_cheque,
						Str_ddate,
						"Cheque",
						str_bankname,
						str_branchname,
						str_accountnumber,
						"",
						"",
						"",
						str_CompanyBankName,
						str_cheque_on_date,
						"",
						Str_Depositelocation,
						"",
						str_thirdparty_check,						
						str_chequeno,		
						"",
						Cheque_Company,
						"");				
			
				System.out.println("####cashsize123"  + cheque);
				System.out.println("####cashsize"  + emp_id);
				System.out.println("####cashsize"  + str_amount_cheque);
				System.out.println("####cashsize"  + Str_ddate);
				System.out.println("####cashsize"  + str_bankname);		
				System.out.println("####cashsize"  + str_branchname);	
				System.out.println("####cashsize"  + str_accountnumber);	
				System.out.println("####cashsize"  + str_CompanyBankName);	
				System.out.println("####cashsize"  + str_cheque_on_date);	
				System.out.println("####cashsize"  + Str_Depositelocation);	
				System.out.println("####cashsize"  + str_thirdparty_check);	
				
				

				dbhandle.close();
				
				
				

				// Reads all stored rows back only to print each customer id.
				dbhandle.openToRead();
				ArrayList<Cash> Customer_list = dbhandle.retrieveAllCash();
				System.out.println("####cashsize1" + Customer_list.size());
				for (int i = 0; i < Customer_list.size(); i++) {
					String customer_id = Customer_list.get(i).getCust_id();					
					System.out.println("####customername" + customer_id);					
				}
				dbhandle.close();
				
				dialog.dismiss();
			}
		});

		dialogButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}
	
	/**
	 * The confirmation before the online cheque post; No only closes the dialog.
	 */
	void checkPermision(String msg) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(
				Activity_payment_part.this);
		myAlertDialog.setMessage("" + msg);
		myAlertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						makeJsonObjReq_pay_by_cheque();

					}
				});

		myAlertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		myAlertDialog.show();

	}

	/**
	 * The confirmation before the online net-banking post.
	 */
	void netBankingPermision(String msg) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(
				Activity_payment_part.this);
		myAlertDialog.setMessage("" + msg);
		myAlertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						makeJsonObjReq_pay_by_netbanking();

					}
				});

		myAlertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		myAlertDialog.show();

	}

	/**
	 * Like the cash and cheque versions, this dialog is not cancelable. The "close" button writes
	 * the row and the "cancel" button discards it.
	 */
	void netBankingPermisionffline(String msg) {

		final Dialog dialog = new Dialog(Activity_payment_part.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);

		dialog.setContentView(R.layout.popup_window);

		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);

		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);

		dialogButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialogButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				
				dbhandle.openToRead();
				
				// NEFT goes in the 11th slot and RTGS in the 10th, each leaving the other slot
				// empty, and any type text other than "NEFT" takes the RTGS branch. Both rows put
				// the company bank 12th, the NEFT/RTGS number 16th, the third party 17th and the
				// company 20th.
				if (str__type_netbanking.equals("NEFT")) {
					
					dbhandle.insertCash(
							
							netbanking,
							emp_id,
							str_amount_netbanking,
							Str_Neftdate,
							"Net Banking",
							"",
							"",
							"",
							"",
							"",
							"NEFT",
							Str_Companyname,
							"",
							"",
							"",				
							Str_Nftrtgsno,
							str_thirdparty_netbanking,
							"",
							"",
							Net_Company,
							"");
					
					System.out.println("####cashsizerwrr"  + Net_Company);
					System.out.println("####cashsizerwrr"  + Str_Companyname);
					
					
				} else  {
					dbhandle.insertCash(
							
							netbanking,
							emp_id,
							str_amount_netbanking,
							Str_Neftdate,
							"Net Banking",
							"",
							"",
							"",
							"",
							"RTGS",
							"",
							Str_Companyname,
							"",
							"",
							"",				
							Str_Nftrtgsno,
							str_thirdparty_netbanking,
							"",
							"",
							Net_Company,
							"");
					
				}

				dbhandle.close();
				
				
				

				// Reads the rows back only to print how many there are.
				dbhandle.openToRead();
				ArrayList<Cash> Customer_list = dbhandle.retrieveAllCash();
				System.out.println("####cashsize1" + Customer_list.size());
				for (int i = 0; i < Customer_list.size(); i++) {
				}
				dbhandle.close();
				
				dialog.dismiss();
			}
		});

		dialog.show();

	}
					
					/**
					 * The cash post. Unlike the cheque and net-banking posts, it does not branch
					 * on Usertype: cust_id is always Cash_Dealer_Id and emp_id is always the
					 * user's id.
					 */
					private void makeJsonObjReq_pay_by_cash() {	

						// The progress dialog cannot be cancelled, so the screen stays blocked
						// until one of the two listeners dismisses it.
						pDialog = new ProgressDialog(Activity_payment_part.this);
						pDialog.setMessage("Please wait...");
						pDialog.setCancelable(false);
						pDialog.show();

						Map<String, String> params = new HashMap<String, String>();
						params.put("emp_id", emp_id);
						params.put("cust_id", Cash_Dealer_Id);
						params.put("amt", str_amount_cash);
						params.put("receipt_no", str_receptno);
						params.put("cdate", Str_cdate);				
						params.put("third_party", str_thirdparty_cash);						
						params.put("comp_name", Cash_Company);					
						
					

						// One request queue is shared by every request rather than created per submit.
						RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

						// CustomRequest gets the POST method, the service URL, the params map and
						// both listeners; the success listener receives the reply as a JSONObject.
						CustomRequest jsObjRequest = new CustomRequest(Method.POST,
								"https://payments.example/new_webservices/pay_by_cash.php?", params,
								createRequestSuccessListener_pay_by_cash(), createRequestErrorListener_pay_by_cash());

						requestQueue.add(jsObjRequest);

					}

					/**
					 * Dismisses the progress dialog before the alert. The form keeps everything
					 * typed, so the user can retry with the same values.
					 */
					private Response.ErrorListener createRequestErrorListener_pay_by_cash() {
						return new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {

								Log.i("##", "##" + error.toString());
								if (pDialog.isShowing()) {
									pDialog.dismiss();
								}
								// Each payment request alerts on a network error.
								alertMessage("Payment submit Failed,Try again!");
							}
						};
					}

					private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash() {
						return new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								if (pDialog.isShowing()) {
									pDialog.dismiss();
								}
								Log.i("##", "##" + response.toString());

								try {

									// Success is recognised only by the exact key "Sucess" holding
									// this exact text. Any other text shows the failure alert. If
									// the key is missing, getString throws, and the catch shows
									// the failure alert too.
									if (response.getString("Sucess").equals("One Record sucessfully insereted.")) {

										// On success only these four cash fields clear. The
										// third-party text, remark, spinner and Cash_Dealer_Id
										// stay as they were.
										alertMessage("Payment Submit Successfully!");											
							            
										editTextcustomername_cash.setText("");										
										editTextamount_cash.setText("");
										edit_paymentreceptno.setText("");
										edt_cdate.setText("");
										

									} else {
										alertMessage("Payment submit Failed,Try again!"); 
									}

								} catch (JSONException e) {
									e.printStackTrace();
									alertMessage("Payment submit Failed,Try again!");
								}
							}
						};

					}
					
					/**
					 * In customer mode the user's own id is sent as cust_id and etid as emp_id;
					 * otherwise the picked dealer is cust_id and the user's id is emp_id. For
					 * example, a customer with emp_id A and etid B sends cust_id=A and emp_id=B.
					 */
					private void makeJsonObjReq_pay_by_cheque() {	

						pDialog = new ProgressDialog(Activity_payment_part.this);
						pDialog.setMessage("Please wait...");
						pDialog.setCancelable(false);
						pDialog.show();

						Map<String, String> params = new HashMap<String, String>();						
						
						if (Usertype.equals("customer")) {
							params.put("cust_id", emp_id);
							params.put("emp_id", etid);
						}
						else{
							params.put("cust_id", Cheque_Dealer_Id);
							System.out.println("#####custid123123="+Cheque_Dealer_Id);
							
							params.put("emp_id", emp_id);
						}						

						params.put("amt", str_amount_cheque);
						params.put("pay_by", "cheque");						
						params.put("bank_name", str_bankname);
						params.put("branch_name", str_branchname);	
						params.put("acc_no", str_accountnumber);						 
						params.put("cheque_no", str_chequeno);
						params.put("comp_bank_name", str_CompanyBankName);
						params.put("cheque_on_date", str_cheque_on_date);
						params.put("deposit_location", Str_Depositelocation);
						params.put("ddate", Str_ddate);
						params.put("third_party", str_thirdparty_check);						
						params.put("comp_name",  Cheque_Company);
						
						
					

						RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

						CustomRequest jsObjRequest = new CustomRequest(Method.POST,
								"https://payments.example/new_webservices/pay_by_cheque.php?", params,
								createRequestSuccessListener_pay_by_cheque(), createRequestErrorListener_pay_by_cheque());

						requestQueue.add(jsObjRequest);

					}

					private Response.ErrorListener createRequestErrorListener_pay_by_cheque() {
						return new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {

								Log.i("##", "##" + error.toString());
								if (pDialog.isShowing()) {
									pDialog.dismiss();
								}
								alertMessage("Payment submit Failed,Try again.!");
							}
						};
					}

					/**
					 * Success uses the same "Sucess" text test as the cash listener, but here a
					 * missing key only prints the stack trace and shows no alert.
					 */
					private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cheque() {
						return new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								
								if (pDialog.isShowing()) {
									pDialog.dismiss();
								}
								Log.i("##", "##" + response.toString());
								try {

									if (response.getString("Sucess").equals("One Record sucessfully insereted.")) {

										alertMessage("Payment submit Successfully.!");										
										
										// Clears the cheque fields on success; ed_chequeNo and
										// Cheque_Dealer_Id keep their values.
										editText_CompanyBankName.setText("");
										edt_ddate.setText("");
										editText_cheque_on_date.setText("");
										editdepositelocation.setText("");
										editTextcustno_cheeque.setText("");
										editTextamount_cheque.setText("");
										editTextbankname.setText("");
										editTextbranchname.setText("");
										editText_accountnumber.setText("");
										edt_third_partycheck.setText("");

									} else {
										
										alertMessage("Payment submit Failed,Try again.!");
									}

								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							
						};

					}
					
					/**
					 * In customer mode this makes the same cust_id/emp_id swap as the cheque post.
					 */
					private void makeJsonObjReq_pay_by_netbanking() {	

						pDialog = new ProgressDialog(Activity_payment_part.this);
						pDialog.setMessage("Please wait...");
						pDialog.setCancelable(false);
						pDialog.show();

						Map<String, String> params = new HashMap<String, String>();						
						
						if (Usertype.equals("customer")) {
							params.put("cust_id", emp_id);
							params.put("emp_id", etid);
						}
						else{
							params.put("cust_id", Net_Banking_Dealer_Id);
							params.put("emp_id", emp_id);
						}	

						params.put("amt", str_amount_netbanking);
						params.put("comp_bank_name", Str_Companyname);
						params.put("NFT_RTGS_no", Str_Nftrtgsno);
						params.put("third_party", str_thirdparty_netbanking);
						params.put("neftrtgsdate", Str_Neftdate);
						params.put("comp_name",  Net_Company);
						params.put("pay_by", "net_banking");
						
						
						// The type becomes two Yes/No flags: "NEFT" sends neft=Yes and rtgs=No,
						// and every other value sends rtgs=Yes and neft=No.
						if(str__type_netbanking.equals("NEFT"))
						{							
							params.put("rtgs", "No");	
							params.put("neft", "Yes");	
							
						}else{
							params.put("rtgs", "Yes");							
							params.put("neft", "No");	
						}

						RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

						CustomRequest jsObjRequest = new CustomRequest(Method.POST,
								"https://payments.example/new_webservices/pay_by_netbanking.php?", params,
								createRequestSuccessListener_pay_by_netbanking(), createRequestErrorListener_pay_by_netbanking());

						requestQueue.add(jsObjRequest);

					}

					private Response.ErrorListener createRequestErrorListener_pay_by_netbanking() {
						return new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {

								Log.i("##", "##" + error.toString());
								if (pDialog.isShowing()) {
									pDialog.dismiss();
								}
								alertMessage("Payment Failed,Try again.!");
							}
						};
					}

					private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_netbanking() {
						return new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								if (pDialog.isShowing()) {
									pDialog.dismiss();
								}
								Log.i("##", "##" + response.toString());

								try {

									// The same success test as the other payments; a missing key
									// prints the stack trace without an alert.
									if (response.getString("Sucess").equals("One Record sucessfully insereted.")) {

										alertMessage("Payment Submit Successfully.!");											
										
										// Clears all seven net-banking fields on success;
										// Net_Banking_Dealer_Id keeps the last pick.
										editTextcustno_netbanking.setText("");
										editTexttype_netbanking.setText("");
										editTextamount_netbanking.setText("");									 
										edtCompanyname.setText("");
										edtNft_rtgsno.setText("");
										ed_neftdate.setText("");
										edt_third_partybanking.setText("");

									} else {
										alertMessage("Payment Failed,Try again.!");
									}

								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						};

					}
					
					
	/**
	 * Returns true only when the text is not made up entirely of ASCII letters and is 9 to 11
	 * characters long. Pattern.matches tests the whole string, so "abc123defg" (10 characters,
	 * with digits) gives true, "abcdefghij" gives false, "12345678" (8 characters) gives false,
	 * and "" fails the length test. A null argument throws.
	 */
	private boolean isValidMobile(String phone2) {
		boolean check;
		if (!Pattern.matches("[a-zA-Z]+", phone2)) {
			if (phone2.length() >= 9 && phone2.length() <= 11) {
				check = true;
			} else {
				check = false;
			}
		} else {
			check = false;
		}
		return check;
	}
	
	/**
	 * Asks the outstanding service about one customer id and shows the result in txt_outstanding.
	 * Callers pass emp_id in customer mode and the picked dealer id otherwise, and each call opens
	 * its own progress dialog that cannot be cancelled.
	 */
	private void makeJsonGETOutstanding(String custId) {

		pDialog =  new ProgressDialog(Activity_payment_part.this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();

		Map<String, String> params = new HashMap<String, String>();
		// cust_id is the only parameter sent.
		params.put("cust_id", custId);

		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

		CustomRequest jsObjRequest = new CustomRequest(Method.POST,
				"https://payments.example/new_webservices/total_paid_payment.php?", params,
				createRequestSuccessListener(), createRequestErrorListener());

		requestQueue.add(jsObjRequest);

	}

	/**
	 * On error the dialog closes and txt_outstanding keeps its previous text; no alert is shown.
	 */
	private Response.ErrorListener createRequestErrorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				Log.i("##", "##" + error.toString());
			}
		};
	}

	/**
	 * Reads pending_amount as a string and shows it after "Total Outstanding: ". A missing key
	 * throws into the catch and leaves the previous text.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListener() {
		return new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				Log.i("##", "##" + response.toString());
				try {
					
					String remaining_outstanding = response.getString("pending_amount");
					cust_outstanding=remaining_outstanding;
					// The text is replaced on every successful response, so after several quick
					// picks it shows whichever answer arrived last, which is not always the one
					// for the latest request.
					txt_outstanding.setText("Total Outstanding: "+cust_outstanding);
				
				} catch (JSONException e) {
					e.printStackTrace();
				}			
			}
		};

	}
	
	
	/**
	 * Clears the company-bank lists before queueing and shows no progress dialog. The pickers
	 * therefore list nothing until the response arrives, and stay empty if the request fails.
	 */
	private void makeJsonGETCBANK() {		
		
		cbank_idlist.clear();
		cbank_namelist.clear();		
	
		Map<String, String> params = new HashMap<String, String>();
		params.put("et_id", emp_id);		
		

		System.out.println("## params:" + params.toString());

		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

		CustomRequest jsObjRequest = new CustomRequest(Method.POST,
				"https://payments.example/new_webservices/comp_bank_list.php", params,
				createRequestSuccessListenerCompanyBank(), createRequestErrorListenerCompanyBank());

		requestQueue.add(jsObjRequest);
	}

	/**
	 * Only logs; the cleared lists stay empty.
	 */
	private Response.ErrorListener createRequestErrorListenerCompanyBank() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				Log.i("##", "##" + error.toString());
			}
		};
	}

	/**
	 * Appends each cbt_id/cbt_name pair. Any exception ends the loop but keeps the pairs added
	 * before the bad entry; both values are read before either list grows, so the two lists stay
	 * the same length.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCompanyBank() {
		return new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {

				try {
					JSONArray data1 = response.getJSONArray("comp_bank_table");
					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);
						String cbank_id = jobj.getString("cbt_id");
						String cbank_name = jobj.getString("cbt_name");					
						
						cbank_idlist.add(cbank_id);
						cbank_namelist.add(cbank_name);
						
					}
				} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}			
				
				Log.i("##", "##" + response.toString());
			}
		};

	}

	/**
	 * The dealer-bank lists are cleared when the response's bank list is read, then refilled from
	 * it.
	 */
	private void makeJsonGETBANK() {

		pDialog = new ProgressDialog(Activity_payment_part.this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();		

		Map<String, String> params = new HashMap<String, String>();
		params.put("et_id", emp_id);			
		
		System.out.println("#####Employeeid" + emp_id);

		System.out.println("## params:" + params.toString());

		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

		CustomRequest jsObjRequest = new CustomRequest(Method.POST,
				"https://payments.example/new_webservices/bank_list.php", params,
				createRequestSuccessListenerBank(), createRequestErrorListenerBank());

		requestQueue.add(jsObjRequest);
	}

	/**
	 * Dismisses the dialog and logs. The dealer-bank lists keep their previous entries.
	 */
	private Response.ErrorListener createRequestErrorListenerBank() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				Log.i("##", "##" + error.toString());
			}
		};
	}

	/**
	 * Fills the dealer-bank lists from the bt_id and bt_name values of each bank_table entry.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerBank() {
		return new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				try {
					// If the response has no bank_table, getJSONArray throws before the clear, so
					// the previous dealer banks stay. A bad entry later in the array stops the
					// refill part way through.
					JSONArray data1 = response.getJSONArray("bank_table");
					bank_idlist.clear();
					bank_namelist.clear();
					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);
						String bank_id = jobj.getString("bt_id");
						String bank_name = jobj.getString("bt_name");					
						
						bank_idlist.add(bank_id);
						bank_namelist.add(bank_name);
						
					}
				} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}			

				Log.i("##", "##" + response.toString());
			}
		};

	}
	
	
	/**
	 * Posts et_id. Its success listener appends the et_id/et_name pairs from cust_details to
	 * emp_idlist and emp_namelist without clearing them.
	 */
	private void makeJsonGETEmployee() {

		pDialog = new ProgressDialog(Activity_payment_part.this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();		

		Map<String, String> params = new HashMap<String, String>();
		params.put("et_id", emp_id);	

		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

		CustomRequest jsObjRequest = new CustomRequest(Method.POST,
				"https://payments.example/new_webservices/area_manager/am_under_emp_list.php?", params,
			    createRequestSuccessListenerEmployee(), createRequestErrorListenerEmployee());

		
		requestQueue.add(jsObjRequest);
	}

	private Response.ErrorListener createRequestErrorListenerEmployee() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i("##", "##" + error.toString());
			}
		};
	}

	private Response.Listener<JSONObject> createRequestSuccessListenerEmployee() {
		return new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				try {
					JSONArray data1 = response.getJSONArray("cust_details");
					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);
						String employee_id = jobj.getString("et_id");
						String employee_name = jobj.getString("et_name");					
						
						emp_idlist.add(employee_id);
						emp_namelist.add(employee_name);
						
					}
				} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}		

				Log.i("##", "##" + response.toString());
			}
		};

	}
					
	
	/**
	 * Posts et_id=emp_id to the dealer-list service. The listener appends to cust_idlist and
	 * cust_namelist without clearing them, so each call adds the returned dealers after those
	 * already there.
	 */
	private void makeJsonGETCustomer() {

		pDialog = new ProgressDialog(Activity_payment_part.this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();		

		Map<String, String> params = new HashMap<String, String>();
		params.put("et_id", emp_id);
		
		System.out.println("####Employee_Id=====" + emp_id);

		System.out.println("## params:" + params.toString());

		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

		CustomRequest jsObjRequest = new CustomRequest(Method.POST,
				"https://payments.example/new_webservices/customer_list.php?", params,
				createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

		requestQueue.add(jsObjRequest);
	}

	private Response.ErrorListener createRequestErrorListenerCustomer() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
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
					// Each entry must hold cust_id, cust_name, cust_addr, cust_mob_no and
					// cust_email: getString throws on a missing key, which ends the loop at that
					// entry and keeps the entries before it. Only the id and name are stored.
					JSONArray data1 = response.getJSONArray("delear");
					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);
						String cust_id = jobj.getString("cust_id");
						String cust_name = jobj.getString("cust_name");
						String cust_Add = jobj.getString("cust_addr");
						String cust_mobileno = jobj.getString("cust_mob_no");
						String cust_email = jobj.getString("cust_email");
						
						cust_idlist.add(cust_id);
						cust_namelist.add(cust_name);
					}

				} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}

				Log.i("##", "##" + response.toString());
			}
		};

	}	
	
	/**
	 * Loads the scheme list off the main thread. Its own five list fields shadow the activity's,
	 * and onPostExecute, which runs on the main thread, replaces the activity's references with
	 * them.
	 */
	public class Scheme_List extends AsyncTask<String, Void, Void> {	
		JSONObject data;
		JSONObject sendData;
		ArrayList<String> Scheme_Id_List, Scheme_Name_List, Scheme_Start_Date, Scheme_End_List, Scheme_Image_List;
					
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			
			// New lists are built in this task and handed to the screen after the fetch, so a
			// failed request leaves them empty rather than holding earlier data.
			Scheme_Id_List = new ArrayList<String>();
			Scheme_Name_List = new ArrayList<String>();
			Scheme_Start_Date = new ArrayList<String>();
			Scheme_End_List = new ArrayList<String>();
			Scheme_Image_List = new ArrayList<String>();
			
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();			

			
			try {
				// Schemes are read from an array keyed "bank_table". All five values of an entry
				// are read before any list grows, so an exception leaves the five lists equal in
				// length and holding the entries parsed so far.
				String strResponse = networkUtils.getResponce("https://payments.example/new_webservices/scheme_services/scheme_list.php?");
				Log.i("##", "##" + strResponse);
				data = new JSONObject(strResponse);

				JSONArray data1 = data.getJSONArray("bank_table");
				for (int i1 = 0; i1 < data1.length(); i1++) {
					JSONObject jobj = data1.getJSONObject(i1);
					String scheme_id = jobj.getString("scheme_id");
					String scheme_name = jobj.getString("scheme_name");
					String start_date = jobj.getString("scheme_start_date");
					String end_date = jobj.getString("scheme_end_date");	
					String scheme_img = jobj.getString("scheme_img");

					Scheme_Id_List.add(scheme_id);
					Scheme_Name_List.add(scheme_name);
					Scheme_Start_Date.add(start_date);
					Scheme_End_List.add(end_date);					
					Scheme_Image_List.add(scheme_img);
					

				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// These assignments run only after doInBackground ends, so a picker opened while the
			// fetch is running shows the older lists.
			Activity_payment_part.this.Scheme_Id_List = Scheme_Id_List;
			Activity_payment_part.this.Scheme_Name_List = Scheme_Name_List;
			Activity_payment_part.this.Scheme_Start_Date = Scheme_Start_Date;
			Activity_payment_part.this.Scheme_End_List = Scheme_End_List;
			Activity_payment_part.this.Scheme_Image_List = Scheme_Image_List;
		}
	}
	 /**
	  * Another dealer loader: it shows a progress dialog before starting, fetches with et_id as a
	  * name-value pair, rebuilds the dealer lists from the "delear" array and dismisses the dialog
	  * when done.
	  */
	 public class GetallCustomer extends AsyncTask<String, Void, Void> {

	        JSONObject data;
	        JSONObject sendData;
	        String success = "";
	        String studId = "";
	        String status = "";

	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();

	            pDialog = new ProgressDialog(Activity_payment_part.this);
	            pDialog.setMessage("Please wait...");
	            pDialog.setCancelable(false);
	            pDialog.show();
	        }

	        @Override
	        protected Void doInBackground(String... params) {

	            // The activity's dealer lists are replaced here on the background thread before
	            // the fetch, so a failed fetch leaves them empty.
	            cust_idlist =  new ArrayList<String>();
	            cust_namelist =new ArrayList<String>();

	            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
	            try {
	                nameValuePair.add(new BasicNameValuePair("et_id", emp_id));

	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	            try {
	                // Calls the same dealer service as makeJsonGETCustomer, but through
	                // networkUtils with name-value pairs instead of through Volley.
	                String strResponse = networkUtils.getNormalResponce("https://payments.example/new_webservices/customer_list.php?", nameValuePair);

	                Log.i("##", "##" + strResponse);
	                data = new JSONObject(strResponse);


	                JSONArray data1 = data.getJSONArray("delear");
	                for (int i1 = 0; i1 < data1.length(); i1++) {
	                    JSONObject jobj = data1.getJSONObject(i1);
	                    String cust_id = jobj.getString("cust_id");
	                    String cust_name = jobj.getString("cust_name");

	                    String cust_Add = jobj.getString("cust_addr");
	                    String cust_mobileno = jobj.getString("cust_mob_no");
	                    String cust_email = jobj.getString("cust_email");


	                    cust_idlist.add(cust_id);
	                    cust_namelist.add(cust_name);

	                }

	            } catch (Exception e) {
	                System.out.println("Error in http connection " + e.toString());
	            }

	            return null;
	        }

	        @Override
	        protected void onPostExecute(Void result) {
	            super.onPostExecute(result);
	            // Dismisses whatever pDialog holds, which is this task's dialog unless another
	            // request has replaced it in the meantime.
	            if (pDialog.isShowing()) {
	                pDialog.dismiss();
	            }
	        }
	    }


}

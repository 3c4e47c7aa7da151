/*
 * Signs a user in as a farmer, an employee or a director, depending on which radio button is
 * checked. Farmer details are posted with a Volley request. On an exact success string they are
 * stored locally and the farmer dashboard opens. Employee logins run LoginTask, which fetches the
 * profile in the background and then replaces the stored user row in SQLite and saves the
 * designation in shared preferences. Director logins are compared with fixed strings and make no
 * network call. Click handlers copy input into shared fields before the task or request reads
 * them, so that copy must come first.
 */
package com.solnevo.flyct.greentechlab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.SqlDbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Login extends ActionBarActivity {
	/**
	 * One field serves both flows. LoginTask and the farmer request each create a new dialog here
	 * before showing it, and their completion callbacks dismiss whichever dialog is current.
	 */
	private ProgressDialog pDialog;
	private boolean isUpdate = true;
	int selectedId;
	EditText Edt_Farmername, Edt_Farmernumber, Edt_Farmerlocation;
	NetworkUtils networkUtils;
	Button Btn_farmerlogin;
	private SqlDbHelper mHelper;
	private SQLiteDatabase dataBase;
	SQLiteAdapter dbhelper;
	Toolbar toolbar;
	Activity context;
	Button btnLogin;
	LinearLayout ll_emp, ll_farmer;
	EditText edtUserName, edtPassword;
	String et_id;
	String id;
	RadioButton rd_director, rd_emp, rd_farmer, radio_customer;
	RadioGroup radio_emp;
	TextView textSignup;
	ImageView imageView;
	ImageView logo;
	/**
	 * Profile values written by LoginTask.doInBackground and read by onPostExecute to build the
	 * stored user row. Farmer_Name, Farmer_Mobileno and Farmer_Location are filled by the farmer
	 * submit handler instead.
	 */
	String cust_name, cust_contact, cust_email, cust_addr, et_desig,
			cust_landmark, cust_id, cust_reg_date, Status, Tax_Name,
			Tax_Value, strUserName, strPassword, status1, Post, Farmer_Name,
			Farmer_Mobileno, Farmer_Location,designation;
	int width, height;
	ProgressDialog progressDialog;
	String Cust_Postaladdress,Cust_telephoneno, Cust_faxno,Cust_dateofbirth,Cust_paremanentaddress,
			Cust_Partnername,Cust_partnerbirthdate,Cust_Firmname,Cust_Panno,Cust_Vattin,Cust_Csttin,Cust_establisheddate,
	        Cust_statename,Cust_bankaddress,Cust_bankaccounttype,Cust_ifccode,Cust_bankno,Cust_securitydespoite,Cust_Securitycheque,
			Cust_creaditdays,Cust_Creditlimit,Cust_Pinaddress,Cust_Pincode;
	String Direct_bill;
	String Two_wheel;
	String Four_wheel;
	String M_Setting_Id;
	String Indoor_Da;
	String Outdoor_Da;
	String desgDitector,desgGM,desgSM,desgSO,desgFA,desgAM,desgRG,desgTM,desgMD,desgDealer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		logo =(ImageView)findViewById(R.id.logo);
		logo.setVisibility(View.GONE);
		// Every later use of this adapter opens it for the one operation and closes it straight
		// after, so no connection stays open between calls.
		dbhelper = new SQLiteAdapter(getApplicationContext());
		imageView = (ImageView) findViewById(R.id.imageView);
		networkUtils = new NetworkUtils();
		Edt_Farmername = (EditText) findViewById(R.id.editTextFarmerName);
		Edt_Farmernumber = (EditText) findViewById(R.id.editTextFarmerphone);
		Edt_Farmerlocation = (EditText) findViewById(R.id.editTextFarmerlocation);
		Btn_farmerlogin = (Button) findViewById(R.id.buttonSubmit);
		radio_emp = (RadioGroup) findViewById(R.id.radiousertype);
		rd_director = (RadioButton) findViewById(R.id.radioemployee1);
		rd_emp = (RadioButton) findViewById(R.id.radiocustomer1);
		rd_farmer = (RadioButton) findViewById(R.id.radiofarmer);
		ll_emp = (LinearLayout) findViewById(R.id.ll_employee);
		ll_farmer = (LinearLayout) findViewById(R.id.ll_farmer);
		// This value is read again on every login click, because the user can change the choice
		// after the screen loads.
		selectedId = radio_emp.getCheckedRadioButtonId();
		edtUserName = (EditText) findViewById(R.id.editTextUserName);
		edtPassword = (EditText) findViewById(R.id.editTextPassword);
		textSignup = (TextView) findViewById(R.id.textViewSignup);
		btnLogin = (Button) findViewById(R.id.buttonLogin);
		// The three radio handlers only swap layouts. The farmer option shows the farmer form and
		// hides the signup link. The button held in rd_director shows the user form with the
		// signup link. The button held in rd_emp shows the user form without the link.
		rd_farmer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ll_emp.setVisibility(View.GONE);
				ll_farmer.setVisibility(View.VISIBLE);
				
				textSignup.setVisibility(View.GONE);

			}

		});
		
		rd_director.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ll_emp.setVisibility(View.VISIBLE);
				ll_farmer.setVisibility(View.GONE);
				textSignup.setVisibility(View.VISIBLE);
			}

		});
		
		rd_emp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				textSignup.setVisibility(View.GONE);
				ll_emp.setVisibility(View.VISIBLE);
				ll_farmer.setVisibility(View.GONE);
			}
		});
		Btn_farmerlogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Farmer_Name = Edt_Farmername.getText().toString();
				Farmer_Mobileno = Edt_Farmernumber.getText().toString();
				Farmer_Location = Edt_Farmerlocation.getText().toString();
				// The nested checks report the first empty field in the order name, mobile,
				// location. For example, name "A", mobile "" and location "X" gives only the
				// mobile toast. The request is sent only when all three fields are non-empty.
				if (!Farmer_Name.equals("")) {
					if (!Farmer_Mobileno.equals("")) {
						if (!Farmer_Location.equals("")) {
							makeJsonObjReq_farmer_data();
						} else {
							Toast.makeText(getApplicationContext(),
									"Enter Farmer Location..!!",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"Enter Farmer Mobile No..!!",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Enter Farmer Name..!!", Toast.LENGTH_SHORT).show();
				}

			}
		});

		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Thread t = new Thread() {

					public void run() {

						try {

						} catch (Exception e) {
							e.printStackTrace();

						}
					};
				};
				t.start();

				strUserName = edtUserName.getText().toString();
				strPassword = edtPassword.getText().toString();
				selectedId = radio_emp.getCheckedRadioButtonId();
				// The label of the checked button decides status1. The exact text "Employee" gives
				// "employee", and any other label gives "Director".
				radio_customer = (RadioButton) findViewById(selectedId);

				// Username is checked before password. An empty field is cleared, given a prompt
				// hint and focused, and nothing is sent.
				if (!strUserName.equals("")) {
					if (!strPassword.equals("")) {
						// Call Api Calling for Login
						if(radio_customer.getText().equals("Employee"))
						{
							status1 = "employee";
							}
						else
						{
							status1 = "Director";
							}
						// The director path compares the entered values with fixed strings on the
						// device. It opens the director dashboard without storing a user row, so
						// the check in onCreate will not skip this screen next time. On a mismatch
						// both fields are cleared.
						if(status1.equals("Director"))
						{
							if(strUserName.equals("insta") && strPassword.equals("<director-password>"))
							{
								Intent intent = new Intent(Activity_Login.this, Director_Dashbord_Activity.class);
								startActivity(intent);
							}
							else
							{
								edtUserName.requestFocus();
								edtUserName.setText("");
								edtPassword.setText("");
								Toast.makeText(getApplicationContext(),"Invalid login details..!!",Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							// LoginTask reads strUserName, strPassword and status1 from the fields
							// assigned just above rather than from its execute arguments.
							new LoginTask().execute();
						}

					} else {
						edtPassword.setText("");
						edtPassword.setHint("Enter Password");
						edtPassword.requestFocus();
					}
				} else {
					edtUserName.setText("");
					edtUserName.setHint("Enter User Id");
					edtUserName.requestFocus();

				}
			}

		});

		textSignup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						Activity_SignUp.class);
				startActivity(i);
			}
		});

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);

		// This runs after all listeners are wired. Any stored user row means an earlier employee
		// login succeeded, so this screen closes and Activity_Home opens instead.
		dbhelper.openToRead();
		int totaluser = dbhelper.Get_Total_User();
		dbhelper.close();
		if (totaluser > 0) {
			finish();
			Intent i = new Intent(getApplicationContext(), Activity_Home.class);
			startActivity(i);
		}
	}

	public class LoginTask extends AsyncTask<String, Void, Void> {
		/**
		 * Both values start empty, so if the request or parsing fails before result is read,
		 * onPostExecute treats the attempt as a failed login.
		 */
		String success = "", studId = "", status = "";

		JSONObject data, sendData;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Activity_Login.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			
				// The server receives three parameters: user, pass and status, where status is the
				// lowercase "employee" or "Director" string from the click handler.
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
				try {
					nameValuePair.add(new BasicNameValuePair("user", strUserName));
					nameValuePair.add(new BasicNameValuePair("pass",strPassword));
					nameValuePair.add(new BasicNameValuePair("status",status1));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					Log.i("", "##user=" + strUserName + " status=" + status1);
					String strResponse = networkUtils.getNormalResponce(
							"https://api.example/new_webservices/login.php?",
							nameValuePair);

					Log.i("##", "##" + strResponse);

					// The reply must be a JSON object with a "result" key, and only the exact
					// string "Sucessfull" counts as success. Any exception is caught below, and
					// success keeps whatever value it already had.
					data = new JSONObject(strResponse);
					success = data.getString("result");
					Log.i("##", "###" + success);
					if (success.equals("Sucessfull")) {
						if (status1.equals("employee")) {
							JSONArray data1 = data.getJSONArray("data");
							// Each element overwrites the same fields, so when the array has
							// several entries the last one's values are the ones stored.
							for (int index = 0; index < data1.length(); index++) {
								JSONObject jobj = data1.getJSONObject(index);
								et_id =jobj.getString("et_id");
								System.out.println("###Empid==="+et_id);
								cust_name = jobj.getString("et_name");
								
								cust_contact = jobj.getString("et_contact");
								et_desig = jobj.getString("et_desig");
								cust_addr = jobj.getString("et_add");
								cust_landmark = jobj.getString("et_location");
								cust_email = jobj.getString("et_email");
								cust_reg_date = jobj.getString("et_join_date");
								designation = jobj.getString("et_designation");
								Tax_Name = jobj.getString("tname");
								Tax_Value = jobj.getString("tvalue");
								Status = jobj.getString("report_status");
								Direct_bill = jobj.getString("Direct_bill");
								Four_wheel = jobj.getString("Four_wheel");
								Two_wheel = jobj.getString("Two_wheel");
								M_Setting_Id = jobj.getString("mseting_id");
								Indoor_Da = jobj.getString("return_to_head_qua_da");
								Outdoor_Da = jobj.getString("out_of_head_qua_da");

								// Post is a lowercase copy of et_desig.
								Post = et_desig.toLowerCase().toString();
								System.out.println("####design=="+designation);

								
								Toast.makeText(getApplicationContext(),et_id+" "+designation, Toast.LENGTH_LONG).show();
								
								
							}
						} else{
							// This branch maps different keys. cust_landmark receives et_id and
							// et_desig receives user_name. designation, Status and the allowance
							// fields are not assigned here and keep their earlier values.
							JSONArray data1 = data.getJSONArray("data");
							for (int index = 0; index < data1.length(); index++) {
								JSONObject jobj = data1.getJSONObject(index);
								cust_id = jobj.getString("cust_id");
								et_id =jobj.getString("et_id");
								cust_name = jobj.getString("cust_name");
								cust_contact = jobj.getString("cust_mob_no");
								et_desig = jobj.getString("user_name");
								cust_addr = jobj.getString("cust_addr");
								cust_landmark = jobj.getString("et_id");
								cust_email = jobj.getString("cust_email");
								cust_reg_date = jobj.getString("registration_date");
								Tax_Name = jobj.getString("tname");
								Tax_Value = jobj.getString("tvalue");
								System.out.println("## cust_id:" + cust_id);
							}
						}
						
					}
				} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}
				return null;
			}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog.isShowing()) {
				pDialog.dismiss();

			}
			System.out.println("## status:" + status);

			// The old user row is deleted before the insert so that at most one signed-in user is
			// stored, which the count check in onCreate depends on. Row id 1 is always used, and
			// the entered password and status1 are stored with the profile.
			if (success.equals("Sucessfull")) {
				dbhelper.openToRead();
				dbhelper.deleteUser();
				dbhelper.close();

				dbhelper.openToWrite();
				
				dbhelper.insertUser(1, cust_id, et_id, cust_name,
						cust_contact, strUserName, cust_addr, cust_landmark,
						cust_email, strPassword, status1, designation, Tax_Name,
						Tax_Value, Status,Direct_bill,Four_wheel,Two_wheel,M_Setting_Id,Indoor_Da,Outdoor_Da);
				
				
				dbhelper.close();

				// The dialog does not block, so the preference write below runs immediately, not
				// when OK is pressed.
				alert1();
				 
				 // Retrieve the shared preference
				  
				    SharedPreferences preferences =  getSharedPreferences(  
				               "MyPrefs",MODE_PRIVATE); 
				  // Get the editor
				    SharedPreferences.Editor editor = preferences.edit();
				  // Save the data
				    editor.putString("DESIG",designation);
				  // Commit all
				    editor.commit();
				    Log.i("## emp_id: ",et_id);
				    Log.i("##designation: ",designation);

			} else {
				// On failure the user stays on this screen with both fields cleared and the
				// default hints restored.
				alertMessage25("Login Failed,Try again.!");
				edtPassword.setText("");
				edtPassword.setHint("Password");

				edtUserName.setText("");
				edtUserName.setHint("User Id");
			}
		}
	}

	/**
	 * A custom popup with no title that cannot be cancelled. Its close button finishes this
	 * activity and opens Activity_Home before dismissing the popup.
	 */
	void alertLogin(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setVisibility(View.GONE);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				finish();
				Intent i = new Intent(getApplicationContext(), Activity_Home.class);
				startActivity(i);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Uses the same popup pattern with the popup_window layout, but the close button only
	 * dismisses the popup and the user stays here.
	 */
	void alertNotLogin(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setVisibility(View.GONE);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}


	/**
	 * Making json object request
	 * */

	private void makeJsonObjReq_farmer_data() {

		// The three farmer fields are posted as fd_name, fd_mob and fd_city_id. The location is
		// sent as the typed text. The request is added to the app-wide queue from AppController,
		// so the listeners below run later.
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
		Map<String, String> params = new HashMap();
		params.put("fd_name", Farmer_Name);
		params.put("fd_mob", Farmer_Mobileno);
		params.put("fd_city_id", Farmer_Location);

		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://api.example/new_webservices/farmer_data.php?",
				params, createRequestSuccessListener_farmer_data(),createRequestErrorListener_farmer_data());

		requestQueue.add(jsObjRequest);

	}

	

	/**
	 * On a network or server error the failure is only logged and the dialog dismissed. No message
	 * is shown, and the user can press submit again.
	 */
	private Response.ErrorListener createRequestErrorListener_farmer_data() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i("##", "##" + error.toString());

				if (pDialog.isShowing())
					pDialog.dismiss();

			}
		};
	}

	/**
	 * The reply must carry a "Sucess" key. If the key is missing, the JSONException is printed and
	 * neither a dialog nor a local insert happens.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListener_farmer_data() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing())
					pDialog.dismiss();

				Log.i("##", "##" + response.toString());

				try {
					String result = response.getString("Sucess");
					System.out.println("####Result=="+result);
					// Only this exact server text counts as stored. Any other text shows the "not
					// inserted" dialog and leaves the local database unchanged.
					if(result.equals("One Record sucessfully insereted."))
					{
						// Showing the dialog does not wait for input, so the local insert below
						// runs at once. The dashboard opens only when the close button is pressed.
						alertFarmerLogin("Record Inserted Successfully!");
						dbhelper.openToRead();
						dbhelper.insertFarmer(Farmer_Name, Farmer_Mobileno, Farmer_Location);
						dbhelper.close();
					}
					else
					{
						alertFarmerNotLogin("Record Is Not Inserted");
					}


				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		};
	}

	/**
	 * Same popup as alertNotLogin, but close finishes this activity and opens
	 * Farmer_Panel_Dashboard.
	 */
	void alertFarmerLogin(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setVisibility(View.GONE);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				finish();
				Intent i = new Intent(getApplicationContext(), Farmer_Panel_Dashboard.class);
				startActivity(i);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * The failure popup for the farmer flow: close only dismisses it, so the entered details stay
	 * in the form for another try.
	 */
	void alertFarmerNotLogin(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setVisibility(View.GONE);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}



	/**
	 * Shown after a successful employee login. Pressing OK finishes this activity and starts
	 * Activity_Home.
	 */
	private void alert1() {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(Activity_Login.this);
		myAlertDialog.setMessage("Login Successfully...!!!");
		myAlertDialog.setPositiveButton("ok",	new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {
						finish();
						Intent i = new Intent(getApplicationContext(),Activity_Home.class);
						startActivity(i);

					}
				});

		myAlertDialog.show();
	}
	/**
	 * A plain message box whose Ok button adds nothing to the default dismissal, leaving the user
	 * on this screen.
	 */
	void alertMessage25(String msg) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(Activity_Login.this);
		myAlertDialog.setMessage("" + msg);
		myAlertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
			}

		});
		myAlertDialog.show();
	}

}

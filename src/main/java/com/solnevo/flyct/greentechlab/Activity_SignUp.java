/*
 * Collects registration details from a form, checks them one field at a time, and posts them to a
 * registration web service on a background task. A popup then reports the result. The button
 * handler copies each field's text into the str* fields, and SignUpTask reads those fields on its
 * worker thread. onPostExecute sets openLoginOnClose before opening the popup, and the popup's
 * close button reads that flag to decide whether to go to the login screen. pDialog is created in
 * onPreExecute and dismissed in onPostExecute.
 */
package com.solnevo.flyct.greentechlab;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import config.validation;

import database.SQLiteAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Activity_SignUp extends ActionBarActivity {

	EditText edtName, edtMobile, edtEmailid, edtPassword, editTextAddress,
			editTextUsername, editTextvatin_no;
	/**
	 * Copies of the form text taken at the moment of the click; the task sends these copies, so
	 * edits made while the request runs are not sent.
	 */
	String strName, strMobile, strEmailid, strPassword, strTextAddress,
			strUsername, str_vatin_no;

	Toolbar toolbar;

	ArrayList<String> cityid_list = new ArrayList<String>();
	ArrayList<String> city_name_list = new ArrayList<String>();

	String city_id = "", Area_id = "";

	ArrayList<String> Areaid_list = new ArrayList<String>();
	ArrayList<String> Area_name_list = new ArrayList<String>();

	SQLiteAdapter dbhelper;
	NetworkUtils networkUtils;
	Button buttonRegister;
	private ProgressDialog pDialog;
	/**
	 * Stays false until a registration succeeds; alertMessage's close button reads it when tapped,
	 * not when the dialog is built.
	 */
	private boolean openLoginOnClose = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
		dbhelper = new SQLiteAdapter(getApplicationContext());
		networkUtils = new NetworkUtils();
		toolbar = (Toolbar) findViewById(R.id.signup_action_bar_id);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		edtName = (EditText) findViewById(R.id.editTextShopName);
		editTextUsername = (EditText) findViewById(R.id.editTextUsername);
		edtMobile = (EditText) findViewById(R.id.editTextMobile);
		edtEmailid = (EditText) findViewById(R.id.editTextemailid);
		edtPassword = (EditText) findViewById(R.id.editTextPassword);
		editTextAddress = (EditText) findViewById(R.id.editTextaddress);
		editTextvatin_no = (EditText) findViewById(R.id.editTextvatin_no);

		buttonRegister = (Button) findViewById(R.id.buttonRegister);
		buttonRegister.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				strEmailid = edtEmailid.getText().toString();
				strPassword = edtPassword.getText().toString();
				strName = edtName.getText().toString();
				strUsername = editTextUsername.getText().toString();
				strMobile = edtMobile.getText().toString();
				strTextAddress = editTextAddress.getText().toString();
				str_vatin_no = editTextvatin_no.getText().toString();

				// Checks run in this order: name, username, password, email present, email format,
				// mobile present, mobile format, address, VAT/TIN. The first field that fails is
				// cleared, its hint shows the message and it takes focus. For example, if name and
				// username are filled but password is empty, only the password field changes and
				// no request is sent.
				if (!strName.equals("")) {
					if (!strUsername.equals("")) {
						if (!strPassword.equals("")) {
							if (!strEmailid.equals("")) {
								if (validation.isValidEmail(strEmailid)) {
									if (!strMobile.equals("")) {
										if (validation.isMobNo(strMobile)) {
											if (!strTextAddress.equals("")) {
												if (!str_vatin_no.equals("")) {
													// A new task is created on each valid click, because
													// one AsyncTask instance can be executed only once.
													new SignUpTask().execute();
												} else {
													// Clearing the text lets the hint show, since hints
													// appear only in an empty field; for the format
													// checks this also erases what the user typed.
													editTextvatin_no.setText("");
													editTextvatin_no
															.setHint("Please Enter VAT / TIN No");
													editTextvatin_no
															.requestFocus();
												}
											} else {
												editTextAddress.setText("");
												editTextAddress
														.setHint("Please Enter Address");
												editTextAddress.requestFocus();
											}
										} else {
											edtMobile.setText("");
											edtMobile
													.setHint("Please Enter valid Mobile");
											edtMobile.requestFocus();
										}
									} else {
										edtMobile.setText("");
										edtMobile.setHint("Please Enter Mobile");
										edtMobile.requestFocus();
									}
								} else {
									edtEmailid.setText("");
									edtEmailid
											.setHint("Please Enter valid Emailid");
									edtEmailid.requestFocus();
								}
							} else {
								edtEmailid.setText("");
								edtEmailid.setHint("Please Enter Emailid");
								edtEmailid.requestFocus();
							}
						} else {
							edtPassword.setText("");
							edtPassword.setHint("Please Enter Password");
							edtPassword.requestFocus();
						}
					} else {
						editTextUsername.setText("");
						editTextUsername.setHint("Please Enter UserName");
						editTextUsername.requestFocus();
					}
				} else {
					edtName.setText("");
					edtName.setHint("Please Enter Name");
					edtName.requestFocus();
				}

			}
		});

	}

	/**
	 * The popup cannot be cancelled, so only its close button dismisses it; when openLoginOnClose
	 * is set, that button also finishes this screen and starts the login screen.
	 */
	void alertMessage(final String msg) {
		final Dialog dialog = new Dialog(Activity_SignUp.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);

		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);

		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (openLoginOnClose) {
					finish();
					Intent i = new Intent(getApplicationContext(), Activity_Login.class);
					startActivity(i);
				}

			}
		});

		dialog.show();
	}

	public class SignUpTask extends AsyncTask<String, Void, Void> {
		JSONObject data, sendData;
		/**
		 * success stays empty if the request, the JSON parse or the key lookup fails, so
		 * onPostExecute takes the failure branch.
		 */
		String success = "", studId = "", status = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(Activity_SignUp.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {

			// The registration date is the device's current date, written as year/month/day with a
			// four-digit year.
			Date date = new Date();
			SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
			String modifiedDate = format1.format(date);

			// Each form value is sent under the parameter key shown beside it, together with the
			// generated date.
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			try {
				nameValuePair.add(new BasicNameValuePair("c_name", strName));
				nameValuePair
						.add(new BasicNameValuePair("c_user", strUsername));
				nameValuePair
						.add(new BasicNameValuePair("c_pass", strPassword));
				nameValuePair
						.add(new BasicNameValuePair("c_email", strEmailid));
				nameValuePair
						.add(new BasicNameValuePair("c_add", strTextAddress));
				nameValuePair.add(new BasicNameValuePair("c_mob", strMobile));
				nameValuePair.add(new BasicNameValuePair("c_reg_date",
						modifiedDate));
				nameValuePair.add(new BasicNameValuePair("vatin_no",
						str_vatin_no));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Any failure here, whether network, malformed JSON or a missing "Sucess" key, is
				// caught and logged, and success keeps its previous value.
				String strResponse = networkUtils.getNormalResponce(
						"https://service.example/new_webservices/reg_cust.php",
						nameValuePair);
				Log.i("##", "##" + strResponse);
				data = new JSONObject(strResponse);
				success = data.getString("Sucess");
				Log.i("##", "###" + success);
				if (success.equals("One Record sucessfully insereted.")) {

				} else {

				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the main thread after doInBackground, so the dialog from onPreExecute can be
			// dismissed safely here.
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// Registration counts as done only when the server message matches this exact text;
			// any other message, or an empty one, shows "Failed.".
			if (success.equals("One Record sucessfully insereted.")) {

				// Set before the popup opens so the close button sends the user on to login.
				openLoginOnClose = true;
				alertMessage("Succefully Registered.");
			} else {
				alertMessage("Failed.");
			}
		}
	}
}

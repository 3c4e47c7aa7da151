/*
 * Collects feedback text and posts it, with the customer id stored in local SQLite, to a remote
 * feedback endpoint. onCreate reads the id and wires the submit button. Empty input shows a
 * dialog; otherwise FeedbackToServer shows a progress dialog, sends the c_id and f_data pairs
 * through NetworkUtils and reads the Sucess field of the JSON reply. The UI thread then checks
 * that field for the success message, navigating home on a match or showing an error dialog
 * otherwise.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Activity_Feedback extends ActionBarActivity {
	Button btnsubmit;
	EditText editTextfeedback;
	/**
	 * Set from the last row returned by retrieveAllUser; it stays null when no user is stored and
	 * is still sent as c_id.
	 */
	String userid;
	String str_feeback;
	Toolbar toolbar;
	SQLiteAdapter dbhelper;
	NetworkUtils networkUtils;
	/**
	 * Shown in onPreExecute and dismissed in onPostExecute, so both run on the same task instance.
	 */
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		dbhelper = new SQLiteAdapter(getApplicationContext());
		networkUtils = new NetworkUtils();
		dbhelper.openToRead();
		ArrayList<User> userdata = dbhelper.retrieveAllUser();
		System.out.println("## userdata size:" + userdata.size());
		// the customer id of the last stored user is kept
		for (int i = 0; i < userdata.size(); i++) {
			userid = userdata.get(i).getCust_id();
			System.out.println("## custid:" + userid);
		}
		// The database is only needed here, so it is closed before any network work starts.
		dbhelper.close();
		editTextfeedback = (EditText) findViewById(R.id.p_e22);

		btnsubmit = (Button) findViewById(R.id.f_feedback);
		btnsubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				str_feeback = editTextfeedback.getText().toString();
				// Only an exactly empty string is rejected; whitespace-only text is still
				// submitted.
				if (str_feeback.equals("")) {
					alertMessage("Please Enter Feedback.");
				} else {
					new FeedbackToServer().execute();
				}
			}

		});
	}

	/**
	 * Not cancelable, so back or an outside touch will not close it; only the close button
	 * dismisses it.
	 */
	void alertMessage(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);

		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);

		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private class FeedbackToServer extends AsyncTask<Void, Void, Void> {
		/**
		 * Starts empty so that any exception in doInBackground leaves it "" and onPostExecute
		 * takes the error branch.
		 */
		String result1 = "";

		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = ProgressDialog.show(Activity_Feedback.this, "",
					"Please Wait", true, false);

		}

		protected Void doInBackground(Void... arg0) {
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

			try {

				nameValuePair.add(new BasicNameValuePair("c_id", userid));
				nameValuePair.add(new BasicNameValuePair("f_data",
						str_feeback));

			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				Log.i("", "##" + nameValuePair.toString());
				String strResponse = networkUtils.getNormalResponce(
						"https://api.example/new_webservices/feedback.php?",
						nameValuePair);
				String result = strResponse;
				Log.i("##", "##" + result);

				JSONObject jsonObject = new JSONObject(result);
				// getString throws when the key is absent; the catch below then leaves result1 as
				// it was.
				result1 = jsonObject.getString("Sucess");
				Log.i("##", "###" + result1);

				if (result1.equals("One Record sucessfully insereted.")) {
				} else {

				}

			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}

			return null;

		}

		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			pDialog.dismiss();

			// Only this exact reply text counts as success; any other value, including an empty
			// one, shows the retry dialog.
			if (result1.equals("One Record sucessfully insereted.")) {

				editTextfeedback.setText("");
				editTextfeedback.setHint("Feedback");
				Toast.makeText(getApplicationContext(), "Thank you for your Feedback",
						Toast.LENGTH_LONG).show();
				// Finishing first removes this screen from the back stack before Home is opened.
				finish();
				Intent i = new Intent(getApplicationContext(), Activity_Home.class);
				startActivity(i);
			} else {
				alertMessage("Feedback not submitted,please try again.!");
			}
		}
	}
	
}

/*
 * Shows the customer's profile from the local SQLite store. It reads the user id and then all user
 * rows, keeps the values of the last row, and displays that row's contact number and email in the
 * Mobile and Email views. The many other profile TextViews are bound to their layout views in
 * onCreate. The submit button closes this screen and opens the edit-profile screen.
 */
package com.solnevo.flyct.greentechlab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Activity_Profile extends ActionBarActivity {
	Button btn_submit;
	TextView txtname, txtnumber, txt_email,
			txtaddress1, txt_username, txt_password;
	ImageView img_profilepic,back_button;
	/**
	 * Filled from the last user row: strpassword holds the row's registration date and
	 * str_username its landline value.
	 */
	String str_username, strpassword,
			str_cname, str_contactnumber, str_address, str_emailid, str_landlinenumber,
			USERID;
	private ProgressDialog pDialog;
	Toolbar toolbar;
	SQLiteAdapter dbhandle;
	NetworkUtils networkUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		FirmName = (TextView) findViewById(R.id.txtfirmname);
		FullName = (TextView) findViewById(R.id.txtname);
		Mobile = (TextView) findViewById(R.id.txtnumber);
		Email = (TextView) findViewById(R.id.txt_email);
		Address = (TextView) findViewById(R.id.txtaddress1);
		Username = (TextView) findViewById(R.id.txtusername);
		Panno = (TextView) findViewById(R.id.txtpanno);
		Bankaccountno = (TextView) findViewById(R.id.txtbankaccountno);

		Bankaddress = (TextView) findViewById(R.id.txtbankaddress);
		Accounttype = (TextView) findViewById(R.id.txtaccounttype);
		Ifccode = (TextView) findViewById(R.id.txtifccode);
		Creditlimit = (TextView) findViewById(R.id.txtcreaditlimit);
		Creaditdays = (TextView) findViewById(R.id.txtcreaditdays);
		Securitycheque = (TextView) findViewById(R.id.txtsecuritycheque);
		Securitydesposite = (TextView) findViewById(R.id.txtsecuritydeposite);
		Postaladdress = (TextView) findViewById(R.id.txtpostaladdress);
		Pincode = (TextView) findViewById(R.id.txtpincode);
		Statename = (TextView) findViewById(R.id.txtstatename);
		Telephoneno = (TextView) findViewById(R.id.txttelephoneno);
		Birthdate = (TextView) findViewById(R.id.txtbirthdate);
		Partnername = (TextView) findViewById(R.id.txtpartnername);
		Partnerbirthdate = (TextView) findViewById(R.id.txtpartnerbirthdate);
		Parementaddress = (TextView) findViewById(R.id.txtparmentaddress);
		Dateofestablished = (TextView) findViewById(R.id.txtestablisheddate);
		Bankaddress = (TextView) findViewById(R.id.txtbankaddress);
		Vattinno = (TextView) findViewById(R.id.txtvattinno);
		Csttinno = (TextView) findViewById(R.id.txtcsttinno);
		Fertilizerno = (TextView) findViewById(R.id.txtfertilizerno);

		dbhandle = new SQLiteAdapter(getApplicationContext());
		networkUtils = new NetworkUtils();

        dbhandle.openToRead();
        // This value is replaced by the loop below whenever at least one user row exists.
        USERID = dbhandle.getUSerID();
        dbhandle.close();

		dbhandle.openToRead();
		ArrayList<User> userdata = dbhandle.retrieveAllUser();
		System.out.println("## userdata size:" + userdata.size());
		// Each pass overwrites the fields, so only the last row's values are kept; with zero rows
		// they all stay null.
		for (int i = 0; i < userdata.size(); i++) {

			USERID = userdata.get(i).getCust_id();
			str_cname = userdata.get(i).getCust_name();
			str_contactnumber = userdata.get(i).getCust_contact();
			str_address = userdata.get(i).getCust_addr();
			strpassword = userdata.get(i).getCust_reg_date();
			str_emailid = userdata.get(i).getCust_email();
			str_username = userdata.get(i).getCust_landline();
		}
		dbhandle.close();
		img_profilepic = (ImageView) findViewById(R.id.img_profilepic);
		btn_submit=(Button)findViewById(R.id.btn_submit);
		// finish() runs before the edit screen starts, so back from editing does not return to
		// this profile.
		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent i=new Intent(getApplicationContext(),Activity_EditProfile.class);
				startActivity(i);
			}
		});
		// The "" prefix turns a null value into the text "null", for example when no user row
		// exists. Html.fromHtml renders markup in the stored text, so "&amp;" shows as "&".
		Mobile.setText(Html.fromHtml("" + str_contactnumber));
		Email.setText(Html.fromHtml("" + str_emailid));

	}

	/**
	 * Declared after onCreate, which Java allows. They are assigned in onCreate before any use.
	 */
	TextView FirmName, FullName, Mobile, Email, Address, Username, Panno,
			Bankaccountno, Bankaddress, Accounttype,
			Ifccode, Creditlimit, Creaditdays, Securitycheque, Securitydesposite,
			Postaladdress, Pincode, Statename,
			Telephoneno, Birthdate, Partnername, Partnerbirthdate,
			Parementaddress, Dateofestablished, Vattinno, Csttinno,
			Fertilizerno;
}

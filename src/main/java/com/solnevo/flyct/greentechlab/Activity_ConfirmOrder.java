/*
 * Builds an order-confirmation screen from the local cart, lets the user pick a dealer and a
 * godown, and stores or sends the order. onCreate reads the user, tax and cart rows from SQLite
 * into fields and wires every dialog and button. Dealer and godown lists come from SQLite when
 * offline, or from two Volley requests when online, and those requests also rewrite the local
 * tables. The offline button writes an order header and then one detail row per cart item. The
 * submit button runs SubmitOrder, which posts the cart as JSON and clears the cart only on the
 * server's exact success text. The id lists and name lists are parallel, and every picker reads
 * both at the same index.
 */
package com.solnevo.flyct.greentechlab;

import adapters.DealerList_Adapter;
import adapters.SelectMix_Adaptor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Cart;
import database.Fruits;
import database.Juices;
import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listeners, Volley callbacks and SubmitOrder's worker thread all read and write these fields, so
 * each of them sees the latest dealer, godown and cart state without passing it around.
 */
public class Activity_ConfirmOrder extends ActionBarActivity {
	Toolbar toolbar;
	private ProgressDialog pDialog;
	/**
	 * Assigned near the end of onCreate and used by SubmitOrder to post the order. SubmitOrder can
	 * only start after onCreate returns, so the field is set by then.
	 */
	NetworkUtils networkUtils;
	SQLiteAdapter dbhandle;
	ListView listview_mix;
	SelectMix_Adaptor selectMix_Adaptor;
	TextView texttotalcount, texttype, text3address, txtTotal, text2_name,
			text5;
	EditText ed_deliverto, ed_Godown, editTextoutlet, Edt_Dealer_Name;
	/**
	 * deliverTo and godown are re-read from the fields on each button press, and SubmitOrder sends
	 * deliverTo as it was captured at that press.
	 */
	String strdeliverto, strgodown, deliverTo, godown,
			Todays_Date, type, T_value, T_Name, Designation, strEmployee,
			Userid;
	LinearLayout linearlayoutbottom_reset, layoutorder,
			offlinelayoutorder;
	/**
	 * mix() sets this to a label when the cart has at least one item; otherwise it stays empty.
	 */
	String flag = "";
	int pk_id;
	String pk_name, pk_price, pk_qty, pk_gst;
	/**
	 * Position of the last tapped row in the cart list. alert() uses it as an index into mixList
	 * and the adapter, which hold their items in the same order.
	 */
	int selectid;
	int height;
	int width;
	/**
	 * After an offline insertOrder, this holds the order_id of the last row that retrieveAllOrder
	 * returns. Every detail row written for that order uses it as its order key.
	 */
	int Order_Id;
	ImageView Img_Logo;

	JSONArray jsonArrayfruits = new JSONArray();
	JSONArray jsonArrayjuice = new JSONArray();
	JSONObject jsonObjectMix = new JSONObject();
	/**
	 * Rebuilt at the start of each SubmitOrder run, so a second submit does not resend items from
	 * the first one.
	 */
	JSONArray jsonArrayMix = new JSONArray();
	/**
	 * One Packages entry per cart row, all tagged "Mix", in cart order. Both the offline save and
	 * SubmitOrder build their order items from this list.
	 */
	ArrayList<Packages> mixList = new ArrayList<Packages>();
	/**
	 * cust_idlist and cust_namelist hold every dealer at matching indices. The lists ending in 1
	 * hold only the dealers that match the current search text, and each keystroke replaces them.
	 */
	ArrayList<String> cust_idlist = new ArrayList<String>();
	ArrayList<String> cust_namelist = new ArrayList<String>();
	ArrayList<String> cust_idlist1 = new ArrayList<String>();
	ArrayList<String> cust_namelist1 = new ArrayList<String>();
	/**
	 * Godown ids and names at matching indices. The godown picker shows the names and stores the
	 * id at the chosen index.
	 */
	ArrayList<String> godwn_idlist = new ArrayList<String>();
	ArrayList<String> godwn_namelist = new ArrayList<String>();
	/**
	 * Ids of the chosen godown and dealer. Both stay empty strings until the user picks from a
	 * dialog.
	 */
	String streditTextgodownid = "";
	String streditTextoutletid = "";
	/**
	 * Taken from the last User row in onCreate. It is sent as et_id when fetching dealers and goes
	 * into the order payload, and the non-employee offline save requires it to be non-empty.
	 */
	String custid = "";
	String address = "";
	String mobilenumber = "";
	String name = "";
	DealerList_Adapter dealerList_adapter;
	ListView Dealer_List;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_order);

		dbhandle = new SQLiteAdapter(getApplicationContext());
		Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
		// Opens the home screen on top of this one; this activity is not finished.
		Img_Logo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(getApplicationContext(),
						Activity_Home.class);
				startActivity(i);

			}
		});

		// ## code of Toolbar....
		Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Date now = new Date();
		Calendar cal = Calendar.getInstance();
		cal.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		// Formats the current date as two-digit day, two-digit month and four-digit year joined by
		// dashes. It becomes the order date stored by insertOrder.
		Todays_Date = sdf.format(now);
		System.out.println("#####Date" + Todays_Date);

		SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

		Designation = preferences.getString("DESIG", "");

		dbhandle = new SQLiteAdapter(getApplicationContext());
		dbhandle.openToRead();
		// Each query opens and closes the adapter on its own. USerTYPE is final so the
		// offline-save listener below can capture it.
		final String USerTYPE = dbhandle.getUSerTYPE();
		dbhandle.close();

		dbhandle.openToRead();
		Userid = dbhandle.getUSerID();
		dbhandle.close();

		dbhandle.openToRead();
		ArrayList<User> userdata = dbhandle.retrieveAllUser();

		// When there are several user rows the last one's tax values win. With no rows, T_value
		// and T_Name stay null and are sent that way by SubmitOrder.
		for (int i = 0; i < userdata.size(); i++) {
			T_value = userdata.get(i).gettax_percentage();
			T_Name = userdata.get(i).gettax_name();
		}
		dbhandle.close();

		text5 = (TextView) findViewById(R.id.text5);
		ed_deliverto = (EditText) findViewById(R.id.ed_deliverto);
		ed_Godown = (EditText) findViewById(R.id.editTextgodown);
		editTextoutlet = (EditText) findViewById(R.id.editTextoutlet);
		// A null input type and no focus stop the keyboard from opening, so a tap only fires the
		// click listener that opens the dealer search dialog.
		editTextoutlet.setInputType(InputType.TYPE_NULL);
		editTextoutlet.setFocusable(false);
		editTextoutlet.requestFocus();

		editTextoutlet.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				final Dialog dialog = new Dialog(Activity_ConfirmOrder.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.search_dealer_list);

				Edt_Dealer_Name = (EditText) dialog
						.findViewById(R.id.Edt_Dealer_Name);

				Dealer_List = (ListView) dialog.findViewById(R.id.Dealer_List);

				// The dialog first lists every dealer; the text watcher below swaps in a filtered
				// adapter as the user types.
				dealerList_adapter = new DealerList_Adapter(
						Activity_ConfirmOrder.this, cust_idlist, cust_namelist);

				Dealer_List.setAdapter(dealerList_adapter);

				dialog.show();

				Dealer_List.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {

						// The position refers to whichever list the adapter currently shows. With
						// search text it indexes the filtered lists; without it, the full lists.
						// For example, full names [Green Agro, Blue Farm, Bright Seeds] and typed
						// "b" give the filtered list [Blue Farm, Bright Seeds], so position 1
						// selects Bright Seeds and its id from cust_idlist1.
						if (!Edt_Dealer_Name.getText().toString().equals("")) {

							editTextoutlet
									.setText(cust_namelist1.get(position));
							String cname = cust_namelist1.get(position);

							System.out.println("cname12312" + cname);

							streditTextoutletid = cust_idlist1.get(position);
							System.out.println("#####Customer_id"
									+ streditTextoutletid);
						} else {

							editTextoutlet.setText(arg0.getItemAtPosition(
									position).toString());
							// This second setText replaces the first, so the name shown comes from
							// cust_namelist at the same index as the stored id.
							editTextoutlet
									.setText(cust_namelist.get(position));
							streditTextoutletid = cust_idlist.get(position);
							System.out.println("#####Customer_id"
									+ streditTextoutletid);

						}

						dialog.dismiss();

					}
				});

				Edt_Dealer_Name.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence arg0, int arg1,
							int arg2, int arg3) {
						// New empty lists on every call mean that results from an earlier
						// keystroke never carry over into this filter.
						String text = "" + arg0;
						cust_idlist1 = new ArrayList<String>();
						cust_namelist1 = new ArrayList<String>();
						if (!text.equals("")) {
							for (int i = 0; i < cust_namelist.size(); i++) {

								// dealer names starting with the typed text
								if (cust_namelist.get(i)
										.toLowerCase()
										.startsWith(text.toLowerCase())) {

									cust_idlist1.add(cust_idlist.get(i));
									cust_namelist1.add(cust_namelist.get(i));

								} else {
									// For a name that does not match, the full-list adapter is set
									// here. The adapter set after the loop replaces it, so the
									// filtered list is what ends up on screen.
									dealerList_adapter = new DealerList_Adapter(
											Activity_ConfirmOrder.this,
											cust_idlist, cust_namelist);
									Dealer_List.setAdapter(dealerList_adapter);

								}

							}
							dealerList_adapter = new DealerList_Adapter(
									Activity_ConfirmOrder.this, cust_idlist1,
									cust_namelist1);
							Dealer_List.setAdapter(dealerList_adapter);

						} else {
							dealerList_adapter = new DealerList_Adapter(
									Activity_ConfirmOrder.this, cust_idlist,
									cust_namelist);
							Dealer_List.setAdapter(dealerList_adapter);

						}

					}

					// Receives the text as it was before the edit and runs the same filter on it.
					// Android calls onTextChanged after this for the same edit, so the list built
					// from the new text is the one left on screen.
					@Override
					public void beforeTextChanged(CharSequence arg0, int arg1,
							int arg2, int arg3) {

						String text = "" + arg0;
						cust_idlist1 = new ArrayList<String>();
						cust_namelist1 = new ArrayList<String>();
						if (!text.equals("")) {
							for (int i = 0; i < cust_namelist.size(); i++) {

								// dealer names starting with the typed text
								if (cust_namelist.get(i)
										.toLowerCase()
										.startsWith(text.toLowerCase())) {

									cust_idlist1.add(cust_idlist.get(i));
									cust_namelist1.add(cust_namelist.get(i));

								} else {
									dealerList_adapter = new DealerList_Adapter(
											Activity_ConfirmOrder.this,
											cust_idlist, cust_namelist);
									Dealer_List.setAdapter(dealerList_adapter);

								}

							}
							dealerList_adapter = new DealerList_Adapter(
									Activity_ConfirmOrder.this, cust_idlist1,
									cust_namelist1);
							Dealer_List.setAdapter(dealerList_adapter);

						} else {
							dealerList_adapter = new DealerList_Adapter(
									Activity_ConfirmOrder.this, cust_idlist,
									cust_namelist);
							Dealer_List.setAdapter(dealerList_adapter);

						}

					}

					@Override
					public void afterTextChanged(Editable arg0) {

					}
				});

			}
		});

		// Offline is detected by comparing the status text. The four lists are replaced and then
		// filled from the SQLite tables that earlier online runs stored.
		if (NetworkUtil.getConnectivityStatusString(getApplicationContext())
				.equals("Not connected to Internet")) {
			Toast.makeText(getApplicationContext(), "Offline Data!!!",
					Toast.LENGTH_SHORT).show();

			cust_idlist = new ArrayList<String>();
			cust_namelist = new ArrayList<String>();
			godwn_idlist = new ArrayList<String>();
			godwn_namelist = new ArrayList<String>();

			dbhandle.openToRead();
			// get all godown list

			ArrayList<database.Godown> Product_list = dbhandle
					.retrieveAllGodown();

			System.out.println("####size" + Product_list.size());

			for (int i = 0; i < Product_list.size(); i++) {

				String godown_id = Product_list.get(i).getgodown_id();
				String godown_name = Product_list.get(i).getgodown_name();

				System.out.println("####productname" + godown_name);

				godwn_idlist.add(godown_id);
				godwn_namelist.add(godown_name);

			}

			dbhandle.close();

			dbhandle.openToRead();
			// get all customer list

			ArrayList<database.Customer> Customer_list = dbhandle
					.retrieveAllCustomer();

			System.out.println("####size" + Customer_list.size());

			for (int i = 0; i < Customer_list.size(); i++) {

				String customer_id = Customer_list.get(i).getcustomer_id();
				String customer_name = Customer_list.get(i)
						.getcustomer_name();

				System.out.println("####customername" + customer_name);

				cust_idlist.add(customer_id);
				cust_namelist.add(customer_name);

			}

			dbhandle.close();
		}
		// The godown picker hides the keyboard using editTextoutlet's window token, which is the
		// window of this same activity. It then sets the shown name and the stored id from the
		// same index.
		ed_Godown.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Activity_ConfirmOrder.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						editTextoutlet.getWindowToken(), 0);
				ArrayAdapter<String> items = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext,
						godwn_namelist);

				new AlertDialog.Builder(Activity_ConfirmOrder.this)
						.setTitle("Select Godawon")
						.setAdapter(items,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {

										ed_Godown.setText(godwn_namelist
												.get(which));
										streditTextgodownid = godwn_idlist
												.get(which);

										System.out.print("GodID: "
												+ streditTextgodownid);
										dialog.dismiss();

									}
								}).create().show();

			}
		});
		// Opens the same godown picker when the field gains focus, so reaching it by focus also
		// shows the choices.
		ed_Godown.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {

				if (arg1) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Activity_ConfirmOrder.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							editTextoutlet.getWindowToken(), 0);
					ArrayAdapter<String> items = new ArrayAdapter<String>(
							getApplicationContext(), R.layout.dorpdowntext,
							godwn_namelist);

					new AlertDialog.Builder(Activity_ConfirmOrder.this)
							.setTitle("Select Godawon")
							.setAdapter(items,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {

											ed_Godown.setText(godwn_namelist
													.get(which));
											streditTextgodownid = godwn_idlist
													.get(which);

											System.out.print("GodID: "
													+ streditTextgodownid);
											dialog.dismiss();

										}
									}).create().show();

				}

			}
		});

		// These read the fields before the user has typed anything; the click handlers read the
		// fields again when pressed.
		strdeliverto = ed_deliverto.getText().toString();
		strgodown = ed_Godown.getText().toString();
		mixList = new ArrayList<Packages>();

		dbhandle = new SQLiteAdapter(getApplication());
		dbhandle.openToRead();
		// get all cart items

		ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();

		// Each cart row becomes a Packages entry tagged "Mix". P_id must parse as an integer,
		// otherwise NumberFormatException ends onCreate.
		for (int i = 0; i < cartlist.size(); i++) {

			pk_id = Integer.parseInt(cartlist.get(i).getP_id());
			pk_name = cartlist.get(i).getPname();
			pk_price = cartlist.get(i).getPprize();
			pk_qty = cartlist.get(i).getPqty();
			type = cartlist.get(i).getPtotal();
			pk_gst = cartlist.get(i).getgst();

			System.out.println("### type :" + type);

			mixList.add(new Packages(pk_id, pk_name, "Mix", pk_price, pk_gst,
					pk_qty, ""));

		}

		dbhandle.close();

		// Saves the order locally instead of posting it. Employees must pick a dealer and a
		// godown; other users must have a non-empty custid.
		offlinelayoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom1);
		offlinelayoutorder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (USerTYPE.equals("employee")) {
					String cust = editTextoutlet.getText().toString();
					deliverTo = ed_deliverto.getText().toString();
					godown = ed_Godown.getText().toString();

					if (cust.equals("")) {
						Toast.makeText(getApplicationContext(),
								"Please Select Dealer Name...!!!",
								Toast.LENGTH_SHORT).show();
					}else if (godown.equals("")) {
						Toast.makeText(getApplicationContext(),
								"Please Select Godown...!!!",
								Toast.LENGTH_SHORT).show();
					} else {
						// The header is written first because the detail rows below need its
						// order_id, which is read back from the order table.
						dbhandle.openToWrite();
						dbhandle.insertOrder(streditTextoutletid,
								streditTextgodownid, deliverTo, Todays_Date);
						dbhandle.close();

						dbhandle.openToRead();
						// get all order list

						ArrayList<database.Order> Product_list = dbhandle
								.retrieveAllOrder();

						System.out.println("####ordersize"
								+ Product_list.size());

						// After the loop, Order_Id is the order_id of the last row returned, and
						// that row is taken as the order just inserted.
						for (int i = 0; i < Product_list.size(); i++) {

							Order_Id = Product_list.get(i).getorder_id();

							System.out.println("####orderid" + Order_Id);

						}
						dbhandle.close();

						// Writes one detail row per cart item, reopening the adapter for each
						// insert.
						for (int j = 0; j < mixList.size(); j++) {

							int id = mixList.get(j).getPk_id();
							System.out.println("####orderid:" + Order_Id);
							System.out.println("####orderid1:" + id);
							String name = mixList.get(j).getPk_name();
							String qty = mixList.get(j).getQty();
							System.out.println("####orderid2:" + qty);
							String prize = mixList.get(j).getPk_price();
							System.out.println("####orderid3:" + prize);

							dbhandle.openToWrite();
							dbhandle.insertOrderDetails(Order_Id, id, prize,
									qty, name);
							dbhandle.close();

						}

						// The cart is emptied only after all detail rows are written. The popup
						// then finishes this activity when closed.
						dbhandle.openToWrite();
						dbhandle.deleteCart();
						dbhandle.close();
						alertMessage("Order store sucessfully.");

					}
				} else {

					// This path does not check the dealer or godown, so their ids are stored as
					// they are, which is empty if nothing was picked.
					if (custid.equals("")) {

						Toast.makeText(getApplicationContext(), "Login First",
								Toast.LENGTH_SHORT).show();
					} else {

						deliverTo = ed_deliverto.getText().toString();
						dbhandle.openToWrite();
						dbhandle.insertOrder(streditTextoutletid,
								streditTextgodownid, deliverTo, Todays_Date);
						dbhandle.close();

						dbhandle.openToRead();
						// get all order list

						ArrayList<database.Order> Product_list = dbhandle
								.retrieveAllOrder();

						System.out.println("####size" + Product_list.size());

						for (int i = 0; i < Product_list.size(); i++) {

							Order_Id = Product_list.get(i).getorder_id();

							System.out.println("####orderid12" + Order_Id);

						}
						dbhandle.close();

						for (int j = 0; j < mixList.size(); j++) {

							int id = mixList.get(j).getPk_id();
							System.out.println("####orderid12" + id);
							String name = mixList.get(j).getPk_name();
							String qty = mixList.get(j).getQty();
							System.out.println("####orderid12" + qty);
							String prize = mixList.get(j).getPk_price();
							System.out.println("####orderid12" + prize);
							dbhandle.openToWrite();
							dbhandle.insertOrderDetails(Order_Id, id, prize,
									qty, name);
							dbhandle.close();

						}

						dbhandle.openToWrite();
						dbhandle.deleteCart();
						dbhandle.close();
						// Unlike the employee path, closing this popup opens the home screen, and
						// this activity is not finished.
						orderSubmited("Order store sucessfully.");

					}
				}

			}
		});
		// Checks that a dealer and a godown are chosen, then posts the order in the background
		// through SubmitOrder.
		layoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom);
		layoutorder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String cust = editTextoutlet.getText().toString();
				deliverTo = ed_deliverto.getText().toString();
				godown = ed_Godown.getText().toString();

				if (cust.equals("")) {
					Toast.makeText(getApplicationContext(), "Select Dealer",
							Toast.LENGTH_SHORT).show();
				} else if (godown.equals("")) {
					Toast.makeText(getApplicationContext(),
							"Please Select Godown", Toast.LENGTH_SHORT).show();
				} else {
					new SubmitOrder().execute();
				}

			}
		});
		// Empties the entire cart, closes this screen and reopens the order-taking screen.
		linearlayoutbottom_reset = (LinearLayout) findViewById(R.id.linearlayoutbottom_reset);
		linearlayoutbottom_reset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dbhandle.openToWrite();
				dbhandle.deleteCart();
				dbhandle.close();

				finish();
				Intent intent = new Intent(getApplicationContext(),
						Activity_Take_Order.class);
				startActivity(intent);
			}
		});

		dbhandle.openToRead();

		// get details from local database
		ArrayList<User> userdata1 = dbhandle.retrieveAllUser();
		System.out.println("## userdata size:" + userdata.size());
		// Fill User details
		for (int i = 0; i < userdata1.size(); i++) {
			// The last user row wins. custid must be set before makeJsonGETCustomer runs below,
			// because it sends custid as et_id.
			custid = userdata1.get(i).getCust_id();
			System.out.println("#####userdata size==custid==:" + custid);
			mobilenumber = userdata1.get(i).getCust_contact();
			address = userdata1.get(i).getCust_addr();
			name = userdata1.get(i).getCust_name();
			System.out.println("## custid:" + custid);
		}
		dbhandle.close();
		/* Creating the object of NetworkUtils class */
		networkUtils = new NetworkUtils();

		text2_name = (TextView) findViewById(R.id.text2);
		text2_name.setText("Welcome: " + name);

		text3address = (TextView) findViewById(R.id.text3);
		text3address.setText("" + address);

		texttype = (TextView) findViewById(R.id.text4);
		texttype.setText(" " + flag);
		txtTotal = (TextView) findViewById(R.id.text13);

		// Fills the list only after mixList has been loaded from the cart above.
		mix();
		if (NetworkUtil.getConnectivityStatusString(getApplicationContext())
				.equals("Not connected to Internet")) {
			Toast.makeText(getApplicationContext(),
					"Please Check Internet Connection!!!", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Both responses arrive later, on the main thread, and add to the lists the pickers
			// read. A dialog opened before a response arrives shows only what was loaded so far.
			makeJsonGETCustomer();
			makeJsonGETGodown();
		}
	}

	/**
	 * Closing this popup finishes the activity, so it is used after a successful save and after a
	 * failed submit.
	 */
	void alertMessage(String msg) {

		final Dialog dialog = new Dialog(Activity_ConfirmOrder.this);
		dialog.setTitle("Welcome");
		dialog.setContentView(R.layout.popup);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);

		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		// if button is clicked, close the activity and the custom dialog
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Only dismisses, leaving the user on this screen to change the order and try again.
	 */
	void alertMessage1(String msg) {

		final Dialog dialog = new Dialog(Activity_ConfirmOrder.this);
		dialog.setTitle("Welcome");
		dialog.setContentView(R.layout.popup);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);

		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Opens the home screen when closed, on top of this activity.
	 */
	void orderSubmited(String msg) {

		final Dialog dialog = new Dialog(Activity_ConfirmOrder.this);
		dialog.setTitle("Welcome");
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);

		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		// if button is clicked, open home and close the custom dialog
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(getApplicationContext(),
						Activity_Home.class);
				startActivity(i);

				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Adds mixList items to the adapter in order, so adapter positions equal mixList indices,
	 * which alert() relies on through selectid.
	 */
	void mix() {
		listview_mix = (ListView) findViewById(R.id.mixlistview);
		selectMix_Adaptor = new SelectMix_Adaptor(
				Activity_ConfirmOrder.this, R.layout.notification_row);
		listview_mix.setAdapter(selectMix_Adaptor);
		selectMix_Adaptor.setNotifyOnChange(true);
		selectMix_Adaptor.notifyDataSetChanged();
		if (mixList.size() > 0) {
			flag = "Mix Fruits Juice";
			for (int j = 0; j < mixList.size(); j++) {

				addToMix(mixList.get(j));

			}
		}

		listview_mix.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				selectid = arg2;
			}
		});

	}

	private void addToMix(Packages item) {
		selectMix_Adaptor.add(item);
	}

	private void removefromMix(Packages item) {
		selectMix_Adaptor.remove(item);
	}

	/**
	 * getCurrentFocus() returns null when no view has focus, and the chained call then throws
	 * NullPointerException, so call this only while a view is focused.
	 */
	public static void hidekeyboard(Activity act) {
		InputMethodManager inputManager = (InputMethodManager) act
				.getSystemService(act.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(act.getCurrentFocus()
				.getWindowToken(), 0);
	}

	private void addToJuice(Juices item) {
		selectMix_Adaptor.add(item);
	}

	private void addToFruits(Fruits item) {
		selectMix_Adaptor.add(item);
	}

	/**
	 * On "Yes", deletes the selected row from the cart table by id and type, then removes it from
	 * the adapter and from mixList. If the list is then empty, the screen closes and the home
	 * screen opens. The totals read before and after the delete are only logged.
	 */
	private void alert() {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);

		myAlertDialog.setTitle("Delete");

		myAlertDialog.setMessage("Do you want to Delete Item from Cart?");

		myAlertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						System.out.println("### selectid:" + selectid);
						System.out.println("### mixList.get(selectid).getPk_id():"
								+ mixList.get(selectid).getPk_id());
						System.out.println("### mixList:" + mixList.size());
						System.out.println("### mixList.get(selectid).getPk_desc():"
								+ mixList.get(selectid).getPk_desc());

						dbhandle.openToRead();
						// get cart total
						int carttotal = dbhandle.Get_Total_Cart();
						dbhandle.close();
						System.out.println("### before carttotal:" + carttotal);

						// remove from database according to type

						dbhandle.openToWrite();
						dbhandle.deleteCart(
								"" + mixList.get(selectid).getPk_id(),
								mixList.get(selectid).getPk_desc());
						dbhandle.close();

						dbhandle.openToRead();
						// get cart total
						int carttotal1 = dbhandle.Get_Total_Cart();
						dbhandle.close();
						System.out.println("### after carttotal:" + carttotal1);
						// The adapter removal uses the object taken from mixList before
						// mixList.remove drops that index. Reversing the two lines would remove
						// the next item from the adapter.
						removefromMix(mixList.get(selectid));
						mixList.remove(selectid);
						System.out.println("### mixList:" + mixList.size());

						if (selectMix_Adaptor.getCount() == 0) {

							finish();

							Intent i = new Intent(getApplicationContext(),
									Activity_Home.class);
							startActivity(i);
						}

					}
				});

		myAlertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

					}
				});

		myAlertDialog.show();
	}

	/* Making json request */
	private void makeJsonGETCustomer() {

		// Clearing first makes the response replace the dealer list instead of adding to it.
		cust_idlist.clear();
		cust_namelist.clear();

		Map<String, String> params = new HashMap<String, String>();
		params.put("et_id", custid);

		// Uses the app-wide Volley queue; Volley delivers the success and error callbacks on the
		// main thread.
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
				"https://orders.example/new_webservices/customer_list.php?", params,
				createRequestSuccessListenerCustomer(),
				createRequestErrorListenerCustomer());
		requestQueue.add(jsObjRequest);
	}

	/* Creating json error response listener */
	@SuppressLint("LongLogTag")
	private ErrorListener createRequestErrorListenerCustomer() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i("##", "##" + error.toString());
			}
		};
	}

	/* Creating json success response listener */
	@SuppressLint("LongLogTag")
	private Listener<JSONObject> createRequestSuccessListenerCustomer() {

		return new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {

				// The local dealer table is emptied before parsing. If the response has no
				// "delear" array, the exception is caught and both the table and the lists stay
				// empty.
				dbhandle.openToWrite();
				// delete the old data
				dbhandle.delete_Customer();
				dbhandle.close();

				try {

					JSONArray data1 = response.getJSONArray("delear");
					// getString throws if any of the five keys is missing, which stops the loop at
					// that entry. Entries before it stay in the lists and the table. Only the id
					// and name are stored.
					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);

						String customer_id = jobj.getString("cust_id");
						String customer_name = jobj.getString("cust_name");
						String cust_addr = jobj.getString("cust_addr");
						String cust_mob_no = jobj.getString("cust_mob_no");
						String cust_email = jobj.getString("cust_email");

						cust_idlist.add(customer_id);
						cust_namelist.add(customer_name);

						dbhandle.openToWrite();
						// Storing customers in SQLite Database
						dbhandle.insertCustomer(customer_id, customer_name);
						dbhandle.close();

					}

				} catch (Exception e) {
					System.out.println("Error in http connection "
							+ e.toString());
				}

			}
		};
	}

	/* Making json request */
	private void makeJsonGETGodown() {
		// Sends no parameters. The response is parsed under the "dispatch_godown" key.
		Map<String, String> params = new HashMap<String, String>();
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
				"https://orders.example/new_webservices/godown_list.php", params,
				createRequestSuccessListenerGodown(),
				createRequestErrorListenerGodown());
		requestQueue.add(jsObjRequest);
	}

	/* Creating json error response listener */
	@SuppressLint("LongLogTag")
	private ErrorListener createRequestErrorListenerGodown() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i("##", "##" + error.toString());
			}
		};
	}

	/* Creating json success response listener */
	@SuppressLint("LongLogTag")
	private Listener<JSONObject> createRequestSuccessListenerGodown() {
		return new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {

				// Empties the local godown table before storing the fresh rows from this response.
				dbhandle.openToRead();
				dbhandle.delete_Godown();
				dbhandle.close();

				try {

					JSONArray data1 = response.getJSONArray("dispatch_godown");
					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);

						String godown_Id = jobj.getString("dg_id");
						String godown_Name = jobj.getString("dg_name");

						godwn_idlist.add(godown_Id);
						godwn_namelist.add(godown_Name);

						dbhandle.openToWrite();
						// Storing godowns in SQLite Database
						dbhandle.insertGodown(godown_Id, godown_Name);
						dbhandle.close();

					}

				} catch (Exception e) {
					System.out.println("Error in http connection "
							+ e.toString());
				}

				Log.i("##", "##" + response.toString());
			}
		};
	}

	/**
	 * The toolbar's up arrow goes back to the order-taking screen and closes this one, the same as
	 * the back button.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean status;
		int id = item.getItemId();

		switch (id) {
		case android.R.id.home:
			Intent intent = new Intent(getApplicationContext(),
					Activity_Take_Order.class);
			startActivity(intent);
			finish();

			status = true;
			break;

		default:
			status = super.onOptionsItemSelected(item);
			break;
		}

		return status;
	}

	@Override
	public void onBackPressed() {

		finish();
		Intent intent = new Intent(getApplicationContext(),
				Activity_Take_Order.class);
		startActivity(intent);

	}

	/**
	 * Shown after the server confirms the order. Its button finishes this activity.
	 */
	private void alert1() {

		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);

		myAlertDialog.setMessage("Order Placed successfully...!!!");

		myAlertDialog.setPositiveButton("ok",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						finish();

					}
				});

		myAlertDialog.show();
	}

	/**
	 * onPreExecute shows a progress dialog on the UI thread. doInBackground builds the payload and
	 * posts it on a worker thread. onPostExecute dismisses the dialog and acts on the server's
	 * reply back on the UI thread.
	 */
	public class SubmitOrder extends AsyncTask<String, Void, Void> {
		/* Creating all the variables */
		JSONObject sendData, data;

		List<NameValuePair> nameValuePair;

		/**
		 * success stays "" if the request or parsing fails, which leads onPostExecute to its
		 * generic failure message.
		 */
		String success = "", studId = "", status = "", statement = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog before making http request
			pDialog = new ProgressDialog(Activity_ConfirmOrder.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			jsonArrayMix = new JSONArray();
			jsonArrayfruits = new JSONArray();
			jsonArrayjuice = new JSONArray();
			/* Creating JSONArray to send multiple list of mix */
			try {
				int mixitem = 0;
				System.out.println("## mix list size:" + mixList.size());
				for (int j = 0; j < mixList.size(); j++) {

					String type = mixList.get(j).getPk_desc();
					System.out.println("## type:" + type);

					// Only entries tagged "Mix" are sent, and onCreate tags every cart row that
					// way. mixitem counts only the sent items, so the array indices run 0, 1, 2
					// with no gaps.
					if (type.equals("Mix")) {

						int id = mixList.get(j).getPk_id();
						String qty = mixList.get(j).getQty();
						String prize = mixList.get(j).getPk_price();

						System.out.println("## id:" + id);
						System.out.println("## qty:" + qty);
						System.out.println("## prize:" + prize);
						jsonObjectMix = new JSONObject();
						try {
							jsonObjectMix.put("item_id", id + "");

							jsonObjectMix.put("qty", qty);
							jsonObjectMix.put("rate", prize);

							System.out.println("## mix list id :" + id);
							System.out.println("## mix list Qty:" + qty);
							jsonArrayMix.put(mixitem, jsonObjectMix);

						} catch (Exception e) {
							System.out.println("## ee:" + e);
						}
						mixitem++;
					}
				}
			} catch (Exception e) {
				System.out.println("## e:" + e);
			}

			// The user type is read again here because the copy in onCreate is a local of that
			// method.
			dbhandle.openToRead();
			final String USerTYPE = dbhandle.getUSerTYPE();
			dbhandle.close();

			sendData = new JSONObject();

			try {

				sendData.put("result", "success");

				// Employees send the chosen dealer, godown, delivery text and tax values, with
				// custid as et_id. Other users send custid as cust_id and the et_id stored for
				// them.
				if (USerTYPE.equals("employee")) {
					sendData.put("et_id", custid);
					sendData.put("tvalue", T_value);
					sendData.put("tname", T_Name);
					sendData.put("cust_id", streditTextoutletid);
					sendData.put("dg_id", streditTextgodownid);
					sendData.put("deliver_to", deliverTo);

				} else {

					dbhandle.openToRead();
					final String USer_et_id = dbhandle.getUSer_et_id();
					dbhandle.close();

					sendData.put("cust_id", custid);
					sendData.put("et_id", USer_et_id);

				}
				sendData.put("orderdata", jsonArrayMix);

			} catch (Exception e) {
			}

			nameValuePair = new ArrayList<NameValuePair>();

			try {
				// The whole payload travels as one form field named "jsondata", holding the JSON
				// text.
				nameValuePair.add(new BasicNameValuePair("jsondata", sendData
						.toString()));
				System.out.print("#####Alljsondata====" + sendData.toString());

			} catch (Exception e) {

				e.printStackTrace();

			}
			try {

				Log.i("", "##" + nameValuePair.toString());
				System.out.println("## employee jsondata:"
						+ sendData.toString());
				String strResponse = networkUtils.getNormalResponce(
						"https://orders.example/new_webservices/emp_order_place.php?", nameValuePair);
				Log.i("##", "##" + strResponse);

				/*
				 * Receiving the response from the server
				 */
				data = new JSONObject(strResponse);
				// The reply's key is read as "Sucess", and the checks below compare the value
				// against the server's exact sentences.
				success = data.getString("Sucess");
				Log.i("##", "The value of success is" + success);
				if (success.equals("Record Not insereted.")) {
					// The server's explanation is read only on this failure text; onPostExecute
					// shows it to the user.
					statement = data.getString("statement");

				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog.isShowing())
				pDialog.dismiss();

			// Only this exact success text clears the local cart. Any other reply leaves the cart
			// in place so the order can be tried again.
			if (success.equals("One Record sucessfully insereted.")) {

				dbhandle.openToWrite();
				dbhandle.deleteCart();
				dbhandle.close();

				alert1();

			} else if (success.equals("Record Not insereted.")) {
				alertMessage1("" + statement);
			} else {
				alertMessage("Order Place Failed.");
			}

		}
	}

}

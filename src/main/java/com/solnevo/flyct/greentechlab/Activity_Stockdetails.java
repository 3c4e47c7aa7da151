/*
 * Shows one product's image, name and description, plus a grid of its packing variants fetched
 * from a product-detail web service, and a cart count refreshed every second from the local
 * database. The launching intent must supply product_id, product_name, product_desc and
 * product_url extras. mix() starts a Volley image load and a POST request; the success listener
 * parses "product_details" into productdetails items and adds them to the grid adapter. A
 * background thread posts database reads to the main thread through mHandler, and onDestroy
 * interrupts that thread and drops pending posts. Tapping the bottom bar, the cart icon or the
 * count opens the stock submission screen only when the cart holds items.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Stock_Details_Adaptor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import classes.productdetails;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Stockdetails extends ActionBarActivity {
	/**
	 * Used only by the allProduct task; the Volley path goes through AppController instead.
	 */
	NetworkUtils networkUtils;

	TextView txtName, txtDesc;
	ImageView productImage, cartimage;

	GridView gridView;

	SQLiteAdapter dbhandle;

	Toolbar toolbar;

	int selectid;

	/**
	 * Parsed packing rows; the success listener appends to it and then copies every entry into the
	 * adapter.
	 */
	ArrayList<productdetails> mixList = new ArrayList<productdetails>();

	Stock_Details_Adaptor stockAdapter;

	String product_id, product_name, product_desc, product_url;

	LinearLayout layoutorder;
	TextView texttotalcount;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it run
	 * where views may be updated.
	 */
	Handler mHandler = new Handler();
	Thread pollThread;

	/**
	 * custid stays empty unless a stored user has a non-null customer id; the count view uses this
	 * to decide between the cart and the login screen.
	 */
	String flag = "", custid = "", address = "", mobilenumber = "", name = "";
	ListView listview_mix;

	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stockdetails);

		toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		dbhandle = new SQLiteAdapter(getApplicationContext());
		// The cart count opens the cart only for a stored user, as in Activity_Productdetails.
		dbhandle.openToRead();
		// When several stored users have ids, the last one returned wins.
		for (User user : dbhandle.retrieveAllUser())
			if (user.getCust_id() != null)
				custid = user.getCust_id();
		dbhandle.close();
		Intent i = getIntent();
		// getExtras() returns null for an intent without extras, so this screen must always be
		// started with them.
		product_id = i.getExtras().getString("product_id");
		product_name = i.getExtras().getString("product_name");
		product_desc = i.getExtras().getString("product_desc");
		product_url = i.getExtras().getString("product_url");

		System.out.println("## product_id 1:" + product_id);
		networkUtils = new NetworkUtils();

		layoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom);
		layoutorder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The database is opened and closed around each count read rather than kept open.
				dbhandle.openToRead();
				int cartCount = dbhandle.Get_Total_Cart();
				dbhandle.close();

				// With an empty cart, a popup is shown and the screen stays put.
				if (cartCount > 0) {
					Intent i = new Intent(getApplicationContext(),
							Activity_Submit_Stock.class);
					startActivity(i);
				} else {
					alertMessage("Please Select Product.");
				}

			}
		});

		cartimage = (ImageView) findViewById(R.id.imageView_search);
		cartimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dbhandle.openToRead();
				int cartCount = dbhandle.Get_Total_Cart();
				dbhandle.close();

				if (cartCount > 0) {
					Intent i = new Intent(getApplicationContext(),
							Activity_Submit_Stock.class);
					startActivity(i);
				} else {
					alertMessage("Please Select Product.");
				}

			}
		});

		texttotalcount = (TextView) findViewById(R.id.texttotalcount);
		// Unlike the bar and the icon, this view checks for a stored customer first; without one,
		// it closes this screen and opens login.
		texttotalcount.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!custid.equals("")) {
					dbhandle.openToRead();
					int cartCount = dbhandle.Get_Total_Cart();
					dbhandle.close();

					if (cartCount > 0) {
						Intent i = new Intent(getApplicationContext(),
								Activity_Submit_Stock.class);
						startActivity(i);
					} else {
						alertMessage("Please Select Product.");
					}
				} else {
					finish();
					Intent intent = new Intent(getApplicationContext(),
							Activity_Login.class);
					startActivity(intent);
				}
			}
		});
		// Refresh the cart count every second; stops when interrupted
		pollThread = new Thread(new Runnable() {

			@Override
			public void run() {
				// The inner loop only ends by an exception: an interrupt during sleep throws
				// InterruptedException and ends the thread, while any other exception is ignored
				// and the outer loop checks the interrupt flag again.
				while (!Thread.currentThread().isInterrupted()) {
					try {
						while (true) {
							Thread.sleep(1000);
							// The database read and the text update are posted to the main thread
							// because views cannot be touched from this worker thread.
							mHandler.post(new Runnable() {

								@Override
								public void run() {
									dbhandle.openToRead();
									int cartCount = dbhandle.Get_Total_Cart();
									dbhandle.close();

									texttotalcount.setText("" + cartCount);
								}

							});
						}
					} catch (InterruptedException e) {
						return;
					} catch (Exception e) {
					}
				}

			}
		});
		pollThread.start();
		// Shows 0 until the first poll, about one second later.
		texttotalcount.setText("" + 0);

		mix();
	}

	/**
	 * Binds the header views and starts two asynchronous requests; both return at once, so the
	 * grid is filled later by the success listener, not within this method.
	 */
	void mix() {
		mixList = new ArrayList<productdetails>();

		productImage = (ImageView) findViewById(R.id.text2);
		txtName = (TextView) findViewById(R.id.text3);
		txtName.setText(product_name);
		txtDesc = (TextView) findViewById(R.id.text4);
		txtDesc.setText(product_desc);
		gridView = (GridView) findViewById(R.id.gridView);

		// set product image
		makeImageRequest(product_url, productImage);
		// set product details
		makeJsonObjReqGetItem();

		// The adapter starts empty; with notify-on-change enabled, each later add refreshes the
		// grid.
		stockAdapter = new Stock_Details_Adaptor(this, R.layout.notification_row);

		gridView.setAdapter(stockAdapter);
		stockAdapter.setNotifyOnChange(true);
		stockAdapter.notifyDataSetChanged();

		if (mixList.size() > 0) {
			flag = "Mix Fruits Juice";
		}

	}

	// ///// adding items to list
	private void addToMix(productdetails item) {
		stockAdapter.add(item);
	}

	// /////removing items from list
	private void removefromMix(Packages item) {
		stockAdapter.remove(item);
	}

	/**
	 * Needs a view with focus in ctx, since its window token is used to hide the keyboard.
	 */
	public static void hidekeyboard(Activity ctx) {
		/* Hide Keyboard */
		InputMethodManager imm = (InputMethodManager) ctx
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(ctx.getCurrentFocus().getWindowToken(), 0);

	}

	/**
	 * Posts the product id and loads the product's packing details,
	 * which arrive as a JSONObject response.
	 **/
	private void makeJsonObjReqGetItem() {
		// Shown before the request is queued; both the success and the error listener dismiss it.
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
		Map<String, String> params = new HashMap<String, String>();
		// The request body carries only the product id; the response is expected to hold a
		// "product_details" array.
		params.put("product_id", product_id);

		RequestQueue requestQueue = AppController.getInstance()
				.getRequestQueue();

		CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
				"https://service.example/new_webservices/product_detail.php?", params,
				createRequestSuccessListenerItem(),
				createRequestErrorListenerItem());
		// calling queue
		requestQueue.add(jsObjRequest);

	}

	/** Handle Errors universally. **/
	private Response.ErrorListener createRequestErrorListenerItem() {
		// On error, the dialog is closed and the error is logged; the grid stays empty and the
		// user gets no message.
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

	/** Handle JSON Response. **/
	private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
		return new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				Log.i("##", "##" + response.toString());
				try {
					// Each entry becomes a productdetails whose label joins packing and product
					// name, e.g. packing "1 Ltr" with product "Oil" gives "1 Ltr(Oil)"; the
					// literal "0" is passed as the seventh argument.
					JSONArray jsArr = response.getJSONArray("product_details");
					for (int index = 0; index < jsArr.length(); index++) {

						JSONObject obj = jsArr.getJSONObject(index);
						int product_d_id = obj.getInt("product_d_id");
						String packing = obj.getString("packing");
						String no_of_units_in_a_case = obj
								.getString("no_of_units_in_a_case");
						String ndp_per_ltr_kg = obj.getString("ndp_per_ltr_kg");
						String mrp_per_ltr_kg = obj.getString("mrp_per_ltr_kg");
						String mrp_per_unit = obj.getString("mrp_per_unit");
						String vat = obj.getString("vat");

						mixList.add(new productdetails(product_d_id, packing
								+ "(" + product_name + ")",
								no_of_units_in_a_case, ndp_per_ltr_kg,
								mrp_per_ltr_kg, mrp_per_unit, "0", vat));

					}

				} catch (JSONException e) {
					// A bad entry stops parsing, but entries parsed before it remain in mixList
					// and still reach the grid.
					e.printStackTrace();
				}
				// Adapter adds happen after parsing, so the grid is updated only from the
				// main-thread callback.
				for (int j = 0; j < mixList.size(); j++) {

					addToMix(mixList.get(j));
				}
			}

		};
	}

	/**
	 * The listener shows the loading drawable first, then the fetched image or the error drawable.
	 */
	private void makeImageRequest(String url, ImageView img) {

		ImageLoader imageLoader = AppController.getInstance().getImageLoader();

		imageLoader.get(url, ImageLoader.getImageListener(img,
				R.drawable.ico_loading, R.drawable.ico_error));

		// Check whether the image is already cached
		Cache cache = AppController.getInstance().getRequestQueue().getCache();
		Cache.Entry entry = cache.get(url);
		if (entry != null) {
			try {
				String data = new String(entry.data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * The dialog cannot be cancelled, so only its close button dismisses it.
	 */
	void alertMessage(final String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.setTitle("Welcome");

		dialog.setCancelable(false);

		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow starts the take-order screen as a new activity, then passes the item on to
		// the superclass.
		case android.R.id.home:
			Intent i = new Intent(getApplicationContext(), Activity_Take_Order.class);
			startActivity(i);
			break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pollThread != null) {
			// Interrupting wakes the poll thread from sleep with InterruptedException, which makes
			// it return.
			pollThread.interrupt();
		}
		// Drops count updates already queued, so none read the database after this screen is
		// destroyed.
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Fetches the same product details through networkUtils on a worker thread, downloads the
	 * product image directly, and fills the grid in onPostExecute.
	 */
	public class allProduct extends AsyncTask<String, Void, Void> {
		JSONObject data;

		String success;

		Bitmap mIcon11 = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mixList.clear();
			pDialog = new ProgressDialog(Activity_Stockdetails.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			// Replaces the list cleared in onPreExecute, so onPostExecute reads the list built
			// here.
			mixList = new ArrayList<productdetails>();
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			try {
				nameValuePair.add(new BasicNameValuePair("product_id",
						product_id));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				String strResponse = networkUtils.getNormalResponce(
						"https://service.example/new_webservices/product_detail.php?",
						nameValuePair);
				Log.i("##", "##" + strResponse);
				data = new JSONObject(strResponse);
				JSONArray jsArr = data.getJSONArray("product_details");
				for (int index = 0; index < jsArr.length(); index++) {

					JSONObject obj = jsArr.getJSONObject(index);
					int product_d_id = obj.getInt("product_d_id");
					String packing = obj.getString("packing");
					String no_of_units_in_a_case = obj
							.getString("no_of_units_in_a_case");
					String ndp_per_ltr_kg = obj.getString("ndp_per_ltr_kg");
					String mrp_per_ltr_kg = obj.getString("mrp_per_ltr_kg");
					String mrp_per_unit = obj.getString("mrp_per_unit");
					String vat = obj.getString("vat");

					mixList.add(new productdetails(product_d_id, packing + "("
							+ product_name + ")", no_of_units_in_a_case,
							ndp_per_ltr_kg, mrp_per_ltr_kg, mrp_per_unit, "0",
							vat));

				}
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}

			String urldisplay = product_url;

			try {
				// If the download or decode fails, mIcon11 stays null and onPostExecute sets a
				// null bitmap, leaving the image view empty.
				InputStream in = new URL(urldisplay).openStream();
				mIcon11 = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
			productImage.setImageBitmap(mIcon11);
			// Runs on the main thread, so adding to the adapter here is allowed.
			for (int j = 0; j < mixList.size(); j++) {

				addToMix(mixList.get(j));
			}
		}

	}

}

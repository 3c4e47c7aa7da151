/*
 * Shows the products of one transfer order between two dealers. onCreate reads the order id, date
 * and both dealer names from the launching intent, loads the stored user row, fills the header and
 * calls mix(). With no connection, mix() lists the items saved locally for co_id. Otherwise
 * GetAll_Order requests the transfer details for the order id on a background thread and fills
 * mixList, which onPostExecute hands to the adapter. The activity and its task share mixList, the
 * adapter and the progress dialog, and mix() needs co_id and networkUtils set first.
 */
package com.solnevo.flyct.greentechlab;

import adapters.My_Order_Details_Adaptor1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import database.Allorder;
import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_MyOderDetails1 extends AppCompatActivity {

	TextView  texttotalcount,text3address,text2_name,texttype,ordNumber, ordDate, dealerName,txtTotal;
	 Toolbar toolbar;
	 
	 NetworkUtils networkUtils;

	private ProgressDialog pDialog;
	SQLiteAdapter dbhandle;
	
	ListView listview_mix;
	 My_Order_Details_Adaptor1 selectMix_Adaptor;
	ImageView Img_Logo;
	
	LinearLayout layoutorder;
	Handler mHandler = new Handler();
	/**
	 * Header values taken from the intent extras; the two dealer names are shown together as the
	 * transfer's source and target.
	 */
	String ordnumber,orddate,From_Dealer_Name,To_Dealer_Name;
	String GST,Discount,Total_Discount;
	
	String flag="";
	String custid="";
	String address="";
	String mobilenumber="";
	String name="";
	String co_id;
	/**
	 * Rows waiting to go to the adapter; the offline path appends here, and the task swaps in a
	 * new list.
	 */
	ArrayList<Packages> mixList = new ArrayList<>();
	int height,width;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__my_oder_details2);

		toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
		Img_Logo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(getApplicationContext(), Activity_Home.class);
				startActivity(i);


			}
		});

   Intent intent = getIntent();
			
   // getExtras() returns null for an intent without extras, so this screen must be started with at
   // least the id extra.
   co_id = intent.getExtras().getString("id");
			
		System.out.println("#####Order_id===" + co_id);
			
			ordnumber=intent.getExtras().getString("id");
			orddate=intent.getExtras().getString("date");
			From_Dealer_Name=intent.getExtras().getString("From_Dealer_Name");
			To_Dealer_Name=intent.getExtras().getString("To_Dealer_Name");
			
		System.out.println("## Dealer Name:" + ordnumber);
		
        dbhandle=new SQLiteAdapter(getApplicationContext());
        
        //Get User Data of User

     	dbhandle.openToRead();

          ArrayList<User> userdata = dbhandle.retrieveAllUser();
          
          System.out.println("## userdata size:" + userdata.size());

          // Each pass overwrites the fields, so the last stored user wins; with no users, the
          // fields keep "".
          for (int i = 0; i < userdata.size(); i++) {

               custid = userdata.get(i).getCust_id();
               mobilenumber = userdata.get(i).getCust_contact();
               address = userdata.get(i).getCust_addr();
               name = userdata.get(i).getCust_name();
              
               System.out.println("## custid:" + custid);

          }
          
          dbhandle.close();
          
         networkUtils= new NetworkUtils();

        // Replaces the customer name read above with the saved firm name, or "" when none is
        // stored.
        name=getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("firm", "");
        
		dealerName=(TextView)findViewById(R.id.text1);
		// Joins both names with an arrow, for example "A ---> B"; a missing extra is printed as
		// "null" by string concatenation.
		dealerName.setText(From_Dealer_Name+" ---> "+To_Dealer_Name);
		ordNumber = (TextView)findViewById(R.id.text2);
		ordNumber.setText(ordnumber);
		ordDate= (TextView)findViewById(R.id.text3);
		ordDate.setText(orddate);
		txtTotal = (TextView)findViewById(R.id.text13);

			
			
		// Must run last, because the lookup and the task read co_id and networkUtils set above.
		mix();
		
	}
		


void mix()
{
	 
	listview_mix=(ListView)findViewById(R.id.mixlistview);
      
      selectMix_Adaptor=new My_Order_Details_Adaptor1(this,R.layout.notification_row);
  	listview_mix.setAdapter(selectMix_Adaptor);
  	// Notify-on-change makes each add() from addToMix refresh the list immediately.
  	selectMix_Adaptor.setNotifyOnChange(true);
  	selectMix_Adaptor.notifyDataSetChanged();
    
              {
            	  
            	  // Offline: show the order items stored in the local database
            	  if(NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet"))
                  {
                  	
                  	Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!",Toast.LENGTH_SHORT).show();
                  	
                  	dbhandle.openToRead();
                  	
                  	ArrayList<Allorder> Product_list = dbhandle.retrieveAllorder(co_id);

                	 System.out.println("####size"+Product_list.size()); 
                	for (int i = 0; i < Product_list.size(); i++)
					{
						String product_title = Product_list.get(i).getproduct_title();
						System.out.println("## product_title1:" + product_title); 
						String product_rate = Product_list.get(i).getproduct_rate();
						System.out.println("## product_title2:" + product_title); 
						String product_qty = Product_list.get(i).getproduct_quantity();
						System.out.println("## product_title3:" + product_title); 
						
		                   // Offline rows use the loop index as the first argument, "Mix" as the
		                   // third and an empty GST.
		                   mixList.add(new Packages(i,product_title, "Mix", product_rate, "", product_qty,""));
		
					}
                	dbhandle.close();
                	 System.out.println("## mixList:" + mixList);
             		// Rows are added after the database is closed; an order with no stored items
             		// leaves the list empty.
             		for (int i = 0; i < mixList.size(); i++) {
             			addToMix(mixList.get(i));
             		}
             		
                  }
                  else
                  {
                	  // Results arrive asynchronously and are added in onPostExecute on the UI
                	  // thread.
                	  new GetAll_Order().execute();
                  }
              	
                  
                  
              }
           

	               listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						
						
					}
				});

		}

/**
 * Shared by the offline branch and the task as the way rows enter the adapter.
 */
private void addToMix(Packages packages) {

	selectMix_Adaptor.add(packages);
}
	
	/**
	 * Hides the soft keyboard through the focused view's window token, so the given activity needs
	 * a focused view.
	 */
	@SuppressWarnings("deprecation")
	public static void hidekeyboard(Activity activiti) {
		InputMethodManager inputMethodManager = (InputMethodManager) activiti
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(activiti.getCurrentFocus()
				.getWindowToken(), 0);
	}
	
	
	/**
	 * onPreExecute shows a blocking dialog, doInBackground fetches and parses the transfer rows
	 * into mixList, and onPostExecute dismisses the dialog, reports errors and fills the adapter.
	 */
	public class GetAll_Order extends AsyncTask<String, Void, Void> {

		JSONObject sendData, data;
		/**
		 * Only status is read later: the catch sets it to "error" and onPostExecute checks it.
		 */
		String success = "", studId = "", status = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Activity_MyOderDetails1.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {

			// Replaces the activity's list, so onPostExecute adds exactly the rows parsed in this
			// run.
			mixList = new ArrayList<>();

			List<NameValuePair> nameValuePair = new ArrayList<>();
			try {

				// Only the order id is sent; unlike the order screen, this request carries no
				// setting id.
				nameValuePair.add(new BasicNameValuePair("ord_id", co_id));


				
				
				
				System.out.println("####orderid===" + co_id);


			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {
				Log.i("", "##" + nameValuePair.toString());
				
				String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/view_transfer_order_details.php?", nameValuePair);

				// A response that is not a JSON object, or that lacks the report array, throws and
				// goes to the catch with no rows.
				data = new JSONObject(strResponse);
				
				
				System.out.println("######Totaldiscount====="+Total_Discount);

				JSONArray data1 = data.getJSONArray("report");

				for (int i = 0; i < data1.length(); i++) {
					JSONObject jobj = data1.getJSONObject(i);
					
					String product_title = jobj.getString("product_title") ;
				
					String product_qty = jobj.getString("product_qty");
							
					String product_rate = jobj.getString("product_rate") ;
					
					
					// Stored in the outer field on every row, so after the loop it holds the last
					// row's GST.
					GST = jobj.getString("ord_gst");
					   
					  Discount=jobj.getString("single_product_disscount");
					
					
			
					// Each row takes its index as the first argument and the fixed "1" as the
					// third, where the order screen passes discount values there; GST is the row's
					// own ord_gst.
					mixList.add(new Packages(i,product_title, "1", product_rate,GST, product_qty,""));
				
				}

			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
				// Rows parsed before the exception stay in mixList and are still shown.
				status = "error";
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// The error toast is shown before the rows are added, so a partial list can appear
			// together with the message.
			if ("error".equals(status)) {
				Toast.makeText(getApplicationContext(), "Unable to load order details", Toast.LENGTH_SHORT).show();
			}
			
			 System.out.println("## mixList:" + mixList);
      		// onPostExecute runs on the UI thread, so the adapter can be changed here; an empty
      		// report leaves the list empty.
      		for (int i = 0; i < mixList.size(); i++) {
      			addToMix(mixList.get(i));
      		}

		}

	}

	
}

/*
 * Shows the items saved in the local SQLite cart and sends them to a web service as an order.
 * onCreate puts cart rows whose type is "Mix" into mixList and reads the stored user into custid
 * and related fields. It also starts GetallCustomer, which fills the parallel customer id and name
 * lists behind the "Select Customer" picker. A tap on the bottom bar runs SubmitOrder, which turns
 * mixList into JSON and posts it to an endpoint picked by user type. If the reply text matches the
 * expected success message, the cart is cleared and Activity_Home starts. Both tasks share pDialog
 * and networkUtils.
 */
package com.solnevo.flyct.greentechlab;

import adapters.SelectFruits_Adaptor;
import adapters.SelectJuice_Adaptor;
import adapters.SelectMix_Adaptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import database.Cart;
import database.Fruits;
import database.Juices;
import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_MyConfirmOrder extends ActionBarActivity 
 {
		int width,height;
		
		 /**
		  * Shared by both AsyncTasks: each onPreExecute puts a new dialog here, and onPostExecute
		  * dismisses whichever dialog the field holds at that moment.
		  */
		 private ProgressDialog pDialog;
		   
			JSONArray jsonArrayMix = new JSONArray();
			JSONArray jsonArrayfruits = new JSONArray();
			JSONArray jsonArrayjuice = new JSONArray();
			
			JSONObject jsonObjectMix = new JSONObject();
			JSONObject jsonObjectFruitsList = new JSONObject();
			JSONObject jsonObjectjuiceList = new JSONObject();
		
			/**
			 * Filled once in onCreate from the cart; mix() reads it for display and SubmitOrder
			 * reads it for the order payload.
			 */
			ArrayList<Packages> mixList = new ArrayList<Packages>();
			ArrayList<Juices> JuiceList = new ArrayList<Juices>();
			ArrayList<Fruits> FruitsList = new ArrayList<Fruits>();
			/**
			 * Label that mix() builds from which lists hold entries; it is shown in texttype.
			 */
			String flag = "";
		 
			LinearLayout layoutorder;
			
			TextView texttotalcount;
		
		   Toolbar toolbar;
		   
			SelectMix_Adaptor selectMix_Adaptor;

			SelectJuice_Adaptor selectjuice_Adaptor;
			SelectFruits_Adaptor selectfruits_Adaptor;
			 
			ListView listview_mix;
			
			TextView txtTotal;
			
		SQLiteAdapter dbhandle;
			
			
	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	super.onCreate(savedInstanceState);
	
	setContentView(R.layout.myconfirm_order);
	
	toolbar = (Toolbar) findViewById(R.id.app_action_bar);
	setSupportActionBar(toolbar);
	
	  // With input type TYPE_NULL and no focus, the field never opens a keyboard and works as a
	  // button that opens the customer picker.
	  editTextoutlet=(EditText) findViewById(R.id.editTextoutlet);
	    editTextoutlet.setInputType(InputType.TYPE_NULL);
	    editTextoutlet.setFocusable(false);
	    editTextoutlet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);
				
				// The dialog lists cust_namelist. If GetallCustomer has not finished or failed,
				// the list is empty and nothing can be chosen.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
		        		R.layout.dorpdowntext, cust_namelist);
		        	    new AlertDialog.Builder(Activity_MyConfirmOrder.this).setTitle("Select Customer")
		                   .setAdapter(adapter, new DialogInterface.OnClickListener()
		        	       {
		        	          @Override
		        	          public void onClick(DialogInterface dialog, int which)
		        	          {
		        	        	  editTextoutlet.setText(cust_namelist.get(which));
		        	        	  // The index is also valid in cust_idlist because GetallCustomer
		        	        	  // appends to both lists together; a non-empty id here is what
		        	        	  // lets an employee submit.
		        	        	  streditTextoutletid=cust_idlist.get(which);
		        	        	  dialog.dismiss();   
		        	          }
		        	       }).create().show();
			}
		});
	    
	    // Opens the same picker when the field gains focus, with the same name-to-id mapping as
	    // the click handler.
	    editTextoutlet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);
					
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
				    		R.layout.dorpdowntext, cust_namelist);
				        	    new AlertDialog.Builder(Activity_MyConfirmOrder.this).setTitle("Select Customer")
				                   .setAdapter(adapter, new DialogInterface.OnClickListener()
				        	       {
				        	          @Override
				        	          public void onClick(DialogInterface dialog, int which)
				        	          {
				        	        	  editTextoutlet.setText(cust_namelist.get(which));
				        	        	  streditTextoutletid=cust_idlist.get(which);
				        	        	  dialog.dismiss();   
				        	          }
				        	      }).create().show();
				    
				}
			}
		});
	    dbhandle= new SQLiteAdapter(getApplication());
	    dbhandle.openToRead();
	    
	    // Every cart row is read; only those whose type value is "Mix" are kept below.
	    ArrayList<Cart> cartlist= dbhandle.retrieveAllCart();
	    
	    for(int i=0;i<cartlist.size();i++){
	    	
	    	// Integer.parseInt throws NumberFormatException if a stored id is not numeric, which
	    	// would end onCreate.
	    	int pk_id= Integer.parseInt(cartlist.get(i).getP_id());
	    	String pk_name= cartlist.get(i).getPname();
	    	String pk_price= cartlist.get(i).getPprize();
	    	String pk_qty= cartlist.get(i).getPqty();
	    	// The value from getPtotal() serves as the row's type, so a row holding "Mix" becomes
	    	// a package entry.
	    	String type= cartlist.get(i).getPtotal();
	    	System.out.println("### type :"+type);
	    	
	    	if(type.equals("Mix")){
	    		 // "Mix" is stored as the package description; SubmitOrder checks that same value
	    		 // again before it puts a line in the order.
	    		 mixList.add(new Packages(pk_id,pk_name, "Mix", pk_price, cartlist.get(i).getgst(),pk_qty,""));
	    		
	    	}
	    }
	    
	    dbhandle.close();
	    
	    layoutorder=(LinearLayout) findViewById(R.id.linearlayoutbottom);
	    
		// A submit needs a logged-in user (custid not empty). An employee must also have picked a
		// customer; any other user type can submit without one.
		layoutorder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!custid.equals("")){
					dbhandle.openToRead();
					String USerTYPE= dbhandle.getUSerTYPE();
					dbhandle.close();
					if("employee".equals(USerTYPE) && streditTextoutletid.equals("")){
						alertMessage("Select Customer.");
					}else{
						new SubmitOrder().execute();
					}
					}else{
						alertMessage("Login First.");
					}
				
				
			}
		});
		
		// The loop keeps the values from the last user row. With no rows, custid stays "" and a
		// submit shows "Login First.".
		dbhandle= new SQLiteAdapter(getApplicationContext());
		dbhandle.openToRead();
		
		ArrayList<User> userdata=dbhandle.retrieveAllUser();
		
		 System.out.println("## userdata size:"+userdata.size());
		
		for (int i=0;i<userdata.size();i++){
		custid=userdata.get(i).getCust_id();
		mobilenumber=userdata.get(i).getCust_contact();
		address=userdata.get(i).getCust_addr();
		name=userdata.get(i).getCust_name();
		
		System.out.println("## custid:"+custid);
		}
		dbhandle.close();
		
		// Must be set before either task runs, since both call networkUtils on their background
		// thread.
		networkUtils=new NetworkUtils();
		// Runs asynchronously, so the picker may open before the customer lists are filled.
		new GetallCustomer().execute();
		
		text2_name=(TextView) findViewById(R.id.text2);
		text2_name.setText("Welcome: "+name);
		
		text3address=(TextView) findViewById(R.id.text3);
		text3address.setText(""+address);
		
		texttype=(TextView) findViewById(R.id.text4);
		
			 // flag is still "" here, so this shows only a space until mix() has built the label.
			 texttype.setText(" " + flag);
		
		txtTotal=(TextView) findViewById(R.id.text13);
		
		mix();
		// After mix(), an order that has only Mix rows shows " Mix Fruits Juice".
		texttype.setText(" " + flag);
	}		
			/**
			 * Binds a new adapter to the list view, then adds each entry from the three lists in a
			 * fixed order: mix, fruits, juice.
			 */
			void mix(){
			listview_mix=(ListView)findViewById(R.id.mixlistview);
			    selectMix_Adaptor=new SelectMix_Adaptor(this,R.layout.notification_row);
			    listview_mix.setAdapter(selectMix_Adaptor);
				
			    // Turning on notify-on-change makes every add below refresh the list right away.
			    selectMix_Adaptor.setNotifyOnChange(true);
				selectMix_Adaptor.notifyDataSetChanged();
		
				if(mixList.size()>0){
					flag="Mix Fruits Juice";
					
					for(int i=0;i<mixList.size();i++){
					addToMix(mixList.get(i));
				}
			 }
				if(FruitsList.size()>0){
					flag=flag+"And fruits";
					
					for(int i=0;i<FruitsList.size();i++){
					addToFruits(FruitsList.get(i));
				}
			}
				
				if(JuiceList.size()>0){
					flag = flag +" And juice";
					
					for(int i=0;i<JuiceList.size();i++){
						addToJuice(JuiceList.get(i));
					}
				}
			  listview_mix.setOnItemClickListener( new AdapterView.OnItemClickListener()
		    	{

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
					}
		    	});
		}
		
		
		 private void addToMix(Packages Packages) 
		 {
		    	selectMix_Adaptor.add(Packages);
		 }
		 /**
		  * Hides the soft keyboard using the window token of the view that has focus, so it needs
		  * a focused view in the given activity.
		  */
		 public static void hidekeyboard(Activity act)
		   {
		      InputMethodManager imm = (InputMethodManager)   act.    getSystemService(Context.INPUT_METHOD_SERVICE);
		      imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
		      }

		 /**
		  * Juice items go into the same mix adapter, so every kind of item shares one list view.
		  */
		 private void addToJuice(Juices item) 
		 {
		    	selectMix_Adaptor.add(item);
		 }
		 /**
		  * Fruit items also go into the mix adapter.
		  */
		 private void addToFruits(Fruits item) 
		 {
		    	selectMix_Adaptor.add(item);
		 }
		 
		 /**
		  * Posts the order on a background thread. The result is carried to onPostExecute only
		  * through the success field.
		  */
		 public class SubmitOrder extends AsyncTask<String, Void, Void>
		    {
		    	 String success="";
		 		  String studId="";
		 		  String status="";
		 		  JSONObject data;
		 		JSONObject sendData;
		    	  @Override
		          protected void onPreExecute() 
		          {
		      	
		              super.onPreExecute();
		              // A dialog that cannot be cancelled blocks the screen until onPostExecute
		              // dismisses it.
		              pDialog = new ProgressDialog(Activity_MyConfirmOrder.this);
		              pDialog.setMessage("Please wait...");
		              pDialog.setCancelable(false);
		              pDialog.show();
		              
		    	}

				@Override
				protected Void doInBackground(String... params) {
					
					// The arrays are rebuilt on each run, so a second submit does not send the
					// lines from an earlier attempt again.
					jsonArrayMix = new JSONArray();
					jsonArrayfruits = new JSONArray();
					jsonArrayjuice = new JSONArray();
					
					// j counts only the lines added, so the array indices stay in sequence even
					// when entries that are not Mix are skipped.
					int j=0;
					
					
					try
						{
							System.out.println("## mix list size:" +mixList.size());
							
							for(int i=0;i<mixList.size();i++)
								{
								String type=mixList.get(i).getPk_desc();
								
								System.out.println("## type:" +type);
								
								if(type.equals("Mix")){
								int id =mixList.get(i).getPk_id();
								String qty=mixList.get(i).getQty();
								String prize=mixList.get(i).getPk_price();
								
								System.out.println("## id:" +id);
								System.out.println("## qty:" +qty);
								System.out.println("## prize:" +prize);
								
								// Each line becomes an object. For example, id 12, qty "2" and
								// price "40" give {"item_id":"12","qty":"2","rate":"40"}.
								jsonObjectMix = new JSONObject();
								try{
									jsonObjectMix.put("item_id", ""+id);
									jsonObjectMix.put("qty", qty);
									jsonObjectMix.put("rate", prize);
									
									System.out.println("## mix list id :" +id);
									System.out.println("## mix list Qty:" +qty);
									jsonArrayMix.put(j,jsonObjectMix);
									
								}catch(Exception ee){
									System.out.println("## ee:" +ee);
								}
								
								j=j+1;
								}
							}
							
						}
						catch(Exception e){
							System.out.println("## e:" +e);
							}
						// The user type is read again here so the payload and the endpoint match
						// the stored user at send time.
						dbhandle.openToRead();
						
						String USerTYPE= dbhandle.getUSerTYPE();
						dbhandle.close();
						
						sendData = new JSONObject();
						
						
						try{
							 sendData.put("result", "success");
							 
							 // An employee sends the chosen customer as cust_id and their own id
							 // as et_id. Other users send their own id as cust_id and the stored
							 // et_id.
							 if(USerTYPE.equals("employee")){
								 
								 sendData.put("cust_id", streditTextoutletid);
								 sendData.put("et_id", custid);
								 
							 }else{
								 
									dbhandle.openToRead();
									
									String USer_et_id = dbhandle.getUSer_et_id();
									dbhandle.close();
								
								 sendData.put("cust_id", custid);
								 sendData.put("et_id", USer_et_id);
								 
							 }
							 
							 // The order lines go under "orderdata", next to the fixed "result"
							 // value and the two ids.
							 sendData.put("orderdata", jsonArrayMix);

			           }catch(Exception e){
			           }
						
						
						// The whole JSON payload goes as one form field named "jsondata".
						final List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
						try{
							nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));
						 }catch(Exception e){
						    e.printStackTrace();
						 }
						try
						 {
							
							
							Log.i("", "##" + nameValuePair.toString());
							
							String strResponse = "";
							// The endpoint follows the same user-type split as the ids above.
							if(USerTYPE.equals("employee")){
								strResponse = networkUtils.getNormalResponce("https://orders.example/new_webservices/emp_order_place.php?",nameValuePair);

							}else{
								
								strResponse = networkUtils.getNormalResponce("https://orders.example/new_webservices/order_place.php?",nameValuePair);

							}
							
							
						     Log.i("##", "##" + strResponse);
						    
						     data = new JSONObject(strResponse);
								
							 // The reply key is read with the spelling "Sucess". A missing key or
							 // a reply that is not JSON throws; the catch below handles it,
							 // success stays "", and the failure message is shown.
							 success = data.getString("Sucess");

							 Log.i("##", "###" + success);
							 
							 success.equals("One Record sucessfully insereted.");
						  }
						 catch(Exception e)
						 {
						    System.out.println("Error in http connection "+e.toString());
						 }
					return null;
					} 
					

		    
		        @Override
		        protected void onPostExecute(Void result) 
		        {
		            super.onPostExecute(result);
		            if (pDialog.isShowing())
		                pDialog.dismiss();
		            
		            // Only an exact match with the server's message counts as success. The cart is
		            // then deleted before the home screen starts, so an order that was placed is
		            // not left in the cart.
		            if (success.equals("One Record sucessfully insereted."))
					 {
			           dbhandle.openToWrite();
			           dbhandle.deleteCart();
			           dbhandle.close();
			           
			           alertMessage("Order Place Sucessfully.");
			           Intent i = new Intent(getApplicationContext(), Activity_Home.class);
			           startActivity(i);
	            }
		            else{
		            	// Any other reply text, including an empty one after a network error, ends
		            	// here and the cart is kept.
		            	alertMessage("Order Place Failed.");
		            }

		    
		        }
		    }
		 
		  /**
		   * Loads the customer list used by the picker. It changes no view; the dialogs read its
		   * lists when they open.
		   */
		  public class GetallCustomer extends AsyncTask<String, Void, Void>
		    {
		    	 String success="";
		 		  String studId="";
		 		  String status="";
		 		  JSONObject data;
		 		JSONObject sendData;
		    	
		    	  @Override
		          protected void onPreExecute() 
		          {
		      	
		              super.onPreExecute();
		              pDialog = new ProgressDialog(Activity_MyConfirmOrder.this);
		              pDialog.setMessage("Please wait...");
		              pDialog.setCancelable(false);
		              pDialog.show();
		              
		    	}

				@Override
				protected Void doInBackground(String... params) {
					// New lists replace the old ones, and the picker adapters read whichever lists
					// are current when they open.
					cust_idlist=new ArrayList<String>();
					cust_namelist=new ArrayList<String>();
					
						try {
							final String url = "https://orders.example/new_webservices/customer_list.php?";
							String strResponse = networkUtils.getResponce(url);
							
							Log.i("##", "##" + strResponse);
							
							
							data = new JSONObject(strResponse);
							
							
						    // Each entry must hold cust_id, cust_name, cust_addr, cust_mob_no and
						    // cust_email. A missing key throws, stops the loop, and keeps only the
						    // customers added before it.
						    JSONArray data1=data.getJSONArray("cust_details");
		                    for(int i=0;i<data1.length();i++){
		                    	JSONObject jobj=data1.getJSONObject(i);
		                       
		                    	String cust_id = jobj.getString("cust_id");
		                    	String cust_name = jobj.getString("cust_name");
		                    	jobj.getString("cust_addr");
		                    	jobj.getString("cust_mob_no");
		                    	jobj.getString("cust_email");
		                    	
		                    	// Ids and names are appended together so one index matches the
		                    	// same customer in both lists.
		                    	cust_idlist.add(cust_id);
		                    	cust_namelist.add(cust_name);
		                           
		                        }
							
						} catch (Exception e) {
							
							System.out.println("Error in http connection "+e.toString());
						}
					return null;
					} 
					

		    
		        @Override
		        protected void onPostExecute(Void result) 
		        {
		            super.onPostExecute(result);
		            if (pDialog.isShowing())
		                pDialog.dismiss();
		    
		        }
		    }
		 
		 
		 /**
		  * Shows msg in a dialog that cannot be cancelled and closes only with its close button.
		  * It returns at once, so the code after a call does not wait for the user.
		  */
		 void alertMessage(String msg) {
				// custom dialog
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
		 
		  EditText editTextoutlet;
		 		    
		 		   /**
		 		    * Parallel lists filled by GetallCustomer; a position in the name list gives
		 		    * the id at the same position.
		 		    */
		 		   ArrayList<String> cust_idlist=new ArrayList<String>();
		 		   ArrayList<String> cust_namelist=new ArrayList<String>();
		 		   
		 		    
		 		    /**
		 		     * Stays "" until a customer is picked, which blocks an employee's submit.
		 		     */
		 		    String streditTextoutlet,streditTextoutletid="";
		 			TextView texttype,text2_name,text3address;
		 			
		 			/**
		 			 * Set from the last stored user row in onCreate; an empty custid means no user
		 			 * is logged in.
		 			 */
		 			String custid="",address="",mobilenumber="",name="";
		 			
		 			/**
		 			 * Created in onCreate before GetallCustomer starts; both tasks call it from
		 			 * their background thread.
		 			 */
		 			NetworkUtils networkUtils;
}

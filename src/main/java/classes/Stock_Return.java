/*
 * Runs a stock-return screen in which the user picks a dealer, a godown and products with
 * packings, stages them in a local SQLite cart, and then posts the cart to a web service. Dealers,
 * godowns, products and packings come from four remote calls: three Volley requests that fill
 * index-aligned string lists, and one AsyncTask. The pickers read from those lists, and the Add
 * button writes to the cart table. Add() then reloads the cart into mixList and rebuilds the list
 * adapter through mix(). SubmitOrder turns mixList into the order payload and clears the cart once
 * the server confirms the insert.
 */
package classes;

import adapters.Available_Stock_Adapter;
import adapters.Select_Stock_AdaptorReturnStock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.solnevo.flyct.greentechlab.Activity_Available_Stock1;
import com.solnevo.flyct.greentechlab.Activity_Home;
import com.solnevo.flyct.greentechlab.AppController;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import config.CustomRequest;

import database.Cart;
import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Stock_Return extends Fragment {
	/**
	 * Selection state set by the pickers and read later by the Add button and SubmitOrder; it
	 * stays null until the matching picker has been used.
	 */
	String Product_Id,Packing_Id,P_Quantity,P_Name,P_packing,P_Discount;
	String Dealer_Id,M_Setting_Id,Status,P_Rate,GST,From_Dealer_Id,To_Dealer_Id;
	/**
	 * The godown id list and name list are parallel, so the picker's index selects both the
	 * displayed name and the id that is sent.
	 */
	ArrayList<String> godwn_idlist = new ArrayList<String>();
	ArrayList<String> godwn_namelist = new ArrayList<String>();
	String flag="";
	int selectid;
	JSONArray jsonArrayMix=new JSONArray();
	JSONArray jsonArrayfruits=new JSONArray();
	JSONArray jsonArrayjuice=new JSONArray();
	JSONObject jsonObjectMix  = new JSONObject();
	LinearLayout linearlayoutbottom_reset;
	NetworkUtils networkUtils;
	SQLiteAdapter dbhandle;
	/**
	 * Parallel dealer id and name lists are filled by the customer request; both the from-dealer
	 * and to-dealer pickers index into them.
	 */
	ArrayList<String> cust_idlist = new ArrayList<String>();
	ArrayList<String> cust_namelist = new ArrayList<String>();
	Handler mHandler = new Handler();
	/**
	 * The polling thread keeps running only while this field still refers to it, so setting the
	 * field to null is how it is told to stop.
	 */
	private volatile Thread cartPollThread;
	String streditTextgodownid;
	LinearLayout layoutorder;
	private ProgressDialog pDialog;
	ListView listview_mix;
	EditText Edt_Dealer,Edt_Fromdealer,Edt_Todealer,Edt_Quantity,Edt_Productname,Edt_Packing;
	EditText ed_Godown;
	TextView selectproduct;
	/**
	 * In-memory copy of the cart rows as Packages, rebuilt from SQLite by onCreateView and Add();
	 * SubmitOrder reads it to build the order lines.
	 */
	ArrayList<Packages> mixList = new ArrayList<Packages>();
	Select_Stock_AdaptorReturnStock selectMix_Adaptor;
	Button Btn_Add;
	Available_Stock_Adapter takeOrder_adapter;
	/**
	 * The product lists and the packing lists are index-aligned in the same way as the dealer
	 * lists; the packing picker reads five lists by one index.
	 */
	ArrayList<String> Product_Id_List = new ArrayList<String>();
	ArrayList<String> Product_Name_List = new ArrayList<String>();
	ArrayList<String> Packing_Id_List = new ArrayList<String>();
	ArrayList<String> Packing_Name_List = new ArrayList<String>();
	ArrayList<String> Packing_Rate_List = new ArrayList<String>();
	ArrayList<String> Product_Gst_List = new ArrayList<String>();
	ArrayList<String> Product_Discount_List = new ArrayList<String>();
	String Employee_Id = "";
	String address = "";
	String mobilenumber = "";
	String name = "";
	
	/**
	 * Loads the user, wires every picker and button, renders the cart, and starts the remote
	 * loads; the listeners must exist before any request returns, because the responses only fill
	 * lists that the pickers read later.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.stock_return, container, false);
		listview_mix = (ListView) v.findViewById(R.id.mixlistview);
		dbhandle = new SQLiteAdapter(getActivity());
		dbhandle.openToRead();
		ArrayList<User> userdata = dbhandle.retrieveAllUser();
		// When there are several user rows, the loop leaves the ids of the last row in the fields.
		for(int i = 0; i < userdata.size(); i++) {
			Employee_Id = userdata.get(i).getCust_id();
			M_Setting_Id = userdata.get(i).getStatus_Id();
			System.out.println("####Employee_Id=="+Employee_Id);
		}	
		dbhandle.close();
		networkUtils = new NetworkUtils();
		// A Status of "1" means a fresh start, so any cart left over from an earlier session is
		// deleted before it is rendered below.
		Status = getActivity().getIntent().getStringExtra("Status");
		if(Status.equals("1"))
		{
			dbhandle.openToWrite();
			dbhandle.deleteCart();
			dbhandle.close();
		}
		linearlayoutbottom_reset = (LinearLayout)v.findViewById(R.id.linearlayoutbottom_reset);
		selectproduct = (TextView) v.findViewById(R.id.selectproduct);
		layoutorder = (LinearLayout) v.findViewById(R.id.linearlayoutbottom);
		Btn_Add = (Button)v.findViewById(R.id.btnadd);
		Edt_Dealer = (EditText)v.findViewById(R.id.Edt_Dealer);
		Edt_Dealer.setInputType(InputType.TYPE_NULL);	
		ed_Godown = (EditText)v.findViewById(R.id.editTextgodown);
		Edt_Productname = (EditText)v.findViewById(R.id.edtproductname);
		Edt_Packing = (EditText)v.findViewById(R.id.edtpacking);
		Edt_Quantity= (EditText)v.findViewById(R.id.edtqty);		
		Edt_Fromdealer= (EditText)v.findViewById(R.id.edtdealer1);
		Edt_Todealer= (EditText)v.findViewById(R.id.edtdealer2);	
		Edt_Packing.setInputType(InputType.TYPE_NULL);
		Edt_Productname.setInputType(InputType.TYPE_NULL);
		// The packing field is cleared first because a new product invalidates the packing lists,
		// which are refetched once a product is chosen.
		Edt_Productname.setOnClickListener(new android.view.View.OnClickListener() {          
			@Override
			public void onClick(View arg0) {
				Edt_Packing.setText("");
				if(Edt_Dealer.getText().toString().equals(""))
				{	
					Toast.makeText(getActivity(),"First Select Dealer Name...!!!",Toast.LENGTH_SHORT).show();
				}
				else
				{
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
							R.layout.dorpdowntext, Product_Name_List);
					AlertDialog.Builder builderMenuSelector = new AlertDialog.Builder(getActivity());
					builderMenuSelector.setTitle("Select Product");
					// The chosen index picks the name and id from the parallel product lists, and
					// the packing details for that product are then requested.
					builderMenuSelector.setAdapter(adapter, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Edt_Productname.setText(Product_Name_List.get(which));
							Product_Id = Product_Id_List.get(which);
							dialog.dismiss();
							// The connectivity check compares the exact status string returned by
							// NetworkUtil; any other value is treated as connected.
							if (NetworkUtil.getConnectivityStatusString(getActivity()).equals("Not connected to Internet")) {
				    			Toast.makeText(getActivity(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
				    		} else {
				    			makeJsonObjReqGetItem();
				    		}
						}
					});
					builderMenuSelector.create().show();

				}
			}
		});
		ed_Godown.setInputType(InputType.TYPE_NULL);
		// Godown picker. It stores the id in streditTextgodownid, which SubmitOrder sends as
		// dg_id.
		ed_Godown.setOnClickListener(new android.view.View.OnClickListener() {    
	@Override
	public void onClick(View arg0) {
	  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.dorpdowntext, godwn_namelist);
	  AlertDialog.Builder builderMenuSelector = new AlertDialog.Builder(getActivity());
	  builderMenuSelector.setTitle("Select Godawon");
	  builderMenuSelector.setAdapter(adapter, new DialogInterface.OnClickListener() {
	   public void onClick(DialogInterface dialog, int which) {
	    ed_Godown.setText("" + godwn_namelist.get(which));
	    streditTextgodownid=godwn_idlist.get(which);
	    dialog.dismiss();
	   
	   }
	  });
	  builderMenuSelector.create().show();
	 }
	});
		// Packing picker. It is empty until the packing request for the chosen product has
		// answered, because makeJsonObjReqGetItem clears the lists first.
		Edt_Packing.setOnClickListener(new android.view.View.OnClickListener() {          
			@Override
			public void onClick(View arg0) {
				if(Edt_Productname.getText().toString().equals(""))
				{
					Toast.makeText(getActivity(),"please First Select Product",Toast.LENGTH_SHORT).show();
				}
				else
				{
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.dorpdowntext, Packing_Name_List);
					AlertDialog.Builder builderMenuSelector = new AlertDialog.Builder(getActivity());
					builderMenuSelector.setTitle("Select Packing");
					// One index copies the packing id, rate, GST and discount from the five
					// parallel lists, so those lists must stay the same length.
					builderMenuSelector.setAdapter(adapter, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Edt_Packing.setText(Packing_Name_List.get(which));
							Packing_Id = Packing_Id_List.get(which);
							P_Rate = Packing_Rate_List.get(which);
							GST = Product_Gst_List.get(which);
							P_Discount = Product_Discount_List.get(which);
							dialog.dismiss();
						}
					});

					builderMenuSelector.create().show();

				}
			}
		});
		// Dealer and godown lists load once when the view is created; while offline the pickers
		// stay empty until the view is created again.
		if (NetworkUtil.getConnectivityStatusString(getActivity()).equals("Not connected to Internet")) {
    		Toast.makeText(getActivity(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
    	} else {
    		makeJsonGETCustomer();
    		makeJsonGETGodown();
    	}
		Edt_Fromdealer.setInputType(InputType.TYPE_NULL);
		// Dealer picker. It is allowed only while the cart is empty, so the staged lines always
		// belong to one dealer.
		Edt_Dealer.setOnClickListener(new android.view.View.OnClickListener() {          
			@Override
			public void onClick(View arg0) {
				dbhandle.openToRead();
        		int TOTAL=dbhandle.Get_Total_Cart();
        		dbhandle.close();
        		// Get_Total_Cart returning 0 is taken to mean no staged lines; any other value
        		// blocks changing the dealer until the cart is reset.
        		if(TOTAL==0)
        		{   
        			
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							getActivity(),
							R.layout.dorpdowntext, cust_namelist);
					AlertDialog.Builder builderMenuSelector = new AlertDialog.Builder(
							getActivity());
					builderMenuSelector.setTitle("Select Dealer");
					builderMenuSelector.setAdapter(adapter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// The chosen dealer fills both the display field and the
									// from-dealer field, and sets both id fields, then reloads the
									// product list.
									Edt_Dealer.setText(cust_namelist.get(which));
									Edt_Fromdealer.setText(cust_namelist.get(which));
									From_Dealer_Id = cust_idlist.get(which);
									Dealer_Id = cust_idlist.get(which);
									if (NetworkUtil.getConnectivityStatusString(getActivity()).equals("Not connected to Internet")) {
										Toast.makeText(getActivity(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
									} else {
										new allProduct().execute();
									}
									dialog.dismiss();
								}
							});
					builderMenuSelector.create().show();
                }
       		else
       		{
       			Toast.makeText(getActivity(),"First Reset Your Order..!!!",Toast.LENGTH_SHORT).show();

       		}
			}
			
		});
		Edt_Todealer.setInputType(InputType.TYPE_NULL);
		// To-dealer picker. It needs a from-dealer first, because the choice is compared with
		// From_Dealer_Id.
		Edt_Todealer.setOnClickListener(new android.view.View.OnClickListener() {          
			@Override
			public void onClick(View arg0) {
				if(Edt_Fromdealer.getText().toString().equals(""))
				{
					Toast.makeText(getActivity(),"Please select dealer1",Toast.LENGTH_LONG).show();
				}
				else
				{
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							getActivity(),
							R.layout.dorpdowntext, cust_namelist);
					AlertDialog.Builder builderMenuSelector = new AlertDialog.Builder(
							getActivity());
					builderMenuSelector.setTitle("Select Dealer");
					builderMenuSelector.setAdapter(adapter,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									To_Dealer_Id = cust_idlist.get(which);
									// The comparison uses dealer ids, not names. Choosing the same
									// dealer shows an error and leaves the to-dealer field
									// unchanged.
									if(From_Dealer_Id.equals(To_Dealer_Id))
									{
										showSameDealerError();
									}
									else
									{
										Edt_Todealer.setText(cust_namelist.get(which));
										dialog.dismiss();
									}
								
								}
							});

					builderMenuSelector.create().show();

				}
			}
		});
		// Validates product, packing and quantity in that order and shows only the first missing
		// one. Then it upserts the cart row keyed by packing id and type "Mix".
		Btn_Add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				P_Name = Edt_Productname.getText().toString();
				P_packing = Edt_Packing.getText().toString();
				P_Quantity=Edt_Quantity.getText().toString();
				if(P_Name.equals(""))
				{
					Toast.makeText(getActivity(),"please Select Product",Toast.LENGTH_SHORT).show();
				}
				else if(P_packing.equals(""))
				{
					Toast.makeText(getActivity(),"please Select Packing",Toast.LENGTH_SHORT).show();

				}
				else if(P_Quantity.equals(""))
				{
					Toast.makeText(getActivity(),"please Enter Product Quantity",Toast.LENGTH_SHORT).show();

				}
				else
				{
					dbhandle.openToRead();
					// A result of "-1" from this lookup means no cart row exists yet for this
					// packing and type.
					String result = dbhandle.getp_id_From_Cart(""+Packing_Id, "" + "Mix");
					dbhandle.close();

					// A new packing is inserted with its name shown as "packing(product)". An
					// existing one gets its quantity through update_qty with the entered value.
					if (result.equals("-1")) {
						dbhandle.openToWrite();
						dbhandle.insertCart(Integer.parseInt(Packing_Id), "" + P_packing+"("+P_Name+")",""+P_Quantity , P_Rate, ""+"Mix", GST, P_Discount);
						dbhandle.close();
						System.out.println("## add  qty");

					} else {
						dbhandle.openToWrite();
						dbhandle.update_qty("" + Packing_Id, "" + P_Quantity, ""+ "Mix");
						dbhandle.close();
						System.out.println("## update qty");

					}
					// A quantity of "0" removes the row after the upsert; for example, entering 0
					// for a new packing inserts it and then deletes it, so the cart ends
					// unchanged. Only the exact text "0" matches, so "00" is kept.
					if (P_Quantity.equals("0")) {
						dbhandle.openToWrite();
						dbhandle.deleteCart("" + Packing_Id,"" + "Mix");
						dbhandle.close();
					}

					// The cart list is redrawn from SQLite before the inputs are cleared for the
					// next line.
					Add();
					Edt_Productname.setText("");
					Edt_Packing.setText("");
					Edt_Quantity.setText("");
					
				}
			}
		});
		// Same cart-to-mixList load as Add(), but the discount is passed as an empty string here
		// instead of the stored discount.
		mixList = new ArrayList<Packages>();
		dbhandle = new SQLiteAdapter(getActivity());
		dbhandle.openToRead();
		ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();
		for (int i = 0; i < cartlist.size(); i++)
		{
			int pk_id = Integer.parseInt(cartlist.get(i).getP_id());
			String pk_name = cartlist.get(i).getPname();
			String pk_price = cartlist.get(i).getPprize();
			String pk_qty = cartlist.get(i).getPqty();
			cartlist.get(i).getPtotal();	
			String gst = cartlist.get(i).getgst();	
			System.out.println("####### type :" + pk_id);
			mixList.add(new Packages(pk_id, pk_name, "Mix", pk_price, gst, pk_qty,""));
		}
		if (cartlist.size() == 0) {
			selectproduct.setVisibility(View.VISIBLE);
		} else {
			selectproduct.setVisibility(View.GONE);
		}
		dbhandle.close();
		
		mix();
		if (NetworkUtil.getConnectivityStatusString(getActivity()).equals("Not connected to Internet")) {
    		Toast.makeText(getActivity(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
    	} else {
    		new allProduct().execute();
    	}
		
		// Every second it posts a cart-total read to the main thread through mHandler, so the
		// database is touched from the UI thread only.
		cartPollThread = new Thread(new Runnable() {
			public void run() {
				// Comparing the field with the current thread makes the loop exit after
				// onDestroyView nulls the field. Exceptions, including interrupts during sleep,
				// are swallowed and the loop goes on.
				while (cartPollThread == Thread.currentThread()) {
					try {
						Thread.sleep(1000);
						mHandler.post(new Runnable() {
							public void run() {
								dbhandle.openToRead();
								dbhandle.Get_Total_Cart();
								dbhandle.close();
							}
						});

					} catch (Exception e) {
					}
				}
			}
		});
		cartPollThread.start();
		
		// Submit bar. It requires a from-dealer and a godown, but not a to-dealer, before it
		// starts SubmitOrder.
		layoutorder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Edt_Fromdealer.getText().toString().equals(""))
				{
					Toast.makeText(getActivity(), "Select Dealer Name", Toast.LENGTH_SHORT).show();
				}
				else if(ed_Godown.getText().toString().equals(""))
	               {   
					Toast.makeText(getActivity(), "Select Godown",Toast.LENGTH_SHORT).show();
	               }
				else
				{
						if (NetworkUtil.getConnectivityStatusString(getActivity()).equals(
								"Not connected to Internet")) {
							Toast.makeText(getActivity(),
									"Please Check Internet Connection!!!",
									Toast.LENGTH_SHORT).show();
						} else {
							new SubmitOrder().execute();
						}
				}
				
			}
		});
		// Reset empties the cart, then closes this activity and opens the available-stock screen.
		linearlayoutbottom_reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
	        	dbhandle.openToWrite();
	    		dbhandle.deleteCart();
	    		dbhandle.close();
	    		 getActivity().finish();
	       		 Intent intent = new Intent(getActivity(),Activity_Available_Stock1.class);
	       		 // Status "1" is the same value that makes onCreateView delete the cart on entry.
	       		 intent.putExtra("Status","1");
	       		 startActivity(intent);
			}
		});
		return v;
	}
	
	/**
	 * Adds to takeOrder_adapter, which is never assigned in the code shown, so this needs that
	 * adapter set before it is called.
	 */
	private void addToallproduct(Packages item) {
		takeOrder_adapter.add(item);
	}

	/**
	 * Nulling the field stops the polling loop on its next check, and removing callbacks drops
	 * cart reads already posted, so neither outlives the view.
	 */
	@Override
	public void onDestroyView() {
		cartPollThread = null;
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}
	
	
  /**
   * Shows a non-cancelable dialog with the given text, which can be closed only by its button;
   * SubmitOrder uses it for the server's statement.
   */
  void alertMessage(String msg)
  {
	    final Dialog dialog = new Dialog(getActivity());
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);
                 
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
  
  /**
   * The home (up) action finishes the host activity; every item is still passed on to the
   * superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {		
	  	
  	int itemId = menuItem.getItemId();
  	switch (itemId) 
  	{
      case android.R.id.home:
      	getActivity().finish();
          break;
  	}
      return super.onOptionsItemSelected(menuItem);
  }
	// Fill the list view with the cart packages
	void mix() {
		// A new adapter is created on each call, so calling mix() again replaces the list contents
		// instead of appending to the old adapter.
		selectMix_Adaptor = new Select_Stock_AdaptorReturnStock(getActivity(), R.layout.notification_row);
		listview_mix.setAdapter(selectMix_Adaptor);
		selectMix_Adaptor.setNotifyOnChange(true);
		selectMix_Adaptor.notifyDataSetChanged();

		// Rows are added one by one from mixList; with an empty cart the adapter stays empty and
		// flag keeps its previous value.
		if (mixList.size() > 0) {
			 flag = "Mix Fruits Juice";

			for (int j = 0; j < mixList.size(); j++) {
				addToMix(mixList.get(j));
			}
		}
		// A tap only records the position in selectid; nothing in the code shown reads it.
		listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {

				selectid = position;
			}
		});
	}

	/**
	 * Rebuilds mixList from every cart row and redraws the list; it is called after each
	 * Add-button change so the screen matches SQLite.
	 */
	void Add() {
		mixList = new ArrayList<Packages>();
		dbhandle = new SQLiteAdapter(getActivity());
		dbhandle.openToRead();
		ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();
		for (int i = 0; i < cartlist.size(); i++)
		{
			int pk_id = Integer.parseInt(cartlist.get(i).getP_id());
			String pk_name = cartlist.get(i).getPname();
			String pk_price = cartlist.get(i).getPprize();
			String pk_qty = cartlist.get(i).getPqty();
			cartlist.get(i).getPtotal();	
			String gst = cartlist.get(i).getgst();	
			String dis = cartlist.get(i).getdiscount();	
			System.out.println("####### type :" + pk_id);
			mixList.add(new Packages(pk_id, pk_name, "Mix", pk_price, gst, pk_qty, dis));
		}
		// The "select product" hint is shown only while the cart has no rows.
		if (cartlist.size() == 0) {
			selectproduct.setVisibility(View.VISIBLE);
		} else {
			selectproduct.setVisibility(View.GONE);
		}
		dbhandle.close();

		mix();
	}

	/**
	 * Adds one row to the current list adapter; mix() must have created selectMix_Adaptor first.
	 */
	private void addToMix(Packages item) {
		selectMix_Adaptor.add(item);

	}
	
	private void removefromMix(Packages item) {
		selectMix_Adaptor.remove(item);
	}
	/**
	 * Requests the packings of the chosen product for the chosen dealer. A modal progress dialog
	 * blocks input until either listener dismisses it.
	 */
	private void makeJsonObjReqGetItem() {
		pDialog = new ProgressDialog(getActivity());
	    pDialog.setMessage("Please wait...");
	    pDialog.setCancelable(false);
	    pDialog.show();
		Map<String, String>params=new HashMap<String, String>();
		params.put("product_id", Product_Id);
		params.put("cust_id", Dealer_Id);
		params.put("mseting_id", M_Setting_Id);
		
		System.out.println("######Product_Id======="+Product_Id);
		// All five packing lists are cleared together before the request, so they stay
		// index-aligned whether the request succeeds or fails.
		Packing_Id_List.clear();
		Packing_Name_List.clear();
		Packing_Rate_List.clear();
		Product_Gst_List.clear();
		Product_Discount_List.clear();
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		// Volley delivers both listeners on the main thread, so the packing lists are filled on
		// the same thread that the picker reads them on.
		CustomRequest jsObjRequest = new CustomRequest(Method.POST, "https://portal.example/new_webservices/product_detail.php?", params, createRequestSuccessListenerItem(), createRequestErrorListenerItem());
		requestQueue.add(jsObjRequest);
	}
	private Response.ErrorListener createRequestErrorListenerItem() {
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
	 * Appends one entry to each packing list per element of product_details. A parse error midway
	 * leaves the earlier entries, which are still aligned because each entry is appended only
	 * after all its fields are read.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				Log.i("##", "##" + response.toString());
				try {
					// A response without product_details throws before any list is touched,
					// leaving the packing picker empty.
					JSONArray jsArr = response.getJSONArray("product_details");
					for (int i = 0; i < jsArr.length(); i++) {
						JSONObject obj = jsArr.getJSONObject(i);
						int product_d_id = obj.getInt("product_d_id");
						String packing = obj.getString("packing");
						obj.getString("no_of_units_in_a_case");
						obj.getString("ndp_per_ltr_kg");
						String mrp_per_ltr_kg = obj.getString("mrp_per_ltr_kg");
						String mrp_per_unit = obj.getString("mrp_per_unit");
						String Gst = obj.getString("gst");
						Packing_Id_List.add(String.valueOf(product_d_id));
						Packing_Name_List.add(packing);
						// The rate list takes mrp_per_ltr_kg and the discount list takes
						// mrp_per_unit; the packing picker copies those into P_Rate and
						// P_Discount.
						Packing_Rate_List.add(mrp_per_ltr_kg);
						Product_Gst_List.add(Gst);
						Product_Discount_List.add(mrp_per_unit);
						
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
	}
	/**
	 * Loads the product list on a background thread through a blocking HTTP call, behind the
	 * shared progress dialog.
	 */
	public class allProduct extends AsyncTask<String, Void, Void> {
		JSONObject data;
		String success;
		/**
		 * Set when the request or the parsing throws; onPostExecute then shows a toast instead of
		 * failing silently.
		 */
		boolean failed;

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
			// Reloading must not append the same products again
			Product_Id_List.clear();
			Product_Name_List.clear();
			try {
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

				// The product list is always requested with c_id 1; only mseting_id varies, so the
				// list does not depend on the chosen dealer.
				nameValuePair.add(new BasicNameValuePair("c_id", ""+1));
				nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
				
				String strResponse = networkUtils.getNormalResponce("https://portal.example/new_webservices/product_list.php?", nameValuePair);
				Log.i("##", "##" + strResponse);
				data = new JSONObject(strResponse);
				JSONArray jsArr = data.getJSONArray("product_master");
				for (int i = 0; i < jsArr.length(); i++) {
					JSONObject obj = jsArr.getJSONObject(i);
					int product_id = obj.getInt("product_id");
					String product_name = obj.getString("product_name");
					Product_Id_List.add(String.valueOf(product_id));
					Product_Name_List.add(product_name);
				}

			} catch (Exception e) {
				failed = true;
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
			// After a failure the product lists may hold a partial result, because they were
			// cleared before the request and filled in the loop.
			if (failed) {
				Toast.makeText(getActivity(), "Unable to load products, please try again", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Builds the return payload from mixList and posts it. The server's answer decides whether the
	 * cart is cleared, an error statement is shown, or a generic failure dialog appears.
	 */
	public class SubmitOrder extends AsyncTask<String, Void, Void> {
		JSONObject data, sendData;
		String success = "",studId="",status="",statement="";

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
			// The arrays are rebuilt on each submit so that a repeated submit does not resend
			// lines from an earlier attempt.
			jsonArrayMix = new JSONArray();
			jsonArrayfruits = new JSONArray();
			jsonArrayjuice = new JSONArray();
			
			try {
				int mixitem = 0;
				System.out.println("## mix list size:" + mixList.size());
				for (int j = 0; j < mixList.size(); j++) {
					String type = mixList.get(j).getPk_desc();
					
					System.out.println("## type:" + type);
					// Only rows typed "Mix" become order lines; every cart row in this code is
					// built with that type, so all staged lines are sent.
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
							// mixitem counts only the lines added, so the array indexes stay
							// contiguous from 0. For example, three Mix rows go to positions 0, 1
							// and 2.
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
			dbhandle.openToRead();
			dbhandle.getUSerTYPE();
			dbhandle.close();
			
			// The payload carries the from-dealer id as cust_id, the godown id as dg_id, the
			// employee id as et_id, and the lines as orderdata, and is sent as the single form
			// field jsondata.
			sendData = new JSONObject();
            try {
            	sendData.put("result", "success");
            	sendData.put("cust_id", From_Dealer_Id);
            	sendData.put("dg_id", streditTextgodownid);
            	sendData.put("et_id", Employee_Id);
            	sendData.put("orderdata", jsonArrayMix);	
               
            } catch (Exception e) {
            }
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception e) {
                    e.printStackTrace();
            }
            try {
                    Log.i("", "##" + nameValuePair.toString());
                    System.out.println("## employee jsondata:"+sendData.toString());
                    String strResponse = networkUtils.getNormalResponce(
                                    "https://portal.example/new_webservices/emp_return_order_place.php", nameValuePair);
                    Log.i("##", "##" + strResponse);
                    data = new JSONObject(strResponse);

                    // The reply's status field is read under the key "Sucess". If the request or
                    // the parse fails, success stays "", which leads to the failure dialog.
                    success = data.getString("Sucess");
                    Log.i("##", "The value of success is" + success);
                    if (success.equals("One Record sucessfully insereted."))
                    {
                          
                    } else if (success.equals("Record Not insereted.")) {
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
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
            // Only the exact confirmation text clears the cart; any other reply leaves the staged
            // lines so that they can be submitted again.
            if (success.equals("One Record sucessfully insereted.")) 
            {
            	dbhandle.openToWrite();
        		dbhandle.deleteCart();
        		dbhandle.close();
        		 showReturnDone();
            }
            else if(success.equals("Record Not insereted.")) 
            {
            	alertMessage(""+statement);
            }
            else
            {
            	// Reached on any unrecognised reply and on a network or parse failure, since
            	// success then keeps its initial empty value.
            	showReturnFailed();
            }
		}
	}
	/**
	 * Clears the dealer lists before the request, so the dealer picker is empty until the response
	 * arrives. No progress dialog is shown for this load.
	 */
	private void makeJsonGETCustomer() {
		cust_idlist.clear();
		cust_namelist.clear();
		Map<String, String>params=new HashMap<String, String>();
		params.put("et_id", Employee_Id);
		params.put("mseting_id", M_Setting_Id);
		System.out.print("#Employee_Id"+Employee_Id);
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		CustomRequest jsObjRequest = new CustomRequest(Method.POST, "https://portal.example/new_webservices/customer_list.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
		requestQueue.add(jsObjRequest);
	}
	private Response.ErrorListener createRequestErrorListenerCustomer() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i("##", "##" + error.toString());
			}
		};
	}
	/**
	 * Replaces the stored customer table with the dealers in the response, keeping the in-memory
	 * lists and the database in step row by row.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The stored customers are deleted even if the response then fails to parse, so a
				// bad reply leaves the table empty.
				dbhandle.openToWrite();
	            dbhandle.delete_Customer();
	            dbhandle.close();
				try {
					JSONArray data1 = response.getJSONArray("delear");
					System.out.print("##DATA=="+data1);
					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);
						String cust_id = jobj.getString("cust_id");
						String cust_name = jobj.getString("cust_name");
						jobj.getString("cust_addr");
						jobj.getString("cust_mob_no");
						jobj.getString("cust_email");
						cust_idlist.add(cust_id);
						cust_namelist.add(cust_name);
						dbhandle.openToWrite();
			            dbhandle.insertCustomer(cust_id, cust_name);
			            dbhandle.close();
						
					}
				} catch (Exception e) {
					System.out.println("Error in http connection "+ e.toString());
				}
			}
		};
	}
	/**
	 * Success dialog. Its only button opens the home screen and finishes the current activity, so
	 * the user cannot stay on the submitted order.
	 */
	public void showReturnDone() 
	{  
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity()); 
		b.setMessage("Stock Returns Sucessfully....!!!");
		b.setCancelable(false);
		b.setPositiveButton("ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
				// The home activity is started before finish() so that there is still a screen to
				// show when this one closes.
				Intent i = new Intent(getActivity(),Activity_Home.class);
				startActivity(i);
				getActivity().finish();
				dialog.dismiss();
			}
		});
		AlertDialog a = b.create();
		a.show();
		a.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
	}
	/**
	 * Generic failure dialog. Dismissing it leaves the screen and the cart as they were, so the
	 * order can be submitted again.
	 */
	public void showReturnFailed() 
	{  
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity()); 
		b.setMessage("Stock Transfered Failed....!!!");
		b.setCancelable(false);
		b.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
		});
		AlertDialog a = b.create();
		a.show();
		a.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
	}
	/**
	 * Shown when the to-dealer id equals the from-dealer id; the dialog is not cancelable, so the
	 * user has to press Ok.
	 */
	public void showSameDealerError() 
	{  
		AlertDialog.Builder b = new AlertDialog.Builder(getActivity()); 
		b.setMessage("Dealer1 and Dealer2 must be different....!!!");
		b.setCancelable(false);
		b.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
		});
		AlertDialog a = b.create();
		a.show();
		a.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
	}
	/**
	 * Deletes the stored godown table before requesting the godown list; the in-memory godown
	 * lists are filled by the success listener.
	 */
	private void makeJsonGETGodown() {
		dbhandle.openToRead();
        dbhandle.delete_Godown();
        dbhandle.close();
		Map<String, String>params=new HashMap<String, String>();
		params.put("mseting_id" , M_Setting_Id);
		params.put("et_id" , Employee_Id);
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		CustomRequest jsObjRequest = new CustomRequest(Method.POST, "https://portal.example/new_webservices/godown_list.php", params, createRequestSuccessListenerGodown(), createRequestErrorListenerGodown());
		requestQueue.add(jsObjRequest);
	}
	private Response.ErrorListener createRequestErrorListenerGodown() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i("##", "##" + error.toString());
			}
		};
	}
	/**
	 * Appends one id and name per element of dispatch_godown to the parallel godown lists; a
	 * missing key stops the loop and keeps the entries already added.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerGodown() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					JSONArray data1 = response.getJSONArray("dispatch_godown");
					for (int i = 0; i < data1.length(); i++) {
						JSONObject jobj = data1.getJSONObject(i);
						String dg_id = jobj.getString("dg_id");
						String dg_name = jobj.getString("dg_name");
						godwn_idlist.add(dg_id);
						godwn_namelist.add(dg_name);
					}
				} catch (Exception e) {
					System.out.println("Error in http connection "+ e.toString());
				}
				Log.i("##", "##" + response.toString());
			}
		};
	}
}

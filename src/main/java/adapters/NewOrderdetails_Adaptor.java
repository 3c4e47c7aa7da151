/*
 * Shows the lines of one order in a list and lets the user change a line's quantity or delete a
 * line on the server. getView binds each row and wires three buttons: edit unlocks the quantity
 * field, save passes the typed quantity to updateOrderItemQty, and delete asks for confirmation in
 * alert before deleteOrderItem runs. Both server calls go through the app-wide Volley queue and
 * show a blocking progress dialog kept in pDialog. On a reply, each call restarts
 * Activity_SetGodawon with the order id and finishes the current screen, rather than altering the
 * items held here.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.NewOrderDetails;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.solnevo.flyct.greentechlab.Activity_SetGodawon;
import com.solnevo.flyct.greentechlab.AppController;
import com.solnevo.flyct.greentechlab.R;

import config.CustomRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * List adapter for the lines of one order, with edit, save and delete buttons on each row. Items
 * are kept in itemList as well as in the superclass, but getCount and getItem read only
 * itemList, so items must come in and go out through the add and remove overloads here.
 */
public class NewOrderdetails_Adaptor extends ArrayAdapter {

	/**
	 * Holds the NewOrderDetails in the order they were added; a row's position is its index here,
	 * and the serial number shown is that index plus one.
	 */
	private List itemList = new ArrayList();
	/**
	 * Set by deleteOrderItem and updateOrderItemQty before their request is queued; the listeners
	 * read it when the reply arrives, so it must be assigned before any request starts.
	 */
	private ProgressDialog pDialog;
	/**
	 * Order id from the constructor, sent back as the "id" extra when Activity_SetGodawon is
	 * restarted after a delete or update.
	 */
	String id;
	private Context activity;
	ProgressDialog progressDialog;

	/**
	 * iResourceId goes only to the superclass; getView inflates neworderdetails_item itself.
	 */
	public NewOrderdetails_Adaptor(Context context, int iResourceId,
			String id) {
		super(context, iResourceId);
		this.id = id;
		activity = context;
	}

	/**
	 * The superclass add also notifies the attached list of the change by default, so the new row
	 * appears without a separate refresh.
	 */
	public void add(NewOrderDetails item) {
		itemList.add(item);
		super.add(item);
	}

	/**
	 * Removes by equals from both lists; an item that is not present leaves both unchanged.
	 */
	public void remove(NewOrderDetails item) {
		itemList.remove(item);
		super.remove(item);
	}

	public int getCount() {
		return this.itemList.size();
	}

	public NewOrderDetails getItem(int index) {
		
		// Throws IndexOutOfBoundsException outside 0..getCount()-1; the cast holds because items
		// reach itemList only through add(NewOrderDetails).
		return (NewOrderDetails) this.itemList.get(index);

	}

	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		final MessageViewHolder viewHolder;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.neworderdetails_item, parent,
					false);

			viewHolder = new MessageViewHolder();

			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row
					.findViewById(R.id.TextView02);
			viewHolder.txtpacking = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.TextView05 = (TextView) row.findViewById(R.id.TextView05);
			viewHolder.TextView04 = (Button) row.findViewById(R.id.TextView04);
			viewHolder.TextView06 = (Button) row.findViewById(R.id.TextView06);
			viewHolder.TextView07 = (Button) row.findViewById(R.id.TextView07);
			viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);

			row.setTag(viewHolder);

		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}

		// Only the first row shows the header section
		if (position == 0) {
			viewHolder.l5.setVisibility(View.VISIBLE);
		} else {
			viewHolder.l5.setVisibility(View.GONE);
		}

		final NewOrderDetails item = getItem(position);

		// The serial number is one-based: position 0 shows 1 and position 4 shows 5.
		viewHolder.txtsrno.setText(""+(position+1));
		viewHolder.txtproductname.setText(""
				+ item.getProduct_name());

		viewHolder.TextView05.setText(""
				+ item.getProduct_qty());

		viewHolder.txtpacking.setText(""
				+ item.getPacking());

		final MessageViewHolder holder = viewHolder;
		// Edit button: make the quantity field editable and show the save button
		viewHolder.TextView04.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The field's tag must hold a KeyListener or null, or this cast throws
				// ClassCastException.
				holder.TextView05.setKeyListener((KeyListener) holder.TextView05.getTag());

				holder.TextView05.setFocusableInTouchMode(true);
                  holder.TextView05.setEnabled(true);
                  holder.TextView05.setInputType(InputType.TYPE_CLASS_NUMBER); 
                  holder.TextView05.setFocusable(true);
			    // Swaps edit for save, so only one of the two buttons is visible at a time.
			    holder.TextView06.setVisibility(View.VISIBLE);
				holder.TextView04.setVisibility(View.GONE);
			
			}});
		
		// Save button: send the edited quantity to the server
		viewHolder.TextView06.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				holder.TextView06.setVisibility(View.GONE);
				holder.TextView04.setVisibility(View.VISIBLE);
				// The quantity is taken exactly as typed; it is not parsed or range-checked here.
				String newQty=holder.TextView05.getText().toString();
				
				// The line's ord_pro_id fills both the first and third arguments;
				// updateOrderItemQty puts only the first into the URL.
				updateOrderItemQty(item.getOrd_pro_id(), newQty, item.getOrd_pro_id());
			
			}});
		
		// Delete button: nothing is sent until the user confirms in the dialog.
		viewHolder.TextView07.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alert(item.getOrd_pro_id());
				
				}});

		// A recycled row may still show the save button or an editable field from an earlier edit.
		viewHolder.TextView06.setVisibility(View.GONE);
		viewHolder.TextView04.setVisibility(View.VISIBLE);
		// The quantity field stays read-only until the edit button is tapped again.
		viewHolder.TextView05.setFocusable(false);
			
		return row;
	}

	
	/**
	 * Yes calls deleteOrderItem with the line's ord_pro_id; No closes the dialog and sends
	 * nothing.
	 */
	private void alert(final String Pk_id) {
		
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(
				this.getContext());
		myAlertDialog.setTitle("Delete");
		myAlertDialog.setMessage("Do you want to Delete?");
		myAlertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						
						deleteOrderItem(Pk_id);
						
					}
				});
		myAlertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
					
					}
				});
		myAlertDialog.show();
	
	}
	
	/**
	 * Sends ord_pro_id as a POST parameter; the reply goes to the listeners from
	 * createRequestSuccessListener and createRequestErrorListener.
	 */
	private void deleteOrderItem(String id) {
		// Making a request to url and getting response

		pDialog = new ProgressDialog(this.getContext());
		pDialog.setMessage("Please wait...");
		// Not cancelable, so back cannot close it; only one of the response listeners dismisses
		// it.
		pDialog.setCancelable(false);
		pDialog.show();

		Map<String, String> params = new HashMap<String, String>();
		params.put("ord_pro_id", id);

		// One request queue is shared by all calls.
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

		CustomRequest jsObjRequest = new CustomRequest(Method.POST,
				"https://orders.example/new_webservices/delete_order_item.php", params, createRequestSuccessListener(),
				createRequestErrorListener());

		requestQueue.add(jsObjRequest);
	}

	private Response.ErrorListener createRequestErrorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// On failure the dialog closes and the error is logged; the screen and the list
				// stay as they were.
				if (pDialog.isShowing())
					pDialog.dismiss();
				Log.i("##", "##" + error.toString());
			}
		};
	}

	private Response.Listener<JSONObject> createRequestSuccessListener() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing())
					pDialog.dismiss();
				System.out.println("## response:" + response);
				
				try {
				
				// Only reads the "Sucess" key and ignores its value; a missing key throws
				// JSONException, which is caught and printed, so the navigation below runs either
				// way.
				response.getString("Sucess");

				} catch (Exception e) {
					System.out.println("Error in http connection " + e.toString());
				}
				
				// Needs the adapter's context to be an Activity, or the cast to Activity below
				// throws ClassCastException.
				Intent i = new Intent(getContext(), Activity_SetGodawon.class);
				i.putExtra("id", id);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				getContext().startActivity(i);
				((Activity) getContext()).finish();
			}
		};
	}

	
	
	/**
	 * Sends the new quantity as a GET query with an empty params map, so all data travels in the
	 * URL; ord_id 12 and quantity 3 give the query ord_pro_id=12&product_qty=3.
	 */
	private void updateOrderItemQty(String ord_id, String product_qty,
			String product_id) {
		// Making a request to url and getting response

		pDialog = new ProgressDialog(this.getContext());
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();

		Map<String, String> params = new HashMap<String, String>();
		String url = "https://orders.example/new_webservices/update_order_item.php?ord_pro_id=" + ord_id
				+ "&product_qty=" + Uri.encode(product_qty);

		System.out.println("## url :" + url);

		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

		CustomRequest jsObjRequest = new CustomRequest(Method.GET, url,
				params, createRequestSuccessListenerUpdate(),
				createRequestErrorListenerUpdate());

		requestQueue.add(jsObjRequest);

	}

	private Response.ErrorListener createRequestErrorListenerUpdate() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {

				// Same handling as the delete error: close the dialog, log, and leave the screen
				// unchanged.
				if (pDialog.isShowing())
					pDialog.dismiss();
				Log.i("##", "##" + error.toString());
			}
		};
	}

	private Response.Listener<JSONObject> createRequestSuccessListenerUpdate() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				System.out.println("## response:" + response);

				if (pDialog.isShowing())
					pDialog.dismiss();

				// As in the delete reply, the key read has no effect on what follows; the screen
				// is restarted whether or not the key is present.
				try {
					response.getString("Sucess");

				} catch (Exception e) {
					System.out
							.println("Error in http connection " + e.toString());
				}

				Intent i = new Intent(getContext(), Activity_SetGodawon.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("id", id);
				getContext().startActivity(i);
				((Activity) getContext()).finish();

			}
		};
	}
	
	
	
	/**
	 * Stored as each row's tag so a recycled row reuses its views without findViewById.
	 */
	static class MessageViewHolder {

		RelativeLayout myLayout;
		LinearLayout l7, l5;
		/**
		 * Quantity field, switched between read-only in getView and editable by the edit button.
		 */
		TextView TextView05;
		TextView txtsrno;
		TextView txt_total;
		TextView txtpacking;
		Button TextView07;
		TextView txtproductname;
		/**
		 * TextView04, TextView06 and TextView07 act as the edit, save and delete buttons in
		 * getView.
		 */
		Button TextView06, TextView04;

	}

}

/*
 * Shows selected stock items as table rows, with a header above the first item and a totals block
 * under the last, and lets the user change an item's quantity or remove it. The adapter keeps its
 * own item list beside ArrayAdapter's, and getCount and getItem read only that list. The tax name
 * and percentage come from the user table when a row is inflated and stay in fields for the totals
 * block. Quantity changes and removals are written through SQLiteAdapter. Activity_Available_Stock
 * is then started again and the host activity finishes, so the list is rebuilt from stored data
 * instead of being edited in place.
 */
package adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.greentechlab.Activity_Available_Stock;
import com.solnevo.flyct.greentechlab.R;

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class Select_Stock_Adaptor extends ArrayAdapter {

	/**
	 * Mirror of the adapter's items. add and remove update it together with ArrayAdapter's own
	 * storage, and getCount and getItem read only this list, so only items passed through those
	 * two methods are counted.
	 */
	private List itemList = new ArrayList();
	private Context activity;

	/**
	 * Name and quantity of the item whose quantity dialog is about to open; click handlers set
	 * them just before alert(int) reads them.
	 */
	String Product_Name, Product_Quantity;
	SQLiteAdapter dbhandler;
	public ImageLoader imageLoader;
	/**
	 * Tax percentage of the last user row read in getView; only the totals block on the last row
	 * uses it.
	 */
	double tax;
	
	String Taxvalue;

	ProgressDialog progressDialog;

	public Select_Stock_Adaptor(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		imageLoader = new ImageLoader(context);
		dbhandler = new SQLiteAdapter(context);
	}

	public void add(Packages item) {
		itemList.add(item);
		super.add(item);
	}

	public void remove(Packages item) {
		itemList.remove(item);
		super.remove(item);
	}

	public int getCount() {
		return this.itemList.size();
	}

	public Packages getItem(int index) {
		return (Packages) this.itemList.get(index);
	}

	/**
	 * Holds a row's views in the row tag so a recycled row is bound without repeating
	 * findViewById.
	 */
	static class MessageViewHolder {

		RelativeLayout myLayout;
		LinearLayout Linear_Qty;
		LinearLayout Linear_delete;
		LinearLayout r10;
		public TextView txtsrno, txtproductname, txtqty, txt_total, TextView06,
				txt_prize, tv_update;

		public TextView TextView00;

		TextView Txt_Discount;
		TextView Txt_discount;
		LinearLayout l7, rvat, l5, l4, l6, l8;
		public TextView TextView07, TextViewTotal, TextViewwithdelivery,
				TextViewTotalwithdelivery;
		public TextView Txt_GST;

	}

	/**
	 * Binds one row. A new row is inflated and its views are cached. The header shows only on
	 * position 0 and the totals only on the last position. The item's columns and row total are
	 * filled in, and click handlers for editing and removing are attached.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		final MessageViewHolder viewHolder;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.confirm_product_list_item, parent,false);
			viewHolder = new MessageViewHolder();
			
			// Tax settings are read only when a new row is inflated. With several users the last
			// one in the list wins.
			dbhandler.openToRead();
			ArrayList<User> userdata = dbhandler.retrieveAllUser();
			for (int i = 0; i < userdata.size(); i++) {
				tax = Double.parseDouble(userdata.get(i).gettax_percentage());
				Taxvalue=userdata.get(i).gettax_name();
				System.out.println("####Taxvalue===" + tax);
			}
			dbhandler.close();
			
			viewHolder.Txt_Discount = ((TextView) row.findViewById(R.id.Txt_Discount));
			// The discount columns are hidden once, at inflation; nothing below shows them again,
			// so recycled rows keep them hidden.
			viewHolder.Txt_Discount.setVisibility(View.GONE);
			
			viewHolder.Txt_discount = ((TextView) row.findViewById(R.id.Txt_discount));
			viewHolder.Txt_discount.setVisibility(View.GONE);
			
			viewHolder.TextView00 = (TextView) row.findViewById(R.id.TextView00);
			
			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.txt_total = (TextView) row.findViewById(R.id.TextView04);
			viewHolder.txt_prize = (TextView) row.findViewById(R.id.TextView05);
			
			viewHolder.TextView06 = (TextView) row.findViewById(R.id.TextView06);
			viewHolder.TextView07 = (TextView) row.findViewById(R.id.TextView07);
			viewHolder.tv_update = (TextView) row.findViewById(R.id.tv_update);
			
			viewHolder.Txt_GST=(TextView) row.findViewById(R.id.Txt_GST);
			viewHolder.TextViewTotal = (TextView) row.findViewById(R.id.TextViewTotal);
			viewHolder.Linear_Qty=(LinearLayout)row.findViewById(R.id.Linear_Qty);
			viewHolder.Linear_delete=(LinearLayout)row.findViewById(R.id.Linear_delete);
			
			viewHolder.TextViewTotalwithdelivery = (TextView) row.findViewById(R.id.TextViewvat);
			viewHolder.TextViewwithdelivery = (TextView) row.findViewById(R.id.TextViewGTotal);
			viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
			viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
			viewHolder.l6 = (LinearLayout) row.findViewById(R.id.r6);
			viewHolder.l8 = (LinearLayout) row.findViewById(R.id.r8);
			viewHolder.rvat = (LinearLayout) row.findViewById(R.id.rvat);
			viewHolder.r10 = (LinearLayout) row.findViewById(R.id.r10);
			row.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}

		// Visibility is set in both branches because a recycled row keeps the state left by its
		// previous position.
		if (position == 0) {
			viewHolder.l7.setVisibility(View.VISIBLE);

		} else {
			viewHolder.l7.setVisibility(View.GONE);

		}
		final Packages item = getItem(position);

		// Only the last row carries totals, and it recomputes them over every item each time it is
		// bound.
		if (position == getCount() - 1) {
			viewHolder.l4.setVisibility(View.VISIBLE);
			viewHolder.l6.setVisibility(View.VISIBLE);
			viewHolder.l8.setVisibility(View.VISIBLE);
			viewHolder.rvat.setVisibility(View.GONE);
			viewHolder.r10.setVisibility(View.GONE);
			double total = 0;
			for (int k = 0; k < getCount(); k++) {
				Packages listItem = getItem(k);

				// Per item, qty times price plus that item's own percentage, read through
				// getPk_image. For qty 2, price 50 and percentage 18: a = 100 and tt = 100 +
				// 1800/100 = 118.
				try {
					double aa = Double.parseDouble(listItem.getQty()
							.trim());
					double bb = Double.parseDouble(listItem.getPk_price()
							.trim());
					double gst = Double.parseDouble(listItem.getPk_image()
							.trim());
					double a = aa * bb;

					double tt = a + (a * gst) / 100;
					total = total + tt; //GTotal after adding gst
					
					System.out.println("");
				} catch (Exception e) {
					total = total + 0;
				}
			}
			
			// "##.##" prints at most two decimals and drops trailing zeros, so tax 5.0 prints as
			// "5" and 12.50 prints as "12.5".
			viewHolder.TextView00.setText(Taxvalue + "  " + new DecimalFormat("##.##").format(tax) + "%"); //GST tag 
			
			// The user-level tax is added on top of a sum that already includes each item's
			// percentage. With a sum of 118 and tax 5, vat = 1.18 × 5 = 5.9 and the grand total
			// becomes 123.9.
			double vat = (total/100)*tax;
			viewHolder.TextViewTotal.setText(""+ new DecimalFormat("##.##").format(total)); //Total no vat added
			viewHolder.TextViewwithdelivery.setText(""+  new DecimalFormat("##.##").format(vat)); //vat amt = step A
			total = total + vat;
			// The vat amount stays in the view bound to TextViewvat. The view bound to
			// TextViewGTotal ends with the grand total written on the next line, which replaces
			// the vat written to it above.
			viewHolder.TextViewTotalwithdelivery.setText(""+new DecimalFormat("##.##").format(vat));// vat amt =step B
			
			viewHolder.TextViewwithdelivery.setText(""+new DecimalFormat("##.##").format(total)); //Total 
			
		} else {
			viewHolder.l4.setVisibility(View.GONE);
			viewHolder.l6.setVisibility(View.GONE);
			viewHolder.l8.setVisibility(View.GONE);
			viewHolder.rvat.setVisibility(View.GONE);
			viewHolder.r10.setVisibility(View.GONE);
		}

		viewHolder.txtsrno.setText("" + (position + 1));
		viewHolder.txtproductname.setText("" + item.getPk_name());
		// Shows the value from getPk_image, which the totals use as the item's percentage.
		viewHolder.Txt_GST.setText(""+item.getPk_image());			//GST	//Tax
		viewHolder.txtqty.setText("" + item.getQty());
		viewHolder.txt_prize.setText("" + item.getPk_price());       //Price
		
		// The row total follows the same formula as the summed total. If parsing fails, the row
		// total is cleared.
		try {
			double aa = Double.parseDouble(item.getQty().trim());
			double bb = Double.parseDouble(item.getPk_price().trim());
			double gst = Double.parseDouble(item.getPk_image()
					.trim());
			double a = aa * bb;
			
			double tt = a + (a * gst) / 100;
			// Unlike the totals block, String.format always gives two decimals and a leading space
			// here, for example " 118.00".
			viewHolder.txt_total.setText(String.format(" %.2f", tt));
			
		} catch (Exception e) {
			viewHolder.txt_total.setText("");
		}

		// Listeners are replaced on every bind so that the captured item is always this
		// row's item.
		viewHolder.TextView06.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alert(item.getPk_id(),item.getPk_desc());
			}
		});
		viewHolder.TextView07.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// These fields must be set before alert(int) runs, because it reads them to fill
				// the dialog.
				Product_Name = item.getPk_name();
				Product_Quantity = item.getQty();
				alert(item.getPk_id());
			}
		});
		viewHolder.txtqty.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		viewHolder.Linear_Qty.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				Product_Name = item.getPk_name();
				Product_Quantity = item.getQty();
				alert(item.getPk_id());
				
			}
		});
		viewHolder.Linear_delete.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				alert(item.getPk_id(),item.getPk_desc());
				
			}
		});

		return row;
	}

	/**
	 * Opens a quantity editor prefilled with Product_Quantity, with the cursor placed at the end.
	 * Saving needs non-empty text whose parsed value is above zero. Invalid input shows a toast
	 * and leaves the dialog open. The text is stored as typed, not as the parsed number.
	 */
	void alert(int Pk_id) {
		final Dialog dialog = new Dialog(this.getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.otp_layout);
		final EditText qtyInput = (EditText) dialog.findViewById(R.id.editTextotp);
		
		TextView Txt_Pname = (TextView) dialog.findViewById(R.id.Txt_Pname);
		Txt_Pname.setText(this.Product_Name);
		qtyInput.setText(Product_Quantity);
		qtyInput.setSelection(qtyInput.getText().length());
		
		final Button dialogButton = (Button) dialog.findViewById(R.id.btn11);
		
		Button dialogButton1 = (Button) dialog.findViewById(R.id.btn111);

		dialogButton1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialogButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String qtyText = qtyInput.getText().toString();
				if (!qtyText.equals("")) {
					
					int qty = AllProduct_Adaptor.parseQty(qtyText);
					if (qty>0) {

						dbhandler.openToWrite();

						dbhandler.update_qty("" + Pk_id, qtyText,
								"Mix");

						dbhandler.close();

						// The stock screen is started again with Status "2" and the current
						// activity is finished. The cast requires the adapter's context to be an
						// Activity.
						Intent i = new Intent(getContext(),
								Activity_Available_Stock.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtra("Status", "2");
						getContext().startActivity(i);
						((Activity) getContext()).finish();
						// The dialog is dismissed only after a successful save; the error branches
						// leave it open for another try.
						dialog.dismiss();
					} else {
						Toast.makeText(getContext(), "Please Enter Qty > 0",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(getContext(),
							"Please Enter Qty", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		dialog.show();

	}
	/**
	 * Asks for confirmation, then deletes the cart row that matches both the id and the
	 * description. The cart total is read before and after the delete only so it can be logged.
	 * The screen is then rebuilt the same way as after a quantity change.
	 */
	private void alert(final int Pk_id,final String desc) {

		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getContext());
		
		myAlertDialog.setMessage("Remove this item from your cart ?");

		myAlertDialog.setPositiveButton("REMOVE",
            new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

            	dbhandler.openToRead();
			int	carttotal=dbhandler.Get_Total_Cart();
				dbhandler.close();
				
				System.out.println("### before carttotal:"+carttotal);
				
				dbhandler.openToWrite();
				dbhandler.deleteCart(""+Pk_id,desc);
				dbhandler.close();
				
				dbhandler.openToRead();
				
				carttotal=dbhandler.Get_Total_Cart();
							dbhandler.close();
			
				System.out.println("### after carttotal:"+carttotal);

            Intent i = new Intent(getContext(), Activity_Available_Stock.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            
			i.putExtra("Status", "2");
        	getContext().startActivity(i);
            ((Activity) getContext()).finish();

            }
		});

		myAlertDialog.setNegativeButton("CANCEL",
            new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
		});
		
		myAlertDialog.show();
		
	}

}

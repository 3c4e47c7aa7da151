/*
 * Lists Packages entries as priced rows and lets the user change a row's quantity or remove it,
 * writing each change to SQLite through SQLiteAdapter and then restarting
 * Activity_Available_Stock1 with Status "2". getView fills each row with serial number, name, GST
 * percent, quantity, price and a discounted, taxed line total. The last row also sums every line
 * and adds a tax rate read from the User table. The tax rate, its name, and the product name and
 * quantity shown in the quantity dialog live in fields shared between getView, the click handlers
 * and the two alert methods.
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
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.greentechlab.Activity_Available_Stock1;
import com.solnevo.flyct.greentechlab.R;

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class Select_Stock_AdaptorReturnStock extends ArrayAdapter
{
	SQLiteAdapter dbhandler;

	/**
	 * Backs getCount and getItem instead of the parent's storage; only add(Packages) and
	 * remove(Packages) below update it alongside the parent.
	 */
	private List itemList = new ArrayList();
    public ImageLoader imageLoader;
    String Product_Name,Product_Quantity,Taxvalue;
    ProgressDialog progressDialog;
    /**
     * Read from the User table each time a new row view is inflated; with several users the last
     * one read wins, and with none it stays 0.0 and Taxvalue stays null.
     */
    double tax;
	public void add(Packages packages) {
		itemList.add(packages);
		super.add(packages);
	}
	  
	public void remove(Packages packages) {
		itemList.remove(packages);
		super.remove(packages);
	}
	
	private Context activity;

	/**
	 * The resource id goes to the parent, but getView always inflates confirm_product_list_item
	 * itself.
	 */
	public Select_Stock_AdaptorReturnStock(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		 imageLoader = new ImageLoader(context);
		 dbhandler = new SQLiteAdapter(context);  
	}


	@Override
	public int getCount() {
		return this.itemList.size();
	}

	
	@Override
	public Packages getItem(int index) {
		return (Packages) this.itemList.get(index);
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows reuse their MessageViewHolder from the tag, so view lookups and the User
		// table read happen only when a row is first inflated.
		View row = convertView;
		MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.confirm_product_list_item, parent, false);
			viewHolder = new MessageViewHolder();
			
			dbhandler.openToRead();
			ArrayList<User> userdata =  dbhandler.retrieveAllUser();
			for(int i = 0; i < userdata.size();i++){
				tax = Double.parseDouble(userdata.get(i).gettax_percentage());
				Taxvalue = userdata.get(i).gettax_name();
				System.out.println("####Taxvalue==="+tax);
				
			}
			dbhandler.close();
		
			
			viewHolder.Txt_discount = (TextView) row.findViewById(R.id.Txt_discount);
			viewHolder.Txt_GST = (TextView) row.findViewById(R.id.Txt_GST);
			
			viewHolder.TextView00 = (TextView) row.findViewById(R.id.TextView00);
			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
			
			viewHolder.txt_total = (TextView) row.findViewById(R.id.TextView04);
			viewHolder.txt_prize = (TextView) row.findViewById(R.id.TextView05);
			viewHolder.TextView06 = (TextView) row.findViewById(R.id.TextView06);
			viewHolder.TextView07 = (TextView) row.findViewById(R.id.TextView07);
			
			viewHolder.tv_update = (TextView) row.findViewById(R.id.tv_update);
			
			viewHolder.TextViewTotal = (TextView) row.findViewById(R.id.TextViewTotal);
			viewHolder.Linear_Qty = (LinearLayout) row.findViewById(R.id.Linear_Qty);
			viewHolder.Linear_delete = (LinearLayout) row.findViewById(R.id.Linear_delete);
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
// The l7 section appears only on the first row; in a one-item list that row is also the last and
// shows the totals too.
if (position == 0) {
viewHolder.l7.setVisibility(View.VISIBLE);
}else{
viewHolder.l7.setVisibility(View.GONE);
}
		
		
		
		final Packages item = getItem(position);
	// The last row shows the totals of the whole list
	if(position==getCount()-1 )
	{
		viewHolder.l4.setVisibility(View.VISIBLE);
		viewHolder.l6.setVisibility(View.VISIBLE);
		viewHolder.l8.setVisibility(View.VISIBLE);
		viewHolder.rvat.setVisibility(View.GONE);
		viewHolder.r10.setVisibility(View.GONE);
		
		
		double total =0;
				
		// Sums every item, not only visible ones; any item whose quantity, price, GST or discount
		// does not parse adds nothing.
		for(int k=0; k<getCount(); k++)
		{
			 Packages listItem= getItem(k);
			
			 try{	
				double aa =Double.parseDouble(listItem.getQty().trim());
				double bb =Double.parseDouble(listItem.getPk_price().trim());
				
				double gst =Double.parseDouble(listItem.getPk_image().trim());
				double dis =Double.parseDouble(listItem.getdiscount().trim());
				double a = aa*bb;
				// Discount comes off before GST is added: quantity 2, price 50, discount 10, GST
				// 18 gives a = 100, cal_dis = 90, tt = 106.2.
				double cal_dis =  a -(a*dis)/100;
				double tt = cal_dis +(cal_dis*gst)/100;
					total = total + tt;
					
				System.out.println("");
	        }catch (Exception e) {
	        	total = total +0;
			}
			
		}
		
		// Tax is charged on the discounted, GST-inclusive total: 106.2 at a tax of 5 gives 5.31.
		double vat = total/100 * tax; 
		// "##.##" prints at most two decimals and drops trailing zeros, so 5.0 shows as "5" and
		// 106.20 as "106.2".
		viewHolder.TextView00.setText(Taxvalue+"  "+new DecimalFormat("##.##").format(tax)+"%");
		
		DecimalFormat df = new DecimalFormat("#.00");  
	 df.format(vat); 
		
	 
		
	 viewHolder.TextViewTotal.setText(""+new DecimalFormat("##.##").format(total));
	 viewHolder.TextViewwithdelivery.setText(""+new DecimalFormat("##.##").format(vat));
		
		// Adding the tax here makes the value written below the grand total, replacing the tax
		// amount set into the same view earlier; 106.2 + 5.31 shows as "111.51".
		total = total + vat;
		
		viewHolder.TextViewTotalwithdelivery.setText(""+new DecimalFormat("##.##").format(vat));
		viewHolder.TextViewwithdelivery.setText(""+new DecimalFormat("##.##").format(total));
	}
	else{
		viewHolder.l4.setVisibility(View.GONE);
		viewHolder.l6.setVisibility(View.GONE);
		viewHolder.l8.setVisibility(View.GONE);
		viewHolder.rvat.setVisibility(View.GONE);
		viewHolder.r10.setVisibility(View.GONE);
	}
		// Serial numbers start at 1 for position 0.
		viewHolder.txtsrno.setText(""+(position+1));
		viewHolder.txtproductname.setText(""+item.getPk_name());
		viewHolder.Txt_GST.setText(""+item.getPk_image()+" %");

		viewHolder.txtqty.setText(""+item.getQty());
		
		viewHolder.txt_prize.setText(""+item.getPk_price());

		 // Same formula as the totals loop; if parsing fails the total view keeps whatever text it
		 // already had, which for a recycled row is the previous item's.
		 try{	
				double aa =Double.parseDouble(item.getQty().trim());
				double bb =Double.parseDouble(item.getPk_price().trim());
				
				double gst =Double.parseDouble(item.getPk_image().trim());
				double dis =Double.parseDouble(item.getdiscount().trim());
				double a = aa*bb;
				double cal_dis =  a -(a*dis)/100;
				double tt = cal_dis +(cal_dis*gst)/100;
				viewHolder.txt_total.setText(String.format(" %.2f",tt));
				
	        }
	        catch (Exception e) {
			}
		
		// TextView06 and Linear_delete both open the remove confirmation for this item's id and
		// description.
		viewHolder.TextView06.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 alert(item.getPk_id(),item.getPk_desc());
			}
		});
		
		viewHolder.TextView07.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// These fields must be set before alert(int) runs, because the dialog reads them
				// for its title and starting text.
				Product_Name =item.getPk_name();
				Product_Quantity =item.getQty();
				alert(item.getPk_id());
			}
		});
		
		viewHolder.txtqty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		

		viewHolder.Linear_Qty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Product_Name =item.getPk_name();
				Product_Quantity =item.getQty();
				alert(item.getPk_id());
			}
		});
		
		viewHolder.Linear_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				 alert(item.getPk_id(),item.getPk_desc());
			}
		});
		return row;
	}
	
	
	 /**
	  * Shows a quantity dialog prefilled with Product_Quantity and the cursor at its end; the
	  * second button only dismisses it.
	  */
	 void     alert(final int  Pk_id) {

		final Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.otp_layout);
		final EditText qtyInput = (EditText) dialog.findViewById(R.id.editTextotp);
		TextView Txt_Pname = (TextView) dialog.findViewById(R.id.Txt_Pname);
		Txt_Pname.setText(Product_Name);
		
		
		qtyInput.setText(Product_Quantity);
		qtyInput.setSelection(qtyInput.getText().length());
	    Button dialogButton = (Button) dialog.findViewById(R.id.btn11);
		Button dialogButton1 = (Button) dialog.findViewById(R.id.btn111);
		
		
		dialogButton1.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {


		dialog.dismiss();

		}
		});
		
		
		
		// Save the entered quantity and reload the stock screen
		dialogButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

			String qtyText = qtyInput.getText().toString();
			
			// Empty input and input whose AllProduct_Adaptor.parseQty value is not above zero each
			// get their own toast, and the dialog stays open.
			if(!qtyText.equals("")){
				
				if((AllProduct_Adaptor.parseQty(qtyText)>0))
				{
					dbhandler.openToWrite();
					// The entered text is stored as typed, under this id with the fixed "Mix"
					// argument.
					dbhandler.update_qty(""+Pk_id, qtyText,"Mix");
					dbhandler.close();
					
					// The stock screen is restarted with Status "2" and the current one finished,
					// so the context given to this adapter must be an Activity or the cast throws.
					Intent i = new Intent(getContext(),Activity_Available_Stock1.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					 i.putExtra("Status", "2");
					getContext().startActivity(i);
					((Activity) getContext()).finish();
					dialog.dismiss();
					
				}
				else{
					Toast.makeText(getContext(), "Please Enter Qty > 0", Toast.LENGTH_SHORT).show();
				}
				
			}
			else{
				Toast.makeText(getContext(), "Please Enter Qty", Toast.LENGTH_SHORT).show();
			}
							

				}
			});

		dialog.show();

	}

	 /**
	  * Confirms, then deletes the cart row matching both the id and the description, and restarts
	  * the stock screen the same way as the quantity save.
	  */
	 private void alert(final int Pk_id,final String desc) {
			AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getContext());
			myAlertDialog.setMessage("Remove this item from your cart ?");
			myAlertDialog.setPositiveButton("REMOVE", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					
                    dbhandler.openToRead();
					// The cart totals read before and after the delete are only printed to the
					// log; they do not affect the deletion.
					int carttotal = dbhandler.Get_Total_Cart();
					 dbhandler.close();
					  
					 System.out.println("### before carttotal:"+carttotal);
					 
					dbhandler.openToWrite();
					dbhandler.deleteCart(""+Pk_id,desc);
					dbhandler.close();
					
					dbhandler.openToRead();
					int carttotal1 = dbhandler.Get_Total_Cart();
					 dbhandler.close();
					 
					 System.out.println("### after carttotal:"+carttotal1);
					
					Intent i = new Intent(getContext(),Activity_Available_Stock1.class);
					i.putExtra("Status", "2");
					
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK );
					getContext().startActivity(i);
					 ((Activity) getContext()).finish();
					
				}
			});
			 
			myAlertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialogInterface, int which) {

			
				}
			});
			
			myAlertDialog.show();
		
	      }
		
	/**
	 * Holds the views of one inflated row so recycled rows can be refilled without searching the
	 * layout again.
	 */
	static class MessageViewHolder {
		TextView txtsrno,Txt_discount,Txt_GST;
		TextView txtproductname,txt_prize,txtqty;
		TextView txt_total,tv_update;
		TextView TextView00,TextViewTotal,TextView06,TextView07,TextViewTotalwithdelivery,TextViewwithdelivery;
		LinearLayout l7,l5,l4,l6,Linear_Qty,l8,rvat,r10;
		LinearLayout Linear_delete;
		
	}
}

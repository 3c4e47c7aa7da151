/*
 * Shows each cart item as a row with its quantity, price, GST and discount percentages and a
 * computed line total. The last row also carries a summary of all line totals plus tax, using the
 * rate loaded from the stored user record. Edit controls open a quantity dialog that writes
 * through SQLiteAdapter. Delete controls open a confirmation that deletes the cart entry. Both
 * paths then start New_Order with Status "2" and finish the current activity, so the list is
 * rebuilt from the database rather than edited in place.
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

import com.solnevo.flyct.greentechlab.New_Order;
import com.solnevo.flyct.greentechlab.R;

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

/**
 * Cart rows with line totals. Items are kept in itemList as well as the base ArrayAdapter
 * storage, and getCount/getItem read only itemList.
 */
public class Select_Stock_AdaptorReturnStock1 extends ArrayAdapter {

	private List itemList = new ArrayList();
	private Context activity;
	ProgressDialog progressDialog;

	/**
	 * Whole-number part of taxRate, so 12.5 becomes 12; it is set alongside taxRate when a row is
	 * inflated.
	 */
	int tax;
	double taxRate;
	public ImageLoader imageLoader;
	SQLiteAdapter dbhandler;


	/**
	 * Tax settings are shared by every row: set in getView on inflation and read when the last row
	 * builds its summary, so the summary uses whatever was loaded most recently; before any load
	 * this label prints as "null".
	 */
	String Taxvalue;
	/**
	 * Name and quantity of the row last tapped for editing; alert(int) reads them to prefill its
	 * dialog, so they must be set before it is called.
	 */
	String Product_Name,Product_Quantity;
	public Select_Stock_AdaptorReturnStock1(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		imageLoader=new ImageLoader(context);

		dbhandler=new SQLiteAdapter(context);
	}


	/**
	 * add and remove keep itemList and the base storage in step; anything put in through the base
	 * add(Object) or addAll is not in itemList and so is never counted or shown.
	 */
	public void add(Packages item) {
		itemList.add(item);
		super.add(item);
	}


	/**
	 * Removes the first element equal to item from each list.
	 */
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		MessageViewHolder viewHolder;


		if (row == null) {

			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.confirm_product_list_item, parent, false);
			viewHolder = new MessageViewHolder();



			// Tax settings are read only when a new row view is inflated, not on rebind. With
			// several users the last one wins. With none, tax stays 0 and Taxvalue null. A
			// non-numeric tax_percentage throws out of getView.
			dbhandler.openToRead();

			 ArrayList<User> userdata =   dbhandler.retrieveAllUser();
			 for (int i = 0; i < userdata.size(); i++) {


				 taxRate= Double.parseDouble( userdata.get( i ).gettax_percentage());
				 tax= (int) taxRate;
				 Taxvalue=userdata.get( i ).gettax_name();

				 System.out.println("####Taxvalue==="+tax);



			 }

			dbhandler.close();



			viewHolder.Txt_GST = (TextView) row.findViewById(R.id.Txt_GST);
			viewHolder.Txt_discount = (TextView) row.findViewById(R.id.Txt_discount);
			viewHolder.TextView00 = (TextView) row.findViewById(R.id.TextView00);
			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.txt_total = (TextView)row.findViewById(R.id.TextView04);
			viewHolder.txt_prize = (TextView) row.findViewById(R.id.TextView05);
			viewHolder.TextView06 = (TextView) row.findViewById(R.id.TextView06);
			viewHolder.TextView07 = (TextView) row.findViewById(R.id.TextView07);
			viewHolder.tv_update = (TextView) row.findViewById(R.id.tv_update);
			viewHolder.TextViewTotal = (TextView) row.findViewById(R.id.TextViewTotal);
			viewHolder.Linear_Qty = (LinearLayout) row.findViewById(R.id.Linear_Qty);
			viewHolder.Linear_delete = (LinearLayout) row.findViewById(R.id.Linear_delete);
			viewHolder.l7 =(LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 =(LinearLayout) row.findViewById(R.id.r5);
			viewHolder.l4 =(LinearLayout) row.findViewById(R.id.r4);
			viewHolder.l6 =(LinearLayout) row.findViewById(R.id.r6);
			viewHolder.l8 =(LinearLayout) row.findViewById(R.id.r8);
			viewHolder.rvat =(LinearLayout) row.findViewById(R.id.rvat);
			viewHolder.r10 =(LinearLayout) row.findViewById(R.id.r10);





			 viewHolder.TextViewTotalwithdelivery = (TextView) row.findViewById(R.id.TextViewvat);
			viewHolder.TextViewwithdelivery = (TextView) row.findViewById(R.id.TextViewGTotal);


			row.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}

		// Both branches set visibility because a recycled row keeps whatever the previous position
		// left; l7 shows only on the first row.
		if(position==0) {
			viewHolder.l7.setVisibility( View.VISIBLE );
		}
		else{
			viewHolder.l7.setVisibility( View.GONE );
		}

		final Packages item = getItem(position);

		// The summary sections l4, l6 and l8 appear only on the last row and every other row hides
		// them, while rvat and r10 are hidden on every row.
		if(position == (getCount()-1))
		{

			viewHolder.l4.setVisibility( View.VISIBLE );
			viewHolder.l6.setVisibility( View.VISIBLE );
			viewHolder.l8.setVisibility( View.VISIBLE );
			viewHolder.rvat.setVisibility( View.GONE );
			viewHolder.r10.setVisibility( View.GONE );

			double Total_amount=0;



			// Recomputes the grand total over all items each time the last row is bound; an item
			// whose fields are missing or not numeric throws inside the try and adds nothing.
			for (int i =0 ; i< getCount() ; i++ ) {


				Packages listItem = getItem( i );

				try {

					double aa = Double.parseDouble(listItem.getQty().trim());
					double bb = Double.parseDouble(listItem.getPk_price().trim());
					double gst = Double.parseDouble(listItem.getPk_image().trim());
					double dis = Double.parseDouble(listItem.getdiscount().trim());


					// Discount applies before GST. Example: qty 2, price 100, discount 10, GST 18
					// gives a=200, cal_dis=180, tt=180+32.4=212.4.
					double a=aa*bb;
					double cal_dis=a-((a*dis)/100);
					double tt=cal_dis+((cal_dis*gst)/100);
					Total_amount = Total_amount +  tt;

					System.out.println("####Total====="+Total_amount);
					System.out.println("");

				}
				catch (Exception e){

				}


			}



			// DecimalFormat("##.##") keeps at most two decimals and drops trailing zeros, so
			// 212.40 prints as 212.4 and 200.0 as 200.
			viewHolder.TextViewTotal.setText(""+new DecimalFormat ("##.##").format(Total_amount));

			 viewHolder.TextView00.setText( Taxvalue+"  "+new DecimalFormat ("##.##").format(taxRate)+"%" );


			// Tax on top of the line totals: 212.4 at taxRate 5 gives vat 10.62 and result11
			// 223.02; with no user stored, taxRate is 0 and vat is 0.
			double vat = Total_amount / 100* taxRate;





			viewHolder.TextViewwithdelivery.setText(""+new DecimalFormat ("##.##").format(vat));

			double result11 = Total_amount + vat;

			// TextViewTotalwithdelivery is the TextViewvat view and shows vat;
			// TextViewwithdelivery is the TextViewGTotal view and ends holding result11.
			viewHolder.TextViewTotalwithdelivery.setText(""+new DecimalFormat ("##.##").format(vat));
			viewHolder.TextViewwithdelivery.setText(""+new DecimalFormat ("##.##").format(result11));


		}
		else
		{
			viewHolder.l4.setVisibility( View.GONE );
			viewHolder.l6.setVisibility( View.GONE );
			viewHolder.l8.setVisibility( View.GONE );
			viewHolder.rvat.setVisibility( View.GONE );
			viewHolder.r10.setVisibility( View.GONE );

		}

		// The serial number is 1-based.
		viewHolder.txtsrno.setText(""+(position+1));

		viewHolder.txtproductname.setText(""+item.getPk_name());
		viewHolder.Txt_GST.setText(""+item.getPk_image()+" %");
		viewHolder.Txt_discount.setText(""+item.getdiscount()+" %");
		viewHolder.txtqty.setText("" + item.getQty());
		viewHolder.txt_prize.setText("" + item.getPk_price()+"");

		// Same formula as the summary, for this row alone. If parsing fails, txt_total is
		// cleared.
		try {

			double aa = Double.parseDouble(item.getQty().trim());
			double bb = Double.parseDouble(item.getPk_price().trim());
			double gst = Double.parseDouble(item.getPk_image().trim());
			double dis = Double.parseDouble(item.getdiscount().trim());

			System.out.println("#####gst123======"+gst);
			System.out.println("#####gst123======"+dis);

			double a=aa*bb;
			double cal_dis=a-((a*dis)/100);
			double tt=cal_dis+((cal_dis*gst)/100);


			// %.2f keeps exactly two decimals, unlike the summary's DecimalFormat, so 212.4 shows
			// as " 212.40".
			viewHolder.txt_total.setText(String.format(" %.2f", tt));

		}
		catch (Exception e){
			viewHolder.txt_total.setText("");
		}




		// Listeners are set again on every bind so the captured item matches the row's current
		// position; TextView06 and Linear_delete both open the removal confirmation.
		viewHolder.TextView06.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				alert(item.getPk_id(),item.getPk_desc());
			}
		});

		viewHolder.TextView07.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Product_Name=item.getPk_name();
				Product_Quantity=item.getQty();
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



				// The quantity dialog reads these fields. The TextView07 path sets them the same
				// way.
				Product_Name=item.getPk_name();
				Product_Quantity=item.getQty();


				alert(item.getPk_id());
			}
		});
		viewHolder.Linear_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				alert(item.getPk_id(),item.getPk_desc());

				System.out.println("######item.getPk_id()==="+item.getPk_id());
				System.out.println("######item.getPk_id()==="+item.getPk_desc());

			}
		});

		return row;
	}


	static class MessageViewHolder {

		TextView txtsrno;
		TextView txtproductname;
		TextView txtqty;
		TextView txt_total;
		TextView txt_prize;
		TextView TextView06;
		TextView TextView07;
 		LinearLayout l7;
		LinearLayout l5,l4,l6,l8,rvat,r10;
		TextView TextViewwithdelivery;
		TextView TextViewTotalwithdelivery;
		TextView TextViewTotal,TextView00,Txt_GST,Txt_discount;
		TextView tv_update;
		LinearLayout Linear_Qty,Linear_delete;
	}

	/**
	 * Quantity editor: it prefills from Product_Name and Product_Quantity and puts the cursor
	 * after the text; btn111 only dismisses, while btn11 checks the text and saves.
	 */
	void alert(final int Pk_id) {

		final Dialog dialog = new Dialog( getContext() );
		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
		dialog.setContentView( R.layout.otp_layout );
		final EditText qtyInput = (EditText) dialog.findViewById( R.id.editTextotp );

		TextView Txt_Pname=(TextView)dialog.findViewById(R.id.Txt_Pname);

		Txt_Pname.setText(Product_Name);
		qtyInput.setText(Product_Quantity);

		qtyInput.setSelection(qtyInput.getText().length());
		Button dialogButton = (Button) dialog.findViewById( R.id.btn11 );
		Button dialogButton1 = (Button) dialog.findViewById( R.id.btn111 );



		dialogButton1.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();


			}
		} );

		dialogButton.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String qtyText=qtyInput.getText().toString();

				// Empty text shows one toast and zero or a negative number shows the other; text
				// that Integer.parseInt rejects, such as "2.5", throws out of the click handler.
				if (!qtyText.equals( "" )) {


					if (Integer.parseInt( qtyText )>0) {

						dbhandler.openToWrite();

						// Writes the new quantity for this id with the fixed value "Mix", then
						// reopens New_Order and finishes the host; the cast requires the adapter's
						// context to be an Activity.
						dbhandler.update_qty( "" + Pk_id, qtyText, "Mix" );
						dbhandler.close();


						Intent i = new Intent(getContext(), New_Order.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						i.putExtra("Status","2");
						getContext().startActivity( i );
						((Activity)getContext()).finish();
						dialog.dismiss();


					}
					else {

						Toast.makeText( getContext(), "Please Enter Qty > 0", Toast.LENGTH_SHORT ).show();

					}

				}
				else {
					Toast.makeText( getContext(), "Please Enter Qty", Toast.LENGTH_SHORT ).show();
				}


			}
		} );
		dialog.show();
	}

	/**
	 * Confirmation for removing a cart entry matched by both id and desc; CANCEL only closes the
	 * dialog.
	 */
	private void alert(final int Pk_id, final String desc ){


		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder( getContext() );
		myAlertDialog.setMessage("Remove this item from your cart ?");
		myAlertDialog.setPositiveButton("REMOVE",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {

				dbhandler.openToRead();

				// The cart totals read before and after the delete are only printed; each database
				// call is wrapped in its own open and close.
				int carttotal= dbhandler.Get_Total_Cart();

				dbhandler.close();

				System.out.println("### before carttotal:"+carttotal);



				dbhandler.openToWrite();

				dbhandler.deleteCart(""+Pk_id,desc);

				dbhandler.close();


				dbhandler.openToRead();

				int carttotal1= dbhandler.Get_Total_Cart();

				dbhandler.close();

				System.out.println("### after carttotal:"+carttotal1);

				// Same reload as the quantity path: New_Order with Status "2", then the current
				// activity finishes.
				Intent i = new Intent(getContext(), New_Order.class);

				i.putExtra("Status", "2");


				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				getContext().startActivity(i);
				((Activity)getContext()).finish();



			}
		});
		myAlertDialog.setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {


			}
		});
		myAlertDialog.show();


	}

}

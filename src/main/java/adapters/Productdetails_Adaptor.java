/*
 * Shows product packs as grid rows and lets the user change each row's quantity, writing every
 * change to a local cart table. getView fills cached row views from a productdetails item and
 * reads the cart for the current quantity. It then attaches minus, plus and tap-to-edit handlers
 * that change the quantity field, the item's qty and the cart row together. Every cart read or
 * write opens the SQLiteAdapter, makes one call and closes it again. Cart rows are keyed by the
 * item id as a string plus the fixed type "Mix".
 */
package adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import classes.productdetails;

import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class Productdetails_Adaptor extends ArrayAdapter {
	/**
	 * Holds the items passed to add. getCount and getItem read this list rather than the
	 * ArrayAdapter's own, so an item only shows if it went through add, and it must be removed
	 * through remove to keep both lists in step.
	 */
	private List itemList = new ArrayList();
	private Context activity;
	/**
	 * One cart handle shared by every row and listener. Each use opens it for read or write just
	 * before one call and closes it right after.
	 */
	SQLiteAdapter dbhandler;
	ProgressDialog progressDialog;
	/**
	 * P_Name is overwritten on each quantity tap with the tapped item's packing, then shown in the
	 * quantity dialog.
	 */
	String P_Name,Gst;
	/**
	 * Caches the child views of an inflated row, so a recycled row is rebound without repeating
	 * the findViewById lookups.
	 */
	static class MessageViewHolder {
		public TextView txt_total,txt_prize;
		public ImageView imgView;
		public TextView txtsrno,txtproductname,txtqty;
		public ImageView imageViewplus,imageViewminus;
		public EditText edt_total;
		public RelativeLayout myLayout;
	}
	public ImageLoader imageLoader;
	/**
	 * The resource id only goes to ArrayAdapter; getView always inflates product_details_grid_item
	 * itself.
	 */
	public Productdetails_Adaptor(Context context, int resource) {
		super(context, resource);
		dbhandler=new SQLiteAdapter(context);
		imageLoader=new ImageLoader(context);
	}
	public void add(productdetails object) {
		itemList.add(object);
		super.add(object);
	}
	public void remove(productdetails object){
		itemList.remove(object);
		super.remove(object);
	}
	public int getCount() {
		return this.itemList.size();
	}
	public productdetails getItem(int index) {
		return (productdetails) this.itemList.get(index);
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		MessageViewHolder viewHolder;
		// Only a fresh row is inflated and has its views looked up; a recycled row brings its
		// holder back through the tag.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext().
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.product_details_grid_item, parent, false);
			viewHolder = new MessageViewHolder();
			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname= (TextView) row.findViewById(R.id.TextView02);
			viewHolder.txtqty=(TextView)row.findViewById(R.id.TextView03);
			viewHolder.txt_total=(TextView)row.findViewById(R.id.TextView04);
			viewHolder.txt_prize=(TextView)row.findViewById(R.id.TextView05);
			viewHolder.edt_total=(EditText)row.findViewById(R.id.edt_total);
			viewHolder.imageViewminus=(ImageView)row.findViewById(R.id.imageViewminus);
			viewHolder.imageViewplus=(ImageView)row.findViewById(R.id.imageViewplus);
			row.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder)row.getTag();
		}
		final productdetails item =  getItem(position);
		// Packing, unit, ndp, mrp per litre and mrp per unit fill the five text views in that
		// order.
		viewHolder.txtsrno.setText(item.getPacking());
		viewHolder.txtproductname.setText(item.getUnit());
		viewHolder.txtqty.setText(item.getNdp());
		viewHolder.txt_total.setText(item.getMrp_ltr());
		viewHolder.txt_prize.setText(item.getMrpunit());
		System.out.println("#######Gst======"+item.getQtyinbox());
		dbhandler.openToRead();
		// qty_From_Cart returns "-1" when the item has no Mix cart row, and then the field falls
		// back to the item's own qty. Otherwise the stored cart quantity wins: cart "4" shows 4
		// even if the item holds 2.
		String result=dbhandler.qty_From_Cart(""+item.getId(),"Mix");
		dbhandler.close();
		if(result.equals("-1")){
			viewHolder.edt_total.setText(""+item.getQty());
		}else{
			viewHolder.edt_total.setText(""+result);
		}
		// Listeners are attached again on every bind, so on a recycled row they act on the holder
		// and item of the current position, not an earlier one.
		final MessageViewHolder holder = viewHolder;
		 viewHolder.imageViewminus.setOnClickListener(new View.OnClickListener() {	
				
				public void onClick(View v) {
					String total=holder.edt_total.getText().toString();
					// Subtracts one. A field of 0 gives -1, which the check below turns into a
					// no-op, so the count never drops under 0.
					int qty= Integer.parseInt(total)-1;
					if(!(""+qty).equals("-1")){
						holder.edt_total.setText(""+qty);
						item.setQty(""+qty);
						// Reaching zero deletes the cart row instead of storing 0. For example 1 →
						// 0 deletes the row, while 3 → 2 updates it to 2.
						if(holder.edt_total.getText().toString().equals("0")){
							dbhandler.openToWrite();
							dbhandler.deleteCart(""+item.getId(),"Mix");
							dbhandler.close();
							System.out.println("## Delete ");
						}else{
							dbhandler.openToWrite();
							dbhandler.update_qty(""+item.getId(),item.getQty(),"Mix");
							dbhandler.close();
							System.out.println("## Update  ");
						}
					}
				}
				
			});
		viewHolder.edt_total.setOnClickListener(new View.OnClickListener() {	
				
				public void onClick(View v) {
					// Opens a title-less dialog showing the packing name and the row's current
					// quantity for editing.
					P_Name = item.getPacking();
					final Dialog dialog = new Dialog(Productdetails_Adaptor.this.getContext());
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.otp_layout);	
					TextView Txt_Pname=(TextView)dialog.findViewById(R.id.Txt_Pname);
					Txt_Pname.setText(P_Name);
					final EditText Qty=(EditText)dialog.findViewById(R.id.editTextotp);
					Qty.setSelection(Qty.getText().length());
					Qty.setText(holder.edt_total.getText().toString());
					Button dialogButton1 = (Button) dialog.findViewById(R.id.btn11);
					Button dialogButton2 = (Button) dialog.findViewById(R.id.btn111);
					// The second button closes the dialog without touching the field or the cart.
					dialogButton2.setOnClickListener(new View.OnClickListener() {	
						
						public void onClick(View v) {
							dialog.dismiss();
						}
						
					});
					dialogButton1.setOnClickListener(new View.OnClickListener() {	
						
						public void onClick(View v) {
							// Empty text shows a toast and resets the field to 0 with no cart
							// change. Non-numeric text shows the same toast and returns early,
							// leaving the dialog open.
							String qtyText=Qty.getText().toString();
							if(!qtyText.equals("")){
								int typedQty;
								try{
									typedQty=Integer.parseInt(qtyText);
								}catch(NumberFormatException e){
									Toast.makeText(Productdetails_Adaptor.this.getContext(),"Please Enter Qty", Toast.LENGTH_SHORT).show();
									return;
								}
								// A positive count is stored on the item and saved.
								// getp_id_From_Cart returns "-1" when no row exists, so a new row
								// is inserted with packing, quantity, mrp per litre and
								// qty-in-box; otherwise only the quantity is updated. Zero or a
								// negative number deletes the row.
								if(typedQty>0){
									item.setQty(""+qtyText);
									dbhandler.openToRead();
									String result=dbhandler.getp_id_From_Cart(""+item.getId(),"Mix");
									dbhandler.close();
									if(result.equals("-1")){
										dbhandler.openToWrite();
										dbhandler.insertCart(item.getId(),item.getPacking(),item.getQty(),item.getMrp_ltr(),"Mix",item.getQtyinbox(),"");
										dbhandler.close();
										System.out.println("## add  qty");
									}else{
										dbhandler.openToWrite();
										dbhandler.update_qty(""+item.getId(),item.getQty(),"Mix");
										dbhandler.close();
										System.out.println("## update qty");
									}										
								}else{
									dbhandler.openToWrite();
									dbhandler.deleteCart(""+item.getId(),"Mix");
									dbhandler.close();
								}
							}else{
								Toast.makeText(Productdetails_Adaptor.this.getContext(),"Please Enter Qty", Toast.LENGTH_SHORT).show();
								holder.edt_total.setText("0");
							}
							// After a valid parse the field shows the text exactly as typed, so a
							// typed -3 is displayed even though its cart row was deleted.
							dialog.dismiss();
							if(!qtyText.equals("")){
							holder.edt_total.setText(""+qtyText);
							}else{
							holder.edt_total.setText("0");	
							}
						}
					});
					dialog.show();
					
				}
				
			});
		viewHolder.imageViewplus.setOnClickListener(new View.OnClickListener() {	
		
			public void onClick(View v) {
					holder.edt_total.getText().toString();
					String total=holder.edt_total.getText().toString();
					// A negative field value is clamped to 0 before adding one: "-2" becomes 1,
					// and "4" becomes 5.
					int qty= Math.max(Integer.parseInt(total),0)+1;
					holder.edt_total.setText(""+qty);
					item.setQty(""+qty);	
					int total1 = Integer.parseInt(holder.edt_total.getText().toString());
					System.out.println("## total "+total1);
					// A negative count in the field is counted from 0, so after +1 this always
					// holds and the existing cart row is checked before inserting.
					if(total1>0){
						dbhandler.openToRead();
							String result=dbhandler.getp_id_From_Cart(""+item.getId(),"Mix");
							dbhandler.close();
							System.out.println("## result "+result);
							if(result.equals("-1")){
								dbhandler.openToWrite();
								dbhandler.insertCart(item.getId(),item.getPacking(),item.getQty(),item.getMrp_ltr(),"Mix",item.getQtyinbox(),"");
								dbhandler.close();
								System.out.println("## add  qty");
								}
							else{
								dbhandler.openToWrite();
								dbhandler.update_qty(""+item.getId(),item.getQty(),"Mix");
								dbhandler.close();
								System.out.println("## update qty");
							}
					}else{
						total1++;
						holder.edt_total.setText(""+total1);
						item.setQty(""+total1);	
						dbhandler.openToWrite();
					       dbhandler.insertCart(item.getId(),item.getPacking(),item.getQty(),item.getMrp_ltr(),"Mix",item.getQtyinbox(),"");
					       dbhandler.close();	
					}	
				}
			});
		return row;
	}

	/**
	 * Shows a popup with the given message that the back key cannot cancel; only its close button
	 * dismisses it.
	 */
	void alertMessage(String msg) {
		final Dialog dialog = new Dialog(Productdetails_Adaptor.this.getContext());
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
}

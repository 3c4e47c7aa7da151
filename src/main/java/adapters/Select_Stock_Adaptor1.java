/*
 * Lists stock items for submission, with a header over the first row and a totals block under the
 * last. The user edits a quantity or removes an item through a small chooser dialog. The adapter
 * keeps its own item list beside ArrayAdapter's, and only that list is counted. The totals are
 * plain quantity times price, with a single tax percentage from the user table added on top; no
 * per-item percentage is applied. Edits and deletions go to the database, after which
 * Activity_Submit_Stock is started again so the list is rebuilt from stored data.
 */
package adapters;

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

import com.solnevo.flyct.greentechlab.Activity_Submit_Stock;
import com.solnevo.flyct.greentechlab.R;

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class Select_Stock_Adaptor1 extends ArrayAdapter {

	/**
	 * Mirror of the items. getCount and getItem read only this list, so add and remove update it
	 * together with ArrayAdapter's storage.
	 */
	private List itemList = new ArrayList();
	private Context activity;

	SQLiteAdapter dbhandler;
	public ImageLoader imageLoader;

	String Taxvalue;

	ProgressDialog progressDialog;
	/**
	 * Tax percentage of the last user row read at inflation; it is used for the tax line of the
	 * totals block.
	 */
	double tax;
	public Select_Stock_Adaptor1(Context context, int textViewResourceId) {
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

	static class MessageViewHolder {
		LinearLayout R33;
		RelativeLayout myLayout;
		LinearLayout R11,R22;
		public TextView txtsrno, txtproductname, txtqty, txt_total, txt_prize,
				tv_update;
		TextView TextView00;

		LinearLayout l7, l5, l6, l4, l8;
		public TextView TextView06, TextView07, TextViewTotal,
				TextViewwithdelivery, TextViewTotalwithdelivery;

	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		// Views are cached in Select_Stock_Adaptor's holder type, so that class's fields decide
		// what each row's tag carries.
		final Select_Stock_Adaptor.MessageViewHolder viewHolder;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.submit_available_stock_list_item, parent,
					false);
			viewHolder = new Select_Stock_Adaptor.MessageViewHolder();

			// Tax settings are read each time a new row is inflated. When several users are
			// stored, the values of the last one stay in the fields.
			dbhandler.openToRead();
			ArrayList<User> userdata = dbhandler.retrieveAllUser();
			for (int i = 0; i < userdata.size(); i++) {
				tax = Double.parseDouble(userdata.get(i).gettax_percentage());
				Taxvalue=userdata.get(i).gettax_name();
				System.out.println("####Taxvalue===" + tax);
			}
			dbhandler.close();
			
			viewHolder.TextView00 = (TextView) row.findViewById(R.id.TextView00);
			// The tax label is set only at inflation. Recycled rows keep that text, which does not
			// depend on the position.
			viewHolder.TextView00.setText(Taxvalue + "  " + new DecimalFormat("##.##").format(tax) + "%");
			
			viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
			viewHolder.txtproductname = (TextView) row
					.findViewById(R.id.TextView02);
			viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
			viewHolder.txt_total = (TextView) row.findViewById(R.id.TextView04);
			viewHolder.txt_prize = (TextView) row.findViewById(R.id.TextView05);
			
			viewHolder.tv_update = (TextView) row.findViewById(R.id.tv_update);
			viewHolder.tv_update.setVisibility(View.GONE);

			viewHolder.TextViewTotal = (TextView) row
					.findViewById(R.id.TextViewTotal12);
			viewHolder.TextViewTotalwithdelivery = (TextView) row
					.findViewById(R.id.TextViewvat);
			viewHolder.TextViewwithdelivery = (TextView) row
					.findViewById(R.id.TextViewGTotal);
			viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
			viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
			viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
			viewHolder.l6 = (LinearLayout) row.findViewById(R.id.r6);
			viewHolder.l8 = (LinearLayout) row.findViewById(R.id.r8);
			row.setTag(viewHolder);
		} else {
			viewHolder = (Select_Stock_Adaptor.MessageViewHolder) row.getTag();
		}

		if (position == 0) {
			viewHolder.l7.setVisibility(View.VISIBLE);

		} else {
			viewHolder.l7.setVisibility(View.GONE);
		}
		final Packages item = getItem(position);

		// The last row recomputes the totals over all items each time it is bound. For items 2 ×
		// 50 and 1 × 30 the sum is 130; at tax 5, vat = 1.3 × 5 = 6.5 and the grand total is
		// 136.5.
		if (position == getCount() - 1) {
			viewHolder.l6.setVisibility(View.VISIBLE);
			viewHolder.l8.setVisibility(View.VISIBLE);
			double total = 0;
			for (int k = 0; k < getCount(); k++) {
				Packages listItem = getItem(k);

				try {
					double aa = Double.parseDouble(listItem.getQty()
							.trim());
					double bb = Double.parseDouble(listItem.getPk_price()
							.trim());
					double a = aa * bb;
					total = total + a;
					System.out.println("");
				} catch (Exception e) {
					total = total + 0;
				}
			}

			// Plain double concatenation prints at least one decimal, for example "130.0 Rs",
			// unlike the DecimalFormat used for the vat line.
			viewHolder.TextViewTotal.setText("" + total + " Rs");

			double vat = (total / 100) * tax; // TAX Calculation


			viewHolder.TextViewwithdelivery.setText("" + vat + " Rs");
			total = total + vat;
			// The view bound to TextViewvat gets the vat rounded to at most two decimals. The view
			// bound to TextViewGTotal, first given the raw vat, ends with the grand total from the
			// next line.
			viewHolder.TextViewTotalwithdelivery.setText(""+ new DecimalFormat("##.##").format(vat)+" Rs.");
			viewHolder.TextViewwithdelivery.setText("" + total + " Rs");
		} else {
			viewHolder.l6.setVisibility(View.GONE);
			viewHolder.l8.setVisibility(View.GONE);
		}

		viewHolder.txtsrno.setText("" + (position + 1));
		viewHolder.txtproductname.setText("" + item.getPk_name());
		viewHolder.txtqty.setText("" + item.getQty());
		viewHolder.txt_prize.setText("" + item.getPk_price());

		// The row total is qty times price with no tax, printed as a raw double, for example
		// "100.0".
		try {
			double aa = Double.parseDouble(item.getQty().trim());
			double bb = Double.parseDouble(item.getPk_price().trim());
			double a = aa * bb;
			// If parsing fails, the row total is cleared.
			viewHolder.txt_total.setText("" + a);
		} catch (Exception e) {
			viewHolder.txt_total.setText("");
		}

		if (position == getCount() - 1) {

		}

		viewHolder.txtqty.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		// Opens a chooser dialog: btn111 leads to the quantity editor and btn112 to the delete
		// confirmation. Each button closes the chooser after opening the next dialog.
		viewHolder.tv_update.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				final Dialog dialog = new Dialog(getContext());

				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.layout);
				Button dialogButton1 = (Button) dialog.findViewById(R.id.btn111);
				Button dialogButton2 = (Button) dialog.findViewById(R.id.btn112);

				dialogButton1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						alert(item.getPk_id());
						System.out.println("#####id======" + item.getPk_id());
						dialog.dismiss();
					}
				});
				dialogButton2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						alert(item.getPk_id(),item.getPk_desc());
						dialog.dismiss();
					}
				});

				dialog.show();

			}
		});

		return row;
	}
	/**
	 * Quantity editor with no prefill and no cancel button. Every press of btn11 closes the
	 * dialog, so after an empty or non-positive entry the toast appears and the editor must be
	 * opened again. Valid text is stored as typed, together with "Mix", and then
	 * Activity_Submit_Stock is started without finishing the current activity.
	 */
	void alert(final int Pk_id) {
		final Dialog dialog = new Dialog(this.getContext());

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.otp_layout);

		final EditText qtyInput = (EditText) dialog.findViewById(R.id.editTextotp);
	
		final Button dialogButton = (Button) dialog.findViewById(R.id.btn11);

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

						Intent i = new Intent(getContext(),
								Activity_Submit_Stock.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						getContext().startActivity(i);
					} else {
						Toast.makeText(getContext(), "Please Enter Qty > 0",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(getContext(),
							"Please Enter Qty", Toast.LENGTH_SHORT)
							.show();
				}

				dialog.dismiss();
			}
		});

		dialog.show();

	}
	/**
	 * Asks for confirmation, then removes the cart row that matches both the id and the
	 * description. The cart total is read before and after the delete only for logging.
	 * Activity_Submit_Stock is then started again, and the current activity is not finished.
	 */
	private void alert(final int Pk_id,final String desc) {

		android.app.AlertDialog.Builder myAlertDialog = new android.app.AlertDialog.Builder(
				getContext());

		myAlertDialog.setTitle("Delete");

		myAlertDialog.setMessage("Do you want to Delete Item from Cart?");

		myAlertDialog.setPositiveButton("Yes",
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
				
            Intent i = new Intent(getContext(), Activity_Submit_Stock.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        	getContext().startActivity(i);
            }

		});

		myAlertDialog.setNegativeButton("No",
            new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

            }
		});
		
		myAlertDialog.show();
		
	}

}

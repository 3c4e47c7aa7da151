/*
 * Shows a product list with serial number, name, quantity and rate, plus a per-row amount equal to
 * rate times quantity. Under the last row it adds a grand total over all rows. The four lists are
 * parallel, and the row count comes from product_srno_list.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class View_Offline_Adapter extends BaseAdapter {
	private LayoutInflater inflater = null;

	private ArrayList<String> product_srno_list;
	private ArrayList<String> product_name_list;
	private ArrayList<String> product_quantity_list;
	private ArrayList<String> product_rate_list;

	private Activity activity;

	public View_Offline_Adapter(Activity a,
			ArrayList<String> product_srno_list,
			ArrayList<String> product_name_list,
			ArrayList<String> product_quantity_list,
			ArrayList<String> product_rate_list)

	{

		activity = a;

		this.product_srno_list = product_srno_list;
		this.product_name_list = product_name_list;
		this.product_quantity_list = product_quantity_list;
		this.product_rate_list = product_rate_list;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return product_srno_list.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		LinearLayout linearLayout;
		View vi = convertView;
		// Recycled rows are reused, which is why the total row's visibility is set explicitly on
		// both paths below.
		if (convertView == null) {

			vi = inflater.inflate(R.layout.list, null);
		}

		linearLayout = (LinearLayout) vi.findViewById(R.id.r10);

		TextView Txt_Srno = (TextView) vi.findViewById(R.id.TextView01);
		TextView Texttotal = (TextView) vi.findViewById(R.id.Texttotal);
		TextView Txt_Productname = (TextView) vi.findViewById(R.id.TextView02);
		TextView Txt_Quantityname = (TextView) vi.findViewById(R.id.TextView03);
		TextView Txt_Rate = (TextView) vi.findViewById(R.id.TextView05);
		TextView Txt_Total = (TextView) vi.findViewById(R.id.TextView04);

		Txt_Srno.setText(""+product_srno_list.get(position) );

		Txt_Productname.setText("" + product_name_list.get(position));
		Txt_Quantityname.setText("" + product_quantity_list.get(position));
		Txt_Rate.setText("" + product_rate_list.get(position));
		
		// These parses are not guarded, so a rate or quantity that is not a number throws
		// NumberFormatException out of getView; for example rate "12.5" and quantity "4" give
		// 50.0, displayed as "50.0".
		double rate=Double.parseDouble(product_rate_list.get(position));
		double qty=Double. parseDouble(product_quantity_list.get(position));
		double subtotal= rate*qty;
		Txt_Total.setText("" +subtotal);
		
		// the grand total row is shown only under the last item
		if (position == getCount() - 1) {

			linearLayout.setVisibility(View.VISIBLE);
		} else {

			linearLayout.setVisibility(View.GONE);
		}
		
		
		 // The grand total is recomputed over every row on each getView call, though it is visible
		 // only on the last row; rows (rate 10, qty 2) and (rate 5, qty 3) sum to 35.0, shown as
		 // "35.0 Rs.".
		 double total = 0.0;
		for(int k=0;k<product_srno_list.size();k++)
		{
			
		
		// Inside this loop a row that fails to parse adds 0.0 instead of aborting the sum.
		try {
			double rate1=Double.parseDouble(product_rate_list.get(k));
			double qty1=Double. parseDouble(product_quantity_list.get(k));
			double subtotal1= rate1*qty1;
			
			 total = total + subtotal1;	
			
			System.out.println("Totalamount"+total);
			
			System.out.println("");
			
		} catch (Exception e) {
			 total = total+0.0;
		}
		}
		
		Texttotal.setText("" +total+" Rs.");

		return vi;
	}

}

/*
 * Feeds a list of stock rows, each showing one Packages item's name and picture. getView inflates
 * or recycles an available_stock_row, binds the name, runs a cart quantity query for the package
 * through SQLiteAdapter, and attaches two click handlers that start different stock detail screens
 * with the same four extras. makeImageRequest then hands the picture URL to the app-wide Volley
 * ImageLoader, which fills the ImageView asynchronously.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Cache;
import com.solnevo.flyct.greentechlab.Activity_Stockdetails;
import com.solnevo.flyct.greentechlab.Activity_Stockdetails1;
import com.solnevo.flyct.greentechlab.AppController;
import com.solnevo.flyct.greentechlab.R;

import database.Packages;
import database.SQLiteAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

/**
 * Keeps its own list of Packages next to ArrayAdapter's storage. getCount and getItem read only
 * itemList, so items must go in through add(Packages) to appear.
 */
public class Available_Stock_Adapter extends ArrayAdapter {
	private List itemList = new ArrayList();
	private Context activity;
	ProgressDialog progressDialog;
	public ImageLoader imageLoader;
	SQLiteAdapter dbhandler;
	public Available_Stock_Adapter(Context context, int iResourceId) {
		super(context, iResourceId);
		imageLoader = new ImageLoader(context);
		// One SQLiteAdapter serves every row; each bind opens it for reading and closes it again,
		// so nothing stays open between rows.
		dbhandler = new SQLiteAdapter(context);
	}

	public void add(Packages item) {
		itemList.add(item);
		// ArrayAdapter.add also calls notifyDataSetChanged by default, which refreshes the list
		// after itemList grows.
		super.add(item);
	}

	public int getCount() {
		return this.itemList.size();
	}

	public Packages getItem(int index) {
		return (Packages) this.itemList.get(index);
	}

	/**
	 * A new row is inflated and its views are cached in a MessageViewHolder tag, and a recycled
	 * row reuses that holder. Text, listeners and image are all set again on every call because a
	 * recycled row still shows its previous position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.available_stock_row, parent, false);
			viewHolder = new MessageViewHolder();
			viewHolder.txttitle = (TextView) row.findViewById(R.id.txttitle);
			viewHolder.imgView = (ImageView) row.findViewById(R.id.imageView1);
			viewHolder.imageView2 = (ImageView) row
					.findViewById(R.id.imageView2);

			row.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}
		final Packages item = getItem(position);
		viewHolder.txttitle.setText("" + item.getPk_name());

		// The query runs synchronously on the calling thread for every bind, keyed by the package
		// id as text and the type "Mix".
		dbhandler.openToRead();
		dbhandler.qty_From_Cart("" + item.getPk_id(),
				"Mix");
		dbhandler.close();
		
	// Both listeners capture the final item, so a click sends the package bound in this call;
	// rebinding a recycled row replaces them.
	viewHolder.txttitle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(getContext(), Activity_Stockdetails1.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("product_id", "" + item.getPk_id());
				i.putExtra("product_name", "" + item.getPk_name());
				i.putExtra("product_desc", "" + item.getPk_desc());
				i.putExtra("product_url", "" + item.getPk_image());
				getContext().startActivity(i);
			}
		});
	
		// The second image opens Activity_Stockdetails, while the title opens
		// Activity_Stockdetails1; the extras are identical.
		viewHolder.imageView2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getContext(), Activity_Stockdetails.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("product_id", "" + item.getPk_id());
				i.putExtra("product_name", "" + item.getPk_name());
				i.putExtra("product_desc", "" + item.getPk_desc());
				i.putExtra("product_url", "" + item.getPk_image());
				getContext().startActivity(i);
				
			}
		});
		
		makeImageRequest(item.getPk_image(), viewHolder.imgView);
		
		return row;
	}

	/**
	 * The listener shows ico_loading until the response arrives and picture if the request fails;
	 * the bitmap is set later, when the response comes in.
	 */
	private void makeImageRequest(String url, ImageView img) {

		com.android.volley.toolbox.ImageLoader imageloader = AppController.getInstance().getImageLoader();
		imageloader.get(url, com.android.volley.toolbox.ImageLoader.getImageListener(img,
				R.drawable.ico_loading, R.drawable.picture));

		Cache cache = AppController.getInstance().getRequestQueue().getCache();

		Cache.Entry entry = cache.get(url);
		if (entry != null) {
			try {

				new String(entry.data, "UTF-8");

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	static class MessageViewHolder {
		public TextView txttitle;
		public ImageView imgView;
		public ImageView imageView2,imageView3;
		RelativeLayout myLayout;

	}

}

/*
 * Displays notifications as rows of text, date and an image, and opens the image full screen when
 * it is tapped. Items enter through add, which fills both noticeList and the superclass, while
 * getCount and getItem read noticeList alone. For each row, getView binds the text and then
 * makeImageRequest loads the picture through the app's shared Volley image loader. It keeps the
 * request handle in the ImageView's tag so a recycled row can cancel its earlier load.
 */
package adapters;

import android.annotation.SuppressLint;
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

import classes.myAllNotification;

import com.android.volley.Cache;
import com.solnevo.flyct.greentechlab.Activity_View_Image;
import com.solnevo.flyct.greentechlab.AppController;
import com.solnevo.flyct.greentechlab.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class Notification_Adaptor extends ArrayAdapter {

	private List noticeList = new ArrayList();
	
	private Context activity;
	ProgressDialog progressDialog;
	public ImageLoader imageLoader;
	public Notification_Adaptor(Context context, int iResourceId) {
		super(context, iResourceId);
		
		
		imageLoader = new ImageLoader(context);
	}

	
	/**
	 * The superclass add also notifies the attached list by default, so new rows appear without a
	 * separate refresh.
	 */
	public void add(myAllNotification message) {
		noticeList.add(message);
		super.add(message);
	}

	public int getCount() {
		return this.noticeList.size();
	}

	public myAllNotification getItem(int index) {
		// Throws IndexOutOfBoundsException outside 0..getCount()-1.
		return (myAllNotification) this.noticeList.get(index);
	}

	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		MessageViewHolder viewHolder;
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.notification_row, parent, false);

			viewHolder = new MessageViewHolder();

			viewHolder.txtnotice = (TextView) row.findViewById(R.id.txtnotice);
			viewHolder.txt_date = (TextView) row.findViewById(R.id.txt_date);
			viewHolder.img=(ImageView)row.findViewById(R.id.img_notify);

			row.setTag(viewHolder);

		} else {
			viewHolder = (MessageViewHolder) row.getTag();
		}

		final myAllNotification notification = getItem(position);
		
		// Concatenating with "" shows a null value as the text "null" instead of throwing.
		viewHolder.txtnotice.setText(""+notification.getNotification());

		viewHolder.txt_date.setText("" + notification.getNoticeDate());

		// Tapping the image opens it full screen
		viewHolder.img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getContext(),Activity_View_Image.class);
				// The image URL is passed as the "Image" extra for Activity_View_Image to load.
				intent.putExtra("Image", notification.getImage());
				getContext().startActivity(intent);
			}
		});
		
		makeImageRequest(notification.getImage(),viewHolder.img);

		return row;
	}

	/**
	 * Starts a load for url into img; the Volley listener shows ico_loading while it is pending
	 * and picture if it fails.
	 */
	private void makeImageRequest(String url, ImageView img) {

		com.android.volley.toolbox.ImageLoader volleyImageLoader=AppController.getInstance().getImageLoader();
		// The tag holds the ImageContainer from this view's last load, so a row recycled for a new
		// position cancels the load started for its old one.
		Object previous = img.getTag();
		if (previous instanceof com.android.volley.toolbox.ImageLoader.ImageContainer) {
			((com.android.volley.toolbox.ImageLoader.ImageContainer) previous).cancelRequest();
		}
		img.setTag(volleyImageLoader.get(url, com.android.volley.toolbox.ImageLoader.getImageListener(img, R.drawable.ico_loading,R.drawable.picture)));
		
		 Cache cache = AppController.getInstance().getRequestQueue().getCache();
		 Cache.Entry entry = cache.get(url);
		 if(entry!=null){
		try
		 {
		 
		 new String(entry.data, "UTF-8");
		 }
		catch (UnsupportedEncodingException e)
		 {
		 e.printStackTrace();
		 }
		 
		 }
		
	}

	/**
	 * Stored as each row's tag so a recycled row reuses its views without findViewById.
	 */
	static class MessageViewHolder {

		RelativeLayout myLayout;
		TextView txtnotice,txt_date;
		ImageView img;
		

	}

	
}

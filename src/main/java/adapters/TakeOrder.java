/*
 * Shows Packages rows in take_order_row views, each with the product name and an image loaded by
 * Glide. Rows enter through add; getView binds each one through a MessageViewHolder stored as the
 * view tag, runs a cart lookup for the product under "Mix" with the database opened and closed
 * around it, and wires the title and second image to open Activity_Productdetails for that
 * product. The constructor's context must be an Activity, because both taps cast it and call
 * finish.
 */
package adapters;

import android.app.Activity;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnevo.flyct.greentechlab.Activity_Productdetails;
import com.solnevo.flyct.greentechlab.AppController;
import com.solnevo.flyct.greentechlab.R;

import database.Packages;
import database.SQLiteAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

/**
 * ArrayAdapter over Packages rows. getCount and getItem read itemList, not the base adapter's
 * list.
 */
public class TakeOrder extends ArrayAdapter {

    private List itemList = new ArrayList();

    public ImageLoader imageLoader;
    private Context activity;
    ProgressDialog progressDialog;
    SQLiteAdapter dbhandler;

    /**
     * One lazyload ImageLoader and one SQLiteAdapter are created per adapter, and the
     * SQLiteAdapter is reused for every row's lookup.
     */
    public TakeOrder(Context context, int iResourceId) {
        super(context, iResourceId);


        imageLoader = new ImageLoader(context);
        dbhandler = new SQLiteAdapter(context);
    }


    /**
     * Adds the row to both itemList and the base list. They stay in step only while rows arrive
     * through this method.
     */
    public void add(Packages item) {
        itemList.add(item);
        super.add(item);
    }


    public int getCount() {
        return this.itemList.size();
    }


    public Packages getItem(int index) {

        // index must be below getCount; the cast holds because itemList is private and written
        // only by add(Packages).
        return (Packages) this.itemList.get(index);
    }


    public View getView(int position, View convertView, ViewGroup parent) {


        View row = convertView;

        final MessageViewHolder viewHolder;
        // The holder is made once per inflated row and kept as its tag, so recycled rows skip the
        // findViewById calls.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.take_order_row, parent, false);
            viewHolder = new MessageViewHolder();


            viewHolder.txttitle = (TextView) row.findViewById(R.id.txttitle);
            viewHolder.imgView = (ImageView) row.findViewById(R.id.imageView1);
            viewHolder.imageView2 = (ImageView) row.findViewById(R.id.imageView2);
            row.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) row.getTag();
        }


        final Packages item = getItem(position);


        // The "" + prefix turns a null name into the text "null" rather than passing null.
        viewHolder.txttitle.setText("" + item.getPk_name());

        // The read handle is opened for this one lookup and closed right after, once per bound row
        // on the main thread.
        dbhandler.openToRead();


        dbhandler.qty_From_Cart("" + item.getPk_id(), "Mix");


        dbhandler.close();

        // item is final, so the click opens the product bound here even after the view is
        // recycled.
        viewHolder.txttitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each extra is a string built with "" +, so a null description, for instance,
                // arrives as the text "null".
                Intent i = new Intent(getContext(), Activity_Productdetails.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("product_id", "" + item.getPk_id());
                i.putExtra("product_name", "" + item.getPk_name());
                i.putExtra("product_desc", "" + item.getPk_desc());
                i.putExtra("product_url", "" + item.getPk_image());
                // The current Activity is finished after the new one starts, so getContext must
                // return an Activity or the cast throws ClassCastException.
                getContext().startActivity(i);
                ((Activity) getContext()).finish();
            }
        });

        viewHolder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getContext(), Activity_Productdetails.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("product_id", "" + item.getPk_id());
                i.putExtra("product_name", "" + item.getPk_name());
                i.putExtra("product_desc", "" + item.getPk_desc());
                i.putExtra("product_url", "" + item.getPk_image());
                getContext().startActivity(i);
                ((Activity) getContext()).finish();

            }
        });

        // Glide shows a half-size thumbnail first, cross-fades to the full image and caches both
        // source and resized result on disk; a recycled imgView receives this row's image.
        Glide.with(getContext())
                .load(item.getPk_image())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.imgView);

        return row;
    }

    /**
     * Requests the url through the app-wide Volley ImageLoader, showing ico_loading while loading
     * and picture on error, then reads any cached entry for the url as UTF-8 text.
     */
    private void makeImageRequest(String url, ImageView img) {

        com.android.volley.toolbox.ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        imageLoader.get(url,
                com.android.volley.toolbox.ImageLoader.getImageListener(img,
                        R.drawable.ico_loading, R.drawable.picture));

        Cache cache = AppController.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if (entry != null) {
            try {
                String data = new String(entry.data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * getView fills txttitle, imgView and imageView2; the remaining fields are left null.
     */
    static class MessageViewHolder {

        TextView txttitle;
        ImageView imageView3, imageView2;
        ImageView imgView;
        RelativeLayout myLayout;
    }
}

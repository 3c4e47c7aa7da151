/*
 * Shows product packages as list rows, each with name, description, price, image and an editable
 * quantity, and keeps a local SQLite cart in step with that quantity under the "Mix" type.
 * Packages go in through add, and getCount and getItem read the adapter's own itemList. getView
 * reuses rows through a view holder, fills them from the package, and reads any quantity already
 * in the cart. It then wires the click handlers: the title and second image open other screens,
 * while the minus, plus and add-to-cart controls change the quantity and write it to the cart.
 * Every database call is wrapped in its own open and close of the shared handler.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Cache;
import com.solnevo.flyct.greentechlab.Activity_Productdetails;
import com.solnevo.flyct.greentechlab.Activity_desc;
import com.solnevo.flyct.greentechlab.AppController;
import com.solnevo.flyct.greentechlab.R;
import com.squareup.picasso.Picasso;

import database.Cart;
import database.Packages;
import database.SQLiteAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class AllProduct_Adaptor extends ArrayAdapter {
    public ImageLoader imageLoader;
    /**
     * One SQLite handler for the adapter, opened and closed around each cart query or write in
     * getView and its click handlers.
     */
    SQLiteAdapter dbhandler;
    /**
     * Backing list for getCount and getItem, so only packages added through add(Packages) are
     * counted and shown.
     */
    private List itemList = new ArrayList();
    private Context activity;
    ProgressDialog progressDialog;

    public AllProduct_Adaptor(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        imageLoader = new ImageLoader(context);
        dbhandler = new SQLiteAdapter(context);
    }


    /**
     * Stores the package in itemList and also in the base adapter, so both lists stay the same
     * length.
     */
    public void add(Packages object) {
        itemList.add(object);
        super.add(object);
    }


    @Override
    public int getCount() {
        return this.itemList.size();
    }

    @Override
    public Packages getItem(int index) {
        // The cast relies on add accepting only Packages, and an index outside 0..getCount()-1
        // throws from the list.
        return (Packages) this.itemList.get(index);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final MessageViewHolder viewHolder;
        // Inflates the row and looks up its views only when there is no recycled row, then keeps
        // the holder in the row's tag for later reuse.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.allproduct_adaptor_row, parent, false);
            viewHolder = new MessageViewHolder();
            viewHolder.txttitle = (TextView) row.findViewById(R.id.txttitle);
            viewHolder.txtdesc = (TextView) row.findViewById(R.id.txtdesc);
            viewHolder.txtoffer = (TextView) row.findViewById(R.id.txtoffer);
            viewHolder.txt_price = (TextView) row.findViewById(R.id.txt_price);
            viewHolder.imgView = (ImageView) row.findViewById(R.id.imageView1);
            viewHolder.imageView3 = (ImageView) row.findViewById(R.id.imageView3);
            viewHolder.txtAddCart = (TextView) row.findViewById(R.id.btnaddtocart);
            viewHolder.imageView2 = (ImageView) row.findViewById(R.id.imageView2);
            viewHolder.imageViewminus = (ImageView) row.findViewById(R.id.imageViewminus);
            viewHolder.imageViewplus = (ImageView) row.findViewById(R.id.imageViewplus);
            viewHolder.edt_total = (EditText) row.findViewById(R.id.edt_total);
            row.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) row.getTag();

        }
        final Packages item = getItem(position);

        // The name is parsed as HTML so markup in it is rendered, and concatenating with "" turns
        // a null name into the text "null" rather than throwing.
        viewHolder.txttitle.setText(Html.fromHtml("" + item.getPk_name()));
        viewHolder.txtdesc.setText("" + item.getPk_desc());
        viewHolder.txt_price.setText("" + item.getPk_price());

        // Looks up the cart quantity for this package id under the "Mix" type so a recycled row
        // shows the cart's value and not a stale one.
        dbhandler.openToRead();
        String result =
                dbhandler.qty_From_Cart("" + item.getPk_id(), "Mix");
        dbhandler.close();

        // "-1" means the product is not in the cart yet, so show the package's own quantity
        if (result.equals("-1")) {
            viewHolder.edt_total.setText("" + item.getQty());
        } else {
            viewHolder.edt_total.setText("" + result);
        }

        // Picasso loads the image asynchronously into the holder's view, so each rebind of a
        // recycled row starts a fresh load for the new package.
        Picasso.with(getContext()).load(item.getPk_image())
                .into(viewHolder.imgView);

        System.out.println("####Image path===" + item.getPk_image());


        // Starts the description screen and passes the package id as a string extra.
        viewHolder.txttitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getContext(),
                        Activity_desc.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("product_id", "" + item.getPk_id());
                getContext().startActivity(i);
            }
        });

        viewHolder.imageViewminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String total = viewHolder.edt_total.getText().toString();
                // An editable field that is empty or not a whole number counts as 0.
                int qty = parseQty(total);
                // For example, "3" becomes 2 and is saved, while "0" or empty text becomes -1 and
                // the click changes nothing.
                qty = qty - 1;
                if (!("" + qty).equals("-1")) {
                    viewHolder.edt_total.setText("" + qty);
                    item.setQty(qty + "");


                    // When the count reaches zero the package's cart row is deleted, and otherwise
                    // the new quantity replaces the stored one.
                    if (viewHolder.edt_total.getText().toString().equals("0")) {
                        dbhandler.openToWrite();
                        dbhandler.deleteCart("" + item.getPk_id(), "Mix");
                        dbhandler.close();
                        System.out.println("## Delete ");

                    } else {

                        dbhandler.openToWrite();
                        dbhandler.update_qty("" + item.getPk_id(), item.getQty(), "Mix");
                        dbhandler.close();
                        System.out.println("## Update  ");
                    }
                }
            }
        });

        viewHolder.imageViewplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                viewHolder.edt_total.getText().toString();
                String total = viewHolder.edt_total.getText().toString();
                int qty = parseQty(total);
                // Empty or non-numeric text counts as 0, so the first press shows 1.
                qty = qty + 1;
                viewHolder.edt_total.setText("" + qty);
                item.setQty(qty + "");


                int total1 = Integer.parseInt(viewHolder.edt_total.getText().toString());
                System.out.println("## total " + total1);

                // The count is usually positive here, because the field value plus one is zero or
                // less only when a negative number was typed.
                if (total1 > 0) {
                    dbhandler.openToRead();
                    String result =
                            dbhandler.getp_id_From_Cart("" + item.getPk_id(), "Mix");

                    dbhandler.close();
                    System.out.println("## result " + result);


                    // When the package has no cart row, nothing is written, so only the field and
                    // the item's quantity change. An existing row gets the new quantity.
                    if (result.equals("-1")) {
                        dbhandler.openToWrite();
                        dbhandler.close();
                        System.out.println("## add  qty");

                    } else {
                        dbhandler.openToWrite();
                        dbhandler.update_qty("" + item.getPk_id(), item.getQty(), "Mix");
                        dbhandler.close();
                        System.out.println("## update qty");
                    }
                } else {
                    total1 = total1 + 1;
                    viewHolder.edt_total.setText("" + total1);
                    item.setQty(total1 + "");

                    dbhandler.openToWrite();
                    dbhandler.insertCart(item.getPk_id(), item.getPk_name(), item.getQty(), item.getPk_price(), "Mix", "", "");
                    dbhandler.close();
                }
            }
        });

        // Opens the details screen with the package's id, name, description and image URL as
        // string extras.
        viewHolder.imageView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(getContext(),
                        Activity_Productdetails.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("product_id", "" + item.getPk_id());
                i.putExtra("product_name", "" + item.getPk_name());
                i.putExtra("product_desc", "" + item.getPk_desc());
                i.putExtra("product_url", "" + item.getPk_image());
                getContext().startActivity(i);
            }
        });


        viewHolder.txtAddCart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the typed quantity, and empty or non-numeric text counts as 0, which takes
                // the else branch below.
                int total1 = parseQty(viewHolder.edt_total.getText().toString());
                System.out.println("## total " + total1);

                if (total1 > 0) {
                    item.setQty(total1 + "");
                    System.out.println("## item.getPk_id() " + item.getPk_id());

                    // Prints every cart row's product id and total to standard output, and the
                    // cart is not changed.
                    dbhandler.openToRead();
                    ArrayList<Cart> list = dbhandler.retrieveAllCart();
                    for (int i = 0; i < list.size(); i++) {
                        String p_id = list.get(i).getP_id();
                        String total2 = list.get(i).getPtotal();

                        System.out.println("## aa" + p_id);
                        System.out.println("## aa " + total2);
                    }
                    dbhandler.close();
                    dbhandler.openToRead();
                    // A result of "-1" means no cart row exists for this id and type, so a new row
                    // is inserted. Otherwise the stored quantity is overwritten with the field's
                    // value, not added to it.
                    String result =
                            dbhandler.getp_id_From_Cart("" + item.getPk_id(), "Mix");

                    dbhandler.close();
                    System.out.println("## result " + result);


                    if (result.equals("-1")) {
                        dbhandler.openToWrite();
                        dbhandler.insertCart(item.getPk_id(), item.getPk_name(), item.getQty(), item.getPk_price(), "Mix", "", "");
                        dbhandler.close();
                        System.out.println("## add  qty");

                    } else {
                        dbhandler.openToWrite();
                        dbhandler.update_qty("" + item.getPk_id(), item.getQty(), "Mix");
                        dbhandler.close();
                        System.out.println("## update qty");
                    }
                } else {
                    total1 = total1 + 1;
                    viewHolder.edt_total.setText("" + total1);
                    item.setQty(total1 + "");

                    dbhandler.openToRead();
                    String result =
                            dbhandler.getp_id_From_Cart("" + item.getPk_id(), "Mix");

                    dbhandler.close();
                    System.out.println("## result " + result);


                    if (result.equals("-1")) {
                        dbhandler.openToWrite();
                        dbhandler.insertCart(item.getPk_id(), item.getPk_name(), item.getQty(), item.getPk_price(), "Mix", "", "");
                        dbhandler.close();
                        System.out.println("## add  qty");

                    } else {
                        dbhandler.openToWrite();
                        dbhandler.update_qty("" + item.getPk_id(), item.getQty(), "Mix");
                        dbhandler.close();
                        System.out.println("## update qty");
                    }

                }
            }
        });

        return row;
    }

    /** A quantity field's whole number; empty or other text counts as 0. */
    static int parseQty(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Loads the URL through the app-wide Volley image loader, showing ico_loading until the image
     * arrives and picture if the request fails. It then reads any cached entry for the URL and
     * decodes its bytes as UTF-8 into a local string.
     */
    private void makeImageRequest(final String url, final ImageView imageView) {
        {


            com.android.volley.toolbox.ImageLoader imageLoader = AppController.getInstance()
                    .getImageLoader();

            imageLoader.get(url, com.android.volley.toolbox.ImageLoader.getImageListener(imageView,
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

    }


    /**
     * Holds the views found once per inflated row, so rebinding a recycled row skips the
     * findViewById lookups. The click handlers capture this holder to read and write the quantity
     * field.
     */
    static class MessageViewHolder {

        TextView txttitle, txtdesc, txtoffer, txt_price, txtAddCart;
        ImageView imgView, imageView2, imageViewminus, imageViewplus, imageView3;
        EditText edt_total;

        RelativeLayout myLayout;
    }


}

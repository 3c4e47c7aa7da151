/*
 * An array adapter that renders a read-only juice order as numbered rows, each showing name,
 * "qty*price" and the line amount. The first row reveals the header section (l7) and the last row
 * reveals the footer (l4), where a grand total is recomputed from every item on each render of
 * that row. Items must go in through add(Juices), because getCount and getItem read only the
 * private itemList. Arithmetic is in whole ints, and any item whose quantity or price fails to
 * parse contributes zero rather than stopping the list.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import database.Juices;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class SelectJuice_Adaptor extends ArrayAdapter {

    /**
     * Backing list for count and lookup; the superclass list is kept in step by add but never read
     * here.
     */
    private List itemList = new ArrayList();
    private Context activity;
    ProgressDialog progressDialog;

    public SelectJuice_Adaptor(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        imageLoader = new ImageLoader(context);
    }

    /**
     * Adds to both itemList and the superclass list. getCount and getItem read only itemList,
     * so an item added any other way is not shown.
     */
    public void add(Juices item) {
        itemList.add(item);
        super.add(item);
    }

    public int getCount() {
        return itemList.size();
    }

    public Juices getItem(int index) {
        return (Juices) itemList.get(index);
    }

    public View getView(int position, View convertView, final ViewGroup parent) {

        Juices item;
        View row = convertView;
        MessageViewHolder viewHolder;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.confirm_product_list_item, parent, false);
            viewHolder = new MessageViewHolder();

            viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
            viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
            viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
            viewHolder.txt_total = (TextView) row.findViewById(R.id.TextView04);

            viewHolder.TextViewTotal = (TextView) row.findViewById(R.id.TextViewTotal);

            viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
            viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
            viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);

            row.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) row.getTag();
        }

        // Views are recycled, so both branches must set visibility, or a reused first row would
        // leak its header into another position.
        if (position == 0) viewHolder.l7.setVisibility(View.VISIBLE);
        else
            viewHolder.l7.setVisibility(View.GONE);

        // Only the last row carries the total, so with a single item that row shows both header
        // and footer.
        if (position == getCount()-1) {
            viewHolder.l4.setVisibility(View.VISIBLE);
            int total = 0;
            // Sums qty times price over every item, e.g. ("2","40") and ("1","15") give 80 + 15 =
            // 95, shown as "Total Cost:95 Rs".
            for (int k = 0; k < getCount(); k++) {
                Juices listItem = getItem(k);
                try {
                    int aa = Integer.parseInt(listItem.getQty().trim());
                    int bb = Integer.parseInt(listItem.getJ_prize().trim());
                    int a = aa*bb;

                    total = total + a;

                    System.out.println("");
                } catch (Exception e) {
                    int a = 0;
                    total = total + a;
                }
            }

            viewHolder.TextViewTotal.setText("Total Cost:" + total+" Rs");
        } else {
            viewHolder.l4.setVisibility(View.GONE);
            // Cleared so a recycled row that was once last does not keep a stale total.
            viewHolder.TextViewTotal.setText("");
        }


        item = getItem(position);

        // Serial numbers are one-based, so position 0 shows "1".
        viewHolder.txtsrno.setText("" + (position + 1));
        viewHolder.txtproductname.setText("" + item.getJ_name());
        viewHolder.txtqty.setText(item.getQty() + "*" + item.getJ_prize());

        // The line amount repeats the footer's per-item product; "3" and "20" show "60", and a
        // parse failure shows "0".
        try {
            int aa = Integer.parseInt(item.getQty().trim());
            int bb = Integer.parseInt(item.getJ_prize().trim());
            int a = aa*bb;

            viewHolder.txt_total.setText(""+a);
        } catch (Exception e) {
            viewHolder.txt_total.setText("0");
        }

        return row;
    }

    public ImageLoader imageLoader;

    static class MessageViewHolder {
        TextView txtsrno, txtproductname,  txt_total, TextViewTotal, txtqty;
        RelativeLayout myLayout;
        LinearLayout l7, l4, l5;
    }
}

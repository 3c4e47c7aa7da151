/*
 * Shows the products of one order as rows with serial number, name, discount and GST percents,
 * quantity, price and a line total, with an extra totals section on the last row. Items enter
 * through add(Packages), which keeps itemList in step with ArrayAdapter's storage, and itemList
 * drives getCount and getItem. A line total is quantity times price, reduced by the discount
 * percent and then raised by the GST percent. The totals section sums these over all items and
 * deducts a percentage taken from getPk_id of the last item that parsed.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import database.Packages;
import database.SQLiteAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

// This Adaptor is used for displaying order Details in My Order
public class My_Order_Details_Adaptor extends ArrayAdapter {
    String Discount;
    String Taxvalue;
    /**
     * Holds the rows that getCount and getItem report; inherited methods such as clear or the
     * plain add(Object) change only ArrayAdapter's own list, not this one.
     */
    private List itemList = new ArrayList();
    private Context activity;
    ProgressDialog progressDialog;
    /**
     * Set from getPk_id of each item that parses in the totals loop, so it ends with the last such
     * item's value and keeps it across later binds.
     */
    int tax;
    public ImageLoader imageLoader;
    SQLiteAdapter dbhandler;


    /**
     * The layout id only goes to ArrayAdapter; getView always inflates
     * my_order_details_product_list_item instead.
     */
    public My_Order_Details_Adaptor(Context context, int message_list_item) {
        super(context, message_list_item);
        imageLoader = new ImageLoader(context);
        dbhandler = new SQLiteAdapter(context);


    }

    /**
     * Adds to both lists so that ArrayAdapter's storage and itemList stay the same length.
     */
    public void add(Packages object) {
        itemList.add(object);
        super.add(object);
    }

    public int getCount() {
        return this.itemList.size();
    }

    public Packages getItem(int index) {
        return (Packages) this.itemList.get(index);
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        View view = row;
        MessageViewHolder viewHolder;
        // Views are looked up once per new row and cached in a holder stored as the row's tag;
        // recycled rows take the holder back from the tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.my_order_details_product_list_item, parent, false);

            viewHolder = new MessageViewHolder();
            viewHolder.Txt_discount = (TextView) view.findViewById(R.id.Txt_discount);
            viewHolder.TextView00 = (TextView) view.findViewById(R.id.TextView00);
            viewHolder.Txt_Gst1 = (TextView) view.findViewById(R.id.Txt_Gst1);
            // Txt_Subamount and TextViewTotal below both resolve to TextViewTotal12, and Txt_Vat
            // and TextViewwithdelivery both resolve to TextViewvat, so each pair writes to one
            // view.
            viewHolder.Txt_Subamount = (TextView) view.findViewById(R.id.TextViewTotal12);
            viewHolder.txtsrno = (TextView) view.findViewById(R.id.TextView01);
            viewHolder.Txt_Vat = (TextView) view.findViewById(R.id.TextViewvat);
            viewHolder.txtproductname = (TextView) view.findViewById(R.id.TextView02);
            viewHolder.txtqty = (TextView) view.findViewById(R.id.TextView03);
            viewHolder.txt_total = (TextView) view.findViewById(R.id.TextView04);
            viewHolder.TextViewTotal = (TextView) view.findViewById(R.id.TextViewTotal12);
            viewHolder.TextViewTotalwithdelivery = (TextView) view.findViewById(R.id.TextViewTotal);
            viewHolder.TextViewwithdelivery = (TextView) view.findViewById(R.id.TextViewvat);
            viewHolder.txt_prize = (TextView) view.findViewById(R.id.TextView05);
            viewHolder.l7 = (LinearLayout) view.findViewById(R.id.r7);
            viewHolder.L1= (LinearLayout) view.findViewById(R.id.l1);
            viewHolder.L2 = (LinearLayout) view.findViewById(R.id.l2);
            viewHolder.l5= (LinearLayout) view.findViewById(R.id.r5);
            viewHolder.l4 = (LinearLayout) view.findViewById(R.id.r4);
            viewHolder.l6= (LinearLayout) view.findViewById(R.id.r6);
            viewHolder.l8 = (LinearLayout) view.findViewById(R.id.r8);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) view.getTag();
        }

        // Only the first row shows l7; setting GONE on the others matters because a recycled row
        // may have been the first row before.
        if(position==0)
        {
            viewHolder.l7.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.l7.setVisibility(View.GONE);

        }
        final Packages item = this.getItem(position);
                // The last row shows the order totals
                if(position== getCount()-1)
                {
                    // With one item, position 0 is both first and last, so that row shows l7 and
                    // the totals together.
                    viewHolder.l4.setVisibility(View.VISIBLE);
                    viewHolder.L1.setVisibility(View.GONE);
                    viewHolder.L2.setVisibility(View.GONE);

                    viewHolder.l6.setVisibility(View.VISIBLE);
                    viewHolder.l8.setVisibility(View.VISIBLE);
                    // The whole order is summed again each time the last row is bound, independent
                    // of the other rows' views.
                    double total = 0;
                    for (int k = 0; k < getCount(); k++) {

                        final Packages listItem = this.getItem(k);

                        try {
                            // Each item needs a parseable quantity and price. An empty GST percent
                            // (getPk_image) or discount percent (getPk_desc) counts as 0. If any
                            // parse fails, that item adds nothing to the total.
                            double aa = Double.parseDouble(listItem.getQty().trim());
                            double bb = Double.parseDouble(listItem.getPk_price().trim());

                            double gst = TextUtils.isEmpty(listItem.getPk_image()) ? 0 : Double.parseDouble(listItem.getPk_image());

                            double discount = TextUtils.isEmpty(listItem.getPk_desc()) ? 0 : Double.parseDouble(listItem.getPk_desc());

                            System.out.println("#####discount===" + discount);
                            tax = (listItem.getPk_id());
                            Taxvalue=String.valueOf(listItem.getPk_id());

                            System.out.println("#####String===" + aa);
                            System.out.println("#####String===" + tax);


                            double DISCOUNT;
                            // Example: qty 2 and price 100 give 200; a 10% discount removes 20,
                            // leaving 180; 18% GST adds 32.4, so this item adds 212.4 to the
                            // total.
                            double disAmount = aa * bb;
                            DISCOUNT = (disAmount * discount / 100);
                            double Dis_Amount = disAmount - DISCOUNT;
                            double GST = (Dis_Amount * gst / 100);
                            double tt = Dis_Amount + GST;
                            total = total + tt;

                            System.out.println("");
                        } catch (Exception e) {
                            total = total + 0;
                        }
                    }

                    // The pattern #.00 always prints two decimals but drops a zero integer part,
                    // so 0 shows as .00 and 0.5 as .50.
                    DecimalFormat df=new DecimalFormat("#.00");

                    viewHolder.TextViewTotal.setText("" + df.format(total));
                    // Taxvalue comes from the last item that parsed; if none has parsed on any
                    // bind yet, it is still null and the text reads "Disc  null %".
                    viewHolder.TextView00.setText("Disc  "+Taxvalue+" %");


                    // Continuing the example with tax 5, 212.40 / 100 * 5 gives 10.62, shown in
                    // TextViewvat, and the total shown next becomes 201.78.
                    double vat = (total/100) * tax;

                    viewHolder.TextViewwithdelivery.setText("" +df.format(vat));

                    total = total - vat;
                    viewHolder.TextViewTotalwithdelivery.setText("" + df.format(total));

                }
                else
                {
                    // Rows other than the last hide the totals sections and clear TextViewTotal,
                    // so a recycled row that was once last does not keep its totals.
                    viewHolder.l4.setVisibility(View.GONE);
                    viewHolder.L1.setVisibility(View.GONE);
                    viewHolder.L2.setVisibility(View.GONE);
                    viewHolder.l6.setVisibility(View.GONE);
                    viewHolder.l8.setVisibility(View.GONE);
                    viewHolder.TextViewTotal.setText("");
                }

                viewHolder.txtsrno.setText("" + (position + 1));
                viewHolder.txtproductname.setText("" + item.getPk_name());
                // Percents are shown as stored with " %" appended, so an empty value shows just "
                // %".
                viewHolder.Txt_discount.setText( item.getPk_desc()+" %");
                viewHolder.Txt_Gst1.setText( item.getPk_image()+" %");
                viewHolder.txtqty.setText("" + item.getQty());
                viewHolder.txt_prize.setText("" + item.getPk_price());
                try {
                    // Uses the same per-item formula as the totals loop; if quantity, price or a
                    // nonempty percent fails to parse, the row total shows 0.
                    double aa = Double.parseDouble(item.getQty().trim());
                    double bb = Double.parseDouble(item.getPk_price().trim());
                    double t = aa * bb;
                    double GST = TextUtils.isEmpty(item.getPk_image()) ? 0 : Double.parseDouble(item.getPk_image());
                    double DISCOUNT = TextUtils.isEmpty(item.getPk_desc()) ? 0 : Double.parseDouble(item.getPk_desc());


                    double dis_Amt=t*DISCOUNT/100;
                    double amount=t-dis_Amt;
                    double gst_Amt=amount*GST/100;

                    double amount_with_gst=amount+gst_Amt;

                    System.out.println("####Gst===="+gst_Amt);
                    System.out.println("####Gst===="+dis_Amt);
                    // The format adds a leading space and two decimals, so 212.4 shows as "
                    // 212.40".
                    viewHolder.txt_total.setText(String.format(" %.2f",  amount_with_gst));
                } catch (Exception e) {
                    viewHolder.txt_total.setText("" + "0");
                }


        return view;
    }

    /**
     * Caches the views of one row so that getView avoids repeated findViewById calls on recycled
     * rows.
     */
    static class MessageViewHolder {
        TextView txtsrno;
        TextView txtproductname;
        TextView txtqty;
        TextView txt_prize;
        TextView txt_total;
        TextView TextViewTotal;
        TextView TextViewwithdelivery;
        TextView TextViewTotalwithdelivery;
        TextView Txt_Gst1;
        TextView Txt_discount;
        TextView TextView00;
        TextView Txt_Vat;
        TextView Txt_Subamount;
        RelativeLayout myLayout;
LinearLayout l4;
        LinearLayout L1;
        LinearLayout L2;
        LinearLayout l5;
        LinearLayout l6;
        LinearLayout l7;
        LinearLayout l8;
    }
}

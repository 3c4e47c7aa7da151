/*
 * Shows one order's items as list rows and puts the order's totals on the last row. Each row shows
 * its own line total: quantity times price, plus a percentage read from getPk_image(). When the
 * last row is bound, getView walks every item again through getCount and getItem to build the
 * grand total, then adds a tax percent taken from the items' getPk_id(). The tax and Taxvalue
 * fields carry that percent and its label from the loop to the footer text. Rows are recycled
 * through a view holder, so every visibility and text that differs between rows is set on each
 * bind.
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

import database.Packages;
import database.SQLiteAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

import org.apache.http.util.TextUtils;

/**
 * Rows for one order's items. Items live in itemList, and getCount/getItem read only that list,
 * so items must be added through add(Packages) or they are never shown.
 */
public class My_Order_Details_Adaptor1 extends ArrayAdapter {
    private List itemList=new ArrayList();
    private Context activity;
    ProgressDialog progressDialog;
    public ImageLoader imageLoader;
    /**
     * Written inside the footer loop for each item that parses, so after the loop they hold the
     * percent and label of the last such item; the footer shows only that one tax.
     */
    int tax;
    String Taxvalue;
    SQLiteAdapter dbhandler;
public My_Order_Details_Adaptor1(Context context, int textViewResourceId) {

    super(context, textViewResourceId);
    imageLoader=new ImageLoader(context);
    dbhandler=new SQLiteAdapter(context);

}


/**
 * Keeps itemList and the ArrayAdapter's own storage in step.
 */
public void add(Packages item) {
    itemList.add(item);
    super.add(item);
}


public int getCount() {
    return this.itemList.size();
}

public Packages getItem(int index) {
    return (Packages) this.itemList.get(index);
}

public View getView(int position, View convertView, ViewGroup parent) {

    View row = convertView;
    final MessageViewHolder viewHolder;

    if (row == null) {
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        row = inflater.inflate(R.layout.show_order, parent,false);
        viewHolder = new MessageViewHolder();
        viewHolder.TextView00 = (TextView) row.findViewById(R.id.TextView00);
        viewHolder.Txt_Gst1 = (TextView) row.findViewById(R.id.Txt_Gst1);
        viewHolder.Txt_Subamount = (TextView) row.findViewById(R.id.TextViewTotal12);
        viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
        viewHolder.Txt_Vat = (TextView) row.findViewById(R.id.TextViewvat);
        viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
        viewHolder.txtqty=(TextView)row.findViewById(R.id.TextView03);
        viewHolder.txt_total = (TextView) row.findViewById(R.id.TextView04);
        viewHolder.TextViewTotal=(TextView)row.findViewById(R.id.TextViewTotal12);
        viewHolder.TextViewTotalwithdelivery=(TextView)row.findViewById(R.id.TextViewTotal);
        viewHolder.TextViewwithdelivery = (TextView) row.findViewById(R.id.TextViewvat);
        viewHolder.txt_prize = (TextView) row.findViewById(R.id.TextView05);

        viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
        viewHolder.L1 = (LinearLayout) row.findViewById(R.id.l1);
        viewHolder.L2 = (LinearLayout) row.findViewById(R.id.l2);
        viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
        viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
        viewHolder.l6 = (LinearLayout) row.findViewById(R.id.r6);
        viewHolder.l8 = (LinearLayout) row.findViewById(R.id.r8);


        row.setTag(viewHolder);
    } else {
        viewHolder = (MessageViewHolder) row.getTag();
    }

    // Only the first row shows the l7 block; both branches set visibility because a recycled row
    // may arrive in either state.
    if (position==0){
        viewHolder.l7.setVisibility(View.VISIBLE);
    }else{
        viewHolder.l7.setVisibility(View.GONE);
    }
    final Packages item = getItem(position);
    // The last row doubles as the footer: it shows L1, l6 and l8 and recomputes totals over every
    // item on each bind.
    if(position==getCount()-1)
    {
        viewHolder.l4.setVisibility(View.GONE);
        viewHolder.L1.setVisibility(View.VISIBLE);
        viewHolder.L2.setVisibility(View.GONE);
        viewHolder.l6.setVisibility(View.VISIBLE);
        viewHolder.l8.setVisibility(View.VISIBLE);

        double sum1 = 0;
        for (int i = 0; i < getCount(); i++) {
            Packages lineItem = getItem(i);
            double sum = 0;

            // A parse failure in qty, price or percent makes that item add 0 and leaves tax and
            // Taxvalue as an earlier item set them.
            try {
                double d1 = Double.parseDouble(lineItem.getQty().trim());
                double d2 = Double.parseDouble(lineItem.getPk_price().trim());
                double total = d1 * d2;

                double cgst=0;
                if (!TextUtils.isEmpty(lineItem.getPk_image())) {
                  cgst= Double.parseDouble(lineItem.getPk_image());
                }
                tax=lineItem.getPk_id();
                Taxvalue=lineItem.getPk_desc()==null ? "" : lineItem.getPk_desc().trim();
                System.out.println("#####String==="+d1);
                System.out.println("#####String==="+tax);

                // Example: qty 2, price 50 and percent 5 give total 100, gst 5 and sum 105.
                double gst = ((total * cgst) / 100);
                sum = total + gst;
                sum1 = sum1 + sum;
                System.out.println("");
            }catch (Exception e){
                sum=sum+0;
                sum1=sum1+sum;
            }

        }
        // With "#.00" two decimals are always shown, but a value below 1 has no leading digit, so
        // 0.5 becomes ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        viewHolder.TextViewTotal.setText("" + df.format(sum1));
        viewHolder.TextView00.setText(""+""+Taxvalue + "  " + tax + "%");

        // Tax on the grand total: with sum1 105 and tax 18, AMT2 is 1.05 and AMT3 is 18.90, so the
        // final total shows 123.90.
        double AMT3=0,AMT2=0;
        AMT2=sum1/100;
        AMT3=AMT2*tax;
        viewHolder.TextViewwithdelivery.setText("" + df.format(AMT3));

        sum1=sum1+AMT3;
        viewHolder.TextViewTotalwithdelivery.setText("" + df.format(sum1));

    }
    else
    {
        viewHolder.l4.setVisibility(View.GONE);
        viewHolder.L1.setVisibility(View.GONE);
        viewHolder.L2.setVisibility(View.GONE);
        viewHolder.l6.setVisibility(View.GONE);
        viewHolder.l8.setVisibility(View.GONE);

        // Clears the total so a recycled footer row that now holds a middle item does not keep the
        // old sum.
        viewHolder.TextViewTotal.setText("");


    }
    viewHolder.txtsrno.setText(""+(position+1));
    viewHolder.txtproductname.setText(""+item.getPk_name());
    viewHolder.Txt_Gst1.setText(item.getPk_image()+" %");

    viewHolder.txtqty.setText("" + item.getQty());
    viewHolder.txt_prize.setText(""+item.getPk_price());
    // Same per-item formula as the footer loop; on any parse failure, including a null qty or
    // price, the row total shows "0".
    try {

        double d1=Double.parseDouble(item.getQty().trim());
        double d2=Double.parseDouble(item.getPk_price().trim());
        double total=d1*d2;

        double cgst=0;
        if (!TextUtils.isEmpty(item.getPk_image())) {
            cgst= Double.parseDouble(item.getPk_image());
        }
        double gst=((total*cgst)/100);
        double sum=total+gst;


        viewHolder.txt_total.setText(String.format(" %.2f",sum));
    }catch (Exception e){
        viewHolder.txt_total.setText("0");
    }

    return row;
}


/**
 * Stored as the row's tag so the findViewById lookups run once per inflated row, not on every
 * bind.
 */
static class MessageViewHolder {
    LinearLayout l4, l5,L1,L2,l6,l7,l8;
    TextView txtsrno, txtproductname, txtqty, txt_total,TextViewTotal,TextViewTotalwithdelivery,
            TextViewwithdelivery,TextView00,Txt_Subamount,Txt_Gst1,Txt_Vat,txt_prize;
    RelativeLayout myLayout;
}

}

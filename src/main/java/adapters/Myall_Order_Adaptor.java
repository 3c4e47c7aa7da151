/*
 * Lists orders, one row each, with a header block on the first row, alternating row colours, and a
 * status coloured by its value. Tapping a row's action text opens Activity_MyOderDetails for that
 * order and passes the order's fields as intent extras. Rows come from itemList, which
 * add(MyOrder) fills, and are recycled through a view holder kept as the row tag.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_MyOderDetails;
import com.solnevo.flyct.greentechlab.R;

import database.MyOrder;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

/**
 * Lists all orders. Like the other adapters, items must come through add(MyOrder), because counts
 * and lookups use itemList only.
 */
public class Myall_Order_Adaptor extends ArrayAdapter {
    private List itemList=new ArrayList();
    private Context activity;
    ProgressDialog progressDialog;
    public ImageLoader imageLoader;
public Myall_Order_Adaptor(Context context, int textViewResourceId) {
    super(context, textViewResourceId);
    imageLoader=new ImageLoader(context);

}

public void add(MyOrder item) {
    itemList.add(item);
    super.add(item);
}

public int getCount() {
    return this.itemList.size();
}

public MyOrder getItem(int index) {
    return (MyOrder) this.itemList.get(index);
}

public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    final MessageViewHolder viewHolder;
    if (row == null) {
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        row = inflater.inflate(R.layout.myallorder_list_item, parent,false);
        viewHolder = new MessageViewHolder();
        viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
        viewHolder.txtorderid = (TextView) row.findViewById(R.id.TextView02);
        viewHolder.txtdate=(TextView)row.findViewById(R.id.TextView03);
        viewHolder.txttotal = (TextView) row.findViewById(R.id.TextView04);
        viewHolder.txtstatus = (TextView) row.findViewById(R.id.TextView05);

        viewHolder.txtaction = (TextView) row.findViewById(R.id.TextView06);
        viewHolder.TextView07 = (TextView) row.findViewById(R.id.TextView07);

        viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
      viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);


        row.setTag(viewHolder);
    } else {
        viewHolder = (MessageViewHolder) row.getTag();
    }
    // Background alternates by position parity: positions 0, 1, 2, 3 get colours 2, 1, 2, 1. Row 0
    // also shows the l7 header, which every other row hides because rows are recycled.
    if (position==0){
        viewHolder.l7.setVisibility(View.VISIBLE);
        viewHolder.l5.setBackgroundResource(R.color.timetableheadercolor2);

    }else{
        viewHolder.l7.setVisibility(View.GONE);
        if (position % 2 == 0) {
            viewHolder.l5.setBackgroundResource(R.color.timetableheadercolor2);
        } else {
            viewHolder.l5.setBackgroundResource(R.color.timetableheadercolor1);
        }
    }
    final MyOrder item = getItem(position);
    viewHolder.txtsrno.setText(""+(position+1));
    viewHolder.txtorderid.setText(""+item.getOrderid());
    viewHolder.txtdate.setText(""+item.getDate());
    viewHolder.txtstatus.setText(""+item.getStatus());
    // An exact, case-sensitive match on "Dispatch" shows dark green and any other status shows
    // red; a null status throws NullPointerException here.
    if(item.getStatus().equals("Dispatch"))
    {
        viewHolder.txtstatus.setTextColor(Color.rgb(3,82,3));
    }
    else
    {
        viewHolder.txtstatus.setTextColor(Color.RED);
    }
    // getTotal() is compared with "Employee" to colour TextView07 green or red; only the colour is
    // set here, and a null value throws.
    if(item.getTotal().equals("Employee"))
    {
        viewHolder.TextView07.setTextColor(Color.GREEN);

    }
    else
    {
        viewHolder.TextView07.setTextColor(Color.RED);

    }


    // Set on every bind so a recycled row's listener captures the item now shown, not the one it
    // held before.
    viewHolder.txtaction.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i=new Intent(getContext(),Activity_MyOderDetails.class);
            // Keys and sources: "id" carries getAction() and "DealerName" carries getTotal(), the
            // same value used for the Employee check above.
            i.putExtra("id", item.getAction());
            i.putExtra("ordid", item.getOrderid());
            i.putExtra("date", item.getDate());
            i.putExtra("status", item.getStatus());
            i.putExtra("DealerName", item.getTotal());
            System.out.println("####DEalername==="+item.getTotal());
            getContext().startActivity(i);
        }
    });
    return row;
}
/**
 * Kept as the row tag so view lookups happen only when a row is first inflated.
 */
static class MessageViewHolder {
    LinearLayout  l5,l7,l4;
    TextView txtsrno, txtorderid,txtdate,txttotal, TextView07,txtstatus,txtaction;
    RelativeLayout myLayout;
}


}

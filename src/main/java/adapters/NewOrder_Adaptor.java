/*
 * Lists new orders with the customer name and order date. On rows whose employee status is "1" it
 * shows a button that opens Activity_SetGodawon for that order's id. add and remove update
 * itemList and the base adapter together, and getCount and getItem read only itemList, so changes
 * must go through them. Rows are recycled through a view holder stored as the row tag.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.NewOrder;

import com.solnevo.flyct.greentechlab.Activity_SetGodawon;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists new orders. Items must go through add/remove(NewOrder) so itemList, which drives
 * getCount and getItem, matches the base adapter.
 */
public class NewOrder_Adaptor extends ArrayAdapter {
    private List itemList=new ArrayList();
    private Context activity;
    ProgressDialog progressDialog;
public NewOrder_Adaptor(Context context, int textViewResourceId) {

    super(context, textViewResourceId);
    // Kept so the row button's click listener can start Activity_SetGodawon with it.
    activity = context;

}


public void add(NewOrder item) {
    itemList.add(item);
    super.add(item);
}

/**
 * List.remove drops only the first equal element, so with duplicates one copy goes from each
 * store.
 */
public void remove(NewOrder item) {
    itemList.remove(item);
    super.remove(item);
}

public int getCount() {
    return this.itemList.size();
}

public NewOrder getItem(int index) {
    return (NewOrder) this.itemList.get(index);
}

public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    final MessageViewHolder viewHolder;
    if (row == null) {
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        row = inflater.inflate(R.layout.neworder_item, parent,false);
        viewHolder = new MessageViewHolder();
        viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
        viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
        viewHolder.txtqty=(TextView)row.findViewById(R.id.TextView03);
        viewHolder.TextView04 = (Button) row.findViewById(R.id.TextView04);
        viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
        viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
        row.setTag(viewHolder);
    } else {
        viewHolder = (MessageViewHolder) row.getTag();
    }
    // Only the first row shows the l5 header; other rows hide it, which recycled rows need.
    if (position==0){
        viewHolder.l5.setVisibility(View.VISIBLE);
    }else{
        viewHolder.l5.setVisibility(View.GONE);
    }
    final NewOrder item = getItem(position);
    // Numbering starts at 1, like the other order lists, which show position+1.
    viewHolder.txtsrno.setText(""+(position+1));
    viewHolder.txtproductname.setText(""+item.getCust_name());
    viewHolder.txtqty.setText(""+item.getOrd_date());
    // The button shows only for the exact string "1"; a null status throws NullPointerException.
    if(item.getOrd_emp_staus().equals("1"))
    {
        viewHolder.TextView04.setVisibility(View.VISIBLE);
    }
    else
    {
        viewHolder.TextView04.setVisibility(View.GONE);
    }

    viewHolder.TextView04.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(activity, Activity_SetGodawon.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when the context starting an activity is not
            // an Activity, and this stored Context may not be one.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The order id travels under the "id" key; the listener is replaced on each bind so it
            // captures the current item.
            i.putExtra("id", item.getOrd_id());
            activity.startActivity(i);

        }
    });
    return row;
}
static class MessageViewHolder {
      Button TextView04;
      LinearLayout l5,l7;
    TextView txtsrno, txtproductname,txtqty,txt_total;
    RelativeLayout myLayout;
}




}

/*
 * Binds DrawerListItem entries to rows inflated from recyle_row, putting each item's name in a
 * text view and its iconId in an image view. Each view holder registers itself as its row's click
 * handler. Clicks are forwarded with the row position to the ClickListener given through
 * setClickListener, when one has been set.
 */
package com.solnevo.flyct.greentechlab;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder>
{

    private LayoutInflater inflater;
    List<DrawerListItem> dataList = new ArrayList<>();
    private ClickListener clickListener;
    Context context;
    public interface ClickListener
    {
        public void itemClicked(View view, int position);
    }

    /**
     * The given list is stored as is, not copied, so getItemCount and onBindViewHolder read the
     * caller's list directly.
     */
    public RecyclerViewAdapter(Context context, List<DrawerListItem> dataList)
    {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList ;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.recyle_row, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * position is between 0 and getItemCount()-1, so it indexes dataList directly, and iconId must
     * be a drawable resource id for setImageResource.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DrawerListItem currentItem = dataList.get(position);

        holder.txtName.setText(currentItem.name);
        holder.imgIcon.setImageResource(currentItem.iconId);

    }

    public void setClickListener(ClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
         TextView txtName, txt_add_local_bussiness, txt_add_catlog;
         ImageView imgIcon;
        RelativeLayout r_add_local_bussines,r_add_catlog;
        /**
         * Registering the holder on the whole row view lets a tap anywhere in the row reach
         * onClick.
         */
        public MyViewHolder(View itemView)
        {
            super(itemView);
            itemView.setOnClickListener(this);
            txtName= (TextView) itemView.findViewById(R.id.txtDrawerName);
            imgIcon= (ImageView) itemView.findViewById(R.id.drawerIcon);

        }

        /**
         * Clicks made before a listener is set are only logged; otherwise the listener receives
         * the tapped view and the holder's position.
         */
        @Override
        public void onClick(View v)
        {
            Log.i("##","## Click event ");
            if (clickListener != null)
            {
                clickListener.itemClicked(v, getPosition());
            }

        }
    }
}

/*
 * Shows one row per demonstration record and lets the user edit or delete it, reading every field
 * from parallel string lists in which index i describes the same record. Edit sends that row's
 * value from each of seventeen lists to Edit_Demostration as Intent extras and closes the current
 * screen. Delete stores the row's id in Record_Id and opens a Yes/No dialog, whose Yes handler
 * removes the matching "demonstration" row through the helper made in getView and then reopens
 * Activity_Demonstration. The delete path therefore needs getView to have run and the delete click
 * to happen before Yes is pressed.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_Demonstration;
import com.solnevo.flyct.greentechlab.Edit_Demostration;
import com.solnevo.flyct.greentechlab.R;

import database.SqlDbHelper;

import java.util.ArrayList;

public class Demonstration_Adapter extends BaseAdapter {
    /**
     * Opened writable only inside the Yes handler and closed straight after its single delete.
     */
    private SQLiteDatabase dataBase;

    private Context mContext;
    /**
     * Replaced by a new helper on every getView call; the delete dialog uses whichever one was
     * assigned last.
     */
    private SqlDbHelper mHelper;
    private Activity activity;
    private ArrayList<String> Demo_id_list;
    private ArrayList<String> Demo_number_list;
    private ArrayList<String> Demo_remark_list;
    private ArrayList<String> Demo_from_list;
    private ArrayList<String> Demo_periodto_list;
    private ArrayList<String> Demo_farmer_list;
    private ArrayList<String> Demo_product_list;
    private ArrayList<String> Demo_qtyused_list;
    private ArrayList<String> Demo_stage_list;
    private ArrayList<String> dist_id_list;
    private ArrayList<String> dist_name_list;
    private ArrayList<String> tal_id_list;
    private ArrayList<String> tal_name_list;
    private ArrayList<String> place_id_list;
    private ArrayList<String> place_name_list;
    private ArrayList<String> crop_id_list;
    private ArrayList<String> crop_name_list;
    /**
     * One field shared by all rows: each delete click overwrites it just before the dialog opens,
     * so Yes acts on the most recently tapped row.
     */
    String Record_Id;
    private ArrayList<String> prod_id_list;
    private ArrayList<String> prod_name_list;

    /**
     * All seventeen lists are kept by reference and must each hold at least getCount() entries, or
     * binding or the edit click throws IndexOutOfBoundsException.
     */
    public Demonstration_Adapter(Activity act, ArrayList<String> Demo_id_list, ArrayList<String> Demo_number_list, ArrayList<String> Demo_remark_list, ArrayList<String> Demo_from_list, ArrayList<String> Demo_periodto_list, ArrayList<String> Demo_farmer_list, ArrayList<String> Demo_product_list, ArrayList<String> Demo_qtyused_list, ArrayList<String> Demo_stage_list,ArrayList<String> dist_id_list, ArrayList<String> dist_name_list, ArrayList<String> tal_id_list,
                                 ArrayList<String> tal_name_list, ArrayList<String> place_id_list, ArrayList<String> place_name_list, ArrayList<String> crop_id_list,
                                 ArrayList<String> crop_name_list){
        activity = act;
        this.Demo_id_list=Demo_id_list;
        this.Demo_number_list=Demo_number_list;
        this.Demo_remark_list=Demo_remark_list;
        this.Demo_from_list=Demo_from_list;
        this.Demo_periodto_list=Demo_periodto_list;
        this.Demo_farmer_list=Demo_farmer_list;
        this.Demo_product_list=Demo_product_list;
        this.Demo_qtyused_list=Demo_qtyused_list;
        this.Demo_stage_list=Demo_stage_list;
        this.dist_id_list=dist_id_list;
        this.dist_name_list=dist_name_list;
        this.tal_id_list=tal_id_list;
        this.tal_name_list=tal_name_list;
        this.place_id_list=place_id_list;
        this.place_name_list=place_name_list;
        this.crop_id_list=crop_id_list;
        this.crop_name_list=crop_name_list;
    }

    @Override
    public int getCount() {
        // The row count comes from Demo_id_list alone, so an empty id list shows no rows whatever
        // the other lists hold.
        return Demo_id_list.size();

    }

    @Override
    public Object getItem(int arg0) {
        // No item object is handed out; getView reads row data straight from the lists by
        // position.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int pos, View cell, ViewGroup arg2) {
        final Holder mHolder;
        // Built from the activity on every bind so that mHelper is set before any delete dialog
        // can use it.
        mHelper = new SqlDbHelper(activity);
        // A new row inflates the layout once and caches its views in a Holder tag; a recycled row
        // reuses that Holder and skips findViewById.
        if (cell == null) {
            LayoutInflater mInflater = (LayoutInflater) activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            cell = mInflater.inflate(R.layout.report_item_row, null);
            mHolder = new Holder();
            mHolder.tv_id = (TextView) cell.findViewById(R.id.tv_id);
            mHolder.tv_Name = (TextView) cell.findViewById(R.id.tv_name);
            mHolder.tv_Number = (TextView) cell.findViewById(R.id.tv_cnt_no);
            mHolder.Btn_Delete = (TextView) cell.findViewById(R.id.Btn_Delete);
            mHolder.Btn_Edit = (TextView) cell.findViewById(R.id.Btn_Edit);

            cell.setTag(mHolder);

        } else {

            mHolder = (Holder) cell.getTag();
        }

        // Text is rebound on every call because a recycled row may still show another record's
        // values.
        mHolder.tv_id.setText(Demo_id_list.get(pos));
        mHolder.tv_Name.setText(Demo_farmer_list.get(pos));
        mHolder.tv_Number.setText(Demo_number_list.get(pos));

        // Listeners are set again on each bind so the captured pos matches the record now shown,
        // not the one the recycled view held before.
        mHolder.Btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the dialog opens so the Yes handler deletes this row; tapping
                // delete on another row first would replace it.
                Record_Id = Demo_id_list.get(pos);
                String msg= "Do you want to delete this record ?";
                Delete_Demonstration(msg);
            }
        });

        mHolder.Btn_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(activity,Edit_Demostration.class);
                // Each extra is keyed by its list's name and carries only the element at pos; for
                // pos 2, every key gets the third entry of its list.
                in.putExtra("Demo_id_list",Demo_id_list.get(pos));
                in.putExtra("Demo_number_list",Demo_number_list.get(pos));
                in.putExtra("Demo_remark_list",Demo_remark_list.get(pos));
                in.putExtra("Demo_from_list",Demo_from_list.get(pos));
                in.putExtra("Demo_periodto_list",Demo_periodto_list.get(pos));
                in.putExtra("Demo_farmer_list",Demo_farmer_list.get(pos));
                in.putExtra("Demo_product_list",Demo_product_list.get(pos));
                in.putExtra("Demo_qtyused_list",Demo_qtyused_list.get(pos));
                in.putExtra("Demo_stage_list",Demo_stage_list.get(pos));
                in.putExtra("dist_id_list",dist_id_list.get(pos));
                in.putExtra("dist_name_list",dist_name_list.get(pos));
                in.putExtra("tal_id_list",tal_id_list.get(pos));
                in.putExtra("tal_name_list",tal_name_list.get(pos));
                in.putExtra("place_id_list",place_id_list.get(pos));
                in.putExtra("place_name_list",place_name_list.get(pos));
                in.putExtra("crop_id_list",crop_id_list.get(pos));
                in.putExtra("crop_name_list",crop_name_list.get(pos));
                activity.startActivity(in);
                // The list screen is finished once the editor starts, so Back from the editor does
                // not return to this instance.
                activity.finish();
            }
        });

        return cell;
    }
    /**
     * Views of one row, kept as the row's tag; Btn_Delete and Btn_Edit are TextViews used as
     * buttons.
     */
    public class Holder {
        TextView tv_id,tv_Name,tv_Number,Btn_Delete,Btn_Edit;
    }

/**
 * Shows a Yes/No confirmation and deletes the record whose id is in Record_Id if the user agrees.
 */
void Delete_Demonstration(String msg){
    // custom dialog for confirming the delete
    final Dialog dialog = new Dialog(activity);
    dialog.setTitle("Welcome");
    // Not cancelable, so only Yes or No closes the dialog.
    dialog.setCancelable(false);
    dialog.setContentView(R.layout.popup_window);

    // For message to be shown in popup window
    TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
    text.setText(""+msg);

    // The layout's close button is relabelled and used as the confirm button.
    Button dialogButton = (Button) dialog.findViewById(R.id.close);
    dialogButton.setText("Yes");
    Button cancel = (Button) dialog.findViewById(R.id.cancel);
    cancel.setText("No");
    dialogButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dataBase = mHelper.getWritableDatabase();
            // Deletes every row whose _id equals Record_Id; no row matching means nothing is
            // removed and the screen still reloads.
            dataBase.delete("demonstration", "_id=?", new String[]{String.valueOf(Record_Id)});
            dataBase.close();
            // Instead of removing the entry from the adapter's lists, a new Activity_Demonstration
            // is started and the current activity finished.
            Intent in = new Intent(activity,Activity_Demonstration.class);
            activity.startActivity(in);
            activity.finish();
            dialog.dismiss();
        }
    });
    // if cancel , no changes
    cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });
    dialog.show();
}

}

/*
 * Lists saved report records with a 1-based serial number, a name, a phone number and underlined
 * Edit and Delete links. Every row value lives in a separate parallel list, all indexed by the
 * same position; the row count comes from empName. Edit copies every list's entry for that row
 * into an Intent for Edit_Dealer_Report, then finishes the current activity. Delete stores the
 * row's uId in Record_Id and opens a confirmation dialog. On Yes, that dialog deletes the matching
 * empReport row through SqlDbHelper and relaunches Activity_Report with Status "1".
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Activity_Report;
import com.solnevo.flyct.greentechlab.Edit_Dealer_Report;
import com.solnevo.flyct.greentechlab.R;

import database.SqlDbHelper;

import java.util.ArrayList;

public class ReporttAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> state_id;
    private ArrayList<String> state_name;
    private ArrayList<String> latitude;
    private ArrayList<String> longitude;
    private ArrayList<String> uId;
    private ArrayList<String> empimage;
    private ArrayList<String> empName;
    private ArrayList<String> empNumber;
    private ArrayList<String> empCollection;
    private ArrayList<String> empRdate;
    private ArrayList<String> empSupply;
    private ArrayList<String> empNf;
    private ArrayList<String> empDist;
    private ArrayList<String> empTal;
    private ArrayList<String> empPlace;
    private ArrayList<String> empDist_id;
    private ArrayList<String> empTal_id;
    private ArrayList<String> empPlace_id;
    private ArrayList<String> empOrder;
    private ArrayList<String> empDate;
    private ArrayList<String> empremark;
    String Record_Id;
    private Context mContext;
    private SQLiteDatabase dataBase;
    /**
     * A new helper is made on each getView call, and the Yes handler uses whichever one was made
     * last.
     */
    private SqlDbHelper mHelper;
    private AlertDialog dialog;

    public ReporttAdapter(Activity activity, ArrayList<String> uId, ArrayList<String> empName, ArrayList<String> empNumber, ArrayList<String> empCollection, ArrayList<String> empRdate, ArrayList<String> empSupply, ArrayList<String> empNf, ArrayList<String> empDist, ArrayList<String> empTal, ArrayList<String> empPlace, ArrayList<String> empOrder, ArrayList<String> empDate, ArrayList<String> empDist_id, ArrayList<String> empTal_id, ArrayList<String> empPlace_id, ArrayList<String> empremark, ArrayList<String> empimage,ArrayList<String> latitude,ArrayList<String> longitude,ArrayList<String> state_id,ArrayList<String> state_name) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.uId = uId;
        this.empimage = empimage;
        this.empName = empName;
        this.empNumber = empNumber;
        this.empCollection = empCollection;
        this.empRdate = empRdate;
        this.empSupply = empSupply;
        this.empNf = empNf;
        this.empDist = empDist;
        this.empTal = empTal;
        this.empPlace = empPlace;
        this.empDist_id = empDist_id;
        this.empTal_id = empTal_id;
        this.empPlace_id = empPlace_id;
        this.empOrder = empOrder;
        this.empDate = empDate;
        this.empremark = empremark;
        this.state_id = state_id;
        this.state_name = state_name;
    }

    @Override
    public int getCount() {
        // Every other list is indexed with the same positions, so each must have at least as many
        // entries as empName.
        return this.empName.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item and id 0 for every row, so callers must use the position to reach the
        // data.
        return null;
    }

    @SuppressWarnings("ResourceType")
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View child, ViewGroup parent) {
        mHelper = new SqlDbHelper(activity);
        Holder mHolder;
        // Holder pattern: the child views are looked up once per inflated row and cached in the
        // tag, and recycled rows read them back from it.
        if (child == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            child = mInflater.inflate(R.layout.report_item_row, null);
            mHolder = new Holder();
            mHolder.tv_id = (TextView) child.findViewById(R.id.tv_id);
            mHolder.tv_Name = (TextView) child.findViewById(R.id.tv_name);
            mHolder.tv_phone = (TextView) child.findViewById(R.id.tv_cnt_no);
            mHolder.Btn_Delete = (TextView) child.findViewById(R.id.Btn_Delete);
            mHolder.Btn_Edit = (TextView) child.findViewById(R.id.Btn_Edit);


            // The underline span covers the whole word. The labels are set only when a row is
            // inflated, because recycled rows keep the text they already have.
            SpannableString SpanEdit = new SpannableString("Edit");
            SpanEdit.setSpan(new UnderlineSpan(), 0, SpanEdit.length(), Spanned.SPAN_POINT_MARK_MASK);

            SpannableString spanDelete = new SpannableString("Delete");
            spanDelete.setSpan(new UnderlineSpan(), 0, spanDelete.length(), Spanned.SPAN_POINT_MARK_MASK);

            mHolder.Btn_Delete.setText(spanDelete);
            mHolder.Btn_Edit.setText(SpanEdit);
            child.setTag(mHolder);
        } else {

            mHolder = (Holder) child.getTag();
        }

        // The serial number is the position plus one, so position 0 shows "1".
        mHolder.tv_id.setText(""+(pos+1));
        mHolder.tv_Name.setText(empName.get(pos));
        mHolder.tv_phone.setText(empNumber.get(pos));
        // Listeners are set again on every bind so that a recycled row acts on its current
        // position, not the one it was first inflated for.
        mHolder.Btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Record_Id is a shared field that is read later, when "Yes" is tapped. The most
                // recent Delete tap decides which record is removed.
                Record_Id=uId.get(pos);
                Delete_Report("Do you want to delete this record ?");
            }
        });


        mHolder.Btn_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every extra is read from the same position. A list shorter than empName throws
                // IndexOutOfBoundsException here when the tap happens, not when the row is drawn.
                Intent i=new Intent(activity, Edit_Dealer_Report.class);
                i.putExtra("uId",uId.get(pos));
                i.putExtra("empName",empName.get(pos));
                i.putExtra("empNumber",empNumber.get(pos));
                i.putExtra("empCollection",empCollection.get(pos));
                i.putExtra("empRdate",empRdate.get(pos));
                i.putExtra("empSupply",empSupply.get(pos));
                i.putExtra("empNf",empNf.get(pos));
                i.putExtra("empDist",empDist.get(pos));
                i.putExtra("empTal",empTal.get(pos));
                i.putExtra("empPlace",empPlace.get(pos));
                i.putExtra("empDist_id",empDist_id.get(pos));
                i.putExtra("empTal_id",empTal_id.get(pos));
                i.putExtra("empPlace_id",empPlace_id.get(pos));
                i.putExtra("empOrder",empOrder.get(pos));
                i.putExtra("empDate",empDate.get(pos));
                i.putExtra("empremark",empremark.get(pos));
                i.putExtra("empimage",empimage.get(pos));
                i.putExtra("latitude",latitude.get(pos));
                i.putExtra("longitude",longitude.get(pos));
                i.putExtra("state_id",state_id.get(pos));
                i.putExtra("state_name",state_name.get(pos));
                activity.startActivity(i);
                // Finishing takes this list screen off the back stack, so Back from the edit
                // screen does not return to it.
                activity.finish();

            }
        });

        return child;
    }

    void Delete_Report(String Message){
        // The dialog cannot be canceled by Back or an outside tap, so it closes only through Yes
        // or No.
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" +Message);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("Yes");
        Button Btn_Cancel=(Button)dialog.findViewById(R.id.cancel);
        Btn_Cancel.setText("No");
        // "Yes" deletes the record and reopens the report list
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes rows of empReport whose id equals Record_Id. If no id matches, nothing
                // is removed, but the list screen is still relaunched.
                dataBase=mHelper.getWritableDatabase();
                // The id is matched as a bound String argument, and the database is closed right
                // after the single delete.
                dataBase.delete("empReport","id=?", new String[]{Record_Id});
                dataBase.close();
                // The list activity is started again and this one finished, so the reopened screen
                // reloads from the database rather than removing the row in place.
                Intent i=new Intent(activity, Activity_Report.class);
                i.putExtra("Status", "1");
                activity.startActivity(i);
                activity.finish();
                dialog.dismiss();
            }
        });
        Btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No only closes the dialog; Record_Id keeps the last tapped id until the next
                // Delete tap overwrites it.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Stored as the tag of each inflated row; only the fields assigned in getView are filled.
     */
    public class Holder {
        TextView tv_Collection, tv_Name, tv_phone, tv_id,Btn_Delete,Btn_Edit;
    }
}

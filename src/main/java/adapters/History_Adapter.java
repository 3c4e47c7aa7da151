/*
 * Shows history rows with serial number, date, km and an amount followed by Rs., reusing row views
 * when the list supplies one. Row count follows History_Exid_List, whose values are never
 * displayed. The serial, date, km and amount lists are read at the same position and must be at
 * least that long.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class History_Adapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> History_Exid_List;
    private ArrayList<String> History_Exsrno_List;
    private ArrayList<String> History_Exdate_List;
    private ArrayList<String> History_Exkm_List;
    private ArrayList<String> History_Examount_List;



    private LayoutInflater inflater = null;
    private ProgressDialog pDialog;



    TextView  Txt_srno, Txt_date, Txt_km, Txt_amount;
    NetworkUtils networkUtils;

    // constructor
    public History_Adapter(Activity activity,
                                ArrayList<String> History_Exid_List, ArrayList<String> History_Exsrno_List,
                                ArrayList<String> History_Exdate_List, ArrayList<String> History_Exkm_List,
                                ArrayList<String> History_Examount_List) {
        this.activity = activity;
        this.History_Exid_List = History_Exid_List;
        this.History_Exsrno_List = History_Exsrno_List;
        this.History_Exdate_List = History_Exdate_List;

        this.History_Exkm_List = History_Exkm_List;
        this.History_Examount_List = History_Examount_List;


        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return History_Exid_List.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a list entry, so callers of getItem get an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        networkUtils = new NetworkUtils();
        // Only a missing convertView is inflated; a recycled row keeps no stale data because all
        // four texts are overwritten below.
        if (convertView == null)
            vi = inflater.inflate(R.layout.history, null);


        // These four lookups run on every bind, recycled rows included, since no view holder is
        // kept.
        Txt_srno = (TextView) vi.findViewById(R.id.tv_srno);
        Txt_date = (TextView) vi.findViewById(R.id.tv_date);
        Txt_km = (TextView) vi.findViewById(R.id.tv_km);
        Txt_amount = (TextView) vi.findViewById(R.id.tv_amount);


        /******** Set Item Data ********/


        Txt_srno.setText(History_Exsrno_List.get(position));
        Txt_date.setText(History_Exdate_List.get(position));
        Txt_km.setText(History_Exkm_List.get(position));
        // Appends two spaces and Rs., so an amount of 250 shows as "250  Rs.".
        Txt_amount.setText(History_Examount_List.get(position)+"  Rs.");

        return vi;
    }
}

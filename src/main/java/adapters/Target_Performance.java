/*
 * Lists names with their percentages in targetperformance rows, taken from two parallel string
 * lists at the same index, plus a label numbered from the row position.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;

import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;

import java.util.ArrayList;

public class Target_Performance extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    TextView Txt_Name,Txt_Percentage,Txt_Grand;

    ArrayList<String> Am_Name_List = new ArrayList<>();
    ArrayList<String> Am_Percentage_List = new ArrayList<>();


    /**
     * Both lists are kept by reference; getCount follows Am_Name_List, so Am_Percentage_List needs
     * at least as many entries.
     */
    public Target_Performance(Activity activity, ArrayList<String> Am_Name_List, ArrayList<String> Am_Percentage_List) {
        this.activity = activity;
        this.Am_Name_List = Am_Name_List;
        this.Am_Percentage_List = Am_Percentage_List;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Am_Name_List.size();
    }

    @Override
    public Object getItem(int position) {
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
        if (convertView == null) {
            vi = inflater.inflate(R.layout.targetperformance, null);
        }
        dbhandle = new SQLiteAdapter(activity);
        // The TextView fields are reassigned on every call, so they hold the views of the row
        // bound last.
        Txt_Name = (TextView) vi.findViewById(R.id.Txt_Name);
        Txt_Percentage = (TextView) vi.findViewById(R.id.Txt_Percentage);
        Txt_Grand=(TextView) vi.findViewById(R.id.Txt_Grand);


        Txt_Name.setText(Am_Name_List.get(position));
        Txt_Percentage.setText(Am_Percentage_List.get(position));
        // Numbering starts at 1: position 0 shows GRAND-1 and position 4 shows GRAND-5.
        Txt_Grand.setText("GRAND-"+ (position+1));


        return vi;
    }
   }

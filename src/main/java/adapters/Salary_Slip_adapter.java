/*
 * Shows one slip row per salary slip id, with a 1-based serial number, the month and the year. The
 * count and getItem use the id list, and getView reads the month and year lists at the same
 * position, so those lists must have at least as many entries. A fresh row view is inflated on
 * every call.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Salary_Slip_adapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> Salary_Slip_Id_List;
    private ArrayList<String> Salary_Slip_Currentmonth_List;
    private ArrayList<String> Salary_Slip_Currentyear_List;
    TextView Txt_Id,Txt_currentmonth,Txt_currentyear;
    private LayoutInflater inflater = null;
    NetworkUtils networkUtils;


    public Salary_Slip_adapter(Activity activity, ArrayList<String> Salary_Slip_Id_List, ArrayList<String> Salary_Slip_Currentmonth_List,ArrayList<String> Salary_Slip_Currentyear_List)
    {
        this.activity=activity;
        this.Salary_Slip_Id_List=Salary_Slip_Id_List;
        this.Salary_Slip_Currentmonth_List=Salary_Slip_Currentmonth_List;
        this.Salary_Slip_Currentyear_List=Salary_Slip_Currentyear_List;

        inflater = ( LayoutInflater )activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @SuppressLint("NewApi")
    public int getCount() {
        // A month or year list shorter than this id list makes getView throw
        // IndexOutOfBoundsException.
        return Salary_Slip_Id_List.size();

    }


    @SuppressLint("NewApi")
    public Object getItem(int position) {

        // Unlike the row number, this returns the stored id string for the position.
        return Salary_Slip_Id_List.get(position);
    }

    @SuppressLint("NewApi")
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call builds a new view and finds its text views from
        // scratch.
        View vi = inflater.inflate(R.layout.slip, null);
        networkUtils = new NetworkUtils();

        Txt_currentmonth= (TextView) vi.findViewById(R.id.Txt_currentmonth);
        Txt_currentyear= (TextView) vi.findViewById(R.id.Txt_currentyear);
        Txt_Id=(TextView) vi.findViewById(R.id.Txt_Id);
        // Position 0 is shown as "1", position 4 as "5".
        Txt_Id.setText(""+(position+1));

        // The empty-string concatenation turns each value into text, and a null entry shows as
        // "null".
        Txt_currentmonth.setText(""+Salary_Slip_Currentmonth_List.get(position) );
        Txt_currentyear.setText("" + Salary_Slip_Currentyear_List.get(position));


        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return vi;
    }

}

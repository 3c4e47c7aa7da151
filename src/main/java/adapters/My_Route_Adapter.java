/*
 * Binds three parallel string lists to list rows, one row per entry of Date_List, each showing the
 * route text and the date.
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

import java.util.ArrayList;

public class My_Route_Adapter extends BaseAdapter {

    private Activity activity;
    /**
     * Read by index together, so Route_List needs at least as many entries as Date_List or getView
     * throws IndexOutOfBoundsException.
     */
    private ArrayList<String> Date_List,  Route_List,    Route_Id_List;
    private LayoutInflater inflater=null;
    TextView Txt_currentmonth,Txt_currentyear,Txt_Id;
    NetworkUtils networkUtils;
    public My_Route_Adapter(Activity a,
                              ArrayList<String> Route_Id_List, ArrayList<String> Date_List, ArrayList<String> Route_List) {
        activity = a;
        this.Route_Id_List=Route_Id_List;
        this.Date_List = Date_List;
        this.Route_List = Route_List;
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return Date_List.size();
    }

    public Object getItem(int position) {
        return Date_List.get(position);
    }

    /**
     * Row ids are simply positions.
     */
    public long getItemId(int position) {
        return position;
    }



    /**
     * Each call inflates a new row and looks up its views; the Txt_ fields end up pointing at the
     * views of the last row built.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;

        vi = inflater.inflate(R.layout.my_route, null);
        networkUtils=new NetworkUtils();

        Txt_currentmonth=(TextView)vi.findViewById(R.id.Txt_currentmonth);
        Txt_currentyear=(TextView)vi.findViewById(R.id.Txt_currentyear);
        Txt_Id=(TextView)vi.findViewById(R.id.Txt_Id);


        // The route text goes into Txt_currentmonth and the date into Txt_Id.
        Txt_currentmonth.setText(""+Route_List.get(position));
        Txt_Id.setText(""+Date_List.get(position));

        vi.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

            }
        });

        return vi;
    }


}

/*
 * Binds farmer records to list rows that show only the name, mobile number and place, read by
 * position from parallel string lists passed to the constructor. The name list sets the count, so
 * the mobile and place lists need at least as many entries. A recycled view is rebound directly
 * without a holder, so each bind repeats the three findViewById lookups on the view_dealer row
 * layout.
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

public class Farmer_View_Adapter extends BaseAdapter{
    private Activity activity;
    private ArrayList<String> Farmer_Id_List,Farmer_name_List,Farmer_mobileno_List,Farmer_crop_List,Farmer_ace_List,Farmer_nf_List,Farmer_date_List,Farmer_Time_List,Farmer_place_List,Farmer_taluka_List,Farmer_district_List;
    private LayoutInflater inflater=null;
    /**
     * Overwritten on each bind, so these refer only to the last row drawn.
     */
    TextView Txt_Name,Txt_Mobileno,Txt_Pleace;

    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
	

	public  Farmer_View_Adapter(Activity a,  ArrayList<String> Farmer_Id_List,ArrayList<String> Farmer_name_List,  ArrayList<String> Farmer_mobileno_List,  ArrayList<String> Farmer_crop_List,  ArrayList<String> Farmer_ace_List,  ArrayList<String> Farmer_nf_List,  ArrayList<String> Farmer_date_List,  ArrayList<String> Farmer_Time_List,  ArrayList<String> Farmer_place_List,  ArrayList<String> Farmer_taluka_List,  ArrayList<String> Farmer_district_List) {
        activity = a;
        this.Farmer_Id_List=Farmer_Id_List;
        this.Farmer_name_List=Farmer_name_List;
        this.Farmer_mobileno_List=Farmer_mobileno_List;
        this.Farmer_crop_List=Farmer_crop_List;
        this.Farmer_ace_List=Farmer_ace_List;
        this.Farmer_nf_List=Farmer_nf_List;
        this.Farmer_date_List=Farmer_date_List;
        this.Farmer_Time_List=Farmer_Time_List;
        this.Farmer_place_List=Farmer_place_List;
        this.Farmer_taluka_List=Farmer_taluka_List;
        this.Farmer_district_List=Farmer_district_List;
        
        
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);}

    public int getCount() {
        return Farmer_name_List.size();
    }

    public Object getItem(int position) {
        // Returns the position itself, not the record at that position.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        networkUtils=new NetworkUtils();
       
        if(convertView==null)
            vi = inflater.inflate(R.layout.view_dealer, null);
        
      
		 
		 Txt_Name=(TextView)vi.findViewById(R.id.txt_name);
	     Txt_Mobileno=(TextView)vi.findViewById(R.id.txt_mobileno);
	     Txt_Pleace=(TextView)vi.findViewById(R.id.txt_please);
	    
	     // All three values come from the same index; position 2 reads the third entry of each
	     // list.
	     Txt_Name.setText(Farmer_name_List.get(position));
	     Txt_Mobileno.setText(Farmer_mobileno_List.get(position));
	     Txt_Pleace.setText(Farmer_place_List.get(position));

      return vi;
    }


}

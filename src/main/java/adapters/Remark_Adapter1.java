/*
 * Shows one list row per name in remark2, with the name and one of three status icons picked from
 * the matching status string. getCount sizes the list from Emp_name_list3. getView reads
 * Emp_name_list3 and Verify_Status_list3 at the same position, so both lists must line up entry
 * for entry. The view fields are class members that each getView call overwrites, so after a call
 * they point at the last row that was bound, not at any particular row. Most of the looked-up
 * blocks and slots are hidden on every bind, and only the first block and first slot are filled.
 */
package adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Remark_Adapter1 extends BaseAdapter {
    private Activity activity;
    /**
     * The four lists are the caller's own ArrayList objects, held by reference, so later edits to
     * them show up the next time rows are bound.
     */
    private ArrayList<String> Verify_id_list3;
    private ArrayList<String> Emp_id_list3;
    private ArrayList<String> Emp_name_list3;
    private ArrayList<String> Verify_Status_list3;
    TextView Txt_Employeename;
    TextView Txt_Employeeremark;
    private LayoutInflater inflater = null;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog ;
    ImageView Img_gmunchecked1,Img_gmchecked1,Img_gmrejectchecked1,Img_gmchecked2,Img_gmunchecked2,Img_gmrejectchecked2,Img_gmchecked3,Img_gmunchecked3,Img_gmrejectchecked3,Img_gmchecked4,Img_gmunchecked4,Img_gmrejectchecked4,Img_gmunchecked5,Img_gmchecked5,Img_gmrejectchecked5,Img_gmunchecked6,Img_gmchecked6,Img_gmrejectchecked6;
    LinearLayout Linear1,Linear2,Linear3,Linear4,Linear5,Linear6,LINEAR_LAYOUT1,LINEAR_LAYOUT2,LINEAR_LAYOUT3;
    TextView Txt_Empname1,Txt_Empname2,Txt_Empname3,Txt_Empname4,Txt_Empname5,Txt_Empname6;
    public Remark_Adapter1(Activity activity, ArrayList<String> Verify_id_list3, ArrayList<String> Emp_id_list3,ArrayList<String> Emp_name_list3,ArrayList<String> Verify_Status_list3)
    {
        this.activity=activity;
        this.Verify_id_list3=Verify_id_list3;
        this.Emp_id_list3=Emp_id_list3;
        this.Emp_name_list3=Emp_name_list3;
        this.Verify_Status_list3=Verify_Status_list3;
        // The inflater is fetched once here and reused by every getView call.
        inflater = ( LayoutInflater )activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @SuppressLint("NewApi")
    @Override
    public int getCount() {
        // The count comes from the names list alone, so a status list with fewer entries makes
        // getView throw IndexOutOfBoundsException for the extra rows.
        return Emp_name_list3.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not list data, so callers get an Integer equal to the index
        // they passed.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and a new one is inflated only when convertView is null;
        // either way, every view below is looked up again on this row.
        View vi=convertView;
        networkUtils = new NetworkUtils();
        if(convertView==null)
            vi = inflater.inflate(R.layout.remark2, null);
        Linear1=(LinearLayout)vi.findViewById(R.id.Linear1);
        Linear2=(LinearLayout)vi.findViewById(R.id.Linear2);
        Linear3=(LinearLayout)vi.findViewById(R.id.Linear3);
        Linear4=(LinearLayout)vi.findViewById(R.id.Linear4);
        Linear5=(LinearLayout)vi.findViewById(R.id.Linear5);
        Linear6=(LinearLayout)vi.findViewById(R.id.Linear6);
        LINEAR_LAYOUT1=(LinearLayout)vi.findViewById(R.id.LINEAR_LAYOUT1);
        LINEAR_LAYOUT2=(LinearLayout)vi.findViewById(R.id.LINEAR_LAYOUT2);
        LINEAR_LAYOUT3=(LinearLayout)vi.findViewById(R.id.LINEAR_LAYOUT3);
        // Every block is hidden first so that a recycled row starts from the same state before the
        // visible parts are chosen below.
        LINEAR_LAYOUT1.setVisibility(View.GONE);
        LINEAR_LAYOUT2.setVisibility(View.GONE);
        LINEAR_LAYOUT3.setVisibility(View.GONE);
        Linear1.setVisibility(View.GONE);
        Linear2.setVisibility(View.GONE);
        Linear3.setVisibility(View.GONE);
        Linear4.setVisibility(View.GONE);
        Linear5.setVisibility(View.GONE);
        Linear6.setVisibility(View.GONE);
        Txt_Empname1=(TextView)vi.findViewById(R.id.Txt_Empname1);
        Txt_Empname2=(TextView)vi.findViewById(R.id.Txt_Empname2);
        Txt_Empname3=(TextView)vi.findViewById(R.id.Txt_Empname3);
        Txt_Empname4=(TextView)vi.findViewById(R.id.Txt_Empname4);
        Txt_Empname5=(TextView)vi.findViewById(R.id.Txt_Empname5);
        Txt_Empname6=(TextView)vi.findViewById(R.id.Txt_Empname6);
        Img_gmunchecked1 = (ImageView) vi.findViewById(R.id.Img_gmunchecked1);
        Img_gmchecked1= (ImageView) vi.findViewById(R.id.Img_gmchecked1);
        Img_gmrejectchecked1= (ImageView) vi.findViewById(R.id.Img_gmrejectchecked1);

        Img_gmunchecked2 = (ImageView) vi.findViewById(R.id.Img_gmunchecked2);
        Img_gmchecked2= (ImageView) vi.findViewById(R.id.Img_gmchecked2);
        Img_gmrejectchecked2= (ImageView) vi.findViewById(R.id.Img_gmrejectchecked2);

        Img_gmunchecked3 = (ImageView) vi.findViewById(R.id.Img_gmunchecked3);
        Img_gmchecked3= (ImageView) vi.findViewById(R.id.Img_gmchecked3);
        Img_gmrejectchecked3= (ImageView) vi.findViewById(R.id.Img_gmrejectchecked3);

        Img_gmunchecked4 = (ImageView) vi.findViewById(R.id.Img_gmunchecked4);
        Img_gmchecked4= (ImageView) vi.findViewById(R.id.Img_gmchecked4);
        Img_gmrejectchecked4= (ImageView) vi.findViewById(R.id.Img_gmrejectchecked4);

        Img_gmunchecked5 = (ImageView) vi.findViewById(R.id.Img_gmunchecked5);
        Img_gmchecked5= (ImageView) vi.findViewById(R.id.Img_gmchecked5);
        Img_gmrejectchecked5= (ImageView) vi.findViewById(R.id.Img_gmrejectchecked5);

        Img_gmunchecked6 = (ImageView) vi.findViewById(R.id.Img_gmunchecked6);
        Img_gmchecked6= (ImageView) vi.findViewById(R.id.Img_gmchecked6);
        Img_gmrejectchecked6= (ImageView) vi.findViewById(R.id.Img_gmrejectchecked6);
        // Only the outer first block and the first inner slot are made visible, so each row shows
        // one name and one icon set.
        LINEAR_LAYOUT1.setVisibility(View.VISIBLE);
        Linear1.setVisibility(View.VISIBLE);
        Txt_Empname1.setText(Emp_name_list3.get(position));
        // The status string picks the icon: "0" shows unchecked and "1" shows checked. Any other
        // value, such as "2" or "", shows the reject icon. A null entry throws
        // NullPointerException on equals.
        if(Verify_Status_list3.get(position).equals("0")) {
            Img_gmunchecked1.setVisibility(View.VISIBLE);
            Img_gmchecked1.setVisibility(View.GONE);
            Img_gmrejectchecked1.setVisibility(View.GONE);
        }else if(Verify_Status_list3.get(position).equals("1")){
            Img_gmunchecked1.setVisibility(View.GONE);
            Img_gmchecked1.setVisibility(View.VISIBLE);
            Img_gmrejectchecked1.setVisibility(View.GONE);
        }else   {
            Img_gmunchecked1.setVisibility(View.GONE);
            Img_gmchecked1.setVisibility(View.GONE);
            Img_gmrejectchecked1.setVisibility(View.VISIBLE);
        }
        return vi;
    }
}

/*
 * Lists complaints from twelve parallel string lists, each row showing complaint id, customer,
 * employee, date with time, heading and status. Tapping a row's view text reads that complaint's
 * about, description, solve and image entries into shared fields, then opens a dialog that shows
 * them and loads the image with Picasso. Rows reuse convertView when offered, but views are looked
 * up again on every bind.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Director_Allcomplents_Adapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Reassigned on every getView, so they refer to the last bound row's views, not to any
     * particular complaint.
     */
    TextView Cust_name,Emp_name,Comp_date,Comp_Heading,Comp_Status,Comp_View,Comp_Id,Comp_abt,Comp_Desc,Comp_Solve,Comp_img;
    private ArrayList<String> Comp_Id_List;
    private ArrayList<String> Cust_Id_List;
    private ArrayList<String> Cust_Name_List;
    private ArrayList<String> Emp_Name_List;
    private ArrayList<String> Comp_abt_List;
    private ArrayList<String> Comp_heading_List;
    private ArrayList<String> Comp_desc_List;
    private ArrayList<String> Comp_date_List;
    private ArrayList<String> Comp_time_List;
    private ArrayList<String> Comp_solve_List;
    private ArrayList<String> Comp_Status_List;
    private ArrayList<String> Comp_img_List;
    /**
     * Filled inside the view click just before the dialog is built, so they hold the values of the
     * last complaint opened.
     */
    String ImgPath,strAbout,strDesc,strSolve;

    /**
     * Index i in every list belongs to the same complaint; each list needs at least
     * Comp_Id_List.size() entries.
     */
    public Director_Allcomplents_Adapter(Activity act, ArrayList<String> Comp_Id_List, ArrayList<String> Cust_Id_List,ArrayList<String> Cust_Name_List, ArrayList<String> Emp_Name_List, ArrayList<String> Comp_abt_List, ArrayList<String> Comp_heading_List, ArrayList<String> Comp_desc_List, ArrayList<String> Comp_date_List, ArrayList<String> Comp_time_List, ArrayList<String> Comp_solve_List,ArrayList<String> Comp_Status_List, ArrayList<String> Comp_img_List){
        activity = act;
        this.Comp_Id_List=Comp_Id_List;
        this.Cust_Id_List=Cust_Id_List;
        this.Cust_Name_List=Cust_Name_List;
        this.Emp_Name_List=Emp_Name_List;
        this.Comp_abt_List=Comp_abt_List;
        this.Comp_heading_List=Comp_heading_List;
        this.Comp_desc_List=Comp_desc_List;
        this.Comp_date_List=Comp_date_List;
        this.Comp_time_List=Comp_time_List;
        this.Comp_solve_List=Comp_solve_List;
        this.Comp_Status_List=Comp_Status_List;
        this.Comp_img_List=Comp_img_List;
        inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }



    public int getCount() {
        return Comp_Id_List.size();

    }

    public Object getItem(int position) {
        // Hands back the position itself, boxed as an Integer, instead of a list element.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Only a null convertView is inflated; a recycled one keeps its layout and just has its
        // text overwritten below.
        if(convertView == null){
            vi = inflater.inflate(R.layout.director_allcomplents_item, null);
        }
        Comp_Id=(TextView)vi.findViewById(R.id.Txt_Orderid);
        Cust_name = (TextView) vi.findViewById(R.id.txt_dealername1);
        Emp_name = (TextView) vi.findViewById(R.id.txt_employeename);
        Comp_date = (TextView) vi.findViewById(R.id.txt_date);
        Comp_Heading=(TextView)vi.findViewById(R.id.txt_heading);
        Comp_Status=(TextView)vi.findViewById(R.id.txt_status);
        Comp_img=(TextView)vi.findViewById(R.id.txt_status);
        Comp_View=(TextView)vi.findViewById(R.id.txt_vieworder);
        Comp_Id.setText(Comp_Id_List.get(position));
        Cust_name.setText(Cust_Name_List.get(position));
        Emp_name.setText(Emp_Name_List.get(position));
        // Date and time are joined with a comma, so entries "a" and "b" display as "a,b".
        Comp_date.setText(Comp_date_List.get(position)+","+Comp_time_List.get(position));
        Comp_Heading.setText(Comp_heading_List.get(position));
        Comp_Status.setText(Comp_Status_List.get(position));
        // The listener captures position, so each click reads the complaint now bound to this row.
        Comp_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A scheme is put in front of the stored path, which must therefore hold host and
                // path without one.
                ImgPath="https://"+Comp_img_List.get(position).toString();
                // "" + turns null entries into the text "null" rather than throwing.
                strAbout = ""+Comp_abt_List.get(position);
                strDesc = ""+Comp_desc_List.get(position);
                strSolve = ""+Comp_solve_List.get(position);
                System.out.println("#####Imagepath==="+ImgPath);
                final Dialog dialog = new Dialog(activity);
                // The title feature must be requested before setContentView, as Android rejects
                // feature requests once content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.director_complent);
                // Shown before its views are filled; the text and image are set right after and
                // appear in the visible dialog.
                dialog.show();
                TextView Comp_abt = (TextView)dialog.findViewById(R.id.txt_about);
                TextView Comp_Desc = (TextView)dialog.findViewById(R.id.txt_desc);
                TextView Comp_Solve = (TextView)dialog.findViewById(R.id.txt_solve);
                ImageView image = (ImageView)dialog.findViewById(R.id.img_comp);
                Button Btn_Id_Ok = (Button)dialog.findViewById(R.id.Btn_Id_Ok);
                Comp_abt.setText("About: "+strAbout);
                Comp_Desc.setText("Description: "+strDesc);
                Comp_Solve.setText("Solve on: "+strSolve);
                // Picasso loads the image asynchronously, so the dialog can appear before the
                // picture arrives.
                Picasso.with(activity).load(ImgPath).into(image);
                Btn_Id_Ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // OK only closes the dialog; nothing in the lists or shared fields
                        // changes.
                        dialog.dismiss();
                    }
                });
            }
        });
        return vi;
    }
}

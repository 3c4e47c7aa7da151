/*
 * Backs a list view with one row per forum entry. Each row is built from four parallel string
 * lists (name, question, answer, date), all read at the same position. The row count comes from
 * the date list, so the other three lists must hold at least as many entries or getView throws
 * IndexOutOfBoundsException. Each row reuses a recycled view when one is given, hides its time
 * field and renders every value through Html.fromHtml, so markup inside the strings is shown
 * formatted.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Farmer_Fourm_Adapter extends BaseAdapter{
    private Activity activity;
    private ArrayList<String> Name_list,Question_list,Answer_list,Date_list;
    private LayoutInflater inflater=null;
    Typeface tf;
    String fontPath = "fonts/akruti.TTF";
	

	public  Farmer_Fourm_Adapter(Activity a,  ArrayList<String> Name_list,  ArrayList<String> Question_list,  ArrayList<String> Answer_list,  ArrayList<String> Date_list) {
        activity = a;
        this.Name_list=Name_list;
        this.Question_list=Question_list;
        this.Answer_list=Answer_list;
        this.Date_list=Date_list;
        
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);}

    public int getCount() {
        // Only the date list sets the count, so an empty date list draws no rows even when the
        // other lists hold data.
        return Date_list.size();
    }

    public Object getItem(int position) {
        // Returns the position itself rather than a list entry, so getItem yields an Integer
        // index.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.student, null);
        
        
       
        TextView Name=(TextView)vi.findViewById(R.id.name);
        TextView Question=(TextView)vi.findViewById(R.id.text_question);
        TextView Answer=(TextView)vi.findViewById(R.id.text_answer);
        TextView Date=(TextView)vi.findViewById(R.id.date);
        // This id comes from the support design library's resources, not the app's own R class.
        TextView time=(TextView)vi.findViewById(android.support.design.R.id.time);
        
        
        
        time.setVisibility(View.GONE);
        // The "Name:" prefix is joined before parsing, so it becomes part of the markup; a name x
        // shows as Name:x with no space.
        Name.setText(Html.fromHtml("Name:"+Name_list.get(position)));
        Question.setText(Html.fromHtml(Question_list.get(position)));
        Answer.setText(Html.fromHtml(Answer_list.get(position)));
        Date.setText(Html.fromHtml(Date_list.get(position)));
        
      return vi;
    }

}

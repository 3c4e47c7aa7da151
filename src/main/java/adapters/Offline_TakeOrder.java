/*
 * Lists product names as rows and renders each name as HTML text. The description list only sets
 * how many rows there are.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Offline_TakeOrder extends BaseAdapter {


    private Activity activity;
    /**
     * The name list must have at least as many entries as the description list, because getCount
     * uses the description list's size while getView reads names.
     */
    private ArrayList<String> Product_name_list = new ArrayList<String>();
    ArrayList<String> Product_description_list = new ArrayList<String>();


    private LayoutInflater inflater=null;


    Typeface tf;
    String fontPath = "fonts/akruti.TTF";

    public Offline_TakeOrder(Activity mainActivity, ArrayList<String> Product_name_list, ArrayList<String> Product_description_list) {
        activity =mainActivity;
        this.Product_name_list=Product_name_list;
        this.Product_description_list=Product_description_list;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return Product_description_list.size();
    }

    /**
     * Returns the position itself rather than the product name.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when given and only rebinds the title text.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.take_order_row, null);
        TextView txttitle = (TextView)vi.findViewById(R.id.txttitle); // title
        ImageView view=(ImageView)vi.findViewById(R.id.imageView2);

        // Html.fromHtml parses markup in the name, so "<b>Seed</b>" shows as bold "Seed" rather
        // than the raw tags.
        txttitle.setText(Html.fromHtml(Product_name_list.get(position)));
        return vi;
    }
}

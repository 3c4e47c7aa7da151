/*
 * Lists stock history entries from three parallel lists of dealer ids, names and dates. Rows are
 * numbered from one and show the dealer name and date. Tapping the "View" link opens
 * Show_Stock_History_Details with that row's dealer id and name as extras.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.Show_Stock_History_Details;

import java.util.ArrayList;

public class Updated_Stock_History_Adapter extends BaseAdapter{
    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * The lists are parallel, so entry i of each belongs to row i. getCount uses Dealer_Id_List,
     * so the name and date lists need at least that many entries.
     */
    private ArrayList<String> Dealer_Id_List, Dealer_Name_List, Dealer_Date_List;

    TextView detail_ID, detail_Name, img_Info, img_Dealer, tv_date;
    private ProgressDialog pDialog;
    String ordID, ordverifyID;
    NetworkUtils networkUtils;

    public Updated_Stock_History_Adapter(Activity act, ArrayList<String> Dealer_Id_List,
                                         ArrayList<String> Dealer_Name_List, ArrayList<String> Dealer_Date_List) {
        this.activity = act;
        this.Dealer_Id_List = Dealer_Id_List;
        this.Dealer_Name_List = Dealer_Name_List;
        this.Dealer_Date_List = Dealer_Date_List;

        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Dealer_Id_List.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns the row's dealer id rather than the row's full data.
        return Dealer_Id_List.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated from updated_history on each call; the recycled view argument is
        // not reused.
        View vi = inflater.inflate(R.layout.updated_history, null);

        networkUtils = new NetworkUtils();


        SpannableString contentViewDetails = new SpannableString("View");
        contentViewDetails.setSpan(new UnderlineSpan(), 0, contentViewDetails.length(), Spannable.SPAN_PARAGRAPH);

        SpannableString contentShareDetails = new SpannableString("Verify");
        contentShareDetails.setSpan(new UnderlineSpan(), 0, contentShareDetails.length(), Spannable.SPAN_PARAGRAPH);

        detail_ID = (TextView) vi.findViewById(R.id.tv_id);
        detail_Name = (TextView) vi.findViewById(R.id.tv_name);
        img_Info = (TextView) vi.findViewById(R.id.img_info);
        img_Dealer = (TextView) vi.findViewById(R.id.img_dealer);
        tv_date = (TextView) vi.findViewById(R.id.tv_date);

        img_Info.setText(contentViewDetails);
        img_Dealer.setText(contentShareDetails);

        // Rows are numbered by position, not by dealer id: position 0 shows "1" and position 4
        // shows "5".
        detail_ID.setText("" + (position+1));

        detail_Name.setText("" + Dealer_Name_List.get(position));
        tv_date.setText("" + Dealer_Date_List.get(position));


        // The details screen receives these values under the keys "id" and "Name", so renaming a
        // key here breaks that lookup.
        img_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent details = new Intent(activity, Show_Stock_History_Details.class);
                // Sending id to Details page
                details.putExtra("id", Dealer_Id_List.get(position));
                details.putExtra("Name", Dealer_Name_List.get(position));


                activity.startActivity(details);

            }
        });

        return vi;
    }
}

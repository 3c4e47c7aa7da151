/*
 * Lists monthly targets as rows in the target layout, built from three parallel string lists that
 * share one index per row. getView writes the month into Txt_Srno, the total target into
 * Txt_Scheme_Name and the achieved target into Txt_Action, reusing a recycled view when one is
 * given. getItem and getItemId both return the position, so row data is read from the lists by
 * index.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.NetworkUtils;

import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;

import java.util.ArrayList;

public class Target_Adapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;

    private ArrayList<String> Employee_Month_List;
    private ArrayList<String> Employee_Totaltarger_List;
    private ArrayList<String> Employee_Achivedtarget_List;

    Button Btn_BookScheme, Btn_Selectphoto;
    ImageView Img_Photo;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    private Uri fileUri;


    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    public static final int MEDIA_TYPE_IMAGE = 1;


    private static final String IMAGE_DIRECTORY_NAME = "SampleReport";
    private int year;
    private int month;
    private int mYear, mMonth, mDay;
    private int day;
    String str_imageurl = "";


    TextView  Txt_Srno, Txt_Scheme_Name, Txt_Action;
    String sdtalID;
    String sddistID;

    ArrayList<String> fileurllist = new ArrayList<>();
    String flag = "false";
    private Bitmap bitmap;


    /**
     * The lists are stored by reference; getCount follows Employee_Month_List, so the other two
     * need at least as many entries or getView throws IndexOutOfBoundsException.
     */
    public Target_Adapter(Activity activity, ArrayList<String> Employee_Month_List, ArrayList<String> Employee_Totaltarger_List, ArrayList<String> Employee_Achivedtarget_List) {

        this.activity = activity;
        this.Employee_Month_List = Employee_Month_List;
        this.Employee_Totaltarger_List = Employee_Totaltarger_List;
        this.Employee_Achivedtarget_List = Employee_Achivedtarget_List;


        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Employee_Month_List.size();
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
        // Inflates with no parent only when nothing can be recycled; the setText calls below then
        // overwrite any old texts.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.target, null);
        }
        dbhandle = new SQLiteAdapter(activity);
        SpannableString str = new SpannableString("Book");
        str.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_PARAGRAPH);
        // The three TextView fields are reassigned on each call and so refer to the row bound
        // last.
        Txt_Srno = (TextView) vi.findViewById(R.id.Txt_Srno);
        Txt_Scheme_Name = (TextView) vi.findViewById(R.id.Txt_Scheme_Name);

        Txt_Action = (TextView) vi.findViewById(R.id.Txt_Action);
        // With months [M1, M2], totals [100, 200] and achieved [80, 150], position 1 shows M2, 200
        // and 150.
        Txt_Srno.setText(Employee_Month_List.get(position));
        Txt_Scheme_Name.setText(Employee_Totaltarger_List.get(position));
        Txt_Action.setText(Employee_Achivedtarget_List.get(position));
        return vi;
    }

}

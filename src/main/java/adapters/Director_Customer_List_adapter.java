/*
 * Binds a list of customers to rows that show each customer's name with underlined Order and
 * Payment labels. Tapping a row's info or call view opens one of two detail screens. The lists
 * passed in are parallel: one position picks one customer across all of them, and the name list
 * alone decides how many rows exist. Both screens receive the customer id, the matching employee
 * name and the fixed status "Dealer".
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.greentechlab.Director_Employee_Order;
import com.solnevo.flyct.greentechlab.Director_Employee_Payment;
import com.solnevo.flyct.greentechlab.R;

import java.util.ArrayList;

public class Director_Customer_List_adapter extends BaseAdapter {

    private Activity activity;
    /**
     * Parallel lists indexed by row position; of these, only the id, name and employee-name lists
     * are read in this adapter.
     */
    private ArrayList<String> cust_id_list, cust_name_list, cust_address_list, cust_mobileno_list, cust_email_list, cust_empid_list, cust_passward_list, cust_empname_list, sr_id_list;
    private LayoutInflater inflater = null;
    /**
     * These fields are shared by all rows and reassigned on every getView call, so they point only
     * at the most recently bound row's views; the click listeners do not read them.
     */
    TextView Txt_Empname,Txt_info,Txt_call,Txt_order,Txt_payment,Txt_dealer,Txt_expenses;
    private Typeface tf;

    public Director_Customer_List_adapter(Activity activity,ArrayList<String> sr_id_list,
                                ArrayList<String> cust_id_list,
                               ArrayList<String> cust_name_list,
                               ArrayList<String> cust_address_list,
                               ArrayList<String> cust_mobileno_list,
                               ArrayList<String> cust_email_list,
                               ArrayList<String> cust_empid_list,
                               ArrayList<String> cust_passward_list,
                               ArrayList<String> cust_empname_list) {
        this.activity = activity;
        this.sr_id_list = sr_id_list;
        this.cust_id_list = cust_id_list;
        this.cust_name_list = cust_name_list;
        this.cust_address_list = cust_address_list;
        this.cust_mobileno_list = cust_mobileno_list;
        this.cust_email_list = cust_email_list;
        this.cust_empid_list = cust_empid_list;
        this.cust_passward_list = cust_passward_list;
        this.cust_empname_list = cust_empname_list;
        // createFromAsset throws if the font asset is missing, so a missing asset makes
        // construction fail.
        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count comes from the name list alone; the id and employee-name lists must be at
        // least this long, or a tap on a later row throws IndexOutOfBoundsException.
        return cust_name_list.size();

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than list data, so getItem(3) yields the Integer 3.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is and only rebound below; inflating with a null parent
        // drops the root's layout params.
        if (convertView == null)
            vi = inflater.inflate(R.layout.director_customer_list, null);

        // Fresh spannable labels are built on each call; one underline covers the full text, 7
        // characters for "Payment" and 5 for "Order".
        SpannableString paymentLabel = new SpannableString("Payment");
        paymentLabel.setSpan(new UnderlineSpan(), 0, paymentLabel.length(), Spanned.SPAN_PARAGRAPH);

        SpannableString orderLabel = new SpannableString("Order");
        orderLabel.setSpan(new UnderlineSpan(), 0, orderLabel.length(), Spanned.SPAN_PARAGRAPH);

        Txt_Empname= (TextView) vi.findViewById(R.id.Txt_Employeename);
        Txt_info= (TextView) vi.findViewById(R.id.txt_info);
        Txt_call= (TextView) vi.findViewById(R.id.txt_call);
        Txt_order= (TextView) vi.findViewById(R.id.txt_order);

        Txt_payment= (TextView) vi.findViewById(R.id.txt_payment);

        Txt_Empname.setText(cust_name_list.get(position));
        Txt_payment.setText(paymentLabel);
        Txt_order.setText(orderLabel);
        // The final position is captured, so the lists are read at tap time; if they change after
        // binding, the tap uses whatever now sits at that index.
        Txt_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(activity,Director_Employee_Order.class);
                i.putExtra("id", cust_id_list.get(position));
                i.putExtra("name", cust_empname_list.get(position));
                i.putExtra("STATUS", "Dealer");
                activity.startActivity(i);
            }
        });
        // The call view opens the payment screen with the same three extras that the info view
        // sends to the order screen.
        Txt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(activity,Director_Employee_Payment.class);
                i.putExtra("id", cust_id_list.get(position));
                i.putExtra("name", cust_empname_list.get(position));
                i.putExtra("STATUS", "Dealer");
                activity.startActivity(i);
            }
        });
        return vi;
    }


}

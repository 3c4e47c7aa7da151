/*
 * Binds a list of dealers to rows that show the dealer's name, the employee's name, and the count
 * and rupee total of orders, payments and credits, all read from parallel string lists at the same
 * position. Each row opens a phone dialer, the order, payment and credit note screens, or an
 * account statement for its dealer. Tapping the row itself opens a profile dialog and starts
 * GetProfile, which fetches that dealer's details in the background and writes them into the
 * dialog. The row code and the task share adapter fields: the dialog's TextViews, the selected
 * customer id, the settings id read from the local user table, and the progress dialog.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.greentechlab.Activity_Credit_Note;
import com.solnevo.flyct.greentechlab.Activity_CustomerPayment_report;
import com.solnevo.flyct.greentechlab.Director_Employee_Order;
import com.solnevo.flyct.greentechlab.Director_Employee_Payment;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Row count comes from Customer_Name_List, and every other list is read at the same position, so
 * each list must hold at least as many entries as the name list, or getView throws
 * IndexOutOfBoundsException.
 */
public class Director_Alldealer_Adapter extends BaseAdapter {
    private Activity activity;
    /**
     * Held per adapter, set from the activity given to the constructor.
     */
    private LayoutInflater inflater = null;

    /**
     * Parallel per-row data: entry i of each list belongs to the dealer in row i, and the
     * constructor keeps the caller's list objects rather than copies.
     */
    private ArrayList<String> Order_Value_List;
    private ArrayList<String> Order_No_List;
    private ArrayList<String> Customer_Id_List;
    private ArrayList<String> Customer_Name_List;
    private ArrayList<String> Customer_Address_List;
    private ArrayList<String> Customer_Mobileno_List;
    private ArrayList<String> Customer_Email_List;
    private ArrayList<String> Payment_Value_List;
    private ArrayList<String> Payment_No_List;
    private ArrayList<String> Employee_Name_List;
    private ArrayList<String> Customer_Cncredit_List;
    private ArrayList<String> Customer_Cnvalue_List;
    /**
     * Views of the profile dialog, stored on the adapter so GetProfile.onPostExecute can reach
     * them; each row tap replaces them with the views of the newly opened dialog.
     */
    TextView txtname, txtnumber, txtaddress1, txt_email, UserName, FirmName, Panno, Bankaccountno, Bankaddress, Accounttype, Ifccode, Creditlimit;
    TextView Creaditdays, Securitycheque, Securitydesposite, Postaladdress, Pincode, Statename, Telephoneno, Birthdate, Partnername;
    TextView Partnerbirthdate, Parementaddress, Dateofestablished, Vattinno, Csttinno, Fertilizerno;
    /**
     * Profile values parsed by GetProfile on its background thread and shown in onPostExecute;
     * they keep their last values until a later fetch overwrites them.
     */
    String str_cname, str_contactnumber, str_address, str_emailid, UserName1, FirmName1, Panno1, Bankaccountno1, Bankaddress1, Accounttype1, Ifccode1, Creditlimit1;
    String Creaditdays1, Securitycheque1, Securitydesposite1, Postaladdress1, Pincode1, Statename1, Telephoneno1, Birthdate1, Partnername1;
    String Partnerbirthdate1, Parementaddress1, Dateofestablished1, Vattinno1, Csttinno1, Fertilizerno1;

    /**
     * Row views, looked up again on every getView call, so they always point at the row most
     * recently bound.
     */
    TextView Txt_DealerName, Txt_CN, Txt_Call, Txt_EmpName, Txt_EmpName1, Txt_Info, Txt_Location, Txt_Order;
    TextView Txt_Payment, Txt_ACstatement, Txt_Payment1, Txt_Ordno, Txt_Paymentno, Txt_accountstat;
    LinearLayout Linear_Order, Linear_Payment, Linear_CN;
    /**
     * custid is the customer whose profile is fetched and M_Setting_Id is sent with it; both are
     * read by GetProfile.doInBackground.
     */
    String custid, M_Setting_Id;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;

    /**
     * Shared progress dialog; starting another GetProfile replaces it with a new one.
     */
    private ProgressDialog pDialog;

    private Typeface tf;

    public Director_Alldealer_Adapter(Activity a, ArrayList<String> Customer_Id_List, ArrayList<String> Customer_Name_List,
                                      ArrayList<String> Customer_Address_List, ArrayList<String> Customer_Mobileno_List, ArrayList<String> Customer_Email_List,
                                      ArrayList<String> Order_Value_List, ArrayList<String> Order_No_List, ArrayList<String> Payment_Value_List,
                                      ArrayList<String> Payment_No_List, ArrayList<String> Employee_Name_List, ArrayList<String> Customer_Cncredit_List, ArrayList<String> Customer_Cnvalue_List) {

        activity = a;
        this.Order_Value_List = Order_Value_List;
        this.Order_No_List = Order_No_List;
        this.Customer_Id_List = Customer_Id_List;
        this.Customer_Name_List = Customer_Name_List;
        this.Customer_Address_List = Customer_Address_List;
        this.Customer_Mobileno_List = Customer_Mobileno_List;
        this.Customer_Email_List = Customer_Email_List;
        this.Payment_Value_List = Payment_Value_List;
        this.Payment_No_List = Payment_No_List;
        this.Employee_Name_List = Employee_Name_List;
        this.Customer_Cncredit_List = Customer_Cncredit_List;
        this.Customer_Cnvalue_List = Customer_Cnvalue_List;

        // Loads the Calibri font from the app's assets once for each adapter instance.
        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");

        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list only asks getView for positions below this count.
        return Customer_Name_List.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a data object; callers must index the lists on
        // their own.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        // A recycled row is reused as it is; only a null convertView inflates a new layout, and
        // every view and listener below is set again in either case.
        if (convertView == null) {
            vi = inflater.inflate(
                    R.layout.director_alldealer, null);
        }

        // Each bind opens the local database and reads every stored user; the loop keeps
        // overwriting, so the last user's status id wins (users A then B leave B's id). An empty
        // table leaves the earlier value, which is null before any user is read.
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(activity);
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for (int i = 0; i < userdata.size(); i++) {
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();

        // Underlines the whole text of each link label, from index 0 to its length.
        SpannableString content = new SpannableString("A/c statement");
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_PARAGRAPH);

        SpannableString content4 = new SpannableString("Payment");
        content4.setSpan(new UnderlineSpan(), 0, content4.length(), Spannable.SPAN_PARAGRAPH);

        SpannableString content5 = new SpannableString("Order");
        content5.setSpan(new UnderlineSpan(), 0, content5.length(), Spannable.SPAN_PARAGRAPH);

        Txt_DealerName = (TextView) vi.findViewById(R.id.Txt_delarname);
        Txt_CN = (TextView) vi.findViewById(R.id.Txt_CN);
        Txt_Call = (TextView) vi.findViewById(R.id.txt_cal);
        Txt_EmpName = (TextView) vi.findViewById(R.id.txt_employeename);
        Txt_EmpName1 = (TextView) vi.findViewById(R.id.txt_Empname);
        Txt_Info = (TextView) vi.findViewById(R.id.txt_info);
        Txt_Location = (TextView) vi.findViewById(R.id.txt_call);
        Txt_Order = (TextView) vi.findViewById(R.id.txt_order);
        Txt_Payment = (TextView) vi.findViewById(R.id.txt_payment);
        Txt_ACstatement = (TextView) vi.findViewById(R.id.txt_acstatement);
        Txt_Payment1 = (TextView) vi.findViewById(R.id.Txt_Payment);
        Txt_Ordno = (TextView) vi.findViewById(R.id.txt_orderno);
        Txt_Paymentno = (TextView) vi.findViewById(R.id.txt_paymentno);
        Linear_Order = (LinearLayout) vi.findViewById(R.id.Linear_Order);
        Linear_Payment = (LinearLayout) vi.findViewById(R.id.Linear_Payment);
        Linear_CN = (LinearLayout) vi.findViewById(R.id.Linear_CN);

        Txt_ACstatement.setText(content);
        Txt_Payment.setText(content4);
        Txt_Order.setText(content5);

        // Fills the row from the lists at this position; a recycled row has its text replaced
        // here.
        Txt_DealerName.setText(Customer_Name_List.get(position));
        Txt_EmpName.setText(Employee_Name_List.get(position));

        // The number is captured per row, so the dial listener keeps this row's number even after
        // the field views are rebound.
        final String Number = Customer_Mobileno_List.get(position).toString();
        System.out.print("##Number: " + Number);


        Txt_Call.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri number = Uri.parse("tel:" + Number);
                System.out.print("###Number: " + Number);
                // ACTION_DIAL only opens the dialer with the number filled in from the tel: URI;
                // the user still places the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                activity.startActivity(callIntent);
            }
        });


        // The order, credit note and payment screens all receive the same three extras: "id" is
        // the customer id, "name" is the employee name for this row, and STATUS is "Dealer".
        Linear_Order.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, Director_Employee_Order.class);
                i.putExtra("id", Customer_Id_List.get(position));
                i.putExtra("name", Employee_Name_List.get(position));
                i.putExtra("STATUS", "Dealer");
                activity.startActivity(i);
            }
        });

        Linear_CN.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, Activity_Credit_Note.class);
                i.putExtra("id", Customer_Id_List.get(position));
                i.putExtra("name", Employee_Name_List.get(position));
                i.putExtra("STATUS", "Dealer");
                activity.startActivity(i);
            }
        });


        Txt_ACstatement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(activity, Activity_CustomerPayment_report.class);
                // The statement screen uses its own extra keys, "cust_id" and "cust_name", both
                // taken from the customer lists.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("cust_id", Customer_Id_List.get(position));
                i.putExtra("cust_name", Customer_Name_List.get(position));
                activity.startActivity(i);
            }
        });

        Linear_Payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, Director_Employee_Payment.class);
                i.putExtra("id", Customer_Id_List.get(position));
                i.putExtra("name", Employee_Name_List.get(position));
                i.putExtra("STATUS", "Dealer");
                activity.startActivity(i);
            }
        });

        // Joins count and total into one label; for example, an order count of "3" and a value of
        // "1500" show as "Order:(3) 1500 Rs.". The payment and credit lines follow the same
        // pattern.
        Txt_Info.setText("Order:(" + Order_No_List.get(position) + ") " + Order_Value_List.get(position) + " Rs.");
        Txt_Payment1.setText("Payment:(" + Payment_No_List.get(position) + ") " + Payment_Value_List.get(position) + " Rs.");
        Txt_CN.setText("Credit:(" + Customer_Cncredit_List.get(position) + ") " + Customer_Cnvalue_List.get(position) + " Rs." );



        // Tapping the row opens the dealer profile dialog and loads its details
        vi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dealer_profile);


                // Stores the dialog's views in adapter fields, so GetProfile fills whichever
                // dialog was opened last.
                txtname = (TextView) dialog.findViewById(R.id.txtname);
                txtnumber = (TextView) dialog.findViewById(R.id.txtnumber);
                txtaddress1 = (TextView) dialog.findViewById(R.id.txtaddress1);
                txt_email = (TextView) dialog.findViewById(R.id.txt_email);
                FirmName = (TextView) dialog.findViewById(R.id.txtfirmname);
                UserName = (TextView) dialog.findViewById(R.id.txtusername);
                Panno = (TextView) dialog.findViewById(R.id.txtpanno);
                Bankaccountno = (TextView) dialog.findViewById(R.id.txtbankaccountno);
                Bankaddress = (TextView) dialog.findViewById(R.id.txtbankaddress);
                Accounttype = (TextView) dialog.findViewById(R.id.txtaccounttype);
                Ifccode = (TextView) dialog.findViewById(R.id.txtifccode);
                Creditlimit = (TextView) dialog.findViewById(R.id.txtcreaditlimit);
                Creaditdays = (TextView) dialog.findViewById(R.id.txtcreaditdays);
                Securitycheque = (TextView) dialog.findViewById(R.id.txtsecuritycheque);
                Securitydesposite = (TextView) dialog.findViewById(R.id.txtsecuritydeposite);
                Postaladdress = (TextView) dialog.findViewById(R.id.txtpostaladdress);
                Pincode = (TextView) dialog.findViewById(R.id.txtpincode);
                Statename = (TextView) dialog.findViewById(R.id.txtstatename);
                Telephoneno = (TextView) dialog.findViewById(R.id.txttelephoneno);
                Birthdate = (TextView) dialog.findViewById(R.id.txtbirthdate);
                Partnername = (TextView) dialog.findViewById(R.id.txtpartnername);
                Partnerbirthdate = (TextView) dialog.findViewById(R.id.txtpartnerbirthdate);
                Parementaddress = (TextView) dialog.findViewById(R.id.txtparmentaddress);

                Dateofestablished = (TextView) dialog.findViewById(R.id.txtestablisheddate);
                Bankaddress = (TextView) dialog.findViewById(R.id.txtbankaddress);
                Vattinno = (TextView) dialog.findViewById(R.id.txtvattinno);
                Csttinno = (TextView) dialog.findViewById(R.id.txtcsttinno);
                Fertilizerno = (TextView) dialog.findViewById(R.id.txtfertilizerno);

                // The dialog appears with empty fields, and the text arrives when the background
                // task finishes.
                dialog.show();

                Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                // custid must be set before execute(), because doInBackground reads this field
                // rather than any parameter.
                custid = Customer_Id_List.get(position);

                new GetProfile().execute();
            }

        });
        return vi;
    }


    /**
     * Runs in the standard AsyncTask order: onPreExecute and onPostExecute on the UI thread,
     * doInBackground between them on a worker thread. It takes no parameters and works only on the
     * adapter's shared fields.
     */
    public class GetProfile extends AsyncTask<String, Void, Void> {
        String success;
        /**
         * Starts false for each new task and is set only when the request or the parsing throws.
         */
        boolean failed;
        JSONObject data;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog cannot be cancelled by the user, so it stays up until
            // onPostExecute dismisses it.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {

                // Sends the selected customer id and the settings id under the keys "cust_id" and
                // "mseting_id"; either value may be null if the fields were never set.
                nameValuePair.add(new BasicNameValuePair("cust_id", custid));
                nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
                System.out.println("###customerid:=" + custid);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                String strResponse = networkUtils.getNormalResponce(
                        "https://api.example/new_webservices/customer_specific.php?", nameValuePair);
                Log.i("##", "##" + strResponse);
                // If the request or the parsing fails, the error is printed and onPostExecute
                // shows a message instead of filling the dialog.
                data = new JSONObject(strResponse);
                // Each element of the array overwrites the same fields, so only the last dealer
                // entry is shown. An empty array changes nothing, and onPostExecute then shows
                // earlier values or null.
                JSONArray data1 = data.getJSONArray("cust_details");
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jobj = data1.getJSONObject(i);
                    // getString throws when a key is missing, which skips the rest of the entry
                    // and sets failed.
                    str_cname = jobj.getString("cust_name");
                    str_contactnumber = jobj.getString("cust_mob_no");
                    str_address = jobj.getString("cust_addr");
                    str_emailid = jobj.getString("cust_email");
                    UserName1 = jobj.getString("user");
                    FirmName1 = jobj.getString("firm_name");
                    Panno1 = jobj.getString("cust_pan_no");
                    Bankaccountno1 = jobj.getString("cust_bank_acc_no");
                    Accounttype1 = jobj.getString("cust_acc_type");
                    Ifccode1 = jobj.getString("cust_rtgs_ifsc_code");
                    Creditlimit1 = jobj.getString("credit_limit");
                    Creaditdays1 = jobj.getString("credit_days");
                    Securitydesposite1 = jobj.getString("seq_deposit");
                    Securitycheque1 = jobj.getString("seq_cheque");
                    Postaladdress1 = jobj.getString("postal_addr");
                    Pincode1 = jobj.getString("pincode");
                    Statename1 = jobj.getString("state_name");
                    Telephoneno1 = jobj.getString("telephone_no");
                    Birthdate1 = jobj.getString("cust_dob");
                    Partnername1 = jobj.getString("partner_name");
                    Partnerbirthdate1 = jobj.getString("partner_dob");
                    Parementaddress1 = jobj.getString("parmanent_addr");
                    Dateofestablished1 = jobj.getString("establish_date");
                    Bankaddress1 = jobj.getString("cust_bank_addr");
                    Vattinno1 = jobj.getString("cust_vat_tin");
                    Csttinno1 = jobj.getString("cust_c_s_t_tin");
                    Fertilizerno1 = jobj.getString("fertilizer_no");

                }

            } catch (Exception e) {
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // The dialog is dismissed before the failure check, so the spinner closes on both
            // success and failure.
            if (pDialog.isShowing())
                pDialog.dismiss();
            if (failed) {
                Toast.makeText(activity, "Unable to load dealer profile", Toast.LENGTH_SHORT).show();
                return;
            }
            // Runs on the UI thread, so writing the dialog's views here is allowed; the dialog may
            // already be dismissed, but the views can still take text.
            txtname.setText(str_cname);
            txtaddress1.setText(str_address);
            txtnumber.setText(str_contactnumber);
            txt_email.setText(str_emailid);

            UserName.setText(UserName1);
            Panno.setText(Panno1);
            Accounttype.setText(Accounttype1);
            Bankaccountno.setText(Bankaccountno1);
            Ifccode.setText(Ifccode1);
            Creditlimit.setText(Creditlimit1);
            Creaditdays.setText(Creaditdays1);
            Securitycheque.setText(Securitycheque1);
            Securitydesposite.setText(Securitydesposite1);
            Postaladdress.setText(Postaladdress1);
            Pincode.setText(Pincode1);
            Statename.setText(Statename1);
            Telephoneno.setText(Telephoneno1);
            Birthdate.setText(Birthdate1);
            Partnername.setText(Partnername1);
            Partnerbirthdate.setText(Partnerbirthdate1);
            Parementaddress.setText(Parementaddress1);
            Dateofestablished.setText(Dateofestablished1);
            Bankaddress.setText(Bankaddress1);
            Vattinno.setText(Vattinno1);
            Csttinno.setText(Csttinno1);
            Fertilizerno.setText(Fertilizerno1);
            FirmName.setText(FirmName1);

        }

    }


}

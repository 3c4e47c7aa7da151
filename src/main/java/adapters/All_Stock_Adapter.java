/*
 * Backs a ListView of dealer rows built from parallel string lists, where each row shows the
 * dealer and employee names and links to dialling, stock history, an account statement and a stock
 * update screen. getView binds each row and reads the employee id and setting id from the local
 * user table. Tapping a row opens a profile dialog and starts GetProfile, which posts the customer
 * id and setting id to a web service. It then fills that dialog once the reply is parsed. The
 * dialog's TextViews, custid, M_Setting_Id and the parsed profile strings are adapter fields
 * shared between getView's click handler and the task.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.greentechlab.Activity_CustomerPayment_report;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.Update_Stock_List;
import com.solnevo.flyct.greentechlab.Updated_Stock_History;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter whose row count and per-row data come from lists that must all be indexed by the same
 * position, so every list must be at least as long as Customer_Name_List.
 */
public class All_Stock_Adapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Parallel lists supplied by the caller; only the customer id, name, mobile number and
	 * employee name lists are read by this adapter.
	 */
	private ArrayList<String> Order_Value_List,Order_No_List,Customer_Id_List,Customer_Name_List,Customer_Address_List,Customer_Mobileno_List,Customer_Email_List,Payment_Value_List;
    private ArrayList<String>Payment_No_List,Employee_Name_List,Customer_Cncredit_List,Customer_Cnvalue_List;

	private Typeface tf;
    /**
     * Profile values parsed by GetProfile on its background thread and written into the dialog in
     * onPostExecute; custid is set just before the task starts.
     */
    String custid,str_cname,str_contactnumber,str_address,str_emailid,UserName1,FirmName1,Panno1,Bankaccountno1,Accounttype1,Ifccode1,Creditlimit1,Creaditdays1,
            Securitydesposite1,Securitycheque1,Postaladdress1,Pincode1,Statename1,Telephoneno1,Birthdate1,Partnername1,Partnerbirthdate1,Parementaddress1,
            Dateofestablished1,Bankaddress1,Vattinno1,Csttinno1,Fertilizerno1;
    /**
     * Views of the most recently opened profile dialog, rebound on each row tap so that GetProfile
     * writes into the dialog currently on screen.
     */
    TextView UserName,FirmName,Panno,Bankaccountno,Bankaddress,Accounttype,Ifccode,Creditlimit,Creaditdays,Securitydesposite,Securitycheque,Postaladdress,Pincode,
            Statename,Telephoneno,Birthdate,Partnername,Partnerbirthdate,Parementaddress,Dateofestablished,Vattinno,Csttinno,Fertilizerno;
    TextView txtname,txtaddress1,txtnumber,txt_email;
 private LayoutInflater inflater = null;
	TextView Txt_DealerName,Txt_Call,Txt_EmpName,Txt_EmpName1,Txt_ACstatement,Txt_accountstat,Txt_History,Txt_Location,Txt_Order,Txt_Payment,Txt_Payment1,Txt_Ordno,Txt_Paymentno;
    NetworkUtils networkUtils;
    /**
     * Taken from the last row of the local user table on every getView call; M_Setting_Id is sent
     * to the profile service.
     */
    String emp_id,M_Setting_Id;
    SQLiteAdapter dbhandle;
    LinearLayout Linear_History,Linear_Payment;
    /**
     * Progress dialog created and shown in GetProfile.onPreExecute and dismissed in onPostExecute,
     * so only the latest task's dialog is held here.
     */
    private ProgressDialog pDialog;

    public All_Stock_Adapter(
			Activity a, ArrayList<String> Customer_Id_List,
			ArrayList<String> Customer_Name_List,
			ArrayList<String> Customer_Address_List,
			ArrayList<String> Customer_Mobileno_List,
            ArrayList<String> Customer_Email_List,
            ArrayList<String> Order_Value_List,
            ArrayList<String> Order_No_List,
            ArrayList<String> Payment_Value_List,
            ArrayList<String> Payment_No_List,
            ArrayList<String> Employee_Name_List, ArrayList<String> Customer_Cncredit_List, ArrayList<String> Customer_Cnvalue_List) {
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
        // Loads the typeface from the app's assets, which throws at construction if the asset is
        // absent.
        tf = Typeface.createFromAsset(a.getAssets(), "Calibri.ttf");
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Row count follows Customer_Name_List alone, so a shorter parallel list causes an
	 * IndexOutOfBoundsException when that row is bound.
	 */
	@Override
	public int getCount() {
		return Customer_Name_List.size();
	}

	/**
	 * Returns the boxed position rather than row data, so callers get only the index back.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates a new row only when no recycled view is offered, then rebinds texts and listeners
	 * for this position. Row-level widgets are stored in adapter fields that end up pointing at
	 * the last row bound.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.all_stock, null);
        // A fresh NetworkUtils and database handle are created for every row bound, and GetProfile
        // later uses whichever NetworkUtils instance was assigned last.
        networkUtils=new NetworkUtils();
        dbhandle = new SQLiteAdapter(activity);
        dbhandle.openToRead();
        // When the user table has several rows, the loop keeps the last row's values. With no
        // rows, emp_id and M_Setting_Id keep whatever they held before, which is null on first
        // use.
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        for(int i=0;i<userdata.size();i++){
            emp_id = userdata.get(i).getCust_id();
            M_Setting_Id=userdata.get(i).getStatus_Id();

        }
        dbhandle.close();
        // Underlines the whole label, from index 0 to its length, so the three action texts look
        // like links.
        SpannableString content = new SpannableString("A/c statement");
        content.setSpan(new UnderlineSpan(), 0, content.length(),
                Spanned.SPAN_PARAGRAPH);
        SpannableString content1 = new SpannableString("Payment");
        content1.setSpan(new UnderlineSpan(), 0, content1.length(),
                Spanned.SPAN_PARAGRAPH);
        SpannableString content2 = new SpannableString("Order");
        content2.setSpan(new UnderlineSpan(), 0, content2.length(),
                Spanned.SPAN_PARAGRAPH);



		Txt_DealerName = (TextView) vi.findViewById(R.id.Txt_delarname);
		Txt_Call = (TextView) vi.findViewById(R.id.txt_cal);
		Txt_EmpName = (TextView) vi.findViewById(R.id.txt_employeename);
        Txt_EmpName1 = (TextView) vi.findViewById(R.id.txt_Empname);
        Txt_History = (TextView) vi.findViewById(R.id.Txt_History);
		Txt_Location = (TextView) vi.findViewById(R.id.txt_call);
        Txt_Order = (TextView) vi.findViewById(R.id.txt_order);
        Txt_Payment = (TextView) vi.findViewById(R.id.txt_payment);
        Txt_ACstatement = (TextView) vi.findViewById(R.id.txt_acstatement);
        Txt_Payment1 = (TextView) vi.findViewById(R.id.Txt_Payment);
        Txt_Ordno= (TextView) vi.findViewById(R.id.txt_orderno);
        Txt_Paymentno = (TextView) vi.findViewById(R.id.txt_paymentno);
        Linear_Payment = (LinearLayout) vi.findViewById(R.id.Linear_Payment);
        Linear_History = (LinearLayout) vi.findViewById(R.id.Linear_History);


        Txt_ACstatement.setText(content);
        Txt_Payment.setText(content1);
        Txt_Order.setText(content2);
		// Both lookups use the same position, which is why Employee_Name_List must match
		// Customer_Name_List in length.
		Txt_DealerName.setText(Customer_Name_List.get(position));
		Txt_EmpName.setText(Employee_Name_List.get(position));


		// Captured by the click listener below, so each row dials the number it was bound with
		// rather than a shared field.
		String Number = Customer_Mobileno_List.get(position).toString();
        System.out.print("##Number: "+Number);
		
		Txt_Call.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call, so no call permission is needed.
				Uri number = Uri.parse("tel:"+Number);
                System.out.print("###Number: "+Number);
				Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
				activity.startActivity(callIntent);
				
			}
		});
        // Opens the stock history screen without passing any customer id, so it is the same for
        // every row.
        Txt_History.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity,Updated_Stock_History.class);
                activity.startActivity(i);

            }
        });


        // Passes the row's customer id and name as "cust_id" and "cust_name" extras to the payment
        // report screen.
        Txt_ACstatement.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity,Activity_CustomerPayment_report.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("cust_id",Customer_Id_List.get(position));
                i.putExtra("cust_name",Customer_Name_List.get(position));
                activity.startActivity(i);
            }
        });
        // The whole payment area is clickable and opens the stock update list with "id", "name"
        // and a fixed STATUS of "Dealer".
        Linear_Payment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity,Update_Stock_List.class);
                i.putExtra("id",Customer_Id_List.get(position));
                i.putExtra("name",Customer_Name_List.get(position));
                i.putExtra("STATUS", "Dealer");
                activity.startActivity(i);
            }
        });


        // A tap on the row body opens the profile dialog. The dialog's views must be bound and
        // custid set before GetProfile runs, because the task reads custid and writes into those
        // views.
        vi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
            {
                // The title bar is removed before setContentView, since window features must be
                // requested before content is set.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dealer_profile);
                txtname = (TextView) dialog.findViewById(R.id.txtname);
                txtnumber = (TextView) dialog.findViewById(R.id.txtnumber);
                txtaddress1 = (TextView) dialog.findViewById(R.id.txtaddress1);
                txt_email = (TextView) dialog.findViewById(R.id.txt_email);
                FirmName =(TextView) dialog.findViewById(R.id.txtfirmname);
                UserName=(TextView) dialog.findViewById(R.id.txtusername);
                Panno=(TextView) dialog.findViewById(R.id.txtpanno);
                Bankaccountno=(TextView) dialog.findViewById(R.id.txtbankaccountno);
                Bankaddress=(TextView) dialog.findViewById(R.id.txtbankaddress);
                Accounttype=(TextView) dialog.findViewById(R.id.txtaccounttype);
                Ifccode=(TextView) dialog.findViewById(R.id.txtifccode);
                Creditlimit=(TextView) dialog.findViewById(R.id.txtcreaditlimit);
                Creaditdays=(TextView) dialog.findViewById(R.id.txtcreaditdays);
                Securitycheque=(TextView) dialog.findViewById(R.id.txtsecuritycheque);
                Securitydesposite=(TextView) dialog.findViewById(R.id.txtsecuritydeposite);
                Postaladdress=(TextView) dialog.findViewById(R.id.txtpostaladdress);
                Pincode=(TextView) dialog.findViewById(R.id.txtpincode);
                Statename=(TextView) dialog.findViewById(R.id.txtstatename);
                Telephoneno=(TextView) dialog.findViewById(R.id.txttelephoneno);
                Birthdate=(TextView) dialog.findViewById(R.id.txtbirthdate);
                Partnername=(TextView) dialog.findViewById(R.id.txtpartnername);
                Partnerbirthdate=(TextView) dialog.findViewById(R.id.txtpartnerbirthdate);
                Parementaddress=(TextView) dialog.findViewById(R.id.txtparmentaddress);
                Dateofestablished=(TextView) dialog.findViewById(R.id.txtestablisheddate);
                Bankaddress=(TextView) dialog.findViewById(R.id.txtbankaddress);
                Vattinno=(TextView) dialog.findViewById(R.id.txtvattinno);
                Csttinno=(TextView) dialog.findViewById(R.id.txtcsttinno);
                Fertilizerno=(TextView) dialog.findViewById(R.id.txtfertilizerno);
                // The dialog is shown at once with the layout's default texts, and the fields are
                // filled only when GetProfile finishes.
                dialog.show();

                Button btn_ok= (Button) dialog.findViewById(R.id.btn_ok);
                // if OK button is clicked, close the custom dialog
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close dialog
                        dialog.dismiss();
                    }
                });

                // Stored in a field because GetProfile takes no parameters and reads custid from
                // the adapter inside doInBackground.
                custid=Customer_Id_List.get(position);
                new GetProfile().execute();

			}
		});

		return vi;
	}

    /**
     * Fetches one customer's profile off the UI thread. The reply is parsed into adapter string
     * fields and copied into the open dialog's views on the UI thread.
     */
    public class GetProfile extends AsyncTask<String, Void, Void> {

        JSONObject sendData;
        JSONObject data;
        String success;
        /**
         * Set when any exception occurs in the request or the parsing, and tells onPostExecute to
         * skip filling the dialog.
         */
        boolean failed;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built on the UI thread before the request starts. Being non-cancelable, it blocks
            // the screen until onPostExecute dismisses it.
            pDialog = new ProgressDialog(activity);
            // Set progressdialog message
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);

            // Show progressdialog
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {



            // POST parameters are "cust_id" and "mseting_id"; a null custid or M_Setting_Id is
            // still added as a pair.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                // Building post parameters
                // key and value pair
                nameValuePair.add(new BasicNameValuePair("cust_id", custid));
                nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
                System.out.println("###customerid:=" + custid);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                // Blocking network call, which is why it runs in doInBackground rather than on the
                // UI thread.
                String strResponse =networkUtils.getNormalResponce("https://service.example/new_webservices/customer_specific.php?",
                        nameValuePair);
                Log.i("##", "##" + strResponse);

                data = new JSONObject(strResponse);

                // The local JSONArray named data hides the field of the same name, so this.data is
                // needed to read the parsed object.
                JSONArray data = this.data.getJSONArray("cust_details");
                // Every element overwrites the same fields, so with several entries the last one
                // wins. With an empty array the fields keep values from an earlier profile, or
                // null, and onPostExecute still shows them.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jobj = data.getJSONObject(i);
                    // getString throws when a key is missing, which sends control to the catch
                    // block and marks the whole load as failed, even if earlier fields were
                    // already overwritten.
                    str_cname = jobj.getString("cust_name");
                    str_contactnumber=jobj.getString("cust_mob_no");
                    str_address=jobj.getString("cust_addr");
                    str_emailid=jobj.getString("cust_email");
                    UserName1=jobj.getString("user");
                    FirmName1=jobj.getString("firm_name");
                    Panno1=jobj.getString("cust_pan_no");
                    Bankaccountno1=jobj.getString("cust_bank_acc_no");
                    Accounttype1=jobj.getString("cust_acc_type");
                    Ifccode1=jobj.getString("cust_rtgs_ifsc_code");
                    Creditlimit1=jobj.getString("credit_limit");
                    Creaditdays1=jobj.getString("credit_days");
                    Securitydesposite1=jobj.getString("seq_deposit");
                    Securitycheque1=jobj.getString("seq_cheque");
                    Postaladdress1=jobj.getString("postal_addr");
                    Pincode1=jobj.getString("pincode");
                    Statename1=jobj.getString("state_name");
                    Telephoneno1=jobj.getString("telephone_no");
                    Birthdate1=jobj.getString("cust_dob");
                    Partnername1=jobj.getString("partner_name");
                    Partnerbirthdate1=jobj.getString("partner_dob");
                    Parementaddress1=jobj.getString("parmanent_addr");
                    Dateofestablished1=jobj.getString("establish_date");
                    Bankaddress1=jobj.getString("cust_bank_addr");
                    Vattinno1=jobj.getString("cust_vat_tin");
                    Csttinno1=jobj.getString("cust_c_s_t_tin");
                    Fertilizerno1=jobj.getString("fertilizer_no");



                }
            } catch (Exception e) {
                // Catches network, JSON parse and missing-key errors alike, so they all lead to
                // the same toast.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            // The result is unused; onPostExecute decides its outcome from the failed flag and the
            // adapter fields.
            return null;
        }

        /**
         * Runs on the UI thread, so the progress dialog is dismissed here before either the error
         * toast or the view updates.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // On failure the profile dialog stays open with its layout defaults, and only a short
            // toast reports the problem.
            if (failed) {
                Toast.makeText(activity, "Unable to load profile", Toast.LENGTH_SHORT).show();
                return;
            }



                    // Writes into the views bound by the most recent row tap. If another row was
                    // tapped while this task ran, these values land in that newer dialog.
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

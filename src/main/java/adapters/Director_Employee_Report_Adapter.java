/*
 * Shows a director's list of employees, one row per index across a set of parallel string lists,
 * and sends each row's taps to other screens. In each row, tapping the call field opens the
 * dialer, the order, payment, expense and dealer labels each open their own screen for that
 * employee, and the location field opens a location screen. The info label stores the row's id in
 * EmpID and starts makeJsonGETEmployeeDetails. That method posts the id, parses the reply into the
 * string fields and then fills a profile dialog from them. The progress dialog and all parsed
 * values sit in fields shared by every row and every request.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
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
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.solnevo.flyct.greentechlab.AppController;
import com.solnevo.flyct.greentechlab.Director_Employee_Expences;
import com.solnevo.flyct.greentechlab.Director_Employee_Order;
import com.solnevo.flyct.greentechlab.Director_Employee_Payment;
import com.solnevo.flyct.greentechlab.Director_Employeewise_Customerlist;
import com.solnevo.flyct.greentechlab.Location;
import com.solnevo.flyct.greentechlab.R;

import config.CustomRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter whose rows are built entirely in getView; the string lists passed to the
 * constructor are read by index, never copied or changed here.
 */
public class Director_Employee_Report_Adapter extends BaseAdapter {

	/**
	 * Activity used to inflate views, read assets, start screens and own the dialogs; the
	 * listeners capture it, so it must outlive the rows.
	 */
	private Activity activity;
	/**
	 * Every list below is indexed by the same row position; getCount uses only the name list, so
	 * each of the others must be at least as long or get throws IndexOutOfBoundsException.
	 */
	private ArrayList<String> Employee_Id_List;
	private ArrayList<String> Employee_Address_List;
	private ArrayList<String> Employee_Email_List;
	private ArrayList<String> Employee_Contact_List;
	private ArrayList<String> Employee_Location_List;
	private ArrayList<String> Employee_Headquator_List;
	private ArrayList<String> Employee_Name_List;
	private ArrayList<String> Employee_Designation_List;
	private LayoutInflater inflater = null;
	private Typeface tf;
	private ArrayList<String> Employee_order_List;
	private ArrayList<String> Employee_payment_List;
	private ArrayList<String> Employee_expences_List;
	private ArrayList<String> Employee_dealer_List;
	/**
	 * Row view fields are overwritten on each getView call, so after a scroll they point at the
	 * last row built; the listeners never read them and instead capture the final position.
	 */
	TextView tv_dealerno,tv_expno,tv_paymentno,tv_orderno,txt_call,Txt_call;
	TextView tv_Call,Txt_Empname,Txt_info,Txt_Location,Txt_order,Txt_payment,Txt_expenses,Txt_dealer;
	/**
	 * Parsed profile values, written by the success listener and read back when the profile dialog
	 * is filled; they persist between requests, so a later reply that lacks records leaves the
	 * previous employee's values in place.
	 */
	String et_name1,et_add1,et_email1,et_contact1,et_location1,et_join_date1,et_birth_date1,et_status1,et_desig1,user1,pass1,
	et_par_add1,et_nation1,et_relig1,et_caste1,et_category1,et_gender1,et_bg1,et_height1,et_weight1,et_pan_no1,et_mat_st1,et_pass_no1,et_hobbies1,
	et_iden1,et_tw1,et_fw1,et_ctw1,et_cfw1,et_dr_lice_no1,et_near_rail_stat1,et_near_airport1,et_near_police1,et_home_detail1,et_home_lone1,
	et_aller1,et_lang,et_agri_land1,et_agri_land_area1,et_non_irr1,et_non_irr_area1,et_insurance1,et_bank_name1,et_branch_name1,et_acc_no1,
	et_acc_type1,et_micr_code1,et_qua1,et_pass_year1,et_school_name1,et_univer1,et_per1,et_gra1,et_fam1,et_nomi1,et_joining_date1,et_designation1,
	et_emp_id1,et_dept1,et_head_quar1,et_name_imme1,et_pre_emp_detail1,et_major_dise,et_Disease;
	/**
	 * Single progress dialog shared by every request; it is replaced each time
	 * makeJsonGETEmployeeDetails runs, so the listeners dismiss whichever dialog was created last.
	 */
	private ProgressDialog pDialog;
	/**
	 * Views of the profile dialog, looked up again each time a reply arrives because every reply
	 * builds a new Dialog.
	 */
	TextView 
	 et_name,et_add,
	et_email,et_contact,et_location,et_join_date,et_birth_date,et_desig,et_user,txtet_et_par_add,
	txtet_et_nation,txtet_et_relig,txtet_et_caste,et_category,et_gender,et_bg,et_height,et_weight,
	et_pan_no,et_mat_st,et_pass_no,et_hobbies,
	et_dr_lice_no,
	et_near_rail_stat,et_near_police,et_home_detail,et_home_lone,
	et_Lang,et_agri_land,et_agri_land_area,et_non_irr,et_non_irr_area,et_insurance,et_bank_name,et_branch_name,
	et_acc_no,et_acc_type,et_micr_code,et_qua,et_pass_year,et_school_name,et_univer,et_Values,et_Purpose,et_Major_dise,et_per,
	et_gra,et_fam,et_nomi,et_joining_date,et_dept,et_head_quar,et_name_imme,et_pre_emp_detail,et_disease;


	/**
	 * The twelve lists must stay parallel: the entry at index n in each one describes the same
	 * employee. Their order in the signature differs from the order of the assignments below, so
	 * callers must match the parameter order.
	 */
	public Director_Employee_Report_Adapter(Activity activity,ArrayList<String> Employee_Id_List,ArrayList<String> Employee_Name_List,
											ArrayList<String> Employee_Designation_List,ArrayList<String> Employee_Address_List,
			ArrayList<String> Employee_Email_List,ArrayList<String> Employee_Contact_List,ArrayList<String> Employee_Location_List,
			ArrayList<String> Employee_Headquator_List,ArrayList<String> Employee_order_List,ArrayList<String> Employee_payment_List,
			ArrayList<String> Employee_expences_List,ArrayList<String> Employee_dealer_List) {
		this.activity = activity;
		this.Employee_Id_List = Employee_Id_List;
		this.Employee_Address_List = Employee_Address_List;
		this.Employee_Email_List = Employee_Email_List;
		this.Employee_Contact_List = Employee_Contact_List;
		this.Employee_Location_List = Employee_Location_List;		
		this.Employee_Headquator_List = Employee_Headquator_List;		
		this.Employee_Name_List = Employee_Name_List;
		this.Employee_Designation_List = Employee_Designation_List;		
		this.Employee_order_List = Employee_order_List;
		this.Employee_payment_List = Employee_payment_List;
		this.Employee_expences_List = Employee_expences_List;
		this.Employee_dealer_List = Employee_dealer_List;

		// Loading the font asset throws a RuntimeException if it cannot be found, so the adapter
		// cannot be built without it in the assets folder.
		tf = Typeface.createFromAsset(this.activity.getAssets(), "Calibri.ttf");
		// The inflater is taken once from the activity and reused for every row.
		inflater = (LayoutInflater) this.activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * Row count comes from the name list alone; an empty list gives zero rows and getView is never
	 * called.
	 */
	public int getCount() {
		return Employee_Name_List.size();
	}

	/**
	 * Returns the employee name at that position, not a record object.
	 */
	public Object getItem(int position) {
		return Employee_Name_List.get(position);
	}

	/**
	 * The position itself serves as the id, so ids are not stable if the lists are reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView,
			ViewGroup parent) {
		// A fresh row is inflated on every call whatever convertView holds, so each row gets its
		// own views and listeners.
		View vi = convertView;
		vi = inflater.inflate(R.layout.director, null);

		// Each label text is wrapped in a SpannableString with an UnderlineSpan covering the whole
		// word, so it reads as a tappable link; one span per label because a span object is
		// attached to a single text.
		SpannableString content1 = new SpannableString("Dealer");
		content1.setSpan(new UnderlineSpan(), 0, content1.length(), Spanned.SPAN_PARAGRAPH);	

		
		SpannableString content2 = new SpannableString("Expenses");
		content2.setSpan(new UnderlineSpan(), 0, content2.length(), Spanned.SPAN_PARAGRAPH);

		SpannableString content3 = new SpannableString("Payment");
		content3.setSpan(new UnderlineSpan(), 0, content3.length(), Spanned.SPAN_PARAGRAPH);
		
		
		SpannableString content4 = new SpannableString("Order");
		content4.setSpan(new UnderlineSpan(), 0, content4.length(), Spanned.SPAN_PARAGRAPH);

		// Reads the id list first, so a short id list fails here before any view is filled.
		Log.i("#GETVIEW#", "#EMPID# "+Employee_Id_List.get(position));	
		tv_Call = (TextView) vi.findViewById(R.id.tv_call);

		Txt_Empname = (TextView) vi.findViewById(R.id.Txt_Employeename);
		Txt_info=(TextView) vi.findViewById(R.id.txt_info);
		Txt_Location = (TextView) vi.findViewById(R.id.txt_call);	
		Txt_order = (TextView) vi.findViewById(R.id.txt_order);	
		Txt_payment = (TextView) vi.findViewById(R.id.txt_payment);	
		Txt_expenses = (TextView) vi.findViewById(R.id.txt_expenses);	
		Txt_dealer = (TextView) vi.findViewById(R.id.txt_dealer);	
		
		
		tv_orderno = (TextView) vi.findViewById(R.id.txt_orderno);	
		tv_paymentno = (TextView) vi.findViewById(R.id.txt_paymentno);	
		tv_expno = (TextView) vi.findViewById(R.id.txt_expno);	
		tv_dealerno = (TextView) vi.findViewById(R.id.txt_dealerno);	
		
		Txt_dealer.setText(content1);
		Txt_expenses.setText(content2);
		Txt_payment.setText(content3);
		Txt_order.setText(content4);
		tv_orderno.setText(Employee_order_List.get(position));
		// Payment and expense amounts get a " Rs." suffix as plain text, e.g. "1500" becomes "1500
		// Rs."; order and dealer counts are shown unchanged.
		tv_paymentno.setText(Employee_payment_List.get(position)+" Rs.");
		tv_expno.setText(Employee_expences_List.get(position)+" Rs.");
		tv_dealerno.setText(Employee_dealer_List.get(position));
		
		
		// Designation is matched exactly and case-sensitively; for example "Sales Officer" yields
		// the name followed by "(S.O.)", while "sales officer" or any unknown title falls through
		// to the plain name. A null designation throws NullPointerException here.
		if (Employee_Designation_List.get(position).equals("Sales Officer")) 
		{
			Txt_Empname.setText(Employee_Name_List.get(position)+"(S.O.)");
		}
		
		else if (Employee_Designation_List.get(position).equals("Area Sale Manager")) 
		{
			Txt_Empname.setText(Employee_Name_List.get(position)+"(A.M.)");
		}
		else if (Employee_Designation_List.get(position).equals("Sales Representative")) 
		{
			Txt_Empname.setText(Employee_Name_List.get(position)+"(S.R.)");
		}
		else if (Employee_Designation_List.get(position).equals("Field Assistant")) 
		{
			Txt_Empname.setText(Employee_Name_List.get(position)+"(F.A.)");
		}
		else if (Employee_Designation_List.get(position).equals("Godown Keeper")) 
		{
			Txt_Empname.setText(Employee_Name_List.get(position)+"(G.K.)");
		}
		else 
		{
			Txt_Empname.setText(Employee_Name_List.get(position));
		}
		// Captured as a final local so the click listener keeps this row's number even after the
		// row fields are reassigned.
		final String Number =  Employee_Contact_List.get(position).toString();
		System.out.print("##Number: "+Number);
		
		// Tapping call opens the dialer with the number filled in, e.g. "12345" becomes the URI
		// "tel:12345"; ACTION_DIAL lets the user place the call, so no call permission is needed.
		tv_Call.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Uri number = Uri.parse("tel:"+Number);
				
				System.out.print("###Number: "+Number);
				
				Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
				activity.startActivity(callIntent);

			}
		});
		
		
		// Order screen receives id, name, design and STATUS "Employee"; all four values come from
		// the lists at this row's captured position when the tap happens, not when the row was
		// built.
		Txt_order.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
						Intent i = new Intent(activity,
								Director_Employee_Order.class);

						i.putExtra("id", Employee_Id_List.get(position).toString());
						i.putExtra("name", Employee_Name_List.get(position).toString());
						i.putExtra("design", Employee_Designation_List.get(position).toString());
						i.putExtra("STATUS", "Employee");
						activity.startActivity(i);
						Log.i("##", "#EMPID# "+Employee_Id_List.get(position));
				
			}
		});
		
		
		// Payment screen receives the same four extras as the order screen.
		Txt_payment.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
						Intent i = new Intent(activity,Director_Employee_Payment.class);
						i.putExtra("id", Employee_Id_List.get(position).toString());
						i.putExtra("name", Employee_Name_List.get(position).toString());
						i.putExtra("design", Employee_Designation_List.get(position).toString());
						i.putExtra("STATUS", "Employee");
						activity.startActivity(i);
						Log.i("##", "#EMPID# "+Employee_Id_List.get(position));
				
			}
		});
		
		
		// Expense screen receives only id and name, with no design or STATUS extra.
		Txt_expenses.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
						Intent i = new Intent(activity,
								Director_Employee_Expences.class);

						i.putExtra("id", Employee_Id_List.get(position).toString());
						i.putExtra("name", Employee_Name_List.get(position).toString());
						activity.startActivity(i);
				
			}
		});
		
		
		// Dealer list screen receives id, name and design but no STATUS extra.
		Txt_dealer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
						Intent i = new Intent(activity,Director_Employeewise_Customerlist.class);
						i.putExtra("id", Employee_Id_List.get(position).toString());
						i.putExtra("name", Employee_Name_List.get(position).toString());
						i.putExtra("design", Employee_Designation_List.get(position).toString());
						activity.startActivity(i);
						Log.i("##", "#EMPID #"+Employee_Id_List.get(position));
				
			}
		});

		// EmpID must be set before the request is built, because makeJsonGETEmployeeDetails reads
		// that field rather than taking a parameter; a second tap before the reply arrives
		// overwrites it.
		Txt_info.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				EmpID = Employee_Id_List.get(position);
				makeJsonGETEmployeeDetails();
			}
		});
		
		// Location screen receives only the employee id.
		Txt_Location.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity,
						Location.class);
				i.putExtra("id", Employee_Id_List.get(position).toString());
				activity.startActivity(i);
				
			}
		});
		

		
		
		return vi;
	}

//---------------------------------------GET Employee Details------------------------------------------------------------------------------
String EmpID;
/**
 * Shows a non-cancelable progress dialog, then queues a POST that sends EmpID under the key
 * "et_id". The request runs asynchronously on the shared Volley queue from AppController, and
 * either the success or the error listener later dismisses the dialog.
 */
private void makeJsonGETEmployeeDetails() {

	pDialog = new ProgressDialog(activity);
	pDialog.setMessage("Please wait...");
	// Non-cancelable, so the user cannot dismiss the wait dialog; it stays up until one of the
	// listeners runs.
	pDialog.setCancelable(false);
	pDialog.show();

	Map<String, String> params = new HashMap<String, String>();
	params.put("et_id", EmpID);
	
	RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
	CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
			"https://api.example/new_webservices/director/employee_details.php?",
			params, createRequestSuccessListenerEmployeeDetails(),
			createRequestErrorListenerEmployeeDetails());
	requestQueue.add(jsObjRequest);
}

/**
 * On a network or server error the progress dialog is closed and the error is only logged, so the
 * user sees no profile and no message.
 */
private Response.ErrorListener createRequestErrorListenerEmployeeDetails() {
	return new Response.ErrorListener() {
		public void onErrorResponse(VolleyError error) {
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
			Log.i("##", "##" + error.toString());
		}
	};
}

/**
 * On success the progress dialog is closed first, then the reply is parsed and the profile dialog
 * is built only if parsing got through without an exception.
 */
private Response.Listener<JSONObject> createRequestSuccessListenerEmployeeDetails() {
	return new Response.Listener<JSONObject>() {
		public void onResponse(JSONObject response) {
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
			
			try {
				// Expects an object with a "data" array. If that key is missing or the array
				// cannot be read, control jumps to the catch and no dialog appears.
				JSONArray data1 = response.getJSONArray("data");

				// Each record overwrites the same fields, so with several records the last one is
				// shown. With an empty array the loop does nothing and the dialog shows whatever
				// the fields held before, or empty text on the first request.
				for (int i = 0; i < data1.length(); i++) {
					JSONObject jobj = data1.getJSONObject(i);

					// getString throws if any listed key is absent, so one missing key aborts the
					// whole parse and the dialog is never shown; JSON null values come back as the
					// text "null".
					et_name1 = jobj.getString("et_name");
					et_add1 = jobj.getString("et_add");
					et_email1 = jobj.getString("et_email");
					et_contact1 = jobj.getString("et_contact");
					et_location1 = jobj.getString("et_location");
					et_join_date1 = jobj.getString("et_join_date");
					et_birth_date1 = jobj.getString("et_birth_date");
					et_status1 = jobj.getString("et_status");
					et_desig1 = jobj.getString("et_desig");
					user1 = jobj.getString("user");
					pass1 = jobj.getString("pass");
					et_par_add1 = jobj.getString("et_par_add");
					et_nation1 = jobj.getString("et_nation");
					et_relig1 = jobj.getString("et_relig");
					et_caste1 = jobj.getString("et_caste");
					et_category1 = jobj.getString("et_category");
					et_gender1 = jobj.getString("et_gender");
					et_bg1 = jobj.getString("et_bg");
					et_height1 = jobj.getString("et_height");
					et_weight1 = jobj.getString("et_weight");
					et_pan_no1 = jobj.getString("et_pan_no");
					et_mat_st1 = jobj.getString("et_mat_st");
					et_pass_no1 = jobj.getString("et_pass_no");
					et_hobbies1 = jobj.getString("et_hobbies");
					et_iden1 = jobj.getString("et_iden");
					et_tw1 = jobj.getString("et_tw");
					et_fw1 = jobj.getString("et_fw");
					et_ctw1 = jobj.getString("et_ctw");
					et_cfw1 = jobj.getString("et_cfw");
					et_dr_lice_no1 = jobj.getString("et_dr_lice_no");
					et_near_rail_stat1 = jobj.getString("et_near_rail_stat");
					et_near_airport1 = jobj.getString("et_near_airport");
					et_near_police1 = jobj.getString("et_near_police");
					et_home_detail1 = jobj.getString("et_home_detail");
					et_home_lone1 = jobj.getString("et_home_lone");
					et_major_dise = jobj.getString("et_major_dise");
					et_aller1 = jobj.getString("et_aller");
					// The language value is read from the key "et_lan_known", not "et_lang".
					et_lang = jobj.getString("et_lan_known");
					et_agri_land1 = jobj.getString("et_agri_land");
					et_agri_land_area1 = jobj.getString("et_agri_land_area");
					et_non_irr1 = jobj.getString("et_non_irr");
					et_non_irr_area1= jobj.getString("et_non_irr_area");
					et_insurance1 = jobj.getString("et_insurance");
					et_bank_name1 = jobj.getString("et_bank_name");
					et_branch_name1 = jobj.getString("et_branch_name");
					et_acc_no1 = jobj.getString("et_acc_no");
					et_acc_type1 = jobj.getString("et_acc_type");
					et_micr_code1 = jobj.getString("et_micr_code");
					et_qua1 = jobj.getString("et_qua");
					et_pass_year1 = jobj.getString("et_pass_year");
					et_school_name1 = jobj.getString("et_school_name");
					et_univer1 = jobj.getString("et_univer");
					et_per1 = jobj.getString("et_per");
					et_gra1 = jobj.getString("et_gra");
					et_fam1 = jobj.getString("et_fam");
					et_nomi1 = jobj.getString("et_nomi");
					et_joining_date1 = jobj.getString("et_joining_date");
					et_designation1 = jobj.getString("et_designation");
					et_emp_id1 = jobj.getString("et_emp_id");
					et_dept1 = jobj.getString("et_dept");
					et_head_quar1 = jobj.getString("et_head_quar");
					et_name_imme1 = jobj.getString("et_name_imme");
					et_pre_emp_detail1 = jobj.getString("et_pre_emp_detail");
					// Reads the same "et_major_dise" key as et_major_dise above; et_Disease is the
					// one set on the dialog's disease view.
					et_Disease = jobj.getString("et_major_dise");

}

} catch (Exception e) {
	System.out
			.println("Error in http connection " + e.toString());
	// Returning here skips building the dialog, so after a parse failure only this console line
	// records what went wrong.
	return;
}
// A new title-less Dialog is built for each successful reply, owned by the adapter's activity.
final Dialog dialog = new Dialog(activity);
// The title feature must be requested before setContentView, or requestWindowFeature throws.
dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
dialog.setContentView(R.layout.emp_profile);

				
et_name = (TextView) dialog.findViewById(R.id.et_name);
et_add = (TextView) dialog.findViewById(R.id.et_add);
et_email = (TextView) dialog.findViewById(R.id.et_email);
et_contact = (TextView) dialog.findViewById(R.id.et_contact);
et_location = (TextView) dialog.findViewById(R.id.et_location);
et_join_date = (TextView) dialog.findViewById(R.id.et_join_date);
et_birth_date = (TextView) dialog.findViewById(R.id.et_birth_date);
et_desig = (TextView) dialog.findViewById(R.id.et_desig);
et_user = (TextView) dialog.findViewById(R.id.et_user);
txtet_et_par_add = (TextView) dialog.findViewById(R.id.txtet_et_par_add);
txtet_et_nation = (TextView) dialog.findViewById(R.id.txtet_et_nation);
txtet_et_relig = (TextView) dialog.findViewById(R.id.txtet_et_relig);
txtet_et_caste = (TextView) dialog.findViewById(R.id.txtet_et_caste);
et_category = (TextView) dialog.findViewById(R.id.et_category);
et_gender = (TextView) dialog.findViewById(R.id.et_gender);
et_bg = (TextView) dialog.findViewById(R.id.et_bg);
et_height = (TextView) dialog.findViewById(R.id.et_height);
et_weight = (TextView) dialog.findViewById(R.id.et_weight);
et_pan_no = (TextView) dialog.findViewById(R.id.et_pan_no);
et_mat_st = (TextView) dialog.findViewById(R.id.et_mat_st);
et_pass_no = (TextView) dialog.findViewById(R.id.et_pass_no);
et_hobbies = (TextView) dialog.findViewById(R.id.et_hobbies);
et_dr_lice_no = (TextView) dialog.findViewById(R.id.et_dr_lice_no);
et_near_rail_stat = (TextView) dialog.findViewById(R.id.et_near_rail_stat);
et_near_police = (TextView) dialog.findViewById(R.id.et_near_police);
et_home_detail = (TextView) dialog.findViewById(R.id.et_home_detail);
et_home_lone = (TextView) dialog.findViewById(R.id.et_home_lone);
// The view id for languages is et_lang_knwn, not et_lang.
et_Lang = (TextView) dialog.findViewById(R.id.et_lang_knwn);
et_agri_land = (TextView) dialog.findViewById(R.id.et_agri_land);
et_agri_land_area = (TextView) dialog.findViewById(R.id.et_agri_land_area);
et_non_irr = (TextView) dialog.findViewById(R.id.et_non_irr);
et_non_irr_area = (TextView) dialog.findViewById(R.id.et_non_irr_area);
et_insurance = (TextView) dialog.findViewById(R.id.et_insurance);
et_bank_name = (TextView) dialog.findViewById(R.id.et_bank_name);
et_branch_name = (TextView) dialog.findViewById(R.id.et_branch_name);
et_acc_no = (TextView) dialog.findViewById(R.id.et_acc_no);
et_acc_type = (TextView) dialog.findViewById(R.id.et_acc_type);
et_micr_code = (TextView) dialog.findViewById(R.id.et_micr_code);
et_qua = (TextView) dialog.findViewById(R.id.et_qua);
et_pass_year = (TextView) dialog.findViewById(R.id.et_pass_year);
et_school_name = (TextView) dialog.findViewById(R.id.et_school_name);
et_univer = (TextView) dialog.findViewById(R.id.et_univer);
et_per = (TextView) dialog.findViewById(R.id.et_per);
et_gra = (TextView) dialog.findViewById(R.id.et_gra);
et_fam = (TextView) dialog.findViewById(R.id.et_fam);
et_nomi = (TextView) dialog.findViewById(R.id.et_nomi);
et_joining_date = (TextView) dialog.findViewById(R.id.et_joining_date);
et_dept = (TextView) dialog.findViewById(R.id.et_dept);
et_head_quar = (TextView) dialog.findViewById(R.id.et_head_quar);
et_name_imme = (TextView) dialog.findViewById(R.id.et_name_imme);
et_pre_emp_detail = (TextView) dialog.findViewById(R.id.et_pre_emp_detail);
// The disease view id is et_major_disease, which differs from the field name.
et_disease = (TextView) dialog.findViewById(R.id.et_major_disease);

// Every profile view must exist in emp_profile; any missing id leaves its field null and setText
// throws NullPointerException before the dialog is shown.
et_name.setText(et_name1);
et_add.setText(et_add1);
et_email.setText(et_email1);
et_contact.setText(et_contact1);
et_location.setText(et_location1);
et_join_date.setText(et_join_date1);
et_birth_date.setText(et_birth_date1);
et_desig.setText(et_desig1);
et_user.setText(user1);
txtet_et_par_add.setText(et_par_add1);
txtet_et_nation.setText(et_nation1);
txtet_et_relig.setText(et_relig1);
txtet_et_caste.setText(et_caste1);
et_category.setText(et_category1);
et_gender.setText(et_gender1);
et_bg.setText(et_bg1);
et_height.setText(et_height1);
et_weight.setText(et_weight1);
et_pan_no.setText(et_pan_no1);
et_mat_st.setText(et_mat_st1);
et_pass_no.setText(et_pass_no1);
et_hobbies.setText(et_hobbies1);
et_dr_lice_no.setText(et_dr_lice_no1);
et_near_rail_stat.setText(et_near_rail_stat1);
et_near_police.setText(et_near_police1);
et_home_detail.setText(et_home_detail1);
et_home_lone.setText(et_home_lone1);
et_Lang.setText(et_lang);
et_agri_land.setText(et_agri_land1);
et_agri_land_area.setText(et_agri_land_area1);
et_non_irr.setText(et_non_irr1);
et_non_irr_area.setText(et_non_irr_area1);
et_insurance.setText(et_insurance1);
et_bank_name.setText(et_bank_name1);
et_branch_name.setText(et_branch_name1);
et_acc_no.setText(et_acc_no1);
et_acc_type.setText(et_acc_type1);
et_micr_code.setText(et_micr_code1);
et_qua.setText(et_qua1);
et_pass_year.setText(et_pass_year1);
et_school_name.setText(et_school_name1);
et_univer.setText(et_univer1);
et_per.setText(et_per1);
et_gra.setText(et_gra1);
et_fam.setText(et_fam1);
et_nomi.setText(et_nomi1);
et_joining_date.setText(et_joining_date1);
et_dept.setText(et_dept1);
et_head_quar.setText(et_head_quar1);
et_name_imme.setText(et_name_imme1);
et_pre_emp_detail.setText(et_pre_emp_detail1);
et_disease.setText(et_Disease);


// The dialog is shown before the OK listener is attached; this is harmless because the listener is
// set during the same callback, before the user can tap.
dialog.show();
				
Button btn_ok = (Button)dialog.findViewById(R.id.btn_ok);
// OK only dismisses this dialog; the parsed values stay in the fields until the next reply
// replaces them.
btn_ok.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {

		dialog.dismiss();
		
	}
});
												
		}
	};
}


	
	
}

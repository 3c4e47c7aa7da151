/*
 * Shows one order row per position from six parallel string lists the caller passes in. The status
 * is coloured red when it is exactly "Pending" and green otherwise, and rows are striped by
 * position. Clicking a row starts Activity_MyOderDetails with that order's id, date, status and
 * dealer name. The nested GetAll_Order task fetches the products of Order_id from a web service,
 * parses them into Packages on a background thread, and on the main thread feeds them to
 * selectMix_Adaptor through addToMix; it uses the networkUtils created in getView, so at least one
 * row must have been bound before it runs.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.greentechlab.Activity_MyOderDetails;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import database.Packages;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Credit_Note_Adapter extends BaseAdapter{

	/**
	 * These view fields are reassigned on every getView call, so they only ever point at the most
	 * recently bound row.
	 */
	TextView Txt_OrderId;
	TextView Txt_date;
	TextView Txt_Empname;
	TextView Txt_Dealername;
	TextView Txt_vieworder;
	ListView listview_mix;
	TextView Txt_orderstatus;
	LinearLayout Top_Linear;
	private ArrayList<String> Order_Date_List;
	private ArrayList<String> Cust_name_List;
	private ArrayList<String> Emp_name_List;
	private ArrayList<String> Order_Status_List;
	private ArrayList<String> Order_Id_List;
	private ArrayList<String> Order_Amount_List;
	TextView Txt_Amount;
	TextView Txt_Status;
	private Activity activity;
	/**
	 * Collects the products parsed by GetAll_Order; it is built in the constructor with the
	 * notification_row layout.
	 */
	Director_Vieworder_Adapter selectMix_Adaptor;
	private LayoutInflater inflater=null;
	ArrayList<Packages> mixList=new ArrayList<Packages>();
    private Typeface tf;
    String Order_id;
    TextView Txt_Empname1;
	TextView Txt_Dealername1;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    /**
     * The lists are kept by reference, so the adapter shows the caller's later changes once
     * notifyDataSetChanged runs.
     */
    public Credit_Note_Adapter(Activity context,ArrayList<String>Order_Id_List,ArrayList<String>Order_Date_List,ArrayList<String> Cust_name_List,ArrayList<String> Emp_name_List,ArrayList<String> Order_Status_List,ArrayList<String> Order_Amount_List) {
       activity = context;
     this.Order_Amount_List=Order_Amount_List;
     this.Order_Id_List=Order_Id_List;
     this.Order_Date_List=Order_Date_List;
     this.Cust_name_List=Cust_name_List;
     this.Emp_name_List=Emp_name_List;
     this.Order_Status_List=Order_Status_List;
     tf = Typeface.createFromAsset(activity.getAssets(),"Calibri.ttf");
     inflater = (LayoutInflater)activity.
     getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     selectMix_Adaptor = new Director_Vieworder_Adapter(activity, R.layout.notification_row);
      
    }
 
    @Override
    public int getCount() {
       // Order_Date_List sets the row count; each other list needs at least as many entries, or
       // getView throws IndexOutOfBoundsException for the extra positions.
       return Order_Date_List.size();
    }
 
    @Override
    public Object getItem(int position) {
       // Returns the position boxed as an Integer, not an order.
       return position;
    }
 
    @Override
    public long getItemId(int position) {
      
       return position;
    }
 
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       View vi=convertView;
       if(convertView==null)
           vi = inflater.inflate(R.layout.credit_note, null);
       networkUtils=new NetworkUtils(); 
       Txt_OrderId=(TextView)vi.findViewById(R.id.Txt_Orderid);
 	   Txt_date=(TextView)vi.findViewById(R.id.txt_date);
 	  Txt_Empname=(TextView)vi.findViewById(R.id.txt_employeename);
 	  Txt_Dealername=(TextView)vi.findViewById(R.id.txt_dealername1);
 	 Txt_vieworder=(TextView)vi.findViewById(R.id.txt_vieworder);
 	 Txt_orderstatus=(TextView)vi.findViewById(R.id.txt_status);
 	 Txt_Empname1=(TextView)vi.findViewById(R.id.txt_Empname);
 	    Txt_Dealername1=(TextView)vi.findViewById(R.id.txt_dealername);
 	   Top_Linear=(LinearLayout)vi.findViewById(R.id.Top_Linear);
 	   Txt_Amount=(TextView)vi.findViewById(R.id.Txt_Amount);
 	   Txt_Status=(TextView)vi.findViewById(R.id.Txt_Status);
 	   Txt_OrderId.setText(Order_Id_List.get(position));
 	   Txt_date.setText(Order_Date_List.get(position));
 	   Txt_Status.setText(Order_Status_List.get(position));
 	   Txt_Empname.setText(Emp_name_List.get(position));
 	   Txt_Dealername.setText(Cust_name_List.get(position));
 	    Txt_Amount.setText(Order_Amount_List.get(position));
 	  // The match is exact and case-sensitive: "pending" or "Pending " gets green, and a null
 	  // status throws NullPointerException.
 	  if(Order_Status_List.get(position).equals("Pending"))
      {
    	  Txt_Status.setTextColor(Color.parseColor("#ff0000"));
  		
      }
      else
      {
    	  Txt_Status.setTextColor(Color.parseColor("#11681e"));
  		
      }
 	  // Even positions (0, 2, 4...) get #ecf0f1 and odd ones white; both branches set a colour
 	  // because a recycled row keeps its old background.
 	  if(position%2==0){
 		  vi.setBackgroundColor(Color.parseColor("#ecf0f1"));
 	  }
 	  else
 	  {
 		 vi.setBackgroundColor(Color.parseColor("#ffffff")); 
 	  }
 	  vi.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			Intent intent=new Intent(activity,Activity_MyOderDetails.class);
			// The order id goes out under both "id" and "ordid".
			intent.putExtra("id",Order_Id_List.get(position));
			intent.putExtra("ordid", Order_Id_List.get(position));
			intent.putExtra("date", Order_Date_List.get(position));
			intent.putExtra("status", Order_Status_List.get(position));
			intent.putExtra("DealerName", Cust_name_List.get(position));
			activity.startActivity(intent);
		}
	});
       return vi;
    }

	private void addToMix(Packages message) {
		selectMix_Adaptor.add(message);
	}
	
	
	
	/**
	 * onPreExecute shows a non-cancelable dialog on the main thread, doInBackground does the
	 * network call and parsing, and onPostExecute dismisses the dialog and hands the results to
	 * the adapter.
	 */
	public class GetAll_Order extends AsyncTask<String, Void, Void>{

		String success="";
		String studId="";
		String status="";
		JSONObject sendData;JSONObject data;
		boolean loadFailed=false;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}
		
		@Override
		protected Void doInBackground(String... arg0) {
			// A fresh list per run means onPostExecute adds only this response's products.
			mixList=new ArrayList<Packages>();
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			
			try {
				nameValuePair.add(new BasicNameValuePair("ord_id", Order_id));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				Log.i("", "##"+nameValuePair.toString());
				String strResponse=networkUtils.getNormalResponce("https://service.example/new_webservices/order_product.php?", nameValuePair);
				Log.i("##", "##"+strResponse);
				// The response must be an object holding a "report" array whose elements carry
				// tvalue, product_title, product_qty, product_rate and tname.
				data =new JSONObject(strResponse);
				JSONArray data1=data.getJSONArray("report");
						for(int i=0;i<data1.length();i++){
			JSONObject jobj=data1.getJSONObject(i);
			// A non-numeric tvalue throws NumberFormatException, ends the loop and sets
			// loadFailed, while products parsed before it stay. For example, if the third element
			// fails, the first two are still added.
			int tval=Integer.parseInt(jobj.getString("tvalue"));
			String product_title=jobj.getString("product_title");
			String product_qty=jobj.getString("product_qty");
			String product_rate=jobj.getString("product_rate");
			String tname=jobj.getString("tname");
			mixList.add(new Packages(tval,product_title,tname,product_rate,"",product_qty,""));
			}
		
			}catch (Exception e) {
				// Any failure, from a null networkUtils to malformed JSON, lands here and sets
				// loadFailed.
				System.out.println("Error in http connection " + e.toString());
				loadFailed=true;
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog.isShowing())
				pDialog.dismiss();
			System.out.println("## mixList:"+mixList);
			for(int j=0;j<mixList.size();j++)
			{
				addToMix(mixList.get(j));
			}
			// The toast appears even when some products were added before the failure.
			if(loadFailed)
				Toast.makeText(activity, "Unable to load order products", Toast.LENGTH_SHORT).show();
			
		}
	}
	
	
}

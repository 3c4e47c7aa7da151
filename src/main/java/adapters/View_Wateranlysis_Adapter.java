/*
 * Lists water analysis entries (farmer name and address) from parallel lists and shows full
 * details for a tapped row. A tap stores that row's id in Id and sends a Volley POST through the
 * app-wide request queue while a progress dialog is shown. The success listener copies the fields
 * of the "water_analysis" array into string fields, then calls ViewWaterAnalysis. That method
 * fills a dialog from those fields. The error listener only removes the progress dialog and logs
 * the error. The shared fields pass data between these steps, so the detail dialog must only be
 * built after the listener has set them.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.solnevo.flyct.greentechlab.AppController;
import com.solnevo.flyct.greentechlab.NetworkUtils;
import com.solnevo.flyct.greentechlab.R;

import config.CustomRequest;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rows come from parallel lists indexed by position; getCount uses the size of farmer_id_list.
 */
public class View_Wateranlysis_Adapter extends BaseAdapter
{
    private Activity activity;
    private LayoutInflater inflater = null;
    private ArrayList<String> farmer_id_list;
    private ArrayList<String> farmer_name_list;
    private ArrayList<String> Farmer_Address_List;
    private ArrayList<String> Farmer_Date_List;
    SQLiteAdapter dbhandle;
    String emp_id;
    TextView txt_view;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    private AlertDialog dialog;
    TextView Tv_Name,Tv_Address,Tv_District,Tv_Taluka,Tv_Pincode,Tv_Mobileno,Tv_Waterresource,Tv_Samplingqty,Tv_Samplingdate,Tv_divoffice,Tv_Headoffice,Tv_analysisdate,Tv_Phtest,
            Tv_test_appearance,Tv_elecund,Tv_test_dissolved;
    /**
     * Filled by the success listener and read by ViewWaterAnalysis; Id holds the id of the row
     * most recently tapped.
     */
    String Id,Name,Address,District,Taluka,Pincode,Mobileno,Waterresource,Samplingqty,Samplingdate,Divoffice,Headquator,phTest,Dateofanalysis,
            Designation,wa_farmer_test_appearance,wa_farmer_electrical_conductivity,wa_farmer_test_dissolved;


    public View_Wateranlysis_Adapter(Activity a, ArrayList<String> name_id, ArrayList<String> farmer_name, ArrayList<String> add,
                                      ArrayList<String>date) {
        activity = a;
        this.farmer_id_list = name_id;
        this.farmer_name_list = farmer_name;
        this.Farmer_Address_List= add;
        this.Farmer_Date_List= date;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return farmer_id_list.size();
    }

    public Object getItem(int position) {
        // Returns the position itself as an Integer, not an entry from any list.
        return position;
    }


    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Recycled rows are reused; every child view is looked up and its text set again below, so
        // a reused row shows the current position's data.
        if (convertView == null)
        {
            vi = inflater.inflate(R.layout.water, null);
        }
        SpannableString str = new SpannableString("View");
        str.setSpan(new UnderlineSpan(), 0, str.length(), Spanned.SPAN_PARAGRAPH);
        TextView Txt_Id = (TextView) vi.findViewById(R.id.txt_holiday_srid);
        txt_view =(TextView) vi.findViewById(R.id.txt_view);
        TextView Txt_Reason = (TextView) vi.findViewById(R.id.txt_holiday_reason);
        TextView view = (TextView) vi.findViewById(R.id.txt_holiday_date);
        // The empty-string concatenation turns a null entry into the text "null" before
        // Html.fromHtml renders any markup in the name.
        Txt_Id.setText(Html.fromHtml("" +farmer_name_list.get(position)));
        Txt_Reason.setText(Html.fromHtml("" +Farmer_Address_List.get(position)));
        txt_view.setText(str);
        // A new listener is set on each bind, so a recycled row always captures its current
        // position.
        vi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Set before the request because makeJsonGETWaterAnalysis reads this field instead
                // of taking a parameter.
                Id=farmer_id_list.get(position);
                makeJsonGETWaterAnalysis();

            }
        });
        return vi;

    }

    void ViewWaterAnalysis()
    {
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        adb.setView(R.layout.view_analysis);
        dialog = adb.create();
        // AlertDialog installs its content view when it is first shown, so the findViewById calls
        // below depend on show having run first.
        dialog.show();
        Tv_analysisdate = (TextView)dialog.findViewById(R.id.Tv_analysisdate);
        Tv_test_appearance = (TextView)dialog.findViewById(R.id.Tv_test_appearance);
        Tv_Phtest = (TextView)dialog.findViewById(R.id.Tv_Phtest);
        Tv_elecund = (TextView)dialog.findViewById(R.id.Tv_elecund);
        Tv_test_dissolved = (TextView) dialog.findViewById(R.id.Tv_test_dissolved);
        Tv_Name = (TextView)dialog.findViewById(R.id.Tv_Name);
        Tv_Samplingdate=(TextView)dialog.findViewById(R.id.Tv_Samplingdate);
        Tv_Address = (TextView)dialog.findViewById(R.id.Tv_Address);
        Tv_District = (TextView)dialog.findViewById(R.id.Tv_District);
        Tv_Taluka = (TextView)dialog.findViewById(R.id.Tv_Taluka);
        Tv_Pincode = (TextView)dialog.findViewById(R.id.Tv_Pincode);
        Tv_Mobileno = (TextView)dialog.findViewById(R.id.Tv_Mobileno);
        Tv_Waterresource = (TextView)dialog.findViewById(R.id.Tv_Waterresource);
        Tv_Samplingqty = (TextView)dialog.findViewById(R.id.Tv_Samplingqty);
        Tv_divoffice= (TextView)dialog.findViewById(R.id.Tv_divoffice);
        Tv_Headoffice = (TextView)dialog.findViewById(R.id.Tv_Headoffice);
        // Each value comes from the latest successful response; Html.fromHtml renders any markup
        // in the server text.
        Tv_Name.setText(Html.fromHtml(Name));
        Tv_Address.setText(Html.fromHtml(Address));
        Tv_District.setText(Html.fromHtml(District));
        Tv_Taluka.setText(Html.fromHtml(Taluka));
        Tv_Pincode.setText(Html.fromHtml(Pincode));
        Tv_Mobileno.setText(Html.fromHtml(Mobileno));
        Tv_Waterresource.setText(Html.fromHtml(Waterresource));
        Tv_Samplingqty.setText(Html.fromHtml(Samplingqty));
        Tv_divoffice.setText(Html.fromHtml(Divoffice));
        Tv_Headoffice.setText(Html.fromHtml(Headquator));
        Tv_Samplingdate.setText(Html.fromHtml(Samplingdate));
        Tv_analysisdate.setText(Html.fromHtml(Dateofanalysis));
        Tv_test_appearance.setText(Html.fromHtml(wa_farmer_test_appearance));
        Tv_Phtest.setText(Html.fromHtml(phTest));
        Tv_elecund.setText(Html.fromHtml(wa_farmer_electrical_conductivity));
        Tv_test_dissolved.setText(Html.fromHtml(wa_farmer_test_dissolved));
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void makeJsonGETWaterAnalysis()
    {
        // A new progress dialog is created for each tap and cannot be cancelled; both listeners
        // dismiss it.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // Sent as the POST parameter water_analysis_id, built from the id stored on tap.
        params.put("water_analysis_id",Id);
        // Volley delivers listener callbacks on the main thread, so the listeners below can update
        // dialogs directly.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(
                Request.Method.POST,
                "https://service.example/new_webservices/water_anyalisis_details.php?",
                params,
                createRequestSuccessListenerWaterAnalysis(),
                createRequestErrorListenerWaterAnalysis());
        // Adding request to request queue
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerWaterAnalysis()
    {

        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Dismissed only if still showing; the error is just logged, so the user sees the
                // progress dialog close and no detail dialog.
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerWaterAnalysis() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Each array element overwrites the same fields, so with several elements the
                    // last one wins. With an empty array the loop does nothing and the fields keep
                    // the previous tap's values, or null on the first tap.
                    JSONArray data1 = response.getJSONArray("water_analysis");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        Name = jobj.getString("wa_farmer_name");
                        Address = jobj.getString("wa_farmer_add");
                        District = jobj.getString("wa_farmer_dist");
                        Taluka= jobj.getString("wa_farmer_taluka");
                        Pincode= jobj.getString("wa_farmer_pincode");
                        Mobileno= jobj.getString("wa_farmer_mobile_no");
                        Waterresource= jobj.getString("wa_farmer_water_resources");
                        Samplingqty= jobj.getString("wa_farmer_sampling_qt");
                        Samplingdate= jobj.getString("wa_farmer_date_of_sampling");
                        Divoffice= jobj.getString("wa_farmer_div_office");
                        Headquator= jobj.getString("wa_farmer_hq_office");
                        phTest= jobj.getString("wa_farmer_test_ph");
                        Dateofanalysis = jobj.getString("wa_farmer_date_of_analysis");
                        wa_farmer_test_appearance= jobj.getString("wa_farmer_test_appearance");
                        wa_farmer_electrical_conductivity= jobj.getString("wa_farmer_electrical_conductivity");
                        wa_farmer_test_dissolved= jobj.getString("wa_farmer_test_dissolved");

                    }
                } catch (Exception e) {
                    // A missing key or a missing array throws a JSONException; returning here
                    // skips the detail dialog.
                    System.out.println("Error in http connection "+e.toString());
                    return;
                }
                Log.i("##", "##" + response.toString());
                // Runs only after the loop has finished, so the dialog reads the fields just set.
                ViewWaterAnalysis();

            }
        };
    }


}

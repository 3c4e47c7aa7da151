/*
 * Shows a list of return orders fetched as JSON from a remote web service, keeping each order's
 * fields in parallel string lists that share one index. On view creation it reads the employee and
 * setting ids from the local SQLite user table, wires the search box, the filter and reset
 * controls, and starts a full load. The filter dialog collects a status and a date range and
 * starts a filtered load, while the search box narrows the rows already loaded by customer-name
 * prefix without going back to the network. Each background task rebuilds the master lists off the
 * UI thread, then installs a new adapter in onPostExecute on the UI thread.
 */
package classes;

import adapters.StockReturnList_Adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.greentechlab.R;
import com.solnevo.flyct.greentechlab.TooltipWindow;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Its fields are shared state: the UI listeners write the filter values and the search lists, and
 * the AsyncTask inner classes replace the master lists and the adapter, so a task reads whatever
 * the fields hold when it runs.
 */
public class StockReturnList extends Fragment {

    ListView listView;

    /**
     * Filled in onCreateView as Pending then Received; the status chooser maps the tapped row
     * index straight back into this list.
     */
    ArrayList<String> Status_Choice_List = new ArrayList<String>();
    TooltipWindow tipWindow;
    JSONObject jobj = null;
    ArrayList<String> search_medicine_list = new ArrayList<String>();
    /**
     * Master parallel lists: entry i of every list describes the same order, so any code that adds
     * to one must add to all six that the adapter reads, in the same order.
     */
    ArrayList<String> Order_Id_List = new ArrayList<String>();
    ArrayList<String> Order_Date_List = new ArrayList<String>();
    ArrayList<String> Cust_name_List = new ArrayList<String>();
    ArrayList<String> Emp_name_List = new ArrayList<String>();
    ArrayList<String> Order_Status_List = new ArrayList<String>();
    ArrayList<String> Order_Amount_List = new ArrayList<String>();
    ArrayList<String> Order_vat_List = new ArrayList<String>();
    ArrayList<String> Order_Discount_List = new ArrayList<String>();

    /**
     * Search results built by the text watcher, with the same index alignment as the master lists;
     * they are replaced with new instances on every keystroke.
     */
    ArrayList<String> Order_Id_List1 = new ArrayList<String>();
    ArrayList<String> Order_Date_List1 = new ArrayList<String>();
    ArrayList<String> Cust_name_List1 = new ArrayList<String>();
    ArrayList<String> Emp_name_List1 = new ArrayList<String>();
    ArrayList<String> Order_Status_List1 = new ArrayList<String>();
    ArrayList<String> Order_Amount_List1 = new ArrayList<String>();
    ArrayList<String> Order_vat_List1 = new ArrayList<String>();
    ArrayList<String> Order_Discount_List1 = new ArrayList<String>();
    Button Close;
    StockReturnList_Adapter adapter;
    /**
     * Shared by all three tasks; each onPreExecute creates a new dialog and stores it here, and
     * onPostExecute dismisses whatever dialog this field holds at that moment.
     */
    private ProgressDialog pDialog;
    LinearLayout Linear_Filter, Linear_Cancel;
    AlertDialog dialog;
    Button Btn_Search, Btn_Cancel;

    /**
     * The date and status fields belong to the dialog built by showDialog and are rebound on each
     * call; dates are written by the picker as year-month-day strings with zero-padded month and
     * day.
     */
    EditText Edt_Search, Edt_Fromdate, Edt_Todate, Edt_Status;
    com.solnevo.flyct.greentechlab.NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;
    private View anchor;
    /**
     * Employee_Id and M_Setting_Id are sent with every request; Fromdate, Todate and STATUS are
     * captured when Search is clicked and read later by the background tasks.
     */
    String Employee_Id, Date, tDealer, tOrder, Fromdate, Todate, STATUS, M_Setting_Id;
    TextView Txt_dispatch, Txt_pendingorder, Txt_totalorder, tv_tittle;
    private PopupMenu popupMenu;
    Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.stock_return_list, container, false);
        toolbar = (Toolbar) v.findViewById(R.id.app_action_bar);
        networkUtils = new com.solnevo.flyct.greentechlab.NetworkUtils();
        // The database is opened only to read the user rows and is closed again once the loop has
        // copied the ids.
        dbhandle = new SQLiteAdapter(getActivity());
        dbhandle.openToRead();
        tv_tittle = (TextView) v.findViewById(R.id.tv_tittle);
        tv_tittle.setText("Order History");
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        // Each pass overwrites both ids, so the last user row wins; if the table is empty both
        // stay null.
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
            M_Setting_Id = userlist.get(i).getStatus_Id();
            System.out.println("######Employee_Id==" + Employee_Id);
        }
        dbhandle.close();
        // Insertion order fixes the indexes the status chooser returns: 0 is Pending and 1 is
        // Received.
        Status_Choice_List.add("Pending");
        Status_Choice_List.add("Received");
        // Get current date by calender
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);


        listView = (ListView) v.findViewById(R.id.mixlistview);
        Edt_Search = (EditText) v.findViewById(R.id.Edt_Search);
        Txt_totalorder = (TextView) v.findViewById(R.id.Txt_totalorder);
        Txt_dispatch = (TextView) v.findViewById(R.id.Txt_dispatch);
        Txt_pendingorder = (TextView) v.findViewById(R.id.Txt_pendingorder);
        tv_tittle = (TextView) v.findViewById(R.id.tv_tittle);

        Linear_Filter = (LinearLayout) v.findViewById(R.id.Linear_Filter);
        Linear_Cancel = (LinearLayout) v.findViewById(R.id.Linear_Cancel);
        // Reset runs the unfiltered load again, which replaces any filtered result with the full
        // list.
        Linear_Cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new allComplents().execute();
            }
        });
        // Filter opens a fresh selection dialog; the load it triggers happens only after its
        // Search button validates the input.
        Linear_Filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();

            }
        });


        // Replaces the title set earlier in this method, so Order List is the one shown.
        tv_tittle.setText("Order List");


        Edt_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                String ss = arg0 + "";
                Order_Id_List1 = new ArrayList<String>();
                Order_Date_List1 = new ArrayList<String>();
                Cust_name_List1 = new ArrayList<String>();
                Emp_name_List1 = new ArrayList<String>();
                Order_Status_List1 = new ArrayList<String>();
                Order_Amount_List1 = new ArrayList<String>();
                Order_vat_List1 = new ArrayList<String>();
                Order_Discount_List1 = new ArrayList<String>();
                // Empty text skips filtering and shows the master lists again, so clearing the box
                // restores every loaded row.
                if (!ss.equals("")) {
                    for (int i = 0; i < Cust_name_List.size(); i++) {
                        boolean b = Cust_name_List.get(i).toLowerCase().startsWith(ss.toLowerCase());
                        if (b) {
                            Order_Id_List1.add(Order_Id_List.get(i));
                            Order_Date_List1.add(Order_Date_List.get(i));
                            Cust_name_List1.add(Cust_name_List.get(i));
                            Emp_name_List1.add(Emp_name_List.get(i));
                            Order_Status_List1.add(Order_Status_List.get(i));
                            Order_Amount_List1.add(Order_Amount_List.get(i));
                        } else {
                            adapter = new StockReturnList_Adapter(getActivity(), Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List);
                            listView.setAdapter(adapter);
                        }
                    }
                    // The adapter built after the loop shows only the matches and replaces any
                    // adapter set inside the loop; if nothing matches, the list is empty.
                    adapter = new StockReturnList_Adapter(getActivity(), Order_Id_List1, Order_Date_List1, Cust_name_List1, Emp_name_List1, Order_Status_List1, Order_Amount_List1);
                    listView.setAdapter(adapter);
                } else {
                    adapter = new StockReturnList_Adapter(getActivity(), Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List);
                    listView.setAdapter(adapter);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                String ss = arg0 + "";
                Order_Id_List1 = new ArrayList<String>();
                Order_Date_List1 = new ArrayList<String>();
                Cust_name_List1 = new ArrayList<String>();
                Emp_name_List1 = new ArrayList<String>();
                Order_Status_List1 = new ArrayList<String>();
                Order_Amount_List1 = new ArrayList<String>();
                Order_vat_List1 = new ArrayList<String>();
                Order_Discount_List1 = new ArrayList<String>();
                if (!ss.equals("")) {
                    for (int i = 0; i < Cust_name_List.size(); i++) {
                        boolean b = Cust_name_List.get(i).toLowerCase().startsWith(ss.toLowerCase());
                        if (b) {
                            Order_Id_List1.add(Order_Id_List.get(i));
                            Order_Date_List1.add(Order_Date_List.get(i));
                            Cust_name_List1.add(Cust_name_List.get(i));
                            Emp_name_List1.add(Emp_name_List.get(i));
                            Order_Status_List1.add(Order_Status_List.get(i));
                            Order_Amount_List1.add(Order_Amount_List.get(i));
                        } else {
                            adapter = new StockReturnList_Adapter(getActivity(), Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List);
                            listView.setAdapter(adapter);
                        }
                    }
                    adapter = new StockReturnList_Adapter(getActivity(), Order_Id_List1, Order_Date_List1, Cust_name_List1, Emp_name_List1, Order_Status_List1, Order_Amount_List1);
                    listView.setAdapter(adapter);
                } else {
                    adapter = new StockReturnList_Adapter(getActivity(), Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List);
                    listView.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        new allComplents().execute();
        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Builds a new dialog on each call and rebinds the shared EditText and Button fields to its
     * views, so every listener below works on the dialog that is currently showing.
     */
    public void showDialog() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.selection);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // Anchors the dialog at the top-left corner, then offsets it 150 pixels on each axis.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = 150;   //x position
        wmlp.y = 150;   //y position

        TextView view1 = (TextView) dialog.findViewById(R.id.Txt_Pname);

        Edt_Fromdate = (EditText) dialog.findViewById(R.id.Edt_Fromdate);
        Edt_Todate = (EditText) dialog.findViewById(R.id.Edt_Todate);
        // TYPE_NULL keeps the soft keyboard away, so these fields are filled only through the date
        // pickers and the status chooser.
        Edt_Fromdate.setInputType(InputType.TYPE_NULL);
        Edt_Todate.setInputType(InputType.TYPE_NULL);
        Edt_Status = (EditText) dialog.findViewById(R.id.Edt_Status);
        Edt_Status.setInputType(InputType.TYPE_NULL);
        Btn_Search = (Button) dialog.findViewById(R.id.Btn_Search);
        Btn_Cancel = (Button) dialog.findViewById(R.id.Btn_Cancel);
        Edt_Status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // which is the tapped row index in Status_Choice_List, so the text set is exactly
                // one of the two choices.
                ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.dorpdowntext, Status_Choice_List);
                new android.app.AlertDialog.Builder(getActivity())
                        .setTitle("Select Status")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Edt_Status.setText(Status_Choice_List.get(which));
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });


        Edt_Fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date rather than on the value already in the
                // field.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year, int monthOfYear,
                                                  int dayOfMonth) {
                                // Also stores the picked date in the fragment-level year, month
                                // and day, which the text built below then uses.
                                year = Year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // monthOfYear is zero-based, so monthOfYear below 9 means
                                // displayed months 1 to 9, which need a leading zero; for example,
                                // monthOfYear 2 and day 5 give Y-03-05, and monthOfYear 10 and day
                                // 12 give Y-11-12.
                                if (dayOfMonth < 10 && monthOfYear < 9) {


                                    Edt_Fromdate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                } else if (dayOfMonth < 10) {

                                    Edt_Fromdate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);

                                } else if (monthOfYear < 9) {

                                    Edt_Fromdate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);

                                } else {

                                    Edt_Fromdate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });


        Edt_Todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup as the from date, writing to Edt_Todate with the same
                // zero-padding rules.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year, int monthOfYear,
                                                  int dayOfMonth) {
                                year = Year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                if (dayOfMonth < 10 && monthOfYear < 9) {

                                    Edt_Todate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                } else if (dayOfMonth < 10) {

                                    Edt_Todate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);

                                } else if (monthOfYear < 9) {

                                    Edt_Todate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);

                                } else {

                                    Edt_Todate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });
        // Closes the dialog without starting a load, so the list keeps its current rows.
        Btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Takes snapshots of all three values into fields before validating, because the
        // background task reads those fields and not the views.
        Btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                STATUS = Edt_Status.getText().toString();
                Fromdate = Edt_Fromdate.getText().toString();
                Todate = Edt_Todate.getText().toString();
                // With no dates, a status is required; once either date is set, both dates are
                // required and the status is optional. For example, a from date without a to date
                // shows Select To Date. The dialog closes only when a load actually starts.
                if (Edt_Fromdate.getText().toString().equals("") && Edt_Todate.getText().toString().equals("")) {
                    if (Edt_Status.getText().toString().equals("")) {
                        Toast.makeText(getActivity(), "Select Status...!", Toast.LENGTH_LONG).show();
                    } else {
                        new allComplents1().execute();
                        dialog.dismiss();
                    }
                } else {
                    if (!Fromdate.equals("")) {
                        if (!Todate.equals("")) {
                            new allComplents1().execute();
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getActivity(), "Select To Date...!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Select From Date...!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Loads all orders and keeps only rows whose status exactly matches STATUS, case-sensitively,
     * so STATUS must already hold a value set by a search.
     */
    public class allComplents2 extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog

            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // New list instances, not cleared ones, so the adapter still on screen keeps its old
            // lists untouched while this thread fills the new ones; the new lists reach the screen
            // only in onPostExecute.
            search_medicine_list = new ArrayList<String>();
            Order_Id_List = new ArrayList<String>();
            Order_Date_List = new ArrayList<String>();
            Cust_name_List = new ArrayList<String>();
            Emp_name_List = new ArrayList<String>();
            Order_Status_List = new ArrayList<String>();
            Order_vat_List = new ArrayList<String>();
            Order_Discount_List = new ArrayList<String>();
            Order_Amount_List = new ArrayList<String>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("fk_et_id", Employee_Id));
            nameValuePair.add(new BasicNameValuePair("order", "ALL"));
            nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));


            try {
                // The response must be a JSON object with a report array whose items each carry
                // all six keys read below; a missing key makes getString throw, which stops the
                // loop and keeps the rows already added.
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/gm_panel/director_view_search_datewise_return_order.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray reportArray = data.getJSONArray("report");
                for (int i = 0; i < reportArray.length(); i++) {

                    JSONObject jobj = reportArray.getJSONObject(i);
                    String order_id = jobj.getString("ord_id");
                    String Cust_name = jobj.getString("cust_name");
                    String emp_Name = jobj.getString("et_name");
                    String order_date = jobj.getString("ord_date");
                    String order_status = jobj.getString("ord_status");
                    String Amount = jobj.getString("amt");
                    if (STATUS.equals(order_status)) {
                        Order_Id_List.add(order_id);
                        Cust_name_List.add(Cust_name);
                        Order_Date_List.add(order_date);
                        Order_Status_List.add(order_status);
                        Emp_name_List.add(emp_Name);
                        Order_Amount_List.add(Amount);

                    }

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog


            if (pDialog.isShowing())
                pDialog.dismiss();

            adapter = new StockReturnList_Adapter(getActivity(), Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List);
            listView.setAdapter(adapter);


        }
    }


    /**
     * Same flow as the status-only load, but it sends the captured from and to dates instead of
     * the ALL order flag.
     */
    public class allComplents1 extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog

            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            search_medicine_list = new ArrayList<String>();
            Order_Id_List = new ArrayList<String>();
            Order_Date_List = new ArrayList<String>();
            Cust_name_List = new ArrayList<String>();
            Emp_name_List = new ArrayList<String>();
            Order_Status_List = new ArrayList<String>();
            Order_vat_List = new ArrayList<String>();
            Order_Discount_List = new ArrayList<String>();
            Order_Amount_List = new ArrayList<String>();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("fk_et_id", Employee_Id));
            nameValuePair.add(new BasicNameValuePair("from_date", Fromdate));
            nameValuePair.add(new BasicNameValuePair("to_date", Todate));
            nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));

            try {
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/gm_panel/director_view_search_datewise_return_order.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray reportArray = data.getJSONArray("report");
                for (int i = 0; i < reportArray.length(); i++) {

                    JSONObject jobj = reportArray.getJSONObject(i);
                    String order_id = jobj.getString("ord_id");
                    String Cust_name = jobj.getString("cust_name");
                    String emp_Name = jobj.getString("et_name");
                    String order_date = jobj.getString("ord_date");
                    String order_status = jobj.getString("ord_status");
                    String Amount = jobj.getString("amt");
                    // An empty STATUS keeps every row in the date range; otherwise only exact
                    // matches are kept, so with Pending selected, a Received row is skipped.
                    if (STATUS.equals("")) {
                        Order_Id_List.add(order_id);
                        Cust_name_List.add(Cust_name);
                        Order_Date_List.add(order_date);
                        Order_Status_List.add(order_status);
                        Emp_name_List.add(emp_Name);
                        Order_Amount_List.add(Amount);

                    } else if (STATUS.equals(order_status)) {
                        Order_Id_List.add(order_id);
                        Cust_name_List.add(Cust_name);
                        Order_Date_List.add(order_date);
                        Order_Status_List.add(order_status);
                        Emp_name_List.add(emp_Name);
                        Order_Amount_List.add(Amount);

                    }

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog


            if (pDialog.isShowing())
                pDialog.dismiss();

            adapter = new StockReturnList_Adapter(getActivity(), Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List);
            listView.setAdapter(adapter);


        }
    }

    /**
     * Unfiltered load, started when the view is created and again by the reset control; it is the
     * only task that tells the user when loading fails.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog

            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            search_medicine_list = new ArrayList<String>();
            Order_Id_List = new ArrayList<String>();
            Order_Date_List = new ArrayList<String>();
            Cust_name_List = new ArrayList<String>();
            Emp_name_List = new ArrayList<String>();
            Order_Status_List = new ArrayList<String>();
            Order_vat_List = new ArrayList<String>();
            Order_Discount_List = new ArrayList<String>();
            Order_Amount_List = new ArrayList<String>();
            Order_Id_List.clear();
            Order_Date_List.clear();
            Cust_name_List.clear();
            Emp_name_List.clear();
            Order_Status_List.clear();
            Order_vat_List.clear();
            Order_Discount_List.clear();
            Order_Amount_List.clear();
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            // Requests every order for this employee and setting id; no client-side filter is
            // applied to the rows that come back.
            nameValuePair.add(new BasicNameValuePair("fk_et_id", Employee_Id));
            nameValuePair.add(new BasicNameValuePair("order", "ALL"));
            nameValuePair.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
            try {
                String strResponse = networkUtils.getNormalResponce("https://api.example/new_webservices/gm_panel/director_view_search_datewise_return_order.php?", nameValuePair);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray reportArray = data.getJSONArray("report");


                for (int i = 0; i < reportArray.length(); i++) {

                    JSONObject jobj = reportArray.getJSONObject(i);
                    String order_id = jobj.getString("ord_id");
                    String Cust_name = jobj.getString("cust_name");
                    String emp_Name = jobj.getString("et_name");
                    String order_date = jobj.getString("ord_date");
                    String order_status = jobj.getString("ord_status");
                    String Amount = jobj.getString("amt");
                    Order_Id_List.add(order_id);
                    Cust_name_List.add(Cust_name);
                    Order_Date_List.add(order_date);
                    Order_Status_List.add(order_status);
                    Emp_name_List.add(emp_Name);
                    Order_Amount_List.add(Amount);

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Holding the exception text marks the load as failed; onPostExecute checks it for
                // non-null to decide whether to show the error toast.
                success = e.toString();
            }


            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog


            if (pDialog.isShowing())
                pDialog.dismiss();
            // The toast comes before the adapter swap, so after a failure the list still shows any
            // rows parsed before the error.
            if (success != null)
                Toast.makeText(getActivity(), "Unable to load orders...!", Toast.LENGTH_LONG).show();
            adapter = new StockReturnList_Adapter(getActivity(), Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List);
            listView.setAdapter(adapter);

        }
    }


    /**
     * day, month and year hold today or the most recently picked date, whichever came last; mDay,
     * mMonth and mYear hold today's date as each picker's starting value.
     */
    private int day, month, year;
    private int mDay;
    private int mMonth;
    private int mYear;


}

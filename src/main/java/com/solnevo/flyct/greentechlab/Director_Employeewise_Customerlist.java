/*
 * Shows the dealers assigned to one employee, whose id, name and designation arrive as intent
 * extras, and lets the user filter them by name. onCreate fills the header and sends a single
 * Volley POST. The success listener parses the reply into a set of parallel lists, where index i
 * in every list describes the same customer, and binds them through
 * Director_Customer_List_adapter. Only after that reply does it attach a search watcher, which
 * rebuilds the filtered lists on each edit and swaps in a new adapter. A non-cancelable progress
 * dialog covers the screen from the request until either listener dismisses it.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Director_Customer_List_adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Employeewise_Customerlist extends AppCompatActivity
{
    JSONObject jobj=null;
    String USERID;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    ListView list;
    /**
     * Full result of the request, kept as parallel lists: each response item adds one entry to
     * every list here, so they share a length and an index order. sr_id_list holds 1-based display
     * serials, not server ids.
     */
    ArrayList<String> cust_id_list=new ArrayList<>();
    ArrayList<String> cust_name_list=new ArrayList<>();
    ArrayList<String> sr_id_list=new ArrayList<>();
    ArrayList<String> cust_address_list=new ArrayList<>();
    ArrayList<String> cust_email_list=new ArrayList<>();
    ArrayList<String> cust_empid_list=new ArrayList<>();
    ArrayList<String> cust_empname_list=new ArrayList<>();
    ArrayList<String> cust_empdesign_list=new ArrayList<>();
    ArrayList<String> cust_username_list=new ArrayList<>();
    ArrayList<String> cust_passward_list=new ArrayList<>();
    ArrayList<String> cust_mobileno_list=new ArrayList<>();

    /**
     * Name-filtered copies of the parallel lists above; onTextChanged recreates them on every edit
     * before copying the current matches in.
     */
    ArrayList<String> cust_id_list1=new ArrayList<>();
    ArrayList<String> cust_name_list1=new ArrayList<>();
    ArrayList<String> cust_empid_list1=new ArrayList<>();
    ArrayList<String> cust_empname_list1=new ArrayList<>();
    ArrayList<String> cust_empdesign_list1=new ArrayList<>();
    ArrayList<String> cust_mobileno_list1=new ArrayList<>();

    TextView txt_employeename,txt_design,txt_name;
    String Emp_Name,Emp_design,Emp_Id;
    EditText Edt_Search;
    Director_Customer_List_adapter adapter;
    SQLiteAdapter dbhandle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__employeewise__customerlist);
        Toolbar toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        list=(ListView)findViewById(R.id.listView);
        Intent i=getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry extras; this id
        // is later sent as et_id.
        Emp_Id=i.getExtras().getString("id");
        Emp_Name=i.getExtras().getString("name");
        Emp_design=i.getExtras().getString("design");

        txt_employeename=(TextView)findViewById(R.id.txt_employeename);
        txt_design=(TextView)findViewById(R.id.txt_design);

        Edt_Search=(EditText)findViewById(R.id.Edt_Search);
        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Dealer List");
        txt_employeename.setText(Emp_Name);
        txt_design.setText("("+Emp_design+")");
        // The only call that loads data; the list stays empty until the success listener runs.
        makeJsonGETCustomer();
    }
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh lists are made here because the success listener appends to whatever these fields
        // point to when it runs, so the reply lands in empty lists.
        cust_id_list=new ArrayList<>();
        cust_name_list=new ArrayList<>();
        sr_id_list=new ArrayList<>();
        cust_address_list=new ArrayList<>();
        cust_email_list=new ArrayList<>();
        cust_empid_list=new ArrayList<>();
        cust_username_list=new ArrayList<>();
        cust_passward_list=new ArrayList<>();
        cust_mobileno_list=new ArrayList<>();
        cust_empname_list=new ArrayList<>();
        cust_empdesign_list=new ArrayList<>();

        cust_id_list1=new ArrayList<>();
        cust_name_list1=new ArrayList<>();
        cust_empid_list1=new ArrayList<>();
        cust_empname_list1=new ArrayList<>();
        cust_empdesign_list1=new ArrayList<>();
        cust_mobileno_list1=new ArrayList<String>();

        Map<String, String> params = new HashMap<>();
        params.put("et_id", Emp_Id);

        // The request goes on the application-wide queue from AppController, and Volley hands the
        // outcome to exactly one of the two listeners built below.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,"https://service.example/new_webservices/director/customer_list.php?", params,createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);
    }
    private Response.ErrorListener createRequestErrorListenerCustomer()
    {
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Only dismisses the dialog and logs the error; no adapter is set, so the list
                // stays empty and no search watcher is attached.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                // The dialog is dismissed before parsing so it closes even when the reply cannot
                // be parsed.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                //Parse the JSON Response
                try
                {
                    // Every field is read with getString, which throws if a key is missing; the
                    // catch below then ends the loop, but items already added stay in the lists
                    // and are still shown.
                    JSONArray data1 = response.getJSONArray("cust_details");
                    for(int i=0;i<data1.length();i++)
                    {
                        JSONObject jobj = data1.getJSONObject(i);
                        String Cust_id = jobj.getString("cust_id");
                        String Cust_name = jobj.getString("cust_name");
                        String Cust_address = jobj.getString("cust_addr");
                        String Cust_mobileno = jobj.getString("cust_mob_no");
                        String Cust_email = jobj.getString("cust_email");
                        String Cust_empid = jobj.getString("et_id");
                        String Cust_username = jobj.getString("user");
                        String Cust_password = jobj.getString("pass");
                        String Emp_name=jobj.getString("et_name");
                        String Emp_design=jobj.getString("et_designation");
                        cust_id_list.add(Cust_id);
                        cust_name_list.add(Cust_name);
                        // The serial is the 1-based position in the reply, so the third item gets
                        // "3".
                        sr_id_list.add("" + (i + 1));
                        cust_address_list.add(Cust_address);
                        cust_mobileno_list.add(Cust_mobileno);
                        cust_email_list.add(Cust_email);
                        cust_empid_list.add(Cust_empid);
                        cust_username_list.add(Cust_username);
                        cust_passward_list.add(Cust_password);
                        cust_empname_list.add(Emp_name);
                        cust_empdesign_list.add(Emp_design);
                    }

                }
                catch (Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());
                }

                // Adapter arguments are positional: serial, id, name, address, mobile, email,
                // employee id, password, employee name; every list passed must stay index-aligned
                // with the others.
                adapter=new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this,sr_id_list,cust_id_list,cust_name_list,cust_address_list,cust_mobileno_list,cust_email_list,cust_empid_list,cust_passward_list,cust_empname_list);
                list.setAdapter(adapter);

                // The watcher is attached only here, after a successful reply, so typing before
                // the data arrives or after a failed request filters nothing.
                Edt_Search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                        String ss=arg0+"";
                        if(!ss.equals("")) {
                            for (int i = 0; i < cust_name_list.size(); i++) {
                                if (cust_name_list.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                    cust_id_list1.add(cust_id_list.get(i));
                                    cust_name_list1.add(cust_name_list.get(i));
                                    cust_empid_list1.add(cust_empid_list.get(i));
                                    cust_empname_list1.add(cust_empname_list.get(i));
                                    cust_empdesign_list1.add(cust_empdesign_list.get(i));
                                    cust_mobileno_list1.add(cust_mobileno_list.get(i));
                                } else {
                                    adapter=new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this,sr_id_list,cust_id_list,cust_name_list,cust_address_list,cust_mobileno_list,cust_email_list,cust_empid_list,cust_passward_list,cust_empname_list);
                                    list.setAdapter(adapter);
                                }
                            }
                            adapter=new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this,sr_id_list,cust_id_list1,cust_name_list1,cust_address_list,cust_mobileno_list1,cust_email_list,cust_empid_list1,cust_passward_list,cust_empname_list1);
                            list.setAdapter(adapter);
                        }
                        else
                        {
                            adapter=new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this,sr_id_list,cust_id_list,cust_name_list,cust_address_list,cust_mobileno_list,cust_email_list,cust_empid_list,cust_passward_list,cust_empname_list);
                            list.setAdapter(adapter);
                        }
                    }
                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                        String ss=arg0+"";
                        // All ten filtered lists start empty here, and each matching row is copied
                        // into every one of them in the same step, keeping them aligned.
                        cust_id_list1=new ArrayList<>();
                        cust_name_list1=new ArrayList<>();
                        cust_empid_list1=new ArrayList<>();
                        cust_empname_list1=new ArrayList<>();
                        cust_empdesign_list1=new ArrayList<>();
                        cust_mobileno_list1=new ArrayList<String>();
                        ArrayList<String> sr_id_list1=new ArrayList<>();
                        ArrayList<String> cust_address_list1=new ArrayList<>();
                        ArrayList<String> cust_email_list1=new ArrayList<>();
                        ArrayList<String> cust_passward_list1=new ArrayList<>();
                        if(!ss.equals("")) {
                            for (int i = 0; i < cust_name_list.size(); i++) {
                                if (cust_name_list.get(i).toLowerCase().startsWith(ss.toLowerCase())) {
                                    cust_id_list1.add(cust_id_list.get(i));
                                    cust_name_list1.add(cust_name_list.get(i));
                                    cust_empid_list1.add(cust_empid_list.get(i));
                                    cust_empname_list1.add(cust_empname_list.get(i));
                                    cust_empdesign_list1.add(cust_empdesign_list.get(i));
                                    cust_mobileno_list1.add(cust_mobileno_list.get(i));
                                    sr_id_list1.add(sr_id_list.get(i));
                                    cust_address_list1.add(cust_address_list.get(i));
                                    cust_email_list1.add(cust_email_list.get(i));
                                    cust_passward_list1.add(cust_passward_list.get(i));
                                } else {
                                    // A full-list adapter set on a non-match is replaced by the
                                    // filtered adapter set after the loop.
                                    adapter=new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this,sr_id_list,cust_id_list,cust_name_list,cust_address_list,cust_mobileno_list,cust_email_list,cust_empid_list,cust_passward_list,cust_empname_list);
                                    list.setAdapter(adapter);
                                }
                            }
                            // Unlike beforeTextChanged, every list passed here is a filtered one,
                            // so serials, addresses and emails line up with the matched names.
                            adapter=new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this,sr_id_list1,cust_id_list1,cust_name_list1,cust_address_list1,cust_mobileno_list1,cust_email_list1,cust_empid_list1,cust_passward_list1,cust_empname_list1);
                            list.setAdapter(adapter);
                        }
                        else
                        {
                            // An empty search field restores the full list.
                            adapter=new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this,sr_id_list,cust_id_list,cust_name_list,cust_address_list,cust_mobileno_list,cust_email_list,cust_empid_list,cust_passward_list,cust_empname_list);
                            list.setAdapter(adapter);
                        }
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        };
    }
   @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
            // Handles the up arrow enabled in onCreate; finish returns to the screen that started
            // this one.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

/*
 * Lets the user set a dispatch godown for one order while showing that order's lines. onCreate
 * reads the stored user's ids from SQLite and then sends two POST requests: one fills the
 * order-line adapter and the other fills two godown lists. Tapping the godown field opens a picker
 * built from those lists, which records the chosen godown id. The Set button posts the order id
 * with that godown id and closes the screen only when the server returns the expected success
 * message.
 */
package com.solnevo.flyct.greentechlab;

import adapters.NewOrderdetails_Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import classes.NewOrderDetails;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;
import config.ProjectConfig;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One new order (extra "id" = order id): its lines, which NewOrderdetails_Adaptor lets the user
 * edit or delete, and the dispatch godown to set for it.
 */
public class Activity_SetGodawon extends AppCompatActivity {

    /**
     * Godown_Id starts as "" and stays so until a godown is picked; the Set button uses "" to mean
     * no selection. Userid and M_Setting_Id stay null until the user loop below assigns them.
     */
    String id, Userid, M_Setting_Id, Godown_Id = "";
    SQLiteAdapter dbhandle;
    ListView listview;
    EditText ed_Godown;
    Button Btn_Set;
    NewOrderdetails_Adaptor adapter;
    private ProgressDialog pDialog;
    /**
     * These two lists are parallel: the same index holds one godown's id and its name. The
     * picker's clicked position is used to read both lists.
     */
    ArrayList<String> godown_id_list = new ArrayList<String>();
    ArrayList<String> godown_name_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_godawon);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Set Godown");

        id = getIntent().getStringExtra("id");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // Each pass overwrites the ids, so the last stored user wins. With no stored users both
        // stay null and are sent as null request parameters.
        for (int i = 0; i < userdata.size(); i++) {
            Userid = userdata.get(i).getCust_id();
            M_Setting_Id = userdata.get(i).getStatus_Id();
        }
        dbhandle.close();

        listview = (ListView) findViewById(R.id.mixlistview);
        ed_Godown = (EditText) findViewById(R.id.editTextgodown);
        Btn_Set = (Button) findViewById(R.id.btn_set_godown);
        adapter = new NewOrderdetails_Adaptor(this, R.layout.neworderdetails_item, id);
        listview.setAdapter(adapter);

        ed_Godown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is rebuilt on each tap from the current name list. If the godown
                // response has not arrived yet, the list is empty and the dialog shows no choices.
                ArrayAdapter<String> godown_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, godown_name_list);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_SetGodawon.this);
                builderSingle.setTitle("Select Godown");
                builderSingle.setAdapter(godown_adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_Godown.setText(godown_name_list.get(which));
                        Godown_Id = godown_id_list.get(which);
                    }
                });
                builderSingle.create().show();
            }
        });
        Btn_Set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the request until a godown has been chosen in the picker.
                if (Godown_Id.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Select Godown...!!!", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("ord_id", id);
                    params.put("dg_id", Godown_Id);
                    request(ProjectConfig.set_godown, params, createRequestSuccessListenerSet());
                }
            }
        });

        // The two requests go out back to back. Whichever response arrives first dismisses the
        // shared dialog, even if the other request is still loading.
        Map<String, String> params = new HashMap<String, String>();
        params.put("ord_id", id);
        request(ProjectConfig.new_order_detail, params, createRequestSuccessListenerDetails());
        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("mseting_id", M_Setting_Id);
        params1.put("et_id", Userid);
        request(ProjectConfig.godown_list, params1, createRequestSuccessListenerGodown());
    }

    private void request(String url, Map<String, String> params, Response.Listener<JSONObject> listener) {
        // The order lines and the godowns load together; they share one progress dialog.
        if (pDialog == null || !pDialog.isShowing()) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Every request uses the same error listener, which dismisses the dialog and logs the
        // error.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, url, params, listener, createRequestErrorListener());
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // pDialog cannot be null here because request() assigns it before any request is
                // queued.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerDetails() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Each "report" entry becomes one NewOrderDetails row built from four string
                    // fields. If a key is missing, the JSONException is caught below, and any rows
                    // added before it stay in the adapter.
                    JSONArray data1 = response.getJSONArray("report");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        adapter.add(new NewOrderDetails(jobj.getString("ord_pro_id"), jobj.getString("product_name"),
                                jobj.getString("product_qty"), jobj.getString("packing")));
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerGodown() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Each "dispatch_godown" entry appends its id and its name in the same pass.
                    // This keeps both lists in the same order as the server array.
                    JSONArray data1 = response.getJSONArray("dispatch_godown");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        godown_id_list.add(jobj.getString("dg_id"));
                        godown_name_list.add(jobj.getString("dg_name"));
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerSet() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                // success stays "" when the key is absent or the body cannot be read, which falls
                // through to the failure toast.
                String success = "";
                try {
                    success = response.getString("Sucess");
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // Only this exact server string counts as success; any other text, including an
                // empty one, is reported as not set and leaves the screen open.
                if (success.equals("One Record sucessfully insereted.")) {
                    Toast.makeText(getApplicationContext(), "Godown Set Successfully...!!!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Godown Not Set...!!!", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes this screen; the item is still passed on to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

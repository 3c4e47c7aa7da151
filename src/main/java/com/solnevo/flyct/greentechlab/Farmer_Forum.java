/*
 * Shows forum question and answer entries fetched from a web service, and lets the user post a new
 * question, answer and name. Two clickable layouts act as tabs: one shows the list and refetches
 * it, the other shows the input form, and they swap highlight colours. Both requests go through
 * the shared Volley RequestQueue from AppController as CustomRequest POSTs. Each request first
 * shows a fresh progress dialog in pDialog, and its success or error listener dismisses it.
 * Fetched rows go into parallel lists that are wrapped in a new Farmer_Fourm_Adapter.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Farmer_Fourm_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import config.CustomRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Farmer_Forum extends AppCompatActivity {

    /**
     * Replaced by each request method. The listeners dismiss whichever dialog this field refers to
     * when they run.
     */
    private ProgressDialog pDialog;

    JSONObject jobj = null;

    /**
     * Parallel lists: index i across the name, question, answer and date lists forms one forum row
     * for the adapter.
     */
    ArrayList<String> Name_list = new ArrayList<String>();
    ArrayList<String> Question_list = new ArrayList<String>();
    ArrayList<String> Answer_list = new ArrayList<String>();
    ArrayList<String> Date_list = new ArrayList<String>();
    ArrayList<String> Time_list = new ArrayList<String>();

    ListView list;

    LinearLayout l_view;
    LinearLayout l_add,l1;

    EditText Edt_Name;
    EditText Edt_Answer;
    EditText Edt_Question;

    /**
     * Copied from the edit fields when send is pressed, then read by makeJsonObjReq_forum_question
     * as the request parameters.
     */
    String Name;
    String Question;
    String Answer;

    Button btn_send;

    Farmer_Fourm_Adapter adapter;
    String Result = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer__forum);

        list = (ListView) findViewById(R.id.listView);
        Edt_Name = (EditText) findViewById(R.id.edt_name);
        Edt_Answer = (EditText) findViewById(R.id.edt_course);
        btn_send = (Button) findViewById(R.id.btn_send);
        Edt_Question = (EditText) findViewById(R.id.edt_question);


        l_view = (LinearLayout) findViewById(R.id.l_view);
        l1 = (LinearLayout) findViewById(R.id.listview2);

        // The list tab: it hides the form, shows the list, highlights itself and refetches. It can
        // use l_add, which is assigned further down, because a click cannot arrive until onCreate
        // has finished.
        l_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l1.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                // The selected tab gets #ff8080 and the other gets #404040. The add tab's listener
                // applies the reverse.
                l_view.setBackgroundColor(Color.parseColor("#ff8080"));
                l_add.setBackgroundColor(Color.parseColor("#404040"));
                makeJsonGETCustomer();
            }
        });

        l_add = (LinearLayout) findViewById(R.id.l_add);

        l_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l1.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                l_view.setBackgroundColor(Color.parseColor("#404040"));
                l_add.setBackgroundColor(Color.parseColor("#ff8080"));
            }
        });

        // Loads the list once when the screen is created, without waiting for a tab click.
        makeJsonGETCustomer();

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Name = Edt_Name.getText().toString();
                Answer = Edt_Answer.getText().toString();
                Question = Edt_Question.getText().toString();

                // Fields are checked in the order question, answer, name, and the first empty one
                // produces a toast. For example, a filled question and name with a blank answer
                // shows "Enter Your Answer". Only non-empty text is required, so whitespace
                // passes.
                if (!Question.equals("")) {
                    if (!Answer.equals("")) {
                        if (!Name.equals("")) {
                            makeJsonObjReq_forum_question();
                        } else {
                            Toast.makeText(getApplicationContext(), "Enter City Name ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Enter Your Answer", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Your Question", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the progress dialog, swaps in new empty lists and posts an empty parameter map to the
     * forum view endpoint. The result arrives in createRequestSuccessListenerCustomer.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // New lists on every fetch mean that repeated taps on the list tab rebuild the rows
        // instead of appending duplicates to the previous ones.
        Name_list = new ArrayList<String>();
        Question_list = new ArrayList<String>();
        Answer_list = new ArrayList<String>();
        Date_list = new ArrayList<String>();
        Time_list = new ArrayList<String>();

        Map<String, String> params = new HashMap<String, String>();

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://services.example/new_webservices/view_farmer_forum.php", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);
    }

    /**
     * On failure the dialog is dismissed and the error is logged. The adapter is not replaced, so
     * the list keeps what it showed before.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Expects a "farmer_forum_view" array whose elements have ff_name, ff_ques,
                    // ff_ans and ff_date. If the key is missing, the exception is caught and the
                    // adapter below is built from four empty lists, giving a blank list. A bad
                    // element keeps the rows parsed before it.
                    JSONArray data1 = response.getJSONArray("farmer_forum_view");
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);
                        String name = jobj.getString("ff_name");
                        System.out.println("####name==" + name);
                        String question = jobj.getString("ff_ques");
                        String answer = jobj.getString("ff_ans");
                        String date = jobj.getString("ff_date");
                        System.out.println("####name==" + date);

                        Name_list.add(name);
                        Question_list.add(question);
                        Answer_list.add(answer);
                        Date_list.add(date);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }


                Log.i("##", "##" + response.toString());

                // Runs after the try/catch, so a new adapter is set even when parsing failed part
                // way through.
                adapter = new Farmer_Fourm_Adapter(Farmer_Forum.this, Name_list, Question_list, Answer_list, Date_list);

                list.setAdapter(adapter);


            }
        };
    }

    /**
     * Posts the captured Question, Answer and Name under the keys faq_ques, faq_ans and faq_name.
     * The dialog shown here is dismissed by either listener below.
     */
    private void makeJsonObjReq_forum_question() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("faq_ques", Question);
        params.put("faq_ans", Answer);
        params.put("faq_name", Name);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://services.example/new_webservices/faq.php?", params,
                createRequestSuccessListener_forum_question(), createRequestErrorListener_forum_question());
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListener_forum_question() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_forum_question() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());

                try {
                    // The success popup appears only when the "Sucess" value exactly equals the
                    // expected insert message, and any other value shows the failure popup. If the
                    // key is absent, a JSONException is printed and no popup appears.
                    String result = response.getString("Sucess");
                    System.out.println("####Result==" + result);
                    if (result.equals("One Record sucessfully insereted.")) {
                        showSuccess("Record Inserted Successfully!");
                    } else {
                        showFailure("Record Is Not Inserted");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * Untitled popup that cannot be cancelled, showing msg with the cancel button hidden. Its
     * close button only dismisses the dialog, so the user stays on this screen.
     */
    void showSuccess(String msg)
    {
        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text=(TextView)dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        cancelButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same popup as showSuccess, used for the failure message.
     */
    void showFailure(String msg)
    {
        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text=(TextView)dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        cancelButton.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

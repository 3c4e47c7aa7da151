/*
 * Loads the locally stored user record into an editable profile form and checks the form when the
 * button is tapped. onCreate reads the user rows through SQLiteAdapter and copies the last row's
 * values into string fields. Those strings prefill the name, username, mobile, email and password
 * boxes and three address boxes. The stored address is split on commas to fill the address boxes.
 * The click listener reads every box back into the same string fields and runs a fixed chain of
 * checks. The first field that fails is cleared, given a hint and focused.
 */
package com.solnevo.flyct.greentechlab;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import config.validation;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Activity_EditProfile extends ActionBarActivity {

    EditText edtEmailid, edtPassword, edtName ,  editTextUsername ;
    EditText edtMobile, editTextAddress , editTextAddress1 ,  editTextAddress2 , editTextbirthdate , editTextLandmark ;
    Button buttonRegister;

    String strEmailid = "", strPassword , strName , strUsername , strMobile;
    String strTextAddress, strTextAddress1 , strTextAddress2;
    String strbirthdate;
    NetworkUtils networkUtils;

    private ProgressDialog pDialog;
    SQLiteAdapter dbhelper;
    String USERID, str_address, str_cname, str_username, str_emailid, str_contactnumber, str_landlinenumber;


    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_editprofile);

        // The adapter is opened for reading, closed after getUSerID(), then opened again before
        // retrieveAllUser(), so each query runs on its own open/close pair.
        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        USERID = dbhelper.getUSerID();

        dbhelper.close();

        dbhelper.openToRead();

        ArrayList<User> userdata = dbhelper.retrieveAllUser();

        System.out.println("## userdata size:"+userdata.size());

        // Each pass overwrites the same fields, so only the last User in the list counts. With an
        // empty list USERID keeps the value from getUSerID() and the other strings stay null.
        for (int i=0;i<userdata.size();i++)
        {

            USERID = userdata.get(i).getCust_id();
            str_cname = userdata.get(i).getCust_name();
            str_contactnumber = userdata.get(i).getCust_contact();
            str_address = userdata.get(i).getCust_addr();
            // The password box is prefilled from getCust_reg_date(), and the username box from
            // getCust_landline() on the next line, so both show whatever those columns hold.
            strPassword = userdata.get(i).getCust_reg_date();
            str_emailid = userdata.get(i).getCust_email();
            str_username = userdata.get(i).getCust_landline();
        }
        dbhelper.close();


        networkUtils = new NetworkUtils();

        toolbar = (Toolbar)findViewById(R.id.signup_action_bar_id);
        setSupportActionBar(toolbar);

        edtName = (EditText)findViewById(R.id.editTextName);
        edtName.setText(str_cname);

        editTextUsername = (EditText)findViewById(R.id.editTextUsername);
        editTextUsername.setText(str_username);

        edtMobile = (EditText)findViewById(R.id.editTextMobile);
        edtMobile.setText(str_contactnumber);

        edtEmailid = (EditText)findViewById(R.id.editTextemailid);
        edtEmailid.setText(str_emailid);

        edtPassword= (EditText)findViewById(R.id.editTextPassword);
        edtPassword.setText(strPassword);




        // Splits the stored address on commas into up to three boxes; anything past the third part
        // is not shown. For example "12 Main St,Block B,Pune" gives three parts. "12 Main St,Block
        // B" leaves the third box empty. Because String.split drops trailing empty strings, "12
        // Main St,," gives only one part, so the other two boxes get "". A null address gives
        // three empty boxes.
        String[] str_address1 = str_address == null ? new String[0] : str_address.split(",");
        strTextAddress = str_address1.length > 0 ? str_address1[0] : "";
        strTextAddress1 = str_address1.length > 1 ? str_address1[1] : "";
        strTextAddress2 = str_address1.length > 2 ? str_address1[2] : "";

        editTextAddress = (EditText)findViewById(R.id.editTextaddress);
        editTextAddress.setText(strTextAddress);

        editTextAddress1= (EditText)findViewById(R.id.editTextaddress1);
        editTextAddress1.setText(strTextAddress1);

        editTextAddress2= (EditText)findViewById(R.id.editTextaddress2);
        editTextAddress2.setText(strTextAddress2);
        // The birthdate box is not prefilled, but the click handler still reads it into
        // strbirthdate.
        editTextbirthdate = (EditText)findViewById(R.id.editTextbirthdate);


        buttonRegister = (Button)findViewById(R.id.buttonRegister);
        // Each tap reads every box again and overwrites the strings set in onCreate, so the checks
        // always see what is currently on screen.
        buttonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strEmailid = edtEmailid.getText().toString();
                strPassword = edtPassword.getText().toString();
                strName = edtName.getText().toString();
                strUsername = editTextUsername.getText().toString();
                strMobile = edtMobile.getText().toString();

                strTextAddress = editTextAddress.getText().toString();
                strTextAddress1= editTextAddress1.getText().toString();
                strTextAddress2 = editTextAddress2.getText().toString();
                strbirthdate = editTextbirthdate.getText().toString();


                // Checks run in a fixed order: name, username, password, email present, email
                // format, mobile present, mobile format, then the three address lines. Only the
                // first failure is reported. For example, an empty username together with a badly
                // formed email clears and focuses only the username box. The email is not looked
                // at until the username is filled in.
                if (!strName.equals("")) {
                    if (!strUsername.equals("")) {
                        if (!strPassword.equals("")) {
                            if (!strEmailid.equals("")) {
                                // An empty email and a badly formed email are handled the same
                                // way, differing only in hint text; the same holds for the mobile
                                // checks at the next two levels.
                                if (validation.isValidEmail(strEmailid)) {
                                    if (!strMobile.equals("")) {
                                        if (validation.isMobNo(strMobile)) {
                                            if (!strTextAddress.equals("")) {
                                                if (!strTextAddress1.equals(""))
                                                {
                                                   // The third address line is tested only when the
                                                   // first two are non-empty, so an empty third line is
                                                   // reported only after both earlier lines are filled.
                                                   if (strTextAddress2.equals(""))
                                                   {
                                                        editTextAddress2.setText("");
                                                        editTextAddress2.setHint("Please Enter Address");
                                                        editTextAddress2.requestFocus();
                                                   }

                                                } else {
                                                    editTextAddress1.setText("");
                                                    editTextAddress1.setHint("Please Enter Address");
                                                    editTextAddress1.requestFocus();
                                                }
                                            } else {
                                                editTextAddress.setText("");
                                                editTextAddress.setHint("Please Enter Address");
                                                editTextAddress.requestFocus();
                                            }

                                        } else {
                                            // Clearing the box makes the hint visible in place of
                                            // the rejected number, so the user sees why it was
                                            // rejected.
                                            edtMobile.setText("");
                                            edtMobile.setHint("Please Enter valid Mobile");
                                            edtMobile.requestFocus();
                                        }
                                    } else {
                                        edtMobile.setText("");
                                        edtMobile.setHint("Please Enter Mobile");
                                        edtMobile.requestFocus();
                                    }
                                } else {
                                    edtEmailid.setText("");
                                    edtEmailid.setHint("Please Enter valid Emailid");
                                    edtEmailid.requestFocus();
                                }
                            } else {
                                edtEmailid.setText("");
                                edtEmailid.setHint("Please Enter Emailid");
                                edtEmailid.requestFocus();
                            }
                        } else {
                            edtPassword.setText("");
                            edtPassword.setHint("Please Enter Password");
                            edtPassword.requestFocus();
                        }
                    } else {
                        editTextUsername.setText("");
                        editTextUsername.setHint("Please Enter UserName");
                        editTextUsername.requestFocus();
                    }
                } else {
                    edtName.setText("");
                    edtName.setHint("Please Enter Name");
                    edtName.requestFocus();
                }

            }
        });



    }


}

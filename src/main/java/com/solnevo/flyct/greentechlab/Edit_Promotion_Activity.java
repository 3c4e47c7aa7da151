/*
 * Edits one promotion row in the local SQLite "promotion" table; no network is involved. onCreate
 * fills six text fields from intent extras, gives the two period fields date pickers, and wires
 * Update to a Yes/No confirmation. On Yes, all six fields are written as typed into the row whose
 * _id equals the "uId" extra; then the database is closed and this screen is replaced by
 * Activity_Field_Promotion.
 */
package com.solnevo.flyct.greentechlab;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.SqlDbHelper;

import java.util.Calendar;

public class Edit_Promotion_Activity extends AppCompatActivity {
    /**
     * Values from the intent extras; uId is the row key used by the update, and the other six only
     * prefill the fields.
     */
    String promoScheme, promoTarget, promoAchievement, promoFromdate, promoTodate, promoRemark, uId;
    ImageView Img_Logo;
    SQLiteAdapter dbhandle;

    String Record_Id;
    private EditText ed_Remark, ed_Achievement, ed_Target, ed_Scheme, ed_period_To, ed_period_From;

    private int mYear, mMonth, mDay, year, day, month;
    /**
     * Opened on each Yes click and closed right after that click's single update.
     */
    private SQLiteDatabase dataBase;
    /**
     * Created in onCreate, so it exists before any Update click can reach Update_Promotion.
     */
    private SqlDbHelper mHelper ;
    private Button  Btn_Update ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__promotion_);
        Toolbar toolbar= (Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle=new SQLiteAdapter(getApplicationContext());
        mHelper  = new SqlDbHelper(this);
        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });

        ed_period_From = (EditText) findViewById(R.id.ed_period_from);
        ed_period_To = (EditText) findViewById(R.id.ed_period_to);
        ed_Scheme = (EditText) findViewById(R.id.ed_scheme);
        ed_Target = (EditText) findViewById(R.id.ed_target);
        ed_Achievement = (EditText) findViewById(R.id.ed_achievement);
        ed_Remark = (EditText) findViewById(R.id.ed_remark);
        Btn_Update=(Button)findViewById(R.id.Btn_Update);

        // A missing extra yields null, and setText(null) on a TextView shows an empty field.
        final Intent intent = getIntent();
        uId = intent.getStringExtra("uId");
        promoScheme = intent.getStringExtra("promoScheme");
        promoTarget = intent.getStringExtra("promoTarget");
        promoAchievement = intent.getStringExtra("promoAchievement");
        promoFromdate = intent.getStringExtra("promoFromdate");
        promoTodate = intent.getStringExtra("promoTodate");
        promoRemark = intent.getStringExtra("promoRemark");
        ed_period_From.setText(promoFromdate);
        ed_period_To.setText(promoTodate);
        ed_Scheme.setText(promoScheme);
        ed_Target.setText(promoTarget);
        ed_Achievement.setText(promoAchievement);
        ed_Remark.setText(promoRemark);
        // The picker opens on today's date, not on the prefilled promotion date.
        ed_period_From.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(Edit_Promotion_Activity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year, int monthOfYear,
                                                  int dayOfMonth) {
                                year = Year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // Only the day is zero-padded and the picker's month is
                                // zero-based, hence the +1: monthOfYear 2 with dayOfMonth 5
                                // becomes year-3-05.
                                if(day>9){
                                    ed_period_From.setText(year + "-" + (month + 1)
                                            + "-" + day);
                                }
                                else {
                                    ed_period_From.setText(year + "-" + (month + 1)
                                            + "-" + "0"+day);
                                }


                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        // Same picker and text format as the period-from field, but writing to ed_period_To.
        ed_period_To.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar date = Calendar.getInstance();
                mYear = date.get(Calendar.YEAR);
                mMonth = date.get(Calendar.MONTH);
                mDay = date.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(Edit_Promotion_Activity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int Year, int monthOfYear,
                                                  int dayOfMonth) {
                                year = Year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                if(day>9){
                                    ed_period_To.setText(year + "-" + (month + 1)
                                            + "-" + day);
                                }
                                else {
                                    ed_period_To.setText(year + "-" + (month + 1)
                                            + "-" + "0"+day);
                                }


                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });
        Btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Update_Promotion("Do you want to Update this record ?");
            }
        });

    }
    /**
     * Confirmation dialog: Yes performs the database write and navigation, No just closes it.
     * setCancelable(false) means only these buttons dismiss it.
     */
    void Update_Promotion(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("Yes");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A writable handle is opened for this click only; mHelper creates or opens the
                // database file as needed.
                dataBase = mHelper.getWritableDatabase();

                // Keys are the promotion table's column names. All six columns are overwritten
                // with the current field text, even when a field was not changed.
                ContentValues values = new ContentValues();
                values.put("achievement",ed_Achievement.getText().toString());
                values.put("periodfrom",ed_period_From.getText().toString());
                values.put("remark",ed_Remark.getText().toString());
                values.put("scheme",ed_Scheme.getText().toString());
                values.put("target",ed_Target.getText().toString());
                values.put("periodto",ed_period_To.getText().toString());


                // bound argument keeps the record id out of the SQL text
                dataBase.update("promotion", values, "_id=?", new String[]{String.valueOf(uId)});
                // Closing right after the update releases this click's connection; a later Yes
                // opens a new one through mHelper.
                dataBase.close();
                // Finishing before starting the list removes this editor from the back stack, so
                // Back from the list does not return to the edited form.
                finish();


                Intent i=new Intent(Edit_Promotion_Activity.this,Activity_Field_Promotion.class);
                startActivity(i);
                dialog.dismiss();
            }
        });
        // No only closes the dialog, leaving the fields and the database untouched.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

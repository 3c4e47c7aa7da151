package com.solnevo.flyct.greentechlab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import database.Crop;
import database.Dealer;
import database.District;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.State;
import database.Taluka;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Daily report entry. Status "2" opens the farmer form, any other Status ("1" from Activity_PTR
 * and Employee_Report, "3" from Check_Report) the dealer form. Each report is stored locally
 * (empReport / Farmerreport) and sent later from Employee_Report / Farmer_Report.
 */
public class Activity_Report extends AppCompatActivity {

    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    String Status;
    SQLiteAdapter dbhandle;
    private SqlDbHelper mHelper;
    TextView tv_Employee, tv_Farmer;
    LinearLayout ll_Employee, ll_Farmer;
    RadioButton radio_olddealer, radio_newdealer;
    ImageView Img_Dealer;
    Button Btn_Select_Image, btn_emp_Add, btn_emp_View, btn_farmer_Add, btn_farmer_View;
    EditText ed_emp_Name, ed_emp_Name1, ed_emp_No, ed_emp_State, ed_emp_Dist, ed_emp_Tal, ed_emp_Place, ed_emp_Order,
            ed_emp_Supply, ed_emp_Collection, follow_up_status, ed_emp_Date, ed_emp_remark;
    EditText ed_farmer_Name, ed_farmer_No, ed_farmer_State, ed_farmer_Dist, ed_farmer_Tal, ed_farmer_Place, ed_farmer_Crop,
            ed_farmer_Acarage, ed_farmer_Nf, ed_farmer_Date, ed_farmer_Remark;
    String empimage = "";
    String sdstateID = "", sddistID = "", sdtalID = "";
    String sfstateID = "", sfdistID = "", sftalID = "", scropID = "";
    ArrayList<String> followup_status_list = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();
    ArrayList<String> cust_concactlist = new ArrayList<String>();
    ArrayList<String> state_id_list = new ArrayList<String>();
    ArrayList<String> state_name_list = new ArrayList<String>();
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> crop_id_list = new ArrayList<String>();
    ArrayList<String> crop_name_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Daily Report");

        Status = getIntent().getStringExtra("Status");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);

        tv_Employee = (TextView) findViewById(R.id.tv_employee);
        tv_Farmer = (TextView) findViewById(R.id.tv_farmer);
        ll_Employee = (LinearLayout) findViewById(R.id.ll_employee);
        ll_Farmer = (LinearLayout) findViewById(R.id.ll_farmer);
        radio_olddealer = (RadioButton) findViewById(R.id.radioolddealer);
        radio_newdealer = (RadioButton) findViewById(R.id.radionewdealer);
        Img_Dealer = (ImageView) findViewById(R.id.Img_Dealer);
        Btn_Select_Image = (Button) findViewById(R.id.Btn_Select_Image);
        btn_emp_Add = (Button) findViewById(R.id.btn_emp_add);
        btn_emp_View = (Button) findViewById(R.id.btn_emp_view);
        btn_farmer_Add = (Button) findViewById(R.id.btn_farmer_add);
        btn_farmer_View = (Button) findViewById(R.id.btn_farmer_view);
        ed_emp_Name = (EditText) findViewById(R.id.ed_emp_name);
        ed_emp_Name1 = (EditText) findViewById(R.id.ed_emp_name1);
        ed_emp_No = (EditText) findViewById(R.id.ed_emp_no);
        ed_emp_State = (EditText) findViewById(R.id.ed_emp_state);
        ed_emp_Dist = (EditText) findViewById(R.id.ed_emp_dist);
        ed_emp_Tal = (EditText) findViewById(R.id.ed_emp_tal);
        ed_emp_Place = (EditText) findViewById(R.id.ed_emp_place);
        ed_emp_Order = (EditText) findViewById(R.id.ed_emp_order);
        ed_emp_Supply = (EditText) findViewById(R.id.ed_emp_supply);
        ed_emp_Collection = (EditText) findViewById(R.id.ed_emp_collection);
        follow_up_status = (EditText) findViewById(R.id.follow_up_status);
        ed_emp_Date = (EditText) findViewById(R.id.ed_emp_date);
        ed_emp_remark = (EditText) findViewById(R.id.ed_emp_remark);
        ed_farmer_Name = (EditText) findViewById(R.id.ed_farmer_name);
        ed_farmer_No = (EditText) findViewById(R.id.ed_farmer_no);
        ed_farmer_State = (EditText) findViewById(R.id.ed_farmer_state);
        ed_farmer_Dist = (EditText) findViewById(R.id.ed_farmer_dist);
        ed_farmer_Tal = (EditText) findViewById(R.id.ed_farmer_tal);
        ed_farmer_Place = (EditText) findViewById(R.id.ed_farmer_place);
        ed_farmer_Crop = (EditText) findViewById(R.id.ed_farmer_crop);
        ed_farmer_Acarage = (EditText) findViewById(R.id.ed_farmer_acarage);
        ed_farmer_Nf = (EditText) findViewById(R.id.ed_farmer_nf);
        ed_farmer_Date = (EditText) findViewById(R.id.ed_farmer_date);
        ed_farmer_Remark = (EditText) findViewById(R.id.ed_farmer_remark);

        followup_status_list.add("Need FollowUp");
        followup_status_list.add("Not Interested");

        // States, crops and the dealers for the old-dealer picker come from the offline tables.
        dbhandle.openToRead();
        ArrayList<State> State_list = dbhandle.retrieveAllState();
        for (int i = 0; i < State_list.size(); i++) {
            state_id_list.add(State_list.get(i).getState_Id());
            state_name_list.add(State_list.get(i).getState_name());
        }
        ArrayList<Crop> Crop_list = dbhandle.retrieveAllCrop();
        for (int i = 0; i < Crop_list.size(); i++) {
            crop_id_list.add(Crop_list.get(i).getCrop_id());
            crop_name_list.add(Crop_list.get(i).getCrop_name());
        }
        ArrayList<Dealer> Dealer_list = dbhandle.retrieveAllDealer();
        for (int i = 0; i < Dealer_list.size(); i++) {
            cust_namelist.add(Dealer_list.get(i).getDealer_name());
            cust_concactlist.add(Dealer_list.get(i).getContact());
        }
        dbhandle.close();

        tv_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm("1");
            }
        });
        tv_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForm("2");
            }
        });
        showForm(Status);

        radio_olddealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_emp_Name1.setVisibility(View.VISIBLE);
                ed_emp_Name.setVisibility(View.GONE);
            }
        });
        radio_newdealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_emp_Name.setVisibility(View.VISIBLE);
                ed_emp_Name1.setVisibility(View.GONE);
                ed_emp_No.setText("");
            }
        });
        ed_emp_Name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList(Activity_Report.this, "Select Dealer", cust_namelist, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_emp_Name1.setText(cust_namelist.get(which));
                        ed_emp_Name.setText(cust_namelist.get(which));
                        ed_emp_No.setText(cust_concactlist.get(which));
                    }
                });
            }
        });
        follow_up_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList(Activity_Report.this, "Select Followup Status", followup_status_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        follow_up_status.setText(followup_status_list.get(which));
                    }
                });
            }
        });
        ed_farmer_Nf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList(Activity_Report.this, "Select Followup Status", followup_status_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_farmer_Nf.setText(followup_status_list.get(which));
                    }
                });
            }
        });
        ed_farmer_Crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList(Activity_Report.this, "Select Crop", crop_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_farmer_Crop.setText(crop_name_list.get(which));
                        scropID = crop_id_list.get(which);
                    }
                });
            }
        });
        setDatePicker(this, ed_emp_Date);
        setDatePicker(this, ed_farmer_Date);

        // State -> district -> taluka pickers, once for each form.
        ed_emp_State.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(Activity_Report.this, "Select State", state_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_emp_State.setText(state_name_list.get(which));
                        sdstateID = state_id_list.get(which);
                        ed_emp_Dist.setText("");
                        ed_emp_Tal.setText("");
                    }
                });
            }
        });
        ed_emp_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDistrict(dbhandle, sdstateID, dist_id_list, dist_name_list);
                showList(Activity_Report.this, "Select District", dist_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_emp_Dist.setText(dist_name_list.get(which));
                        sddistID = dist_id_list.get(which);
                        ed_emp_Tal.setText("");
                    }
                });
            }
        });
        ed_emp_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_emp_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
                } else {
                    loadTaluka(dbhandle, sddistID, tal_id_list, tal_name_list);
                    showList(Activity_Report.this, "Select Taluka", tal_name_list, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ed_emp_Tal.setText(tal_name_list.get(which));
                            sdtalID = tal_id_list.get(which);
                        }
                    });
                }
            }
        });
        ed_farmer_State.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(Activity_Report.this, "Select State", state_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_farmer_State.setText(state_name_list.get(which));
                        sfstateID = state_id_list.get(which);
                        ed_farmer_Dist.setText("");
                        ed_farmer_Tal.setText("");
                    }
                });
            }
        });
        ed_farmer_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDistrict(dbhandle, sfstateID, dist_id_list, dist_name_list);
                showList(Activity_Report.this, "Select District", dist_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_farmer_Dist.setText(dist_name_list.get(which));
                        sfdistID = dist_id_list.get(which);
                        ed_farmer_Tal.setText("");
                    }
                });
            }
        });
        ed_farmer_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_farmer_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
                } else {
                    loadTaluka(dbhandle, sfdistID, tal_id_list, tal_name_list);
                    showList(Activity_Report.this, "Select Taluka", tal_name_list, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ed_farmer_Tal.setText(tal_name_list.get(which));
                            sftalID = tal_id_list.get(which);
                        }
                    });
                }
            }
        });

        Btn_Select_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
            }
        });

        btn_emp_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_emp_Name.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Dealer Name.", Toast.LENGTH_SHORT).show();
                } else if (ed_emp_No.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Contact.", Toast.LENGTH_SHORT).show();
                } else if (ed_emp_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Taluka.", Toast.LENGTH_SHORT).show();
                } else if (ed_emp_Place.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Place.", Toast.LENGTH_SHORT).show();
                } else {
                    android.location.Location location = lastLocation();
                    SQLiteDatabase dataBase = mHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("rdate", today());
                    values.put("custname", ed_emp_Name.getText().toString().trim());
                    values.put("custphone", ed_emp_No.getText().toString().trim());
                    values.put("collection", ed_emp_Collection.getText().toString());
                    values.put("custdist", ed_emp_Dist.getText().toString());
                    values.put("dist_id", sddistID);
                    values.put("custtal", ed_emp_Tal.getText().toString());
                    values.put("tal_id", sdtalID);
                    values.put("custplace", ed_emp_Place.getText().toString().trim());
                    values.put("place_id", "");
                    values.put("custorder", ed_emp_Order.getText().toString());
                    values.put("supply", ed_emp_Supply.getText().toString());
                    values.put("nf", follow_up_status.getText().toString());
                    values.put("reportdate", ed_emp_Date.getText().toString());
                    values.put("empremark", ed_emp_remark.getText().toString());
                    values.put("empimage", empimage);
                    values.put("lat", location == null ? "" : "" + location.getLatitude());
                    values.put("long", location == null ? "" : "" + location.getLongitude());
                    values.put("state_id", sdstateID);
                    values.put("state_name", ed_emp_State.getText().toString());
                    dataBase.insert("empReport", null, values);
                    dataBase.close();
                    Toast.makeText(getApplicationContext(), "Report Added...!!!", Toast.LENGTH_SHORT).show();
                    finish();
                    startActivity(new Intent(Activity_Report.this, Employee_Report.class));
                }
            }
        });
        btn_emp_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent(Activity_Report.this, Employee_Report.class));
            }
        });

        btn_farmer_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_farmer_Name.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Farmer Name.", Toast.LENGTH_SHORT).show();
                } else if (ed_farmer_No.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Contact.", Toast.LENGTH_SHORT).show();
                } else if (ed_farmer_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Taluka.", Toast.LENGTH_SHORT).show();
                } else if (ed_farmer_Crop.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Crop.", Toast.LENGTH_SHORT).show();
                } else {
                    android.location.Location location = lastLocation();
                    dbhandle.openToWrite();
                    dbhandle.insertFarmerReport(ed_farmer_Name.getText().toString().trim(), ed_farmer_No.getText().toString().trim(),
                            ed_farmer_Remark.getText().toString(), ed_farmer_Dist.getText().toString(), sfdistID,
                            ed_farmer_Tal.getText().toString(), sftalID, ed_farmer_Place.getText().toString().trim(), "",
                            ed_farmer_Crop.getText().toString(), scropID, ed_farmer_Acarage.getText().toString(),
                            ed_farmer_Nf.getText().toString(), ed_farmer_Date.getText().toString(), "",
                            location == null ? "" : "" + location.getLatitude(),
                            location == null ? "" : "" + location.getLongitude(),
                            sfstateID, ed_farmer_State.getText().toString());
                    dbhandle.close();
                    Toast.makeText(getApplicationContext(), "Report Added...!!!", Toast.LENGTH_SHORT).show();
                    finish();
                    startActivity(new Intent(Activity_Report.this, Farmer_Report.class));
                }
            }
        });
        btn_farmer_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent(Activity_Report.this, Farmer_Report.class));
            }
        });
    }

    /**
     * "2" shows the farmer form, anything else the dealer form.
     */
    void showForm(String status) {
        if ("2".equals(status)) {
            tv_Employee.setBackgroundResource(R.drawable.layouttop);
            tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);
            ll_Employee.setVisibility(View.GONE);
            ll_Farmer.setVisibility(View.VISIBLE);
        } else {
            tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
            tv_Farmer.setBackgroundResource(R.drawable.layouttop);
            ll_Employee.setVisibility(View.VISIBLE);
            ll_Farmer.setVisibility(View.GONE);
        }
    }

    /**
     * A picker dialog over the list. Static, as the district, taluka and date helpers below, so that
     * Edit_Farmer_Report's form uses them too.
     */
    static void showList(Activity activity, String title, ArrayList<String> list, DialogInterface.OnClickListener listener) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity.getApplicationContext(), R.layout.dorpdowntext, list);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
        builderSingle.setTitle(title);
        builderSingle.setAdapter(adapter, listener);
        builderSingle.create().show();
    }

    /**
     * The districts of the chosen state, all districts while no state is chosen (the offline lists fill
     * districts and talukas but no states).
     */
    static void loadDistrict(SQLiteAdapter dbhandle, String state_id, ArrayList<String> dist_id_list,
                             ArrayList<String> dist_name_list) {
        dist_id_list.clear();
        dist_name_list.clear();
        dbhandle.openToRead();
        ArrayList<District> list = state_id.equals("") ? dbhandle.retrieveAllDistrict()
                : dbhandle.retrievePerticularDistrict(state_id);
        for (int i = 0; i < list.size(); i++) {
            dist_id_list.add(list.get(i).getDist_id());
            dist_name_list.add(list.get(i).getDist_name());
        }
        dbhandle.close();
    }

    static void loadTaluka(SQLiteAdapter dbhandle, String dist_id, ArrayList<String> tal_id_list,
                           ArrayList<String> tal_name_list) {
        tal_id_list.clear();
        tal_name_list.clear();
        dbhandle.openToRead();
        ArrayList<Taluka> list = dbhandle.retrievePerticularTaluka(dist_id);
        for (int i = 0; i < list.size(); i++) {
            tal_id_list.add(list.get(i).getTaluka_id());
            tal_name_list.add(list.get(i).getTaluka_name());
        }
        dbhandle.close();
    }

    static void setDatePicker(final Activity activity, final EditText field) {
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        field.setText(String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Last known position for the report's lat/long; null when none is known or not permitted.
     */
    android.location.Location lastLocation() {
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            android.location.Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return location;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The camera's photo is kept as a file; its file:// address goes into the report's empimage,
     * which Employee_Report turns back into a path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            try {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
                FileOutputStream fos = new FileOutputStream(file);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                empimage = Uri.fromFile(file).toString();
                Img_Dealer.setImageBitmap(photo);
                Img_Dealer.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                System.out.println("Error in image " + e.toString());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

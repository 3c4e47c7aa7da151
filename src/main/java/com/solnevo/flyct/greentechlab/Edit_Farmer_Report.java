/*
 * Lets the user edit one saved farmer report on the device. onCreate reads that row from SQLite
 * into the form. It keeps the hidden ids (state, district, taluka, place, crop) and the image path
 * beside the visible names, and loads the state and crop choices. Tapping a field opens a chooser
 * from Activity_Report; picking a state or district clears the levels below it, because their ids
 * depend on the parent. Update_Farmer_Report asks for confirmation, writes every field back under
 * the same Id, and opens Farmer_Report.
 */
package com.solnevo.flyct.greentechlab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import database.Crop;
import database.FarmerReport;
import database.SQLiteAdapter;
import database.State;

import java.util.ArrayList;

/**
 * Edits the locally stored farmer report whose row id comes in the "Id" extra, as
 * Edit_Dealer_Report does for dealer reports, then returns to Farmer_Report.
 */
public class Edit_Farmer_Report extends AppCompatActivity {

    /**
     * Farmer_Image is not editable on this screen; the value read from the row is written back
     * unchanged on update.
     */
    String Id, Farmer_Image;
    SQLiteAdapter dbhandle;
    Button Btn_update;
    EditText ed_farmer_Name, ed_farmer_No, ed_farmer_State, ed_farmer_Dist, ed_farmer_Tal, ed_farmer_Place, ed_farmer_Crop,
            ed_farmer_Acarage, ed_farmer_Nf, ed_farmer_Date, ed_farmer_Remark;
    /**
     * Ids paired with the names in the State, District, Taluka, Place and Crop fields; the
     * database update stores both names and ids.
     */
    String sfstateID = "", sfdistID = "", sftalID = "", sfplaceID = "", scropID = "";
    /**
     * The two follow-up choices offered by the Nf field.
     */
    ArrayList<String> followup_status_list = new ArrayList<String>();
    ArrayList<String> state_id_list = new ArrayList<String>();
    ArrayList<String> state_name_list = new ArrayList<String>();
    /**
     * Refilled on each District tap for the state chosen at that moment.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    /**
     * Refilled on each Taluka tap for the district chosen at that moment.
     */
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> crop_id_list = new ArrayList<String>();
    ArrayList<String> crop_name_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__farmer__report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Edit Farmer Report");

        Id = getIntent().getStringExtra("Id");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        Btn_update = (Button) findViewById(R.id.Btn_update);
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

        dbhandle.openToRead();
        // The query is by row id. With no matching row the form stays empty and the ids stay "".
        // With several rows the last row's values remain.
        ArrayList<FarmerReport> Report_list = dbhandle.retrieveAll_Single_FarmerReport(Id);
        for (int i = 0; i < Report_list.size(); i++) {
            FarmerReport report = Report_list.get(i);
            ed_farmer_Name.setText(report.getName());
            ed_farmer_No.setText(report.getContactno());
            ed_farmer_Remark.setText(report.getRemark());
            ed_farmer_Dist.setText(report.getDistrict());
            sfdistID = report.getDistrict_id();
            ed_farmer_Tal.setText(report.getTaluka());
            sftalID = report.getTaluka_id();
            ed_farmer_Place.setText(report.getPlace());
            sfplaceID = report.getPlace_id();
            ed_farmer_Crop.setText(report.getCrop());
            scropID = report.getCrop_id();
            ed_farmer_Acarage.setText(report.getAce());
            ed_farmer_Nf.setText(report.getNf());
            ed_farmer_Date.setText(report.getDate());
            Farmer_Image = report.getFarmer_Image();
            sfstateID = report.getFarmer_Stateid();
            ed_farmer_State.setText(report.getFarmer_Statename());
        }
        // State and crop choices come from local tables and are loaded once here; districts and
        // talukas are read when their field is tapped.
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
        // Closed once the first reads are done; later district and taluka lookups pass this same
        // handle to Activity_Report.
        dbhandle.close();

        ed_farmer_Nf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Report.showList(Edit_Farmer_Report.this, "Select Followup Status", followup_status_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index tapped in the shown list, so it maps back into the
                        // same list.
                        ed_farmer_Nf.setText(followup_status_list.get(which));
                    }
                });
            }
        });
        ed_farmer_Crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Report.showList(Edit_Farmer_Report.this, "Select Crop", crop_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_farmer_Crop.setText(crop_name_list.get(which));
                        // The id comes from crop_id_list at the same index as the name, which
                        // keeps the name and id matched.
                        scropID = crop_id_list.get(which);
                    }
                });
            }
        });
        ed_farmer_State.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Report.showList(Edit_Farmer_Report.this, "Select State", state_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_farmer_State.setText(state_name_list.get(which));
                        sfstateID = state_id_list.get(which);
                        // District and taluka belong to the old state, so their names and ids are
                        // cleared. Switching state leaves both fields empty until chosen again.
                        ed_farmer_Dist.setText("");
                        sfdistID = "";
                        sftalID = "";
                        ed_farmer_Tal.setText("");
                    }
                });
            }
        });
        ed_farmer_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The district list is rebuilt for sfstateID on every tap, so it follows the
                // latest state choice. With no state chosen, the id passed is "".
                Activity_Report.loadDistrict(dbhandle, sfstateID, dist_id_list, dist_name_list);
                Activity_Report.showList(Edit_Farmer_Report.this, "Select District", dist_name_list, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ed_farmer_Dist.setText(dist_name_list.get(which));
                        sfdistID = dist_id_list.get(which);
                        // A new district makes the old taluka invalid, so the taluka name and id
                        // are cleared.
                        ed_farmer_Tal.setText("");
                        sftalID = "";
                    }
                });
            }
        });
        ed_farmer_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the district text, which a new state choice clears, so picking
                // another state forces a district choice before a taluka.
                if (ed_farmer_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
                } else {
                    Activity_Report.loadTaluka(dbhandle, sfdistID, tal_id_list, tal_name_list);
                    Activity_Report.showList(Edit_Farmer_Report.this, "Select Taluka", tal_name_list, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ed_farmer_Tal.setText(tal_name_list.get(which));
                            sftalID = tal_id_list.get(which);
                        }
                    });
                }
            }
        });
        // Activity_Report attaches its date picker to the date field.
        Activity_Report.setDatePicker(this, ed_farmer_Date);

        Btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved until the user confirms in the dialog.
                Update_Farmer_Report("Do you want to Update this record ?");
            }
        });
    }

    /**
     * On Yes, overwrites the stored row with the form values and opens Farmer_Report.
     */
    void Update_Farmer_Report(String msg) {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage("" + msg);
        myAlertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                // Name, number and place are trimmed before saving; the other texts are stored as
                // typed or chosen.
                dbhandle.openToWrite();
                dbhandle.UpdateFarmerReport(Id, ed_farmer_Name.getText().toString().trim(), ed_farmer_No.getText().toString().trim(),
                        ed_farmer_Remark.getText().toString(), ed_farmer_Dist.getText().toString(), sfdistID,
                        ed_farmer_Tal.getText().toString(), sftalID, ed_farmer_Place.getText().toString().trim(), sfplaceID,
                        ed_farmer_Crop.getText().toString(), scropID, ed_farmer_Acarage.getText().toString(),
                        ed_farmer_Nf.getText().toString(), ed_farmer_Date.getText().toString(), Farmer_Image,
                        sfstateID, ed_farmer_State.getText().toString());
                dbhandle.close();
                // This screen finishes before Farmer_Report starts, so going back from the report
                // list does not return to the edit form.
                finish();
                startActivity(new Intent(Edit_Farmer_Report.this, Farmer_Report.class));
            }
        });
        myAlertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            // No leaves both the form and the stored row as they are.
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        myAlertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up closes the form without saving.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

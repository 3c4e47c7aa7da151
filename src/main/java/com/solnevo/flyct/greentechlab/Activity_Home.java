/*
 * Builds the home menu from four arrays that share one index: nameList, screenList, statusList and
 * roleList. onCreate sets up the drawer, reads the user type, designation and status from SQLite,
 * and turns them into a set of role codes. Each entry whose roleList names any of those codes is
 * copied into Entry_Name_List, and its array index is recorded in Entry_Index_List. A tap maps the
 * list position back through Entry_Index_List, so the screen opened and its extra always belong to
 * the entry that was shown.
 */
package com.solnevo.flyct.greentechlab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Post-login hub. Hosts the drawer and lists the screens that the stored user's role uses; the
 * role is read from the stored user as AppNavigationDrawer reads it.
 */
public class Activity_Home extends AppCompatActivity {

    Toolbar toolbar;
    DrawerLayout drawerLayout;
    AppNavigationDrawer drawerFragment;
    ListView listView;
    SQLiteAdapter dbhandle;
    /**
     * Set only in onCreate. Designation and Status stay null when no user row is stored, and a
     * null USerTYPE counts as a customer below.
     */
    String USerTYPE, Designation, Status;

    /*
     * One entry per index: label, screen, its "Status" extra (null = none) and the roles it is
     * offered to. Roles: E = employee other than GM and Director, R = such an employee whose
     * report_status is not "0", FA / SO / AM = Field Assistant / Sales Officer / Area Sale Manager,
     * GM = "Asst.Marketing Manager", DIR = "Director", C = dealer/customer user.
     */
    String[] nameList = {"Daily Report", "Farmer Report", "Follow Up", "Rejected Report", "Check Report",
            "Route", "Leave", "Salary Slip", "Target", "Products", "New Order", "Confirm Order",
            "Offline Orders", "Payment", "Offline Payments", "Price List", "Stock Transfer", "Stock Return",
            "Available Stock Orders", "Dealer Stock", "New Alert", "New Offers", "Schemes",
            "Company Bank Details", "Feedback", "My Team", "Order History", "Payment History", "New Orders",
            "Today's Orders", "Today's Payments", "Pending Stock Transfers", "Pending Stock Returns",
            "Area Manager", "Territory Manager", "GM Report", "Leave Report", "Employee Report",
            "Dealer Report", "Order Report", "Payment Report", "Expenses Report", "Complaints",
            "Product Report"};

    /**
     * Must stay index-aligned with nameList, statusList and roleList, 44 entries each. Adding a
     * screen means adding one element at the same index in all four; otherwise a tap opens the
     * wrong screen, or roleList[i] runs past its end inside the filter loop.
     */
    Class[] screenList = {Activity_PTR.class, Farmer_Report.class, Activity_Followup.class,
            Reject_Field_Assistance_Report.class, Check_Report.class,
            Activity_Route.class, Activity_Leave_Record.class, Employee_Salary_Slip.class, Employee_Target.class,
            Product.class, New_Order.class, Activity_MyConfirmOrder.class,
            Offline_Take_Order_Activity.class, Activity_payment_part.class, Offline_Payment_Report.class,
            Activity_ShowPrice.class, Stock.class, Stock1.class,
            Activity_View_Stock.class, All_Stock.class, Notification_Activity.class, Offer_Activity.class,
            Scheme_List.class, Activity_Company_details.class, Activity_Feedback.class,
            Activity_Employee_Details.class, Activity_Order_History.class, Activity_Payment_History.class,
            Activity_New_order.class, Activity_Todays_Order.class, Activity_Todays_Payment.class,
            Todays_Stock_Transfer.class, Todays_Return_Order.class,
            Activity_Area_Manager.class, Activity_Teritory_Manager.class, Gm_Ptr_Report.class,
            Gm_Leave_Report.class, Employee_Check_Report.class,
            Dierctor_AllDealer_Report.class, Director_AllOrder_Report.class, Director_AllPayment_Report.class,
            Director_All_Expences_Report.class, Director_All_Complaints_Report.class,
            Director_All_Product_Report.class};

    /**
     * Only index 10, New Order, carries a value, so only that screen receives Status "1".
     */
    String[] statusList = {null, null, null, null, null,
            null, null, null, null, null, "1", null,
            null, null, null, null, null, null,
            null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null,
            null, null, null, null, null,
            null, null, null, null, null,
            null};

    /**
     * Each element is a comma-separated list of role codes; an entry is shown when any one of them
     * is among the user's roles.
     */
    String[] roleList = {"R", "R", "R", "FA", "SO,AM",
            "E", "E", "E", "E", "E,C", "E", "E,C",
            "E", "E,C", "E", "E,C", "E", "E",
            "E", "E", "E,C", "E,C", "E",
            "E,C", "E,C", "AM", "AM", "AM", "AM",
            "AM", "AM", "AM", "AM",
            "AM", "E", "GM", "GM", "GM,DIR",
            "GM,DIR", "GM,DIR", "GM,DIR", "GM,DIR", "GM,DIR",
            "GM,DIR"};

    /**
     * Entry_Name_List and Entry_Index_List grow together, one pair for each visible entry, so the
     * same position in both refers to one menu row.
     */
    ArrayList<String> Entry_Name_List = new ArrayList<>();
    ArrayList<Integer> Entry_Index_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerFragment = (AppNavigationDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // setUp needs the fragment declared in activity_home; without it findFragmentById returns
        // null and this call throws.
        drawerFragment.setUp(R.id.fragment_navigation_drawer, drawerLayout, toolbar);

        // Same reads as AppNavigationDrawer: the last stored user row wins.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // The user type is read apart from the user rows; only the exact value "employee" leads to
        // the designation checks.
        USerTYPE = dbhandle.getUSerTYPE();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        for (int i = 0; i < userlist.size(); i++) {
            Designation = userlist.get(i).getDesignation();
            Status = userlist.get(i).getStatus();
        }
        // Everything needed is now in fields, so the database is closed before the menu is built.
        dbhandle.close();

        List<String> roles = new ArrayList<>();
        // Any user type other than "employee", null included, gets only role C. Its eight entries
        // are Products, Confirm Order, Payment, Price List, New Alert, New Offers, Company Bank
        // Details and Feedback.
        if (!"employee".equals(USerTYPE)) {
            roles.add("C");
        } else if ("Asst.Marketing Manager".equals(Designation)) {
            roles.add("GM");
        } else if ("Director".equals(Designation)) {
            roles.add("DIR");
        } else {
            roles.add("E");
            // A null Status also adds R, because only the exact text "0" withholds it.
            if (!"0".equals(Status)) {
                roles.add("R");
            }
            if ("Field Assistant".equals(Designation)) {
                roles.add("FA");
            } else if ("Sales Officer".equals(Designation)) {
                roles.add("SO");
            } else if ("Area Sale Manager".equals(Designation)) {
                roles.add("AM");
            }
        }

        // Example: a Sales Officer with Status "0" holds roles E and SO. Entries 0 to 3 need R or
        // FA and are skipped; entry 4, "SO,AM", becomes list position 0 with index 4; entries 5 to
        // 24 and 34 follow.
        for (int i = 0; i < nameList.length; i++) {
            for (String role : roleList[i].split(",")) {
                if (roles.contains(role)) {
                    Entry_Name_List.add(nameList[i]);
                    Entry_Index_List.add(i);
                    // Stops at the first matching role, so an entry that names two roles the user
                    // holds is still listed only once.
                    break;
                }
            }
        }

        listView = (ListView) findViewById(R.id.listView);
        // The adapter is created after the filter loop, so it shows the finished list.
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.dorpdowntext, Entry_Name_List));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Filtering shifts positions, so the position is mapped back to the array index;
                // in the Sales Officer example, position 0 gives index 4 and opens Check_Report.
                int index = Entry_Index_List.get(position);
                Intent intent = new Intent(Activity_Home.this, screenList[index]);
                // No extra is added for a null status, so the opened screen sees
                // getStringExtra("Status") return null.
                if (statusList[index] != null) {
                    intent.putExtra("Status", statusList[index]);
                }
                startActivity(intent);
            }
        });
    }
}

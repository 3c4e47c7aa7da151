/*
 * Builds the Stock Transfer screen as two tabs, "Stock Transfer" and "List", whose pages come from
 * StockReturnAdapter1 inside a ViewPager. Listeners in both directions keep the selected tab and
 * the visible page in sync. onCreate also titles the toolbar text, hides the search icon, the view
 * icon and the count label, and creates an SQLiteAdapter and a NetworkUtils instance without
 * opening or calling either. The remaining fields keep their declared initial values, which are
 * empty strings, empty lists and empty JSON containers.
 */
package com.solnevo.flyct.greentechlab;

import adapters.Select_Stock_Adaptor;
import adapters.StockReturnAdapter1;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import database.Packages;
import database.SQLiteAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Available_Stock extends AppCompatActivity {
    LinearLayout linearlayoutbottom_reset, layoutorder;
    TextView txt_name, texttotalcount;
    String name = "";
    SQLiteAdapter dbhandle;
    ImageView cartimage, viewstock;
    Select_Stock_Adaptor selectMix_Adaptor;
    ListView listview_mix;
    Button Btn_Add;
    EditText Edt_Quantity, Edt_Productname, Edt_Fromdealer, Edt_Todealer, Edt_Packing;
    int selectid;
    ArrayList<Integer> Selected_Items = new ArrayList<>();
    String flag = "";
    JSONArray jsonArrayMix = new JSONArray();
    JSONArray jsonArrayfruits = new JSONArray();
    JSONArray jsonArrayjuice = new JSONArray();
    JSONObject jsonObjectMix = new JSONObject();
    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();
    NetworkUtils networkUtils;
    /**
     * Created when the activity is constructed on the main thread, so any Runnable posted to it
     * runs on the UI thread.
     */
    Handler mHandler = new Handler();
    ArrayList<Packages> mixList = new ArrayList<>();
    String Product_Id, P_Name, P_Rate, P_packing, Packing_Id, GST, GST1, From_Dealer_Id, To_Dealer_Id, Status,P_Quantity;
    String custid = "";
    String address = "";
    String mobilenumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available__stock);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The tabs are added in order, so "Stock Transfer" is position 0 and "List" is position 1;
        // these positions are the page indexes used by the pager.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Stock Transfer"));
        tabLayout.addTab(tabLayout.newTab().setText("List"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The tab count, 2 here, is passed in after both tabs exist, so the adapter is built for
        // exactly as many pages as there are tabs.
        final StockReturnAdapter1 adapter = new StockReturnAdapter1
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager updates the selected tab, which covers the direction opposite to the
        // tab listener below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the page at the same position; unselect and
                // reselect events do nothing.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        txt_name = (TextView) findViewById(R.id.txt_name);
        // The title is set in code, so it overrides any text the layout gives this TextView.
        txt_name.setText("Stock Transfer");
        cartimage = (ImageView) findViewById(R.id.imageView_search);
        // INVISIBLE rather than GONE keeps the icon's space, so the toolbar's other views keep
        // their positions.
        cartimage.setVisibility(View.INVISIBLE);
        viewstock = (ImageView) findViewById(R.id.imageView_view);
        viewstock.setVisibility(View.INVISIBLE);
        texttotalcount = (TextView) findViewById(R.id.texttotalcount);
        texttotalcount.setVisibility(View.INVISIBLE);
        // The adapter is only constructed here; openToRead must be called before any query, and
        // close afterwards.
        dbhandle = new SQLiteAdapter(getApplicationContext());

        networkUtils = new NetworkUtils();
    }
}

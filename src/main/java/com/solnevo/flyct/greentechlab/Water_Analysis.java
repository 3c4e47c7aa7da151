package com.solnevo.flyct.greentechlab;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;

/**
 * Water analysis tabs from Water_Analysis_Adapter: the list of requests and the request form.
 */
public class Water_Analysis extends Tab_Pager_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs("Water Analysis", "Water Analysis List", "Add Water Analysis");
    }

    @Override
    PagerAdapter pagerAdapter(int tabCount) {
        return new Water_Analysis_Adapter(getSupportFragmentManager(), tabCount);
    }
}

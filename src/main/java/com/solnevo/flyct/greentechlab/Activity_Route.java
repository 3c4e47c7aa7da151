package com.solnevo.flyct.greentechlab;

import adapters.Route_Adapter;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;

/**
 * Route tabs from Route_Adapter: today's own route (My_Route) and, for seniors, their employees' routes (Check_Route).
 */
public class Activity_Route extends Tab_Pager_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs("Route", "My Route", "Check Route");
    }

    @Override
    PagerAdapter pagerAdapter(int tabCount) {
        return new Route_Adapter(getSupportFragmentManager(), tabCount);
    }
}

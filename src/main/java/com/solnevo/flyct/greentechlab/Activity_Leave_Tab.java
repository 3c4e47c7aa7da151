package com.solnevo.flyct.greentechlab;

import adapters.Leave_Adapter;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;

/**
 * Leave tabs from Leave_Adapter: the leave application (Activity_Leave) and the holiday list
 * (Holiday_List). Extra "Tab" (int) picks the tab shown first.
 */
public class Activity_Leave_Tab extends Tab_Pager_Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTabs("Leave", "Leave Application", "Holiday List").setCurrentItem(getIntent().getIntExtra("Tab", 0));
    }

    @Override
    PagerAdapter pagerAdapter(int tabCount) {
        return new Leave_Adapter(getSupportFragmentManager(), tabCount);
    }
}

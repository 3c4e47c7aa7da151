package com.solnevo.flyct.greentechlab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Water_Analysis_Adapter  extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public Water_Analysis_Adapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                View_Water_Analysis tab1 = new View_Water_Analysis();
                return tab1;
            case 1:
                Add_Water_Analysis tab2 = new Add_Water_Analysis();
                return tab2;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}

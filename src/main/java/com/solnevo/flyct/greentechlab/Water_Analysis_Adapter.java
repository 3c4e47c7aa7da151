/*
 * Supplies the ViewPager pages: a new View_Water_Analysis fragment for position 0 and a new
 * Add_Water_Analysis fragment for position 1.
 */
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

        // Any position other than 0 or 1 returns null, so the tab count passed in must not exceed
        // 2.
        switch (position) {
            case 0:
                return new View_Water_Analysis();
            case 1:
                return new Add_Water_Analysis();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The page count comes from the constructor, not from the cases in getItem.
        return mNumOfTabs;
    }
}

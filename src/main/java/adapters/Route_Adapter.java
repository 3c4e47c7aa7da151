/*
 * Supplies the two fragments for a tabbed pager: position 0 is My_Route and position 1 is
 * Check_Route. The tab count comes from the caller, and any other position returns null, so the
 * count passed in should be at most two.
 */
package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solnevo.flyct.greentechlab.Check_Route;
import com.solnevo.flyct.greentechlab.My_Route;

public class Route_Adapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public Route_Adapter(FragmentManager fm, int NoofTabs){
        super(fm);
        this.mNumOfTabs = NoofTabs;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A new fragment is made per request; the state pager adapter decides when to ask again.
        switch (position){
            case 0:
                fragment = new My_Route();
                break;
            case 1:
                Check_Route tab2 = new Check_Route();
                fragment = tab2;
                break;
        }
        return fragment;
    }
    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}

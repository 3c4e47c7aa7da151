/*
 * Supplies the pages of a tabbed pager, Activity_Leave at position 0 and Holiday_List at 1, with
 * the page count taken from the constructor.
 */
package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solnevo.flyct.greentechlab.Activity_Leave;
import com.solnevo.flyct.greentechlab.Holiday_List;

public class Leave_Adapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    public Leave_Adapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new Activity_Leave();
            case 1:
                return new Holiday_List();
            // Any other position returns null, so a NumOfTabs above 2 makes the pager ask for a
            // page that does not exist.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}

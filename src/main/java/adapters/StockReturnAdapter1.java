package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solnevo.flyct.greentechlab.Stock_Transfer;
import com.solnevo.flyct.greentechlab.Stock_Transfer_List;

/**
 * Two tabs: position 0 is the Stock_Transfer form and position 1 is Stock_Transfer_List.
 */
public class StockReturnAdapter1 extends FragmentStatePagerAdapter {
		int mNumOfTabs;

		public StockReturnAdapter1(FragmentManager fm, int NumOfTabs) {
			super(fm);
			this.mNumOfTabs = NumOfTabs;
		}

		@Override
		public Fragment getItem(int position) {

			switch (position) {
				case 0:
					Stock_Transfer tab1 = new Stock_Transfer();
					return tab1;
				case 1:
					Stock_Transfer_List tab2 = new Stock_Transfer_List();
					return tab2;
				// Positions past 1 return null, so NumOfTabs should not exceed 2.
				default:
					return null;
			}
		}

		@Override
		public int getCount() {
			return mNumOfTabs;
		}
	}

/*
 * Supplies the pages of a two-tab pager, Stock_Transfer at position 0 and Stock_Transfer_List at
 * position 1, with the page count fixed by the constructor argument. Any other position gets null
 * from getItem, so that count should not exceed two.
 */
package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solnevo.flyct.greentechlab.Stock_Transfer;
import com.solnevo.flyct.greentechlab.Stock_Transfer_List;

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
					return new Stock_Transfer();
				case 1:
					return new Stock_Transfer_List();
				default:
					return null;
			}
		}

		@Override
		public int getCount() {
			return mNumOfTabs;
		}
	}

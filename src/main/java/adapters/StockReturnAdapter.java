/*
 * Supplies two fragment pages for a tabbed pager: Stock_Return at position 0 and StockReturnList
 * at position 1. The page count comes from the constructor, and getItem returns null for any other
 * position, so that count should be at most two.
 */
package adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import classes.StockReturnList;
import classes.Stock_Return;

public class StockReturnAdapter extends FragmentStatePagerAdapter {
		int mNumOfTabs;

		public StockReturnAdapter(FragmentManager fm, int NumOfTabs) {
			super(fm);
			this.mNumOfTabs = NumOfTabs;
		}

		@Override
		public Fragment getItem(int position) {

			switch (position) {
				case 0:
					return new Stock_Return();
				case 1:
					return new StockReturnList();
				default:
					return null;
			}
		}

		@Override
		public int getCount() {
			return mNumOfTabs;
		}
	}

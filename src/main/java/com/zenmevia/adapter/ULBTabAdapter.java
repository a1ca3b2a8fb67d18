/*
 * Maps each pager position to a new fragment instance. Positions 0 to 5 each get their own
 * fragment class, and getCount keeps the pager from asking for any other position.
 */
package com.zenmevia.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenmevia.fragments.ULBFragment1;
import com.zenmevia.fragments.ULBFragment2;
import com.zenmevia.fragments.ULBFragment4;
import com.zenmevia.fragments.ULBFragment5;
import com.zenmevia.fragments.ULBFragment6;
import com.zenmevia.fragments.ULBFragment7;

/**
 * The six pages of ULBTabActivity's pager: 0 general information, then ULBFragment2, 4, 5, 6
 * and 7.
 */
public class ULBTabAdapter extends FragmentPagerAdapter {

	public ULBTabAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		// The pager calls this only when it holds no fragment for the position, so each case
		// builds a fresh instance.
		switch (index) {
		case 0:
			return new ULBFragment1();
		case 1:
			return new ULBFragment2();
		case 2:
			return new ULBFragment4();
		case 3:
			return new ULBFragment5();
		case 4:
			return new ULBFragment6();
		case 5:
			return new ULBFragment7();
		}
		// Reached only for an index outside 0..5, which the pager does not request while getCount
		// returns 6.
		return null;
	}

	@Override
	public int getCount() {
		// Must equal the number of cases in getItem.
		return 6;
	}
}

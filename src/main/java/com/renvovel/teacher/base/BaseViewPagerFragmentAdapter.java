/*
 * Keeps page fragments and their titles in two parallel lists that only addFragment fills, so page
 * i's fragment and title share index i. FragmentPagerAdapter reads them by that index through
 * getCount, getItem and getPageTitle, and an index past the end throws from List.get.
 */
package com.renvovel.teacher.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager adapter over fragments added in page order, each with its tab title.
 */
public class BaseViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public BaseViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adding to both lists in one step keeps their sizes equal, so getPageTitle never reads past
     * mTitles.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}

/*
 * Pages a fixed list of fragments in a ViewPager through FragmentStatePagerAdapter, with titles
 * matched to fragments by index. Null inputs become empty lists, so the adapter shows zero pages
 * rather than failing.
 */
package com.hr.bense.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.hr.bense.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UltiplexViewPagerAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {
    List<T> mFragments;
    List<String> mTitles;

    public UltiplexViewPagerAdapter(List<T> fragments, List<String> titles, FragmentManager fm) {
        super(fm);
        this.mFragments = fragments == null ? new ArrayList<T>() : fragments;
        this.mTitles = titles == null ? new ArrayList<String>() : titles;
    }
    /**
     * Builds an empty title list, so page titles are only available when the three-argument
     * constructor is used.
     */
    public UltiplexViewPagerAdapter(List<T> fragments,FragmentManager fm) {
        super(fm);
        this.mFragments = fragments == null ? new ArrayList<T>() : fragments;
        this.mTitles = new ArrayList<String>();
    }

    @Override
    public T getItem(int position) {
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


    // Always rebuild pages when the data set changes
    @Override
    public int getItemPosition(Object object) {
        // With the default POSITION_UNCHANGED, the old fragment instances would stay in place
        // after notifyDataSetChanged.
        return POSITION_NONE;
    }
}

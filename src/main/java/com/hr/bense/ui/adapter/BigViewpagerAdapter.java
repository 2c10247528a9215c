package com.hr.bense.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hr.bense.base.BaseFragment;

import java.util.List;

/**
 * The main screen's pages, and the first start's guide pages, kept alive by the pager.
 */
public class BigViewpagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public BigViewpagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

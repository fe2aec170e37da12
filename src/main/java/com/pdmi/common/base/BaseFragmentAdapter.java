package com.pdmi.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments, with optional page titles. {@link #setFragments} swaps
 * in new pages: the old ones leave the FragmentManager; the callers' setAdapter that follows shows
 * the new ones (a notice here as well would make each new page twice).
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> mTitles;
    /** The pages this adapter has put into the FragmentManager. */
    private final List<Fragment> added = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    public void setFragments(FragmentManager fm, List<Fragment> fragments, List<String> mTitles) {
        if (!added.isEmpty()) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : added) {
                ft.remove(f);
            }
            ft.commitNowAllowingStateLoss();
            added.clear();
        }
        this.fragmentList = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        if (!added.contains(f)) {
            added.add(f);
        }
        return f;
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are replaced whole by setFragments.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : "";
    }
}

package com.belrozo.YueZhu.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves fixed lists of pages and titles, matched by position. The legacy constructor keeps
 * setUserVisibleHint calls, which several pages rely on.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mFragments;
    private List<String> mTitles;

    public MyFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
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

    /**
     * Returns the list itself, not a copy, in page order.
     */
    public List<? extends Fragment> getAllFragments() {
        return mFragments;
    }
}

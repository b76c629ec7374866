/*
 * Feeds a fixed list of fragments and their titles to a ViewPager, pairing them by index.
 */
package com.taldetor.carej.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页, titles 与 fragments 按下标一一对应
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<? extends Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        // The lists are kept by reference, so later changes made by the caller show up here.
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list means zero pages instead of an error.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment index, or this throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}

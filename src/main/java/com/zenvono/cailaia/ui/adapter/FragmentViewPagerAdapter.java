/*
 * Feeds a caller-supplied list of fragments to a ViewPager through FragmentPagerAdapter, taking
 * the page count and each page straight from that list.
 */
package com.zenvono.cailaia.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 适配Fragment到ViewPager的适配器
 */
public class FragmentViewPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentViewPagerAdapter(android.support.v4.app.FragmentManager fragmentManager,
                                    List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Keeps the base class's position-based ID, which FragmentPagerAdapter uses to find a fragment
     * it has already created for a page.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}

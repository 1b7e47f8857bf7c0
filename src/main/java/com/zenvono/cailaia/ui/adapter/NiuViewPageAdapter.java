/*
 * Reports exactly one page, and getItem returns the held fragment field for any position it is
 * asked for.
 */
package com.zenvono.cailaia.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 牛人页ViewPager的适配器
 */
public class NiuViewPageAdapter extends FragmentPagerAdapter {
    private Fragment fragment;

    protected NiuViewPageAdapter() {
        super(null);


    }


    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int i) {
        return fragment;
    }

}

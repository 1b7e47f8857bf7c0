/*
 * A FragmentStatePagerAdapter that reports zero pages, so a ViewPager bound to it shows no pages
 * and does not ask getItem for a fragment.
 */
package com.zenvono.cailaia.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

// 采用 FragmentStatePagerAdapter 管理 ViewPager
public class IndexStatePagerAdapter extends FragmentStatePagerAdapter {

    public IndexStatePagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

}

/*
 * Pages through a fixed list of fragments by adding each one to the FragmentManager without a
 * container and then placing its view in the ViewPager by hand. The constructor sets itself as
 * both the adapter and the page-change listener of the given pager, so building it is enough to
 * wire the pager. On each page change it pauses the previous fragment, resumes the new one and
 * passes scroll events on to an optional extra listener.
 */
package com.zenvono.cailaia.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 改进的FragmentViewPagerAdapter:
 * 1.可以在 ViewPager 初始化调用
 * 2.可以添加页面切换的监听器
 * 3.可以动态知道 Fragment 的数量
 */
public class MyFragmentViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private List<Fragment> fragments;
    private android.support.v4.app.FragmentManager fragmentManager;
    private int currentPosition = 0;
    private ExtraPageListener extraListener;
    private ViewPager viewPager;

    public MyFragmentViewPagerAdapter(android.support.v4.app.FragmentManager fragmentManager, ViewPager viewPager,
                                      List<Fragment> fragments) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    public void setExtraPageChangeListener(ExtraPageListener extraListener) {
        this.extraListener = extraListener;
    }

    /**
     * Only the view is detached; the fragment stays added, so instantiateItem skips the
     * transaction when the page comes back.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragments.get(position).getView());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commit();
            // Runs the add at once so that the fragment's view exists before getView() is read
            // below.
            fragmentManager.executePendingTransactions();
        }
        // A view that still has a parent is not added again, because ViewGroup.addView rejects a
        // child that already has one.
        if (fragment.getView().getParent() == null) {
            container.addView(fragment.getView());
        }
        // The view itself is the page key, and isViewFromObject matches it by identity.
        return fragment.getView();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (extraListener != null) {
            extraListener.onExtraPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (extraListener != null) {
            extraListener.onExtraPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // currentPosition starts at 0, so the first selection pauses page 0. Moving from page 0 to
        // page 2 pauses fragment 0, resumes fragment 2 if it is added and stores 2.
        fragments.get(currentPosition).onPause(); // 调用切换前Fargment的onPause()
        if (fragments.get(position).isAdded()) {
            fragments.get(position).onResume(); // 调用切换后Fargment的onResume()
        }
        currentPosition = position;
        if (extraListener != null) {
            extraListener.onExtraPageSelected(position);
        }
    }
}

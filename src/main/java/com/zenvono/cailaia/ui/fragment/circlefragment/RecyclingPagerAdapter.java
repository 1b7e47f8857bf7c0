/*
 * Builds pages through getView and keeps destroyed pages for reuse. destroyItem removes a page and
 * pushes it onto recycled, and instantiateItem pops the most recent one as convertView.
 */
package com.zenvono.cailaia.ui.fragment.circlefragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面由getView生成的PagerAdapter：移出的页面留作下一页的convertView
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /** 已移出、可再用的页面 */
    private final List<View> recycled = new ArrayList<View>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This is null until a page has been destroyed, so getView must then inflate a fresh view.
        // A reused view may still show another position's content.
        View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycled.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

/*
 * Pages through a fixed list of prebuilt views. Each page object is the view itself, added on
 * instantiation and removed on destruction, so nothing is inflated here.
 */
package com.zenvono.cailaia.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页的适配器：每页是一个已填充好的视图
 */
public class GuidePagerAdapter extends PagerAdapter {

	private List<View> pages;

	/**
	 * The context is not kept. The list is held by reference, so edits to it show only after
	 * notifyDataSetChanged.
	 */
	public GuidePagerAdapter(Context context, List<View> pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}

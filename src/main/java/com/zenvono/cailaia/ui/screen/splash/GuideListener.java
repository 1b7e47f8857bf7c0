/*
 * Keeps the guide's indicator dots in step with the pager by writing to GuideActivity's
 * package-visible dot fields.
 */
package com.zenvono.cailaia.ui.screen.splash;

import com.zenvono.cailaia.R;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * @category APP欢迎引导视图滑动监听器
 */
public class GuideListener implements OnPageChangeListener {

	final GuideActivity activity;

	protected GuideListener(GuideActivity newActivity) {
		activity = newActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
		// Runs on every scroll step, and index is the leftmost visible page. While dragging from
		// page 0 toward page 1 the first dot stays lit until the pager settles on index 1. Any
		// index outside 0 to 2 leaves every dot unfocused.
		activity.resetIndicators();
		switch (index) {
			case 0:
				activity.firstDot.setBackgroundResource(R.drawable.dot_focused);
				break;
			case 1:
				activity.secondDot.setBackgroundResource(R.drawable.dot_focused);
				break;
			case 2:
				activity.thirdDot.setBackgroundResource(R.drawable.dot_focused);
				break;
		}
	}

	@Override
	public void onPageSelected(int position) {

	}
}

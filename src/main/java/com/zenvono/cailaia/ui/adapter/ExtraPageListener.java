/*
 * Offers page scroll, scroll-state and selection callbacks that do nothing, so a subclass can
 * override only the ones it needs.
 */
package com.zenvono.cailaia.ui.adapter;

public class ExtraPageListener {
	public void onExtraPageScrollStateChanged(int state) {
	}

	public void onExtraPageScrolled(int position, float positionOffset, int item) {
	}

	public void onExtraPageSelected(int position) {
	}

}

/*
 * Title-bar handler for the post details screen: a left click finishes the held activity, while
 * right and title clicks do nothing.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * 详情页点击事件
 */
class DetailsTitleListener implements TitleBarClickListener {

	final DetailsAc detailsActivity;

	DetailsTitleListener(DetailsAc detailsAc) {
		this.detailsActivity = detailsAc;
	}

	@Override
	public void onLeftClick(View v) {
		detailsActivity.finish();
	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {

	}

}

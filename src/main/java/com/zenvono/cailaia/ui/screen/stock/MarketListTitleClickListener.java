/*
 * Title-bar handler for MarketListActivity: a left-button click finishes the activity, and the
 * title and right-button callbacks do nothing.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

class MarketListTitleClickListener implements TitleBarClickListener {

	final MarketListActivity marketListActivity;

	MarketListTitleClickListener(MarketListActivity activity) {
		this.marketListActivity = activity;
	}

	@Override
	public void onTitleClick(View v) {

	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onLeftClick(View v) {
		marketListActivity.finish();
	}
}

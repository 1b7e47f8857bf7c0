/*
 * Title-bar handler for MarketActivity: the left button finishes it, the right button opens the
 * stock search page via SearchStockActivity.goToPage, and title clicks are ignored.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

class MarketTitleClickListener implements TitleBarClickListener {

	final MarketActivity marketActivity;

	MarketTitleClickListener(MarketActivity activity) {
		this.marketActivity = activity;
	}

	@Override
	public void onTitleClick(View v) {

	}

	@Override
	public void onRightClick(View v) {
		SearchStockActivity.goToPage(marketActivity);
	}

	@Override
	public void onLeftClick(View v) {
		marketActivity.finish();
	}
}

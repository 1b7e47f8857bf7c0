/*
 * Title-bar handler for a MarketListChildActivity; only the left button reacts, by finishing the
 * activity, while the title and right-button callbacks are left empty.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

class MarketListChildTitleClickListener implements TitleBarClickListener {

	final MarketListChildActivity marketListChildActivity;

	MarketListChildTitleClickListener(MarketListChildActivity activity) {
		this.marketListChildActivity = activity;
	}

	@Override
	public void onTitleClick(View v) {

	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onLeftClick(View v) {
		marketListChildActivity.finish();
	}
}

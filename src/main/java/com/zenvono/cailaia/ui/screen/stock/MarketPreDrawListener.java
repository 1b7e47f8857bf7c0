/*
 * Runs before each draw of MarketActivity's view tree, measuring the more-info panel once, storing
 * that height as the panel's show height, then collapsing it.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.ViewTreeObserver;

import com.zenvono.cailaia.util.Logger;

class MarketPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final MarketActivity marketActivity;

	MarketPreDrawListener(MarketActivity activity) {
		this.marketActivity = activity;
	}

	@Override
	public boolean onPreDraw() {
		Logger.log("MarketActivityLife onPreDraw", 0);
		// -1 marks the height as not yet measured; once it is set, later passes skip this block,
		// and returning true never cancels a draw.
		if (marketActivity.showMaxHeight == -1) {
			marketActivity.showMaxHeight = marketActivity.realInfoLayout.getMoreInfoControl().getHeight();
			marketActivity.realInfoLayout.setShowHeight(marketActivity.showMaxHeight);
			Logger.log("MarketActivityLife showMxHeight " + marketActivity.showMaxHeight, 0);
			marketActivity.realInfoLayout.collapseMoreInfo();
		}
		return true;
	}
}

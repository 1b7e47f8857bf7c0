package com.zenvono.cailaia.ui.screen.stock;

import com.zenvono.cailaia.api.ApiConfig;

class MarketListRefreshTask implements Runnable {
	final MarketListActivity marketListActivity;

	MarketListRefreshTask(MarketListActivity activity) {
		this.marketListActivity = activity;
	}

	@Override
	public void run() {
		marketListActivity.sendRequest(marketListActivity.request, 0, ApiConfig.quoteBaseUrl + "real", 0);
		// The task re-posts itself on uiHandler with a 10000 ms (10 second) delay, so each run
		// schedules the next.
		marketListActivity.uiHandler.postDelayed(this, 10000L);
	}
}

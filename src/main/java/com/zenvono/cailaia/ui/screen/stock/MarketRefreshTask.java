package com.zenvono.cailaia.ui.screen.stock;

import com.zenvono.cailaia.api.ApiConfig;

/**
 * Self-rescheduling quote poll. It sends a real-time request only when auto-refresh is on or a
 * refresh was flagged.
 */
class MarketRefreshTask implements Runnable {
	final MarketActivity marketActivity;

	MarketRefreshTask(MarketActivity activity) {
		this.marketActivity = activity;
	}

	@Override
	public void run() {
		if (marketActivity.autoRefresh || marketActivity.needRefresh) {
			// The flag is cleared before sending, so one flagged refresh triggers exactly one
			// request.
			marketActivity.needRefresh = false;
			marketActivity.sendRequest(marketActivity.realRequest, 0, ApiConfig.quoteBaseUrl + "real", 0);
		}
		// This re-posts whether or not a request was sent, so the loop continues until it is
		// removed from refreshHandler.
		marketActivity.refreshHandler.postDelayed(this, ApiConfig.timeoutMillis);
	}
}

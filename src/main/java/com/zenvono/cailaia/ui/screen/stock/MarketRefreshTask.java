package com.zenvono.cailaia.ui.screen.stock;

import com.zenvono.cailaia.api.ApiConfig;

/**
 * Self-rescheduling quote poll. It sends a real-time request only while trading or for the
 * first quote.
 */
class MarketRefreshTask implements Runnable {
	final MarketActivity marketActivity;

	MarketRefreshTask(MarketActivity activity) {
		this.marketActivity = activity;
	}

	@Override
	public void run() {
		if (marketActivity.isTrading || marketActivity.isFirstQuote) {
			// The first-quote flag is cleared before sending, so it triggers exactly one request.
			marketActivity.isFirstQuote = false;
			marketActivity.sendRequest(marketActivity.stockRequest, 0, ApiConfig.quoteBaseUrl + "real", 0);
		}
		// This re-posts whether or not a request was sent, so the loop continues until it is
		// removed from handler.
		marketActivity.handler.postDelayed(this, ApiConfig.timeoutMillis);
	}
}

package com.zenvono.cailaia.ui.screen.stock;

import com.zenvono.cailaia.api.ApiConfig;

/**
 * 交易页面行情的 轮询器
 */
class TradePoller implements Runnable {
    final TradeActivity activity;
    TradePoller(TradeActivity activity){
	this.activity = activity;
    }

    @Override
    public void run() {
	// Requests on every tick in real-time mode, otherwise once per quotePending flag.
	if (activity.isTrading) {
	    activity.quotePending = false;
	    activity.sendRequest(activity.stockRequest, 0, ApiConfig.QUOTE_URL + "real",2);
	} else if (activity.quotePending) {
	    activity.quotePending = false;
	    activity.sendRequest(activity.stockRequest, 0, ApiConfig.QUOTE_URL + "real",2);
	}
	// Fixed 10000 ms period; reposts itself every run.
	activity.handler.postDelayed(this, 10000);
    }
}

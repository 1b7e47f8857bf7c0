/*
 * Polls real-time quotes for the chart screen. In real-time mode every run sends a request;
 * otherwise a run sends one only when needsRefresh is set, and it clears the flag.
 */
package com.zenvono.cailaia.ui.screen.stock;

import com.zenvono.cailaia.api.ApiConfig;

/**
 * 股票图表模块下的轮询器
 */
class ShowChartsRefresher implements Runnable{
    final ShowChartsActivity activity;
    ShowChartsRefresher(ShowChartsActivity activity){
	this.activity = activity;
    }

    @Override
    public void run() {
	if (activity.isRealTime) {
	    activity.needsRefresh = false;
	    activity.sendRequest(activity.stockRequest, 0, ApiConfig.QUOTE_URL + "real", 0);
	} else if (activity.needsRefresh) {
	    activity.needsRefresh = false;
	    activity.sendRequest(activity.stockRequest, 0, ApiConfig.QUOTE_URL + "real", 0);
	}
	// Reschedules itself after every run, whichever branch ran.
	activity.handler.postDelayed(this, ApiConfig.timeoutMillis);
    }
    
}

/*
 * Handles pull-to-refresh on the market ExpandableListView: pulling down restarts the activity's
 * refreshTask loop at once and also requests block data, while pulling up does nothing.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.request.NoValueRequestModel;

class MarketListPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ExpandableListView> {
	final MarketListActivity marketListActivity;

	MarketListPullRefreshListener(MarketListActivity activity) {
		this.marketListActivity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// A zero delay runs refreshTask on uiHandler right away, before its usual 10
		// second cycle.
		marketListActivity.uiHandler.removeCallbacks(marketListActivity.refreshTask);
		// The pending copy is removed first so only one refreshTask chain stays scheduled; without
		// the removal each pull would start another self-reposting loop.
		marketListActivity.uiHandler.postDelayed(marketListActivity.refreshTask, 0);
		marketListActivity.sendRequest(new NoValueRequestModel(), 0, ApiConfig.quoteBaseUrl + "block", 1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {

	}
}

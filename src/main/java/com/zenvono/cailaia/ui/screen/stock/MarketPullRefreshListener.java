/*
 * Maps pull-to-refresh on MarketActivity's ListView to the activity: pulling down calls
 * loadInitialData and pulling up calls loadMore, keeping all loading logic in the activity.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MarketPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final MarketActivity marketActivity;

	MarketPullRefreshListener(MarketActivity activity) {
		this.marketActivity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		marketActivity.loadInitialData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		marketActivity.loadMore();
	}
}

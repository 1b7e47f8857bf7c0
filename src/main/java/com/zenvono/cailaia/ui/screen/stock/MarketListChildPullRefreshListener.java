/*
 * Forwards both pull directions of a ListView pull-to-refresh to its MarketListChildActivity:
 * pulling down calls refreshData and pulling up calls loadNextPage, so all loading work stays in
 * the activity.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MarketListChildPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final MarketListChildActivity marketListChildActivity;

	MarketListChildPullRefreshListener(MarketListChildActivity activity) {
		this.marketListChildActivity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		marketListChildActivity.refreshData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		marketListChildActivity.loadNextPage();
	}
}

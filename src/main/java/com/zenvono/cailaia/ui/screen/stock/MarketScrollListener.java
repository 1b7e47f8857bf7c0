package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;
import android.widget.AbsListView;

class MarketScrollListener implements AbsListView.OnScrollListener {

	final MarketActivity marketActivity;

	MarketScrollListener(MarketActivity activity) {
		this.marketActivity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The tab bar over the list appears only when the first visible item index is above 1.
		if (firstVisibleItem > 1) {
			marketActivity.bottomBar.setVisibility(View.VISIBLE);
		} else {
			// positions near the top are remembered as 2
			firstVisibleItem = 2;
			marketActivity.bottomBar.setVisibility(View.GONE);
		}

		// The position is saved for the current tab only (comm, news or announcements). Other
		// market types save nothing, and saved values are always 2 or more.
		switch (marketActivity.marketType) {
			case COMM:
				marketActivity.commScrollPos = firstVisibleItem;
				break;
			case NEWS:
				marketActivity.newsScrollPos = firstVisibleItem;
				break;
			case ANNOUNCE_MENT:
				marketActivity.announceScrollPos = firstVisibleItem;
				break;
		}
	}
}

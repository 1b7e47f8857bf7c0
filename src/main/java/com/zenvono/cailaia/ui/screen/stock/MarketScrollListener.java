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
		// The back-to-top button appears only when the first visible item index is above 1.
		if (firstVisibleItem > 1) {
			marketActivity.backTopView.setVisibility(View.VISIBLE);
		} else {
			// positions near the top are remembered as 2
			firstVisibleItem = 2;
			marketActivity.backTopView.setVisibility(View.GONE);
		}

		// The position is saved for the current tab only (comm, news or announcements). Other
		// market types save nothing, and saved values are always 2 or more.
		switch (marketActivity.marketType) {
			case COMM:
				marketActivity.commPosition = firstVisibleItem;
				break;
			case NEWS:
				marketActivity.newsPosition = firstVisibleItem;
				break;
			case ANNOUNCE_MENT:
				marketActivity.announcePosition = firstVisibleItem;
				break;
		}
	}
}

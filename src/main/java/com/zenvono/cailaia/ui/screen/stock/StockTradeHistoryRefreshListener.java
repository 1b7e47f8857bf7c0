/*
 * Drives paging of the trade history activity: pulling down resets to page 1 with firstPage 1, and
 * pulling up moves to the next page with firstPage 0, then loadHistory runs.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 查看更多股票持仓 下拉刷新、上拉加载更多事件监听类
 */
class StockTradeHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
    final StockTradeHistoryActivity activity;
    StockTradeHistoryRefreshListener(final StockTradeHistoryActivity activity){
	this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	/*下拉刷新 加载历史*/
	activity.firstPage = 1;
	activity.page = 1;
	activity.loadHistory();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	/*上拉加载 加载历史*/
	activity.firstPage = 0;
	// The increment comes first, so the new page number is in place before loadHistory reads it.
	++ activity.page;
	activity.loadHistory();
    }
    
}

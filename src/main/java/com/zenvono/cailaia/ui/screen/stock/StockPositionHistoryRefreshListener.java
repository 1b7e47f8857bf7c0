/*
 * Drives paging of the position history dialog: pulling down reloads from page 1, and pulling up
 * asks for the next page. Both set the dialog's page fields before calling loadHistory.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 股票持仓 下拉刷新上拉加载更多事件监听类
 */
class StockPositionHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
    final StockPositionHistoryDailog dialog;
    StockPositionHistoryRefreshListener(final StockPositionHistoryDailog dialog){
	this.dialog = dialog;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	/*下拉刷新 加载历史持仓数据*/
	dialog.firstPage = 1;
	dialog.page = 1;
	dialog.loadHistory();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	/*上拉加载 加载历史持仓数据*/
	dialog.page ++;
	// firstPage 0 marks a follow-up page; after a refresh and then two pulls up, page is 3.
	dialog.firstPage = 0;
	dialog.loadHistory();
    }
    
}

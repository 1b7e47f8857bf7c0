/*
 * Title bar listener for the trade history screen: a left click finishes the activity to return a
 * page; right and title clicks do nothing.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * 查看历史持仓股票 股票事件监听类
 */
class StockTradeHistoryListener implements TitleBarClickListener{
    final StockTradeHistoryActivity activity;
    StockTradeHistoryListener(StockTradeHistoryActivity activity){
	this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
	/*返回上一页*/
	activity.finish();
    }

    @Override
    public void onRightClick(View v) {}

    @Override
    public void onTitleClick(View v) {}
    
}

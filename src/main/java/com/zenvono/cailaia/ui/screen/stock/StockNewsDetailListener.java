/*
 * Title bar listener for the stock news detail screen: a left click finishes the activity to go
 * back; right and title clicks do nothing.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * 股票新闻详情 监听事件
 */
class StockNewsDetailListener implements TitleBarClickListener{
    final StockNewsDetailActivity activity;
    StockNewsDetailListener(StockNewsDetailActivity activity){
	this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
	/*返回上一个页面*/
	activity.finish();
    }

    @Override
    public void onRightClick(View v) {}

    @Override
    public void onTitleClick(View v) {}
    
}

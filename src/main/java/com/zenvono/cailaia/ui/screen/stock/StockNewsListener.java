/*
 * Title bar listener for the stock news screen: a left click finishes the activity, and the other
 * two clicks are ignored.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * 股票新闻事件监听类
 */
class StockNewsListener implements TitleBarClickListener{
    final StockNewsActivity activity;
    StockNewsListener(StockNewsActivity activity){
	this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
	/*返回*/
	activity.finish();
    }

    @Override
    public void onRightClick(View v) {}

    @Override
    public void onTitleClick(View v) {}
    
}

/*
 * Title bar listener for the trade screen: a left click finishes the activity, while right and
 * title clicks do nothing.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * 交易页面标题栏事件监听
 */
class TradeListener implements TitleBarClickListener{
    final TradeActivity activity;
    TradeListener(TradeActivity activity){
	this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
	activity.finish();
    }

    @Override
    public void onRightClick(View v) {}
    
    @Override
    public void onTitleClick(View v) {}
    
}

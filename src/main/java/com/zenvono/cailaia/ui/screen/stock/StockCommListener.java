/*
 * Title bar listener for stock discussion: a left click finishes the activity, and a right click
 * opens the post screen for this stock's code and name, for a result with request code 0.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.screen.circle.PostAc;
import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * 股票讨论事件监听类
 */
class StockCommListener implements TitleBarClickListener{
    final StockCommActivity activity;
    StockCommListener(StockCommActivity activity){
	this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
	/* 返回*/
	activity.finish();
    }

    @Override
    public void onRightClick(View v) {
	activity.startActivityForResult(PostAc.newStockIntent(activity.mContext,
					activity.stockCode, activity.stockName),0);
    }

    @Override
    public void onTitleClick(View v) {
    }
    
}

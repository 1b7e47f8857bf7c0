/*
 * Title bar listener for the combine detail screen: a left click finishes the activity, and right
 * and title clicks are ignored.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * 组合详情事件监控类
 */
class CombineDetailListener implements TitleBarClickListener{
    final CombineDetailAc activity;
    CombineDetailListener(CombineDetailAc activity){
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

/*
 * Title bar listener for the F10 screen: a left click finishes the activity, and right and title
 * clicks do nothing.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * F10 事件监听类
 */
class F10Listener implements TitleBarClickListener{
    final F10Activity activity;
    F10Listener(F10Activity activity){
	this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
	/*结束本页面*/
	activity.finish();
    }

    @Override
    public void onRightClick(View v) {}

    @Override
    public void onTitleClick(View v) {}
    
}

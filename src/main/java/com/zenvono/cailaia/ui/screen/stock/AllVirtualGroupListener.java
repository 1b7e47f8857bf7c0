/*
 * Title bar listener for the all groups screen: a left click finishes the activity it was built
 * with, while right and title clicks do nothing.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * 全部组合页面标题栏事件监听类
 */
class AllVirtualGroupListener implements TitleBarClickListener{
    final AllVirtualGroupActivity activity;
    AllVirtualGroupListener(AllVirtualGroupActivity activity){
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

/*
 * Title bar listener for the self stock editing list: a left click finishes the activity and
 * returns to the previous page; other clicks do nothing.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * 选取自选股详情列表的事件监听类
 */
class EditSelfStockListListener implements TitleBarClickListener{
    final EditSelfStockListActivity activity;
    EditSelfStockListListener(EditSelfStockListActivity activity){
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

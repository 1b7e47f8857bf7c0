/*
 * Opens the market page for the holding behind a tapped row of the combine detail list.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;
import android.widget.AdapterView;

import com.zenvono.cailaia.ui.model.GroupStockModel;

/**
 * 组合详情页持仓条目点击事件监听类
 */
class CombineHoldItemClickListener implements AdapterView.OnItemClickListener{
    final CombineDetailAc activity;
    CombineHoldItemClickListener(CombineDetailAc activity){
	this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// Rows before index 3 are not holdings. With 5 holdings, positions 3 to 7 map to holdings 0 to
	// 4, and any other row is ignored.
	if (position > 2	&& position < activity.groupPosModel.getHoldPositions().size() + 3) {
	    GroupStockModel sm = activity.groupPosModel.getHoldPositions().get(position - 3);
	    /*点击持仓条目  跳转到行情页面*/
	    MarketActivity.start(activity.mContext,
			sm.getStockCode(), sm.getStockMic(),
			sm.getStockName());
	}
    }
    
}

package com.zenvono.cailaia.ui.screen.stock;

import android.app.Dialog;
import android.view.View;

import com.zenvono.cailaia.api.ApiConfig;

/**
 * 交易确认Dialog 确认事件回调函数类
 */
class TradeConfirmClickListener implements View.OnClickListener{
    final TradeActivity activity;
    final Dialog dialog;
    TradeConfirmClickListener(TradeActivity activity,Dialog dialog){
	this.activity = activity;
	this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
	// Shows loading before sending entrustsRequest to entrusts, then closes the dialog.
	activity.showLoading(true);
	activity.sendRequest(activity.entrustsRequest, 1, ApiConfig.API_URL + "entrusts", 3);
	dialog.cancel();
    }
    
}

/*
 * Cancels the trade dialog it was built with when the button is clicked, without sending any
 * request.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.app.Dialog;
import android.view.View;

/**
 * 交易Dialog 取消事件
 */
class TradeCancelClickListener implements View.OnClickListener{
    final TradeActivity activity;
    final Dialog dialog;
    TradeCancelClickListener(TradeActivity activity,Dialog dialog){
	this.activity = activity;
	this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
	dialog.cancel();
    }
    
}

/*
 * Collects the ids of the selected stocks into a comma list and sends them with the delete
 * request; no request is sent when none is selected.
 */
package com.zenvono.cailaia.ui.screen.stock;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.SelfStockModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;

/**
 * 删除选择的股票
 */
class EditSelfStockSelectedRunnable implements Runnable{
    final EditSelfStockListActivity activity;
    EditSelfStockSelectedRunnable(EditSelfStockListActivity activity){
	this.activity = activity;
    }

    @Override
    public void run() {
	if (null != activity.stocks) {
	    StringBuffer buffer = new StringBuffer();
	    for (SelfStockModel ssm : activity.stocks) {
		if (ssm.isSelected()) {
		    buffer.append(ssm.getSelfOptionId() + ",");
		}
	    }
	    // When no stock is selected, message 1 goes to the shared BaseActivity handler in place of
	    // a request.
	    if (buffer.length() < 1) {
		BaseActivity.mBhandler.sendEmptyMessage(1);
	    } else {
		// Drops the trailing comma, so selected ids 11 and 13 give "11,13".
		buffer.deleteCharAt(buffer.length() - 1);
		activity.delRequest.setSelfOptionIds(buffer.toString());
		activity.sendRequest(activity.delRequest, 3, ApiConfig.API_URL +"stock/selfOptions", 3);
	    }
	}		
    }
}

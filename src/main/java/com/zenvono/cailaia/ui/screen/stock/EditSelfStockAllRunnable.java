/*
 * Joins the self option id of every stock in the activity's list into a comma list and sends it
 * with the save request.
 */
package com.zenvono.cailaia.ui.screen.stock;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.SelfStockModel;

/**
 * 选取我的自选全选 处理函数类
 */
class EditSelfStockAllRunnable implements Runnable{
    final EditSelfStockListActivity activity;
    EditSelfStockAllRunnable(EditSelfStockListActivity activity){
	this.activity = activity;
    }

    @Override
    public void run() {
	if (null != activity.stocks) {
	    // The buffer lives on the activity and is replaced on each run; ids 11 and 12 give
	    // "11,12". An empty list still sends an empty string.
	    activity.buffer = new StringBuffer();
	    for (SelfStockModel ssm : activity.stocks) {
		activity.buffer.append(ssm.getSelfOptionId() + ",");
	    }
	    // 去掉末尾的逗号
	    if (activity.buffer.length() > 0) {
		activity.buffer.deleteCharAt(activity.buffer.length() - 1);
	    }
	    activity.saveRequest.setOptIds(activity.buffer.toString());
	    activity.sendRequest(activity.saveRequest, 2, ApiConfig.API_URL +"stock/selfOptions", 2);
	}		
    }
    
}

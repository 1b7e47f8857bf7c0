/*
 * Turns a check change on the combine detail watch box into a follow or unfollow request for the
 * portfolio, sent through the activity with the stored user token in a userToken header.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.widget.CompoundButton;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.model.request.AttentionRequestModel;

/**
 * 组合详情 是否关注按钮事件监听类
 */
class CombineAttentionCheckListener implements CompoundButton.OnCheckedChangeListener{
    final CombineDetailAc activity;
    CombineAttentionCheckListener(CombineDetailAc activity){
	this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	// Runs before either branch, whatever the new state of the box.
	activity.setViewNotClickable(activity.watchCheckBox);
	// Reads the box's own state rather than the isChecked argument. A checked box goes to the add
	// URL and an unchecked one to the cancel URL; both build the same body and header and replace
	// activity.attentionRequest.
	if (activity.watchCheckBox.isChecked()) {
	    activity.attentionRequest = new AttentionRequestModel("idPortfolio", activity.portfolioId);
	    activity.attentionRequest.putHeader("userToken", AppPrefs.getInstance(activity.mContext).getUserToken());
	    activity.sendRequest(activity.attentionRequest, 1, ApiConfig.ADD_ATTENTION_URL, 2);
	} 
	else {
	    activity.attentionRequest = new AttentionRequestModel("idPortfolio", activity.portfolioId);
	    activity.attentionRequest.putHeader("userToken", AppPrefs.getInstance(activity.mContext).getUserToken());
	    activity.sendRequest(activity.attentionRequest, 1, ApiConfig.CANCEL_ATTENTION_URL, 2);
	}	    	    	    
    }
    
}

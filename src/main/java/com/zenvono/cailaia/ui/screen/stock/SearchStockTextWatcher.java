/*
 * Runs a stock search as the user types. Blank input clears the result list, and any other text is
 * sent as the product code to the quote wizard URL.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.util.StringUtils;

/**
 * 股票搜索input输入监听事件
 */
class SearchStockTextWatcher implements TextWatcher{
    final SearchStockActivity activity;
    SearchStockTextWatcher(SearchStockActivity activity){
	this.activity = activity;
    }
    
    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before,int count) {
	String text = s.toString();
	// Blank text skips the request and empties the shown results, so clearing the box leaves no
	// stale matches.
	if(StringUtils.isBlank(text)){
	    activity.mResultStocks.clear();
	    activity.adapter.notifyDataSetChanged();
	}else{
	    activity.getRequest().a();
	    activity.searchStockRequestModel.setProdCode(text);
	    activity.sendRequest(activity.searchStockRequestModel, 0, ApiConfig.QUOTE_URL + "wizard", 0);
	}
    }

}

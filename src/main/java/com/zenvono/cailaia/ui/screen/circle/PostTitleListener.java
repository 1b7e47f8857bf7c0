/*
 * Title-bar handler for the post screen. A left click closes the screen. A right click checks the
 * content and sends one of two requests through the activity. The choice depends on the activity's
 * stockCode. With no stock code it fills and sends the reused CirclePostRequestModel with token,
 * title and content. With a stock code it builds a StockPostRequestModel with the stock code,
 * stock name and content. Results return to the activity's onResSuccess and onResFailure.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.request.CirclePostRequestModel;
import com.zenvono.cailaia.ui.model.request.StockPostRequestModel;
import com.zenvono.cailaia.ui.widget.TitleBarClickListener;
import com.zenvono.cailaia.util.AppUtils;

/**
 * 发贴点击监听
 */
class PostTitleListener implements TitleBarClickListener {

	final PostAc postActivity;

	PostTitleListener(PostAc mPost) {
		this.postActivity = mPost;
	}

	@Override
	public void onLeftClick(View v) {
		postActivity.finish();
	}

	@Override
	public void onRightClick(View v) {
		// The keyboard is hidden first, before any alert or loading indicator appears.
		InputMethodManager imm = (InputMethodManager) postActivity
				.getSystemService(postActivity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(postActivity.contentEdit.getWindowToken(),
				0); // 强制隐藏键盘

		// The pressed view is made unclickable before the check, including when the check fails
		// and returns early.
		postActivity.setViewNotClickable(v);

		// Surrounding spaces and all line breaks are removed before the test, so content such as
		// two spaces and a newline counts as empty. The field is then cleared and an alert shown.
		if (AppUtils.isNullOrEmptyOrNullString(postActivity.contentEdit
				.getText().toString().trim().replaceAll("\n", ""))) {
			postActivity.contentEdit.setText("");
			postActivity.showAlertDialogSingle("",
					postActivity.mResource
							.getString(R.string.human_nullofpost));
			return;
		}

		if (AppUtils.isNullOrEmptyOrNullString(postActivity.stockCode)) {
			// Token, title and content are set again on every send, so reusing the model carries
			// no old text.
			if (postActivity.postRequest == null) {
				postActivity.postRequest = new CirclePostRequestModel();
			}
			postActivity.showLoading(true);
			postActivity.postRequest.setUserToken(postActivity.mContext);
			postActivity.postRequest.setTitle(postActivity.titleEdit.getText()
					.toString());
			postActivity.postRequest.setContent(postActivity.contentEdit
					.getText().toString());
			postActivity.sendRequest(postActivity.postRequest,
					1, ApiConfig.addPostUrl,
					0);
		} else {
			postActivity.showLoading(true);
			StockPostRequestModel stockPostRequestModel = new StockPostRequestModel(
					postActivity.mContext);
			stockPostRequestModel.setStockCode(postActivity.stockCode);
			stockPostRequestModel.setStockName(postActivity.stockName);
			stockPostRequestModel.setContent(postActivity.contentEdit.getText()
					.toString());
			postActivity.sendRequest(stockPostRequestModel,
					1, ApiConfig.addStockPostUrl,
					0);
		}

	}

	@Override
	public void onTitleClick(View v) {

	}

}

/*
 * Callback for the recommendation detail request. It hides the loading indicator and either binds
 * the returned data to the activity or shows a toast for the error code. On success the "data"
 * object of the JSON reply is parsed into a StockRecommendVO. That object is stored on the
 * activity for its click handlers and passed to bindRecommend.
 */
package com.zenvono.cailaia.ui.screen.recommend;

import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.http.ResultCallback;
import com.zenvono.cailaia.ui.model.StockRecommendVO;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.ToastUtils;

class RecommendResponseCallback implements ResultCallback {

    final RecommendDetailActivity recommendActivity;

    RecommendResponseCallback(RecommendDetailActivity detailAc) {
        this.recommendActivity = detailAc;
    }

    @Override
    public void onFailure(int errorCode) {
        recommendActivity.cancelLoading();
        // Codes -1, 0, 2 and 3 map to network, server, timeout and load-failure messages. Any
        // other code shows nothing.
        switch (errorCode) {
            case -1:
                ToastUtils.showToast(recommendActivity,
                        recommendActivity.getString(R.string.human_errornet));
                break;
            case 0:
                ToastUtils.showToast(recommendActivity,
                        recommendActivity.getString(R.string.human_errorserver));
                break;
            case 2:
                ToastUtils.showToast(recommendActivity,
                        recommendActivity.getString(R.string.human_requesttimeout));
                break;
            case 3:
                ToastUtils.showToast(recommendActivity,
                        recommendActivity.getString(R.string.human_detailsloadfailure));
                break;
        }
    }


    @Override
    public void onSuccess(int resultCode, JSONObject result) {
        Logger.log(result.toString(), 2);
        // If the reply lacks "data", the stored value may be null, and bindRecommend then leaves
        // the views as they were.
        recommendActivity.recommendVO=result.getObject("data", StockRecommendVO.class);
        recommendActivity.bindRecommend(recommendActivity.recommendVO);
        // On success loading is cancelled only after binding. On failure it is cancelled before
        // the toast.
        recommendActivity.cancelLoading();
    }


}

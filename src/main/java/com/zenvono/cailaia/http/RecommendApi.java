/*
 * Sends stock-recommendation requests through ResultListener, passing 0, to two vtrade endpoints;
 * each method is a static one-line forward.
 */
package com.zenvono.cailaia.http;

import android.content.Context;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.request.RecommendDetailRequestModel;
import com.zenvono.cailaia.ui.model.request.RecommendRequestModel;

/**
 * 荐股接口
 */
public class RecommendApi {

    /** 荐股列表（分页） */
    public static void fetchRecommendList(RecommendRequestModel model, Context context, ResultCallback callback) {
        ResultListener.send(context, model, 0, ApiConfig.stockRecommendationsUrl, callback);
    }

    /** 荐股详情 */
    public static void fetchRecommendDetail(RecommendDetailRequestModel model, Context context,
                                            ResultCallback callback) {
        // Makes the same call as the list request. Only the model and the URL differ: the singular
        // stockRecommendation path sits beside the plural list path.
        ResultListener.send(context, model, 0, ApiConfig.stockRecommendationUrl, callback);
    }
}

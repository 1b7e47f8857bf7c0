/*
 * Sends a paged expert-portfolio list request through ResultListener to the vtrade
 * expertPortfolios endpoint and hands the outcome to the callback.
 */
package com.zenvono.cailaia.http;

import android.content.Context;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.request.GroupRequestModel;

/**
 * 组合接口
 */
public class GroupApi {

    /** 牛人组合列表（按类型、排序分页） */
    public static void fetchGroup(GroupRequestModel model, Context context, ResultCallback callback) {
        ResultListener.send(context, model, 0, ApiConfig.expertPortfoliosUrl, callback);
    }
}

/*
 * Sends a member info update through ResultListener, so the callback gets NO_NETWORK or the mapped
 * server outcome.
 */
package com.zenvono.cailaia.http;

import android.content.Context;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.request.UserInfoUpdateRequestModel;

/**
 * 会员信息接口
 */
public class UserInfoApi {

    /** 修改会员信息（昵称、签名、密码），凭登录的userToken */
    public static void updateUserInfo(Context context, UserInfoUpdateRequestModel model, ResultCallback callback) {
        // ResultListener passes flag 2 to RequestManager and never reads it itself.
        ResultListener.send(context, model, 2, ApiConfig.memberInfoUrl, callback);
    }
}

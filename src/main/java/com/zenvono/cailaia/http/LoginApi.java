/*
 * Logs in with third-party user info. One process-wide instance, built from the first caller's
 * application context, posts an OAuthLoginModel to the oauthLogin endpoint. It then turns the
 * RequestManager callbacks into LoginCallback results. Each login uses its own RequestManager, so
 * cancelling another manager does not drop this answer.
 */
package com.zenvono.cailaia.http;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.request.OAuthLoginModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登录接口
 */
public class LoginApi {

    private static LoginApi instance = null;
    private final Context context;

    private LoginApi(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LoginApi getInstance(Context context) {
        // Later calls return the first instance and ignore their own context.
        if (instance == null) {
            instance = new LoginApi(context);
        }
        return instance;
    }

    /**
     * 以第三方用户信息登录（无账号时由服务器注册）
     *
     * @param userInfo authType与微信用户信息（unionid、nickname、headimgurl、sex、province、city）
     */
    public void login(JSONObject userInfo, LoginCallback callback) {
        RequestManager manager = new RequestManager(context);
        manager.setListener(new RequestListener() {
            @Override
            public void onResponseError(int flag, HttpException error, String msg) {
                callback.onFailure(null, msg);
            }

            @Override
            public void onResponseFailure(int flag, String code) {
                callback.onFailure(code, null);
            }

            @Override
            public void onResponseSuccess(int flag, com.alibaba.fastjson.JSONObject response) {
                try {
                    // The "data" field holds JSON as a string and is parsed into an org.json
                    // object. If it cannot be parsed, the catch reports the whole answer as a
                    // failure with a null code.
                    callback.onSuccess(response.getString("msg"), new JSONObject(response.getString("data")));
                } catch (JSONException | NullPointerException e) {
                    callback.onFailure(null, response.toJSONString());
                }
            }
        });
        manager.send2(new OAuthLoginModel(userInfo), 1, ApiConfig.oauthLoginUrl, 0);
    }
}

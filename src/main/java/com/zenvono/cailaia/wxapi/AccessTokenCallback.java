/*
 * Receives the reply to the WeChat code-for-token request that WXEntryActivity.requestAccessToken
 * sends and reports it through the activity's static loadingHandler. An HTTP 200 body is posted
 * unparsed as message 1. A transport failure or any other status shows a toast, posts message 3
 * and clears the stored user data.
 */
package com.zenvono.cailaia.wxapi;

import android.os.Message;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.util.Logger;

/**
 * 获取微信用户的access_token采用http GET的方式请求获得
 */
class AccessTokenCallback extends RequestCallBack<String> {

    final WXEntryActivity activity;

    AccessTokenCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        Logger.log("WXEntryActivity accesstoken failure: ", 0);
        Toast.makeText(activity, "微信服务连接异常", Toast.LENGTH_SHORT).show();
        WXEntryActivity.loadingHandler.sendEmptyMessage(3);
        // 清空用户数据
        CLAApplication.getInstance().clearUserData();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Only status 200 counts as success. Reading access_token and openid happens later, in
        // processMessage case 1.
        if (responseInfo.statusCode == 200) {
            Logger.log("WXEntryActivity accesstoken success: ", 0);
            Message msg = new Message();
            msg.obj = responseInfo.result;
            msg.what = 1;
            WXEntryActivity.loadingHandler.sendMessage(msg);
        } else {
            Toast.makeText(activity, "微信服务连接异常", Toast.LENGTH_SHORT).show();
            WXEntryActivity.loadingHandler.sendEmptyMessage(3);
            // 清空用户数据
            CLAApplication.getInstance().clearUserData();
        }
    }
}

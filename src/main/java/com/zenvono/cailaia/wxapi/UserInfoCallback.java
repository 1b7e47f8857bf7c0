/*
 * Handles the WeChat user-info reply requested by WXEntryActivity.requestUserInfo. A 200 body is
 * parsed into the activity's userInfo field and posted as message 2, which leads to the server
 * login. An unparseable body, another status or a transport failure clears user data and posts
 * message 3.
 */
package com.zenvono.cailaia.wxapi;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends RequestCallBack<String> {

    final WXEntryActivity activity;

    UserInfoCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        Logger.log("WXEntryActivity accesstoken failure s: " + s, 0);
        // 清空用户数据
        CLAApplication.getInstance().clearUserData();
        WXEntryActivity.loadingHandler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Message msg;
        if (responseInfo.statusCode == 200) {
            msg = new Message();
            try {
                Logger.log("WXEntryActivity userInfo success ", 0);
                // The parsed object is kept on the activity as well as sent, and
                // loginWithThirdParty later adds authType to this same object.
                activity.userInfo = new JSONObject(responseInfo.result);
                msg.obj = activity.userInfo;
                msg.what = 2;
                WXEntryActivity.loadingHandler.sendMessage(msg);
            } catch (JSONException e) {
                Logger.log("WXEntryActivity accesstoken failure: " + responseInfo.statusCode, 0);
                e.printStackTrace();
                // 清空用户数据
                CLAApplication.getInstance().clearUserData();
                WXEntryActivity.loadingHandler.sendEmptyMessage(3);
            }
        } else {
            Logger.log("WXEntryActivity accesstoken failure: " + responseInfo.statusCode, 0);
            // Only this non-200 branch shows its own toast; the JSON failure branch above reports
            // through message 3 alone.
            activity.showShortToast("微信服务连接异常");
            WXEntryActivity.loadingHandler.sendEmptyMessage(3);
            // 清空用户数据
            CLAApplication.getInstance().clearUserData();
        }
    }
}

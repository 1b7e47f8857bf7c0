/*
 * Handles the result of the server login started by WXEntryActivity.loginWithThirdParty. Success
 * posts the server data as message 4 for the activity to store, failure clears user data and posts
 * message 3, and a cancel does nothing.
 */
package com.zenvono.cailaia.wxapi;

import android.os.Message;

import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.http.LoginCallback;
import com.zenvono.cailaia.util.Logger;

import org.json.JSONObject;

class ThirdPartyLoginCallback implements LoginCallback {

    final WXEntryActivity activity;

    ThirdPartyLoginCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String responseBody) {
        Logger.log("WXEntryActivity LoginWX Failure statusCode " + code + " data " + responseBody, 0);
        // 清空用户数据
        CLAApplication.getInstance().clearUserData();
        WXEntryActivity.loadingHandler.sendEmptyMessage(3);
    }

    @Override
    public void onSuccess(String msg, JSONObject data) {
        Logger.log("WXEntryActivity LoginWX Success ", 0);
        Message msg1 = new Message();
        msg1.what = 4;
        // processMessage case 4 reads userToken, memberCode and rongCloudToken from this object.
        msg1.obj = data;
        WXEntryActivity.loadingHandler.sendMessage(msg1);
    }

    @Override
    public void onCancel() {

    }

}

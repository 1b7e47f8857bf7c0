/*
 * Receives the WeChat authorization response and turns it into an app login. onResp checks the
 * state and passes the code to requestAccessToken, and AccessTokenCallback posts the token reply
 * as message 1. processMessage reads access_token and openid and calls requestUserInfo, and
 * UserInfoCallback posts the profile as message 2, which loginWithThirdParty sends to LoginApi.
 * ThirdPartyLoginCallback posts the server data as message 4, which is stored in AppPrefs before
 * the screen closes. The callbacks post their results through the static loadingHandler. Failures
 * either post message 3, which finishes with a failure toast, or finish the screen directly.
 */
package com.zenvono.cailaia.wxapi;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.ActivityStack;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.api.WechatConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.http.LoginApi;
import com.zenvono.cailaia.http.XUtilsHttpTools;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.screen.splash.RegisterActivity;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.NetworkUtil;
import com.zenvono.cailaia.util.StringUtils;
import com.zenvono.cailaia.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    /**
     * This field is static and replaced in every onCreate. Callbacks read it when they post, so
     * they deliver to the handler of the most recently created instance.
     */
    public static ActivityHandler loadingHandler;
    /**
     * Filled by UserInfoCallback with the parsed WeChat profile.
     */
    public JSONObject userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, WechatConfig.appId, false);
        // The handler is created before handleIntent because the response branches in onResp post
        // to it.
        loadingHandler = new ActivityHandler(this);
        instance = this;
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        // An older instance destroyed after a newer one was created leaves the newer reference in
        // place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void findview() {
    }

    @Override
    protected void init() {
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onRequestLoading(int requestCode, long total, long current, boolean useNetwork) {

    }

    @Override
    public void onRequestStart(int nextPageIndex) {

    }

    @Override
    public void onResponseError(int requestCode, HttpException e, String msg) {
    }

    @Override
    public void onResponseFailure(int requestCode, String msg) {
    }

    @Override
    public void onResponseSuccess(int requestCode, com.alibaba.fastjson.JSONObject data) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            // Error code -6 gets its own toast and closes the screen without going through the
            // handler.
            case -6:
                ToastUtils.showToast(this, "开发版不能使用微信");
                cancelLoading();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK: // 返回结果正常
                try {
                    // The cast throws for responses that are not authorization replies, and the
                    // catch then just finishes. The code is exchanged only when the returned state
                    // equals ApiConfig.wechatUserInfoKey; any other state is treated as a failure.
                    SendAuth.Resp re = (SendAuth.Resp) resp;
                    String code = re.token;
                    String state = re.state;
                    if (ApiConfig.wechatUserInfoKey.equals(state)) {
                        requestAccessToken(code);
                    } else {
                        loadingHandler.sendEmptyMessage(3);
                    }
                } catch (Exception e) {
                    this.finish();
                    Logger.log("WXEntryActivity other feature: ", 0);
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: // 用户拒绝授权
            case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消
            // Denial, cancel and every other code end as message 3, a failure toast and finish.
            default:
                try {
                    loadingHandler.sendEmptyMessage(3);
                } catch (Exception e) {
                    this.finish();
                    Logger.log("WXEntryActivity other feature: ", 0);
                }
                break;
        }
    }

    protected void requestAccessToken(String code) {
        // Without network the request is skipped and message 3 ends the flow. Otherwise the
        // authorization code, app id and secret go in the query of a GET to WeChat's OAuth token
        // endpoint, answered in AccessTokenCallback.
        if (NetworkUtil.isNetworkAvailable(this)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("https://api.weixin.qq.com/sns/oauth2/access_token?").append("appid=")
                    .append(WechatConfig.appId).append("&secret=").append(ApiConfig.wechatAppSecret).append("&code=")
                    .append(code).append("&grant_type=authorization_code");
            XUtilsHttpTools.getInstance().getHttpUtils()
                    .send(HttpRequest.HttpMethod.GET, stringBuffer.toString(), new AccessTokenCallback(this));
        } else {
            Toast.makeText(WXEntryActivity.this, R.string.network_connecterror, Toast.LENGTH_SHORT).show();
            loadingHandler.sendEmptyMessage(3);
        }
    }

    protected void requestUserInfo(String accessToken, String openId) {
        // Uses the same network check. The token and openid taken from message 1 are sent as query
        // parameters, and UserInfoCallback handles the reply.
        if (NetworkUtil.isNetworkAvailable(this)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("https://api.weixin.qq.com/sns/userinfo?").append("access_token=")
                    .append(accessToken).append("&openid=").append(openId);
            XUtilsHttpTools.getInstance().getHttpUtils()
                    .send(HttpRequest.HttpMethod.GET, stringBuffer.toString(), new UserInfoCallback(this));
        } else {
            Toast.makeText(WXEntryActivity.this, R.string.network_connecterror, Toast.LENGTH_SHORT).show();
            loadingHandler.sendEmptyMessage(3);
        }
    }

    @Override
    protected void onResume() {
        // The loading view is shown on each resume and cancelled again in onPause.
        showLoading(true);
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the screen, and the key is still passed on to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        cancelLoading();
        super.onPause();
    }

    protected void loginWithThirdParty(JSONObject jsonObj) {
        try {
            // authType 0 is added to the profile object itself before it is sent. If the put
            // fails, the login is still attempted.
            jsonObj.put("authType", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoginApi.getInstance(WXEntryActivity.this).login(jsonObj, new ThirdPartyLoginCallback(this));
    }

    @Override
    public void processMessage(Message msg) {
        switch (msg.what) {
            case 1:
                JSONObject jsonObject;
                String token = "";
                String openId = "";
                try {
                    // msg.obj is the raw token reply. getString throws for a missing key, which
                    // shows a toast and finishes.
                    jsonObject = new JSONObject(String.valueOf(msg.obj));
                    token = jsonObject.getString("access_token");
                    openId = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    showShortToast("微信服务连接异常");
                    finish();
                }
                // Values that parse but are blank are caught here and also end the screen.
                if (!StringUtils.isBlank(token) && !StringUtils.isBlank(openId)) {
                    requestUserInfo(token, openId);
                } else {
                    Log.i("WXEntryActivity", "error: token or openid is null");
                    finish();
                }
                break;
            case 2:
                this.loginWithThirdParty((JSONObject) msg.obj);
                break;
            case 3:
                Logger.log("请求失败", 0);
                finish();
                ToastUtils.showToast(this, "微信登陆失败");
                break;
            case 4:
                try {
                    // Stores the server's userToken, memberCode as the uid and rongCloudToken,
                    // then sets loggedIn. It asks ActivityStack to finish RegisterActivity and
                    // LoginActivity before finishing itself. A missing key instead clears user
                    // data.
                    AppPrefs.getInstance(WXEntryActivity.this).setAuthType(0);
                    AppPrefs.getInstance(WXEntryActivity.this).setUserToken(((JSONObject) msg.obj).getString("userToken"));
                    AppPrefs.getInstance(WXEntryActivity.this).setUid(((JSONObject) msg.obj).getString("memberCode"));
                    AppPrefs.getInstance(WXEntryActivity.this).setImToken(((JSONObject) msg.obj).getString("rongCloudToken"));
                    AppPrefs.getInstance(WXEntryActivity.this).setAuthType(0);
                    CLAApplication.loggedIn = true;
                    ActivityStack.getInstance().finishActivityOfClass(RegisterActivity.class);
                    ActivityStack.getInstance().finishActivityOfClass(LoginActivity.class);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showShortToast("微信登陆连接异常");
                    // 清空用户数据
                    CLAApplication.getInstance().clearUserData();
                    finish();
                }
                break;
            default:
                // Any unknown message code also finishes the screen.
                Logger.log("未知 Handler", 0);
                finish();
                break;
        }
    }

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this instance.
     */
    public static WXEntryActivity instance = null;

}

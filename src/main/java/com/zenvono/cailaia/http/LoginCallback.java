package com.zenvono.cailaia.http;

import org.json.JSONObject;

/**
 * 第三方登录结果回调（主线程）
 */
public interface LoginCallback {

    /** @param data 应答的"data"：userToken、memberCode、rongCloudToken */
    void onSuccess(String msg, JSONObject data);

    /** @param code 服务器返回的失败code，未得到应答时为null，此时responseBody为错误信息 */
    void onFailure(String code, String responseBody);

    /** 登录被取消 */
    void onCancel();
}

package com.zenvono.cailaia.http;

import com.alibaba.fastjson.JSONObject;

/**
 * Api类的请求结果回调（主线程）
 */
public interface ResultCallback {

    /** 无网络连接 */
    int NO_NETWORK = -1;
    /** 服务器返回了失败的code */
    int SERVER_FAILURE = 0;
    /** 请求超时 */
    int TIMEOUT = 2;
    /** 其他错误：无应答、HTTP错误、应答无法解析 */
    int ERROR = 3;

    /** @param code 成功为0；result为整个应答，数据在"data"中 */
    void onSuccess(int code, JSONObject result);

    /** @param code NO_NETWORK、SERVER_FAILURE、TIMEOUT或ERROR */
    void onFailure(int code);
}

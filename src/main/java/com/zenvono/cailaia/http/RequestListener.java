package com.zenvono.cailaia.http;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;

/**
 * HTTP请求回调接口，均在主线程回调，flag为发送时的请求标识
 */
public interface RequestListener {

    /** 请求过程 */
    default void onRequestLoading(int flag, long total, long current, boolean isUploading) {
    }

    /** 请求开始 */
    default void onRequestStart(int flag) {
    }

    /** 未得到应答、HTTP错误或应答无法解析 */
    void onResponseError(int flag, HttpException error, String msg);

    /** 应答的code不是"0000"，msg为该code */
    void onResponseFailure(int flag, String msg);

    /** 应答的code为"0000"，response为整个应答 */
    void onResponseSuccess(int flag, JSONObject response);
}

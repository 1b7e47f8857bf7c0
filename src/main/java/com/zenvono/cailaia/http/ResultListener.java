/*
 * Bridges one request to a ResultCallback. send checks connectivity first and reports NO_NETWORK
 * without sending anything. Otherwise it builds a fresh RequestManager, gives it a new listener
 * that wraps the callback, and calls send2. The three RequestListener methods then map each
 * outcome onto the callback's codes.
 */
package com.zenvono.cailaia.http;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.zenvono.cailaia.ui.model.request.BaseRequestModel;
import com.zenvono.cailaia.util.NetworkUtil;

import java.net.SocketTimeoutException;

/**
 * Api类发送请求：无网络时直接回调NO_NETWORK，否则经RequestManager发送，应答转给ResultCallback
 */
class ResultListener implements RequestListener {

    private final ResultCallback callback;

    private ResultListener(ResultCallback callback) {
        this.callback = callback;
    }

    static void send(Context context, BaseRequestModel model, int flag, String url, ResultCallback callback) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            callback.onFailure(ResultCallback.NO_NETWORK);
            return;
        }
        RequestManager manager = new RequestManager(context);
        manager.setListener(new ResultListener(callback));
        manager.send2(model, flag, url, 0);
    }

    @Override
    public void onResponseError(int flag, HttpException error, String msg) {
        // A timeout is recognised only when the exception's cause is a SocketTimeoutException. Any
        // other cause, including a null one, becomes ERROR.
        callback.onFailure(error.getCause() instanceof SocketTimeoutException
                ? ResultCallback.TIMEOUT : ResultCallback.ERROR);
    }

    @Override
    public void onResponseFailure(int flag, String msg) {
        callback.onFailure(ResultCallback.SERVER_FAILURE);
    }

    @Override
    public void onResponseSuccess(int flag, JSONObject response) {
        callback.onSuccess(0, response);
    }
}

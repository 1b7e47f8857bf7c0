/*
 * Sends request models through the shared XUtilsHttpTools builder and routes each answer to the
 * listener by the answer's code. Each Answer stores the generation counter at the moment it is
 * sent, and that value decides whether the answer still reaches the listener. Cancelling, or
 * sending while onlyLatest is set, raises the counter and so silences every earlier request.
 * Requests are built and sent under a lock on the builder.
 */
package com.zenvono.cailaia.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.model.request.BaseRequestModel;
import com.zenvono.cailaia.util.StringUtils;

import java.util.Map;

/**
 * HTTP请求管理：经XUtilsHttpTools发送请求模型，应答在主线程交给RequestListener
 */
public class RequestManager {

    /** 成功应答的code */
    public static final String SUCCESS_CODE = "0000";

    private final Context context;
    private RequestListener listener;
    /** 每次取消加一；发出时记下的值与当前值不同的请求，其应答被丢弃 */
    private volatile int generation = 0;
    private boolean onlyLatest = false;

    public RequestManager(Context context) {
        this.context = context;
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    /** 为true时，发出新请求即丢弃此前未返回的请求的应答 */
    public void setOnlyLatest(boolean onlyLatest) {
        this.onlyLatest = onlyLatest;
    }

    /** 界面自行显示等待框（showLoading / cancelLoading），本类不显示，故此设置不改变任何行为 */
    public void setShowLoading(boolean showLoading) {
    }

    /** 取消未返回的请求：其应答不再回调 */
    public void cancelRequest() {
        // For example, a request is sent at generation 0 and this call raises the counter to 1
        // before it answers. Its Answer holds 0, so wanted() is false and no callback runs. The
        // HTTP request itself keeps going.
        generation++;
    }

    public void cancel() {
        cancelRequest();
    }

    public void a() {
        cancelRequest();
    }

    /**
     * 发送请求
     *
     * @param flag 0 GET（toQueryMap为查询参数），1 POST 与 2 PUT（toBodyEntity为JSON body），3 DELETE（查询参数）
     * @param pid  请求标识，原样回传给RequestListener
     */
    public void send2(BaseRequestModel model, int flag, String url, int pid) {
        if (onlyLatest) {
            // The counter is raised before the Answer below captures it. Sending A and then B
            // leaves A holding 1 and B holding 2, so only B's answer is delivered.
            generation++;
        }
        // Any flag other than 1, 2 or 3, for example 0 or 7, falls through to GET.
        HttpMethod method = flag == 1 ? HttpMethod.POST : flag == 2 ? HttpMethod.PUT
                : flag == 3 ? HttpMethod.DELETE : HttpMethod.GET;
        XUtilsHttpTools tools = XUtilsHttpTools.getInstance();
        // One shared builder: build and send in one step so that no other thread's request mixes in.
        synchronized (tools) {
            tools.initRequestParams();
            // The stored user token, when not blank, is added before the model's own headers;
            // headers with null values are skipped.
            String token = AppPrefs.getInstance(context).getUserToken();
            if (!StringUtils.isBlank(token)) {
                tools.addHeader("userToken", token);
            }
            for (Map.Entry<String, String> header : model.getHeaderMap().entrySet()) {
                if (header.getValue() != null) {
                    tools.addHeader(header.getKey(), header.getValue());
                }
            }
            // POST and PUT send the body entity as a JSON string, while GET and DELETE send the
            // query map instead.
            if (method == HttpMethod.POST || method == HttpMethod.PUT) {
                tools.addBodyEntity(JSON.toJSONString(model.toBodyEntity()));
            } else {
                tools.addQueryParams(model.toQueryMap());
            }
            // The generation is read here, inside the lock, after any onlyLatest increment above.
            tools.getHttpUtils().send(method, url, tools.getRequestParams(), new Answer(generation, pid));
        }
    }

    /** 一个请求的应答 */
    private class Answer extends RequestCallBack<String> {
        private final int sentGeneration;
        private final int pid;

        Answer(int sentGeneration, int pid) {
            this.sentGeneration = sentGeneration;
            this.pid = pid;
        }

        private boolean wanted() {
            return listener != null && sentGeneration == generation;
        }

        @Override
        public void onStart() {
            if (wanted()) {
                listener.onRequestStart(pid);
            }
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            if (wanted()) {
                listener.onRequestLoading(pid, total, current, isUploading);
            }
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            // Checked before parsing, so a stale answer is dropped without further work.
            if (!wanted()) {
                return;
            }
            JSONObject answer;
            try {
                answer = JSON.parseObject(responseInfo.result);
            } catch (RuntimeException e) { // not JSON, or not an object
                answer = null;
            }
            // A null parse result, such as for an empty body, is reported as an error that carries
            // the HTTP status and the raw text.
            if (answer == null) {
                listener.onResponseError(pid, new HttpException(responseInfo.statusCode, "bad answer"),
                        responseInfo.result);
            } else if (SUCCESS_CODE.equals(answer.getString("code"))) {
                listener.onResponseSuccess(pid, answer);
            } else {
                // Any other code, including a missing one (null), goes to onResponseFailure.
                listener.onResponseFailure(pid, answer.getString("code"));
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            if (wanted()) {
                listener.onResponseError(pid, error, msg);
            }
        }
    }
}

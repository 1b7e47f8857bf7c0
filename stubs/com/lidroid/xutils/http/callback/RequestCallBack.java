/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: what HttpUtils.send reports
 * to, always on the main thread. Written from this project's callers; the result is the body text.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    /** 请求开始 */
    public void onStart() {
    }

    /** 应答体已读取 current / total 字节 */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}

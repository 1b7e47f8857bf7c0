/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the answer handed to
 * RequestCallBack.onSuccess. Written from this project's callers.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final int statusCode;
    public final T result;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}

package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;

/**
 * Result of a client call. The engine answers on a worker thread (onSuccess, onError,
 * onResultCode); the answer reaches handleSuccess or handleError on the main thread.
 */
public abstract class ObjectResultCallback<T> {
    public void onSuccess(T t) {
        RongIMClient.runOnMain(() -> handleSuccess(t));
    }

    public void onError(ErrorCode errorCode) {
        RongIMClient.runOnMain(() -> handleError(errorCode));
    }

    /** A raw status code from the engine is an error. */
    public void onResultCode(int code) {
        onError(ErrorCode.fromCode(code));
    }

    public abstract void handleSuccess(T t);

    public abstract void handleError(ErrorCode errorCode);
}

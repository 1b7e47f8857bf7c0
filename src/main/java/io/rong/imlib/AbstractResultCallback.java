package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;

/**
 * A result taken on the engine's thread itself, for a caller that blocks until it is there (the
 * main thread may be the one waiting, so nothing is posted to it).
 */
abstract class AbstractResultCallback<T> extends ObjectResultCallback<T> {
    @Override
    public abstract void onSuccess(T t);

    @Override
    public abstract void onError(ErrorCode errorCode);

    @Override
    public final void handleSuccess(T t) {
        onSuccess(t);
    }

    @Override
    public final void handleError(ErrorCode errorCode) {
        onError(errorCode);
    }
}

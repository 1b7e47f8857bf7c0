package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;

/**
 * Outcome of a send: the message id on success, the id and the error on failure.
 */
public abstract class IntegerResultCallback extends ObjectResultCallback<Integer> {
    public void onError(Integer messageId, ErrorCode errorCode) {
        RongIMClient.runOnMain(() -> handleError(messageId, errorCode));
    }

    /** An error that names no message reaches handleError with message id -1. */
    @Override
    public void handleError(ErrorCode errorCode) {
        handleError(-1, errorCode);
    }

    public abstract void handleError(Integer messageId, ErrorCode errorCode);
}

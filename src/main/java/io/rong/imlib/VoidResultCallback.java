package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;

/**
 * Outcome of a client call without a result value, delivered on the main thread.
 */
public abstract class VoidResultCallback {
    public void onSuccess() {
        RongIMClient.runOnMain(this::handleSuccess);
    }

    public void onError(ErrorCode errorCode) {
        RongIMClient.runOnMain(() -> handleError(errorCode));
    }

    /** A raw status code from the engine is an error. */
    public void onResultCode(int code) {
        onError(ErrorCode.fromCode(code));
    }

    public abstract void handleSuccess();

    public abstract void handleError(ErrorCode errorCode);
}

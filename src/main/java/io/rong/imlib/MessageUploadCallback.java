package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Message;

/**
 * Events of a media upload, taken on the engine's thread and handled on the main thread:
 * onReady once the media is uploaded, handleProgress, handleError.
 */
public abstract class MessageUploadCallback {
    public void onSuccess(Message message) {
        RongIMClient.runOnMain(() -> onReady(message));
    }

    public void onProgress(Message message, int progress) {
        RongIMClient.runOnMain(() -> handleProgress(message, progress));
    }

    public void onError(Message message, ErrorCode errorCode) {
        RongIMClient.runOnMain(() -> handleError(message, errorCode));
    }

    public abstract void onReady(Message message);

    public abstract void handleProgress(Message message, int progress);

    public abstract void handleError(Message message, ErrorCode errorCode);
}

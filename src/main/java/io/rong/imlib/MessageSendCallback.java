package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Message;

/**
 * The steps of sending a media message, on the main thread: stored and sending, upload
 * progress, sent, or failed (with the message once it is stored).
 */
public interface MessageSendCallback {
    void onSending(Message message);

    void onProgress(Message message, int progress);

    void onSuccess(Message message);

    void onError(Message message, ErrorCode errorCode);

    void onError(ErrorCode errorCode);
}

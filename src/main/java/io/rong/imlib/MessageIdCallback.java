/*
 * Sends the later send outcome from the handler to SendMessageAsyncTask's integer callback. On
 * success, the long argument is narrowed to int and passed as the success value. On failure, the
 * message id is narrowed and the status is mapped to an ErrorCode.
 */
package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;

class MessageIdCallback extends ILongSendMessageCallbackStub {
    final SendMessageAsyncTask task;

    MessageIdCallback(SendMessageAsyncTask task) {
        this.task = task;
    }

    @Override
    public void onSent(long statusCode) {
        if(this.task.callback != null) {
            this.task.callback.onSuccess(Integer.valueOf((int) statusCode));
        }

    }

    @Override
    public void onSentStatus(long messageId, int statusCode) {
        if(this.task.callback != null) {
            this.task.callback.onError(Integer.valueOf((int) messageId), ErrorCode.fromCode(statusCode));
        }

    }
}

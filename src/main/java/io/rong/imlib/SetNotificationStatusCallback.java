/*
 * Turns the handler's long-valued callback into results for SetNotificationStatusTask's callback.
 * onIntValue carries a failure code that is mapped with ErrorCode.fromCode.
 */
package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;

class SetNotificationStatusCallback extends ILongCallbackStub {
    final SetNotificationStatusTask task;

    SetNotificationStatusCallback(SetNotificationStatusTask task) {
        this.task = task;
    }

    @Override
    public void onIntValue(int errorCode) {
        if(this.task.callback != null) {
            this.task.callback.onError(ErrorCode.fromCode(errorCode));
        }

    }

    @Override
    public void onLongValue(long statusCode) {
        if(this.task.callback != null) {
            // The status comes from the handler's reply, narrowed to int, not from the value that
            // was requested.
            this.task.callback.onSuccess(ConversationNotificationStatus.fromValue((int) statusCode));
        }

    }
}

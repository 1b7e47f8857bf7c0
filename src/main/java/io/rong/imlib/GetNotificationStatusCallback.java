/*
 * Turns the two outcomes of the handler's long-valued callback into results for
 * GetNotificationStatusTask's callback. onIntValue carries a failure code, which is logged and
 * mapped with ErrorCode.fromCode. onLongValue carries the status.
 */
package io.rong.imlib;

import io.rong.common.CommonLog;
import io.rong.imlib.RongIMClient.ErrorCode;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;

class GetNotificationStatusCallback extends ILongCallbackStub {
    final GetNotificationStatusTask task;

    GetNotificationStatusCallback(GetNotificationStatusTask task) {
        this.task = task;
    }

    @Override
    public void onIntValue(int errorCode) {
        CommonLog.info(this, "getConversationNotificationStatus-------", "----------ipc  onFailure--------errorCode:" + errorCode);
        if(this.task.callback != null) {
            this.task.callback.onError(ErrorCode.fromCode(errorCode));
        }

    }

    @Override
    public void onLongValue(long status) {
        if(this.task.callback != null) {
            // The long is narrowed to int before fromValue, so only its low 32 bits count.
            this.task.callback.onSuccess(ConversationNotificationStatus.fromValue((int) status));
        }

    }
}

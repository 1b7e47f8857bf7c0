/*
 * Passes the outcome of SetConversationTopTask's handler call to its callback: completion becomes
 * onSuccess, and an error status becomes onResultCode.
 */
package io.rong.imlib;

class SetConversationTopCallback extends IOperationCallbackStub {
    final SetConversationTopTask task;

    SetConversationTopCallback(SetConversationTopTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        if(this.task.callback != null) {
            this.task.callback.onSuccess();
        }

    }

    @Override
    public void onError(int statusCode) {
        if(this.task.callback != null) {
            this.task.callback.onResultCode(statusCode);
        }

    }
}

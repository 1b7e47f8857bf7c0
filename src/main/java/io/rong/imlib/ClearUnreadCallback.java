/*
 * Sends the outcome of ClearUnreadTask's handler call to the task's callback: completion becomes
 * onSuccess, and an error status becomes onResultCode.
 */
package io.rong.imlib;

class ClearUnreadCallback extends IOperationCallbackStub {
    final ClearUnreadTask task;

    ClearUnreadCallback(ClearUnreadTask task) {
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

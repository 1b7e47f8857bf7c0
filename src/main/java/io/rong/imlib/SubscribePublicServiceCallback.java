/*
 * Passes the outcome of SubscribePublicServiceTask's handler call to its callback. Errors are
 * mapped with ErrorCode.fromCode and go to handleError, not onResultCode.
 */
package io.rong.imlib;

import io.rong.imlib.RongIMClient.ErrorCode;

class SubscribePublicServiceCallback extends IOperationCallbackStub {
    final SubscribePublicServiceTask task;

    SubscribePublicServiceCallback(SubscribePublicServiceTask task) {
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
            this.task.callback.handleError(ErrorCode.fromCode(statusCode));
        }

    }
}

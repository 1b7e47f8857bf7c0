/*
 * Passes on the outcome of the handler call started by AddDiscussionMemberTask to that task's
 * callback. Completion becomes onSuccess, and an error status is passed on unchanged as a raw
 * result code.
 */
package io.rong.imlib;

class AddDiscussionMemberCallback extends IOperationCallbackStub {
    final AddDiscussionMemberTask task;

    AddDiscussionMemberCallback(AddDiscussionMemberTask task) {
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

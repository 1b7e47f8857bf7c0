/*
 * Turns the handler's wrapped result into the discussion id that CreateDiscussionTask's callback
 * expects, and passes result codes on unchanged.
 */
package io.rong.imlib;

import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.RemoteModelWrap;

class CreateDiscussionCallback extends ResultCallbackStub {
    final CreateDiscussionTask task;

    CreateDiscussionCallback(CreateDiscussionTask task) {
        this.task = task;
    }

    @Override
    public void onResultCode(int resultCode) {
        if(this.task.callback != null) {
            this.task.callback.onResultCode(resultCode);
        }

    }

    @Override
    public void onResult(RemoteModelWrap wrap) {
        if(this.task.callback != null) {
            // A null wrap, empty content or any content other than a Discussion still counts as
            // success, but with a null id.
            if(wrap != null && wrap.getContent() != null && wrap.getContent() instanceof Discussion) {
                this.task.callback.onSuccess(((Discussion) wrap.getContent()).getId());
            } else {
                this.task.callback.onSuccess((String) null);
            }
        }

    }
}

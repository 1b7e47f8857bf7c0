/*
 * Passes the handler's search result to SearchPublicServiceTask's callback. Result codes go on
 * unchanged, and content is forwarded only when it is a PublicServiceProfileList.
 */
package io.rong.imlib;

import io.rong.imlib.model.PublicServiceProfileList;
import io.rong.imlib.model.RemoteModelWrap;

class SearchPublicServiceCallback extends ResultCallbackStub {
    final SearchPublicServiceTask task;

    SearchPublicServiceCallback(SearchPublicServiceTask task) {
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
        // A null wrap, empty content or content of another type is dropped without any call to the
        // callback.
        if(this.task.callback != null && wrap != null && wrap.getContent() != null && wrap.getContent() instanceof PublicServiceProfileList) {
            this.task.callback.onSuccess((PublicServiceProfileList) wrap.getContent());
        }

    }
}

/*
 * Runs on the given looper and passes each message's obj, which must be an Intent, to
 * PushService.handleIntent, so intents are handled one at a time on that looper's thread.
 */
package io.rong.push;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * handler work for PushService
 */
final class ServiceHandler extends Handler {

    final PushService service;

    public ServiceHandler(PushService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        service.handleIntent((Intent) msg.obj);
    }

}

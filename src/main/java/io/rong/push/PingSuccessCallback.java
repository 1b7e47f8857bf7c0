/*
 * Runs when a ping response arrives and removes the pending ping-timeout task from the owner
 * service's handler, so that timeout does not fire for a ping that was answered.
 */
package io.rong.push;

import io.rong.common.CommonLog;

class PingSuccessCallback implements ReconnectListener {

    final PushHandler owner;

    PingSuccessCallback(PushHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onTrigger() {
        CommonLog.info(this, "PingSuccessListener", "Receive PingResp. Cancel the runnable.");
        this.owner.service.handler.removeCallbacks(PushService.pingTimeoutTask);
    }
}

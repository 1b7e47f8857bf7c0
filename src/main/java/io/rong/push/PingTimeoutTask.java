/*
 * Posted 30 seconds after each ping. When it runs, it drops the current connection, cancels the
 * heartbeat and connects afresh.
 */
package io.rong.push;

import io.rong.common.CommonLog;

final class PingTimeoutTask implements Runnable {

    PingTimeoutTask() {
    }

    @Override
    public void run() {
        CommonLog.info(this, "runnable", "no PINGRESP received. connect again!!!");
        PushService.pushHandler.disconnect(null);
        PushContext.getInstance().cancelHeartbeat();
        PushService.pushHandler.connectToServer(null);
    }
}

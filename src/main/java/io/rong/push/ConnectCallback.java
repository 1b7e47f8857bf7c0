/*
 * Reacts to the outcome of a push connection attempt by updating the shared PushHandler's
 * connected flag and connection field. connectToServer and heartbeat read those fields to choose
 * between pinging and reconnecting.
 */
package io.rong.push;

import android.util.Log;

import io.rong.common.CommonLog;

import java.io.IOException;

class ConnectCallback implements ConnectionListener {
    final PushHandler handler;

    ConnectCallback(PushHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConnAck(PushProtocalStack.ConnAckMessage message) {
        Log.i("PushService","The client connect status is:"+message.getType());
        // Any acknowledgement, accepted or refused, schedules the next heartbeat in 180000 ms (3
        // minutes). A refused one leaves connected false, so that heartbeat connects again.
        if (message.getType() == PushProtocalStack.Message.Type.CONNACK) {
            if (message.getStatus() == PushProtocalStack.ConnAckMessage.ConnectionStatus.ACCEPTED) {
                handler.connected = true;
                CommonLog.info(handler.service,"Connect","Client connect successfully.So start the heart beat.");
            }else {
                CommonLog.error(handler.service,"Connect to server failure!! Error code :",message.getStatus().toString());
            }
            PushContext.getInstance().startNextHeartbeat(180000L);
        }
    }

    @Override
    public void onError(IOException paramIOException) {
        CommonLog.error(handler.service, "ConnectStatus", paramIOException.toString());
        // The heartbeat is cancelled only when the network is down.
        if (!PushContext.getInstance().isNetworkAvailable()) {
            PushContext.getInstance().cancelHeartbeat();
        }
        handler.connection = null;
        handler.connected = false;
    }
}

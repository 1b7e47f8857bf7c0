/*
 * Manages the push connection: connectToServer resolves a host:port address and opens a
 * PushConnection, heartbeat pings or reconnects, and disconnect closes the link. Only
 * ConnectCallback sets connected to true, when the server accepts. Code here and
 * ConnectCallback.onError clear it, and heartbeat chooses between ping and reconnect from that
 * shared flag.
 */
package io.rong.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.CommonLog;
import io.rong.imlib.model.AppVersion;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class PushHandler {
    final PushService service;
    PushConnection connection;
    Context context;

    boolean connected;

    public PushHandler(PushService service, Context c) {
        this.service = service;
        this.connected = false;
        this.context = c;
    }

    /**
     * Copies the push JSON into a Bundle, storing timestamp as receivedTime and appData as
     * pushData. An empty string is only logged, and parsing it then throws JSONException.
     */
    Bundle jsonToBundle(String jstr) throws JSONException {
        if (TextUtils.isEmpty(jstr)) {
            Log.e("PushService", "parsePushMsgFromJson jstr is null");
        }
        Bundle bundle = new Bundle();
        JSONObject jsonObject = new JSONObject(jstr);
        Log.i("PushService", "parsePushMsgFromJson.the packageName is:" + jsonObject.optString("packageName"));
        bundle.putString("receivedTime", jsonObject.optString("timestamp"));
        bundle.putString("objectName", jsonObject.optString("objectName"));
        bundle.putString("packageName", jsonObject.optString("packageName"));
        bundle.putString("appId", jsonObject.optString("appId"));
        bundle.putString("pushData", jsonObject.optString("appData"));
        bundle.putString("fromUserId", jsonObject.optString("fromUserId"));
        bundle.putString("fromUserName",jsonObject.optString("fromUserName"));
        bundle.putString("title",jsonObject.optString("title"));
        bundle.putString("content",jsonObject.optString("content"));
        bundle.putString("channelType",jsonObject.optString("channelType"));
        bundle.putString("channelId",jsonObject.optString("channelId"));
        bundle.putString("channelName",jsonObject.optString("channelName"));
        // rc is required: getJSONObject throws JSONException when it is missing, while each
        // optString above gives an empty string for a missing key.
        JSONObject rcJsonObject = jsonObject.getJSONObject("rc");
        bundle.putString("tId", rcJsonObject.optString("tId"));
        bundle.putString("id", rcJsonObject.optString("id"));
        // extra is set only when rc has ext, and then holds that object's JSON text.
        if(rcJsonObject.has("ext")) {
        	bundle.putString("extra", rcJsonObject.getJSONObject("ext").toString());
        }
        Log.i("PushService", "parsePushMsgFromJson.the tId is:" + rcJsonObject.optString("tId"));
        return bundle;
    }

    /**
     * The saved entry counts as fresh for 7,200,000 ms (two hours). A saved time later than now
     * also counts as expired. Example: saved one hour ago gives false, and saved three hours ago
     * gives true.
     */
    private boolean isAddressExpired() {
        Long currentTime = System.currentTimeMillis();
        Long saveTime = PushContext.getInstance().getNavigationTime();
        Log.i("PushHandler","the saved time = "+saveTime+"current time = "+currentTime);
        if (currentTime - saveTime < 1000 * 60 * 60 * 2 && currentTime >= saveTime){
            return false;
        }else {
            Log.i("PushHandler","return true");
            return true;
        }
    }

    public void connectToServer(Intent paramIntent) {
        CommonLog.info(this, "PushHandler", "ConnectToServer,isClientConnected = " + this.connected);
        // Locking on the class lets only one connect attempt run this body at a time, even across
        // PushHandler instances.
        synchronized (PushHandler.class) {
            if (this.connected) {
                PushContext.getInstance().startNextHeartbeat(180000L);
                if (paramIntent != null)
                    PushReceiver.completeIntent(paramIntent);
            } else {
                try {
                    String ips = null;
                    StringBuilder sb = new StringBuilder();
                    String deviceId = PushUtils.getDeviceId3(service);

                    CommonLog.info(this, "PushHandler", "the saved IP = " + PushContext.getInstance().getNavigationIp());
                    // Reuses the saved address while it is fresh. Otherwise it asks
                    // fetchNaviPushConfig and saves the returned server field with the current
                    // time.
                    if (PushContext.getInstance().getNavigationIp() != null && !isAddressExpired()) {
                        ips = PushContext.getInstance().getNavigationIp();
                        CommonLog.info(this, "PushHandler", "ConnectToServer,use the saved IP, IP = " + ips);
                    }else {
                        try {
                            String httpString = PushUtils.fetchNaviPushConfig(deviceId);
                            CommonLog.info(this, "PushHandler", "ConnectToServer,the httpString is = " + httpString);
                            Long currentTime = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject(httpString);
                            String server = jsonObject.optString("server");
                            ips = server;
                            CommonLog.info(this, "PushHandler", "ConnectToServer,use the new IP, IP = " + ips + "time is:" + currentTime);
                            PushContext.getInstance().saveNavigation(ips, currentTime);
                        }catch (Exception navigationEx) {
                            navigationEx.printStackTrace();
                            if (PushContext.getInstance().getNavigationIp() != null) {
                                ips = PushContext.getInstance().getNavigationIp();
                            }
                        }
                    }
                    sb.append(ips);
                    // sb.append(null) writes the text "null", so the ips check is what catches a
                    // missing address. The handler then resets and retries at the next heartbeat.
                    if (TextUtils.isEmpty(sb) || TextUtils.isEmpty(ips)) {
                        this.connection = null;
                        this.connected = false;
                        PushContext.getInstance().startNextHeartbeat(180000L);
                        if (paramIntent != null)
                            PushReceiver.completeIntent(paramIntent);
                        CommonLog.error(this, "PushConnect", "Address error");
                        return;
                    }
                    // The address must be host:port, so "host:5000" gives host "host" and port
                    // 5000. A value without a colon, or with a port that is not a number, throws
                    // and reaches the catch below, which resets state and reschedules the
                    // heartbeat.
                    String addressStrings[] = sb.toString().split(":");

                    connection = new PushConnection(deviceId, "1", "",
                            PushUtils.getPhoneInformation(context),
                            new MessageArrivedCallback(this), new PingSuccessCallback(this));

                    // connect does not set connected. ConnectCallback.onConnAck does that on
                    // ACCEPTED and also schedules the next heartbeat.
                    connection.connect(addressStrings[0], Integer.parseInt(addressStrings[1]), new ConnectCallback(this));
                } catch (Exception connectEx) {
                    connectEx.printStackTrace();
                    this.connection = null;
                    this.connected = false;
                    PushContext.getInstance().startNextHeartbeat(180000L);
                } finally {
                    if (paramIntent != null)
                        PushReceiver.completeIntent(paramIntent);
                }

            }
            return;
        }

    }

    /**
     * Clearing connected makes a later heartbeat reconnect instead of pinging. The connection
     * field is kept.
     */
    public void disconnect(Intent paramIntent) {
        CommonLog.info(this, "PushClient", "disConnect");
        connected = false;
        if (connection != null)
            this.connection.disconnect();
        if (paramIntent != null)
            PushReceiver.completeIntent(paramIntent);
    }

    /**
     * When isNewestVersion is false, the heartbeat stops, the newest version's package gets a
     * connect command, and this service disconnects and stops itself. Otherwise it pings over an
     * accepted connection or connects.
     */
    public void heartbeat(Intent paramIntent) {
        boolean needUpdate = PushContext.getInstance().needSyncVersion();
        if (needUpdate) {
            PushContext.getInstance().syncPackages();
        }
        if (!PushContext.getInstance().isNewestVersion()) {
            PushContext.getInstance().cancelHeartbeat();
            AppVersion version = PushContext.getInstance().getNewestVersion();
            PushContext.getInstance().sendConnectCommand(service, version.getPackageName());
            disconnect(paramIntent);
            service.stopSelf();
            PushReceiver.completeIntent(paramIntent);
        }else if (connection != null && connected) {
            try {
                connection.ping();
                // If no response clears it first, PingTimeoutTask runs 30000 ms later and
                // reconnects.
                service.handler.postDelayed(PushService.pingTimeoutTask, 30000L);
                CommonLog.info(this, "ping", "Reconnect in 30 sec later if no PINGRESP received.");
            } catch (IOException e) {
                CommonLog.error(this, "Heartbeat", e.getMessage(), e);
                if (this.connection != null)
                    connection.disconnect();
                this.connection = null;
                this.connected = false;
                connectToServer(paramIntent);
                e.printStackTrace();
            }
            PushContext.getInstance().startNextHeartbeat(180000L);
            PushReceiver.completeIntent(paramIntent);
        }else {
            connectToServer(paramIntent);
        }
    }
}

/*
 * Dispatches broadcast actions to the push services, starting PushService or CommandService under
 * a wake lock through startWakefulService. A connect request starts the service only when this app
 * holds the newest version, the network is up, and no running push has an equal or higher push
 * version code. Connectivity changes are reduced to a three-state status held in a static field
 * across broadcasts. Only a change of that state triggers a disconnect, a version sync or a
 * reconnect. Unlock and power events reconnect, and removing a known app package triggers a
 * version check.
 */
package io.rong.push;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import io.rong.common.CommonLog;
import io.rong.common.WakefulRongReceiver;
import io.rong.imlib.model.AppVersion;

/**
 * Receives push, connectivity and system broadcasts
 * and forwards them to the push services.
 */
public class PushReceiver  extends WakefulRongReceiver {

    /**
     * Network state seen at the last connectivity broadcast: 2 for Wi-Fi, 1 for mobile, 0 for
     * none. Because the field is static, it carries over between receiver instances within the
     * same process.
     */
    private static int status = 2;//default status is WIFI
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null) {
            String action = intent.getAction();
            if (action != null) {
                Log.i("PushReceiver","Action is:" + action);
                // Every branch below relies on PushContext, so nothing is handled until it exists.
                if(PushContext.getInstance() == null) {
                    CommonLog.error(this, "onReceive", "PushContext is null!");
                    return;
                }
                else if ("io.rong.push.Connect".equals(action)) {

                    if (PushContext.getInstance() == null ||
                            !PushContext.getInstance().isNewestVersion() ||
                            !PushContext.getInstance().isNetworkConnected()) {
                        return;
                    }

                    AppVersion pair = PushContext.getInstance().findRunningPushVersion();
                    // Connects when no push instance is running, or when this one's push version
                    // code is strictly higher. With equal codes, for example 3 and 3, the running
                    // instance is kept.
                    if(pair == null || PushContext.getInstance().getCurrentVersion().getPushVersionCode() > pair.getPushVersionCode()) {
                        Intent connectIntent = new Intent(context, PushService.class);
                        connectIntent.setAction(action);
                        startWakefulService(context, connectIntent);
                        CommonLog.info(this, "ACTION_CONNECT", "run connect");
                    }
                } else if("io.rong.push.StopHeartBeat".equals(action)) {
                    // Both heartbeat actions are forwarded to PushService with their action
                    // unchanged, and the service tells them apart by that string.
                    Intent heartBeatIntent = new Intent(context, PushService.class);
                    CommonLog.info(this, "ACTION_STOP_HEART", "Receive heartbeat action.");
                    heartBeatIntent.setAction(action);
                    startWakefulService(context, heartBeatIntent);

                } else if("io.rong.push.HeartBeat".equals(action)) {
                    Intent heartBeatIntent = new Intent(context, PushService.class);
                    CommonLog.info(this, "ACTION_HEARTBEAT", "Receive heartbeat action.");
                    heartBeatIntent.setAction(action);
                    startWakefulService(context, heartBeatIntent);
                } else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    CommonLog.debug(this, "CONNECTIVITY_ACTION", "Receive the network change message start ");

                    if(PushContext.getInstance()==null){
                         CommonLog.debug(this, "CONNECTIVITY_ACTION", "PushContext does not initialize!");
                         return;
                     }
                    CommonLog.debug(this, "CONNECTIVITY_ACTION", "Receive the network change message end");
                    // Starts at 0, meaning no network, and changes only if Wi-Fi or mobile is
                    // found connected below.
                    int newStatus = 0;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getNetworkInfo can return null for a network type the device lacks, so each
                    // state is read only when its info exists.
                    NetworkInfo.State wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null ? null : connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();  // wifi
                    NetworkInfo.State mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? null : connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState(); // mobile

                    // Wi-Fi is checked first, so when both networks are connected the status is 2.
                    if (wifi != null && wifi == NetworkInfo.State.CONNECTED) {
                        newStatus = 2;
                        CommonLog.info(this, "STATUS_WIFI", "mStatus is " + status + ",the network has changed to be WIFI");                       

                    } else if(mobile != null && mobile == NetworkInfo.State.CONNECTED){
                        CommonLog.info(this,"STATUS_MOBILE","mStatus is " + status + ",the network has changed to be MOBILE");
                        newStatus = 1;

                    } else {
                        CommonLog.info(this,"STATUS_ERROR","mStatus is " + status + ",the network has changed to be ERROR");
                    }

                    // Only a transition acts. For example, moving from Wi-Fi (2) to mobile (1)
                    // reconnects, while a repeated Wi-Fi broadcast does nothing.
                    if (newStatus != status) {
                        // Losing the network stops heartbeats before the service is asked to
                        // disconnect.
                        if(newStatus == 0) {
                            CommonLog.info(this, "STATUS_ERROR", "No network! Stop the heart beat!!");
                            PushContext.getInstance().cancelHeartbeat();
                            Intent disconnect = new Intent(context, PushService.class);
                            disconnect.setAction("io.rong.push.Disconnect");
                            startWakefulService(context, disconnect);
                        }
                        else if(PushContext.getInstance().needSyncVersion()) {
                            PushContext.getInstance().sendSyncVersionCommand(context);
                        }
                        else {
                            PushContext.getInstance().sendConnectCommand(context, null);
                        }
                        CommonLog.info(this, "The network type has been changed.", "Notify the service to re-connect");
                    } else {
                        CommonLog.info(this, "CONNECTIVITY_ACTION", "The network is same as before, do nothing!!");
                    }

                    // Stored after acting, so the next broadcast compares against this state.
                    status = newStatus;

                }  else if("io.rong.push.check_version".equals(action)) {

                    // Version checks go to CommandService rather than PushService.
                    Intent versionIntent = new Intent(context, CommandService.class);
                    versionIntent.setAction("io.rong.push.check_version");
                    startWakefulService(context, versionIntent);
                } else if(Intent.ACTION_USER_PRESENT.equals(action)
                        || Intent.ACTION_POWER_CONNECTED.equals(action)
                        || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                    CommonLog.info(this, "receive action USER_PRESENT", "USER_PRESENT");
                    // Only the app holding the newest version reconnects; other apps ignore these
                    // events.
                    if(PushContext.getInstance().isNewestVersion()) {
                        CommonLog.info(this, "USER_PRESENT.No push running.reconnect.", "reconnect");
                        PushContext.getInstance().sendConnectCommand(context, null);
                    }

                } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {  
                      
                    // The data string has the form package:<name>, so dropping its first eight
                    // characters leaves the package name.
                    String packageName = intent.getDataString().substring(8);
                    CommonLog.info(this,"ACTION","PACKAGE_REMOVED:"+ packageName);
                    // Only packages known to PushContext trigger a version check; any other
                    // removal is just logged.
                    boolean flag = PushContext.getInstance().containsAppId(packageName);

                    if (flag) 
                    {
                        CommonLog.info(this,"ACTION_PACKAGE_REMOVED","the package removed is rong app, syncVersion");
                        Intent versionIntent = new Intent(context, CommandService.class);
                        versionIntent.setAction("io.rong.push.check_version");
                        startWakefulService(context, versionIntent);
                    }

                }
            }
        }
    }
}

/*
 * Turns each published push message into a broadcast for the app it names. The message content is
 * parsed as JSON into a Bundle by the owning PushHandler. The Bundle's packageName picks the
 * receiving package, and the whole Bundle travels as intent extras sent through the owner's
 * service. When PushContext reports that package as not installed, the server is told first
 * through PushUtils.notifyPackageUninstalled, and the broadcast is still sent afterwards.
 */
package io.rong.push;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import io.rong.common.CommonLog;

import org.json.JSONException;

class MessageArrivedCallback implements MessageListener {
    final PushHandler owner;

    MessageArrivedCallback(PushHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(PublishMessage message) {
        Intent intent = new Intent();
        if (message != null && message.getContent() != null) {
            Log.i("PushService", message.getContent());
            Bundle bundle = null;
            try {
                // Content that cannot be parsed ends handling here, so no broadcast is sent for
                // it.
                bundle = this.owner.jsonToBundle(message.getContent());
            } catch (JSONException e1) {
                System.err.println("Error json string!");
                e1.printStackTrace();
                return;
            }

            Log.i("PushService", "the package name is " + bundle.getString("packageName"));
            intent.setAction("io.rong.push.message");
            String pkgName = bundle.getString("packageName");

            // Without a packageName the message is only logged and dropped.
            if (pkgName == null) {
                CommonLog.info(this, "messageArrived", "packageName is null!!!!");

            } else {
                boolean  isPackageDeleted = PushContext.getInstance().isPackageNotInstalled(pkgName);

                if (isPackageDeleted) {
                    String tId = bundle.getString("tId");
                    String deviceId = PushUtils.getDeviceId3(owner.service);
                    String appKey = bundle.getString("appId");

                    // The uninstall notice goes out only when tId, the device ID and appId are all
                    // present. Failures are printed and swallowed, so the broadcast below is still
                    // sent.
                    if (tId != null && deviceId != null && appKey != null && pkgName != null) {
                        try {
                            PushUtils.notifyPackageUninstalled(tId, deviceId, appKey, pkgName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Restricting the intent to the named package limits delivery of this payload to
                // that package.
                intent.setPackage(bundle.getString("packageName"));

                if (Build.VERSION.SDK_INT >= 12) {
                    intent.setFlags(32);
                }

                // Every key parsed from the JSON is copied into the extras, not only packageName.
                intent.putExtras(bundle);
                this.owner.service.sendBroadcast(intent);
            }

        } else {
            CommonLog.info(this.owner.service, "Received", "the message received from server is null!!!");
        }
    }
}

/*
 * Builds a device identifier from the telephony device id, falling back to the connected Wi-Fi MAC
 * address when that id is empty, and returns it prefixed with "RCV2:".
 */
package io.rong.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceIdHelper {

    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            WifiManager mWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // A missing WifiManager or connection info leaves deviceId unchanged.
            WifiInfo wifiInfo = mWifi == null ? null : mWifi.getConnectionInfo();
            if (wifiInfo != null) {
                deviceId = wifiInfo.getMacAddress();
            }
        }
        // Only a non-empty id is logged, tagged with the Context's class.
        if (!TextUtils.isEmpty(deviceId)) {
            CommonLog.info(context, "DeviceId", deviceId);
        }
        return "RCV2:" + deviceId;
    }

}

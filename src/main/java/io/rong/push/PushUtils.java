/*
 * Helpers for the push service: a stable device identifier, two form-encoded HTTP POSTs to the
 * push server, and a device description string. The server base URL comes from the rong.server
 * system property, with a localhost address as the fallback. Each request builds its own
 * DefaultHttpClient and shuts its connection manager down in a finally block, so no client
 * outlives the call.
 */
package io.rong.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * push utils, provide some functions for push service
 */
public class PushUtils {

    /**
     * Returns an ID prefixed with RCV2:. The telephony device ID is used unless it is empty or one
     * of the two rejected values. In that case a random ID saved as hex under UDID in the
     * Statistics preferences is reused, and it is created only on first need, so the fallback
     * stays the same across calls.
     */
    public static String getDeviceId3(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        SharedPreferences preferences = context.getSharedPreferences("Statistics", 0);
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("000000000000000") || deviceId.equals("000000000000")) {
            deviceId = preferences.getString("UDID", "");
            if (TextUtils.isEmpty(deviceId)) {
                SecureRandom random = new SecureRandom();
                // A 64-bit random BigInteger lies in 0 to 2^64-1, so toString(16) yields up to 16
                // hex digits, or fewer when the leading digits are zero.
                deviceId = (new BigInteger(64, random)).toString(16);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("UDID", deviceId);
                // apply writes to disk asynchronously, but the value is already visible in the
                // in-memory preferences for the next call.
                editor.apply();
            }
        }

        if (deviceId != null) {
            try {
                byte[] bytes = deviceId.getBytes();
                deviceId = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        deviceId = "RCV2:" + deviceId;
        return deviceId;
    }

    /**
     * Posts deviceId to /navipush.json and returns the response body on HTTP 200, or null for any
     * other status. Network failures propagate as IOException.
     */
    public static String fetchNaviPushConfig(String deviceId) throws IOException {
        HttpPost httpPost = new HttpPost(URI.create(System.getProperty("rong.server", "http://localhost:8090") + "/navipush.json"));
        ArrayList params = new ArrayList();
        params.add(new BasicNameValuePair("deviceId", deviceId));

        httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

        httpPost.addHeader("Connection", "close");
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpResponse response = httpClient.execute(httpPost);
            String result = null;
            if (response.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(response.getEntity());
            }

            // Idle connections are closed before returning, and the shutdown in finally runs on
            // both success and failure.
            httpClient.getConnectionManager().closeIdleConnections(0L, TimeUnit.SECONDS);
            return result;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Posts the user ID, device ID, app key and package name to /user/offline.json. The status
     * code is only logged, so a non-200 reply is not reported to the caller, while I/O failures
     * propagate.
     */
    public static void notifyPackageUninstalled(String tId, String deviceId, String appKey, String packageName) throws IOException {
        HttpPost httpPost = new HttpPost(URI.create(System.getProperty("rong.server", "http://localhost:8090") + "/user/offline.json"));
        Log.i("PushUtils", "=====NotifyServerPackageUninstalled=====");
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("userId", tId));
        nvps.add(new BasicNameValuePair("deviceId", deviceId));
        nvps.add(new BasicNameValuePair("App-Key", appKey));
        nvps.add(new BasicNameValuePair("packageName", packageName));

        httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));

        httpPost.addHeader("Connection", "close");
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpResponse response = httpClient.execute(httpPost);

            if (response.getStatusLine().getStatusCode() == 200) {
                Log.i("PushUtils", "NotifyServerPackageUninstalled, return 200! ");
            }

            httpClient.getConnectionManager().closeIdleConnections(0L, TimeUnit.SECONDS);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Builds vendor|model|SDK level|network type|operator. Vendor, model and network type fall
     * back to empty strings, and the network type is empty when there is no active network.
     */
    public static String getPhoneInformation(Context context) {
        TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        String networkType = "";

        if (mConnectivityManager != null && mConnectivityManager.getActiveNetworkInfo() != null) {
            networkType = mConnectivityManager.getActiveNetworkInfo().getTypeName();
        }
        String carrierName = telephoneManager != null ? telephoneManager.getNetworkOperator() : "";
        String vendor = Build.MANUFACTURER;
        String phoneType = Build.MODEL;

        if (vendor == null) {
            vendor = "";
        }
        if (phoneType == null) {
            phoneType = "";
        }

        String phoneInformation = vendor + "|" + phoneType + "|" + Build.VERSION.SDK_INT + "|" + networkType + "|" +
                carrierName;
        // Every hyphen becomes an underscore, so a model named A-1 appears as A_1.
        phoneInformation = phoneInformation.replace("-", "_");
        Log.i("PushUtils", "getPhoneInformation.the phone information is: " + phoneInformation);

        return phoneInformation;
    }
}

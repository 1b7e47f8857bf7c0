/*
 * Plain stand-in for AVOSCloud's SMS code service (an outside sign-in service, not rebuilt):
 * requestSMSCode makes a six-digit code for the phone, writes it to the log and keeps it in memory
 * for the given minutes; verifySMSCodeInBackground checks a code against it and answers the
 * callback on the main thread, with an AVException when the code is wrong, missing or expired.
 */
package com.avos.avoscloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AVOSCloud {

    private static final String TAG = "AVOSCloud";
    private static final int INVALID_PHONE_NUMBER = 1;
    private static final int INVALID_SMS_CODE = 2;
    private static final Random RANDOM = new Random();
    /** Per phone: the code, and the time it expires at. */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, Long> EXPIRIES = new HashMap<>();

    public static void initialize(Context context, String appId, String appKey) {
        Log.i(TAG, "initialize " + appId);
    }

    /** Synchronous, as a real request would be: run it off the main thread. */
    public static void requestSMSCode(String phone, String appName, String operation, int ttlMinutes)
            throws AVException {
        if (phone == null || !phone.matches("\\d+")) {
            throw new AVException(INVALID_PHONE_NUMBER, "invalid phone number: " + phone);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (CODES) {
            CODES.put(phone, code);
            EXPIRIES.put(phone, System.currentTimeMillis() + ttlMinutes * 60000L);
        }
        Log.i(TAG, appName + " " + operation + ": SMS code " + code + " for " + phone
                + ", valid " + ttlMinutes + " min");
    }

    /** A code that verifies is used up. */
    public static void verifySMSCodeInBackground(String code, String phone,
            final AVMobilePhoneVerifyCallback callback) {
        final AVException error;
        synchronized (CODES) {
            if (code != null && code.equals(CODES.get(phone))
                    && System.currentTimeMillis() < EXPIRIES.get(phone)) {
                CODES.remove(phone);
                error = null;
            } else {
                error = new AVException(INVALID_SMS_CODE, "invalid SMS code for " + phone);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.done(error));
    }
}

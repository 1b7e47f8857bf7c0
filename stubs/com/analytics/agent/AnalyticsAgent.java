/*
 * Plain stand-in for the analytics agent this app reports page views to (an outside analytics
 * service, not rebuilt): each call writes one log line and records nothing else.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class AnalyticsAgent {

    static void log(String what) {
        Log.d("AnalyticsAgent", what);
    }

    public static void setEnabled(boolean enabled) {
        log("setEnabled " + enabled);
    }

    public static void setDebugMode(boolean debug) {
        log("setDebugMode " + debug);
    }

    public static void onPageStart(String page) {
        log("onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        log("onPageEnd " + page);
    }

    public static void onPagePause(String page) {
        log("onPagePause " + page);
    }

    public static void onPageDestroy(String page) {
        log("onPageDestroy " + page);
    }

    public static void onKillProcess(Context context) {
        log("onKillProcess");
    }
}

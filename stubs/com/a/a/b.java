/*
 * Plain stand-in for the obfuscated analytics class com.a.a.b that the screens call (an outside
 * analytics service, not rebuilt): a(Context) / b(Context) from onPause / onResume, a(page) /
 * b(page) from onResume / onPause, a(flag) from onCreate. Each call writes one log line, the page
 * and activity calls through the AnalyticsAgent stand-in.
 */
package com.a.a;

import android.content.Context;
import android.util.Log;

import com.analytics.agent.AnalyticsAgent;

public class b {

    public static void a(Context context) {
        AnalyticsAgent.onPagePause(context.getClass().getSimpleName());
    }

    public static void b(Context context) {
        AnalyticsAgent.onPageStart(context.getClass().getSimpleName());
    }

    public static void a(String page) {
        AnalyticsAgent.onPageStart(page);
    }

    public static void b(String page) {
        AnalyticsAgent.onPageEnd(page);
    }

    public static void a(boolean flag) {
        Log.d("AnalyticsAgent", "com.a.a.b.a " + flag);
    }
}

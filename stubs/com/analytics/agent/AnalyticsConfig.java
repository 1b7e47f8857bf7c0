/*
 * Plain stand-in for the analytics agent's settings (an outside analytics service, not rebuilt):
 * writes one log line and records nothing else.
 */
package com.analytics.agent;

public class AnalyticsConfig {

    public static void setEnabled(boolean enabled) {
        AnalyticsAgent.log("AnalyticsConfig.setEnabled " + enabled);
    }
}

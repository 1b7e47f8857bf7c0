/*
 * Stores the package name and Resources of a Context in static fields; both stay null until init
 * is called.
 */
package io.rong.common;

import android.content.Context;
import android.content.res.Resources;

public final class AppInfo {

    public static String packageName;
    public static Resources resources;

    public static void init(Context context) {
        packageName = context.getPackageName();
        resources = context.getResources();
    }

}

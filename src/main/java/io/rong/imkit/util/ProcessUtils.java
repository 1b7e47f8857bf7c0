/*
 * Finds the name of the current process by matching this process's pid against the activity
 * manager's list of running app processes.
 */
package io.rong.imkit.util;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtils {
    /**
     * 获取应用进程名称
     */
    public static String getCurrentProcessName(Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                processName = info.processName;
                break;
            }
        }
        // Stays null when no running process has a matching pid.
        return processName;
    }
}

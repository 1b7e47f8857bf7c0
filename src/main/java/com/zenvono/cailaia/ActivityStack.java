/*
 * Keeps one shared record of open activities in a lazily created single instance, so code can
 * finish one activity, all of a given class, all above the first one pushed, or every one.
 * Activities enter only through pushActivity; the finish methods drop entries, and exitApp
 * finishes everything before ending the process.
 */
package com.zenvono.cailaia;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import com.analytics.agent.AnalyticsAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStack {
    private static Stack<Activity> activities;
    private static ActivityStack instance;

    private ActivityStack() {
        activities = new Stack<Activity>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void exitApp(Context context) {
        try {
            finishAllActivities();
        } catch (Exception e) {
        } finally {
            // Notify analytics before the process is killed
            AnalyticsAgent.onKillProcess(context);
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }

    public void finishActivityOfClass(Class<?> cls) {
        // Iterates a copy because finishActivity removes from the live stack; matching uses exact
        // class equality, so subclasses stay open.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivities() {
        List<Activity> list = new ArrayList<Activity>(activities);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i) != null)
                list.get(i).finish();
        }
        activities.clear();
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // remove drops only the first matching entry and returns false for an untracked
            // activity, which is then not finished.
            if (activities.remove(activity)) {
                activity.finish();
            }
        }
    }

    public void finishAllExceptRoot() {
        int size = activities.size();
        // The guard matters because on an empty stack subList(1, 0) would throw; index 0 holds the
        // first activity pushed, so it is kept.
        if (size >= 1) {
            List<Activity> list = new ArrayList<Activity>(activities.subList(1, size));
            size = list.size();
            for (int i = 0; i < size; i++) {
                Activity activity = list.get(i);
                if (activity != null) {
                    activity.finish();
                    activities.remove(activity);
                }
            }
        }
    }
}

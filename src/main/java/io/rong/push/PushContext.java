/*
 * Keeps a local store of AppVersion records for apps that expose an io.rong.command service,
 * decides whether this app should run the push connection, and schedules push actions as
 * AlarmManager broadcasts to PushReceiver. The constructor records this app's version and computes
 * two hash codes over the stored app ids and version codes. It then schedules a version sync if
 * those hashes no longer match the installed packages. Otherwise it schedules a connect when this
 * app has the newest push version and no other app runs a newer push service. syncPackages binds
 * to each changed package, waits for every binding to finish, prunes stale entries and recomputes
 * the hashes.
 */
package io.rong.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.CommonLog;
import io.rong.imlib.model.AppVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class PushContext extends ContextWrapper {
    /*package*/ static PushContext instance;
    /*package*/ static VersionDbHelper versionStore;

    /*package*/ AppVersion currentVersion;
    /*package*/ AppVersion newestVersion;
    /**
     * Looper of the IPCHandler thread, where SyncUnbindTask runs, so those tasks can count down
     * the latch while syncPackages blocks on a different thread.
     */
    Handler handler;

    /**
     * Hash of the stored app ids, joined in ascending APP_ID order. needSyncVersion compares it
     * with the same hash over installed package names. It stays 0 while the store is empty.
     */
    int    packageValidateCode;
    /**
     * Hash of the stored app version codes, joined in the same order; for codes 3 then 12 the
     * hashed string is "312". needSyncVersion compares it with the installed versionCodes.
     */
    int    versionValidateCode; 

    /**
     * Runs the whole startup decision on the calling thread: it stores this app's version,
     * refreshes the hashes, then schedules either a sync or a connect.
     */
    public PushContext(Context base) {
        super(base);
        // The static store is replaced on every construction, and SyncUnbindTask reaches it
        // through PushContext.versionStore.
        versionStore = new VersionDbHelper(this);
        // The thread must be started before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        HandlerThread thread = new HandlerThread("IPCHandler");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        Log.d("PushContext", "init");
        try {
            // This app's version is stored before refreshVersions so the hashes and newestVersion
            // include it. If the package lookup fails, currentVersion stays null and
            // isNewestVersion returns false.
            currentVersion = new AppVersion(base);
            versionStore.insertOrReplace(currentVersion);
        } catch (PackageManager.NameNotFoundException e1) {
            CommonLog.warn(this, "init", e1);
        }
        refreshVersions();
        // A hash mismatch means the store is out of date, so a sync is scheduled instead of a
        // connect.
        if (needSyncVersion())
        {
            sendSyncVersionCommand(this);
        }
        else
        {
            // A connect is considered only when this app's push version is at least the stored
            // newest one and the network is connected.
            if (isNewestVersion() && isNetworkConnected())
            {
                // Null means no foreign PushService is running, or its unknown process was just
                // killed. Otherwise a connect happens only for a strictly higher push version
                // code: 5 over 4 connects, 5 against 5 does not.
                AppVersion version = findRunningPushVersion();
                if (version == null) {
                    sendConnectCommand(this, null);
                } else {
                    if (getCurrentVersion().getPushVersionCode() > version.getPushVersionCode()) {
                        sendConnectCommand(this, null);
                    }
                }
            }
        }
    }

    /**
     * Returns null until init has been called.
     */
    public static PushContext getInstance() {
        return instance;
    }

    /**
     * Each call builds a new instance and repeats every constructor step, including the alarm
     * scheduling.
     */
    public static void init(Context base) {
        instance = new PushContext(base);
    }

    /**
     * Recomputes both validate codes and newestVersion from the store. An empty store or a failed
     * first query leaves all three unchanged.
     */
    private void refreshVersions()
    {
        List<AppVersion> versions = null;
        try {
            versions = versionStore.queryVersionsOrdered(new String[]{"APP_ID"}, "ASC");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        if (versions != null && versions.size() != 0) {

            StringBuilder sb_app_id = new StringBuilder();
            StringBuilder sb_version_code = new StringBuilder();

            Log.i("PushContext", "version size is:" + versions.size() + "the first version name:" + versions.get(0).getAppId().toString());
            for (AppVersion version : versions) {
                Log.i("PushContext", "version======");
                CommonLog.debug(this, "initValidateCode", "appId is:" + version.getAppId() + " app version code:" + version.getAppVersionCode());
                sb_app_id.append(version.getAppId());
                sb_version_code.append(version.getAppVersionCode());
            }
            // For example, stored ids "x" then "y" form the string "xy", and its String.hashCode
            // becomes packageValidateCode.
            packageValidateCode = sb_app_id.toString().hashCode();

            CommonLog.debug(this, "initValidateCode", "mPackageValidateCode is:" + packageValidateCode);
            versionValidateCode = sb_version_code.toString().hashCode();

            String[] params = {"PUSH_VERSION_CODE", "SDKVERSION_CODE", "APP_ID"};
            // Sorted descending by push version, then SDK version, then app id, so the first row
            // has the highest push version code.
            List<AppVersion> versions1 = versionStore.queryVersionsOrdered(params, "DESC");
            if (versions1 != null && versions1.size() != 0) {
                newestVersion = versions1.get(0);
            }
            Log.i("PushContext", "mNewestVersion:" + newestVersion.getAppId().toString());
        }
    }

    /**
     * Schedules one HeartBeat broadcast to PushReceiver, interval ms from now on the
     * elapsed-realtime clock. Cancelling the matching PendingIntent first keeps only the latest
     * heartbeat pending. ELAPSED_REALTIME does not wake the device, so the alarm fires once the
     * device is awake.
     */
    public void startNextHeartbeat(long interval){
        Intent intent = new Intent(this, PushReceiver.class);
        CommonLog.info(this, "PushContext", "startNextHeartbeat");
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        intent.setAction("io.rong.push.HeartBeat");
        // Request code 0, the same component and the same action make this PendingIntent match the
        // one that cancelHeartbeat cancels.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
        am.cancel(pi);
        am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, pi);
    }

    /**
     * Schedules a Connect broadcast to PushReceiver after a random delay and replaces any pending
     * one; context supplies the alarm service and owns the PendingIntent.
     */
    public void sendConnectCommand(Context context, String targetPackage) {
        Intent intent = new Intent(this, PushReceiver.class);
        intent.setAction("io.rong.push.Connect");
        // An empty or null targetPackage leaves the package unset; any other value limits the
        // intent to getPackageName().
        intent.setPackage(TextUtils.isEmpty(targetPackage) ? null : getPackageName());
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        am.cancel(pi);
        // The delay is nextInt(50)*100, so it ranges from 0 to 4900 ms in 100 ms steps; a draw of
        // 37 gives 3700 ms.
        int interval = new Random().nextInt(50) * 100;
        am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, pi);
        CommonLog.info(this, "sendConnectCommand", "" + interval);
    }

    /**
     * Saves the navigation ip and time in the private rc_navigation_info preferences, which
     * getNavigationIp and getNavigationTime read back. commit writes synchronously.
     */
    public void saveNavigation(String ip, long time) {
        SharedPreferences pref = getSharedPreferences("rc_navigation_info", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("navigation_ip_value", ip);
        editor.putLong("navigation_time", time);
        editor.commit();
    }

    /**
     * Scans every installed package and returns true only when none has exactly pkgName.
     */
    public boolean isPackageNotInstalled(String pkgName) {
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfos) {
            if (packageInfo.packageName.equals(pkgName)) {
                return false;
            }
        }
        return true;
    }

    public int getPackageValidateCode() {
        return this.packageValidateCode;
    }

    /**
     * Uses the same random 0–4900 ms scheduling as sendConnectCommand but with the check_version
     * action. Because the action differs, this PendingIntent does not replace a pending Connect.
     */
    public void sendSyncVersionCommand(Context context) {
        Intent intent = new Intent(this, PushReceiver.class);
        intent.setAction("io.rong.push.check_version");
        intent.setPackage(getPackageName());
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        am.cancel(pi);
        int interval = new Random().nextInt(50) * 100;
        am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, pi);
        CommonLog.info(this, "sendSyncVersionCommand", "" + interval);
    }

    /**
     * Queries the whole store on each call and matches ids with equals.
     */
    public boolean containsAppId(String appId)
    {
        List<AppVersion> versions = null; 
        versions = versionStore.queryAllVersions();
        for (AppVersion appVersion : versions)
        {
            if (appVersion.getAppId().equals(appId))
            {
                return true;
            }
        }
        return false;
    }

    public int getVersionValidateCode() {
        return versionValidateCode;
    }

    /**
     * Rebuilds the same intent as startNextHeartbeat so the PendingIntent matches and the pending
     * heartbeat alarm is removed.
     */
    public void cancelHeartbeat(){
        Intent intent = new Intent(this, PushReceiver.class);
        CommonLog.info(this, "Heartbeat", "cancel");
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        intent.setAction("io.rong.push.HeartBeat");
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
        am.cancel(pi);
    }

    public void syncPackages() {
        // ServiceConnection callbacks arrive on the main thread. Waiting on the latch there would
        // block the very callbacks that release it.
        if (Thread.currentThread().equals(getMainLooper().getThread())) {
            throw new RuntimeException("CheckEnv Cannot Run at mainThread");
        }
        List<AppVersion> infoList = versionStore.queryAllVersions();

        // Keyed by app id. Entries found installed are removed in the loop below, so whatever
        // remains afterwards is stale and gets deleted.
        Map<String, AppVersion> appIdList = new HashMap<String, AppVersion>();
        for (AppVersion appVersion : infoList) {
            appIdList.put(appVersion.getAppId(), appVersion);
        }
        List<ApplicationInfo> list = new ArrayList<ApplicationInfo>();
        PackageManager manager = getPackageManager();

        Intent intent = new Intent("io.rong.command");
        List<ResolveInfo> packageNames = manager.queryIntentServices(intent, PackageManager.GET_RESOLVED_FILTER);
        for (ResolveInfo info : packageNames) {
            try {
                PackageInfo packageInfo;
                ApplicationInfo appInfo = manager.getApplicationInfo(info.serviceInfo.packageName, PackageManager.GET_META_DATA);
                packageInfo = manager.getPackageInfo(info.serviceInfo.packageName, 0);
                // A package is queued for binding when it is not stored yet or its installed
                // versionCode is higher. Stored 3 with installed 4 is queued; stored 4 with
                // installed 4 is not.
                if (appIdList.containsKey(appInfo.packageName)) {
                    if (appIdList.get(appInfo.packageName).getAppVersionCode() < packageInfo.versionCode) {
                        list.add(appInfo);
                    }
                    appIdList.remove(appInfo.packageName);
                } else {
                    list.add(appInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            CommonLog.debug(this, "Push_Sync", info.serviceInfo.packageName);
        }

        Log.i("PushContext", "size is:" + list.size());
        if (list.size() > 0) {
            // Holds one count per package; each connection's SyncUnbindTask, or a failed bind,
            // counts down once.
            CountDownLatch countDownLatch = new CountDownLatch(list.size());

            for (ApplicationInfo info : list) {
                CommonLog.debug(this, "SYNC-BIND", info.packageName);
                Intent sync = new Intent("io.rong.command");
                sync.setPackage(info.packageName);
                try {
                    // When bindService returns false, no connection callback will follow, so the
                    // count is released here. A SecurityException is handled the same way.
                    if (!bindService(sync, new SyncServiceConnection(this, info.packageName, countDownLatch), BIND_AUTO_CREATE)) {
                        countDownLatch.countDown();
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                    countDownLatch.countDown();
                }
            }

            try {
                // Blocks until every queued package has counted down once. An interrupt ends the
                // wait early and execution continues.
                if (countDownLatch.getCount() > 0) {
                    countDownLatch.await();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        Log.i("PushContext", "size is:" + appIdList.size());
        // Deletes stored entries for packages that no longer expose the command service.
        if (appIdList.size() > 0) {
            for (AppVersion info : appIdList.values()) {
                versionStore.deleteVersion(info);
            }
        }
        // Recomputes the hashes and newestVersion so needSyncVersion sees the updated store.
        refreshVersions();
    }

    public AppVersion getNewestVersion() {
        return newestVersion;
    }

    /**
     * Returns true when this app's push version code is at least the stored newest one, for
     * example 5 against 5 or 4. Returns false when currentVersion is null.
     */
    public boolean isNewestVersion() {
        if (currentVersion != null) {
            if (currentVersion.getPushVersionCode() >= newestVersion.getPushVersionCode()) {
                CommonLog.info(this, "isNewestVersion", "return true.");
                return true;
            } else {
                CommonLog.info(this, "isNewestVersion", "return false.");
                return false;
            }
        }
        return false;
    }

    public AppVersion getCurrentVersion() {
        return currentVersion;
    }

    /**
     * Looks for a PushService running in another package and returns that package's stored
     * version, or null when none is found.
     */
    public AppVersion findRunningPushVersion() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Skips this app's own PushService. Only the first foreign match is examined, because
            // the method returns there.
            if (info.service.getPackageName().equals(getPackageName()))
                continue;
            if (info.service.getClassName().equals(PushService.class.getName())) {
                CommonLog.info(this, "RUNNING_PUSH", info.service.getClassName() + ":" + info.service.getPackageName());
                AppVersion version = versionStore.queryVersion("APP_ID", info.service.getPackageName());
                // A running PushService whose package is not in the store has its process killed,
                // and null is returned as though none were running.
                if (version == null) {
                    CommonLog.error(this, "RUNNING_PUSH", "Error case. Stop the running service !!!!");
                    android.os.Process.killProcess(info.pid);
                }
                return version;
            }
        }
        return null;
    }

    /**
     * Returns true whenever an active network exists, even one not yet connected;
     * isNetworkConnected is the stricter check.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            return  false;
        }
        return  true;
    }

    /**
     * Rebuilds both hash codes from the installed packages that expose the io.rong.command service
     * and compares them with the stored ones. Any difference means the store needs a sync.
     */
    public boolean needSyncVersion()
    {
        PackageManager manager = getPackageManager();
        Intent intent = new Intent("io.rong.command");
        List<ResolveInfo> packageNames = manager.queryIntentServices(intent, PackageManager.GET_RESOLVED_FILTER);
        // Sorts by package name to line up with the ascending APP_ID order refreshVersions uses
        // for the stored hash.
        Collections.sort(packageNames, new PackageNameComparator(this));
        StringBuilder sb = new StringBuilder();
        for (ResolveInfo info : packageNames) {
            sb.append(info.serviceInfo.packageName);
        }
        Log.d("validateNeedSyncVersion", "getPackageValidateCode is:" + getPackageValidateCode() + "current package code in system:" + sb.toString().hashCode());
        // If packages a and b are installed but only a is stored, the strings are "ab" and "a".
        // Their hashes differ, so true is returned before version codes are checked.
        if (getPackageValidateCode() != sb.toString().hashCode())
        {
            return true;
        }
        sb = new StringBuilder();
        for (ResolveInfo info : packageNames) {
            try {
                PackageInfo packageInfo;
                ApplicationInfo appInfo = manager.getApplicationInfo(info.serviceInfo.packageName, PackageManager.GET_META_DATA);
                packageInfo = manager.getPackageInfo(info.serviceInfo.packageName, 0);
                // A package that disappears between the query and this lookup is skipped, so its
                // code is absent from the string.
                sb.append(packageInfo.versionCode);
            }catch (PackageManager.NameNotFoundException exception)
            {
                exception.printStackTrace();
            }
        }
        Log.d("validateNeedSyncVersion", "getVersionValidateCode is:" + getVersionValidateCode() + "current version code in system:" + sb.toString().hashCode());
        if(getVersionValidateCode() != sb.toString().hashCode())
        {
            return  true;
        }
        return false;
    }

    /**
     * Returns true only when an active network exists and reports both isConnected and state
     * CONNECTED.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getNavigationIp() {
        SharedPreferences pref = getSharedPreferences("rc_navigation_info", MODE_PRIVATE);
        return pref.getString("navigation_ip_value", "");
    }

    public long getNavigationTime() {
        SharedPreferences pref = getSharedPreferences("rc_navigation_info", MODE_PRIVATE);
        // Returns -1 when no time has been saved.
        return pref.getLong("navigation_time", -1);
    }
}

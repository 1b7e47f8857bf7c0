/*
 * Keeps the app's login and first-run state in a private SharedPreferences file named
 * "preference", reached through one shared instance. Each setter opens an editor, writes one key
 * and calls commit(), which writes to disk before returning, and each getter reads its key with a
 * fixed default. reset() writes those same defaults back for the login keys and the run flag, and
 * leaves the version name as it is.
 */
package com.zenvono.cailaia.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvono.cailaia.util.AppUtils;

public class AppPrefs {
    private Context context;
    private SharedPreferences prefs;
    public static AppPrefs instance = null;

    /**
     * A null context leaves prefs unset, so the first call to getInstance needs a real context,
     * because every later getter and setter reads through prefs.
     */
    private AppPrefs(Context context) {
        if (context != null) {
            this.context = context;
            // 获取设置文件
            prefs = this.context.getSharedPreferences("preference", Context.MODE_PRIVATE);
        }
    }

    /**
     * Uses double-checked creation, so only the context from the first call is kept and contexts
     * passed later are ignored.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs(context);
                }
            }
        }

        return instance;
    }

    /**
     * 判断程序是否运行过
     */
    public int getIsUsed() {
        return prefs.getInt("IsUsed", 0);
    }

    /**
     * 设置程序运行标记
     */
    public void setIsUsed(int isUsed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("IsUsed", isUsed);
        editor.commit();
    }

    // 存储用户凭证
    public void setUserToken(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("UserToken", token);
        editor.commit();
    }

    public String getUserToken() {
        return prefs.getString("UserToken", "");
    }

    /**
     * 设置认证类型
     */
    public void setAuthType(int authtype) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("AuthType", authtype);
        editor.commit();
    }

    /**
     * 保存当前登录用户ID
     */
    public void setUid(String uid) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("uid", uid);
        editor.commit();
    }

    /**
     * 获取当前登录用户ID
     */
    public String getUid() {
        return prefs.getString("uid", "");
    }

    /**
     * 设置App版本名称
     */
    public void setVersionName(String versionName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("version_name", versionName);
        editor.commit();
    }

    /**
     * 获取认证类型
     */
    public int getAuthType() {
        // 99 is also the value reset() writes back, so a reset store and a never-written one read
        // the same.
        return prefs.getInt("AuthType", 99);
    }


    // 存IM的用户凭证,默认为空字符串
    public void setImToken(String imToken) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("IMToken", imToken);
        editor.commit();
    }

    /**
     * 获取当前版本名称
     */
    public String getVersionName() {
        return prefs.getString("version_name", "");
    }

    // 得到IM的用户凭证
    public String getImToken() {
        return prefs.getString("IMToken", "");
    }


    public boolean hasImToken() {
        return !AppUtils.isNullOrEmptyOrNullString(getImToken());
    }
    /*
    重置数据
     */
    public void reset() {
        // The values written here match the getter defaults, so after a reset getUid() returns ""
        // and getAuthType() returns 99.
        setUid("");
        setUserToken("");
        setImToken("");
        setIsUsed(0);
        setAuthType(99);
    }

}

/*
 * Holds one app's version codes and carries them across processes as a Parcelable. The context
 * constructor fills them from the package manager and from the SDK and push constants. The parcel
 * form writes the five fields in a fixed order, and the Creator reads them back in that same
 * order. appKey starts empty and is changed only through its setter.
 */
package io.rong.imlib.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.VersionInfo;
import io.rong.push.PushConstants;

/**
 * The versions one app on the device carries: its own version code, the SDK's and the push
 * service's. The app id is the app's package name.
 */
public class AppVersion implements Parcelable {
    private String appId;
    /**
     * Starts as an empty string rather than null; neither constructor changes it.
     */
    private String appKey = "";
    private int appVersionCode;
    private int sdkVersionCode;
    private int pushVersionCode;

    /**
     * Used by CREATOR, which then fills every field from the parcel.
     */
    public AppVersion() {
    }

    /**
     * The versions of the app the context belongs to.
     */
    public AppVersion(Context context) throws PackageManager.NameNotFoundException {
        appId = context.getPackageName();
        // Flags 0 asks only for basic package info; an unknown package throws
        // NameNotFoundException out of the constructor, leaving no object.
        appVersionCode = context.getPackageManager().getPackageInfo(appId, 0).versionCode;
        sdkVersionCode = VersionInfo.versionCode;
        pushVersionCode = PushConstants.configInt;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Returns the same value as getAppId, since the app id is the package name.
     */
    public String getPackageName() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    public void setSdkVersionCode(int sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public int getPushVersionCode() {
        return pushVersionCode;
    }

    public void setPushVersionCode(int pushVersionCode) {
        this.pushVersionCode = pushVersionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is appId, appKey, appVersionCode, sdkVersionCode, pushVersionCode;
        // createFromParcel reads in this order, so adding a field means changing both.
        dest.writeString(appId);
        dest.writeString(appKey);
        dest.writeInt(appVersionCode);
        dest.writeInt(sdkVersionCode);
        dest.writeInt(pushVersionCode);
    }

    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel source) {
            // The empty constructor's default appKey is overwritten here, so a null appKey written
            // on the other side arrives as null, not empty.
            AppVersion version = new AppVersion();
            version.appId = source.readString();
            version.appKey = source.readString();
            version.appVersionCode = source.readInt();
            version.sdkVersionCode = source.readInt();
            version.pushVersionCode = source.readInt();
            return version;
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };
}

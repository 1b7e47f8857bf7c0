/*
 * Starts process-wide services and fills shared static fields when the app launches. onCreate
 * stores the instance and reads the login and IM setup flags from AppPrefs. It then records the
 * device id, application context and screen size, and initializes the image loader, AVOSCloud,
 * AppHelper, the WeChat API and RongIM. clearUserData wipes the stored preferences and stock cache
 * and clears both flags; it relies on appContext, which onCreate sets.
 */
package com.zenvono.cailaia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.analytics.agent.AnalyticsAgent;
import com.analytics.agent.AnalyticsConfig;
import com.avos.avoscloud.AVOSCloud;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.api.WechatConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.util.AppHelper;
import com.zenvono.cailaia.util.AppUtils;

import io.rong.imkit.RongIM;

public class CLAApplication extends Application {
    /**
     * Assigned in onCreate; getInstance builds a new object only when called before that.
     */
    public static CLAApplication instance;

    private String pendingUrl = "";
    public static Context appContext;
    public static String deviceId;
    public static int screenHeight;
    public static int screenWidth;
    public static IWXAPI wxApi;
    public static int sessionCount = 1;
    public static int pendingCount = 0;
    public static int failCount = 0;
    public static boolean isDebugMode = false;
    public static String currentUserId = "";
    public static String currentToken = "";
    public static int networkType = -1;
    public static String lastMessage = "";
    public static boolean loggedIn = false;
    public static boolean isSetupComplete = false;
    public static boolean isPushEnabled = false;
    public static boolean isLocationReady = false;
    public static String channelId = "";
    public static boolean isWeChatInstalled = false;
    public static int cityId = -1;
    public static String defaultCity = "上海市";
    public static Activity topActivity = null;

    public static synchronized CLAApplication getInstance() {
        if (instance == null) {
            instance = new CLAApplication();
        }

        return instance;
    }

    /**
     * 初始化UIL setting
     */
    public static void initImageLoader(Context context) {
        // Loader threads run at priority NORM_PRIORITY - 2 (3). LIFO order serves the newest
        // request first. The LRU memory cache is capped at 2 * 1024 * 1024 = 2097152 bytes, and
        // disc files are named by MD5.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }

    private void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        // The DisplayMetrics built above is replaced by the one from Resources, which holds the
        // real screen size.
        dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * The order of these resets does not matter, but both flags must be cleared so code checking
     * them treats the user as logged out.
     */
    public void clearUserData() {
        AppPrefs.getInstance(appContext).reset();
        SelfStockCache.getInstance(appContext).reset();
        CLAApplication.loggedIn = false;
        CLAApplication.isSetupComplete = false;
    }

    public void onCreate() {
        super.onCreate();
        // The static instance is set first, so anything reached during the rest of startup can
        // already use it.
        instance = this;
        if (!ApiConfig.isDevHost()) {
            AnalyticsAgent.setEnabled(true);
        }
        String token = AppPrefs.getInstance(this).getUserToken();
        // A stored token sets loggedIn to true; without one, the flag keeps its current value.
        if (!AppUtils.isNullOrEmptyOrNullString(token)) {
            CLAApplication.loggedIn = true;
        }
        // Unlike loggedIn, this flag is always overwritten, from whether an IM token is stored.
        CLAApplication.isSetupComplete = AppPrefs.getInstance(this).hasImToken();
        AnalyticsConfig.setEnabled(true);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // The id comes from TelephonyManager.getDeviceId.
        CLAApplication.deviceId = tm.getDeviceId();
        // appContext must be set before initImageLoader below, which receives it as its context.
        CLAApplication.appContext = getApplicationContext();
        initScreenMetrics();
        initImageLoader(appContext);
        AVOSCloud.initialize(this, "YOUR_AVOS_APP_ID",
                "YOUR_AVOS_APP_KEY");
        AppHelper.getInstance().init(getApplicationContext());
        wxApi = WXAPIFactory.createWXAPI(this, WechatConfig.appId, false);
        // The same WechatConfig.appId is used to create the API and to register the app with it.
        wxApi.registerApp(WechatConfig.appId);
        RongIM.init(this);
    }

    public void onLowMemory() {
        super.onLowMemory();
        // On a low-memory callback a garbage collection is requested; the JVM may ignore it.
        System.gc();
    }
}

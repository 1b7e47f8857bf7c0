/*
 * Reports whether the network is usable by passing the check to AppUtils.isNetworkConnected.
 */
package com.zenvono.cailaia.util;

import android.content.Context;

/**
 * 网络状态工具类
 */
public class NetworkUtil {

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkConnected(context);
    }
}

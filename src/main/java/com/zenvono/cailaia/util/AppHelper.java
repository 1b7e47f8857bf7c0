/*
 * Keeps one instance, created when the class loads; init stores the given context and replaces any
 * earlier one.
 */
package com.zenvono.cailaia.util;

import android.content.Context;

/**
 * 应用全局帮助类，由CLAApplication初始化
 */
public class AppHelper {

    private static final AppHelper instance = new AppHelper();
    private Context context;

    public static AppHelper getInstance() {
        return instance;
    }

    /**
     * 保存应用Context
     */
    public void init(Context context) {
        this.context = context;
    }
}

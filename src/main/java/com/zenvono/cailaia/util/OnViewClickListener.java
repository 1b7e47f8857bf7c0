package com.zenvono.cailaia.util;

import android.view.View;

/**
 * 处理View点击事件监听
 */
public interface OnViewClickListener {
    /**
    * 点击View
    * */
    void onViewClick(View view);
}

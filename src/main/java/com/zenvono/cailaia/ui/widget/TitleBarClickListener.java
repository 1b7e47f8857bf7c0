/*
 * Callbacks for clicks on a title bar's left button, right button and title.
 */
package com.zenvono.cailaia.ui.widget;

import android.view.View;

/**
 * @Description 顶部工具栏点击监听器
 */
public interface TitleBarClickListener {
    public void onLeftClick(View v);
    public void onRightClick(View v);
    public void onTitleClick(View v);
}

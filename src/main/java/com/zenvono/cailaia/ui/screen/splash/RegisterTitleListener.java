/*
 * Title-bar handler for RegisterActivity: the left button finishes the screen without setting a
 * result, and right and title taps are ignored.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * 注册title操作
 */
class RegisterTitleListener implements TitleBarClickListener {

	final RegisterActivity activity;

    RegisterTitleListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }
}

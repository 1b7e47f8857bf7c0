/*
 * Title-bar handler for LoginActivity: the left button finishes the activity with result code 1,
 * and right and title taps do nothing.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * 登录title操作
 */
class LoginTitleListener implements TitleBarClickListener {

    final LoginActivity activity;

    LoginTitleListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.setResult(1);
        activity.finish();
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }
}

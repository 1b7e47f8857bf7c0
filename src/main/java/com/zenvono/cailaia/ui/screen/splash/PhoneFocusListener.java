/*
 * When LoginActivity's phone field loses focus, checks the trimmed text as a phone number and
 * either hides the clear button and shows the format error, or shows the clear button and hides
 * the error.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.view.View;

import com.zenvono.cailaia.util.StringUtils;

/**
 * 手机号输入框失去焦点时校验格式
 */
class PhoneFocusListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    PhoneFocusListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus changes nothing; only leaving the field runs the check.
        if (!hasFocus) {
            if (!StringUtils.isPhoneNumber(this.activity.phoneInput.getText().toString().trim())) {
                this.activity.clearPhoneButton.setVisibility(View.INVISIBLE);
                this.activity.showPhoneError("手机号格式错误");
            } else {
                this.activity.clearPhoneButton.setVisibility(View.VISIBLE);
                this.activity.hidePhoneError();
            }
        }
    }

}

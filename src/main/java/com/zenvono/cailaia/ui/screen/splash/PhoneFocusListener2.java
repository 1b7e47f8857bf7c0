/*
 * Checks registration fields when they lose focus. Leaving the phone field shows a format error
 * unless the trimmed text passes StringUtils.isPhoneNumber, in which case the error is hidden.
 * Leaving the code field passes its untrimmed text to checkCode.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.view.View;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.util.StringUtils;

class PhoneFocusListener2 implements View.OnFocusChangeListener {

  final RegisterActivity activity;

  PhoneFocusListener2(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    switch (v.getId()) {
      case R.id.phone_edit:
        // Only losing focus triggers a check; gaining focus just returns.
        if (!hasFocus) {
          if (!StringUtils.isPhoneNumber(this.activity.phoneEdit.getText().toString().trim())) {
            this.activity.showError("手机号格式错误");
            return;
          } else {
            this.activity.hideErrorShowStatus();
            return;
          }
        }
        return;
      case R.id.msgcode_edit:
        if (!hasFocus) {
          // checkCode shows its own error under the code field.
          this.activity.checkCode(this.activity.codeEdit.getText().toString());
        }
        return;
      default:
        return;
    }
  }
}

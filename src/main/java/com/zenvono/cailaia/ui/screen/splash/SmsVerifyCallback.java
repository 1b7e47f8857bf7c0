/*
 * Receives the result of an AVOSCloud phone-code verification and reports it through the shared
 * BaseActivity handler: message 1 when no exception is passed, message 5 when one is.
 */
package com.zenvono.cailaia.ui.screen.splash;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.util.Logger;

class SmsVerifyCallback extends AVMobilePhoneVerifyCallback {

  final RegisterActivity activity;

  SmsVerifyCallback(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void done(AVException e) {
    if (e == null) {
      Logger.log("RegisterActivitye" + e, 0);
      BaseActivity.mBhandler.sendEmptyMessage(1);
      return;
    }
    Logger.log("RegisterActivitye" + e, 0);
    e.printStackTrace();
    BaseActivity.mBhandler.sendEmptyMessage(5);
  }
}

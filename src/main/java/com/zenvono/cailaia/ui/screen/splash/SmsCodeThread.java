/*
 * Background thread that asks AVOSCloud to send a verification SMS to the activity's phone number,
 * keeping the request off the thread that starts it. When the send throws it posts message 4 on
 * the shared BaseActivity handler; without a network it only shows a toast.
 */
package com.zenvono.cailaia.ui.screen.splash;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.NetworkUtil;

class SmsCodeThread extends Thread {

  final RegisterActivity activity;

  SmsCodeThread(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    super.run();
    if (NetworkUtil.isNetworkAvailable(this.activity)) {
      try {
        Logger.log("requestCode phoneNum: " + this.activity.phone, 0);
        AVOSCloud.requestSMSCode(this.activity.phone, "财来啊", "注册", 10);
        Logger.log("RegisterActivity 短信已发送", 0);
      } catch (AVException e) {
        e.printStackTrace();
        Logger.log("RegisterActivity短信发送失败 code" + e.getCode(), 0);
        // A successful send posts no message, so message 4 is the only signal this thread gives.
        BaseActivity.mBhandler.sendEmptyMessage(4);
        return;
      }
    } else {
      this.activity.showShortToast(R.string.network_is_not_available);
    }
  }
}

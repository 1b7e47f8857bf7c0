/*
 * Splash screen handler: message 1 runs the activity's network check again, and any other message
 * is ignored.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {

  final SplashActivity activity;

  SplashHandler(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        this.activity.checkNetwork();
        return;
      default:
        return;
    }
  }
}

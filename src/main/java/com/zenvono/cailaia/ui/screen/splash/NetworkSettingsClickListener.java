/*
 * Click handler for a splash dialog button that acts on an action code fixed when it is built.
 * Action 1 closes the dialog, opens the wireless settings screen and schedules message 1 on the
 * activity's handler after 7 seconds. Actions 3 and 4 both call openDownload. Any other code only
 * closes the dialog.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

class NetworkSettingsClickListener implements View.OnClickListener {
  final SplashActivity activity;

  final int action;
  final Dialog dialog;
  NetworkSettingsClickListener(SplashActivity activity, int action, Dialog dialog) {
    this.activity = activity;
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    switch (this.action) {
      case 1:
        this.dialog.cancel();
        // older platforms have no settings action, so the settings screen is opened by class name
        if (Build.VERSION.SDK_INT > 10) {
          intent = new Intent("android.settings.WIRELESS_SETTINGS");
        } else {
          intent = new Intent();
          intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
        }
        this.activity.mContext.startActivity(intent);
        this.activity.handler.sendEmptyMessageDelayed(1, 7000L);
        return;
      // Cases 3 and 4 leave the dialog open.
      case 3:
        this.activity.openDownload();
        return;
      case 4:
        this.activity.openDownload();
        return;
      default:
        this.dialog.cancel();
        return;
    }
  }
}

/*
 * Handles a splash dialog button by first cancelling the dialog, then acting on the code given at
 * construction. Code 1 schedules message 1 on the activity's handler after 4 seconds, 3 moves on
 * through enterNext, and 4 finishes the activity and exits the app. Other codes do nothing.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.app.Dialog;
import android.view.View;

import com.zenvono.cailaia.ActivityStack;

class SplashDialogClickListener implements View.OnClickListener {

  final SplashActivity activity;
  final int action;
  final Dialog dialog;

  SplashDialogClickListener(SplashActivity activity, Dialog dialog, int action) {
    this.activity = activity;
    this.dialog = dialog;
    this.action = action;
  }

  @Override
  public void onClick(View v) {
    this.dialog.cancel();
    switch (this.action) {
      case 1:
        this.activity.handler.sendEmptyMessageDelayed(1, 4000L);
        return;
      case 3:
        this.activity.enterNext();
        return;
      case 4:
        this.activity.finish();
        ActivityStack.getInstance().exitApp(this.activity.mContext);
        return;
      default:
        return;
    }
  }
}

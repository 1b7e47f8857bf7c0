package com.zenvono.cailaia.ui.screen.splash;

import com.zenvono.cailaia.ui.screen.BaseActivity;

class CountdownThread extends Thread {

  final RegisterActivity activity;

  CountdownThread(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    super.run();
    // Each tick adds 1000 ms and posts message 2 after the sleep. The loop ends once countdown
    // exceeds COUNTDOWN_MS.
    while (this.activity.countdown <= RegisterActivity.COUNTDOWN_MS) {
      try {
        this.activity.countdown += 1000;
        Thread.sleep(1000L);
        BaseActivity.mBhandler.sendEmptyMessage(2);
      } catch (InterruptedException e) {
        e.printStackTrace();
        Thread.interrupted();
      }
    }
  }
}

/*
 * Starts the activity's network check once the splash animation ends; the start and repeat
 * callbacks do nothing.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {

  final SplashActivity activity;

  SplashAnimationListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    this.activity.checkNetwork();
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationStart(Animation animation) {}
}

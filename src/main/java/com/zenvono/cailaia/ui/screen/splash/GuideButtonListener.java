/*
 * On the guide button click, increments the stored use counter that SplashActivity also reads as
 * its launch count, closes the activities held by ActivityStack and starts the main screen.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.view.View;

import com.zenvono.cailaia.ActivityStack;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.screen.MainAc;

class GuideButtonListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideButtonListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public void onClick(View v) {
        int i = AppPrefs.getInstance(activity).getIsUsed();
        i++;
        AppPrefs.getInstance(activity).setIsUsed(i);
        ActivityStack.getInstance().finishAllActivities();
        MainAc.start(activity.mContext);
    }
}

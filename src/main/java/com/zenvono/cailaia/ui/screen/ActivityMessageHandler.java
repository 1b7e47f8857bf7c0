/*
 * Handles messages for a BaseActivity on the thread that created it. A message with what 0 turns
 * the activity's mView back on unless the window is finished; any other what is only logged.
 */
package com.zenvono.cailaia.ui.screen;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ListView;

import com.zenvono.cailaia.util.Logger;

class ActivityMessageHandler extends Handler {
    private final BaseActivity activity;

    ActivityMessageHandler(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (false == activity.isWindowFinished) {
                    // Buttons and ListViews are turned back on with setEnabled; any other view
                    // only gets setClickable(true).
                    if (activity.mView instanceof Button || activity.mView instanceof ListView) {
                        activity.mView.setEnabled(true);
                    } else {
                        activity.mView.setClickable(true);
                    }
                    activity.acHandler.removeMessages(0);
                }
                break;
            default:
                Logger.log("BaseActivity acHandler msg unknown", 0);
                break;
        }
    }
}

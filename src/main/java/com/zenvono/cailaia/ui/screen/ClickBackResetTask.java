/*
 * Runnable that sets the activity's clickKeycodeBackNum back to 0 each time it runs.
 */
package com.zenvono.cailaia.ui.screen;

class ClickBackResetTask implements Runnable {
    private final BaseActivity activity;

    ClickBackResetTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.clickKeycodeBackNum = 0;
    }
}

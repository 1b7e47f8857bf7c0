/*
 * Handler that, on any message, turns off index mode on its KLineControl and reports index -1 to
 * that control's touch listener.
 */
package com.zenvono.cailaia.ui.widget;

import android.os.Handler;
import android.os.Message;

class KLineResetHandler extends Handler {
    final KLineControl klineControl;

    KLineResetHandler(KLineControl klineControl) {
        this.klineControl = klineControl;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        klineControl.indexMode  = false;
        int touchIndex = -1;
        klineControl.touchListener.onIndexChanged(touchIndex);
    }
}

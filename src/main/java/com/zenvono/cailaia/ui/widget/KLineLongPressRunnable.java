package com.zenvono.cailaia.ui.widget;

/**
 * Runnable that will check if drawer needs to be change to indexmode
 * if touch is a long touch
 */
class KLineLongPressRunnable implements Runnable {
    final KLineControl klineControl;

    KLineLongPressRunnable(KLineControl klineControl) {
        this.klineControl = klineControl;
    }

    @Override
    public void run() {
        klineControl.indexMode  = true;
        // Index counted from the right edge of the plot. For example, plotWidth 800, leftMargin
        // 20, touchX 720 and candleWidth 10 give 10.
        int touchIndex = (int) ((klineControl.plotWidth - klineControl.touchX + klineControl.leftMargin) / KLineControl.candleWidth);
        klineControl.touchListener.onIndexChanged(touchIndex);
    }
}

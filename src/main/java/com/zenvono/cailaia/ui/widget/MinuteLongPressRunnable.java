package com.zenvono.cailaia.ui.widget;

import com.zenvono.cailaia.util.Logger;

/**
 * Runnable that will check if drawer needs to be change to indexmode if touch
 * is a long touch
 */
class MinuteLongPressRunnable implements Runnable {
	final MinuteControl minuteControl;

	MinuteLongPressRunnable(MinuteControl minuteControl) {
		this.minuteControl = minuteControl;
	}

	@Override
	public void run() {
		minuteControl.isLongPressing = true;
		// Index counted from the left margin. For example, touchX 130, leftMargin 10 and
		// pxPerMinute 2 give 60.
		int touchIndex = (int) ((minuteControl.touchX - minuteControl.leftMargin) / minuteControl.pxPerMinute);
		minuteControl.listener.onIndexChanged(touchIndex);
		Logger.log("MinuteControl mLongPressRunnable", 0);
	}
}

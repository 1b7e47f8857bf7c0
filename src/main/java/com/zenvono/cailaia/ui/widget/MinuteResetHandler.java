/*
 * Handler that, on any message, clears the long-press flag of its MinuteControl and reports index
 * -1 to that control's listener.
 */
package com.zenvono.cailaia.ui.widget;

import android.os.Handler;
import android.os.Message;

class MinuteResetHandler extends Handler {
	final MinuteControl minuteControl;

	MinuteResetHandler(MinuteControl minuteControl) {
		this.minuteControl = minuteControl;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		minuteControl.isLongPressing = false;
		int touchIndex = -1;
		minuteControl.listener.onIndexChanged(touchIndex);
	}
}

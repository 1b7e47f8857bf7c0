/*
 * Answers each message with a fixed-title single-button alert whose body is the message object's
 * text, then dismisses the loading indicator.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.os.Handler;
import android.os.Message;

class SettingHandler extends Handler {
	final SettingActivity activity;

	SettingHandler(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Without an obj the body is empty, since calling toString on null would throw.
		if (msg.obj != null) {
			activity.showAlertDialogSingle("清理成功", msg.obj.toString());
		} else {
			activity.showAlertDialogSingle("清理成功", "");
		}
		activity.cancelLoading();
	}

}

package com.zenvono.cailaia.ui.screen.user;

import android.os.Handler;
import android.os.Message;

/**
 * LookWhoInActivity's messages: 0, no contacts on the phone (an alert whose confirm closes the
 * screen); 1, the list was refreshed. Both end the loading state.
 */
class MyHandler extends Handler {
	final LookWhoInActivity activity;

	MyHandler(LookWhoInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.cancelLoading();
		activity.listView.onRefreshComplete();
		if (msg.what == 0) {
			activity.showAlertDialogSingle("友情提示", "通讯录中没有联系人");
		}
	}
}

/*
 * Forwards each message it receives to a BaseActivity's processMessage. It holds the activity only
 * through a weak reference, so pending messages do not keep it reachable. Once the activity is
 * collected, messages are dropped.
 */
package com.zenvono.cailaia.ui.handler;

import android.os.Handler;
import android.os.Message;

import com.zenvono.cailaia.ui.screen.BaseActivity;

import java.lang.ref.WeakReference;

public class ActivityHandler extends Handler {
	private WeakReference<BaseActivity> activityRef;
	
	public ActivityHandler(BaseActivity activity) {
		activityRef = new WeakReference<BaseActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BaseActivity activity = activityRef.get();
		if(activity != null){
			activity.processMessage(msg);
		}
	}
	
}

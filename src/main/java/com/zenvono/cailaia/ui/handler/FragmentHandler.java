/*
 * Forwards each message it receives to a BaseFragment's processMessage. It holds the fragment only
 * through a weak reference, so pending messages do not keep it reachable. Once the fragment is
 * collected, messages are dropped.
 */
package com.zenvono.cailaia.ui.handler;

import android.os.Handler;
import android.os.Message;

import com.zenvono.cailaia.ui.screen.BaseFragment;

import java.lang.ref.WeakReference;

public class FragmentHandler extends Handler {
	private WeakReference<BaseFragment> fragmentRef;
	
	public FragmentHandler(BaseFragment fragment) {
		fragmentRef = new WeakReference<BaseFragment>(fragment);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BaseFragment activity = fragmentRef.get();
		if(activity != null){
			activity.processMessage(msg);
		}
	}
	
}

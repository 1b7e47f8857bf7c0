/*
 * Fragment with no views or behavior of its own; its message hook ignores every message.
 */
package com.zenvono.cailaia.ui.fragment;

import android.os.Message;

import com.zenvono.cailaia.ui.screen.BaseFragment;

public class MarketMessageFragment extends BaseFragment {

	@Override
	public void processMessage(Message msg) {

	}

}

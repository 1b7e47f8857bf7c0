/*
 * Handles title-bar clicks on the phone-binding screen: a left click finishes the activity and
 * closes the screen; the right button and title have empty handlers.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

class UserBindingPhoneTitleListener implements TitleBarClickListener {
	final UserBindingPhoneActivity activity;

	UserBindingPhoneTitleListener(UserBindingPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {

	}

}

/*
 * Forwards a compound button's checked state to the binding-phone activity's setPasswordVisible,
 * boxed as a Boolean, each time it is toggled.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.widget.CompoundButton;

class PhoneCheckListener implements CompoundButton.OnCheckedChangeListener {
	final UserBindingPhoneActivity activity;

	PhoneCheckListener(UserBindingPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.setPasswordVisible(Boolean.valueOf(isChecked));
	}

}

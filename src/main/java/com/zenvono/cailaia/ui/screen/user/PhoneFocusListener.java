/*
 * Drives phone-field feedback from focus changes: losing focus runs the activity's phone
 * validation, while gaining focus hides the phone status icon without freeing its layout space.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.view.View;

class PhoneFocusListener implements View.OnFocusChangeListener {
	final UserBindingPhoneActivity activity;

	PhoneFocusListener(UserBindingPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// 验证电话号码是否合格
			activity.validatePhone();
		} else {
			activity.phoneStatusIcon.setVisibility(View.INVISIBLE);
		}
	}

}

/*
 * Runs the binding-phone activity's password validation each time the watched view loses focus;
 * gaining focus is ignored.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.view.View;

class PhoneFocusValidateListener implements View.OnFocusChangeListener {
	final UserBindingPhoneActivity activity;

	PhoneFocusValidateListener(UserBindingPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.validatePassword();
		}
	}

}

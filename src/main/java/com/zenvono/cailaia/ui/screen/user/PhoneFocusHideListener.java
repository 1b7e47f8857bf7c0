/*
 * Hides the binding-phone activity's SMS status icon whenever the watched view gains focus; losing
 * focus changes nothing, and INVISIBLE keeps the icon's layout space.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.view.View;

class PhoneFocusHideListener implements View.OnFocusChangeListener {
	final UserBindingPhoneActivity activity;

	PhoneFocusHideListener(UserBindingPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.smsStatusIcon.setVisibility(View.INVISIBLE);
		}
	}

}

package com.zenvono.cailaia.ui.screen.user;

/** Title bar handler for SafetyActivity: the left button closes it. */
class SafetyTitleListener extends BackTitleListener {
	SafetyTitleListener(SafetyActivity activity) {
		super(activity);
	}
}

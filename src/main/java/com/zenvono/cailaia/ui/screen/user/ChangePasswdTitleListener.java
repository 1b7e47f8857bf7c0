package com.zenvono.cailaia.ui.screen.user;

/** Title bar handler for ChangePasswdActivity: the left button closes it. */
class ChangePasswdTitleListener extends BackTitleListener {
	ChangePasswdTitleListener(ChangePasswdActivity activity) {
		super(activity);
	}
}

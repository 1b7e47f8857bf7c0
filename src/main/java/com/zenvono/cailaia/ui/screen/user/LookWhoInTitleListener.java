package com.zenvono.cailaia.ui.screen.user;

/** Title bar handler for LookWhoInActivity: the left button closes it. */
class LookWhoInTitleListener extends BackTitleListener {
	LookWhoInTitleListener(LookWhoInActivity activity) {
		super(activity);
	}
}

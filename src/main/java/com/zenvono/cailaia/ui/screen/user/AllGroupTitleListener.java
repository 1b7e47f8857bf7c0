package com.zenvono.cailaia.ui.screen.user;

/** Title bar handler for AllGroupActivity: the left button closes it. */
class AllGroupTitleListener extends BackTitleListener {
	AllGroupTitleListener(AllGroupActivity activity) {
		super(activity);
	}
}

package com.zenvono.cailaia.ui.screen.user;

/** Title bar handler for AboutMeActivity: the left button closes it. */
class AboutMeTitleListener extends BackTitleListener {
	AboutMeTitleListener(AboutMeActivity activity) {
		super(activity);
	}
}

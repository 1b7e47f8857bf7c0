package com.zenvono.cailaia.ui.screen.user;

/** Title bar handler for AllNiuRenActivity: the left button closes it. */
class AllNiuRenTitleListener extends BackTitleListener {
	AllNiuRenTitleListener(AllNiuRenActivity activity) {
		super(activity);
	}
}

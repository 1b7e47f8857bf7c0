package com.zenvono.cailaia.ui.screen.user;

/** Title bar handler for MineInfoActivity: the left button closes it. */
class MineInfoTitleListener extends BackTitleListener {
	MineInfoTitleListener(MineInfoActivity activity) {
		super(activity);
	}
}

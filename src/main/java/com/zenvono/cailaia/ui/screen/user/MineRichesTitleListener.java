package com.zenvono.cailaia.ui.screen.user;

/** Title bar handler for MineRichesActivity: the left button closes it. */
class MineRichesTitleListener extends BackTitleListener {
	MineRichesTitleListener(MineRichesActivity activity) {
		super(activity);
	}
}

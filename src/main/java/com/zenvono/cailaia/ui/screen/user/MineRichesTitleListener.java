package com.zenvono.cailaia.ui.screen.user;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * Title bar handler for MineRichesActivity. Only the left button acts, and it closes the screen.
 */
class MineRichesTitleListener implements TitleBarClickListener {
	final MineRichesActivity activity;

	MineRichesTitleListener(MineRichesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {

	}

}

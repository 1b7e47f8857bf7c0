package com.zenvono.cailaia.ui.screen.user;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * Title bar handler for MineInfoActivity. Only the left button acts, and it closes the screen.
 */
class MineInfoTitleListener implements TitleBarClickListener {
	final MineInfoActivity activity;

	MineInfoTitleListener(MineInfoActivity activity) {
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

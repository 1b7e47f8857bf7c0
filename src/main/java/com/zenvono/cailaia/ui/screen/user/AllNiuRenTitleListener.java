package com.zenvono.cailaia.ui.screen.user;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * Title bar handler for AllNiuRenActivity. Only the left button acts, and it closes the screen.
 */
class AllNiuRenTitleListener implements TitleBarClickListener {
	final AllNiuRenActivity activity;

	AllNiuRenTitleListener(AllNiuRenActivity activity) {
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

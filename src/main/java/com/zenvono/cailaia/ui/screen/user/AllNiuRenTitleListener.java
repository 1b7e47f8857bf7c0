package com.zenvono.cailaia.ui.screen.user;

import android.app.Activity;
import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * Title bar handler for AllNiuRenActivity. The left button finishes it and the others do nothing.
 */
class AllNiuRenTitleListener implements TitleBarClickListener {
	final Activity activity;

	AllNiuRenTitleListener(Activity activity) {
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

package com.zenvono.cailaia.ui.screen.user;

import android.app.Activity;
import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

/**
 * Title bar handler whose left button closes the screen; right and title clicks do nothing.
 */
class BackTitleListener implements TitleBarClickListener {
	final Activity activity;

	BackTitleListener(Activity activity) {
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

/*
 * Title-bar handler bound to an F10ChildActivity: a left-button click finishes that activity,
 * while title and right-button clicks are ignored.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

class F10ChildTitleClickListener implements TitleBarClickListener {

	final F10ChildActivity activity;

	F10ChildTitleClickListener(F10ChildActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleClick(View v) {

	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onLeftClick(View v) {
		activity.finish();
	}
}

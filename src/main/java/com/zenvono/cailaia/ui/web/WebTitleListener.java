/*
 * Handles title-bar clicks for the in-app web page: the left button finishes MyWebViewAc, and
 * right and title clicks do nothing.
 */
package com.zenvono.cailaia.ui.web;

import android.view.View;

import com.zenvono.cailaia.ui.widget.TitleBarClickListener;

class WebTitleListener implements TitleBarClickListener {
	final MyWebViewAc activity;

	WebTitleListener(MyWebViewAc activity) {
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

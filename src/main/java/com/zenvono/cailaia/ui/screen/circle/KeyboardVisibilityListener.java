/*
 * Layout listener that judges keyboard visibility from how much shorter the root layout is than
 * its window's root view, and resets the details activity's shared reply state when that state
 * changes. On show with no pending reply target it clears the input. On hide it drops any pending
 * target.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zenvono.cailaia.R;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final DetailsAc detailsActivity;
	final RelativeLayout rootLayout;
	/**
	 * Holds the previous visibility, so the reset on show runs only on the hidden-to-shown change
	 * and not on every later layout pass.
	 */
	private boolean keyboardShown;

	KeyboardVisibilityListener(DetailsAc detailsAc, RelativeLayout rootLayout) {
		this.detailsActivity = detailsAc;
		this.rootLayout = rootLayout;
	}

	@Override
	public void onGlobalLayout() {
		int heightDiff = rootLayout.getRootView().getHeight()
				- rootLayout.getHeight();

		// For example, a root view of 1920 and a layout of 1100 differ by 820, so the keyboard
		// counts as shown.
		if (heightDiff > 100) { // if more than 100 pixels, its probably a
								// keyboard...
			if (!detailsActivity.pendingFlag && !keyboardShown) {
				detailsActivity.replyInput.setText("");
				detailsActivity.replyInput
						.setHint(detailsActivity.mResource
								.getString(R.string.human_inputcomment));
				detailsActivity.loadedReplyCount = 0;
			}
			keyboardShown = true;
		} else {
			keyboardShown = false;
			if (detailsActivity.pendingFlag) {
				detailsActivity.replyInput
						.setHint(detailsActivity.mResource
								.getString(R.string.human_inputcomment));
				detailsActivity.pendingFlag = false;
				detailsActivity.loadedReplyCount = 0;
			}

		}
	}

}

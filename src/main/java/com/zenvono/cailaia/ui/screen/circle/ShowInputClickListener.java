/*
 * Click handler that opens the keyboard for a comment on the post itself. It clears any reply
 * target by setting loadedReplyCount to 0 and restores the default hint, but leaves the text
 * already typed in place.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvono.cailaia.R;

class ShowInputClickListener implements View.OnClickListener {

	final DetailsAc detailsActivity;

	ShowInputClickListener(DetailsAc detailsAc) {
		this.detailsActivity = detailsAc;
	}

	@Override
	public void onClick(View v) {
		detailsActivity.loadedReplyCount = 0;
		InputMethodManager inputManager = (InputMethodManager) detailsActivity.replyInput
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(detailsActivity.replyInput, 0);
		detailsActivity.replyInput
				.setHint(detailsActivity.mResource
						.getString(R.string.human_inputcomment));
	}

}

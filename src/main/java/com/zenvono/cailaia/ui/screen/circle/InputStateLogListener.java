/*
 * Click handler that writes the soft-keyboard state for the reply input to the warning log. It
 * logs three values: whether the input method accepts text, whether it is active at all, and
 * whether it is active for that input field.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvono.cailaia.util.Logger;

class InputStateLogListener implements View.OnClickListener {

	final DetailsAc detailsActivity;

	InputStateLogListener(DetailsAc detailsAc) {
		this.detailsActivity = detailsAc;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager inputManager = (InputMethodManager) detailsActivity.replyInput
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Each boolean becomes a log string by concatenation with an empty string.
		Logger.logWarning("" + inputManager.isAcceptingText());
		Logger.logWarning("" + inputManager.isActive());
		Logger.logWarning("" + inputManager.isActive(detailsActivity.replyInput));
	}

}

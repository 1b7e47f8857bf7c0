/*
 * Text watcher on the reply input. While any text is present it enables the reply bar and shows
 * the send icon; once the field is empty it disables the bar and shows the disabled icon. Only
 * onTextChanged acts, and it reads the field itself rather than the passed sequence.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvono.cailaia.R;

class ReplyTextWatcher implements TextWatcher {

	final DetailsAc detailsActivity;

	ReplyTextWatcher(DetailsAc detailsAc) {
		this.detailsActivity = detailsAc;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (detailsActivity.replyInput.getText().toString().length() > 0) {
			detailsActivity.replyBar.setEnabled(true);
			detailsActivity.sendIcon
					.setBackgroundDrawable(detailsActivity.mResource
							.getDrawable(R.drawable.img_sub));
		} else {
			detailsActivity.replyBar.setEnabled(false);
			detailsActivity.sendIcon
					.setBackgroundDrawable(detailsActivity.mResource
							.getDrawable(R.drawable.erase_disable));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}

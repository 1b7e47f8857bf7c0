/*
 * Item click handler for the reply list that makes a tapped reply the target of the next reply. It
 * stores that reply's id in loadedReplyCount, sets pendingFlag, clears the input, opens the
 * keyboard and sets a hint naming the person replied to.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.zenvono.cailaia.R;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {

	final DetailsAc detailsActivity;

	ReplyItemClickListener(DetailsAc detailsAc) {
		this.detailsActivity = detailsAc;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position minus 2 indexes the replies, so position 5 picks replies entry 3.
		// Positions 0 and 1 are ignored.
		if (position >= 2 && detailsActivity.replies.size() > 0) {
			// pendingFlag tells KeyboardVisibilityListener to keep this target when the keyboard
			// opens and to drop it when the keyboard hides.
			detailsActivity.pendingFlag = true;
			detailsActivity.loadedReplyCount = detailsActivity.replies.get(
					position - 2).getIdPostReply();
			detailsActivity.replyInput.setText("");
			InputMethodManager inputManager = (InputMethodManager) detailsActivity.replyInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(detailsActivity.replyInput, 0);
			detailsActivity.replyInput.setHint(String.format(detailsActivity.mResource
					.getString(R.string.human_replytoother),
					detailsActivity.replies.get(position - 2).getNameReply()));
		}
	}

}

/*
 * Send handler for the reply bar. When the input is not empty it sends a reply request for the
 * current post, referring to the reply id held in loadedReplyCount. It then clears the input,
 * restores the default hint and resets the target.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.view.View;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.request.CircleReplyRequestModel;
import com.zenvono.cailaia.util.AppUtils;

class ReplySendClickListener implements View.OnClickListener {

	final DetailsAc detailsActivity;

	ReplySendClickListener(DetailsAc detailsAc) {
		this.detailsActivity = detailsAc;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isEditTextEmpty(detailsActivity.replyInput)) {
			detailsActivity.showLoading(false);
			CircleReplyRequestModel replyRequestModel = new CircleReplyRequestModel();
			replyRequestModel.setUserToken(detailsActivity.mContext);
			replyRequestModel.setIdPost(detailsActivity.postId);
			// Holds a tapped reply's id, or 0 when no reply item was chosen.
			replyRequestModel.setIdReplyRef(detailsActivity.loadedReplyCount);
			replyRequestModel.setReplyContent(detailsActivity.replyInput
					.getText().toString());
			detailsActivity.sendRequest(replyRequestModel,
					1, ApiConfig.replyPostUrl,
					2);
			detailsActivity.replyInput.setText("");
			detailsActivity.replyInput
					.setHint(detailsActivity.mResource
							.getString(R.string.human_inputcomment));
			// The reset means the next reply has no reply target unless another list item is
			// tapped.
			detailsActivity.loadedReplyCount = 0;
		}
	}

}

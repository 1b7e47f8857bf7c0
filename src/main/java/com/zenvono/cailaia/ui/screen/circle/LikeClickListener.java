/*
 * Click handler for liking a post. If the post is not liked yet, it sends a like request and
 * updates the local detail and its views at once, without waiting for the server's reply.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.view.View;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.request.LikePostRequestModel;

class LikeClickListener implements View.OnClickListener {

	final DetailsAc detailsActivity;

	LikeClickListener(DetailsAc detailsAc) {
		this.detailsActivity = detailsAc;
	}

	@Override
	public void onClick(View v) {
		// A like flag of 1 marks the post as liked, so repeated clicks send nothing.
		if (detailsActivity.detail.getLikeFlag() != 1) {
			LikePostRequestModel requestModel = new LikePostRequestModel(
					detailsActivity.mContext);
			requestModel.setIdPost(detailsActivity.postId);
			detailsActivity.sendRequest(requestModel,
					1, ApiConfig.likePostUrl,
					3);
			detailsActivity.likeIcon
					.setBackgroundDrawable(detailsActivity.mResource
							.getDrawable(R.drawable.img_like_chick));
			detailsActivity.detail.setLikeFlag(1);
			// The count goes up locally, so a total of 4 shows as 5 at once.
			detailsActivity.detail.setLikeTotal(detailsActivity.detail
					.getLikeTotal() + 1);
			detailsActivity.likeCountText.setText(""
					+ detailsActivity.detail.getLikeTotal());
			detailsActivity.hasReplied = true;
		}
	}

}

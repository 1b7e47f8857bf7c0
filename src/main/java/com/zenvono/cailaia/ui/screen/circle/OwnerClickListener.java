/*
 * Click handler that opens the user screen for the post owner, passing the owner value as a string
 * made by concatenation.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.view.View;

import com.zenvono.cailaia.ui.screen.user.UserActivity;

class OwnerClickListener implements View.OnClickListener {

	final DetailsAc detailsActivity;

	OwnerClickListener(DetailsAc detailsAc) {
		this.detailsActivity = detailsAc;
	}

	@Override
	public void onClick(View v) {
		UserActivity.launch(detailsActivity.mContext, ""
				+ detailsActivity.detail.getOwner());
	}

}

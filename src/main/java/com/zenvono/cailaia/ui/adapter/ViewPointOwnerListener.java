/*
 * Opens the user screen for a view point's owner when tapped, through the adapter's context.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.ui.model.ViewPointListModel;
import com.zenvono.cailaia.ui.screen.user.UserActivity;

class ViewPointOwnerListener implements OnClickListener {

	final ViewPointAdapter adapter;
	final ViewPointListModel model;

	ViewPointOwnerListener(ViewPointAdapter adapter, ViewPointListModel data) {
		this.adapter = adapter;
		this.model = data;
	}

	@Override
	public void onClick(View v) {
		// The launch is skipped whenever AppUtils.isNullOrEmptyOrNullString returns true for the
		// owner, so tapping such an entry does nothing.
		if (!AppUtils.isNullOrEmptyOrNullString(model.getOwner())) {
			UserActivity.launch(adapter.context, model.getOwner());
		}
	}
}

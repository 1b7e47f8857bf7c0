/*
 * Opens the user screen for a post's owner when the avatar is tapped, using the adapter's context.
 * Unlike ViewPointOwnerListener, it launches without checking the owner value.
 */
package com.zenvono.cailaia.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenvono.cailaia.ui.model.CircleListModel;
import com.zenvono.cailaia.ui.screen.user.UserActivity;

class OwnerClickListener2 implements OnClickListener {

	final CircleListAdapter2 adapter;
	final CircleListModel model;

	OwnerClickListener2(CircleListAdapter2 adapter, CircleListModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		UserActivity.launch(adapter.context, model.getOwner());
	}
}

package com.zenvono.cailaia.ui.screen.user;

import android.view.View;
import android.widget.AdapterView;

import com.zenvono.cailaia.ui.model.FriendModel;

/**
 * A tap on a friend opens that member's page. The header row holds no friend and is skipped.
 */
class FriendsItemClickListener implements AdapterView.OnItemClickListener {
	final FriendsActivity activity;

	FriendsItemClickListener(FriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof FriendModel) {
			UserActivity.launch(activity, ((FriendModel) item).getMemberCode());
		}
	}
}

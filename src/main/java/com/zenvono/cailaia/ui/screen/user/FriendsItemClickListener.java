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

	/** The friend of a list row, or null for the header. */
	static FriendModel friendAt(AdapterView<?> parent, int position) {
		Object item = parent.getItemAtPosition(position);
		return item instanceof FriendModel ? (FriendModel) item : null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FriendModel friend = friendAt(parent, position);
		if (friend != null) {
			UserActivity.launch(activity, friend.getMemberCode());
		}
	}
}

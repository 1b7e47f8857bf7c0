package com.zenvono.cailaia.ui.screen.user;

import com.zenvono.cailaia.ui.widget.SideBar;

/**
 * Scrolls the friend list to the first friend under the touched letter, past the header row.
 */
class FriendsSideBarListener implements SideBar.OnTouchingLetterChangedListener {
	final FriendsActivity activity;

	FriendsSideBarListener(FriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTouchingLetterChanged(String letter) {
		int position = activity.friendsAdapter.getPositionForSection(letter.charAt(0));
		if (position != -1) {
			activity.friendsListView.setSelection(position + activity.friendsListView.getHeaderViewsCount());
		}
	}
}

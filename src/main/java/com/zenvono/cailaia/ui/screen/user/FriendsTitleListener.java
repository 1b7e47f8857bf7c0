package com.zenvono.cailaia.ui.screen.user;

/** Title bar handler for FriendsActivity: the left button closes it. */
class FriendsTitleListener extends BackTitleListener {
	FriendsTitleListener(FriendsActivity activity) {
		super(activity);
	}
}

package com.zenvono.cailaia.ui.screen.user;

import android.view.View;
import android.widget.AdapterView;

import com.zenvono.cailaia.ui.model.FriendModel;

/**
 * A long press on a friend keeps its member code and asks to unfollow; the dialog's confirm comes
 * back to FriendsActivity.onAlertDialogDoubleConfirm with code 3.
 */
class FriendsItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final FriendsActivity activity;

	FriendsItemLongClickListener(FriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		FriendModel friend = FriendsItemClickListener.friendAt(parent, position);
		if (friend == null) {
			return false;
		}
		activity.memberCode = friend.getMemberCode();
		activity.showAlertDialogDouble("友情提示", "确定不再关注" + friend.getMemberName() + "？", "取消", "确定", 3);
		return true;
	}
}

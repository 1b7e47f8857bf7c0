package com.zenvono.cailaia.ui.screen.user;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.FriendModel;
import com.zenvono.cailaia.ui.model.request.AllNiuRenRequestModel;
import com.zenvono.cailaia.ui.model.request.AttentionRequestModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts off the main thread, then asks for the members followed (request 1)
 * and for the members whose mobile MD5 is among the contacts (request 2).
 */
class LookWhoInLoadThread extends Thread {
	/** 按手机号MD5（逗号分隔）查找会员 */
	static final String contactMembersUrl = ApiConfig.memberBaseUrl + "contactMembers";

	final LookWhoInActivity activity;

	LookWhoInLoadThread(LookWhoInActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		List<FriendModel> friends = (List<FriendModel>) activity.getIntent().getSerializableExtra("friendModels");
		activity.friends = friends == null ? new ArrayList<FriendModel>() : friends;
		String mobileMd5s = activity.joinContactKeys();
		if (mobileMd5s.length() == 0) {
			return;
		}
		AllNiuRenRequestModel followings = new AllNiuRenRequestModel();
		followings.putHeader("userToken", activity.getUserToken());
		activity.sendRequest(followings, 0, ApiConfig.followeringsUrl, 1);
		AttentionRequestModel contacts = new AttentionRequestModel("mobileMd5s", mobileMd5s);
		contacts.putHeader("userToken", activity.getUserToken());
		activity.sendRequest(contacts, 1, contactMembersUrl, 2);
	}
}

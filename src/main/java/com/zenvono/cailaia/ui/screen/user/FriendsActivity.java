/*
 * Shows the user's friends with a header row that opens LookWhoInActivity and one that shares a
 * web page through the WeChat SDK. Each friend gets a pinyin-based sort letter, the list is sorted
 * with FriendComparator, and a SideBar shows the touched letter in letterHint. init builds the
 * views and the friend request model and fetches the share texts (tag 2). onResume re-reads the
 * token and fetches the friend list (tag 1), and onResSuccess fills the adapter or the share
 * fields by tag. A friend-list failure with ApiConfig.errorCode1004 offers a jump to
 * LoginActivity.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.adapter.FriendListAdapter;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.FriendModel;
import com.zenvono.cailaia.ui.model.request.AttentionRequestModel;
import com.zenvono.cailaia.ui.model.request.FriendRequestModel;
import com.zenvono.cailaia.ui.model.request.NiuShopWindowRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.widget.SideBar;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.FriendComparator;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.PinyinConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的好友
 */


public class FriendsActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.title_layout)
	TitleLayout titleLayout;

	@ViewInject(R.id.friends_list)
	ListView friendsListView;

	@ViewInject(R.id.friendslist_dialog)
	private TextView letterHint;

	@ViewInject(R.id.friendslist_side_bar)
	private SideBar sideBar;

	FriendListAdapter friendsAdapter;

	private List<FriendModel> friends;

	private View headerView;

	private LinearLayout lookWhoInLayout, shareLayout;

	private FriendRequestModel friendRequest;

	private String userToken;

	String memberCode;

	// pinyin
	private PinyinConverter pinyinHelper;
	private FriendComparator pinyinComparator;

	IWXAPI weChatApi;

	/**
	 * Default share texts, replaced by the url, title and desc of the invite-info response once it
	 * succeeds.
	 */
	private String shareDescription = "示例网站";
	private String shareUrl = "http://www.shop.example";
	private String shareTitle = "示例公司";

	/**
	 * Sets each friend's sort letter from the first pinyin character of the member name,
	 * upper-cased. Pinyin "zhangsan" gives "Z"; one starting with a digit or symbol gives "#". The
	 * list is changed in place and the same reference returned; the pinyin must be non-empty,
	 * since substring(0, 1) throws otherwise.
	 */
	private List<FriendModel> assignSortLetters(List<FriendModel> lists) {
		for (int i = 0; i < lists.size(); i++) {
			FriendModel friend = lists.get(i);
			String firstLetter = pinyinHelper.toPinyin(friend.getMemberName()).substring(0, 1).toUpperCase();
			if (firstLetter.matches("[A-Z]")) {
				friend.setSortLetters(firstLetter.toUpperCase());
			} else {
				friend.setSortLetters("#");
			}
		}
		return lists;
	}

	/**
	 * Puts the current userToken into the shared friendRequest header on every call. The request
	 * is tagged 1, which onResSuccess parses as the friend list and onResFailure checks for the
	 * re-login case.
	 */
	private void loadFriends() {
		showLoading(false);
		friendRequest.putHeader("userToken", userToken);
		Logger.log("getData userToken  " + userToken, 2);
		sendRequest(friendRequest, 0, ApiConfig.listFriendsUrl, 1);
	}

	public void shareToWeChat() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.description = shareDescription;
		msg.title = shareTitle;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;

		// When sendReq returns false, a single-button alert is shown instead.
		if (!weChatApi.sendReq(req)) {
			showAlertDialogSingle("友情提示", "尚未安装微信");
		}
	}

	@Override
	protected void findview() {
		setContentView(R.layout.activity_friends);
		ViewUtils.inject(this);
	}

	@Override
	protected void init() {
		userToken = AppPrefs.getInstance(this).getUserToken();
		Logger.log("init userToken  " + userToken, 2);
		titleLayout.setTitleText("我的好友");
		titleLayout.setOnClick(new FriendsTitleListener(this));

		pinyinHelper = PinyinConverter.getInstance();
		pinyinComparator = new FriendComparator();

		sideBar.setTextView(letterHint);
		sideBar.setOnTouchingLetterChangedListener(new FriendsSideBarListener(this));

		headerView = LayoutInflater.from(this).inflate(R.layout.layout_friends_header, friendsListView, false);
		lookWhoInLayout = (LinearLayout) headerView.findViewById(R.id.look_who_in);
		shareLayout = (LinearLayout) headerView.findViewById(R.id.share_friends);
		lookWhoInLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);

		// The header is added before setAdapter because older ListView versions reject
		// addHeaderView once an adapter is set.
		friendsListView.addHeaderView(headerView);
		friendsListView.setOnItemClickListener(new FriendsItemClickListener(this));
		friendsListView.setOnItemLongClickListener(new FriendsItemLongClickListener(this));

		friends = new ArrayList<FriendModel>();

		Collections.sort(friends, pinyinComparator);

		friendsAdapter = new FriendListAdapter(this, friends);
		friendsListView.setAdapter(friendsAdapter);

		// Built here so that it already exists when onResume, which runs after onCreate, first
		// calls loadFriends.
		friendRequest = new FriendRequestModel("1000", "1");

		NiuShopWindowRequestModel requestModel = new NiuShopWindowRequestModel();
		requestModel.putHeader("userToken", userToken);
		// Tagged 2: a successful reply overwrites the three share fields that shareToWeChat reads.
		sendRequest(requestModel, 0, ApiConfig.inviteInfoUrl, 2);
	}

	@Override
	public void processMessage(Message msg) {
		// Ignores msg.what: every call drops the spinner and reloads the friend list.
		cancelLoading();
		loadFriends();
	}

	@Override
	protected void onAlertDialogDoubleCancel() {
		finish();
	}

	@Override
	protected void onAlertDialogDoubleConfirm() {
		startActivity(new Intent(FriendsActivity.this, LoginActivity.class));
		finish();
	}

	@Override
	protected void onAlertDialogDoubleConfirm(int resCode) {
		// Dialog code 3 unfollows the member in memberCode with a freshly read token. It then
		// posts what 1 on mBhandler after 1000 ms instead of waiting for the unfollow reply, whose
		// tag 3 falls to the default case of onResSuccess.
		switch (resCode) {
		case 3:
			AttentionRequestModel attentionRequestModel = new AttentionRequestModel("followingMemberCode", memberCode);
			attentionRequestModel.putHeader("userToken", AppPrefs.getInstance(FriendsActivity.this).getUserToken());
			sendRequest(attentionRequestModel, 1, ApiConfig.unfollowingMemberUrl, 3);
			showLoading(true);
			mBhandler.sendEmptyMessageDelayed(1, 1000L);
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.look_who_in:
			// The cast requires friends to be an ArrayList at runtime.
			LookWhoInActivity.launch(mContext, (ArrayList<FriendModel>) friends);
			break;
		case R.id.share_friends:
			shareToWeChat();

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		weChatApi = CLAApplication.wxApi;
		findview();
		init();
		// Created after init; the unfollow path in onAlertDialogDoubleConfirm posts to it.
		mBhandler = new ActivityHandler(this);
	}

	@Override
	public void onResError(int resCode, HttpException e, String s) {
		cancelLoading();
		Logger.log(s, 2);
	}

	@Override
	public void onResFailure(int resCode, String msg) {
		Logger.log(msg, 2);
		cancelLoading();
		// Only the friend-list request (tag 1) failing with ApiConfig.errorCode1004 opens the
		// two-button dialog. Its confirm starts LoginActivity and closes this screen; its cancel
		// only closes this screen.
		if(resCode == 1 && msg.equals(ApiConfig.errorCode1004)){
			showAlertDialogDouble("签名失效","需要重新登录");
		}

	}

	@Override
	public void onResSuccess(int resCode, JSONObject response) {
		switch (resCode) {
		case 1:
			// Replaces the list with the parsed data array, tags and sorts it, then hands it to
			// the adapter; the spinner is cancelled only after that.
			friends = JSON.parseArray(response.getString("data"), FriendModel.class);
			Logger.log(response.toString() + "+++" + friends, 2);
			friends = assignSortLetters(friends);
			Collections.sort(friends, pinyinComparator);
			friendsAdapter.setFriends(friends);
			cancelLoading();
			break;
		case 2:
			Logger.log(response.toString(), 2);
			JSONObject dataObject=response.getJSONObject("data");
			shareUrl=dataObject.getString("url");
			shareTitle=dataObject.getString("title");
			shareDescription=dataObject.getString("desc");
			break;
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume so each reload uses the latest stored token.
		userToken = AppPrefs.getInstance(this).getUserToken();
		Logger.log("onResume userToken   " + userToken, 2);
		loadFriends();
	}
}

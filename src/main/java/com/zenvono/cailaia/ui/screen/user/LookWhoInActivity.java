/*
 * Shows entries looked up from the phone's contacts, drops those whose member code belongs to a
 * friend, and marks those found in a second list as followed. Each row can toggle following
 * through onAttentionChanged. init resets both static load flags, shows the spinner and starts a
 * LookWhoInLoadThread; the two replies come back as tags 1 and 2 and meet in refreshList.
 * refreshList filters, marks, and pushes the list together with contactsMap into the adapter.
 * onCreate must run inject, findview and init in that order, because init uses the adapter that
 * findview creates.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.adapter.AttentionChangeListener;
import com.zenvono.cailaia.ui.adapter.LookWhoInAdapter;
import com.zenvono.cailaia.ui.model.AllNiuRenModel;
import com.zenvono.cailaia.ui.model.FriendModel;
import com.zenvono.cailaia.ui.model.LookWhoInModel;
import com.zenvono.cailaia.ui.model.request.AttentionRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.FormatUtils;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发现 -> 我的好友 -> 通讯录好友
 * 
 */

public class LookWhoInActivity extends BaseActivity implements AttentionChangeListener {

	/**
	 * 请求所有通讯录好友的标识
	 */
	public static boolean lookWhoInLoaded = false;

	/**
	 * The two flags are static and reset to false in init. Each response sets its own flag,
	 * and whichever of the two lists arrives second triggers refreshList.
	 */
	public static boolean allNiuRenLoaded = false;

	/**
	 * 发现 -> 我的好友 -> 通讯录好友
	 */
	public static void launch(Context context, ArrayList<FriendModel> friendModels) {
		// The list travels as a Serializable extra under the key friendModels.
		Intent launcher = new Intent(context, LookWhoInActivity.class);
		launcher.putExtra("friendModels", friendModels);
		context.startActivity(launcher);
	}

	@ViewInject(R.id.title_layout)
	TitleLayout titleLayout;

	@ViewInject(R.id.look_who_in_list)
	PullToRefreshListView listView;

	private final int emptyMessageWhat = 0;

	private final int refreshMessageWhat = 1;

	Map contactsMap = null;

	Handler handler = new MyHandler(this);

	private List<LookWhoInModel> lookWhoInList = new ArrayList<LookWhoInModel>();

	private List<AllNiuRenModel> allNiuRenList = new ArrayList<AllNiuRenModel>();

	private LookWhoInAdapter adapter;

	List<FriendModel> friends = new ArrayList<FriendModel>();

	final String getUserToken() {
		return AppPrefs.getInstance(this).getUserToken();
	}

	/**
	 * Side effect: stores the phone contacts map in contactsMap, which refreshList later passes to
	 * the adapter. With a null or empty map it posts emptyMessageWhat to handler and returns an
	 * empty string. Otherwise it returns FormatUtils.joinWithComma over the map's keys.
	 */
	public String joinContactKeys() {
		contactsMap = FormatUtils.getContactsByPhone(mContext, true);
		if (contactsMap == null || contactsMap.isEmpty()) {
			handler.sendEmptyMessage(emptyMessageWhat);
			return "";
		}
		return FormatUtils.joinWithComma(contactsMap.keySet());
	}

	/**
	 * Collects every entry whose member code equals some friend's, removes them from the given
	 * list in place and returns that same list; friends {A} with entries {A, B} leaves {B}. The
	 * removed objects are the very ones collected, so removeAll finds them whether or not equals
	 * is overridden.
	 */
	public List<LookWhoInModel> removeFriends(List<LookWhoInModel> lookWhoInList) {
		List<LookWhoInModel> intersectionModel = new ArrayList<LookWhoInModel>();
		for (FriendModel friend : friends) {
			for (LookWhoInModel lookWhoIn : lookWhoInList) {
				if (lookWhoIn.getMemberCode().equals(friend.getMemberCode())) {
					intersectionModel.add(lookWhoIn);
				}
			}
		}
		if (lookWhoInList != null && !lookWhoInList.isEmpty()) {
			lookWhoInList.removeAll(intersectionModel);
		}

		return lookWhoInList;
	}

	@Override
	public void onAttentionChanged(boolean newState, String memberCode) {

		AttentionRequestModel attentionRequestModel = new AttentionRequestModel("followingMemberCode", memberCode);
		attentionRequestModel.putHeader("userToken", getUserToken());

		if (newState) {

			// Both directions use tag 22, which onResSuccess sends to its default case, so neither
			// reply changes the list.
			sendRequest(attentionRequestModel, 1, ApiConfig.followingMemberUrl, 22);

		} else {

			sendRequest(attentionRequestModel, 1, ApiConfig.unfollowingMemberUrl, 22);
		}

	}

	/**
	 * Only ever sets isAttent to true, for entries whose member code also appears in
	 * allNiuRenList; others keep the flag they were parsed with. Entries {A, B} with a followed
	 * list {B} marks only B.
	 */
	public List<LookWhoInModel> markAttention(List<LookWhoInModel> lookWhoInList) {
		List<AllNiuRenModel> intersectionModel = new ArrayList<AllNiuRenModel>();
		for (AllNiuRenModel allNiuRen : allNiuRenList) {
			for (LookWhoInModel lookWhoIn : lookWhoInList) {
				if (lookWhoIn.getMemberCode().equals(allNiuRen.getMemberCode())) {
					lookWhoIn.setIsAttent(true);
				}
			}
		}

		return lookWhoInList;
	}

	public List<LookWhoInModel> prepareList(List<LookWhoInModel> lookWhoInList) {
		// Friends are removed first, so marking walks only the entries that will be shown.
		List<LookWhoInModel> niuRenList = removeFriends(lookWhoInList);

		niuRenList = markAttention(niuRenList);
		return niuRenList;
	}

	private void refreshList() {
		lookWhoInList = prepareList(lookWhoInList);
		adapter.updateData(lookWhoInList, contactsMap);
		handler.sendEmptyMessage(refreshMessageWhat);

	}

	@Override
	protected void findview() {
		adapter = new LookWhoInAdapter(mContext, lookWhoInList);

		listView.setAdapter(adapter);
	}

	@Override
	protected void init() {
		adapter.setAttentionListener(this);

		// The flags are static, so an earlier visit can leave them true. Resetting them before the
		// load thread starts keeps refreshList from running until both new replies are in.
		lookWhoInLoaded = false;
		allNiuRenLoaded = false;
		showLoading(false);
		new LookWhoInLoadThread(this).start();
	}

	@OnClick({ R.id.title_back })
	public void mClick(View view) {
		switch (view.getId()) {
		case R.id.title_back:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onAlertDialogSingleConfirm() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_who_in);
		ViewUtils.inject(this);

		titleLayout.setTitleText("通讯录好友");
		titleLayout.setOnClick(new LookWhoInTitleListener(this));

		findview();
		init();
	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	public void onResError(int resCode, HttpException e, String s) {
		// Any transport error shows a single-button alert, and confirming it closes the screen
		// through onAlertDialogSingleConfirm.
		showAlertDialogSingle("友情提示", "服务器不给力请稍后再试。。。");
	}

	@Override
	public void onResFailure(int resCode, String msg) {
		ToastUtils.showToast(LookWhoInActivity.this, msg);
	}

	@Override
	public void onResSuccess(int resCode, JSONObject response) {
		switch (resCode) {
		case 1:
			Logger.log(response.toString(), 2);
			allNiuRenList = JSON.parseArray(response.getString("data"), AllNiuRenModel.class);
			allNiuRenLoaded = true;
			if (lookWhoInLoaded) {
				refreshList();
			}

			break;
		case 2:
			lookWhoInList = JSON.parseArray(response.getString("data"), LookWhoInModel.class);
			lookWhoInLoaded = true;
			if (allNiuRenLoaded) {
				refreshList();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}

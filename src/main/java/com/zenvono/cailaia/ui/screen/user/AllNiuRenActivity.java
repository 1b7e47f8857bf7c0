/*
 * Shows one of three user lists, chosen by the listType extra: ApiConfig.followersUrl,
 * followeringsUrl or vipMembersUrl. start packs the type under "courentType", onParcingBundle
 * reads it back, and onCreate uses it to pick the title, the URL and whether a user token header
 * is sent. onResume reloads the list each time the screen comes back, and a row tap opens
 * UserActivity for that member.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.adapter.AllUsersAdapter;
import com.zenvono.cailaia.ui.model.AllNiuRenModel;
import com.zenvono.cailaia.ui.model.request.AllNiuRenRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class AllNiuRenActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.allniuren_listView)
	private ListView listView;
	@ViewInject(R.id.activity_title)
	TitleLayout titleLayout;

	private String requestUrl;
	private int listType;
	private List<AllNiuRenModel> niuRenList;
	AllUsersAdapter adapter;
	/**
	 * Shared request object; the token header and paging values are set on it once in onCreate and
	 * reused by every reload.
	 */
	AllNiuRenRequestModel requestModel = new AllNiuRenRequestModel();

	@Override
	protected void findview() {
	}

	private void loadNiuRen() {
		showLoading(true);
		sendRequest(requestModel, 0, requestUrl, 23);
	}

	public static void start(Context context, int listType) {
		Intent intent = new Intent(context, AllNiuRenActivity.class);
		intent.putExtra("courentType", listType);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_niuren);
		ViewUtils.inject(this);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The inflated separator becomes a header at position 0, which is why onItemClick ignores
		// position 0 and subtracts 1.
		listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.vw_seperate_white, listView, false));

		// listType must already come from onParcingBundle; types 1 and 2 add the stored userToken
		// header, type 3 sends none, and any other value finishes the activity.
		switch (listType) {
			case 1:
				titleLayout.setTitleText("全部粉丝");
				requestUrl = ApiConfig.followersUrl;
				requestModel.putHeader("userToken", AppPrefs.getInstance(this).getUserToken());
				break;
			case 2:
				titleLayout.setTitleText("全部关注");
				requestUrl = ApiConfig.followeringsUrl;
				requestModel.putHeader("userToken", AppPrefs.getInstance(this).getUserToken());
				break;
			case 3:
				titleLayout.setTitleText("全部牛人");
				requestUrl = ApiConfig.vipMembersUrl;
				break;
			default:
				finish();
				break;
		}
		// A single page of up to 1000 entries is requested, so this screen does no further paging.
		requestModel.setPageNum("1");
		requestModel.setPageCount("1000");
		titleLayout.setOnClick(new AllNiuRenTitleListener(this));

		niuRenList = new ArrayList<>();
		adapter = new AllUsersAdapter(this, niuRenList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void init() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.common_title_backimg) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here and not in onCreate refreshes the list each time the screen resumes, e.g.
		// on return from a UserActivity opened from a row.
		loadNiuRen();
	}

	@Override
	public void onResSuccess(int requestCode, JSONObject dataObj) {
		Logger.log(dataObj.toString(), 2);
		niuRenList = JSON.parseArray(dataObj.getString("data"), AllNiuRenModel.class);
		// Only entries from the vipMembersUrl list get memberType 1; the other lists keep the
		// parsed value.
		if (requestUrl.equals(ApiConfig.vipMembersUrl)) {
			for (AllNiuRenModel model : niuRenList) {
				model.setMemberType(1);
			}
		}
		adapter.setUsers(niuRenList);
		cancelLoading();
	}

	@Override
	public void onResError(int requestCode, HttpException exception, String errorDes) {
		cancelLoading();
	}

	@Override
	public void onResFailure(int requestCode, String errorDes) {
		cancelLoading();
	}

	@Override
	public void processMessage(Message msg) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position != 0) {
			Intent intent = new Intent(mContext, UserActivity.class);
			// Row position 1 maps to niuRenList index 0 because of the header.
			intent.putExtra("memberCode", niuRenList.get(position - 1).getMemberCode());
			startActivity(intent);
		}
	}

	@Override
	public void onParcingBundle(Bundle bundle) {
		listType = bundle.getInt("courentType");
	}
}

/*
 * Screen for creating a new portfolio group. Tapping finish reads the group name and the stored
 * user token. With a token it posts the name to the portfolios endpoint; without one it opens
 * login for result under request code 0. On success it sets result 0 and closes, and if isFirst is
 * set, the new group's id also becomes the default in SelfStockCache. Cancel sets result 1.
 */
package com.zenvono.cailaia.ui.screen.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.ui.handler.ActivityHandler;
import com.zenvono.cailaia.ui.model.VirtualGroupModel;
import com.zenvono.cailaia.ui.model.request.VGroupRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.widget.AddGroupControl;
import com.zenvono.cailaia.ui.widget.OnAddGroupClickListener;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;
import com.zenvono.cailaia.util.ToastUtils;

public class AddGroupDialog extends BaseActivity
implements OnAddGroupClickListener
{
	/**
	 * Key for the isFirst flag, used both as the launch extra and in saved state.
	 */
	private static final String KEY_IS_FIRST = "IS_FIRST";
	@ViewInject(R.id.add_group_control)
	private AddGroupControl addGroupControl;
	private VGroupRequestModel groupRequest;
	/**
	 * launch adds no extra for this, so only intents built by createIntent can set it.
	 */
	private boolean isFirst;
	private String userToken = "";

	private String groupName = "";

	private VirtualGroupModel createdGroup;

	public static Intent createIntent(Context ac,boolean isFirst) {
		Intent intent = new Intent(ac,AddGroupDialog.class);
		intent.putExtra(KEY_IS_FIRST, isFirst);
		return intent;
	}

	public static void launch(Context ac)
	{
		Intent intent = new Intent(ac, AddGroupDialog.class);
		ac.startActivity(intent);
	}

	@Override
	protected void findview() {
		this.addGroupControl.showView(1);
		this.addGroupControl.setOnAddGroupClickListener(this);
	}

	@Override
	protected void init() {
		// One request model serves every finish tap; each tap overwrites its header and name.
		this.groupRequest = new VGroupRequestModel();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		case 0:
          Logger.log("AddGroupDialog onActivityResult TO_LOGIN", 0);
          // Back from login, the form is ready for another tap on finish.
          cancelLoading();
		}
	}

	@Override
	public void onAddGroupClick(View paramView)
	{
		switch (paramView.getId())
		{
		case R.id.bt_cancel:
			setResult(1);
			finish();
			break;
		case R.id.bt_finish:{
			// The button is disabled and loading shown before the request, so repeated taps do not
			// send duplicate creates.
			setViewNotClickable(paramView);
			showLoading(true);
			groupName = this.addGroupControl.getGroupName();
			userToken = AppPrefs.getInstance(this).getUserToken();
			// The header is set even for a blank token, but the request is only sent when the
			// token is present.
			groupRequest.putHeader("userToken", userToken);
			if (!StringUtils.isBlank(userToken)) {
				groupRequest.setPortfolioName(groupName);
				sendRequest(groupRequest, 1,
						ApiConfig.vtradeBaseUrl + "portfolios", 0);
				return;
			}
			Logger.log(
					new StringBuilder("onAddGroupClick 添加组合 userToken")
					.append(userToken).toString(), 0);
			// Request code 0 matches the case in onActivityResult, which stops the loading indicator.
			startActivityForResult(
					LoginActivity.createResultIntent(this, false), 0);
			break;
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_add_group);
		// Replaces the static BaseActivity handler with one bound to this activity.
		mBhandler = new ActivityHandler(this);
		// Views must be injected before init and findview, because findview uses addGroupControl.
		ViewUtils.inject(this);
		init();
		findview();
	}

	@Override
	public void onParcingBundle(Bundle bundle)
	{
		super.onParcingBundle(bundle);
		isFirst = bundle.getBoolean(KEY_IS_FIRST, false);
	}

	@Override
	public void processMessage(Message msg)
	{
	}

	@Override
	public void onResError(int requestType, HttpException error, String msg)
	{
		// On a network error loading stops and a toast appears, but the screen stays open.
		cancelLoading();
		Logger.log(
				new StringBuilder("addGroup 添加成功")
				.append(mResource.getString(R.string.sina_common_no_net))
				.toString(), 0);
		ToastUtils.showToast(this,
				mResource.getString(R.string.sina_common_no_net));
	}

	@Override
	public void onResFailure(int requestType, String msg)
	{
		cancelLoading();
		Logger.log("addGroup 添加失败", 0);
		ToastUtils.showToast(this, "添加失败");
	}

	@Override
	public void onResSuccess(int requestType, JSONObject object)
	{
		// A reply without data, or with null data, leaves the default group unchanged, yet the
		// screen still closes with result 0.
		if (isFirst) {
			if(object.containsKey("data")) {
				JSONObject data = object.getJSONObject("data");
				if (data != null) {
					createdGroup = JSONObject.toJavaObject(data,VirtualGroupModel.class);
					SelfStockCache.getInstance(this).setDefaultGroupId(createdGroup.getPortfolioId());
				}
			}
		}
		cancelLoading();
		Logger.log("addGroup 添加成功", 0);
		setResult(
				0);
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(KEY_IS_FIRST, isFirst);
		super.onSaveInstanceState(outState);
	}
}

/*
 * Shows the user's balance. onCreate sets 0.00 as a placeholder, and init sends a request with the
 * stored token tagged 22. The callbacks then either replace the text from the response or mask it
 * with asterisks on failure. The withdraw and charge buttons only show toasts.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.model.request.NiuShopWindowRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.ToastUtils;

/**
 * 我的财富
 * 
 */

public class MineRichesActivity extends BaseActivity {

	@ViewInject(R.id.title_layout)
	TitleLayout titleLayout;

	@ViewInject(R.id.balance)
	TextView balanceView;

	/**
	 * Reads the token from AppPrefs on each call rather than keeping a copy.
	 */
	private String getUserToken() {
		return AppPrefs.getInstance(this).getUserToken();
	}

	@Override
	protected void findview() {

	}

	@Override
	protected void init() {
		NiuShopWindowRequestModel nswrm = new NiuShopWindowRequestModel();
		nswrm.putHeader("userToken", getUserToken());
		sendRequest(nswrm, 0, "", 22);
	}

	@OnClick({ R.id.title_back, R.id.withdraw, R.id.charge })
	public void mClick(View view) {
		switch (view.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.withdraw:
			// Withdraw and charge show only a toast; neither sends a request.
			ToastUtils.showToast(getApplication(), "提现");
			break;
		case R.id.charge:
			ToastUtils.showToast(getBaseContext(), "充值");
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_riches);
		ViewUtils.inject(this);

		titleLayout.setTitleText("我的财富");
		titleLayout.setOnClick(new MineRichesTitleListener(this));
		// Placeholder shown until a reply arrives.
		balanceView.setText("0.00");
	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	public void onResError(int resCode, HttpException e, String s) {
		// Transport errors are handled exactly like server failures, masking the balance.
		onResFailure(resCode, s);

	}

	@Override
	public void onResFailure(int resCode, String msg) {
		balanceView.setText("****");

	}

	@Override
	public void onResSuccess(int resCode, JSONObject response) {
		balanceView.setText(response.getString(""));

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}

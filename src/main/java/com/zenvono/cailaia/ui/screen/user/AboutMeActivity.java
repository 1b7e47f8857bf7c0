/*
 * Static about screen: onCreate inflates the layout, binds the annotated fields through xUtils,
 * sets the title and shows the installed version name. It sends no requests, so the response
 * callbacks only log error text.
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
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.Logger;

public class AboutMeActivity extends BaseActivity {

	@ViewInject(R.id.fittingsetting_titleTypeText)
	TextView infoText;
	@ViewInject(R.id.activity_title)
	TitleLayout titleLayout;

	@Override
	protected void findview() {

	}

	/**
	 * The agreement and update-check buttons are bound here too, but only the back image has a
	 * case, so their clicks do nothing.
	 */
	@OnClick({R.id.common_title_backimg, R.id.btn_about_xieyi, R.id.btn_updatecheck})
	public void mClick(View view) {
		switch (view.getId()) {
			case R.id.common_title_backimg:
				finish();
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_me);
		// Injection must follow setContentView, because the @ViewInject fields are looked up in
		// the inflated layout and would stay null otherwise.
		ViewUtils.inject(this);

		titleLayout.setTitleText("关于我们");
		infoText.setText(AppUtils.getVersionName(mContext));
		titleLayout.setOnClick(new AboutMeTitleListener(this));
	}

	@Override
	protected void init() {
	}

	@Override
	public void onResSuccess(int requestCode, JSONObject dataObj) {
	}

	@Override
	public void onResError(int requestCode, HttpException exception, String errorDes) {
		Logger.log(errorDes, 2);
	}

	@Override
	public void onResFailure(int requestCode, String errorDes) {
		Logger.log(errorDes, 2);
	}

	@Override
	public void processMessage(Message msg) {
	}
}

/*
 * Edits one profile text, either the nickname or the signature, chosen by the "property" extra.
 * onCreate picks the title and fills the input from the "value" extra. Save trims the text,
 * rejects empty input and sends only the chosen field through UserInfoApi.updateUserInfo. The
 * ResultCallback methods then close the screen with the trimmed text, or keep it open on failure.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.http.ResultCallback;
import com.zenvono.cailaia.http.UserInfoApi;
import com.zenvono.cailaia.ui.model.request.UserInfoUpdateRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleBarClickListener;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.R;

/**
 * 修改昵称或签名：保存成功后以结果码1（昵称）或2（签名）返回，新值在"key"中
 */
public class UserInfoEditActivity extends BaseActivity implements TitleBarClickListener, ResultCallback {

	public enum UserProperty {
		NICK_NAME, SIGNATURE
	}

	public static void launchForResult(Activity activity, UserProperty property, String value, int requestCode) {
		Intent launcher = new Intent(activity, UserInfoEditActivity.class);
		launcher.putExtra("property", property);
		launcher.putExtra("value", value);
		activity.startActivityForResult(launcher, requestCode);
	}

	@ViewInject(R.id.title_layout)
	TitleLayout titleLayout;

	@ViewInject(R.id.user_info_input)
	EditText input;

	private UserProperty property;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info_edit);
		ViewUtils.inject(this);
		// If the extra is missing, property is null and fails every NICK_NAME test. The screen
		// then shows the signature title and saves the text as the personal sign.
		property = (UserProperty) getIntent().getSerializableExtra("property");
		titleLayout.setTitleText(property == UserProperty.NICK_NAME ? "修改昵称" : "修改签名");
		titleLayout.setRightText("保存");
		titleLayout.setOnClick(this);
		input.setText(getIntent().getStringExtra("value"));
	}

	@Override
	public void onRightClick(View v) {
		String value = input.getText().toString().trim();
		// Because the text is trimmed first, input made only of spaces also counts as empty and is
		// not sent.
		if (value.length() == 0) {
			showAlertDialogSingle("友情提示", "内容不能为空");
			return;
		}
		UserInfoUpdateRequestModel model = new UserInfoUpdateRequestModel();
		// Only one field of the model is set; the other stays unset in the request.
		if (property == UserProperty.NICK_NAME) {
			model.setNickName(value);
		} else {
			model.setPersonalSign(value);
		}
		showLoading(true);
		UserInfoApi.updateUserInfo(this, model, this);
	}

	@Override
	public void onSuccess(int code, JSONObject result) {
		cancelLoading();
		// The text is read from the input again and trimmed, and the result code comes from the
		// same property check as the request.
		setResult(property == UserProperty.NICK_NAME ? 1 : 2,
				new Intent().putExtra("key", input.getText().toString().trim()));
		finish();
	}

	@Override
	public void onFailure(int code) {
		cancelLoading();
		// The entered text stays in place so the user can save again.
		showAlertDialogSingle("友情提示", "保存失败，请稍后再试");
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

	@Override
	public void onTitleClick(View v) {
	}

	@Override
	protected void findview() {
	}

	@Override
	protected void init() {
	}

	@Override
	public void processMessage(Message msg) {
	}
}

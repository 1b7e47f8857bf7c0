/*
 * Checks the phone, SMS code and password fields on the device and shows a green or red icon
 * beside each before anything is sent. Tapping get_code starts a background thread that asks
 * AVOSCloud for a code and then posts a countdown tick every second. Tapping sure_binding has
 * AVOSCloud check the code and passes the outcome to the handler. The countingDown flag is shared
 * by the click code, that thread and onDestroy: while it is set, a new request is refused and the
 * tick loop keeps running.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;
import com.avos.avoscloud.AVOSCloud;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.StringUtils;
import com.zenvono.cailaia.util.ToastUtils;

/**
 * 绑定手机：短信验证码经 AVOSCloud 验证后，把手机号和密码绑定到已登录的用户。
 * UserBindingPhoneHandler turns the SMS results and the countdown ticks into screen changes.
 */
public class UserBindingPhoneActivity extends BaseActivity {

	@ViewInject(R.id.title_layout)
	TitleLayout titleLayout;
	@ViewInject(R.id.phoneNum)
	EditText phoneEdit;
	@ViewInject(R.id.re_phone_verify)
	ImageView phoneStatusIcon;
	@ViewInject(R.id.verification_code)
	EditText codeEdit;
	@ViewInject(R.id.code_info)
	ImageView smsStatusIcon;
	@ViewInject(R.id.get_code)
	TextView sendCodeView;
	@ViewInject(R.id.binding_passwd)
	EditText passwordEdit;
	@ViewInject(R.id.pwd_info)
	ImageView passwordStatusIcon;
	@ViewInject(R.id.show_pwd)
	CheckBox showPasswordBox;

	/** Seconds left before another code may be asked for; the handler counts it down. */
	int countdownSeconds = 59;
	/** True while the countdown ticks; the handler clears it at zero. */
	volatile boolean countingDown = false;
	/**
	 * Gets 1 (code rejected) or 2 (code accepted) from the verify callback, and 3 (one tick) or 4
	 * (request failed) from the SMS thread.
	 */
	UserBindingPhoneHandler handler;

	public static void launch(Context context) {
		context.startActivity(new Intent(context, UserBindingPhoneActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_phone);
		// inject fills the view fields and binds the @OnClick method, and findview uses those
		// fields, so this order cannot change.
		ViewUtils.inject(this);
		findview();
		init();
	}

	@Override
	protected void findview() {
		titleLayout.setTitleText("绑定手机");
		titleLayout.setOnClick(new UserBindingPhoneTitleListener(this));
		phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
		codeEdit.setOnFocusChangeListener(new PhoneFocusHideListener(this));
		passwordEdit.setOnFocusChangeListener(new PhoneFocusValidateListener(this));
		showPasswordBox.setOnCheckedChangeListener(new PhoneCheckListener(this));
	}

	@Override
	protected void init() {
		// The SMS thread and the verify callback both post to this handler, so it must exist
		// before either can start.
		handler = new UserBindingPhoneHandler(this);
	}

	@OnClick({R.id.get_code, R.id.sure_binding})
	public void onBindingClick(View v) {
		switch (v.getId()) {
			case R.id.get_code:
				// The flag is set before the thread starts, so a fast second tap is refused while
				// the first request is still pending.
				if (!countingDown && validatePhone()) {
					countingDown = true;
					requestSmsCode(phoneEdit.getText().toString().trim());
				}
				break;
			case R.id.sure_binding:
				String code = codeEdit.getText().toString().trim();
				// Because && stops at the first false, a bad phone number leaves the password icon
				// unchanged.
				if (validatePhone() && validatePassword()) {
					// The code must be exactly six digits. For example, "12345" or "12a456" only
					// turns the code icon red and sends nothing.
					if (code.length() != 6 || !StringUtils.isNumeric(code)) {
						showSmsStatus(false);
					} else {
						showLoading(false);
						AVOSCloud.verifySMSCodeInBackground(code, phoneEdit.getText().toString().trim(),
								new AVMobilePhoneVerifyCallback() {
									@Override
									public void done(AVException e) {
										// e == null means AVOSCloud accepted the code for this
										// phone number; the handler decides what happens next.
										handler.sendEmptyMessage(e == null ? 2 : 1);
									}
								});
					}
				}
				break;
		}
	}

	/**
	 * Asks for the code off the main thread (the request blocks), then ticks the countdown once a
	 * second through handler message 3; a failed request sends message 4 instead.
	 */
	private void requestSmsCode(final String phone) {
		new Thread() {
			@Override
			public void run() {
				try {
					// This call blocks until the request is done and throws AVException when it
					// fails, which is why it runs off the main thread.
					AVOSCloud.requestSMSCode(phone, "财来啊", "绑定手机", 10);
				} catch (AVException e) {
					// Clearing the flag lets the user tap get_code again after a failed request.
					countingDown = false;
					handler.sendEmptyMessage(4);
					return;
				}
				// The first tick is sent as soon as the request returns. Ticks then follow once a
				// second until the handler or onDestroy clears countingDown.
				while (countingDown) {
					handler.sendEmptyMessage(3);
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}.start();
	}

	void showSmsStatus(boolean passed) {
		smsStatusIcon.setImageResource(passed ? R.drawable.green_background : R.drawable.red_background);
		smsStatusIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * The phone number is trimmed before the check, and the icon is updated on every call, valid
	 * or not.
	 */
	boolean validatePhone() {
		boolean valid = StringUtils.isPhoneNumber(phoneEdit.getText().toString().trim());
		phoneStatusIcon.setImageResource(valid ? R.drawable.green_background : R.drawable.red_background);
		phoneStatusIcon.setVisibility(View.VISIBLE);
		return valid;
	}

	boolean validatePassword() {
		int length = passwordEdit.getText().length();
		// The length is taken untrimmed, so spaces count. For example, 5 characters is red, while
		// 6 and 18 are green.
		boolean valid = length >= 6 && length <= 18;
		passwordStatusIcon.setImageResource(valid ? R.drawable.green_background : R.drawable.red_background);
		passwordStatusIcon.setVisibility(View.VISIBLE);
		return valid;
	}

	void setPasswordVisible(Boolean visible) {
		// visible must not be null, because unboxing a null Boolean in the ternary throws a
		// NullPointerException.
		passwordEdit.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
				: PasswordTransformationMethod.getInstance());
	}

	@Override
	public void onResSuccess(int requestCode, JSONObject response) {
		cancelLoading();
		ToastUtils.showToast(this, "绑定成功");
		// Only success closes the screen; the failure callbacks below leave it open so the user
		// can try again.
		finish();
	}

	@Override
	public void onResFailure(int requestCode, String errorCode) {
		cancelLoading();
		ToastUtils.showToast(this, "绑定失败 " + errorCode);
	}

	@Override
	public void onResError(int requestCode, HttpException error, String msg) {
		cancelLoading();
		ToastUtils.showToast(this, "无法连接服务器");
	}

	@Override
	protected void onDestroy() {
		// Clearing the flag ends the tick thread's loop within one sleep, so ticks stop after the
		// screen is gone.
		countingDown = false;
		super.onDestroy();
	}

	@Override
	public void processMessage(Message msg) {
	}
}

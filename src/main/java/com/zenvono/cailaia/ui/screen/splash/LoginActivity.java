/*
 * Runs the phone-and-password login screen, with a WeChat login button and a link to registration.
 * A tap on login goes through validateInput, then submitLogin sends the request, and the reply
 * reaches onResSuccess, onResFailure or onResError, which either store the tokens or show an error
 * under the password field. The static returnResult, set by start or createResultIntent before the
 * screen opens, decides whether a successful login also reports RESULT_OK. hasEvents, read from
 * the launch extras, decides whether a LoginSuccessEvent is posted.
 */
package com.zenvono.cailaia.ui.screen.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.ypy.eventbus.EventBus;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.api.WechatConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.event.LoginSuccessEvent;
import com.zenvono.cailaia.ui.model.request.MemberLoginModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.CanvasUtils;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;
import com.zenvono.cailaia.util.ToastUtils;

/**
 * @category 应用登陆页
 */
public class LoginActivity extends BaseActivity {

	/**
	 * 登陆页可以被活动页面唤起，传递的参数中如果有hasEvents参数true
	 * 用eventbus发送通知
	 */
	private boolean hasEvents = false;

	/**
	 * 是否返回结果，返回结果默认值0
	 */
	public static boolean returnResult = false;

	/**
	 * Points at the live login screen from onCreate until its own onDestroy.
	 */
	public static LoginActivity instance = null;

	MemberLoginModel loginModel;

	/* ---------- UI组件 ---------- */

	/**	页面标题 */
	@ViewInject(R.id.title_layout)
	private TitleLayout titleLayout;

	/**	手机号输入 */
	@ViewInject(R.id.loginPhoneInput)
	EditText phoneInput;

	@ViewInject(R.id.loginPasswordInput)
	private EditText passwordInput;

	/**	清楚手机号按钮 */
	@ViewInject(R.id.loginClearButton)
	ImageView clearPhoneButton;

	@ViewInject(R.id.loginPhoneErrorLayout)
	private LinearLayout phoneErrorLayout;

	@ViewInject(R.id.loginPasswordErrorLayout)
	private LinearLayout passwordErrorLayout;

	/**	错误信息提示 */
	@ViewInject(R.id.loginPhoneErrorText)
	private TextView phoneErrorText;

	@ViewInject(R.id.loginPasswordErrorText)
	private TextView passwordErrorText;

	@ViewInject(R.id.loginAgreementText)
	private TextView agreementText;

	/* ---------- 账户信息 ---------- */

	/**	账户名 */
	private String account;

	/**	密码 */
	private String password;

	float textSize;

	@Override
	public void processMessage(Message msg) {

	}

	/**
	 * 跳转到登陆活动页
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		// returnResult is static and outlives any one screen, so it is reset here; otherwise a
		// true left by an earlier createResultIntent call would make this launch report a result
		// too.
		returnResult = false;
		context.startActivity(intent);
	}

	/**
	 * 可封装参数并启动,跳转到登陆活动页，参数为是否有消息回调
	 */
	public static void start(Context context, boolean hasEventBus) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("hasEvents", hasEventBus);
		returnResult = false;
		context.startActivity(intent);
	}

	/**
	 * 可封装参数，有返回结果
	 */
	public static Intent createResultIntent(Context context, boolean needIntent) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("hasEvents", needIntent);
		// Only this path sets returnResult, making a successful login call setResult(RESULT_OK)
		// before finishing.
		returnResult = true;
		return intent;
	}

	@OnClick({R.id.loginButton, R.id.registerButton, R.id.wechatButton})
	public void mOnClick(View view) {
		switch (view.getId()) {
			case R.id.loginButton:
				// submitLogin runs only when every check passes; otherwise validateInput has
				// already shown one error message.
				if (validateInput()) {
					submitLogin();
				}
				break;
			case R.id.wechatButton:
				startWeChatLogin();
				break;
			case R.id.registerButton:
				RegisterActivity.start2(this, hasEvents, returnResult);
				break;
		}
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void findview() {
		titleLayout.setTitleText(mResource.getString(R.string.login));
		titleLayout.setOnClick(new LoginTitleListener(this));
		phoneInput.setFocusable(true);
		phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
		setupAgreementText();
	}

	@Override
	protected void init() {
		loginModel = new MemberLoginModel();
		account = "";
		password = "";
	}

	/**
	 * 初始化同意协议文本
	 */
	private void setupAgreementText() {
		String text1 = mResource.getString(R.string.login_agreement_title);
		String text2 = mResource.getString(R.string.app_name);
		String text3 = mResource.getString(R.string.login_agreement);
		// The three strings are measured as one line. The first keeps the agree_title style and
		// the rest becomes the AgreementSpan.
		String all = text1 + text2 + text3;
		textSize = mResource.getDimension(R.dimen.login_agreement_textsize);
		CanvasUtils.textPaint.setTextSize(textSize);
		float textWidth = CanvasUtils.getTextWidth(all, CanvasUtils.textPaint);
		// The line may take eleven twelfths of the width left between both side margins. With a
		// 1080-pixel screen and a 30-pixel margin: (1080 - 60) * 11 / 12 = 935.
		float maxWidth = (CLAApplication.screenWidth - mResource.getDimension(R.dimen.margin_all_top_bottom)*2)*11/12;
		int n = 0;
		// Shrinks the size by one fifteenth on each pass until the measured line fits, so 42
		// becomes 39.2, then about 36.6. n counts the passes for the log.
		while(textWidth>maxWidth) {
			textSize = textSize*14/15;
			CanvasUtils.textPaint.setTextSize(textSize);
			textWidth = CanvasUtils.getTextWidth(all, CanvasUtils.textPaint);
			n++;
		}
		// CanvasUtils.textPaint is a static paint, so its size is reset here once measuring is
		// done.
		CanvasUtils.textPaint.reset();
		Logger.log("initAgreeText 字体大小计算次数 n: "+n, 0);
		TextPaint tp = new TextPaint();
		tp.setTextSize(textSize);
		SpannableString spStr = new SpannableString(text1+text2+text3);
		TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(mContext, R.style.agree_title);
		textAppearanceSpan1.updateDrawState(tp);
		textAppearanceSpan1.updateMeasureState(tp);
		spStr.setSpan(textAppearanceSpan1, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The link span runs from the end of text1 to the end of the whole string, covering text2
		// and text3.
		spStr.setSpan(new AgreementSpan(this), text1.length(),
				text1.length() + text2.length() + text3.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		float scale = dm.density;
		// With dip true, AbsoluteSizeSpan takes a size in dp, so the pixel size is divided by
		// density: 42 pixels at density 3 gives 14 dp, which draws back at 42 pixels. It covers
		// the whole string, so it sets the final size for every part.
		spStr.setSpan(new AbsoluteSizeSpan((int)(textSize/scale), true), 0, text1.length()+text2.length()+text3.length(),
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// A transparent highlight keeps a tapped link from staying tinted. LinkMovementMethod lets
		// taps reach clickable spans in a TextView.
		agreementText.setHighlightColor(0);
		agreementText.setText(spStr, BufferType.SPANNABLE);
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * 输入验证
	 */
	protected boolean validateInput() {
		//手机号非空检验
		if (StringUtils.isBlank(phoneInput.getText().toString().trim())) {
			// The checks run in a fixed order and stop at the first failure, so only one message
			// appears per tap. With phone 123 and password abc, the password length check fires
			// before the phone format check is reached.
			showPhoneError("手机号不能为空");
		}  else if (StringUtils.isBlank(passwordInput.getText().toString())) {
			showPasswordError("密码不能为空");
			//密码长度检验
		} else if (passwordInput.getText().toString().length() < 6) {
			// Lengths of 6 to 18 characters pass. The password is not trimmed, so spaces count
			// toward the length.
			showPasswordError("密码最小6位");
		} else if (passwordInput.getText().toString().length() > 18) {
			showPasswordError("密码不超过18位");
		}else if (!StringUtils.isPhoneNumber(phoneInput.getText().toString().trim())) {
			showPhoneError("手机号格式错误");
		}else {
			return true;
		}
		return false;
	}

	protected void submitLogin() {
		// The phone number is trimmed but the password is sent exactly as typed, which matches how
		// validateInput checks them.
		account = phoneInput.getText().toString().trim();
		password = passwordInput.getText().toString();
		loginModel.setAccount(account);
		loginModel.setPwd(password);
		showLoading(true);
		// The reply callbacks below act only on request code 0, the last value passed here.
		sendRequest(loginModel, 1, ApiConfig.mbracctBaseUrl+"login", 0);
	}

	protected void showPhoneError(String errorString) {
		phoneErrorText.setText(errorString);
		phoneErrorLayout.setVisibility(View.VISIBLE);
	}

	protected void showPasswordError(String errorString) {
		passwordErrorText.setText(errorString);
		passwordErrorLayout.setVisibility(View.VISIBLE);
	}

	protected void hidePhoneError() {
		phoneErrorLayout.setVisibility(View.GONE);
	}

	protected void startWeChatLogin() {
		ToastUtils.showToast(mContext, "微信启动中...");
		SendAuth.Req req = new SendAuth.Req();
		req.scope = WechatConfig.scope;
		req.state = WechatConfig.userInfoKey;
		// This only sends the authorization request; no code in this class handles the WeChat
		// reply.
		CLAApplication.wxApi.sendReq(req);
	}

	/* ---------- 活动生命周期 ---------- */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		LoginActivity.instance = this;
		// Fields marked with ViewInject stay null until this runs, so it must come before
		// findview.
		ViewUtils.inject(this);
		init();
		findview();
		cancelLoading();
	}

	@Override
	protected void onDestroy() {
		// The identity check keeps an older screen that is destroyed after a newer one opened from
		// clearing the newer one's reference.
		if (LoginActivity.instance == this) {
			LoginActivity.instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onParcingBundle(Bundle bundle) {
		// A missing extra reads as false, so a launch through the one-argument start leaves events
		// off.
		hasEvents = bundle.getBoolean("hasEvents");
	}

	@Override
	public void onResError(int requestUrl, HttpException error, String msg) {
		switch (requestUrl) {
			case 0:
				cancelLoading();
				CLAApplication.getInstance().clearUserData();
				error.printStackTrace();
				showPasswordError("无法连接服务器");
				break;
		}
	}

	@Override
	public void onResSuccess(int requestUrl, JSONObject response) {
		switch (requestUrl) {
			//手机登陆请求成功
			case 0:
				try {
					cancelLoading();
					JSONObject data = response.getJSONObject("data");
					// If the reply has no data object, loading stops but nothing is stored, no
					// error is shown and the screen stays open.
					if (data != null) {
						Logger.log("登录成功", 0);
						// The tokens and the member code are written before loggedIn is set and
						// the event goes out, so by then AppPrefs already holds them.
						AppPrefs.getInstance(this).setAuthType(99);
						AppPrefs.getInstance(this).setUserToken(data.getString("userToken"));
						AppPrefs.getInstance(this).setImToken(data.getString("rongCloudToken"));
						AppPrefs.getInstance(this).setUid(data.getString("memberCode"));
						AppPrefs.getInstance(this).setAuthType(99);
						CLAApplication.loggedIn = true;
						if (hasEvents) {
							Logger.log("BaseActivity hasEvents", 0);
							EventBus.a().c(new LoginSuccessEvent());
						}
						// Both branches close the screen; only a launch through createResultIntent
						// also reports RESULT_OK to the caller.
						if (returnResult) {
							setResult(RESULT_OK);
							finish();
						} else {
							finish();
						}
					}
				} catch (Exception e) {
					// Any exception while reading or storing lands here, and clearUserData drops
					// whatever was already written.
					CLAApplication.getInstance().clearUserData();
					e.printStackTrace();
					Logger.log("登录数据存储失败", 0);
					showPasswordError("登陆失败");
				}
				break;
		}
	}

	@Override
	public void onResFailure(int requestUrl, String error) {
		switch (requestUrl) {
			case 0:
				CLAApplication.getInstance().clearUserData();
				cancelLoading();
				// The server error code picks the message. Each known code maps to its own
				// resource string, and any other code gets a generic failure text and a log line.
				if ("A0006".equals(error)) {
					showPasswordError(mResource.getString(R.string.login_acc_nofound));
				} else if ("A0005".equals(error)) {
					showPasswordError(mResource.getString(R.string.login_acc_unused));
				} else if ("A0003".equals(error)) {
					showPasswordError(mResource.getString(R.string.login_acc_pwd_error));
				} else {
					showPasswordError("登陆失败");
					Logger.log("服务器请求错误 error"+error, 0);
				}
				break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved under the same key that onParcingBundle reads, so the flag can be restored if the
		// screen is recreated.
		outState.putBoolean("hasEvents", hasEvents);
		super.onSaveInstanceState(outState);
	}

}

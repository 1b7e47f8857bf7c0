/*
 * Builds the account security screen. onCreate inflates the layout and injects the annotated
 * fields and click handler through xUtils, then sets the title and a title-bar listener. The
 * password button either opens the password-change screen or shows an alert, depending on the
 * stored auth type. Logout clears user data and closes the activity stack. init, processMessage
 * and findview are empty.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.ActivityStack;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;

public class SafetyActivity extends BaseActivity {

	@ViewInject(R.id.titleLayout)
	TitleLayout titleLayout;

	@OnClick({ R.id.cancelRl, R.id.changeBtnPasswd, R.id.loginOutBtn })
	public void mClick(View view) {

		switch (view.getId()) {

		case R.id.changeBtnPasswd:
			// only accounts of auth type 99 may change their password here
			if (AppPrefs.getInstance(this).getAuthType() == 99) {
				startActivity(new Intent(this, ChangePasswdActivity.class));
			} else {
				showAlertDialogSingle("友情提示", "第三方登录不能修改密码！");
			}
			break;
		case R.id.loginOutBtn:
			CLAApplication.getInstance().clearUserData();
			// Closes every stacked activity except the root; finish() on the next line ends this
			// screen explicitly as well.
			ActivityStack.getInstance().finishAllExceptRoot();
			finish();
			break;
		// cancelRl is bound but takes no action here; the title bar has its own listener, set in
		// onCreate.
		case R.id.cancelRl:
			break;
		}

	}

	@Override
	protected void init() {

	}

	@Override
	public void processMessage(Message msg) {

	}

	@Override
	protected void findview() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safety);
		// Must follow setContentView so the injected ids resolve in the inflated layout;
		// titleLayout stays null until then, which the next line depends on.
		ViewUtils.inject(this);
		titleLayout.setTitleText("账户安全");
		titleLayout.setOnClick(new SafetyTitleListener(this));
	}
}

/*
 * Builds the settings screen. onCreate inflates and injects views, then init sets the title and
 * title-bar listener. Each time the screen comes to the front, onResume shows or hides the
 * password and logout rows from the login flag. One click handler first passes the tapped view to
 * setViewNotClickable, then dispatches to navigation, cache clearing, the store page or logout.
 * Cache clearing measures the cache size, clears it, and posts the size to a SettingHandler 500 ms
 * later.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.ActivityStack;
import com.zenvono.cailaia.CLAApplication;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.screen.splash.LoginActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.CacheUtils;

public class SettingActivity extends BaseActivity {

	@ViewInject(R.id.titleLayout)
	TitleLayout titleLayout;
	@ViewInject(R.id.changePassword)
	LinearLayout loginOnlyLayout;
	@ViewInject(R.id.settingLoginOut)
	TextView loginOnlyText;


	/**
	 * Built with this activity; the clearCache branch posts its cache-size message here.
	 */
	private Handler handler = new SettingHandler(this);

	/**
	 * Returns CLAApplication.loggedIn as it stands; onResume shows the password and logout rows
	 * only while this is true.
	 */
	public boolean isLoggedIn() {
		return CLAApplication.loggedIn;
	}

	@OnClick({ R.id.cancelRl, R.id.tickling, R.id.clearCache, R.id.about,
			R.id.grade, R.id.changePassword, R.id.settingLoginOut })
	public void mClick(View view) {
		// Runs before the switch, so every bound view goes through it, including cancel.
		setViewNotClickable(view);
		switch (view.getId()) {
		case R.id.cancelRl:
			finish();
			break;
		case R.id.changePassword:
			startActivity(new Intent(this, ChangePasswdActivity.class));
			break;
		case R.id.tickling:
			startActivity(new Intent(this, TicklingActivity.class));
			break;
		case R.id.clearCache:
			showLoading(false);
			// Obtained from this handler so the delayed send below targets the same handler.
			Message message = handler.obtainMessage();
			try {
				// The size is read before clearAppCache, so the message carries the size of what
				// is about to be removed; if formatting throws, obj stays null and the message is
				// still sent.
				message.obj = CacheUtils.getFormattedDirSize(getCacheDir());
			} catch (Exception e) {
				e.printStackTrace();
			}
			CacheUtils.clearAppCache(this);
			handler.sendMessageDelayed(message, 500);
			break;
		case R.id.about:
			startActivity(new Intent(this, AboutMeActivity.class));
			break;
		case R.id.grade:
			// Built from this app's own package name, so the store opens this app's detail page.
			Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// no app store installed; nothing to open
			}
			break;
		case R.id.settingLoginOut:
			CLAApplication.getInstance().clearUserData();
			ActivityStack.getInstance().finishAllExceptRoot();
			finish();
			break;
		}
	}

	@Override
	protected void onAlertDialogDoubleConfirm() {
        // Runs when the confirm button of a two-button alert is pressed.
        startActivity(new Intent(this, LoginActivity.class));
	}

	@Override
	protected void init() {
		titleLayout.setTitleText("设置");
		titleLayout.setOnClick(new SettingTitleListener(this));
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
		setContentView(R.layout.setting);
		ViewUtils.inject(this);
		// Called after inject because init uses titleLayout.
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked in onResume rather than onCreate, so the rows update when the user returns after
		// logging in or out elsewhere.
		if(isLoggedIn()){
			loginOnlyLayout.setVisibility(View.VISIBLE);
			loginOnlyText.setVisibility(View.VISIBLE);
		}else{
			loginOnlyLayout.setVisibility(View.GONE);
			loginOnlyText.setVisibility(View.GONE);
		}
	}
}

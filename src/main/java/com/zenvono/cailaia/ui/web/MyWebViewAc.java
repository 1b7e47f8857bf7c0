/*
 * Shows a web page inside the app. start packs the URL and title into intent extras; onCreate
 * injects the annotated views and calls setupWebView, which checks the extras, sets the title bar,
 * shows a loading indicator and loads the URL in the WebView.
 */
package com.zenvono.cailaia.ui.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.ToastUtils;

@SuppressWarnings("deprecation")
public class MyWebViewAc extends BaseActivity {

	/**
	 * Both extras are required: setupWebView closes the screen with an error toast if either key
	 * is absent.
	 */
	public static void start(Context context, String url, String title) {
		Intent intent = new Intent(context, MyWebViewAc.class);
		intent.putExtra("show_url", url);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	@ViewInject(R.id.title_layout)
	private TitleLayout titleLayout;

	@ViewInject(R.id.web_view)
	private WebView webView;

	private String url = null;
	/**
	 * Any page that loads replaces this from the extras, since both keys must be present to get
	 * that far.
	 */
	private String title = "财来啊";

	@Override
	public void processMessage(Message msg) {}

	@Override
	protected void init() {}

	@Override
	protected void findview() {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		// Must run after setContentView so the annotated fields resolve, and before setupWebView,
		// which uses them.
		ViewUtils.inject(this);

		setupWebView();
	}

	/**
	 * 加载或者显示网页
	 */
	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	public void setupWebView() {
		Bundle bundle = this.getIntent().getExtras();
		// A missing bundle or key, or a URL that AppUtils.isNullOrEmptyOrNullString accepts, ends
		// here with an error toast and finish.
		if (bundle != null && bundle.containsKey("show_url") && bundle.containsKey("title")) {
			url = bundle.getString("show_url");
			title = bundle.getString("title");
			if (AppUtils.isNullOrEmptyOrNullString(url)) {
				ToastUtils.showToast(mContext, mResource.getString(R.string.error_open_web));
				finish();
				return;
			}
		} else {
			ToastUtils.showToast(mContext, mResource.getString(R.string.error_open_web));
			finish();
			return;
		}

		// 显示标题
		if (AppUtils.isNullOrEmptyOrNullString(title)) {
			titleLayout.setTitleText(mResource.getString(R.string.app_name));
		} else {
			titleLayout.setTitleText(title);
		}
		titleLayout.setOnClick(new WebTitleListener(MyWebViewAc.this));

		// 加载进度框
		showLoading(true);

		// JavaScript is on, and pages are laid out in a single column and opened zoomed out to fit
		// the view.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		// 使得页面可以在窗口内展示
		webView.setWebViewClient(new WebPageClient(MyWebViewAc.this));
		webView.loadUrl(url);
	}

}

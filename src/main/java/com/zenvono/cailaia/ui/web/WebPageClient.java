/*
 * Keeps navigation inside the activity's WebView and dismisses its loading indicator when a page
 * starts and again when it finishes.
 */
package com.zenvono.cailaia.ui.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
	final MyWebViewAc activity;

	WebPageClient(MyWebViewAc activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 使页面在自己的web里面打开，而不是被自带浏览器打开
		view.loadUrl(url);
		// Loading the URL here and returning true stops the system from handing it to an outside
		// browser.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {// 页面开始被加载的时候
		super.onPageStarted(view, url, favicon);
		activity.cancelLoading();
	}

	@Override
	public void onPageFinished(WebView view, String url) {// 页面加载结束的时候
		super.onPageFinished(view, url);
		activity.cancelLoading();
	}

}

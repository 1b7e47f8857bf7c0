/*
 * Screen for writing a new post. It makes a general circle post, or a post tied to a stock when a
 * stock code arrives in the launching intent. onCreate inflates the layout, injects the annotated
 * views and sets up the title bar, whose right button hands submission to PostTitleListener. That
 * listener reads this activity's edit fields and stock fields. Server replies come back through
 * onResSuccess, which sets the result and finishes, and through onResFailure, which shows an alert
 * for two known codes.
 */
package com.zenvono.cailaia.ui.screen.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.model.request.CirclePostRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.AppUtils;
import com.zenvono.cailaia.util.ToastUtils;

/**
 * 发布帖子
 */
public class PostAc extends BaseActivity {

	@ViewInject(R.id.postac_titlelayout)
	TitleLayout titleLayout;

	@ViewInject(R.id.postac_titleedit)
	EditText titleEdit;

	@ViewInject(R.id.postac_contentedit)
	EditText contentEdit;

	/**
	 * The stock fields stay null for a general post. They are filled only in onCreate, from the
	 * intent extras.
	 */
	String stockCode;
	String stockName;
	/**
	 * Created by PostTitleListener on the first send and reused on later taps.
	 */
	CirclePostRequestModel postRequest;

	/**
	 * Passed to setResult on a successful post. As a mutable static, all instances share it.
	 */
	public static int resultCode = 1;

	public static Intent newIntent(Context context) {
		return new Intent(context, PostAc.class);
	}

	/**
	 * The extra keys must match the ones onCreate reads back.
	 */
	public static Intent newStockIntent(Context context, String stockCode,
			String stockName) {
		Intent i = new Intent(context, PostAc.class);
		i.putExtra("stockcode", stockCode);
		i.putExtra("stockname", stockName);
		return i;
	}

	@Override
	public Intent getIntent() {
		return super.getIntent();
	}

	@Override
	protected void findview() {

	}

	@Override
	protected void init() {
		titleLayout.setRightIcon(mResource.getDrawable(R.drawable.img_sub), 48,
				48, 1080);
		titleLayout.setRightText(mResource.getString(R.string.human_post));
		titleLayout.setTitleText(mResource.getString(R.string.human_postac));

		titleLayout.setRightBtn(mResource.getDrawable(R.drawable.post_bt));
		titleLayout.setRightTextColor(mResource.getColor(R.color.white));

		titleLayout.setOnClick(new PostTitleListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_ac);
		// Injection must run before init, because init uses titleLayout.
		ViewUtils.inject(this);
		findview();
		init();

		if (getIntent().getExtras() != null) {
			stockCode = getIntent().getExtras().getString("stockcode");
			stockName = getIntent().getExtras().getString("stockname");
		}
		// With a stock code the title field is hidden, since the stock branch of the listener
		// sends no title.
		if (!AppUtils.isNullOrEmptyOrNullString(stockCode)) {
			titleEdit.setVisibility(View.GONE);
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(PostAc.this.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0); // 强制隐藏键盘

	}

	@Override
	public void onResFailure(int resId, String resultCode) {
		cancelLoading();
		// Failure codes other than these two only cancel the loading indicator and show no
		// message.
		if ("6001".equals(resultCode)) {
			showAlertDialogSingle("",
					mResource.getString(R.string.human_postfailure));
		} else if ("6002".equals(resultCode)) {
			showAlertDialogSingle("", mResource.getString(R.string.human_tip1));
		}
	}

	@Override
	public void onResSuccess(int resultCode, JSONObject result) {
		super.onResSuccess(resultCode, result);
		cancelLoading();
		ToastUtils.showToast(mContext,
				mResource.getString(R.string.human_posted));
		// The parameter resultCode shadows the static field, so the class name is needed to reach
		// the static.
		this.setResult(PostAc.resultCode);
		PostAc.this.finish();

	}

	@Override
	public void processMessage(Message msg) {

	}

}

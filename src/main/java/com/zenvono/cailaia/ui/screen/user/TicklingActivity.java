/*
 * Builds the feedback screen. On submit, non-empty text triggers a loading indicator, a
 * TicklingRequestModel is sent to the feedback URL through sendRequest, and the input is cleared.
 * The response callbacks all log and close the loading indicator. Only success shows a thank-you
 * alert; failure and error are just logged.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.ui.model.request.TicklingRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;
import com.zenvono.cailaia.util.Logger;

public class TicklingActivity extends BaseActivity {

	@ViewInject(R.id.titleLayout)
	TitleLayout titleLayout;
	@ViewInject(R.id.feedbackInput)
	EditText feedbackInput;

	@OnClick({ R.id.cancelRl, R.id.sure_tickling })
	public void mClick(View view) {
		switch (view.getId()) {
		case R.id.cancelRl:
			finish();
			break;
		case R.id.sure_tickling:
			String content = feedbackInput.getText().toString();
			// Rejects only an empty string; text of spaces alone passes and is sent.
			if (content != null && !"".equals(content)) {
				showLoading(false);
				Logger.log(content, 2);
				sendRequest(new TicklingRequestModel(content), 1, ApiConfig.feedbackUrl, 22);
				// Cleared right after sending, before any response, so the text is lost even if
				// the request later fails.
				feedbackInput.setText("");
			} else {
				showAlertDialogSingle("不能为空", "写下你的建议吧！");
			}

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
		setContentView(R.layout.tickling);
		ViewUtils.inject(this);
		titleLayout.setTitleText("反馈");
		titleLayout.setOnClick(new TicklingTitleListener(this));
	}



	@Override
	public void onResSuccess(int requestCode, JSONObject jsonObject) {
		Logger.log(jsonObject.toString(), 2);
		// Every callback cancels the loading shown at submit, so the indicator closes whatever the
		// outcome.
		cancelLoading();
		showAlertDialogSingle("反馈成功", "感谢你的参与(￣▽￣)");
	}

	@Override
	public void onResFailure(int requestCode, String message) {
		// Failure and error are logged only, with no message shown to the user.
		Logger.log(message, 2);
		cancelLoading();
	}

	@Override
	public void onResError(int requestCode, HttpException error, String msg) {
		Logger.log(msg, 2);
		cancelLoading();
	}
}

/*
 * Updates the phone-binding screen by message code: 1 and 2 set the shown SMS status to false and
 * true, 2 also sends the bind request, 3 ticks the resend countdown and 4 resets the send-code
 * button after a failed code request.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.os.Handler;
import android.os.Message;

import com.zenvono.cailaia.api.ApiConfig;
import com.zenvono.cailaia.cache.AppPrefs;
import com.zenvono.cailaia.ui.model.request.UserBindingPhone;

class UserBindingPhoneHandler extends Handler {
	final UserBindingPhoneActivity activity;

	UserBindingPhoneHandler(UserBindingPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.cancelLoading();
			activity.showSmsStatus(false);
			break;
		case 2:
			activity.showSmsStatus(true);
			// The request reads the phone and password fields as they stand when message 2 arrives
			// and carries the stored user token as a header.
			UserBindingPhone mobileModel = new UserBindingPhone(activity.phoneEdit.getText().toString(), activity.passwordEdit.getText().toString());
			mobileModel.putHeader("userToken", AppPrefs.getInstance(activity.mContext).getUserToken());
			activity.sendRequest(mobileModel, 1, ApiConfig.bindMobileUrl, 22);
			break;
		case 3:
			activity.countdownSeconds--;
			// Example: with 1 second left the decrement gives 0, so the button is re-enabled and
			// the counter reset to 59; with 30 left it shows a 29-second hint.
			if (activity.countdownSeconds <= 0) {
				activity.sendCodeView.setClickable(true);
				activity.sendCodeView.setHint("");
				activity.sendCodeView.setText("获取验证码");
				activity.countdownSeconds = 59;
				activity.countingDown = false;
			} else {
				activity.sendCodeView.setClickable(false);
				activity.sendCodeView.setHint("剩余" + activity.countdownSeconds + "秒");
				activity.sendCodeView.setText("");
			}
			break;
		case 4:
			// 请求短信验证码 错误的情况
			activity.sendCodeView.setClickable(true);
			activity.sendCodeView.setHint("");
			activity.sendCodeView.setText("失败重新获取");
			activity.countdownSeconds = 59;
			break;
		}
	}

}

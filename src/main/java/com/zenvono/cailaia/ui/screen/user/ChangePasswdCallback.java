/*
 * Handles the password change result. Both paths first dismiss the loading indicator; success then
 * shows a toast and finishes, while failure shows a dialog and clears the inputs.
 */
package com.zenvono.cailaia.ui.screen.user;

import com.alibaba.fastjson.JSONObject;
import com.zenvono.cailaia.http.ResultCallback;

/**
 * 修改密码的结果：成功关闭界面，失败提示并清空输入
 */
class ChangePasswdCallback implements ResultCallback {

    final ChangePasswdActivity activity;

    ChangePasswdCallback(ChangePasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, JSONObject result) {
        activity.cancelLoading();
        activity.showShortToast("密码修改成功");
        activity.finish();
    }

    @Override
    public void onFailure(int code) {
        activity.cancelLoading();
        // Only SERVER_FAILURE blames the old password. NO_NETWORK, TIMEOUT and ERROR all show the
        // network message.
        activity.showAlertDialogSingle("友情提示",
                code == SERVER_FAILURE ? "密码修改失败，请确认原密码" : "网络连接异常，请稍后再试");
        activity.clearInputs();
    }
}

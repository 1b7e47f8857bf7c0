/*
 * Lets the user change their password. mClick reads both fields into a UserInfoUpdateRequestModel
 * and checks them with isValidPassword. If they pass, it hands the model to
 * UserInfoApi.updateUserInfo with a ChangePasswdCallback bound to this activity; if not, it shows
 * an alert and resets the form. The EditText and TitleLayout fields are filled by xUtils injection
 * in onCreate, so they can be used only after ViewUtils.inject has run.
 */
package com.zenvono.cailaia.ui.screen.user;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zenvono.cailaia.R;
import com.zenvono.cailaia.http.UserInfoApi;
import com.zenvono.cailaia.ui.model.request.UserInfoUpdateRequestModel;
import com.zenvono.cailaia.ui.screen.BaseActivity;
import com.zenvono.cailaia.ui.widget.TitleLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class ChangePasswdActivity extends BaseActivity {

    @ViewInject(R.id.title_layout)
    TitleLayout titleLayout;

    @ViewInject(R.id.old_password)
    EditText oldPassword;

    @ViewInject(R.id.new_password)
    EditText newPassword;

    @Override
    protected void findview() {

    }

    public void clearInputs() {
        oldPassword.setText("");
        newPassword.setText("");
    }

    public void sendPasswordUpdate(UserInfoUpdateRequestModel requestModel) {
        UserInfoApi.updateUserInfo(this, requestModel, new ChangePasswdCallback(this));
    }

    /**
     * Both strings must be non-empty and made only of ASCII letters, digits, underscore or hyphen.
     * For example "abc_12" passes, while "abc 12" fails on the space and "" fails because the
     * pattern needs at least one character. The pattern is compiled anew on every call.
     */
    public boolean isValidPassword(String oldPass, String newPass) {
        Pattern pattern = Pattern.compile("^[A-Za-z0-9_-]+$");
        Matcher oldPassMatcher = pattern.matcher(oldPass);
        Matcher newPassMatcher = pattern.matcher(newPass);
        return (oldPassMatcher.matches() && newPassMatcher.matches());
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.title_back, R.id.confirm})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.confirm:
                // The spinner starts before validation, so the rejecting branch has to cancel it
                // itself; on the accepted branch it stays up while the update request runs.
                showLoading(true);
                UserInfoUpdateRequestModel requestModel = new UserInfoUpdateRequestModel();
                requestModel.setOldPass(oldPassword.getText().toString());
                requestModel.setNewPass(newPassword.getText().toString());
                if (isValidPassword(oldPassword.getText().toString(), newPassword.getText().toString())) {
                    sendPasswordUpdate(requestModel);
                } else {
                    showAlertDialogSingle("友情提示", "密码格式不对请重新输入字+数字/字母/下划线");
                    cancelLoading();
                    // Both fields are wiped after a rejection, so the user has to type the old and
                    // the new password again.
                    clearInputs();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_passwd);
        // Injection must happen before titleLayout is touched on the next lines, or the field is
        // still null.
        ViewUtils.inject(this);

        titleLayout.setTitleText("修改密码");
        titleLayout.setOnClick(new ChangePasswdTitleListener(this));
    }

    @Override
    public void processMessage(Message msg) {

    }
}
